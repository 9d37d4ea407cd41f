package pt.bratevex.dif.presentation.entities.system.admin.ecommerce.calcfields;

import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.ecommerce.PaymentStatus;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid column with the description of the payment's status (W, R, P or F); a status that is no
 * PaymentStatus is shown as stored. Sorted by the stored status.
 */
public class StatusCalcField extends AbstractCalcField {

	public String getOrderByField() {
		return "status";
	}

	public String getValue(Object record, String calcFieldID) {
		EcommercePayments payment = (EcommercePayments) record;
		String status = payment.getStatus();

		// A payment with no status shows "-" rather than null.
		if (status == null) {
			return "-";
		}
		// The stored code is matched case-sensitively against the constant name. The constant's
		// toString() supplies the shown description.
		for (PaymentStatus paymentStatus : PaymentStatus.values()) {
			if (paymentStatus.name().equals(status)) {
				return paymentStatus.toString();
			}
		}
		// Unknown codes fall through unchanged, so the grid never fails on them.
		return status;
	}
}
