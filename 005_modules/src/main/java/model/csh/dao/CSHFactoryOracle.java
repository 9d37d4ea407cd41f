/*
 * Implements CSHFactory for Oracle. Nearly every method hands its arguments to one of several
 * Oracle home objects, fetched fresh through each home's static getHome() call. The homes are
 * OcupacoesOracleHome, DetalheAulaOracleHome, SalaOracleHome, PeriodoHorarioOracleHome,
 * TipoAulaOracleHome, TipoOcupacaoOracleHome, DetalheHorarioRefOracleHome,
 * ConfiguracaoHorarioOracleHome, ConfiguracaoInstituicaoOracleHome and DiaSemanaOracleHome. The
 * class declares no fields, so it keeps no state between calls and needs no call order. Arguments
 * pass through unchanged, except where an overload fills in null for an absent filter or formats a
 * Timestamp as a dd-MM-yyyy string before reusing the string overload; getNewOrderByClause alone
 * builds an object instead of delegating.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import pt.bratevex.alratro.model.data.csh.ConfigCsh;
import pt.bratevex.utils.config.ConfigurationException;

import util.dateutils.DateConverter;
import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

/**
 * Declared without the public modifier, so code outside model.csh.dao reaches it only as a
 * CSHFactory. It defines no constructor, so the implicit no-argument one creates it.
 */
class CSHFactoryOracle implements CSHFactory {

    @Override
    public void associarSituacaoMarcacao(Long campoReferencia,
    		String dtOcupacao,
    		Long nrOcupacao,
    		String situacao) throws SQLException {
        // A write, not a read: the situacao value for the occupation keyed by campoReferencia,
        // dtOcupacao and nrOcupacao goes straight to OcupacoesOracleHome, with the date still in
        // the caller's string form.
        OcupacoesOracleHome.getHome().associarSituacaoMarcacao(campoReferencia, dtOcupacao, nrOcupacao, situacao);
    }

    @Override
    public int countDetalheAula(SumariosDataFilter sumFilter) throws SQLException{
        // The whole SumariosDataFilter is forwarded, so only the fields the caller set decide the
        // count; nothing is added here. This count comes back as int, while the print and
        // validation counts come back as long.
        return DetalheAulaOracleHome.getHome().countDetalheAula(sumFilter);
    }

	@Override
	public long countDetalheSumarioToPrint(SumariosDataFilter sumFilter) throws SQLException {
		// Takes the same filter type as findDetalheSumarioToPrint below, so a caller can pass one
		// filter object to both to count and then fetch.
		return DetalheAulaOracleHome.getHome().countDetalheSumarioToPrint(sumFilter);
	}
    
	@Override
	public int countDetalheSumLancado(SumariosDataFilter sumFilter) throws SQLException{
		return DetalheAulaOracleHome.getHome().countDetalheSumLancado(sumFilter);
	}
	
	@Override
	public long countDetalheSumValidacao(SumariosDataFilter sumFilter) throws SQLException {
		// The home is held in a local before the call, which behaves like the one-line delegations
		// elsewhere; the home method is countDetalheSumariosValidacao, spelled with Sumarios in
		// full.
		DetalheAulaOracleHome daHome = DetalheAulaOracleHome.getHome();
		return daHome.countDetalheSumariosValidacao(sumFilter);
		
	}
    
    @Override
    public long countSalas(String descricao) throws SQLException {
        // descricao is forwarded as given, so how a null or empty description matches is decided
        // inside SalaOracleHome.
        return SalaOracleHome.getHome().countSalas(descricao);
    }

	@Override
	public ArrayList<DetalheAulaData> findDetalheSumarioToPrint(SumariosDataFilter sumFilter) throws SQLException {
		return DetalheAulaOracleHome.getHome().findDetalheSumarioToPrint(sumFilter);
	}

