package pt.bratevex.alratro.rgpd;

import pt.bratevex.dif.rgpd.api.exceptions.RGPDException;
import pt.bratevex.alratro.model.data.alratro.Individuo;

/**
 * The personal data a person allowed to be used (RGPD consents) in the ALRATRO applications.
 */
public class ConsentsALRATRO {

	/**
	 * The email that may be used to write to the person: the institutional email, which needs no consent; with none,
	 * no email (the personal one needs the person's consent, which is not recorded here). RGPDException: the consents
	 * cannot be read.
	 */
	public static String getAllowedEmailForIndividuo(Individuo individuo) throws RGPDException {
		if (individuo == null)
			return null;
		String emailInst = individuo.getEmailInst();
		// A blank institutional email counts as none, and the result is trimmed. The personal
		// email is never returned here.
		return emailInst == null || emailInst.trim().length() == 0 ? null : emailInst.trim();
	}
}
