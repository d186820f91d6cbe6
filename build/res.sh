#!/usr/bin/env bash
# Build step run by Maven in generate-sources:
#  - lays out target/src, the sources both compilers read: src/main/java and stubs/java, less the files named in
#    build/excluded.txt (the files still left out of the build);
#  - unpacks the AARs' classes into target/classes and compiles all resources with aapt (final ids, so that
#    ButterKnife's annotations get constants), writing R for the app and for the library packages;
#  - writes the test_config.properties that lets Robolectric find the app's manifest and resources.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/robolectric/com/android/tools
rm -rf $T/src; mkdir -p $T/src
cp -rs "$PWD/src/main/java/." $T/src/
excluded() { grep -v '^\s*\(#\|$\)' build/excluded.txt | sed 's/\s.*//'; }
excluded | while read -r f; do rm -rf "$T/src/$f"; done
# stand-ins come after, so that a stand-in can take the place of a left-out file; a left-out stand-in goes too
[ -d stubs/java ] && cp -rs "$PWD/stubs/java/." $T/src/
excluded | while read -r f; do [ -e "src/main/java/$f" ] || rm -rf "$T/src/$f"; done
res=(-S src/main/res); pk=()
for a in $T/aar/*.aar; do d=$T/aar/$(basename "$a" .aar); [ -d "$d" ] || unzip -qo "$a" -d "$d"; done
for d in $T/aar/*/; do
  m=$T/classes/.aar-$(basename "$d"); [ -f "$d/classes.jar" ] && [ ! -f "$m" ] && unzip -qo "$d/classes.jar" -d $T/classes && touch "$m"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
pk+=(com.facebook android.support.design com.payu.payuui)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  --extra-packages "$(IFS=:; echo "${pk[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/robolectric/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ralnovel.activities
P
