/* Stand-in for the maker's CGD (Caixa Geral de Depositos) integration library (pt.bratevex.cgd.rgpd): a person's consent (RGPD) to have their data sent to the bank. */
package pt.bratevex.cgd.rgpd;

import java.io.Serializable;

public class CGDConsentStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private String businessID;
	private boolean active;

	public CGDConsentStatus(String businessID, boolean active) {
		this.businessID = businessID;
		this.active = active;
	}

	public String getBusinessID() {
		return businessID;
	}

	/** Whether the person gave consent that is in force. */
	public boolean isActive() {
		return active;
	}
}
