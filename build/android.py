#!/usr/bin/env python3
"""Android build steps Maven lacks.

  android.py libs <libs/target>   unpack each AAR (listed by dependency:build-classpath in aars.txt):
                                  classes into classes/, res/ normalised for aapt v1 into res/<name>/
  android.py app <app/target> <src/main>
                                  sources/: the Kotlin and Java of src/main/java less the files README
                                  lists as out of the build; R.java for the app and every library
                                  package, the resource APK, and Robolectric's test_config.properties
"""
import os, re, shutil, subprocess, sys, zipfile, xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = "0x01010647"


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r" android:attr/(\w+):", out))


def qualifier_too_new(name):
    m = re.search(r"-v(\d+)$", name)
    return m is not None and int(m.group(1)) >= 30


def normalise(res, known):
    for d in os.listdir(res):
        if qualifier_too_new(d):
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    files = [os.path.join(dp, f) for dp, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    for f in files:
        text = open(f, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for f in files:
        text = open(f, encoding="utf-8").read()
        orig = text
        for _ in range(5):
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            text = re.sub(r"<id ([^>]*?)/>", r'<item type="id" \1/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

            def attr(m):
                tag = m.group(0)
                name = re.search(r'name="android:(\w+)"', tag).group(1)
                return "" if name not in known else '<attr name="android:%s"/>' % name
            text = re.sub(r'<attr\s[^>]*?name="android:\w+"[^>]*?/>', attr, text)
            text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                          lambda m: m.group(0) if m.group(1) in known else "", text)
        else:
            text = text.replace('"@id/', '"@+id/')
        if text != orig:
            open(f, "w", encoding="utf-8").write(text)


def libs(target):
    aars = open(os.path.join(target, "aars.txt")).read().strip()
    stamp = os.path.join(target, "aars.stamp")
    if os.path.exists(stamp) and open(stamp).read() == aars:
        return
    classes, resroot = os.path.join(target, "classes"), os.path.join(target, "res")
    # Cleared, so that an AAR dropped from the list leaves no classes behind.
    shutil.rmtree(classes, ignore_errors=True)
    shutil.rmtree(resroot, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    known = framework_attrs()
    args, packages = [], []
    for aar in aars.split(os.pathsep):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(z.open(entry)) as jar:
                        for c in jar.namelist():
                            if c.endswith("/") or c.endswith("module-info.class") or c.startswith("META-INF/") and c.endswith((".SF", ".RSA", ".DSA")):
                                continue
                            dest = os.path.join(classes, c)
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            with open(dest, "wb") as o:
                                o.write(jar.read(c))
            names = z.namelist()
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                out = os.path.join(resroot, name)
                for n in names:
                    if n.startswith("res/") and not n.endswith("/"):
                        z.extract(n, out)
                normalise(os.path.join(out, "res"), known)
                args.append(os.path.join(out, "res"))
            rtxt = z.read("R.txt") if "R.txt" in names else b""
            if rtxt.strip():
                pkg = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
                if pkg not in packages:
                    packages.append(pkg)
    with open(os.path.join(target, "libres.txt"), "w") as f:
        f.write("\n".join(args) + "\n--\n" + ":".join(packages) + "\n")
    open(stamp, "w").write(aars)


def add_lstar(java):
    """framework-res (API 29) lacks android:lStar, which core's ColorStateListItem styleable reads."""
    m = re.search(r"public static final int\[\] ColorStateListItem=\{\s*([^}]*)\};", java)
    if not m or "ColorStateListItem_android_lStar" in java:
        return java
    ids = [x.strip() for x in m.group(1).split(",") if x.strip()]
    fields = dict(re.findall(r"public static final int (ColorStateListItem_\w+)=(\d+);", java))
    names = sorted(fields, key=lambda k: int(fields[k]))
    pos = sum(1 for i in ids if int(i, 16) < int(LSTAR, 16))
    ids.insert(pos, LSTAR)
    names.insert(pos, "ColorStateListItem_android_lStar")
    java = java.replace(m.group(0), "public static final int[] ColorStateListItem={ %s };" % ", ".join(ids))
    for k in fields:
        java = java.replace("public static final int %s=%s;" % (k, fields[k]), "")
    block = "".join("public static final int %s=%d;\n" % (n, i) for i, n in enumerate(names))
    return java.replace(java[java.index("public static final int[] ColorStateListItem="):].split(";", 1)[0] + ";",
                        "public static final int[] ColorStateListItem={ %s };\n%s" % (", ".join(ids), block), 1)


def aapt(target, main):
    libs_target = os.path.join(main, "..", "..", "libs", "target")
    resdirs, packages = open(os.path.join(libs_target, "libres.txt")).read().split("\n--\n")
    gen = os.path.join(target, "sources")
    assets = os.path.join(target, "assets")
    os.makedirs(assets, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(main, "AndroidManifest.xml"),
           "-S", os.path.join(main, "res")]
    for d in resdirs.split():
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
            "--extra-packages", packages.strip()]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    for dp, _, fs in os.walk(gen):
        for f in fs:
            p = os.path.join(dp, f)
            if os.path.islink(p):
                continue
            java = open(p, encoding="utf-8").read()
            java = re.sub(r"/\*.*?\*/", "", java, flags=re.S)
            java = re.sub(r"\s*=\s*", "=", java)
            open(p, "w", encoding="utf-8").write(add_lstar(java))
    conf = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n"
                "android_custom_package=com.garvatro.fmobile\n" % (
                    os.path.abspath(os.path.join(main, "AndroidManifest.xml")), os.path.abspath(assets),
                    os.path.abspath(os.path.join(target, "resources.ap_"))))


def sources(target, main):
    readme = open(os.path.join(main, "..", "..", "README.md"), encoding="utf-8").read()
    out = set(re.findall(r"^- `src/main/java/([^`]+)`", readme, flags=re.M))
    java = os.path.join(main, "java")
    dest = os.path.join(target, "sources")
    shutil.rmtree(dest, ignore_errors=True)
    for dp, _, fs in os.walk(java):
        for f in fs:
            rel = os.path.relpath(os.path.join(dp, f), java)
            if rel not in out and f.endswith((".kt", ".java")):
                os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
                os.symlink(os.path.abspath(os.path.join(dp, f)), os.path.join(dest, rel))


if __name__ == "__main__":
    if sys.argv[1] == "libs":
        libs(sys.argv[2])
    else:
        sources(sys.argv[2], sys.argv[3])
        aapt(sys.argv[2], sys.argv[3])
