/*
 * Lists the active school years and builds the SQL that finds which students and teachers to enrol
 * in or remove from the MOODLE course of a mapping. Two private builders write the inner select of
 * students or of teachers for a mapping, appending their bind values to a list shared with the
 * caller. Each of the four enrolment rules wraps one of those selects in a NOT EXISTS against
 * MOODLE.T_ENROLLMENTS and hands the text and list to consulta. Values must be added in the order
 * their placeholders appear in the final text.
 */
package pt.bratevex.alratro.model.rules;

import java.util.HashMap;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import java.util.Calendar;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.dif.model.dataset.Query;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of MOODLE; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "MOODLE", parentGroup = "NETPA")
public abstract class MOODLERules extends AbstractRuleGroup {

	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static MOODLERules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(MOODLERules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;


	@RuleExecution(name = "getAnosLectivosAtivos", description = "Obtém os anos lectivos ativos (o actual e os seguintes)")
	public RuleResult<Query<TableLectivo>> getAnosLectivosAtivos() throws DataSetException {
		// Keeps the school years whose code is not below the one CSERules derives from today's
		// date, newest first; a DataSetException here is thrown, not wrapped in the result.
		Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query()
				.graterOrEqualsThan("codeLectivo", CSERules.getCodeLectivo(Calendar.getInstance())).sortBy("codeLectivo", SortMode.DESCENDING);
		return new RuleResult<Query<TableLectivo>>(true, query);
	}

	/** The students enrolled in the mapping's subject (school year, period, and course/class when the mapping sets them). */
	private String sqlAlunosMapeamento(Mappings mapping, List<Object> parameters) {
		// Appends its values to parameters in placeholder order: year and subject always, then
		// period, course and class only when the mapping sets them.
		StringBuilder sql = new StringBuilder("SELECT I.CD_CURSO, I.CD_ALUNO FROM CSE.T_INSCRI I WHERE I.CD_LECTIVO = ? AND I.CD_DISCIP = ?");
		parameters.add(mapping.getCodeLectivo());
		// With no subject the bound value is null, and I.CD_DISCIP = NULL matches no row in SQL.
		parameters.add(mapping.getTableDiscip() == null ? null : mapping.getTableDiscip().getCodeDiscip());
		if (mapping.getCodeDuracao() != null) {
			sql.append(" AND I.CD_DURACAO = ?");
			parameters.add(mapping.getCodeDuracao());
		}
		if (mapping.getCodeCurso() != null) {
			sql.append(" AND I.CD_CURSO = ?");
			parameters.add(mapping.getCodeCurso());
		}
		if (mapping.getCodeTurma() != null) {
			// The class code matches when it appears in any of the eleven class-type columns; a
			// mapping with a period and a class gives the values [year, subject, period, class].
			sql.append(" AND ? IN (I.CD_TURMA_T, I.CD_TURMA_P, I.CD_TURMA_TP, I.CD_TURMA_L, I.CD_TURMA_S, I.CD_TURMA_E, I.CD_TURMA_O,"
					+ " I.CD_TURMA_C, I.CD_TURMA_OT, I.CD_TURMA_OU, I.CD_TURMA_TC)");
			parameters.add(mapping.getCodeTurma());
		}
		return sql.toString();
	}

	/** The teachers of the classes of the mapping's subject (school year, period, and class when the mapping sets it). */
	private String sqlDocentesMapeamento(Mappings mapping, List<Object> parameters) {
		StringBuilder sql = new StringBuilder("SELECT DT.CD_DOCENTE FROM CSD.T_DOC_TURMA DT WHERE DT.CD_LECTIVO = ? AND DT.CD_DISCIP = ?");
		parameters.add(mapping.getCodeLectivo());
		parameters.add(mapping.getTableDiscip() == null ? null : mapping.getTableDiscip().getCodeDiscip());
		if (mapping.getCodeDuracao() != null) {
			sql.append(" AND DT.CD_DURACAO = ?");
			parameters.add(mapping.getCodeDuracao());
		}
		if (mapping.getCodeTurma() != null) {
			// Unlike the student select there is no course filter, and the class is compared with
			// the single DT.CD_TURMA column.
			sql.append(" AND DT.CD_TURMA = ?");
			parameters.add(mapping.getCodeTurma());
		}
		return sql.toString();
	}

	/**
	 * Wraps the text and values in an Oracle SQLDataSet on the directory's session and returns a
	 * query on it inside a result always marked successful; a DataSetException is thrown to the
	 * caller.
	 */
	private RuleResult<Query<GenericBeanAttributes>> consulta(String sql, List<Object> parameters) throws DataSetException {
		return new RuleResult<Query<GenericBeanAttributes>>(true,
				new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE, parameters).query());
	}

