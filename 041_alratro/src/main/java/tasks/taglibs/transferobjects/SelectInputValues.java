package tasks.taglibs.transferobjects;

import java.util.ArrayList;

public class SelectInputValues {

	private final ArrayList<String[]> values = new ArrayList<String[]>();

	/**
	 * Adds an option with its value and its shown text, in order.
	 */
	public void add(String value, String text) {
		// Each entry is a two-element array: index 0 holds the value and index 1 the shown text.
		values.add(new String[] {value, text});
	}

	public ArrayList<String[]> getValues() {
		return values;
	}

}
