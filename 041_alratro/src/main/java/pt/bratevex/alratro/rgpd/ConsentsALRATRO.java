package pt.bratevex.alratro.rgpd;

import pt.bratevex.alratro.model.data.alratro.Individuo;

/**
 * The personal data a person allowed to be used (RGPD consents) in the ALRATRO applications.
 */
public class ConsentsALRATRO {

	/**
	 * The email that may be used to write to the person: the institutional email, which needs no consent; with none,
	 * no email (the personal one needs the person's consent, which is not recorded here).
	 */
	public static String getAllowedEmailForIndividuo(Individuo individuo) {
		if (individuo == null)
			return null;
		String emailInst = individuo.getEmailInst();
		return emailInst == null || emailInst.trim().length() == 0 ? null : emailInst.trim();
	}
}
