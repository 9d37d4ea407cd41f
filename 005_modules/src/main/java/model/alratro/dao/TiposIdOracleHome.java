/*
 * Lists the identity-document types sorted by description and finds one by code, as a singleton
 * over QueryHome; both queries start from Q_SELECT.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the types of identity document (alratro.t_tbtipos_id).
 */
public class TiposIdOracleHome extends QueryHome<TiposIdData> {

	/**
	 * Ends with a space so that the order or where clause can be appended directly.
	 */
	private static final String Q_SELECT = "select cd_tipo_id as CdTipoId, ds_tipo_id as DsTipoId from alratro.t_tbtipos_id ";

	private static final TiposIdOracleHome home = new TiposIdOracleHome();

	private TiposIdOracleHome() {
		super(TiposIdData.class);
	}

	public static TiposIdOracleHome getHome() {
		return home;
	}

	public ArrayList<TiposIdData> findAllTiposIdentificacao() throws SQLException {
		return list(Q_SELECT + "order by ds_tipo_id");
	}

	public TiposIdData findTiposIdById(Integer id) throws SQLException {
		return first(Q_SELECT + "where cd_tipo_id = ?", id);
	}
}
