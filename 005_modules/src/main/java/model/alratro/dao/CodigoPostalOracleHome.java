package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import util.sql.OrderByClause;

/**
 * Oracle access to the postal codes (alratro.t_tbpostais). In the searches the code and sub-code
 * match from their start and the place anywhere (whatever the case); each is optional.
 */
public class CodigoPostalOracleHome extends CodigoPostalHome {

	private static final String COLUMNS = "select p.cd_postal as CodPostal, p.cd_subcod as CodPostalSub, p.ds_postal as DsPostal ";
	/**
	 * "where 1 = 1" lets every optional filter begin with "and", whichever of them are present.
	 */
	private static final String FROM = "from alratro.t_tbpostais p where 1 = 1 ";
	/** The postal code configured as unknown (config_alratro). */
	private static final String Q_DESCONHECIDO = COLUMNS + "from alratro.t_tbpostais p, config_alratro c where p.cd_postal = c.cd_postal and p.cd_subcod = c.cd_subcod";

	private static final CodigoPostalOracleHome home = new CodigoPostalOracleHome();

	public static CodigoPostalOracleHome getHome() {
		return home;
	}

	/**
	 * The count and the list both use this builder, so they see the same rows. Each "?" appended
	 * puts its value into p in the same order.
	 */
	private static StringBuilder query(String select, List<Object> p, String codPost, String codPostSub, String codPostDesc) {
		StringBuilder q = new StringBuilder(select).append(FROM);
		// A blank code gives null, which means no filter. " 12 " becomes "12%" and matches any
		// code that starts with 12 when read as text.
		and(q, p, "and to_char(p.cd_postal) like ? ", codPost == null || codPost.trim().length() == 0 ? null : codPost.trim() + "%");
		and(q, p, "and to_char(p.cd_subcod) like ? ", codPostSub == null || codPostSub.trim().length() == 0 ? null : codPostSub.trim() + "%");
		and(q, p, "and upper(p.ds_postal) like upper(?) ", like(codPostDesc));
		return q;
	}

	@Override
	public long countCodPostais(String codPost, String codPostSub, String codPostDesc) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return count(query("select count(*) ", p, codPost, codPostSub, codPostDesc), p);
	}

	public ArrayList<CodigoPostalData> findCodigosPostais(String codPost, String codPostSub, String codPostDesc, OrderByClause orderBy)
			throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return list(query(COLUMNS, p, codPost, codPostSub, codPostDesc), p, orderBy);
	}

	/**
	 * The postal codes with exactly the code and sub-code, and the place when one is given. With
	 * subCodigoObrigatorio a missing sub-code matches only codes without one; otherwise it matches
	 * any sub-code.
	 */
	public ArrayList<CodigoPostalData> findExactCodigosPostais(String codPost, String codPostSub, String codPostDesc, OrderByClause orderBy,
			boolean subCodigoObrigatorio) throws SQLException {
		// The code is always bound, with no trimming and no prefix; only the sub-code and the
		// place are optional.
		StringBuilder q = new StringBuilder(COLUMNS).append(FROM).append("and to_char(p.cd_postal) = ? ");
		List<Object> p = new ArrayList<Object>();
		p.add(codPost);
		// The sub-code is compared as given, without the trimming that the prefix searches apply.
		if (codPostSub != null && codPostSub.length() > 0)
			and(q, p, "and to_char(p.cd_subcod) = ? ", codPostSub);
		else if (subCodigoObrigatorio)
			q.append("and p.cd_subcod is null ");
		and(q, p, "and upper(p.ds_postal) = upper(?) ", codPostDesc);
		return list(q, p, orderBy);
	}

	/** The postal codes starting with the code. */
	public ArrayList<CodigoPostalData> findCodPostais(String codPost, OrderByClause orderBy) throws SQLException {
		return findCodigosPostais(codPost, null, null, orderBy);
	}

	/** The sub-codes of the code starting with the sub-code given. */
	public ArrayList<CodigoPostalData> findSubCodPostais(String codPost, String codPostSub, OrderByClause orderBy) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// The code must match exactly and is bound first. Only the sub-code is a prefix, and a
		// blank one lists every sub-code.
		StringBuilder q = new StringBuilder(COLUMNS).append(FROM).append("and to_char(p.cd_postal) = ? ");
		p.add(codPost);
		and(q, p, "and to_char(p.cd_subcod) like ? ", codPostSub == null || codPostSub.trim().length() == 0 ? null : codPostSub.trim() + "%");
		return list(q, p, orderBy);
	}

	/** The unknown postal code configured, else one with no code. */
	public CodigoPostalData getCodigoPostalDesconhecido() throws SQLException {
		// Reads the code and sub-code configured in config_alratro. When none matches, callers get
		// an object with null fields rather than null.
		CodigoPostalData configured = first(Q_DESCONHECIDO);
		return configured == null ? new CodigoPostalData() : configured;
	}
}
