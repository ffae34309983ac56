#!/usr/bin/env bash
# Run by Maven before compiling: puts each AAR's classes on the class path, makes R and the
# resource apk with Debian's aapt, and the key store and hosts file that lead the tests to the
# host stand-in (stubs/host).
set -e
cd target
mkdir -p classes gen test-classes/com/android/tools
pkgs=; res=
for a in aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --non-constant-id --auto-add-overlay --extra-packages ${pkgs#:} \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_
javac -nowarn -d classes $(find gen -name R.java)
cat > test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$(dirname $PWD)/src/main/AndroidManifest.xml
android_custom_package=com.milezo.id7ak
END
rm -f host.p12
keytool -genkeypair -keystore host.p12 -storetype PKCS12 -storepass changeit -alias host \
  -keyalg RSA -dname CN=app-host.example -ext san=dns:app-host.example -validity 3650 2>/dev/null
echo '127.0.0.1 app-host.example localhost' > hosts
