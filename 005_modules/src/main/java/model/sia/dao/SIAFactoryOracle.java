/*
 * Routes every SIAFactory call to the singleton Oracle home of the data it touches:
 * MatriculaOracleHome, TentativaOracleHome, DocumentosImprimirOracleHome,
 * ConfiguracaoSIAOracleHome, PreHistoricoOracleHome, InscricaoOracleHome, TipoAlunoOracleHome,
 * TurmaUnicaOracleHome and the two calendar homes. It converts an argument's type where a home
 * needs it. The class holds no fields, so the single instance SIAFactoryHome keeps serves every
 * caller. Being package-private, it is reached only through that factory or code in the same
 * package.
 */
package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Oracle implementation of SIAFactory: each method hands the call to the Oracle home of the data
 * it works on, where the SQL is.
 */
class SIAFactoryOracle implements SIAFactory {

	@Override
	public String validaDivida(Long cdAluno, Integer cdCurso) throws SQLException {
		// The debt check is answered by MatriculaOracleHome, the same home that reads and creates
		// enrolments.
		return MatriculaOracleHome.getHome().findDivida(cdAluno, cdCurso);
	}

	@Override
	public MatriculaData getMatricula(Long cdAluno, Integer cdCurso, String cdLectivo, String periodo, String language) throws SQLException {
		return MatriculaOracleHome.getHome().findMatricula(cdAluno, cdCurso, cdLectivo, periodo, language);
	}

	@Override
	public Integer countNumeroTentativasReinscricao(String nrMatricula, String cdLectivo) throws SQLException {
		// The enrolment number stays a String here, unlike the Long taken by most other methods.
		return MatriculaOracleHome.getHome().countTentativasDefinitivas(nrMatricula, cdLectivo);
	}

	@Override
	public TentativaData findTentativaById(Integer nrTentativa, String cdLectivo, Long nrMatricula) throws SQLException {
		return TentativaOracleHome.getHome().findById(nrTentativa, cdLectivo, nrMatricula);
	}

