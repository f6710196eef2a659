#!/bin/sh
# Builds the mod with the stand-ins, then starts the game stand-in with the mod in run/, reading
# console commands from standard input.
set -e
cd "$(dirname "$0")"
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath </dev/null
mkdir -p run
cd run
exec java -cp "../target/classes:$(cat ../target/classpath)" launcher.Launcher
