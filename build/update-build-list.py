#!/usr/bin/env python3
"""Developer's tool: keeps build/not-in-build.txt true. Run from the project root after bringing files in:
   MAVEN_OPTS="-Xmx4g -XX:+UseParallelGC" python3 build/update-build-list.py [extra mvn args]
It compiles (main and tests); every file with an error goes onto the list; it repeats until the build succeeds.
The log of the last compile is target/fixpoint-last.log."""
import re, subprocess, sys, os
ROOT=os.getcwd()
LIST=os.path.join(ROOT,'build/not-in-build.txt')
DIRS=['src/main/java','stubs/java']
extra=sys.argv[1:]
def load():
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')] if os.path.exists(LIST) else []
def save(s):
    s=sorted(set(s))
    open(LIST,'w').write("".join(x+"\n" for x in s))
def src(rel):
    for d in DIRS:
        if os.path.exists(os.path.join(ROOT,d,rel)): return d+'/'+rel
    return None
it=0
while True:
    it+=1
    r=subprocess.run(['mvn','-B','-o','test-compile']+extra,cwd=ROOT,capture_output=True,text=True)
    log=r.stdout+r.stderr
    open(os.path.join(ROOT,'target/fixpoint-last.log'),'w').write(log)
    if 'BUILD SUCCESS' in log:
        print('iteration',it,'BUILD SUCCESS; not in build:',len(load())); break
    bad=set()
    for m in re.finditer(r'^\[ERROR\] (?:file://)?'+re.escape(ROOT)+r'/target/((?:test-)?src-build)/(\S+?\.(?:kt|java))(?::|\s|$)',log,re.M):
        s=src(m.group(2)) if m.group(1)=='src-build' else 'src/test/kotlin/'+m.group(2)
        if s: bad.add(s)
    if not bad:
        print('iteration',it,'failed with no file errors; see target/fixpoint-last.log'); sys.exit(1)
    cur=load(); save(cur+list(bad))
    print('iteration',it,'excluded',len(bad),'now',len(load()),flush=True)