	@Override
	public Integer getAnosInterrupcao(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException {
		return MatriculaOracleHome.getHome().countAnosInterrupcao(cdLectivo, cdCurso, cdAluno);
	}

	@Override
	public ArrayList<DocumentosImprimirData> getDocumentosImprimirByCdLectivoAndCdMatricula(String cdLectivo, Long nrMatricula) throws SQLException {
		// The home takes the enrolment number as text. String.valueOf turns 12345L into "12345",
		// and turns a null Long into the text "null" rather than a null parameter.
		return DocumentosImprimirOracleHome.getHome().findByMatricula(cdLectivo, String.valueOf(nrMatricula));
	}

	@Override
	public DocumentosImprimirData getDocumentosImprimirByMatriculaCDLectivoId(String cdLectivo, Long nrMatricula, String idDocumento)
			throws SQLException {
		// This overload always asks for the content (comConteudo true); the next one lets the
		// caller leave it out.
		return DocumentosImprimirOracleHome.getHome().findById(cdLectivo, nrMatricula, idDocumento, true);
	}

	@Override
	public DocumentosImprimirData getDocumentosImprimirByMatriculaCDLectivoId(String cdLectivo, Long nrMatricula, String idDocumento,
			boolean comConteudo) throws SQLException {
		return DocumentosImprimirOracleHome.getHome().findById(cdLectivo, nrMatricula, idDocumento, comConteudo);
	}

	@Override
	public void insertDocumentosImprimir(DocumentosImprimirData documento) throws SQLException {
		DocumentosImprimirOracleHome.getHome().insert(documento);
	}

	@Override
	public void insertFinalDocument(DocumentosImprimirData documento) throws SQLException {
		// Final documents go through replace, while insertDocumentosImprimir uses insert; keep the
		// two routes apart when changing either.
		DocumentosImprimirOracleHome.getHome().replace(documento);
	}

	@Override
	public void updateFinalDocument(DocumentosImprimirData documento) throws SQLException {
		DocumentosImprimirOracleHome.getHome().update(documento);
	}
	@Override
	public ConfiguracaoSIAData getConfiguracaoActiva() throws SQLException {
		return ConfiguracaoSIAOracleHome.getHome().findActiva();
	}

	@Override
	public void createMatricula(String cdLectivo, String periodo, Long cdAluno, Integer cdCurso, boolean reinscricao) throws SQLException {
		// The arguments pass on in the interface's order. reinscricao chooses, in the home,
		// between a plain enrolment and a re-enrolment.
		MatriculaOracleHome.getHome().insertMatricula(cdLectivo, periodo, cdAluno, cdCurso, reinscricao);
	}

	@Override
	public PreHistoricoData getPreHistorico(String cdLectivo, Long nrMatricula) throws SQLException {
		return PreHistoricoOracleHome.getHome().findByMatricula(cdLectivo, nrMatricula);
	}

	@Override
	public ArrayList<InscricaoData> getInscricoesMatricula(Long nrMatricula, String cdLectivo, Integer cdCurso, Long cdAluno, boolean reinscricao,
			boolean ectsModular, String language) throws SQLException {
		// nrMatricula becomes text through String.valueOf, as for the documents. The ectsModular
		// flag reaches the home unchanged.
		return InscricaoOracleHome.getHome().findByMatricula(String.valueOf(nrMatricula), cdLectivo, cdCurso, cdAluno, reinscricao, ectsModular);
	}

	@Override
	public ArrayList<InscricaoData> getDisciplinaOpcaoByGroup(Long cdDiscip, Integer cdGrupo, Integer cdCurso, Long cdAluno, Integer anoSemestre,
			String periodo, Long nrMatricula, String cdLectivo, Integer cdCursoDis, Integer cdPlano, Integer cdRamo, boolean reinscricao,
			String turmaUnica, Long codigo, String descricao, boolean validaCorrespondencias, String language) throws SQLException {
		// findOpcoes receives the plan, branch, turma and correspondence filters by position, so a
		// change to either signature must keep the two orders matched.
		return InscricaoOracleHome.getHome().findOpcoes(cdDiscip, cdGrupo, cdCurso, cdAluno, anoSemestre, periodo, cdLectivo, cdCursoDis, cdPlano,
				cdRamo, reinscricao, turmaUnica, codigo, descricao, validaCorrespondencias);
	}

	@Override
	public ArrayList<TipoAlunoData> getTiposAlunoMatricula(String cdLectivo, Long nrMatricula) throws SQLException {
		return TipoAlunoOracleHome.getHome().findByMatricula(cdLectivo, nrMatricula);
	}

	@Override
	public ArrayList<TurmaUnicaPreHistData> getTurmasUnicasMatricula(String cdLectivo, Long nrMatricula) throws SQLException {
		return TurmaUnicaOracleHome.getHome().findByMatricula(cdLectivo, nrMatricula);
	}

	@Override
	public ArrayList<TurmaUnicaPreHistData> getTurmasUnicasOrdenadasMatricula(String cdLectivo, Long nrMatricula) throws SQLException {
		return TurmaUnicaOracleHome.getHome().findOrdenadasByMatricula(cdLectivo, nrMatricula);
	}

	@Override
	public ArrayList<SIACalendarioInscricaoCursoData> getCalendarioInscricaoByCurso(Long cdAluno, Integer cdCurso, Integer cdInstituicao,
			String grausCurso, String ambito) throws SQLException {
		// Unlike the four methods below, this one goes to findByCurso, which is given no period
		// constant.
		return CalendarioInscricaoOracleHome.getHome().findByCurso(cdCurso, cdInstituicao, grausCurso);
	}

	@Override
	public ArrayList<SIACalendarioInscricaoCursoData> getCalendarioAtualInscricaoByCurso(Long cdAluno, Integer cdCurso, Integer cdInstituicao,
			String grausCurso, String ambito) throws SQLException {
		// The four current-calendar methods share findAtuaisByCurso and differ only in the last
		// constant: INSCRICAO here, then PREPARACAO, REINSCRICAO and TURMAS.
		return CalendarioInscricaoOracleHome.getHome().findAtuaisByCurso(cdCurso, cdInstituicao, grausCurso, ambito, CalendarioInscricaoOracleHome.INSCRICAO);
	}

	@Override
	public ArrayList<SIACalendarioInscricaoCursoData> getCalendarioAtualPreparacaoInscricaoByCurso(Long cdAluno, Integer cdCurso,
			Integer cdInstituicao, String grausCurso, String ambito) throws SQLException {
		return CalendarioInscricaoOracleHome.getHome().findAtuaisByCurso(cdCurso, cdInstituicao, grausCurso, ambito, CalendarioInscricaoOracleHome.PREPARACAO);
	}

	@Override
	public ArrayList<SIACalendarioInscricaoCursoData> getCalendarioAtualPeriodoReinscricaoByCurso(Long cdAluno, Integer cdCurso,
			Integer cdInstituicao, String grausCurso, String ambito) throws SQLException {
		return CalendarioInscricaoOracleHome.getHome().findAtuaisByCurso(cdCurso, cdInstituicao, grausCurso, ambito, CalendarioInscricaoOracleHome.REINSCRICAO);
	}

	@Override
	public ArrayList<SIACalendarioInscricaoCursoData> getCalendarioAtualPeriodoTurmasByCurso(Long cdAluno, Integer cdCurso, Integer cdInstituicao,
			String grausCurso, String ambito) throws SQLException {
		return CalendarioInscricaoOracleHome.getHome().findAtuaisByCurso(cdCurso, cdInstituicao, grausCurso, ambito, CalendarioInscricaoOracleHome.TURMAS);
	}

	@Override
	public SIACalendarioInscricaoAlunoData getCalendariosInscricaoForAluno(Long cdAluno) throws SQLException {
		// The student-number calendar has its own home, CalendarioInscricaoAlunoOracleHome, and is
		// looked up by the student code alone.
		return CalendarioInscricaoAlunoOracleHome.getHome().findByAluno(cdAluno);
	}
}
