#!/usr/bin/env bash
# Quick compile check outside Maven (run `mvn -q generate-sources` once first):
#   build/check.sh [out-dir]  compiles src/main/java, stubs/libs and R, and prints javac's errors.
cd "$(dirname "$0")/.."
out=${1:-$(mktemp -d)}
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
cp=target/classes:$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd:)
find src/main/java stubs/libs target/generated-sources/r -name '*.java' 2>/dev/null > "$out/sources.txt"
javac -nowarn -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 100000 -d "$out" -cp "$cp" @"$out/sources.txt" 2>&1 | grep -v '^warning\|^Note:'
