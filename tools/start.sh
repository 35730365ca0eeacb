#!/usr/bin/env bash
# Starts the app as its host here does: brings up the MQTT broker and the API stand-in when they are
# not running, then has Robolectric start the launcher activity and report the screen it ends on.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${API_PORT:-18080}
up() { (exec 3<>/dev/tcp/127.0.0.1/$1) 2>/dev/null; }
up 1883 || mosquitto -d -c tools/mosquitto.conf
mvn -B -q test-compile
if ! up "$PORT"; then
    java -cp "target/test-classes:target/classes:$(cat target/jars-test.txt)" stub.api.ApiServer "$PORT" stubs/api/data &
    for _ in $(seq 50); do up "$PORT" && break; sleep 0.2; done
fi
mvn -B -q surefire:test -Dtest=AppStartTest -Dstart.report=true -Dapi.port="$PORT" -Dsurefire.failIfNoSpecifiedTests=false
