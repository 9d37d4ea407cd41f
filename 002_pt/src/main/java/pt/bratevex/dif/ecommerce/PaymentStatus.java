package pt.bratevex.dif.ecommerce;

/**
 * State of an e-commerce payment, stored by name in the payment record's "status":
 * W waiting for the provider's answer, R received (the provider confirmed it) but not yet taken
 * by the business that asked for it, P processed, F failed or cancelled. toString gives the
 * description shown in the payments explorer.
 */
public enum PaymentStatus {

	/**
	 * Records hold the constant's name, so renaming a constant orphans stored statuses. toString
	 * returns the description, not the name.
	 */
	F("Failed"),
	W("Waiting"),
	P("Processed"),
	R("Received");

	private final String description;

	private PaymentStatus(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return description;
	}
}
