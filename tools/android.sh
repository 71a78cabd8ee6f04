#!/bin/bash
# Build helper run by exec-maven-plugin (pom.xml). Needs bash, rsync, unzip and Debian's aapt + android-framework-res.
#   android.sh unpack-aars <dir with *.aar> <out dir, one subdir per AAR> <AAR classes dir>
#   android.sh sources <project dir> <out dir>   copies src/main/java less excluded-sources.txt to <out dir>,
#                                                and src/test/java less excluded-tests.txt to target/src-test
#   android.sh aapt <project dir> <dir with unpacked AARs>
set -euo pipefail
case "$1" in
unpack-aars)   # plexus-archiver (dependency:unpack) knows no "aar", so unzip here
  src=$2 out=$3 classes=$4; mkdir -p "$out" "$classes"
  for aar in "$src"/*.aar; do
    d="$out/$(basename "$aar" .aar)"
    [ "$d/.done" -nt "$aar" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d" && rm -rf "$d/jni" "$d/lint.jar"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$classes"; done
    # aapt (v1) predates the <id name=".."/> shorthand and android:lStar that aapt2-built AARs use
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"\2>#g; s#</id>#</item>#g' {} +
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i -E 's# android:lStar="[^"]*"##g; s#<item name="android:lStar">[^<]*</item>##g; s#<attr name="android:lStar"[^>]*/>##g' {} +
    # nor resources for APIs after framework-res.apk's 29, nor forward @id references outside values
    [ -d "$d/res" ] && find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    # nor declared formats on android: attributes, nor <macro> (each @macro/x is replaced by its value)
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    if [ -d "$d/res" ] && grep -rqs '<macro ' "$d/res"; then
      find "$d/res" -name '*.xml' -print0 | xargs -0 perl -0777 -i -pe '
        BEGIN { for my $f (@ARGV) { open my $h, "<", $f; local $/; my $t = <$h>; $m{$1} = $2 while $t =~ m#<macro name="([^"]+)">([^<]*)</macro>#g } }
        s#\s*<macro name="[^"]+">[^<]*</macro>##g; for my $i (1..3) { s#\@macro/(\w+)#$m{$1}#ge }'
    fi
    touch "$d/.done"
  done
  rm -rf "$classes/module-info.class" "$classes/META-INF/versions" "$classes/META-INF/MANIFEST.MF"
  # Jetifier's work for the two served AARs built against the support library (see tools/jetify.py)
  python3 "$(dirname "$0")/jetify.py" "$classes/com/alibaba/android/arouter" "$classes/com/scwang" ;;
sources)       # excluded-sources.txt: one path a line, relative to src/main/java (a folder ends in /); '#' starts a comment
  base=$2 out=$3; mkdir -p "$out"
  # target/classes starts anew from the AAR classes (hard links), so no class of a file now left out lingers there
  rm -rf "$base/target/classes"; cp -al "$base/target/aar-classes" "$base/target/classes"
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's#^/*#/#' "$base/excluded-sources.txt" > "$base/target/excludes.rsync"
  rsync -a --delete --delete-excluded --exclude-from="$base/target/excludes.rsync" "$base/src/main/java/" "$out/"
  # the same for the tests: src/test/java less excluded-tests.txt (relative to src/test/java)
  touch "$base/excluded-tests.txt"
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's#^/*#/#' "$base/excluded-tests.txt" > "$base/target/excludes-test.rsync"
  mkdir -p "$base/src/test/java" "$base/target/src-test"
  rsync -a --delete --delete-excluded --exclude-from="$base/target/excludes-test.rsync" "$base/src/test/java/" "$base/target/src-test/" ;;
aapt)
  base=$2 aars=$3 out=$2/target fw=/usr/share/android-framework-res/framework-res.apk
  # R packages: the manifest's, every other package that the code imports R from (the Views app's modules also get
  # R2, ButterKnife's copy of R), and every AAR's (AAR classes.jar files ship without their R)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
  r2=(com.teltero.api com.teltero.chat com.teltero.create com.teltero.dynamic com.teltero.filepicker com.teltero.home
      com.teltero.human com.teltero.login com.teltero.src com.teltero.subscription com.teltero.users)
  P=(com.landalix.core.res com.landalix.android com.landalix.ai "${r2[@]}")
  [ -f "$out/resources.ap_" ] && [ -z "$(find "$base"/src/main/res* "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" "$aars" -newer "$out/resources.ap_" -print -quit 2>/dev/null)" ] && exit 0
  S=(-S "$base/src/main/res")                                       # the app's own resources first: they win
  for d in "$aars"/*/; do
    [ -d "$d/res" ] && S+=(-S "$d/res")
    [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
  extra=$(printf '%s\n' "${P[@]}" | grep -v "^$pkg\$" | sort -u | paste -sd:)
  A=(); [ -d "$base/src/main/assets" ] && A=(-A "$base/src/main/assets")
  rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r" "$out/test-config/com/android/tools"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${S[@]}" "${A[@]}" \
       -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
  for p in "${r2[@]}"; do
    d="$out/generated-sources/r/${p//.//}"
    sed -e 's/public final class R {/public final class R2 {/' -e 's/private R() {}//' "$d/R.java" > "$d/R2.java"
  done
  # what Robolectric reads in binary-resources mode
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
       "$base/src/main/AndroidManifest.xml" "$out/resources.ap_" "$pkg" > "$out/test-config/com/android/tools/test_config.properties" ;;
*) echo "usage: see header" >&2; exit 2 ;;
esac
