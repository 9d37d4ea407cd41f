/*
 * Grid calculated column over a student's enrolments that offers, per row, links to request, view
 * or cancel a change of assessment method, chosen by MetodoAvaliacaoRules and the enrolment's
 * existing requests. getContributions adds three JavaScript functions to the page, and getValue
 * emits javascript: links whose function names must match them. Each function reads the first
 * selected row of pedidosalteracaometodo_grid, so the grid must have that name and carry the
 * fields the scripts read. stageMessages supplies every label, and its texts are pasted into
 * single-quoted JavaScript literals.
 */
package pt.bratevex.alratro.entities.csenet.metodoavaliacao.aluno;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.rules.cse.metodoavaliacao.MetodoAvaliacaoRules;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoPedidoAltMetodoCalcField extends AbstractCalcField {

	/**
	 * Supplies the period, eligibility and cancellation checks that getValue applies to each row.
	 */
	MetodoAvaliacaoRules metodoAvaliacaoRules;
	/**
	 * Keys read here are metodoA, metodoB, mensagemConfirmacao, tituloConfirmacao, alterarMetodo,
	 * verDetalhe, cancelar, semMetodoDefinido and pendente-free labels; a missing key is written
	 * as the text null.
	 */
	Map<String, String> stageMessages;

	public AccaoPedidoAltMetodoCalcField(Map<String, String> stageMessages,
			MetodoAvaliacaoRules metodoAvaliacaoRules) {
		super();
		this.stageMessages = stageMessages;
		this.metodoAvaliacaoRules = metodoAvaliacaoRules;
	}

	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		// The three scripts are appended to the list the superclass returns, so any base
		// contributions are kept.
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution(
				"efectuarPedidoAlteracaoMetodo");
		StringBuffer snippet = new StringBuffer();

		snippet.append("function efectuarPedidoAlteracaoMetodo(){\n");

		// The snippet assumes a row is selected; it copies that row's year, unit and current
		// method into the request dialog.
		snippet.append("  var rec = pedidosalteracaometodo_grid.getSelectionModel().getSelection()[0].data;");
		snippet.append("  Ext.get('descAnoLectivoPedirAlteracao').dom.innerHTML = rec.anoLectivoPeriodoCalc;\n");
		snippet.append("  Ext.get('descDiscipPedirAlteracao').dom.innerHTML = rec.tableDiscip_descDiscip;\n");
		snippet.append("  Ext.get('descMetodoOriginal').dom.innerHTML = rec.metodoCalc;\n");
		// Method code 1 offers method B and hides the practical-class picker; any other code
		// offers method A and fills the picker.
		snippet.append("  if (rec.tableMetodosCurso_codeMetodo == \'1\') {\n");
		snippet.append("    Ext.get('descMetodoPedir').dom.innerHTML = \'" + stageMessages.get("metodoB") + "\';\n");
		snippet.append("    Ext.getCmp('turmaPraticacomp').setVisible(false);\n");
		snippet.append("    Ext.get('turmaPraticaLabel').setVisible(false);\n");
		snippet.append("  } else { \n");
		snippet.append("    Ext.getCmp('turmaPraticacomp').setVisible(true);\n");
		snippet.append("    Ext.get('turmaPraticaLabel').setVisible(true);\n");
		snippet.append("    Ext.get('descMetodoPedir').dom.innerHTML = \'" + stageMessages.get("metodoA") + "\';\n");
		snippet.append("    Ext.getCmp('turmaPraticacomp').getStore().removeAll();\n");
		snippet.append("    Ext.getCmp('turmaPraticacomp').setValue(\"\");\n");
		// turmasPraticasCalc holds class codes separated by semicolons, e.g. "TP1;TP2" gives two
		// options, each with the code as both key and value.
		snippet.append("    var turmaSplitValues=rec.turmasPraticasCalc.split(\";\");\n");
		snippet.append("    var foundTurmaSelected;\n");
		snippet.append("    for(var i = 0; i < turmaSplitValues.length; i++ ){\n");
		snippet.append("        var record = Ext.getCmp(\"turmaPraticacomp\").store.model.create();\n");
		snippet.append("        record.set('k',turmaSplitValues[i]);\n");
		snippet.append("        record.set('v',turmaSplitValues[i]);\n");
		snippet.append("        Ext.getCmp('turmaPraticacomp').getStore().add(record);\n");
		snippet.append("        if (turmaSplitValues[i] == rec.turmaCalc)\n");
		snippet.append("            foundTurmaSelected = true;\n");
		snippet.append("    }\n");
		// The current class is preselected only if it appears among the split options; otherwise
		// the picker stays empty after setValue("").
		snippet.append("    if (foundTurmaSelected) {\n");
		snippet.append("     Ext.getCmp('turmaPraticacomp').setValue(rec.turmaCalc);\n");
		snippet.append("    }\n");
		snippet.append("  } \n");
		// Opens the request dialog only after its fields are filled, so it shows the selected
		// row's data.
		snippet.append("  funcpedidoAlteracaoMetodoDialog();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		// The contribution id differs from the function it defines; getValue links to
		// verPedidoAlteracaoMetodo, which is the name that must match.
		jsDocumentContribution = new JavaScriptDocumentContribution(
				"verDetalhePedidoAlteracaoMetodo");
		snippet = new StringBuffer();

		snippet.append("function verPedidoAlteracaoMetodo(){\n");

		snippet.append("  var rec = pedidosalteracaometodo_grid.getSelectionModel().getSelection()[0].data;");
		snippet.append("  Ext.get('detailAnoLectivoPedirAlteracao').dom.innerHTML = rec.anoLectivoPeriodoCalc;\n");
		snippet.append("  Ext.get('detailDiscipPedirAlteracao').dom.innerHTML = rec.tableDiscip_descDiscip;\n");
		snippet.append("  Ext.get('detailEstadoPedido').dom.innerHTML = rec.EstadoCalc;\n");
		snippet.append("  Ext.get('detailNumeroPedido').dom.innerHTML = rec.IdPedidoCalc;\n");
		snippet.append("  Ext.get('detailturmaPratica').dom.innerHTML = rec.altMetodoAvas_turma;\n");
		snippet.append("  Ext.get('detailDatePedido').dom.innerHTML = rec.DatePedidoCalc;\n");
		snippet.append("  Ext.get('detailMetodoOriginal').dom.innerHTML = rec.altMetodoAvas_tableMetodosCursoByCdMetodoOrg_descricao;\n");
		snippet.append("  Ext.get('detailMetodoPedir').dom.innerHTML = rec.altMetodoAvas_tableMetodosCursoByCdMetodoDst_descricao;\n");
				
		snippet.append("  funcverAlteracaoMetodoDialog();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		jsDocumentContribution = new JavaScriptDocumentContribution(
				"cancelarPedidoAlteracaoMetodo");
		snippet = new StringBuffer();

		snippet.append("function cancelarPedidoAlteracaoMetodo(){\n");
		snippet.append("  var record = pedidosalteracaometodo_grid.getSelectionModel().getSelection()[0].data;");

		
		// The confirmation text and title are fixed when the page is built, not when the user
		// clicks.
		snippet.append("  var textoConfirmacao = '" + stageMessages.get("mensagemConfirmacao") + "'  ;\n");

		snippet.append("  Ext.Msg.show({\n");
		snippet.append("          title: '" + stageMessages.get("tituloConfirmacao") + "',\n");
		snippet.append("          width:500,\n");
		snippet.append("          height:200,\n");
		snippet.append("          icon: Ext.Msg.QUESTION,\n");
		snippet.append("          buttons: Ext.MessageBox.YESNO,\n");
		snippet.append("          msg: textoConfirmacao,\n");
		snippet.append("          fn : function(resp){\n");
		snippet.append("              if (resp==\"yes\"){\n");
		// Only a "yes" answer edits the record; the temporary fields mark the row for the
		// doCancelar operation with the request id from IdPedidoCalc.
		snippet.append("               with (pedidosalteracaometodo_grid.getSelectionModel().getSelection()[0]){\n");
        snippet.append("                var record = pedidosalteracaometodo_grid.store.getById(getId());\n");
        snippet.append("                record.beginEdit();\n");
        snippet.append("                record.set('idPedidoTemp', record.get(\"IdPedidoCalc\"));\n");
        snippet.append("                //Foi necessario fazer reset ao metodo para que seja possivel uma nova alteração\n");
        snippet.append("                record.set('metodoAlterarTemp','-1');\n");
        snippet.append("                record.set('operacaoTemp','doCancelar');\n");
        snippet.append("                record.endEdit();\n");
		snippet.append("               }\n");
		snippet.append("              }\n");
		snippet.append("          }\n");
		snippet.append("  });\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		return contributions;

	}

	@Override
	public String getOrderByField() {
		// No order-by field is given, since the value is computed from rules rather than read from
		// one attribute.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID)
			throws ConfigurationException {

		// Verificar na data se ainda é valida a possibilidade de alterar o
		// metodo
		String result = "-";
		// The record must be an Inscri, or the cast throws ClassCastException.
		Inscri inscri = (Inscri) record;
		// Outside the change period every row shows "-", whatever its requests.
		if (metodoAvaliacaoRules.isDentroPeriodoAlteracaoMetodo()) {

			// Rows are tested in order: eligible to request, then has existing requests, then has
			// no method; the first match decides the output.
			if (metodoAvaliacaoRules.canAlunoEfectuarPedido(inscri)) {

				result = TagLibUtils.getLink(
						"javascript:efectuarPedidoAlteracaoMetodo()", null,
						stageMessages.get("alterarMetodo"),
						stageMessages.get("alterarMetodo"), null, null);

			} else if (!inscri.getAltMetodoAvas().isEmpty()) {
				result = TagLibUtils.getLink(
						"javascript:verPedidoAlteracaoMetodo()", null,
						stageMessages.get("verDetalhe"),
						stageMessages.get("verDetalhe"), null, null);
				if (metodoAvaliacaoRules.canCancelarPedido(inscri)) {
					result += " | ";
					result += TagLibUtils.getLink(
							"javascript:cancelarPedidoAlteracaoMetodo()", null,
							stageMessages.get("cancelar"),
							stageMessages.get("cancelar"), null, null);
				}

			} else if (inscri.getTableMetodosCurso() == null) {
				result = "<img alt=\" "
						+ stageMessages.get("semMetodoDefinido")
						+

						"\" title=\" "
						+

						stageMessages.get("semMetodoDefinido")
						+ "\" src=\"img/icon_expired.png\">" +

						stageMessages.get("semMetodoDefinido")
						+ "</img>";

			}

		}
		return result;
	}

}
