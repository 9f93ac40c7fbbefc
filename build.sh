# Links the libraries' resources with aapt, compiles Capacitor, then runs the tests.
set -e
npm ci
mvn -q dependency:copy-dependencies
cd target
mkdir -p classes gen
cap=../node_modules/@capacitor/android/capacitor/src/main
res="-S ../src/main/res -S $cap/res"
pkgs=com.getcapacitor.android
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' dependency/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res -A ../src/main/assets \
  -A $cap/assets -I dependency/android-all-*.jar -F app.apk -J gen --custom-package com.getcapacitor.android --extra-packages $pkgs
javac -encoding UTF-8 -d classes -cp "dependency/*:classes" $(find $cap/java gen -name '*.java')
cd ..
mvn test
