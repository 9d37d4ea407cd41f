/*
 * Oracle-backed implementation of SIEFactory that passes each call on to one of three singleton
 * homes. InscricaoExamesDiscipOracleHome handles queries and changes to exam enrolments,
 * StatusInscricaoExameOracleHome handles status lookups, and RegrasInscricaoExamesOracleHome
 * processes enrolment rules. The class holds no state: each method fetches its home through
 * getHome() on every call and returns that home's result unchanged. The overloads that take one
 * period wrap it in a map so they can reuse the map-based finder.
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
 * Package-private, so code outside model.sie.dao must reach it through the SIEFactory interface.
 */
class SIEFactoryOracle implements SIEFactory {

	/**
	 * @see model.sie.dao.SIEFactory#getInscricaoExames(String, String, Long,
	 *      Integer, util.sql.OrderByClause)
	 */
	@Override
    public ArrayList<InscricaoExamesDiscipData> getInscricaoExames(String cdLectivo, String periodo,
	        Long cdAluno, Integer cdCurso, OrderByClause orderBy) throws SQLException {
		// Only the map's keys carry the periods; each value is an empty string. For example,
		// periodo "1S" gives {"1S": ""}, while an empty periodo gives an empty map.
		final HashMap<String, String> periodos = new HashMap<String, String>();
		if (!"".equals(periodo)) {
			periodos.put(periodo, "");
		}
		// The three arguments after cdCurso are passed as null, so this overload applies no status
		// filter and leaves the two preceding filter slots unset.
		return InscricaoExamesDiscipOracleHome.getHome().findInscricaoExames(
		        cdLectivo, periodos, cdAluno, cdCurso, null, null, null,
		        orderBy);
	}

	/**
	 * @see model.sie.dao.SIEFactory#getInscricaoExames(String, HashMap, Long,
	 *      Integer, util.sql.OrderByClause)
	 */
	@Override
    public ArrayList<InscricaoExamesDiscipData> getInscricaoExames(
	        String cdLectivo, final HashMap<String, String> periodos,
	        Long cdAluno, Integer cdCurso, OrderByClause orderBy)
	        throws SQLException {
		// Same call as the single-period overload, but the caller's map is passed as given rather
		// than built here.
		return InscricaoExamesDiscipOracleHome.getHome().findInscricaoExames(
		        cdLectivo, periodos, cdAluno, cdCurso, null, null, null,
		        orderBy);
	}

	@Override
    public ArrayList<InscricaoExamesDiscipData> getInscricaoExames(String cdLectivo, String periodo,
	        Long cdAluno, Integer cdCurso, ArrayList<String> status,
	        OrderByClause orderBy) throws SQLException {
		// Unlike the overload without status, an empty periodo is not skipped here. An empty
		// periodo becomes the key "" ({"": ""}), and a null periodo becomes a null key, which
		// HashMap accepts.
		final HashMap<String, String> periodos = new HashMap<String, String>();
		periodos.put(periodo, "");
		// The status list goes in the seventh position, where the overloads without status pass
		// null.
		return InscricaoExamesDiscipOracleHome.getHome().findInscricaoExames(
		        cdLectivo, periodos, cdAluno, cdCurso, null, null, status,
		        orderBy);
	}

	/**
	 * @see model.sie.dao.SIEFactory#getInscricaoExames(String, HashMap, Long,
	 *      Integer, java.util.ArrayList, util.sql.OrderByClause)
	 */
	@Override
    public ArrayList<InscricaoExamesDiscipData> getInscricaoExames(String cdLectivo,
	        HashMap<String, String> periodos, Long cdAluno, Integer cdCurso,
	        ArrayList<String> status, OrderByClause orderBy)
	        throws SQLException {
		return InscricaoExamesDiscipOracleHome.getHome().findInscricaoExames(
		        cdLectivo, periodos, cdAluno, cdCurso, null, null, status,
		        orderBy);
	}

	/**
	 * @see model.sie.dao.SIEFactory#getDisciplinaInscritaExame(String, String, Long, Integer, Integer, Integer, Integer)
	 */
	@Override
	public boolean getDisciplinaInscritaExame(String cdLectivo,
	        String periodo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Integer cdDiscip)
	        throws SQLException {
		// The boolean comes straight from the home's lookup for one discipline identified by the
		// full key, from lectivo to discipline.
		return InscricaoExamesDiscipOracleHome.getHome()
		        .findDisciplinaInscritaExame(cdLectivo, periodo, cdAluno,
		                cdCurso, cdGruAva, cdAvalia, cdDiscip);
	}

