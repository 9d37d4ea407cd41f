/*
 * Serves each CSEFactory lookup from Oracle. Every method except getNewOrderByClause is a one-line
 * delegate: it takes a home from that home's static getHome() and passes its arguments on, and the
 * home runs the SQL and fills the Data beans. The class holds no fields, so an instance carries no
 * state between calls. It is package-private; in the code shown, CSEFactoryHome.getFactory is what
 * creates it, once, lazily, inside a synchronized method, and hands that one instance to every
 * caller.
 */
package model.cse.dao;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

/**
 * Oracle implementation of CSEFactory: each method hands the call to the Oracle home of the data
 * it returns, where the SQL is. The student lookups all read the same full student row.
 */
class CSEFactoryOracle implements CSEFactory {

	/**
	 * CursoOracleHome left-joins the institution table, so a course whose institution has no row
	 * still comes back, only with a null DsInstituic.
	 */
	@Override
	public CursoData getCurso(Integer cdCurso) throws SQLException {
		return CursoOracleHome.getHome().findById(cdCurso);
	}

	@Override
	public PlanoData getPlano(Integer cdCurso, Integer cdPlano, String language) throws SQLException {
		return PlanoOracleHome.getHome().findPlano(cdCurso, cdPlano, language);
	}

	@Override
	public ArrayList<PlanoData> getPlanosCurso(Integer cdCurso, String cdActivo, String language) throws SQLException {
		return PlanoOracleHome.getHome().findByCurso(cdCurso, cdActivo, language);
	}

	@Override
	public PlanoData getAlunoPlano(Integer cdCurso, Long cdAluno) throws SQLException {
		return PlanoOracleHome.getHome().findAlunoPlano(cdCurso, cdAluno);
	}

	@Override
	public PlanoData getDefaultPlano(Integer cdCurso) throws SQLException {
		return PlanoOracleHome.getHome().findDefault(cdCurso);
	}

	@Override
	public RamoData getRamo(Integer cdCurso, Integer cdPlano, Integer cdRamo, String language) throws SQLException {
		return RamoOracleHome.getHome().findRamo(cdCurso, cdPlano, cdRamo, language);
	}

	@Override
	public ArrayList<RamoData> getRamos(Integer cdCurso, Integer cdPlano, String language) throws SQLException {
		return RamoOracleHome.getHome().findRamos(cdCurso, cdPlano, language);
	}

	@Override
	public RamoData getAlunoRamo(Integer cdCurso, Integer cdPlano, Long cdAluno) throws SQLException {
		return RamoOracleHome.getHome().findAlunoRamo(cdCurso, cdPlano, cdAluno);
	}

	@Override
	public RamoData getDefaultRamo(Integer cdCurso, Integer cdPlano) throws SQLException {
		return RamoOracleHome.getHome().findDefault(cdCurso, cdPlano);
	}

	/**
	 * Returns a primitive long, so the count is never null.
	 */
	@Override
	public long countRamosPlano(Integer cdCurso, Integer cdPlano) throws SQLException {
		return RamoOracleHome.getHome().countRamos(cdCurso, cdPlano);
	}

	/**
	 * getAluno, getAlunoWithDistrConcFreg, getDadosPessoaisAluno and getSituacaoAluno make the
	 * identical findAluno call with the same two arguments. To make one of them return something
	 * different, it needs its own home method; editing findAluno changes all four.
	 */
	@Override
	public AlunoData getAluno(Integer cdCurso, Long cdAluno) throws SQLException {
		return AlunoOracleHome.getHome().findAluno(cdCurso, cdAluno);
	}

	@Override
	public AlunoData getAlunoWithDistrConcFreg(Integer cdCurso, Long cdAluno) throws SQLException {
		return AlunoOracleHome.getHome().findAluno(cdCurso, cdAluno);
	}

	@Override
	public AlunoData getDadosPessoaisAluno(Integer cdCurso, Long cdAluno) throws SQLException {
		return AlunoOracleHome.getHome().findAluno(cdCurso, cdAluno);
	}

	@Override
	public AlunoData getSituacaoAluno(Integer cdCurso, Long cdAluno) throws SQLException {
		return AlunoOracleHome.getHome().findAluno(cdCurso, cdAluno);
	}

	@Override
	public InputStream findFotografia(Integer cdCurso, Long cdAluno, boolean pendente) throws SQLException {
		return AlunoOracleHome.getHome().findFotografia(cdCurso, cdAluno, pendente);
	}

