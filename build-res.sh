# Run by the pom before compiling: unpacks the AAR libraries (classes into target/classes),
# links the resources with Debian's aapt into target/resources.ap_ (R classes into
# target/generated-sources/r) and writes Robolectric's test_config.properties.
# Needs the Debian packages aapt and android-framework-res.
set -e
T=target; rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/generated-sources/r $T/classes
S=""; P="com.classroomsdk:com.pritalio.libclass"
for a in $T/aars/*.aar; do n=$(basename $a .aar); mkdir -p $T/aar/$n; (cd $T/aar/$n && unzip -q -o ../../../$a)
  [ -f $T/aar/$n/classes.jar ] && (cd $T/classes && unzip -q -o ../aar/$n/classes.jar)
  if [ -d $T/aar/$n/res ]; then S="$S -S $T/aar/$n/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$n/AndroidManifest.xml | head -1)"; fi
done
mkdir -p src/main/assets
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -J $T/generated-sources/r \
  --custom-package com.mytalk.online --extra-packages $P
mkdir -p $T/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n' "$PWD/$T/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/assets" > $T/classes/com/android/tools/test_config.properties