	@Override
    public String[] actualizaInscricaoExames(final List<InscricaoExamesDiscipData> updateData,
	        final String anoLectivo, final Integer cdCurso, final Long cdAluno) throws SQLException {
		// Whatever String array the home builds for the batch update is returned as is.
		return InscricaoExamesDiscipOracleHome.getHome().actualizaInscricaoExames(updateData,
				anoLectivo, cdCurso, cdAluno);
	}

	@Override
    public void insertInscricaoExames(String cdLectivo, Long cdAluno, Integer cdCurso,
	        Integer cdGruAva, Integer cdAvalia, Integer cdDiscip, String cdDuracao, Integer cdStaInsExam)
	        throws SQLException {
		InscricaoExamesDiscipOracleHome.getHome().insertInscricaoExames(
		        cdLectivo, cdAluno, cdCurso, cdGruAva, cdAvalia, cdDiscip, cdDuracao, cdStaInsExam);
	}

	@Override
    public void deleteInscricaoExames(String cdLectivo, Long cdAluno, Integer cdCurso,
	        Integer cdGruAva, Integer cdAvalia, Integer cdDiscip, String cdDuracao, Date dtInscricao)
	        throws SQLException {
		InscricaoExamesDiscipOracleHome.getHome().deleteInscricaoExames(
		        cdLectivo, cdAluno, cdCurso, cdGruAva, cdAvalia, cdDiscip, cdDuracao, dtInscricao);
	}

	@Override
	public void updateInscricaoExamesStatus(
	        InscricaoExamesDiscipData updateData, Integer newCdStatus,
	        Integer oldCdStatus) throws SQLException {
		// This four-argument form leaves out the contemAvaliacao flag that the overload further
		// down passes on.
		InscricaoExamesDiscipOracleHome.getHome().updateInscricaoExamesStatus(
		        updateData, newCdStatus, oldCdStatus);
	}

	@Override
	public ArrayList<StatusInscricaoExameData> getStatusInscricaoExames()
	        throws SQLException {
		// A null type is passed to the same finder that the single-type lookup uses, so this call
		// covers the case with no type given.
		return StatusInscricaoExameOracleHome.getHome()
		        .findStatusInscricaoExames(null);
	}

	@Override
	public StatusInscricaoExameData getStatusInscricaoExames(String cdTipo)
	        throws SQLException {
		ArrayList<StatusInscricaoExameData> result = StatusInscricaoExameOracleHome
		        .getHome().findStatusInscricaoExames(cdTipo);
		// Only the first match is returned. An empty result gives null, and any further matches
		// are ignored.
		if (result.size() > 0) {
			return result.get(0);
		} else {
			return null;
		}
	}

	@Override
	public void updateInscricaoExamesStatus(
	        InscricaoExamesDiscipData updateData, Integer newCdStatus,
	        Integer oldCdStatus, boolean contemAvaliacao) throws SQLException {
		// Same home method as the overload above, with the contemAvaliacao flag passed through.
		InscricaoExamesDiscipOracleHome.getHome().updateInscricaoExamesStatus(
		        updateData, newCdStatus, oldCdStatus, contemAvaliacao);
	}

	/**
	 * @see model.sie.dao.SIEFactory#processarInscricoesExame(String, Integer,
	 *      Long, Integer, Integer, java.util.ArrayList)
	 */
	@Override
	public ArrayList<RegrasInscricaoExamesData> processarInscricoesExame(
	        String cdLectivo, Integer cdCurso, Long cdAluno, Integer cdGruAva, Integer cdAvalia,
	        ArrayList<DadosInscricoes> inscricoes) throws SQLException {
		// The lectivo, course, student and evaluation keys go to the rules home along with the
		// enrolment list.
		return RegrasInscricaoExamesOracleHome.getHome()
		        .processarInscricoesExame(cdLectivo, cdCurso, cdAluno, cdGruAva, cdAvalia,
		                inscricoes);
	}

	/**
	 * @see model.sie.dao.SIEFactory#getAllInscricaoExameFinais(String, HashMap, Integer, Long, Integer, Integer)
	 */
	@Override
	public ArrayList<InscricaoExamesDiscipData> getAllInscricaoExameFinais(
	        String codLectivo, HashMap<String, String> periodos,
	        Integer codCurso, Long codAluno, Integer codGruAva, Integer codAvalia) throws SQLException {
		// The cod-prefixed parameters map one-to-one, in the same order, onto the home's finder.
		return InscricaoExamesDiscipOracleHome.getHome()
		        .findAllInscricaoExameFinais(codLectivo, periodos, codCurso, codAluno, codGruAva, codAvalia);
	}
}
