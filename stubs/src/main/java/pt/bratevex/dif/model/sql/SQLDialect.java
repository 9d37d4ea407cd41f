/* Stand-in for the maker's web framework (pt.bratevex.dif.model.sql): the SQL dialect a SQLDataSet's query is written in. */
package pt.bratevex.dif.model.sql;

public enum SQLDialect {
	ORACLE,
	PostgreSQL
}
