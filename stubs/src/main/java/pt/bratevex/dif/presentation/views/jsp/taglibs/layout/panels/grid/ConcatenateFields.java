/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields, a grid column joining the values of several fields (comma separated names) with a separator. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.util.ArrayList;
import java.util.List;

public class ConcatenateFields extends AbstractCalcField {

	private String[] fields;
	private String separator;

	public ConcatenateFields(String fields, String separator) {
		this.fields = fields.split("\\s*,\\s*");
		this.separator = separator;
	}

	@Override
	public String getOrderByField() {
		return fields.length > 0 ? fields[0] : null;
	}

	public String getValue(Object record, String calcFieldID) {
		List<String> parts = new ArrayList<String>();
		for (String field : fields) {
			String value = getAttributeAsString(record, field);
			if (!value.isEmpty())
				parts.add(value);
		}
		return String.join(separator == null ? "" : separator, parts);
	}
}