    @Override
    public ArrayList<PeriodoHorarioData> getAllByInstituicaoAnoDisciplina(Integer cdInstituicao, String cdLectivo,
            String cdDisciplina, Boolean configBaseInstituicao, String instituicoes) throws SQLException {
        // The PeriodoHorario lookups come in pairs. The plain form returns an ArrayList from a
        // findAllBy... home method. The Date form passes identical arguments to the matching
        // ...Date home method and returns one PeriodoHorarioData.
        return PeriodoHorarioOracleHome
                .getHome()
                .findAllByInstituicaoAnoDisciplina(cdInstituicao, cdLectivo, cdDisciplina, configBaseInstituicao,
                        instituicoes);
    }

    @Override
    public PeriodoHorarioData getAllByInstituicaoAnoDisciplinaDate(Integer cdInstituicao, String cdLectivo,
            String cdDisciplina, Boolean configBaseInstituicao, String instituicoes) throws SQLException {
        // Same five arguments as the list form above, but the result is a single
        // PeriodoHorarioData rather than a list.
        return PeriodoHorarioOracleHome
                .getHome()
                .findAllByInstituicaoAnoDisciplinaDate(cdInstituicao, cdLectivo, cdDisciplina, configBaseInstituicao,
                        instituicoes);
    }

    @Override
    public ArrayList<PeriodoHorarioData> getAllByInstituicaoAnoDocente(Integer cdInstituicao, String cdLectivo,
            String cdDocente, Boolean configBaseInstituicao, String instituicoes) throws SQLException {
        // The docente pair mirrors the disciplina pair, with cdDocente in the third position as a
        // String.
        return PeriodoHorarioOracleHome
                .getHome()
                .findAllByInstituicaoAnoDocente(cdInstituicao, cdLectivo, cdDocente, configBaseInstituicao,
                        instituicoes);
    }

    @Override
    public PeriodoHorarioData getAllByInstituicaoAnoDocenteDate(Integer cdInstituicao, String cdLectivo,
            String cdDocente, Boolean configBaseInstituicao, String instituicoes) throws SQLException {
        return PeriodoHorarioOracleHome
                .getHome()
                .findAllByInstituicaoAnoDocenteDate(cdInstituicao, cdLectivo, cdDocente, configBaseInstituicao,
                        instituicoes);

    }

    @Override
    public ArrayList<PeriodoHorarioData> getAllByInstituicaoAnoTurma(Integer cdInstituicao, String cdLectivo,
            String codCurso, String codTurma, Boolean configBaseInstituicao, String instituicoes) throws SQLException {
        // codCurso and codTurma are both Strings forwarded in that order after cdLectivo, so
        // swapping them would still compile and silently change the query.
        return PeriodoHorarioOracleHome
                .getHome()
                .findAllByInstituicaoAnoTurma(cdInstituicao, cdLectivo, codCurso, codTurma, configBaseInstituicao,
                        instituicoes);
    }

    @Override
    public PeriodoHorarioData getAllByInstituicaoAnoTurmaDate(Integer cdInstituicao, String cdLectivo,
            String codCurso, String codTurma, Boolean configBaseInstituicao, String instituicoes) throws SQLException {
        return PeriodoHorarioOracleHome
                .getHome()
                .findAllByInstituicaoAnoTurmaDate(cdInstituicao, cdLectivo, codCurso, codTurma, configBaseInstituicao,
                        instituicoes);
    }

    @Override
    public ArrayList<PeriodoHorarioData> getAllByInstituicaoCdLectivo(Integer cdInstituicao, String cdLectivo,
            Boolean configBaseInstituicao, String instituicoes) throws SQLException {
        // The narrowest pair that still forwards configBaseInstituicao and instituicoes: only
        // institution and school year identify the periods.
        return PeriodoHorarioOracleHome.getHome().findAllByInstituicaoCdLectivo(cdInstituicao, cdLectivo,
                configBaseInstituicao, instituicoes);
    }

    @Override
    public PeriodoHorarioData getAllByInstituicaoCdLectivoDate(Integer cdInstituicao, String cdLectivo,
            Boolean configBaseInstituicao, String instituicoes) throws SQLException {
        return PeriodoHorarioOracleHome.getHome().findAllByInstituicaoCdLectivoDate(cdInstituicao, cdLectivo,
                configBaseInstituicao, instituicoes);
    }

