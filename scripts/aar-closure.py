#!/usr/bin/env python3
"""Compute a Gradle-like ("highest requested version wins") closure of the
AndroidX/Material dependency graph, restricted to versions the Maven registry
actually serves, and print it as a flat list of Maven <dependency> elements.

Why: Maven cannot walk these POMs itself, because (a) many POMs name AAR
dependencies without <type>aar</type> (Maven then looks for a .jar that does
not exist), (b) atomic groups pin each other with hard ranges like [1.7.0]
that conflict under nearest-wins, and (c) the registry serves only some
versions, so nearest-wins picks versions that cannot be downloaded.

Only Maven itself downloads anything (POMs and maven-metadata.xml, in
batches, through a throw-away pom). Run it again only when roots change.

usage: scripts/aar-closure.py roots.txt [pom.xml]
  prints the list, or with pom.xml replaces the lines between
  "<!-- BEGIN aar-closure -->" and "<!-- END aar-closure -->" in it.
  roots.txt: one groupId:artifactId:version per line, optionally followed by
  the word "test" (# comments allowed). Artifacts reachable only from test
  roots get <scope>test</scope>. org.jetbrains.kotlin:kotlin-stdlib* are
  written with ${kotlin.version}.
"""
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET

REPO = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
EXCL = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1"


def log(*a):
    print(*a, file=sys.stderr)


def gpath(g):
    return os.path.join(REPO, *g.split("."))


def pom_file(g, a, v):
    return os.path.join(gpath(g), a, v, f"{a}-{v}.pom")


def meta_file(g, a):
    return os.path.join(gpath(g), a, "maven-metadata-central.xml")


def mvn_fetch(items):
    """items: list of (g, a, version-or-range). Downloads the POMs (and for a
    range, maven-metadata.xml) with one Maven run; failures are tolerated."""
    if not items:
        return
    d = tempfile.mkdtemp(prefix="aar-closure-")
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type>{EXCL}</dependency>\n" for g, a, v in items)
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write("<project><modelVersion>4.0.0</modelVersion><groupId>tmp</groupId>"
                "<artifactId>fetch</artifactId><version>1</version><dependencies>\n"
                + deps + "</dependencies></project>\n")
    log(f"[fetch] {len(items)} POM/metadata items via mvn")
    subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"), f"-Dmaven.repo.local={REPO}",
                    f"{DEP_PLUGIN}:resolve"],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def vkey(v):
    nums = []
    pre = (1, 0, 0)  # release sorts after pre-releases
    for p in re.split(r"[.\-]", v):
        if p.isdigit() and pre == (1, 0, 0):
            nums.append(int(p))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            if m:
                q = {"dev": -4, "alpha": -3, "beta": -2, "rc": -1}.get(m.group(1).lower(), -5)
                pre = (0, q, int(m.group(2) or 0))
    while len(nums) < 4:
        nums.append(0)
    return (tuple(nums), pre)


def is_stable(v):
    return not re.search(r"(alpha|beta|rc|dev|snapshot|m\d)", v, re.I)


class Pom:
    def __init__(self, g, a, v):
        self.g, self.a, self.v = g, a, v
        self.packaging = "jar"
        self.deps = []        # (g, a, v, type, scope)
        self.constraints = []  # (g, a, v)  from <dependencyManagement>
        self.ok = False


pom_cache = {}


