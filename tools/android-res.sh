#!/bin/sh
# Build step run by Maven (generate-sources): AAR classes onto the class path, aapt1 resources,
# library R classes, Robolectric test config.  Usage: android-res.sh BASEDIR BUILDDIR FRAMEWORK_APK APP_PACKAGE
set -eu
B=$1; T=$2; FW=$3; PKG=$4
W=$T/aapt
rm -rf "$W" "$T/generated-sources/r"; mkdir -p "$W/res" "$W/assets" "$W/rgen" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# 1. AARs: classes.jar (+ libs/*.jar) into target/classes (test-only AARs into target/test-classes)
for aar in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  n=$(basename "$aar" .aar); d=$W/aar/$n; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  case "$aar" in "$T"/test-aars/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -d "$out" || [ $? -le 1 ]   # 1 = warning (sdp's classes.jar is empty)
  done
  if [ -d "$d/assets" ]; then cp -R "$d/assets/." "$W/assets/"; fi
done

# 2. Library res, rewritten so that aapt1 (Android 10) accepts it; the rewrites lose nothing but API 31+ folders.
SDIRS=""
for d in "$W"/aar/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  n=$(basename "$d"); r=$W/res/$n
  cp -R "$d/res" "$r"
  # folders for API 31+ use android: attrs/colors that framework-res 29 lacks
  for q in "$r"/*-v3[1-9] "$r"/*-v3[1-9]-*; do if [ -e "$q" ]; then rm -rf "$q"; fi; done
  # material macros (<macro name="m">?attr/x</macro>) are inlined: every @macro/m becomes ?attr/x
  sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([<"]\\)|\2\\1|g#p' "$r"/values/values.xml 2>/dev/null > "$W/macros.sed" || true
  find "$r" -name '*.xml' -exec sed -i \
    -e '/<macro name=/d' \
    -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
    -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -f "$W/macros.sed" {} +
  # aapt1 wants an id created (@+id) before it is referenced (@id); aapt2 does not care
  find "$r" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  SDIRS="$SDIRS -S $r"
done

# "type.name=0x7f......" for every int field of an R.java (decimal or hex)
ids() {
  awk '/class [a-z]+ *\{/ { t=$0; sub(/.*class /,"",t); sub(/[ {].*/,"",t) }
       /int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|-?[0-9]+);/ { n=$0; sub(/.*int /,"",n); v=n; sub(/ *=.*/,"",n); sub(/.*= */,"",v); sub(/;.*/,"",v)
         if (v !~ /^0x/) v = sprintf("0x%08x", v); print t "." n "=" v }' "$1" | sort
}

# 3. App res + public.xml pinning the ids of the tracked R.java (generated, not tracked)
mkdir -p "$W/app"; cp -R "$B/src/main/res" "$W/app/res"; mkdir -p "$W/app/res/values"
if [ -d "$B/src/main/assets" ]; then cp -R "$B/src/main/assets/." "$W/assets/"; fi
ids "$B/src/main/java/$(echo "$PKG" | tr . /)/R.java" > "$W/ids.all"
# only what src/main/res defines is pinned (and checked): "type.name" of each file and value resource
{ for f in "$B"/src/main/res/*/*; do
    t=$(basename "$(dirname "$f")" | sed 's/-.*//'); n=$(basename "$f"); n=${n%%.*}
    [ "$t" = values ] || echo "$t.$n"
  done
  cat "$B"/src/main/res/values*/*.xml | tr '\n' ' ' | sed 's#<#\n<#g' \
    | sed -n 's#^<\([a-z]*\) [^>]*name="\([^"]*\)".*#\1.\2#p' | sed 's#^item\.#id.#' \
    | awk -F. '{ n=$0; sub(/^[^.]*\./,"",n); gsub(/\./,"_",n); print $1 "." n }'
  sed -n 's#^\(id\.[^=]*\)=.*#\1#p' "$W/ids.all"; } | sort -u > "$W/defined"
awk -F= 'NR == FNR { d[$1] = 1; next } ($1 in d)' "$W/defined" "$W/ids.all" > "$W/ids.tracked"
# R field names have '_' where a style name has '.': map them back using the app's own styles
grep -rho '<style name="[^"]*\.[^"]*"' "$B/src/main/res" 2>/dev/null | sed 's/.*name="\([^"]*\)"/\1/' | sort -u \
  | while read -r n; do echo "s#^style\\.$(echo "$n" | tr . _)=#style.$n=#"; done > "$W/dots.sed"
{ echo '<resources>'
  sed -f "$W/dots.sed" "$W/ids.tracked" | sed 's#^\([^.]*\)\.\([^=]*\)=\(.*\)#  <public type="\1" name="\2" id="\3"/>#'
  # ids made with @+id/ in layouts must also exist as values, or aapt1 rejects their <public>
  sed -n 's#^id\.\([^=]*\)=.*#  <item type="id" name="\1"/>#p' "$W/ids.tracked"
  echo '</resources>'; } > "$W/app/res/values/public.xml"

# 4. aapt1: resources apk, R.txt with every id; the app's R.java goes to a throwaway dir
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" -S "$W/app/res" $SDIRS -A "$W/assets" \
  -J "$W/rgen" --output-text-symbols "$W" -F "$W/resources.apk"

# 5. ids check: every field of the tracked R.java must have the same id in aapt's table
awk '$1 == "int" && $2 != "styleable" { print $2 "." $3 "=" $4 }' "$W/R.txt" | sort > "$W/ids.aapt"
comm -23 "$W/ids.tracked" "$W/ids.aapt" > "$W/ids.mismatch"
if [ -s "$W/ids.mismatch" ]; then
  echo "aapt assigned other ids than the tracked R.java for:" >&2; cat "$W/ids.mismatch" >&2; exit 1
fi
# library R classes: each library's own symbols (its R.txt), with the ids of aapt's table
for d in "$W"/aar/*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  out=$T/generated-sources/r/$(echo "$pkg" | tr . /)/R.java; mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); full[$2 " " $3] = v; next }
    { k = $2 " " $3
      if (k in full) v = full[k]; else { miss++; v = ($1 == "int[]") ? "{ }" : "0" }
      if (!($2 in seen)) { seen[$2] = 1; types[++nt] = $2 }
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " v ";\n" }
    END { printf "package %s;\n\npublic final class R {\n  private R() {}\n", pkg
          for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
          print "}"
          if (miss) printf "%s: %d symbols of its R.txt are not in the table (set to 0)\n", pkg, miss > "/dev/stderr" }' \
    "$W/R.txt" "$d/R.txt" > "$out"
done

# 6. Robolectric: where the manifest, resources apk and assets are
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$W/assets
android_resource_apk=$W/resources.apk
android_custom_package=$PKG
EOF
