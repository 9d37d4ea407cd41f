/*
 * Provides an action column for Individuo rows. getActions returns a new empty list for each
 * record, while getTotalVisibleActions reports 2 for every record.
 */
package pt.bratevex.alratro.entities.cxa.clientes.calcfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.utils.config.ConfigurationException;

public class IndividuoContaCorrenteActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	public IndividuoContaCorrenteActionsCalcField(Map<String, String> messages) {
		
		this.messages = messages;
		
		
	}

	/* (non-Javadoc)
	 * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField#getActions(java.lang.Object)
	 */
	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {

		// The cast requires each record to be an Individuo; any other type throws
		// ClassCastException.
		Individuo   individuo = (Individuo) record;
	    List<String> list = new ArrayList<String>();

		return list;
	
	}
	
	/* (non-Javadoc)
	 * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField#getTotalVisibleActions(java.lang.Object)
	 */
	@Override
	public int getTotalVisibleActions(Object record) {
		return 2;
	}

}
