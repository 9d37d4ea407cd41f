/*
 * Declares the csd operations on lesson summaries, their states, the teachers' classes and
 * subjects, and the days configuration, so that callers stay independent of the database. The
 * summary and state lookups each come in Integer, String and int overloads of the same code. The
 * teacher and subject queries take the parameters of the DocenteTurmaOracleHome methods named
 * below.
 */
package model.csd.dao;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import model.cse.dao.PeriodoData;
import model.cse.dao.PeriodoOracleHome;
import model.csh.dao.CSHFactoryHome;
import model.csh.dao.DetalheAulaData;
import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;
import tasks.smdnet.DisciplinaTurma;
import util.sql.OrderByClause;

/**
 * Data access factory of the csd schema; the database-specific class implements it.
 */
public interface CSDFactory {

	public void extenderDataLimiteSumario(Integer cdSumario, Integer cdFuncionario, Timestamp dtLimite, String observacoes) throws java.sql.SQLException;

	/**
	 * The three overloads take the summary code as an Integer, a String or an int.
	 */
	public SumariosAulasData getSumarioAula(Integer cdSumAula) throws java.sql.SQLException;

	public SumariosAulasData getSumarioAula(String cdSumAula) throws java.sql.SQLException;

	public SumariosAulasData getSumarioAula(int cdSumAula) throws java.sql.SQLException;

	public ArrayList<SumariosAulasData> getAllSumarioAula() throws java.sql.SQLException;

	public int getTotalAlunos(String anoLect, String periodo, Integer cdDiscip, String cdTurma) throws java.sql.SQLException;

	public Integer getNextSumarioCod() throws java.sql.SQLException;

	/**
	 * The fuller overload also takes a list of DisciplinaTurma, the teacher, a reference field and
	 * an occupation date as text.
	 */
	public Integer insertSumarioAula(SumariosAulasData sumarioAula, java.util.ArrayList<tasks.smdnet.DisciplinaTurma> disciplinas, Integer codDocente, Integer campoReferencia, String dtOcupacao) throws java.sql.SQLException;

	public Integer insertSumarioAula(SumariosAulasData sumarioAula) throws java.sql.SQLException;

	public void updateSumarioAula(SumariosAulasData sumarioAula) throws java.sql.SQLException;

	public void updateEstadoSumario(Integer cdSumario, Integer estado) throws java.sql.SQLException;

	public SumariosAulasData preparaSumario(String _anoLectivo, String _periodo, Integer _cdInstituic, String _cdTurma, Long _cdDiscip, Integer _cdDocente, String _dtOcupacao, String _hrInit) throws java.sql.SQLException;

	public void removeSumario(Integer codSumario) throws java.sql.SQLException;

	public StatusSumariosData getStatusSumarios(Integer cdStatSum) throws java.sql.SQLException;

	public StatusSumariosData getStatusSumarios(String cdStatSum) throws java.sql.SQLException;

	public StatusSumariosData getStatusSumarios(int cdStatSum) throws java.sql.SQLException;

	public ArrayList<StatusSumariosData> getAllStatusSumarios() throws java.sql.SQLException;

	/**
	 * Parameters match DocenteTurmaOracleHome.getTurmas; the three-argument overload has no
	 * subject.
	 */
	public ArrayList<DocenteTurmaData> getTurmas(Integer cdDocente, String anoLect, String cdDuracao, Long cdDiscip) throws java.sql.SQLException;

	public ArrayList<DocenteTurmaData> getTurmas(Integer cdDocente, String anoLect, String cdDuracao) throws java.sql.SQLException;

	/**
	 * Parameters match DocenteTurmaOracleHome.getAllDocentes, where the department filter applies
	 * to the teacher's department (f.cd_depart).
	 */
	public ArrayList<DocenteTurmaData> getDocentes(String anoLect, String cdDuracao, Integer cdDepart, OrderByClause docOrderBy) throws java.sql.SQLException;

	public ArrayList<DocenteTurmaData> getDocentes(String anoLect, String cdDuracao, Integer cdDepart, Integer cdDocente, String nome, OrderByClause docOrderBy) throws java.sql.SQLException;

	/**
	 * Takes the filters of the longer getDocentes without the order, just as countAllDocentes
	 * counts the distinct teachers that getAllDocentes lists.
	 */
	public long getNumDocentes(String anoLect, String cdDuracao, Integer cdDepart, Integer cdDocente, String nome) throws java.sql.SQLException;

	/**
	 * Returns the ConfiguracaoData that ConfiguracaoOracleHome.findDiasLancamento reads, with the
	 * active row ordered first.
	 */
	public ConfiguracaoData getdDiasLancamento() throws java.sql.SQLException;

	/**
	 * The map has the shape of the dynamicGroupSet that DocenteTurmaOracleHome.processDocentes
	 * turns into filters keyed by GRUPOS; the result is a list of strings.
	 */
	public ArrayList<String> getDocentes(HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSet) throws java.sql.SQLException;

	public String getDocente(Integer codDocente, HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSet) throws java.sql.SQLException;

	/**
	 * Parameters match DocenteTurmaOracleHome.findByTurmaUnica, where tipoTurma is not a filter.
	 */
	public ArrayList<DocenteTurmaData> getDocenteByTurmaUnica(String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime) throws java.sql.SQLException;

	public ArrayList<DocenteTurmaData> getDocenteOfDiscipTurma(String cdLectivo, String cdDuracao, Long cdDiscip, String cdTurma) throws java.sql.SQLException;

	/**
	 * Matches DocenteTurmaOracleHome.findDocentesPeriodosLectivos, which returns an empty list for
	 * a null or empty period list.
	 */
	public ArrayList<DocenteTurmaData> getDocentesPeriodosLectivos(ArrayList<PeriodoData> periodos, Integer cdDocente) throws java.sql.SQLException;

	/**
	 * Parameters match DocenteTurmaOracleHome.findByDocente, where the department is the subject's
	 * (d.cd_depart), not the teacher's.
	 */
	public ArrayList<DocenteTurmaData> getListaDisciplinas(Integer codDocente, String codAnoLectivo, String codDuracao, Integer codGruAva, Integer codAvalia, Integer codDepart, String codTurma, Integer cdCurso, OrderByClause discOrderBy) throws java.sql.SQLException;

	/**
	 * Takes the filters of getListaDisciplinas without the order;
	 * DocenteTurmaOracleHome.countDisciplinas counts the rows of the same distinct select.
	 */
	public long countDisciplinas(Integer codDocente, String codAnoLectivo, String codDuracao, Integer codGruAva, Integer codAvalia, Integer codDepart, String codTurma, Integer cdCurso) throws java.sql.SQLException;

}
