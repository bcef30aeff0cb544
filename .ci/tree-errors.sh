#!/bin/sh
# Compiles the whole tree (files left out of the build too) against the build's class path and
# writes every error, then the count per file and per package, to target/tree-errors.txt.
T=target
find src/main/java stubs $T/generated-sources/r -name '*.java' > $T/tree-sources.txt 2>/dev/null
rm -rf $T/tree && mkdir -p $T/tree
javac -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -d $T/tree \
  -cp "$T/classes:$(cat $T/classpath.txt)" @$T/tree-sources.txt > $T/tree-log.txt 2>&1
{
  cat $T/tree-log.txt
  echo "== errors per file =="
  grep -oE '^[^ ]+\.java:[0-9]+: error' $T/tree-log.txt | sed 's/:[0-9]*: error//' | sort | uniq -c | sort -rn
  echo "== errors per package =="
  grep -oE '^[^ ]+\.java:[0-9]+: error' $T/tree-log.txt | sed -E 's|/[^/]+\.java:.*||' | sort | uniq -c | sort -rn
  echo "== total =="
  grep -cE '^[^ ]+\.java:[0-9]+: error' $T/tree-log.txt
} > $T/tree-errors.txt
tail -1 $T/tree-errors.txt | sed 's/^/tree errors: /'
