package model.csh.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the timetable configuration of the institutions (csh.t_config_instituicao with
 * its base, csh.t_config_base_horario).
 */
public class ConfiguracaoInstituicaoOracleHome extends QueryHome<ConfiguracaoInstituicaoData> {

	/**
	 * The (+) on b makes the join outer, so a configuration with no base still returns a row, with
	 * null hours and durations.
	 */
	private static final String Q_FIND = "select ci.cd_instituicao as CdInstituicao, ci.cd_lectivo as CdLectivo, b.hora_inicial as HoraInicial, "
			+ "b.hora_final as HoraFinal, b.duracao_minima as DuracaoMinima, b.duracao_maxima as DuracaoMaxima "
			+ "from csh.t_config_instituicao ci, csh.t_config_base_horario b where b.id (+) = ci.id_config_base_horario "
			+ "and ci.cd_instituicao = ? and ci.cd_lectivo = ?";

	/**
	 * Built eagerly; the private constructor keeps this the only instance.
	 */
	private static final ConfiguracaoInstituicaoOracleHome home = new ConfiguracaoInstituicaoOracleHome();

	private ConfiguracaoInstituicaoOracleHome() {
		super(ConfiguracaoInstituicaoData.class);
	}

	public static ConfiguracaoInstituicaoOracleHome getHome() {
		return home;
	}

	/** The configuration, or null when the institution has none for the year. */
	public ConfiguracaoInstituicaoData findConfiguracoesInstituicao(Integer codInstituicao, String anoLectivo) throws SQLException {
		return first(Q_FIND, codInstituicao, anoLectivo);
	}
}
