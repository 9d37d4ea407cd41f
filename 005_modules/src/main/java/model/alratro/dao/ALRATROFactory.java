/*
 * Declares the lookups and counts over the alratro data that a database implementation must
 * supply. These return CodigoPostalData, DistritoConcelhoFreguesiaData, InstProvenienciaData,
 * CursosProvenienciaData, HablitacoesProfissoesData, DepartamentoData, InstituicaoData, CicloData,
 * TiposIdData, ArquivoBIData, AlunoDeficienciasData, EntidadeBancoData and a few single values.
 * ALRATROFactoryHome returns one ALRATROFactoryOracle, created lazily inside a synchronized
 * getter. Many list methods take an OrderByClause, which getNewOrderByClause supplies, and many
 * have a count method taking the same filters without it.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import pt.bratevex.utils.config.ConfigurationException;
import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

/**
 * Data access factory of the alratro schema; the database-specific class implements it.
 */
public interface ALRATROFactory {

	/**
	 * Checks a postal code given as two parts, and answers with a boxed Boolean rather than a
	 * primitive.
	 */
	public Boolean codigoPostalExists(String codigoPostal, String subCodigoPostal) throws SQLException;

	public long countAll() throws SQLException;

	/**
	 * A count takes the filters of a list method without its OrderByClause. This one matches
	 * getAllByPartialCursoAndInstituicao, and countAllCursoProvenienciaByInstituicao matches
	 * getAllCursoProvenienciaByInstituicao.
	 */
	public long countAllByPartialCursoAndInstituicao(String partialDsCurso, String instituicao, String cdGrau) throws SQLException;

	/**
	 * Overloaded with and without an Integer tipoEnsino, while the EnsinoSecundario and
	 * EnsinoSuperior forms below take only the partial description.
	 */
	public long countAllByPartialDsInstituic(Integer tipoEnsino, String partialDsInstituic) throws SQLException;

	public long countAllByPartialDsInstituic(String partialDsInstituic) throws SQLException;

	public long countAllByPartialDsInstituicEnsinoSecundario(String partialDsInstituic) throws SQLException;

	public long countAllByPartialDsInstituicEnsinoSuperior(String partialDsInstituic) throws SQLException;

	public long countAllByPartialDsProfissao(String partialDsProfissao) throws SQLException;

	public long countAllByPartialNacionalidade(String partialDsNacionalidade) throws SQLException;

	public long countAllByPartialNaturalidade(String partialDsNatural) throws SQLException;

	public long countAllCursoProvenienciaByInstituicao(String instituicao, String cdGrau) throws SQLException;

	public long countAllInstProveniencia() throws SQLException;

	public long countAllInstProveniencia(Integer tipo) throws SQLException;

	public long countAllInstProvenienciaEnsinoSecundario() throws SQLException;

	public long countAllInstProvenienciaEnsinoSuperior() throws SQLException;

	/**
	 * Matches getAllProfissaoByGrupo, which adds an OrderByClause.
	 */
	public long countAllProfissaoByGrupo(Integer cdGrupoProfissao) throws SQLException;

	/**
	 * Takes the three filters of getCodigosPostais, without its OrderByClause.
	 */
	public long countCodPostais(String codPost, String codPostSub, String codPostDesc) throws SQLException;

	public long countDepartamentosByFilters(Integer cdInst, String dsDepart) throws SQLException;

	/**
	 * Returns int, where the other counts return long.
	 */
	public int countInstituicaoWithHorarios() throws SQLException;

	public long countNatural(String distrito, String concelho, String freguesia) throws SQLException;

	/**
	 * Matches getPaises, which takes only an OrderByClause.
	 */
	public long countPaises() throws SQLException;

	public ArrayList<JobData> findAllBrokenOrFailureJobs() throws SQLException;

	/**
	 * Has the same element type as getAllDeficiencias, AlunoDeficienciasData, which
	 * AlunoDeficienciasOracleHome lists from alratro.t_tbapoio_defic and alratro.t_tbdeficiencia,
	 * ordered by description.
	 */
	public ArrayList<AlunoDeficienciasData> getAllApoioDeficiencias() throws SQLException;

	/**
	 * Returns ArquivoBIData, which ArquivoBIOracleHome reads from alratro.t_tbarqbi;
	 * getArquivoIdentificacaoById takes its Integer code.
	 */
	public ArrayList<ArquivoBIData> getAllArquivoBI() throws SQLException;

	public ArrayList<CursosProvenienciaData> getAllByPartialCursoAndInstituicao(String partialDsCurso, String instituicao, String cdGrau, OrderByClause orderBy) throws SQLException;

	public ArrayList<HablitacoesProfissoesData> getAllByPartialDsProfissao(String partialDsProfissao, OrderByClause orderBy) throws SQLException;

	public ArrayList<DistritoConcelhoFreguesiaData> getAllByPartialNaturalidade(String partialDsNatural, OrderByClause orderBy) throws SQLException;

