/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc, a grid column filling a text template with the record's values (${field}). */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemplateFieldsCalc extends AbstractCalcField {

	private static final Pattern FIELD = Pattern.compile("\\$\\{([^}]+)\\}");

	private String template;

	public TemplateFieldsCalc(String template) {
		this.template = template;
	}

	public String getValue(Object record, String calcFieldID) {
		if (template == null)
			return null;
		Matcher matcher = FIELD.matcher(template);
		StringBuffer result = new StringBuffer();
		while (matcher.find())
			matcher.appendReplacement(result, Matcher.quoteReplacement(getAttributeAsString(record, matcher.group(1).trim())));
		matcher.appendTail(result);
		return result.toString();
	}
}
