/*
 * For each ProjOrcamentoPrc row, getActions returns at most one link, which calls
 * gestaoOrcamentoParceiro with the row id. The link appears only when both the row and the project
 * passed at construction have ids. Texts come from the stage messages through
 * GestaoOrcamentoExecutadoCalc.message, with Portuguese defaults.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;

/**
 * Action of a partner's budget (ProjOrcamentoPrc) of a saved project: manage its budget lines, the
 * "projetoOrcamento" grid for that budget (its id as idParceiro), through "gestaoOrcamentoParceiro(id)".
 */
public class GestaoOrcamentoParceirosCalc extends AbstractActionCalcField {

	@InjectMessages
	Map<String, String>	messages;
	Projeto				projeto;

	public GestaoOrcamentoParceirosCalc(Map<String, String> messages, Projeto projeto) {
		this.messages = messages;
		this.projeto = projeto;
	}

	@Override
	protected List<String> getActions(Object record) {
		List<String> listaAccoes = new ArrayList<String>();
		ProjOrcamentoPrc orcamentoPrc = (ProjOrcamentoPrc) record;

		// An unsaved partner budget, or a missing or unsaved project, gives an empty action list.
		if (orcamentoPrc.getId() != null && projeto != null && projeto.getId() != null) {
			// The tooltip falls back to the link text when "gestaoOrcamentoParceiroTitulo" is
			// missing.
			String texto = GestaoOrcamentoExecutadoCalc.message(messages, "orcamento", "Orçamento");
			listaAccoes.add(TagLibUtils.getLink("javascript:gestaoOrcamentoParceiro(" + orcamentoPrc.getId() + ")", null, texto,
					GestaoOrcamentoExecutadoCalc.message(messages, "gestaoOrcamentoParceiroTitulo", texto), null, null));
		}
		return listaAccoes;
	}

	@Override
	public String getOrderByField() {
		// Null means there is no field to order this column by.
		return null;
	}
}
