/*
 * Builds the single action link for a TableGrupos grid row: a JavaScript call to
 * abrirGestaoGrupoOpcaoUCs with the group code, labelled from the injected messages map.
 */
package pt.bratevex.alratro.entities.cse.curriculo.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cse.TableGrupos;
import pt.bratevex.utils.config.ConfigurationException;

public class GrupoOpcaoCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	public GrupoOpcaoCalcField(Map<String, String> messages) {
		super();
		this.messages = messages;
	}
	
	protected List<String> getActions(Object record) throws ConfigurationException {

		TableGrupos grupo 			= (TableGrupos)record;  
								
		List<String> list = new ArrayList<String>();
		list.add("<a href=\"javascript:abrirGestaoGrupoOpcaoUCs(" + grupo.getCodeGrupo() + ");\">" + messages.get("grupoActions.gerirUCs")
				+ "</a>");

		return list;
	}

	/**
	 * A fixed 2 whatever the record; it is not derived from the size of the list getActions
	 * returns.
	 */
	public int getTotalVisibleActions(Object record) {
		return 2;
	}
}
