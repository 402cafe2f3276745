#!/usr/bin/env bash
# Starts the app: the backend stand-in, then the app booted in Robolectric from its launcher.
# An optional argument names a view id to tap on the first screen (e.g. btnVisitor).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -ntp test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dtap="${1:-}"
cat target/screen.txt
