/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option, an option (key and text) of a list of values. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.objects.ajax.RecordValues;

/** The key is text: a raw Option's getKey() is read as a String. */
public class Option<T extends String> {

	private T key;
	private String value;
	private String description;

	public Option(T key, String value) {
		this.key = key;
		this.value = value;
	}

	public Option(T key, String value, String description) {
		this(key, value);
		this.description = description;
	}

	public T getKey() {
		return key;
	}

	public void setKey(T key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** The options of the records: the key and the text read from the given attributes of each. */
	public static List<Option<String>> listToOptions(List<?> records, String keyField, String valueField) {
		List<Option<String>> options = new ArrayList<Option<String>>();
		if (records != null)
			for (Object record : records)
				options.add(new Option<String>(RecordValues.getAsString(record, keyField), RecordValues.getAsString(record, valueField)));
		return options;
	}

	/** One option per map entry, in the map's order. */
	public static List<Option<String>> mapToOptions(java.util.Map<String, String> map) {
		List<Option<String>> options = new ArrayList<Option<String>>();
		if (map != null)
			for (java.util.Map.Entry<String, String> entry : map.entrySet())
				options.add(new Option<String>(entry.getKey(), entry.getValue()));
		return options;
	}

	@Override
	public String toString() {
		return key + "=" + value;
	}
}
