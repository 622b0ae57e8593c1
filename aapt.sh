#!/bin/sh
# Unpacks each AAR that Maven copied to target/aar, puts its classes into target/classes, compiles every
# AAR's res and src/main/res with aapt2 and links them, keeping the numeric ids of src/main/stable-ids.txt:
# R.java for the app and for each library package, and target/resources.ap_.
set -e
t=$1; R=""; P="com.google.firebase"
mkdir -p "$t/classes" "$t/flat"
for a in "$t"/aar/*.aar; do
  d="${a%.aar}"; n="${d##*/}"; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -q -o "$a")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$t/classes" && unzip -q -o "$j" -x 'META-INF/*' || [ $? = 11 ]); done
  [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] || continue
  aapt2 compile --dir "$d/res" -o "$t/flat/$n.zip"
  R="$R -R $t/flat/$n.zip"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
mkdir -p "$t/test-classes"
for a in "$t"/aar-test/*.aar; do
  [ -f "$t/aar/${a##*/}" ] && continue
  unzip -q -o -d "$t/aar-test/x" "$a" classes.jar && (cd "$t/test-classes" && unzip -q -o "$t/aar-test/x/classes.jar" -x "META-INF/*" || [ $? = 11 ])
done
aapt2 compile --dir src/main/res -o "$t/flat/app.zip"
exec aapt2 link -o "$t/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  -A src/main/assets --auto-add-overlay --stable-ids src/main/stable-ids.txt $R -R "$t/flat/app.zip" --java "$t/generated-sources/r" --extra-packages "$P"
