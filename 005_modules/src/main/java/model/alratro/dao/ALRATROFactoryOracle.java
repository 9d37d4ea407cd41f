/*
 * Routes each query on the ALRATRO data interface to the Oracle home for one kind of record:
 * postal codes, districts, municipalities, parishes and countries, nationalities, source
 * institutions and courses, professions, departments, institutions, cycles, identity types, banks,
 * jobs and a few single lookups. Most methods forward their arguments unchanged. Others fix one
 * argument first, such as a null or constant education type or a boolean flag. The int overloads
 * box their argument and call the Integer overload. codigoPostalExists is built on another query,
 * and getNewOrderByClause creates the Oracle ordering object that callers hand back to the list
 * methods.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import pt.bratevex.utils.config.ConfigurationException;

import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

/**
 * Oracle implementation of ALRATROFactory. It holds no state: every method fetches the matching
 * per-entity Oracle home through its static getHome() and passes the call straight on. Any added
 * query should follow the same pattern, so that this class stays a thin routing layer and all SQL
 * stays in the homes.
 */
class ALRATROFactoryOracle implements ALRATROFactory {

	@Override
	public Boolean codigoPostalExists(String codigoPostal, String subCodigoPostal) throws SQLException {
		ArrayList<CodigoPostalData> alCodPostal = null;
		// The lookup goes through the factory returned by ALRATROFactoryHome.getFactory(), not
		// through this instance. Whichever implementation that home returns decides the answer,
		// even when this object is the one being called.
		ALRATROFactory  fact = ALRATROFactoryHome.getFactory(); 

		// An empty description and a null order are passed because only the number of rows
		// returned matters here. On this class getExactCodigosPostais calls
		// findExactCodigosPostais with the flag set to true.
		alCodPostal = fact.getExactCodigosPostais(codigoPostal, subCodigoPostal, "", null);

		// The result is true only for exactly one matching row. Zero rows give false, and so do
		// two or more. For example, a code and sub-code pair that matches two rows is reported as
		// not existing.
		return (alCodPostal.size() == 1);
	}


	@Override
	public long countAll() throws SQLException {
		// The unfiltered count is taken from the nationalities home, so callers of countAll get
		// the number of rows that home counts.
		return NacionalidadesOracleHome.getHome().countAll();
	}

	@Override
	public long countAllByPartialCursoAndInstituicao(String partialDsCurso, String instituicao, String cdGrau) throws SQLException {
		// Takes the same three filters as getAllByPartialCursoAndInstituicao, so a count and a
		// list built from identical arguments cover the same rows.
		return CursosProvenienciaOracleHome.getHome().countAllByPartialCursoAndInstituicao(partialDsCurso, instituicao, cdGrau);
	}

	@Override
	public long countAllByPartialDsInstituic(Integer tipoEnsino, String partialDsInstituic) throws SQLException {
		// The argument order is swapped on the way down: this method takes the education type
		// first, but the home takes the partial description first and the type second.
		return InstProvenienciaOracleHome.getHome().countAllByPartialDsInstituic(partialDsInstituic, tipoEnsino);
	}

	@Override
	public long countAllByPartialDsInstituic(String partialDsInstituic) throws SQLException {
		// Passes null as the education type. This is the same call the overload above makes when
		// it is given a null tipoEnsino.
		return InstProvenienciaOracleHome.getHome().countAllByPartialDsInstituic(partialDsInstituic, null);
	}

	@Override
	public long countAllByPartialDsInstituicEnsinoSecundario(String partialDsInstituic) throws SQLException {
		// The type is fixed to InstProvenienciaData.ENSINO_SECUNDARIO, so the result equals
		// countAllByPartialDsInstituic(ENSINO_SECUNDARIO, text).
		return InstProvenienciaOracleHome.getHome().countAllByPartialDsInstituic(partialDsInstituic, InstProvenienciaData.ENSINO_SECUNDARIO);
	}

	@Override
	public long countAllByPartialDsInstituicEnsinoSuperior(String partialDsInstituic) throws SQLException {
		// Same as the secondary variant, but fixed to InstProvenienciaData.ENSINO_SUPERIOR.
		return InstProvenienciaOracleHome.getHome().countAllByPartialDsInstituic(partialDsInstituic, InstProvenienciaData.ENSINO_SUPERIOR);
	}

