/*
 * Builds the actions column of a grid of AssocGrupoCurso rows. Each row gets one HTML link that
 * calls abrirGrupoPreReq with the group code from the record's composite id. The link is labelled
 * with the grupoPreReq entry of the messages map given to the constructor.
 */
package pt.bratevex.alratro.entities.css.configuracoes.calcFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.css.AssocGrupoCurso;
import pt.bratevex.utils.config.ConfigurationException;

public class GrupoPreRequisitosActionsCalcField extends AbstractActionCalcField {

	private Map<String, String> messages = null;

	public GrupoPreRequisitosActionsCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		// A record of any other type throws ClassCastException.
		AssocGrupoCurso assocGrupoCurso = (AssocGrupoCurso) record;
		List<String> list = new ArrayList<String>();

		list.add("<a href=\"javascript:abrirGrupoPreReq(" + assocGrupoCurso.getId().getCodeGrupo() + ");\">" + messages.get("grupoPreReq") + "</a>");

		return list;
	}

	@Override
	public int getTotalVisibleActions(Object record) {
		return 2;
	}

}
