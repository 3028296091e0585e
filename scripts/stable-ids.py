#!/usr/bin/env python3
"""Prints aapt2's --stable-ids lines for the literal ids of the hand-written R classes, so that the
linked resources keep the values that those classes hold. usage: stable-ids.py PACKAGE FILE..."""
import re, sys

package, ids = sys.argv[1], {}
for path in sys.argv[2:]:
    kind = None
    top = re.search(r'R\$(\w+)\.java$', path)
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
        # a constant, or a field given its value in a static block (R$id of the cast and subtitles packages)
        m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line) or \
            re.match(r'\s*(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m:
            ids[f'{package}:{top.group(1) if top else kind}/{m.group(1)}'] = int(m.group(2), 0)
for name, value in sorted(ids.items()):
    print(f'{name} = 0x{value:08x}')
