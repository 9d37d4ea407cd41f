/* Stand-in for the maker's CGD (Caixa Geral de Depositos) integration library (pt.bratevex.cgd.rgpd): the consents (RGPD) people gave on the bank's consent service. The stand-in reaches no such service and records no consents, so nobody's consent is active. */
package pt.bratevex.cgd.rgpd;

public class CGDRGPDManager {

	/** The consent status of the person with this business id (individual id): not active and nothing authorized, none being recorded. */
	public static CGDConsentStatus getCGDConsentStatusByBusinessID(Object businessID) {
		return new CGDConsentStatus(businessID == null ? null : businessID.toString(), false, new CGDConsentStatus.DadosPessoaisData(false, false));
	}
}
