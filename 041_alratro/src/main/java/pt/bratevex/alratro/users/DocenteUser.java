package pt.bratevex.alratro.users;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.dif.controller.interfaces.IDIFContext;

/**
 * The signed-in user as a teacher: the employee of its preferences, with the course units it teaches (DOC_TURMA)
 * or is regent of and the courses it coordinates (REG_DOCENTE, regency type 'D' course unit, 'C' course).
 */
public class DocenteUser extends FuncionarioUser {

	private static final String TIPO_REGENCIA_CURSO = "C";

	private static final String TIPO_REGENCIA_DISCIPLINA = "D";

	public DocenteUser(IDIFContext context) {
		super(context);
	}

	/** The codes of the course units the teacher teaches or is regent of (see getUCDocenciaRegencia). */
	public List<String> getCodeDiscipUCDocenciaRegencia(String codeLectivo, String codePeriodo) {
		return getUCDocenciaRegencia(codeLectivo, codePeriodo);
	}

	/** The codes of the courses the teacher is regent (coordinator) of in the school year (all years when null). */
	public List<Long> getCodigosCursosRegente(String codeLectivo) {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT DISTINCT R.CD_CURSO FROM REG_DOCENTE R, TBTIPO_REGENCIA T\n");
		sql.append("WHERE R.ID_TIPO_REG = T.ID AND T.TIPO = :tipo AND R.CD_DOCENTE = :docente AND R.CD_CURSO IS NOT NULL\n");
		if (codeLectivo != null)
			sql.append("AND R.CD_LECTIVO = :lectivo\n");
		List<Long> result = new ArrayList<Long>();
		for (String code : list(sql.toString(), TIPO_REGENCIA_CURSO, codeLectivo, null))
			result.add(Long.valueOf(code));
		return result;
	}

	/**
	 * The codes of the courses whose students the teacher follows in the PREVINA (school success) analyses: the
	 * courses it coordinates in the school year.
	 */
	public List<Long> getCodigosCursosRegentePrevina(String codeLectivo) {
		return getCodigosCursosRegente(codeLectivo);
	}

	/** The teacher's employee record. */
	public Funcionarios getDocente() {
		return getFuncionario();
	}

	/**
	 * The codes of the course units the teacher teaches (DOC_TURMA) or is regent of (REG_DOCENTE) in the school year
	 * and period (any of them when null).
	 */
	public List<String> getUCDocenciaRegencia(String codeLectivo, String codePeriodo) {
		Set<String> result = new LinkedHashSet<String>();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT DISTINCT DT.CD_DISCIP FROM DOC_TURMA DT WHERE DT.CD_DOCENTE = :docente\n");
		if (codeLectivo != null)
			sql.append("AND DT.CD_LECTIVO = :lectivo\n");
		if (codePeriodo != null)
			sql.append("AND DT.CD_DURACAO = :periodo\n");
		result.addAll(list(sql.toString(), null, codeLectivo, codePeriodo));

		sql = new StringBuffer();
		sql.append("SELECT DISTINCT R.CD_DISCIP FROM REG_DOCENTE R, TBTIPO_REGENCIA T\n");
		sql.append("WHERE R.ID_TIPO_REG = T.ID AND T.TIPO = :tipo AND R.CD_DOCENTE = :docente AND R.CD_DISCIP IS NOT NULL\n");
		if (codeLectivo != null)
			sql.append("AND R.CD_LECTIVO = :lectivo\n");
		result.addAll(list(sql.toString(), TIPO_REGENCIA_DISCIPLINA, codeLectivo, null));
		return new ArrayList<String>(result);
	}

	/** Whether the teacher is regent (coordinator) of some course. */
	public boolean isDocenteRegenteCurso() {
		return !getCodigosCursosRegente(null).isEmpty();
	}

	/**
	 * Whether the student is enrolled, in the school year, in a course unit the teacher teaches (docencia) or is
	 * regent of (regencia), or belongs to a course the teacher coordinates (coordenacao).
	 */
	public boolean isMeuAluno(Long codeCurso, Long codeAluno, String codeLectivo, boolean docencia, boolean regencia,
			boolean coordenacao) {
		if (getCodeFuncionario() == null || codeCurso == null || codeAluno == null)
			return false;
		if (coordenacao && getCodigosCursosRegente(codeLectivo).contains(codeCurso))
			return true;
		if (!docencia && !regencia)
			return false;

		StringBuffer sql = new StringBuffer();
		sql.append("SELECT DISTINCT I.CD_DISCIP FROM INSCRI I WHERE I.CD_CURSO = :curso AND I.CD_ALUNO = :aluno\n");
		if (codeLectivo != null)
			sql.append("AND I.CD_LECTIVO = :lectivo\n");
		List<String> ucsAluno;
		boolean[] wasActive = new boolean[1];
		Session session = openSession(wasActive);
		boolean ok = false;
		try {
			SQLQuery query = session.createSQLQuery(sql.toString());
			query.setParameter("curso", codeCurso);
			query.setParameter("aluno", codeAluno);
			if (codeLectivo != null)
				query.setParameter("lectivo", codeLectivo);
			ucsAluno = toStrings(query.list());
			ok = true;
		} finally {
			closeSession(session, wasActive, ok);
		}

		Set<String> ucsDocente = new LinkedHashSet<String>();
		if (docencia && regencia)
			ucsDocente.addAll(getUCDocenciaRegencia(codeLectivo, null));
		else {
			StringBuffer sqlDocente = new StringBuffer();
			if (docencia)
				sqlDocente.append("SELECT DISTINCT DT.CD_DISCIP FROM DOC_TURMA DT WHERE DT.CD_DOCENTE = :docente\n");
			else
				sqlDocente.append("SELECT DISTINCT R.CD_DISCIP FROM REG_DOCENTE R, TBTIPO_REGENCIA T WHERE R.ID_TIPO_REG = T.ID AND T.TIPO = :tipo AND R.CD_DOCENTE = :docente AND R.CD_DISCIP IS NOT NULL\n");
			if (codeLectivo != null)
				sqlDocente.append(docencia ? "AND DT.CD_LECTIVO = :lectivo\n" : "AND R.CD_LECTIVO = :lectivo\n");
			ucsDocente.addAll(list(sqlDocente.toString(), docencia ? null : TIPO_REGENCIA_DISCIPLINA, codeLectivo, null));
		}
		for (String uc : ucsAluno)
			if (ucsDocente.contains(uc))
				return true;
		return false;
	}

	private List<String> list(String sql, String tipo, String codeLectivo, String codePeriodo) {
		if (getCodeFuncionario() == null)
			return new ArrayList<String>();
		boolean[] wasActive = new boolean[1];
		Session session = openSession(wasActive);
		boolean ok = false;
		try {
			SQLQuery query = session.createSQLQuery(sql);
			query.setParameter("docente", getCodeFuncionario());
			if (tipo != null)
				query.setParameter("tipo", tipo);
			if (codeLectivo != null)
				query.setParameter("lectivo", codeLectivo);
			if (codePeriodo != null)
				query.setParameter("periodo", codePeriodo);
			List<String> result = toStrings(query.list());
			ok = true;
			return result;
		} finally {
			closeSession(session, wasActive, ok);
		}
	}

	private static List<String> toStrings(List<?> values) {
		List<String> result = new ArrayList<String>();
		for (Object value : values)
			if (value != null)
				result.add(value instanceof java.math.BigDecimal ? ((java.math.BigDecimal) value).toPlainString() : value.toString());
		return result;
	}

}
