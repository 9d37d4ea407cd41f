/*
 * Renders, for each Pedido row of a grid, the action links a user may take on it, and adds the two
 * browser-side JavaScript functions those links and the alteration dialog depend on. getValue
 * builds links only when estado is "P", and each link calls efectuarOperacaoPedido with the record
 * id, an operation code and its label. That function, added by getContributions, fills the
 * dialog's elements from the matching extvar_pedidos_store record, opens the dialog and sets its
 * title. actualizarPedido writes operacao and observacoes back into that store record. Both
 * functions need the page to provide the store, the dialog and the element ids used here.
 */
package pt.bratevex.alratro.entities.netpa.pedidosgenericos.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.netpa.pedidosgenericos.PedidosGenericos;
import pt.bratevex.alratro.model.data.alratro.Pedido;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoCalcField extends AbstractCalcField {
	
	/**
	 * Appended only between links, never before the first or after the last.
	 */
	private final String SEPARADOR_ACCOES = " | ";
	
	/**
	 * Labels looked up by key; a missing key gives null, which string concatenation writes as
	 * "null" into the links and the script.
	 */
	Map<String, String> stageMessages;
	
	public AccaoCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	/**
	 * Example: id 42 gives "javascript:efectuarOperacaoPedido(42, '<operacao>', '<mensagem>')".
	 * The id goes in unquoted as a number, and mensagem is passed both as the link text and as the
	 * following argument.
	 */
	private String buildLink(Long id, String operacao, String mensagem) {
		
		return TagLibUtils.getLink("javascript:efectuarOperacaoPedido(" + id + ", '" + operacao + "', '" + mensagem+"')", null, mensagem, mensagem, null, null);
	}
	
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag,String calcFieldID)
			throws ConfigurationException {
		// Keeps whatever the superclass contributes, then appends two more.
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
		// Named after the function the links from buildLink call.
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("efectuarOperacaoPedido");
		StringBuffer snippet = new StringBuffer();
		snippet.append("function efectuarOperacaoPedido(id,  operacao, descricaoOperacao){\n");
		// The label is fixed from stageMessages when the page is rendered. The record value is
		// read from the store and HTML-encoded in the browser.
		snippet.append("    Ext.get('altTipoPedido').dom.innerHTML = ").append("'" + stageMessages.get("tipoPedido") + ": ' + Ext.util.Format.htmlEncode(extvar_pedidos_store.getById(id).data.tipoPedidoCalc);\n");
		// The date is formatted as day/month/year.
		snippet.append("    Ext.get('altDataPedido').dom.innerHTML = ").append("'" + stageMessages.get("dataPedido") + ": ' + Ext.Date.format(extvar_pedidos_store.getById(id).data.datePedido, 'd/m/Y');\n");
		snippet.append("    Ext.get('altDescPedido').dom.innerHTML = ").append("'" + stageMessages.get("descPedido") + ": ' + Ext.util.Format.htmlEncode(extvar_pedidos_store.getById(id).data.descPedido);\n");
		// Puts id and operacao in the dialog's altId and altOperacao fields. altObservacoes is
		// cleared so text from an earlier operation does not carry over.
		snippet.append("    Ext.get('altId').dom.value = id;\n");
		snippet.append("    Ext.get('altOperacao').dom.value = operacao;\n");
		snippet.append("    Ext.get('altObservacoes').dom.value = '';\n");
		// setTitle runs after this call, so extvar_funcalterarPedidoDialog must exist once
		// funcalterarPedidoDialog() has run.
		snippet.append("    funcalterarPedidoDialog();\n");
		// Fills the ${operacao} placeholder in the accaoTitulo template with the label.
		// JavaScript's string replace changes only the first occurrence, so "Confirm ${operacao}"
		// with "Accept" becomes "Confirm Accept".
		snippet.append("    extvar_funcalterarPedidoDialog.setTitle( '" + stageMessages.get("accaoTitulo")+"'.replace('${operacao}', descricaoOperacao));\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		((List<IDocumentContribution>) contributions).add(jsDocumentContribution);
		
		jsDocumentContribution = new JavaScriptDocumentContribution("actualizarPedido");
		snippet = new StringBuffer();
		// Sets both fields between beginEdit and endEdit, so the store sees them as one change.
		snippet.append("function actualizarPedido(id, operacao, observacoes){\n");
		snippet.append("  var record = extvar_pedidos_store.getById(id);\n");
		snippet.append("  record.beginEdit();\n");
		snippet.append("  record.set('operacao', operacao);\n");
		snippet.append("  record.set('observacoes', observacoes);\n");
		snippet.append("  record.endEdit();\n");
		snippet.append("}\n");		
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		((List<IDocumentContribution>) contributions).add(jsDocumentContribution);
		
		return contributions;
	}	

	@Override
	public String getOrderByField() {
		// Returns null, so no field is given for ordering this column.
		return null;
	}	

	@Override
	public String getValue(Object record, String calcFieldID) {
		List<String> listaAccoes = new ArrayList<String>();
		
		Pedido pedido = (Pedido) record;
		Long id = pedido.getId();

		// Only the "P" state gets action links. EstadoPedidoCalcField labels this same code with
		// estadoPendente.
		if ("P".equals(pedido.getEstado())) {
			listaAccoes.add(buildLink(id, PedidosGenericos.ACCAO_ACEITAR, stageMessages.get("accaoAceitar")));
			listaAccoes.add(buildLink(id, PedidosGenericos.ACCAO_REJEITAR, stageMessages.get("accaoRejeitar")));
		}

		StringBuffer result = new StringBuffer();
		if (listaAccoes.size() > 0) {
			for (String accao : listaAccoes) {
				if (result.length() > 0) {
					result.append(SEPARADOR_ACCOES);
				}
				result.append(accao);
			}
		}
		else {
			// A row with no actions shows "-".
			result.append("-");
		}
		
		return result.toString();
	}	


}
