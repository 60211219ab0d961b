#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Links src/main/java, less the files listed in build/excluded.txt, into target/app-src.
2. Unpacks each AAR that Maven copied to target/aar: classes.jar (and libs/*.jar) into
   target/classes, res/ into target/lib-res (rewritten where Debian's aapt 1 can't read it).
3. Runs aapt over the manifest, src/main/res and the libraries' res: R.java for the app, the
   app's own library namespaces and every AAR's package into target/generated-sources/r, and
   the resource package that Robolectric loads (target/resources.ap_, named in
   target/test-classes/com/android/tools/test_config.properties).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
AARS = os.environ.get('PREPARE_AARS', os.path.join(T, 'aar'))
# `PREPARE_OUT=/tmp/x python3 build/prepare.py res` checks the resources alone, into another folder
T = os.environ.get('PREPARE_OUT', T)
SRC = os.path.join(ROOT, 'src/main/java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# platform attributes newer than that framework-res, which styleables of the libraries name
NEWER_ATTRS = {'lStar': 0x0101055d}
# R classes that the app's files import besides the app's own (its former library modules)
APP_PACKAGES = ['com.jalmevel.android.core', 'com.jalmevel.android.modules.database',
                # the R class of the Instabug stand-in, which two of the app's bindings read
                'com.instabug.all',
                # the R classes of the Instabug bug and feature-request screens, whose adapters read them
                'com.instabug.bug', 'com.instabug.featuresrequest',
                # the 3DS payment SDK's R class, which its progress screen and string helpers read
                'com.solretix.cardinalmobilesdk']
# AARs (by manifest package) whose classes alone go in, after the others' and without overwriting
# them: the Support Library (with its android.arch parts) and ActionBarSherlock under the
# HoloEverywhere stand-in; their res/ clashes with AndroidX's in aapt, and nothing that runs reads
# their R classes
CLASSES_ONLY = ('android.support.', 'android.arch.', 'com.actionbarsherlock')


def manifest_package(z):
    return re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf8')).group(1)


def link_sources():
    excluded = set()
    with open(os.path.join(ROOT, 'build/excluded.txt')) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                excluded.add(line)
    out = os.path.join(T, 'app-src')
    shutil.rmtree(out, ignore_errors=True)
    n = 0
    for d, _, files in os.walk(SRC):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            full = os.path.join(d, name)
            rel = os.path.relpath(full, SRC)
            if rel in excluded:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.link(full, dest)
            n += 1
    print(f'prepare: {n} source files in the build, {len(excluded)} listed out')
    trim_hilt_components(out)


HILT_COMPONENTS = 'com/jalmevel/android/ApplicationController_HiltComponents.java'
# in the build, but their injections have no binding in the Hilt graph: they inject the older graph's
# di.ViewModelFactory, whose view-model map only the dagger.android generation filled (and not for these)
UNBOUND = {'com.jalmevel.android.ui.postcard.location_screen_new.AddMapLocationBottomSheetDialog'}


def trim_hilt_components(out):
    """While some of the app's classes are out of the build, the copy of the Hilt component that
    Dagger compiles leaves out the entry points and modules whose files are out, so that the
    screens in the build get their graph, and those of UNBOUND."""
    path = os.path.join(out, HILT_COMPONENTS)
    if not os.path.exists(path):
        return
    text = open(path).read()
    gone = set(UNBOUND)
    for m in re.finditer(r'\b(com\.jalmevel\.android\.[\w.]+)', text):
        parts = m.group(1).split('.')
        top = next((k + 1 for k, p in enumerate(parts) if k >= 3 and p[:1].isupper()), 0)
        if not top:
            continue
        files = ['/'.join(parts[:k]) + ext for k in range(top, 3, -1) for ext in ('.kt', '.java')]
        if not any(os.path.exists(os.path.join(out, f)) for f in files):
            gone.add('.'.join(parts[:top]))
    # classes of the component's own package, named without an import
    by_simple_name = set()
    imported = set(re.findall(r'^import [\w.]+\.(\w+);', text, re.M))
    declared = set(re.findall(r'(?:class|interface) (\w+)', text))
    listed = re.findall(r'(?:^\s+|implements )([A-Z]\w*)(?:\.\w+)*,?$', text, re.M)
    for simple in set(listed) - imported - declared:
        if not any(os.path.exists(os.path.join(out, 'com/jalmevel/android', simple + ext)) for ext in ('.kt', '.java')):
            gone.add('com.jalmevel.android.' + simple)
            by_simple_name.add('com.jalmevel.android.' + simple)
    if not gone:
        return
    for name in gone:
        if 'import ' + name + ';\n' in text:
            by_simple_name.add(name)
            text = text.replace('import ' + name + ';\n', '')
        names = [re.escape(name)] + ([name.split('.')[-1]] if name in by_simple_name else [])
        ref = r'(?<![\w.])(?:' + '|'.join(names) + r')(?:\.\w+)*'
        text = re.sub(r'\n\s*' + ref + r',(?=\n)', '', text)
        text = re.sub(r',\s*' + ref + r'(?=\s*[{}\n])', '', text)
        text = re.sub(ref + r',\s*', '', text)
    os.unlink(path)
    open(path, 'w').write(text)
    print(f'prepare: the Hilt component leaves out {len(gone)} classes that are out of the build or unbound')


def sanitize(text, macros):
    """Rewrites aapt2-only syntax into what aapt 1 reads."""
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(3):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    # aapt 2 takes an id that another file declares; aapt 1 needs @+id
    text = re.sub(r'"@id/', '"@+id/', text)
    # a platform attribute re-declared with a format in a styleable
    text = re.sub(r'<attr format="[^"]+" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    # left out here, put back into the R classes by add_newer_attrs()
    text = re.sub(r'\s*<attr name="android:(%s)"\s*/>' % '|'.join(NEWER_ATTRS), '', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<public name="[^"]+" type="[^"]+"\s*/>', '', text)

    def dedupe_styleable(m):
        seen = set()
        out = []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, text, flags=re.S)