	@Override
	public long countAllByPartialDsProfissao(String partialDsProfissao) throws SQLException {
		// Counts by partial profession description, matching the filter that
		// getAllByPartialDsProfissao lists with.
		return HablitacoesProfissoesOracleHome.getHome().countAllByPartialDsProfissao(partialDsProfissao);
	}

	@Override
	public long countAllByPartialNacionalidade(String partialDsNacionalidade) throws SQLException {
		return NacionalidadesOracleHome.getHome().countAllByPartialNacionalidade(partialDsNacionalidade);
	}

	@Override
	public long countAllByPartialNaturalidade(String partialDsNatural) throws SQLException {
		// Counts against the district/municipality/parish home, which also serves the
		// naturalidade, distrito, concelho, freguesia and country queries below.
		return DistritoConcelhoFreguesiaOracleHome.getHome().countAllByPartialNaturalidade(partialDsNatural);
	}

	@Override
	public long countAllCursoProvenienciaByInstituicao(String instituicao, String cdGrau) throws SQLException {
		// Pairs with getAllCursoProvenienciaByInstituicao, which takes the same institution and
		// degree code plus an ordering.
		return CursosProvenienciaOracleHome.getHome().countAllByInstituicao(instituicao, cdGrau);
	}

	@Override
	public long countAllInstProveniencia() throws SQLException {
		// Passes a null type, so this is the same home call as countAllInstProveniencia(null).
		return InstProvenienciaOracleHome.getHome().countAllInstProveniencia(null);
	}

	@Override
	public long countAllInstProveniencia(Integer tipo) throws SQLException {
		return InstProvenienciaOracleHome.getHome().countAllInstProveniencia(tipo);
	}

	@Override
	public long countAllInstProvenienciaEnsinoSecundario() throws SQLException {
		// The education type is fixed to ENSINO_SECUNDARIO before delegating.
		return InstProvenienciaOracleHome.getHome().countAllInstProveniencia(InstProvenienciaData.ENSINO_SECUNDARIO);
	}

	@Override
	public long countAllInstProvenienciaEnsinoSuperior() throws SQLException {
		// The education type is fixed to ENSINO_SUPERIOR before delegating.
		return InstProvenienciaOracleHome.getHome().countAllInstProveniencia(InstProvenienciaData.ENSINO_SUPERIOR);
	}

	@Override
	public long countAllProfissaoByGrupo(Integer cdGrupoProfissao) throws SQLException {
		// Pairs with getAllProfissaoByGrupo, which takes the same group code plus an ordering.
		return HablitacoesProfissoesOracleHome.getHome().countAllProfissaoByGrupo(cdGrupoProfissao);
	}

	@Override
	public long countCodPostais(String codPost, String codPostSub, String codPostDesc) throws SQLException {
		// The home is held through the CodigoPostalHome interface, so only methods declared there
		// can be called on it.
		CodigoPostalHome home = CodigoPostalOracleHome.getHome();
		return home.countCodPostais(codPost, codPostSub, codPostDesc);
	}

	@Override
	public long countDepartamentosByFilters(Integer cdInst, String dsDepart) throws SQLException {
		DepartamentoHome home = DepartamentoOracleHome.getHome();
		// The home method is named countDepartByFilters, and its list counterpart
		// findDepartByFilters is used by getDepartamentosByFilters.
		return home.countDepartByFilters(cdInst, dsDepart);		
	}

	@Override
	public int countInstituicaoWithHorarios() throws SQLException {
		// Unlike the other counts, this returns int because the interface and the home declare it
		// that way.
		InstituicaoHome home = InstituicaoOracleHome.getHome();
		return home.countInstituicaoWithHorarios();
	}

	@Override
	public long countNatural(String distrito, String concelho, String freguesia) throws SQLException {
		DistritoConcelhoFreguesiaHome home = DistritoConcelhoFreguesiaOracleHome.getHome();
		// Passes all three location levels through unchanged; each argument's filtering is decided
		// by the home.
		return home.countNatural(distrito, concelho, freguesia);
	}

	@Override
	public long countPaises() throws SQLException {
		// Counts countries through the same home that getPaises lists from.
		return DistritoConcelhoFreguesiaOracleHome.getHome().countPaises();
	}

	@Override
	public ArrayList<JobData> findAllBrokenOrFailureJobs() throws SQLException {
		// The list comes from the job home and is returned as that home built it.
		return JobOracleHome.getHome().findAllBrokenOrFailureJobs();
	}

