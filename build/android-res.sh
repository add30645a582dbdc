#!/bin/bash
# Unpack AARs, generate R classes and a resource APK with Debian's aapt (v1), write Robolectric's test_config.
# Called by exec-maven-plugin in generate-sources:  android-res.sh BASEDIR TARGETDIR FRAMEWORK_RES
set -euo pipefail
B=$1; T=$2
MAN=$B/src/main/AndroidManifest.xml; RES=$B/src/main/res; ASSETS=$B/src/main/assets
FW=$3                                        # aapt -I: /usr/share/android-framework-res/framework-res.apk (API 29)
[ -f "$FW" ] || { echo "android-res: $FW missing (apt-get install android-framework-res)" >&2; exit 1; }
X=$T/aar-x; GEN=$T/generated-sources/r; CFG=$T/generated-test-resources/robolectric
rm -rf "$X" "$GEN" "$CFG"; mkdir -p "$X" "$GEN" "$CFG/com/android/tools" "$T/classes" "$T/test-classes"

# 1. classes: main AARs into target/classes, test AARs (androidx.test:monitor ...) into target/test-classes
unpack() { # $1 = aar dir, $2 = class dir
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$X/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$2"; done
    echo "$d"
  done
}
# copy-dependencies never deletes: after a version change target/aar/ still holds the old AAR too (aapt then fails on
# duplicate attrs). Stop with a hint instead.
dups=$(ls "$T"/aar/main "$T"/aar/test 2>/dev/null | grep '\.aar$' | sed -E 's/-[0-9][0-9A-Za-z.]*(-[A-Za-z0-9.]+)?\.aar$//' | sort | uniq -d)
if [ -n "$dups" ]; then echo "android-res: two versions of $(echo $dups) in $T/aar: run mvn clean" >&2; exit 1; fi
MAIN_AARS=$(unpack "$T/aar/main" "$T/classes")
unpack "$T/aar/test" "$T/test-classes" >/dev/null

# 2. res: copy each AAR's res, rewriting aapt2-only syntax that aapt 1 rejects
fixres() {
  rm -rf "$2"; mkdir -p "$2"; cp -r "$1"/. "$2"/
  find "$2" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
  find "$2" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
  # API 31+ (android:lStar, @android:color/system_*) is beyond framework-res 29: drop the -v31.. folders, and lStar where
  # it stands in older folders (core >= 1.7)
  find "$2" -maxdepth 1 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +
  { grep -rlZ 'android:lStar' "$2" || true; } | xargs -0 -r sed -i -E -e 's#<attr name="android:lStar"\s*/>##g' -e 's#android:lStar="[^"]*"##g'
  # material 1.5+ (not 1.4.0) values-v31: dynamic palette = @android:color/system_* (API 31, not in framework-res 29) -> baseline palette
  find "$2" -name '*.xml' -path '*/values-v31*' -print0 | xargs -0 -r sed -i -E \
    's#<color name="m3_ref_palette_dynamic_([a-z_]+[0-9]+)">@android:color/system_[a-z0-9_]+</color>#<color name="m3_ref_palette_dynamic_\1">@color/m3_ref_palette_\1</color>#g'
  if grep -rqs '<macro ' "$2"; then   # material >= 1.8 uses <macro>: expand @macro/NAME, drop definitions
    grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$2" | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$2.sed"
    grep -rlZ '@macro/' "$2" | xargs -0 -r sed -i -E -f "$2.sed"
    find "$2" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#<macro name="[^"]*">[^<]*</macro>##g'
    rm -f "$2.sed"
  fi
}
S=(-S "$RES"); LIBS=(); EXTRA=""
# library order: larger R.txt first (dependents before their dependencies); first -S wins on duplicates
for d in $(for d in $MAIN_AARS; do echo "$(cat "$d/R.txt" 2>/dev/null | wc -l) $d"; done | sort -k1,1nr -k2 | cut -d' ' -f2); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then fixres "$d/res" "$d/res-aapt1"; S+=(-S "$d/res-aapt1"); fi
  if [ -s "$d/R.txt" ]; then LIBS+=("$d")
  elif [ ! -e "$d/R.txt" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then  # no R.txt: aapt writes a full R
    EXTRA+="${EXTRA:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"; fi
done
A=(); [ -d "$ASSETS" ] && A=(-A "$ASSETS")
for d in $MAIN_AARS; do [ -d "$d/assets" ] && A+=(-A "$d/assets"); done

# 3. aapt: app R.java + R.txt + resources apk (resources.arsc, compiled xml, AndroidManifest.xml)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MAN" "${S[@]}" "${A[@]}" -I "$FW" \
  -J "$GEN" --output-text-symbols "$X" -F "$T/resources.ap_" ${EXTRA:+--extra-packages "$EXTRA"}

# javac inlines R's ids into the classes that use them, and recompiles only changed sources: when the ids change,
# the app's classes go, so that all of them are compiled again
if ! cmp -s "$X/R.txt" "$T/R.txt.last"; then rm -rf "$T/classes/com/nortevik"; cp "$X/R.txt" "$T/R.txt.last"; fi

# 3b. the android:lStar dropped in step 2 (API 31) goes back into the styleables that name it (core's ColorStateListItem),
# so that the library code reading R.styleable.*_android_lStar finds its index; the id is the framework's
python3 - "$X/R.txt" $(for d in $MAIN_AARS; do [ -s "$d/R.txt" ] && echo "$d/R.txt"; done) <<'PY'
import re, sys
app, libs = sys.argv[1], sys.argv[2:]
lines = open(app).read().splitlines()
want = {m.group(1) for f in libs for m in re.finditer(r'int styleable (\w+)_android_lStar ', open(f).read())}
for name in want:
    i = next((k for k, l in enumerate(lines) if l.startswith('int[] styleable %s ' % name)), None)
    if i is None or any(l.startswith('int styleable %s_android_lStar ' % name) for l in lines): continue
    ids = sorted(int(x, 16) for x in re.findall(r'0x[0-9a-f]+', lines[i]) + ['0x01010647'])
    lines[i] = 'int[] styleable %s { %s }' % (name, ', '.join('0x%08x' % x for x in ids))
    at = ids.index(0x01010647)
    for k, l in enumerate(lines):
        m = re.match(r'int styleable (%s_\w+) (\d+)$' % name, l)
        if m and int(m.group(2)) >= at: lines[k] = 'int styleable %s %d' % (m.group(1), int(m.group(2)) + 1)
    lines.insert(i + 1, 'int styleable %s_android_lStar %d' % (name, at))
open(app, 'w').write('\n'.join(lines) + '\n')
PY

# 4. library R classes: the symbols of each AAR's R.txt, with the app's final ids
for d in "${LIBS[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # src/main/java/androidx/{cardview,navigation/common}/R.java hold ids of another build: the pom keeps them out of javac
  # and this R, with this build's ids, is the one built
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; next }
    { k=$2" "$3; if (!(k in val) || seen[k]++) next; t=$1; c=$2; if (!(c in body)) order[++n]=c
      body[c]=body[c] "    public static final " t " " $3 " = " (t=="int[]" ? "{" substr(val[k],2,length(val[k])-2) "}" : val[k]) ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (i=1;i<=n;i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$X/R.txt" "$d/R.txt" > "$GEN/${pkg//.//}/R.java"
done

# 5. Robolectric: binary resources from the apk aapt wrote
APPPKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAN" | head -1)
cat > "$CFG/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$MAN
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=$APPPKG
EOP
