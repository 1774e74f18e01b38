#!/usr/bin/env bash
# Run by Maven at generate-sources. Puts each unpacked AAR's classes.jar on the class path
# (target/classes; the test-only ones in target/test-classes), copies its res/ with the four
# rewrites Debian's aapt 1 needs, runs one aapt over the app's and the libraries' resources,
# and writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/lib-res" "$t/aar"
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
res=() pkgs=(com.app.unitconverter com.example.cashnotecounter com.example.currencyconverter
  com.example.devkrushna6.Calculator com.ralrirex.googlead)
for aar in "$t"/aars/*.aar; do
  n=$(basename "$aar" .aar) d=$t/aar/$n
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  test=; case $n in monitor|espresso-idling-resource) test=1;; esac
  dest=$t/classes; [ -n "$test" ] && dest=$t/test-classes
  # -n: never overwrite, so the project's own classes of the same name stay ahead.
  [ -f "$d/classes.jar" ] && unzip -qn "$d/classes.jar" -d "$dest"
  [ -n "$test" ] && continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.cardview.R is the project's own file (src/main/java/androidx/cardview/R.java).
  [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
  if [ -d "$d/res" ]; then
    rm -rf "$t/lib-res/$n" && cp -r "$d/res" "$t/lib-res/$n"
    find "$t/lib-res/$n" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e '/<declare-styleable/,/<\/declare-styleable>/ { /<attr[^>]*name="android:/ s/[[:space:]]format="[^"]*"//g }' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
    find "$t/lib-res/$n" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$t/lib-res/$n")
  fi
done
assets=() ; [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  "${assets[@]}" -I "$fw" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar, which the API 29 framework lacks.
find "$t/generated-sources/r" -name R.java -exec sed -i -E \
  's/^(\s*public static( final)? int) ColorStateListItem_lStar( ?=[^;]*;)/&\n\1 ColorStateListItem_android_lStar\3/' {} +
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.continuum.citizen.calculator
PROPS