    @Override
    public ArrayList<PeriodoHorarioData> getAllPeriodoHorarioByInstituicaoAno(Integer cdInstituicao, String cdLectivo)
            throws SQLException {
        // Unlike getAllByInstituicaoCdLectivo, this calls findAllByInstituicaoAno with institution
        // and year only, with no configBaseInstituicao or instituicoes.
        return PeriodoHorarioOracleHome.getHome().findAllByInstituicaoAno(cdInstituicao, cdLectivo);
    }

    @Override
    public ArrayList<PeriodoHorarioData> getAllPeriodosHorario() throws SQLException {
        // No filter at all: returns whatever PeriodoHorarioOracleHome.findAll() yields.
        return PeriodoHorarioOracleHome.getHome().findAll();
    }

    @Override
    public ArrayList<TipoAulaData> getAllTipoAula() throws SQLException {
        return TipoAulaOracleHome.getHome().findAllTipoAula();
    }

    @Override
    public ArrayList<TipoOcupacaoData> getAllTipoOcupacao(OrderByClause orderBy) throws SQLException {
        // orderBy is passed through unchanged. A clause from getNewOrderByClause in this class is
        // an OracleOrderByClause, which matches this backend.
        return TipoOcupacaoOracleHome.getHome().findAll(orderBy);
    }

    @Override
    public ArrayList<DetalheHorarioRefData> getAulasByAluno(Integer codInstituicao, String anoLectivo,
            Integer codCurso, Long codAluno, String idioma, Boolean configBaseInstituicao, String instituicoes)
            throws SQLException {
        // Fills periodoId with null, which makes this the same home query as the eight-argument
        // overload below called with no period; the null sits between codAluno and idioma.
        return DetalheHorarioRefOracleHome.getHome().findByAluno(codInstituicao, anoLectivo, codCurso, codAluno, null,
                idioma, configBaseInstituicao, instituicoes);
    }

    @Override
    public ArrayList<DetalheHorarioRefData> getAulasByAluno(Integer codInstituicao, String anoLectivo,
            Integer codCurso, Long codAluno, String periodoId, String idioma, Boolean configBaseInstituicao,
            String instituicoes) throws SQLException {
        // Same home method as the overload above, with the caller's periodoId in place of null.
        return DetalheHorarioRefOracleHome.getHome().findByAluno(codInstituicao, anoLectivo, codCurso, codAluno,
                periodoId, idioma, configBaseInstituicao, instituicoes);
    }

    @Override
    public ArrayList<DetalheAulaData> getAulasByAluno(Integer codInstituicao, String anoLectivo, Integer codCurso,
            Long codAluno, String dtInicial, String dtFinal, String idioma, Boolean configBaseInstituicao,
            String instituicoes, ConfigCsh configCsh) throws SQLException, ConfigurationException {
        // Differs from the two overloads above: it goes to DetalheAulaOracleHome, returns
        // DetalheAulaData rather than DetalheHorarioRefData, and takes a dtInicial to dtFinal
        // string range plus a ConfigCsh. It is the only aluno lookup declared to throw
        // ConfigurationException.
        return DetalheAulaOracleHome.getHome().findByAluno(codInstituicao, anoLectivo, codCurso, codAluno, dtInicial,
                dtFinal, idioma, configBaseInstituicao, instituicoes, configCsh);
    }

    @Override
    public ArrayList<DetalheHorarioRefData> getAulasByDisciplina(Integer codInstituicao, String anoLectivo,
            Long codDiscip, Integer codCurso, String periodoId, String idioma, Boolean configBaseInstituicao,
            String instituicoes) throws SQLException {
        // codDiscip precedes codCurso here, the reverse of the aluno overloads, and the home
        // receives them in that same order.
        return DetalheHorarioRefOracleHome.getHome().findByDisciplina(codInstituicao, anoLectivo, codDiscip, codCurso,
                periodoId, idioma, configBaseInstituicao, instituicoes);
    }

