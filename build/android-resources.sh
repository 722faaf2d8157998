#!/usr/bin/env bash
# Build step (exec-maven-plugin, generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes), compiles res/ with Debian's aapt against
# framework-res.apk, and writes the app's R class and one R class per library package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
mkdir -p $T/classes
# <id name/> to <item type="id"/>; a percentage <dimen> to a fraction; in a declare-styleable, a repeated
# <attr> dropped and format= dropped on android: attrs.
values_fix='
  s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<dimen name="([^"]*)">(-?[0-9.]+%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
  s{(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)}{
    my ($open, $body, $close) = ($1, $2, $3); my %seen;
    $body =~ s{<attr\b([^>]*?)(/>|>.*?</attr>)}{
      my ($attrs, $tail) = ($1, $2); my ($n) = $attrs =~ /name="([^"]*)"/;
      if ($seen{$n}++) { "" } else { $attrs =~ s/\s*format="[^"]*"// if $n =~ /^android:/; "<attr$attrs$tail" }
    }gse;
    $open . $body . $close }gse;'

if [ ! -f $T/aar/.unpacked ] || [ -n "$(find $T/aars -newer $T/aar/.unpacked -name '*.aar')" ]; then
  rm -rf $T/aar; mkdir -p $T/aar
  for aar in $T/aars/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/classes
    done
    if [ -d "$d/res" ]; then
      # aapt 1 reads an older resource syntax than the AARs use: rewrite the unpacked copies.
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e "$values_fix"
      find "$d/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
    fi
  done
  touch $T/aar/.unpacked
fi

res=(-S src/main/res)
for d in $T/aar/*/; do [ -d "$d/res" ] && res+=(-S "${d}res"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $GEN; mkdir -p $GEN
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I $FW -J $GEN --output-text-symbols $T -F $T/resources.ap_

# One R class per library package, with the values aapt gave the app (target/R.txt).
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
for d in $T/aar/*/; do
  [ -f "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$app" ] && cat "$d/R.txt" >> "$T/aar/$pkg.R.txt"
done
for f in $T/aar/*.R.txt; do
  pkg=$(basename "$f" .R.txt); out=$GEN/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  sort -u "$f" | awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; $1 = $2 = $3 = ""; v[k] = substr($0, 4); next }
    { k = $2 " " $3; if (k in v) by[$2] = by[$2] sprintf("    public static %s %s = %s;\n", $1, $3, v[k]) }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (t in by) printf "  public static final class %s {\n%s  }\n", t, by[t]
      print "}"
    }' $T/R.txt - > "$out"
done
rm -f $T/aar/*.R.txt
