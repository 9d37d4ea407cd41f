/*
 * Builds the action cell of a student's grade-review grid row and the page scripts that its links
 * call. getValue checks the rules object in a fixed order: a copy-of-exam link, else a
 * review-request link, else an expired-deadline notice, else "-". getContributions adds the two
 * JavaScript functions those links invoke. Each function reads the selected row of
 * pedidosrevisao_grid, copies its calculated fields into the matching dialog elements, then opens
 * the dialog. The grid records must therefore carry anoLectivoPeriodoCalc, descDiscipCalc,
 * descEpocaCalc and numberAvalia.
 */
package pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasRules;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoPedidoCalcField extends AbstractCalcField {

	RevisaoNotasRules	revisaoNotasRules;

	/**
	 * Labels looked up by key: "pedirCopiaProva", "pedirRevisao" and "prazoExpirado", each used as
	 * both link text and tooltip.
	 */
	Map<String, String>	stageMessages;

	public AccaoPedidoCalcField(Map<String, String> stageMessages, RevisaoNotasRules revisaoNotasRules) {
		this.stageMessages = stageMessages;
		this.revisaoNotasRules = revisaoNotasRules;
	}

	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		// Appends to the contributions the superclass already builds, so its scripts stay on the
		// page alongside these two functions.
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

		// --- INICIO contribution JS
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution(
				"efectuarPedidoCopiaProva");
		StringBuffer snippet = new StringBuffer();
		snippet.append("function efectuarPedidoCopiaProva(){\n");
		// Reads element [0] of the grid selection, so the dialog shows whichever row is currently
		// selected, not necessarily the row whose link was clicked.
		snippet.append("  var rec = pedidosrevisao_grid.getSelectionModel().getSelection()[0].data;\n");
		snippet.append("  Ext.get('descAnoLectivoPedirCopiaProva').dom.innerHTML = rec.anoLectivoPeriodoCalc;\n");
		snippet.append("  Ext.get('descDiscipPedirCopiaProva').dom.innerHTML = rec.descDiscipCalc;\n");
		snippet.append("  Ext.get('descAvaliacaoPedirCopiaProva').dom.innerHTML = rec.descEpocaCalc;\n");
		snippet.append("  Ext.get('numberNotaPedirCopiaProva').dom.innerHTML = rec.numberAvalia;\n");
		snippet.append("  funcinserirPedidoCopiaProvaDialog();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		// --- FIM contribution JS

		// --- INICIO contribution JS
		jsDocumentContribution = new JavaScriptDocumentContribution("efectuarPedidoRevisaoNota");
		snippet = new StringBuffer();
		snippet.append("function efectuarPedidoRevisaoNota(){\n");
		snippet.append("  var rec = pedidosrevisao_grid.getSelectionModel().getSelection()[0].data;\n");
		snippet.append("  Ext.get('descAnoLectivoPedirRevisao').dom.innerHTML = rec.anoLectivoPeriodoCalc;\n");
		snippet.append("  Ext.get('descDiscipPedirRevisao').dom.innerHTML = rec.descDiscipCalc;\n");
		snippet.append("  Ext.get('descAvaliacaoPedirRevisao').dom.innerHTML = rec.descEpocaCalc;\n");
		snippet.append("  Ext.get('numberNotaPedirRevisao').dom.innerHTML = rec.numberAvalia;\n");
		// Clears the justification field so text typed for an earlier row is not carried into the
		// next request.
		snippet.append("  Ext.get('justificacaoPedirRevisao').dom.value = '';\n");
		snippet.append("  funcinserirPedidoRevisaoDialog();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		// --- FIM contribution JS

		return contributions;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		// "-" remains when no branch matches, for example when a review already exists and no new
		// request is allowed.
		String result = "-";
		Avaluno avaluno = (Avaluno) record;

		// The copy request is tested first, so when both requests are allowed only the
		// copy-of-exam link is shown.
		if (revisaoNotasRules.canAlunoLancarPedidoCopiaProva(avaluno)) {
			result = TagLibUtils.getLink("javascript:efectuarPedidoCopiaProva()", null, stageMessages
					.get("pedirCopiaProva"), stageMessages.get("pedirCopiaProva"), null, null);
		} else if (revisaoNotasRules.canAlunoLancarPedido(avaluno)) {
			result = TagLibUtils.getLink("javascript:efectuarPedidoRevisaoNota()", null, stageMessages
					.get("pedirRevisao"), stageMessages.get("pedirRevisao"), null, null);
		} else if (!revisaoNotasRules.hasRevisaoNotas(avaluno)
				&& (!revisaoNotasRules.isDataAvalicaoDentroPeriodoCopiaProva(avaluno) || !revisaoNotasRules
						.isDataAvalicaoDentroPeriodoLancamento(avaluno))) {
			// Reached only with no existing review and an evaluation date outside at least one of
			// the two periods; e.g. inside the copy period but outside the request period still
			// shows the expired notice.
			result = "<img alt=\" " + stageMessages.get("prazoExpirado") + "\" title=\" "
					+ stageMessages.get("prazoExpirado") + "\" src=\"" + "img/icon_expired.png\">  "
					+ stageMessages.get("prazoExpirado") + "</img>";
		}

		return result;
	}
}