    @Override
    public ArrayList<DetalheHorarioRefData> getAulasByDocente(Integer codInstituicao, String anoLectivo,
            Integer codDocente, String idPeriodo, String idioma, Boolean configBaseInstituicao, String instituicoes)
            throws SQLException {
        // The schedule-reference docente lookup, keyed by idPeriodo; the overload below reads
        // lessons by date range instead.
        return DetalheHorarioRefOracleHome.getHome().findByDocente(codInstituicao, anoLectivo, codDocente, idPeriodo,
                idioma, configBaseInstituicao, instituicoes);
    }

    @Override
    public ArrayList<DetalheAulaData> getAulasByDocente(Integer codInstituicao, String anoLectivo, Integer codDocente,
            String dtInicial, String dtFinal, Boolean validarSumario, String idioma, Boolean configBaseInstituicao,
            String instituicoes, ConfigCsh configCsh) throws SQLException, ConfigurationException {
        // validarSumario is forwarded between dtFinal and idioma, and ConfigCsh travels last, as
        // in the other date-range lookups.
        return DetalheAulaOracleHome.getHome().findByDocente(codInstituicao, anoLectivo, codDocente, dtInicial,
                dtFinal, validarSumario, idioma, configBaseInstituicao, instituicoes, configCsh);
    }

    @Override
    public ArrayList<DetalheAulaData> getAulasBySumario(Integer codSumario) throws SQLException {
        // Looks up by codSumario alone, with no institution, year or date filter.
        return DetalheAulaOracleHome.getHome().findBySumario(codSumario);
    }

    @Override
    public ArrayList<DetalheAulaData> getAulasByTurmaUnica(Integer codInstituicao, String anoLectivo,
            Integer codCurso, String turmaUnica, String dtInicial, String dtFinal, Boolean validaSumario,
            Long cdDocente, String idioma, Boolean configBaseInstituicao, String instituicoes, ConfigCsh configCsh)
            throws SQLException, ConfigurationException {
        // Twelve arguments go to the home positionally in declared order; validaSumario and
        // cdDocente follow dtFinal.
        return DetalheAulaOracleHome.getHome().findByTurmaUnica(codInstituicao, anoLectivo, codCurso, turmaUnica,
                dtInicial, dtFinal, validaSumario, cdDocente, idioma, configBaseInstituicao, instituicoes, configCsh);
    }

    @Override
    public ArrayList<DetalheHorarioRefData> getAulasByTurmaUnica(Integer codInstituicao, String anoLectivo,
            Integer codCurso, String turmaUnica, String periodoId, String idioma, Boolean configBaseInstituicao,
            String instituicoes) throws SQLException, ConfigurationException {
        // The period-based twin of the overload above: periodoId replaces the date range,
        // cdDocente and ConfigCsh are absent, and results are DetalheHorarioRefData.
        return DetalheHorarioRefOracleHome.getHome().findByTurmaUnica(codInstituicao, anoLectivo, codCurso,
                turmaUnica, periodoId, idioma, configBaseInstituicao, instituicoes);
    }

    @Override
    public OcupacoesData getByRowId(String rowId) throws SQLException {
        return OcupacoesOracleHome.getHome().findByRowId(rowId);
    }

    @Override
    public ConfiguracaoHorarioData getConfiguracaoHorario(Integer campoReferencia) throws SQLException {
        // Keyed by one campoReferencia, whereas the overload below uses a four-part key.
        return ConfiguracaoHorarioOracleHome.getHome().findConfiguracaoHorario(campoReferencia);
    }

    @Override
    public ConfiguracaoHorarioData getConfiguracaoHorario(Integer cdInstituic, String cdLectivo, Integer diaSemana,
            Integer hrInicio) throws SQLException {
        // Uses findPrimaryKey with institution, year, weekday number and start hour, so every one
        // of the four parts is part of the key.
        return ConfiguracaoHorarioOracleHome.getHome().findPrimaryKey(cdInstituic, cdLectivo, diaSemana, hrInicio);
    }

