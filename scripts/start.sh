#!/usr/bin/env bash
# Starts the app here: builds it, then runs AppStart under Robolectric, which starts the backend
# stand-in and the app from the manifest's launcher; a link given as $1 is shared into the app and
# preview number $2 (from 0), if given, is saved. ADS_PROVIDER (google or yandex) is the stand-in's ads
# provider.
# The stand-in stops when the run ends.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile exec:exec@backend-setup
mvn -q -B surefire:test -Dtest=AppStart -Dlink="${1:-}" -Ditem="${2:-}" -Dprovider="${ADS_PROVIDER:-google}"
