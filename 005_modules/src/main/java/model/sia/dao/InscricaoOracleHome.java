package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.dao.QueryHome;

/**
 * Oracle access to the disciplines of the enrolments: the ones chosen in an enrolment
 * (sia_optico.t_pre_inscri, with the plan entry in cse.t_plandisc) and the options of a discipline
 * of the plan (cse.v_vw_ins_planodisciplina_todas), checked against the student's inscriptions in
 * the year (cse.t_inscri).
 */
public class InscricaoOracleHome extends QueryHome<InscricaoData> {

	/** With ectsModular a module (one with a mother discipline) counts the credits of its modular discipline. */
	private static final String Q_MATRICULA = "select p.cd_lectivo as CdLectivo, p.cd_duracao as CdDuracao, p.cd_discip as CdDiscip, "
			+ "d.ds_discip as DsDisciplina, d.ds_abreviatura as AbrevDiscip, p.cd_grupo as CdGrupo, p.cd_dis_mae as CdDisciplinaMae, "
			+ "p.cd_cur_dis as CdCursoDisciplina, p.cd_pla_dis as CdPlanoDisciplina, p.cd_ram_dis as CdRamoDisciplina, "
			+ "p.cd_a_s_cur as AnoSemestreCurricular, nvl(pm.estrutura_discip, pd.estrutura_discip) as EstruturaDisciplina, "
			+ "case when ? = 'S' and p.cd_dis_mae is not null then pm.nr_cre_eur else pd.nr_cre_eur end as NrCreditosEur, "
			+ "p.cd_tip_ins as CdTipIns, nvl(p.cd_pendente, 'N') as CdPendente, p.cd_turma_t as CdTurmaT, p.cd_turma_p as CdTurmaP, "
			+ "p.cd_turma_tp as CdTurmaTP, p.cd_turma_l as CdTurmaL, p.cd_turma_e as CdTurmaE, p.cd_turma_o as CdTurmaO, "
			+ "p.cd_turma_c as CdTurmaC, p.cd_turma_s as CdTurmaS "
			+ "from sia_optico.t_pre_inscri p join sia_optico.t_matriculas_sia_opt m on m.cd_lectivo = p.cd_lectivo and m.nr_matricula = p.nr_matricula "
			+ "left join cse.t_tbdiscip d on d.cd_discip = p.cd_discip "
			+ "left join cse.t_plandisc pd on pd.cd_curso = p.cd_cur_dis and pd.cd_plano = p.cd_pla_dis and pd.cd_ramo = p.cd_ram_dis and pd.cd_discip = p.cd_discip "
			+ "left join cse.t_plandisc pm on pm.cd_curso = p.cd_cur_dis and pm.cd_plano = p.cd_pla_dis and pm.cd_ramo = p.cd_ram_dis and pm.cd_discip = p.cd_dis_mae "
			+ "where p.nr_matricula = ? and p.cd_lectivo = ? and m.cd_curso = ? and m.cd_aluno = ? and nvl(m.reinscricao, 'N') = ? "
			+ "order by p.cd_a_s_cur, p.cd_duracao, d.ds_discip";

	/**
	 * An option already in the student's inscriptions of the year is definitive, or, in a
	 * re-enrolment, one the student may annul (A).
	 */
	private static final String Q_OPCOES = "select ? as CdLectivo, v.cd_duracao as CdDuracao, v.cd_opcao as CdDiscip, d.ds_discip as DsDisciplina, "
			+ "d.ds_abreviatura as AbrevDiscip, v.cd_grupo as CdGrupo, v.cd_discip as CdDisciplinaMae, v.cd_curso as CdCursoDisciplina, "
			+ "v.cd_plano as CdPlanoDisciplina, v.cd_ramo as CdRamoDisciplina, v.cd_a_s_cur as AnoSemestreCurricular, "
			+ "v.estrutura_discip as EstruturaDisciplina, v.nr_creditos as NrCreditos, v.nr_cre_eur as NrCreditosEur, "
			+ "case when exists (select 1 from cse.t_inscri i where i.cd_lectivo = ? and i.cd_curso = ? and i.cd_aluno = ? and i.cd_discip = v.cd_opcao) "
			+ "then case when ? = 'S' then 'A' else '${DEFINITIVA}' end end as ValidarDisciplina "
			+ "from cse.v_vw_ins_planodisciplina_todas v left join cse.t_tbdiscip d on d.cd_discip = v.cd_opcao "
			+ "where v.cd_curso = ? and v.cd_plano = ? and v.cd_ramo in (0, ?) and v.cd_discip = ? and v.cd_grupo = ? and v.cd_opcao is not null "
			+ "and v.cd_activa = 'S' and (v.cd_opc_act = 'S' or v.cd_opc_act is null) ";

