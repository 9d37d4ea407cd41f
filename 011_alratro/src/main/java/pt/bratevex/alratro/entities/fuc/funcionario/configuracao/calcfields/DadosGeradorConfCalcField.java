/*
 * Grid calculated field with no sort column that renders every record as an empty string.
 */
package pt.bratevex.alratro.entities.fuc.funcionario.configuracao.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

public class DadosGeradorConfCalcField extends AbstractCalcField {

	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record) {
		
		String result = "";
		
		return result;
	}

}
