package pt.bratevex.alratro.business;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.session.CandidaturaSession;
import pt.bratevex.alratro.users.CandidatoUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Business operations of the CSSnet candidatura.
 */
public class CandidaturaBusiness {

	/** The user session attribute that keeps the candidate's candidatura session */
	public static final String CANDIDATURA_SESSION_ATTRIBUTE = "candidaturaSession";

	/**
	 * The candidatura session of the signed-in candidate: the one kept in his user session, or a new one
	 * (then kept there) on first use or when the one kept belongs to another user.
	 *
	 * @param context   the request context
	 * @param candidato the signed-in candidate
	 * @return the candidate's candidatura session
	 */
	public static CandidaturaSession getCandidaturaSession(IDIFContext context, CandidatoUser candidato)
			throws IdentityManagerException, HibernateException, ALRATROException, NetpaUserPreferencesException,
			ConfigurationException {
		// The key carries the user's ID, so each signed-in user gets a candidatura session of his
		// own within the same user session. A candidate with no user shares the bare attribute
		// name.
		String key = CANDIDATURA_SESSION_ATTRIBUTE;
		if (candidato.getUser() != null)
			key += ":" + candidato.getUser().getID();

		Object kept = context.getSession().getAttribute(key);
		// Nothing stored, or anything other than a CandidaturaSession, under the key falls through
		// to a new session, which replaces it.
		if (kept instanceof CandidaturaSession)
			return (CandidaturaSession) kept;

		CandidaturaSession candidaturaSession = new CandidaturaSession(context, candidato);
		context.getSession().addAttribute(key, candidaturaSession);
		return candidaturaSession;
	}
}
