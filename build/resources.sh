#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links the app's resources with theirs through
# Debian's aapt2: R classes for the app and each library, and the APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$(realpath -m "${1:-target}")
aapt2=/usr/lib/android-sdk/build-tools/debian/aapt2
rm -rf $t/res $t/generated-sources/r
mkdir -p $t/aar $t/res/flat $t/generated-sources/r $t/classes/com/android/tools
links=() packages=()
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  [ -d "$d" ] || unzip -q "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -oq "$d/classes.jar" -d $t/classes
  [ -d "$d/res" ] || continue
  name=$(basename "$d")
  # aapt2 here knows API 29: drop the -v30+ folders and the attributes it lacks
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  grep -rl 'android:lStar' "$d/res" | xargs -r sed -i '/android:lStar/d' || true
  $aapt2 compile --dir "$d/res" -o $t/res/flat/$name.zip
  links+=(-R $t/res/flat/$name.zip)
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -f $t/classes/module-info.class
$aapt2 compile --dir src/main/res -o $t/res/flat/app.zip
extra=$(IFS=:; echo "${packages[*]}")
$aapt2 link --auto-add-overlay "${links[@]}" -R $t/res/flat/app.zip \
  -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --java $t/generated-sources/r --extra-packages "$extra" -o $t/res/app.apk
# androidx.core reads ColorStateListItem_android_lStar, whose attribute went with the lines above:
# it reads the library's own lStar attribute in its place.
grep -rl 'int ColorStateListItem_lStar=' $t/generated-sources/r | xargs -r sed -i \
  's/\(int ColorStateListItem_lStar=\([0-9]*\);\)/\1 public static final int ColorStateListItem_android_lStar=\2;/'
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$t/res/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.norvara.app
PROPS