	/**
	 * The home binds its arguments as cdCurso, cdAluno, cdLectivo, because its query appends the
	 * year test after the course and student tests. So the order of arguments here is not the
	 * order of the placeholders.
	 */
	@Override
	public HistAlunoData getHistAluno(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException {
		return HistAlunoOracleHome.getHome().findHistAluno(cdLectivo, cdCurso, cdAluno);
	}

	/**
	 * The home joins cse.t_alunos, so a history year comes back only when the student row also
	 * exists. Rows come ordered by year code, oldest first.
	 */
	@Override
	public ArrayList<HistAlunoData> getAllHistByCursoAluno(Integer cdCurso, Long cdAluno) throws SQLException {
		return HistAlunoOracleHome.getHome().findByCursoAluno(cdCurso, cdAluno);
	}

	/**
	 * True when at least one history row matches the year, course and student; a count of 0 gives
	 * false.
	 */
	@Override
	public boolean hasHistoricoIngressoActual(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException {
		return HistAlunoOracleHome.getHome().exists(cdLectivo, cdCurso, cdAluno);
	}

	/**
	 * Only the first six characters of cdLectivo reach manu_cse.tipo_insc_aluno, because the home
	 * wraps it in substr(?, 1, 6). A nine-character code is therefore cut to six, and two codes
	 * that share their first six characters give the same answer. The two last arguments of the
	 * function are fixed to 'S' in the query.
	 */
	@Override
	public String getTipoInscricaoAluno(String cdLectivo, Long cdCurso, Long cdAluno, String ciclo) throws SQLException {
		return HistAlunoOracleHome.getHome().findTipoInscricao(cdLectivo, cdCurso, cdAluno, ciclo);
	}

	@Override
	public AnoLectivoData getAnoLectivo(String cdLectivo) throws SQLException {
		return AnoLectivoOracleHome.getHome().findById(cdLectivo);
	}

	@Override
	public ArrayList<AnoLectivoData> getAnoLectivos() throws SQLException {
		return AnoLectivoOracleHome.getHome().findAll();
	}

	@Override
	public ArrayList<AnoLectivoData> getByInstituicaoWithHorario(Integer cdInstituicao, String tipoHorario) throws SQLException {
		return AnoLectivoOracleHome.getHome().findByInstituicaoWithHorario(cdInstituicao, tipoHorario);
	}

	/**
	 * Always passes false to the home, so callers of this method cannot choose the other value of
	 * that flag.
	 */
	@Override
	public ArrayList<PeriodoData> findCurrentPeriodoLectivo() throws SQLException {
		return PeriodoOracleHome.getHome().findCurrentPeriodoLectivo(false);
	}

	@Override
	public PeriodoData getPeriodoById(String cdDuracao) throws SQLException {
		return PeriodoOracleHome.getHome().findById(cdDuracao);
	}

	@Override
	public DisciplinaData getDisciplina(Long cdDiscip) throws SQLException {
		return DisciplinaOracleHome.getHome().findById(cdDiscip);
	}

	@Override
	public PlanDiscData getPlanoDisciplina(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip) throws SQLException {
		return PlanDiscOracleHome.getHome().findPlanDisc(cdCurso, cdPlano, cdRamo, cdDiscip);
	}

	/**
	 * The home returns a primitive long, which is boxed here, so this Long and the one below are
	 * never null.
	 */
	@Override
	public Long countRamosCursoPlanoDisciplina(Integer cdCurso, Integer cdPlano, Long cdDiscip) throws SQLException {
		return DisciplinaOracleHome.getHome().countRamos(cdCurso, cdPlano, cdDiscip);
	}

	@Override
	public Long countCursosPlanosDisciplina(Long cdDiscip) throws SQLException {
		return DisciplinaOracleHome.getHome().countCursosPlanos(cdDiscip);
	}

	@Override
	public ArrayList<String> getDuracoesDisciplina(Long cdDiscip) throws SQLException {
		return DisciplinaOracleHome.getHome().findDuracoes(cdDiscip);
	}

	@Override
	public ArrayList<String> getTiposDisciplina(Long cdDiscip) throws SQLException {
		return DisciplinaOracleHome.getHome().findTipos(cdDiscip);
	}

	@Override
	public ArrayList<RegrasInscricaoDisciplinaData> getAllRegrasDisciplina(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip, String language) throws SQLException {
		return RegrasInscricaoDisciplinaOracleHome.getHome().findAll(cdCurso, cdPlano, cdRamo, cdDiscip, language);
	}

	/**
	 * The enrolments come ordered by period code, then by subject code.
	 */
	@Override
	public ArrayList<InscricaoData> getAllInscricoesAluno(Integer cdCurso, Long cdAluno, String cdLectivo) throws SQLException {
		return InscricaoOracleHome.getHome().findByAluno(cdCurso, cdAluno, cdLectivo);
	}

	/**
	 * With apenasAnoCorrente true, only classes in years that have a period whose
	 * dt_inicio..dt_fim range contains sysdate are kept. With false, classes of every year are
	 * returned.
	 */
	@Override
	public ArrayList<String> getTurmasByDiscip(Long cdDiscip, Integer cdCurso, boolean apenasAnoCorrente) throws SQLException {
		return InscricaoOracleHome.getHome().findTurmas(cdDiscip, cdCurso, apenasAnoCorrente);
	}

	/**
	 * A non-empty cdLectivo wins over the flag. For example, ("2", true) keeps only that year's
	 * classes, ("", true) keeps the current periods' years, and (null, false) keeps all years. The
	 * home reads the class columns of the enrolment row, one per class type, and returns the
	 * distinct values sorted.
	 */
	@Override
	public ArrayList<String> getTurmasByDiscipAndAluno(Long cdDiscip, Integer cdCurso, Long cdAluno, String cdLectivo, boolean apenasAnoCorrente) throws SQLException {
		return InscricaoOracleHome.getHome().findTurmasAluno(cdDiscip, cdCurso, cdAluno, cdLectivo, apenasAnoCorrente);
	}

	@Override
	public ArrayList<AvaliacaoTurmaData> getAvaliacoesByDisciplinaTurma(Integer cdCurso, String cdDiscip, String cdTurma, String cdLectivo, boolean apenasPublicas) throws SQLException {
		return AvaliacaoTurmaOracleHome.getHome().findByDisciplinaTurma(cdCurso, cdDiscip, cdTurma, cdLectivo, apenasPublicas);
	}

	@Override
	public HashMap<String, AvaliacaoAlunoData> getAvaliacoesAlunoByDiscipTurma(String cdCurso, String cdPlano, String cdRamo, String cdAluno, String cdTurma, String cdDiscip, String cdLectivo, boolean apenasPublicas) throws SQLException {
		return AvaliacaoAlunoOracleHome.getHome().findByDiscipTurma(cdCurso, cdPlano, cdRamo, cdAluno, cdTurma, cdDiscip, cdLectivo, apenasPublicas);
	}

	@Override
	public StatusInscricaoData getStatusInscricaoByDescricao(String descricao) throws SQLException {
		return StatusInscricaoOracleHome.getHome().findByDescricao(descricao);
	}

	@Override
	public RegimeData getRegimeById(String cdRegime, String language) throws SQLException {
		return RegimeOracleHome.getHome().findById(cdRegime, language);
	}

	@Override
	public RegimeEstudoData getRegimeEstudoById(String cdRegime, String language) throws SQLException {
		return RegimeEstudoOracleHome.getHome().findById(cdRegime, language);
	}

	/**
	 * With comConteudo true the home appends a test that the stored document is not null. A row
	 * without content is then reported as absent instead of being returned.
	 */
	@Override
	public DocumentosAlunoData getDocumentosAlunoById(String cdLectivo, Long cdAluno, Integer cdCurso, String idDocumento, boolean comConteudo) throws SQLException {
		return DocumentosAlunoOracleHome.getHome().findById(cdLectivo, cdAluno, cdCurso, idDocumento, comConteudo);
	}

	/**
	 * This method and getCSEConfigurations run the same findConfiguracao query. The bean returned
	 * here therefore also holds ProcPrestSitAlu, not just the flag its name suggests.
	 */
	@Override
	public ConfiguracaoCSEData getMostraNotaNaoValidada() throws SQLException {
		return ConfiguracaoCSEOracleHome.getHome().findConfiguracao();
	}

	@Override
	public ConfiguracaoCSEData getCSEConfigurations() throws SQLException {
		return ConfiguracaoCSEOracleHome.getHome().findConfiguracao();
	}

	/**
	 * Takes the same filter arguments, in the same order, as getPautas. Keeping both in step is
	 * what lets a caller count before it fetches.
	 */
	@Override
	public long countPautas(String codAnoLectivo, String codDuracao, Integer codGruAva, Integer codAvalia, Long codDiscip, String cdTurma, String cdTurmaUnica, Integer codDocente) throws SQLException {
		return PautaOracleHome.getHome().countPautas(codAnoLectivo, codDuracao, codGruAva, codAvalia, codDiscip, cdTurma, cdTurmaUnica, codDocente);
	}

	@Override
	public ArrayList<PautaData> getPautas(String codAnoLectivo, String codDuracao, Integer codGruAva, Integer codAvalia, Long codDiscip, String cdTurma, String cdTurmaUnica, Integer codDocente, OrderByClause orderBy) throws SQLException {
		return PautaOracleHome.getHome().findPautas(codAnoLectivo, codDuracao, codGruAva, codAvalia, codDiscip, cdTurma, cdTurmaUnica, codDocente, orderBy);
	}

	/**
	 * Builds the Oracle flavour of OrderByClause, passing numProps on as given. Getting the clause
	 * from here keeps the one passed to getPautas matched to the Oracle home.
	 */
	@Override
	public OrderByClause getNewOrderByClause(int numProps) {
		return new OracleOrderByClause(numProps);
	}
}
