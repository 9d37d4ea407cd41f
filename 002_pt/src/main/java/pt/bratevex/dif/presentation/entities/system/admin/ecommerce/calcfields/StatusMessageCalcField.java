/*
 * Shows each payment's status message in a dialog. getValue renders one icon per row whose onclick
 * calls showStatusMessage with the payment id. getContributions adds that function, which reads
 * statusMessage from the matching record in extvar_payments_store and splits it on
 * AbstractECommerce.MESSAGE_SEPARATOR. It HTML-escapes each piece, joins the pieces with line
 * breaks into the page element paymentStatusMessage and opens the dialog with
 * funcpaymentStatusMessageDialog. Both that element and that function must already exist on the
 * page.
 */
package pt.bratevex.dif.presentation.entities.system.admin.ecommerce.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.ecommerce.AbstractECommerce;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

public class StatusMessageCalcField extends AbstractCalcField {

	IDIFContext context;
	/**
	 * Only the statusMessage key is read, as the icon's alt and title text.
	 */
	Map<String, String> stageMessages;

	public StatusMessageCalcField(Map<String, String> stageMessages, IDIFContext context) { 
		this.stageMessages = stageMessages;
		this.context = context;
	}

	@Override
	public List<IDocumentContribution> getContributions() {

    	// The parent's contributions are kept and the script is added to them.
    	List<IDocumentContribution> contributions = super.getContributions();

		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("showStatusMessage");
		StringBuffer snippet = new StringBuffer();
		snippet.append("function showStatusMessage(id){\n");
		snippet.append("    var record = extvar_payments_store.getById(id);\n");
		snippet.append("    var msg = record.data.statusMessage; \n");
		snippet.append("    var parts = [msg]; \n");
		// The separator is placed inside a single-quoted JavaScript literal. A message without the
		// separator stays one part, while "A<sep>B" becomes the parts A and B.
		snippet.append("    if( msg != '' && msg.indexOf('"+AbstractECommerce.MESSAGE_SEPARATOR+"') != -1){\n ");
		snippet.append("        parts = msg.split('"+AbstractECommerce.MESSAGE_SEPARATOR+"'); \n");
		snippet.append("    } \n");
		snippet.append("    for (var i = 0; i < parts.length; i++) { \n");
		// Each part is escaped before joining, so the '<br />' tags added next are the only markup
		// written into innerHTML.
		snippet.append("        parts[i] = (parts[i] == null) ? '' : String(parts[i]).replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;').replace(/\"/g,'&quot;').replace(/'/g,'&#39;'); \n");
		snippet.append("    } \n");
		snippet.append("    msg = parts.join('<br />'); \n");
		snippet.append("    Ext.get('paymentStatusMessage').dom.innerHTML = msg; \n");
		snippet.append("    funcpaymentStatusMessageDialog(); \n");
		snippet.append("} \n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		return contributions;
	}

	public String getOrderByField() {
		return null;
	}

	public String getValue(Object record, String calcFieldID) {
		EcommercePayments payment = (EcommercePayments)record;
		// The onclick passes the numeric payment id, which showStatusMessage uses as the store
		// key.
		return "<img src=\"img/icon_customize_s.png\"" + 
				"class=\"pointerCursor\" " +
				"alt=\"" + stageMessages.get("statusMessage") + "\" " +
				"title=\"" + stageMessages.get("statusMessage") + "\" " +
				"onclick=\"showStatusMessage(" + payment.getId() + ")\" />";

	}

}
