package pt.bratevex.alratro.model.routines;

import static pt.bratevex.alratro.model.routines.Routines.column;
import static pt.bratevex.alratro.model.routines.Routines.describe;
import static pt.bratevex.alratro.model.routines.Routines.text;
import static pt.bratevex.alratro.model.routines.Routines.value;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringJoiner;

/**
 * The academic (MANU_CSE, CSE.P_MANU_CSE), timetable (MANU_CSH), staff (MANU_CSP), teaching service (MANU_CSD) and
 * applications (MANU_CSS) functions, and the exam seasons' WEB_SIE.P_MANU_WEB_SIE: descriptions of codes and the student's
 * and course's data they derive.
 */
public class CSERoutines {

	/**
	 * FIM_CURSO.TOTAL_DISCIP_AREA: the number of UCs of the plan (its common branch 0 and the branch) in the scientific
	 * area (CSE.T_DISAREA).
	 */
	public static Object totalDiscipArea(Connection c, Long curso, Long plano, Long ramo, Long area, String flag, Long cursoAluno,
			Long aluno) throws SQLException {
		// Branch 0 is the plan's common trunk. DISTINCT counts a UC listed in both the trunk and
		// the branch only once.
		return Routines.value(c, "SELECT COUNT(DISTINCT PD.CD_DISCIP) FROM CSE.T_PLANDISC PD JOIN CSE.T_DISAREA DA ON DA.CD_CURSO = PD.CD_CURSO"
				+ " AND DA.CD_PLANO = PD.CD_PLANO AND DA.CD_RAMO = PD.CD_RAMO AND DA.CD_DISCIP = PD.CD_DISCIP WHERE PD.CD_CURSO = ?"
				+ " AND PD.CD_PLANO = ? AND PD.CD_RAMO IN (0, ?) AND DA.CD_AREA = ?", curso, plano, ramo, area);
	}

	/**
	 * REGRAS_INSCRICAO.VALIDA_CORRESPONDENCIA: S when the plan's UC is met by a correspondence (CSE.T_DISEQUIV rows
	 * flagged S): a set (NR_CONJUNT) all of whose UCs the student approved (status 2) in the course by the school year;
	 * with info S, the names of that set's UCs instead; else N. An option's (T_OPCEQUIV names no equivalent UC) is N.
	 */
	public static String validaCorrespondencia(Connection c, Long curso, Long aluno, Long discip, Long grupo, Long cursoPlano, Long plano,
			Long ramo, Long anoCurricular, String lectivo, String info, Long opcao) throws SQLException {
		String sets = " FROM CSE.T_DISEQUIV E WHERE E.CD_CURSO = ? AND E.CD_PLANO = ? AND E.CD_RAMO = ? AND E.CD_DISCIP = ? AND E.CORRESPONDE = 'S'";
		// The double NOT EXISTS keeps a set only when none of its flagged UCs lacks an approved
		// enrolment of the student. MIN takes the lowest such set when several qualify, and the
		// names below are of that set. School years compare as text, which follows time for codes
		// like 202324. An option skips the query and gives N.
		Object conjunto = opcao != null ? null : value(c, "SELECT MIN(E.NR_CONJUNT)" + sets + " AND NOT EXISTS (SELECT 1 FROM CSE.T_DISEQUIV M"
				+ " WHERE M.CD_CURSO = E.CD_CURSO AND M.CD_PLANO = E.CD_PLANO AND M.CD_RAMO = E.CD_RAMO AND M.CD_DISCIP = E.CD_DISCIP"
				+ " AND M.NR_CONJUNT = E.NR_CONJUNT AND M.CORRESPONDE = 'S' AND NOT EXISTS (SELECT 1 FROM CSE.T_INSCRI I WHERE I.CD_CURSO = ?"
				+ " AND I.CD_ALUNO = ? AND I.CD_DISCIP = M.CD_DIS_EQU AND I.CD_STATUS = 2 AND I.CD_LECTIVO <= ?))",
				cursoPlano, plano, ramo, discip, curso, aluno, lectivo);
		// info only matters once a set is found. Without one the answer is N whatever info says.
		if (conjunto == null || !"S".equals(info))
			return conjunto == null ? "N" : "S";
		StringJoiner nomes = new StringJoiner(", ");
		// A UC with no description is named by its code. Names come in CD_NIVEL order.
		for (Object nome : column(c, "SELECT NVL((SELECT D.DS_DISCIP FROM CSE.T_TBDISCIP D WHERE D.CD_DISCIP = E.CD_DIS_EQU), E.CD_DIS_EQU)" + sets
				+ " AND E.NR_CONJUNT = ? ORDER BY E.CD_NIVEL", cursoPlano, plano, ramo, discip, conjunto))
			nomes.add(String.valueOf(nome));
		return nomes.toString();
	}

	public static String validaCorrespondencia(Connection c, Long curso, Long aluno, Long discip, Long grupo, Long cursoPlano, Long plano,
			Long ramo, Long anoCurricular, String lectivo, String info) throws SQLException {
		return validaCorrespondencia(c, curso, aluno, discip, grupo, cursoPlano, plano, ramo, anoCurricular, lectivo, info, null);
	}

	public static String validaCorrespondencia(Connection c, Long curso, Long aluno, Long discip, Long grupo, Long cursoPlano, Long plano,
			Long ramo, Long anoCurricular, String lectivo) throws SQLException {
		// With no info given, the answer is only S or N.
		return validaCorrespondencia(c, curso, aluno, discip, grupo, cursoPlano, plano, ramo, anoCurricular, lectivo, "N", null);
	}

	/**
	 * VALIDACAO_REGRAS.VALIDAR_REGRAS_INSC_GRP_OPCAO: S while the student may still take options of the plan's option UC,
	 * i.e. the ECTS of the options of it approved (status 2, an option once; the enrolment's, else the option's) fall short of its ECTS; else
	 * N. The rules configured in CSE.T_REGRAS_INSC, whose kinds the code does not show, are not read.
	 */
	public static String validarRegrasInscGrpOpcao(Connection c, String lectivo, String modo, Long curso, Long plano, Long ramo, Long grupo,
			Long discip, Long anoCurricular, Long cursoAluno, Long aluno) throws SQLException {
		// The inner NOT EXISTS keeps only each option's earliest approved enrolment (by year, then
		// period), so an option approved twice counts its ECTS once. With options of 6 and 6 under
		// a 12 ECTS option UC, 12 >= 12 gives N. With no approved enrolment the SUM is null, the
		// test is not true and the answer is S. The same happens when the plan has no row and MAX
		// is null.
		return text(c, "SELECT CASE WHEN (SELECT SUM(NVL(I.NR_CRE_EUR, O.NR_CRE_EUR)) FROM CSE.T_INSCRI I LEFT JOIN CSE.T_DISOPCAO O"
				+ " ON O.CD_GRUPO = I.CD_GRUPO AND O.CD_DISCIP = I.CD_DISCIP WHERE I.CD_CURSO = ? AND I.CD_ALUNO = ? AND I.CD_DIS_MAE = ?"
				+ " AND I.CD_GRUPO = ? AND I.CD_STATUS = 2 AND I.CD_LECTIVO <= ? AND NOT EXISTS (SELECT 1 FROM CSE.T_INSCRI M WHERE M.CD_CURSO = I.CD_CURSO"
				+ " AND M.CD_ALUNO = I.CD_ALUNO AND M.CD_DISCIP = I.CD_DISCIP AND M.CD_STATUS = 2 AND (M.CD_LECTIVO < I.CD_LECTIVO"
				+ " OR M.CD_LECTIVO = I.CD_LECTIVO AND M.CD_DURACAO < I.CD_DURACAO))) >= MAX(PD.NR_CRE_EUR) THEN 'N' ELSE 'S' END"
				+ " FROM CSE.T_PLANDISC PD WHERE PD.CD_CURSO = ? AND PD.CD_PLANO = ? AND PD.CD_RAMO IN (0, ?) AND PD.CD_DISCIP = ?",
				cursoAluno, aluno, discip, grupo, lectivo, curso, plano, ramo, discip);
	}

