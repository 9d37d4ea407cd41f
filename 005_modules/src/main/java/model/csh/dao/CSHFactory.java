/*
 * Declares the operations on timetables, rooms, occupations and summaries. Their arguments cross
 * several representations: a day arrives as text or as Timestamp, and a code as String, Integer or
 * Long, depending on the method. Lookups by a date range return working-timetable lessons
 * (DetalheAulaData), while those by period or by year alone return reference-timetable lessons
 * (DetalheHorarioRefData). Every method except getNewOrderByClause declares SQLException, and the
 * ones that take a ConfigCsh also declare ConfigurationException.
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
 * Data access factory of the csh schema; the database-specific class implements it.
 */
public interface CSHFactory {

	/**
	 * The reference is a Long and the day is text here, whereas getOcupacao and getSalaOcupada
	 * take the reference and day as a Long and a Timestamp.
	 */
	public void associarSituacaoMarcacao(Long campoReferencia, String dtOcupacao, Long nrOcupacao, String situacao) throws SQLException;

	/**
	 * Pairs by name with getDetalhesAula(SumariosDataFilter), as countDetalheSumLancado,
	 * countDetalheSumValidacao and countDetalheSumarioToPrint pair with getDetalheSumLancado,
	 * getDetalheSumValidacao and findDetalheSumarioToPrint; two of these counts return int and two
	 * return long, so callers cast or widen accordingly.
	 */
	public int countDetalheAula(SumariosDataFilter sumFilter) throws SQLException;

	public long countDetalheSumarioToPrint(SumariosDataFilter sumFilter) throws SQLException;

	public int countDetalheSumLancado(SumariosDataFilter sumFilter) throws SQLException;

	public long countDetalheSumValidacao(SumariosDataFilter sumFilter) throws SQLException;

	public long countSalas(String descricao) throws SQLException;

	public ArrayList<DetalheAulaData> findDetalheSumarioToPrint(SumariosDataFilter sumFilter) throws SQLException;

