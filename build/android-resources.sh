#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes, their res/
# for aapt), then links the app's resources with Debian's aapt: it writes the R classes of the app
# and of each library to target/generated-sources/r and the resource package Robolectric reads to
# target/app.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/generated-sources/r"
stamp="$T/aar/.unpacked"
if [ ! -f "$stamp" ] || [ -n "$(find "$T/aar" -maxdepth 1 -name '*.aar' -newer "$stamp")" ]; then
  for f in "$T"/aar/*.aar; do
    d="${f%.aar}"
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && unzip -qo "../$(basename "$f")" 'res/*' AndroidManifest.xml classes.jar 'libs/*.jar' 2>/dev/null || true)
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/*' -d "$T/classes" >/dev/null
    done
    # aapt (v1) wants <item type="id" name="x"/> where newer AARs write <id name="x"/>.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' \
      -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  done
  touch "$stamp"
fi
# Robolectric's own AARs (androidx.test) go to the test class path.
mkdir -p "$T/test-classes"
for f in "$T"/aar-test/*.aar; do
  [ -f "$f" ] && unzip -p "$f" classes.jar > "$T/aar-test/classes.jar" \
    && unzip -qqo "$T/aar-test/classes.jar" -x 'META-INF/*' -d "$T/test-classes" >/dev/null 2>&1
done

res=(); pkgs=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # The pre-AndroidX support library clashes with AndroidX's attributes; only its classes are used.
  case "$pkg" in android.support.*) continue;; esac
  res+=(-S "$d/res"); pkgs+=("$pkg")
done
mkdir -p src/main/res
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/app.ap_"
