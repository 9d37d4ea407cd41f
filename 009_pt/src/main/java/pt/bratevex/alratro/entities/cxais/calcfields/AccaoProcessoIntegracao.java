/*
 * Supplies the action-link column of the integration-process grid and the browser function those
 * links call. getActions reads each ProcessosInt's estado and emits labelled links, each calling
 * updateProcesso with the record id and a target estado. getContributions adds the script that
 * defines updateProcesso, which changes the estado of the matching record in the client-side store
 * extvar_processosInt_store. Both methods take their texts from stageMessages, so that map needs
 * the keys enviar, cancelar, reabrir, confirmChangesTitle and confirmChanges.
 */
package pt.bratevex.alratro.entities.cxais.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cxa.ProcessosInt;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoProcessoIntegracao extends AbstractActionCalcField {
	
	IDIFContext context;

	/**
	 * Message texts by key, used as link labels and tooltips and as the dialog title and body, and
	 * written into the generated JavaScript inside single quotes.
	 */
	Map<String, String> stageMessages;
	

	public AccaoProcessoIntegracao(IDIFContext context, Map<String, String> stageMessages) {
		super();
		this.context = context;
		this.stageMessages = stageMessages;
	}

	/**
	 * Estado PE offers two links, one to ME (send) and one to C (cancel), while C or F offers one
	 * link back to ME (reopen). Any other estado, null included, yields an empty list, so the row
	 * shows no actions. For example, a PE record with id 15 gets a link calling updateProcesso(15,
	 * 'ME', <enviar text>, false).
	 */
	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		ProcessosInt processosInt = (ProcessosInt)record;
		List<String> actions = new ArrayList<String>();
		if ("PE".equals(processosInt.getEstado())){
			actions.add(TagLibUtils.getLink("javascript:updateProcesso(" + processosInt.getId() + ", '" + "ME" + "', '"+ stageMessages.get("enviar") + "', false)",null,stageMessages.get("enviar"), stageMessages.get("enviar"), null, null));
			actions.add(TagLibUtils.getLink("javascript:updateProcesso(" + processosInt.getId() + ", '" + "C" + "', '"+ stageMessages.get("cancelar") + "', false)",null,stageMessages.get("cancelar"), stageMessages.get("cancelar"), null, null));
		}else
			if ("C".equals(processosInt.getEstado()) || "F".equals(processosInt.getEstado())){
				actions.add(TagLibUtils.getLink("javascript:updateProcesso(" + processosInt.getId() + ", '" + "ME" + "', '"+ stageMessages.get("reabrir") + "', false)",null,stageMessages.get("reabrir"), stageMessages.get("reabrir"), null, null));
			}
		
		return actions;
	}

	@Override
	public List<IDocumentContribution> getContributions (IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("updateProcesso");
		StringBuffer snippet = new StringBuffer();
		// The generated function asks for confirmation unless bulkmode is truthy. The dialog text
		// is the confirmChanges message with its ${operation} placeholder replaced by
		// descOperation.
		snippet.append("function updateProcesso(id, newStatus, descOperation, statusMessage, bulkmode){\n");
		snippet.append("    if (!bulkmode){\n");
		snippet.append("        Ext.Msg.show({\n");
		snippet.append("            title: '"+stageMessages.get("confirmChangesTitle")+"',\n");
		snippet.append("            width:500,\n");
		snippet.append("            height:200,\n");
		snippet.append("            icon: Ext.Msg.QUESTION,\n");
		snippet.append("            buttons: Ext.MessageBox.YESNO,\n");
		snippet.append("            msg: '"+stageMessages.get("confirmChanges")+"'.replace('${operation}',descOperation), \n");		
		snippet.append("            fn : function(resp){\n");
		snippet.append("                if (resp==\"yes\"){\n");
		snippet.append("                    var record = extvar_processosInt_store.getById(id);\n"); 
		// beginEdit and endEdit wrap the set so the store record receives the new estado as one
		// edit; only the estado field changes, and in the dialog branch only when the answer is
		// yes.
		snippet.append("                    record.beginEdit();\n");
		snippet.append("                    record.set('estado', newStatus);\n");
		snippet.append("                    record.endEdit();\n");
		snippet.append("                }\n");
		snippet.append("            }\n");
		snippet.append("        });\n");
		snippet.append("    } else {\n");
		snippet.append("            var record = extvar_processosInt_store.getById(id);\n"); 
		snippet.append("            record.beginEdit();\n");
		snippet.append("            record.set('estado', newStatus);\n");
		snippet.append("            record.endEdit();\n");
		snippet.append("    } \n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);
		return contributions;
	}
	
}
