#!/usr/bin/env bash
# One run of Debian's aapt over the app's res/ and the res/ of every unpacked AAR. Writes:
#  - R.java for the app package and for every --extra-packages package (all with the same ids)
#  - R2.java (a copy of R, final ids) for packages whose code uses ButterKnife's R2
#  - the resource APK that Robolectric's default (binary) resource mode loads
#  - com/android/tools/test_config.properties, which tells Robolectric where both are
# usage: aapt.sh <source root> <unpacked AAR dir> <build dir>
set -euo pipefail
root=$(cd "$1" && pwd)
aars=$(cd "$2" && pwd)
out=$3
gen="$out/generated-sources/r"
apk="$out/resources.ap_"
cfg="$out/generated-test-resources/robolectric/com/android/tools/test_config.properties"
manifest="$root/src/main/AndroidManifest.xml"
framework=/usr/share/android-framework-res/framework-res.apk

# Packages of the app's own source tree that need an R class (besides the manifest package).
APP_EXTRA=(cn.fennevel.supportselflib cn.fennevel.paylib com.lorvorix.utillib cn.jk.im com.umeng.message.lib)
# Packages that also get an R2 class (ButterKnife's @BindView(R2.id.x) in library code).
R2_PKGS=(cn.fennevel.supportselflib)
# AARs whose resources must win over the others' (first -S wins); the rest follow by path.
FIRST=(design appcompat-v7)
# AARs whose res/ stays out (they still get their R class): androidx.core 1.0.0 is support-compat
# 28.0.0 under a new name, its resources are those of support-compat, some attrs in another format.
SKIP_RES=(core/core)

rm -rf "$gen" && mkdir -p "$gen" "$(dirname "$cfg")"

mapfile -t aar_dirs < <(find "$aars" -name AndroidManifest.xml -printf '%h\n' | sort)
ordered=()
for f in "${FIRST[@]}"; do for d in "${aar_dirs[@]}"; do [[ $d == */$f ]] && ordered+=("$d"); done; done
for d in "${aar_dirs[@]}"; do [[ " ${ordered[*]} " == *" $d "* ]] || ordered+=("$d"); done

s_args=(-S "$root/src/main/res")
[ -d "$root/src/main/assets" ] && s_args+=(-A "$root/src/main/assets")
pkgs=("${APP_EXTRA[@]}")
for d in "${ordered[@]}"; do
  skip=0; for k in "${SKIP_RES[@]}"; do [[ $d == */$k ]] && skip=1; done
  if [ $skip = 0 ] && [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then s_args+=(-S "$d/res"); fi
  # every AAR whose R.txt is not empty gets an R class in its manifest package
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  "${s_args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$apk"
{ set +x; } 2>/dev/null

for p in "${R2_PKGS[@]}"; do
  d="$gen/${p//.//}"
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
cat > "$cfg" <<CFG
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_pkg
CFG
echo "aapt: R.java for $(find "$gen" -name R.java | wc -l) packages; $(basename "$apk") $(stat -c %s "$apk") bytes"
