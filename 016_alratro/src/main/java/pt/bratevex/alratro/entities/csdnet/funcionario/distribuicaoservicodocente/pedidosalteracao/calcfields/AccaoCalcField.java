/*
 * Builds the "actions" column of a grid of change requests: for each request row it returns HTML
 * links to change the teacher, change the request or delete it, and it emits the browser functions
 * that those links and other grid controls call. getActions asks the rules object from
 * PedidosUSDFlow, for the employee code given at construction, which of the three actions the user
 * may take on that row, and marks a link with a superscript asterisk when a version set is present
 * and the rules report information still to fill in. getContributions adds named JavaScript
 * snippets to the page. Each snippet looks up a row by id in extvar_pedidosalteracao_store, copies
 * its data into a dialog's cells and hidden inputs, and opens that dialog. Every field is set once
 * in the constructor and only read afterwards.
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
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd;
import pt.bratevex.alratro.model.rules.csd.pedidos.PedidosUSDFlow;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Grid calc field whose cell content for each record is a list of action links; the superclass
 * decides how the list returned by getActions is rendered.
 */
public class AccaoCalcField extends AbstractActionCalcField {
	
	/**
	 * Employee code passed as the acting user to every rule check in getActions.
	 */
	Long codeFuncionario;
	/**
	 * Source of the rules object that answers canAlterarDocentePedido, canAlterarPedido,
	 * canEliminarPedido and hasUSDComInformacaoPorPreencher.
	 */
	PedidosUSDFlow pedidosUSDFlow ;
	ISIGESInstance alratro;
	/**
	 * Link captions looked up by the keys "alterarDocente", "alterar" and "eliminar"; an absent
	 * key gives null from Map.get, and string concatenation then renders it as the text "null".
	 */
	Map<String, String> stageMessages ;
	/**
	 * When null, getActions skips the hasUSDComInformacaoPorPreencher check, so no asterisk marker
	 * is ever added.
	 */
	VersaoConjuntoDsd versaoConjunto;
	
	/**
	 * Stores the given references as they are; the fields hold the same map and objects as the
	 * caller.
	 */
	public AccaoCalcField(Map<String, String> stageMessages, ISIGESInstance alratro, PedidosUSDFlow pedidosUSDFlow, Long codeFuncionario, VersaoConjuntoDsd versaoConjunto) {
		this.stageMessages = stageMessages;
		this.alratro = alratro;
		this.pedidosUSDFlow = pedidosUSDFlow;
		this.codeFuncionario = codeFuncionario;
		this.versaoConjunto = versaoConjunto;
	}
	
