#!/usr/bin/env python3
"""Dev tool: compile check (needs /tmp/cp.txt: mvn -o validate dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt -Dmdep.includeScope=test). Compiles the files now in the build (src/main/java minus
excluded-sources.txt) PLUS the files/dirs given (paths relative to src/main/java or
absolute), in one kotlinc pass (then javac when Kotlin passes), and prints the errors.
usage: python3 android/tools/check.py [--all] path [path...]
  --all: compile the WHOLE tree (excluded files too) and print only the Kotlin errors in the given paths
  (use it to drive a tangled group of files, e.g. screens + AppNavigator + base classes, to zero errors together)
Runs are serialized with a lock (one at a time machine-wide); expect 1-3 minutes."""
import os, re, subprocess, sys, shutil, collections, fnmatch, fcntl, tempfile
BASE = os.path.abspath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..')); SRC = BASE + '/src/main/java'
R = os.path.expanduser('~/.m2/repository'); K = R + '/org/jetbrains/kotlin'
KCP = ':'.join([K+'/kotlin-compiler-embeddable/2.4.21/kotlin-compiler-embeddable-2.4.21.jar', K+'/kotlin-stdlib/2.4.21/kotlin-stdlib-2.4.21.jar',
    K+'/kotlin-script-runtime/2.4.21/kotlin-script-runtime-2.4.21.jar', K+'/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    K+'/kotlin-daemon-embeddable/2.4.21/kotlin-daemon-embeddable-2.4.21.jar', R+'/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
    R+'/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar', R+'/org/jetbrains/annotations/13.0/annotations-13.0.jar'])
PLUG = [K+'/kotlin-compose-compiler-plugin-embeddable/2.4.21/kotlin-compose-compiler-plugin-embeddable-2.4.21.jar', K+'/kotlin-parcelize-compiler/2.4.21/kotlin-parcelize-compiler-2.4.21.jar']
CP = open('/tmp/cp.txt').read().strip() + ':' + BASE + '/target/classes'
args = [a for a in sys.argv[1:] if not a.startswith('--')]
alljavac = '--javac' in sys.argv
whole = '--all' in sys.argv
allf = sorted(os.path.relpath(os.path.join(r, f), SRC) for r, _, fs in os.walk(SRC) for f in fs if f.endswith(('.kt', '.java')))
pats = [l.split('#')[0].strip() for l in open(BASE + '/excluded-sources.txt')]; pats = [p for p in pats if p]
exact = {p for p in pats if not any(c in p for c in '*?[')}; globs = [p for p in pats if p not in exact]
want = set()
for a in args:
    a = os.path.relpath(os.path.abspath(a if a.startswith('/') else os.path.join(SRC, a)), SRC)
    want |= {f for f in allf if f == a or f.startswith(a.rstrip('/') + '/')}
known = set(l.strip() for l in open('/tmp/known-files.txt')) if os.path.exists('/tmp/known-files.txt') else set(allf)
# files added since the last snapshot are compiled only when named (a new broken file must not break every check)
incl = {f for f in allf if f in known and not (f in exact or any(fnmatch.fnmatch(f, g) for g in globs))} | want
if whole: incl = set(allf)
import time
print('waiting for a slot...', flush=True)
while True:
    got = None
    for i in range(2):
        lock = open(f'/tmp/check{i}.lock', 'w')
        try:
            fcntl.flock(lock, fcntl.LOCK_EX | fcntl.LOCK_NB); got = lock; break
        except OSError:
            lock.close()
    if got: break
    time.sleep(3)
W = tempfile.mkdtemp(prefix='chk', dir='/tmp')
try:
    for f in incl:
        d = os.path.join(W, 'src', f); os.makedirs(os.path.dirname(d), exist_ok=True); os.symlink(os.path.join(SRC, f), d)
    cmd = ['java', '-Xmx7g', '-Xss8m', '-cp', KCP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-jvm-target', '17',
           '-cp', CP, '-d', W + '/kout', '-nowarn'] + ['-Xplugin=' + p for p in PLUG] + [W + '/src', BASE + '/target/generated-sources/aapt', BASE + '/stubs/libs']
    p = subprocess.run(cmd, capture_output=True, text=True)
    out = (p.stdout + p.stderr).replace(W + '/src/', '').replace('file://', '')
    errs = [l for l in out.splitlines() if ': error: ' in l or l.startswith('e: ')]
    if whole and args:
        mine = [e for e in errs if any(e.split(':')[0] == w or e.split(':')[0].startswith(a2.rstrip('/') + '/') for w in want for a2 in [w])]
        mine = [e for e in errs if e.split(':')[0] in want]
        print('\n'.join(mine)); print(f'--all: {len(errs)} errors in the whole tree, {len(mine)} in the given paths', file=sys.stderr); sys.exit(0)
    print('\n'.join(errs) if errs else ('kotlinc: OK' if p.returncode == 0 else out[-4000:]))
    if p.returncode == 0:
        js = [os.path.join(W, 'src', f) for f in incl if f.endswith('.java')]
        rj = [os.path.join(r, f) for d in (BASE + '/target/generated-sources/aapt', BASE + '/stubs/libs') for r, _, fs in os.walk(d) for f in fs if f.endswith('.java')]
        open(W + '/jfiles', 'w').write('\n'.join(js + rj))
        os.makedirs(W + '/jout')
        p = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '--release', '17', '-encoding', 'UTF-8', '-cp', W + '/kout:' + CP, '-d', W + '/jout', '@' + W + '/jfiles'], capture_output=True, text=True)
        out = (p.stdout + p.stderr).replace(W + '/src/', '')
        print(out[-20000:] if p.returncode else 'javac: OK')
finally:
    shutil.rmtree(W, ignore_errors=True)
