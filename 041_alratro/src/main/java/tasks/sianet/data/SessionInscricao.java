package tasks.sianet.data;

import java.io.Serializable;

import model.sia.dao.InscricaoData;

/**
 * A discipline of the enrolment kept in the session while the student chooses: its plan, period,
 * turmas and what must be done with it in the database when the enrolment is saved.
 */
public class SessionInscricao implements Serializable {

	private static final long serialVersionUID = 1L;

	/** What saving the enrolment does with the discipline. */
	public enum DatabaseAction {
		/** Stored and unchanged. */
		INREPOSITORY,
		/**
		 * A discipline chosen in the page that is not stored yet; saving inserts it.
		 */
		TOINSERT,
		/**
		 * A stored discipline the student left out; saving deletes it.
		 */
		TODELETE,
		/** A definitive inscription the student annuls (re-enrolment). */
		TOANULAR,
		/** An annulled inscription taken again (re-enrolment). */
		TOCANCELAR
	}

	/** What the student may do with an offered discipline (the one-letter validation codes of InscricaoData). */
	public enum UserAction {
		/**
		 * merge compares these letters with the validation code kept for each discipline, so they
		 * must stay equal to the ones InscricaoData gives.
		 */
		ANULAR("A"), CANCELAR("C");

		private final String code;

		UserAction(String code) {
			this.code = code;
		}

		@Override
		public String toString() {
			return code;
		}
	}

	private final String lectivo;
	private final String duracao;
	private final Long cdDisciplina;
	private final Long cdDisciplinaMae;
	private final Integer cdCursoDiscip;
	private final Integer cdPlano;
	private final Integer cdRamo;
	private final Integer cdGrupo;
	private final String dsDisciplina;
	private final String abrevDiscip;
	private final String anoCurricular;
	private final String nrCreditosEur;
	private final String cdPendente;
	private final String cdTurmaT, cdTurmaP, cdTurmaTP, cdTurmaL, cdTurmaE, cdTurmaO, cdTurmaC, cdTurmaS;
	/**
	 * Every discipline starts as stored and unchanged; only merge changes it.
	 */
	private DatabaseAction action = DatabaseAction.INREPOSITORY;

	public SessionInscricao(InscricaoData d) {
		lectivo = d.getCdLectivo();
		duracao = d.getCdDuracao();
		cdDisciplina = toLong(d.getCdDiscip());
		cdDisciplinaMae = toLong(d.getCdDisciplinaMae());
		cdCursoDiscip = toInteger(d.getCdCursoDisciplina());
		cdPlano = toInteger(d.getCdPlanoDisciplina());
		cdRamo = toInteger(d.getCdRamoDisciplina());
		cdGrupo = toInteger(d.getCdGrupo());
		dsDisciplina = d.getDsDisciplina();
		abrevDiscip = d.getAbrevDiscip();
		anoCurricular = d.getAnoSemestreCurricular();
		nrCreditosEur = d.getNrCreditosEur();
		// A missing or empty pending code becomes N, so getCdPendente never returns null or an
		// empty text.
		cdPendente = d.getCdPendente() == null || "".equals(d.getCdPendente()) ? "N" : d.getCdPendente();
		cdTurmaT = d.getCdTurmaT();
		cdTurmaP = d.getCdTurmaP();
		cdTurmaTP = d.getCdTurmaTP();
		cdTurmaL = d.getCdTurmaL();
		cdTurmaE = d.getCdTurmaE();
		cdTurmaO = d.getCdTurmaO();
		cdTurmaC = d.getCdTurmaC();
		cdTurmaS = d.getCdTurmaS();
	}

	/**
	 * Null or blank text gives null. Any other text must be a whole number, or Long.valueOf throws
	 * NumberFormatException and the constructor fails.
	 */
	private static Long toLong(String v) {
		return v == null || "".equals(v.trim()) ? null : Long.valueOf(v.trim());
	}

	private static Integer toInteger(String v) {
		return v == null || "".equals(v.trim()) ? null : Integer.valueOf(v.trim());
	}

	/** The key of a discipline in the enrolment's maps: year, period, discipline, mother discipline, course, plan, branch and group. */
	public static String obtainKey(String lectivo, String duracao, Long cdDisciplina, Long cdDisciplinaMae, Integer cdCurso, Integer cdPlano,
			Integer cdRamo, Integer cdGrupo) {
		// Null parts become the text "null". For example, L1, S1, 10, null, 5, 2, null, 1 gives
		// "L1.S1.10.null.5.2.null.1". Every caller must build the key from the same values, or
		// lookups miss.
		return lectivo + "." + duracao + "." + cdDisciplina + "." + cdDisciplinaMae + "." + cdCurso + "." + cdPlano + "." + cdRamo + "." + cdGrupo;
	}

	public String getLectivo() { return lectivo; }
	public String getDuracao() { return duracao; }
	public Long getCdDisciplina() { return cdDisciplina; }
	public Long getCdDisciplinaMae() { return cdDisciplinaMae; }
	public Integer getCdCursoDiscip() { return cdCursoDiscip; }
	public Integer getCdPlano() { return cdPlano; }
	public Integer getCdRamo() { return cdRamo; }
	public Integer getCdGrupo() { return cdGrupo; }
	public String getDsDisciplina() { return dsDisciplina; }
	public String getAbrevDiscip() { return abrevDiscip; }
	public String getAnoCurricular() { return anoCurricular; }
	/** The ECTS of the discipline (null when unknown). */
	public String getNrCreditosEur() { return nrCreditosEur; }
	/** N when the inscription is not pending. */
	public String getCdPendente() { return cdPendente; }
	public String getCdTurmaT() { return cdTurmaT; }
	public String getCdTurmaP() { return cdTurmaP; }
	public String getCdTurmaTP() { return cdTurmaTP; }
	public String getCdTurmaL() { return cdTurmaL; }
	public String getCdTurmaE() { return cdTurmaE; }
	public String getCdTurmaO() { return cdTurmaO; }
	public String getCdTurmaC() { return cdTurmaC; }
	public String getCdTurmaS() { return cdTurmaS; }
	public DatabaseAction getAction() { return action; }
	public void setAction(DatabaseAction action) { this.action = action; }
}
