#!/usr/bin/env bash
# Builds the native stand-in (see alm.h) for this machine's architecture:
#   OUT/lib/libjnilicense.so           loaded by name from the library path
#   OUT/cp/<jna prefix>/libjnilicense.so  put on the class path, unpacked into /tmp by JNA
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
out=${1:?usage: build.sh OUTPUT_DIR}
case "$(uname -m)" in
    x86_64|amd64) prefix=linux-x86-64 ;;
    aarch64|arm64) prefix=linux-aarch64 ;;
    *) echo "build.sh: unsupported architecture $(uname -m)" >&2; exit 1 ;;
esac
mkdir -p "$out/lib" "$out/cp/$prefix"
gcc -std=c99 -D_DEFAULT_SOURCE -O2 -Wall -Wextra -Werror -fPIC -shared -fvisibility=hidden \
    -o "$out/lib/libjnilicense.so" "$here"/*.c
cp "$out/lib/libjnilicense.so" "$out/cp/$prefix/libjnilicense.so"
