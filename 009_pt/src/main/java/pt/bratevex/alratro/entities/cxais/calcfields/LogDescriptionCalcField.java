/*
 * Grid column that shows a shortened, HTML-escaped text attribute of each row as a link. Clicking
 * the link runs seeResultData, which puts the text into the page element resultDataContent and any
 * XML part of the full value into resultDataContent2, then calls funcresultDataDialog. getValue
 * builds the link for each row, and getContributions adds the seeResultData script; that script
 * expects both elements and that function on the page.
 */
package pt.bratevex.alratro.entities.cxais.calcfields;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.BeanInspector;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class LogDescriptionCalcField extends AbstractCalcField {
	
	private String attributeName;

	public LogDescriptionCalcField(String attributeName) {
		super();
		this.attributeName = attributeName;
	}

	@Override
	public List<IDocumentContribution> getContributions(
			IDIF2TagExecutionContext tag, String calcFieldID)
			throws ConfigurationException {
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("verErrorLog");
		StringBuffer snippet = new StringBuffer();

		snippet.append("function seeResultData(desc, xml){\n");
		snippet.append("  Ext.get(\"resultDataContent\").dom.innerHTML = desc;");
		snippet.append("  Ext.get('resultDataContent2').dom.value = xml;\n");
		snippet.append("  Ext.get('resultDataContent2').setVisible( xml != '');\n");
		snippet.append("  funcresultDataDialog();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

		contributions.add(jsDocumentContribution);

		return contributions;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	/**
	 * The attribute is read through IBeanAttributes when the record implements it, otherwise
	 * through BeanInspector. A null record or a null value leaves the result null, so the cell
	 * gets no link.
	 */
	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = null;

		//get attribute value
		String valueAsString = null;
		if (record != null) {
			if (record instanceof IBeanAttributes) {
				valueAsString = ((IBeanAttributes)record).getAttributeAsString(attributeName);
			} else {
				valueAsString = BeanInspector.getValueAsString(record, attributeName);
			}
		}

		String desc = valueAsString;
		if (desc != null) {
			// Values over 300 characters are cut to the first 300 plus " ...", so 450 characters
			// become 304. The XML part below is still taken from the full, uncut value.
			if (desc.length() > 300) {
				desc = StringUtils.left(desc, 300) + " ...";
			}
			desc = StringEscapeUtils.escapeHtml(desc);

			String xml = valueAsString;
			int xmlIndex = xml.indexOf("<?xml");
			// Text from "<?xml" onward becomes the XML part. Failing that, a value with "xmlns="
			// after position 0 is used whole. Otherwise the XML part is empty, and seeResultData
			// hides resultDataContent2.
			if (xmlIndex >= 0) {
				xml = xml.substring(xmlIndex);
				xml = StringEscapeUtils.escapeHtml(xml);
			} else if (xml.indexOf("xmlns=") > 0) {
				xml = StringEscapeUtils.escapeHtml(xml);
			} else {
				xml = "";
			}

			// The values are HTML-escaped for the link attribute and JavaScript-escaped so they stay
			// inside the quoted JavaScript arguments.
			result = TagLibUtils.getLink("javascript:seeResultData('" + StringEscapeUtils.escapeJavaScript(StringEscapeUtils.escapeHtml(desc)) + "','" + StringEscapeUtils.escapeJavaScript(xml) + "')", null, desc, desc, null, null);
		}

		return result;
	}

}
