package pt.bratevex.alratro.users;

import org.hibernate.Session;

import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.dataset.DataSetException;

/**
 * The signed-in user as a student: the student of the "cd_curso"/"cd_aluno" codes of its netpa preferences.
 */
public class AlunoUser extends AbstractALRATROUser {

	/** The context session attribute prefix under which getAlunoCacheContext keeps the students it read. */
	private static final String CACHE_ID = "AlunoUser.aluno:";

	/**
	 * The student of the course and student codes (read in a transaction of its own when none is active), or null.
	 */
	public static Alunos getAluno(ISIGESInstance alratro, Long codeCurso, Long codeAluno) throws DataSetException {
		if (codeCurso == null || codeAluno == null)
			return null;
		Session session = alratro.getSession();
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive)
			session.beginTransaction();
		boolean ok = false;
		try {
			Alunos aluno = alratro.getCSE().getAlunosDataSet().query()
					.equals(Alunos.FK().id().CODECURSO(), codeCurso.toString())
					.equals(Alunos.FK().id().CODEALUNO(), codeAluno.toString()).singleValue();
			ok = true;
			return aluno;
		} finally {
			if (!wasActive) {
				if (ok)
					session.getTransaction().commit();
				else
					session.getTransaction().rollback();
			}
		}
	}

	/**
	 * The student of the codes, read once per request: it is kept in the context's stage results.
	 */
	public static Alunos getAlunoCacheContext(IDIFContext context, ISIGESInstance alratro, Long codeCurso,
			Long codeAluno) throws DataSetException {
		String key = CACHE_ID + codeCurso + ":" + codeAluno;
		Object cached = context.getStageResults().get(key);
		if (cached instanceof Alunos)
			return (Alunos) cached;
		Alunos aluno = getAluno(alratro, codeCurso, codeAluno);
		if (aluno != null)
			context.addStageResult(key, aluno);
		return aluno;
	}

	/** The name of the course. */
	public static String getNomeCurso(IDIFSession session, ISIGESInstance alratro, Long codeCurso)
			throws DataSetException {
		if (codeCurso == null)
			return null;
		Cursos curso = alratro.getCSE().getCursosDataSet().get(codeCurso.toString());
		return curso == null ? null : curso.getNameCurso();
	}

	/** The name of the institution. */
	public static String getNomeInstituicao(IDIFSession session, ISIGESInstance alratro, Long codeInstituic)
			throws DataSetException {
		if (codeInstituic == null)
			return null;
		TableInstituic instituic = alratro.getALRATRO().getTableInstituicDataSet().get(codeInstituic.toString());
		return instituic == null ? null : instituic.getDescInstituic();
	}

	private Alunos aluno;

	public AlunoUser(IDIFContext context) {
		super(context);
	}

	/** The student of the user's preferences, or null when the user works under no student profile. */
	public Alunos getAluno() {
		if (aluno == null && preferences != null && preferences.getCodeCurso() != null
				&& preferences.getCodeAluno() != null) {
			boolean[] wasActive = new boolean[1];
			Session session = openSession(wasActive);
			boolean ok = false;
			try {
				aluno = Alunos.getDataSetInstance().query()
						.equals(Alunos.FK().id().CODECURSO(), preferences.getCodeCurso())
						.equals(Alunos.FK().id().CODEALUNO(), preferences.getCodeAluno()).singleValue();
				ok = true;
			} catch (DataSetException e) {
				e.printStackTrace();
			} finally {
				closeSession(session, wasActive, ok);
			}
		}
		return aluno;
	}

	public Individuo getIndividuo() {
		Alunos a = getAluno();
		return a == null ? null : a.getIndividuo();
	}

}
