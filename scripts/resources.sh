#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by the build (generate-sources):
# puts the unpacked AARs' classes on the class path, compiles and links the resources with Debian's
# aapt2, writes the R classes of the libraries, and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP=com.eltevo.instaloader
mkdir -p $T/classes $T/res $T/generated-sources/r $T/test-classes/com/android/tools

for aar in $T/aar/*.aar; do
  [ -d "${aar%.aar}" ] || unzip -qo "$aar" -d "${aar%.aar}"
done
for jar in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
done

# The newer framework resources that the libraries name, at their real ids (stubs/android-overlay).
aapt2 compile --dir stubs/android-overlay/res -o $T/res/android-overlay.zip
aapt2 link -x -o $T/android-overlay.apk --manifest stubs/android-overlay/AndroidManifest.xml \
  $T/res/android-overlay.zip

libs=() packages=()
for dir in $T/aar/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    out=$T/res/$name.zip
    [ -f "$out" ] || aapt2 compile --dir "$dir/res" -o "$out"
    libs+=(-R "$out")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -f $T/res/app.zip
aapt2 compile --dir src/main/res -o $T/res/app.zip

python3 scripts/stable-ids.py src/main/java/com/eltevo/instaloader/R.java \
  src/main/java/androidx/navigation/common/R.java src/main/java/androidx/lifecycle/runtime/R.java \
  > $T/stable-ids.txt
rm -rf $T/generated-sources/r/*
aapt2 link -o $T/resources.apk --manifest src/main/AndroidManifest.xml \
  -I $FW -I $T/android-overlay.apk --auto-add-overlay --no-version-vectors \
  --stable-ids $T/stable-ids.txt --non-final-ids --java $T/generated-sources/r \
  --custom-package $APP --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${libs[@]}" -R $T/res/app.zip
# The checked-in R classes are the ones compiled.
rm -f $T/generated-sources/r/com/eltevo/instaloader/R.java \
  $T/generated-sources/r/androidx/navigation/common/R.java \
  $T/generated-sources/r/androidx/lifecycle/runtime/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP
PROPS
