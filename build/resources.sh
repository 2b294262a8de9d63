#!/usr/bin/env bash
# Called by the pom (generate-sources): unpacks each AAR that Maven copied to target/aar-files,
# puts the AARs' classes into target/classes (Maven puts no AAR on a class path), and lets
# Debian's aapt make cn.brimetec.amms.R, the R classes of the AARs' packages and the
# resource APK that Robolectric loads.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
target=target
aars=$target/aar
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  if [ ! -d "$aars/$name" ] || [ "$f" -nt "$aars/$name" ]; then
    rm -rf "$aars/$name"; mkdir -p "$aars/$name"
    unzip -q -o "$f" -d "$aars/$name"
  fi
  for jar in "$aars/$name"/classes.jar "$aars/$name"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -n "$jar" -x 'META-INF/*' 'android/databinding/DataBinderMapper.class' -d "$target/classes" || [ $? = 11 ]; }
  done
done
res_args=()
packages=()
for d in "$aars"/*; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && packages+=("$p")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
