/*
 * Renders the original-grade cell of a student's review-request row. It uses the request's
 * numberNotaOrg when present, else the evaluation's numberAvalia. When the grade may not be shown,
 * it gives the "mensagemNaoValidada" stage message or an info icon with the same "(1)" footnote
 * that NotaRevistaCalcField uses.
 */
package pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.revisaonotas.aluno.ListaPedidosRevisaoNotasAluno;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;

public class NumberNotaOrgCalc extends AbstractCalcField {

	private IDIFContext	context;

	public NumberNotaOrgCalc(IDIFContext context) {
		this.context = context;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		Avaluno avaluno = (Avaluno) record;
		String result = "-";
		RevisaoNotas revisao = null;

		ConfigCse cseConfig = (ConfigCse) context.getSession().getAttribute("CSE_CONFIGURATION");
		boolean mostraNotaValidada = ListaPedidosRevisaoNotasAluno.isMostraNotaValidada(cseConfig, avaluno
				.getInscri());
		Boolean mostraNota = ListaPedidosRevisaoNotasAluno.isMostraNota(context, avaluno.getInscri());

		if (!avaluno.getRevisaoNotases().isEmpty()) {
			// Only the first request from the iterator is consulted.
			revisao = (RevisaoNotas) avaluno.getRevisaoNotases().iterator().next();
		}

		if (mostraNota) {
			// The grade recorded on the request takes precedence over the evaluation's current
			// grade, which may already reflect a revision.
			if (revisao != null && revisao.getNumberNotaOrg() != null) {
				result = revisao.getNumberNotaOrg().toString();
			} else if (avaluno.getNumberAvalia() != null) {
				result = avaluno.getNumberAvalia().toString();
			}
		} else if (!mostraNotaValidada) {
			result = context.getStageInstance().getMessage("mensagemNaoValidada");
		} else {
			// Reached only when the grade is hidden but validated grades apply; the "(1)" marker
			// pairs with the one in the revised-grade column.
			result = "<img src=\"img/popup_info.png\" width=\"14\" title=\""
					+ context.getStageInstance().getMessage("informacaoNaoDisponivel") + "\" alt=\""
					+ context.getStageInstance().getMessage("informacaoNaoDisponivel")
					+ "\"><sup>(1)</sup>";
		}

		return result;
	}
}
