/*
 * Grid calculated field that renders a request's discipline as its description followed by its
 * code in parentheses, with no space. For example, description D and code 12 give "D(12)".
 */
package pt.bratevex.alratro.entities.csenet.metodoavaliacao.backoffice;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;

public class DisciplinaCalcField extends AbstractCalcField {

	public String getOrderByField() {
		return null;
	}

	public String getValue(Object record, String calcFieldID) {

		String result = "-";
		AltMetodoAva altMetodoAva = (AltMetodoAva) record;
		result = altMetodoAva.getInscri().getTableDiscip().getDescDiscip()+"("+altMetodoAva.getInscri().getTableDiscip().getCodeDiscip()+")";
		return result;
	}
}
