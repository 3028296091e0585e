#!/usr/bin/env bash
# Lays out what copy-dependencies fetched: every jar, and of each AAR its classes.jar, libs/*.jar,
# res/, R.txt and AndroidManifest.xml, under target/jars, target/res/NAME, target/rtxt, target/manifests.
set -euo pipefail
cd "$(dirname "$0")/target"
[ -f unpacked.stamp ] && [ unpacked.stamp -nt fetched ] && exit 0
rm -rf jars res rtxt manifests aar && mkdir -p jars res rtxt manifests aar
for f in fetched/*; do
  n=$(basename "$f"); n=${n%.*}
  case "$f" in
    *.jar) cp "$f" "jars/$n.jar" ;;
    *.aar)
      d=aar/$n; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
      if [ -f "$d/classes.jar" ]; then cp "$d/classes.jar" "jars/$n.jar"; else (cd "$d" && mkdir -p empty && jar cf classes.jar -C empty .) && cp "$d/classes.jar" "jars/$n.jar"; fi
      for l in "$d"/libs/*.jar; do [ -f "$l" ] && cp "$l" "jars/$n-$(basename "$l")"; done
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" "res/$n"; rm -rf "res/$n"/*-v34; fi
      [ -f "$d/R.txt" ] && cp "$d/R.txt" "rtxt/$n.txt"
      cp "$d/AndroidManifest.xml" "manifests/$n.xml" ;;
  esac
done
python3 ../expand-macros.py res
touch unpacked.stamp
