#!/usr/bin/env bash
# Android steps of the Maven build (called by maven-antrun-plugin from pom.xml):
#   unpack DIR_OF_AARS OUT_DIR CLASSES_DIR  - unzip each AAR, make its res readable by Debian's aapt v1,
#                                             and put its classes into CLASSES_DIR
#   aapt TARGET EXTRA_PACKAGES R_DIR APK     - R.java for the app and its libraries, and the resource APK
set -euo pipefail

# aapt v1 reads neither <id/> tags nor format= on android: attrs, nor forward @id/ references
fix_res() {
    local res=$1
    find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e \
        's#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr\b[^>]*)\s+format="[^"]*"([^>]*>)#index($1.$2, "name=\"android:") >= 0 ? $1.$2 : $&#ge'
    find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
    # aapt v1 has no navigation type: the graphs become xml resources, aliased as navigation
    if [ -d "$res/navigation" ]; then
        mkdir -p "$res/xml" "$res/values"
        {
            echo '<?xml version="1.0" encoding="utf-8"?>'
            echo '<resources>'
            for f in "$res"/navigation/*.xml; do
                n=$(basename "$f" .xml)
                mv "$f" "$res/xml/$n.xml"
                echo "    <item name=\"$n\" type=\"navigation\">@xml/$n</item>"
            done
            echo '</resources>'
        } > "$res/values/navigation_aliases.xml"
        rmdir "$res/navigation"
    fi
}

unpack() {
    local files=$1 out=$2 classes=$3
    mkdir -p "$out" "$classes"
    [ -d "$files" ] || return 0
    find "$files" -name '*.aar' | sort | while read -r aar; do
        local rel=${aar#"$files"/}
        local dest="$out/${rel%.aar}"
        if [ ! -f "$dest/.unpacked" ]; then
            rm -rf "$dest"; mkdir -p "$dest"
            unzip -q -o "$aar" -d "$dest"
            if [ -d "$dest/res" ]; then fix_res "$dest/res"; fi
            touch "$dest/.unpacked"
        fi
        for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
            if [ -f "$jar" ]; then
                # exit code 11: the jar has no manifest to leave out
                unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$classes" || [ $? -eq 11 ]
            fi
        done
    done
}

run_aapt() {
    local target=$1 extra=$2 rdir=$3 apk=$4
    rm -rf "$target/aapt/res" "$rdir"
    mkdir -p "$target/aapt/res" "$rdir"
    cp -r src/main/res/. "$target/aapt/res/"
    fix_res "$target/aapt/res"
    local args=(-S "$target/aapt/res")
    local pkgs=$extra
    while read -r res; do
        [ -n "$(ls -A "$res")" ] || continue
        args+=(-S "$res")
        local lib=${res%/res}
        if [ -s "$lib/R.txt" ]; then
            pkgs="$pkgs:$(perl -ne 'print $1 if /package="([^"]+)"/' "$lib/AndroidManifest.xml")"
        fi
    done < <(find "$target/aars/main" -name .unpacked -printf '%h/res\n' | sort | while read -r d; do [ -d "$d" ] && echo "$d"; done)
    aapt package -f -m --auto-add-overlay --no-version-vectors \
        -M src/main/AndroidManifest.xml "${args[@]}" \
        -I /usr/share/android-framework-res/framework-res.apk \
        -J "$rdir" --extra-packages "$pkgs" -F "$apk"
}

case "$1" in
    unpack) unpack "$2" "$3" "$4" ;;
    aapt) run_aapt "$2" "$3" "$4" "$5" ;;
    *) echo "usage: $0 unpack|aapt ..." >&2; exit 2 ;;
esac
