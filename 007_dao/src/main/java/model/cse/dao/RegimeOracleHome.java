package model.cse.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the frequency regimes (cse.t_tbregime_freq), the description in the language asked for when it is translated.
 */
public class RegimeOracleHome extends QueryHome<RegimeData> {

	/**
	 * nvl falls back to ds_regime when there is no translation.
	 */
	private static final String Q_FIND_BY_ID = "select cd_regime as CdRegime, "
			+ "nvl(manu_alratro.devolve_traducao('CSE', 'T_TBREGIME_FREQ', 'DS_REGIME', ?, cd_regime, null, null, null, null), ds_regime) as DsRegime "
			+ "from cse.t_tbregime_freq where cd_regime = ?";

	private static final RegimeOracleHome home = new RegimeOracleHome();

	private RegimeOracleHome() {
		super(RegimeData.class);
	}

	public static RegimeOracleHome getHome() {
		return home;
	}

	public RegimeData findById(String cdRegime, String language) throws SQLException {
		// Language first, matching the placeholder order.
		return first(Q_FIND_BY_ID, language, cdRegime);
	}
}