	/**
	 * FIM_CURSO.VALIDA_DISCIP_PLAN_ALRATRO: S when the UC's plan and branch (branch 0 being every branch) are associated
	 * with the student's additional plan (CSE.T_ASSOC_RAMOS_PLAN_ADIC), else N.
	 */
	public static String validaDiscipPlanAlratro(Connection c, Long curso, Long aluno, Long discip, Long cursoPlano, Long plano, Long ramo,
			Long planoAdicional) throws SQLException {
		// A branch of 0 matches any associated branch, which is why the branch is bound twice.
		return value(c, "SELECT 1 FROM CSE.T_ASSOC_RAMOS_PLAN_ADIC WHERE ID_PLANO_ADIC = ? AND CD_CURSO = ? AND CD_PLANO = ?"
				+ " AND (CD_RAMO = ? OR ? = 0)", planoAdicional, cursoPlano, plano, ramo, ramo) == null ? "N" : "S";
	}

	public static String devolveDsDiscip(Connection c, Long discip) throws SQLException {
		return describe(c, "CSE.T_TBDISCIP", "DS_DISCIP", "CD_DISCIP", discip);
	}

	public static String devolveNmCurso(Connection c, Long curso) throws SQLException {
		return describe(c, "CSE.T_CURSOS", "NM_CURSO", "CD_CURSO", curso);
	}

	public static String devolveNmPlano(Connection c, Long curso, Long plano) throws SQLException {
		return describe(c, "CSE.T_PLANOS", "NM_PLANO", "CD_CURSO,CD_PLANO", curso, plano);
	}

	public static String devolveNmRamo(Connection c, Long curso, Long plano, Long ramo) throws SQLException {
		return describe(c, "CSE.T_RAMOS", "NM_RAMO", "CD_CURSO,CD_PLANO,CD_RAMO", curso, plano, ramo);
	}

	/** The student's full name, from the person the student record points to. */
	public static String devolveNmAluno(Connection c, Long curso, Long aluno) throws SQLException {
		return text(c, "SELECT I.NM_COMPLETO FROM CSE.T_ALUNOS A JOIN ALRATRO.T_INDIVIDUO I ON I.ID_INDIVIDUO = A.ID_INDIVIDUO"
				+ " WHERE A.CD_CURSO = ? AND A.CD_ALUNO = ?", curso, aluno);
	}

	/** The student's full name (the third argument, S/N, does not change it). */
	public static String devolveNmAluno(Connection c, Long curso, Long aluno, String flag) throws SQLException {
		return devolveNmAluno(c, curso, aluno);
	}

	public static String devolveDsGrupo(Connection c, Long grupo) throws SQLException {
		return describe(c, "CSE.T_TBGRUPOS", "DS_GRUPO", "CD_GRUPO", grupo);
	}

	public static String devolveDsTipins(Connection c, Long tipIns) throws SQLException {
		return describe(c, "CSE.T_TBTIPINS", "DS_TIP_INS", "CD_TIP_INS", tipIns);
	}

	public static String devolveDsTipdis(Connection c, Long tipdis) throws SQLException {
		return describe(c, "CSE.T_TBTIPDIS", "DS_TIPDIS", "CD_TIPDIS", tipdis);
	}

	public static String devolveDsStatus(Connection c, Long status) throws SQLException {
		return describe(c, "CSE.T_TBSTATUS", "DS_STATUS", "CD_STATUS", status);
	}

	public static String devolveDsTipalu(Connection c, Long tipAlu) throws SQLException {
		return describe(c, "CSE.T_TBTIPALU", "DS_TIP_ALU", "CD_TIP_ALU", tipAlu);
	}

	public static String devolveDsQualita(Connection c, Long qualita) throws SQLException {
		return describe(c, "CSE.T_TBQUALITA", "DS_QUALITA", "CD_QUALITA", qualita);
	}

	public static String devolveDsIngress(Connection c, Long ingresso) throws SQLException {
		return describe(c, "ALRATRO.T_TBINGRESS", "DS_INGRESS", "CD_INGRESS", ingresso);
	}

	public static String devolveDsLocal(Connection c, Long local) throws SQLException {
		return describe(c, "CSE.T_TBLOCALEXAME", "DS_LOCAL", "CD_LOCAL", local);
	}

	public static String devolveDsRegime(Connection c, Long regime) throws SQLException {
		return describe(c, "CSE.T_TBREGIME_FREQ", "DS_REGIME", "CD_REGIME", regime);
	}

	public static String devolveDsRegimeEstudo(Connection c, Long regime) throws SQLException {
		return describe(c, "CSE.T_TBREGIMES_ESTUDO", "DS_REGIME_ESTUDO", "CD_REGIME_ESTUDO", regime);
	}

	public static String devolveDsTbgrausCurso(Connection c, Long grau) throws SQLException {
		return describe(c, "CSE.T_TBGRAUS_CURSO", "DS_GRAU", "CD_GRAU", grau);
	}

	/** The degree the course confers (its first degree) and the one it leads to after (its second). */
	public static String devolveGrau1CursoDesc(Connection c, Long curso) throws SQLException {
		return text(c, "SELECT G.DS_GRAU FROM CSE.T_CURSOS C JOIN CSE.T_TBGRAUS_CURSO G ON G.CD_GRAU = C.CD_GRAU1 WHERE C.CD_CURSO = ?", curso);
	}

	public static String devolveGrau2CursoDesc(Connection c, Long curso) throws SQLException {
		return text(c, "SELECT G.DS_GRAU FROM CSE.T_CURSOS C JOIN CSE.T_TBGRAUS_CURSO G ON G.CD_GRAU = C.CD_GRAU2 WHERE C.CD_CURSO = ?", curso);
	}

	/** The cycle (1, 2, 3) of the degree the course confers. */
	public static String devolveCicloCurso(Connection c, Long curso) throws SQLException {
		return text(c, "SELECT G.CICLO FROM CSE.T_CURSOS C JOIN CSE.T_TBGRAUS_CURSO G ON G.CD_GRAU = C.CD_GRAU1 WHERE C.CD_CURSO = ?", curso);
	}

