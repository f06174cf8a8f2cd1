#!/usr/bin/env bash
# Runs the given command with the server stand-in (stubs/server/Server.java) listening on
# 127.0.0.1:443, started here unless one already answers, and stopped afterwards.
set -u
cd "$(dirname "$0")/.."
answers() { (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; }
server=""
if ! answers; then
  java stubs/server/Server.java &
  server=$!
  for _ in $(seq 1 100); do answers && break; sleep 0.2; done
  answers || { echo "the server stand-in did not start" >&2; kill "$server" 2>/dev/null; exit 1; }
fi
"$@"
status=$?
[ -n "$server" ] && kill "$server" 2>/dev/null
exit $status