    @Override
    public ArrayList<ConfiguracaoHorarioData> getConfiguracoes(Integer codInstituicao, String anoLectivo)
            throws SQLException {
        return ConfiguracaoHorarioOracleHome.getHome().findConfiguracoes(codInstituicao, anoLectivo);
    }

    @Override
    public ConfiguracaoInstituicaoData getConfiguracoesInstituicao(Integer codInstituicao, String anoLectivo)
            throws SQLException {
        return ConfiguracaoInstituicaoOracleHome.getHome().findConfiguracoesInstituicao(codInstituicao, anoLectivo);
    }

    @Override
    public DetalheAulaData getDatasOcupacao(Integer codInstituicao, String anoLectivo,
            Boolean configBaseInstituicao, String instituicoes) throws SQLException {
        // Passes null as codDocente, so this and getDatasOcupacaoDocente share one home query,
        // here without a teacher filter.
        return DetalheAulaOracleHome.getHome().findDatasOcupacao(codInstituicao, anoLectivo, null,
                configBaseInstituicao, instituicoes);
    }

    @Override
    public DetalheAulaData getDatasOcupacaoDocente(Integer codInstituicao, String anoLectivo, Integer codDocente,
            Boolean configBaseInstituicao, String instituicoes) throws SQLException {
        // Same home call as getDatasOcupacao, but the caller's codDocente fills the third
        // position.
        return DetalheAulaOracleHome.getHome().findDatasOcupacao(codInstituicao, anoLectivo, codDocente,
                configBaseInstituicao, instituicoes);
    }

    @Override
    public DetalheAulaData getDetalheAula(Integer codDocente, Integer campoReferencia, String dtOcupacao,
            Long cdDiscip, String turma) throws SQLException {
        // The five-argument form identifies the lesson by teacher, reference, date, subject and
        // class group, without occurrence or detail numbers.
        return DetalheAulaOracleHome.getHome().findDetalheAula(codDocente, campoReferencia, dtOcupacao, cdDiscip,
                turma);
    }

    @Override
    public DetalheAulaData getDetalheAula(Integer codDocente, Integer campoReferencia, String dtOcupacao,
    		Long codDiciplina, String codTurma, Integer nrDetalhe, Integer nrOcupacao) throws SQLException {
		// nrDetalhe comes before nrOcupacao here, while the four-argument overload below takes
		// nrOcupacao first. Both are Integer, so a swapped order compiles.
		return DetalheAulaOracleHome.getHome().findDetalheAula(codDocente,
				campoReferencia, dtOcupacao, codDiciplina, codTurma, nrDetalhe,
				nrOcupacao);
    }

	@Override
	public DetalheAulaData getDetalheAula(Integer campoReferencia,
			String dtOcupacao, Integer nrOcupacao, Integer nrDetalhe)
			throws SQLException {
		// Identifies the lesson by reference, date, occupation number and detail number only, with
		// no teacher, subject or class filter.
		return DetalheAulaOracleHome.getHome().findDetalheAula(campoReferencia,
				dtOcupacao, nrOcupacao, nrDetalhe);
	}
	
	/**
	 * Wrapper for {@link #getDetalheAula(Integer, String, Integer, Integer)} taking the date as a Timestamp.
	 */
	public DetalheAulaData getDetalheAula(
			Integer campoReferencia, Timestamp dtOcupacao,
			Integer nrOcupacao, Integer nrDetalhe)
					throws SQLException {
		// Formats the Timestamp as dd-MM-yyyy, two-digit day then two-digit month then four-digit
		// year, and calls the String overload above. Through this path the home only ever sees the
		// string form.
		return getDetalheAula(
				campoReferencia, 
				DateConverter.timestampToString(dtOcupacao, "dd-MM-yyyy"),
				nrOcupacao,
				nrDetalhe
		);
	}

    @Override
    public DetalheAulaData getDetalheAulaWithExpiracao(Integer codDocente, Integer campoReferencia, String dtOcupacao,
            Long codDiciplina, String codTurma, Integer nrOcupacao) throws SQLException {
        // Takes nrOcupacao but no nrDetalhe, unlike the seven-argument getDetalheAula.
        return DetalheAulaOracleHome.getHome().findDetalheAulaWithExpiracao(codDocente, campoReferencia, dtOcupacao,
                codDiciplina, codTurma, nrOcupacao);
    }