	/** The description of an evaluation season (group and evaluation). */
	public static String devolveDsAvaliaAva(Connection c, Long gruAva, Long avalia) throws SQLException {
		return describe(c, "CSE.T_TBEPOAVA", "DS_AVALIA", "CD_GRU_AVA,CD_AVALIA", gruAva, avalia);
	}

	/** The same, called with the evaluation's year, period, unit and class (and course and student): the season's name. */
	public static String devolveDsAvaliaAva(Connection c, Long gruAva, Long avalia, String lectivo, String duracao, Long discip, String turma)
			throws SQLException {
		return devolveDsAvaliaAva(c, gruAva, avalia);
	}

	public static String devolveDsAvaliaAva(Connection c, Long gruAva, Long avalia, String lectivo, String duracao, Long discip, String turma,
			Long curso, Long aluno) throws SQLException {
		return devolveDsAvaliaAva(c, gruAva, avalia);
	}

	/** The student's curricular year/semester in the school year. */
	public static Long devolveASCurHistalun(Connection c, String lectivo, Long curso, Long aluno) throws SQLException {
		Object v = value(c, "SELECT CD_A_S_CUR FROM CSE.T_HISTALUN WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_ALUNO = ?", lectivo, curso, aluno);
		return v == null ? null : ((Number) v).longValue();
	}

	/** The curricular year/semester of the subject in the course's plan and branch (or the plan's common trunk, 0). */
	public static Long devolveASCurDiscip(Connection c, Long curso, Long plano, Long ramo, Long discip, Long planoEspecial)
			throws SQLException {
		// MIN picks one year/semester when the UC sits in both the trunk and the branch with
		// different values.
		Object v = value(c, "SELECT MIN(CD_A_S_CUR) FROM CSE.T_PLANDISC_ATRIB WHERE CD_CURSO = ? AND CD_PLANO = ? AND CD_RAMO IN (0, ?)"
				+ " AND CD_DISCIP = ?", curso, plano, ramo, discip);
		return v == null ? null : ((Number) v).longValue();
	}

	public static String devolveDsStaEpo(Connection c, Long staEpo) throws SQLException {
		return describe(c, "CSE.T_TBSTAEPO", "DS_STA_EPO", "CD_STA_EPO", staEpo);
	}

	public static String devolveDsSitalu(Connection c, Long sitAlu) throws SQLException {
		return describe(c, "CSE.T_TBSITALU", "DS_SIT_ALU", "CD_SIT_ALU", sitAlu);
	}

	/**
	 * M when the student has no year in the course (of the cycle, when given) before the school year (a first enrolment,
	 * as 005's enrolment takes it with no history), else I; the history flags are not applied.
	 */
	public static String tipoInscAluno(Connection c, String lectivo, Long curso, Long aluno, String ciclo, String histActCse, String flag)
			throws SQLException {
		// COUNT always yields a row, so the cast never meets null. A null cycle counts every year
		// of the course.
		Object anteriores = value(c, "SELECT COUNT(*) FROM CSE.T_HISTALUN WHERE CD_CURSO = ? AND CD_ALUNO = ? AND CD_LECTIVO < ?"
				+ " AND (? IS NULL OR CICLO = ?)", curso, aluno, lectivo, ciclo, ciclo);
		return ((Number) anteriores).longValue() == 0 ? "M" : "I";
	}

	/** The student's first school year in the course. */
	public static String firstLectivo(Connection c, Long curso, Long aluno) throws SQLException {
		return text(c, "SELECT MIN(CD_LECTIVO) FROM CSE.T_HISTALUN WHERE CD_CURSO = ? AND CD_ALUNO = ?", curso, aluno);
	}

	/** The student's last school year in the course. */
	public static String lastLectivo(Connection c, Long curso, Long aluno) throws SQLException {
		return text(c, "SELECT MAX(CD_LECTIVO) FROM CSE.T_HISTALUN WHERE CD_CURSO = ? AND CD_ALUNO = ?", curso, aluno);
	}

	/** The descriptions of the student's types in the school year (and period, when given), comma separated. */
	public static String descTipAluno(Connection c, String lectivo, Long curso, Long aluno, String duracao, String comDescricao)
			throws SQLException {
		StringJoiner result = new StringJoiner(", ");
		try (PreparedStatement s = c.prepareStatement("SELECT DISTINCT T.CD_TIP_ALU, D.DS_TIP_ALU FROM CSE.T_TIPALUNO T"
				+ " LEFT JOIN CSE.T_TBTIPALU D ON D.CD_TIP_ALU = T.CD_TIP_ALU WHERE T.CD_LECTIVO = ? AND T.CD_CURSO = ? AND T.CD_ALUNO = ?"
				+ " AND (CAST(? AS VARCHAR) IS NULL OR T.CD_DURACAO = ?) ORDER BY T.CD_TIP_ALU")) {
			s.setObject(1, lectivo);
			s.setObject(2, curso);
			s.setObject(3, aluno);
			s.setObject(4, duracao);
			s.setObject(5, duracao);
			try (ResultSet rs = s.executeQuery()) {
				while (rs.next())
					result.add("S".equals(comDescricao) && rs.getString(2) != null ? rs.getString(2) : rs.getString(1));
			}
		}
		// The result is null, not an empty string, when the student has no type in the year.
		return result.length() == 0 ? null : result.toString();
	}

	public static String devolveDsTbsala(Connection c, Long sala) throws SQLException {
		return describe(c, "CSH.T_TBSALA", "DS_SALA", "CD_SALA", sala);
	}

	public static String devolveDsTbtiposOcupacao(Connection c, Long tipo) throws SQLException {
		return describe(c, "CSH.T_TBTIPOS_OCUPACAO", "DS_TIPO_OCUP", "CD_TIPO_OCUP", tipo);
	}

	/**
	 * A timetable lesson's title (MANU_CSH.DESCRICAO_CELULA): its unit, class, teacher and room, those given, joined by " - ".
	 * The cell format (DEVOLVE_FORMATO_CELULA) and the other arguments are not applied: no code shows what they change.
	 */
	public static String descricaoCelula(Connection c, Long discip, String turma, String periodo, Long docente, Long sala, String modo,
			String tipoOcupacao, String tipologia, String arg9, String arg10, String arg11, String formato, String arg13, String arg14,
			String lectivo) throws SQLException {
		StringBuilder result = new StringBuilder();
		// Null parts are skipped, so an unknown teacher leaves no empty " - ".
		for (String part : new String[] { devolveDsDiscip(c, discip), turma, devolveNmFuncInt(c, docente), devolveDsTbsala(c, sala) })
			if (part != null)
				result.append(result.length() == 0 ? "" : " - ").append(part);
		return result.toString();
	}

	/** The cell format of a timetable view (MANU_CSH.DEVOLVE_FORMATO_CELULA), named by its code: DESCRICAO_CELULA applies none. */
	public static String devolveFormatoCelula(Connection c, String tipo) {
		return tipo;
	}

