/*
 * Shows a row's DT_OCUPACAO followed by its FIELD_DIA_SEMANA value in parentheses.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

public class DataCalcField extends AbstractCalcField{

	IDIFContext context;
	
	public DataCalcField(IDIFContext context){
		this.context = context;
	}
	
	public String getOrderByField() {
		// Sorting uses the separate DT_OCUPACAO_FOR_ORDER attribute rather than the text this
		// field shows.
		return "DT_OCUPACAO_FOR_ORDER";
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = "";

		GenericBeanAttributes generic = (GenericBeanAttributes)record;

		String day = generic.getAttributeAsString("FIELD_DIA_SEMANA");

		// Values are joined as given. A missing day still produces the parentheses around whatever
		// getAttributeAsString returns.
		result = generic.getAttributeAsString("DT_OCUPACAO") + " (" + day + ")";
		return result;
		
	}

}
