#!/usr/bin/env python3
"""Flattens Android (AAR) dependencies for Maven.

Gradle-published POMs often omit <type>aar</type> on dependencies that are AARs and use
strict ranges like [1.7.0], which Maven cannot resolve. This tool resolves the graph the
way Gradle does (highest requested version wins, compile+runtime scopes), reads each
module's real <packaging>, and rewrites the block between the markers
  <!-- BEGIN generated android deps -->  ...  <!-- END generated android deps -->
in pom.xml with one <dependency> per module, each with a *:* exclusion.

Usage: tools/resolve-android-deps.py android-deps.txt pom.xml
android-deps.txt: one 'group:artifact:version[:test]' per line, '#' comments.
POMs are fetched with Maven itself (dependency:get) into ~/.m2.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
# Modules handled by Maven normally (classic Maven POMs with parents/properties): not recursed into.
STOP_GROUPS = {"org.jetbrains.kotlin", "org.jetbrains", "com.google.guava", "org.jspecify", "com.google.errorprone",
               "com.google.code.findbugs", "org.checkerframework", "com.google.j2objc"}

def pom_path(g, a, v):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")

def fetch(coords, check=True):
    ok = True
    for g, a, v in coords:
        if not os.path.exists(pom_path(g, a, v)):
            r = subprocess.run(["mvn", "-B", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom",
                                "-Dtransitive=false", "-Dstyle.color=never"], stdout=subprocess.DEVNULL)
            if r.returncode != 0:
                if check:
                    sys.exit(f"cannot fetch {g}:{a}:{v}")
                ok = False
    return ok

def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            rank = 0 if re.match(r"(alpha|beta|rc|dev|m)\d*", p, re.I) else 1
            key.append((rank, 0, p))
    return key + [(1, 0, "")]   # so that 1.7.0 > 1.7.0-beta01

def clean_version(v):
    v = v.strip()
    m = re.fullmatch(r"\[([^,\]]+)(,\s*\1)?\]", v)
    if m:
        return m.group(1)
    m = re.fullmatch(r"[\[\(]([^,]*),.*", v)
    if m and m.group(1):
        return m.group(1)
    return v

def txt(e, tag, default=None):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else default

def read_pom(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    packaging = txt(root, "packaging", "jar")
    deps = []
    ds = root.find(NS + "dependencies")
    for d in (ds if ds is not None else []):
        scope = txt(d, "scope", "compile")
        if scope not in ("compile", "runtime") or txt(d, "optional", "false") == "true":
            continue
        dv = txt(d, "version")
        if dv is None or "$" in dv:
            continue
        deps.append((txt(d, "groupId"), txt(d, "artifactId"), clean_version(dv)))
    cons = []   # Gradle writes its dependency constraints (version alignment) as <dependencyManagement>
    dm = root.find(NS + "dependencyManagement")
    dmd = dm.find(NS + "dependencies") if dm is not None else None
    for d in (dmd if dmd is not None else []):
        dv = txt(d, "version")
        if txt(d, "scope") == "import" or dv is None or "$" in dv:
            continue
        cons.append((txt(d, "groupId"), txt(d, "artifactId"), clean_version(dv)))
    return packaging, deps, root.find(NS + "parent") is not None, cons

def main(listfile, pomfile):
    roots, ignored = [], set()
    for line in open(listfile):
        line = line.split("#")[0].strip()
        if line.startswith("!"):      # '!group:artifact' = leave this module out of the graph
            ignored.add(tuple(line[1:].split(":")[:2]))
        elif line:
            p = line.split(":")
            roots.append(((p[0], p[1]), p[2], len(p) > 3 and p[3] == "test"))
    # Gradle-like: the selected version is the highest one requested by any reachable module.
    # (Versions only go up, so this terminates; a version asked for only by an evicted module may stick.)
    sel, constraints = {}, {}
    for ga, v, _ in roots:
        sel[ga] = max([v] + ([sel[ga]] if ga in sel else []), key=vkey)
    while True:
        info, queue, seen, changed = {}, [ga for ga, _, _ in roots], set(), False
        while queue:
            ga = queue.pop(0)
            if ga in seen:
                continue
            seen.add(ga)
            g, a = ga
            fetch([(g, a, sel[ga])])
            packaging, deps, has_parent, cons = read_pom(g, a, sel[ga])
            recurse = g not in STOP_GROUPS and not has_parent
            deps = [d for d in deps if (d[0], d[1]) not in ignored]
            info[ga] = (packaging, deps if recurse else [], recurse)
            for cg, ca, cv in (cons if recurse else []):
                constraints.setdefault((cg, ca), set()).add(cv)
            for dg, da, dv in info[ga][1]:
                dga = (dg, da)
                best = max([dv] + ([sel[dga]] if dga in sel else []), key=vkey)
                if sel.get(dga) != best:
                    changed = changed or dga in seen
                    sel[dga] = best
                queue.append(dga)
        # constraints only raise the version of modules that are in the graph
        for cga, cvs in constraints.items():
            if cga in info:
                avail = [v for v in cvs if fetch([(cga[0], cga[1], v)], check=False)]
                if len(avail) < len(cvs):
                    print(f"warning: constraint {cga[0]}:{cga[1]}:{sorted(set(cvs) - set(avail))} not in the repository, ignored", file=sys.stderr)
                best = max(avail + [sel[cga]], key=vkey)
                if best != sel[cga]:
                    sel[cga], changed = best, True
        if not changed:
            break
    # scope: compile if reachable from a non-test root
    compile_set, stack = set(), [ga for ga, _, t in roots if not t]
    while stack:
        ga = stack.pop()
        if ga in compile_set:
            continue
        compile_set.add(ga)
        stack.extend((g, a) for g, a, _ in info[ga][1])
    text = open(pomfile).read()
    outside = re.sub(r"<!-- BEGIN generated android deps.*?<!-- END generated android deps -->", "", text, flags=re.S)
    outside = re.sub(r"<dependencyManagement>.*?</dependencyManagement>", "", outside, flags=re.S)
    declared = set(re.findall(r"<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>", outside))
    out = []
    for ga in sorted(info):
        if ga in declared:   # declared by hand in pom.xml: that declaration rules
            continue
        packaging, _, recurse = info[ga]
        typ = "aar" if packaging.startswith("aar") else ("pom" if packaging == "pom" else "jar")
        scope = "" if ga in compile_set else "<scope>test</scope>"
        excl = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>" if recurse else ""
        typ_xml = "" if typ == "jar" else f"<type>{typ}</type>"
        out.append(f"    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId>"
                   f"<version>{sel[ga]}</version>{typ_xml}{scope}{excl}</dependency>")
    block = "\n".join(out)
    new, n = re.subn(r"(<!-- BEGIN generated android deps[^>]*-->\n).*?(\s*<!-- END generated android deps -->)",
                     lambda m: m.group(1) + block + "\n" + m.group(2).lstrip("\n"), text, flags=re.S)
    if n != 1:
        sys.exit("markers not found in " + pomfile)
    open(pomfile, "w").write(new)
    print(f"{len(out)} modules written to {pomfile}", file=sys.stderr)

if __name__ == "__main__":
    main(*sys.argv[1:3])
