package pt.bratevex.alratro.workflows.Candidatura.rules;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.model.data.css.Prioridade;
import pt.bratevex.alratro.model.data.css.PrioridadeId;

/**
 * Rules of the candidacy workflow.
 */
public class CandidaturaWorkflowRules {

	private static final CandidaturaWorkflowRules INSTANCE = new CandidaturaWorkflowRules();

	public static CandidaturaWorkflowRules getInstance() {
		return INSTANCE;
	}

	/**
	 * Registers the course (of the institution, in the candidacy edition) as the candidate's next priority in the
	 * school year: the new priority's order follows the candidate's highest one (non-UCI) of that year. A priority that
	 * already exists for the same key is returned as it is. Runs in the given session's transaction, beginning one when
	 * none is active; {@code commit} tells whether to commit the transaction this call began (a failure rolls it back).
	 */
	public Prioridade criarPrioridadeCandidato(String codeLetivo, Long codeCandidato, Long codeCurso, Long codeInstituic,
			Long edicaoId, Session session, boolean commit) throws DataSetException {
		// With a null session no transaction is begun, committed or rolled back. A transaction
		// already active is left to its owner.
		boolean began = session != null && !session.getTransaction().isActive();
		if (began)
			session.beginTransaction();
		try {
			Prioridade existente = null;
			long ordem = 0;
			for (Prioridade prioridade : Prioridade.getDataSetInstance().query()
					.equals(Prioridade.FK().id().CODECANDIDATO(), String.valueOf(codeCandidato))
					.equals(Prioridade.FK().id().CODELECTIVO(), codeLetivo).asList()) {
				PrioridadeId id = prioridade.getId();
				// codeCurso and codeInstituic must not be null, since equals is called on them.
				// The resulting exception rolls back and is rethrown.
				if (id != null && codeCurso.equals(id.getCodeCurso()) && codeInstituic.equals(id.getCodeInstituic())
						&& (edicaoId == null ? id.getEdicaoId() == null : edicaoId.equals(id.getEdicaoId())))
					existente = prioridade;
				// UCI priorities do not count for the order. E.g. orders 1 and 2 ("N") and 5 ("S")
				// give the new priority 3; no priority at all gives 1.
				if (!"S".equals(prioridade.getUci()) && prioridade.getCodeOrdem() != null)
					ordem = Math.max(ordem, prioridade.getCodeOrdem());
			}
			Prioridade result = existente;
			if (result == null) {
				result = new Prioridade();
				result.setId(new PrioridadeId().setCodeCandidato(codeCandidato).setCodeCurso(codeCurso)
						.setCodeInstituic(codeInstituic).setCodeLectivo(codeLetivo).setEdicaoId(edicaoId));
				result.setCodeOrdem(ordem + 1);
				result.setUci("N");
				result = Prioridade.getDataSetInstance().insert(result);
			}
			// With commit false, the transaction begun here stays open for the caller.
			if (began && commit)
				session.getTransaction().commit();
			return result;
		} catch (DataSetException | RuntimeException e) {
			// Only a transaction this call began is rolled back.
			if (began && session.getTransaction().isActive())
				session.getTransaction().rollback();
			throw e;
		}
	}
}
