package pt.bratevex.alratro.users;

import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.dif.controller.interfaces.IDIFSession;

/**
 * Lets an employee use the student services as a given student: the session's netpa preferences are swapped for
 * the student's (the employee's own are kept aside until the impersonation is cancelled).
 */
public class ALRATROImpersonate {

	/** The session attribute holding the employee's own preferences during an impersonation. */
	public static final String ORIGINAL_PREFERENCES_ID = "ALRATROImpersonate.originalPreferences";

	/** Ends the session's impersonation (if any), giving the employee its own preferences back. */
	public static void cancelImpersonation(IDIFSession session) {
		Object original = session.getAttribute(ORIGINAL_PREFERENCES_ID);
		if (original != null) {
			session.addAttribute(NetpaUserPreferences.SESSION_ID, original);
			session.addAttribute(ORIGINAL_PREFERENCES_ID, null);
		}
	}

	/**
	 * Makes the session work as the student whose ALUNOS.ID_ALUNO is given.
	 */
	public static void impersonateAluno(IDIFSession session, Long idAluno) throws ALRATROException {
		Session alratroSession = ALRATROFactory.getSession(null);
		boolean wasActive = alratroSession.getTransaction().isActive();
		if (!wasActive)
			alratroSession.beginTransaction();
		Object[] aluno = null;
		try {
			SQLQuery query = alratroSession
					.createSQLQuery("SELECT A.CD_CURSO, A.CD_ALUNO, A.ID_INDIVIDUO FROM ALUNOS A WHERE A.ID_ALUNO = :idAluno");
			query.setParameter("idAluno", idAluno);
			List<?> rows = query.list();
			if (!rows.isEmpty())
				aluno = (Object[]) rows.get(0);
			if (!wasActive)
				alratroSession.getTransaction().commit();
		} catch (Exception e) {
			if (!wasActive)
				alratroSession.getTransaction().rollback();
			throw new ALRATROException(e);
		}
		if (aluno == null)
			throw new ALRATROException("No student with ID_ALUNO " + idAluno);

		NetpaPreferences preferences = new NetpaPreferences();
		preferences.getAttributes().put(NetpaUserPreferences.CD_CURSO, aluno[0].toString());
		preferences.getAttributes().put(NetpaUserPreferences.CD_ALUNO, aluno[1].toString());
		if (aluno[2] != null)
			preferences.getAttributes().put(NetpaUserPreferences.CD_INDIVIDUO, aluno[2].toString());
		preferences.setProfile(NetpaGroups.ALUNOS);

		if (session.getAttribute(ORIGINAL_PREFERENCES_ID) == null)
			session.addAttribute(ORIGINAL_PREFERENCES_ID, session.getAttribute(NetpaUserPreferences.SESSION_ID));
		session.addAttribute(NetpaUserPreferences.SESSION_ID, preferences);
	}

}