	/**
	 * Returns List rather than ArrayList, as getAllGrupoProfissao and both getCiclos overloads
	 * also do.
	 */
	public List<CicloData> getAllCiclos() throws SQLException;

	public ArrayList<CursosProvenienciaData> getAllCursoProvenienciaByInstituicao(String instituicao, String cdGrau, OrderByClause orderBy) throws SQLException;

	public ArrayList<AlunoDeficienciasData> getAllDeficiencias() throws SQLException;

	public ArrayList<EstadoCivilData> getAllEstadoCivil() throws SQLException;

	public List<GrupoProfissaoData> getAllGrupoProfissao() throws SQLException;

	public ArrayList<HablitacoesProfissoesData> getAllHablitacoes() throws SQLException;

	/**
	 * Declares plain Exception, so callers must catch Exception. The same holds for
	 * getAllInstituicWithHorarios, getDefaultInstituicaoByHorarios, both getAllInstProveniencia
	 * overloads, and getInstProvenienciaEnsinoSecundario and getInstProvenienciaEnsinoSuperior.
	 */
	public ArrayList<InstituicaoData> getAllInstituic() throws Exception;

	/**
	 * Besides SQLException, the four Horario lookups also declare ConfigurationException.
	 */
	public ArrayList<InstituicaoData> getAllInstituicaoByHorarioAluno(Integer codCurso, Long codAluno, String tipoHorario, String codeLectivo) throws SQLException, ConfigurationException;

	public ArrayList<InstituicaoData> getAllInstituicaoByHorarioDisciplina(Long codDiscip, String tipoHorario) throws SQLException, ConfigurationException;

	public ArrayList<InstituicaoData> getAllInstituicaoByHorarioDocente(Integer codDocente, String tipoHorario, String codeLectivo) throws SQLException, ConfigurationException;

	public ArrayList<InstituicaoData> getAllInstituicaoByHorarioTurmaUnica(Integer codCurso, String turmaUnica, String tipoHorario) throws SQLException, ConfigurationException;

	public ArrayList<InstituicaoData> getAllInstituicWithHorarios() throws Exception;

	public ArrayList<InstProvenienciaData> getAllInstProveniencia(Integer tipoEnsino, OrderByClause orderBy) throws Exception;

	public ArrayList<InstProvenienciaData> getAllInstProveniencia(OrderByClause orderBy) throws Exception;

	public ArrayList<InstProvenienciaData> getAllInstProvenienciaByPartialDescription(Integer tipoEnsino, String partialDsInstProvaniencia, OrderByClause orderBy) throws SQLException;

	public ArrayList<InstProvenienciaData> getAllInstProvenienciaByPartialDescription(String partialDsInstProvaniencia, OrderByClause orderBy) throws SQLException;

	public ArrayList<InstProvenienciaData> getAllInstProvenienciaEnsinoSecundarioByPartialDescription(String partialDsInstProvaniencia, OrderByClause orderBy) throws SQLException;

	public ArrayList<InstProvenienciaData> getAllInstProvenienciaEnsinoSuperiorByPartialDescription(String partialDsInstProvaniencia, OrderByClause orderBy) throws SQLException;

	public ArrayList<NacionalidadesData> getAllNacionalidades(OrderByClause orderBy) throws SQLException;

	public ArrayList<NacionalidadesData> getAllNacionalidadesByPartialDescription(String partialDsNacionalidade, OrderByClause orderBy) throws SQLException;

	public ArrayList<HablitacoesProfissoesData> getAllProfissaoByGrupo(Integer cdGrupoProfissao, OrderByClause orderBy) throws SQLException;

	public ArrayList<TiposIdData> getAllTiposIdentificacao() throws SQLException;

	public ArquivoBIData getArquivoIdentificacaoById(Integer cdArquivo) throws SQLException;

	public ArrayList<EntidadeBancoData> getBancos() throws SQLException;

	/**
	 * CicloOracleHome.findCicloById takes the same pair and does not use language.
	 */
	public CicloData getCicloById(String cicloId, String language) throws SQLException;

	public List<CicloData> getCiclos(Integer codeCurso, Integer codePlano, Integer codeRamo, Integer anoCurricular, String language) throws SQLException;

	/**
	 * graus has the form that CicloOracleHome.findCiclos expects: a comma separated list of degree
	 * codes. There, a blank list falls back to the overload without it.
	 */
	public List<CicloData> getCiclos(String graus, Integer codeCurso, Integer codePlano, Integer codeRamo, Integer anoCurricular, String language) throws SQLException;

	public CodigoPostalData getCodigoPostalDesconhecido() throws SQLException;

	public ArrayList<CodigoPostalData> getCodigosPostais(String codPost, String codPostSub, String codPostDesc, OrderByClause orderBy) throws SQLException;

	public ArrayList<CodigoPostalData> getCodPostais(String codPost, OrderByClause orderBy) throws SQLException;

