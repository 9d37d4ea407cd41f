package model.lnd.dao;

import java.sql.SQLException;

import model.lnd.ConfiguracaoData;

/**
 * Oracle access to the grade sheets' configuration (lnd.t_config_lnd): the active row, else the first.
 */
public class ConfiguracaoOracleHome extends ConfiguracaoHome {

	/**
	 * A row with ativo 'S' sorts first (0); any other value, null included, sorts after it (1).
	 * Among several active rows, or none, the row picked is not fixed.
	 */
	private static final String Q_CONFIG = "select dias_ini_lanc_notas as DiasIniLancNotas, dias_fim_lanc_notas as DiasFimLancNotas, "
			+ "existe_nt_min_imp as ExisteNtMinImp, nt_min_imp as NtMinImp, meses_cons_pauta as MesesConsPauta, imp_pauta_lanc as ImpPautaLanc "
			+ "from lnd.t_config_lnd order by decode(ativo, 'S', 0, 1)";

	/**
	 * One shared instance, reached through getHome.
	 */
	private static final ConfiguracaoOracleHome home = new ConfiguracaoOracleHome();

	public static ConfiguracaoOracleHome getHome() {
		return home;
	}

	/** The configuration; null when there is none. */
	@Override
	public ConfiguracaoData findConfiguracao() throws SQLException {
		return first(Q_CONFIG);
	}
}
