/*
 * Renders the action column of a payments grid. For each payment, getValue returns an approve link
 * and a cancel link when the status is W or R, and "-" for any other status. Both links call the
 * JavaScript function updatePagamento, which getContributions adds to the page. That function asks
 * for confirmation in an Ext message box and, on yes, writes the chosen status into the 'action'
 * field of the row in extvar_payments_store. All titles and labels are read from the stageMessages
 * map given at construction, under the keys confirmChangesTitle, confirmChanges, approvePayment
 * and cancelPayment.
 */
package pt.bratevex.dif.presentation.entities.system.admin.ecommerce.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.ecommerce.PaymentStatus;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

public class ActionCalcField extends AbstractCalcField {

	IDIFContext context;
	/**
	 * Message texts by key, read when the script is built and again for each row's link labels.
	 */
	Map<String, String> stageMessages;

	public ActionCalcField(Map<String, String> stageMessages, IDIFContext context) {
		this.stageMessages = stageMessages;
		this.context = context;
	}

	@Override
	public List<IDocumentContribution> getContributions() {

		// Starts from the parent's contributions so they stay on the page, and appends the script
		// to them.
		List<IDocumentContribution> contributions = super.getContributions();

		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("updatePagamento");
		StringBuffer snippet = new StringBuffer();
		snippet.append("function updatePagamento(id,businessID, newStatus, descOperation, statusMessage){\n");
		snippet.append("    Ext.Msg.show({\n");
		snippet.append("            title: '" + stageMessages.get("confirmChangesTitle") + "',\n");
		snippet.append("            width:500,\n");
		snippet.append("            height:200,\n");
		snippet.append("            icon: Ext.Msg.QUESTION,\n");
		snippet.append("            buttons: Ext.MessageBox.YESNO,\n");
		// In the browser, ${operation} in the confirmChanges text is replaced by descOperation,
		// which is the label of the clicked link, for example the approvePayment text.
		snippet.append("            msg: '" + stageMessages.get("confirmChanges") + "'.replace('${operation}',descOperation), \n");
		snippet.append("            fn : function(resp){\n");
		snippet.append("                if (resp==\"yes\"){\n");
		// The status is only written into the grid's client-side record; this function itself
		// makes no server call.
		snippet.append("                    var record = extvar_payments_store.getById(id);\n");
		snippet.append("                    record.beginEdit();\n");
		snippet.append("                    record.set('action', newStatus);\n");
		snippet.append("                    record.endEdit();\n");
		snippet.append("                }\n");
		snippet.append("            }\n");
		snippet.append("    });\n");
		snippet.append("}\n");
		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		return contributions;
	}

	public String getOrderByField() {
		return null;
	}

	public String getValue(Object record, String calcFieldID) {
		// "-" is kept for any status other than W or R, for example P or F, so those rows offer no
		// action.
		String result = "-";
		EcommercePayments payment = (EcommercePayments)record;
		if (PaymentStatus.W.name().equals(payment.getStatus())) {
			// The approve link passes P as newStatus and the approvePayment text as descOperation.
			// For id 42 and business ID B1 it calls updatePagamento(42,'B1', 'P', '<approve
			// text>'), which leaves statusMessage undefined.
			result = TagLibUtils.getLink("javascript:updatePagamento(" + payment.getId() + "," 
					+ "'" + payment.getBusinessId() + "', '" + PaymentStatus.P.name() + "', '" + stageMessages.get("approvePayment") + "')", 
					null, stageMessages.get("approvePayment"), stageMessages.get("approvePayment"), 
					null, null);
			// The cancel link passes F instead and is joined to the approve link with " | ".
			result += " | " + TagLibUtils.getLink("javascript:updatePagamento(" + payment.getId() + "," 
					+ "'" + payment.getBusinessId() + "', '" + PaymentStatus.F.name() + "', '" + stageMessages.get("cancelPayment") + "')", 
					null, stageMessages.get("cancelPayment"), stageMessages.get("cancelPayment"), 
					null, null);

		}
		else if (PaymentStatus.R.name().equals(payment.getStatus())) {
			// An R payment gets the same two links as a W payment.
			result = TagLibUtils.getLink("javascript:updatePagamento(" + payment.getId() + "," 
					+ "'" + payment.getBusinessId() + "', '" + PaymentStatus.P.name() + "', '" + stageMessages.get("approvePayment") + "')", 
					null, stageMessages.get("approvePayment"), stageMessages.get("approvePayment"), 
					null, null);
			result += " | " + TagLibUtils.getLink("javascript:updatePagamento(" + payment.getId() + "," 
					+ "'" + payment.getBusinessId() + "', '" + PaymentStatus.F.name() + "', '" + stageMessages.get("cancelPayment") + "')", 
					null, stageMessages.get("cancelPayment"), stageMessages.get("cancelPayment"), 
					null, null);
		}
		return result;
	}

}