	@RuleExecution(name = "getStudentsToEnrollToMoodle", description = "Obtém os alunos da UC do mapeamento ainda não inscritos no MOODLE")
	public RuleResult<Query<GenericBeanAttributes>> getStudentsToEnrollToMoodle(Mappings mapping) throws DataSetException {
		List<Object> parameters = new ArrayList<Object>();
		// The inner select's placeholders come first in the text, so the mapping id is added only
		// after the builder has filled parameters, e.g. [year, subject, course, id] for a mapping
		// with a course; DISTINCT keeps each course and student pair once.
		String sql = "SELECT DISTINCT A.CD_CURSO, A.CD_ALUNO FROM (" + sqlAlunosMapeamento(mapping, parameters) + ") A"
				+ " WHERE NOT EXISTS (SELECT 1 FROM MOODLE.T_ENROLLMENTS E WHERE E.MAPPING_ID = ? AND E.CD_CURSO = A.CD_CURSO"
				+ " AND E.CD_ALUNO = A.CD_ALUNO)";
		parameters.add(mapping.getId());
		return consulta(sql, parameters);
	}

	@RuleExecution(name = "getStudentsToUnenrollFromMoodle", description = "Obtém os alunos inscritos no MOODLE que já não estão inscritos na UC do mapeamento")
	public RuleResult<Query<GenericBeanAttributes>> getStudentsToUnenrollFromMoodle(Mappings mapping) throws DataSetException {
		List<Object> parameters = new ArrayList<Object>();
		// Here the E.MAPPING_ID placeholder precedes the inner select, so the id is added before
		// the builder appends its values: [id, year, subject, ...].
		parameters.add(mapping.getId());
		// Only enrolment rows with a student code are compared, and E.ID identifies each row to
		// remove.
		String sql = "SELECT E.ID, E.CD_CURSO, E.CD_ALUNO FROM MOODLE.T_ENROLLMENTS E WHERE E.MAPPING_ID = ? AND E.CD_ALUNO IS NOT NULL"
				+ " AND NOT EXISTS (SELECT 1 FROM (" + sqlAlunosMapeamento(mapping, parameters) + ") A WHERE A.CD_CURSO = E.CD_CURSO"
				+ " AND A.CD_ALUNO = E.CD_ALUNO)";
		return consulta(sql, parameters);
	}

	@RuleExecution(name = "getFacultyToEnrollToMoodle", description = "Obtém os docentes das turmas da UC do mapeamento ainda não inscritos no MOODLE")
	public RuleResult<Query<GenericBeanAttributes>> getFacultyToEnrollToMoodle(Mappings mapping) throws DataSetException {
		List<Object> parameters = new ArrayList<Object>();
		// Same order as for students: the inner select's values come first and the mapping id
		// last.
		String sql = "SELECT DISTINCT D.CD_DOCENTE FROM (" + sqlDocentesMapeamento(mapping, parameters) + ") D"
				+ " WHERE NOT EXISTS (SELECT 1 FROM MOODLE.T_ENROLLMENTS E WHERE E.MAPPING_ID = ? AND E.CD_DOCENTE = D.CD_DOCENTE)";
		parameters.add(mapping.getId());
		return consulta(sql, parameters);
	}

	@RuleExecution(name = "getFacultyToUnenrollFromMoodle", description = "Obtém os docentes inscritos no MOODLE que já não lecionam a UC do mapeamento")
	public RuleResult<Query<GenericBeanAttributes>> getFacultyToUnenrollFromMoodle(Mappings mapping) throws DataSetException {
		List<Object> parameters = new ArrayList<Object>();
		parameters.add(mapping.getId());
		// The id comes first, then the teacher select's values; rows without a teacher code are
		// left out.
		String sql = "SELECT E.ID, E.CD_DOCENTE FROM MOODLE.T_ENROLLMENTS E WHERE E.MAPPING_ID = ? AND E.CD_DOCENTE IS NOT NULL"
				+ " AND NOT EXISTS (SELECT 1 FROM (" + sqlDocentesMapeamento(mapping, parameters) + ") D WHERE D.CD_DOCENTE = E.CD_DOCENTE)";
		return consulta(sql, parameters);
	}
}