def unpack_aars():
    res_dirs, packages = [], {}
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(AARS, '*.aar')),
                      key=lambda a: (manifest_package(zipfile.ZipFile(a)).startswith(CLASSES_ONLY), a)):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'lib-res', name)
        stamp = os.path.join(T, 'lib-res', name + '.done')
        with zipfile.ZipFile(aar) as z:
            package = manifest_package(z)
            only = package.startswith(CLASSES_ONLY)
            has_res = not only and any(n.startswith('res/') and not n.endswith('/') for n in z.namelist())
            if not os.path.exists(stamp):
                for n in z.namelist() if sys.argv[1:] != ['res'] else []:
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        with z.open(n) as jar, zipfile.ZipFile(jar) as jz:
                            for c in jz.namelist():
                                if ((c.endswith('.class') and not c.startswith('META-INF/')) or c.endswith('.kotlin_module')) \
                                        and not (only and os.path.exists(os.path.join(classes, c))):
                                    jz.extract(c, classes)
                shutil.rmtree(out, ignore_errors=True)
                macros = {}
                for n in z.namelist():
                    if n.startswith('res/values') and n.endswith('.xml'):
                        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf8')))
                for n in z.namelist():
                    if not has_res or not n.startswith('res/') or n.endswith('/'):
                        continue
                    level = re.search(r'-v(\d+)/', n)
                    if level and int(level.group(1)) > 29:
                        continue  # needs a newer platform than the framework-res that aapt reads
                    dest = os.path.join(out, n)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = z.read(n)
                    if n.endswith('.xml'):
                        data = sanitize(data.decode('utf8'), macros).encode('utf8')
                    with open(dest, 'wb') as f:
                        f.write(data)
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                open(stamp, 'w').close()
        if has_res:
            res_dirs.append(os.path.join(out, 'res'))
        with zipfile.ZipFile(aar) as z:
            if 'R.txt' in z.namelist() and not only:
                symbols = packages.setdefault(package, set())
                for line in z.read('R.txt').decode('utf8').splitlines():
                    parts = line.split()
                    if len(parts) >= 3:
                        symbols.add((parts[1], parts[2]))
    return res_dirs, packages


def add_newer_attrs(gen):
    """Puts the NEWER_ATTRS back into the styleables of the generated R classes, in id order."""
    for r_java in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(r_java).read()
        for attr, attr_id in NEWER_ATTRS.items():
            for name in ('ColorStateListItem',):
                m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % name, text)
                if not m or f'{name}_android_{attr}' in text:
                    continue
                ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
                index = dict(re.findall(r'public static final int %s_(\w+)\s*=\s*(\d+);' % name, text))
                by_old = {int(v): k for k, v in index.items()}
                names = [by_old[i] for i in range(len(ids))] + [f'android_{attr}']
                pairs = sorted(zip(ids + [attr_id], names))
                text = text.replace(m.group(0), 'public static final int[] %s = {%s};' % (
                    name, ', '.join('0x%08x' % i for i, _ in pairs)))
                for k in index:
                    text = re.sub(r'(public static final int %s_%s\s*=\s*)\d+;' % (name, k),
                                  lambda mm, k=k: mm.group(1) + str([n for _, n in pairs].index(k)) + ';', text)
                text = text.replace('public static final int[] %s = ' % name, 'public static final int %s_android_%s = %d;\n        public static final int[] %s = ' % (
                    name, attr, [n for _, n in pairs].index(f'android_{attr}'), name), 1)
        open(r_java, 'w').write(text)


