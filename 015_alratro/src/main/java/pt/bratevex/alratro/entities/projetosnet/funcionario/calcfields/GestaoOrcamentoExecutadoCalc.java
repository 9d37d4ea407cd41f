package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.rules.PROJETOSConstants;

/**
 * Action of a budget line (ProjOrcamento) of a project in progress: manage its executed expenses (the
 * "gestaoorcamentoexecutado" grid of the line). A line of the project's own budget (the default budget) opens it
 * with "gestaoOrcamentoExecutado(id)", a line of a partner's budget with "gestaoOrcamentoExecutadoParceiro(id)"
 * (their forms differ). Projects not in progress have no executed expenses, so no action.
 */
public class GestaoOrcamentoExecutadoCalc extends AbstractActionCalcField {

	@InjectMessages
	Map<String, String>	messages;
	Projeto				projeto;
	Long				orcamentoIdDefaultProjeto;

	public GestaoOrcamentoExecutadoCalc(Map<String, String> messages, Projeto projeto, Long orcamentoIdDefaultProjeto) {
		this.messages = messages;
		this.projeto = projeto;
		this.orcamentoIdDefaultProjeto = orcamentoIdDefaultProjeto;
	}

	@Override
	protected List<String> getActions(Object record) {
		List<String> listaAccoes = new ArrayList<String>();
		ProjOrcamento orcamento = (ProjOrcamento) record;

		// Unsaved lines (no id) and projects not in progress get no action.
		if (orcamento.getId() != null && projeto != null
				&& PROJETOSConstants.CODE_SIT_PROJ_EM_CURSO.equals(projeto.getTableProjSituacaoId())) {
			Long orcamentoPrcId = orcamento.getProjOrcamentoPrc() == null ? null : orcamento.getProjOrcamentoPrc().getId();
			// A line with no partner budget, or on the default budget, belongs to the project
			// itself. With a null orcamentoIdDefaultProjeto, every line with a partner budget
			// counts as a partner's.
			boolean doProjeto = orcamentoPrcId == null || orcamentoPrcId.equals(orcamentoIdDefaultProjeto);
			String texto = message(messages, "despesasExecutadas", "Despesas executadas");
			listaAccoes.add(TagLibUtils.getLink("javascript:gestaoOrcamentoExecutado" + (doProjeto ? "" : "Parceiro") + "("
					+ orcamento.getId() + ")", null, texto, message(messages, "gestaoOrcamentoExecutadoTitulo", texto), null, null));
		}
		return listaAccoes;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	/** The message, or the default text when the stage has none. */
	static String message(Map<String, String> messages, String key, String defaultText) {
		return messages == null || messages.get(key) == null ? defaultText : messages.get(key);
	}
}
