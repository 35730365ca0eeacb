#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, jetifies the two pre-androidx ones,
# puts their classes on the class path, and has Debian's aapt make R and the resource apk for
# Robolectric. Inputs: target/aars-main.txt, target/aars-test.txt, target/asm.txt (written by
# maven-dependency-plugin in the initialize phase).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r $T/generated-test-resources/com/android/tools

stamp=$T/aars/.done
main_aars=$(tr ':' '\n' < $T/aars-main.txt)
test_aars=$(tr ':' '\n' < $T/aars-test.txt | grep -vxF -f <(echo "$main_aars") || true)

unpack() { # aar, classes dir
    local aar=$1 dest=$2 name dir
    name=$(basename "$aar" .aar); dir=$T/aars/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
        case "$name" in rxlifecycle-components-*|arouter-api-*)
            java -cp "$(cat $T/asm.txt)" tools/Jetify.java "$dir/classes.jar" ;; esac
        # aapt v1 fix-ups of the library resources
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
            find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
    fi
    if [ ! -f "$dir/.unpacked" ]; then
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/*'
        for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/*'; done
        touch "$dir/.unpacked"
    fi
}
for a in $main_aars; do unpack "$a" $T/classes; done
for a in $test_aars; do unpack "$a" $T/test-classes; done

res_args=(-S src/main/res)
packages=com.lib.common:com.lib.http
for a in $main_aars; do
    dir=$T/aars/$(basename "$a" .aar)
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages=$packages:$pkg
    fi
done

rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -I $FRAMEWORK \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$packages" \
    --custom-package com.base.app
# Javadoc of the generated R halves javac's time without it.
find $T/generated-sources/r -name R.java -exec sed -i '/^\s*\/\*\*/,/\*\//d' {} +

cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.base.app
PROPS
