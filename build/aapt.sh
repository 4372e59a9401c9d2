#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes (on the
# compile and test class paths); their resources, rewritten where Debian's aapt 1 rejects them,
# are linked with the app's into target/resources.ap_ and R.java under target/generated-sources/r.
# androidx.cardview gets no R: the project keeps its own.
set -e
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r
res= pkgs=
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/="@id\//="@+id\//g' {} +
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ "$pkg" = androidx.cardview ] || pkgs="$pkgs:$pkg"
  res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(echo "${pkgs#:}" | tr ':' '\n' | sort -u | paste -sd:)"
