#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources), after android/aar-deps.bsh wrote
# target/aars.txt ("<main|test> <aar|twin> <file.aar>" for every AAR of the dependency graph).
#   1. classes.jar (+ libs/*.jar) of the type-aar ones -> target/classes or target/test-classes
#      (the "twin" ones are already on Maven's class path as jars)
#   2. aapt (v1, Debian) links src/main/res + the res/ of every main AAR against Debian's
#      framework-res.apk: R.java for the app and for each AAR package, and target/resources.ap_
#   3. com/android/tools/test_config.properties tells Robolectric where that is
set -euo pipefail
BASE=$1 T=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
U=$T/aar                      # one folder per AAR: res/, AndroidManifest.xml
python3 "$BASE/android/src-filter.py" "$BASE" "$T"
mkdir -p "$U" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"

# --- 1. unpack ---------------------------------------------------------------------------
# META-INF/services files of several AARs would overwrite each other: merge them instead.
SVC=$T/aar-services; rm -rf "$SVC" "$U.main.tmp" "$U.fix.tmp"; mkdir -p "$SVC"
main_aars=$(awk '$1=="main"{print $3}' "$T/aars.txt" | sort -u)
while read -r scope kind aar; do
  name=$(basename "$aar" .aar)
  if [ "$scope" = test ] && grep -qxF "$aar" <<<"$main_aars"; then continue; fi
  d=$U/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$aar" 'res/*' AndroidManifest.xml R.txt classes.jar 'libs/*.jar' -d "$d" 2>/dev/null || true
    [ -d "$d/res" ] && echo "$d/res" >> "$U.fix.tmp"
  fi
  [ "$scope" = main ] && echo "$d" >> "$U.main.tmp"
  if [ "$kind" = aar ]; then
    out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$out" || [ $? -eq 1 ]     # 1: warning, e.g. an empty jar
      for s in $(unzip -Z1 "$j" 'META-INF/services/*' 2>/dev/null | grep -v '/$'); do
        mkdir -p "$SVC/$scope"; unzip -p "$j" "$s" >> "$SVC/$scope/$(basename "$s")"; echo >> "$SVC/$scope/$(basename "$s")"
      done
    done
  fi
done < "$T/aars.txt"
# aapt2-only syntax and API>29 attributes in the new AARs' res -> what aapt v1 accepts
[ -f "$U.fix.tmp" ] && python3 "$BASE/android/fix-res.py" $(cat "$U.fix.tmp") && rm "$U.fix.tmp"
for out in "$T/classes" "$T/test-classes"; do
  rm -rf "$out/META-INF/MANIFEST.MF" "$out/META-INF/versions" "$out/module-info.class"
done
for scope in main test; do
  [ -d "$SVC/$scope" ] || continue
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  cp "$SVC/$scope"/* "$out/META-INF/services/"
done

# --- 2. resources ------------------------------------------------------------------------
RES=()
while read -r d; do [ -d "$d/res" ] && RES+=(-S "$d/res"); done < <(sort -u "$U.main.tmp")
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" "${RES[@]}" \
  -J "$T/generated-sources/aapt" --output-text-symbols "$T" -F "$T/resources.ap_"
# one R class per AAR package, holding only that library's names (ids from the app's R.txt)
python3 "$BASE/android/lib-r.py" "$T/R.txt" "$T/generated-sources/aapt" $(sort -u "$U.main.tmp")
rm -f "$U.main.tmp"

# --- 3. Robolectric ----------------------------------------------------------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=$APP_PKG
EOF
