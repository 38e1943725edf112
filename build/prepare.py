#!/usr/bin/env python3
"""Build step run by Maven before compiling (generate-sources).

1. Unpacks every AAR that Maven copied to target/aars: its classes into target/classes
   (androidx.test:monitor's into target/test-aar-classes), its res into target/libres with
   the rewrites that Debian's aapt (v1) needs.
2. Runs aapt over the app's res and every library's res: R classes for the app package and
   each library package (target/generated-sources/r) and the resource apk that Robolectric
   reads, named by com/android/tools/test_config.properties on the test class path.
"""
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY = ("monitor-",)


def rewrite_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)

    def drop_format(m):
        tag = m.group(0)
        if 'name="android:' in tag:
            tag = re.sub(r'\s+format="[^"]*"', "", tag)
        return tag

    return re.sub(r"<attr\b[^>]*>", drop_format, text)


def unpack_aars():
    aars = os.path.join(TARGET, "aars")
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-aar-classes")
    libres = os.path.join(TARGET, "libres")
    shutil.rmtree(libres, ignore_errors=True)
    libs = []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        lib = name[:-4]
        dest = test_classes if name.startswith(TEST_ONLY) else classes
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            for entry in z.namelist():
                if entry == "classes.jar":
                    tmp = os.path.join(TARGET, "aar-jar.tmp")
                    with open(tmp, "wb") as f:
                        f.write(z.read(entry))
                    with zipfile.ZipFile(tmp) as jar:
                        for c in jar.namelist():
                            if (c.endswith(".class") and not c.startswith("META-INF/")) or c.endswith(".kotlin_module"):
                                jar.extract(c, dest)
                    os.remove(tmp)
            if name.startswith(TEST_ONLY):
                continue
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res_entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
            if not res_entries:
                continue
            res_dir = os.path.join(libres, lib)
            for e in res_entries:
                z.extract(e, res_dir)
            libs.append((package, os.path.join(res_dir, "res")))
    for _, res in libs:
        for base, _, files in os.walk(res):
            for f in files:
                if not f.endswith(".xml"):
                    continue
                path = os.path.join(base, f)
                text = open(path, encoding="utf-8").read()
                folder = os.path.basename(base)
                if folder.startswith("values"):
                    new = rewrite_values(text)
                else:
                    new = text.replace('"@id/', '"@+id/')
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)
    return libs


def run_aapt(libs):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk,
           "-S", os.path.join(ROOT, "src", "main", "res")]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    packages = []
    for package, res in libs:
        cmd += ["-S", res]
        if package not in packages:
            packages.append(package)
    # com.app.adscore's code reads its own R (MaxNativeOpen: R.id.options_view).
    packages.append("com.app.adscore")
    cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, "test-aar-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=com.xmuisc.freetunes.musicplayer\n")


if __name__ == "__main__":
    libs = unpack_aars()
    run_aapt(libs)
