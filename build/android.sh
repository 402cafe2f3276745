#!/usr/bin/env bash
# Android part of the Maven build: unpacks the AARs (classes onto the class path, res for aapt),
# compiles all resources with Debian's aapt into R classes and resources.ap_, lays out the
# sources that javac and kotlinc read, and writes Robolectric's test_config.properties.
# Usage: android.sh BUILD_DIR
set -euo pipefail
B=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/aar"

SDIRS=()
PKGS=(app.databinding androidx.databinding.library com.luck.picture.lib com.yalantis.ucrop)
# AARs in the pom's order: dependents first, which is aapt's -S priority.
for name in $(grep -o '<artifactId>[^<]*</artifactId><version>[^<]*</version><type>aar' "$ROOT/pom.xml" \
    | sed -E 's#<artifactId>([^<]*)</artifactId><version>([^<]*)</version>.*#\1-\2#'); do
  aar="$B/aars/$name.aar"
  dir="$B/aar/$name"
  case "$name" in monitor-*|espresso-*) out="$B/test-classes" ;; *) out="$B/classes" ;; esac
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    done
    # aapt v1 refuses a format on a redefined android: attribute.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$out" = "$B/classes" ]; then
    SDIRS+=(-S "$dir/res")
    PKGS+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

rm -rf "$B/gen" && mkdir -p "$B/gen"
mkdir -p "$ROOT/src/main/assets"
aapt package -f --auto-add-overlay --no-crunch -0 mp3 -m -J "$B/gen" -M "$ROOT/src/main/AndroidManifest.xml" \
  -I "$FW" -S "$ROOT/src/main/res" "${SDIRS[@]}" -A "$ROOT/src/main/assets" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F "$B/resources.ap_"

# Two source files stand for nested R classes of library packages; drop those from the generated R.
python3 - "$B/gen" <<'PY'
import re, sys, os
for path, nested in (("androidx/fragment/R.java", "string"), ("com/google/android/gms/common/R.java", "integer")):
    f = os.path.join(sys.argv[1], path)
    if os.path.exists(f):
        s = open(f).read()
        s = re.sub(r'\n    public static final class %s \{.*?\n    \}' % nested, '', s, flags=re.S)
        open(f, 'w').write(s)
PY

rm -rf "$B/src" && mkdir -p "$B/src"
cp -r "$ROOT/src/main/java/." "$B/src/"
[ -d "$ROOT/stubs/java" ] && cp -r "$ROOT/stubs/java/." "$B/src/"
cp -r "$B/gen/." "$B/src/"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.obnotro.vayaalite
CFG
