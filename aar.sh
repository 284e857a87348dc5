#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin) in generate-sources, after copy-dependencies: puts the classes of
# each AAR on the class path (target/aar/main to target/classes, target/aar/test to
# target/test-classes) and links the resources of the app and of its AARs with Debian's aapt.
set -euo pipefail
t=$PWD/target res=() pkgs=()
for scope in main test; do
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in "$t"/aar/$scope/*.aar; do
    x=$t/aar/x/$(basename "$aar" .aar)
    mkdir -p "$x" && (cd "$x" && jar xf "$aar")
    [ -f "$x/classes.jar" ] && (cd "$out" && jar xf "$x/classes.jar")
    if [ $scope = main ] && [ -n "$(ls -A "$x/res" 2>/dev/null)" ]; then
      res+=(-S "$x/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml")")
    fi
  done
done
mkdir -p "$t/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J "$t/generated-sources/aapt" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