	/**
	 * Created once when the class loads. The private constructor leaves getHome as the only way
	 * in.
	 */
	private static final InscricaoOracleHome home = new InscricaoOracleHome();

	private InscricaoOracleHome() {
		super(InscricaoData.class);
	}

	public static InscricaoOracleHome getHome() {
		return home;
	}

	public ArrayList<InscricaoData> findByMatricula(String nrMatricula, String cdLectivo, Integer cdCurso, Long cdAluno, boolean reinscricao,
			boolean ectsModular) throws SQLException {
		// The values follow the placeholders in order, with the ectsModular flag of the select
		// list first. The re-enrolment flag is compared with nvl(m.reinscricao, 'N'), so a null
		// column counts as not a re-enrolment.
		return list(Q_MATRICULA, ectsModular ? "S" : "N", nrMatricula, cdLectivo, cdCurso, cdAluno, reinscricao ? "S" : "N");
	}

	/**
	 * The options of the discipline in the group of the plan for the period; optionally only the
	 * ones with a turma of the turma unica, with that code or a description like the one given,
	 * and the ones the course's correspondences allow.
	 */
	public ArrayList<InscricaoData> findOpcoes(Long cdDiscip, Integer cdGrupo, Integer cdCurso, Long cdAluno, Integer anoSemestre, String periodo,
			String cdLectivo, Integer cdCursoDis, Integer cdPlano, Integer cdRamo, boolean reinscricao, String turmaUnica, Long codigo,
			String descricao, boolean validaCorrespondencias) throws SQLException {
		StringBuilder q = new StringBuilder(Q_OPCOES);
		List<Object> params = new ArrayList<Object>();
		// The first ten values match the placeholders of Q_OPCOES in order. They are the year for
		// the select list, then the year, course and student of the inscription check, the
		// re-enrolment flag, then the course, plan, branch, discipline and group of the plan.
		// Filters appended below must add their values after these.
		params.add(cdLectivo);
		params.add(cdLectivo);
		// cdCurso is the student's course, used for the inscriptions, turmas and correspondences.
		// cdCursoDis is the course of the plan.
		params.add(cdCurso);
		params.add(cdAluno);
		params.add(reinscricao ? "S" : "N");
		params.add(cdCursoDis);
		params.add(cdPlano);
		// The view is matched with cd_ramo in (0, ?), so options of branch 0 come back whatever
		// cdRamo is.
		params.add(cdRamo);
		params.add(cdDiscip);
		params.add(cdGrupo);
		and(q, params, "and v.cd_duracao = ? ", periodo);
		and(q, params, "and v.cd_opcao = ? ", codigo);
		and(q, params, "and upper(d.ds_discip) like upper(?) ", like(descricao));
		if (turmaUnica != null) {
			// Keeps only options that have a turma in the student's course and year whose
			// turma_unica is the one given.
			q.append("and exists (select 1 from cse.t_turmas_turdis t where t.cd_lectivo = ? and t.cd_curso = ? and t.cd_discip = v.cd_opcao and t.turma_unica = ?) ");
			params.add(cdLectivo);
			params.add(cdCurso);
			params.add(turmaUnica);
		}
		if (validaCorrespondencias) {
			// The check is made in the database for every candidate row, with N as a fixed
			// argument. Only options for which it returns S are kept.
			q.append("and regras_inscricao.valida_correspondencia(?, ?, v.cd_discip, v.cd_grupo, v.cd_curso, v.cd_plano, v.cd_ramo, ?, ?, 'N', v.cd_opcao) = 'S' ");
			params.add(cdCurso);
			params.add(cdAluno);
			params.add(anoSemestre);
			params.add(cdLectivo);
		}
		// Every appended filter ends in a space, so the order can be appended last.
		q.append("order by d.ds_discip");
		return list(q, params, null);
	}
}
