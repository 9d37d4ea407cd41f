package model.sie.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import pt.bratevex.alratro.model.rules.sie.SIERules;
import tasks.sienet.baselogic.DadosInscricoes;

/**
 * Makes the enrolments a student asks in an exam season (web_sie.t_inscri_exames_discip). An enrolment is made only
 * when the season configuration it names (cse.t_config_epo_ava) is active, validated by SIEnet, open to the student
 * (web_sie.p_manu_web_sie.config_disponivel, as the enrolments listing asks it) and within its enrolment dates, and
 * when the student is not enrolled already; it is made waiting for validation, in the school year given and the
 * period of the unit's enrolment. Each enrolment is written on its own.
 */
public class RegrasInscricaoExamesOracleHome extends QueryHome<RegrasInscricaoExamesData> {

	/** Values: config_id, season group, season, student's course, student. */
	private static final String Q_DISPONIVEL = "select count(*) from cse.t_config_epo_ava where config_id = ? and cd_gru_ava = ? and cd_avalia = ? "
			+ "and valida_inscricao_sienet = 'S' and activo = 'S' and web_sie.p_manu_web_sie.config_disponivel(cd_lectivo, cd_gru_ava, cd_avalia, "
			+ "cd_discip, ?, ?, dt_inicio_inscri, dt_fim_inscri, dias_antes_exame_inicio, dias_antes_exame_fim, criar_inscri_ano_lectivo, "
			+ "dias_apos_fecho_inscri, tipo_dias_apos_fecho_inscri, tipo_dias_antes_dt_exame) = 'S' and (dt_inicio_inscri is null or sysdate between "
			+ "decode(dt_inicio_inscri, trunc(dt_inicio_inscri), to_date(to_char(dt_inicio_inscri, 'dd-mm-yyyy') || ' 00:00', 'dd-mm-yyyy hh24:mi'), "
			+ "dt_inicio_inscri) and decode(dt_fim_inscri, null, sysdate, decode(dt_fim_inscri, trunc(dt_fim_inscri), "
			+ "to_date(to_char(dt_fim_inscri, 'dd-mm-yyyy') || ' 23:59', 'dd-mm-yyyy hh24:mi'), dt_fim_inscri)))";
	/**
	 * Same key as the enrolment table: course, student, year, unit, period, season group, season.
	 */
	private static final String Q_EXISTE = "select count(*) from web_sie.t_inscri_exames_discip where cd_curso = ? and cd_aluno = ? and cd_lectivo = ? "
			+ "and cd_discip = ? and cd_duracao = ? and cd_gru_ava = ? and cd_avalia = ?";
	/**
	 * cd_lect_insc gets the year argument of processarInscricoesExame, and cd_dur_insc gets the
	 * enrolment's period.
	 */
	private static final String I_INSCRICAO = "insert into web_sie.t_inscri_exames_discip (cd_curso, cd_aluno, cd_lectivo, cd_discip, cd_duracao, "
			+ "cd_gru_ava, cd_avalia, cd_turma, config_id, dt_inscricao, cd_sta_insc_exam, cd_lect_insc, cd_dur_insc) "
			+ "values (?, ?, ?, ?, ?, ?, ?, ?, ?, sysdate, ?, ?, ?)";

	private static final RegrasInscricaoExamesOracleHome home = new RegrasInscricaoExamesOracleHome();

	private RegrasInscricaoExamesOracleHome() {
		super(RegrasInscricaoExamesData.class);
	}

	public static RegrasInscricaoExamesOracleHome getHome() {
		return home;
	}

	/** Makes each enrolment asked that the rules allow; the outcome of each, in order. */
	public ArrayList<RegrasInscricaoExamesData> processarInscricoesExame(String cdLectivo, Integer cdCurso, Long cdAluno, Integer cdGruAva,
			Integer cdAvalia, ArrayList<DadosInscricoes> inscricoes) throws SQLException {
		// An empty inscricoes gives an empty list.
		ArrayList<RegrasInscricaoExamesData> res = new ArrayList<RegrasInscricaoExamesData>();
		for (DadosInscricoes d : inscricoes) {
			String mensagem = null;
			// Binds config_id, season group, season, course and student. An end date with no time
			// part still allows enrolling at 18:00 that day, since it is stretched to 23:59; a
			// null end leaves the window open. Availability is checked before the duplicate test,
			// so an unavailable season is reported even when the enrolment exists.
			if (count(Q_DISPONIVEL, d.getConfigId(), cdGruAva, cdAvalia, cdCurso, cdAluno) == 0)
				mensagem = "A inscrição na época não está disponível para a unidade curricular " + d.getCdDiscip();
			else if (count(Q_EXISTE, cdCurso, cdAluno, d.getCdLectivo(), d.getCdDiscip(), d.getCdDuracao(), cdGruAva, cdAvalia) > 0)
				mensagem = "Já existe a inscrição na época na unidade curricular " + d.getCdDiscip();
			else {
				// A blank or missing turma is stored as null; other values are trimmed.
				String turma = d.getTurma() == null || d.getTurma().trim().length() == 0 ? null : d.getTurma().trim();
				// The key's year is the enrolment's own (d.getCdLectivo()), while cd_lect_insc
				// gets cdLectivo. Each insert runs on its own, as it comes.
				execute(I_INSCRICAO, cdCurso, cdAluno, d.getCdLectivo(), d.getCdDiscip(), d.getCdDuracao(), cdGruAva, cdAvalia, turma, d.getConfigId(),
						SIERules.ESTADO_PENDENTE, cdLectivo, d.getCdDuracao());
			}
			RegrasInscricaoExamesData r = new RegrasInscricaoExamesData();
			r.setCdLectivo(d.getCdLectivo());
			r.setCdDuracao(d.getCdDuracao());
			// A null unit stays null rather than becoming the text null.
			r.setCdDiscip(d.getCdDiscip() == null ? null : d.getCdDiscip().toString());
			// mensagem is null exactly when the insert ran, so S always goes with a null message.
			r.setInscrito(mensagem == null ? "S" : "N");
			r.setMensagem(mensagem);
			res.add(r);
		}
		return res;
	}
}
