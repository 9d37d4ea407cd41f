/*
 * Builds the actions cell for a grid of course editions: one link that calls the page's
 * abrirListaCandidatos JavaScript function with the edition id, labelled with the
 * "listaCandidatos" entry of the given messages map.
 */
package pt.bratevex.alratro.entities.css.candidaturas.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;
import pt.bratevex.utils.config.ConfigurationException;

public class CandidatosPorCursoAcoesCalcField extends AbstractActionCalcField {

	private Map<String, String> messages;

	public CandidatosPorCursoAcoesCalcField(Map<String, String> messages) {
		this.messages = messages;
	}
	
	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		CursoCandEdicao edicao = (CursoCandEdicao) record;
		List<String> list = new ArrayList<String>();
		// If the map has no "listaCandidatos" key, the link text reads "null".
		list.add("<a href=\"javascript:abrirListaCandidatos(" + edicao.getId() + ");\">"
				+ messages.get("listaCandidatos") + "</a>");
		return list;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

}
