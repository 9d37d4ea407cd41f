/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode, a grid column showing the text that a list of value/text pairs gives for a field's value. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.util.LinkedHashMap;
import java.util.Map;

public class Decode extends AbstractCalcField {

	private String field;
	private Map<String, String> values = new LinkedHashMap<String, String>();
	private boolean showValueWhenUnknown = true;

	/** The pairs given as "value1,text1,value2,text2...". */
	public Decode(String field, String pairs) {
		this.field = field;
		if (pairs != null) {
			String[] items = pairs.split(",");
			for (int i = 0; i + 1 < items.length; i += 2)
				values.put(items[i].trim(), items[i + 1].trim());
		}
	}

	public Decode(String field, Map<?, ?> values) {
		this(field, values, true);
	}

	public Decode(String field, Map<?, ?> values, boolean showValueWhenUnknown) {
		this.field = field;
		this.showValueWhenUnknown = showValueWhenUnknown;
		if (values != null)
			for (Map.Entry<?, ?> entry : values.entrySet())
				this.values.put(String.valueOf(entry.getKey()), entry.getValue() == null ? null : entry.getValue().toString());
	}

	@Override
	public String getOrderByField() {
		return field;
	}

	public String getValue(Object record, String calcFieldID) {
		String value = getAttributeAsString(record, field);
		if (values.containsKey(value))
			return values.get(value);
		return showValueWhenUnknown ? value : "";
	}
}
