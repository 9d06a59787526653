#!/usr/bin/env python3
"""Walks the POMs of the root artifacts on Maven Central and prints the flat dependency closure
(one version per group:artifact, highest wins unless pinned) as pom.xml <dependency> entries.
Used once by hand when the library list changes; the pom holds its output."""
import sys, re, urllib.request, xml.etree.ElementTree as ET, functools, os
REPO = os.environ.get("REPO", "https://repo.maven.apache.org/maven2")
NS = "{http://maven.apache.org/POM/4.0.0}"

@functools.lru_cache(None)
def pom(g, a, v):
    url = f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    try:
        data = urllib.request.urlopen(url, timeout=30).read()
    except Exception as e:
        print(f"<!-- MISSING {g}:{a}:{v} {e} -->", file=sys.stderr); return None
    data = re.sub(rb'xmlns="[^"]+"', b'', data, count=1)
    return ET.fromstring(data)

def props(g, a, v):
    r = pom(g, a, v); p = {}
    if r is None: return p, {}
    par = r.find("parent"); dm = {}
    if par is not None:
        pg, pa, pv = (par.findtext(x) for x in ("groupId", "artifactId", "version"))
        p, dm = props(pg, pa, pv)
        p["project.parent.version"] = pv
    p["project.version"] = v; p["project.groupId"] = g; p["version"] = v
    for e in (r.find("properties") or []):
        p[e.tag] = e.text or ""
    for d in r.findall("dependencyManagement/dependencies/dependency"):
        dm[(d.findtext("groupId"), d.findtext("artifactId"))] = d.findtext("version")
    return p, dm

def sub(s, p):
    for _ in range(5):
        s = re.sub(r"\$\{([^}]+)\}", lambda m: p.get(m.group(1), m.group(0)), s)
    return s

def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r"[.\-]", v)] + [0 if re.search("alpha|beta|rc", v) else 1]

def deps(g, a, v):
    r = pom(g, a, v)
    if r is None: return "jar", []
    p, dm = props(g, a, v)
    pk = r.findtext("packaging") or "jar"
    out = []
    for d in r.findall("dependencies/dependency"):
        if (d.findtext("scope") or "compile") not in ("compile", "runtime"): continue
        if (d.findtext("optional") or "false").strip() == "true": continue
        dg, da = sub(d.findtext("groupId"), p), sub(d.findtext("artifactId"), p)
        dv = d.findtext("version") or dm.get((dg, da)) or ""
        dv = sub(dv, p).strip("[]()").split(",")[0]
        out.append((dg, da, dv))
    return pk, out

def main():
    roots = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith("#")]
    pins = {}; skip = set()
    for r in roots:
        if r[0] == "skip": skip.add(r[1]); continue
        g, a, v = r[0].split(":"); pins[(g, a)] = v
    best = {}; todo = [(g, a, v) for (g, a), v in pins.items()]
    while todo:
        g, a, v = todo.pop()
        if f"{g}:{a}" in skip or not v or "$" in v: continue
        if (g, a) in pins: v = pins[(g, a)]
        if (g, a) in best and vkey(best[(g, a)][0]) >= vkey(v): continue
        pk, ds = deps(g, a, v)
        best[(g, a)] = (v, pk)
        todo.extend(ds)
    for (g, a), (v, pk) in sorted(best.items()):
        t = "" if pk in ("jar", "bundle") else f"<type>{pk}</type>"
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
main()