	@Override
	public ArrayList<AlunoDeficienciasData> getAllApoioDeficiencias() throws SQLException {
		// Comes from a different home query than getAllDeficiencias, although both return
		// AlunoDeficienciasData.
		return AlunoDeficienciasOracleHome.getHome().findAllApoioDeficiencias();		
	}

	@Override
	public ArrayList<ArquivoBIData> getAllArquivoBI() throws SQLException {
		return ArquivoBIOracleHome.getHome().findAllArquivoBI();
	}

	@Override
	public ArrayList<CursosProvenienciaData> getAllByPartialCursoAndInstituicao(String partialDsCurso, String instituicao, String cdGrau,
			OrderByClause orderBy) throws SQLException {
		// Note the home method's spelling, findAllByPartialCursoAndInstiuicao, when searching for
		// its SQL.
		return CursosProvenienciaOracleHome.getHome().findAllByPartialCursoAndInstiuicao(partialDsCurso, instituicao, cdGrau, orderBy);
	}

	@Override
	public ArrayList<HablitacoesProfissoesData> getAllByPartialDsProfissao(String partialDsProfissao, OrderByClause orderBy)
			throws SQLException {
		return HablitacoesProfissoesOracleHome.getHome().findAllByPartialDsProfissao(partialDsProfissao, orderBy);
	}

	@Override
	public ArrayList<DistritoConcelhoFreguesiaData> getAllByPartialNaturalidade(String partialDsNatural, OrderByClause orderBy)
			throws SQLException {
		return DistritoConcelhoFreguesiaOracleHome.getHome().findAllByPartialNaturalidade(partialDsNatural, orderBy);
	}

	@Override
	public List<CicloData> getAllCiclos() throws SQLException {
		// Lists every cycle with no language argument, unlike getCicloById and getCiclos.
		return CicloOracleHome.getHome().findAllCiclos();
	}
	
	@Override
	public ArrayList<CursosProvenienciaData> getAllCursoProvenienciaByInstituicao(String instituicao, String cdGrau,
			OrderByClause orderBy) throws SQLException {
		return CursosProvenienciaOracleHome.getHome().findAllByInstituicao(instituicao, cdGrau, orderBy);
	}

	@Override
	public ArrayList<AlunoDeficienciasData> getAllDeficiencias() throws SQLException {
		return AlunoDeficienciasOracleHome.getHome().findAllDeficiencias();
	}

	@Override
	public ArrayList<EstadoCivilData> getAllEstadoCivil() throws SQLException {
		// The estado civil home exposes a plain findAll, with no ordering parameter.
		return EstadoCivilOracleHome.getHome().findAll();
	}

	@Override
	public List<GrupoProfissaoData> getAllGrupoProfissao() throws SQLException {
		return GrupoProfissaoOracleHome.getHome().findAllGrupoProfissao();
	}

	@Override
	public ArrayList<HablitacoesProfissoesData> getAllHablitacoes() throws SQLException {
		return HablitacoesProfissoesOracleHome.getHome().findAllHablitacoes();
	}

	@Override
	public ArrayList<InstituicaoData> getAllInstituic() throws Exception {
		InstituicaoHome home = InstituicaoOracleHome.getHome();
		return home.findAll();
	}

	@Override
	public ArrayList<InstituicaoData> getAllInstituicaoByHorarioAluno(Integer codCurso, Long codAluno, String tipoHorario, String codeLectivo) throws SQLException, ConfigurationException {
		// These four horario lookups can also throw ConfigurationException from the home, which is
		// why it is in their throws clauses.
		return InstituicaoOracleHome.getHome().findByHorarioAluno(codCurso, codAluno, tipoHorario, codeLectivo);
	}

	@Override
	public ArrayList<InstituicaoData> getAllInstituicaoByHorarioDisciplina(Long codDiscip, String tipoHorario) throws SQLException, ConfigurationException {
		return InstituicaoOracleHome.getHome().findByHorarioDisciplina(codDiscip, tipoHorario);
	}

	@Override
	public ArrayList<InstituicaoData> getAllInstituicaoByHorarioDocente(Integer codDocente, String tipoHorario, String codeLectivo) throws SQLException, ConfigurationException {
		return InstituicaoOracleHome.getHome().findByHorarioDocente(codDocente, tipoHorario, codeLectivo);
	}