    @Override
    public ArrayList<DetalheAulaData> getDetalhesAula(String cdLectivo, Integer cdInstituicao, Integer horaInicio,
            String dtOcupacao, String cdDuracao, Long cdDocente, Integer nrOcupacao, Integer campoReferencia)
            throws SQLException {
        // Eight positional arguments go to findDetalhesAula. cdLectivo precedes cdInstituicao
        // here, the reverse of most methods in this class.
        return DetalheAulaOracleHome.getHome().findDetalhesAula(cdLectivo, cdInstituicao, horaInicio, dtOcupacao,
                cdDuracao, cdDocente, nrOcupacao, campoReferencia);
    }

    @Override
    public ArrayList<DetalheAulaData> getDetalhesAula(SumariosDataFilter sumFilter) throws SQLException {
        // The filter overload calls the home's findDetalheAula, not findDetalhesAula, passing only
        // the SumariosDataFilter.
        return DetalheAulaOracleHome.getHome().findDetalheAula(sumFilter);
    }

	@Override
	public ArrayList<DetalheAulaData> getDetalheSumLancado(SumariosDataFilter sumFilter) throws SQLException {
		// Lists the records that countDetalheSumLancado counts for the same filter.
		return DetalheAulaOracleHome.getHome().findDetalheSumLancado(sumFilter);
	}
    
    @Override
    public ArrayList<DetalheAulaData> getDetalheSumValidacao(SumariosDataFilter sumFiltre) throws SQLException {
    	DetalheAulaOracleHome daHome = DetalheAulaOracleHome.getHome();
        // Row counterpart of countDetalheSumValidacao; it calls findDetalheSumariosValidacao
        // through a local reference to the home.
        return daHome.findDetalheSumariosValidacao(sumFiltre);
    }

    @Override
    public DiaSemanaData getDiaSemana(int cdDiaSemana) throws SQLException {
        // The primitive int is boxed as the home call is made; lookup by that number is the
        // home's.
        return DiaSemanaOracleHome.getHome().findById(cdDiaSemana);
    }

    @Override
    public ArrayList<ConfiguracaoHorarioData> getDiasSemana(Integer codInstituicao, String anoLectivo, String language)
            throws SQLException {
        // language is the third argument here, where most methods in this class name it idioma.
        return ConfiguracaoHorarioOracleHome.getHome().findDiasSemana(codInstituicao, anoLectivo, language);
    }

    @Override
    public ArrayList<DetalheAulaData> getDisciplinaTurma(Integer campoRef, String dtOcupacao,
                                                         Integer codDocente, boolean sumMustNotExist) throws SQLException {
        // sumMustNotExist is a primitive boolean, so a caller cannot pass null for it.
        return DetalheAulaOracleHome.getHome().findDisciplinaTurma(campoRef, dtOcupacao, codDocente, sumMustNotExist);
    }

    @Override
    public ArrayList<DetalheAulaData> getDisciplinaTurma(
    		Integer campoRef,                                                         
    		String dtOcupacao,
    		Integer codSum,
    		Integer codDocente) throws SQLException {
        // The four-argument overload: codSum comes before codDocente, and the home method is
        // chosen by these parameter types.
        return DetalheAulaOracleHome.getHome().findDisciplinaTurma(campoRef, dtOcupacao, codSum, codDocente);
    }
    
    public ArrayList<DetalheAulaData> getDisciplinaTurma(
    		Integer campoRef,                                                         
    		Timestamp dtOcupacao,
    		Integer codSum,
    		Integer codDocente) throws SQLException {
    	return getDisciplinaTurma(
    			campoRef, 
    			DateConverter.timestampToString(dtOcupacao, "dd-MM-yyyy"),
    			codSum,
    			codDocente
    	);
    }