	/**
	 * Returns zero to three links for one row, in a fixed order: change teacher, change request,
	 * delete. Each link depends on its own rule check, so any combination can appear, and an empty
	 * list means no action is allowed.
	 */
	protected List<String> getActions(Object record) throws ConfigurationException {
		List<String> listaAccoes = new ArrayList<String>();
		// The cast happens before the try block, so a record that is not a PedidoAltUsd throws
		// ClassCastException to the caller instead of being caught below.
		PedidoAltUsd registo = (PedidoAltUsd) record;
		// The id goes unquoted into the JavaScript calls below, so it becomes a literal argument
		// of alterarPedidoFunc and eliminarPedidoFunc, which pass it to the store's getById.
		String idPedido = registo.getAttributeAsString("id");
		
		// Any exception from the rule checks is caught, and the method returns whatever links were
		// added before the failure; for example, if canEliminarPedido throws, the change links
		// already in the list are still returned.
		try {
			// Computed once and reused twice: it decides whether the change-teacher link appears,
			// and it is written into the change-request link as a JavaScript boolean literal that
			// alterarPedidoFunc receives as podeAlterarDocente.
			boolean podeAlterarDocente = pedidosUSDFlow.getPedidosUSDRules().canAlterarDocentePedido(codeFuncionario, registo);
			 
			if (podeAlterarDocente) {
				String alterarMessage = stageMessages.get("alterarDocente");

				// The asterisk needs both a non-null version set and the rule reporting
				// information to fill; with either condition false the caption stays plain.
				if (versaoConjunto != null) {
					if (pedidosUSDFlow.getPedidosUSDRules().hasUSDComInformacaoPorPreencher(registo)) {
						alterarMessage = alterarMessage + " <sup>*</sup>";
					}
				}
				
				// The link runs the page function abrirPesquisaDocente with the literal
				// 'alterarDocente'; the caption string is passed twice to getLink, in both text
				// positions.
				listaAccoes.add(TagLibUtils.getLink("javascript:abrirPesquisaDocente('alterarDocente');", null, alterarMessage, alterarMessage, null, null));
			}
				
			// Worked example: for id 42, with the teacher change allowed, a version set present
			// and information to fill, the href is
			// javascript:alterarPedidoFunc(42,'<GestaoPedidos.DO_ALTERAR>',true) and the caption
			// is the "alterar" message followed by " <sup>*</sup>".
			if(pedidosUSDFlow.getPedidosUSDRules().canAlterarPedido(codeFuncionario, registo)) {
				// The three branches build the same href and differ only in whether the caption
				// gets the asterisk suffix.
				if (versaoConjunto != null) {
					if (pedidosUSDFlow.getPedidosUSDRules().hasUSDComInformacaoPorPreencher(registo)) {
						listaAccoes.add(TagLibUtils.getLink("javascript:alterarPedidoFunc(" + idPedido + ",'" + GestaoPedidos.DO_ALTERAR + "'," + podeAlterarDocente + ")", null, stageMessages.get("alterar") + " <sup>*</sup>", stageMessages.get("alterar") + " <sup>*</sup>", null, null));
					} else {
						listaAccoes.add(TagLibUtils.getLink("javascript:alterarPedidoFunc(" + idPedido + ",'" + GestaoPedidos.DO_ALTERAR + "'," + podeAlterarDocente + ")", null, stageMessages.get("alterar"), stageMessages.get("alterar"), null, null));
					}
				} else {
					listaAccoes.add(TagLibUtils.getLink("javascript:alterarPedidoFunc(" + idPedido + ",'" + GestaoPedidos.DO_ALTERAR + "'," + podeAlterarDocente + ")", null, stageMessages.get("alterar"), stageMessages.get("alterar"), null, null));
				}
			}
			
			// The delete link calls eliminarPedidoFunc, which getContributions emits under the
			// contribution name "eliminarPedido", with GestaoPedidos.DO_ELIMINAR as the operation
			// argument.
			if (pedidosUSDFlow.getPedidosUSDRules().canEliminarPedido(codeFuncionario, registo)) {
				listaAccoes.add(TagLibUtils.getLink("javascript:eliminarPedidoFunc(" + idPedido + ",'" + GestaoPedidos.DO_ELIMINAR + "')", null, stageMessages.get("eliminar"), stageMessages.get("eliminar"), null, null));
			}
		} catch (Exception e) {
			// The failure is only printed to standard error; the caller receives no signal that
			// the list may be partial.
			e.printStackTrace();
		}
		return listaAccoes;
	}
	
	/**
	 * Returns 2 for every record, whatever the number of links getActions produced for it.
	 */
	public int getTotalVisibleActions(Object record) {
		return 2;
	}
	
	/**
	 * Sorts this column by the request's state code, reached through the foreign key to the state
	 * table.
	 */
	public String getOrderByField() {
		return PedidoAltUsd.FK().tableEstadoAltPedido().CODEESTADO();
	}
	
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
		// Both variables are reused for each contribution; a fresh StringBuffer is created each
		// time so one snippet never carries text from the previous one.
		JavaScriptDocumentContribution jsDocumentContribution = null;
		StringBuffer snippet = null;
		