	@Override
	public ArrayList<InstituicaoData> getAllInstituicaoByHorarioTurmaUnica(Integer codCurso, String turmaUnica, String tipoHorario) throws SQLException, ConfigurationException {
		return InstituicaoOracleHome.getHome().findByHorarioTurmaUnica(codCurso, turmaUnica, tipoHorario);
	}

	@Override
	public ArrayList<InstituicaoData> getAllInstituicWithHorarios() throws Exception {
		InstituicaoHome home = InstituicaoOracleHome.getHome();
		// Comes from findAllByHorarios, which differs from findInstituicoesComHorario used by
		// getInstituicoesComHorario below.
		return home.findAllByHorarios();
	}

	@Override
	public ArrayList<InstProvenienciaData> getAllInstProveniencia(Integer tipoEnsino, OrderByClause orderBy) throws Exception {
		InstProvenienciaHome home = InstProvenienciaOracleHome.getHome();
		// The home takes the ordering first and the education type second, the reverse of this
		// method's parameters.
		return home.findAll(orderBy, tipoEnsino);
	}

	@Override
	public ArrayList<InstProvenienciaData> getAllInstProveniencia(OrderByClause orderBy) throws Exception {
		InstProvenienciaHome home = InstProvenienciaOracleHome.getHome();
		// Calls the one-argument findAll on the home, not the two-argument form with a null type.
		return home.findAll(orderBy);
	}

	@Override
	public ArrayList<InstProvenienciaData> getAllInstProvenienciaByPartialDescription(Integer tipoEnsino, String partialDsInstProvaniencia,
			OrderByClause orderBy) throws SQLException {
		// The partial text goes first, then the type, then the ordering, whatever order the
		// interface declares.
		return InstProvenienciaOracleHome.getHome().findAllByPartialDsInstituic(partialDsInstProvaniencia, tipoEnsino, orderBy);
	}

	@Override
	public ArrayList<InstProvenienciaData> getAllInstProvenienciaByPartialDescription(String partialDsInstProvaniencia, OrderByClause orderBy)
			throws SQLException {
		// A null type is passed, the same as calling the three-argument overload with tipoEnsino
		// null.
		return InstProvenienciaOracleHome.getHome().findAllByPartialDsInstituic(partialDsInstProvaniencia, null, orderBy);
	}

	@Override
	public ArrayList<InstProvenienciaData> getAllInstProvenienciaEnsinoSecundarioByPartialDescription(String partialDsInstProvaniencia,
			OrderByClause orderBy) throws SQLException {
		// Equivalent to the three-argument overload with tipoEnsino set to ENSINO_SECUNDARIO.
		return InstProvenienciaOracleHome.getHome().findAllByPartialDsInstituic(partialDsInstProvaniencia, InstProvenienciaData.ENSINO_SECUNDARIO, orderBy);
	}

	@Override
	public ArrayList<InstProvenienciaData> getAllInstProvenienciaEnsinoSuperiorByPartialDescription(String partialDsInstProvaniencia,
			OrderByClause orderBy) throws SQLException {
		// Equivalent to the three-argument overload with tipoEnsino set to ENSINO_SUPERIOR.
		return InstProvenienciaOracleHome.getHome().findAllByPartialDsInstituic(partialDsInstProvaniencia, InstProvenienciaData.ENSINO_SUPERIOR, orderBy);
	}

	@Override
	public ArrayList<NacionalidadesData> getAllNacionalidades(OrderByClause orderBy) throws SQLException {
		return NacionalidadesOracleHome.getHome().findAll(orderBy);
	}

	@Override
	public ArrayList<NacionalidadesData> getAllNacionalidadesByPartialDescription(String partialDsNacionalidade, OrderByClause orderBy)
			throws SQLException {
		// Takes the same partial text as countAllByPartialNacionalidade, so the count and the list
		// cover the same rows.
		return NacionalidadesOracleHome.getHome().findAllByPartialNacionalidade(partialDsNacionalidade, orderBy);
	}

	@Override
	public ArrayList<HablitacoesProfissoesData> getAllProfissaoByGrupo(Integer cdGrupoProfissao, OrderByClause orderBy) throws SQLException {
		return HablitacoesProfissoesOracleHome.getHome().findAllByGrupo(cdGrupoProfissao, orderBy);
	}

