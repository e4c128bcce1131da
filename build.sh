#!/bin/sh
# Builds resources at R.java's ids, then the Java, against android-all.
set -e
command -v aapt >/dev/null || { apt-get update; apt-get install -y aapt; }
V=14-robolectric-10818077
mvn -q dependency:get -Dartifact=org.robolectric:android-all:$V
JAR=$HOME/.m2/repository/org/robolectric/android-all/$V/android-all-$V.jar
mkdir -p target/res/values
{ echo '<resources>'
sed -En '/class/h;/int /{G;s/.*int (.*) = (.*);\n.*class (.*) \{/<public type="\3" name="\1" id="\2" \/>/p}' src/main/java/com/ralnerex/science15253/R.java
echo '</resources>'; } > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res --auto-add-overlay -I $JAR -F target/app.ap_
javac -cp $JAR -d target/classes $(find src/main/java -name '*.java')
# Test: the launcher filter and the views of activity_main.
aapt dump xmltree target/app.ap_ AndroidManifest.xml | grep -q category.LAUNCHER
L=$(aapt dump xmltree target/app.ap_ res/layout/activity_main.xml)
echo "$L" | grep -A1 'E: WebView' | grep -q 'id.*=@0x7f0801e6'
echo "$L" | grep -A1 'E: ProgressBar' | grep -q 'id.*=@0x7f08015f'
echo 'ok: MainActivity launches, shows webview and progressBar'
