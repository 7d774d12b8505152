#!/usr/bin/env python3
"""Finds which first-commit files compile, and rewrites app/excluded.txt to list the others.
Run from the project's root after `mvn -B -q -pl libs initialize`:  python3 app/excluded.py
It compiles src/main/java and stubs/ with kotlinc and javac directly (faster than Maven), drops the
files with errors and repeats until the rest compiles. It first refreshes the class path (tmp/cp.txt)
with Maven unless --no-mvn.
Errors of the last round: tmp/kerr.txt (Kotlin) and tmp/jerr.txt (javac)."""
import os, re, subprocess, sys, shutil
ROOT = os.getcwd(); SRC = ROOT + "/src/main/java"; EXC = ROOT + "/app/excluded.txt"
T = ROOT + "/tmp"; os.makedirs(T, exist_ok=True)
if "--no-mvn" not in sys.argv or not os.path.exists(T + "/cp.txt"):
    subprocess.run(["mvn", "-B", "-q", "-pl", "app", "-am", "dependency:build-classpath", "-Dmdep.outputFile=" + T + "/cp.txt"], check=True)
cp = open(T + "/cp.txt").read().strip()
if not os.path.exists(T + "/kcp.txt"):
    os.makedirs(T + "/kc", exist_ok=True)
    open(T + "/kc/pom.xml", "w").write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>x</groupId><artifactId>kc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
        '<artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.20</version></dependency></dependencies></project>')
    subprocess.run(["mvn", "-B", "-q", "-f", T + "/kc/pom.xml", "dependency:build-classpath", "-Dmdep.outputFile=" + T + "/kcp.txt"], check=True)
kcp = open(T + "/kcp.txt").read().strip()
R = ROOT + "/libs/target/generated-r"
extra = [os.path.join(d, f) for base in (R, ROOT + "/stubs") if os.path.isdir(base) for d, _, fs in os.walk(base) for f in fs if f.endswith((".java", ".kt"))]
allf = sorted(os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs if f.endswith((".java", ".kt")))
first = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", "HEAD", "--", "src/main/java"], capture_output=True, text=True).stdout.split())
exc = set()
for it in range(80):
    S = [f for f in allf if f not in exc]
    kt = [SRC + "/" + f for f in S if f.endswith(".kt")] + [f for f in extra if f.endswith(".kt")]
    jv = [SRC + "/" + f for f in S if f.endswith(".java")] + [f for f in extra if f.endswith(".java")]
    shutil.rmtree(T + "/kout", ignore_errors=True); os.makedirs(T + "/kout")
    bad = set()
    if kt:
        open(T + "/kargs", "w").write("\n".join(['-d', T + '/kout', '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn', '-cp', cp] + kt + jv))
        p = subprocess.run(["nice", "java", "-Xmx3g", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + T + "/kargs"], capture_output=True, text=True)
        out = p.stdout + p.stderr
        open(T + "/kerr.txt", "w").write(out)
        for m in re.finditer(r"^(\S+?\.(?:kt|java)):\d+:\d+: error", out, re.M):
            bad.add(os.path.relpath(os.path.abspath(m.group(1)), SRC))
        if p.returncode != 0 and not bad:
            print(out[-3000:]); sys.exit(1)
    if not bad:
        open(T + "/jargs", "w").write("\n".join(['-d', T + '/jout', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-cp', cp + ":" + T + "/kout"] + jv))
        shutil.rmtree(T + "/jout", ignore_errors=True); os.makedirs(T + "/jout")
        p = subprocess.run(["nice", "javac", "-J-Xmx2g", "@" + T + "/jargs"], capture_output=True, text=True)
        out = p.stdout + p.stderr
        open(T + "/jerr.txt", "w").write(out)
        for m in re.finditer(r"^(\S+?\.java):\d+: error", out, re.M):
            bad.add(os.path.relpath(os.path.abspath(m.group(1)), SRC))
        if p.returncode != 0 and not bad:
            print(out[-3000:]); sys.exit(1)
    outside = {b for b in bad if b.startswith("..") or "src/main/java/" + b not in first}
    if outside:
        print("errors in files that are not first-commit sources (fix them):", *sorted(outside), sep="\n  "); sys.exit(1)
    print(f"round {it}: {len(S)} files, {len(bad)} bad", flush=True)
    if not bad: break
    exc |= bad
open(EXC, "w").write("".join(f + "\n" for f in sorted(exc)))
print("excluded", len(exc), "of", len(allf))
