#!/bin/bash
# Resource step of the build: puts each AAR's classes on the classpath (target/classes), runs
# Debian's aapt once over the app's res/ and every AAR's res/ (R for the app and each library
# package), and tells Robolectric where the manifest, resource apk and assets are.
set -e
framework="$1"
cd "$(dirname "$0")/../.."
out=target
mkdir -p $out/classes/com/android/tools $out/generated-sources/r
res=(-S src/main/res)
packages=()
for file in $out/aar/*.aar; do
    aar=${file%.aar}
    if [ ! -d "$aar" ]; then
        unzip -qo "$file" -d "$aar"
        # Debian's aapt knows ids only in their <item type="id"> form.
        find "$aar" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    fi
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $out/classes
    for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out/classes; done
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res+=(-S "$aar/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && packages+=("$package")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
    -A src/main/assets -I "$framework" -J $out/generated-sources/r -F $out/resources.ap_ --extra-packages "$extra"
cat > $out/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=tai.nuclearbomb.simulator
PROPS
