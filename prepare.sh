#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes, resources into
# target/aar-res) and those of the tests into target/test-classes; then aapt makes R.java and the
# resource package that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target; mkdir -p $t/classes $t/test-classes $t/aar-res $t/generated-sources/r
res=(-S src/main/res); pkgs=(com.ray.common.ui)
unpack() { # $1 the AAR, $2 where its classes go
  local n; n=$(basename "$1" .aar)
  unzip -q -o -p "$1" classes.jar > $t/aar-res/$n.jar && (cd "$2" && unzip -q -o "$OLDPWD/$t/aar-res/$n.jar" && rm -rf META-INF)
}
for a in $t/aar/*.aar; do
  unpack "$a" $t/classes
  n=$(basename "$a" .aar)
  if unzip -l "$a" 'res/*' >/dev/null 2>&1; then
    rm -rf $t/aar-res/$n; unzip -q -o "$a" 'res/*' AndroidManifest.xml -d $t/aar-res/$n
    res+=(-S $t/aar-res/$n/res); pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar-res/$n/AndroidManifest.xml | head -1))
  fi
done
for a in $t/test-aar/*.aar; do [ -e "$a" ] && unpack "$a" $t/test-classes; done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
# aapt writes Manifest.java for the declared permission; the app has its own copy.
rm -f $t/generated-sources/r/com/telmetro/customer/Manifest.java
mkdir -p $t/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