	@Override
	public ArrayList<TiposIdData> getAllTiposIdentificacao() throws SQLException {
		return TiposIdOracleHome.getHome().findAllTiposIdentificacao();
	}

	@Override
	public ArquivoBIData getArquivoIdentificacaoById(Integer cdArquivo) throws SQLException {
		// Looks up by the numeric archive id and returns whatever single ArquivoBIData the home
		// finds.
		return ArquivoBIOracleHome.getHome().findArquivoIdentificacaoById(cdArquivo);
	}

	@Override
	public ArrayList<EntidadeBancoData> getBancos() throws SQLException {
		EntidadeBancoHome home = EntidadeBancoOracleHome.getHome();
		return home.findAll();
	}

	@Override
	public CicloData getCicloById(String cicloId, String language) throws SQLException{
		// The language string is forwarded to the home together with the cycle id.
		return CicloOracleHome.getHome().findCicloById(cicloId, language);
	}	
	
	@Override
	public List<CicloData> getCiclos(Integer codeCurso, Integer codePlano, Integer codeRamo, Integer anoCurricular, String language)
			throws SQLException {
		// Selects cycles by course, plan, branch and curricular year. The overload below also
		// takes a graus string as its first argument.
		return CicloOracleHome.getHome().findCiclos(codeCurso, codePlano, codeRamo, anoCurricular, language);
	}

	@Override
	public List<CicloData> getCiclos(String graus, Integer codeCurso, Integer codePlano, Integer codeRamo, Integer anoCurricular, String language)
			throws SQLException {
		// Uses the home's six-argument findCiclos. The grau filter goes first, ahead of the same
		// five arguments as above.
		return CicloOracleHome.getHome().findCiclos(graus, codeCurso, codePlano, codeRamo, anoCurricular, language);
	}

	@Override
	public CodigoPostalData getCodigoPostalDesconhecido() throws SQLException {
		// Returns a single record taken from the home, with no arguments.
		return CodigoPostalOracleHome.getHome().getCodigoPostalDesconhecido();
	}

	@Override
	public ArrayList<CodigoPostalData> getCodigosPostais(String codPost, String codPostSub, String codPostDesc, OrderByClause orderBy)
			throws SQLException {
		// Uses the find variant of the home, separate from findExactCodigosPostais used by the two
		// getExact methods.
		return CodigoPostalOracleHome.getHome().findCodigosPostais(codPost, codPostSub, codPostDesc, orderBy);
	}

	@Override
	public ArrayList<CodigoPostalData> getCodPostais(String codPost, OrderByClause orderBy) throws SQLException {
		return CodigoPostalOracleHome.getHome().findCodPostais(codPost, orderBy);
	}

	@Override
	public ArrayList<DistritoConcelhoFreguesiaData> getConcelho(String distrito, String concelho, OrderByClause orderBy) throws SQLException {
		// Filters on district and municipality, one level above getFreguesia and one below
		// getDistrito.
		return DistritoConcelhoFreguesiaOracleHome.getHome().findConcelho(distrito, concelho, orderBy);
	}

	@Override
	public CursosProvenienciaData getCursoById(Integer codeCurso) throws SQLException {
		return CursosProvenienciaOracleHome.getHome().findCursoById(codeCurso);
	}

	@Override
	public CursosProvenienciaData getCursoByInstCurHab(String codeCurso, String codeInstituicao, String codeHabilitacao) throws SQLException {
		// All three keys are strings here, while getCursoById takes an Integer code.
		return CursosProvenienciaOracleHome.getHome().findCursoByInstCurHab(codeCurso, codeInstituicao, codeHabilitacao);
	}

	@Override
	public InstituicaoData getDefaultInstituicaoByHorarios() throws Exception {
		InstituicaoHome home = InstituicaoOracleHome.getHome();
		// Unlike most lookups, this declares throws Exception.
		return home.findDefaultInstituicaoByHorarios();
	}

	@Override
	public DepartamentoData getDepartamento(int departId) throws SQLException {
		// Boxes the int and calls the Integer overload, so both forms go through one home call.
		// For example, getDepartamento(5) reaches DepartamentoOracleHome.findById(5).
		return getDepartamento(new Integer(departId));
	}

	@Override
	public DepartamentoData getDepartamento(Integer departId) throws SQLException {
		DepartamentoHome home = DepartamentoOracleHome.getHome();
		return home.findById(departId);
	}

