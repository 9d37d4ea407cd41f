/*
 * Grid column that shows the state of either a change request or a set version. The state links to
 * a history dialog when a state date exists. The contributed JavaScript function puts the id into
 * the history store's proxy parameters, under idVersao for a set or idPedido otherwise. It then
 * reloads the store from page one and opens the dialog. getValue chooses the attribute paths
 * according to the record type and builds the matching call.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.utils.AbstractBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd;
import pt.bratevex.utils.config.ConfigurationException;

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
		snippet.append("function abrirHistoricoEstadosPedido(id, conjunto){\n");
		snippet.append("    var proxy = extvar_historicoestadospedido_store.getProxy();\n");
		// extraParams may be undefined on a fresh proxy, so an empty object is created before the
		// id is assigned to it.
		snippet.append("    proxy.extraParams = proxy.extraParams || {};\n");
		snippet.append("    if(conjunto){\n");
		snippet.append("        proxy.extraParams.idVersao = id;\n");
		snippet.append("    }else {\n");
		snippet.append("        proxy.extraParams.idPedido = id;\n");
		snippet.append("    }\n");
		// Loads page 1 so that paging restarts with the new parameters before the dialog opens.
		snippet.append("    extvar_historicoestadospedido_store.loadPage(1);\n");
		snippet.append("    funcabrirHistoricoEstadosPedidoDialog();\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

		contributions.add(jsDocumentContribution);

		return contributions;
	}
	
	public String getOrderByField() {
		return null;
	}
	
	@Override
	public String getValue(Object record, String calcFieldID) {
		AbstractBeanAttributes registo 	= (AbstractBeanAttributes) record;
		
		// ConjuntoDsd rows take their id, state and date from the related versaoConjuntoDsd. All
		// other records use their own id, dataEstado and tableEstadoAltPedido.descEstado.
		boolean conjunto = record instanceof ConjuntoDsd;
		
		String attribDescEstado = "tableEstadoAltPedido.descEstado";
		String attribData = "dataEstado";
		String attribId = "id";
		
		if (conjunto) {
			attribId = ConjuntoDsd.FK().versaoConjuntoDsd().ID();
			attribDescEstado = ConjuntoDsd.FK().versaoConjuntoDsd().tableEstadoAltPedido().DESCESTADO();
			attribData = ConjuntoDsd.FK().versaoConjuntoDsd().DATAESTADO();
		}
		
		String result = null;
		
		// Only rows with a state date get a history link; the others show the plain state
		// description.
		if (registo.getAttribute(attribData) != null) {
			// For version id 7 on a set row, the href is
			// javascript:abrirHistoricoEstadosPedido(7,true). The link text is the state
			// description and the title comes from "historicoEstado".
			result						= TagLibUtils.getLink("javascript:abrirHistoricoEstadosPedido("
				   												+ registo.getAttributeAsString(attribId) + ","
				   												+ conjunto
				   												+ ")",
				   												null, 
				   												registo.getAttributeAsString(attribDescEstado), 
				   												stageMessages.get("historicoEstado"), 
				   												null, 
				   												null);
		}
		else {
			result = registo.getAttributeAsString(attribDescEstado);
		}
		
		
		return result;
	}
}
