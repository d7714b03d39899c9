#!/usr/bin/env bash
# Run by the build once the AARs are in target/dependency: unpacks their classes into target/classes; with
# Debian's aapt, links their res and the app's into target/app.ap_, which Robolectric loads, and writes their
# R classes. The app's R is the committed R.java: values/public.xml, written from it, keeps its ids.
set -e
cd target
mkdir -p r ids/values
awk 'BEGIN { print "<resources>" } /class [a-z]+ /{ type = $5 } / int /{ name = $5; if (type == "style") gsub("_", ".", name)
  printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", type, name, $7 } END { print "</resources>" }' \
  ../src/main/java/io/github/tortarel/midoze/R.java > ids/values/public.xml
res=() pkgs=()
for aar in dependency/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -q "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d classes; done
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither <id name=…/> nor the API 31 attribute android:lStar.
    grep -rlE '<id name=|"android:lStar"' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/; /<attr name="android:lStar"/d'
    res+=(-S "$d/res")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
  fi
done
aapt package -m -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S ids "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F app.ap_ -J r \
  --custom-package androidx.core --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -nowarn -d classes $(find r -name '*.java')
