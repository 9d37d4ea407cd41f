/*
 * Adds a grid column for a request's state, together with a script that opens the state history
 * dialog. getContributions contributes abrirHistoricoEstadosPedido, which points the history
 * store's proxy at the chosen request and loads it from page one before opening the dialog.
 * getValue links to that script from each row whose state has a date. Sorting uses the state
 * description reached through the request's state table.
 */
package pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.pedidosalteracao.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * State of a teacher's own change request. Once the state has a date, the description is a link
 * that opens the request's state history (the stage's "historicoEstadosPedido" AJAX, filtered by
 * idPedido); otherwise it is the plain description.
 */
public class EstadoCalcField extends AbstractCalcField {
	
	Map<String, String> stageMessages;
	
	public EstadoCalcField(Map<String, String> stageMessages) {
        this.stageMessages = stageMessages;
    }
	
	@Override
	public List<IDocumentContribution> getContributions(
			IDIF2TagExecutionContext tag, String calcFieldID)
					throws ConfigurationException {
		
		List<IDocumentContribution> contributions = super.getContributions(
				tag, calcFieldID);

		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution(
				"abrirHistoricoEstadosPedido");

		StringBuffer snippet = new StringBuffer();
		snippet.append("function abrirHistoricoEstadosPedido(id){\n");
		snippet.append("    var proxy = extvar_historicoestadospedido_store.getProxy();\n");
		// Creates extraParams when the proxy has none so that idPedido can be set; the store then
		// sends it with each load until it is set again.
		snippet.append("    proxy.extraParams = proxy.extraParams || {};\n");
		snippet.append("    proxy.extraParams.idPedido = id;\n");
		// Loading page 1 discards the paging position left by the previous request's history.
		snippet.append("    extvar_historicoestadospedido_store.loadPage(1);\n");
		snippet.append("    funcabrirHistoricoEstadosPedidoDialog();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

		contributions.add(jsDocumentContribution);

		return contributions;
	}
	
	public String getOrderByField() {
		return PedidoAltUsd.FK().tableEstadoAltPedido().DESCESTADO();
	}
	
	@Override
	public String getValue(Object record, String calcFieldID) {
		PedidoAltUsd registo 	= (PedidoAltUsd) record;
		String descEstado		= registo.getAttributeAsString("tableEstadoAltPedido.descEstado");
		
		// Only the null dataEstado is tested; descEstado may itself be null and is then returned
		// as it is.
		if (registo.getAttribute("dataEstado") == null) {
			return descEstado;
		}
		
		return TagLibUtils.getLink("javascript:abrirHistoricoEstadosPedido(" + registo.getAttributeAsString("id") + ")",
									null, 
									descEstado, 
									stageMessages.get("historicoEstado"), 
									null, 
									null);
	}
}
