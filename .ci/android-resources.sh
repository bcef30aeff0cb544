#!/bin/sh
# Run by the build (generate-sources): puts each AAR's classes on the class path and makes R.java
# and the resource package that Robolectric loads with Debian's aapt.
set -e
T=target
mkdir -p $T/generated-sources/r $T/classes $T/test-classes $T/aar/res
for f in $T/aar/*.aar; do
  n=$(basename "$f" .aar)
  case "$n" in monitor-*) continue ;; esac
  unzip -q -o -d $T/classes "$f" classes.jar && (cd $T/classes && unzip -q -o classes.jar && rm classes.jar)
  rm -rf "$T/aar/res/$n" && unzip -q -o -d "$T/aar/res/$n" "$f" 'res/*' 2>/dev/null || true
done
(cd $T/test-classes && unzip -q -o ../aar/monitor-*.aar classes.jar && unzip -q -o classes.jar && rm classes.jar)
RES=""
for d in $T/aar/res/*/res; do RES="$RES -S $d"; done
aapt package -f -m --auto-add-overlay \
  --extra-packages android.support.v7.appcompat:com.liulishuo.filedownloader:com.daimajia.swipe \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
