package tasks.csenet.baselogic;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse.Alunos;

/**
 * Tells whether a student's record form (ficha do aluno) holds the data it marks as mandatory.
 */
public class FichaAlunoInformationProcessor {

	/** Code of Portugal in the countries table: only an address there needs postal code and parish. */
	private static final Long PORTUGAL = 1L;

	/**
	 * True when the student's person has filled every field of the student record form that the form (csenet
	 * AbstractFichaAluno) marks "required" and keeps in the person's data (individuo), and the email too when
	 * checkEmail. Throws when the student cannot be read.
	 */
	public static boolean requiredDataIsFilled(Integer cdCurso, Long cdAluno, boolean checkEmail) throws Exception {
		ISIGESInstance alratro = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null);
		try {
			// All reads run in one transaction. It is committed on success and rolled back before
			// any exception is rethrown.
			alratro.getSession().beginTransaction();
			Alunos aluno = alratro.getCSE().getAlunosDataSet().query().addJoin(Alunos.FK().individuo(), JoinType.NORMAL)
					.equals("id.codeCurso", Long.valueOf(cdCurso)).equals("id.codeAluno", cdAluno).singleValue();
			// A student who is not found counts as not filled rather than as an error.
			boolean result = aluno != null && isFilled(aluno.getIndividuo(), checkEmail);
			alratro.getSession().getTransaction().commit();
			return result;
		} catch (Exception e) {
			alratro.getSession().getTransaction().rollback();
			throw e;
		}
	}

	private static boolean isFilled(Individuo i, boolean checkEmail) {
		if (i == null)
			return false;
		// Compared with equals, so a null country is simply not Portugal.
		boolean moradaPortugal = PORTUGAL.equals(i.getTableNacionaByCdPaisMoradaId());
		// Every listed field must be set, and text fields must be non-blank. Postal code and
		// parish are required only when the address country is 1.
		return filled(i.getNameCompleto()) && i.getDateNascimento() != null && i.getSexo() != null && i.getTableEstCivil() != null
				&& i.getTableNacionaByCdNacionaId() != null && i.getTableNaturalByCdNatural() != null
				&& i.getTableTiposIdByCdTipoIdId() != null && i.getIdentificacao() != null && filled(i.getNumberContribuinte())
				&& filled(i.getDescMorada()) && i.getTableNacionaByCdPaisMoradaId() != null
				&& (!moradaPortugal || i.getTablePostaisByIndividuoCodPostalFkId() != null && i.getTableNaturalByCdFregMorada() != null)
				&& filled(i.getNamePai()) && filled(i.getNameMae())
				&& i.getTableGrupoProfByCdGrupoProf() != null && i.getTableGrupoProfByCdGrupoProfPai() != null && i.getTableGrupoProfByCdGrupoProfMae() != null
				&& i.getTableSitProfByCdSitProf() != null && i.getTableSitProfByCdSitProfPai() != null && i.getTableSitProfByCdSitProfMae() != null
				&& i.getTableHabilitacoesByCdHabilitPai() != null && i.getTableHabilitacoesByCdHabilitMae() != null
				&& (!checkEmail || filled(i.getEmail()));
	}

	private static boolean filled(String value) {
		// Blank text such as "   " counts as not filled.
		return value != null && value.trim().length() > 0;
	}
}
