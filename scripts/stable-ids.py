#!/usr/bin/env python3
"""Writes aapt2's --stable-ids file from the checked-in R classes, so that the linked resource table
gives every resource the number that those classes (compiled as they are) hold."""
import re
import sys

PACKAGE = "com.eltevo.instaloader"
ids = {}
for path in sys.argv[1:]:
    src = open(path, encoding="utf-8").read()
    for kind, body in re.findall(r"class (\w+) \{(.*?)private \1\(\)", src, re.S):
        if kind == "styleable":
            # The attrs of a styleable are named by its index fields: Name_attr = index in Name's array.
            arrays = {n: [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", vals)]
                      for n, vals in re.findall(r"int\[\] (\w+) = new int\[\] \{(.*?)\}", body, re.S)}
            for field, index in re.findall(r"int (\w+) = (\d+);", body):
                for name, values in arrays.items():
                    attr = field[len(name) + 1:]
                    if field.startswith(name + "_") and not attr.startswith("android_"):
                        ids["attr/" + attr] = values[int(index)]
        else:
            for name, value in re.findall(r"int (\w+) = (\d+);", body):
                if kind == "style" and name[0].isupper():
                    name = name.replace("_", ".")
                ids[kind + "/" + name] = int(value)
for key, value in sorted(ids.items()):
    print("%s:%s = 0x%08x" % (PACKAGE, key, value))