	/**
	 * getDistrito, getConcelho and getFreguesia each narrow by one more String: distrito, then
	 * concelho, then freguesia.
	 */
	public ArrayList<DistritoConcelhoFreguesiaData> getConcelho(String distrito, String concelho, OrderByClause orderBy) throws SQLException;

	public CursosProvenienciaData getCursoById(Integer codeCurso) throws SQLException;

	public CursosProvenienciaData getCursoByInstCurHab(String codeCurso, String codeInstituicao, String codeHabilitacao) throws SQLException;

	public InstituicaoData getDefaultInstituicaoByHorarios() throws Exception;

	/**
	 * These are int and Integer overloads. Java picks the int form for a primitive argument and
	 * the Integer form for a boxed argument or a null, so the two must stay consistent. The same
	 * holds for getInstituicao and getInstProveniencia.
	 */
	public DepartamentoData getDepartamento(int departId) throws SQLException;

	public DepartamentoData getDepartamento(Integer departId) throws SQLException;

	public ArrayList<DepartamentoData> getDepartamentoByInstituic(Integer instituicId) throws SQLException;

	public ArrayList<DepartamentoData> getDepartamentos() throws SQLException;

	public ArrayList<DepartamentoData> getDepartamentosByFilters(Integer cdInst, String dsDepart, OrderByClause orderBy) throws SQLException;

	public ArrayList<DistritoConcelhoFreguesiaData> getDistrito(String distrito, OrderByClause orderBy) throws SQLException;

	/**
	 * These two are fixed lists: getDistritoPortugal and getDistritoPortugalAndInternational take
	 * no filter and no order.
	 */
	public ArrayList<DistritoConcelhoFreguesiaData> getDistritoPortugal() throws SQLException;

	public ArrayList<DistritoConcelhoFreguesiaData> getDistritoPortugalAndInternational() throws SQLException;

	/**
	 * Looks up a single String by cdLectivo, cdCurso and cdAluno, given as String, Long and Long.
	 */
	public String getEstadoFichaAzul(String cdLectivo, Long cdCurso, Long cdAluno) throws SQLException;

	/**
	 * getExactCodigosPostais and getExactCodigosPostal share one parameter list and differ only in
	 * name.
	 */
	public ArrayList<CodigoPostalData> getExactCodigosPostais(String codPost, String codPostSub, String codPostDesc, OrderByClause orderBy) throws SQLException;

	public ArrayList<CodigoPostalData> getExactCodigosPostal(String codPost, String codPostSub, String codPostDesc, OrderByClause discOrderBy) throws SQLException;

	public ArrayList<DistritoConcelhoFreguesiaData> getFreguesia(String distrito, String concelho, String freguesia, OrderByClause orderBy) throws SQLException;

	public GrupoProfissaoData getGrupoProfissaoById(Integer grupoProfissaoId) throws SQLException;

	public HablitacoesProfissoesData getHabilitacao(Integer cdHabilitacao) throws SQLException;

	public InstituicaoData getInstituicao(int codInstituic) throws SQLException;

	public InstituicaoData getInstituicao(Integer codInstituic) throws SQLException;

	public ArrayList<InstituicaoData> getInstituicaoByTurma(String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime) throws SQLException;

	public ArrayList<InstituicaoData> getInstituicoesComHorario() throws SQLException;

	public InstProvenienciaData getInstProveniencia(int codInstituic) throws SQLException;

	public InstProvenienciaData getInstProveniencia(Integer codInstituic) throws SQLException;

	public ArrayList<InstProvenienciaData> getInstProvenienciaEnsinoSecundario(OrderByClause orderBy) throws Exception;

	public ArrayList<InstProvenienciaData> getInstProvenienciaEnsinoSuperior(OrderByClause orderBy) throws Exception;

	public NacionalidadesData getNacionalidadeById(Integer codNacionalidade) throws SQLException;

	public DistritoConcelhoFreguesiaData getNaturalidade(String cdNatura) throws SQLException;

	/**
	 * Along with touchAlratro, the only member that declares no checked exception; it gives, from
	 * numProps, an OrderByClause for the list methods.
	 */
	public OrderByClause getNewOrderByClause(int numProps);

	public String getNomeCliente(String programName) throws SQLException;

	public DistritoConcelhoFreguesiaData getPaisByCdNatural(Integer cdNatural) throws SQLException;

	public ArrayList<DistritoConcelhoFreguesiaData> getPaises(OrderByClause orderBy) throws SQLException;

	public HablitacoesProfissoesData getProfissaoById(Integer codProfissao) throws SQLException;

	public ArrayList<CodigoPostalData> getSubCodPostais(String codPost, String codPostSub, OrderByClause orderBy) throws SQLException;

	public TiposIdData getTiposIdById(Integer tiposId) throws SQLException;

	/**
	 * Returns a plain boolean; since it declares no checked exception, only unchecked ones can
	 * leave it.
	 */
	public boolean touchAlratro();

}
