/*
 * Lists the summary lesson types ordered by description, or fetches one by code, through a single
 * shared instance made by the private constructor.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the lesson types of the summaries (csd.t_tbtipo_aula_sum).
 */
public class TipoAulaOracleHome extends QueryHome<TipoAulaData> {

	/**
	 * The aliases are spelled like the properties of TipoAulaData.
	 */
	private static final String Q_SELECT = "select cd_tipo as CdTipoAula, ds_tipo as DsTipoAula from csd.t_tbtipo_aula_sum ";

	private static final TipoAulaOracleHome home = new TipoAulaOracleHome();

	private TipoAulaOracleHome() {
		super(TipoAulaData.class);
	}

	public static TipoAulaOracleHome getHome() {
		return home;
	}

	public ArrayList<TipoAulaData> findAllTipoAula() throws SQLException {
		return list(Q_SELECT + "order by ds_tipo");
	}

	public TipoAulaData findTipoAula(String codTipoAula) throws SQLException {
		return first(Q_SELECT + "where cd_tipo = ?", codTipoAula);
	}
}
