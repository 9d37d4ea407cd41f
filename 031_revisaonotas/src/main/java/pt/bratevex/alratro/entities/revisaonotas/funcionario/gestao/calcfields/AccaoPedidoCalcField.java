/*
 * Builds the action column of the staff grade-review grid: for each request it decides which
 * actions the current rules allow and renders them as JavaScript links joined by " | ", or "-"
 * when none apply. getContributions emits the browser functions those links call. modificarRevisao
 * asks for confirmation and then writes the chosen operation code into the grid record.
 * associarProva and efectuarRevisaoNota copy the selected row into dialog fields and open the
 * dialogs. avisoConcluir only shows a warning. Each link's visibility comes from a separate
 * RevisaoNotasRules check on the same record, so the links shown depend on those rules and on the
 * request type.
 */
package pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasRules;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Calcfield que suporta a visualização das ações que podem ser efectuadas sobre o pedido
 *
 */
public class AccaoPedidoCalcField extends AbstractCalcField {
	
	/**
	 * Placed only between two links, never before the first or after the last.
	 */
	private static final String SEPARADOR_ACCOES = " | ";

	/**
	 * Only used to put the employee's name into the default comment text in efectuarRevisaoNota.
	 */
	Funcionarios funcionario;
	RevisaoNotasRules revisaoNotasRules;
	Map<String,String> stageMessages;
	
	/**
	 * All three collaborators are held for the lifetime of the field; getValue consults the rules
	 * once per row.
	 */
	public AccaoPedidoCalcField(Map<String,String> stageMessages, RevisaoNotasRules revisaoNotasRules, Funcionarios funcionario){
		this.stageMessages = stageMessages;
		this.revisaoNotasRules = revisaoNotasRules;
		this.funcionario = funcionario;
	}
	
	/**
	 * Adds four scripts (associarProva, efectuarPedidoRevisaoNota, efectuarRevisaoNota,
	 * avisoConcluir) to the base contributions; the links built in getValue depend on the
	 * functions they define.
	 */
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
		
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("associarProva");
		StringBuffer snippet = new StringBuffer();
		
		snippet.append("function associarProva(){\n");
		// Works on the first selected grid row, so a row must be selected before the link's
		// function runs.
		snippet.append("  var rec = pedidosrevisao_grid.getSelectionModel().getSelection()[0].data;\n");
		snippet.append("  Ext.get('numberPedidoProva').dom.innerHTML = rec.numberPedido;\n");
		// Course and student texts are HTML-encoded before being written into innerHTML; the
		// composite code is shown in brackets before the name.
		snippet.append("  Ext.get('cursoAlunoPedidoProva').dom.innerHTML = Ext.String.htmlEncode('[' + rec.avaluno_id_codeCurso + '] ' +rec.avaluno_inscri_histPeriodos_histalun_alunos_cursos_nameCurso);\n");
		snippet.append("  Ext.get('alunoPedidoProva').dom.innerHTML = Ext.String.htmlEncode('[' + rec.avaluno_id_codeAluno + '] ' + rec.avaluno_inscri_histPeriodos_histalun_alunos_individuo_nameCompleto);\n");
		snippet.append("  Ext.get('disciplinaPedidoProva').dom.innerHTML = rec.descDiscipCalc;\n");
		snippet.append("  Ext.get('epocaPedidoProva').dom.innerHTML = Ext.String.htmlEncode('[' + rec.avaluno_id_codeGruAva +'-' + rec.avaluno_id_codeAvalia + '] ' + rec.avaluno_tableEpoava_descAvalia);\n");
		snippet.append("  Ext.get('notaAvaliacaoPedidoProva').dom.innerHTML = rec.numberNotaOrg;\n");
		// The hidden field receives the request number so the submitted form refers to the right
		// request.
		snippet.append("  Ext.get('numberPedidoProvaId').dom.value =  rec.numberPedido;\n");
		// The document column from AccaoDocumentoProvaCalcField is empty when there is no exam
		// document, so this picks the replace text when one exists and the load text otherwise.
		snippet.append("  if (rec.accaoDocumentoProvaCalcField != \"\") { \n"); 
		snippet.append("    Ext.get('docEntryProvaLabel').dom.innerHTML = \"" + stageMessages.get("substituir") + "\";\n");
		snippet.append("  }else{ \n"); 
		snippet.append("    Ext.get('docEntryProvaLabel').dom.innerHTML = \"" + stageMessages.get("carregar") + "\";\n");
		snippet.append("  } \n"); 
		snippet.append("  funcassociarProvaDialog();\n");
		snippet.append("}\n");
		
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		
		contributions.add(jsDocumentContribution);
		
