#!/usr/bin/env bash
# Unpacks each AAR of target/aars: its classes (and libs/*.jar) into target/classes, the module's jar;
# its res/ and manifest into target/aar/NAME for aapt. Debian's aapt refuses <id name="x"/> in values,
# so those are rewritten as <item type="id" name="x"/>.
set -euo pipefail
target=$1
stamp="$target/aar/.unpacked"
[ -f "$stamp" ] && [ -z "$(find "$target/aars" -newer "$stamp")" ] && exit 0
rm -rf "$target/aar" && mkdir -p "$target/aar" "$target/classes"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
done
touch "$stamp"
