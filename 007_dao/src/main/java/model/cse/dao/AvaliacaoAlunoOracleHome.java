/*
 * Finds one student's evaluations in one subject. The query starts from a fixed base with three
 * bound parameters, then adds filter clauses together with their values through the inherited and
 * helper. An optional public-seasons condition and a fixed ordering follow. Rows come ordered by
 * year, period and evaluation date and go into a LinkedHashMap, so iteration keeps that order.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import model.dao.QueryHome;

/**
 * Oracle access to the evaluations of the students (cse.t_avaluno) with their enrolment
 * (cse.t_inscri) and the class evaluation they belong to (cse.t_avaturma).
 */
public class AvaliacaoAlunoOracleHome extends QueryHome<AvaliacaoAlunoData> {

	/**
	 * Joins each evaluation to its enrolment on year, period, course, student and subject, and to
	 * its season on group and evaluation codes. The three trailing placeholders are course,
	 * student and subject, and the text ends in a space so that appended clauses join cleanly.
	 */
	private static final String Q_BY_ALUNO = "select av.cd_lectivo as CdLectivo, av.cd_duracao as CdDuracao, av.cd_discip as CdDiscip, "
			+ "av.cd_gru_ava as CdGruAva, av.cd_avalia as CdAvalia, "
			+ "decode(trunc(av.dt_avalia), av.dt_avalia, to_char(av.dt_avalia, 'dd-mm-yyyy'), to_char(av.dt_avalia, 'dd-mm-yyyy hh24:mi:ss')) as DtAvalia, "
			+ "to_char(av.nr_avalia, '90.00') as NrAvalia, manu_cse.devolve_ds_sta_epo(av.cd_sta_epo) as CdStaEpoFmt, i.cd_status as CdStatus, "
			+ "manu_cse.devolve_ds_status(i.cd_status) as CdStatusForm, to_char(i.nr_not_fin, '90.00') as NrNotaFim, "
			+ "manu_cse.devolve_ds_qualita(av.cd_qual_ava) as CdQualAvaFmt, i.cd_turma_t as CdTurmaT, i.cd_turma_p as CdTurmaP, "
			+ "i.cd_turma_tp as CdTurmaTP, i.cd_turma_l as CdTurmaL, i.cd_turma_e as CdTurmaE, i.cd_turma_o as CdTurmaO, "
			+ "i.cd_turma_c as CdTurmaC, i.cd_turma_s as CdTurmaS, i.validada as Validada "
			+ "from cse.t_avaluno av, cse.t_inscri i, cse.t_tbepoava ep "
			+ "where i.cd_lectivo = av.cd_lectivo and i.cd_duracao = av.cd_duracao and i.cd_curso = av.cd_curso and i.cd_aluno = av.cd_aluno "
			+ "and i.cd_discip = av.cd_discip and ep.cd_gru_ava = av.cd_gru_ava and ep.cd_avalia = av.cd_avalia "
			+ "and av.cd_curso = ? and av.cd_aluno = ? and av.cd_discip = ? ";

	/**
	 * A correlated exists keeps evaluations that some class evaluation of the same year, period,
	 * subject, group and evaluation has for the given class. Several matching class rows therefore
	 * never duplicate a result.
	 */
	private static final String WHERE_TURMA = "and exists (select 1 from cse.t_avaturma a where a.cd_lectivo = av.cd_lectivo and a.cd_duracao = av.cd_duracao "
			+ "and a.cd_discip = av.cd_discip and a.cd_gru_ava = av.cd_gru_ava and a.cd_avalia = av.cd_avalia and a.cd_turma = ?) ";

	private static final AvaliacaoAlunoOracleHome home = new AvaliacaoAlunoOracleHome();

	private AvaliacaoAlunoOracleHome() {
		super(AvaliacaoAlunoData.class);
	}

	public static AvaliacaoAlunoOracleHome getHome() {
		return home;
	}

	/**
	 * The student's evaluations in the subject, of the enrolments in the course plan and branch
	 * given, of the class and year when given, only of the public seasons when asked; keyed by
	 * lectivo_duracao_discip_avalia_gruava.
	 */
	public LinkedHashMap<String, AvaliacaoAlunoData> findByDiscipTurma(String cdCurso, String cdPlano, String cdRamo, String cdAluno,
			String cdTurma, String cdDiscip, String cdLectivo, boolean apenasPublicas) throws SQLException {
		// q and p grow together: every placeholder added to q needs its value at the same position
		// in p.
		StringBuilder q = new StringBuilder(Q_BY_ALUNO);
		List<Object> p = new ArrayList<Object>();
		// Bound in the order of the base query's placeholders: course, student, subject.
		p.add(cdCurso);
		p.add(cdAluno);
		p.add(cdDiscip);
		// cdCurso is used twice: once for av.cd_curso in the base query and again here for the
		// enrolment's i.cd_cur_dis.
		and(q, p, "and i.cd_cur_dis = ? ", cdCurso);
		and(q, p, "and i.cd_pla_dis = ? ", cdPlano);
		and(q, p, "and i.cd_ram_dis = ? ", cdRamo);
		and(q, p, WHERE_TURMA, cdTurma);
		and(q, p, "and av.cd_lectivo = ? ", cdLectivo);
		// The condition is a fixed literal, so nothing is added to p.
		if (apenasPublicas)
			q.append("and ep.cd_publica = 'S' ");
		// Appended last so that every filter precedes the order clause.
		q.append("order by av.cd_lectivo, av.cd_duracao, av.dt_avalia");
		LinkedHashMap<String, AvaliacaoAlunoData> res = new LinkedHashMap<String, AvaliacaoAlunoData>();
		// The key puts avalia before gruava. For example, year A, period S1, subject 100,
		// evaluation 2 and group 1 give "A_S1_100_2_1". When a later row has the same key, it
		// replaces the earlier value but keeps that entry's position.
		for (AvaliacaoAlunoData a : list(q, p, null))
			res.put(a.getCdLectivo() + '_' + a.getCdDuracao() + '_' + a.getCdDiscip() + '_' + a.getCdAvalia() + '_' + a.getCdGruAva(), a);
		return res;
	}
}
