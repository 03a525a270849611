#!/usr/bin/env bash
# aapt.sh MODULE_DIR TARGET_DIR: run in generate-sources after copy-dependencies filled TARGET/aar/{main,test}.
# Links app res + every AAR's res (aapt v1, against Debian's framework-res.apk = API 29), writes R.java for the app
# and for every library package with an R.txt, and TARGET/aapt/resources.ap_ (arsc + xml + assets) for Robolectric;
# unzips test-scope AAR classes (androidx.test:monitor...) to TARGET/test-aar-classes for surefire.
set -euo pipefail
M=$1 T=$2 FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/r
rm -rf "$GEN" "$T/aapt" "$T/test-aar-classes"; mkdir -p "$GEN" "$T/aapt" "$T/test-aar-classes"
res=(-S "$M/src/main/res"); pkgs=()
for a in "$T"/aar/main/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
# aapt2-isms aapt v1 rejects: <id name="x"/>, and format= on a framework attr inside a declare-styleable
find "$T/aar/main" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$M/src/main/assets" ] && assets=(-A "$M/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$M/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$FW" -J "$GEN" ${extra:+--extra-packages "$extra"} -F "$T/aapt/resources.ap_"
echo "aapt: $(( ${#res[@]} / 2 )) res dirs; R.java for the app + ${#pkgs[@]} library packages"
bash "$(dirname "$0")/aar-classes.sh" "$T/aar/test" "$T/test-aar-classes"
