package model.sia.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the history prepared in the enrolments (sia_optico.t_pre_histalun), with the
 * course, plan and branch names (cse), the course's institution (alratro.t_tbinstituic), the ECTS the student
 * has approved in the course (cse.t_inscri, status 2) and the student's identification number.
 */
public class PreHistoricoOracleHome extends QueryHome<PreHistoricoData> {

	/**
	 * The inner join on cse.t_cursos drops a history whose course is missing there, while the
	 * institution is only left-joined. The not exists keeps, for each discipline, only the
	 * earliest approval by year and then by cd_duracao. So a discipline approved for 6 ECTS in
	 * 201920 and again in 202021 adds 6, not 12.
	 */
	private static final String Q_FIND = "select h.cd_curso as CdCurso, manu_cse.devolve_nm_curso(h.cd_curso) as DsCurso, h.cd_plano as CdPlano, "
			+ "manu_cse.devolve_nm_plano(h.cd_curso, h.cd_plano) as DsPlano, h.cd_ramo as CdRamo, "
			+ "manu_cse.devolve_nm_ramo(h.cd_curso, h.cd_plano, h.cd_ramo) as DsRamo, h.cd_a_s_cur as CdAnoSemestreCurso, h.cd_regime as CdRegime, "
			+ "h.cd_regime_estudo as CdRegimeEstudo, h.cd_turma_acesso as CdAcesso, h.cd_local as CdLocal, h.cd_pespecial as CdPlanoEspecial, "
			+ "h.ciclo as Ciclo, h.recolha_bolsa as RecolhaBolsa, c.cd_instituic as CdInstitui, i.ds_instituic as DsInstitui, "
			+ "i.ds_inst_abr as DsInstituicaoAbrev, (select nvl(sum(ins.nr_cre_eur), 0) from cse.t_inscri ins where ins.cd_curso = h.cd_curso "
			+ "and ins.cd_aluno = h.cd_aluno and ins.cd_status = 2 and not exists (select 1 from cse.t_inscri m where m.cd_curso = ins.cd_curso "
			+ "and m.cd_aluno = ins.cd_aluno and m.cd_discip = ins.cd_discip and m.cd_status = 2 and (m.cd_lectivo < ins.cd_lectivo "
			+ "or m.cd_lectivo = ins.cd_lectivo and m.cd_duracao < ins.cd_duracao))) as EctsAprovados, (select ind.identificacao from cse.t_alunos a join "
			+ "alratro.t_individuo ind on ind.id_individuo = a.id_individuo where a.cd_curso = h.cd_curso and a.cd_aluno = h.cd_aluno) as IdentificacaoAluno from sia_optico.t_pre_histalun h join cse.t_cursos c on c.cd_curso = h.cd_curso "
			+ "left join alratro.t_tbinstituic i on i.cd_instituic = c.cd_instituic where h.cd_lectivo = ? and h.nr_matricula = ?";

	/**
	 * There is a single shared instance, built through the private constructor.
	 */
	private static final PreHistoricoOracleHome home = new PreHistoricoOracleHome();

	private PreHistoricoOracleHome() {
		super(PreHistoricoData.class);
	}

	public static PreHistoricoOracleHome getHome() {
		return home;
	}

	/** The history of the enrolment; null when there is none. */
	public PreHistoricoData findByMatricula(String cdLectivo, Long nrMatricula) throws SQLException {
		// The year is bound first, then the enrolment number.
		return first(Q_FIND, cdLectivo, nrMatricula);
	}
}
