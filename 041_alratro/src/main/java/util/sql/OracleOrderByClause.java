package util.sql;

/**
 * Order by clause for Oracle: pages with rownum around the ordered query.
 */
public class OracleOrderByClause extends OrderByClause {

	public OracleOrderByClause(int maxProperties) {
		super(maxProperties);
	}

	public String prepareQuery(String query) {
		String q = query + orderBy();
		int rows = rows();
		if (rows > 0) {
			// Example: page 3 with 20 rows gives first = 40, so rows 41 to 60 are returned. Page 0
			// or below is treated as page 1.
			int first = Math.max(numPages - 1, 0) * rows;
			// rownum must be applied after the inner order by, so the ordered query is nested
			// before rows are counted.
			q = "select * from (select q_.*, rownum rn_ from (" + q + ") q_ where rownum <= " + (first + rows)
					+ ") where rn_ > " + first;
		}
		return q;
	}
}