    @Override
    public ArrayList<ConfiguracaoHorarioData> getHoras(Integer codInstituicao, String anoLectivo) throws SQLException {
        return ConfiguracaoHorarioOracleHome.getHome().findHoras(codInstituicao, anoLectivo);
    }

    @Override
    public ArrayList<DetalheHorarioRefData> getHorasByDisciplinasTurmas(Integer codInstituicao, String anoLectivo,
            String turmasDisciplinas, String turmasSemDisciplinas, Integer idPeriodo, String idioma,
            Boolean configBaseInstituicao, String instituicoes) throws SQLException {
        // turmasDisciplinas and turmasSemDisciplinas are each forwarded as one string, unchanged.
        // The period here is an Integer idPeriodo, while other schedule lookups take a String
        // periodoId.
        return DetalheHorarioRefOracleHome.getHome().findByDisciplinasTurmas(codInstituicao, anoLectivo,
                turmasDisciplinas, turmasSemDisciplinas, idPeriodo, idioma, configBaseInstituicao, instituicoes);
    }

    @Override
    public OrderByClause getNewOrderByClause(int numProps) {
        // Builds an OracleOrderByClause with numProps as its constructor argument, so callers get
        // an Oracle clause through the CSHFactory type without naming the class.
        return new OracleOrderByClause(numProps);
    }

    @Override
    public int getNumeroAula(
            Integer _codDocente,
            String _anoLect,
            String _periodo,
            String _cdTurma,
            Long _cdDiscip,
            String _dtOcupacao,
            String _hrInicio) throws SQLException {
        // The underscored arguments go through in declared order, with date and start hour as
        // strings, and the int result comes back from the home unchanged.
        return DetalheAulaOracleHome.getHome().getNumeroAula(_codDocente, _anoLect, _periodo, _cdTurma, _cdDiscip,
                _dtOcupacao, _hrInicio);
    }

    @Override
    public List<DiaSemanaData> getOcupacao() throws SQLException {
        // Takes no argument and returns the List from DiaSemanaOracleHome.findAll().
        return DiaSemanaOracleHome.getHome().findAll();
    }

    @Override
    public OcupacoesData getOcupacao(Long campoReferencia, Timestamp dtOcupacao, Integer nrOcupacacao) throws SQLException {
        // Takes the occupation key with the date as a Timestamp, whereas associarSituacaoMarcacao
        // takes the date as a string.
        return OcupacoesOracleHome.getHome().findById(campoReferencia, dtOcupacao, nrOcupacacao);
    }

    @Override
    public PeriodoHorarioData getPeriodo(Integer cdInstituicao, String cdLectivo, String periodoId) throws SQLException {
        // periodoId is a String here, matching the String period parameters of the aula lookups.
        return PeriodoHorarioOracleHome.getHome().findPeriodo(cdInstituicao, cdLectivo, periodoId);
    }

    @Override
    public ArrayList<PeriodoHorarioData> getPeriodoHorarioByInscricoesAluno(Integer codInstituicao, String anoLectivo,
            Integer codCurso, Long codAluno) throws SQLException {
        // Periods are selected through a student's enrolments, keyed by institution, year, course
        // and student code.
        return PeriodoHorarioOracleHome.getHome().findByInscricoesAluno(codInstituicao, anoLectivo, codCurso, codAluno);
    }

    @Override
    public ArrayList<PeriodoHorarioData> getPeriodoHorarioByInstituicaoAnoDisciplinasTurmas(Integer cdInstituicao,
            String cdLectivo, String turmasDisciplinas) throws SQLException {
        // turmasDisciplinas is the same single-string form taken by getHorasByDisciplinasTurmas.
        return PeriodoHorarioOracleHome.getHome().findByInstituicaoAnoDisciplinasTurmas(cdInstituicao, cdLectivo,
                turmasDisciplinas);
    }

    @Override
    public SalaData getSala(Integer cdSala) throws SQLException {
        return SalaOracleHome.getHome().findById(cdSala);
    }

