/*
 * Builds the action column of the teaching-service grid and, more importantly, the browser-side
 * JavaScript that the grid's actions call. getContributions appends three script contributions to
 * whatever the parent class already contributes. alterarDSD and eliminarDSD copy the chosen row's
 * data from extvar_distribuicaoservicodocente_store into page elements before calling their dialog
 * function. registarPedido writes the user's request back onto that store record. getValue joins
 * the enabled action strings with " | ", and writes "-" when the list is empty. The scripts only
 * work on a page that also defines that store, the referenced element ids and the dialog
 * functions.
 */
package pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.consultadsd.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Campo calculado com as acções disponíveis sobre a DSD
 * 
 */
public class AccaoCalcField extends AbstractCalcField {

	/**
	 * Placed only between two actions, never before the first, so two actions "A" and "B" render
	 * as "A | B".
	 */
	private final String SEPARADOR_ACCOES = " | ";
	ISIGESInstance alratro;

	Map<String, String> stageMessages;

	/**
	 * Both arguments are kept as given. The message map and the ALRATRO instance are held for this
	 * field's use and are not copied.
	 */
	public AccaoCalcField(Map<String, String> stageMessages, ISIGESInstance alratro) {
		this.stageMessages = stageMessages;
		this.alratro = alratro;

	}

