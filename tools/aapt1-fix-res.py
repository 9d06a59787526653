#!/usr/bin/env python3
"""Rewrites a library's res/ folder (an unpacked copy under target/) into what Debian's aapt 1 accepts:
drops format= on redeclared android: attrs, turns <id name=x/> into <item type="id">, and drops
res folders qualified for API levels above the framework-res.apk that aapt links against (29).
Usage: aapt1-fix-res.py RES_DIR"""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):
    m = re.search(r"-v(\d+)$", d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(res, d))
for root, _, files in os.walk(res):
    if not os.path.basename(root).startswith("values"):
        continue
    for f in files:
        if not f.endswith(".xml"):
            continue
        p = os.path.join(root, f)
        s = open(p, encoding="utf-8").read()
        t = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                   lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), s)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        if t != s:
            open(p, "w", encoding="utf-8").write(t)
