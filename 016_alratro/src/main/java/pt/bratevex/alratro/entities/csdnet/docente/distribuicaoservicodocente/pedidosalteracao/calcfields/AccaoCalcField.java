/*
 * Provides a grid column that, for each PedidoAltUsd record, renders action links for the
 * cancelarPedido, eliminarPedido, alterarPedido and concluirPedido operations. Each link appears
 * only when the corresponding pedidosUSDFlow rule allows it for codeDocente and that record's id.
 * getContributions emits the browser functions these links call. Each function copies fields of
 * the record in extvar_pedidosalteracao_store into page elements and then opens a dialog.
 * actualizarPedido writes edited values back into, or removes, that store record. The constructor
 * arguments are held in fields and read again on every getValue call.
 */
package pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.pedidosalteracao.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.pedidosalteracao.GestaoDSD;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.alratro.model.rules.csd.pedidos.PedidosUSDFlow;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoCalcField extends AbstractCalcField {
	/**
	 * Passed with every record id to the four rule checks, so it alone decides, together with the
	 * id, which links a row gets.
	 */
	Long									codeDocente;
	/**
	 * Supplies the rules object through getPedidosUSDRules(); a null value makes getValue throw
	 * NullPointerException, because that exception is not among those caught.
	 */
	PedidosUSDFlow								pedidosUSDFlow;
	/**
	 * Inserted only between links, never before the first, so two links render as "link1 | link2".
	 */
	private final String							SEPARADOR_ACCOES				= " | ";
	ISIGESInstance									alratro;

	/**
	 * Read with the keys "cancelar", "eliminar", "alterar" and "concluir", each used as both link
	 * text and title; a missing key passes null to getLink for both.
	 */
	Map<String, String>								stageMessages;

	/**
	 * Keeps the given references as they are; getValue reads them on each row, so later changes to
	 * the map are seen by later rows.
	 */
	public AccaoCalcField(Map<String, String> stageMessages, ISIGESInstance alratro, PedidosUSDFlow webcsdFlows,
	                      Long codeDocente) {
		this.stageMessages = stageMessages;
		this.alratro = alratro;
		this.pedidosUSDFlow = webcsdFlows;
		this.codeDocente = codeDocente;
	}

	/**
	 * Starts from the superclass contributions and appends five JavaScript contributions, each
	 * registered under the name of the function it defines. The generated code looks up records in
	 * extvar_pedidosalteracao_store and writes to elements whose ids end in C, E, A or F, so the
	 * page must provide that store and those elements.
	 */
	@Override
	public List<IDocumentContribution> getContributions() throws ConfigurationException {
		List<IDocumentContribution> contributions = super.getContributions();

		//Cancelar
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("cancelarPedido");
		// One buffer per function; it is replaced before each new snippet so that no function's
		// text leaks into the next.
		StringBuffer snippet = new StringBuffer();

		snippet.append("function cancelarPedido(id, operacao){\n");
		// Every field access repeats getById(id); an id not present in the store makes the access
		// fail in the browser before the dialog opens.
		snippet.append("    Ext.get('dataPedidoC').dom.innerHTML = Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataPedido, 'd/m/Y');\n");
		// Person names and motivo go through Ext.String.htmlEncode, while the description fields
		// below are inserted as raw HTML.
		snippet.append("    Ext.get('userPedidoC').dom.innerHTML = Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserPedido_individuo_nameCompleto);\n");
		snippet.append("    Ext.get('estadoC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tableEstadoAltPedido_descEstado;\n");
		// Ext.valueFrom with allowBlank false shows '-' when the value is null, undefined or an
		// empty string, for example when the request has no dataEstado yet.
		snippet.append("    Ext.get('dataEstadoC').dom.innerHTML = Ext.valueFrom(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataEstado, 'd/m/Y'), '-', false);\n");
		snippet.append("    Ext.get('userEstadoC').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserEstado_individuo_nameCompleto), '-', false);\n");
		snippet.append("    Ext.get('motivoCH').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.motivo), '-', false);\n");
		snippet.append("    Ext.get('objectivoDescC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.objectivoCalc;\n");
		snippet.append("    Ext.get('anoLectivoC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.lectivoCalc;\n");
		snippet.append("    Ext.get('periodoC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_tablePeriodolectivo_tablePeriodos_descPeriodo;\n");
		snippet.append("    Ext.get('descDiscipC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.discipCalc;\n");
		snippet.append("    Ext.get('turmaC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeTurma;\n");
		snippet.append("    Ext.get('tipoTurmaC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tipologiaCalc;\n");
		// The id and operacao go into element values rather than innerHTML, so that they can be
		// read back from the form when the dialog acts.
		snippet.append("    Ext.get('idPedidoC').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoC').dom.value = operacao;\n");
		// Cleared on every call so that text typed for one request is not carried over to the next
		// one.
		snippet.append("    Ext.get('motivoC').dom.value = '';\n");
		// Called last, after every field has been filled, so the dialog never shows the previous
		// record's data.
		snippet.append("    funccancelarPedidoDialog();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		//Eliminar
		jsDocumentContribution = new JavaScriptDocumentContribution("eliminarPedido");
		snippet = new StringBuffer();

		// Fills the same read-only fields as cancelarPedido, but with the E suffix and without
		// clearing a motivo input.
		snippet.append("function eliminarPedido(id, operacao){\n");
		snippet.append("    Ext.get('dataPedidoE').dom.innerHTML = Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataPedido, 'd/m/Y');\n");
		snippet.append("    Ext.get('userPedidoE').dom.innerHTML = Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserPedido_individuo_nameCompleto);\n");
		snippet.append("    Ext.get('estadoE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tableEstadoAltPedido_descEstado;\n");
		snippet.append("    Ext.get('dataEstadoE').dom.innerHTML = Ext.valueFrom(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataEstado, 'd/m/Y'), '-', false);\n");
		snippet.append("    Ext.get('userEstadoE').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserEstado_individuo_nameCompleto), '-', false);\n");
		snippet.append("    Ext.get('motivoE').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.motivo), '-', false);\n");
		snippet.append("    Ext.get('objectivoDescE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.objectivoCalc;\n");
		snippet.append("    Ext.get('anoLectivoE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.lectivoCalc;\n");
		snippet.append("    Ext.get('periodoE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_tablePeriodolectivo_tablePeriodos_descPeriodo;\n");
		snippet.append("    Ext.get('descDiscipE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.discipCalc;\n");
		snippet.append("    Ext.get('turmaE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeTurma;\n");
		snippet.append("    Ext.get('tipoTurmaE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tipologiaCalc;\n");
		snippet.append("    Ext.get('idPedidoE').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoE').dom.value = operacao;\n");
		// Opens the dialog only after the hidden id and operacao inputs have been set.
		snippet.append("    funceliminarPedidoDialog();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		//Alterar
		jsDocumentContribution = new JavaScriptDocumentContribution("alterarPedido");
		snippet = new StringBuffer();

		// Besides the read-only summary, pre-fills the editable inputs with the record's current
		// values so that the user edits from them.
		snippet.append("function alterarPedido(id, operacao){\n");
		snippet.append("    Ext.get('dataPedidoA').dom.innerHTML = Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataPedido, 'd/m/Y');\n");
		snippet.append("    Ext.get('userPedidoA').dom.innerHTML = Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserPedido_individuo_nameCompleto);\n");
		snippet.append("    Ext.get('estadoA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tableEstadoAltPedido_descEstado;\n");
		snippet.append("    Ext.get('dataEstadoA').dom.innerHTML = Ext.valueFrom(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataEstado, 'd/m/Y'), '-', false);\n");
		snippet.append("    Ext.get('userEstadoA').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserEstado_individuo_nameCompleto), '-', false);\n");
		snippet.append("    Ext.get('motivoA').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.motivo), '-', false);\n");
		snippet.append("    Ext.get('objectivoDescA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.objectivoCalc;\n");
		snippet.append("    Ext.get('anoLectivoA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.lectivoCalc;\n");
		snippet.append("    Ext.get('periodoA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_tablePeriodolectivo_tablePeriodos_descPeriodo;\n");
		snippet.append("    Ext.get('descDiscipA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.discipCalc;\n");
		snippet.append("    Ext.get('turmaA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeTurma;\n");
		snippet.append("    Ext.get('tipoTurmaA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tipologiaCalc;\n");
		snippet.append("    Ext.get('idPedidoA').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoA').dom.value = operacao;\n");
		snippet.append("    Ext.get('motivoA').dom.value = '';\n");
		// The date fields are set only when the record has a date; a null date skips setValue, so
		// Ext.Date.format is never given a null.
		snippet.append("    if (extvar_pedidosalteracao_store.getById(id).data.dataInicio != null)\n");
		// The date is formatted as 'd/m/Y' before being handed to the date component, so it is
		// passed as text in that pattern.
		snippet.append("      Ext.getCmp('dataInicialNova_date').setValue(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataInicio, 'd/m/Y').toString().replace(\"-\", \"\"));\n");
		snippet.append("    if (extvar_pedidosalteracao_store.getById(id).data.dataFim != null)\n");
		snippet.append("      Ext.getCmp('dataFinalNova_date').setValue(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataFim, 'd/m/Y').toString().replace(\"-\", \"\"));\n");
		snippet.append("    Ext.get('horasSemanaisNovas').dom.value = extvar_pedidosalteracao_store.getById(id).data.numberHoraSemnl;\n");
		snippet.append("    Ext.get('horasPeriodoNovas').dom.value = extvar_pedidosalteracao_store.getById(id).data.numberHoraAnual;\n");
		// The code is converted with toString so the combo's setValue receives the string form of
		// the value.
		snippet.append("    if (extvar_pedidosalteracao_store.getById(id).data.tableFuncaoDoc_codeFuncaoDoc != null)\n");
		snippet.append("      Ext.getCmp('funcaoDocenteNovacomp').setValue(extvar_pedidosalteracao_store.getById(id).data.tableFuncaoDoc_codeFuncaoDoc.toString());\n");
		snippet.append("    Ext.get('requisitosNovos').dom.value = extvar_pedidosalteracao_store.getById(id).data.requisitos;\n");
		// Runs after every input has been filled, so the dialog opens already showing the current
		// values.
		snippet.append("    funcalterarPedidoDialog();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		//Concluir
		jsDocumentContribution = new JavaScriptDocumentContribution("concluirPedido");
		snippet = new StringBuffer();

		// Read-only summary with the F suffix; unlike alterarPedido it sets no editable inputs
		// before opening its dialog.
		snippet.append("function concluirPedido(id, operacao){\n");
		snippet.append("    Ext.get('dataPedidoF').dom.innerHTML = Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataPedido, 'd/m/Y');\n");
		snippet.append("    Ext.get('userPedidoF').dom.innerHTML = Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserPedido_individuo_nameCompleto);\n");
		snippet.append("    Ext.get('estadoF').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tableEstadoAltPedido_descEstado;\n");
		snippet.append("    Ext.get('dataEstadoF').dom.innerHTML = Ext.valueFrom(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataEstado, 'd/m/Y'), '-', false);\n");
		snippet.append("    Ext.get('userEstadoF').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserEstado_individuo_nameCompleto), '-', false);\n");
		snippet.append("    Ext.get('motivoF').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.motivo), '-', false);\n");
		snippet.append("    Ext.get('objectivoDescF').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.objectivoCalc;\n");
		snippet.append("    Ext.get('anoLectivoF').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.lectivoCalc;\n");
		snippet.append("    Ext.get('periodoF').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_tablePeriodolectivo_tablePeriodos_descPeriodo;\n");
		snippet.append("    Ext.get('descDiscipF').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.discipCalc;\n");
		snippet.append("    Ext.get('turmaF').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeTurma;\n");
		snippet.append("    Ext.get('tipoTurmaF').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tipologiaCalc;\n");
		snippet.append("    Ext.get('idPedidoF').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoF').dom.value = operacao;\n");
		snippet.append("    funcconcluirPedidoDialog();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		//actualizarPedido
		jsDocumentContribution = new JavaScriptDocumentContribution("actualizarPedido");
		snippet = new StringBuffer();

		// Applies the results of a dialog to the client-side record: if operacao is 'eliminar',
		// the record is removed from its own store and the other arguments are ignored; otherwise
		// all ten values are written onto the record.
		snippet.append("function actualizarPedido(id, operacao, motivo, \n");
		snippet.append("                          dataInicialNova, dataFinalNova, \n");
		snippet.append("                          horasSemanaisNovas, horasPeriodoNovas, \n");
		snippet.append("                          funcaoDocenteNova, requisitosNovos, \n");
		snippet.append("                          confirmaPedido,descAgrupamento){\n");
		snippet.append("  var record = extvar_pedidosalteracao_store.getById(id);\n");
		// A plain string comparison: any other operacao value, including an unknown one, falls
		// through to the edit branch.
		snippet.append("  if (operacao == 'eliminar')\n");
		snippet.append("    record.store.remove(record);\n");
		snippet.append("  else {\n");
		// beginEdit and endEdit group the ten set calls, so the record reports a single change
		// instead of one per field.
		snippet.append("    record.beginEdit();\n");
		snippet.append("    record.set('operacao', operacao);\n");
		snippet.append("    record.set('motivo', motivo);\n");
		snippet.append("    record.set('dataInicialNova', dataInicialNova);\n");
		snippet.append("    record.set('dataFinalNova', dataFinalNova);\n");
		snippet.append("    record.set('horasSemanaisNovas', horasSemanaisNovas);\n");
		snippet.append("    record.set('horasPeriodoNovas', horasPeriodoNovas);\n");
		snippet.append("    record.set('funcaoDocenteNova', funcaoDocenteNova);\n");
		snippet.append("    record.set('requisitosNovos', requisitosNovos);\n");
		snippet.append("    record.set('confirmaPedido', confirmaPedido);\n");
		snippet.append("    record.set('descAgrupamento', descAgrupamento);\n");
		snippet.append("    record.endEdit();\n");
		snippet.append("  }\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		return contributions;
	}

	/**
	 * The column is computed and has no backing field, so null is returned as its ordering field.
	 */
	@Override
	public String getOrderByField() {
		return null;
	}

	/**
	 * Casts the row to PedidoAltUsd, which throws ClassCastException for any other type. It then
	 * runs the four rule checks in a fixed order, which sets the order of the links, and returns
	 * them joined, or "-" when none apply.
	 */
	@Override
	public String getValue(Object record, String calcFieldID)
	                                                         throws NumberFormatException,
	                                                         ConfigurationException {
		List<String> listaAccoes = new ArrayList<String>();
		PedidoAltUsd registo = (PedidoAltUsd) record;

		// The first rule check that throws stops the rest. Links added before it are kept and only
		// the stack trace is printed. For example, if canDocenteEliminarPedido throws after a
		// cancel link was added, the cell shows just that cancel link, and the alterar and
		// concluir checks are never run.
		try {
			// For id "42" the href is javascript:cancelarPedido(42,'…') with the
			// GestaoDSD.DO_CANCELAR value as its second argument. The id is concatenated unquoted,
			// so the browser reads it as a literal.
			if (pedidosUSDFlow.getPedidosUSDRules().canDocenteCancelarPedido(codeDocente,
			                                                                 registo.getAttributeAsString("id")))
				listaAccoes.add(TagLibUtils.getLink("javascript:cancelarPedido("
				                                            + registo.getAttributeAsString("id") + ",'"
				                                            + GestaoDSD.DO_CANCELAR + "')", null, stageMessages
				                                            .get("cancelar"), stageMessages.get("cancelar"), null, null));

			// Same pattern as above, with the eliminarPedido function and GestaoDSD.DO_ELIMINAR as
			// the operation argument.
			if (pedidosUSDFlow.getPedidosUSDRules().canDocenteEliminarPedido(codeDocente,
			                                                                 registo.getAttributeAsString("id")))
				listaAccoes.add(TagLibUtils.getLink("javascript:eliminarPedido("
				                                            + registo.getAttributeAsString("id") + ",'"
				                                            + GestaoDSD.DO_ELIMINAR + "')", null, stageMessages
				                                            .get("eliminar"), stageMessages.get("eliminar"), null, null));

			// The alterarPedido link leads to the only dialog that pre-fills editable inputs from
			// the record.
			if (pedidosUSDFlow.getPedidosUSDRules().canDocenteAlterarPedido(codeDocente,
			                                                                registo.getAttributeAsString("id")))
				listaAccoes.add(TagLibUtils.getLink("javascript:alterarPedido("
				                                            + registo.getAttributeAsString("id") + ",'" + GestaoDSD.DO_ALTERAR
				                                            + "')", null, stageMessages.get("alterar"), stageMessages
				                                            .get("alterar"), null, null));

			// This check runs last, so when allowed its link is always the rightmost one in the
			// cell.
			if (pedidosUSDFlow.getPedidosUSDRules().canDocenteConcluirPedido(codeDocente,
			                                                                 registo.getAttributeAsString("id")))
				listaAccoes.add(TagLibUtils.getLink("javascript:concluirPedido("
				                                            + registo.getAttributeAsString("id") + ",'"
				                                            + GestaoDSD.DO_CONCLUIR + "')", null, stageMessages
				                                            .get("concluir"), stageMessages.get("concluir"), null, null));
		} catch (TooManyContextParamsException e) {
			e.printStackTrace();
		} catch (MissingContextException e) {
			e.printStackTrace();
		} catch (DataSetException e) {
			e.printStackTrace();
		} catch (RuleGroupException e) {
			e.printStackTrace();
		}

		// Joins the links in the order they were added: for instance, cancelar and alterar allowed
		// gives "cancelLink | alterLink".
		StringBuffer result = new StringBuffer();
		// An empty list, whether because no rule allowed an action or because the first check
		// threw, yields "-" so that the cell is never blank.
		if (listaAccoes.size() > 0) {
			for (String accao : listaAccoes) {
				if (result.length() > 0)
					result.append(SEPARADOR_ACCOES);
				result.append(accao);
			}
		} else
			result.append("-");

		return result.toString();
	}

}
