package model.cse.dao;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import util.sql.OrderByClause;

/**
 * Data access of the academic (CSE) data for the legacy tasks. A language is the ISO code in which
 * the descriptions are wanted; null gives them in the original.
 */
public interface CSEFactory {

	/**
	 * Every language argument below follows the rule of the interface comment; null keeps the
	 * original descriptions.
	 */
	CursoData getCurso(Integer cdCurso) throws SQLException;

	PlanoData getPlano(Integer cdCurso, Integer cdPlano, String language) throws SQLException;

	/** The plans of the course; only those with the active flag cdActivo when it is given. */
	ArrayList<PlanoData> getPlanosCurso(Integer cdCurso, String cdActivo, String language) throws SQLException;

	/** The plan of the student's most recent year in the course. */
	PlanoData getAlunoPlano(Integer cdCurso, Long cdAluno) throws SQLException;

	/** The most recent active plan of the course. */
	PlanoData getDefaultPlano(Integer cdCurso) throws SQLException;

	RamoData getRamo(Integer cdCurso, Integer cdPlano, Integer cdRamo, String language) throws SQLException;

	ArrayList<RamoData> getRamos(Integer cdCurso, Integer cdPlano, String language) throws SQLException;

	RamoData getAlunoRamo(Integer cdCurso, Integer cdPlano, Long cdAluno) throws SQLException;

	/** The first active branch of the plan. */
	RamoData getDefaultRamo(Integer cdCurso, Integer cdPlano) throws SQLException;

	long countRamosPlano(Integer cdCurso, Integer cdPlano) throws SQLException;

	AlunoData getAluno(Integer cdCurso, Long cdAluno) throws SQLException;

	AlunoData getAlunoWithDistrConcFreg(Integer cdCurso, Long cdAluno) throws SQLException;

	AlunoData getDadosPessoaisAluno(Integer cdCurso, Long cdAluno) throws SQLException;

	AlunoData getSituacaoAluno(Integer cdCurso, Long cdAluno) throws SQLException;

	/** The photograph of the student, the one pending validation when asked. */
	InputStream findFotografia(Integer cdCurso, Long cdAluno, boolean pendente) throws SQLException;

	HistAlunoData getHistAluno(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException;

	/** Every year of the student in the course, the oldest first. */
	ArrayList<HistAlunoData> getAllHistByCursoAluno(Integer cdCurso, Long cdAluno) throws SQLException;

	/** Whether the student has a history in the course for the year. */
	boolean hasHistoricoIngressoActual(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException;

	/** The enrolment type of the student in the year (see manu_cse.tipo_insc_aluno). */
	String getTipoInscricaoAluno(String cdLectivo, Long cdCurso, Long cdAluno, String ciclo) throws SQLException;

	AnoLectivoData getAnoLectivo(String cdLectivo) throws SQLException;

	ArrayList<AnoLectivoData> getAnoLectivos() throws SQLException;

	/** The years in which the institution has a timetable of the type (R reference, T working). */
	ArrayList<AnoLectivoData> getByInstituicaoWithHorario(Integer cdInstituicao, String tipoHorario) throws SQLException;

	ArrayList<PeriodoData> findCurrentPeriodoLectivo() throws SQLException;

	PeriodoData getPeriodoById(String cdDuracao) throws SQLException;

	DisciplinaData getDisciplina(Long cdDiscip) throws SQLException;

	PlanDiscData getPlanoDisciplina(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip) throws SQLException;

	/**
	 * The Oracle implementation boxes a primitive count here, so the result is never null.
	 */
	Long countRamosCursoPlanoDisciplina(Integer cdCurso, Integer cdPlano, Long cdDiscip) throws SQLException;

	Long countCursosPlanosDisciplina(Long cdDiscip) throws SQLException;

	ArrayList<String> getDuracoesDisciplina(Long cdDiscip) throws SQLException;

	ArrayList<String> getTiposDisciplina(Long cdDiscip) throws SQLException;

	ArrayList<RegrasInscricaoDisciplinaData> getAllRegrasDisciplina(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip,
			String language) throws SQLException;

	ArrayList<InscricaoData> getAllInscricoesAluno(Integer cdCurso, Long cdAluno, String cdLectivo) throws SQLException;

	/** The classes of the subject in the course, in the current years only when asked. */
	ArrayList<String> getTurmasByDiscip(Long cdDiscip, Integer cdCurso, boolean apenasAnoCorrente) throws SQLException;

	/** The student's classes in the subject, in the year when given. */
	ArrayList<String> getTurmasByDiscipAndAluno(Long cdDiscip, Integer cdCurso, Long cdAluno, String cdLectivo, boolean apenasAnoCorrente)
			throws SQLException;

	/**
	 * The subject code is text here, while the other subject lookups take a Long.
	 */
	ArrayList<AvaliacaoTurmaData> getAvaliacoesByDisciplinaTurma(Integer cdCurso, String cdDiscip, String cdTurma, String cdLectivo,
			boolean apenasPublicas) throws SQLException;

	/** The student's evaluations keyed by lectivo_duracao_discip_avalia_gruava. */
	HashMap<String, AvaliacaoAlunoData> getAvaliacoesAlunoByDiscipTurma(String cdCurso, String cdPlano, String cdRamo, String cdAluno,
			String cdTurma, String cdDiscip, String cdLectivo, boolean apenasPublicas) throws SQLException;

	StatusInscricaoData getStatusInscricaoByDescricao(String descricao) throws SQLException;

	RegimeData getRegimeById(String cdRegime, String language) throws SQLException;

	RegimeEstudoData getRegimeEstudoById(String cdRegime, String language) throws SQLException;

	/**
	 * With comConteudo true the document comes back only when its content is stored. The content
	 * itself is not part of DocumentosAlunoData.
	 */
	DocumentosAlunoData getDocumentosAlunoById(String cdLectivo, Long cdAluno, Integer cdCurso, String idDocumento, boolean comConteudo)
			throws SQLException;

	/** The configuration with the list of grades not validated that are shown. */
	ConfiguracaoCSEData getMostraNotaNaoValidada() throws SQLException;

	/**
	 * Reads the same configuration row as getMostraNotaNaoValidada.
	 */
	ConfiguracaoCSEData getCSEConfigurations() throws SQLException;

	/**
	 * Takes the same filters as getPautas, in the same order, so a count and a list can be asked
	 * for with identical arguments.
	 */
	long countPautas(String codAnoLectivo, String codDuracao, Integer codGruAva, Integer codAvalia, Long codDiscip, String cdTurma,
			String cdTurmaUnica, Integer codDocente) throws SQLException;

	ArrayList<PautaData> getPautas(String codAnoLectivo, String codDuracao, Integer codGruAva, Integer codAvalia, Long codDiscip,
			String cdTurma, String cdTurmaUnica, Integer codDocente, OrderByClause orderBy) throws SQLException;

	/**
	 * Gives an order clause for getPautas in the syntax of the database in use. numProps is handed
	 * to it as given.
	 */
	OrderByClause getNewOrderByClause(int numProps);
}
