package pt.bratevex.alratro.entities.calcfields;

import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid column showing a curricular unit's description as a link to its public page (stage PaginaUnidadeCurricular, given the
 * codeDiscip parameter). The row must hold the code and description fields named at construction; a row
 * without a code shows the description alone.
 */
public class PaginaUCCalcField extends AbstractCalcField {

	/** The record field with the curricular unit code */
	private final String codeField;

	/** The record field with the curricular unit description */
	private final String descField;

	/** The stage messages; "codeDiscipTitle" (if present) is the link's title */
	private final Map<String, String> messages;

	public PaginaUCCalcField(String codeField, String descField, Map<String, String> messages) {
		this.codeField = codeField;
		this.descField = descField;
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		// The column sorts by the description, the text shown, not by the unit code.
		return descField;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String code = getAttributeAsString(record, codeField);
		// The description is escaped before the branch, so it is escaped both as plain text and as
		// link text.
		String desc = StringEscapeUtils.escapeHtml4(getAttributeAsString(record, descField));
		// A missing or empty code gives plain text with no link, since the PaginaUnidadeCurricular
		// stage needs a codeDiscip value.
		if (code == null || code.isEmpty()) {
			return desc;
		}
		// Without messages, or without "codeDiscipTitle", the link is built with no title
		// attribute at all.
		String title = messages == null ? null : messages.get("codeDiscipTitle");

		// For a code of 9119, the parameters passed are "codeDiscip=9119".
		return "<a href=\"" + TagLibUtils.getStageLinkWithParameters("PaginaUnidadeCurricular", "codeDiscip=" + code) + "\""
				+ (title == null ? "" : " title=\"" + StringEscapeUtils.escapeHtml4(title) + "\"") + ">" + desc + "</a>";
	}
}
