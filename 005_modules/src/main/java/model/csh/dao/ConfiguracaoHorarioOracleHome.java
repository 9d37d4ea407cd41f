/*
 * A single shared instance reads the timetable cells of an institution and school year through the
 * inherited first and list, each taking a query and then its bound values in placeholder order.
 * Every finder appends its filter and ordering to one of the fixed selects.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the timetable cells of the institutions (csh.t_configuracao_horario). Week
 * days go from 1 (Sunday) to 7 (Saturday) and start times are minutes of the day.
 */
public class ConfiguracaoHorarioOracleHome extends QueryHome<ConfiguracaoHorarioData> {

	private static final String Q_SELECT = "select ch.campo_referencia as CampoReferencia, ch.cd_instituicao as CdInstituicao, ch.cd_lectivo as CdLectivo, "
			+ "ch.dia_semana as DiaSemana, ch.hora_inicio as HoraInicio, ch.duracao_celula as DuracaoCelula, ch.celula_disponivel as CelulaDisponivel "
			+ "from csh.t_configuracao_horario ch ";
	/**
	 * Begins with where, so it must directly follow a select ending at its from clause. It binds
	 * the institution, then the year.
	 */
	private static final String WHERE_ANO = "where ch.cd_instituicao = ? and ch.cd_lectivo = ? ";
	/** The week days with cells, named in the language asked for (English for EN, else Portuguese). */
	private static final String Q_DIAS = "select distinct ch.dia_semana as DiaSemana, trim(to_char(trunc(sysdate, 'iw') + ch.dia_semana - 2, 'Day', "
			+ "'NLS_DATE_LANGUAGE=' || decode(upper(?), 'EN', 'ENGLISH', 'PORTUGUESE'))) as DsDiaSemana "
			+ "from csh.t_configuracao_horario ch " + WHERE_ANO + "order by ch.dia_semana";
	/**
	 * Each start minute used in the year appears once, in ascending order.
	 */
	private static final String Q_HORAS = "select distinct ch.hora_inicio as HoraInicio from csh.t_configuracao_horario ch " + WHERE_ANO + "order by ch.hora_inicio";

	private static final ConfiguracaoHorarioOracleHome home = new ConfiguracaoHorarioOracleHome();

	/**
	 * Being private, the instance from getHome is the only one. The class is handed to QueryHome
	 * for its rows.
	 */
	private ConfiguracaoHorarioOracleHome() {
		super(ConfiguracaoHorarioData.class);
	}

	public static ConfiguracaoHorarioOracleHome getHome() {
		return home;
	}

	public ConfiguracaoHorarioData findConfiguracaoHorario(Integer campoReferencia) throws SQLException {
		return first(Q_SELECT + "where ch.campo_referencia = ?", campoReferencia);
	}

	public ConfiguracaoHorarioData findPrimaryKey(Integer cdInstituic, String cdLectivo, Integer diaSemana, Integer hrInicio) throws SQLException {
		// A cell is identified by institution, year, week day and start minute.
		return first(Q_SELECT + WHERE_ANO + "and ch.dia_semana = ? and ch.hora_inicio = ?", cdInstituic, cdLectivo, diaSemana, hrInicio);
	}

	public ArrayList<ConfiguracaoHorarioData> findConfiguracoes(Integer codInstituicao, String anoLectivo) throws SQLException {
		// Ordered by day, then by minute, so Sunday's 480 comes before Monday's 420.
		return list(Q_SELECT + WHERE_ANO + "order by ch.dia_semana, ch.hora_inicio", codInstituicao, anoLectivo);
	}

	public ArrayList<ConfiguracaoHorarioData> findDiasSemana(Integer codInstituicao, String anoLectivo, String language) throws SQLException {
		// The language is bound first because its placeholder sits in the select list, ahead of
		// the where clause. EN in any case gives English names, and anything else, null included,
		// gives Portuguese. Since trunc(sysdate, 'iw') is this week's Monday, day 2 maps to Monday
		// and day 1 to the Sunday before.
		return list(Q_DIAS, language, codInstituicao, anoLectivo);
	}

	public ArrayList<ConfiguracaoHorarioData> findHoras(Integer codInstituicao, String anoLectivo) throws SQLException {
		return list(Q_HORAS, codInstituicao, anoLectivo);
	}
}
