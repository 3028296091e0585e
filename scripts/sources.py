#!/usr/bin/env python3
"""Lays the tree that the build compiles, as links: src/main/java and stubs/java, less the files
that out-of-build.txt names (one path a line, from the repository's root; # starts a comment).
usage: sources.py BUILD_DIR [PATHS]: PATHS, comma-separated files or folders, are taken in all the same."""
import os, re, shutil, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
dest = os.path.join(sys.argv[1], 'sources')
include = [p.strip().rstrip('/') for p in (sys.argv[2] if len(sys.argv) > 2 else '').split(',') if p.strip()]
out = set()
for line in open(os.path.join(root, 'out-of-build.txt')):
    line = line.split('#', 1)[0].strip()
    if line:
        if not any(line == p or line.startswith(p + '/') for p in include):
            out.add(line)
shutil.rmtree(dest, ignore_errors=True)
count = 0
for base in ('src/main/java', 'stubs/java'):
    top = os.path.join(root, base)
    for dirpath, _, files in os.walk(top):
        for name in files:
            path = os.path.relpath(os.path.join(dirpath, name), root)
            if not name.endswith(('.kt', '.java')) or path in out:
                continue
            link = os.path.join(dest, os.path.relpath(path, base))
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(os.path.join(root, path), link)
            count += 1
# What dagger's processor writes beside each view model's checked-in _HiltModules: the name of
# each @LazyClassKey, which the generated component reads (HiltModules' own classes are not processed).
for dirpath, _, files in os.walk(dest):
    for name in files:
        if not name.endswith('_HiltModules.java'):
            continue
        text = open(os.path.join(dirpath, name)).read()
        package = re.search(r'^package ([\w.]+);', text, re.M).group(1)
        for module, key, method in re.findall(r'class (\w+) \{(?:(?!class ).)*?@LazyClassKey\((\w+)\.class\).*?\s(\w+)\(', text, re.S):
            cls = f'{name[:-5]}_{module}_{method[0].upper() + method[1:]}_LazyMapKey'
            with open(os.path.join(dirpath, cls + '.java'), 'w') as f:
                f.write(f'package {package};\n\npublic final class {cls} {{\n'
                        f'  public static String lazyClassKeyName = "{package}.{key}";\n}}\n')
print(f'{count} source files in the build, {len(out)} named in out-of-build.txt', file=sys.stderr)