	/**
	 * Returns a list, while the Date variant with the same arguments returns a single
	 * PeriodoHorarioData; the same list-and-single pairing holds for the Docente, Turma and
	 * CdLectivo variants, and all of them take configBaseInstituicao together with instituicoes.
	 */
	public ArrayList<PeriodoHorarioData> getAllByInstituicaoAnoDisciplina(Integer cdInstituicao, String cdLectivo, String cdDisciplina, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public PeriodoHorarioData getAllByInstituicaoAnoDisciplinaDate(Integer cdInstituicao, String cdLectivo, String cdDisciplina, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public ArrayList<PeriodoHorarioData> getAllByInstituicaoAnoDocente(Integer cdInstituicao, String cdLectivo, String cdDocente, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public PeriodoHorarioData getAllByInstituicaoAnoDocenteDate(Integer cdInstituicao, String cdLectivo, String cdDocente, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public ArrayList<PeriodoHorarioData> getAllByInstituicaoAnoTurma(Integer cdInstituicao, String cdLectivo, String codCurso, String codTurma, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public PeriodoHorarioData getAllByInstituicaoAnoTurmaDate(Integer cdInstituicao, String cdLectivo, String codCurso, String codTurma, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public ArrayList<PeriodoHorarioData> getAllByInstituicaoCdLectivo(Integer cdInstituicao, String cdLectivo, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public PeriodoHorarioData getAllByInstituicaoCdLectivoDate(Integer cdInstituicao, String cdLectivo, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public ArrayList<PeriodoHorarioData> getAllPeriodoHorarioByInstituicaoAno(Integer cdInstituicao, String cdLectivo) throws SQLException;

	public ArrayList<PeriodoHorarioData> getAllPeriodosHorario() throws SQLException;

	public ArrayList<TipoAulaData> getAllTipoAula() throws SQLException;

	public ArrayList<TipoOcupacaoData> getAllTipoOcupacao(OrderByClause orderBy) throws SQLException;

	/**
	 * With no period or date range it returns reference-timetable rows; the overload with
	 * periodoId narrows to one period, and the one with dtInicial and dtFinal returns
	 * DetalheAulaData and also needs a ConfigCsh.
	 */
	public ArrayList<DetalheHorarioRefData> getAulasByAluno(Integer codInstituicao, String anoLectivo, Integer codCurso, Long codAluno, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public ArrayList<DetalheHorarioRefData> getAulasByAluno(Integer codInstituicao, String anoLectivo, Integer codCurso, Long codAluno, String periodoId, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public ArrayList<DetalheAulaData> getAulasByAluno(Integer codInstituicao, String anoLectivo, Integer codCurso, Long codAluno, String dtInicial, String dtFinal, String idioma, Boolean configBaseInstituicao, String instituicoes, ConfigCsh configCsh) throws SQLException, ConfigurationException;

	public ArrayList<DetalheHorarioRefData> getAulasByDisciplina(Integer codInstituicao, String anoLectivo, Long codDiscip, Integer codCurso, String periodoId, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	/**
	 * The teacher code is an Integer here and in the date-range overload, which adds
	 * validarSumario, while getAulasByTurmaUnica takes cdDocente as a Long.
	 */
	public ArrayList<DetalheHorarioRefData> getAulasByDocente(Integer codInstituicao, String anoLectivo, Integer codDocente, String idPeriodo, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public ArrayList<DetalheAulaData> getAulasByDocente(Integer codInstituicao, String anoLectivo, Integer codDocente, String dtInicial, String dtFinal, Boolean validarSumario, String idioma, Boolean configBaseInstituicao, String instituicoes, ConfigCsh configCsh) throws SQLException, ConfigurationException;

	/**
	 * Takes the summary code as an Integer, while SumariosAulasData keeps it as text, so callers
	 * parse getCdSumario first.
	 */
	public ArrayList<DetalheAulaData> getAulasBySumario(Integer codSumario) throws SQLException;

	public ArrayList<DetalheAulaData> getAulasByTurmaUnica(Integer codInstituicao, String anoLectivo, Integer codCurso, String turmaUnica, String dtInicial, String dtFinal, Boolean validaSumario, Long cdDocente, String idioma, Boolean configBaseInstituicao, String instituicoes, ConfigCsh configCsh) throws SQLException, ConfigurationException;

	/**
	 * This is the only overload without a ConfigCsh that still declares ConfigurationException, so
	 * callers must handle it even for a reference-timetable query.
	 */
	public ArrayList<DetalheHorarioRefData> getAulasByTurmaUnica(Integer codInstituicao, String anoLectivo, Integer codCurso, String turmaUnica, String periodoId, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException, ConfigurationException;

	public OcupacoesData getByRowId(String rowId) throws SQLException;

	public ConfiguracaoHorarioData getConfiguracaoHorario(Integer campoReferencia) throws SQLException;

	public ConfiguracaoHorarioData getConfiguracaoHorario(Integer cdInstituic, String cdLectivo, Integer diaSemana, Integer hrInicio) throws SQLException;

	public ArrayList<ConfiguracaoHorarioData> getConfiguracoes(Integer codInstituicao, String anoLectivo) throws SQLException;

	public ConfiguracaoInstituicaoData getConfiguracoesInstituicao(Integer codInstituicao, String anoLectivo) throws SQLException;

	public DetalheAulaData getDatasOcupacao(Integer codInstituicao, String anoLectivo, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	public DetalheAulaData getDatasOcupacaoDocente(Integer codInstituicao, String anoLectivo, Integer codDocente, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	/**
	 * The four getDetalheAula overloads differ in key: teacher, reference, day, subject and class,
	 * optionally narrowed by detail and occupation numbers; or reference, day, occupation and
	 * detail numbers, with the day as text or as Timestamp.
	 */
	public DetalheAulaData getDetalheAula(Integer codDocente, Integer campoReferencia, String dtOcupacao, Long cdDiscip, String turma) throws SQLException;

	public DetalheAulaData getDetalheAula(Integer codDocente, Integer campoReferencia, String dtOcupacao, Long codDiciplina, String codTurma, Integer nrDetalhe, Integer nrOcupacao) throws SQLException;

	public DetalheAulaData getDetalheAula(Integer campoReferencia, String dtOcupacao, Integer nrOcupacao, Integer nrDetalhe) throws SQLException;

	public DetalheAulaData getDetalheAula(Integer campoReferencia, Timestamp dtOcupacao, Integer nrOcupacao, Integer nrDetalhe) throws SQLException;

	public DetalheAulaData getDetalheAulaWithExpiracao(Integer codDocente, Integer campoReferencia, String dtOcupacao, Long codDiciplina, String codTurma, Integer nrOcupacao) throws SQLException;

	/**
	 * The start hour is an Integer and the teacher a Long here, while getNumeroAula takes the
	 * start hour as text.
	 */
	public ArrayList<DetalheAulaData> getDetalhesAula(String cdLectivo, Integer cdInstituicao, Integer horaInicio, String dtOcupacao, String cdDuracao, Long cdDocente, Integer nrOcupacao, Integer campoReferencia) throws SQLException;

	public ArrayList<DetalheAulaData> getDetalhesAula(SumariosDataFilter sumFilter) throws SQLException;

	public ArrayList<DetalheAulaData> getDetalheSumLancado(SumariosDataFilter sumFilter) throws SQLException;

	public ArrayList<DetalheAulaData> getDetalheSumValidacao(SumariosDataFilter sumFiltre) throws SQLException;

	public DiaSemanaData getDiaSemana(int cdDiaSemana) throws SQLException;

	public ArrayList<ConfiguracaoHorarioData> getDiasSemana(Integer codInstituicao, String anoLectivo, String language) throws SQLException;

	/**
	 * The first overload filters by sumMustNotExist instead of a summary code; the other two take
	 * the summary code and differ only in passing the day as text or as a Timestamp.
	 */
	public ArrayList<DetalheAulaData> getDisciplinaTurma(Integer campoRef, String dtOcupacao, Integer codDocente, boolean sumMustNotExist) throws SQLException;

	public ArrayList<DetalheAulaData> getDisciplinaTurma(Integer campoRef, String dtOcupacao, Integer codSum, Integer codDocente) throws SQLException;

	public ArrayList<DetalheAulaData> getDisciplinaTurma(Integer campoRef, Timestamp dtOcupacao, Integer codSum, Integer codDocente) throws SQLException;

	public ArrayList<ConfiguracaoHorarioData> getHoras(Integer codInstituicao, String anoLectivo) throws SQLException;

	public ArrayList<DetalheHorarioRefData> getHorasByDisciplinasTurmas(Integer codInstituicao, String anoLectivo, String turmasDisciplinas, String turmasSemDisciplinas, Integer idPeriodo, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException;

	/**
	 * Declares no SQLException, unlike every other method; it returns the OrderByClause type that
	 * getAllTipoOcupacao, getSalas, getSalasDisponiveis and the TipoOcupa lookups accept.
	 */
	public OrderByClause getNewOrderByClause(int numProps);

	/**
	 * SumariosAulasOracleHome.preparaSumario calls it with the day as dd-mm-yyyy text and the
	 * start as HH:mm text, then stores the int as the new summary's lesson number, so a lesson
	 * numbered 3 becomes "3".
	 */
	public int getNumeroAula(Integer _codDocente, String _anoLect, String _periodo, String _cdTurma, Long _cdDiscip, String _dtOcupacao, String _hrInicio) throws SQLException;

	public List<DiaSemanaData> getOcupacao() throws SQLException;

	/**
	 * Keyed by a Long reference, a Timestamp day and an occupation number, the same three keys
	 * that getSalaOcupada takes.
	 */
	public OcupacoesData getOcupacao(Long campoReferencia, Timestamp dtOcupacao, Integer nrOcupacacao) throws SQLException;

	public PeriodoHorarioData getPeriodo(Integer cdInstituicao, String cdLectivo, String periodoId) throws SQLException;

	public ArrayList<PeriodoHorarioData> getPeriodoHorarioByInscricoesAluno(Integer codInstituicao, String anoLectivo, Integer codCurso, Long codAluno) throws SQLException;

	public ArrayList<PeriodoHorarioData> getPeriodoHorarioByInstituicaoAnoDisciplinasTurmas(Integer cdInstituicao, String cdLectivo, String turmasDisciplinas) throws SQLException;

	public SalaData getSala(Integer cdSala) throws SQLException;

	public SalaData getSalaOcupada(Long campoReferencia, Timestamp dtOcupacao, Integer nrOcupacacao) throws SQLException;

	public List<SalaData> getSalas(String descricao, OrderByClause orderBy) throws SQLException;

	/**
	 * Free rooms can be asked for in two ways: by institution, year, start hour and day, or by an
	 * occupation reference and day with aulasSobrepostas. getTotalSalasDisponiveis takes the
	 * second set of arguments without the ordering and returns a Long.
	 */
	public List<SalaData> getSalasDisponiveis(Integer cdInstituicao, String cdLectivo, Integer horaInicio, Timestamp dia, Integer duracao, OrderByClause orderBy) throws SQLException;

	public List<SalaData> getSalasDisponiveis(Long campoReferencia, Timestamp dia, Integer duracao, boolean aulasSobrepostas, OrderByClause orderBy) throws SQLException;

	public TipoAulaData getTipoAula(String codTipoAula) throws SQLException;

	public TipoOcupacaoData getTipoOcupaById(String cdTipoOCupacao, OrderByClause orderBy) throws SQLException;

	public ArrayList<TipoOcupacaoData> getTipoOcupaByTipo(String tipo, OrderByClause orderBy) throws SQLException;

	public Long getTotalSalasDisponiveis(Long campoReferencia, Timestamp dia, Integer duracao, boolean aulasSobrepostas) throws SQLException;

	public ArrayList<DetalheAulaData> getTurmas(Integer cdDocente, String anoLect, String cdDuracao, Long cdDiscip, Integer cdInstituic) throws SQLException;

	/**
	 * SumariosAulasOracleHome.removeSumario calls it before deleting the summary row; if it throws
	 * SQLException, the delete does not run and the summary row stays.
	 */
	public void removeAssocSumario(Integer codSumario) throws SQLException;

	public void updateDetalheAula(DetalheAulaData dAula) throws SQLException;

	public void updateDisciplinaTurma(DetalheAulaData dAula) throws SQLException;

}
