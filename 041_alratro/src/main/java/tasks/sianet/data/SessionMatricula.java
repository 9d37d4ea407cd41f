package tasks.sianet.data;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import model.cse.dao.AnoLectivoData;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.PeriodoData;
import model.cse.dao.RegimeData;
import model.sia.dao.InscricaoData;
import model.sia.dao.MatriculaData;
import model.sia.dao.PreHistoricoData;
import model.sia.dao.SIAFactory;
import model.sia.dao.SIAFactoryHome;
import model.sia.dao.TipoAlunoData;
import model.sia.dao.TurmaUnicaPreHistData;
import pt.bratevex.cgd.rgpd.CGDConsentStatus;
import pt.bratevex.cgd.rgpd.CGDRGPDManager;

/**
 * The student's enrolment (SIA matricula) of the year kept in the session: the enrolment, its
 * prepared history, the disciplines chosen (normal ones, improvements and extracurricular ones,
 * keyed by SessionInscricao.obtainKey), the student types and single turmas, and the state of the
 * pages the student went through. Loaded from the database by loadSessionObject.
 */
public class SessionMatricula implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Inscription type (cd_tip_ins) of an improvement. */
	private static final String TIPO_MELHORIA = "3";

	private final Long cdAluno;
	private final Integer cdCurso;
	private final String cdLectivo;
	private final String periodo;
	private final boolean ectsModular;
	private final String language;

	private Long cdMatricula;
	private String lectivo;
	private String descricaoPeriodo;
	private String descCurso;
	private String descEstado;
	private String dateEstado;
	private String hourEstado;
	private Integer tentativa;
	private boolean reinscricao;
	private boolean tipoMatricula;
	private Boolean escolhaTurmasInscri = Boolean.FALSE;
	private Boolean envioWSCGDSucesso = Boolean.FALSE;
	private boolean termosValidados;
	private boolean prerequisitosValidos;
	private boolean creditos;
	private PreHistoricoData preHistoricoData;
	private CGDConsentStatus cGDConsentStatus;
	private final HashMap<String, SessionInscricao> disciplinas = new HashMap<String, SessionInscricao>();
	private final HashMap<String, SessionInscricao> melhorias = new HashMap<String, SessionInscricao>();
	private final HashMap<String, SessionInscricao> extraCurriculares = new HashMap<String, SessionInscricao>();
	private final HashMap<String, InscricaoData> inscricoes = new HashMap<String, InscricaoData>();
	private final HashMap<String, String> listaAccoesPorDisciplina = new HashMap<String, String>();
	private final HashMap<String, SessionTipoAluno> tiposAluno = new HashMap<String, SessionTipoAluno>();
	private final HashMap<String, SessionTurmaUnica> turmasUnicas = new HashMap<String, SessionTurmaUnica>();
	private final HashMap<String, RegimeData> regimes = new HashMap<String, RegimeData>();
	private ArrayList<TipoAlunoData> lstTiposAluno = new ArrayList<TipoAlunoData>();
	private ArrayList<TurmaUnicaPreHistData> turmasUnicasOrd = new ArrayList<TurmaUnicaPreHistData>();

	private SessionMatricula(Long cdAluno, Integer cdCurso, String cdLectivo, String periodo, boolean ectsModular, String language) {
		this.cdAluno = cdAluno;
		this.cdCurso = cdCurso;
		this.cdLectivo = cdLectivo;
		this.periodo = periodo;
		this.ectsModular = ectsModular;
		this.language = language;
	}

	/**
	 * The student's enrolment in the year (of the period, when given), loaded from the database;
	 * ectsModular: the credits of a module are those of its modular discipline.
	 */
	public static SessionMatricula loadSessionObject(Long cdAluno, Integer cdCurso, String cdLectivo, String periodo, boolean ectsModular,
			String language) throws SQLException {
		SessionMatricula matricula = new SessionMatricula(cdAluno, cdCurso, cdLectivo, periodo, ectsModular, language);
		matricula.loadSessionObject();
		return matricula;
	}

	/**
	 * Reads the enrolment again from the database, dropping the choices not saved. With no
	 * enrolment in the year only the student's codes are kept.
	 */
	public void loadSessionObject() throws SQLException {
		SIAFactory sia = SIAFactoryHome.getFactory();
		// The maps are emptied first so that choices made by merge and not saved are dropped.
		for (Map<?, ?> map : new Map<?, ?>[] {disciplinas, melhorias, extraCurriculares, inscricoes, listaAccoesPorDisciplina, tiposAluno, turmasUnicas,
				regimes})
			map.clear();
		MatriculaData m = sia.getMatricula(cdAluno, cdCurso, cdLectivo, periodo, language);
		// With no enrolment the maps stay empty.
		if (m == null)
			return;
		// The enrolment code must be numeric text, or Long.valueOf throws NumberFormatException.
		cdMatricula = Long.valueOf(m.getCdMatricula());
		descCurso = m.getDescCurso();
		descEstado = m.getDescEstado();
		reinscricao = "S".equals(m.getReinscricao());
		// A blank attempt number gives null, not zero.
		tentativa = isEmpty(m.getNrTentativa()) ? null : Integer.valueOf(m.getNrTentativa());
		// dd-mm-yyyy hh24:mi:ss of the definitive attempt
		String estado = m.getDataFimInscricao();
		// With "d h" the date is d and the hour is h. With no space the whole text is the date and
		// the hour is empty.
		dateEstado = isEmpty(estado) ? "" : estado.split(" ")[0];
		hourEstado = isEmpty(estado) || estado.indexOf(' ') < 0 ? "" : estado.substring(estado.indexOf(' ') + 1);
		// Consent is read only when the enrolment names an individual. Otherwise it stays null,
		// which geraComprovativoMorada refuses.
		cGDConsentStatus = isEmpty(m.getIdIndividuo()) ? null : CGDRGPDManager.getCGDConsentStatusByBusinessID(m.getIdIndividuo());
		AnoLectivoData anoLectivo = CSEFactoryHome.getFactory().getAnoLectivo(cdLectivo);
		// When the year is not found, its code is shown as it is.
		lectivo = anoLectivo != null ? anoLectivo.getCdLectivoForm() : cdLectivo;
		PeriodoData periodoData = isEmpty(periodo) ? null : CSEFactoryHome.getFactory().getPeriodoById(periodo);
		// When the period is not found, or none is given, its code is shown as it is.
		descricaoPeriodo = periodoData != null ? periodoData.getCdDuracaoCalc() : periodo;

		preHistoricoData = sia.getPreHistorico(cdLectivo, cdMatricula);
		if (preHistoricoData != null) {
			// Only the history's regime is loaded, so getRegimes holds at most one entry.
			if (!isEmpty(preHistoricoData.getCdRegime()))
				regimes.put(preHistoricoData.getCdRegime(), CSEFactoryHome.getFactory().getRegimeById(preHistoricoData.getCdRegime(), language));
			// Only the type M sets tipoMatricula.
			tipoMatricula = "M".equals(CSEFactoryHome.getFactory().getTipoInscricaoAluno(cdLectivo, Long.valueOf(cdCurso), cdAluno,
					preHistoricoData.getCiclo()));
		}
		for (InscricaoData inscricao : sia.getInscricoesMatricula(cdMatricula, cdLectivo, cdCurso, cdAluno, reinscricao, ectsModular, language)) {
			SessionInscricao s = new SessionInscricao(inscricao);
			String key = SessionInscricao.obtainKey(s.getLectivo(), s.getDuracao(), s.getCdDisciplina(), s.getCdDisciplinaMae(), s.getCdCursoDiscip(),
					s.getCdPlano(), s.getCdRamo(), s.getCdGrupo());
			// The improvement type is tested first, so an improvement of another course goes to
			// melhorias. A discipline with no course counts as a normal one.
			if (TIPO_MELHORIA.equals(inscricao.getCdTipIns()))
				melhorias.put(key, s);
			else if (s.getCdCursoDiscip() != null && !s.getCdCursoDiscip().equals(cdCurso))
				extraCurriculares.put(key, s);
			else {
				disciplinas.put(key, s);
				// inscricoes is keyed by the discipline code alone. If two normal disciplines
				// share a code, only the last one read is kept.
				inscricoes.put(inscricao.getCdDiscip(), inscricao);
			}
		}
		// The list is replaced, not merged, on each load.
		lstTiposAluno = sia.getTiposAlunoMatricula(cdLectivo, cdMatricula);
		for (TipoAlunoData tipo : lstTiposAluno) {
			SessionTipoAluno s = new SessionTipoAluno(tipo);
			tiposAluno.put(s.getKey(), s);
		}
		for (TurmaUnicaPreHistData turma : sia.getTurmasUnicasMatricula(cdLectivo, cdMatricula)) {
			SessionTurmaUnica s = new SessionTurmaUnica(turma);
			turmasUnicas.put(s.getKey(), s);
		}
		// Order of preference as read from the database; the turmasUnicas map keeps no order.
		turmasUnicasOrd = sia.getTurmasUnicasOrdenadasMatricula(cdLectivo, cdMatricula);
	}

	private static boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	/** Merges a normal discipline the student chose (selected) or left out in the page into the enrolment. */
	public void mergeDisciplinas(String key, SessionInscricao inscricao, Boolean selected) {
		merge(disciplinas, key, inscricao, selected);
	}

	public void mergeMelhorias(String key, SessionInscricao inscricao, Boolean selected) {
		merge(melhorias, key, inscricao, selected);
	}

	public void mergeExtraCurriculares(String key, SessionInscricao inscricao, Boolean selected) {
		merge(extraCurriculares, key, inscricao, selected);
	}

	/**
	 * A new choice is inserted and a stored one left out is deleted; undoing either restores the
	 * discipline as it was. In a re-enrolment, a definitive discipline (action ANULAR) left out is
	 * annulled and an annulled one (action CANCELAR) chosen again has its annulment cancelled.
	 */
	private void merge(HashMap<String, SessionInscricao> map, String key, SessionInscricao inscricao, Boolean selected) {
		// The inscricao passed in is stored as given and its action is changed in place.
		SessionInscricao existing = map.get(key);
		String accao = listaAccoesPorDisciplina.get(key);
		// When chosen, a new one becomes TOINSERT or TOCANCELAR, TODELETE goes back to
		// INREPOSITORY and TOANULAR is removed. One that is INREPOSITORY, TOINSERT or TOCANCELAR
		// is left as it is.
		if (Boolean.TRUE.equals(selected)) {
			if (existing == null) {
				// A discipline that may only be annulled is already definitive, so choosing it
				// adds nothing.
				if (SessionInscricao.UserAction.ANULAR.toString().equals(accao))
					return;
				// An annulled discipline chosen again is not inserted; instead its annulment is
				// cancelled.
				inscricao.setAction(SessionInscricao.UserAction.CANCELAR.toString().equals(accao) ? SessionInscricao.DatabaseAction.TOCANCELAR
						: SessionInscricao.DatabaseAction.TOINSERT);
				map.put(key, inscricao);
			} else if (existing.getAction() == SessionInscricao.DatabaseAction.TODELETE)
				existing.setAction(SessionInscricao.DatabaseAction.INREPOSITORY);
			else if (existing.getAction() == SessionInscricao.DatabaseAction.TOANULAR)
				map.remove(key);
		} else if (existing == null) {
			// Leaving out a discipline that is not in the map only matters when it may be
			// annulled.
			if (SessionInscricao.UserAction.ANULAR.toString().equals(accao)) {
				inscricao.setAction(SessionInscricao.DatabaseAction.TOANULAR);
				map.put(key, inscricao);
			}
		} else if (existing.getAction() == SessionInscricao.DatabaseAction.INREPOSITORY)
			existing.setAction(SessionInscricao.DatabaseAction.TODELETE);
		else if (existing.getAction() == SessionInscricao.DatabaseAction.TOINSERT || existing.getAction() == SessionInscricao.DatabaseAction.TOCANCELAR)
			map.remove(key);
	}

	/**
	 * The single turmas kept (stored or to insert), as "T1, T2" or, when they are chosen per period
	 * (porPeriodo S), as "S1: T1, S2: T2"; "" when there are none.
	 */
	public String buildTurmasUnicasDescription(String porPeriodo) {
		// The set drops repeats and keeps the map's iteration order, not the order of preference.
		// For example, turmas S1/T1 and S2/T1 give "T1" when not per period, and "S1: T1, S2: T1"
		// when per period.
		Set<String> descricoes = new LinkedHashSet<String>();
		for (SessionTurmaUnica turma : turmasUnicas.values())
			if (turma.getAction() == SessionInscricao.DatabaseAction.INREPOSITORY || turma.getAction() == SessionInscricao.DatabaseAction.TOINSERT)
				descricoes.add("S".equals(porPeriodo) ? turma.getCdDuracao() + ": " + turma.getTurmaUnica() : turma.getTurmaUnica());
		StringBuilder result = new StringBuilder();
		for (String descricao : descricoes)
			result.append(result.length() > 0 ? ", " : "").append(descricao);
		return result.toString();
	}

	/** The prepared history, or an empty one when there is none. */
	private PreHistoricoData hist() {
		// Each call gives a new empty object, so without a history the getters return null, or "0"
		// for ECTS.
		return preHistoricoData != null ? preHistoricoData : new PreHistoricoData();
	}

	private static String value(String value) {
		return isEmpty(value) ? null : value;
	}

	private static Integer toInteger(String value) {
		return isEmpty(value) ? null : Integer.valueOf(value.trim());
	}

	public Long getCdAluno() { return cdAluno; }
	public Integer getCdCurso() { return cdCurso; }
	public String getCdLectivo() { return cdLectivo; }
	public String getPeriodo() { return periodo; }
	public String getLanguage() { return language; }
	public Long getCdMatricula() { return cdMatricula; }
	/** The school year as shown (e.g. 2023/24). */
	public String getLectivo() { return lectivo; }
	public String getDescricaoPeriodo() { return descricaoPeriodo; }
	public String getDescCurso() { return descCurso; }
	public String getDescEstado() { return descEstado; }
	public String getDateEstado() { return dateEstado; }
	public String getHourEstado() { return hourEstado; }
	public Integer getTentativa() { return tentativa; }
	public boolean isReinscricao() { return reinscricao; }
	/** Whether it is the student's first enrolment in the course (M) rather than a returning one. */
	public boolean isTipoMatricula() { return tipoMatricula; }
	public Boolean getEscolhaTurmasInscri() { return escolhaTurmasInscri; }
	public void setEscolhaTurmasInscri(Boolean escolhaTurmasInscri) { this.escolhaTurmasInscri = escolhaTurmasInscri; }
	public Boolean getEnvioWSCGDSucesso() { return envioWSCGDSucesso; }
	public void setEnvioWSCGDSucesso(Boolean envioWSCGDSucesso) { this.envioWSCGDSucesso = envioWSCGDSucesso; }
	public boolean isTermosValidados() { return termosValidados; }
	public void setTermosValidados(boolean termosValidados) { this.termosValidados = termosValidados; }
	public boolean isPrerequisitosValidos() { return prerequisitosValidos; }
	public void setPrerequisitosValidos(boolean prerequisitosValidos) { this.prerequisitosValidos = prerequisitosValidos; }
	/** Whether the disciplines count their own credits rather than ECTS. */
	public boolean isCreditos() { return creditos; }
	public void setCreditos(boolean creditos) { this.creditos = creditos; }
	public PreHistoricoData getPreHistoricoData() { return preHistoricoData; }
	public CGDConsentStatus getCGDConsentStatus() { return cGDConsentStatus; }
	public Integer getCdPlano() { return toInteger(hist().getCdPlano()); }
	public Integer getCdRamo() { return toInteger(hist().getCdRamo()); }
	public Integer getAnoSemestre() { return toInteger(hist().getCdAnoSemestreCurso()); }
	public Integer getCdPlanoEspecial() { return toInteger(hist().getCdPlanoEspecial()); }
	/**
	 * A non-numeric local code throws NumberFormatException.
	 */
	public Long getCdLocalExame() { return isEmpty(hist().getCdLocal()) ? null : Long.valueOf(hist().getCdLocal().trim()); }
	public String getCdRegimeFrequencia() { return value(hist().getCdRegime()); }
	public String getCdRegimeEstudo() { return value(hist().getCdRegimeEstudo()); }
	public String getCdTurmaAcesso() { return value(hist().getCdAcesso()); }
	public String getCiclo() { return value(hist().getCiclo()); }
	public String getRecolhaBolsa() { return value(hist().getRecolhaBolsa()); }
	public String getEctsAprovados() { return isEmpty(hist().getEctsAprovados()) ? "0" : hist().getEctsAprovados(); }
	public String getIdentificacaoAluno() { return hist().getIdentificacaoAluno(); }
	/** The regimes of the enrolment by code (the one of the history). */
	public HashMap<String, RegimeData> getRegimes() { return regimes; }
	public HashMap<String, SessionInscricao> getDisciplinas() { return disciplinas; }
	public HashMap<String, SessionInscricao> getMelhorias() { return melhorias; }
	public HashMap<String, SessionInscricao> getExtraCurriculares() { return extraCurriculares; }
	/** The normal disciplines by discipline code. */
	public HashMap<String, InscricaoData> getInscricoes() { return inscricoes; }
	/** The validation code (InscricaoData.getValidarDisciplina) of each discipline offered, by key. */
	public HashMap<String, String> getListaAccoesPorDisciplina() { return listaAccoesPorDisciplina; }
	public HashMap<String, SessionTipoAluno> getTiposAluno() { return tiposAluno; }
	public ArrayList<TipoAlunoData> getLstTiposAluno() { return lstTiposAluno; }
	public HashMap<String, SessionTurmaUnica> getTurmasUnicas() { return turmasUnicas; }
	/** The single turmas in the student's order of preference. */
	public ArrayList<TurmaUnicaPreHistData> getTurmasUnicasOrd() { return turmasUnicasOrd; }
}