	/** Minutes since midnight as HH:MI. */
	public static String minToHora(Connection c, Long minutos) {
		// 605 minutes gives "10:05".
		return minutos == null ? null : String.format("%02d:%02d", minutos / 60, minutos % 60);
	}

	/** The week day of the date as the timetables number it: 1 Sunday, 2 Monday ... 7 Saturday. */
	public static Long diaSemana(Connection c, Date data, String flag) {
		if (data == null)
			return null;
		Calendar day = Calendar.getInstance();
		day.setTime(data);
		// Calendar's DAY_OF_WEEK already numbers Sunday 1 through Saturday 7, in the default time
		// zone.
		return (long) day.get(Calendar.DAY_OF_WEEK);
	}

	/** The student's absences (HH:MI) in the subject and school year, justified (S) or not (N); null when none. */
	public static String devolveTotalFaltas(Connection c, Long curso, Long aluno, String lectivo, Long discip, String justificadas)
			throws SQLException {
		long minutos = 0;
		List<Object> faltas = Routines.column(c, "SELECT HR_FALTA FROM CSE.T_FALTASALU WHERE CD_CURSO = ? AND CD_ALUNO = ? AND CD_LECTIVO = ?"
				+ " AND CD_DISCIP = ? AND NVL(CD_JUSTIF, 'N') = ?", curso, aluno, lectivo, discip, justificadas);
		for (Object falta : faltas)
			minutos += falta == null ? 0 : Routines.horaToInt(c, falta.toString());
		// The result is null only when there are no absence rows. Rows that have no hours give
		// "00:00".
		return faltas.isEmpty() ? null : minToHora(c, minutos);
	}

	public static String devolveDsNota(Connection c, Long nota) throws SQLException {
		return describe(c, "CSS.T_TBNOTAS", "DS_NOTA", "CD_NOTA", nota);
	}

	public static String devolveDsTbexames(Connection c, Long exame) throws SQLException {
		return describe(c, "CSS.T_TBEXAMES", "DS_EXAME", "CD_EXAME", exame);
	}

	/** The staff member's full name, from the person the staff record points to. */
	public static String devolveNmFuncInt(Connection c, Long funcionario) throws SQLException {
		return text(c, "SELECT I.NM_COMPLETO FROM CSP.T_FUNCIONARIOS F JOIN ALRATRO.T_INDIVIDUO I ON I.ID_INDIVIDUO = F.ID_INDIVIDUO"
				+ " WHERE F.CD_FUNCIONARIO = ?", funcionario);
	}

	/** The staff member's current position (the one whose period holds today). */
	public static String devolveDsCargo(Connection c, Long funcionario) throws SQLException {
		// Positions sort by start, latest first. A position with no end date counts as still held.
		return text(c, "SELECT T.DS_CARGO FROM CSP.T_CARGO C JOIN CSP.T_TBCARGO T ON T.CD_CARGO = C.CD_CARGO WHERE C.CD_FUNCIONARIO = ?"
				+ " AND CURRENT_DATE BETWEEN C.DT_INICIO AND NVL(C.DT_FIM, CURRENT_DATE) ORDER BY C.DT_INICIO DESC", funcionario);
	}

