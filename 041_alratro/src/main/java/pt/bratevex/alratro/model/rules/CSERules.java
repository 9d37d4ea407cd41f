/*
 * Collects the CSE (academic records) rules. They look up school years, periods, courses, plans,
 * classes and evaluation seasons as DIF queries, and build native Oracle-dialect SQL data sets for
 * listings scoped to a teacher or to evaluations. Their writes create classes, enrolments,
 * students and study plans, copy classes between years, count class members, set curricular years,
 * compute averages and align students' evaluation moments with a season. Instances come from
 * getInstance with the directory injected into the alratro field; the static helpers
 * inscricoesTurma and correrMomentos are given a directory explicitly instead. Most write rules
 * catch DataSetException and return it through failure as a failed RuleResult, while the query
 * rules declare it. The shared helpers porId, camposTurma, plandisc and ects link the enrolment,
 * totals and average rules.
 */
package pt.bratevex.alratro.model.rules;

import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import java.util.List;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.AvalunoId;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.alratro.model.data.cse.CredAnos;
import pt.bratevex.alratro.model.data.cse.Disequiv;
import pt.bratevex.alratro.model.data.cse.HistTurUnica;
import pt.bratevex.alratro.model.data.cse.HistTurUnicaId;
import pt.bratevex.alratro.model.data.cse.HistalunId;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.InscriId;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.PlandiscId;
import pt.bratevex.alratro.model.data.cse.PlanoEdicao;
import pt.bratevex.alratro.model.data.cse.PlanosId;
import pt.bratevex.alratro.model.data.cse.RamosId;
import pt.bratevex.alratro.model.data.cse.TurmaHeranca;
import pt.bratevex.alratro.model.data.cse.TurmaMedia;
import pt.bratevex.alratro.model.data.cse.TurmasTurdis;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.FilterSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.PrescPlano;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cse.TurmaId;
import pt.bratevex.alratro.model.rules.cse.config.AlunosComPermissoesVisualizarNotas;
import pt.bratevex.alratro.model.rules.cse.config.Arredondamento;
import pt.bratevex.alratro.model.rules.cse.config.TipoMedia;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.utils.common.IBeanAttributes;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of CSE; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "CSE", parentGroup = "NETPA")
public abstract class CSERules extends AbstractRuleGroup {

