package model.csh.dao;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Oracle access to the rooms (csh.t_tbsala) and to their lessons in the working timetable. A room is
 * free at a time of a day when none of its lessons that day (csh.t_detalhe_aula with the start of
 * csh.t_configuracao_horario and the length of csh.t_ocupacoes, in minutes) overlaps that time.
 */
public class SalaOracleHome extends QueryHome<SalaData> {

	private static final String COLUMNS = "select s.cd_sala as CdSala, s.ds_sala as DsSala, s.ds_abreviatura as DsAbreviatura, s.cd_instituic as CdInstituic ";
	/**
	 * "1 = 1" lets every later condition start with "and".
	 */
	private static final String FROM = "from csh.t_tbsala s where 1 = 1 ";
	private static final String WHERE_DESCRICAO = "and upper(s.ds_sala) like upper(?) ";
	/** Values: day, start minute, length, start minute. */
	private static final String WHERE_LIVRE = "and not exists (select 1 from csh.t_detalhe_aula da, csh.t_ocupacoes o, csh.t_configuracao_horario c "
			+ "where da.cd_sala = s.cd_sala and o.campo_referencia = da.campo_referencia and o.dt_ocupacao = da.dt_ocupacao "
			+ "and o.nr_ocupacao = da.nr_ocupacao and c.campo_referencia = da.campo_referencia and da.dt_ocupacao = trunc(?) "
			+ "and c.hora_inicio < ? + ? and c.hora_inicio + o.duracao_aula > ?) ";
	/** The rooms of the institution of the cell. */
	private static final String WHERE_CELULA = "and s.cd_instituic = (select ch.cd_instituicao from csh.t_configuracao_horario ch where ch.campo_referencia = ?) ";
	/**
	 * Takes the cell as value and gives its start minute. disponiveis puts it in place of both
	 * start-minute values of WHERE_LIVRE.
	 */
	private static final String HORA_CELULA = "(select ch.hora_inicio from csh.t_configuracao_horario ch where ch.campo_referencia = ?)";
	/**
	 * Values: cell, day, occupation number. max picks one room when the lessons of the occupation
	 * use several; with no lesson the subselect is null and no room matches.
	 */
	private static final String Q_OCUPADA = COLUMNS + FROM + "and s.cd_sala = (select max(da.cd_sala) from csh.t_detalhe_aula da "
			+ "where da.campo_referencia = ? and da.dt_ocupacao = trunc(?) and da.nr_ocupacao = ?)";

	private static final SalaOracleHome home = new SalaOracleHome();

	private SalaOracleHome() {
		super(SalaData.class);
	}

	public static SalaOracleHome getHome() {
		return home;
	}

	public long countSalas(String descricao) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// Same FROM and condition as findSalas, so the count agrees with the list.
		StringBuilder q = new StringBuilder("select count(*) ").append(FROM);
		and(q, p, WHERE_DESCRICAO, like(descricao));
		return count(q, p);
	}

	public List<SalaData> findSalas(String descricao, OrderByClause orderBy) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = new StringBuilder(COLUMNS).append(FROM);
		and(q, p, WHERE_DESCRICAO, like(descricao));
		return list(q, p, orderBy);
	}

	public SalaData findById(Integer cdSala) throws SQLException {
		return first(COLUMNS + FROM + "and s.cd_sala = ?", cdSala);
	}

	/** The room of the lessons of the occupation. */
	public SalaData findSalaOcupada(Long campoReferencia, Timestamp dtOcupacao, Integer nrOcupacao) throws SQLException {
		return first(Q_OCUPADA, campoReferencia, dtOcupacao, nrOcupacao);
	}

	/** The rooms of the institution free on the day from the start minute for the length. cdLectivo is not a filter. */
	public List<SalaData> findSalasDisponiveis(Integer cdInstituicao, String cdLectivo, Integer horaInicio, Timestamp dia, Integer duracao,
			OrderByClause orderBy) throws SQLException {
		// Values after the institution, in WHERE_LIVRE order: day, start, length, start. Lessons
		// overlap when a lesson starts before the asked end and ends after the asked start, so
		// touching ends do not clash. For example, a lesson at 600 for 60 leaves the room free
		// from 660, since 600 + 60 > 660 is false.
		return sorted(orderBy, COLUMNS + FROM + "and s.cd_instituic = ? " + WHERE_LIVRE, cdInstituicao, dia, horaInicio, duracao, horaInicio);
	}

	private StringBuilder disponiveis(String select, List<Object> p, Long campoReferencia, Timestamp dia, Integer duracao, boolean aulasSobrepostas) {
		StringBuilder q = new StringBuilder(select).append(FROM).append(WHERE_CELULA);
		p.add(campoReferencia);
		// When lessons may overlap, no free condition is added and every room of the cell's
		// institution is returned.
		if (!aulasSobrepostas) {
			// The replaced texts must stay identical to the ones in WHERE_LIVRE. If they differ,
			// nothing is replaced, and the values below no longer line up with the ?. After the
			// replacement the values are day, cell, length, cell.
			q.append(WHERE_LIVRE.replace("c.hora_inicio < ? + ?", "c.hora_inicio < " + HORA_CELULA + " + ?").replace("o.duracao_aula > ?)",
					"o.duracao_aula > " + HORA_CELULA + ")"));
			p.add(dia);
			p.add(campoReferencia);
			p.add(duracao);
			p.add(campoReferencia);
		}
		return q;
	}

	/** The rooms of the cell's institution free on the day at the cell's time for the length; every one of them when lessons may overlap. */
	public List<SalaData> findSalasDisponiveis(Long campoReferencia, Timestamp dia, Integer duracao, boolean aulasSobrepostas, OrderByClause orderBy)
			throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return list(disponiveis(COLUMNS, p, campoReferencia, dia, duracao, aulasSobrepostas), p, orderBy);
	}

	public Long countSalasDisponiveis(Long campoReferencia, Timestamp dia, Integer duracao, boolean aulasSobrepostas) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// The same builder as findSalasDisponiveis, so the count agrees with the list.
		return count(disponiveis("select count(*) ", p, campoReferencia, dia, duracao, aulasSobrepostas), p);
	}
}