	/**
	 * Calls the parent first and appends to the list it returns, so the parent's contributions
	 * come before the three scripts. Each contribution is named after the JavaScript function it
	 * defines.
	 */
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {

		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
		
		//
		// Contribuicao para o alterar DSD
		//
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("alterarDSD");

		// Each appended line ends in "\n", so the generated function keeps one statement per line
		// in the page source.
		StringBuffer snippet = new StringBuffer();

		// The generated alterarDSD(id, operacao) looks up the record by id in the grid store and
		// writes its descriptive fields into the read-only "...A" elements. Every value is passed
		// through Ext.util.Format.htmlEncode, so record text is shown as text and not parsed as
		// markup.
		snippet.append("function alterarDSD(id, operacao){\n");
		snippet.append("    Ext.get('anoLectivoA').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.anoLectivo);\n");
		snippet.append("    Ext.get('periodoA').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.periodo);\n");
		snippet.append("    Ext.get('descDiscipA').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.descDiscip);\n");
		snippet.append("    Ext.get('turmaA').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.turma);\n");
		snippet.append("    Ext.get('tipoTurmaA').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.tipoTurma);\n");
		// Ext.valueFrom with allowBlank false falls back to '-' for null, undefined or empty
		// values, so optional fields show a dash instead of blank or "undefined".
		snippet.append("    Ext.get('descAgrupamentoA').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.descAgrupamento, '-', false));\n");
		snippet.append("    Ext.get('dataInicialA').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.dataInicial, '-', false));\n");
		snippet.append("    Ext.get('dataFinalA').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.dataFinal, '-', false));\n");
		// Hidden inputs carry the record id and requested operation, so the later submission knows
		// which row and operation it refers to.
		snippet.append("    Ext.get('idDSDA').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoA').dom.value = operacao;\n");
		// Cleared on every call so a reason typed for one row does not carry over to the next.
		snippet.append("    Ext.get('motivoA').dom.value = '';\n");

		// A date of "-" is the no-date placeholder; the picker is set to null rather than given a
		// string it cannot parse as a date.
		snippet.append("    if (extvar_distribuicaoservicodocente_store.getById(id).data.dataInicial.toString() == \"-\")\n");
		snippet.append("        Ext.getCmp('dataInicialNovaA_date').setValue(null);\n");
		snippet.append("    else\n");
		snippet.append("        Ext.getCmp('dataInicialNovaA_date').setValue(extvar_distribuicaoservicodocente_store.getById(id).data.dataInicial);\n");

		snippet.append("    if (extvar_distribuicaoservicodocente_store.getById(id).data.dataFinal.toString() == \"-\")\n");
		snippet.append("        Ext.getCmp('dataFinalNovaA_date').setValue(null);\n");
		snippet.append("    else\n");
		snippet.append("        Ext.getCmp('dataFinalNovaA_date').setValue(extvar_distribuicaoservicodocente_store.getById(id).data.dataFinal);\n");

		// These editable inputs start with the record's current values, so the user edits from
		// what is stored. The generated code calls toString() on each value, so a null or
		// undefined value raises an error in the browser here.
		snippet.append("    Ext.get('horasSemanaisNovasA').dom.value = extvar_distribuicaoservicodocente_store.getById(id).data.horaSemanal.toString();\n");
		snippet.append("    Ext.get('horasPeriodoNovasA').dom.value = extvar_distribuicaoservicodocente_store.getById(id).data.horaPeriodo.toString();\n");
		snippet.append("    Ext.getCmp('funcaoDocenteNovaAcomp').setValue(extvar_distribuicaoservicodocente_store.getById(id).data.codeFuncaoDoc.toString());\n");
		// String replace removes only the first "-", which turns a "-" placeholder into an empty
		// field.
		snippet.append("    Ext.get('requisitosNovosA').dom.value = extvar_distribuicaoservicodocente_store.getById(id).data.requisitos.toString().replace(\"-\", \"\");\n");
		// Called only after all fields are filled, so the dialog shows this row's values when it
		// appears.
		snippet.append("    funcalterarDSDDialog();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		
		
		//
		// Contribuicao para o eliminar DSD
		//
		jsDocumentContribution = new JavaScriptDocumentContribution("eliminarDSD");

		// A fresh buffer, so eliminarDSD's script does not repeat the alterarDSD text already
		// added.
		snippet = new StringBuffer();

		// Same display filling as alterarDSD into the "...E" elements, without the editable date,
		// hours, function and requirement fields.
		snippet.append("function eliminarDSD(id, operacao){\n");
		snippet.append("    Ext.get('anoLectivoE').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.anoLectivo);\n");
		snippet.append("    Ext.get('periodoE').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.periodo);\n");
		snippet.append("    Ext.get('descDiscipE').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.descDiscip);\n");
		snippet.append("    Ext.get('turmaE').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.turma);\n");
		snippet.append("    Ext.get('tipoTurmaE').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.tipoTurma);\n");
		snippet.append("    Ext.get('descAgrupamentoE').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.descAgrupamento, '-', false));\n");
		snippet.append("    Ext.get('dataInicialE').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.dataInicial, '-', false));\n");
		snippet.append("    Ext.get('dataFinalE').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.dataFinal, '-', false));\n");
		snippet.append("    Ext.get('idDSDE').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoE').dom.value = operacao;\n");
		snippet.append("    Ext.get('motivoE').dom.value = '';\n");
		snippet.append("    funceliminarDSDDialog();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		//
		// Contribuicao para o registo do pedido da operação
		//
		jsDocumentContribution = new JavaScriptDocumentContribution("registarPedido");

		snippet = new StringBuffer();

		// The generated registarPedido stores the requested operation, reason, proposed new values
		// and confirmation flag on the store record with the given id.
		snippet.append("function registarPedido(id, operacao, motivo, \n");
		snippet.append("                        dataInicialNova, dataFinalNova, \n");
		snippet.append("                        horasSemanaisNovas, horasPeriodoNovas, \n");
		snippet.append("                        funcaoDocenteNova, requisitosNovos, \n");
		snippet.append("                        confirmaPedido){\n");
		snippet.append("  var record = extvar_distribuicaoservicodocente_store.getById(id);\n");
		// In an Ext data record, beginEdit and endEdit group the nine set calls, so the store sees
		// one update instead of one per field.
		snippet.append("  record.beginEdit();\n");
		snippet.append("  record.set('operacao', operacao);\n");
		snippet.append("  record.set('motivo', motivo);\n");
		snippet.append("  record.set('dataInicialNova', dataInicialNova);\n");
		snippet.append("  record.set('dataFinalNova', dataFinalNova);\n");
		snippet.append("  record.set('horasSemanaisNovas', horasSemanaisNovas);\n");
		snippet.append("  record.set('horasPeriodoNovas', horasPeriodoNovas);\n");
		snippet.append("  record.set('funcaoDocenteNova', funcaoDocenteNova);\n");
		snippet.append("  record.set('requisitosNovos', requisitosNovos);\n");
		snippet.append("  record.set('confirmaPedido', confirmaPedido);\n");
		snippet.append("  record.endEdit();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		
		
		return contributions;
	}

	/**
	 * No field is named for ordering this calculated column.
	 */
	@Override
	public String getOrderByField() {
		return null;
	}

	/**
	 * The action strings are joined in list order with SEPARADOR_ACCOES between them. An empty
	 * list gives "-", the same placeholder the scripts use for missing values.
	 */
	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {

		// Inicialização da condição para a determinar que acções estão
		// habilitadas
		List<String> listaAccoes = new ArrayList<String>();

		StringBuffer result = new StringBuffer();

		if (listaAccoes.size() > 0) {
			for (String accao : listaAccoes) {

				// Checking the buffer length skips the separator before the first action, so no
				// leading " | " is written.
				if (result.length() > 0) {
					result.append(SEPARADOR_ACCOES);
				}

				result.append(accao);
			}

		} else {
			result.append("-");
		}

		return result.toString();
	}
}
