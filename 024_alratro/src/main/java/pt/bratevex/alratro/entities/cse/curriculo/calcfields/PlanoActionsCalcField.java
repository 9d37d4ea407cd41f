/*
 * Builds two action links for a Planos grid row, each a JavaScript call that takes the plan code
 * from the record's id, with labels from the injected messages map.
 */
package pt.bratevex.alratro.entities.cse.curriculo.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.utils.config.ConfigurationException;

public class PlanoActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	public PlanoActionsCalcField(Map<String, String> messages) {
		super();
		this.messages = messages;
	}
	
	protected List<String> getActions(Object record) throws ConfigurationException {

		Planos plano 			= (Planos)record;  
								
		List<String> list = new ArrayList<String>();
		list.add("<a href=\"javascript:abrirPlanosEspeciais(" + plano.getId().getCodePlano() + ");\">" + messages.get("planoActions.planosEspeciais")
				+ "</a>");
		
		list.add("<a href=\"javascript:abrirPrescricoes(" + plano.getId().getCodePlano() + ");\">" + messages.get("planoActions.prescricoes")
				+ "</a>");
		
		return list;
	}

	/**
	 * Fixed at 1 for every record, unlike the other action fields in this package, which return 2;
	 * it is not derived from the two links built above.
	 */
	public int getTotalVisibleActions(Object record) {
		return 1;
	}
}
