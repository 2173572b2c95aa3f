#!/bin/bash
# The start: boots the app under Robolectric with the backend stand-in and runs a script of Unity events and
# screen actions.  Usage: ./run.sh SCRIPT [EDITION [-Dhost.log=true]]
# (EDITION 1 = internal, the default; 2 = overseas; -Dhost.log=true also prints the app's log)
set -euo pipefail
cd "$(dirname "$0")"
script=$(realpath "$1")
mvn -q -B test -Dtest=UnityHostRun -Dsurefire.failIfNoSpecifiedTests=false \
    -Dhost.script="$script" -Dhost.edition="${2:-1}" "${@:3}"
