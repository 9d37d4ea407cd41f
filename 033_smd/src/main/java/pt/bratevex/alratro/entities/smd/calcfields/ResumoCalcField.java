/*
 * Shows a record's FIELD_TITULO passed through StringUtils.abbreviate with a limit of 50, or an
 * empty string when the title is null; the column sorts by FIELD_TITULO.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.StringUtils;

public class ResumoCalcField extends AbstractCalcField {

	@Override
	public String getOrderByField() {
		return "FIELD_TITULO";
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		GenericBeanAttributes generic = (GenericBeanAttributes) record;

		if (generic.getAttributeAsString("FIELD_TITULO") != null) {
			return StringUtils.abbreviate(generic.getAttributeAsString("FIELD_TITULO"), 50);
		} else {
			return "";
		}

	}
}
