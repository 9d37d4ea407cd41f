/*
 * Runs the nationality lookups as a singleton over QueryHome: counts and lists of all rows or of
 * those matching a partial text, plus one row by code. The partial filter binds the same pattern
 * twice, once against the nationality and once against the country. When like returns null for the
 * text, the unfiltered query runs instead, so a count and a list given the same text agree.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Oracle access to the nationalities (alratro.t_tbnaciona); a partial description matches the
 * nationality or the country, whatever the case.
 */
public class NacionalidadesOracleHome extends QueryHome<NacionalidadesData> {

	private static final String Q_SELECT = "select cd_naciona as CdNaciona, ds_naciona as DsNaciona, ds_pais as DsPais, iso as Iso from alratro.t_tbnaciona ";
	private static final String Q_COUNT = "select count(*) from alratro.t_tbnaciona ";
	/**
	 * Both placeholders take the same pattern, and upper on each side makes the match ignore case.
	 */
	private static final String WHERE_PARTIAL = "where upper(ds_naciona) like upper(?) or upper(ds_pais) like upper(?)";

	private static final NacionalidadesOracleHome home = new NacionalidadesOracleHome();

	private NacionalidadesOracleHome() {
		super(NacionalidadesData.class);
	}

	public static NacionalidadesOracleHome getHome() {
		return home;
	}

	public long countAll() throws SQLException {
		return count(Q_COUNT);
	}

	public long countAllByPartialNacionalidade(String partialDsNacionalidade) throws SQLException {
		String like = like(partialDsNacionalidade);
		return like == null ? countAll() : count(Q_COUNT + WHERE_PARTIAL, like, like);
	}

	public ArrayList<NacionalidadesData> findAll(OrderByClause orderBy) throws SQLException {
		return sorted(orderBy, Q_SELECT);
	}

	public ArrayList<NacionalidadesData> findAllByPartialNacionalidade(String partialDsNacionalidade, OrderByClause orderBy) throws SQLException {
		String like = like(partialDsNacionalidade);
		return like == null ? findAll(orderBy) : sorted(orderBy, Q_SELECT + WHERE_PARTIAL, like, like);
	}

	/**
	 * The Integer code is bound against cd_naciona, which NacionalidadesData holds as a string.
	 */
	public NacionalidadesData findNacionalidadeById(Integer codNacionalidade) throws SQLException {
		return first(Q_SELECT + "where cd_naciona = ?", codNacionalidade);
	}
}
