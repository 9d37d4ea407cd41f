package tasks.taglibs.transferobjects.timetable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cell of a timetable: the day (column) and start hour (row) it is placed at, how many rows it
 * spans (merge value), its text, colour (#RRGGBB), the details shown with it (by identifier) and
 * the attributes of the link to the discipline's page.
 */
public class TimeTableCellInterface {

	private String column;
	private String row;
	/**
	 * Defaults to one row, and both outputs treat anything below 1 as 1.
	 */
	private int mergeValue = 1;
	private String cellText;
	private String color;
	private final Map<String, String> details = new LinkedHashMap<String, String>();
	/**
	 * Insertion order is kept. These fill the ${name} placeholders of the builder's links.
	 */
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();

	public String getColumn() { return column; }
	public void setColumn(String column) { this.column = column; }
	public String getRow() { return row; }
	public void setRow(String row) { this.row = row; }
	public int getMergeValue() { return mergeValue; }
	public void setMergeValue(int mergeValue) { this.mergeValue = mergeValue; }
	public String getCellText() { return cellText; }
	public void setCellText(String cellText) { this.cellText = cellText; }
	public String getColor() { return color; }
	public void setColor(String color) { this.color = color; }

	/** Sets a detail; a different value for an identifier already set is added to it (", "). */
	public void addNewDetail(String id, String value) {
		String old = details.get(id);
		// An old value that is null or empty is replaced outright, even by null or empty.
		if (old == null || old.length() == 0)
			details.put(id, value);
		else if (value != null && value.length() > 0 && !(", " + old + ", ").contains(", " + value + ", "))
			details.put(id, old + ", " + value);
	}

	public Map<String, String> getDetails() { return details; }

	public void addAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public Map<String, String> getAttributes() { return attributes; }
}
