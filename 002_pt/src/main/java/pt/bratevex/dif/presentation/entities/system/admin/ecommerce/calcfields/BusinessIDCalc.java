package pt.bratevex.dif.presentation.entities.system.admin.ecommerce.calcfields;

import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid column with the business id of the payment (the id the business gave it), "-" when it has
 * none. Sorted by the stored business id.
 */
public class BusinessIDCalc extends AbstractCalcField {

	/**
	 * Sorting uses the stored column, so rows shown as "-" sort wherever the database puts null or
	 * empty ids.
	 */
	public String getOrderByField() {
		return "businessId";
	}

	public String getValue(Object record, String calcFieldID) {
		EcommercePayments payment = (EcommercePayments) record;

		// Null and "" both show as "-". Whitespace-only ids are shown as they are.
		if (payment.getBusinessId() == null || payment.getBusinessId().isEmpty()) {
			return "-";
		}
		return payment.getBusinessId();
	}
}
