/*
 * Shows a record's DESCRICAO as plain text for a grid column, optionally shortened, and sorts the
 * column by DESCRICAO; an empty or null description shows as an empty string.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import org.apache.commons.lang.StringEscapeUtils;
import org.jsoup.Jsoup;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.StringUtils;

public class SumarioCalcField extends AbstractCalcField {

	/**
	 * When true, the plain text is passed to StringUtils.abbreviate with a limit of 200; when
	 * false it is returned whole.
	 */
	Boolean                 abreviatura;

	public SumarioCalcField(Boolean abreviatura) {
		this.abreviatura = abreviatura;
	}

	@Override
	public String getOrderByField() {
		return "DESCRICAO";
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		GenericBeanAttributes generic = (GenericBeanAttributes) record;

		// The description is HTML-unescaped and then parsed so only its text remains, e.g.
		// "&lt;b&gt;x&lt;/b&gt;" becomes "x". A null abreviatura throws on unboxing.
		if (StringUtils.isNotEmpty(generic.getAttributeAsString("DESCRICAO"))) {
			String plainText = StringEscapeUtils.unescapeHtml(generic.getAttributeAsString("DESCRICAO"));
			plainText = Jsoup.parse(plainText).text();
			if (abreviatura) {
				return StringUtils.abbreviate(plainText, 200);
			} else {
				return plainText;
			}
		} else
			return "";

	}
}
