#!/usr/bin/env bash
# Unpacks the Android libraries (aar) that Maven copied to target/aars, and runs aapt over the app's
# and the libraries' resources: R classes to target/generated-sources/aapt, resources to target/resources.ap_,
# and the file through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-unpacked $t/generated-sources/aapt
mkdir -p $t/aar-unpacked $t/generated-sources/aapt $t/classes $t/test-classes/com/android/tools
res=() pkgs=()
for aar in $t/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  out=$t/classes; [ "$scope" = test ] && out=$t/test-classes
  dir=$t/aar-unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $out
  done
  [ "$scope" = test ] && continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # a library needs its R class when its code refers to <package>/R$...
  if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" > $t/classes.bin && grep -aqF "${pkg//.//}/R\$" $t/classes.bin; then
    [[ " ${pkgs[*]} " = *" $pkg "* ]] || pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J $t/generated-sources/aapt --extra-packages "$extra" -F $t/resources.ap_
# The app keeps its own Manifest.java (first commit); drop aapt's copy.
rm -f $t/generated-sources/aapt/com/evlalio/selectcar/Manifest.java
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.evlalio.selectcar
PROPS
