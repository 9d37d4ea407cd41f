package tasks.taglibs.transferobjects.filteringtable;

import java.util.Hashtable;

/**
 * Reads what a filtering table sends back. A row id is made of dotted fields ("100.1.S1...");
 * what follows the first ".+" or space is not part of them. The submitted value of the table lists
 * its rows as "id=value" separated by ";" (the value being true or false for a selection).
 */
public class DataProcessor {

	/** The fields of a row id by position ("0", "1", ...); an empty field is kept as "". */
	public static Hashtable<String, String> decodeId(String id) {
		Hashtable<String, String> fields = new Hashtable<String, String>();
		if (id == null)
			return fields;
		int end = id.length();
		// The earlier of the two markers cuts the id; "100.1.S1 x" and "100.1.S1.+2" both give
		// 100.1.S1.
		for (String marker : new String[] {".+", " "})
			if (id.indexOf(marker) >= 0)
				end = Math.min(end, id.indexOf(marker));
		// Limit -1 keeps empty trailing fields, so "100..S1." gives 0=100, 1="", 2=S1, 3="".
		String[] values = id.substring(0, end).split("\\.", -1);
		for (int i = 0; i < values.length; i++)
			fields.put(String.valueOf(i), values[i]);
		return fields;
	}

	/** The value submitted for each row id; null when nothing was submitted. */
	public static Hashtable<String, String> processSubmitedData(String submitted) {
		if (submitted == null || submitted.trim().length() == 0)
			return null;
		Hashtable<String, String> data = new Hashtable<String, String>();
		for (String entry : submitted.split(";")) {
			// Only the last "=" separates the value, so an id may itself contain "=".
			int equals = entry.lastIndexOf('=');
			// Entries with no id before "=" are skipped. A repeated id keeps its last value, and
			// only the value is trimmed.
			if (equals > 0)
				data.put(entry.substring(0, equals), entry.substring(equals + 1).trim());
		}
		return data;
	}
}
