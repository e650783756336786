#!/bin/bash
# Android build step, run by Maven (exec-maven-plugin, generate-sources) from the project root.
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class path (target/classes; androidx.test monitor -> target/test-classes), adapts their res/ to
# Debian's aapt v1 + API 29 framework-res, runs aapt (R classes + target/app.ap_), compiles the
# R classes and writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
T=target X=target/aars/x
# up to date: nothing changed since the last complete run
[ -f $T/android.stamp ] && [ -z "$(find pom.xml "$0" src/main/AndroidManifest.xml src/main/res stubs/res -newer $T/android.stamp | head -1)" ] && exit 0
rm -rf $X $T/r && mkdir -p $X $T/r $T/classes $T/test-classes/com/android/tools

for f in $T/aars/*.aar; do
  d=$X/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  dest=$T/classes; case $f in */monitor-*) dest=$T/test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $dest; done
done

# What aapt v1 / API 29 cannot take: API 31+ dirs (android:lStar, @android:color/system_*),
# <macro> (expanded), <id>, fraction <dimen>, format= on android: attrs, android:lStar, forward @id/.
rm -rf $X/*/res/*-v3[1-9] $X/*/res/*-v[4-9][0-9]
sed -n 's#^ *<macro name="\([a-z0-9_]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' $X/*/res/values/values.xml > $T/res-fix.sed
cat >> $T/res-fix.sed <<'EOF'
/<macro /d
s#<id name=#<item type="id" name=#
s#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#
s#<attr format="[^"]*" name="android:#<attr name="android:#
s#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#
s#"@id/#"@+id/#g
EOF
find $X -path '*/res/*' -name '*.xml' -exec sed -i -f $T/res-fix.sed {} +

pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1"; }
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res \
  $(for r in $X/*/res; do echo "-S $r"; done) \
  --extra-packages "$(for r in $X/*/res; do pkg ${r%/res}/AndroidManifest.xml; done | sort -u | paste -sd:)" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/app.ap_
javac -nowarn -d $T/classes $(find $T/r -name R.java)

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
EOF
touch $T/android.stamp
