package util.sql;

/**
 * Order by clause for PostgreSQL: pages with limit/offset.
 */
public class PGOrderByClause extends OrderByClause {

	public PGOrderByClause(int maxProperties) {
		super(maxProperties);
	}

	public String prepareQuery(String query) {
		String q = query + orderBy();
		int rows = rows();
		if (rows > 0)
			q += " limit " + rows + " offset " + (Math.max(numPages - 1, 0) * rows);
		return q;
	}
}
