#!/usr/bin/env bash
# Run by Maven (pom.xml) at generate-sources, after the dependency plugin has copied the AARs to
# target/aar/main and target/aar/test. Unpacks each AAR, puts its classes on the matching class path
# (Maven puts no AAR there) and makes the resource APK and the libraries' R classes with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
libraries=() packages=()
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
    dir=$t/aar/unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    classes=$t/classes
    [[ $aar == */aar/test/* ]] && classes=$t/test-classes
    [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
    if [[ $aar == */aar/main/* ]]; then
        [ -d "$dir/res" ] && libraries+=(-S "$dir/res")
        [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res "${libraries[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
    -F "$t/resources.ap_" -J "$t/generated-sources/r"
# The committed src/main/java/com/bradebex/vpn/R.java is the app's R.
rm "$t/generated-sources/r/com/bradebex/vpn/R.java"
