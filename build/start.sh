#!/usr/bin/env bash
# Starts the app: builds if needed, starts the server stand-in on a free port, then runs the
# launcher activity under Robolectric (com.e.debugger.activity.StartRunner) through the agreement
# to MainActivity, printing each tab and writing screenshots to build/app/target/start/.
# Extra arguments go to Maven (e.g. -o).
set -euo pipefail
cd "$(dirname "$0")/.."
out="$PWD/build/app/target/start"
cp="$PWD/build/app/target/test-classpath.txt"
if [ ! -f "$cp" ] || [ -n "$(find pom.xml build/*/pom.xml src stubs -newer "$cp" -print -quit)" ]; then
  mvn -B -q -Dstyle.color=never "$@" -pl build/app -am test-compile org.apache.maven.plugins:maven-dependency-plugin:3.6.1:build-classpath \
    -Dmdep.outputFile="$cp" -Dmdep.includeScope=test
fi
mkdir -p "$out"
classes="build/app/target/test-classes:build/app/target/classes:$(cat "$cp")"
java -cp "$classes" api.ApiServer 0 >"$out/server.log" 2>&1 &
server=$!
trap 'kill $server' EXIT
until grep -q listening "$out/server.log"; do kill -0 $server; sleep 0.2; done
url=$(grep -o 'http://[^ ]*' "$out/server.log")
java -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
  -Dedebugger.api.url="$url" -Dstart.out="$out" -cp "$classes" \
  org.junit.runner.JUnitCore com.e.debugger.activity.StartRunner 2>"$out/run.log" | sed 's/^\.//' | grep -v '^JUnit version\|^Time:\|^\.*$\|^$' \
  || { cat "$out/run.log" >&2; exit 1; }