	/** The age in whole years on the date. */
	public static Long idadeFunc(Connection c, Date nascimento, Date data) {
		if (nascimento == null || data == null)
			return null;
		Calendar birth = Calendar.getInstance(), on = Calendar.getInstance();
		birth.setTime(nascimento);
		on.setTime(data);
		int years = on.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		// Month and day are folded into one number, with months counted from 0. A birth on March
		// 15 (215) checked on March 10 (210) has not reached the birthday, so one year is taken
		// off. Someone born on February 29 turns a year older on March 1 in non-leap years.
		boolean beforeBirthday = on.get(Calendar.MONTH) * 100 + on.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.MONTH) * 100
				+ birth.get(Calendar.DAY_OF_MONTH);
		return (long) (beforeBirthday ? years - 1 : years);
	}

	public static String devolveDsFuncaoDoc(Connection c, Long funcao) throws SQLException {
		return describe(c, "CSD.T_TBFUNCAO_DOC", "DS_FUNCAO_DOC", "CD_FUNCAO_DOC", funcao);
	}

	/** The description of a kind of regency (the second argument, S/N, does not change it). */
	public static String devolveDsTbtipoRegencia(Connection c, Long tipo, String flag) throws SQLException {
		return describe(c, "CSD.T_TBTIPO_REGENCIA", "DESCRICAO", "ID", tipo);
	}

	/** What a kind of regency is for: D subject, C course, E department, A area, I institution. */
	public static String tipoRegencia(Connection c, String tipo) {
		// An unknown kind comes back unchanged.
		return tipo == null ? null : switch (tipo) {
		case "D" -> "Disciplina";
		case "C" -> "Curso";
		case "E" -> "Departamento";
		case "A" -> "Área";
		case "I" -> "Instituição";
		default -> tipo;
		};
	}

	/** The kinds (ESTAGIO, PROJETO, DISSERTACAO) the study plan gives the unit of the advanced training's enrolment, comma separated. */
	public static String devolveTipoMestrado(Connection c, String lingua, Long mestrado) throws SQLException {
		StringJoiner tipos = new StringJoiner(",");
		try (PreparedStatement s = c.prepareStatement("SELECT V.CD_ESTAGIO, V.CD_PROJECTO, V.TESE_DISSERTACAO FROM CSE_MESTRADOS.T_MESTRADOS M"
				+ " JOIN CSE.T_INSCRI I ON I.REGISTER_ID = M.ID_INSCRI JOIN CSE.T_VIEW_INS_PLANODISCIPLINA_TODAS V ON V.CD_CURSO = I.CD_CURSO"
				+ " AND V.CD_PLANO = I.CD_PLANO AND V.CD_RAMO = I.CD_RAMO AND V.CD_DISCIP = I.CD_DISCIP WHERE M.ID = ?")) {
			s.setObject(1, mestrado);
			try (ResultSet rs = s.executeQuery()) {
				String[] nomes = { "ESTAGIO", "PROJETO", "DISSERTACAO" };
				// rs.next() runs only for i = 0, through short-circuit, so all three flags come
				// from the first row. With no row the loop ends and the result is null.
				for (int i = 0; i < nomes.length && (i > 0 || rs.next()); i++)
					if ("S".equals(rs.getString(i + 1)))
						tipos.add(nomes[i]);
			}
		}
		return tipos.length() == 0 ? null : tipos.toString();
	}

	/** The course of the class (its turma) in the school year and period. */
	public static Long devolveCursoTurma(Connection c, String lectivo, String duracao, Long discip, String turma) throws SQLException {
		Object v = value(c, "SELECT CD_CURSO FROM CSE.T_TURMA WHERE CD_LECTIVO = ? AND CD_DURACAO = ? AND CD_DISCIP = ? AND CD_TURMA = ?",
				lectivo, duracao, discip, turma);
		return v == null ? null : ((Number) v).longValue();
	}

	/** S when the teacher teaches the class (turma) of the subject in the school year and period (the last argument aside). */
	public static String docenteLeccionaTurma(Connection c, String lectivo, String duracao, Long discip, Long docente, String turma,
			String flag) throws SQLException {
		return value(c, "SELECT 1 FROM CSD.T_DOC_TURMA WHERE CD_LECTIVO = ? AND CD_DURACAO = ? AND CD_DISCIP = ? AND CD_DOCENTE = ?"
				+ " AND CD_TURMA = ?", lectivo, duracao, discip, docente, turma) == null ? "N" : "S";
	}

	/** S when the teacher teaches any class of the subject in the school year and period (the flags aside). */
	public static String docenteLeccionaDisciplina(Connection c, String lectivo, String duracao, Long discip, Long docente, String flag1,
			String flag2) throws SQLException {
		return value(c, "SELECT 1 FROM CSD.T_DOC_TURMA WHERE CD_LECTIVO = ? AND CD_DURACAO = ? AND CD_DISCIP = ? AND CD_DOCENTE = ?",
				lectivo, duracao, discip, docente) == null ? "N" : "S";
	}

	/** The kind of degree the course confers (its degree's TIPO_GRAU: S, I, E...). */
	public static String devolveGrauCurso(Connection c, Long curso) throws SQLException {
		return text(c, "SELECT G.TIPO_GRAU FROM CSE.T_CURSOS C JOIN CSE.T_TBGRAUS_CURSO G ON G.CD_GRAU = C.CD_GRAU1 WHERE C.CD_CURSO = ?", curso);
	}

	/** The school year before a school year YYYYyy (202324 gives 202223; the second argument aside). */
	public static String devolveLectivoAnt(Connection c, String lectivo, String semestre) {
		if (lectivo == null || !lectivo.matches("\\d{6}"))
			return null;
		int ano = Integer.parseInt(lectivo.substring(0, 4)) - 1;
		// 202324 gives ano 2022 and "202223"; 200001 gives "199900". Anything other than six
		// digits gives null.
		return ano + String.format("%02d", (ano + 1) % 100);
	}

	/** Admits the applicant to the course of his priority (the institution's, of the edition), by hand, now and by the database user; with remover S, undoes it (the regime aside). */
	public static void processarAdmissaoCandidato(Connection c, Long candidato, String lectivo, Long regime, Long instituic, Long curso, Long edicao,
			String remover) throws SQLException {
		// H2's CASEWHEN returns its second argument when the first is true. A removal therefore
		// clears the admission data and sets CD_ADMITIDO to N.
		try (PreparedStatement s = c.prepareStatement("UPDATE CSS.T_PRIORIDADE SET CD_ADMITIDO = CASEWHEN(?, 'N', 'S'), ADMITIDO_MANUALMENTE = CASEWHEN(?, NULL, 'S'),"
				+ " DATA_ADMISSAO = CASEWHEN(?, NULL, CURRENT_TIMESTAMP), UTILIZADOR_ADMITIU = CASEWHEN(?, NULL, USER)"
				+ " WHERE CD_LECTIVO = ? AND CD_CANDIDATO = ? AND CD_INSTITUIC = ? AND CD_CURSO = ? AND EDICAO_ID = ?")) {
			boolean r = "S".equals(remover);
			Object[] args = { r, r, r, r, lectivo, candidato, instituic, curso, edicao };
			for (int i = 0; i < args.length; i++)
				s.setObject(i + 1, args[i]);
			// No updated row means no priority of the applicant matches the year, institution,
			// course and edition.
			if (s.executeUpdate() == 0)
				throw new SQLException("O curso não está entre as prioridades do candidato.");
		}
	}

	/** The statistics export's comma-separated setting's list (first record of RAIDES.T_CONFIG_RAIDES) holds the code. */
	private static final String IN_RAIDES_LIST = "INSTR(',' || (SELECT %s FROM RAIDES.T_CONFIG_RAIDES ORDER BY ID FETCH FIRST ROW ONLY) || ',', ',' || %s || ',') > 0";

	/** S for a course not under Bologna (CODEBOLONHA N) that confers a second degree (a two-stage course); the plan aside. */
	public static String cursoPreBolonhaBietapico(Connection c, Long curso, Long plano) throws SQLException {
		return value(c, "SELECT 1 FROM CSE.T_CURSOS WHERE CD_CURSO = ? AND CODEBOLONHA = 'N' AND CD_GRAU2 IS NOT NULL", curso) == null ? "N" : "S";
	}

	/** The curricular year the student's history holds (the last argument). */
	public static String anoCurricular(Connection c, String lectivo, Long curso, Long plano, Long ramo, Long aluno, String ciclo, Long asCur) {
		return asCur == null ? null : asCur.toString();
	}

	/** S for a student whose final or partial situation is one of the graduates' (comma separated) and who was enrolled in the year given. */
	public static String diplomadoMatriculado(Connection c, String lectivo, Long curso, Long aluno, Long situaFin, Long situaPar, String sitDiplomado,
			String histActCse) throws SQLException {
		// The same comma wrapping applies here: "5,12" holds 12 but not 2.
		String lista = "," + sitDiplomado + ",";
		boolean diplomado = situaFin != null && lista.contains("," + situaFin + ",") || situaPar != null && lista.contains("," + situaPar + ",");
		return diplomado && value(c, "SELECT 1 FROM CSE.T_HISTALUN WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_ALUNO = ?", lectivo, curso, aluno) != null ? "S" : "N";
	}

	/** S for a student left out of the export: of a course, or with a situation or type in the year, that the export's settings exclude. */
	public static String excluiAluno(Connection c, String lectivo, Long curso, Long aluno, String tipo) throws SQLException {
		// Placeholders are bound in order. The course, cast to text so it can join the commas,
		// goes to the course list. Year, course and student follow for the situations, then again
		// for the types.
		return value(c, "SELECT 1 FROM DUAL WHERE " + String.format(IN_RAIDES_LIST, "CURSOS_EXCLUIR", "CAST(? AS VARCHAR)")
				+ " OR EXISTS (SELECT 1 FROM CSE.T_SITALUNO S WHERE S.CD_LECTIVO = ? AND S.CD_CURSO = ? AND S.CD_ALUNO = ? AND "
				+ String.format(IN_RAIDES_LIST, "SITALU_EXCLUIR", "S.CD_SIT_ALU") + ") OR EXISTS (SELECT 1 FROM CSE.T_TIPALUNO T WHERE T.CD_LECTIVO = ?"
				+ " AND T.CD_CURSO = ? AND T.CD_ALUNO = ? AND " + String.format(IN_RAIDES_LIST, "TIPALU_EXCLUIR", "T.CD_TIP_ALU") + ")",
				curso, lectivo, curso, aluno, lectivo, curso, aluno) == null ? "N" : "S";
	}

	/** S for a student in a mobility, in the year, of a programme the export's settings exclude. */
	public static String alunoEmMobilidade(Connection c, String lectivo, Long curso, Long aluno) throws SQLException {
		return value(c, "SELECT 1 FROM CSE.T_MOBILIDADE M JOIN CSE.T_ALUNOS A ON A.ID_ALUNO = M.ID_ALUNO WHERE M.CD_LECTIVO = ? AND A.CD_CURSO = ?"
				+ " AND A.CD_ALUNO = ? AND " + String.format(IN_RAIDES_LIST, "MOBILIDADE_EXCLUIR", "M.CD_PROG_MOBILIDADE"), lectivo, curso, aluno) == null ? "N" : "S";
	}

	/** The school year whose enrolment the export reports: the year given when the student is enrolled in it, else the year before (the moment aside). */
	public static String devolveAnoLectMatInsc(Connection c, String lectivo, String anterior, Long curso, Long aluno, Long momento) throws SQLException {
		// The previous year is returned as passed, not computed.
		return value(c, "SELECT 1 FROM CSE.T_HISTALUN WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_ALUNO = ?", lectivo, curso, aluno) != null ? lectivo : anterior;
	}

	/** The official code of the course. */
	public static String codOficialCurso(Connection c, Long curso, Long plano) throws SQLException {
		return describe(c, "CSE.T_CURSOS", "CD_OFICIAL", "CD_CURSO", curso);
	}

	public static String codOficialCursoProv(Connection c, Long curso) throws SQLException {
		return describe(c, "ALRATRO.T_TBCURSOS_PROV", "CD_OFICIAL", "CD_CURSO", curso);
	}

	public static String codOficialInstitProv(Connection c, Long instituicao) throws SQLException {
		return describe(c, "ALRATRO.T_TBINST_PROV", "CD_OFICIAL", "CD_INSTITUICAO", instituicao);
	}

	/** The ISO code of a nationality. */
	public static String isoNacionalidade(Connection c, Long naciona) throws SQLException {
		return describe(c, "ALRATRO.T_TBNACIONA", "ISO", "CD_NACIONA", naciona);
	}

	/** The council (C) or district (D) code of a parish code DDCCFF. */
	public static Long distConcResidencia(Connection c, Long freguesia, String nivel) {
		// Parish 110304 gives district 11 and council 1103. Any other level gives null.
		return freguesia == null ? null : "D".equals(nivel) ? Long.valueOf(freguesia / 10000) : "C".equals(nivel) ? Long.valueOf(freguesia / 100) : null;
	}

	public static String devolveDsTbdocCand(Connection c, Long documento) throws SQLException {
		return describe(c, "CSS.T_TBDOC_CAND", "DS_DOCUMENTO", "CD_DOCUMENTO", documento);
	}

	/** MANU_RAIDES.DEVOLVE_NR_PROCESSO: the student's process number sent to RAIDES (of the export of the student's type, else any). */
	public static String devolveNrProcesso(Connection c, String curso, String aluno, String tipoAluno) throws SQLException {
		// Rows of the student's own type sort first, and any other type's number follows.
		return text(c, "SELECT D.NR_PROCESSO FROM ALUNO_RAIDES R JOIN DADOS_ALUNO D ON D.ID_ALUNO = R.ID_ALUNO WHERE R.CURSO = ? AND R.ALUNO = ?"
				+ " AND D.NR_PROCESSO IS NOT NULL ORDER BY CASE WHEN R.TIPO_ALUNO = ? THEN 0 ELSE 1 END", curso, aluno, tipoAluno);
	}

	/**
	 * CSE.P_ACTUALIZA_DADOS_ACAD_SASIS: fills the academic data of the grant applicants the reception process received,
	 * of the given institutions (codes of four digits, comma separated; all when blank): the student with the
	 * applicant's NIF, whether enrolled in the school year, when, and in how many years of the course.
	 */
	public static void actualizaDadosAcadSASIS(Connection c, String lectivo, Long processo, String instituicoes) throws SQLException {
		// Stored codes are padded to four digits before matching. A stored 123 becomes ",0123,",
		// which matches an input of "0123, 4567" once that is stripped to ",0123,4567,". Spaces
		// and quotes are removed from the input.
		String sql = "SELECT SA.ID, SA.NIF FROM WEB_CSE.T_SASIS_ALUNO SA WHERE SA.ID_SASIS_PROCESSO = ?"
				+ (instituicoes == null || instituicoes.trim().isEmpty() ? ""
						: " AND POSITION(',' || LPAD(SA.CD_INSTITUICAO_OFICIAL, 4, '0') || ',', ?) > 0");
		try (PreparedStatement alunos = c.prepareStatement(sql);
				PreparedStatement estudante = c.prepareStatement("SELECT A.CD_CURSO, A.CD_ALUNO FROM CSE.T_ALUNOS A JOIN ALRATRO.T_INDIVIDUO I"
						+ " ON I.ID_INDIVIDUO = A.ID_INDIVIDUO WHERE I.NR_CONTRIBUINTE = ? ORDER BY A.CD_CURSO DESC, A.CD_ALUNO DESC");
				PreparedStatement historico = c.prepareStatement("SELECT MAX(CASE WHEN CD_LECTIVO = ? THEN 1 ELSE 0 END),"
						+ " MAX(CASE WHEN CD_LECTIVO = ? THEN DT_MATRIC END), COUNT(*) FROM CSE.T_HISTALUN WHERE CD_CURSO = ? AND CD_ALUNO = ?");
				PreparedStatement actualiza = c.prepareStatement("UPDATE WEB_CSE.T_SASIS_ALUNO SET CD_ALUNO = ?,"
						+ " INSCRITO_ANO_LETIVO_ATUAL = ?, DT_INSCRICAO_ANO_LETIVO = ?, NR_MATRICULAS = ?, LOG_ATUALIZACAO_DADOS = ?,"
						+ " DT_ULT_ATUAL_DADOS_ACADEMICOS = CURRENT_TIMESTAMP WHERE ID = ?")) {
			alunos.setObject(1, processo);
			// The second parameter exists only when the filter was added above, so the same test
			// must decide both.
			if (instituicoes != null && !instituicoes.trim().isEmpty())
				alunos.setString(2, "," + instituicoes.replace(" ", "").replace("'", "") + ",");
			try (ResultSet rs = alunos.executeQuery()) {
				while (rs.next()) {
					estudante.setString(1, rs.getString(2));
					Long curso = null, aluno = null;
					try (ResultSet e = estudante.executeQuery()) {
						if (e.next()) {
							curso = e.getLong(1);
							aluno = e.getLong(2);
						}
					}
					boolean encontrado = aluno != null;
					// The statements are reused across applicants, so the data columns are reset
					// to null each time. An applicant not found keeps them null, together with the
					// log message.
					for (int i = 1; i <= 4; i++)
						actualiza.setObject(i, null);
					actualiza.setString(5, encontrado ? null : "Aluno não encontrado");
					if (encontrado) {
						actualiza.setLong(1, aluno);
						historico.setString(1, lectivo);
						historico.setString(2, lectivo);
						historico.setLong(3, curso);
						historico.setLong(4, aluno);
						try (ResultSet h = historico.executeQuery()) {
							h.next();
							actualiza.setLong(2, h.getLong(1));
							actualiza.setTimestamp(3, h.getTimestamp(2));
							actualiza.setLong(4, h.getLong(3));
						}
					}
					actualiza.setObject(6, rs.getObject(1));
					actualiza.executeUpdate();
				}
			}
		}
	}

	/** The class type (T, TP, PL...): the letters before the class code's number ("TP1" is "TP"). */
	public static String devolveTipoTurma(Connection c, String turma) {
		// "TP1" gives "TP" and "t2" gives "T". A code starting with a non-letter gives "".
		return turma == null ? null : turma.replaceAll("[^A-Za-z].*$", "").toUpperCase();
	}

	/** CALC.DEVOLVE_DS_REGIMEALUNO: the description of a student regime (CSE.T_REGIMES_ALUNO). */
	public static String devolveDsRegimeAluno(Connection c, String regime) throws SQLException {
		return describe(c, "CSE.T_REGIMES_ALUNO", "DESCREGIMEALUNO", "CODEREGIMEALUNO", regime);
	}

	/** MANU_CSS.TOTAL_CAND_CURSO: the applications (CSS.T_PRIORIDADE) of the year to the course at the institution, of the edition when given. */
	public static Long totalCandCurso(Connection c, String lectivo, Long curso, Long instituicao, Long edicao) throws SQLException {
		// COUNT always yields a number. A null edition counts every edition.
		return ((Number) value(c, "SELECT COUNT(*) FROM CSS.T_PRIORIDADE WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_INSTITUIC = ?"
				+ " AND (? IS NULL OR EDICAO_ID = ?)", lectivo, curso, instituicao, edicao, edicao)).longValue();
	}

	/**
	 * MANU_CSS.DEVOLVE_ORDEM: the order of the course (at the institution, of the edition when given) among the candidate's choices
	 * of the year (his CSS.T_PRIORIDADE rows of the same kind, UCI or not, by CD_ORDEM), from 1; null when it has no order.
	 */
	public static String devolveOrdem(Connection c, String lectivo, Long candidato, Long curso, Long instituicao, Long edicao) throws SQLException {
		// This counts the candidate's choices of the same kind (a null UCI is taken as N) whose
		// order is at most this course's. With orders 1, 3 and 5 and the course at 3, it gives 2.
		// A null edition matches only choices with no edition. No matching choice gives 0, which
		// is returned as null.
		Object ordem = value(c, "SELECT COUNT(*) FROM CSS.T_PRIORIDADE O JOIN CSS.T_PRIORIDADE P ON P.CD_LECTIVO = O.CD_LECTIVO"
				+ " AND P.CD_CANDIDATO = O.CD_CANDIDATO AND NVL(P.UCI, 'N') = NVL(O.UCI, 'N') AND P.CD_ORDEM <= O.CD_ORDEM WHERE O.CD_LECTIVO = ?"
				+ " AND O.CD_CANDIDATO = ? AND O.CD_CURSO = ? AND O.CD_INSTITUIC = ? AND (O.EDICAO_ID = ? OR ? IS NULL AND O.EDICAO_ID IS NULL)",
				lectivo, candidato, curso, instituicao, edicao, edicao);
		return ((Number) ordem).longValue() == 0 ? null : ordem.toString();
	}

	/**
	 * MANU_CSS.EXISTE_GRUPOS_CAND_POR_REALIZ: S when the candidate has, in the year, a group of pre-requisites of the course
	 * (CSS.T_GRUPOS_CAND of a CSS.T_ASSOC_GRUPO_CURSO group) still to be done, i.e. with no status given; else N.
	 */
	public static String existeGruposCandPorRealiz(Connection c, String lectivo, Long candidato, Long curso) throws SQLException {
		return ((Number) value(c, "SELECT COUNT(*) FROM CSS.T_GRUPOS_CAND WHERE CD_LECTIVO = ? AND CD_CANDIDATO = ? AND CODESTATUSGRUPOPR IS NULL"
				+ " AND CD_GRUPO_PR IN (SELECT CD_GRUPO FROM CSS.T_ASSOC_GRUPO_CURSO WHERE CD_CURSO = ?)", lectivo, candidato, curso)).longValue() > 0 ? "S" : "N";
	}

	/** CSE.F_TIPOLOGIA_TURMA: the typology (CSE.T_TBTIPOLOGIA_TURMA) of the classes of the code. */
	public static String tipologiaTurma(Connection c, String turma) throws SQLException {
		// MIN picks one typology when classes with this code differ.
		return text(c, "SELECT MIN(T.TIPOLOGIA) FROM CSE.T_TURMA C JOIN CSE.T_TBTIPOLOGIA_TURMA T ON T.ID = C.ID_TIPOLOGIA WHERE C.CD_TURMA = ?", turma);
	}

	/** The class type, the class named with its year, period and subject. */
	public static String devolveTipoTurma(Connection c, String turma, String flag, String lectivo, String duracao, Long discip) {
		return devolveTipoTurma(c, turma);
	}
	/** S when no class of the day (the date written as to_date('YYYY-MM-DD', ...)) holds the room in the given minutes. */
	public static String salaDisponivelMarcar(Connection c, Long instituicao, String lectivo, Long diaSemana, Long horaInicio,
			Long sala, Long duracao, String dia, String a, String b, String d) throws SQLException {
		// This takes the first YYYY-MM-DD found anywhere in the text. With no room, no start or no
		// such date, the room counts as free.
		java.util.regex.Matcher data = java.util.regex.Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(dia == null ? "" : dia);
		if (sala == null || horaInicio == null || !data.find())
			return "S";
		// This is an overlap test: a lesson that starts before the requested end and ends after
		// the requested start. A request at 600 for 90 minutes clashes with a lesson at 660
		// lasting 60. A lesson with no length of its own takes the timetable's cell length. With a
		// null duration, only lessons already running across the start are caught.
		Object ocupadas = value(c, "SELECT COUNT(*) FROM CSH.T_DETALHE_AULA D JOIN CSH.T_OCUPACOES O ON O.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA"
				+ " AND O.DT_OCUPACAO = D.DT_OCUPACAO AND O.NR_OCUPACAO = D.NR_OCUPACAO JOIN CSH.T_CONFIGURACAO_HORARIO H"
				+ " ON H.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA WHERE D.CD_SALA = ? AND CAST(D.DT_OCUPACAO AS DATE) = CAST(? AS DATE)"
				+ " AND H.HORA_INICIO < ? AND H.HORA_INICIO + CAST(NVL(O.DURACAO_AULA, H.DURACAO_CELULA) AS NUMBER) > ?",
				sala, data.group(), horaInicio + (duracao == null ? 0 : duracao), horaInicio);
		return ((Number) ocupadas).longValue() == 0 ? "S" : "N";
	}
	/** The entity (CSE.T_HIST_ENTIDADES) that sponsors the student in the year. */
	public static Long devolveEntidAlu(Connection c, String lectivo, Long curso, Long aluno) throws SQLException {
		Object v = value(c, "SELECT CD_ENTIDAD FROM CSE.T_HIST_ENTIDADES WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_ALUNO = ?", lectivo, curso, aluno);
		return v == null ? null : ((Number) v).longValue();
	}

	/** The entity (CSS.T_CAND_ENTIDADE) that sponsors the candidate of the year. */
	public static Long devolveEntidCand(Connection c, String lectivo, Long candidato) throws SQLException {
		Object v = value(c, "SELECT CD_ENTIDAD FROM CSS.T_CAND_ENTIDADE WHERE CD_LECTIVO = ? AND CD_CANDIDATO = ?", lectivo, candidato);
		return v == null ? null : ((Number) v).longValue();
	}

	/** The share of the tuition (PERC_PROP) the sponsoring entity takes: its approved (4) association request's, else 0. */
	public static java.math.BigDecimal devolveEntidAluPercProp(Connection c, String lectivo, Long curso, Long aluno) throws SQLException {
		return percentagemEntidade(c, "PERC_PROP", devolveEntidAlu(c, lectivo, curso, aluno), "CD_CURSO = ? AND CD_ALUNO = ?", curso, aluno);
	}

	/** The share of the fees (PERC_EMOL) the student's sponsoring entity takes. */
	public static java.math.BigDecimal devolveEntidAluPercEmol(Connection c, String lectivo, Long curso, Long aluno) throws SQLException {
		return percentagemEntidade(c, "PERC_EMOL", devolveEntidAlu(c, lectivo, curso, aluno), "CD_CURSO = ? AND CD_ALUNO = ?", curso, aluno);
	}

	/** The share of the fees (PERC_EMOL) the candidate's sponsoring entity takes. */
	public static java.math.BigDecimal devolveEntidCandPercEmol(Connection c, String lectivo, Long candidato) throws SQLException {
		return percentagemEntidade(c, "PERC_EMOL", devolveEntidCand(c, lectivo, candidato), "CD_LECTIVO = ? AND CD_CANDIDATO = ?", lectivo,
				candidato);
	}

	private static java.math.BigDecimal percentagemEntidade(Connection c, String coluna, Long entidade, String quem, Object a, Object b)
			throws SQLException {
		// Only approved requests (state 4) count, and MAX picks one share when several exist. The
		// last two arguments fill the placeholders of the given condition.
		Object v = entidade == null ? null : value(c, "SELECT MAX(" + coluna + ") FROM CXA.T_PED_ASSOC_ENTD WHERE CD_ENTIDAD = ?"
				+ " AND ID_EST_PED_ASSOC_ENTD = 4 AND " + quem, entidade, a, b);
		// No entity, or no approved request, gives zero.
		return v == null ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(v.toString());
	}

	/**
	 * WEB_SIE.P_MANU_WEB_SIE.CONFIG_DISPONIVEL: S when the exam season configuration (CSE.T_CONFIG_EPO_AVA) is open now, else N.
	 * Inferred from its name, arguments and callers and from 005's listing of the enrolment dates (ListaAvaliacoesDisciplina):
	 * the configuration's own dates, when it has any, decide (an end at midnight takes the whole day, as the callers take it);
	 * else, with days before the exam, it is open from DIAS_ANTES_EXAME_INICIO days before an exam date of the unit in the
	 * season and year (CSE.T_AVATURMA.DT_EXAME) to the end of the day DIAS_ANTES_EXAME_FIM days before it (as the name
	 * says); else it is open. Calendar days: no code shows the values of TIPO_DIAS_*, nor what
	 * DIAS_APOS_FECHO_INSCRI, CRIAR_INSCRI_ANO_LECTIVO or the student change, so they are not applied.
	 */
	public static String configDisponivel(Connection c, String lectivo, Long gruAva, Long avalia, Long discip, Long curso, Long aluno,
			Date inicio, Date fim, Long diasInicio, Long diasFim, String criarInscriAnoLectivo, Long diasAposFecho, String tipoDiasAposFecho,
			String tipoDiasAntesExame) throws SQLException {
		Date agora = new Date();
		// When the configuration has its own dates, they alone decide. An end exactly at midnight
		// is pushed to the next midnight, so that whole day stays open; an end at 17:00 closes at
		// 17:00. A missing start or end leaves that side open.
		if (inicio != null || fim != null)
			return (inicio == null || !agora.before(inicio))
					&& (fim == null || agora.before(fim.getTime() == dia(fim, 0).getTime() ? dia(fim, 1) : fim)) ? "S" : "N";
		if (diasInicio == null && diasFim == null)
			return "S";
		// The configuration is open within any exam's window. The window runs from the midnight
		// diasInicio days before the exam to the midnight after the day diasFim days before it.
		// For an exam on day X with 10 and 2, it runs from the start of X-10 to the end of X-2. A
		// null diasInicio sets no start, and a null diasFim runs to the end of the exam day. With
		// no exam date the answer is N.
		for (Object exame : column(c, "SELECT DT_EXAME FROM CSE.T_AVATURMA WHERE CD_LECTIVO = ? AND CD_GRU_AVA = ? AND CD_AVALIA = ?"
				+ " AND CD_DISCIP = ? AND DT_EXAME IS NOT NULL", lectivo, gruAva, avalia, discip))
			if ((diasInicio == null || !agora.before(dia((Date) exame, -diasInicio)))
					&& agora.before(dia((Date) exame, 1 - (diasFim == null ? 0 : diasFim))))
				return "S";
		return "N";
	}

	/**
	 * CSE.P_REGRAS_INS_EPOCA.PODE_ANULAR_EPOCA: S when the student's exam season enrolment can be annulled, else N. No code
	 * shows an annulment window or flag (CSE.T_CONFIG_EPO_AVA holds none; SIERules.canAnular only asks S of a validated
	 * enrolment), so: S while the enrolment's season configuration (CONFIG_ID) is still open to the student, as
	 * CONFIG_DISPONIVEL decides it; N when it is closed or gone. The enrolment's date, year and period are not read.
	 */
	public static String podeAnularEpoca(Connection c, Long gruAva, Long avalia, Date inscricao, String lectInsc, String durInsc, Long curso,
			Long aluno, Long discip, Long config) throws SQLException {
		// This goes through the registered database function so the configuration's columns feed
		// configDisponivel. A missing configuration gives null, and so N.
		return "S".equals(text(c, "SELECT WEB_SIE.P_MANU_WEB_SIE.CONFIG_DISPONIVEL(CD_LECTIVO, CD_GRU_AVA, CD_AVALIA, CD_DISCIP, ?, ?,"
				+ " DT_INICIO_INSCRI, DT_FIM_INSCRI, DIAS_ANTES_EXAME_INICIO, DIAS_ANTES_EXAME_FIM, CRIAR_INSCRI_ANO_LECTIVO,"
				+ " DIAS_APOS_FECHO_INSCRI, TIPO_DIAS_APOS_FECHO_INSCRI, TIPO_DIAS_ANTES_DT_EXAME) FROM CSE.T_CONFIG_EPO_AVA WHERE CONFIG_ID = ?",
				curso, aluno, config)) ? "S" : "N";
	}

	private static Date dia(Date date, long dias) {
		// The date is truncated to the start of the day in the default time zone before days are
		// added. Day counts are narrowed to int.
		return org.apache.commons.lang3.time.DateUtils.addDays(org.apache.commons.lang3.time.DateUtils.truncate(date, Calendar.DATE), (int) dias);
	}
}
