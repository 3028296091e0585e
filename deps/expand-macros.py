#!/usr/bin/env python3
"""Expands the <macro> resources of the unpacked libraries in place: Debian's aapt2 predates them.
usage: expand-macros.py RES_DIR"""
import os, re, sys

files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macros = {}
for path in files:
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
        macros[m.group(1)] = m.group(2).strip()
for path in files:
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    while '@macro/' in new:
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