    @Override
    public SalaData getSalaOcupada(Long campoReferencia, Timestamp dtOcupacao, Integer nrOcupacacao) throws SQLException {
        // Uses the same three-part key as getOcupacao, but asks SalaOracleHome for the room on
        // that occupation.
        return SalaOracleHome.getHome().findSalaOcupada(campoReferencia, dtOcupacao, nrOcupacacao);
    }

    @Override
    public List<SalaData> getSalas(String descricao, OrderByClause orderBy) throws SQLException {
        // descricao matches countSalas, so a caller can count and list with the same text; orderBy
        // applies only to the list.
        return SalaOracleHome.getHome().findSalas(descricao, orderBy);
    }

	@Override
    public List<SalaData> getSalasDisponiveis(
    		Integer cdInstituicao,
    		String cdLectivo,
    		Integer horaInicio,
    		Timestamp dia,
    		Integer duracao,
    		OrderByClause orderBy) throws SQLException {
        // The first free-room overload describes the slot by institution, year, start hour, day
        // and duration.
        return SalaOracleHome.getHome().findSalasDisponiveis(cdInstituicao, cdLectivo, horaInicio, dia, duracao,
                orderBy);
    }

    @Override
    public List<SalaData> getSalasDisponiveis(Long campoReferencia, Timestamp dia, Integer duracao,
            boolean aulasSobrepostas, OrderByClause orderBy) throws SQLException {
        // The second overload describes the slot by campoReferencia, day and duration.
        // aulasSobrepostas is a primitive boolean, so it always carries an explicit value.
        return SalaOracleHome.getHome().findSalasDisponiveis(campoReferencia, dia, duracao, aulasSobrepostas, orderBy);
    }

    @Override
    public TipoAulaData getTipoAula(String codTipoAula) throws SQLException {
        return TipoAulaOracleHome.getHome().findTipoAula(codTipoAula);
    }

    @Override
    public TipoOcupacaoData getTipoOcupaById(String cdTipoOCupacao, OrderByClause orderBy) throws SQLException {
        return TipoOcupacaoOracleHome.getHome().findTipoOcupaById(cdTipoOCupacao, orderBy);
    }

    @Override
    public ArrayList<TipoOcupacaoData> getTipoOcupaByTipo(String tipo, OrderByClause orderBy) throws SQLException {
        return TipoOcupacaoOracleHome.getHome().findTipoOcupaByTipo(tipo, orderBy);
    }

    @Override
    public Long getTotalSalasDisponiveis(Long campoReferencia, Timestamp dia, Integer duracao, boolean aulasSobrepostas)
            throws SQLException {
        // Counts with the same four criteria as the campoReferencia form of getSalasDisponiveis,
        // without orderBy, so a caller can size a result before listing it.
        return SalaOracleHome.getHome().countSalasDisponiveis(campoReferencia, dia, duracao, aulasSobrepostas);
    }

    @Override
    public ArrayList<DetalheAulaData> getTurmas(Integer cdDocente, String anoLect, String cdDuracao, Long cdDiscip,
            Integer cdInstituic) throws SQLException {
        // cdDuracao and cdInstituic are the last two of five filters, with cdDiscip as a Long
        // between them.
        return DetalheAulaOracleHome.getHome().findTurmas(cdDocente, anoLect, cdDuracao, cdDiscip, cdInstituic);
    }

    @Override
    public void removeAssocSumario(Integer codSumario) throws SQLException {
        // A write keyed only by codSumario. Nothing in this class groups it with other calls, so
        // any transaction handling happens inside the home.
        DetalheAulaOracleHome.getHome().removeAssocSumario(codSumario);
    }

    @Override
    public void updateDetalheAula(DetalheAulaData dAula) throws SQLException {
        // Both update methods take a whole DetalheAulaData; which fields each one writes is set in
        // DetalheAulaOracleHome.
        DetalheAulaOracleHome.getHome().update(dAula);
    }

    @Override
    public void updateDisciplinaTurma(DetalheAulaData dAula) throws SQLException {
        // Uses the home's updateDisciplinaTurma rather than update, with the same DetalheAulaData
        // argument type.
        DetalheAulaOracleHome.getHome().updateDisciplinaTurma(dAula);
    }

}
