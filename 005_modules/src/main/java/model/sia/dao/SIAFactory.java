package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Data access of the enrolments (SIA) for the legacy tasks.
 */
public interface SIAFactory {

	/** S when the student's account has debt, else N. */
	String validaDivida(Long cdAluno, Integer cdCurso) throws SQLException;

	/** The student's latest enrolment in the year, of the period when given; null when there is none. */
	MatriculaData getMatricula(Long cdAluno, Integer cdCurso, String cdLectivo, String periodo, String language) throws SQLException;

	/** The definitive attempts of the enrolment. */
	Integer countNumeroTentativasReinscricao(String nrMatricula, String cdLectivo) throws SQLException;

	/**
	 * An attempt is identified by its number within an enrolment of a year. MatriculaData's
	 * attempt number is the latest one.
	 */
	TentativaData findTentativaById(Integer nrTentativa, String cdLectivo, Long nrMatricula) throws SQLException;

	/** The school years without history between the student's last year before cdLectivo and it. */
	Integer getAnosInterrupcao(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException;

	/** The documents of the enrolment, without their content. */
	ArrayList<DocumentosImprimirData> getDocumentosImprimirByCdLectivoAndCdMatricula(String cdLectivo, Long nrMatricula) throws SQLException;

	/** The document with its content; null when there is none. */
	DocumentosImprimirData getDocumentosImprimirByMatriculaCDLectivoId(String cdLectivo, Long nrMatricula, String idDocumento) throws SQLException;

	/**
	 * With comConteudo false the content is left out, as in the listing of the enrolment's
	 * documents. The form without the flag returns it with its content.
	 */
	DocumentosImprimirData getDocumentosImprimirByMatriculaCDLectivoId(String cdLectivo, Long nrMatricula, String idDocumento, boolean comConteudo)
			throws SQLException;

	void insertDocumentosImprimir(DocumentosImprimirData documento) throws SQLException;

	/** Stores the document, replacing the one with the same id. */
	void insertFinalDocument(DocumentosImprimirData documento) throws SQLException;

	void updateFinalDocument(DocumentosImprimirData documento) throws SQLException;
	/** The active configuration of the enrolments; null when none is active. */
	ConfiguracaoSIAData getConfiguracaoActiva() throws SQLException;

	/** Creates the student's enrolment of the year (a re-enrolment when asked), in progress. */
	void createMatricula(String cdLectivo, String periodo, Long cdAluno, Integer cdCurso, boolean reinscricao) throws SQLException;

	/** The history prepared in the enrolment; null when there is none. */
	PreHistoricoData getPreHistorico(String cdLectivo, Long nrMatricula) throws SQLException;

	/** The disciplines chosen in the enrolment; with ectsModular a module counts the credits of its modular discipline. */
	ArrayList<InscricaoData> getInscricoesMatricula(Long nrMatricula, String cdLectivo, Integer cdCurso, Long cdAluno, boolean reinscricao,
			boolean ectsModular, String language) throws SQLException;

	/** The options, in the plan, of the discipline in the group, marked with the student's state in each (see InscricaoData). */
	ArrayList<InscricaoData> getDisciplinaOpcaoByGroup(Long cdDiscip, Integer cdGrupo, Integer cdCurso, Long cdAluno, Integer anoSemestre, String periodo,
			Long nrMatricula, String cdLectivo, Integer cdCursoDis, Integer cdPlano, Integer cdRamo, boolean reinscricao, String turmaUnica, Long codigo,
			String descricao, boolean validaCorrespondencias, String language) throws SQLException;

	/**
	 * The student types recorded in the enrolment.
	 */
	ArrayList<TipoAlunoData> getTiposAlunoMatricula(String cdLectivo, Long nrMatricula) throws SQLException;

	/**
	 * Use getTurmasUnicasOrdenadasMatricula when the student's order of preference matters.
	 */
	ArrayList<TurmaUnicaPreHistData> getTurmasUnicasMatricula(String cdLectivo, Long nrMatricula) throws SQLException;

	/** The turmas unicas of the enrolment in the student's order of preference. */
	ArrayList<TurmaUnicaPreHistData> getTurmasUnicasOrdenadasMatricula(String cdLectivo, Long nrMatricula) throws SQLException;

	/** The enrolment calendars of the course, its institution and degrees (comma separated). */
	ArrayList<SIACalendarioInscricaoCursoData> getCalendarioInscricaoByCurso(Long cdAluno, Integer cdCurso, Integer cdInstituicao, String grausCurso,
			String ambito) throws SQLException;

	/** Those calendars, available for the scope (M or I), whose enrolment period runs now. */
	ArrayList<SIACalendarioInscricaoCursoData> getCalendarioAtualInscricaoByCurso(Long cdAluno, Integer cdCurso, Integer cdInstituicao,
			String grausCurso, String ambito) throws SQLException;

	/**
	 * This method and the two below take the same arguments as getCalendarioAtualInscricaoByCurso,
	 * with grausCurso comma separated. Each selects by a different period: preparation,
	 * re-enrolment or turmas.
	 */
	ArrayList<SIACalendarioInscricaoCursoData> getCalendarioAtualPreparacaoInscricaoByCurso(Long cdAluno, Integer cdCurso, Integer cdInstituicao,
			String grausCurso, String ambito) throws SQLException;

	ArrayList<SIACalendarioInscricaoCursoData> getCalendarioAtualPeriodoReinscricaoByCurso(Long cdAluno, Integer cdCurso, Integer cdInstituicao,
			String grausCurso, String ambito) throws SQLException;

	/**
	 * The turma-choice period is bounded by dtInicioTurmas and dtFimTurmas.
	 */
	ArrayList<SIACalendarioInscricaoCursoData> getCalendarioAtualPeriodoTurmasByCurso(Long cdAluno, Integer cdCurso, Integer cdInstituicao,
			String grausCurso, String ambito) throws SQLException;

	/** The calendar of the range of student numbers holding the student's; null when there is none. */
	SIACalendarioInscricaoAlunoData getCalendariosInscricaoForAluno(Long cdAluno) throws SQLException;
}
