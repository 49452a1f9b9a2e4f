#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml):
# unpacks the AARs that copy-dependencies put in target/aar (their classes into target/classes, or
# target/test-classes for the test-only androidx ones, through target/aar-classes and aar-test-classes), collects their res/ folders, and runs Debian's
# aapt to make R for com.live.android.yy and the AARs' own packages, and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/aar-unpacked" "$T/aar-classes" "$T/aar-test-classes" "$T/generated-sources/r"
resdirs=()
packages=()
for aar in "$T"/aar/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$T/aar-unpacked/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        out="$T/aar-classes"
        case "$name" in androidx.*) out="$T/aar-test-classes" ;; esac
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*'
        fi
        for jar in "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
        done
    fi
    case "$name" in androidx.*) continue ;; esac
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resdirs+=(-S "$dir/res")
    fi
done
mkdir -p "$T/classes" "$T/test-classes"
cp -r "$T/aar-classes/." "$T/classes/"
cp -r "$T/aar-test-classes/." "$T/test-classes/"
appres=()
[ -d src/main/res ] && appres=(-S src/main/res)
[ -d src/main/assets ] && appres+=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${appres[@]}" "${resdirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$extra"
