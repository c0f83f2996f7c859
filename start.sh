#!/usr/bin/env bash
# Builds, starts the backend stand-in on 127.0.0.1:8081 (the app's SERVEL_URL) and shows one screen
# of the app under Robolectric: its view tree is printed and its picture written to target/screen.png.
# Usage: ./start.sh [login:account] [activity class] [name=value | name:int=value ...] [enter:id=text | click:id ...]
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
cp="target/test-classes:target/classes:$(cat target/cp.txt)"
java -cp "$cp" server.StandInServer 8081 stubs/server/data.json > target/stand-in.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do grep -q "stand-in backend on" target/stand-in.log && break; sleep 0.2; done
java -Drobolectric.usePreinstrumentedJars=false -cp "$cp" app.elsator.launcher.RoboMain "$@"
