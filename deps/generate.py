#!/usr/bin/env python3
"""Writes the dependency lists of deps/pom.xml and app/pom.xml from deps/closure.tsv.

closure.tsv: group, artifact, version, packaging (jar or aar); a flat, already resolved closure
(the last lines: the AARs that Robolectric needs on the class path, which Maven leaves off).
deps/pom.xml fetches every entry with no transitive dependencies and unpacks the AARs;
app/pom.xml puts the resulting jars (deps/target/jars) on the class path by system scope.
usage: deps/generate.py   (rewrites the text between the GENERATED markers of both poms)
"""
import os, re

HERE = os.path.dirname(os.path.abspath(__file__))
rows = [l.rstrip('\n').split('\t') for l in open(os.path.join(HERE, 'closure.tsv')) if l.strip()]
rows = [r for r in rows if r[3] in ('jar', 'aar')]
EXTRA = os.path.join(HERE, 'aar-libs.txt')  # jars found in AARs' libs/ folders, one file name a line
extra = [l.strip() for l in open(EXTRA)] if os.path.exists(EXTRA) else []


def fetch(g, a, v, t):
    return (f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
            f'<type>{t}</type>\n      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
            f'</exclusion></exclusions></dependency>\n')


def system(g, a, v, jar):
    return (f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
            f'<scope>system</scope>\n      <systemPath>${{jars}}/{jar}</systemPath></dependency>\n')


def rewrite(path, body):
    s = open(path).read()
    s = re.sub(r'(<!-- GENERATED -->\n).*?(\s*<!-- /GENERATED -->)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), s, flags=re.S)
    open(path, 'w').write(s)


rewrite(os.path.join(HERE, 'pom.xml'), ''.join(fetch(*r) for r in rows))
body = ''.join(system(g, a, v, f'{g}.{a}-{v}.jar') for g, a, v, t in rows)
body += ''.join(system('libs', j[:-4], '0', j) for j in extra)
rewrite(os.path.join(HERE, '..', 'app', 'pom.xml'), body)
