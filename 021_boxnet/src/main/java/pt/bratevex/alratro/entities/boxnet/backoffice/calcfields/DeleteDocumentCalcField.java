/*
 * Renders a grid cell with a delete icon link for each BoxDocument row that the rules allow, and
 * adds to the page the JavaScript function that the link calls. getContributions appends one
 * deleteDocument function, which asks for confirmation in an Ext message box and, on yes, removes
 * the record with that id from extvar_boxNetEntries_store. getValue writes the link that calls
 * this function with the row id. Both methods read the same stageMessages map for the title,
 * question and link text.
 */
package pt.bratevex.alratro.entities.boxnet.backoffice.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.boxnet.BoxDocument;
import pt.bratevex.alratro.model.rules.box.BoxRules;
import pt.bratevex.utils.config.ConfigurationException;

public class DeleteDocumentCalcField extends AbstractCalcField {

    /**
     * Consulted once per row to decide whether the delete link appears.
     */
    BoxRules boxRules;
    /**
     * Localized texts read under delDocumentTitle, delDocumentQuestion and delDocument; a key with
     * no mapping is concatenated as the text "null".
     */
    Map<String, String> stageMessages;

    public DeleteDocumentCalcField(Map<String,String> stageMessages,BoxRules boxRules) {
        this.stageMessages = stageMessages;
        this.boxRules = boxRules;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {

        // Keeps the contributions of the base class and appends the deleteDocument script to that
        // same list.
        List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

        // The contribution is named after the JavaScript function it defines, deleteDocument.
        JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("deleteDocument");
        StringBuffer snippet = new StringBuffer();
        snippet.append("function deleteDocument(id){\n");
        snippet.append("  Ext.Msg.show({title: '" + stageMessages.get("delDocumentTitle") + "',\n");
        snippet.append("                msg: '" + stageMessages.get("delDocumentQuestion") + "',\n");
        snippet.append("                buttons: Ext.Msg.YESNO,\n");
        snippet.append("                icon: Ext.MessageBox.QUESTION,\n");
        snippet.append("                fn: function(resp)\n");
        snippet.append("                {\n");
        snippet.append("                   if (resp==\"yes\")\n");
        snippet.append("                   {\n");
        // The id written by getValue is looked up in the store named here, so the grid must use
        // extvar_boxNetEntries_store for the lookup to find the record.
        snippet.append("                     var record = extvar_boxNetEntries_store.getById(id);\n");
        snippet.append("                     record.store.remove(record);\n");
        snippet.append("                   }\n");
        snippet.append("                }\n");
        snippet.append("               })\n");
        snippet.append("}\n");

        jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

        contributions.add(jsDocumentContribution);

        return contributions;

    }

    @Override
    public String getOrderByField() {
        // Returns null, so this column has no field to order by.
        return null;
    }

    @Override
	public String getValue(Object record, String calcFieldID) {
        StringBuffer result = new StringBuffer();
        // Assumes every row of this grid is a BoxDocument; any other record type throws
        // ClassCastException here.
        BoxDocument registo = (BoxDocument)record;
        
        try {
        	// Deletion uses the same rule as backoffice upload; when that rule is false, or throws
        	// DataSetException, the cell is returned as an empty string.
        	if (this.boxRules.canUploadDocumentBackoffice(registo)) {
	        	// For a document with id 42 the href is javascript:deleteDocument(42); the icon's
	        	// alt text and the link title both come from delDocument.
	        	result.append(TagLibUtils.getLink("javascript:deleteDocument(" + registo.getId().toString() + ")", null, 
	        			"<img src=\"img/icon_delete_s.png\" alt=\""+ stageMessages.get("delDocument") +"\">", 
	        			stageMessages.get("delDocument"), null, "class=\"borderNone\""));
            }
        }   
        catch (DataSetException ex) {}

        return result.toString();
    }

}
