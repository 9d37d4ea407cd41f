package model.cse.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the study regimes (cse.t_tbregimes_estudo), the description in the language asked for when it is translated.
 */
public class RegimeEstudoOracleHome extends QueryHome<RegimeEstudoData> {

	/**
	 * nvl falls back to ds_regime_estudo when there is no translation for the language.
	 */
	private static final String Q_FIND_BY_ID = "select cd_regime_estudo as CdRegime, "
			+ "nvl(manu_alratro.devolve_traducao('CSE', 'T_TBREGIMES_ESTUDO', 'DS_REGIME_ESTUDO', ?, cd_regime_estudo, null, null, null, null), ds_regime_estudo) as DsRegime "
			+ "from cse.t_tbregimes_estudo where cd_regime_estudo = ?";

	private static final RegimeEstudoOracleHome home = new RegimeEstudoOracleHome();

	private RegimeEstudoOracleHome() {
		super(RegimeEstudoData.class);
	}

	public static RegimeEstudoOracleHome getHome() {
		return home;
	}

	public RegimeEstudoData findById(String cdRegime, String language) throws SQLException {
		// Language first, matching the placeholder order.
		return first(Q_FIND_BY_ID, language, cdRegime);
	}
}
