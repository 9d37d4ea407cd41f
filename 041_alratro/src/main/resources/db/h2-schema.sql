-- The embedded H2 database's objects that the program's start reads (the product's schema is not in this
-- repository): the netPA application's check for replica mode reads Oracle's V$INSTANCE and CONFIG_ALRATRO.
-- An empty CONFIG_ALRATRO means no configured environment: not a replica.
CREATE TABLE IF NOT EXISTS CONFIG_ALRATRO (AMBIENTE VARCHAR(1), ID_BD_ALRATRO VARCHAR(200));
CREATE OR REPLACE VIEW V$INSTANCE AS SELECT 'localhost' AS HOST_NAME, 'alratro' AS INSTANCE_NAME FROM DUAL;
RUNSCRIPT FROM 'classpath:db/h2-sql-objects.sql';