	@Override
	public ArrayList<DepartamentoData> getDepartamentoByInstituic(Integer instituicId) throws SQLException {
		DepartamentoHome home = DepartamentoOracleHome.getHome();
		// Lists the departments of one institution. getDepartamentosByFilters adds a description
		// filter and an ordering.
		return home.findByInstituic(instituicId);
	}

	@Override
	public ArrayList<DepartamentoData> getDepartamentos() throws SQLException {
		DepartamentoHome home = DepartamentoOracleHome.getHome();
		return home.findAll();
	}

	@Override
	public ArrayList<DepartamentoData> getDepartamentosByFilters(Integer cdInst, String dsDepart, OrderByClause orderBy) throws SQLException {
		DepartamentoHome home = DepartamentoOracleHome.getHome();
		return home.findDepartByFilters(cdInst, dsDepart, orderBy);
	}

	@Override
	public ArrayList<DistritoConcelhoFreguesiaData> getDistrito(String distrito, OrderByClause orderBy) throws SQLException {
		return DistritoConcelhoFreguesiaOracleHome.getHome().findDistrito(distrito, orderBy);
	}

	@Override
	public ArrayList<DistritoConcelhoFreguesiaData> getDistritoPortugal() throws SQLException {
		// Takes no arguments. getDistritoPortugalAndInternational below calls a separate home
		// query.
		return DistritoConcelhoFreguesiaOracleHome.getHome().findDistritoPortugal();
	}

	@Override
	public ArrayList<DistritoConcelhoFreguesiaData> getDistritoPortugalAndInternational() throws SQLException {
		return DistritoConcelhoFreguesiaOracleHome.getHome().findDistritoPortugalAndInternational();
	}

	@Override
	public String getEstadoFichaAzul(String cdLectivo, Long cdCurso, Long cdAluno) throws SQLException {
		// The lective year, course and student ids are forwarded as given, and the state comes
		// back as a String.
		return FichaAzulOracleHome.getHome().findDevolveEstadoFichaAzul(cdLectivo, cdCurso, cdAluno);
	}

	@Override
	public ArrayList<CodigoPostalData> getExactCodigosPostais(String codPost, String codPostSub, String codPostDesc, OrderByClause orderBy) throws SQLException {
		// Calls the same home method as getExactCodigosPostal below, differing only in passing
		// true as the last argument. codigoPostalExists relies on this variant when the factory
		// home supplies this class.
		return CodigoPostalOracleHome.getHome().findExactCodigosPostais(codPost, codPostSub, codPostDesc, orderBy, true);
	}

	@Override
	public ArrayList<CodigoPostalData> getExactCodigosPostal(String codPost, String codPostSub, String codPostDesc, OrderByClause discOrderBy)throws SQLException {
		// Passes false as the flag, the only difference from getExactCodigosPostais above.
		return CodigoPostalOracleHome.getHome().findExactCodigosPostais(codPost, codPostSub, codPostDesc, discOrderBy, false);
	}

	@Override
	public ArrayList<DistritoConcelhoFreguesiaData> getFreguesia(String distrito, String concelho, String freguesia, OrderByClause orderBy) throws SQLException {
		// The deepest location filter, taking district, municipality and parish together.
		return DistritoConcelhoFreguesiaOracleHome.getHome().findFreguesia(distrito, concelho, freguesia, orderBy);
	}

	@Override
	public GrupoProfissaoData getGrupoProfissaoById(Integer grupoProfissaoId) throws SQLException {
		return GrupoProfissaoOracleHome.getHome().findGrupoProfissaoById(grupoProfissaoId);
	}

	@Override
	public HablitacoesProfissoesData getHabilitacao(Integer cdHabilitacao) throws SQLException {
		return HablitacoesProfissoesOracleHome.getHome().findHabilitacao(cdHabilitacao);
	}

	@Override
	public InstituicaoData getInstituicao(int codInstituic) throws SQLException {
		// Boxes the int and delegates to the Integer overload. For example, 12 reaches
		// InstituicaoOracleHome.findInstituicaoById(12).
		return getInstituicao(new Integer(codInstituic));
	}

	@Override
	public InstituicaoData getInstituicao(Integer codInstituic) throws SQLException {
		InstituicaoHome home = InstituicaoOracleHome.getHome();
		return home.findInstituicaoById(codInstituic);
	}
	
