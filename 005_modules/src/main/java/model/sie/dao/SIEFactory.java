/*
 * Declares the sie data access used for exam-season enrolments: listing them, checking one,
 * inserting, deleting and changing state, reading the states, and processing requested enrolments
 * in bulk. Listing comes both with a single period and with a map of periods, optionally narrowed
 * by state codes.
 */
package model.sie.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import tasks.sienet.baselogic.DadosInscricoes;
import util.sql.OrderByClause;

/**
 * Data access factory of the sie schema; the database-specific class implements it.
 */
public interface SIEFactory {

	public ArrayList<InscricaoExamesDiscipData> getInscricaoExames(String cdLectivo, String periodo, Long cdAluno, Integer cdCurso, OrderByClause orderBy) throws SQLException;

	/**
	 * In the Oracle home only the map's keys are used, as the periods to match; a null or empty
	 * map means every period.
	 */
	public ArrayList<InscricaoExamesDiscipData> getInscricaoExames(String cdLectivo, HashMap<String, String> periodos, Long cdAluno, Integer cdCurso, OrderByClause orderBy) throws SQLException;

	public ArrayList<InscricaoExamesDiscipData> getInscricaoExames(String cdLectivo, String periodo, Long cdAluno, Integer cdCurso, ArrayList<String> status, OrderByClause orderBy) throws SQLException;

	public ArrayList<InscricaoExamesDiscipData> getInscricaoExames(String cdLectivo, HashMap<String, String> periodos, Long cdAluno, Integer cdCurso, ArrayList<String> status, OrderByClause orderBy) throws SQLException;

	/**
	 * True when a row exists for the full key of course, student, year, unit, period and season.
	 */
	public boolean getDisciplinaInscritaExame(String cdLectivo, String periodo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Integer cdDiscip) throws SQLException;

	/**
	 * Returns the unit codes whose update matched no row; the array is empty when every one
	 * matched.
	 */
	public String[] actualizaInscricaoExames(List<InscricaoExamesDiscipData> updateData, String anoLectivo, Integer cdCurso, Long cdAluno) throws SQLException;

	public void insertInscricaoExames(String cdLectivo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Integer cdDiscip, String cdDuracao, Integer cdStaInsExam) throws SQLException;

	/**
	 * A null dtInscricao deletes the enrolment whatever its day; otherwise only one made on that
	 * calendar day.
	 */
	public void deleteInscricaoExames(String cdLectivo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Integer cdDiscip, String cdDuracao, Date dtInscricao) throws SQLException;

	/**
	 * The Oracle home changes rows only while they are still in oldCdStatus, so a state changed
	 * meanwhile is left alone.
	 */
	public void updateInscricaoExamesStatus(InscricaoExamesDiscipData updateData, Integer newCdStatus, Integer oldCdStatus) throws SQLException;

	public ArrayList<StatusInscricaoExameData> getStatusInscricaoExames() throws SQLException;

	public StatusInscricaoExameData getStatusInscricaoExames(String cdTipo) throws SQLException;

	public void updateInscricaoExamesStatus(InscricaoExamesDiscipData updateData, Integer newCdStatus, Integer oldCdStatus, boolean contemAvaliacao) throws SQLException;

	/**
	 * One outcome per request, in request order, with inscrito S when the enrolment was written
	 * and N with a message otherwise.
	 */
	public ArrayList<RegrasInscricaoExamesData> processarInscricoesExame(String cdLectivo, Integer cdCurso, Long cdAluno, Integer cdGruAva, Integer cdAvalia, ArrayList<DadosInscricoes> inscricoes) throws SQLException;

	public ArrayList<InscricaoExamesDiscipData> getAllInscricaoExameFinais(String codLectivo, HashMap<String, String> periodos, Integer codCurso, Long codAluno, Integer codGruAva, Integer codAvalia) throws SQLException;

}
