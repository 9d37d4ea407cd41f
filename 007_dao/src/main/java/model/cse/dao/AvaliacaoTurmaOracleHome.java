package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.dao.QueryHome;

/**
 * Oracle access to the evaluations of the subject classes (cse.t_avaturma), with the description of
 * the season (cse.t_tbepoava) and its enrolment dates (cse.t_config_epo_ava).
 */
public class AvaliacaoTurmaOracleHome extends QueryHome<AvaliacaoTurmaData> {

	/**
	 * Ends in a space so the clauses appended by findByDisciplinaTurma join it. The inner join
	 * drops evaluations without a season row, while the left join keeps those without a
	 * configuration. The exists keeps only subjects in some plan of the course.
	 */
	private static final String Q_BY_DISCIPLINA = "select avt.cd_lectivo as CdLectivo, calc.lect_formatado(avt.cd_lectivo) as DsLectivo, "
			+ "avt.cd_duracao as CdDuracao, avt.cd_discip as CdDiscip, avt.cd_gru_ava as CdGruAva, avt.cd_avalia as CdAvalia, "
			+ "ep.ds_avalia as DsAvalia, avt.cd_turma as CdTurma, avt.nr_pondera as NrPondera, "
			+ "decode(trunc(avt.dt_exame), avt.dt_exame, to_char(avt.dt_exame, 'dd-mm-yyyy'), to_char(avt.dt_exame, 'dd-mm-yyyy hh24:mi:ss')) as DtExame, "
			+ "to_char(cfg.dt_inicio_inscri, 'dd-mm-yyyy hh24:mi:ss') as DtInicioInscri, to_char(cfg.dt_fim_inscri, 'dd-mm-yyyy hh24:mi:ss') as DtFimInscri, "
			+ "cfg.dias_antes_exame_inicio as DiasAntesExameInicio, cfg.dias_antes_exame_fim as DiasAntesExameFim "
			+ "from cse.t_avaturma avt join cse.t_tbepoava ep on ep.cd_gru_ava = avt.cd_gru_ava and ep.cd_avalia = avt.cd_avalia "
			+ "left join cse.t_config_epo_ava cfg on cfg.cd_lectivo = avt.cd_lectivo "
			+ "and cfg.cd_gru_ava = avt.cd_gru_ava and cfg.cd_avalia = avt.cd_avalia and cfg.cd_discip = avt.cd_discip "
			+ "where avt.cd_discip = ? and exists (select 1 from cse.t_plandisc pd where pd.cd_discip = avt.cd_discip and pd.cd_curso = ?) ";

	private static final AvaliacaoTurmaOracleHome home = new AvaliacaoTurmaOracleHome();

	private AvaliacaoTurmaOracleHome() {
		super(AvaliacaoTurmaData.class);
	}

	public static AvaliacaoTurmaOracleHome getHome() {
		return home;
	}

	/**
	 * The evaluations of the subject of the course's plans, of the class and year when given, only
	 * of the public seasons when asked; grouped by year, the most recent first.
	 */
	public ArrayList<AvaliacaoTurmaData> findByDisciplinaTurma(Integer cdCurso, String cdDiscip, String cdTurma, String cdLectivo,
			boolean apenasPublicas) throws SQLException {
		StringBuilder q = new StringBuilder(Q_BY_DISCIPLINA);
		List<Object> p = new ArrayList<Object>();
		// The subject and course binds go first and in this order, because their placeholders come
		// before any appended clause.
		p.add(cdDiscip);
		p.add(cdCurso);
		and(q, p, "and avt.cd_turma = ? ", cdTurma);
		and(q, p, "and avt.cd_lectivo = ? ", cdLectivo);
		if (apenasPublicas)
			q.append("and ep.cd_publica = 'S' ");
		// cd_lectivo is sorted as stored and descending, so the most recent year comes first.
		q.append("order by avt.cd_lectivo desc, avt.cd_duracao, avt.dt_exame, avt.cd_gru_ava, avt.cd_avalia");
		return list(q, p, null);
	}
}
