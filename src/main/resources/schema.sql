-- Tables of the allonto database; safe to load twice.
CREATE TABLE IF NOT EXISTS resource (
	id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	uri VARCHAR(255) NOT NULL UNIQUE
);

CREATE TABLE IF NOT EXISTS contextswitch (
	id BIGINT NOT NULL PRIMARY KEY
);
