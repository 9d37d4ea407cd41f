/*
 * Gives each grid row of TurmasCurso records one action: an anchor whose href calls the page's
 * JavaScript function abrirGestaoTurmasAssociadas with the row's key as a string, labelled with
 * the turmasAssociadas message.
 */
package pt.bratevex.alratro.entities.cse.gestaoletiva.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cse.TurmasCurso;
import pt.bratevex.utils.config.ConfigurationException;

public class TurmasUnicasCalcField extends AbstractActionCalcField {

	private final Map<String, String> messages;

	public TurmasUnicasCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		TurmasCurso turmaUnica = (TurmasCurso) record;

		List<String> list = new ArrayList<>();
		// The key from getIdAsString goes between single quotes as the function's only argument.
		list.add("<a href=\"javascript:abrirGestaoTurmasAssociadas('"
				+ (turmaUnica.getId().getIdAsString()) 
				+ "');\">" + messages.get("turmasAssociadas") + "</a>");
		return list;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

}
