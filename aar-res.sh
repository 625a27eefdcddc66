#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# every AAR to target/aars/. Unpacks each AAR, puts its classes on the class path (target/classes),
# rewrites the bits of its res/ that Debian's aapt (v1) rejects, then links src/main/res + all AAR
# res/ -> target/generated-sources/r/**/R.java and target/res/resources.ap_
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/res $T/classes
res=(-S src/main/res) pkgs=()
[ -d src/main/assets ] && res+=(-A src/main/assets)
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d $T/classes; done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  # <id name=..> -> <item type="id" ..>; no format on an android: attr
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  # aapt v1 only knows an id after its @+id: turn forward references "@id/x" into "@+id/x"
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
done
rm -rf $T/aars   # copied afresh by every build, so no stale version piles up
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/res/resources.ap_
