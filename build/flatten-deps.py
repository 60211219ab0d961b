#!/usr/bin/env python3
"""Resolves the closure of build/deps.txt against the registry and writes it flat into pom.xml.
Usage: python3 build/flatten-deps.py build/deps.txt pom.xml"""
import sys, re, os, urllib.request, functools, xml.etree.ElementTree as ET, json
BASE='https://repo.maven.apache.org/maven2/'
CACHE=os.path.join(os.environ.get('TMPDIR','/tmp'),'flatten-deps-cache'); os.makedirs(CACHE,exist_ok=True)
def url(g,a,v,ext): return f"{BASE}{g.replace('.','/')}/{a}/{v}/{a}-{v}.{ext}"
@functools.lru_cache(None)
def exists(g,a,v,ext):
    f=f"{CACHE}/{g}_{a}_{v}.{ext}.ex"
    if os.path.exists(f): return open(f).read()=='1'
    try:
        r=urllib.request.urlopen(urllib.request.Request(url(g,a,v,ext),method='HEAD'),timeout=30); ok=r.status==200
    except Exception: ok=False
    open(f,'w').write('1' if ok else '0'); return ok
@functools.lru_cache(None)
def pom(g,a,v):
    f=f"{CACHE}/{g}_{a}_{v}.pom"
    if not os.path.exists(f):
        try: data=urllib.request.urlopen(url(g,a,v,'pom'),timeout=30).read()
        except Exception: return None
        open(f,'wb').write(data)
    t=open(f,'rb').read().decode('utf8','replace')
    t=re.sub(r'xmlns="[^"]*"','',t,count=1)
    try: return ET.fromstring(t)
    except Exception: return None
def txt(e,tag):
    x=e.find(tag); return x.text.strip() if x is not None and x.text else None
def props(g,a,v,depth=0):
    p=pom(g,a,v); d={}
    if p is None: return d,[]
    par=p.find('parent'); mgmt=[]
    if par is not None and depth<6:
        pd,pm=props(txt(par,'groupId'),txt(par,'artifactId'),txt(par,'version'),depth+1); d.update(pd); mgmt+=pm
    pr=p.find('properties')
    if pr is not None:
        for c in pr: d[c.tag]=(c.text or '').strip()
    d['project.version']=v; d['project.groupId']=g; d['pom.version']=v
    dm=p.find('dependencyManagement/dependencies')
    if dm is not None: mgmt+=list(dm)
    return d,mgmt
def sub(s,d):
    for _ in range(5):
        s=re.sub(r'\$\{([^}]+)\}',lambda m:d.get(m.group(1),m.group(0)),s)
    return s
def deps(g,a,v):
    p=pom(g,a,v)
    if p is None: return []
    d,mgmt=props(g,a,v); mv={}
    for m in mgmt:
        mg,ma,mvv=sub(txt(m,'groupId') or '',d),sub(txt(m,'artifactId') or '',d),txt(m,'version')
        if mvv: mv[(mg,ma)]=sub(mvv,d)
    out=[]
    ds=p.find('dependencies')
    if ds is None: return out
    for x in ds:
        sc=txt(x,'scope') or 'compile'
        if sc not in ('compile','runtime') or (txt(x,'optional')=='true'): continue
        dg,da=sub(txt(x,'groupId'),d),sub(txt(x,'artifactId'),d)
        dv=txt(x,'version'); dv=sub(dv,d) if dv else mv.get((dg,da))
        if not dv: continue
        dv=dv.strip('[]()').split(',')[0]
        out.append((dg,da,dv))
    return out
def vkey(v):
    parts=re.split(r'[.\-]',v); k=[]
    for p_ in parts:
        k.append((1,int(p_),'') if p_.isdigit() else (0,0,p_))
    return k
def kind(g,a,v):
    if exists(g,a,v,'aar'): return 'aar'
    if exists(g,a,v,'jar'): return 'jar'
    return None
pins={}; skip=set()
roots=[]
for line in open(sys.argv[1]):
    line=line.split('#')[0].strip()
    if not line: continue
    if line.startswith('skip '): skip.add(line[5:].strip()); continue
    g,a,v=line.split(':')[:3]; roots.append((g,a,v)); pins[(g,a)]=v
best={}; queue=list(roots); seen=set()
while queue:
    g,a,v=queue.pop()
    if f"{g}:{a}" in skip or (g,a,v) in seen: continue
    seen.add((g,a,v))
    if (g,a) in pins: v=pins[(g,a)]
    if kind(g,a,v) is None:
        al=[a+suf for suf in ('-android','-jvm') if kind(g,a+suf,v)]
        if al: queue.append((g,al[0],v)); continue
    cur=best.get((g,a))
    if (g,a) in pins: v=pins[(g,a)]
    if cur is None or vkey(v)>vkey(cur): best[(g,a)]=v
    for d in deps(g,a,v): queue.append(d)
res=[];bad=[]
for (g,a),v in sorted(best.items()):
    k=kind(g,a,v)
    if k is None:
        for suf in ('-android','-jvm'):
            if kind(g,a+suf,v): res.append((g,a+suf,v,kind(g,a+suf,v),'alias')); break
        else: bad.append(f"{g}:{a}:{v}")
        continue
    res.append((g,a,v,k,''))
if bad: sys.exit('not served: '+' '.join(bad))
lines=[f'        <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'+('<type>aar</type>' if k=='aar' else '')+'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>' for g,a,v,k,_ in res]
pom=open(sys.argv[2]).read()
b,e='<!-- BEGIN flattened: build/flatten-deps.py -->','<!-- END flattened -->'
i,j=pom.index(b)+len(b),pom.index(e)
open(sys.argv[2],'w').write(pom[:i]+'\n'+'\n'.join(lines)+'\n        '+pom[j:])
print(len(lines),'dependencies written')
