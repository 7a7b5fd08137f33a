#!/usr/bin/env bash
# Builds the SDK and the native stand-in, then runs the example: bash example/run.sh [licence-file]
set -e
cd "$(dirname "$0")/.."
log=$(mktemp)
if ! mvn -B -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >"$log" 2>&1; then
    cat "$log"
    exit 1
fi
rm -f "$log"
java -cp "target/classes:$(cat target/classpath.txt):target/native/cp" example/LicenseExample.java "$@"
