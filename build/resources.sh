#!/bin/bash
# Android resources for the Maven build (run by exec-maven-plugin in generate-sources).
# Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes go onto the
# class path (target/classes; androidx.test:monitor, a test library, to target/test-classes) and
# its res/ to aapt. aapt then writes the R classes of the app package, of every own package whose
# code uses R (the four committed R.java files keep theirs: res/values/public.xml fixes their ids)
# and of each AAR, the resource package, and test_config.properties, where Robolectric finds them.
set -e
cd "$(dirname "$0")/.."
root=$(pwd)
t=target
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for f in $t/aars/*.aar; do
	n=$(basename "$f" .aar) d=$t/aar/$(basename "$f" .aar)
	[ -d "$d" ] || { mkdir -p "$d"; unzip -q -o "$f" -d "$d"; }
	out=$t/classes
	[[ $n == androidx.test.* ]] && out=$t/test-classes
	[ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $out -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
	[ -d "$d/res" ] && res+=(-S "$d/res")
	pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
app=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | cut -d'"' -f2)
committed=$(find src/main/java -name R.java -exec sed -n 's/^package \(.*\);/\1/p' {} \;)
# own packages that use R: those that import it, and those whose files name R unqualified
own=$( (grep -rhoE '^import ([a-z0-9_]+\.)+R;' src/main/java stubs 2>/dev/null | sed -E 's/^import (.*)\.R;/\1/'
	grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' src/main/java stubs 2>/dev/null | xargs -r sed -n 's/^package \(.*\);/\1/p') | sort -u)
for p in $own; do
	[ "$p" = "$app" ] || grep -qx "$p" <<< "$committed" || pkgs+=("$p")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
	--extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$t/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=$app
PROPS
