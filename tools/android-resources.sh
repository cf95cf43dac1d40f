#!/usr/bin/env bash
# android-resources.sh BASEDIR GENDIR CLASSES TEST_CLASSES APP_PACKAGE
set -euo pipefail
base=$1 gen=$2 classes=$3 testClasses=$4 appPackage=$5
fw=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
rm -rf "$gen/aar" "$gen/flat" "$gen/r" "$gen/r-all"
mkdir -p "$gen/aar" "$gen/flat" "$gen/r" "$gen/r-all" "$classes" "$testClasses/com/android/tools"
overlays=()   # aapt2 -R arguments, lowest priority first
packages=()   # packages that get a generated R
n=0
for scope in main test; do
  if [ $scope = main ]; then list=$gen/aars.txt; dest=$classes; else list=$gen/aars-test.txt; dest=$testClasses; fi
  aars=(); [ -s "$list" ] && { IFS=: read -r -a aars < "$list" || true; }  # one line, no newline
  for aar in "${aars[@]}"; do
    n=$((n+1)); dir=$gen/aar/$(printf %03d $n)-$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    [ $scope = test ] && continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # android.support.* only lends classes to arouter-api; its resources clash with androidx's
    case $pkg in android.support.*) continue ;; esac
    if [ -n "$(find "$dir/res" -type f 2>/dev/null | head -1)" ]; then
      aapt2 compile --dir "$dir/res" -o "$gen/flat/$(basename "$dir").zip"
      # Maven lists nearer dependencies first; with aapt2 the last overlay wins
      overlays=(-R "$gen/flat/$(basename "$dir").zip" "${overlays[@]}")
    fi
    if [ -s "$dir/R.txt" ] && [ ! -f "$base/src/main/java/${pkg//.//}/R.java" ]; then
      packages+=("$pkg")
    fi
  done
done
aapt2 compile --dir "$base/src/main/res" -o "$gen/flat/app.zip"
opts=()
[ -d "$base/src/main/assets" ] && opts+=(-A "$base/src/main/assets")
[ ${#packages[@]} -gt 0 ] && opts+=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
aapt2 link -o "$gen/resources.ap_" -I "$fw" --manifest "$manifest" --auto-add-overlay \
  "${overlays[@]}" -R "$gen/flat/app.zip" --java "$gen/r-all" "${opts[@]}"
# aapt2 always writes the manifest package's R: keep only R classes the project does not give
(cd "$gen/r-all" && find . -name R.java) | while read -r f; do
  [ -f "$base/src/main/java/$f" ] && continue
  mkdir -p "$gen/r/$(dirname "$f")" && mv "$gen/r-all/$f" "$gen/r/$f"
done
# Robolectric 4.18.1 reads only these three keys (android_merged_assets/_resources are ignored;
# assets go into the apk through -A)
cat > "$testClasses/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$gen/resources.ap_
android_custom_package=$appPackage
PROPS
