#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars and target/test-aars: their
# classes go to target/classes (test-only ones to target/test-classes), and aapt links their
# resources with the app's into target/resources.ap_ and the R classes in target/generated-sources/r.
set -e
cd target
rm -rf aar
res=
packages=
for a in aars/*.aar test-aars/*.aar; do
    d=aar/$(dirname "$a")/$(basename "$a" .aar)
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    out=classes
    case "$a" in test-aars/*) out=test-classes ;; esac
    mkdir -p "$out"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$out" -x 'META-INF/*'; fi
    done
    if [ "$out" = classes ]; then
        if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages "$(echo "$packages" | sed 's/^://')"
