#!/usr/bin/env python3
"""Dev tool (not in the repo): finds the largest set of src/main/java files that compiles.
usage: fixpoint.py [--seed excluded.txt] [--out excluded-out.txt] [--keep-going]
Writes the list of excluded files (paths relative to src/main/java) to --out."""
import os, re, subprocess, sys, shutil, argparse, collections
ap = argparse.ArgumentParser()
ap.add_argument('--seed'); ap.add_argument('--out', default='/tmp/excluded.txt')
ap.add_argument('--maxiter', type=int, default=40)
ap.add_argument('--only', help='file with paths to consider (others excluded)')
a = ap.parse_args()
BASE = os.environ.get('FP_BASE') or os.path.abspath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..')); SRC = BASE + '/src/main/java'; W = '/tmp/fp'
R = os.path.expanduser('~/.m2/repository'); K = R + '/org/jetbrains/kotlin'
KCP = ':'.join([K+'/kotlin-compiler-embeddable/2.4.21/kotlin-compiler-embeddable-2.4.21.jar', K+'/kotlin-stdlib/2.4.21/kotlin-stdlib-2.4.21.jar',
    K+'/kotlin-script-runtime/2.4.21/kotlin-script-runtime-2.4.21.jar', K+'/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    K+'/kotlin-daemon-embeddable/2.4.21/kotlin-daemon-embeddable-2.4.21.jar', R+'/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
    R+'/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar', R+'/org/jetbrains/annotations/13.0/annotations-13.0.jar'])
PLUG = [K+'/kotlin-compose-compiler-plugin-embeddable/2.4.21/kotlin-compose-compiler-plugin-embeddable-2.4.21.jar', K+'/kotlin-parcelize-compiler/2.4.21/kotlin-parcelize-compiler-2.4.21.jar']
CP = open('/tmp/cp.txt').read().strip() + ':' + BASE + '/target/classes'
allf = sorted(os.path.relpath(os.path.join(r, f), SRC) for r, _, fs in os.walk(SRC) for f in fs if f.endswith(('.kt', '.java')))
excl = set()
if a.seed:
    import fnmatch
    pats = [l.split('#')[0].strip() for l in open(a.seed)]; pats = [p for p in pats if p]
    excl = {f for f in allf if any(f == p or fnmatch.fnmatch(f, p) for p in pats)}
if a.only:
    only = {l.strip() for l in open(a.only) if l.strip()}
    excl |= {f for f in allf if f not in only}
def lay():
    shutil.rmtree(W + '/src', ignore_errors=True)
    for f in allf:
        if f in excl: continue
        d = os.path.join(W, 'src', f); os.makedirs(os.path.dirname(d), exist_ok=True); os.symlink(os.path.join(SRC, f), d)
rx_k = re.compile(r'^(?:e: file://)?' + re.escape(W) + r'/src/(\S+?\.(?:kt|java)):(\d+):\d+:? (?:error: )?(.*)')
rx_j = re.compile(r'^' + re.escape(W) + r'/src/(\S+?\.java):(\d+): error: (.*)')
log = open('/tmp/fp-errors.log', 'w')
def kotlinc():
    shutil.rmtree(W + '/kout', ignore_errors=True)
    cmd = ['java', '-Xmx8g', '-Xss8m', '-cp', KCP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-jvm-target', '17',
           '-cp', CP, '-d', W + '/kout', '-nowarn'] + ['-Xplugin=' + p for p in PLUG] + [W + '/src', BASE + '/target/generated-sources/aapt', BASE + '/stubs/libs']
    p = subprocess.run(cmd, capture_output=True, text=True)
    errs = collections.defaultdict(list)
    for line in (p.stdout + p.stderr).splitlines():
        m = rx_k.match(line)
        if m: errs[m.group(1)].append(m.group(2) + ': ' + m.group(3))
    if p.returncode != 0 and not errs:
        print((p.stdout + p.stderr)[-3000:]); sys.exit('kotlinc failed without file errors')
    return errs
def javac():
    shutil.rmtree(W + '/jout', ignore_errors=True); os.makedirs(W + '/jout')
    js = [os.path.join(W, 'src', f) for f in allf if f.endswith('.java') and f not in excl]
    rj = [os.path.join(r, f) for d in (BASE + '/target/generated-sources/aapt', BASE + '/stubs/libs') for r, _, fs in os.walk(d) for f in fs if f.endswith('.java')]
    open(W + '/jfiles', 'w').write('\n'.join(js + rj))
    p = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '--release', '17', '-encoding', 'UTF-8', '-cp', W + '/kout:' + CP, '-d', W + '/jout', '@' + W + '/jfiles'], capture_output=True, text=True)
    errs = collections.defaultdict(list)
    for line in (p.stdout + p.stderr).splitlines():
        m = rx_j.match(line)
        if m: errs[m.group(1)].append(m.group(2) + ': ' + m.group(3))
    if p.returncode != 0 and not errs:
        print((p.stdout + p.stderr)[-3000:]); sys.exit('javac failed without file errors')
    return errs
for it in range(a.maxiter):
    lay()
    e = kotlinc()
    phase = 'kotlinc'
    if not e:
        e = javac(); phase = 'javac'
    n_in = len(allf) - len(excl)
    print(f'iter {it}: {n_in} in, {phase}: {len(e)} files with errors', flush=True)
    for f, ms in sorted(e.items()):
        log.write(f'== {phase} {f}\n' + ''.join('   ' + m + '\n' for m in ms[:30]))
    log.flush()
    if not e: break
    excl |= set(e)
open(a.out, 'w').write(''.join(f + '\n' for f in sorted(excl)))
print(f'done: {len(allf) - len(excl)} of {len(allf)} compile; excluded list in {a.out}')