	@Override
	public ArrayList<InstituicaoData> getInstituicaoByTurma(String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime) throws SQLException {
		// All five turma filters are forwarded unchanged to the home's findByTurma.
		return InstituicaoOracleHome.getHome().findByTurma(cdLectivo, cdDuracao, tipoTurma, turmaUnica, cdRegime);
	}

	@Override
	public ArrayList<InstituicaoData> getInstituicoesComHorario() throws SQLException {
		InstituicaoHome home = InstituicaoOracleHome.getHome();
		return home.findInstituicoesComHorario();
	}

	@Override
	public InstProvenienciaData getInstProveniencia(int codInstituic) throws SQLException {
		// Boxes the int and delegates to the Integer overload, so both forms share one lookup.
		return getInstProveniencia(new Integer(codInstituic));
	}

	@Override
	public InstProvenienciaData getInstProveniencia(Integer codInstituic) throws SQLException {
		InstProvenienciaHome home = InstProvenienciaOracleHome.getHome();
		return home.findInstituicaoById(codInstituic);
	}

	@Override
	public ArrayList<InstProvenienciaData> getInstProvenienciaEnsinoSecundario(OrderByClause orderBy) throws Exception {
		InstProvenienciaHome home = InstProvenienciaOracleHome.getHome();
		// Uses the two-argument findAll with the type fixed to ENSINO_SECUNDARIO.
		return home.findAll(orderBy, InstProvenienciaData.ENSINO_SECUNDARIO);
	}

	@Override
	public ArrayList<InstProvenienciaData> getInstProvenienciaEnsinoSuperior(OrderByClause orderBy) throws Exception {
		InstProvenienciaHome home = InstProvenienciaOracleHome.getHome();
		// Uses the two-argument findAll with the type fixed to ENSINO_SUPERIOR.
		return home.findAll(orderBy, InstProvenienciaData.ENSINO_SUPERIOR);
	}

	@Override
	public NacionalidadesData getNacionalidadeById(Integer codNacionalidade) throws SQLException {
		return NacionalidadesOracleHome.getHome().findNacionalidadeById(codNacionalidade);
	}

	@Override
	public DistritoConcelhoFreguesiaData getNaturalidade(String cdNatura) throws SQLException {
		// Looks up by a string code, while getPaisByCdNatural takes an Integer.
		return DistritoConcelhoFreguesiaOracleHome.getHome().findNaturalidade(cdNatura);
	}

	@Override
	public OrderByClause getNewOrderByClause(int numProps) {
		// Unlike the other methods, this one reaches no home. It builds an OracleOrderByClause
		// sized for numProps properties, to be passed to the list methods that take an
		// OrderByClause.
		return new OracleOrderByClause(numProps);
	}

	@Override
	public String getNomeCliente(String programName) throws SQLException {
		// The program name is forwarded to the parameters home, which returns the client name as a
		// String.
		return ParametrosOracleHome.getHome().getNomeCliente(programName);
	}

	@Override
	public DistritoConcelhoFreguesiaData getPaisByCdNatural(Integer cdNatural) throws SQLException {
		return DistritoConcelhoFreguesiaOracleHome.getHome().findPaisByCdNatural(cdNatural);
	}

	@Override
	public ArrayList<DistritoConcelhoFreguesiaData> getPaises(OrderByClause orderBy) throws SQLException {
		return DistritoConcelhoFreguesiaOracleHome.getHome().findPaises(orderBy);
	}

	@Override
	public HablitacoesProfissoesData getProfissaoById(Integer codProfissao) throws SQLException {
		return HablitacoesProfissoesOracleHome.getHome().findProfissaoById(codProfissao);
	}

	@Override
	public ArrayList<CodigoPostalData> getSubCodPostais(String codPost, String codPostSub, OrderByClause orderBy) throws SQLException {
		// Narrows by sub-code as well, while getCodPostais filters on the main code alone.
		return CodigoPostalOracleHome.getHome().findSubCodPostais(codPost, codPostSub, orderBy);
	}

	@Override
	public TiposIdData getTiposIdById(Integer tiposId) throws SQLException {
		return TiposIdOracleHome.getHome().findTiposIdById(tiposId);
	}

	@Override
	public boolean touchAlratro() {
		// Declares no checked exception and returns the boolean from the touch home unchanged.
		return TouchAlratroOracleHome.getHome().touchAlratro();
	}
}
