/*
 * Loads the applicant record named by the preferences' school year and applicant codes and exposes
 * its individuo. The query runs inside a transaction that openSession begins only when none is
 * active. closeSession then commits or rolls back only such a transaction.
 */
package pt.bratevex.alratro.users;

import org.hibernate.Session;

import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;

/**
 * The signed-in user as an applicant: the applicant of the "cd_lectivo"/"cd_candidato" codes of its preferences.
 */
public class CandidatoUser extends AbstractALRATROUser {

	private Candidatos candidato;

	public CandidatoUser(IDIFContext context) {
		super(context);
	}

	/** The applicant of the user's preferences, or null. */
	public Candidatos getCandidato() {
		// Only a found record is kept, so an empty or failed lookup is retried on each call; a
		// missing code yields null without querying.
		if (candidato == null && preferences != null && preferences.getCodeLectivo() != null
				&& preferences.getCodeCandidato() != null) {
			boolean[] wasActive = new boolean[1];
			Session session = openSession(wasActive);
			boolean ok = false;
			try {
				candidato = Candidatos.getDataSetInstance().query()
						.equals(Candidatos.FK().id().CODELECTIVO(), preferences.getCodeLectivo())
						.equals(Candidatos.FK().id().CODECANDIDATO(), preferences.getCodeCandidato()).singleValue();
				// ok stays false on a DataSetException, so the transaction is rolled back and null
				// returned.
				ok = true;
			} catch (DataSetException e) {
				e.printStackTrace();
			} finally {
				closeSession(session, wasActive, ok);
			}
		}
		return candidato;
	}

	public Individuo getIndividuo() {
		Candidatos c = getCandidato();
		return c == null ? null : c.getIndividuo();
	}

}