	/**
	 * Looked up once from the IoC registry when the class loads, as in ALRATRORules.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	/**
	 * Built the same way as ALRATRORules.getInstance: the directory goes in under the key named
	 * after the alratro field below.
	 */
	public static CSERules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(CSERules.class, parameters);
	}

	/**
	 * Filled by the manager; instance rules read every data set and the Hibernate session through
	 * it.
	 */
	@ContextParameter
	protected ISIGESDirectory alratro;

	/**
	 * The code of the school year a date falls in (a year runs from September to August): "202324" for 2023/2024.
	 */
	public static String getCodeLectivo(Calendar date) {
		int year = date.get(Calendar.YEAR);
		// Calendar months start at 0 (JANUARY = 0, SEPTEMBER = 8), so September to December belong
		// to the year that starts in the current calendar year. Example: 15 October 2023 gives
		// first = 2023, and 10 March 2024 gives 2024 - 1 = 2023.
		int first = date.get(Calendar.MONTH) >= Calendar.SEPTEMBER ? year : year - 1;
		// The second part is the next year's last two digits, padded to two: 2023 gives "202324",
		// and 2099 gives "2099" + "00".
		return String.valueOf(first) + String.format("%02d", (first + 1) % 100);
	}

	@RuleExecution(name = "getAnoLectivoActual", description = "Obtém o ano lectivo actual")
	public RuleResult<TableLectivo> getAnoLectivoActual() throws DataSetException {
		// The school year of today; when the table does not have it yet, the latest one before it.
		String actual = getCodeLectivo(Calendar.getInstance());
		// For codes of the same six-digit form, descending string order is year order, so the
		// first code that is not after today's code is the current year or the latest year before
		// it.
		List<TableLectivo> lectivos = alratro.getCSE().getTableLectivoDataSet().query().sortBy("codeLectivo", SortMode.DESCENDING)
				.asList();
		for (TableLectivo lectivo : lectivos)
			if (lectivo.getCodeLectivo() != null && lectivo.getCodeLectivo().compareTo(actual) <= 0)
				return new RuleResult<TableLectivo>(true, lectivo);
		// Returns a successful null when every year in the table comes after today's or the table
		// is empty.
		return new RuleResult<TableLectivo>(true, null);
	}

	/** A successful result with the value, or a failed one with the exception met. */
	private static <T> RuleResult<T> failure(Exception e) {
		// T is inferred from the caller's return type, so one helper serves every RuleResult type;
		// the exception is carried inside the result instead of being thrown.
		return new RuleResult<T>(e);
	}

	/** The values of a list joined by commas (null for an empty or missing list). */
	private static String joinIds(List<Long> values) {
		// Example: [3, null, 5] gives "3,5"; a list holding only nulls leaves the builder empty
		// and so also gives null.
		if (values == null || values.isEmpty())
			return null;
		StringBuilder result = new StringBuilder();
		for (Long value : values)
			if (value != null)
				result.append(result.length() == 0 ? "" : ",").append(value);
		return result.length() == 0 ? null : result.toString();
	}

	/** The key a page keeps a data set under in the session: the prefix and the values, joined by "_". */
	public static String generateSessionKey(String prefix, String codeLectivo, String codeDuracao, Long codeDiscip, String codeTurma,
			Long codeGruAva, Long codeAvalia) {
		// Example: ("AV", "202324", "S1", 12, "T1", 1, 2) gives "AV_202324_S1_12_T1_1_2"; a null
		// value appears as the text "null" in its place.
		return prefix + "_" + codeLectivo + "_" + codeDuracao + "_" + codeDiscip + "_" + codeTurma + "_" + codeGruAva + "_" + codeAvalia;
	}

	/** The CSE configuration in use. */
	public ConfigCse getConfigCSE() throws DataSetException {
		// Delegates, so that this group and ALRATROConfigs choose the record in use in the same
		// way (ativo = 'S', else the first).
		return ALRATROConfigs.getConfigCSE();
	}

	@RuleExecution(name = "getHistorico", description = "Obtém o histórico mais recente do aluno no curso")
	public RuleResult<Histalun> getHistorico(Long codeCurso, Long codeAluno) throws DataSetException {
		// With the rows sorted by year in descending order, the first element is the latest
		// history; the whole list is loaded to take that one, and an empty list gives a successful
		// null.
		List<Histalun> historicos = alratro.getCSE().getHistalunDataSet().query().equals("id.codeCurso", codeCurso)
				.equals("id.codeAluno", codeAluno).sortBy("id.codeLectivo", SortMode.DESCENDING).asList();
		return new RuleResult<Histalun>(true, historicos.isEmpty() ? null : historicos.get(0));
	}

	@RuleExecution(name = "getPeriodos", description = "Obtém os períodos lectivos de um ano lectivo")
	public RuleResult<Query<TablePeriodolectivo>> getPeriodos(String codeLectivo) throws DataSetException {
		// Filters through the tableLectivo and tablePeriodos relation paths of the static data set
		// instance, not through the directory.
		Query<TablePeriodolectivo> query = TablePeriodolectivo.getDataSetInstance().query().equals("tableLectivo.codeLectivo", codeLectivo)
				.sortBy("tablePeriodos.codePeriodo");
		return new RuleResult<Query<TablePeriodolectivo>>(true, query);
	}

	/** The periods of the school year as the JSON answer of a combo box (none when no year is given). */
	public IJSONResponse getPeriodosComboBoxJSONResponse(String codeLectivo) throws DataSetException {
		Map<String, String> map = new LinkedHashMap<String, String>();
		// With no year the map stays empty, so the combo box gets no options; rows without a
		// linked period are skipped because they would have no code or description.
		if (codeLectivo != null)
			for (TablePeriodolectivo periodo : getPeriodos(codeLectivo).getResult().asList())
				if (periodo.getTablePeriodos() != null)
					map.put(periodo.getTablePeriodos().getCodePeriodo(), periodo.getTablePeriodos().getDescPeriodo());
		// The LinkedHashMap keeps the period-code order of the query in the options.
		JSONResponseComboBox result = new JSONResponseComboBox();
		result.setRecords(map);
		return result;
	}

	@RuleExecution(name = "getPeriodosVisualizacao", description = "Obtém os períodos de visualização de uma duração")
	public RuleResult<Query<TablePeriodos>> getPeriodosVisualizacao(String codeDuracao) throws DataSetException {
		// The periods of the same kind as the duration: its own code and the ones that start with it ("S" gives "S1", "S2")
		Query<TablePeriodos> query = alratro.getALRATRO().getTablePeriodosDataSet().query();
		// codeDuracao must be a non-empty string: substring(0, 1) throws on "", and null fails
		// before that. Example: "S1" matches "S1" itself OR any code like "S%", which gives S1, S2
		// and the other S codes.
		query.filterSet(pt.bratevex.dif.model.dataset.ConditionOperator.OR).equals("codePeriodo", codeDuracao)
				.like("codePeriodo", codeDuracao.substring(0, 1) + "%");
		return new RuleResult<Query<TablePeriodos>>(true, query.sortBy("codePeriodo"));
	}

	@RuleExecution(name = "getCursos", description = "Obtém a consulta dos cursos")
	public RuleResult<Query<Cursos>> getCursos() throws DataSetException {
		return new RuleResult<Query<Cursos>>(true, alratro.getCSE().getCursosDataSet().query().sortBy("codeCurso"));
	}

	@RuleExecution(name = "getDisciplinas", description = "Obtém a consulta das unidades curriculares")
	public RuleResult<Query<TableDiscip>> getDisciplinas() throws DataSetException {
		// UCs are ordered by description, while courses and classes are ordered by their codes.
		return new RuleResult<Query<TableDiscip>>(true, alratro.getCSE().getTableDiscipDataSet().query().sortBy("descDiscip"));
	}

	@RuleExecution(name = "getGrausCurso", description = "Obtém a consulta dos graus de curso")
	public RuleResult<Query<TableGrausCurso>> getGrausCurso() {
		return new RuleResult<Query<TableGrausCurso>>(true, alratro.getCSE().getTableGrausCursoDataSet().query().sortBy("descGrau"));
	}

	@RuleExecution(name = "getEpocasAvaliacaoPublicas", description = "Obtém as épocas de avaliação")
	public RuleResult<Query<TableEpoava>> getEpocasAvaliacaoPublicas() throws DataSetException {
		// The model holds no visibility flag for the seasons: all of them, by group and code
		Query<TableEpoava> query = alratro.getCSE().getTableEpoavaDataSet().query().sortBy("id.codeGruAva").sortBy("id.codeAvalia");
		return new RuleResult<Query<TableEpoava>>(true, query);
	}

	@RuleExecution(name = "getPlanos", description = "Obtém os planos de estudos de um curso")
	public RuleResult<Query<Planos>> getPlanos(String codeCurso) throws DataSetException {
		Query<Planos> query = alratro.getCSE().getPlanosDataSet().query().equals("id.codeCurso", codeCurso).sortBy("id.codePlano");
		return new RuleResult<Query<Planos>>(true, query);
	}

	@RuleExecution(name = "getRamos", description = "Obtém os ramos de um plano de estudos")
	public RuleResult<Query<Ramos>> getRamos(String codeCurso, String codePlano) throws DataSetException {
		// Branches are matched through their plan relation (planos.id), not through their own key
		// fields.
		Query<Ramos> query = alratro.getCSE().getRamosDataSet().query().equals("planos.id.codeCurso", codeCurso)
				.equals("planos.id.codePlano", codePlano).sortBy("nameRamo");
		return new RuleResult<Query<Ramos>>(true, query);
	}

	@RuleExecution(name = "getTurmas", description = "Obtém as turmas de um período de um ano lectivo")
	public RuleResult<Query<Turma>> getTurmas(String codeLectivo, String codeDuracao) throws DataSetException {
		// Returns the classes of every UC in the year and period, ordered by UC and then by class;
		// obterTurmaUC adds its own UC filter to this same query.
		Query<Turma> query = alratro.getCSE().getTurmaDataSet().query().equals("id.codeLectivo", codeLectivo)
				.equals("id.codeDuracao", codeDuracao).sortBy("id.codeDiscip").sortBy("id.codeTurma");
		return new RuleResult<Query<Turma>>(true, query);
	}

	/** The school years as options, the most recent first. */
	public List<Option<String>> getAnosLetivosComboBoxOptions() throws DataSetException {
		List<Option<String>> result = new ArrayList<Option<String>>();
		// Each option's value is the raw code and its label is the text from
		// ALRATRORules.getDescricaoLectivo; for example, "202324" is shown as "2023/2024".
		for (TableLectivo lectivo : alratro.getCSE().getTableLectivoDataSet().query().sortBy("codeLectivo", SortMode.DESCENDING).asList())
			result.add(new Option<String>(lectivo.getCodeLectivo(), ALRATRORules.getDescricaoLectivo(lectivo.getCodeLectivo())));
		return result;
	}

	/** Whether the person's nationality is not Portuguese (neither the first nor the second one). */
	public boolean isNacionalidadeEstrangeira(Long idIndividuo) throws DataSetException {
		// idIndividuo must not be null, because toString is called on it; an unknown person, or
		// one with no first nationality, counts as not foreign.
		Individuo individuo = alratro.getALRATRO().getIndividuoDataSet().get(idIndividuo.toString());
		if (individuo == null || individuo.getTableNacionaByCdNaciona() == null)
			return false;
		// A Portuguese first nationality decides the case. Otherwise the person is foreign unless
		// the second nationality is Portuguese: a first nationality of Brazil with Portugal as the
		// second gives false, and Brazil with no second nationality gives true.
		if (ALRATROStoredProcedures.PAIS_PORTUGAL.equals(individuo.getTableNacionaByCdNaciona().getCodeNaciona()))
			return false;
		return individuo.getTableNacionaByCdNaciona2() == null
				|| !ALRATROStoredProcedures.PAIS_PORTUGAL.equals(individuo.getTableNacionaByCdNaciona2().getCodeNaciona());
	}

	/**
	 * Whether the user may act on the evaluations of a class: staff by the staff setting; teachers by theirs ("S" always,
	 * "SF" only when the season lets teachers change it, "N" never).
	 */
	public boolean validarAcessoAcoesAvaliacoesTurma(Boolean docentePodeAlterarEpoca, String configValueDocente, Boolean isDocente,
			Boolean configValueFuncionario, Boolean isFuncionario) {
		// Staff is checked first, so a user who is both staff and teacher is judged by the staff
		// setting alone. Each Boolean is compared with Boolean.TRUE, so null counts as false.
		if (Boolean.TRUE.equals(isFuncionario))
			return Boolean.TRUE.equals(configValueFuncionario);
		if (Boolean.TRUE.equals(isDocente)) {
			if ("S".equals(configValueDocente))
				return true;
			if ("SF".equals(configValueDocente))
				return Boolean.TRUE.equals(docentePodeAlterarEpoca);
		}
		// Teachers whose setting is "N" or any other value, and users who are neither staff nor
		// teachers, end here with false.
		return false;
	}

	@RuleExecution(name = "getPrescricaoInfoForAluno", description = "Obtém a informação de prescrição do aluno")
	public RuleResult<PrescricaoInfo> getPrescricaoInfoForAluno(Long codeCurso, Long codeAluno, String codeLectivo)
			throws DataSetException {
		// The history of exactly the given year decides the plan, going from its branch to that
		// branch's plan; any missing link leaves maximo null.
		Histalun historico = alratro.getCSE().getHistalunDataSet().query().equals("id.codeCurso", codeCurso)
				.equals("id.codeAluno", codeAluno).equals("id.codeLectivo", codeLectivo).singleValue();
		Long maximo = null;
		if (historico != null && historico.getRamos() != null && historico.getRamos().getPlanos() != null) {
			Planos plano = historico.getRamos().getPlanos();
			List<PrescPlano> prescricoes = alratro.getCSE().getPrescPlanoDataSet().query()
					.equals("planos.id.codeCurso", plano.getId().getCodeCurso()).equals("planos.id.codePlano", plano.getId().getCodePlano())
					.asList();
			// Only the first PrescPlano record of the plan is read, in the data set's order; its
			// NumberMaxInsPresc is preferred, and NumberMaxInsc is used when that is null.
			if (!prescricoes.isEmpty())
				maximo = prescricoes.get(0).getNumberMaxInsPresc() != null ? prescricoes.get(0).getNumberMaxInsPresc()
						: prescricoes.get(0).getNumberMaxInsc();
		}
		// The enrolments count: the school years of the course up to the given one
		long inscricoes = alratro.getCSE().getHistalunDataSet().query().equals("id.codeCurso", codeCurso)
				.equals("id.codeAluno", codeAluno).lesserOrEqualsThan("id.codeLectivo", codeLectivo).count();
		// Example: histories in 202122, 202223 and 202425 with codeLectivo "202324" give
		// inscricoes = 2 by string comparison; the count and the maximum go into PrescricaoInfo as
		// they are.
		return new RuleResult<PrescricaoInfo>(true, new PrescricaoInfo(codeCurso, codeAluno, codeLectivo, inscricoes, maximo));
	}

	@RuleExecution(name = "getAlunoComPermissoesVisualizarNotas", description = "Obtém a permissão do aluno para ver as notas")
	public RuleResult<AlunosComPermissoesVisualizarNotas> getAlunoComPermissoesVisualizarNotas(AlunosId alunosId, String fieldCurso,
			String fieldAluno) {
		// The model holds nothing that withholds a student's grades: a student of the course sees them
		try {
			// existe is true when a student record with that course and number exists, and the
			// message "Aluno inexistente" is set only when it does not; alunosId must not be null,
			// because its codes are read for the result.
			boolean existe = porId(alratro.getCSE().getAlunosDataSet(), alunosId) != null;
			return new RuleResult<AlunosComPermissoesVisualizarNotas>(true, new AlunosComPermissoesVisualizarNotas(
					String.valueOf(alunosId.getCodeCurso()), String.valueOf(alunosId.getCodeAluno()), existe, existe ? null : "Aluno inexistente"));
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	@RuleExecution(name = "getAlunosComPermissoesVisualizarNotas", description = "Obtém as permissões de um conjunto de alunos para ver as notas")
	public RuleResult<Map<String, AlunosComPermissoesVisualizarNotas>> getAlunosComPermissoesVisualizarNotas(List<IBeanAttributes> records,
			String fieldCurso, String fieldAluno) {
		// Keyed "course,student" as the callers read it
		Map<String, AlunosComPermissoesVisualizarNotas> result = new HashMap<String, AlunosComPermissoesVisualizarNotas>();
		for (IBeanAttributes record : records) {
			Object codeCurso = record.getAttribute(fieldCurso), codeAluno = record.getAttribute(fieldAluno);
			String key = codeCurso + "," + codeAluno;
			// Records missing either value are skipped, and each course-and-student pair is looked
			// up only once; for example, three records of student 10 of course 5 give the single
			// entry "5,10".
			if (codeCurso == null || codeAluno == null || result.containsKey(key))
				continue;
			// The values become Long through their text; a value that is not a whole number throws
			// NumberFormatException, which is not caught here.
			RuleResult<AlunosComPermissoesVisualizarNotas> permissao = getAlunoComPermissoesVisualizarNotas(
					new AlunosId(Long.valueOf(codeCurso.toString()), Long.valueOf(codeAluno.toString())), fieldCurso, fieldAluno);
			// The first failure ends the loop and returns only the exception; the entries gathered
			// so far are dropped.
			if (!permissao.isSuccess())
				return failure(permissao.getException());
			result.put(key, permissao.getResult());
		}
		return new RuleResult<Map<String, AlunosComPermissoesVisualizarNotas>>(true, result);
	}

	/** The classes the teacher teaches (docência, "D"), the subjects he rules (regência, "RD") or both ("T" or null). */
	private String sqlDocenciaRegencia(String tipoDocencia, List<Object> parameters, String codeLectivo, String codeDuracao,
			Long codeDocente) {
		// A null kind is treated as "T", meaning both teaching and regency.
		String tipo = tipoDocencia == null ? "T" : tipoDocencia;
		StringBuilder sql = new StringBuilder();
		// Each placeholder's value is added to the shared parameters list at the moment its ? is
		// written, so the list's order matches the SQL; callers put this text before their own
		// placeholders and add their values afterwards for the same reason.
		if ("T".equals(tipo) || "D".equals(tipo)) {
			sql.append("SELECT DT.CD_LECTIVO, DT.CD_DURACAO, DT.CD_DISCIP, DT.CD_TURMA FROM CSD.T_DOC_TURMA DT WHERE DT.CD_DOCENTE = ?");
			parameters.add(codeDocente);
			if (codeLectivo != null) {
				sql.append(" AND DT.CD_LECTIVO = ?");
				parameters.add(codeLectivo);
			}
			if (codeDuracao != null) {
				sql.append(" AND DT.CD_DURACAO = ?");
				parameters.add(codeDuracao);
			}
		}
		// UNION, unlike UNION ALL, removes duplicate rows, so a class that is both taught and
		// ruled by the teacher appears once.
		if ("T".equals(tipo))
			sql.append(" UNION ");
		// The regency branch joins each ruled subject to all of its classes in that year, so a
		// regent gets every class of the subject; "R" is accepted in the same way as "RD".
		if ("T".equals(tipo) || "RD".equals(tipo) || "R".equals(tipo)) {
			sql.append("SELECT T.CD_LECTIVO, T.CD_DURACAO, T.CD_DISCIP, T.CD_TURMA FROM VWDISCIPLINA_REGENCIA DR, CSE.T_TURMA T"
					+ " WHERE T.CD_LECTIVO = DR.CD_LECTIVO AND T.CD_DISCIP = DR.CD_DISCIP AND DR.CD_DOCENTE = ?");
			parameters.add(codeDocente);
			if (codeLectivo != null) {
				// The year filter is on DR and the period filter on T, because the regency view is
				// matched by year and subject only.
				sql.append(" AND DR.CD_LECTIVO = ?");
				parameters.add(codeLectivo);
			}
			if (codeDuracao != null) {
				sql.append(" AND T.CD_DURACAO = ?");
				parameters.add(codeDuracao);
			}
		}
		return sql.toString();
	}

	/** The students enrolled in the classes of the teacher (by kind of teaching), narrowed by the given codes. */
	public SQLDataSet getAlunosDocente(String codeLectivo, Long codeDiscip, String codeDuracao, String tipoDocencia, Long codeDocente,
			Long codeCurso, String codeTurma) {
		List<Object> parameters = new ArrayList<Object>();
		// DISTINCT is needed because one student can match through several class columns or
		// through both branches of the subquery.
		StringBuilder sql = new StringBuilder("SELECT DISTINCT I.CD_CURSO, I.CD_ALUNO, A.ID_INDIVIDUO, IND.NOME, IND.EMAIL"
				+ " FROM CSE.T_INSCRI I, CSE.T_ALUNOS A, INDIVIDUO IND, (");
		sql.append(sqlDocenciaRegencia(tipoDocencia, parameters, codeLectivo, codeDuracao, codeDocente));
		// A class matches when it sits in any of the enrolment's class columns, so students are
		// found whatever the class's typology.
		sql.append(") D WHERE I.CD_LECTIVO = D.CD_LECTIVO AND I.CD_DURACAO = D.CD_DURACAO AND I.CD_DISCIP = D.CD_DISCIP"
				+ " AND D.CD_TURMA IN (I.CD_TURMA_T, I.CD_TURMA_P, I.CD_TURMA_TP, I.CD_TURMA_L, I.CD_TURMA_S, I.CD_TURMA_E, I.CD_TURMA_O,"
				+ " I.CD_TURMA_C, I.CD_TURMA_OT, I.CD_TURMA_OU, I.CD_TURMA_TC)"
				+ " AND A.CD_CURSO = I.CD_CURSO AND A.CD_ALUNO = I.CD_ALUNO AND IND.ID_INDIVIDUO = A.ID_INDIVIDUO");
		// These filters come after the subquery's placeholders in the text, so their values are
		// added after the ones sqlDocenciaRegencia put in the list.
		if (codeDiscip != null) {
			sql.append(" AND I.CD_DISCIP = ?");
			parameters.add(codeDiscip);
		}
		if (codeCurso != null) {
			sql.append(" AND I.CD_CURSO = ?");
			parameters.add(codeCurso);
		}
		if (codeTurma != null) {
			sql.append(" AND D.CD_TURMA = ?");
			parameters.add(codeTurma);
		}
		return new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE, parameters);
	}

	/** The subjects the teacher teaches or rules in the school year (and period, course), for a combo box (ID, DS_DISCIP). */
	public SQLDataSet getDisciplinasDocente(String codeLectivo, String codeDuracao, String tipoDocencia, Long codeDocente,
			Long codeCurso) {
		List<Object> parameters = new ArrayList<Object>();
		// CD_DISCIP is selected twice, once under the alias ID, which gives the combo box its key
		// column next to the code.
		StringBuilder sql = new StringBuilder("SELECT DISTINCT D.CD_DISCIP AS ID, D.CD_DISCIP, TD.DS_DISCIP FROM (");
		sql.append(sqlDocenciaRegencia(tipoDocencia, parameters, codeLectivo, codeDuracao, codeDocente));
		sql.append(") D, CSE.T_TBDISCIP TD WHERE TD.CD_DISCIP = D.CD_DISCIP");
		if (codeCurso != null) {
			// A course narrows the list to subjects that appear in any plan of that course
			// (T_PLANDISC), whatever the plan or branch.
			sql.append(" AND EXISTS (SELECT 1 FROM CSE.T_PLANDISC PD WHERE PD.CD_DISCIP = D.CD_DISCIP AND PD.CD_CURSO = ?)");
			parameters.add(codeCurso);
		}
		sql.append(" ORDER BY TD.DS_DISCIP");
		return new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE, parameters);
	}

	@RuleExecution(name = "getDisciplinasComTurmasAbertasPlanosAtivos", description = "Obtém as UCs com turmas abertas nos planos ativos")
	public RuleResult<SQLDataSet> getDisciplinasComTurmasAbertasPlanosAtivos(boolean comFuc, boolean apenasPlanosAtivos,
			String instituicoes, Long codeCurso, String codeLectivo) {
		List<Object> parameters = new ArrayList<Object>();
		// ID joins year, UC and course with ':', for example "202324:1201:9119", because one UC in
		// several courses gives several rows. NVL(T.ESTADO, 'A') = 'A' counts a class without a
		// state as open.
		StringBuilder sql = new StringBuilder("SELECT DISTINCT T.CD_LECTIVO || ':' || T.CD_DISCIP || ':' || PD.CD_CURSO AS ID,"
				+ " T.CD_LECTIVO AS codeLectivo, T.CD_DISCIP AS codeDiscip, TD.DS_DISCIP AS descDiscip, PD.CD_CURSO, C.NM_CURSO, TD.CD_INSTITUIC AS codeInstituic"
				+ " FROM CSE.T_TURMA T, CSE.T_TBDISCIP TD, CSE.T_PLANDISC PD, CSE.T_PLANOS P, CSE.T_CURSOS C"
				+ " WHERE TD.CD_DISCIP = T.CD_DISCIP AND PD.CD_DISCIP = T.CD_DISCIP AND P.CD_CURSO = PD.CD_CURSO"
				+ " AND P.CD_PLANO = PD.CD_PLANO AND C.CD_CURSO = PD.CD_CURSO AND NVL(T.ESTADO, 'A') = 'A'");
		if (apenasPlanosAtivos)
			sql.append(" AND P.CD_ACTIVO = 'S'");
		if (comFuc)
			sql.append(" AND EXISTS (SELECT 1 FROM FUC.T_FUC F WHERE F.CD_LECTIVO = T.CD_LECTIVO AND F.CD_DISCIP = T.CD_DISCIP)");
		// Each institution code gets its own placeholder and a bound Long: "1, 3" gives "IN (?,
		// ?)" with 1 and 3. A piece that is not a number, including an empty one from ",,", throws
		// NumberFormatException, which is not caught.
		if (instituicoes != null && !instituicoes.trim().isEmpty()) {
			sql.append(" AND TD.CD_INSTITUIC IN (");
			String[] codes = instituicoes.split(",");
			for (int i = 0; i < codes.length; i++) {
				sql.append(i == 0 ? "?" : ", ?");
				parameters.add(Long.valueOf(codes[i].trim()));
			}
			sql.append(")");
		}
		if (codeCurso != null) {
			sql.append(" AND PD.CD_CURSO = ?");
			parameters.add(codeCurso);
		}
		if (codeLectivo != null) {
			sql.append(" AND T.CD_LECTIVO = ?");
			parameters.add(codeLectivo);
		}
		return new RuleResult<SQLDataSet>(true, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE, parameters));
	}

	@RuleExecution(name = "getAvaliacoesParciaisTurma", description = "Obtém os momentos de avaliação de uma turma numa época")
	public RuleResult<SQLDataSet> getAvaliacoesParciaisTurma(String codeLectivo, String codeDuracao, Long codeDiscip, String codeTurma,
			Long codeGruAva, Long codeAvalia, Long codeDocente) {
		List<Object> parameters = new ArrayList<Object>();
		// ID is the key the stage's edit, add and delete take: year-period-unit-class-group-season
		StringBuilder sql = new StringBuilder("SELECT AT.CD_LECTIVO || '-' || AT.CD_DURACAO || '-' || TO_CHAR(AT.CD_DISCIP) || '-' || AT.CD_TURMA"
				+ " || '-' || TO_CHAR(AT.CD_GRU_AVA) || '-' || TO_CHAR(AT.CD_AVALIA) AS ID, AT.CD_LECTIVO, AT.CD_LECTIVO AS DS_LECTIVO, AT.CD_DURACAO,"
				+ " P.DS_PERIODO AS DS_DURACAO, AT.CD_DISCIP, TD.DS_DISCIP, AT.CD_TURMA, AT.CD_GRU_AVA, AT.CD_AVALIA, AT.EPOCA,"
				+ " AT.DS_AVALIA, AT.DS_AVALIA_MEDIA, AT.NR_PONDERA, AT.NT_MINIMA, AT.NT_MAXIMA, AT.NR_NOT_APR, AT.NR_NOT_REP,"
				+ " E.DOC_ALT_EPO, E.DS_AVALIA AS DS_AVALIA_EPO, AT.CD_AUTO_INSCREVER, AT.TEM_MEDIAS, AT.SALA, AT.CD_SALA, AT.DS_SALA,"
				+ " AT.DT_EXAME, E.CONSULTA_PROVA AS DOC_CONS_EPO"
				+ " FROM CSE.T_AVATURMA AT, CSE.T_TBDISCIP TD, CSE.T_TBEPOAVA E, TABLE_PERIODOS P"
				+ " WHERE TD.CD_DISCIP = AT.CD_DISCIP AND E.CD_GRU_AVA = AT.CD_GRU_AVA AND E.CD_AVALIA = AT.CD_AVALIA"
				+ " AND P.CD_PERIODO = AT.CD_DURACAO AND AT.CD_LECTIVO = ? AND AT.CD_DURACAO = ? AND AT.CD_DISCIP = ? AND AT.CD_TURMA = ?");
		// The four class keys are always bound, in the order of their placeholders; a null among
		// them matches no row, because = NULL is never true in SQL.
		parameters.add(codeLectivo);
		parameters.add(codeDuracao);
		parameters.add(codeDiscip);
		parameters.add(codeTurma);
		if (codeGruAva != null) {
			sql.append(" AND AT.CD_GRU_AVA = ?");
			parameters.add(codeGruAva);
		}
		if (codeAvalia != null) {
			// The season's moments: the other evaluations of its group (the season's own row is left to the stage's processarEpoca)
			sql.append(" AND AT.CD_AVALIA <> ?");
			parameters.add(codeAvalia);
		}
		if (codeDocente != null) {
			// A teacher sees the moments of the classes he teaches or of the subjects he rules
			sql.append(" AND (EXISTS (SELECT 1 FROM CSD.T_DOC_TURMA DT WHERE DT.CD_LECTIVO = AT.CD_LECTIVO AND DT.CD_DURACAO = AT.CD_DURACAO"
					+ " AND DT.CD_DISCIP = AT.CD_DISCIP AND DT.CD_TURMA = AT.CD_TURMA AND DT.CD_DOCENTE = ?)"
					+ " OR EXISTS (SELECT 1 FROM VWDISCIPLINA_REGENCIA DR WHERE DR.CD_LECTIVO = AT.CD_LECTIVO AND DR.CD_DISCIP = AT.CD_DISCIP"
					+ " AND DR.CD_DOCENTE = ?))");
			// The teacher code is bound twice because the condition has two placeholders, one for
			// each EXISTS: teaching the class, or ruling its subject in that year.
			parameters.add(codeDocente);
			parameters.add(codeDocente);
		}
		return new RuleResult<SQLDataSet>(true, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE, parameters));
	}

	@RuleExecution(name = "getAvaliacoesTurma", description = "Obtém as épocas de avaliação das turmas de um ano lectivo")
	public RuleResult<SQLDataSet> getAvaliacoesTurma(String codeLectivo, String codeDuracao, Long codeDocente, Long codeDiscip) {
		// One row per class and season (EPOCA "group:evaluation"); TEM_PARCIAIS tells whether moments form its average
		List<Object> parameters = new ArrayList<Object>();
		// This ID uses ':' as the separator, while getAvaliacoesParciaisTurma uses '-'; each
		// listing builds its own key format.
		StringBuilder sql = new StringBuilder("SELECT AT.CD_LECTIVO || ':' || AT.CD_DURACAO || ':' || AT.CD_DISCIP || ':' || AT.CD_TURMA"
				+ " || ':' || AT.CD_GRU_AVA || ':' || AT.CD_AVALIA AS ID, AT.CD_LECTIVO, AT.CD_LECTIVO AS DS_LECTIVO, AT.CD_DURACAO,"
				+ " P.DS_PERIODO AS DS_DURACAO, AT.CD_DISCIP, TD.DS_DISCIP, AT.CD_TURMA, AT.CD_GRU_AVA, AT.CD_AVALIA,"
				+ " AT.CD_GRU_AVA || ':' || AT.CD_AVALIA AS EPOCA, E.DS_AVALIA, AT.NR_PONDERA, TD.CD_INSTITUIC,"
				+ " CASE WHEN EXISTS (SELECT 1 FROM CSE.T_TURMA_MEDIA TM WHERE TM.CD_LECTIVO = AT.CD_LECTIVO AND TM.CD_DURACAO = AT.CD_DURACAO"
				+ " AND TM.CD_DISCIP = AT.CD_DISCIP AND TM.CD_TURMA = AT.CD_TURMA AND TM.CD_GRU_AVA = AT.CD_GRU_AVA"
				+ " AND TM.CD_AVALIA = AT.CD_AVALIA) THEN 'S' ELSE 'N' END AS TEM_PARCIAIS"
				+ " FROM CSE.T_AVATURMA AT, CSE.T_TBDISCIP TD, CSE.T_TBEPOAVA E, TABLE_PERIODOS P"
				+ " WHERE TD.CD_DISCIP = AT.CD_DISCIP AND E.CD_GRU_AVA = AT.CD_GRU_AVA AND E.CD_AVALIA = AT.CD_AVALIA"
				+ " AND P.CD_PERIODO = AT.CD_DURACAO");
		// Every filter is optional; with none given, the seasons of all classes of all years are
		// listed.
		if (codeLectivo != null) {
			sql.append(" AND AT.CD_LECTIVO = ?");
			parameters.add(codeLectivo);
		}
		if (codeDuracao != null) {
			sql.append(" AND AT.CD_DURACAO = ?");
			parameters.add(codeDuracao);
		}
		if (codeDiscip != null) {
			sql.append(" AND AT.CD_DISCIP = ?");
			parameters.add(codeDiscip);
		}
		if (codeDocente != null) {
			// A teacher sees the classes he teaches or the subjects he rules
			sql.append(" AND (EXISTS (SELECT 1 FROM CSD.T_DOC_TURMA DT WHERE DT.CD_LECTIVO = AT.CD_LECTIVO AND DT.CD_DURACAO = AT.CD_DURACAO"
					+ " AND DT.CD_DISCIP = AT.CD_DISCIP AND DT.CD_TURMA = AT.CD_TURMA AND DT.CD_DOCENTE = ?)"
					+ " OR EXISTS (SELECT 1 FROM VWDISCIPLINA_REGENCIA DR WHERE DR.CD_LECTIVO = AT.CD_LECTIVO AND DR.CD_DISCIP = AT.CD_DISCIP"
					+ " AND DR.CD_DOCENTE = ?))");
			// There are two placeholders, so the same teacher is bound twice, as in
			// getAvaliacoesParciaisTurma.
			parameters.add(codeDocente);
			parameters.add(codeDocente);
		}
		return new RuleResult<SQLDataSet>(true, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE, parameters));
	}

	@RuleExecution(name = "getMediasEpoca", description = "Obtém os momentos de avaliação que formam a média de uma época")
	public RuleResult<SQLDataSet> getMediasEpoca(String codeLectivo, String codeDuracao, Long codeDiscip, String codeTurma,
			Long codeGruAva, Long codeAvalia) {
		List<Object> parameters = new ArrayList<Object>();
		// TD, E, EO and P are inner-joined, so a row whose UC, season, origin season or period is
		// missing from its table is not listed; E describes the averaged season, and EO the origin
		// moment that feeds it.
		String sql = "SELECT TM.ID, TM.CONJUNTO, TM.CD_LECTIVO, TM.CD_LECTIVO AS DS_LECTIVO, TM.CD_DURACAO, P.DS_PERIODO AS DS_DURACAO,"
				+ " TM.CD_DISCIP, TD.DS_DISCIP, TM.CD_TURMA, TM.CD_GRU_AVA, TM.CD_AVALIA, E.DS_AVALIA AS DS_AVALIA_MEDIA,"
				+ " TM.CD_GRU_AVA_ORI, TM.CD_AVALIA_ORI, TM.EPOCA_ORI, EO.DS_AVALIA AS DS_AVALIA_ORI, TM.NR_PONDERA, TM.REPROVA_EPOCA,"
				+ " EO.DOC_ALT_EPO FROM CSE.T_TURMA_MEDIA TM, CSE.T_TBDISCIP TD, CSE.T_TBEPOAVA E, CSE.T_TBEPOAVA EO, TABLE_PERIODOS P"
				+ " WHERE TD.CD_DISCIP = TM.CD_DISCIP AND E.CD_GRU_AVA = TM.CD_GRU_AVA AND E.CD_AVALIA = TM.CD_AVALIA"
				+ " AND EO.CD_GRU_AVA = TM.CD_GRU_AVA_ORI AND EO.CD_AVALIA = TM.CD_AVALIA_ORI AND P.CD_PERIODO = TM.CD_DURACAO"
				+ " AND TM.CD_LECTIVO = ? AND TM.CD_DURACAO = ? AND TM.CD_DISCIP = ? AND TM.CD_TURMA = ? AND TM.CD_GRU_AVA = ?"
				+ " AND TM.CD_AVALIA = ?";
		// All six keys are required and are bound in placeholder order.
		parameters.add(codeLectivo);
		parameters.add(codeDuracao);
		parameters.add(codeDiscip);
		parameters.add(codeTurma);
		parameters.add(codeGruAva);
		parameters.add(codeAvalia);
		return new RuleResult<SQLDataSet>(true, new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE, parameters));
	}

	/** The numeric code value as a plain number (refusing anything else, as it goes into the query). */
	private static String numero(String value) {
		// Example: " 42 " gives "42", "4a" throws NumberFormatException before any SQL is built,
		// and null gives the literal NULL, whose comparisons are never true, so that condition
		// matches no row.
		return value == null ? "NULL" : String.valueOf(Long.valueOf(value.trim()));
	}

	/**
	 * The query of the student's end-of-course rules (one row each, VALIDO 'S' or 'N'); the caller appends its WHERE. The
	 * codes are numbers (checked) and the year a quoted literal.
	 */
	public StringBuffer getRegrasFinalCursoQuery(String codeLectivo, String codeCurso, String codeAluno, String codePlano,
			String codeRamo, String codeASCur) {
		// Only the course, student, plan and branch reach the query; the caller appends its WHERE
		// to the outer SELECT.
		return regrasFinalCurso(codeCurso, codeAluno, codePlano, codeRamo);
	}

	/**
	 * The end-of-course rules of the course, plan and branch (CONTROLO_FCUR, described in TBITENS_FCUR), each a minimum or
	 * maximum (CD_TIPO 'MIN'/'MAX') LIMITE on the ECTS the student has approved (status 2 or 7; a UC once) in the rule's cycle (any
	 * cycle for cycle 0).
	 */
	public static StringBuffer regrasFinalCurso(String codeCurso, String codeAluno, String codePlano, String codeRamo) {
		// The query has three levels: the innermost SELECT gives each CONTROLO_FCUR rule its
		// VALOR, the middle one adds VALIDO, and the outer SELECT * FROM (...) R is where a
		// caller's WHERE attaches. VALOR adds up each approval's ECTS (the enrolment's, else the
		// plan's); ALRATROStoredProcedures.APROVACOES is inserted as text, directly followed by
		// the course number. The NOT EXISTS counts an approval only when the same UC has no
		// approval in an earlier year, or in an earlier period of the same year. Example: MIN,
		// LIMITE 180, VALOR 170 gives 'N'.
		return new StringBuffer("SELECT * FROM (SELECT R.*, CASE WHEN CD_TIPO = 'MIN' AND VALOR < LIMITE OR CD_TIPO = 'MAX' AND VALOR > LIMITE")
				.append(" THEN 'N' ELSE 'S' END VALIDO FROM (SELECT T.CD_ITEM, CALC.CICLO(T.CD_CICLO) CICLO, IT.DS_ITEM, IT.CD_TIPO, T.LIMITE,")
				.append(" (SELECT NVL(SUM(NVL(I.NR_CRE_EUR, PD.NR_CRE_EUR)), 0)").append(ALRATROStoredProcedures.APROVACOES).append(numero(codeCurso))
				.append(" AND I.CD_ALUNO = ").append(numero(codeAluno)).append(" AND NOT EXISTS (SELECT 1 FROM CSE.T_INSCRI M WHERE M.CD_CURSO = I.CD_CURSO")
				.append(" AND M.CD_ALUNO = I.CD_ALUNO AND M.CD_DISCIP = I.CD_DISCIP AND M.CD_STATUS IN (2, 7) AND (M.CD_LECTIVO < I.CD_LECTIVO")
				.append(" OR M.CD_LECTIVO = I.CD_LECTIVO AND M.CD_DURACAO < I.CD_DURACAO)) AND (NVL(T.CD_CICLO, 0) = 0 OR TO_CHAR(T.CD_CICLO) = PD.CICLO)) VALOR")
				.append(" FROM CSE.T_CONTROLO_FCUR T JOIN CSE.T_TBITENS_FCUR IT ON IT.CD_ITEM = T.CD_ITEM WHERE T.CD_CURSO = ").append(numero(codeCurso))
				.append(" AND T.CD_PLANO = ").append(numero(codePlano)).append(" AND T.CD_RAMO = ").append(numero(codeRamo)).append(") R) R");
	}

	@RuleExecution(name = "inserirTurma", description = "Cria uma turma de uma UC num período lectivo")
	public RuleResult<Turma> inserirTurma(String codeLectivo, String codeDuracao, Long codeDiscip, String codeTurma, Long codeASCur,
			Long codeCurso, Long numberMaxAlu, Long numberMinAlu, Long codeRegime, String dispDsd, String estado, Long numberIncrVag,
			Long numberLimMax, Long planoEdicaoId) {
		try {
			// The values are set as given, with no checks; the bean that the insert returns, not
			// this one, goes into the result.
			Turma turma = new Turma();
			turma.setId(new TurmaId(codeDiscip, codeDuracao, codeLectivo, codeTurma));
			turma.setCodeASCur(codeASCur);
			turma.setCursosId(codeCurso);
			turma.setNumberMaxAlu(numberMaxAlu);
			turma.setNumberMinAlu(numberMinAlu);
			turma.setTableRegimeFreqId(codeRegime);
			turma.setDispDsd(dispDsd);
			turma.setEstado(estado);
			turma.setNumberIncrVag(numberIncrVag);
			turma.setNumberLimMax(numberLimMax);
			turma.setPlanoEdicaoId(planoEdicaoId);
			return new RuleResult<Turma>(true, alratro.getCSE().getTurmaDataSet().insert(turma));
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	@RuleExecution(name = "inserirTurmaRegime", description = "Cria uma turma de uma UC num período lectivo (regime em texto)")
	public RuleResult<Turma> inserirTurma(String codeLectivo, String codeDuracao, Long codeDiscip, String codeTurma, Long codeASCur,
			Long codeCurso, Long numberMaxAlu, Long numberMinAlu, String codeRegime, String dispDsd, String estado, Long numberIncrVag,
			Long numberLimMax, Long planoEdicaoId) {
		// A blank or null regime becomes null; any other text must be a whole number, since
		// Long.valueOf throws NumberFormatException and nothing here catches it. Example: " 2 "
		// becomes 2.
		return inserirTurma(codeLectivo, codeDuracao, codeDiscip, codeTurma, codeASCur, codeCurso, numberMaxAlu, numberMinAlu,
				codeRegime == null || codeRegime.trim().isEmpty() ? null : Long.valueOf(codeRegime.trim()), dispDsd, estado, numberIncrVag,
				numberLimMax, planoEdicaoId);
	}

	/** The status of an approved enrolment (the approvals that TransicaoCurricular lists). */
	private static final Long STATUS_APROVADO = 2L;

	/** The kind of an improvement enrolment (MELHORIA, as AlterarEdicaoAluno reads it) and of a normal one. */
	private static final Long TIPINS_MELHORIA = 3L, TIPINS_NORMAL = 1L;

	/** The stored record with the given id (a composite id bean or a plain value), null when none. */
	private static <T extends AbstractBeanRelationsAttributes> T porId(IDataSet<T> dataSet, Object id) throws DataSetException {
		// A throwaway bean turns the id, composite or plain, into the key string that the data
		// set's get takes, so callers need not know how each key is written.
		T bean = dataSet.newDataInstance();
		bean.setAttribute("id", id);
		return dataSet.get(bean.getAttributeAsString("id"));
	}

	/** The class columns of an enrolment (codeTurmaT, codeTurmaTp...). */
	private static List<String> camposTurma() {
		// Relies on the bean's field names: any field whose name begins with "codeTurma" counts as
		// a class column, so a new field of that kind joins every class search and count.
		List<String> result = new ArrayList<String>();
		for (String campo : Inscri.Fields.values())
			if (campo.startsWith("codeTurma"))
				result.add(campo);
		return result;
	}

	/** The enrolments in the UC in the period, in the class when given (in any of their class columns). */
	private static Query<Inscri> inscricoesTurma(ISIGESDirectory alratro, String codeLectivo, String codeDuracao, Long codeDiscip,
			String codeTurma) {
		Query<Inscri> query = alratro.getCSE().getInscriDataSet().query().equals("id.codeLectivo", codeLectivo)
				.equals("id.codeDuracao", codeDuracao).equals("id.codeDiscip", codeDiscip);
		// With no class given, every enrolment in the UC and period is returned; with one, an OR
		// filter set finds it in any class column, for example "T1" in either codeTurmaT or
		// codeTurmaTp.
		if (codeTurma != null) {
			FilterSet<Inscri> turmas = query.filterSet(ConditionOperator.OR);
			for (String campo : camposTurma())
				turmas.equals(campo, codeTurma);
		}
		return query;
	}

	/** The enrolments of the student in the course. */
	private Query<Inscri> inscricoesAluno(Long codeCurso, Long codeAluno) {
		return alratro.getCSE().getInscriDataSet().query().equals("id.codeCurso", codeCurso).equals("id.codeAluno", codeAluno);
	}

	private static boolean aprovada(Inscri inscri) {
		// The status is checked both as the stored id and through the loaded status bean, so an
		// enrolment marked approved in either one counts.
		return STATUS_APROVADO.equals(inscri.getTableStatusId())
				|| inscri.getTableStatus() != null && STATUS_APROVADO.equals(inscri.getTableStatus().getCodeStatus());
	}

	/** The UC as it is in the plan and branch the enrolment was taken in (null when unknown). */
	private Plandisc plandisc(Inscri inscri) throws DataSetException {
		// The enrolment's own branch key is preferred, and the loaded branch's key is used when
		// that field is null; with neither, the UC is unknown.
		RamosId ramo = inscri.getRamosId() != null ? inscri.getRamosId() : inscri.getRamos() == null ? null : inscri.getRamos().getId();
		// PlandiscId takes course, UC, plan and branch in that order, the same order
		// inserirPlanoEstudos uses.
		return ramo == null ? null : porId(alratro.getCSE().getPlandiscDataSet(),
				new PlandiscId(ramo.getCodeCurso(), inscri.getId().getCodeDiscip(), ramo.getCodePlano(), ramo.getCodeRamo()));
	}

	/** The ECTS of the enrolment's UC: those of its plan, else those of the UC (0 when none). */
	private BigDecimal ects(Inscri inscri) throws DataSetException {
		// Example: a plan row with 6 ECTS gives 6; with no plan row, or one without ECTS, the UC's
		// ECTS are used; with neither the result is 0, so such UCs add nothing to totals.
		Plandisc plandisc = plandisc(inscri);
		BigDecimal ects = plandisc == null ? null : plandisc.getNumberCreEur();
		if (ects == null && inscri.getTableDiscip() != null)
			ects = inscri.getTableDiscip().getNumberCreEur();
		return ects == null ? BigDecimal.ZERO : ects;
	}

	@RuleExecution(name = "inserirInscricao", description = "Inscreve o aluno numa UC (e turma)")
	public RuleResult<Boolean> inserirInscricao(String codeLectivo, String codeDuracao, Long codeCurso, Long codeAluno, Long codeDiscip,
			Long codeGrupo, Long codeOpcao, String codeTurma, Long codeCursoDisciplina, Long codePlanoDisciplina, Long codeRamoDisciplina,
			boolean melhoria, Boolean ignorarNaoValidadas, String idTipoCurricular, boolean ignorarAutoEpoca, Long planoEdicaoId) {
		// An option (codeOpcao) is enrolled as itself, under the UC it is an option of. Called once per class: an enrolment
		// already there gets the class in the column of the class's typology (T when it has none).
		try {
			IDataSet<Inscri> inscricoes = alratro.getCSE().getInscriDataSet();
			// When an option is given, its code is the UC of the key, and codeDisMae below keeps
			// the UC it is an option of; an option equal to codeDiscip gets no parent.
			InscriId id = new InscriId(codeAluno, codeCurso, codeOpcao != null ? codeOpcao : codeDiscip, codeDuracao, codeLectivo);
			Inscri inscri = porId(inscricoes, id);
			boolean nova = inscri == null;
			// Only a new enrolment gets the group, branch, kind, curricular type and date; an
			// enrolment that already exists takes only the edition and the class from these
			// arguments.
			if (nova) {
				inscri = inscricoes.newDataInstance();
				inscri.setId(id);
				inscri.setCodeDisMae(codeOpcao != null && !codeOpcao.equals(codeDiscip) ? codeDiscip : null);
				inscri.setTableGruposId(codeGrupo);
				inscri.setRamosId(new RamosId(codeCursoDisciplina, codePlanoDisciplina, codeRamoDisciplina));
				inscri.setTableTipinsId(melhoria ? TIPINS_MELHORIA : TIPINS_NORMAL);
				inscri.setIdTipoCurricular(idTipoCurricular);
				// The enrolment date is the server's current time.
				inscri.setDateInscri(new Date());
			}
			if (planoEdicaoId != null)
				inscri.setPlanoEdicao(PlanoEdicao.getInstance(planoEdicaoId));
			if (codeTurma != null) {
				// The class is looked up under the enrolment's UC (the option, when one is given);
				// a missing class fails before anything is written.
				Turma turma = porId(alratro.getCSE().getTurmaDataSet(), new TurmaId(id.getCodeDiscip(), codeDuracao, codeLectivo, codeTurma));
				if (turma == null)
					return failure(new DataSetException("A turma " + codeTurma + " da UC " + id.getCodeDiscip() + " não existe em "
							+ codeLectivo + "/" + codeDuracao));
				String sigla = turma.getTableTipologiaTurma() == null ? null : turma.getTableTipologiaTurma().getSigla();
				// The typology's short name picks the column: "TP" gives "codeTurma" + "T" + "p" =
				// "codeTurmaTp". A name with no matching column, or a class with no typology,
				// falls back to codeTurmaT.
				String campo = sigla == null ? "" : "codeTurma" + sigla.charAt(0) + sigla.substring(1).toLowerCase();
				inscri.setAttribute(camposTurma().contains(campo) ? campo : Inscri.Fields.CODETURMAT, codeTurma);
			}
			// A new key is inserted and an existing one updated; any DataSetException becomes a
			// failed result.
			if (nova)
				inscricoes.insert(inscri);
			else
				inscricoes.update(inscri);
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	@RuleExecution(name = "obterTurmaUC", description = "Obtém as turmas em que o aluno se pode inscrever numa UC")
	public RuleResult<ArrayList<String>> obterTurmaUC(String codeLectivo, String codeDuracao, Long codeDiscip, Long codeCurso, Long codeAluno,
			Long codeASCur, String regime, Boolean melhoria, String tipoTurma, Boolean turmasInactivas, Boolean turmasCurso,
			Boolean turmasRegime, Boolean turmasUnicaAno, Boolean turmasUnicaOutra, Boolean alunoEdicao, Long planoEdicaoId) {
		// The classes of the UC in the period, narrowed by each flag set to what the student has (when he has it)
		try {
			Histalun historico = porId(alratro.getCSE().getHistalunDataSet(), new HistalunId(codeLectivo, codeCurso, codeAluno));
			// The student's regime and plan edition come from the history of the given year; an
			// explicit planoEdicaoId replaces the history's edition.
			Long regimeAluno = historico == null || historico.getTableRegimeFreq() == null ? null
					: historico.getTableRegimeFreq().getCodeRegime();
			Long edicao = planoEdicaoId != null ? planoEdicaoId
					: historico == null || historico.getPlanoEdicao() == null ? null : historico.getPlanoEdicao().getId();
			// Classes tied to the unique classes of the student's course, and to the student's own unique class
			Query<TurmasTurdis> ligacoes = alratro.getCSE().getTurmasTurdisDataSet().query().equals("id.codeLectivo", codeLectivo)
					.equals("id.periodo", codeDuracao).equals("id.codeDiscip", codeDiscip).equals("id.codeCurso", codeCurso);
			List<String> turmasCursoUnicas = new ArrayList<String>(), turmasAlunoUnica = new ArrayList<String>();
			HistTurUnica unica = porId(HistTurUnica.getDataSetInstance(), new HistTurUnicaId(codeAluno, codeCurso, codeDuracao, codeLectivo));
			// The student's unique class for the year and period comes from HistTurUnica; it is
			// null when there is no record or the record is not linked to a course class.
			String turmaUnica = unica == null || unica.getTurmasCurso() == null ? null : unica.getTurmasCurso().getId().getTurmaUnica();
			for (TurmasTurdis ligacao : ligacoes.asList()) {
				// turmasCursoUnicas collects every class linked for the course, while
				// turmasAlunoUnica collects only those linked to the student's own unique class.
				turmasCursoUnicas.add(ligacao.getId().getTurma());
				if (turmaUnica != null && turmaUnica.equals(ligacao.getId().getTurmaUnica()))
					turmasAlunoUnica.add(ligacao.getId().getTurma());
			}
			ArrayList<String> turmas = new ArrayList<String>();
			// Adds the UC filter to the query that getTurmas builds, so the classes arrive ordered
			// by class code.
			for (Turma turma : getTurmas(codeLectivo, codeDuracao).getResult().equals("id.codeDiscip", codeDiscip).asList()) {
				String code = turma.getId().getCodeTurma();
				String sigla = turma.getTableTipologiaTurma() == null ? null : turma.getTableTipologiaTurma().getSigla();
				// Each clause skips the class when its flag is set and both sides have values that
				// differ; a null on either side lets the class through. Example: with turmasRegime
				// true, student regime 1 and class regime 2, the class is skipped, but a class
				// with no regime stays. A class whose state is other than 'A' stays only when
				// turmasInactivas is true, and turmasUnicaAno removes nothing when the course has
				// no links.
				if (!Boolean.TRUE.equals(turmasInactivas) && turma.getEstado() != null && !"A".equals(turma.getEstado())
						|| tipoTurma != null && !tipoTurma.equals(sigla)
						|| codeASCur != null && turma.getCodeASCur() != null && !codeASCur.equals(turma.getCodeASCur())
						|| Boolean.TRUE.equals(turmasCurso) && turma.getCursosId() != null && !turma.getCursosId().equals(codeCurso)
						|| Boolean.TRUE.equals(turmasRegime) && regimeAluno != null && turma.getTableRegimeFreqId() != null
								&& !regimeAluno.equals(turma.getTableRegimeFreqId())
						|| Boolean.TRUE.equals(alunoEdicao) && edicao != null && turma.getPlanoEdicaoId() != null
								&& !edicao.equals(turma.getPlanoEdicaoId())
						|| Boolean.TRUE.equals(turmasUnicaAno) && !turmasCursoUnicas.isEmpty() && !turmasCursoUnicas.contains(code)
						|| Boolean.TRUE.equals(turmasUnicaOutra) && turmaUnica != null && !turmasAlunoUnica.contains(code))
					continue;
				turmas.add(code);
			}
			return new RuleResult<ArrayList<String>>(true, turmas);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	@RuleExecution(name = "inserirAluno", description = "Cria o aluno num curso (e o indivíduo, quando ainda não existe)")
	public RuleResult<Boolean> inserirAluno(Long idIndividuo, Long codeCurso, Long codeAluno, String nome, Date dateNascimento,
			Character sexo, Long codeTipoId, Long identificacao, Date dateEmissaoId, Date dateValidadeId, Long codeNaciona,
			String numberContribuinte, Long codePaisFiscal, Long codeArqbi, String digitoConfirmacao) {
		try {
			Individuo individuo;
			// Without an id, a new person is created from the given data (nome fills both name
			// fields); with an id, the person must already exist, otherwise nothing is written.
			if (idIndividuo == null) {
				individuo = new Individuo();
				individuo.setNome(nome);
				individuo.setNameCompleto(nome);
				individuo.setDateNascimento(dateNascimento);
				individuo.setSexo(sexo);
				individuo.setTableTiposIdByCdTipoIdId(codeTipoId);
				individuo.setIdentificacao(identificacao);
				individuo.setDateEmisId(dateEmissaoId);
				individuo.setDateValdId(dateValidadeId);
				individuo.setTableNacionaByCdNacionaId(codeNaciona);
				individuo.setNumberContribuinte(numberContribuinte);
				individuo.setTableNacionaByCdPaisFiscalId(codePaisFiscal);
				individuo.setTableArqbiId(codeArqbi);
				individuo.setDigConfCc(digitoConfirmacao);
				individuo = alratro.getALRATRO().getIndividuoDataSet().insert(individuo);
			} else {
				individuo = alratro.getALRATRO().getIndividuoDataSet().get(idIndividuo.toString());
				if (individuo == null)
					return failure(new DataSetException("Indivíduo " + idIndividuo + " inexistente"));
			}
			Long codigo = codeAluno;
			// When no student number is given, the next number for the course is taken from
			// obterNovoCodigoAluno.
			if (codigo == null) {
				RuleResult<Long> novo = obterNovoCodigoAluno(codeCurso, individuo.getIdIndividuo());
				if (!novo.isSuccess())
					return failure(novo.getException());
				codigo = novo.getResult();
			}
			Alunos aluno = alratro.getCSE().getAlunosDataSet().newDataInstance();
			aluno.setId(new AlunosId(codeCurso, codigo));
			// The person inserted or read above is attached through both the relation and its id
			// field.
			aluno.setIndividuo(individuo);
			aluno.setIndividuoId(individuo.getIdIndividuo());
			alratro.getCSE().getAlunosDataSet().insert(aluno);
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	@RuleExecution(name = "obterNovoCodigoAluno", description = "Obtém um código de aluno novo para o curso")
	public RuleResult<Long> obterNovoCodigoAluno(Long codeCurso, Long idIndividuo) {
		// The highest code of the course plus one (the person does not change it)
		try {
			Alunos ultimo = alratro.getCSE().getAlunosDataSet().query().equals("id.codeCurso", codeCurso)
					.sortBy("id.codeAluno", SortMode.DESCENDING).filterResults(0, 1).singleValue();
			// Example: a highest number of 1045 gives 1046; a course with no students, or whose
			// top row has no number, gives 1.
			return new RuleResult<Long>(true, ultimo == null || ultimo.getId().getCodeAluno() == null ? 1L : ultimo.getId().getCodeAluno() + 1);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	@RuleExecution(name = "inserirPlanoEstudos", description = "Cria um plano de estudos (copiando outro, quando dado)")
	public RuleResult<Boolean> inserirPlanoEstudos(Long codeCurso, Long codePlano, String namePlano, Long codeCursoOrigem,
			Long codePlanoOrigem) {
		// Without a code the plan gets the course's highest plus one, without a name the source's; a copy takes the source's
		// branches and UCs along
		try {
			IDataSet<Planos> planos = alratro.getCSE().getPlanosDataSet();
			Planos origem = codePlanoOrigem == null ? null : porId(planos, new PlanosId(codeCursoOrigem, codePlanoOrigem));
			// A source plan is optional, but when a source plan code is given, that plan must
			// exist.
			if (codePlanoOrigem != null && origem == null)
				return failure(new DataSetException("O plano " + codeCursoOrigem + ":" + codePlanoOrigem + " não existe"));
			Long codigo = codePlano;
			if (codigo == null) {
				Planos ultimo = planos.query().equals("id.codeCurso", codeCurso).sortBy("id.codePlano", SortMode.DESCENDING)
						.filterResults(0, 1).singleValue();
				// Example: if the course's highest plan is 3, the new plan is 4; a course with no
				// plan yet gives 1.
				codigo = ultimo == null ? 1L : ultimo.getId().getCodePlano() + 1;
			}
			// A copy is a clone without relations (false), which is why the school-year relation
			// is set again from the source just after.
			Planos plano = origem == null ? planos.newDataInstance() : (Planos) origem.cloneRecord(false);
			plano.setId(new PlanosId(codeCurso, codigo));
			if (origem != null)
				plano.setTableLectivo(origem.getTableLectivo());
			// A given name wins when it has text; a blank one keeps the cloned source name, while
			// a plan with no source takes namePlano as it is, null included.
			if (namePlano != null && !namePlano.trim().isEmpty() || origem == null)
				plano.setNamePlano(namePlano);
			plano = planos.insert(plano);
			if (origem == null)
				return new RuleResult<Boolean>(true, true);
			// Branches are cloned with their relations (true), given keys of the new course and
			// plan, and stored by branch code so that each copied UC can be tied to its new
			// branch.
			Map<Long, Ramos> ramos = new HashMap<Long, Ramos>();
			for (Ramos ramo : alratro.getCSE().getRamosDataSet().query().equals("id.codeCurso", codeCursoOrigem)
					.equals("id.codePlano", codePlanoOrigem).asList()) {
				Ramos copia = (Ramos) ramo.cloneRecord(true);
				copia.setId(new RamosId(codeCurso, codigo, ramo.getId().getCodeRamo()));
				copia.setPlanos(plano);
				copia.setPlanosId(plano.getId());
				ramos.put(ramo.getId().getCodeRamo(), alratro.getCSE().getRamosDataSet().insert(copia));
			}
			for (Plandisc plandisc : alratro.getCSE().getPlandiscDataSet().query().equals("id.codeCurso", codeCursoOrigem)
					.equals("id.codePlano", codePlanoOrigem).asList()) {
				Plandisc copia = (Plandisc) plandisc.cloneRecord(true);
				copia.setId(new PlandiscId(codeCurso, plandisc.getId().getCodeDiscip(), codigo, plandisc.getId().getCodeRamo()));
				// Links the copied UC to the copy of its branch; a UC whose branch code is not
				// among the copied branches gets null here.
				copia.setRamos(ramos.get(plandisc.getId().getCodeRamo()));
				alratro.getCSE().getPlandiscDataSet().insert(copia);
			}
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException | ReflectiveOperationException e) {
			return failure(e);
		}
	}

	/**
	 * Copies a record of a class to another year and period (its other keys kept): inserted when missing there, its values
	 * brought over when it is there and atualizar; false when it is there and left as it was.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends AbstractBeanRelationsAttributes> boolean copiarRegisto(IDataSet<T> dataSet, T origem, String codeLectivo,
			String codeDuracao, boolean atualizar, List<String> campos) throws DataSetException, ReflectiveOperationException {
		// The clone, made without relations, gets the target year and period in its key, while the
		// rest of the key stays the source's; the key string then finds any record already in the
		// target.
		T copia = (T) origem.cloneRecord(false);
		copia.setAttribute("id.codeLectivo", codeLectivo);
		copia.setAttribute("id.codeDuracao", codeDuracao);
		T existente = dataSet.get(copia.getAttributeAsString("id"));
		if (existente == null)
			dataSet.insert(copia);
		else if (atualizar) {
			// Only the listed fields are copied onto the existing record, with their values read
			// from the source.
			for (String campo : campos)
				existente.setAttribute(campo, origem.getAttribute(campo));
			dataSet.update(existente);
		}
		// Example: a record missing from the target is inserted and gives true; one present with
		// atualizar is updated and gives true; one present without atualizar gives false and
		// nothing is written.
		return existente == null || atualizar;
	}

	/** Copies the records of the class (of a data set keyed by class) to another year and period, as copiarRegisto. */
	private static <T extends AbstractBeanRelationsAttributes> void copiarDaTurma(IDataSet<T> dataSet, TurmaId turma, String codeLectivo,
			String codeDuracao, boolean atualizar, List<String> campos) throws DataSetException, ReflectiveOperationException {
		// Every record of the source class is copied; each copy's boolean is dropped, so records
		// already in the target that are not updated are simply left as they were.
		for (T registo : dataSet.query().equals("id.codeLectivo", turma.getCodeLectivo()).equals("id.codeDuracao", turma.getCodeDuracao())
				.equals("id.codeDiscip", turma.getCodeDiscip()).equals("id.codeTurma", turma.getCodeTurma()).asList())
			copiarRegisto(dataSet, registo, codeLectivo, codeDuracao, atualizar, campos);
	}

	@RuleExecution(name = "copiarTurma", description = "Copia uma turma para outro ano lectivo")
	public RuleResult<String> copiarTurma(String codeLectivoOrigem, String codeLectivoDestino, String codeDuracaoOrigem,
			String codeDuracaoDestino, Long codeDiscip, String codeTurma, String atualizar, String heranca, String medias, String notas) {
		// The class, and when "S" its evaluation seasons (notas), averages (medias) and inheritances (heranca); an existing
		// class is updated only when atualizar is "S". Gives the id of the copy ("year:period:UC:class").
		try {
			TurmaId id = new TurmaId(codeDiscip, codeDuracaoOrigem, codeLectivoOrigem, codeTurma);
			Turma origem = porId(alratro.getCSE().getTurmaDataSet(), id);
			if (origem == null)
				return failure(new DataSetException("A turma " + codeTurma + " da UC " + codeDiscip + " não existe em " + codeLectivoOrigem
						+ "/" + codeDuracaoOrigem));
			// Only the exact text "S" turns updating on; null or "s" both mean no.
			boolean atualiza = "S".equals(atualizar);
			// The class is copied first; if it already exists and atualizar is not "S", its
			// seasons, averages and inheritances are not copied either.
			if (!copiarRegisto(alratro.getCSE().getTurmaDataSet(), origem, codeLectivoDestino, codeDuracaoDestino, atualiza,
					Turma.Fields.values()))
				return failure(new DataSetException("A turma " + codeTurma + " da UC " + codeDiscip + " já existe em " + codeLectivoDestino
						+ "/" + codeDuracaoDestino));
			// Each dependent set is copied only when its flag is exactly "S", from the source
			// class key to the target year and period.
			if ("S".equals(notas))
				copiarDaTurma(alratro.getCSE().getAvaturmaDataSet(), id, codeLectivoDestino, codeDuracaoDestino, atualiza,
						Avaturma.Fields.values());
			if ("S".equals(medias))
				copiarDaTurma(alratro.getCSE().getTurmaMediaDataSet(), id, codeLectivoDestino, codeDuracaoDestino, atualiza,
						TurmaMedia.Fields.values());
			if ("S".equals(heranca))
				copiarDaTurma(TurmaHeranca.getDataSetInstance(), id, codeLectivoDestino, codeDuracaoDestino, atualiza,
						TurmaHeranca.Fields.values());
			// The id is built from the arguments, for example "202425:S1:1201:T1".
			return new RuleResult<String>(true, codeLectivoDestino + ":" + codeDuracaoDestino + ":" + codeDiscip + ":" + codeTurma);
		} catch (DataSetException | ReflectiveOperationException e) {
			return failure(e);
		}
	}

	@RuleExecution(name = "atualizaContagemTotaisAluno", description = "Atualiza os totais do aluno (inscrições e históricos)")
	public RuleResult<Boolean> atualizaContagemTotaisAluno(Long codeCurso, Long codeAluno) {
		// The totals of each of the student's enrolments and of each year of his history
		try {
			// The student must exist; then the classes of each enrolment are counted and each
			// history year is checked, and the first failure ends the run with its exception.
			if (porId(alratro.getCSE().getAlunosDataSet(), new AlunosId(codeCurso, codeAluno)) == null)
				return failure(new DataSetException("O aluno " + codeAluno + " do curso " + codeCurso + " não existe"));
			for (Inscri inscri : inscricoesAluno(codeCurso, codeAluno).asList()) {
				InscriId id = inscri.getId();
				RuleResult<Long> result = atualizaContagemTotaisInscricao(id.getCodeLectivo(), id.getCodeDuracao(), codeCurso, codeAluno,
						id.getCodeDiscip());
				if (!result.isSuccess())
					return failure(result.getException());
			}
			for (Histalun historico : alratro.getCSE().getHistalunDataSet().query().equals("id.codeCurso", codeCurso)
					.equals("id.codeAluno", codeAluno).asList()) {
				RuleResult<Boolean> result = contagemECTSHistorico(historico.getId().getCodeLectivo(), codeCurso, codeAluno);
				// The result has the same type, so a failure is passed on unchanged.
				if (!result.isSuccess())
					return result;
			}
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	@RuleExecution(name = "atualizaContagemTotaisInscricao", description = "Atualiza os totais das turmas de uma inscrição")
	public RuleResult<Long> atualizaContagemTotaisInscricao(String codeLectivo, String codeDuracao, Long codeCurso, Long codeAluno,
			Long codeDiscip) {
		// The totals of each class the enrolment is in; gives how many classes
		try {
			// The enrolment key is built from year, period, course, student and UC; a missing
			// enrolment fails.
			Inscri inscri = porId(alratro.getCSE().getInscriDataSet(), new InscriId(codeAluno, codeCurso, codeDiscip, codeDuracao, codeLectivo));
			if (inscri == null)
				return failure(new DataSetException("A inscrição do aluno " + codeAluno + " na UC " + codeDiscip + " não existe"));
			List<String> turmas = new ArrayList<String>();
			// Each class code is counted once even when it sits in several class columns, and
			// columns read as empty text are skipped. Example: codeTurmaT "T1", codeTurmaTp "T1"
			// and codeTurmaP "P2" give 2.
			for (String campo : camposTurma()) {
				String turma = inscri.getAttributeAsString(campo);
				if (!turma.isEmpty() && !turmas.contains(turma)) {
					RuleResult<Long> result = atualizaContagemTotaisTurma(codeLectivo, codeDuracao, codeDiscip, turma);
					if (!result.isSuccess())
						return result;
					turmas.add(turma);
				}
			}
			return new RuleResult<Long>(true, (long) turmas.size());
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	@RuleExecution(name = "atualizaContagemTotaisTurma", description = "Conta os inscritos de uma turma")
	public RuleResult<Long> atualizaContagemTotaisTurma(String codeLectivo, String codeDuracao, Long codeDiscip, String codeTurma) {
		// The model keeps no count on the class: the count of the students enrolled in it is given
		try {
			// The count covers enrolments that have the class in any class column; nothing is
			// stored.
			return new RuleResult<Long>(true, inscricoesTurma(alratro, codeLectivo, codeDuracao, codeDiscip, codeTurma).count());
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	/** The ECTS of the student's approved UCs (each counted once) in the course in the school years before the given one. */
	private BigDecimal ectsAprovados(String codeLectivo, Long codeCurso, Long codeAluno) throws DataSetException {
		// Strictly before: lesserThan compares year codes as text, so for "202324" the years up to
		// "202223" count.
		BigDecimal total = BigDecimal.ZERO;
		Set<Long> ucs = new LinkedHashSet<Long>();
		// Each UC counts once: LinkedHashSet.add returns false for a UC already seen, so the UC's
		// first approved enrolment in query order supplies its ECTS.
		for (Inscri inscri : inscricoesAluno(codeCurso, codeAluno).lesserThan("id.codeLectivo", codeLectivo).asList())
			if (aprovada(inscri) && ucs.add(inscri.getId().getCodeDiscip()))
				total = total.add(ects(inscri));
		return total;
	}

	@RuleExecution(name = "contagemECTSHistorico", description = "Conta os ECTS aprovados do histórico do aluno num ano lectivo")
	public RuleResult<Boolean> contagemECTSHistorico(String codeLectivo, Long codeCurso, Long codeAluno) {
		// The model has no column on the history to keep an ECTS total in: only checks that the history is there
		try {
			if (porId(alratro.getCSE().getHistalunDataSet(), new HistalunId(codeLectivo, codeCurso, codeAluno)) == null)
				return failure(new DataSetException("O aluno " + codeAluno + " do curso " + codeCurso + " não tem histórico em " + codeLectivo));
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	@RuleExecution(name = "atribuirASCurricularHistoricoPelosCreditos",
			description = "Atribui o ano curricular do histórico do aluno num ano lectivo pelos créditos obtidos no plano/ramo")
	public RuleResult<Boolean> atribuirASCurricularHistoricoPelosCreditos(String codeLectivo, Long codeCurso, Long codeAluno, Long codePlano,
			Long codeRamo) {
		// The highest curricular year of the plan/branch whose credits (CredAnos) the ECTS approved before the year reach
		try {
			Histalun historico = porId(alratro.getCSE().getHistalunDataSet(), new HistalunId(codeLectivo, codeCurso, codeAluno));
			if (historico == null)
				return failure(new DataSetException("O aluno " + codeAluno + " do curso " + codeCurso + " não tem histórico em " + codeLectivo));
			// The ECTS approved in years before codeLectivo, with each UC counted once.
			BigDecimal creditos = ectsAprovados(codeLectivo, codeCurso, codeAluno);
			Long ano = null;
			// The rows are walked in ascending order of curricular year: the first row is always
			// taken, and each later row whose credit is reached, or is null, replaces it. Example:
			// year 1 at 0, year 2 at 60 and year 3 at 120, with 90 credits, give year 2.
			for (CredAnos anos : CredAnos.getDataSetInstance().query().equals("id.codeCurso", codeCurso).equals("id.codePlano", codePlano)
					.equals("id.codeRamo", codeRamo).sortBy("id.codeASCur").asList())
				if (ano == null || anos.getNumberCredito() == null || creditos.compareTo(BigDecimal.valueOf(anos.getNumberCredito())) >= 0)
					ano = anos.getId().getCodeASCur();
			// When the plan and branch have no CredAnos row, ano stays null and the rule fails
			// before the history is touched.
			if (ano == null)
				return failure(new DataSetException("O plano " + codePlano + " (ramo " + codeRamo + ") do curso " + codeCurso
						+ " não tem os créditos por ano curricular"));
			historico.setCodeASCur(ano);
			alratro.getCSE().getHistalunDataSet().update(historico);
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	@RuleExecution(name = "calculoMediaHistorico", description = "Calcula a média do aluno num ano lectivo")
	public RuleResult<BigDecimal> calculoMediaHistorico(String codeLectivo, Long codeCurso, Long codeAluno, TipoMedia tipoMedia,
			Arredondamento arredondamentoFinal, Arredondamento arredondamentoUC) {
		// The mean of the final grades of the year's approved UCs (each rounded as arredondamentoUC), weighted as tipoMedia
		// (by ECTS when not given), rounded as arredondamentoFinal; null when there is none
		try {
			BigDecimal soma = BigDecimal.ZERO, pesos = BigDecimal.ZERO;
			// Only the enrolments of the given year that are approved and have a final grade
			// count.
			for (Inscri inscri : inscricoesAluno(codeCurso, codeAluno).equals("id.codeLectivo", codeLectivo).asList()) {
				if (!aprovada(inscri) || inscri.getNumberNotFin() == null)
					continue;
				BigDecimal nota = arredondamentoUC == null ? inscri.getNumberNotFin() : arredondamentoUC.arredondar(inscri.getNumberNotFin());
				BigDecimal peso = BigDecimal.ONE;
				// PONDERADA_CREDITOS weights each grade by the plan row's NumberCredito (0 without
				// one), ARITMETICA by 1, and every other kind, null included, by ects. Example by
				// ECTS: a 14 with 6 ECTS and a 16 with 3 give (84 + 48) / 9 = 14.666…
				if (tipoMedia == TipoMedia.PONDERADA_CREDITOS) {
					Plandisc plandisc = plandisc(inscri);
					peso = plandisc == null || plandisc.getNumberCredito() == null ? BigDecimal.ZERO
							: BigDecimal.valueOf(plandisc.getNumberCredito());
				} else if (tipoMedia != TipoMedia.ARITMETICA)
					peso = ects(inscri);
				soma = soma.add(nota.multiply(peso));
				pesos = pesos.add(peso);
			}
			// With no weight (no grade counted, or every weight 0), the result is a successful
			// null instead of a division by zero.
			if (pesos.signum() == 0)
				return new RuleResult<BigDecimal>(true, null);
			// MathContext.DECIMAL64 keeps 16 significant digits, so quotients that never end, such
			// as 132/9, do not throw; the final rounding is applied afterwards.
			BigDecimal media = soma.divide(pesos, MathContext.DECIMAL64);
			return new RuleResult<BigDecimal>(true, arredondamentoFinal == null ? media : arredondamentoFinal.arredondar(media));
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	@RuleExecution(name = "simularTransicaoCurricular", description = "Simula a transição do aluno para outro plano/ramo")
	public RuleResult<String> simularTransicaoCurricular(Long codeCurso, Long codeAluno, Long codePlano, Long codeRamo) {
		// The student's approved UCs that the plan/branch has, as such or by an equivalence, one a line; failing (with no
		// message) when none
		try {
			StringBuilder result = new StringBuilder();
			List<Long> ucs = new ArrayList<Long>();
			// Sorted by year, so each UC is checked at its earliest approval, and a UC already
			// listed is skipped.
			for (Inscri inscri : inscricoesAluno(codeCurso, codeAluno).sortBy("id.codeLectivo").asList()) {
				Long discip = inscri.getId().getCodeDiscip();
				if (!aprovada(inscri) || ucs.contains(discip))
					continue;
				// A UC is in the target when a plan row for the course, plan, branch and UC
				// exists, or when an equivalence of that plan and branch names it as its
				// equivalent UC (tableDiscipByCdDisEqu).
				boolean noPlano = alratro.getCSE().getPlandiscDataSet().query().equals("id.codeCurso", codeCurso)
						.equals("id.codePlano", codePlano).equals("id.codeRamo", codeRamo).equals("id.codeDiscip", discip).count() > 0
						|| Disequiv.getDataSetInstance().query().equals("id.codeCurso", codeCurso).equals("id.codePlano", codePlano)
								.equals("id.codeRamo", codeRamo).equals("tableDiscipByCdDisEqu.codeDiscip", discip).count() > 0;
				if (noPlano) {
					ucs.add(discip);
					// Lines are joined with "<br/>" for HTML display, for example "[1201] Name (6
					// ECTS)"; stripTrailingZeros turns 6.00 into 6 and 7.50 into 7.5.
					result.append(result.length() == 0 ? "" : "<br/>").append("[").append(discip).append("] ")
							.append(inscri.getTableDiscip() == null ? "" : inscri.getTableDiscip().getDescDiscip()).append(" (")
							.append(ects(inscri).stripTrailingZeros().toPlainString()).append(" ECTS)");
				}
			}
			// With no match, the rule fails with a null message, so the caller sees a failure
			// without text.
			if (ucs.isEmpty())
				return failure(new DataSetException((String) null));
			return new RuleResult<String>(true, result.toString());
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	/**
	 * Enrols the students of the class in the evaluation moments of the season (leaving out the given kinds of enrolment,
	 * statuses and kinds of subject), logging on the worker.
	 */
	public static void inscreverMomentosAvaliacao(String codeLectivo, String codeDuracao, Long codeDiscip, String codeTurma,
			Long codeGruAva, Long codeAvalia, GenericServerProcessWorker worker, Boolean considerarHerancas, Map<String, String> messages,
			List<Long> tiposInscricaoExcluir, List<Long> statusExcluir, List<Long> tiposDiscipExcluir) throws SQLException {
		// Runs in add-only mode (sincronizar false), with a directory created over no DIF session.
		correrMomentos(new ALRATRODirectoryImpl(null), false, codeLectivo, codeDuracao, codeDiscip, codeTurma, codeGruAva, codeAvalia,
				worker, tiposInscricaoExcluir, statusExcluir, tiposDiscipExcluir);
	}

	/**
	 * Brings the students' evaluation moments of the class in line with the class's moments of the season: the missing ones
	 * added, the ungraded ones of the left out enrolments removed.
	 */
	public static void sincronizarMomentosAvaliacao(IDIFSession session, Map<String, String> messages, String codeLectivo,
			String codeDuracao, Long codeDiscip, String codeTurma, Long codeGruAva, Long codeAvalia, GenericServerProcessWorker worker,
			Boolean considerarHerancas, List<Long> tiposInscricaoExcluir, List<Long> statusExcluir, List<Long> tiposDiscipExcluir)
			throws SQLException {
		// Runs the same steps in sync mode over the caller's session, so excluded enrolments also
		// lose their ungraded moments.
		correrMomentos(new ALRATRODirectoryImpl(session), true, codeLectivo, codeDuracao, codeDiscip, codeTurma, codeGruAva, codeAvalia,
				worker, tiposInscricaoExcluir, statusExcluir, tiposDiscipExcluir);
	}

	private static boolean contem(List<Long> values, Long value) {
		// A null list or value never matches, so no exclusion applies.
		return values != null && value != null && values.contains(value);
	}

	private static void correrMomentos(ISIGESDirectory alratro, boolean sincronizar, String codeLectivo, String codeDuracao,
			Long codeDiscip, String codeTurma, Long codeGruAva, Long codeAvalia, GenericServerProcessWorker worker,
			List<Long> tiposInscricaoExcluir, List<Long> statusExcluir, List<Long> tiposDiscipExcluir) throws SQLException {
		try {
			// The moments (group, evaluation) whose grades form the season's average in the class; the season itself when none
			Query<TurmaMedia> medias = alratro.getCSE().getTurmaMediaDataSet().query().equals("id.codeLectivo", codeLectivo)
					.equals("id.codeDuracao", codeDuracao).equals("id.codeDiscip", codeDiscip).equals("id.codeGruAva", codeGruAva)
					.equals("id.codeAvalia", codeAvalia);
			// Without a class, the average rows of every class of the UC in the period count.
			if (codeTurma != null)
				medias.equals("id.codeTurma", codeTurma);
			// Each moment is a [group, evaluation] pair; lists compare by content, so the
			// LinkedHashSet drops origins repeated across classes and keeps them in first-seen
			// order.
			Set<List<Long>> momentos = new LinkedHashSet<List<Long>>();
			for (TurmaMedia media : medias.asList())
				momentos.add(Arrays.asList(media.getId().getCodeGruAvaOri(), media.getId().getCodeAvaliaOri()));
			if (momentos.isEmpty())
				momentos.add(Arrays.asList(codeGruAva, codeAvalia));
			IDataSet<Avaluno> avaliacoes = alratro.getCSE().getAvalunoDataSet();
			for (Inscri inscri : inscricoesTurma(alratro, codeLectivo, codeDuracao, codeDiscip, codeTurma).asList()) {
				// An enrolment is excluded when its kind, its status or its subject type is in the
				// matching list.
				boolean excluida = contem(tiposInscricaoExcluir, inscri.getTableTipinsId()) || contem(statusExcluir, inscri.getTableStatusId())
						|| inscri.getTableTipdis() != null && contem(tiposDiscipExcluir, inscri.getTableTipdis().getCodeTipdis());
				// In add mode, excluded enrolments are skipped outright; in sync mode they go on,
				// so that their ungraded moments can be removed.
				if (excluida && !sincronizar)
					continue;
				InscriId id = inscri.getId();
				for (List<Long> momento : momentos) {
					// AvalunoId takes the evaluation (momento.get(1)) as its second argument and
					// the group (momento.get(0)) as its sixth; that order has to be kept.
					AvalunoId avalunoId = new AvalunoId(id.getCodeAluno(), momento.get(1), id.getCodeCurso(), id.getCodeDiscip(),
							id.getCodeDuracao(), momento.get(0), id.getCodeLectivo());
					Avaluno avaluno = porId(avaliacoes, avalunoId);
					// For an included enrolment, a missing moment is inserted with only its key;
					// an existing moment is deleted only when the enrolment is excluded and the
					// moment holds no grade (NumberAvalia null), so graded moments are never
					// removed.
					if (avaluno == null && !excluida) {
						avaluno = avaliacoes.newDataInstance();
						avaluno.setId(avalunoId);
						avaliacoes.insert(avaluno);
					} else if (avaluno != null && excluida && avaluno.getNumberAvalia() == null)
						avaliacoes.delete(avaluno.getAttributeAsString("id"));
				}
			}
			// The worker is told that the run ended only after every enrolment has been processed.
			if (worker != null)
				worker.setProcessEnded();
		} catch (DataSetException e) {
			// On a data error the worker logs it and is marked failed, and the error is rethrown
			// as an SQLException with the original as its cause.
			if (worker != null) {
				worker.addExceptionToLog(e);
				worker.setProcessFailed();
			}
			throw new SQLException(e.getMessage(), e);
		}
	}
}
