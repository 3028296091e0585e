#!/usr/bin/env bash
# Compiles what is in the build plus PATHS, in a build folder of its own (/tmp/check-NAME), and prints
# the compilers' errors with the repository's paths. Kotlin's errors stop the run before javac's.
# usage: scripts/check.sh NAME [PATH...]   (paths from the repository's root; a folder takes all below it)
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
name=$1; shift
inc=$(IFS=,; echo "$*")
log=/tmp/check-$name.log
mvn -o -B -q -f "$root/app/pom.xml" compile -Dbuilddir="/tmp/check-$name" -Dinclude="$inc" > "$log" 2>&1
rc=$?
grep -E '^\[ERROR\] (file:|/)' "$log" | sed -E "s#(file://)?/tmp/check-$name/sources/#src/main/java/#" | sort -u
[ $rc -eq 0 ] && echo "check: compiled" || echo "check: failed (log: $log)"
