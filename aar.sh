#!/usr/bin/env bash
# Called by the pom at generate-sources with the main and the test AARs. Unpacks each AAR, expands
# its classes.jar into target/classes or target/test-classes, generates R for the app and for every
# main AAR's package with Debian's aapt, and writes the file through which Robolectric finds them.
set -e
cd "$(dirname "$0")"
res=() pkgs=
unpack() { # aar file, class folder
  local group=${1%/*/*/*}
  local dir=target/aar/${group##*/}-$(basename "$1" .aar) # two AARs are named runtime-1.1.1.aar
  rm -rf "$dir" && mkdir -p "$dir" "$2"
  unzip -q -o "$1" -d "$dir"
  unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'
  [ "$2" = target/classes ] || return 0
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
}
for aar in $1; do unpack "$aar" target/classes; done
for aar in $2; do unpack "$aar" target/test-classes; done
mkdir -p target/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --extra-packages "$pkgs" \
  -J target/r -F target/app.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/app.ap_
android_custom_package=com.bridebex.messagecolletion
END
