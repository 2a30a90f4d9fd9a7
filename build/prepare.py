#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root, given the build folder.

Unpacks each AAR in target/aar (classes onto target/classes, resources into target/aar-res with
the fixes aapt v1 needs), then runs aapt to make R.java for the app and every library package and
the resource APK, and writes Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else 'target')
CLASSES = os.path.join(TARGET, 'classes')
RES_OUT = os.path.join(TARGET, 'aar-res')
R_OUT = os.path.join(TARGET, 'generated-sources', 'r')
APK = os.path.join(TARGET, 'resources.ap_')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.gardario.im.maxxonline'


def unpack_jar(data):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if not name.startswith('META-INF/') and not name.endswith('/'):
                jar.extract(name, CLASSES)


def fix_xml(text):
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    return re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)


def unpack_aar(path, name):
    packages = []
    with zipfile.ZipFile(path) as aar:
        for entry in aar.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                unpack_jar(aar.open(entry))
        res = [e for e in aar.namelist() if e.startswith('res/') and not e.endswith('/')]
        if res:
            out = os.path.join(RES_OUT, name)
            for entry in res:
                dest = os.path.join(out, entry[len('res/'):])
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                data = aar.read(entry)
                if entry.endswith('.xml'):
                    data = fix_xml(data.decode('utf-8')).encode('utf-8')
                with open(dest, 'wb') as f:
                    f.write(data)
            manifest = aar.read('AndroidManifest.xml').decode('utf-8')
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return packages


def main():
    shutil.rmtree(RES_OUT, ignore_errors=True)
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(R_OUT, exist_ok=True)
    packages, res_dirs = [], []
    for path in sorted(glob.glob(os.path.join(TARGET, 'aar', '*.aar'))):
        name = os.path.basename(path)[:-len('.aar')]
        found = unpack_aar(path, name)
        if found:
            packages += found
            res_dirs += ['-S', os.path.join(RES_OUT, name)]
    subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay',
                    '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res'] + res_dirs +
                   ['-I', FRAMEWORK, '-J', R_OUT, '--extra-packages', ':'.join(sorted(set(packages))),
                    '-F', APK], check=True)
    config = os.path.join(CLASSES, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={APK}\nandroid_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
