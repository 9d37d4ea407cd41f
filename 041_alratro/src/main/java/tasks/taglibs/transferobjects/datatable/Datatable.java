package tasks.taglibs.transferobjects.datatable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Transfer object of a legacy data table: its headers, then rows (each with its id, attributes and one
 * column value per header) and separator rows, built in the order shown. Titles and values may hold
 * message placeholders such as "${11}", filled from the stage messages when the table is shown.
 */
public class Datatable {

	/** A header: the id columns refer to, and its title (a message index or a message key). */
	public static class Header {
		public final String id;
		/**
		 * An Integer when added by message index, a String when added by message key, so readers
		 * must check which.
		 */
		public final Object title;
		public final boolean sortable;

		Header(String id, Object title, boolean sortable) {
			this.id = id;
			this.title = title;
			this.sortable = sortable;
		}
	}

	/** A cell: the header it belongs to, its value and whether it is a link (to url, else to the row's action). */
	public static class Column {
		public final String headerId;
		public final boolean link;
		public final String value;
		public final String url;

		Column(String headerId, boolean link, String value, String url) {
			this.headerId = headerId;
			this.link = link;
			this.value = value;
			this.url = url;
		}
	}

	/** A row, or a separator row (a title across the table). */
	public static class Row {
		public final String id;
		public final String separatorTitle;
		public final List<Column> columns = new ArrayList<Column>();
		/**
		 * Insertion order is kept, so attributes are passed on in the order added; a repeated name
		 * replaces the value.
		 */
		public final Map<String, String> attributes = new LinkedHashMap<String, String>();

		Row(String id, String separatorTitle) {
			this.id = id;
			this.separatorTitle = separatorTitle;
		}
	}

	private final List<Header> headers = new ArrayList<Header>();
	private final List<Row> rows = new ArrayList<Row>();
	/**
	 * Zero until set; nothing here derives it from the rows.
	 */
	private int totalPages;

	public void addHeader(String id, Integer messageIndex, boolean sortable) {
		headers.add(new Header(id, messageIndex, sortable));
	}

	public void addHeader(String id, String messageKey, boolean sortable) {
		headers.add(new Header(id, messageKey, sortable));
	}

	/** Starts a row: the columns and attributes added next belong to it. */
	public void startRow(String id) {
		// A null separator title is what marks an ordinary row, and currentRow relies on it.
		rows.add(new Row(id, null));
	}

	public void addColumn(String headerId, boolean link, String value, String url) {
		currentRow().columns.add(new Column(headerId, link, value, url));
	}

	/** An attribute of the current row, e.g. a key its link passes on. */
	public void addAttributeToRow(String name, String value) {
		currentRow().attributes.put(name, value);
	}

	/** A separator row with the given title. */
	public void addSeparator2(String id, String title) {
		// A separator ends the current row: columns or attributes added after it, before another
		// startRow, throw.
		rows.add(new Row(id, title));
	}

	private Row currentRow() {
		// Adding to an empty table or right after a separator is an error and never opens a new
		// row.
		if (rows.isEmpty() || rows.get(rows.size() - 1).separatorTitle != null)
			throw new IllegalStateException("No row started");
		return rows.get(rows.size() - 1);
	}

	public List<Header> getHeaders() {
		return headers;
	}

	public List<Row> getRows() {
		return rows;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

}