def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def load_pom(g, a, v, depth=0):
    key = (g, a, v)
    if key in pom_cache:
        return pom_cache[key]
    p = Pom(g, a, v)
    f = pom_file(g, a, v)
    if not os.path.exists(f):
        return p  # not cached: caller fetches and retries
    root = ET.parse(f).getroot()
    props = {"project.groupId": g, "project.artifactId": a, "project.version": v,
             "pom.version": v, "version": v}
    parent = root.find(NS + "parent")
    pprops = {}
    if parent is not None and depth < 5:
        pg, pa, pv = text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version")
        pp = load_pom(pg, pa, pv, depth + 1)
        pprops = getattr(pp, "props", {})
        props["project.parent.version"] = pv
        p.parent_mgmt = getattr(pp, "mgmt", {})
    else:
        p.parent_mgmt = {}
    allprops = dict(pprops)
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            allprops[c.tag.replace(NS, "")] = (c.text or "").strip()
    allprops.update(props)
    p.props = allprops

    def sub(s):
        if s is None:
            return None
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: allprops.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    p.packaging = text(root, "packaging") or "jar"
    mgmt = dict(p.parent_mgmt)
    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            dg, da, dv = sub(text(d, "groupId")), sub(text(d, "artifactId")), sub(text(d, "version"))
            if text(d, "scope") == "import":
                continue
            mgmt[(dg, da)] = dv
            p.constraints.append((dg, da, dv))
    p.mgmt = mgmt
    ds = root.find(NS + "dependencies")
    if ds is not None:
        for d in ds.findall(NS + "dependency"):
            dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
            dv = sub(text(d, "version")) or mgmt.get((dg, da))
            scope = text(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or text(d, "optional") == "true":
                continue
            p.deps.append((dg, da, dv, text(d, "type") or "jar", scope))
    p.ok = True
    pom_cache[key] = p
    return p


def available(g, a):
    f = meta_file(g, a)
    if not os.path.exists(f):
        return None
    return [x.text for x in ET.parse(f).getroot().iter("version")]


def req_min(v):
    """'1.2.0' -> '1.2.0'; '[1.7.0]' / '[1.7.0,1.7.0]' / '[1.2,)' -> lower bound."""
    if v is None:
        return None
    m = re.match(r"^[\[\(]\s*([^,\]\)]*)", v)
    return m.group(1).strip() if m else v


def choose(g, a, wanted):
    vers = available(g, a)
    if not vers:
        return None
    cand = [x for x in vers if vkey(x) >= vkey(wanted) and (is_stable(x) or not is_stable(wanted))]
    if not cand:
        return None
    if wanted in vers:
        return wanted
    return min(cand, key=vkey)


def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if line:
            coord, _, scope = line.partition(" ")
            g, a, v = coord.split(":")
            roots.append((g, a, v, scope.strip() or "compile"))
    skip = set()  # g:a that the registry does not serve
    ignored = set()
    selected = {}
    for it in range(30):
        # 1. make sure metadata for all known g:a exists
        wanted = {}
        reasons = {}
        order = []
        queue = [(g, a, v, "root") for g, a, v, _ in roots]
        seen = set()
        missing_poms = []
        missing_meta = []
        constraints = {}
        while queue:
            g, a, v, why = queue.pop(0)
            if (g, a) in skip:
                continue
            rv = req_min(v)
            if rv is None:
                log(f"[warn] no version for {g}:{a} (from {why})")
                continue
            if (g, a) not in wanted or vkey(rv) > vkey(wanted[(g, a)]):
                wanted[(g, a)] = rv
                reasons[(g, a)] = why
            if (g, a) not in order:
                order.append((g, a))
            sel = selected.get((g, a))
            if sel is None:
                if available(g, a) is None:
                    missing_meta.append((g, a, "[0,)"))
                continue
            if (g, a, sel) in seen:
                continue
            seen.add((g, a, sel))
            p = load_pom(g, a, sel)
            if not p.ok:
                missing_poms.append((g, a, sel))
                continue
            for cg, ca, cv in p.constraints:
                constraints.setdefault((cg, ca), []).append((cv, f"{g}:{a}:{sel}"))
            for dg, da, dv, dt, ds in p.deps:
                queue.append((dg, da, dv, f"{g}:{a}:{sel}"))
        # Gradle-style constraints (a POM's dependencyManagement) only count for modules in the
        # graph, and only where the registry serves that exact version (else they are ignored)
        for k, lst in constraints.items():
            if k in wanted:
                for cv, why in lst:
                    rv = req_min(cv)
                    if rv and vkey(rv) > vkey(wanted[k]):
                        vers = available(*k)
                        if vers is None:
                            continue  # metadata not fetched yet: decided in a later round
                        if rv in vers:
                            wanted[k] = rv
                            reasons[k] = why + " (constraint)"
                        else:
                            ignored.add(f"{k[0]}:{k[1]}:{rv} (an atomic-group constraint; not served)")
        if missing_meta or missing_poms:
            mvn_fetch(sorted(set(missing_meta)) + sorted(set(missing_poms)))
            for g, a, _ in missing_meta:
                if available(g, a) is None:
                    log(f"[skip] registry serves no version of {g}:{a}")
                    skip.add((g, a))
            for g, a, v in missing_poms:
                if not os.path.exists(pom_file(g, a, v)):
                    log(f"[skip] POM {g}:{a}:{v} could not be fetched")
                    skip.add((g, a))
        newsel = {}
        for k, w in wanted.items():
            c = choose(k[0], k[1], w)
            if c is None:
                if available(*k) is not None:
                    log(f"[error] {k[0]}:{k[1]}: nothing served >= {w} (served: {' '.join(available(*k))})")
                continue
            newsel[k] = c
        if newsel == selected and not missing_meta and not missing_poms:
            break
        selected = newsel
    # which artifacts are reachable from the non-test roots?
    main = set()
    stack = [(g, a) for g, a, v, sc in roots if sc != "test"]
    while stack:
        k = stack.pop()
        if k in main or k not in selected:
            continue
        main.add(k)
        for dg, da, dv, dt, ds in load_pom(k[0], k[1], selected[k]).deps:
            stack.append((dg, da))
    # output order = class path order: every artifact before its dependencies (then by name),
    # which is also the resource overlay order the build uses (a library overrides its dependencies)
    deps_of = {k: [(dg, da) for dg, da, dv, dt, ds in load_pom(k[0], k[1], selected[k]).deps
                   if (dg, da) in selected] for k in selected}
    dependents = {k: 0 for k in selected}
    for k, ds in deps_of.items():
        for d in set(ds):
            dependents[d] += 1
    import heapq
    ready = [k for k, n in dependents.items() if n == 0]
    heapq.heapify(ready)
    ordered = []
    while len(ordered) < len(selected):
        if not ready:  # a cycle: take the smallest remaining
            k = min(k for k in selected if k not in set(ordered))
            log(f"[warn] dependency cycle at {k[0]}:{k[1]}")
            dependents[k] = 0
            heapq.heappush(ready, k)
        k = heapq.heappop(ready)
        if k in ordered:
            continue
        ordered.append(k)
        for d in set(deps_of[k]):
            dependents[d] -= 1
            if dependents[d] == 0:
                heapq.heappush(ready, d)
    out = []
    for k in ordered:
        g, a = k
        v = selected[k]
        p = load_pom(g, a, v)
        if p.packaging == "pom":
            continue  # KMP root / BOM: no artifact of its own; its -android/-jvm child is listed
        typ = "aar" if p.packaging == "aar" else "jar"
        note = ""
        if v != wanted[k]:
            note = f" <!-- wanted {wanted[k]} by {reasons[k]} -->"
        ver = "${kotlin.version}" if g == "org.jetbrains.kotlin" and a.startswith("kotlin-stdlib") else v
        out.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{ver}</version>"
                   + ("<type>aar</type>" if typ == "aar" else "")
                   + ("" if k in main else "<scope>test</scope>")
                   + EXCL + "</dependency>" + note)
    if len(sys.argv) > 2:
        pom = open(sys.argv[2]).read()
        b, e = "<!-- BEGIN aar-closure -->", "<!-- END aar-closure -->"
        i, j = pom.index(b) + len(b), pom.index(e)
        indent = "    "
        pom = pom[:i] + "\n" + "".join(indent + o + "\n" for o in out) + indent + pom[j:]
        open(sys.argv[2], "w").write(pom)
    else:
        print("\n".join(out))
    for i in sorted(ignored):
        log(f"[ignored] {i}")
    log(f"[done] {len(out)} artifacts "
        f"({sum(1 for o in out if '<type>aar' in o)} aar); skipped: {sorted(':'.join(s) for s in skip)}")


if __name__ == "__main__":
    main()
