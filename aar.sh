#!/bin/bash
# Called by Maven (generate-sources): puts the AARs' classes on the class path, makes their res
# readable by Debian's aapt v1, runs aapt for R and resources.ap_, and copies R into each library package.
# Usage: aar.sh <basedir> <target dir> <framework-res.apk>
set -e
base=$1; target=$2; framework=$3
main=$target/aar/main; testaar=$target/aar/test
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# 1. classes: unzip each AAR once, its classes.jar and libs/*.jar into the output directory
unpack() { # <aar dir> <classes dir>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -e "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      [ -d "$d/res" ] && fix_res "$d/res"
      touch "$d/.done"
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
  done
  rm -rf "$2/module-info.class" "$2/META-INF/versions"
}

# 2. aapt2-only syntax and API 30+ references rewritten for aapt v1 and an API 29 framework-res
fix_res() {
  perl -e '
    use strict; use File::Find;
    my $res = shift; my (@files, %macro);
    find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
    for my $f (@files) {
      open my $h, "<", $f or next; local $/; my $t = <$h>; close $h;
      while ($t =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs) { $macro{$1} = $2; }
    }
    my %tone = (neutral1 => "neutral", neutral2 => "neutral_variant", accent1 => "primary",
                accent2 => "secondary", accent3 => "tertiary");
    for my $f (@files) {
      open my $h, "<", $f or next; local $/; my $t = <$h>; close $h; my $o = $t;
      my $values = ($f =~ m{/values[^/]*/[^/]+$});
      $t =~ s/<macro\s+name="[^"]+"\s*>.*?<\/macro>\s*//gs;
      for (1..5) { $t =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $macro{$1} ? $macro{$1} : "\@macro\/$1"/ge; }
      $t =~ s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      $t =~ s/<id\s+name="([^"]+)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
      $t =~ s/<dimen\s+name="([^"]+)"\s*>([0-9.]+%)<\/dimen>/<item type="dimen" name="$1" format="fraction">$2<\/item>/g;
      $t =~ s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g;
      $t =~ s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/<attr name="$1"/g;
      $t =~ s/\s*<attr name="android:lStar"\s*\/>//g;
      $t =~ s/\@android:color\/system_(neutral1|neutral2|accent1|accent2|accent3)_(\d+)/"\@color\/m3_ref_palette_" . $tone{$1} . (100 - $2 \/ 10)/ge;
      if ($t =~ /android:lStar=/) {
        $t =~ s/android:lStar=/app:lStar=/g;
        $t =~ s/<(selector|color)\b(?![^>]*xmlns:app)/<$1 xmlns:app="http:\/\/schemas.android.com\/apk\/res-auto"/;
      }
      $t =~ s/"\@id\//"\@+id\//g unless $values;
      if ($t ne $o) { open my $w, ">", $f or die; print $w $t; close $w; }
    }' "$1"
}

unpack "$main" "$target/classes"
unpack "$testaar" "$target/test-classes"

# 3. aapt: the app's res first, then each AAR's res (support-compat's attrs clash with androidx.core's)
args=(-S "$base/src/main/res")
pkgs=()
for d in "$main"/*/; do
  d=${d%/}
  case $(basename "$d") in com.android.support.support-compat) ;; *) [ -d "$d/res" ] && args+=(-S "$d/res") ;; esac
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${args[@]}" -J "$gen" -F "$target/resources.ap_"

# 4. R: no javadoc, androidx.core's lStar alias, then a copy in each library package
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
r=$gen/${app//.//}/R.java
perl -0pi -e 's{/\*\*.*?\*/\s*}{}gs; s{(public static final int ColorStateListItem_lStar = \d+;)}{$1\n        public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;}' "$r"
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$app" ] && continue
  mkdir -p "$gen/${p//.//}"
  sed "s/^package .*;/package $p;/" "$r" > "$gen/${p//.//}/R.java"
done
