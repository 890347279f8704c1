#!/bin/bash
# Builds the JNI stand-ins written for this project for the vendor's native libraries.
# Usage: bash stubs/native/build.sh <java.home> <outdir>
set -e
if [ $# -ne 2 ]; then echo "usage: $0 <java.home> <outdir>" >&2; exit 2; fi
JH="$1"
OUT="$2"
# A Java 8 java.home is the jre folder inside the JDK.
if [ ! -f "$JH/include/jni.h" ] && [ -f "$JH/../include/jni.h" ]; then JH="$JH/.."; fi
SRC="$(cd "$(dirname "$0")" && pwd)"
CFLAGS="-shared -fPIC -O2 -I$JH/include -I$JH/include/linux"
mkdir -p "$OUT"
for lib in gnustl_shared hpr protobuf-lite; do
    gcc $CFLAGS "$SRC/empty.c" -o "$OUT/lib$lib.so"
done
gcc $CFLAGS "$SRC/tts_client.c" -o "$OUT/libTTSClientSDK.so" -lpthread
gcc $CFLAGS "$SRC/stream_client.c" -o "$OUT/libStreamClientSDK.so" -lpthread
gcc $CFLAGS "$SRC/ezutils.c" -o "$OUT/libezutils.so" -lpthread -lm
