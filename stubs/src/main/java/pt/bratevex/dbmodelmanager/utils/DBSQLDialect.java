/* Stand-in for the maker's database model manager library (pt.bratevex.dbmodelmanager.utils): the database kinds a schema can be managed on. */
package pt.bratevex.dbmodelmanager.utils;

public enum DBSQLDialect {
	Oracle, PostgreSQL, SQLServer
}
