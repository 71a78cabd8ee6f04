#!/usr/bin/env python3
"""Brings excluded-sources.txt (and excluded-tests.txt) up to date: compiles, adds every file of src/main/java that fails to the generated part
of the list, and repeats until the build compiles.  Entries above the generated part (kept out for good, each with
its reason) stay as they are.  Tests that fail to compile (their code is not built yet) go to excluded-tests.txt.  Usage: tools/exclusions.py [--reset]   (--reset starts the generated part empty)"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'excluded-sources.txt')
SRC = os.path.join(ROOT, 'src/main/java')
MARK = '# --- not compiled yet (written by tools/exclusions.py; an area takes its entries out as its files compile) ---'

def read():
    text = open(LIST).read()
    head, _, gen = text.partition(MARK)
    paths = set()
    for line in gen.splitlines():
        p = line.split('#')[0].strip()
        if not p:
            continue
        full = os.path.join(SRC, p)
        if p.endswith('/'):
            for d, _, fs in os.walk(full):
                paths.update(os.path.relpath(os.path.join(d, f), SRC) for f in fs)
        elif os.path.exists(full):
            paths.add(p)
    return head.rstrip('\n') + '\n', paths

def compress(paths):
    out = []
    def walk(rel):
        full = os.path.join(SRC, rel)
        files, dirs = [], []
        for n in sorted(os.listdir(full)):
            r = os.path.join(rel, n) if rel else n
            (dirs if os.path.isdir(os.path.join(SRC, r)) else files).append(r)
        allf = [os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(full) for f in fs]
        if rel and allf and all(f in paths for f in allf):
            out.append(rel + '/')
            return
        out.extend(f for f in files if f in paths)
        for d in dirs:
            walk(d)
    walk('')
    return out

def write(head, paths):
    with open(LIST, 'w') as f:
        f.write(head + '\n' + MARK + '\n' + ''.join(p + '\n' for p in compress(paths)))

TESTS = os.path.join(ROOT, 'excluded-tests.txt')
TEST_HEAD = '# Tests of src/test/java left out while the code they test is not built (written by tools/exclusions.py)\n'

def main():
    head, paths = read()
    tests = set()  # recomputed on every run
    if '--reset' in sys.argv:
        paths, tests = set(), set()
    write(head, paths)
    open(TESTS, 'w').write(TEST_HEAD)
    env = dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx8g'))
    for round_ in range(1, 60):
        r = subprocess.run(['mvn', '-B', '-o', '-Dkotlin.compiler.daemon=false', 'test-compile'], cwd=ROOT, env=env,
                           capture_output=True, text=True)
        errors = '\n'.join(l for l in r.stdout.splitlines() if l.startswith('[ERROR]'))  # not javac's notes
        bad = set(m.group(1) for m in re.finditer(r'target/src-main/([^\s:\[\]]+\.(?:kt|java))', errors))
        bad = {b for b in bad if os.path.exists(os.path.join(SRC, b))}
        badt = set(m.group(1) for m in re.finditer(r'target/src-test/([^\s:\[\]]+\.(?:kt|java))', errors))
        if not bad and badt:
            tests |= badt
            open(TESTS, 'w').write(TEST_HEAD + ''.join(t + '\n' for t in sorted(tests)))
            print(f'round {round_}: {len(badt)} failing tests left out', flush=True)
            continue
        print(f'round {round_}: rc={r.returncode}, {len(bad)} failing files, {len(paths)} excluded', flush=True)
        if r.returncode == 0:
            return 0
        if not bad:
            open(os.path.join(ROOT, 'target/exclusions-last.log'), 'w').write(r.stdout)
            print('build fails outside src/main/java: see target/exclusions-last.log', flush=True)
            return 1
        paths |= bad
        write(head, paths)
    return 1

if __name__ == "__main__":
    sys.exit(main())
