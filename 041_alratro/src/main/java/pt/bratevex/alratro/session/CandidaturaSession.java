package pt.bratevex.alratro.session;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableInstProv;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.users.CandidatoUser;
import pt.bratevex.dif.controller.interfaces.IDIFContext;

/**
 * The CSSnet candidatura of a signed-in candidate while it is being filled in: the regime chosen, the choices made in
 * the wizard (degree, institution, courses, frequency regime, previous course...) and the candidate's own data. It is
 * kept in the user session (see CandidaturaBusiness.getCandidaturaSession).
 */
public class CandidaturaSession implements Serializable {

	/**
	 * The candidate's personal data held by the session: the individuo and the institutions of his previous studies.
	 */
	public static class CandidatoData implements Serializable {

		/**
		 * The session is Serializable, so everything these fields hold must be serializable too.
		 */
		private static final long serialVersionUID = 1L;

		private Individuo individuo;

		private TableInstProv tableInstProvByCdInstHabAnt;

		private TableInstProv tableInstProvByCdInstProvM23;

		public Individuo getIndividuo() {
			return individuo;
		}

		public void setIndividuo(Individuo individuo) {
			this.individuo = individuo;
		}

		/** The institution of the previous habilitation */
		public TableInstProv getTableInstProvByCdInstHabAnt() {
			return tableInstProvByCdInstHabAnt;
		}

		public void setTableInstProvByCdInstHabAnt(TableInstProv tableInstProvByCdInstHabAnt) {
			this.tableInstProvByCdInstHabAnt = tableInstProvByCdInstHabAnt;
		}

		/** The institution of origin of the over-23 access */
		public TableInstProv getTableInstProvByCdInstProvM23() {
			return tableInstProvByCdInstProvM23;
		}

		public void setTableInstProvByCdInstProvM23(TableInstProv tableInstProvByCdInstProvM23) {
			this.tableInstProvByCdInstProvM23 = tableInstProvByCdInstProvM23;
		}
	}

	private static final long serialVersionUID = 1L;

	private String anoConclusao;

	private String calssificacaoFinal;

	/** The candidate's CSS record once the candidatura was submitted, or null */
	private Candidatos candidatos;

	/**
	 * Created with the session and final, so getCandidatoData never returns null; callers change
	 * its fields rather than replace it.
	 */
	private final CandidatoData candidatoData = new CandidatoData();

	private String cursoProveniencia;

	/**
	 * These lists start empty, so their getters return null only if a setter was given null.
	 */
	private List<Object> cursosOpcao = new ArrayList<Object>();

	/** The phase of the candidatura the wizard is in, or null when none was chosen */
	private Object faseCandidatura;

	private Object grauCurso;

	private boolean grauUnico;

	private Object instituicao;

	private Object instituicaoUnica;

	private List<Object> preRequisitosCandidato = new ArrayList<Object>();

	private Long regimeCandidaturaId;

	private Object regimeFrequencia;

	/**
	 * A new candidatura session for the signed-in candidate: his individuo and, when he already submitted a candidatura,
	 * its record and regime.
	 *
	 * @param context   the request context
	 * @param candidato the signed-in candidate
	 */
	public CandidaturaSession(IDIFContext context, CandidatoUser candidato) {
		// candidato must not be null. A candidate with no CSS record starts with no record and no
		// regime.
		candidatos = candidato.getCandidato();
		candidatoData.setIndividuo(candidato.getIndividuo());
		// The regime comes from the submitted record; otherwise it is chosen in the wizard.
		if (candidatos != null)
			regimeCandidaturaId = candidatos.getTableRegCandId();
	}

	/**
	 * A candidatura is finished once the candidate's CSS record exists and it was given a situation (the submission
	 * assigns it).
	 */
	public boolean candidatoTerminouCandidatura() {
		// A record without a situation still counts as being filled in, for example after
		// resetCandidatoSituacao.
		return candidatos != null && (candidatos.getTableSituacao() != null);
	}

	/** Drops the phase of the candidatura chosen in the wizard */
	public void cleanFaseCandidatura() {
		// Only the phase is dropped; the other wizard choices are kept.
		faseCandidatura = null;
	}

	public String getAnoConclusao() {
		return anoConclusao;
	}

	public String getCalssificacaoFinal() {
		return calssificacaoFinal;
	}

	public CandidatoData getCandidatoData() {
		return candidatoData;
	}

	public Candidatos getCandidatos() {
		return candidatos;
	}

	/** The candidatura is still being filled in while it is not finished */
	public boolean getCandidaturaEmPreenchimento() {
		// Always the opposite of candidatoTerminouCandidatura.
		return !candidatoTerminouCandidatura();
	}

	public String getCursoProveniencia() {
		return cursoProveniencia;
	}

	public List<Object> getCursosOpcao() {
		return cursosOpcao;
	}

	public Object getFaseCandidatura() {
		return faseCandidatura;
	}

	public Object getGrauCurso() {
		return grauCurso;
	}

	public boolean getGrauUnico() {
		return grauUnico;
	}

	public Object getInstituicao() {
		return instituicao;
	}

	public Object getInstituicaoUnica() {
		return instituicaoUnica;
	}

	public List<Object> getPreRequisitosCandidato() {
		return preRequisitosCandidato;
	}

	public Long getRegimeCandidaturaId() {
		return regimeCandidaturaId;
	}

	public Object getRegimeFrequencia() {
		return regimeFrequencia;
	}

	/**
	 * The wizard starts with the validation of the candidate's data when ALRATRO already holds his individuo (his data
	 * is shown for him to confirm); a new candidate fills it in later in the wizard.
	 */
	public boolean getValidacaoDadosActive() {
		// An individuo without idIndividuo counts as no individuo, so the wizard skips the
		// validation step.
		return candidatoData.getIndividuo() != null && candidatoData.getIndividuo().getIdIndividuo() != null;
	}

	/** Forgets the submitted record so the candidate's situation is read again from a new submission */
	public void resetCandidatoSituacao() {
		if (candidatos != null)
			candidatos.setTableSituacao(null);
	}

	public void setAnoConclusao(String anoConclusao) {
		this.anoConclusao = anoConclusao;
	}

	public void setCalssificacaoFinal(String calssificacaoFinal) {
		this.calssificacaoFinal = calssificacaoFinal;
	}

	public void setCursoProveniencia(String cursoProveniencia) {
		this.cursoProveniencia = cursoProveniencia;
	}

	public void setCursosOpcao(List<Object> cursosOpcao) {
		this.cursosOpcao = cursosOpcao;
	}

	public void setFaseCandidatura(Object faseCandidatura) {
		this.faseCandidatura = faseCandidatura;
	}

	public void setGrauCurso(Object grauCurso) {
		this.grauCurso = grauCurso;
	}

	public void setGrauUnico(boolean grauUnico) {
		this.grauUnico = grauUnico;
	}

	public void setInstituicao(Object instituicao) {
		this.instituicao = instituicao;
	}

	public void setInstituicaoUnica(Object instituicaoUnica) {
		this.instituicaoUnica = instituicaoUnica;
	}

	public void setPreRequisitosCandidato(List<Object> preRequisitosCandidato) {
		this.preRequisitosCandidato = preRequisitosCandidato;
	}

	public void setRegimeCandidaturaId(Long regimeCandidaturaId) {
		this.regimeCandidaturaId = regimeCandidaturaId;
	}

	public void setRegimeFrequencia(Object regimeFrequencia) {
		this.regimeFrequencia = regimeFrequencia;
	}
}
