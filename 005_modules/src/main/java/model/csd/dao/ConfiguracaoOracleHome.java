package model.csd.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the summaries' configuration (csd.t_config_csd): the active row, else the first.
 */
public class ConfiguracaoOracleHome extends QueryHome<ConfiguracaoData> {

	/**
	 * decode sorts rows with ativo 'S' first and every other value, null included, after them. The
	 * order among several active rows is not fixed.
	 */
	private static final String Q_DIAS = "select dias_lancamento_sum as DiasLancamentoSum, dias_lancamento_sum_ini as DiasLancamentoSumIni, "
			+ "dias_readonly_sum_lancado as DiasReadonlySumLancado from csd.t_config_csd order by decode(ativo, 'S', 0, 1)";

	private static final ConfiguracaoOracleHome home = new ConfiguracaoOracleHome();

	private ConfiguracaoOracleHome() {
		super(ConfiguracaoData.class);
	}

	public static ConfiguracaoOracleHome getHome() {
		return home;
	}

	/** The days to register the summaries; null when nothing is configured. */
	public ConfiguracaoData findDiasLancamento() throws SQLException {
		// Only the top row is used, so any other rows are ignored.
		return first(Q_DIAS);
	}
}
