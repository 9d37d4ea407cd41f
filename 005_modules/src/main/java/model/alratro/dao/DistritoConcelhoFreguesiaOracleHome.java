/*
 * Builds Oracle SQL over places and countries from string fragments. Every place query reads from
 * a subquery that adds a six-digit padded code, appends one level fragment, then district,
 * municipality and description clauses, and passes the text with its bind values to the inherited
 * count, list or first helpers. Country queries reuse the same data class by aliasing their own
 * columns to the place property names.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import util.sql.OrderByClause;

/**
 * Oracle access to the places (alratro.t_tbnatural) and countries (alratro.t_tbnaciona). A place
 * code read as six digits DDCCFF gives its district (DD), municipality (CC) and parish (FF): a
 * district has CCFF 0000, a municipality FF 00. Portuguese districts are DD 01 to 49. In the
 * finders the codes of the upper levels select, and the text of the level listed filters its
 * description (whatever the case).
 */
public class DistritoConcelhoFreguesiaOracleHome extends DistritoConcelhoFreguesiaHome {

	private static final String COLUMNS = "select n.cd_natural as CdNatural, n.ds_natural as DsNatural ";
	/**
	 * lpad pads the code to six characters, so 10203 becomes 010203 and splits into district 01,
	 * municipality 02 and parish 03.
	 */
	private static final String FROM = "from (select cd_natural, ds_natural, lpad(cd_natural, 6, '0') cod from alratro.t_tbnatural) n where 1 = 1 ";
	private static final String DISTRITOS = "and substr(n.cod, 3) = '0000' ";
	/**
	 * For 010200 the middle pair is 02 and the last 00, so it is a municipality; 010000 fails the
	 * first test and 010203 the second.
	 */
	private static final String CONCELHOS = "and substr(n.cod, 3, 2) <> '00' and substr(n.cod, 5) = '00' ";
	/**
	 * Only the last pair is tested, so any code not ending in 00 counts as a parish.
	 */
	private static final String FREGUESIAS = "and substr(n.cod, 5) <> '00' ";
	/**
	 * lpad on the bound value lets callers pass 1 or 01 for the same district.
	 */
	private static final String WHERE_DISTRITO = "and substr(n.cod, 1, 2) = lpad(?, 2, '0') ";
	private static final String WHERE_CONCELHO = "and substr(n.cod, 3, 2) = lpad(?, 2, '0') ";
	private static final String WHERE_DESCRICAO = "and upper(n.ds_natural) like upper(?) ";
	/**
	 * Two-digit strings compare like numbers here, so 05 falls inside the range and 50 outside.
	 */
	private static final String PORTUGAL = "and substr(n.cod, 1, 2) between '01' and '49' ";
	/**
	 * The aliases match the place columns, and the trailing space lets a where clause be appended.
	 */
	private static final String Q_PAISES = "select cd_naciona as CdNatural, ds_pais as DsNatural from alratro.t_tbnaciona ";

	private static final DistritoConcelhoFreguesiaOracleHome home = new DistritoConcelhoFreguesiaOracleHome();

	public static DistritoConcelhoFreguesiaOracleHome getHome() {
		return home;
	}

	private static StringBuilder query(String select, List<Object> p, String nivel, String distrito, String concelho, String descricao) {
		// nivel is appended as given; callers pass one of the level fragments, or an empty string
		// for no level test.
		StringBuilder q = new StringBuilder(select).append(FROM).append(nivel);
		and(q, p, WHERE_DISTRITO, distrito);
		and(q, p, WHERE_CONCELHO, concelho);
		and(q, p, WHERE_DESCRICAO, like(descricao));
		return q;
	}

	/** The number of parishes of the district and municipality given, with the description. */
	@Override
	public long countNatural(String distrito, String concelho, String freguesia) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return count(query("select count(*) ", p, FREGUESIAS, distrito, concelho, freguesia), p);
	}

	public ArrayList<DistritoConcelhoFreguesiaData> findDistrito(String distrito, OrderByClause orderBy) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return list(query(COLUMNS, p, DISTRITOS, null, null, distrito), p, orderBy);
	}

	public ArrayList<DistritoConcelhoFreguesiaData> findConcelho(String distrito, String concelho, OrderByClause orderBy) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return list(query(COLUMNS, p, CONCELHOS, distrito, null, concelho), p, orderBy);
	}

	public ArrayList<DistritoConcelhoFreguesiaData> findFreguesia(String distrito, String concelho, String freguesia, OrderByClause orderBy)
			throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return list(query(COLUMNS, p, FREGUESIAS, distrito, concelho, freguesia), p, orderBy);
	}

	public ArrayList<DistritoConcelhoFreguesiaData> findDistritoPortugal() throws SQLException {
		return list(COLUMNS + FROM + DISTRITOS + PORTUGAL + "order by n.ds_natural");
	}

	/** The Portuguese districts (by name), then the others (by name). */
	public ArrayList<DistritoConcelhoFreguesiaData> findDistritoPortugalAndInternational() throws SQLException {
		// The case expression ranks rows with district 01 to 49 as 0, ahead of the rest as 1, then
		// sorts by name within each group.
		return list(COLUMNS + FROM + DISTRITOS + "order by case when substr(n.cod, 1, 2) between '01' and '49' then 0 else 1 end, n.ds_natural");
	}

	public long countAllByPartialNaturalidade(String partialDsNatural) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// An empty level fragment means places of every level are counted.
		return count(query("select count(*) ", p, "", null, null, partialDsNatural), p);
	}

	public ArrayList<DistritoConcelhoFreguesiaData> findAllByPartialNaturalidade(String partialDsNatural, OrderByClause orderBy)
			throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return list(query(COLUMNS, p, "", null, null, partialDsNatural), p, orderBy);
	}

	public DistritoConcelhoFreguesiaData findNaturalidade(String cdNatural) throws SQLException {
		return first(COLUMNS + FROM + "and n.cd_natural = ?", cdNatural);
	}

	public long countPaises() throws SQLException {
		return count("select count(*) from alratro.t_tbnaciona");
	}

	public ArrayList<DistritoConcelhoFreguesiaData> findPaises(OrderByClause orderBy) throws SQLException {
		return sorted(orderBy, Q_PAISES);
	}

	/** The country with the code. */
	public DistritoConcelhoFreguesiaData findPaisByCdNatural(Integer cdNatural) throws SQLException {
		return first(Q_PAISES + "where cd_naciona = ?", cdNatural);
	}
}
