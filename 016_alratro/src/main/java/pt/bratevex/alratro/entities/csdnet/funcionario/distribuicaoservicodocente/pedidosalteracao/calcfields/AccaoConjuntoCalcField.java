/*
 * Builds the per-row action links for a grid of teaching-service sets, plus the browser-side
 * JavaScript those links call. getActions asks ConjuntosRules, for the current employee and the
 * row's version, which operations are allowed, and emits one link per allowed operation (two for
 * approve and homologate). Most links call alterarConjunto, which either confirms and posts an
 * open-version request or fills and opens a change dialog. accaoConjunto then applies add, copy,
 * delete or state-change operations to the extvar_conjuntos_store records. getContributions adds
 * both functions to the page.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.GestaoPedidos;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd;
import pt.bratevex.alratro.model.rules.csd.conjuntos.ConjuntosFlow;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoConjuntoCalcField extends AbstractActionCalcField {

	/**
	 * Employee code passed to every permission check, so the same row can show different links to
	 * different users.
	 */
	Long codeFuncionario;
	ConjuntosFlow conjuntoFlow;
	ISIGESInstance alratro;
	/**
	 * Label and dialog texts by key; keys read here are novaVersao, cancelar, eliminar, concluir,
	 * aprovar, naoAprovar, homologar, naoHomologar, copiar, novaVersaoTitle and novaVersaoDesc.
	 */
	Map<String, String> stageMessages;

	public AccaoConjuntoCalcField(Map<String, String> stageMessages, ISIGESInstance alratro, ConjuntosFlow conjuntoFlow, Long codeFuncionario) {
		super();
		this.stageMessages = stageMessages;
		this.alratro = alratro;
		this.conjuntoFlow = conjuntoFlow;
		this.codeFuncionario = codeFuncionario;
	}

	/**
	 * Returns the links in a fixed order: open version, cancel, delete, conclude, approve and
	 * reject, homologate and reject homologation, copy. Each is added only when its rule check
	 * passes.
	 */
	@Override
	protected List<String> getActions(Object record) {
		List<String> listaAccoes = new ArrayList<String>();
		ConjuntoDsd registo = (ConjuntoDsd) record;
		// Parsed outside the try block, so a non-numeric "id" attribute throws
		// NumberFormatException to the caller instead of yielding an empty list.
		Long idVersao = Long.valueOf(registo.getAttributeAsString("id"));

		try {
			// Each check receives the employee code and the row's version object, not the numeric
			// id used in the link.
			if (conjuntoFlow.getConjuntosRules().canAbrirVersao(codeFuncionario, registo.getVersaoConjuntoDsd())) {
				listaAccoes.add(
						TagLibUtils.getLink(
								"javascript:alterarConjunto(" + idVersao + ",'" + GestaoPedidos.DO_ABRIR_VERSAO + "')", null, stageMessages.get("novaVersao"), stageMessages.get("novaVersao"),
								null, null));
			}
			if (conjuntoFlow.getConjuntosRules().canCancelar(codeFuncionario, registo.getVersaoConjuntoDsd())) {
				listaAccoes.add(
						TagLibUtils.getLink("javascript:alterarConjunto(" + idVersao + ",'" + GestaoPedidos.DO_CANCELAR + "')", null, stageMessages.get("cancelar"),
								stageMessages.get("cancelar"), null, null));
			}
			if (conjuntoFlow.getConjuntosRules().canEliminar(codeFuncionario, registo.getVersaoConjuntoDsd())) {
				listaAccoes.add(
						TagLibUtils.getLink("javascript:alterarConjunto(" + idVersao + ",'" + GestaoPedidos.DO_ELIMINAR + "')", null, stageMessages.get("eliminar"),
								stageMessages.get("eliminar"), null, null));
			}
			// Unlike the other links, conclude calls verDetalheConjunto with the version's own id.
			// It also passes the true or false result of hasUSDComInformacaoPorPreencher, and it
			// uses the eight-argument getLink form.
			if (conjuntoFlow.getConjuntosRules().canConcluir(codeFuncionario, registo.getVersaoConjuntoDsd())) {
				String concluirMessage = stageMessages.get("concluir");
				// Flag the action when the set still has unfilled USDs
				if (!conjuntoFlow.getConjuntosRules().isConjuntoComUSDSPreenchidas(registo)) {
					concluirMessage = concluirMessage + "<sup> *</sup>";
				}
				listaAccoes.add(TagLibUtils.getLink("verDetalheConjunto(" + registo.getVersaoConjuntoDsd().getId() + ","
						+ conjuntoFlow.getConjuntosRules().hasUSDComInformacaoPorPreencher(registo.getVersaoConjuntoDsd()) + ");", concluirMessage, concluirMessage,
						concluirMessage, "", "", "", true));
			}
			// Approval yields two links at once, accept and reject, both behind the same rule.
			if (conjuntoFlow.getConjuntosRules().canAprovar(codeFuncionario, registo.getVersaoConjuntoDsd())) {
				listaAccoes.add(
						TagLibUtils.getLink("javascript:alterarConjunto(" + idVersao + ",'" + GestaoPedidos.DO_APROVAR + "')", null, stageMessages.get("aprovar"),
								stageMessages.get("aprovar"), null, null));
				listaAccoes.add(TagLibUtils.getLink("javascript:alterarConjunto(" + idVersao + ",'" + GestaoPedidos.DO_NAOAPROVAR + "')", null,
						stageMessages.get("naoAprovar"), stageMessages.get("naoAprovar"), null, null));
			}
			// canHomologar returns a result object, not a boolean; only isSuccess() decides
			// whether both homologation links appear.
			if (conjuntoFlow.getConjuntosRules().canHomologar(codeFuncionario, registo.getVersaoConjuntoDsd()).isSuccess()) {
				listaAccoes.add(
						TagLibUtils.getLink("javascript:alterarConjunto(" + idVersao + ",'" + GestaoPedidos.DO_HOMOLOGAR + "')", null, stageMessages.get("homologar"),
								stageMessages.get("homologar"), null, null));
				listaAccoes.add(TagLibUtils.getLink("javascript:alterarConjunto(" + idVersao + ",'" + GestaoPedidos.DO_NAOHOMOLOGAR + "')", null,
						stageMessages.get("naoHomologar"), stageMessages.get("naoHomologar"), null, null));
			}
			// Copy goes through copiarConjunto with the row id, not through alterarConjunto.
			if (conjuntoFlow.getConjuntosRules().canCopiarVersao(codeFuncionario, registo.getVersaoConjuntoDsd())) {
				listaAccoes.add(TagLibUtils.getLink("javascript:copiarConjunto(" + idVersao + ")", null, stageMessages.get("copiar"), stageMessages.get("copiar"), null,
						null));
			}

		} catch (Exception e) {
			// Any exception from a rule check stops the sequence. Links already added are kept and
			// later ones are dropped. For example, if canEliminar throws, allowed open-version and
			// cancel links are still returned without the rest.
			e.printStackTrace();
		}
		return listaAccoes;
	}

	/**
	 * Appends two script contributions to the ones from the superclass: "cancelarPedido" carrying
	 * alterarConjunto and "actualizarPedido" carrying accaoConjunto.
	 */
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {

		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("cancelarPedido");
		StringBuffer snippet = new StringBuffer();

		// Receives the row id and an operation constant from GestaoPedidos, matching the links
		// produced in getActions.
		snippet.append("function alterarConjunto(id, operacao){\n");
		// Opening a version skips the dialog. After a yes in the confirm box, it posts the
		// operation, the version id and whatever is currently in motivoNew.
		snippet.append("    if(operacao == '" + GestaoPedidos.DO_ABRIR_VERSAO + "'){\n");
		snippet.append("        Ext.MessageBox.confirm('" + stageMessages.get("novaVersaoTitle") + "','" + stageMessages.get("novaVersaoDesc") + "', \n");
		snippet.append("            function(btn){\n");
		snippet.append("                if (btn == 'yes') {\n");
		snippet.append("                    var record = extvar_conjuntos_store.getById(id);\n");
		snippet.append("                    performActionfunc({\n");
		snippet.append("                        operacao: operacao,\n");
		// Looks up the store record by row id and sends its versaoConjuntoDsd_id, so the request
		// carries the version id rather than the row id.
		snippet.append("                        idVersao: record.get(\"versaoConjuntoDsd_id\"),\n");
		snippet.append("                        motivoNew: Ext.get('motivoNew').dom.value\n");
		snippet.append("                    });\n");
		snippet.append("                }\n");
		snippet.append("            });\n");
		snippet.append("    } else { \n");
		// Every other operation fills the read-only fields of the change dialog from the store
		// record. Text values are HTML-encoded, and empty state date, state user or reason show
		// "-".
		snippet.append("        var rec = extvar_conjuntos_store.getById(id).data;\n");
		snippet.append(
				"        Ext.get('dataPedido').dom.innerHTML = Ext.Date.format(rec.versaoConjuntoDsd_dataPedido, 'd/m/Y');\n");
		snippet.append(
				"        Ext.get('userPedido').dom.innerHTML = Ext.String.htmlEncode(rec.versaoConjuntoDsd_funcionariosByUserPedido_individuo_nameCompleto);\n");
		snippet.append(
				"        Ext.get('estado').dom.innerHTML = Ext.String.htmlEncode(rec.versaoConjuntoDsd_tableEstadoAltPedido_descEstado);\n");
		snippet.append(
				"        Ext.get('dataEstado').dom.innerHTML = Ext.valueFrom(Ext.Date.format(rec.versaoConjuntoDsd_dataEstado, 'd/m/Y'), '-', false);\n");
		snippet.append(
				"        Ext.get('userEstado').dom.innerHTML = Ext.String.htmlEncode(Ext.valueFrom(rec.versaoConjuntoDsd_funcionariosByUserEstado_individuo_nameCompleto, '-', false));\n");
		snippet.append("        Ext.get('motivo').dom.innerHTML = Ext.String.htmlEncode(Ext.valueFrom(rec.versaoConjuntoDsd_motivo, '-', false));\n");
		// The hidden idVersao field receives the row id passed in, while the form's operacao input
		// records which action opened the dialog.
		snippet.append("        Ext.get('idVersao').dom.value = id;\n");
		snippet.append("        dif.html.Forms.getInputByName('alterarPedido', 'operacao').value = operacao;\n");
		// Clears the new reason and any earlier validation errors, so each dialog opening starts
		// empty.
		snippet.append("        Ext.get('motivoNew').dom.value = '';\n");
		snippet.append("        getalterarPedidoFormObject().clearUIErrors(); \n");
		snippet.append("        funcalterarConjuntoDialog();\n");
		snippet.append("    } \n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

		contributions.add(jsDocumentContribution);

		jsDocumentContribution = new JavaScriptDocumentContribution("actualizarPedido");
		snippet = new StringBuffer();

		// Applies a confirmed operation to the client-side store. Add and copy create a new
		// record, delete removes one, and any other operation edits an existing one.
		snippet.append("function accaoConjunto(operacao,id,motivo){\n");
		// The add branch reads every value from the "addConj…" and "add…" form components,
		// including the period, course, area and department selections.
		snippet.append("    if (operacao == '" + GestaoPedidos.DO_ADICIONAR + "'){\n");
		snippet.append("        var record = extvar_conjuntos_store.model.create();\n");
		snippet.append("        record.set('descricao', Ext.get('addConjDescricao').dom.value);\n");
		// Column keys are built as the foreign-key path, an underscore, then the column name, so
		// they match the store's flattened field names.
		snippet.append("        record.set('" + ConjuntoDsd.FK().tableInstituic() + "_"
				+ "codeInstituic" + "', Ext.getCmp('addConjInstituicaocomp').getValue());\n");
		snippet.append("        record.set('" + ConjuntoDsd.FK().tableLectivo() + "_" + "codeLectivo"
				+ "', Ext.getCmp('addConjAnoLectivocomp').getValue());\n");
		snippet.append("        record.set('periodos', Ext.getCmp('addConjPeriodocomp').getValue());\n");
		snippet.append("        record.set('cursos', Ext.getCmp('addCursoscomp').getValue());\n");
		snippet.append("        record.set('areas', Ext.getCmp('addAreascomp').getValue());\n");
		snippet.append("        record.set('departamentos', Ext.getCmp('addDepartamentoscomp').getValue());\n");
		snippet.append("        record.set('" + ConjuntoDsd.FK().versaoConjuntoDsd() + "_"
				+ "observacoes" + "', Ext.get('addConjObservacoes').dom.value);\n");

		snippet.append("        extvar_conjuntos_store.add(record);\n");
		// The copy branch reads from the "destConj…" components and omits courses, areas and
		// departments.
		snippet.append("    } else if (operacao == '" + GestaoPedidos.DO_COPIAR + "'){\n");
		snippet.append("        var record = extvar_conjuntos_store.model.create();\n");
		snippet.append("        record.set('descricao', Ext.get('destConjDescricao').dom.value);\n");
		snippet.append("        record.set('" + ConjuntoDsd.FK().tableInstituic() + "_"
				+ "codeInstituic" + "', Ext.getCmp('destConjInstituicaocomp').getValue());\n");
		snippet.append("        record.set('" + ConjuntoDsd.FK().tableLectivo() + "_" + "codeLectivo"
				+ "', Ext.getCmp('destConjAnoLectivocomp').getValue());\n");
		snippet.append("        record.set('periodos', Ext.getCmp('destConjPeriodocomp').getValue());\n");
		snippet.append("        record.set('" + ConjuntoDsd.FK().versaoConjuntoDsd() + "_"
				+ "observacoes"
				+ "', Ext.get('destConjObservacoes').dom.value);\n");
		// The copy branch also sets the id of the version being copied, read from
		// idVersaoConjuntoCopiar.
		snippet.append("        record.set('" + ConjuntoDsd.FK().versaoConjuntoDsd() + "_"
				+ "id"
				+ "', Ext.get('idVersaoConjuntoCopiar').dom.value);\n");
		snippet.append("        extvar_conjuntos_store.add(record);\n");
		snippet.append("    } else { \n");
		snippet.append("        var record = extvar_conjuntos_store.getById(id);\n");
		// Delete removes the record through the grid's store; no reason is recorded.
		snippet.append("        if (operacao == '" + GestaoPedidos.DO_ELIMINAR + "')\n");
		snippet.append("            conjuntos_grid.getStore().remove(record);\n");
		snippet.append("        else {\n");
		// beginEdit and endEdit wrap the operation and reason updates, so both are applied as one
		// edit. The reason is stored followed by one space.
		snippet.append("            record.beginEdit();\n");
		snippet.append("            record.set('operacao', operacao);\n");
		snippet.append("            record.set('" + ConjuntoDsd.FK().versaoConjuntoDsd() + "_"
				+ "motivo" + "', motivo + ' ');\n");
		snippet.append("            record.endEdit();\n");
		snippet.append("        }\n");
		snippet.append("    }\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

		contributions.add(jsDocumentContribution);

		return contributions;
	}

	@Override
	public String getOrderByField() {
		// The actions column sorts by the state code of the row's version.
		return ConjuntoDsd.FK().versaoConjuntoDsd().tableEstadoAltPedido().CODEESTADO();
	}

	@Override
	public int getTotalVisibleActions(Object rowInstance) {
		// Reports a fixed 2 for every row, however many links getActions produced.
		return 2;
	}

}
