#!/usr/bin/env python3
"""Copies (hard-links) src/main/java into target/src-main, leaving out the files named in
excluded-sources.txt (one path or glob a line, relative to src/main/java; '#' starts a comment).
The compilers read target/src-main: the exclusion list is the one place that says what is out."""
import fnmatch, os, shutil, sys
base, target = sys.argv[1], sys.argv[2]
src, out = os.path.join(base, "src/main/java"), os.path.join(target, "src-main")
pats = []
with open(os.path.join(base, "excluded-sources.txt")) as f:
    for line in f:
        line = line.split("#", 1)[0].strip()
        if line:
            pats.append(line)
exact = {p for p in pats if not any(c in p for c in "*?[")}
globs = [p for p in pats if p not in exact]
shutil.rmtree(out, ignore_errors=True)
kept = 0
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src)
        if rel in exact or any(fnmatch.fnmatch(rel, g) for g in globs):
            continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(os.path.join(root, name), dst)
        kept += 1
print(f"src-filter: {kept} source files in the build, {len(pats)} exclusion lines")
