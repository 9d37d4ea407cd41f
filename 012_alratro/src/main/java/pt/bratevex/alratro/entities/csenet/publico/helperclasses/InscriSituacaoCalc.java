/*
 * Calculated grid field that shows an enrolment's status description, followed by an inline icon
 * image when the status code is 2; ordering uses the status description column.
 */
package pt.bratevex.alratro.entities.csenet.publico.helperclasses;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Inscri;

public class InscriSituacaoCalc extends AbstractCalcField{

	@Override
	public String getOrderByField() {
		return Inscri.FK().tableStatus().DESCSTATUS();
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		
		Inscri inscri = (Inscri) record;
		// Only status code 2 gets the icon; every other code shows the description alone.
		boolean aprovada = (inscri.getTableStatus().getCodeStatus()==2);
		return inscri.getTableStatus().getDescStatus()+ (aprovada ?  "<img width=\"20\" class=\"floatRight leftPad5 inlineOK iconImage\" src=\"img/s.gif\">" : "");
	}
	
	
}
