#!/bin/bash
set -e
dpkg -s aapt ivy >/dev/null || { apt-get update; apt-get install -y aapt ivy; }
npm ci
java -jar /usr/share/java/ivy.jar -warn -ivy ivy.xml -retrieve 'target/lib/[artifact]-[revision].[ext]' -types jar aar bundle
cap=node_modules/@capacitor/android/capacitor/src/main
cp='target/classes:target/lib/*'
mkdir -p target/aar target/gen
for a in target/lib/*.aar; do
    d=target/aar/$(basename $a .aar)
    unzip -qo $a -d $d
    cp+=:$d/classes.jar
    pkgs+=:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
    [ -d $d/res ] && res+=" -S $d/res"
done
sed -i 's/<id name=/<item type="id" name=/' target/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -S $cap/res -A src/main/assets \
    -A $cap/assets -I target/lib/android-all-*.jar -F target/app.ap_ -J target/gen \
    --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -d target/classes -cp "$cp" $(find src $cap/java target/gen -name '*.java')
java -cp "$cp:src/test/resources" org.junit.runner.JUnitCore com.oblalia.uidesigner.MainActivityTest