		jsDocumentContribution = new JavaScriptDocumentContribution("efectuarPedidoRevisaoNota");
		
		snippet = new StringBuffer();
		
		// Generic confirm-then-act handler: the accao argument is an operation code such as
		// doRejeitar, and descricaoAccao is the text shown to the user.
		snippet.append("function modificarRevisao(numberPedido, accao, descricaoAccao){\n");
		snippet.append("  var textoConfirmacao = '"+ stageMessages.get("mensagemConfirmacao") + "'  ;\n");
		// String.replace with a string pattern swaps only the first ${accao} in the message, for
		// example "Confirm ${accao}?" becomes "Confirm Validate?".
		snippet.append("  textoConfirmacao = textoConfirmacao.replace('${accao}', descricaoAccao);\n");
		snippet.append("  Ext.Msg.show({\n");
		snippet.append("          title: '"+ stageMessages.get("tituloConfirmacao") + "',\n");
		snippet.append("          width:500,\n");
		snippet.append("          height:200,\n");
		snippet.append("          icon: Ext.Msg.QUESTION,\n");
		snippet.append("          buttons: Ext.MessageBox.YESNO,\n");
		snippet.append("          msg: textoConfirmacao,\n");
		snippet.append("          fn : function(resp){\n");
		snippet.append("              if (resp==\"yes\"){\n");
		// The id arrives as a string because getValue wraps the request number in quotes in the
		// link.
		snippet.append("                var record = pedidosrevisao_grid.store.getById(numberPedido);\n");
		snippet.append("                record.beginEdit();\n");
		// Writing the operation code into the record is the only effect of confirming; answering
		// no leaves the record untouched.
		snippet.append("                record.set('operacao', accao);\n");
		snippet.append("                record.endEdit();\n");
		snippet.append("              }\n");
		snippet.append("          }\n");
		snippet.append("  });\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		
		contributions.add(jsDocumentContribution);
		
		jsDocumentContribution = new JavaScriptDocumentContribution("efectuarRevisaoNota");
		
		snippet = new StringBuffer();
		
		snippet.append("function efectuarRevisaoNota(){\n");
		snippet.append("  var rec = pedidosrevisao_grid.getSelectionModel().getSelection()[0].data;\n");
		snippet.append("  Ext.get('numberPedidoRevisao').dom.innerHTML = rec.numberPedido;\n");
		snippet.append("  Ext.get('cursoAlunoPedido').dom.innerHTML = Ext.String.htmlEncode('[' + rec.avaluno_id_codeCurso + '] ' +rec.avaluno_inscri_histPeriodos_histalun_alunos_cursos_nameCurso);\n");
		snippet.append("  Ext.get('alunoPedido').dom.innerHTML = Ext.String.htmlEncode('[' + rec.avaluno_id_codeAluno + '] ' + rec.avaluno_inscri_histPeriodos_histalun_alunos_individuo_nameCompleto);\n");
		snippet.append("  Ext.get('disciplinaPedido').dom.innerHTML = rec.descDiscipCalc;\n");
		snippet.append("  Ext.get('epocaPedido').dom.innerHTML = Ext.String.htmlEncode('[' + rec.avaluno_id_codeGruAva +'-' + rec.avaluno_id_codeAvalia + '] ' + rec.avaluno_tableEpoava_descAvalia);\n");
		snippet.append("  Ext.get('notaAvaliacaoPedido').dom.innerHTML = rec.numberNotaOrg;\n");
		// When the row has no revised grade, the input keeps whatever value it already held.
		snippet.append("  if (rec.numberNotaRev != null)\n");
		snippet.append("    Ext.get('notaRevistaFuncionario').dom.value = rec.numberNotaRev;\n");
		snippet.append("  Ext.get('numberPedidoRevisaoId').dom.value =  rec.numberPedido;\n");
		// Copies the document link HTML from the other calc field into the dialog.
		snippet.append("  Ext.get('actionUpload').dom.innerHTML = rec.accaoDocumentoProvaCalcField;\n");
		snippet.append("  if (rec.accaoDocumentoProvaCalcField != \"\") { \n"); 
		snippet.append("    Ext.get('docEntryLabel').dom.innerHTML = \"" + stageMessages.get("substituir") + "\";\n");
		snippet.append("  }else{ \n"); 
		snippet.append("    Ext.get('docEntryLabel').dom.innerHTML = \"" + stageMessages.get("carregar") + "\";\n");
		snippet.append("  } \n"); 
		// An existing comment is shown for editing; otherwise a default text naming the current
		// employee is proposed.
		snippet.append("  if(rec.descParecer != ''){\n");
		snippet.append("    Ext.get('parecerRevisaoFuncionario').dom.value = rec.descParecer;\n");
		snippet.append("  } else {\n");
		// The name is JavaScript-escaped because it goes inside a single-quoted literal in the
		// generated code.
		snippet.append("    Ext.get('parecerRevisaoFuncionario').dom.value = '"+ stageMessages.get("registadoPeloFuncionario") + " " + StringEscapeUtils.escapeJavaScript(funcionario.getIndividuo().getNome()) + "';\n");
		snippet.append("  }\n");
		snippet.append("  funcreverNotaDialog();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		
		contributions.add(jsDocumentContribution);
		
		jsDocumentContribution = new JavaScriptDocumentContribution("avisoConcluir");
		
		snippet = new StringBuffer();
		
		// Shows only an OK warning and changes no record; getValue wires it to the conclude label
		// when concluding is not yet allowed.
		snippet.append("function avisoConcluir(){\n");
		snippet.append("  Ext.Msg.show({\n");
		snippet.append("          title: '"+ stageMessages.get("concluirRevisao") + "',\n");
		snippet.append("          width:500,\n");
		snippet.append("          height:200,\n");
		snippet.append("          icon: Ext.Msg.WARNING,\n");
		snippet.append("          buttons: Ext.MessageBox.OK,\n");
		snippet.append("          msg: '"+ stageMessages.get("concluirRevisaoWarning") + "',\n");
		snippet.append("  });\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		
		contributions.add(jsDocumentContribution);
		
		return contributions;
	}
	
	/**
	 * Returns null, so no order-by field is supplied for this column.
	 */
	@Override
	public String getOrderByField() {
		
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
				
		List<String> listaAccoesToShow = new ArrayList<>();

		RevisaoNotas revisaoNotas = (RevisaoNotas) record;
		
		// Copy requests only offer attaching the exam and rejecting; all other request types go
		// through the full set of checks in the else branch.
		if ("COPIA_PROVA".equals(revisaoNotas.getTipoPedido())) {
		
			if (revisaoNotasRules.canAssociarProva(revisaoNotas)) {
				listaAccoesToShow.add( TagLibUtils.getLink("javascript:associarProva()", null, stageMessages.get("associarProva"), stageMessages.get("associarProva"), null, null)) ;	
			}
			
			if (revisaoNotasRules.canRejeitarPedido(revisaoNotas)) {
				// The request number and label are quoted inside the call, for example
				// modificarRevisao( '7','doRejeitar','Reject').
				listaAccoesToShow.add( TagLibUtils.getLink("javascript:modificarRevisao( '" + revisaoNotas.getNumberPedido() + "','" + "doRejeitar" + "','" + stageMessages.get("rejeitarRevisao") + "')", null, stageMessages.get("rejeitarRevisao"), stageMessages.get("rejeitarRevisao"), null, null)) ;
			}
		} else {
		
			// Stored because it is needed twice: once for the real conclude link and again to
			// decide whether the warning variant is shown.
			boolean canConcluir = revisaoNotasRules.canConcluirPedidoFuncionario(revisaoNotas);
			
			if (canConcluir) {
				listaAccoesToShow.add( TagLibUtils.getLink("javascript:modificarRevisao( '" + revisaoNotas.getNumberPedido() + "','" + "doConcluir" + "','" + stageMessages.get("concluirRevisao") + "')", null, stageMessages.get("concluirRevisao"), stageMessages.get("concluirRevisao"), null, null)) ;			
			} 
			
			if (revisaoNotasRules.canFuncionarioReverNota(revisaoNotas)) {
				// When review is allowed but concluding is not, the conclude label is still shown,
				// but it opens the avisoConcluir warning instead of changing the record.
				if (!canConcluir) {
					listaAccoesToShow.add( TagLibUtils.getLink("javascript:avisoConcluir()", null, stageMessages.get("concluirRevisao"), stageMessages.get("concluirRevisao"), null, null)) ;				
				}
				
				listaAccoesToShow.add( TagLibUtils.getLink("javascript:efectuarRevisaoNota()", null, stageMessages.get("reverNota"), stageMessages.get("reverNota"), null, null)) ;			
			} 
			
			if (revisaoNotasRules.canValidarPedido(revisaoNotas)) {
				listaAccoesToShow.add( TagLibUtils.getLink("javascript:modificarRevisao('" + revisaoNotas.getNumberPedido() + "','" + "doValidar" + "','" + stageMessages.get("validarRevisao") + "')", null, stageMessages.get("validarRevisao"), stageMessages.get("validarRevisao"), null, null)) ;			
			}
			
			if (revisaoNotasRules.canReabrirPedido(revisaoNotas)) {
				listaAccoesToShow.add( TagLibUtils.getLink("javascript:modificarRevisao( '" + revisaoNotas.getNumberPedido() + "','" + "doReabrir" + "','" + stageMessages.get("reabrirRevisao") + "')", null, stageMessages.get("reabrirRevisao"), stageMessages.get("reabrirRevisao"), null, null)) ;
			}
			
			if (revisaoNotasRules.canRejeitarPedido(revisaoNotas)) {
				listaAccoesToShow.add( TagLibUtils.getLink("javascript:modificarRevisao( '" + revisaoNotas.getNumberPedido() + "','" + "doRejeitar" + "','" + stageMessages.get("rejeitarRevisao") + "')", null, stageMessages.get("rejeitarRevisao"), stageMessages.get("rejeitarRevisao"), null, null)) ;			
			}
			 
			if (revisaoNotasRules.canExportarPedido(revisaoNotas)) {
				listaAccoesToShow.add( TagLibUtils.getLink("javascript:modificarRevisao( '" + revisaoNotas.getNumberPedido() + "','" + "doExportar" + "','" + stageMessages.get("exportarNota") + "')", null, stageMessages.get("exportarNota"), stageMessages.get("exportarNota"), null, null)) ;			
			}
		}

		// Links keep the order in which they were added: conclude, review, validate, reopen,
		// reject, export.
		StringBuffer result = new StringBuffer();
			
		if (listaAccoesToShow.size() > 0) {
			
			for (String accao : listaAccoesToShow) {
				
				// Skipping the separator while the buffer is empty avoids a leading " | ", so
				// links A and B give "A | B".
				if (result.length() > 0) {
					result.append(SEPARADOR_ACCOES);
				}
				
				result.append(accao);
			}
		} else {
			// A dash marks rows where no action applies, instead of leaving the cell blank.
			result.append("-");
		}
			
		return result.toString(); 
	}
}
