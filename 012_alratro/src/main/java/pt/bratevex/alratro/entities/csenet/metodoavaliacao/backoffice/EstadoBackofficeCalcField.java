package pt.bratevex.alratro.entities.csenet.metodoavaliacao.backoffice;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;

/**
 * Grid calculated field showing the description of a request's state, read from its
 * tableEstAltMetAva association.
 */
public class EstadoBackofficeCalcField extends AbstractCalcField {

	public String getOrderByField() {
		return null;
	}

	public String getValue(Object record, String calcFieldID) {

		String result = "-";
		AltMetodoAva altMetodoAva = (AltMetodoAva) record;
		
			// The grid query joins tableEstAltMetAva normally, so the association is present for
			// each listed row.
			result = altMetodoAva.getTableEstAltMetAva().getDescEstado();
		return result;
	}
}