		// cancelarPedido fills the cells with the "C" suffix, stores id and operation in the
		// hidden inputs, clears the new-motive input and then calls funccancelarPedidoDialog.
		jsDocumentContribution = new JavaScriptDocumentContribution("cancelarPedido");
		snippet = new StringBuffer();
		snippet.append("function cancelarPedido(id, operacao){\n");
		// Dates are formatted as day/month/year before being written as HTML.
		snippet.append("    Ext.get('dataPedidoC').dom.innerHTML = Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataPedido, 'd/m/Y');\n");
		snippet.append("    Ext.get('userPedidoC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserPedido_individuo_nameCompleto;\n");
		snippet.append("    Ext.get('estadoC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tableEstadoAltPedido_descEstado;\n");
		// Ext.valueFrom with allowBlank false returns '-' when the formatted date is null,
		// undefined or empty, so cells for rows with no state date show a dash.
		snippet.append("    Ext.get('dataEstadoC').dom.innerHTML = Ext.valueFrom(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataEstado, 'd/m/Y'), '-', false);\n");
		snippet.append("    Ext.get('userEstadoC').dom.innerHTML = Ext.valueFrom(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserEstado_individuo_nameCompleto, '-', false);\n");
		// Only the motive is HTML-encoded before assignment to innerHTML; the dash fallback is
		// applied after encoding.
		snippet.append("    Ext.get('motivoC').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.motivo), '-', false);\n");
		snippet.append("    Ext.get('objectivoDescC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.objectivoCalc;\n");
		snippet.append("    Ext.get('anoLectivoC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.lectivoCalc;\n");
		snippet.append("    Ext.get('periodoC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_tablePeriodolectivo_tablePeriodos_descPeriodo;\n");
		snippet.append("    Ext.get('descDiscipC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.discipCalc;\n");
		snippet.append("    Ext.get('turmaC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeTurma;\n");
		snippet.append("    Ext.get('tipoTurmaC').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tipologiaCalc;\n");
		// Hidden inputs are assigned through dom.value, not innerHTML, so the id and operation are
		// kept as field values for the dialog.
		snippet.append("    Ext.get('idPedidoC').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoC').dom.value = operacao;\n");
		snippet.append("    Ext.get('motivoCNew').dom.value = '';\n");
		snippet.append("    funccancelarPedidoDialog();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		// eliminarPedidoFunc fills the same cells as cancelarPedido, using the "E" suffix, but
		// leaves any new-motive input untouched before opening the delete dialog.
		jsDocumentContribution = new JavaScriptDocumentContribution("eliminarPedido");
		snippet = new StringBuffer();
		snippet.append("function eliminarPedidoFunc(id, operacao){\n");
		snippet.append("    Ext.get('dataPedidoE').dom.innerHTML = Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataPedido, 'd/m/Y');\n");
		snippet.append("    Ext.get('userPedidoE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserPedido_individuo_nameCompleto;\n");
		snippet.append("    Ext.get('estadoE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tableEstadoAltPedido_descEstado;\n");
		snippet.append("    Ext.get('dataEstadoE').dom.innerHTML = Ext.valueFrom(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataEstado, 'd/m/Y'), '-', false);\n");
		snippet.append("    Ext.get('userEstadoE').dom.innerHTML = Ext.valueFrom(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserEstado_individuo_nameCompleto, '-', false);\n");
		snippet.append("    Ext.get('motivoE').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.motivo), '-', false);\n");
		snippet.append("    Ext.get('objectivoDescE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.objectivoCalc;\n");
		snippet.append("    Ext.get('anoLectivoE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.lectivoCalc;\n");
		snippet.append("    Ext.get('periodoE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_tablePeriodolectivo_tablePeriodos_descPeriodo;\n");
		snippet.append("    Ext.get('descDiscipE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.discipCalc;\n");
		snippet.append("    Ext.get('turmaE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeTurma;\n");
		snippet.append("    Ext.get('tipoTurmaE').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tipologiaCalc;\n");
		snippet.append("    Ext.get('idPedidoE').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoE').dom.value = operacao;\n");
		snippet.append("    funceliminarPedidoDialog();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		
		// alterarPedidoFunc prepares the change dialog. Unlike the other dialogs it does not fill
		// a request date, it switches between a read-only teacher row and a teacher picker, and it
		// prefills editable fields with the row's current values.
		jsDocumentContribution = new JavaScriptDocumentContribution("alterarPedido");
		snippet = new StringBuffer();
		snippet.append("function alterarPedidoFunc(id, operacao, podeAlterarDocente){\n");
		snippet.append("    Ext.get('userPedidoA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserPedido_individuo_nameCompleto;\n");
		snippet.append("    Ext.get('estadoA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tableEstadoAltPedido_descEstado;\n");
		snippet.append("    Ext.get('dataEstadoA').dom.innerHTML = Ext.valueFrom(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataEstado, 'd/m/Y'), '-', false);\n");
		snippet.append("    Ext.get('userEstadoA').dom.innerHTML = Ext.valueFrom(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserEstado_individuo_nameCompleto, '-', false);\n");
		snippet.append("    Ext.get('motivoA').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.motivo), '-', false);\n");
		snippet.append("    Ext.get('objectivoDescA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.objectivoCalc;\n");
		snippet.append("    Ext.get('anoLectivoA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.lectivoCalc;\n");	
		// The read-only teacher name is written in both branches; the branch below only decides
		// whether its row is shown.
		snippet.append("    Ext.get('docenteAReadOnly').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.funcionariosByCdDocente_individuo_nameCompleto;\n");
		// Read-only mode applies when the row already has a teacher and the podeAlterarDocente
		// argument is false. A row with no teacher always gets the picker, even when teacher
		// changes are not allowed.
		snippet.append("   if(extvar_pedidosalteracao_store.getById(id).data.funcionariosByCdDocente_codeFuncionario != null && !podeAlterarDocente) { \n");
		snippet.append("        Ext.get(\"docenteAReadOnly-trElement\").dom.style.display = \"\";     \n");
		snippet.append("        Ext.get(\"referedDivalterarDSDDocente\").dom.style.display = \"none\";     \n");		
		snippet.append("        Ext.get(\"alterarDSDDocenteLabel\").dom.style.display = \"none\";     \n");
		snippet.append("        Ext.get(\"pesquisaDisciplinaDiv\").dom.style.display = \"none\";     \n");		
		// With allowOnChange false, the teacher combo's value is set programmatically; the
		// grouping store is loaded with the row's school year and the current teacher code.
		snippet.append("        Ext.getCmp('alterarDSDDocentecomp').allowOnChange = false;");				
		// Assigning the whole extraParams object replaces any parameters left from a previous
		// call, so only the year and the teacher are sent.
		snippet.append("               Ext.getCmp('alterarDSDDescAgrupamentocomp').getStore().getProxy().extraParams = {anoLectivoPedidoAlterar:  extvar_pedidosalteracao_store.getById(id).data.turma_id_codeLectivo, alterarDSDDocente: extvar_pedidosalteracao_store.getById(id).data.funcionariosByCdDocente_codeFuncionario }; \n");
		snippet.append("        Ext.getCmp('alterarDSDDescAgrupamentocomp').getStore().load(); \n");
		snippet.append("        Ext.getCmp('alterarDSDDocentecomp').setValue(extvar_pedidosalteracao_store.getById(id).data.funcionariosByCdDocente_codeFuncionario);     \n");
		// setValueNotInStore supplies both the code and the display name, so the combo can show
		// the teacher even if its store has no matching record.
		snippet.append("      extvar_alterarDSDDocente.setValueNotInStore(extvar_pedidosalteracao_store.getById(id).data.funcionariosByCdDocente_codeFuncionario,extvar_pedidosalteracao_store.getById(id).data.funcionariosByCdDocente_individuo_nameCompleto);     \n");
		snippet.append("    } else { \n");
		snippet.append("        Ext.get(\"docenteAReadOnly-trElement\").dom.style.display = \"none\";     \n");
		snippet.append("        Ext.get(\"referedDivalterarDSDDocente\").dom.style.display = \"\";     \n");		
		snippet.append("        Ext.get(\"alterarDSDDocenteLabel\").dom.style.display = \"\";     \n");
		snippet.append("        Ext.get(\"pesquisaDisciplinaDiv\").dom.style.display = \"\";     \n");		
		snippet.append("        Ext.getCmp('alterarDSDDocentecomp').allowOnChange = true;");			
		// The picker is cleared first; the row's teacher is restored only after the teacher store
		// reloads.
		snippet.append("        Ext.getCmp('alterarDSDDocentecomp').setValue(null);     \n");
		// Here the grouping store's parameters carry only the school year, with no teacher.
		snippet.append("        Ext.getCmp('alterarDSDDescAgrupamentocomp').getStore().getProxy().extraParams = {anoLectivoPedidoAlterar:  extvar_pedidosalteracao_store.getById(id).data.turma_id_codeLectivo }; \n");
		// The teacher store's extraParams are changed key by key, so any other keys already on
		// that object are kept, while these five are overwritten with the row's year, period,
		// class, subject and the current institution filter value.
		snippet.append("               extvar_alterarDSDDocente_store.getProxy().extraParams.anoLectivoPedidoAlterar = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeLectivo;  \n");
		snippet.append("               extvar_alterarDSDDocente_store.getProxy().extraParams.periodoPedidoAlterar = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeDuracao;  \n");
		snippet.append("               extvar_alterarDSDDocente_store.getProxy().extraParams.turmaPedidoAlterar = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeTurma;  \n");
		snippet.append("               extvar_alterarDSDDocente_store.getProxy().extraParams.disciplinaPedidoAlterar = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeDiscip;  \n");
		snippet.append("               extvar_alterarDSDDocente_store.getProxy().extraParams.instituicaoPedidoAlterar =  Ext.getCmp('addDSDFiltroInstituicaocomp').getValue();  \n");
		// The load is asynchronous, so the statements after this branch run before the callback;
		// the teacher value is therefore set only once the new store data has arrived.
		snippet.append(" extvar_alterarDSDDocente_store.load({\n");
		snippet.append("                    scope: this,\n");
		snippet.append("                    callback: function(records, operation, success) { \n");
		// The global initcombo is true only while the callback restores the row's teacher, and it
		// is reset to false right afterwards.
		snippet.append("                           initcombo = true; \n");
		snippet.append("                                  Ext.getCmp('alterarDSDDocentecomp').setValue(extvar_pedidosalteracao_store.getById(id).data.funcionariosByCdDocente_codeFuncionario);     \n");
		snippet.append("                                  extvar_alterarDSDDocente.setValueNotInStore(extvar_pedidosalteracao_store.getById(id).data.funcionariosByCdDocente_codeFuncionario,extvar_pedidosalteracao_store.getById(id).data.funcionariosByCdDocente_individuo_nameCompleto);     \n");
		snippet.append("                           initcombo = false; \n");
		snippet.append("                    }}); \n");
		snippet.append("    }  \n");
		snippet.append("    Ext.get('periodoA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_tablePeriodolectivo_tablePeriodos_descPeriodo;\n");
		snippet.append("    Ext.get('descDiscipA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.discipCalc;\n");
		snippet.append("    Ext.get('turmaA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeTurma;\n");
		snippet.append("    Ext.get('tipoTurmaA').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tipologiaCalc;\n");
		// Hidden field carrying the row's school-year code, separate from the displayed year
		// description.
		snippet.append("    Ext.get('anoLectivoAlterar').dom.value =  extvar_pedidosalteracao_store.getById(id).data.turma_id_codeLectivo;\n");
		snippet.append("    Ext.get('idPedidoA').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoA').dom.value = operacao;\n");
		// Unlike the cancel, approve and homologation dialogs, the motive input is prefilled with
		// the existing motive, or '-' when it is empty.
		snippet.append("    Ext.get('motivoANew').dom.value = Ext.valueFrom(extvar_pedidosalteracao_store.getById(id).data.motivo, '-', false);\n");
		snippet.append("    if (extvar_pedidosalteracao_store.getById(id).data.dataInicio != null)\n");
		// A null start date clears the date field. Otherwise the date is formatted d/m/Y, and
		// String.replace with a string pattern removes only the first hyphen, if any.
		snippet.append("      Ext.getCmp('dataInicialNovaA_date').setValue(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataInicio, 'd/m/Y').toString().replace(\"-\", \"\"));\n");
		snippet.append("    else \n");
		snippet.append("      Ext.getCmp('dataInicialNovaA_date').setValue(null);\n");
		snippet.append("    if (extvar_pedidosalteracao_store.getById(id).data.dataFim != null)\n");
		snippet.append("      Ext.getCmp('dataFinalNovaA_date').setValue(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataFim, 'd/m/Y').toString().replace(\"-\", \"\"));\n");
		snippet.append("    else \n");
		snippet.append("      Ext.getCmp('dataFinalNovaA_date').setValue(null);\n");
		// Weekly hours, period hours and weighting factor are copied into the inputs unchanged,
		// without formatting or a dash fallback.
		snippet.append("    Ext.get('horasSemanaisNovasA').dom.value = extvar_pedidosalteracao_store.getById(id).data.numberHoraSemnl;\n");
		snippet.append("    Ext.get('horasPeriodoNovasA').dom.value = extvar_pedidosalteracao_store.getById(id).data.numberHoraAnual;\n");
		snippet.append("    Ext.get('factorServicoNovasA').dom.value = extvar_pedidosalteracao_store.getById(id).data.factorPond;\n");
		// The grouping is set with both setValue and setRawValue, so the text appears in the combo
		// even when the grouping store, still possibly loading, has no matching entry.
		snippet.append("    Ext.getCmp('alterarDSDDescAgrupamentocomp').setValue (extvar_pedidosalteracao_store.getById(id).data.descAgrupamento);\n");
		snippet.append("    Ext.getCmp('alterarDSDDescAgrupamentocomp').setRawValue (extvar_pedidosalteracao_store.getById(id).data.descAgrupamento);\n");
		snippet.append("    if (extvar_pedidosalteracao_store.getById(id).data.tableFuncaoDoc_codeFuncaoDoc != null)\n");
		// The function code is converted to a string before setValue; a null code clears the
		// combo.
		snippet.append("      Ext.getCmp('funcaoDocenteNovaAcomp').setValue(extvar_pedidosalteracao_store.getById(id).data.tableFuncaoDoc_codeFuncaoDoc.toString());\n");
		snippet.append("    else \n");
		snippet.append("      Ext.getCmp('funcaoDocenteNovaAcomp').setValue(null);\n");
		snippet.append("    Ext.get('requisitosNovosA').dom.value = extvar_pedidosalteracao_store.getById(id).data.requisitos;\n");
		// The row's year, period, subject, class and teacher are gathered into params and passed
		// to editarLimiteDatasfunc, which runs before the dialog is opened.
		snippet.append("    var data = extvar_pedidosalteracao_store.getById(id).data;\n");
		snippet.append("    var params = {};\n");
		snippet.append("    params.addDSDAnoLectivo=data.turma_id_codeLectivo;\n");
		snippet.append("    params.addDSDPeriodo=data.turma_id_codeDuracao;\n");
		snippet.append("    params.addDSDDisciplina=data.turma_id_codeDiscip;\n");
		snippet.append("    params.addDSDTurma=data.turma_id_codeTurma;\n");
		snippet.append("    params.addDSDDocente=data.funcionariosByCdDocente_codeFuncionario;\n");
		snippet.append("    editarLimiteDatasfunc(params);\n");
		snippet.append("    funcalterarPedidoDialog();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);	
		
		// aprovarPedido takes a third argument, stored in the hidden input funcCanHomologarPedidoP
		// alongside id and operation; cells use the "P" suffix and the new-motive input is
		// cleared.
		jsDocumentContribution = new JavaScriptDocumentContribution("aprovarPedido");
		snippet = new StringBuffer();
		snippet.append("function aprovarPedido(id, operacao, funcCanHomologarPedido){\n");
		snippet.append("    Ext.get('dataPedidoP').dom.innerHTML = Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataPedido, 'd/m/Y');\n");
		snippet.append("    Ext.get('userPedidoP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserPedido_individuo_nameCompleto;\n");
		snippet.append("    Ext.get('estadoP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tableEstadoAltPedido_descEstado;\n");
		snippet.append("    Ext.get('dataEstadoP').dom.innerHTML = Ext.valueFrom(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataEstado, 'd/m/Y'), '-', false);\n");
		snippet.append("    Ext.get('userEstadoP').dom.innerHTML = Ext.valueFrom(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserEstado_individuo_nameCompleto, '-', false);\n");
		snippet.append("    Ext.get('motivoP').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.motivo), '-', false);\n");
		snippet.append("    Ext.get('objectivoDescP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.objectivoCalc;\n");
		snippet.append("    Ext.get('anoLectivoP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.lectivoCalc;\n");
		snippet.append("    Ext.get('periodoP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_tablePeriodolectivo_tablePeriodos_descPeriodo;\n");
		snippet.append("    Ext.get('descDiscipP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.discipCalc;\n");
		snippet.append("    Ext.get('turmaP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeTurma;\n");
		snippet.append("    Ext.get('tipoTurmaP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tipologiaCalc;\n");
		snippet.append("    Ext.get('idPedidoP').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoP').dom.value = operacao;\n");
		snippet.append("    Ext.get('motivoPNew').dom.value = '';\n");
		snippet.append("    Ext.get('funcCanHomologarPedidoP').dom.value = funcCanHomologarPedido;\n");
		snippet.append("    funcaprovarPedidoDialog();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		// naoAprovarPedido uses the "NP" suffix and the same fill, clear and open sequence as the
		// approve dialog, without the extra homologation flag.
		jsDocumentContribution = new JavaScriptDocumentContribution("naoAprovarPedido");
		snippet = new StringBuffer();
		snippet.append("function naoAprovarPedido(id, operacao){\n");
		snippet.append("    Ext.get('dataPedidoNP').dom.innerHTML = Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataPedido, 'd/m/Y');\n");
		snippet.append("    Ext.get('userPedidoNP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserPedido_individuo_nameCompleto;\n");
		snippet.append("    Ext.get('estadoNP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tableEstadoAltPedido_descEstado;\n");
		snippet.append("    Ext.get('dataEstadoNP').dom.innerHTML = Ext.valueFrom(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataEstado, 'd/m/Y'), '-', false);\n");
		snippet.append("    Ext.get('userEstadoNP').dom.innerHTML = Ext.valueFrom(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserEstado_individuo_nameCompleto, '-', false);\n");
		snippet.append("    Ext.get('motivoNP').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.motivo), '-', false);\n");
		snippet.append("    Ext.get('objectivoDescNP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.objectivoCalc;\n");
		snippet.append("    Ext.get('anoLectivoNP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.lectivoCalc;\n");
		snippet.append("    Ext.get('periodoNP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_tablePeriodolectivo_tablePeriodos_descPeriodo;\n");
		snippet.append("    Ext.get('descDiscipNP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.discipCalc;\n");
		snippet.append("    Ext.get('turmaNP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeTurma;\n");
		snippet.append("    Ext.get('tipoTurmaNP').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tipologiaCalc;\n");
		snippet.append("    Ext.get('idPedidoNP').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoNP').dom.value = operacao;\n");
		snippet.append("    Ext.get('motivoNPNew').dom.value = '';\n");
		snippet.append("    funcnaoAprovarPedidoDialog();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		// homologarPedido uses the "H" suffix and the same fill, clear and open sequence.
		jsDocumentContribution = new JavaScriptDocumentContribution("homologarPedido");
		snippet = new StringBuffer();
		snippet.append("function homologarPedido(id, operacao){\n");
		snippet.append("    Ext.get('dataPedidoH').dom.innerHTML = Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataPedido, 'd/m/Y');\n");
		snippet.append("    Ext.get('userPedidoH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserPedido_individuo_nameCompleto;\n");
		snippet.append("    Ext.get('estadoH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tableEstadoAltPedido_descEstado;\n");
		snippet.append("    Ext.get('dataEstadoH').dom.innerHTML = Ext.valueFrom(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataEstado, 'd/m/Y'), '-', false);\n");
		snippet.append("    Ext.get('userEstadoH').dom.innerHTML = Ext.valueFrom(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserEstado_individuo_nameCompleto, '-', false);\n");
		snippet.append("    Ext.get('motivoH').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.motivo), '-', false);\n");
		snippet.append("    Ext.get('objectivoDescH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.objectivoCalc;\n");
		snippet.append("    Ext.get('anoLectivoH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.lectivoCalc;\n");
		snippet.append("    Ext.get('periodoH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_tablePeriodolectivo_tablePeriodos_descPeriodo;\n");
		snippet.append("    Ext.get('descDiscipH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.discipCalc;\n");
		snippet.append("    Ext.get('turmaH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeTurma;\n");
		snippet.append("    Ext.get('tipoTurmaH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tipologiaCalc;\n");
		snippet.append("    Ext.get('idPedidoH').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoH').dom.value = operacao;\n");
		snippet.append("    Ext.get('motivoHNew').dom.value = '';\n");
		snippet.append("    funchomologarPedidoDialog();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		
		// naoHomologarPedido uses the "NH" suffix and the same fill, clear and open sequence.
		jsDocumentContribution = new JavaScriptDocumentContribution("naoHomologarPedido");
		snippet = new StringBuffer();
		snippet.append("function naoHomologarPedido(id, operacao){\n");
		snippet.append("    Ext.get('dataPedidoNH').dom.innerHTML = Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataPedido, 'd/m/Y');\n");
		snippet.append("    Ext.get('userPedidoNH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserPedido_individuo_nameCompleto;\n");
		snippet.append("    Ext.get('estadoNH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tableEstadoAltPedido_descEstado;\n");
		snippet.append("    Ext.get('dataEstadoNH').dom.innerHTML = Ext.valueFrom(Ext.Date.format(extvar_pedidosalteracao_store.getById(id).data.dataEstado, 'd/m/Y'), '-', false);\n");
		snippet.append("    Ext.get('userEstadoNH').dom.innerHTML = Ext.valueFrom(extvar_pedidosalteracao_store.getById(id).data.funcionariosByUserEstado_individuo_nameCompleto, '-', false);\n");
		snippet.append("    Ext.get('motivoNH').dom.innerHTML = Ext.valueFrom(Ext.String.htmlEncode(extvar_pedidosalteracao_store.getById(id).data.motivo), '-', false);\n");
		snippet.append("    Ext.get('objectivoDescNH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.objectivoCalc;\n");
		snippet.append("    Ext.get('anoLectivoNH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.lectivoCalc;\n");
		snippet.append("    Ext.get('periodoNH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_tablePeriodolectivo_tablePeriodos_descPeriodo;\n");
		snippet.append("    Ext.get('descDiscipNH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.discipCalc;\n");
		snippet.append("    Ext.get('turmaNH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.turma_id_codeTurma;\n");
		snippet.append("    Ext.get('tipoTurmaNH').dom.innerHTML = extvar_pedidosalteracao_store.getById(id).data.tipologiaCalc;\n");
		snippet.append("    Ext.get('idPedidoNH').dom.value = id;\n");
		snippet.append("    Ext.get('operacaoNH').dom.value = operacao;\n");
		snippet.append("    Ext.get('motivoNHNew').dom.value = '';\n");
		snippet.append("    funcnaoHomologarPedidoDialog();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		// actualizarPedido writes a dialog's result back into the grid's client-side record; it
		// opens no dialog. A call with operation 'eliminar' on a row whose objectivo is 'I'
		// removes the row from its store, and any other call overwrites eleven fields.
		jsDocumentContribution = new JavaScriptDocumentContribution("actualizarPedido");
		snippet = new StringBuffer();
		snippet.append("function actualizarPedido(id, operacao, motivo, \n");
		snippet.append("                          dataInicialNova, dataFinalNova, \n");
		snippet.append("                          horasSemanaisNovas, horasPeriodoNovas, \n");
		snippet.append("                          funcaoDocenteNova, requisitosNovos,factorServico,descAgrupamento, codeDocente){\n");
		snippet.append("  var record = extvar_pedidosalteracao_store.getById(id);\n");
		// The comparison uses the literal string 'eliminar'; for any other objectivo, deletion
		// only records the operation on the row.
		snippet.append("  if (operacao == 'eliminar' && record.data.objectivo == 'I')\n");
		snippet.append("    record.store.remove(record);\n");
		snippet.append("  else {\n");
		// beginEdit and endEdit group the eleven set calls into a single edit, so store listeners
		// see one change rather than eleven.
		snippet.append("    record.beginEdit();\n");
		snippet.append("    record.set('operacao', operacao);\n");
		snippet.append("    record.set('motivo', motivo);\n");
		snippet.append("    record.set('dataInicialNova', dataInicialNova);\n");
		snippet.append("    record.set('dataFinalNova', dataFinalNova);\n");
		snippet.append("    record.set('horasSemanaisNovas', horasSemanaisNovas);\n");
		snippet.append("    record.set('horasPeriodoNovas', horasPeriodoNovas);\n");
		snippet.append("    record.set('funcaoDocenteNova', funcaoDocenteNova);\n");
		snippet.append("    record.set('requisitosNovos', requisitosNovos);\n");
		// Some arguments are stored under different field names: factorServico goes into
		// 'factorPond' and codeDocente into 'docenteNovo'.
		snippet.append("    record.set('factorPond', factorServico);\n");
		snippet.append("    record.set('descAgrupamento', descAgrupamento);\n");
		snippet.append("    record.set('docenteNovo', codeDocente);\n");
		snippet.append("    record.endEdit();\n");
		snippet.append("  }\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		

		
		// The list holds the superclass's entries followed by the eight snippets, in the order
		// they were added above.
		return contributions;
	}
	
}
