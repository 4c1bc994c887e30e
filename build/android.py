#!/usr/bin/env python3
"""Android step of the Maven build (no Gradle, no Android SDK).

Called by exec-maven-plugin in generate-sources:
  android.py BASEDIR VERIFY_R EXCLUDED...
1. unpacks the AARs Maven resolved (target/android/aar-main.txt, aar-test.txt): their classes into
   target/aar-classes (copied into target/classes after compiling; test ones into target/test-classes), their res into target/android/aar/<name>/res,
   dropping res dirs for API 30+ and the API 31 attr android:lStar (Debian's framework-res is API 29);
2. links src/main/res with the AARs' res by aapt2 into target/android/resources.ap_ (what Robolectric loads),
   taking every id from the hand-written src/main/java/com/app/meetsy/R.java (--stable-ids);
3. writes one R.java per library package into target/generated-sources/android-r;
4. checks every field of the app's R.java against the linked table (VERIFY_R strict fails, warn prints);
5. writes the source lists for kotlinc and javac, leaving out the EXCLUDED paths (globs under src/main/java).
"""
import fnmatch
import os
import re
import subprocess
import sys
import zipfile
from xml.etree import ElementTree

BASE = os.path.abspath(sys.argv[1])
VERIFY = sys.argv[2]
EXCLUDED = [p for arg in sys.argv[3:] for p in arg.split() if p]
T = os.path.join(BASE, 'target')
A = os.path.join(T, 'android')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_R = os.path.join(BASE, 'src/main/java/com/app/meetsy/R.java')
APP_RES = os.path.join(BASE, 'src/main/res')
# framework attrs newer than API 29, dropped before linking and put back into R.txt after it
NEWER_ATTRS = {'lStar': 0x01010647}


def aar_list(name):
    path = os.path.join(A, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar')]


def readable_module(data):
    """Kotlin 1.7 can't parse the .kotlin_module files Kotlin 2 writes (version 1.9.9999 and up)."""
    n = int.from_bytes(data[:4], 'big')
    return [int.from_bytes(data[4 + 4 * i:8 + 4 * i], 'big') for i in range(min(n, 3))] < [1, 9, 9999]


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(A, 'aar', name)
    done = os.path.join(dest, '.done')
    if os.path.exists(done):
        return dest
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    libs = os.path.join(dest, 'libs')
    jars = ['classes.jar'] + (['libs/' + j for j in os.listdir(libs) if j.endswith('.jar')] if os.path.isdir(libs) else [])
    for jar in [os.path.join(dest, j) for j in jars if os.path.exists(os.path.join(dest, j))]:
        with zipfile.ZipFile(jar) as z:
            z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith('META-INF/') or
                                       n.endswith('.kotlin_module') and readable_module(z.read(n))])
    res = os.path.join(dest, 'res')
    if os.path.isdir(res):
        for d in os.listdir(res):
            m = re.search(r'-v(\d+)(-|$)', d)
            if m and int(m.group(1)) >= 30:
                subprocess.run(['rm', '-rf', os.path.join(res, d)], check=True)
        for d in os.listdir(res):
            if d.startswith('values'):
                for f in os.listdir(os.path.join(res, d)):
                    p = os.path.join(res, d, f)
                    text = open(p, encoding='utf-8').read()
                    new = re.sub(r'\s*<attr name="android:(%s)"\s*/>' % '|'.join(NEWER_ATTRS), '', text)
                    if new != text:
                        open(p, 'w', encoding='utf-8').write(new)
    open(done, 'w').close()
    return dest


def drop_duplicates(libs):
    """Like Gradle's resource merger: a value two libraries define stays with the first in Maven's order."""
    seen = {}
    for lib in libs:
        res = os.path.join(lib, 'res')
        for d in sorted(os.listdir(res)) if os.path.isdir(res) else []:
            for f in sorted(os.listdir(os.path.join(res, d))) if d.startswith('values') else []:
                path, changed = os.path.join(res, d, f), False
                tree = ElementTree.parse(path)
                for e in list(tree.getroot()):
                    if e.tag in ('attr', 'declare-styleable', 'public', 'eat-comment') or e.get('type') == 'id':
                        continue
                    key = (d, e.get('type', e.tag.replace('string-array', 'array').replace('integer-array', 'array')), e.get('name'))
                    if seen.setdefault(key, lib) != lib:
                        tree.getroot().remove(e)
                        changed = True
                if changed:
                    tree.write(path, encoding='utf-8', xml_declaration=True)
                    flata = os.path.join(A, 'flat', os.path.basename(lib) + '.flata')
                    if os.path.exists(flata):
                        os.remove(flata)


