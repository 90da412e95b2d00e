#!/usr/bin/env bash
# Android build step for Maven (no Android SDK here): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes on the class path
# (target/classes), compiles src/main/res with every library's res/ using Debian's aapt
# into target/resources.ap_, writes the app's R.java and each library's R.java (only the
# symbols of its own R.txt), and tells Robolectric where the resources are.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=$PWD/target
X=$T/aar-x
GEN=$T/generated-sources/r
rm -rf "$X" "$GEN" "$T/r-txt"
mkdir -p "$X" "$GEN" "$T/r-txt" "$T/classes" "$T/test-classes/com/android/tools"

RES=(-S src/main/res)
for aar in "$T"/aar/*.aar; do
  d=$X/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 does not read some newer library XML: rewrite those forms.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+name="android:#<attr name="android:#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" -I "$FRAMEWORK" \
  -J "$GEN" --output-text-symbols "$T/r-txt" -F "$T/resources.ap_"

# Each library's R with the values the app's resource table gave its symbols.
for d in "$X"/*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ "$pkg" != com.alratix.lockclient ] || continue
  out=$GEN/${pkg//.//}
  mkdir -p "$out"
  awk 'NR == FNR { k = $2 " " $3; t[k] = $1; v = ""; for (i = 4; i <= NF; i++) v = v " " $i; val[k] = v; next }
       (($2 " " $3) in t) { k = $2 " " $3; print $2 "\t" t[k] "\t" $3 "\t" val[k] }' \
      "$T/r-txt/R.txt" "$d/R.txt" | sort -t "$(printf '\t')" -k1,1 -k3,3 -u |
  awk -F '\t' -v pkg="$pkg" '
       BEGIN { print "package " pkg ";\n\npublic final class R {" }
       $1 != c { if (c != "") print "  }"; c = $1; print "  public static final class " c " {" }
       { print "    public static " ($2 == "int[]" ? "final int[] " : "int ") $3 " =" $4 ";" }
       END { if (c != "") print "  }"; print "}" }' > "$out/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.alratix.lockclient
PROPS
