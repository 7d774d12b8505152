#!/usr/bin/env bash
# Unpacks the AARs that Maven downloaded, makes every R class and the resource package with
# Debian's aapt, and merges the AARs' classes into jars that the app module puts on its class path.
# Usage: prepare.sh <module target dir> <app manifest> <app res dir>
set -euo pipefail
target=$1; manifest=$2; appres=$3
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar" "$target/generated-r" "$target/jars"
mkdir -p "$target/aar" "$target/generated-r" "$target/jars/main" "$target/jars/test"
resargs=(); packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  # aapt v1 rejects <id name="x"/>; it takes the same thing written as an item.
  find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  kind=main
  case "$name" in monitor-*|espresso-idling-resource-*) kind=test;; esac
  [ -f "$dir/classes.jar" ] && cp "$dir/classes.jar" "$target/jars/$kind/$name.jar"
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && cp "$lib" "$target/jars/$kind/$name-$(basename "$lib")"; done
  if [ "$kind" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resargs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "com.fenranex.ads.sdk${packages:+:${packages[*]}}")
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$appres" "${resargs[@]}" -I "$framework" \
  -J "$target/generated-r" -F "$target/app.ap_" --extra-packages "$extra"
# One jar per class path, so that the app module names each as a single system dependency.
for kind in main test; do
  rm -rf "$target/merge"; mkdir -p "$target/merge"
  # Kotlin's top-level functions and extensions (viewModelScope, androidContext, isGone...) are
  # found through each jar's META-INF/*.kotlin_module, so those files are kept.
  for jar in "$target/jars/$kind"/*.jar; do (cd "$target/merge" && unzip -q -o "$jar" -x 'META-INF/*' >/dev/null; unzip -q -o "$jar" 'META-INF/*.kotlin_module' >/dev/null 2>&1 || true); done
  jar cf "$target/aar-$kind.jar" -C "$target/merge" .
done
rm -rf "$target/merge"
