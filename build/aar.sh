#!/bin/sh
# Unpacks every resolved AAR (handed in by maven-antrun-plugin): its classes.jar and libs/*.jar go
# into target/classes, its res/ folder and manifest package go to one aapt call that writes R for
# the app and every library, and the resource APK that Robolectric reads.
set -e
out=target/aar
rm -rf "$out" && mkdir -p "$out" target/classes target/generated-sources/r
res="" pkgs="" n=0
for aar in "$@"; do
  n=$((n + 1)); dir="$out/$n"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qq -o "$jar" -d target/classes -x 'META-INF/*'; done
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M src/main/AndroidManifest.xml \
  -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
