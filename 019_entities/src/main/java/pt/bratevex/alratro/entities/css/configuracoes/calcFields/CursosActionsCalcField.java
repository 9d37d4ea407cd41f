/*
 * Builds the actions column of a course grid. For each CursoCand row it returns three HTML links,
 * and each link calls a page-side JavaScript function with the course code. The link labels come
 * from the messages map given to the constructor.
 */
package pt.bratevex.alratro.entities.css.configuracoes.calcFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.css.CursoCand;
import pt.bratevex.utils.config.ConfigurationException;

public class CursosActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages = null;

	/**
	 * The map should hold the keys temas, grupos and cursoscse; a missing key makes Map.get return
	 * null, so the link text reads null.
	 */
	public CursosActionsCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		// The grid must hand in CursoCand records; a record of any other type throws
		// ClassCastException here.
		CursoCand cursoCand = (CursoCand) record;
		List<String> list = new ArrayList<String>();

		list.add("<a href=\"javascript:abrirTemas(" + cursoCand.getCodeCurso() + ");\">" + messages.get("temas") + "</a>");
		list.add("<a href=\"javascript:abrirGrupos(" + cursoCand.getCodeCurso() + ");\">" + messages.get("grupos") + "</a>");
		list.add("<a href=\"javascript:abrirCursosCse(" + cursoCand.getCodeCurso() + ");\">" + messages.get("cursoscse") + "</a>");

		return list;
	}

	@Override
	public int getTotalVisibleActions(Object record) {
		// Matches the three links built in getActions.
		return 3;
	}

}
