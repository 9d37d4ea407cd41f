/*
 * Supplies one action per Contascorrentes row. The action is a link to the DetalhesContaCorrente
 * stage that carries the row's account number as the globalnumberconta parameter, with the same
 * message used as label and tooltip.
 */
package pt.bratevex.alratro.entities.cxa.clientes.calcfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.cxa.clientes.DetalhesContaCorrente;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.utils.config.ConfigurationException;

public class ContaCorrenteActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	public ContaCorrenteActionsCalcField(Map<String, String> messages) {
		
		this.messages = messages;
		
		
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField#getActions(java.lang.Object)
	 */
	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {

		// Records must be Contascorrentes instances; the cast throws ClassCastException for
		// anything else.
		Contascorrentes   contaCorrente = (Contascorrentes) record;
	    List<String> list = new ArrayList<String>();

	    // For account number 1234 the stage parameters are globalnumberconta=1234.
	    list.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(DetalhesContaCorrente.class.getSimpleName(),"globalnumberconta=" + contaCorrente.getNumberConta()), null, messages.get("detalhescontaCorrente"), messages.get("detalhescontaCorrente"), null, null));
	    
		return list;
	
	}
	
	/* (non-Javadoc)
	 * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField#getTotalVisibleActions(java.lang.Object)
	 */
	@Override
	public int getTotalVisibleActions(Object record) {
		// Fixed at 2 for every record; it does not depend on the size of the list built in
		// getActions.
		return 2;
	}

}
