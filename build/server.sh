#!/usr/bin/env bash
# Starts the server stand-in (api.ApiServer, stubs/api/) on 127.0.0.1, port $1 (default 8787).
set -euo pipefail
cd "$(dirname "$0")/.."
cp="$PWD/build/app/target/server-classpath.txt"
mvn -B -q -pl build/app -am compile org.apache.maven.plugins:maven-dependency-plugin:3.6.1:build-classpath \
  -Dmdep.outputFile="$cp" -Dmdep.includeScope=runtime
exec java -cp "build/app/target/classes:$(cat "$cp")" api.ApiServer "${1:-8787}"
