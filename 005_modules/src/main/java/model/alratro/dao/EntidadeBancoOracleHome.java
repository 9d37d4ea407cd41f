/*
 * Single shared instance that lists every bank, sorted by description in the SQL itself, through
 * the inherited list helper.
 */
package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Oracle access to the banks (alratro.t_tbentbanc).
 */
public class EntidadeBancoOracleHome extends EntidadeBancoHome {

	/**
	 * The aliases CdEntBanc and DsEntBanc match the property names of EntidadeBancoData.
	 */
	private static final String Q_ALL = "select cd_ent_banc as CdEntBanc, descentbanc as DsEntBanc from alratro.t_tbentbanc order by descentbanc";

	private static final EntidadeBancoOracleHome home = new EntidadeBancoOracleHome();

	public static EntidadeBancoOracleHome getHome() {
		return home;
	}

	@Override
	public ArrayList<EntidadeBancoData> findAll() throws SQLException {
		return list(Q_ALL);
	}
}
