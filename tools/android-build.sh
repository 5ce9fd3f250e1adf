#!/usr/bin/env bash
# Android steps of the Maven build (no Android SDK here): Debian's aapt makes R and the resource apk
# from src/main/res and the libraries' AARs; their classes go onto the class paths.
#   tools                    install Debian's aapt, android-framework-res and unzip when missing
#   resources <target dir>   unpack the AARs, run aapt, write Robolectric's test_config.properties
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
ROOT=$(cd "$(dirname "$0")/.." && pwd)

tools() {
  command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] && command -v unzip >/dev/null && return 0
  local sudo=""; [ "$(id -u)" = 0 ] || sudo="sudo"
  export DEBIAN_FRONTEND=noninteractive
  $sudo apt-get install -y -q aapt android-framework-res unzip \
    || { $sudo apt-get update -q && $sudo apt-get install -y -q aapt android-framework-res unzip; }
}

unpack() { # <aar folder> <unpacked folder> <classes folder>
  local aar name dir jar
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$2/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$3" -x 'META-INF/MANIFEST.MF' || [ $? = 11 ]; }
    done
  done
  return 0
}

resources() {
  local target=$1 unpacked=$1/aar-unpacked res=() pkgs=() dir pkg
  mkdir -p "$unpacked/main" "$unpacked/test" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
  unpack "$target/aars/main" "$unpacked/main" "$target/classes"
  unpack "$target/aars/test" "$unpacked/test" "$target/test-classes"
  for dir in "$unpacked"/main/*/; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$pkg" ] && pkgs+=("$pkg")
    fi
  done
  local extra; extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  cd "$ROOT"
  local status=0 assets=()
  [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" > "$target/aapt.log" 2>&1 || status=$?
  grep -v "common_google_signin_btn_text" "$target/aapt.log" >&2 || true
  [ "$status" = 0 ] || { echo "aapt failed ($status): $target/aapt.log" >&2; exit 1; }
  mkdir -p "$target/test-classes/com/android/tools"
  cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$( [ -d src/main/assets ] && echo "$ROOT/src/main/assets" || echo "$target" )
android_custom_package=vn.com.bramevik.bramevik_android
PROPS
}

"$@"
