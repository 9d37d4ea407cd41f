/*
 * Shows a TableDocSmdLect row as the document description followed by its code in parentheses,
 * with the descritivo appended when present.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csd.TableDocSmdLect;
import pt.bratevex.utils.common.StringUtils;

public class DocumentoCalcFiled extends AbstractCalcField{

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		String value = "";

		TableDocSmdLect rec = (TableDocSmdLect) record;

		// A null record yields an empty string. The descritivo part, " - " plus its text, is added
		// only when it is not empty.
		if (rec != null) {
			value = rec.getTableDocSmd().getDescDocumento() + " (" + rec.getTableDocSmd().getCodeDocumento() + ")";
			if (StringUtils.isNotEmpty(rec.getTableDocSmd().getDescritivo()))
				value += " - " + rec.getTableDocSmd().getDescritivo();
		}

		return value;

	}

}
