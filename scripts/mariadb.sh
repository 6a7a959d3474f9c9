#!/usr/bin/env bash
# MariaDB stands in for MySQL here. Installs it from Debian's packages when it is missing, starts it,
# creates the database pSpaceData from src/main/resources/pSpaceData.sql and the user pspace
# (password pspace) that the tests and the example connect with on localhost:3306.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v mariadbd >/dev/null && [ ! -x /usr/sbin/mariadbd ]; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mariadb-admin ping --silent >/dev/null 2>&1; then
	mkdir -p /run/mysqld
	chown mysql:mysql /run/mysqld
	nohup mariadbd-safe >/dev/null 2>&1 &
	for _ in $(seq 60); do
		mariadb-admin ping --silent >/dev/null 2>&1 && break
		sleep 1
	done
fi
mariadb < src/main/resources/pSpaceData.sql
mariadb <<'SQL'
CREATE USER IF NOT EXISTS 'pspace'@'localhost' IDENTIFIED BY 'pspace';
CREATE USER IF NOT EXISTS 'pspace'@'127.0.0.1' IDENTIFIED BY 'pspace';
CREATE USER IF NOT EXISTS 'pspace'@'::1' IDENTIFIED BY 'pspace';
GRANT ALL ON pSpaceData.* TO 'pspace'@'localhost';
GRANT ALL ON pSpaceData.* TO 'pspace'@'127.0.0.1';
GRANT ALL ON pSpaceData.* TO 'pspace'@'::1';
SQL
echo "MariaDB is running with the database pSpaceData"
