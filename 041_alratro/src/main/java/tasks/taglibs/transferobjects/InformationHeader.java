package tasks.taglibs.transferobjects;

import java.util.ArrayList;

public class InformationHeader {

	private final ArrayList<String[]> information = new ArrayList<String[]>();

	/**
	 * Adds a line of information: its name followed by its values, in order.
	 */
	public void addInformation(String name, String... values) {
		// One slot more than the values, with the name at index 0; a name plus 2 values gives
		// length 3.
		String[] line = new String[values.length + 1];
		line[0] = name;
		System.arraycopy(values, 0, line, 1, values.length);
		information.add(line);
	}

	public ArrayList<String[]> getInformation() {
		return information;
	}

}
