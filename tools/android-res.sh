#!/usr/bin/env bash
# Run by pom.xml (generate-sources). Turns the AARs that maven-dependency-plugin copied into
# target/aars/{main,test} into what javac, kotlinc and Robolectric read:
#  - classes.jar (+ libs/*.jar) of main AARs into target/classes, of test AARs into target/test-classes;
#  - R.java for the app and every library package, and the resource package target/app-res.ap_,
#    made by Debian's aapt from src/main/res + the AARs' res;
#  - Robolectric's test_config.properties; merged assets;
#  - target/src-build: src/main/java less the files named in build-excluded.txt (symlinks).
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
t=$top/target
pkg=com.dornenex.toxx
fwres=/usr/share/android-framework-res/framework-res.apk

explode() { # scope classes-dir
  local scope=$1 out=$2 a d
  mkdir -p "$out"
  for a in "$t/aars/$scope"/*.aar; do
    [ -e "$a" ] || continue
    d=$t/aars/x-$scope/$(basename "$a" .aar)
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
      [ -d "$d/res" ] && python3 "$top/tools/aapt1-fix-res.py" "$d/res"
      touch "$d"
    fi
    if [ ! -e "$d/.unpacked" ] || [ ! -e "$out/.unpacked-$(basename "$d")" ]; then
      [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" || true
      for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$out" || true; done
      touch "$d/.unpacked" "$out/.unpacked-$(basename "$d")"
    fi
  done
}
explode main "$t/classes"
explode test "$t/test-classes"

# resources
ids=$t/generated-res/aapt1-ids
mkdir -p "$ids/values" "$t/generated-sources/r" "$t/merged-assets"
resdirs=("$top/src/main/res")
extra=()
for d in "$t"/aars/x-main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resdirs+=("$d/res")
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/merged-assets/"
done
extra+=(sdks.tools)  # R of the app's own sdks.tools library, whose resources are in src/main/res
[ -d "$top/src/main/assets" ] && cp -r "$top/src/main/assets/." "$t/merged-assets/"
# every @+id/ named anywhere, declared once so that a forward @id reference resolves
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${resdirs[@]}" 2>/dev/null | sort -u | sed -E 's|@\+id/(.*)|<item type="id" name="\1"/>|' || true
  echo '</resources>'; } > "$ids/values/ids.xml"
sargs=(); for r in "${resdirs[@]}"; do sargs+=(-S "$r"); done
extras=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd:)
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -I "$fwres" \
  "${sargs[@]}" -S "$ids" -A "$t/merged-assets" -J "$t/generated-sources/r" \
  --custom-package "$pkg" --extra-packages "$extras" -F "$t/app-res.ap_"

# Robolectric reads these (binary resources mode)
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$t/merged-assets
android_resource_apk=$t/app-res.ap_
android_custom_package=$pkg
EOP

# sources in the build: src/main/java less build-excluded.txt
rm -rf "$t/src-build"; mkdir -p "$t/src-build"
(cd "$top/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$t/all-sources.txt"
grep -vE '^\s*(#|$)' "$top/build-excluded.txt" | sed 's/[[:space:]].*//' | sort -u > "$t/excluded-sources.txt" || true
comm -23 "$t/all-sources.txt" "$t/excluded-sources.txt" | while read -r f; do
  mkdir -p "$t/src-build/$(dirname "$f")"; ln -s "$top/src/main/java/$f" "$t/src-build/$f"
done
