#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run at generate-sources.

1. Unpacks every AAR that Maven copied to target/aar-files and puts its classes.jar (and libs/*.jar) on the compile and test class paths by
   extracting them into target/classes, with support-library names rewritten to AndroidX as Jetifier does.
2. Copies each library's res/ and rewrites it for Debian's aapt (v1).
3. Runs aapt over src/main/res and every library's res: R.java with final ids for the app package
   and each library package, and the resources apk that Robolectric loads.
4. Writes Robolectric's test_config.properties onto the test class path.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
AAR_FILES = os.path.join(TARGET, 'aar-files')
AAR = os.path.join(TARGET, 'aar')
CLASSES = os.path.join(TARGET, 'classes')
LIBRES = os.path.join(TARGET, 'aar-res')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
APK = os.path.join(TARGET, 'resources.ap_')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src', 'main', 'res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.midevio.phonemannager'


# Jetifier's mapping for the support-library names that the served AARs still use.
JETIFY = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/v4/app/', b'androidx/fragment/app/'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
]
CP_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """Rewrites support-library class names in a class file's constant pool to AndroidX."""
    if b'android/support/' not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            size = CP_SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out += data[pos:]
    return bytes(out)


def extract_classes(lib):
    jars = [os.path.join(lib, 'classes.jar')]
    libs = os.path.join(lib, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if not os.path.isfile(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for name in z.namelist():
                if name.endswith('/') or name.upper() == 'META-INF/MANIFEST.MF':
                    continue
                data = z.read(name)
                if name.endswith('.class'):
                    data = jetify(data)
                path = os.path.join(CLASSES, name)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as h:
                    h.write(data)


def rewrite_res(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for folder in os.listdir(dst):
        path = os.path.join(dst, folder)
        for f in os.listdir(path):
            if not f.endswith('.xml'):
                continue
            p = os.path.join(path, f)
            with open(p, encoding='utf-8') as h:
                text = h.read()
            new = text
            if folder.startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            if folder.startswith('values'):
                new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', new)
                new = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', new)
                new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            if new != text:
                with open(p, 'w', encoding='utf-8') as h:
                    h.write(new)


def unpack_aars():
    for f in sorted(os.listdir(AAR_FILES)) if os.path.isdir(AAR_FILES) else []:
        if not f.endswith('.aar'):
            continue
        dst = os.path.join(AAR, f[:-4])
        if os.path.isdir(dst):
            continue
        with zipfile.ZipFile(os.path.join(AAR_FILES, f)) as z:
            z.extractall(dst)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    unpack_aars()
    res_dirs, packages = [], []
    for name in sorted(os.listdir(AAR)) if os.path.isdir(AAR) else []:
        lib = os.path.join(AAR, name)
        extract_classes(lib)
        res = os.path.join(lib, 'res')
        if os.path.isdir(res) and os.listdir(res):
            dst = os.path.join(LIBRES, name)
            rewrite_res(res, dst)
            res_dirs.append(dst)
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        if os.path.isfile(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) not in packages and m.group(1) != PACKAGE:
                packages.append(m.group(1))
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', APP_RES]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', GEN, '-F', APK, '--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as h:
        h.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (APK, MANIFEST, PACKAGE))


if __name__ == '__main__':
    try:
        main()
    except subprocess.CalledProcessError as e:
        sys.exit(e.returncode)
