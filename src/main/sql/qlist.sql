CREATE TABLE IF NOT EXISTS tlist(id INTEGER, tname TEXT, tdatabase TEXT, ttable TEXT, lang TEXT);
DELETE FROM tlist;
INSERT INTO tlist VALUES (4,'ابن كثير','katheer.db','katheer','0'), (1,'السعدي','saadi.db','saadi','0');
