#!/usr/bin/env bash
# Links src/main/res and src/main/AndroidManifest.xml with every library's res/ (deps/target/res) by
# Debian's aapt2: writes R.java for the app and for each library package that has no hand-written R
# into BUILD_DIR/sources, the resource apk into BUILD_DIR/resources.apk, and Robolectric's
# test_config.properties. usage: link-resources.sh [BUILD_DIR], by default app/target
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
app=dk.tv2.tv2play
deps=$root/deps/target
target=${1:-$root/app/target}
work=$target/res-link
mkdir -p "$work/flat"
for d in "$deps"/res/*/; do
  n=$(basename "$d")
  [ -f "$work/flat/$n.zip" ] || aapt2 compile --dir "$d" -o "$work/flat/$n.zip"
done
rm -f "$work/flat/app.zip"
[ -d "$root/src/main/res" ] && aapt2 compile --dir "$root/src/main/res" -o "$work/flat/app.zip"
# packages that hold a hand-written R class keep it; every other library package gets one generated
written=$(cd "$target/sources" && find . -name 'R.java' -o -name 'R$*.java' | xargs -rn1 dirname | sed 's|^\./||; s|/|.|g' | sort -u)
extra=$(for m in "$deps"/manifests/*.xml; do
  n=$(basename "$m" .xml); [ -s "$deps/rtxt/$n.txt" ] || continue
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1
done | sort -u | grep -v -x -F -f <(echo "$written"; echo $app) | paste -sd: -)
extra=$extra:com.branovex.sdk
python3 "$root/scripts/stable-ids.py" $app $(cd "$root/src/main/java" && find "$PWD" -name 'R.java' -o -name 'R$*.java') > "$work/stable-ids.txt"
overlays=()
for z in "$work"/flat/*.zip; do [ "$(basename "$z")" = app.zip ] || overlays+=(-R "$z"); done
[ -f "$work/flat/app.zip" ] && overlays+=(-R "$work/flat/app.zip")
rm -rf "$work/gen" && mkdir -p "$work/gen"
# Debian's aapt2 (2.19) predates <queries> (API 30): --warn-manifest-validation keeps it in the
# linked manifest with a warning instead of failing
aapt2 link -I "$deps/framework/android-all-12.jar" --manifest "$root/src/main/AndroidManifest.xml" \
  "${overlays[@]}" --auto-add-overlay --warn-manifest-validation --no-version-vectors --stable-ids "$work/stable-ids.txt" \
  --java "$work/gen" --custom-package $app --extra-packages "$extra" -o "$target/resources.apk"
cp -r "$work/gen/." "$target/sources/"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=$app
PROPS
