package util.sql;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordering and paging of a query. Properties (column, "ASC"/"DESC") are kept in the order they
 * are added, up to the number given at creation; prepareQuery adds the "order by" and, in the
 * database subclasses, the paging of page numPages (counted from 1) with rowsPerPage rows.
 */
public class OrderByClause {

	protected final List<String[]> properties = new ArrayList<String[]>();
	/**
	 * Properties beyond this number are dropped without an error.
	 */
	protected int maxProperties;
	protected int numPages;
	/**
	 * Kept as text and read by rows(). A value that is not a positive number turns paging off.
	 */
	protected String rowsPerPage;

	public OrderByClause() {
		this(Integer.MAX_VALUE);
	}

	public OrderByClause(int maxProperties) {
		this.maxProperties = maxProperties;
	}

	public void addProperty(String property, String direction) {
		if (properties.size() < maxProperties)
			properties.add(new String[] { property, direction });
	}

	public void setNumPages(int numPages) {
		this.numPages = numPages;
	}

	/** No paging: every row is returned. */
	public void disablePager() {
		this.rowsPerPage = null;
	}

	public void setRowsPerPage(String rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}

	/** " order by c1 ASC, c2 DESC", or "" when no property was added. */
	protected String orderBy() {
		StringBuffer sb = new StringBuffer();
		for (String[] p : properties) {
			// The first property opens the clause, and later ones are separated by commas.
			sb.append(sb.length() == 0 ? " order by " : ", ");
			sb.append(p[0]);
			// A null or empty direction leaves the database's default order for that column.
			if (p[1] != null && !p[1].equals(""))
				sb.append(' ').append(p[1]);
		}
		return sb.toString();
	}

	/**
	 * Rows per page, or 0 for none. Null or non-numeric text gives 0, and " 20 " is trimmed to 20.
	 * The subclasses page only when the result is above 0.
	 */
	protected int rows() {
		try {
			return rowsPerPage == null ? 0 : Integer.parseInt(rowsPerPage.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String prepareQuery(String query) {
		// The base class never pages, whatever rowsPerPage says.
		return query + orderBy();
	}
}
