#!/usr/bin/env bash
# aar-classes.sh AAR_DIR OUT_DIR: unzip classes.jar and libs/*.jar of every AAR_DIR/*.aar into OUT_DIR.
set -euo pipefail
src=$1 out=$2 tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
mkdir -p "$out"; n=0
for a in "$src"/*.aar; do
  [ -f "$a" ] || continue
  rm -rf "${tmp:?}"/*; unzip -qo "$a" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  n=$((n+1))
done
rm -f "$out/META-INF/MANIFEST.MF"; echo "aar-classes: $n AARs -> $out"