def write_library_r(gen, packages):
    """Each library's R class holds the symbols of its own R.txt, with the app's values (as AGP does)."""
    table = {}
    for line in open(os.path.join(T, 'R.txt')):
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)', line.strip())
        if m:
            table.setdefault(m.group(2), {})[m.group(3)] = (m.group(1), m.group(4))
    for package, symbols in packages.items():
        if package in ['com.jalmevel.android'] + APP_PACKAGES:
            continue
        out = ['package %s;' % package, '', 'public final class R {']
        for kind in sorted({k for k, _ in symbols}):
            out.append('    public static final class %s {' % kind)
            names = sorted(n for k, n in symbols if k == kind)
            if kind == 'styleable':
                names = sorted({n for n in table.get(kind, {}) for s in names if n == s or n.startswith(s + '_') and s in table[kind]})
            for name in names:
                if name not in table.get(kind, {}):
                    continue
                t, value = table[kind][name]
                if t == 'int[]':
                    out.append('        public static final int[] %s = %s;' % (name, value.strip()))
                else:
                    out.append('        public static final int %s = %s;' % (name, value))
            out.append('    }')
        out.append('}')
        path = os.path.join(gen, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write('\n'.join(out) + '\n')


def stage_app_res():
    """aapt 1 has no navigation type: the graphs go in as xml resources, and R.navigation repeats
    their ids (NavInflater reads any XML resource)."""
    src = os.path.join(ROOT, 'src/main/res')
    out = os.path.join(T, 'app-res')
    shutil.rmtree(out, ignore_errors=True)
    graphs = set()
    for d, _, files in os.walk(src):
        for name in files:
            full = os.path.join(d, name)
            rel = os.path.relpath(full, src)
            folder = rel.split(os.sep)[0]
            if folder.startswith('navigation'):
                rel = os.path.join('xml' + folder[len('navigation'):], *rel.split(os.sep)[1:])
                graphs.add(os.path.splitext(name)[0])
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            data = open(full, 'rb').read()
            if name.endswith('.xml') and b'@navigation/' in data:
                open(dest, 'wb').write(data.replace(b'@navigation/', b'@xml/'))
            else:
                os.link(full, dest)
    return out, graphs


def add_navigation_class(gen, graphs):
    r_java = os.path.join(gen, 'com', 'jalmevel', 'android', 'R.java')
    for r_java in [r_java] + [os.path.join(gen, *p.split('.'), 'R.java') for p in APP_PACKAGES]:
        text = open(r_java).read()
        fields = re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', text.split('public static final class xml {')[1].split('}')[0]) if 'class xml {' in text else []
        nav = ''.join('        public static final int %s=%s;\n' % (n, v) for n, v in fields if n in graphs)
        text = text.replace('public final class R {', 'public final class R {\n    public static final class navigation {\n%s    }' % nav, 1)
        open(r_java, 'w').write(text)


def run_aapt(res_dirs, packages):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_'), '--output-text-symbols', T,
           '--extra-packages', ':'.join(APP_PACKAGES)]
    app_res, graphs = stage_app_res()
    for d in [app_res] + res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in (r.stdout + r.stderr).splitlines() if 'nothing matches overlay' not in l and l.strip()]
    if r.returncode != 0:
        print('\n'.join(errors))
        sys.exit('prepare: aapt failed')
    add_navigation_class(gen, graphs)
    write_library_r(gen, packages)
    add_newer_attrs(gen)
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={T}/resources.ap_\n')
        f.write(f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n')
        f.write(f'android_merged_assets={assets}\n')
        f.write('android_custom_package=com.jalmevel.android\n')


if __name__ == '__main__':
    for root in ('stubs/src', 'stubs/server', 'src/test/java'):  # source roots the compilers are given
        os.makedirs(os.path.join(ROOT, root), exist_ok=True)
    if sys.argv[1:] != ['res']:
        link_sources()
    run_aapt(*unpack_aars())