def parse_r_java(path):
    """{type: {field: value}} and {styleable array: [ids]} of a hand-written R.java."""
    fields, arrays, cls = {}, {}, None
    text = open(path, encoding='utf-8').read()
    for m in re.finditer(r'class (\w+)\s*\{|public static (?:final )?int(\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);', text):
        if m.group(1):
            cls = m.group(1)
        elif m.group(2):
            arrays[m.group(3)] = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(4))]
        else:
            fields.setdefault(cls, {})[m.group(3)] = int(m.group(4).strip(), 0)
    return fields, arrays


def parse_r_txt(path):
    fields, arrays = {}, {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        if parts[0] == 'int[]':
            arrays[parts[2]] = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', parts[3])]
        else:
            fields.setdefault(parts[1], {})[parts[2]] = int(parts[3].strip(), 0)
    return fields, arrays


def dotted_names():
    names = {}
    for d in os.listdir(APP_RES) if os.path.isdir(APP_RES) else []:
        if d.startswith('values'):
            for f in os.listdir(os.path.join(APP_RES, d)):
                for n in re.findall(r'name="([^"]+\.[^"]+)"', open(os.path.join(APP_RES, d, f), encoding='utf-8').read()):
                    names[n.replace('.', '_')] = n
    return names


def stable_ids(fields):
    dotted, lines, type_ids = dotted_names(), [], {}
    for cls, entries in fields.items():
        if cls == 'styleable':
            continue
        for name, value in entries.items():
            type_ids.setdefault(cls, set()).add(value >> 16 & 0xff)
            lines.append('com.app.meetsy:%s/%s = 0x%08x' % (cls, dotted.get(name, name), value))
    owners = {}
    for cls, ids in type_ids.items():
        if len(ids) != 1:
            sys.exit('R.java: class %s spans type ids %s' % (cls, sorted(ids)))
        owner = owners.setdefault(ids.pop(), cls)
        if owner != cls:
            sys.exit('R.java: classes %s and %s share a type id' % (owner, cls))
    path = os.path.join(A, 'stable-ids.txt')
    open(path, 'w').write('\n'.join(lines) + '\n')
    return path


def aapt2(*args):
    r = subprocess.run(['aapt2'] + list(args), capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt2 %s failed' % args[0])


def link(libs):
    flat = os.path.join(A, 'flat')
    os.makedirs(flat, exist_ok=True)
    inputs = []
    for lib in libs:
        res = os.path.join(lib, 'res')
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(flat, os.path.basename(lib) + '.flata')
            if not os.path.exists(out):
                aapt2('compile', '--dir', res, '-o', out)
            inputs.append(out)
    app = os.path.join(flat, 'app.flata')
    aapt2('compile', '--dir', APP_RES, '-o', app)
    fields, _ = parse_r_java(APP_R)
    aapt2('link', '-o', os.path.join(A, 'resources.ap_'), '-I', FRAMEWORK,
          '--manifest', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '--auto-add-overlay',
          '--stable-ids', stable_ids(fields), '--output-text-symbols', os.path.join(A, 'R.txt'), *inputs, '-R', app)


def restore_newer_attrs(libs):
    """Puts the dropped framework attrs back into the styleables of R.txt, as a newer framework would."""
    path = os.path.join(A, 'R.txt')
    wanted = {}
    for lib in libs:
        r = os.path.join(lib, 'R.txt')
        if os.path.exists(r):
            for m in re.finditer(r'int styleable (\w+)_android_(%s) ' % '|'.join(NEWER_ATTRS), open(r).read()):
                wanted.setdefault(m.group(1), set()).add(m.group(2))
    lines, out, i = open(path).readlines(), [], 0
    while i < len(lines):
        m = re.match(r'int\[\] styleable (\w+) \{(.*)\}', lines[i])
        if not m or m.group(1) not in wanted:
            out.append(lines[i])
            i += 1
            continue
        name, ids = m.group(1), [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        entries, i = [], i + 1
        while i < len(lines) and lines[i].startswith('int styleable %s_' % name):
            entries.append((ids[int(lines[i].split()[3])], lines[i].split()[2][len(name) + 1:]))
            i += 1
        entries = sorted(entries + [(NEWER_ATTRS[a], 'android_' + a) for a in wanted[name]])
        out.append('int[] styleable %s { %s }\n' % (name, ', '.join('0x%08x' % e[0] for e in entries)))
        out += ['int styleable %s_%s %d\n' % (name, n, k) for k, (_, n) in enumerate(entries)]
    open(path, 'w').writelines(out)


def library_r(libs):
    fields, arrays = parse_r_txt(os.path.join(A, 'R.txt'))
    out_root = os.path.join(T, 'generated-sources', 'android-r')
    packages, missing = {}, 0
    for lib in libs:
        r, manifest = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(r) or not os.path.getsize(r) or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        classes = packages.setdefault(package, {})
        for line in open(r):
            parts = line.split(None, 3)
            if len(parts) < 4:
                continue
            kind, cls, name = parts[0], parts[1], parts[2]
            if kind == 'int[]':
                if name in arrays:
                    classes.setdefault(cls, {})[name] = 'int[] %s = { %s }' % (
                        name, ', '.join('0x%08x' % v for v in arrays[name]))
                else:
                    missing += 1
            elif name in fields.get(cls, {}):
                value = fields[cls][name]
                classes.setdefault(cls, {})[name] = 'int %s = %s' % (name, value if cls == 'styleable' else '0x%08x' % value)
            else:
                missing += 1
    for package, classes in packages.items():
        if package == 'com.app.meetsy':
            continue
        d = os.path.join(out_root, *package.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join('  public static final class %s {\n%s  }\n' % (cls, ''.join(
            '    public static %s;\n' % decl for decl in sorted(members.values()))) for cls, members in sorted(classes.items()))
        open(os.path.join(d, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))
    if missing:
        sys.stderr.write('library R classes: %d symbols absent from the linked table were left out\n' % missing)


def verify_app_r():
    fields, arrays = parse_r_txt(os.path.join(A, 'R.txt'))
    own_fields, own_arrays = parse_r_java(APP_R)
    wrong = []
    for cls, entries in own_fields.items():
        for name, value in entries.items():
            if fields.get(cls, {}).get(name) != value:
                wrong.append('R.%s.%s = 0x%08x, table has %s' % (cls, name, value, fields.get(cls, {}).get(name)))
    for name, values in own_arrays.items():
        if arrays.get(name) != values:
            wrong.append('R.styleable.%s differs from the table' % name)
    if wrong:
        sys.stderr.write('R.java check: %d field(s) differ from the linked table:\n  %s\n' % (len(wrong), '\n  '.join(wrong[:40])))
        if VERIFY == 'strict':
            sys.exit('R.java check failed')


def source_lists():
    kotlin, java = [], []
    roots = [os.path.join(BASE, 'src/main/java'), os.path.join(BASE, 'stubs/android'),
             os.path.join(T, 'generated-sources', 'android-r')]
    for root in roots:
        for d, _, files in os.walk(root):
            for f in files:
                path = os.path.join(d, f)
                rel = os.path.relpath(path, roots[0])
                if not f.endswith(('.kt', '.java')) or any(fnmatch.fnmatch(rel, p) for p in EXCLUDED):
                    continue
                kotlin.append(path)
                if f.endswith('.java'):
                    java.append(path)
    open(os.path.join(A, 'sources-kotlin.txt'), 'w').write('\n'.join('"%s"' % p for p in sorted(kotlin)) + '\n')
    open(os.path.join(A, 'sources-java.txt'), 'w').write('\n'.join('"%s"' % p for p in sorted(java)) + '\n')


def main():
    os.makedirs(A, exist_ok=True)
    libs = [unpack(a, os.path.join(T, 'aar-classes')) for a in aar_list('aar-main.txt')]
    for a in aar_list('aar-test.txt'):
        unpack(a, os.path.join(T, 'test-classes'))
    drop_duplicates(libs)
    link(libs)
    restore_newer_attrs(libs)
    library_r(libs)
    verify_app_r()
    source_lists()


if __name__ == '__main__':
    main()
