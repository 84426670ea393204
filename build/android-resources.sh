#!/usr/bin/env bash
# Unpacks the support library AARs (classes into target/classes; androidx.test's into
# target/aar-test-classes, which surefire adds to the test class path) and has Debian's aapt make
# R.java and target/resources.ap_ from the app's res/ and the AARs' res/.
set -euo pipefail
t=target
mkdir -p $t/aar $t/classes $t/aar-test-classes $t/generated-sources/r
for a in $t/aars/*.aar; do
	d=$t/aar/$(basename "$a" .aar)
	mkdir -p "$d" && unzip -qo "$a" -d "$d"
	dest=$t/classes
	case "$d" in $t/aar/androidx.test.*) dest=$t/aar-test-classes ;; esac
	for j in "$d"/classes.jar "$d"/libs/*.jar; do
		[ -f "$j" ] && unzip -qo "$j" -d "$dest"
	done
done
aapt package -f -m --auto-add-overlay \
	-M src/main/AndroidManifest.xml \
	-I /usr/share/android-framework-res/framework-res.apk \
	-S src/main/res \
	-S $t/aar/com.android.support.appcompat-v7/res \
	-S $t/aar/com.android.support.coordinatorlayout/res \
	-S $t/aar/com.android.support.support-compat/res \
	--extra-packages android.support.v7.appcompat:android.support.coordinatorlayout:android.support.compat \
	-J $t/generated-sources/r -F $t/resources.ap_
