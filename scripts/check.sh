#!/usr/bin/env bash
# Compiles what is in the build plus PATHS, in a build folder of its own (/tmp/check-NAME), and prints
# the compilers' errors with the repository's paths. Kotlin's errors stop the run before javac's.
# usage: scripts/check.sh NAME [PATH...]   (paths from the repository's root; a folder takes all below it)
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
name=$1; shift
inc=$(IFS=,; echo "$*")
log=/tmp/check-$name.log
# at most three checks at once, so that several developers' runs fit in memory
while :; do
  for slot in 1 2 3; do
    exec 9>"/tmp/check-slot-$slot"
    flock -n 9 && break 2
  done
  sleep 5
done
MAVEN_OPTS="-Xmx5g -Xss8m" mvn -o -B -q -f "$root/app/pom.xml" compile -Dbuilddir="/tmp/check-$name" -Dinclude="$inc" > "$log" 2>&1
rc=$?
grep -E ': error: |^error: ' "$log" | sed 's/^/resource link: /'
grep -E '^\[ERROR\] (file:|/)' "$log" | sed -E "s#(file://)?/tmp/check-$name/sources/#src/main/java/#" | sort -u
[ $rc -eq 0 ] && echo "check: compiled" || echo "check: failed (log: $log)"
