/*
 * Builds and runs an Oracle query that lists enrolment calendar periods of four kinds, preparation
 * (P), inscription (I), class choice (E) and reinscription (R), and serves it through AJAX
 * handlers along with the option lists for its filter form. Form parameters bound to the instance
 * fields drive every step. createQuery opens an outer SELECT and fills its FROM with a union built
 * by unionCalInscCursoTable. Only when no course, grade, institution, student-type or scope filter
 * is set does it also add the CONFIG_SIA_OPTICO, CAL_INSC_ALUNO and CAL_INSC_DISCIP unions, and it
 * then appends the date window from addPeriodosFilter. Each union branch is gated by the same
 * contains…PeriodoFilter checks, so the selected period types decide which SELECTs appear.
 * getBuscarCalendInscriMatriculas wraps the finished SQL in a grid response, and the three combo
 * handlers return the codes those filters test.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.siaoptico;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.ISIGESInstance;

@StageDefinition(name = "Calendário de Inscrições e Matrículas", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/SIA/SIANet inscrições/Calendário para Inscrições e Matrículas")
@View(target = "sigesbo/siaoptico/DialogCalendarioInscricoesMatriculas.jsp")
@Callback
public class DialogCalendarioInscricoesMatriculas {

	/**
	 * Codes of periodoFilter: H keeps periods running now, F keeps those starting later, and T
	 * keeps both. getPeriodosDecorrencia offers the same codes.
	 */
	private static final String HOJE = "H";
	private static final String FUTURO = "F";
	private static final String TODOS = "T";
	/**
	 * Period-type codes looked for inside tiposPeriodoFilter with String.contains, which accepts a
	 * CharSequence. getTiposPeriodo offers the same letters as literals.
	 */
	private static final CharSequence PREPARACAO = "P";
	private static final CharSequence INSCRICAO = "I";
	private static final CharSequence ESCOLHA_TURMAS = "E";
	private static final CharSequence REINSCRICAO = "R";

	private static final String MATRICULADOS = "M";
	private static final String INSCRITOS = "I";

	/**
	 *  Campos do filtro (Form consultaCalendInscMatriculaForm)
	 */

	@Parameter(linkToForm = "consultaCalendInscMatriculaForm", preventSQLInjection = true)
	protected String cursoPickerField;

	@Parameter(linkToForm = "consultaCalendInscMatriculaForm", preventSQLInjection = true)
	protected String grauCursoPickerField;

	@Parameter(linkToForm = "consultaCalendInscMatriculaForm", preventSQLInjection = true)
	protected String instituicaoPickerField;

	protected Boolean isFirstPeriodType;

	/**
	 * Localized labels for the combo options, looked up by key.
	 */
	@InjectMessages
	protected Map<String, String> messages;

	/**
	 * Drives addPeriodosFilter. It defaults to T, so periods already ended are dropped while
	 * current and future ones are kept.
	 */
	@Parameter(linkToForm = "consultaCalendInscMatriculaForm", defaultValue = TODOS)
	protected String periodoFilter;

	/**
	 * Source of the session the query runs on.
	 */
	@InjectALRATRO
	protected ISIGESInstance alratro;

	/**
	 * Defaults to T, which adds no AMBITO condition and lets createQuery include the general,
	 * student and subject tables.
	 */
	@Parameter(linkToForm = "consultaCalendInscMatriculaForm", defaultValue = TODOS)
	protected String situacaoAlunoFilter;

	/**
	 * A single student-type code, matched as a whole element of the comma-separated TIPOS_ALUNO
	 * column.
	 */
	@Parameter(linkToForm = "consultaCalendInscMatriculaForm", preventSQLInjection = true)
	protected String tipoAlunoPickerField;

	/**
	 * Holds the selected period-type letters. Null selects all four types, while a non-null value
	 * keeps only the letters it contains, so P,R keeps preparation and reinscription. It is only
	 * tested with contains and never written into the SQL.
	 */
	@Parameter(linkToForm = "consultaCalendInscMatriculaForm")
	protected String tiposPeriodoFilter;

	/**
	 * Wraps a value in single quotes and doubles any embedded quote, so it stays one Oracle string
	 * literal: a'b becomes 'a''b'. Each caller tests for null before calling, since replace needs
	 * a non-null value.
	 */
	private static String toSQLLiteral(String value) {
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * Each add…Filter helper appends an AND condition, so it must follow a WHERE already written
	 * by the enclosing SELECT. A null picker adds nothing.
	 */
	private void addCursoFilter(StringBuffer sql) {
		if (this.cursoPickerField != null) {
			sql.append(" AND CD_CURSO = " + toSQLLiteral(this.cursoPickerField) + "\n");
		}
	}

	private void addGrauCursoFilter(StringBuffer sql) {
		if (this.grauCursoPickerField != null) {
			sql.append(" AND CD_GRAU_CURSO = " + toSQLLiteral(this.grauCursoPickerField) + "\n");
		}
	}

	private void addInstituicaoFilter(StringBuffer sql) {
		if (this.instituicaoPickerField != null) {
			sql.append(" AND CD_INSTITUICAO = " + toSQLLiteral(this.instituicaoPickerField) + "\n");
		}
	}

	/**
	 * Writes the WHERE of the outer query, which applies to the whole union after its closing
	 * parenthesis. T keeps rows whose interval contains SYSDATE or that start later, so only
	 * periods already ended are dropped. A value other than H, F or T adds no WHERE and lists
	 * everything.
	 */
	private void addPeriodosFilter(StringBuffer sql) {
		switch (this.periodoFilter) {
		case HOJE:
			sql.append(" WHERE ( SYSDATE BETWEEN DT_INICIO AND DT_FIM )\n");
			break;
		case FUTURO:
			sql.append(" WHERE ( DT_INICIO > SYSDATE )\n");
			break;
		case TODOS:
			sql.append(" WHERE ( (SYSDATE BETWEEN DT_INICIO AND DT_FIM) OR (DT_INICIO > SYSDATE) )\n");
			break;
		}
	}

	private void addSituacaoAlunoFilter(StringBuffer sql) {
		if (this.situacaoAlunoFilter.equals(INSCRITOS)) {
			sql.append(" AND AMBITO = 'I'\n");
		} else if (this.situacaoAlunoFilter.equals(MATRICULADOS)) {
			sql.append(" AND AMBITO = 'M'\n");
		}
	}

	/**
	 * Wraps both the column and the code in commas so only whole list elements match. With
	 * TIPOS_ALUNO 1,12, the search ,12, is found in ,1,12, but ,2, is not.
	 */
	private void addTipoAlunoFilter(StringBuffer sql) {
		if (this.tipoAlunoPickerField != null) {
			sql.append(" AND INSTR(','|| TIPOS_ALUNO ||',', ','||" + toSQLLiteral(this.tipoAlunoPickerField)
					+ "||',') > 0\n");
		}
	}

	/**
	 * The four contains… checks share one rule: they return true when no type filter is set, or
	 * when their letter appears anywhere in the filter string.
	 */
	private boolean containsEscolhaTurmaPeriodoFilter() {
		if (this.tiposPeriodoFilter != null && !this.tiposPeriodoFilter.contains(ESCOLHA_TURMAS)) {
			return false;
		}
		return true;
	}

	private boolean containsInscricaoPeriodoFilter() {
		if (this.tiposPeriodoFilter != null && !this.tiposPeriodoFilter.contains(INSCRICAO)) {
			return false;
		}
		return true;
	}

	private boolean containsPreparacaoPeriodoFilter() {
		if (this.tiposPeriodoFilter != null && !this.tiposPeriodoFilter.contains(PREPARACAO)) {
			return false;
		}
		return true;
	}

	private boolean containsReinscricaoPeriodoFilter() {
		if (this.tiposPeriodoFilter != null && !this.tiposPeriodoFilter.contains(REINSCRICAO)) {
			return false;
		}
		return true;
	}

	/**
	 * Builds the full statement into sql: formatted columns over a parenthesised union, then the
	 * date filter, then the ordering.
	 */
	private void createQuery(StringBuffer sql) {
		sql.append(" SELECT ID_TIPO, TIPO, DT_INICIO, DT_FIM,\n");
		// INTERVALO reads De start a end in dd-mm-yyyy and adds hh24:mi only when the time is not
		// midnight. A start at 09:30 shows the time; one at 00:00 shows just the date.
		sql.append("        'De '|| TO_CHAR(DT_INICIO, 'dd-mm-yyyy') ||\n");
		sql.append("         DECODE(TO_CHAR(DT_INICIO, 'hh24:mi'), '00:00', NULL, ' '||\n");
		sql.append("                TO_CHAR(DT_INICIO, 'hh24:mi')) ||\n");
		sql.append("        ' a '|| TO_CHAR(DT_FIM, 'dd-mm-yyyy') ||\n");
		sql.append("         DECODE(TO_CHAR(DT_FIM, 'hh24:mi'), '00:00', NULL, ' '||\n");
		sql.append("                TO_CHAR(DT_FIM, 'hh24:mi')) INTERVALO,\n");
		sql.append("        CASE\n");
		// Removes the leading dash and space from a description when STRINGS.FIRST returns '-',
		// using the same SUBSTR offset of 3 as the course branches.
		sql.append("          WHEN STRINGS.FIRST(DESCRICAO) = '-' THEN SUBSTR(DESCRICAO, 3)\n");
		sql.append("          ELSE DESCRICAO\n");
		sql.append("        END DESCRICAO\n");
		sql.append(" FROM  (\n");
		// The course union must come first: it writes its first SELECT without a leading UNION,
		// while the later union methods always start with UNION. Because all of them use the same
		// period-type checks, whenever a later method emits a branch the course method has already
		// emitted one.
		this.unionCalInscCursoTable(sql);
		// The course, grade, institution, student-type and scope filters are only appended to
		// CAL_INSC_CURSO branches. With any of them set, the other tables are left out entirely
		// rather than listed unfiltered.
		if (this.hasGeralFilter()
				|| this.hasSituacaoAlunoFilter()) {
			// não vai entrar na tabela CONFIG_SIA_OPTICO porque neste nível não há "geral", e a query retorna slice vazias
		} else {
			unionConfigSiaOpticoTable(sql);
			// querys para as tabelas exclusivas
			this.unionCalInscAluno(sql);
			this.unionCalInscDiscip(sql);
		}
		// Closes the inline view before the outer WHERE so the date filter applies to every branch
		// alike.
		sql.append("       )\n");
		this.addPeriodosFilter(sql);
		sql.append(" ORDER BY DT_INICIO, DT_FIM\n");
	}

	/**
	 * Runs the built query on the ALRATRO session and returns the listed columns to the grid, sorted
	 * by ID_TIPO in descending order.
	 */
	@OnAJAX("buscarCalendInscriMatriculas")
	public IJSONResponse getBuscarCalendInscriMatriculas() {

		// The query is rebuilt on every request from the current field values, so a changed filter
		// takes effect on the next call.
		StringBuffer sql = new StringBuffer();
		this.createQuery(sql);
		// Runs as Oracle SQL, which the query needs for SYSDATE, DECODE, INSTR and TO_CHAR.
		SQLDataSet sqlDataSet = new SQLDataSet(this.alratro.getSession(), sql.toString(),
				SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				(IDataSet) sqlDataSet);

		// Column aliases returned to the grid. They must match the names produced by the outer
		// SELECT in createQuery.
		String[] fields = { "ID_TIPO",
							"TIPO",
							"DT_INICIO",
							"DT_FIM",
							"INTERVALO",
							"DESCRICAO" };

		response.setFields(fields);
		response.sortBy("ID_TIPO", SortMode.DESCENDING);

		return response;
	}

	/**
	 * Offers the codes addPeriodosFilter understands, labelled from messages.
	 */
	@OnAJAX("periodosDecorrencia")
	public IJSONResponse getPeriodosDecorrencia() {

		Map<String, String> options = new HashMap<String, String>();

		options.put(TODOS, this.messages.get("todos"));
		options.put(FUTURO, this.messages.get("decorreFuturo"));
		options.put(HOJE, this.messages.get("decorreHoje"));

		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(options);
		return response;
	}

	/**
	 * Keys are the codes checked by addSituacaoAlunoFilter and hasSituacaoAlunoFilter.
	 */
	@OnAJAX("situacaoAluno")
	public IJSONResponse getSituacaoAluno() {

		Map<String, String> options = new HashMap<String, String>();

		options.put(TODOS, this.messages.get("todos"));
		options.put(MATRICULADOS, this.messages.get("emMatricula"));
		options.put(INSCRITOS, this.messages.get("emInscricao"));

		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(options);
		return response;
	}

	/**
	 * Keys are the letters the contains… checks look for, and each is found wherever it sits in
	 * tiposPeriodoFilter.
	 */
	@OnAJAX("tiposPeriodo")
	public IJSONResponse getTiposPeriodo() {

		Map<String, String> options = new HashMap<String, String>();

		options.put("P", this.messages.get("preparacao"));
		options.put("I", this.messages.get("inscricao"));
		options.put("E", this.messages.get("escolhaTurmas"));
		options.put("R", this.messages.get("reinscricao"));

		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(options);
		return response;
	}

	/**
	 * True when at least one of the four picker fields is set. Together with
	 * hasSituacaoAlunoFilter, it decides whether createQuery leaves out the tables that lack those
	 * columns.
	 */
	private Boolean hasGeralFilter() {
		if (this.cursoPickerField == null && this.tipoAlunoPickerField == null && this.instituicaoPickerField == null
				&& this.grauCursoPickerField == null) {
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}

	/**
	 * Any value other than T counts as a scope filter, even one that addSituacaoAlunoFilter
	 * ignores.
	 */
	private boolean hasSituacaoAlunoFilter() {
		if (this.situacaoAlunoFilter.equals(TODOS)) {
			return false;
		}
		return true;
	}

	/**
	 * Per-student-range rows from CAL_INSC_ALUNO, one branch per selected type, each skipping rows
	 * whose start date is null. The description shows the student number range.
	 */
	private void unionCalInscAluno(StringBuffer sql) {
		if (this.containsPreparacaoPeriodoFilter()) {
			sql.append(" UNION\n");
			sql.append(" SELECT 'P' ID_TIPO, 'Preparação' TIPO,\n");
			sql.append("        DT_INI_PREP DT_INICIO, DT_FIM_PREP DT_FIM,\n");
			sql.append("        'Intervalo alunos: '|| CD_ALUNO_INI ||' a '|| CD_ALUNO_FIM DESCRICAO\n");
			sql.append(" FROM   CAL_INSC_ALUNO\n");
			sql.append(" WHERE  DT_INI_PREP IS NOT NULL\n");
		}
		if (this.containsInscricaoPeriodoFilter()) {
			sql.append(" UNION\n");
			sql.append(" SELECT 'I' ID_TIPO, 'Inscrição' TIPO,\n");
			sql.append("        DT_INICIO DT_INICIO, DT_FIM DT_FIM,\n");
			sql.append("        'Intervalo alunos: '|| CD_ALUNO_INI ||' a '|| CD_ALUNO_FIM DESCRICAO\n");
			sql.append(" FROM   CAL_INSC_ALUNO\n");
			sql.append(" WHERE  DT_INICIO IS NOT NULL\n");
		}
		if (this.containsEscolhaTurmaPeriodoFilter()) {
			sql.append(" UNION\n");
			sql.append(" SELECT 'E' ID_TIPO, 'Escolha turmas' TIPO,\n");
			sql.append("        DT_INICIO_TURMAS DT_INICIO, DT_FIM_TURMAS DT_FIM,\n");
			sql.append("        'Intervalo alunos: '|| CD_ALUNO_INI ||' a '|| CD_ALUNO_FIM DESCRICAO\n");
			sql.append(" FROM   CAL_INSC_ALUNO\n");
			sql.append(" WHERE  DT_INICIO_TURMAS IS NOT NULL\n");
		}
		if (this.containsReinscricaoPeriodoFilter()) {
			sql.append(" UNION\n");
			sql.append(" SELECT 'R' ID_TIPO, 'Reinscrição' TIPO,\n");
			sql.append("        DT_INICIO_REINSC DT_INICIO, DT_FIM_REINSC DT_FIM,\n");
			sql.append("        'Intervalo alunos: '|| CD_ALUNO_INI ||' a '|| CD_ALUNO_FIM DESCRICAO\n");
			sql.append(" FROM   CAL_INSC_ALUNO\n");
			sql.append(" WHERE  DT_INICIO_REINSC IS NOT NULL\n");
		}
	}

	/**
	 * Emits one SELECT per selected type from CAL_INSC_CURSO, each restricted to DISPONIVEL = 'S'
	 * plus its own conditions and then the shared filters. DESCRICAO joins the non-null parts,
	 * each led by ' - ', and TRIM then SUBSTR from 3 strip the first separator, so ' - Curso: X'
	 * becomes 'Curso: X'.
	 */
	private void unionCalInscCursoTable(StringBuffer sql) {
		// Tracks whether a SELECT is already written, so UNION goes only between branches. With
		// only R selected, the reinscription SELECT comes first without one.
		boolean hasFirstSubSelect = false;
		if (this.containsPreparacaoPeriodoFilter()) {
			hasFirstSubSelect = true;
			sql.append(" SELECT 'P' ID_TIPO, 'Preparação' TIPO,\n");
			sql.append("        DT_INI_PREP DT_INICIO, DT_FIM_PREP DT_FIM,\n");
			sql.append("        SUBSTR(TRIM(\n");
			sql.append("          CASE WHEN CD_INSTITUICAO IS NOT NULL THEN\n");
			sql.append("            ' - Instituição: '|| CALC.DEVOLVE_DS_INST_ABR(CD_INSTITUICAO)\n");
			sql.append("          END ||\n");
			sql.append("          CASE WHEN CD_GRAU_CURSO IS NOT NULL THEN\n");
			sql.append("            ' - Grau: '|| MANU_CSE.DEVOLVE_DS_TBGRAUS_CURSO(CD_GRAU_CURSO) END ||\n");
			sql.append("          CASE WHEN CD_CURSO IS NOT NULL THEN\n");
			sql.append("            ' - Curso: '|| CD_CURSO END ||\n");
			sql.append("          DECODE(AMBITO, 'M', ' - Alunos em matrícula (1º ano/1ª vez)',\n");
			sql.append("                         'I', ' - Alunos em inscrição') ||\n");
			sql.append("          CASE WHEN TIPOS_ALUNO IS NOT NULL THEN\n");
			sql.append("            ' - Rest. por tipo aluno ('|| TIPOS_ALUNO ||')' END), 3) DESCRICAO\n");
			sql.append(" FROM   CAL_INSC_CURSO\n");
			sql.append(" WHERE  DISPONIVEL      = 'S'\n");
			// Preparation rows also need DISPONIVEL_PREP = 'S'.
			sql.append(" AND    DISPONIVEL_PREP = 'S'\n");
			sql.append(" AND    DT_INI_PREP IS NOT NULL\n");
			this.addSituacaoAlunoFilter(sql);
			this.addCursoFilter(sql);
			this.addTipoAlunoFilter(sql);
			this.addInstituicaoFilter(sql);
			this.addGrauCursoFilter(sql);
		}
		if (this.containsInscricaoPeriodoFilter()) {
			if (hasFirstSubSelect) {
				// UNION rather than UNION ALL, so identical rows from different branches appear
				// once.
				sql.append(" UNION\n");
			}
			hasFirstSubSelect = true;
			sql.append(" SELECT 'I' ID_TIPO, 'Inscrição' TIPO,\n");
			sql.append("        DT_INICIO DT_INICIO, DT_FIM DT_FIM,\n");
			sql.append("        SUBSTR(TRIM(\n");
			sql.append("          CASE WHEN CD_INSTITUICAO IS NOT NULL THEN\n");
			sql.append("            ' - Instituição: '|| CALC.DEVOLVE_DS_INST_ABR(CD_INSTITUICAO) END ||\n");
			sql.append("          CASE WHEN CD_GRAU_CURSO IS NOT NULL THEN\n");
			sql.append("            ' - Grau: '|| MANU_CSE.DEVOLVE_DS_TBGRAUS_CURSO(CD_GRAU_CURSO) END ||\n");
			sql.append("          CASE WHEN CD_CURSO IS NOT NULL THEN\n");
			sql.append("            ' - Curso: '|| CD_CURSO END ||\n");
			sql.append("          DECODE(AMBITO, 'M', ' - Alunos em matrícula (1º ano/1ª vez)',\n");
			sql.append("                         'I', ' - Alunos em inscrição') ||\n");
			sql.append("          CASE WHEN TIPOS_ALUNO IS NOT NULL THEN\n");
			sql.append("            ' - Rest. por tipo aluno ('|| TIPOS_ALUNO ||')' END), 3) DESCRICAO\n");
			sql.append(" FROM   CAL_INSC_CURSO\n");
			sql.append(" WHERE  DISPONIVEL = 'S'\n");
			this.addSituacaoAlunoFilter(sql);
			this.addCursoFilter(sql);
			this.addTipoAlunoFilter(sql);
			this.addInstituicaoFilter(sql);
			this.addGrauCursoFilter(sql);
		}
		if (this.containsEscolhaTurmaPeriodoFilter()) {
			if (hasFirstSubSelect) {
				sql.append(" UNION\n");
			}
			hasFirstSubSelect = true;
			sql.append(" SELECT 'E' ID_TIPO, 'Escolha turmas' TIPO,\n");
			sql.append("        DT_INICIO_TURMAS DT_INICIO, DT_FIM_TURMAS DT_FIM,\n");
			sql.append("        SUBSTR(TRIM(\n");
			sql.append("          CASE WHEN CD_INSTITUICAO IS NOT NULL THEN\n");
			sql.append("            ' - Instituição: '|| CALC.DEVOLVE_DS_INST_ABR(CD_INSTITUICAO) END ||\n");
			sql.append("          CASE WHEN CD_GRAU_CURSO IS NOT NULL THEN\n");
			sql.append("            ' - Grau: '|| MANU_CSE.DEVOLVE_DS_TBGRAUS_CURSO(CD_GRAU_CURSO) END ||\n");
			sql.append("          CASE WHEN CD_CURSO IS NOT NULL THEN\n");
			sql.append("            ' - Curso: '|| CD_CURSO END ||\n");
			sql.append("          DECODE(AMBITO, 'M', ' - Alunos em matrícula (1º ano/1ª vez)',\n");
			sql.append("                         'I', ' - Alunos em inscrição') ||\n");
			sql.append("          CASE WHEN TIPOS_ALUNO IS NOT NULL THEN\n");
			sql.append("            ' - Rest. por tipo aluno ('|| TIPOS_ALUNO ||')' END), 3) DESCRICAO\n");
			sql.append(" FROM   CAL_INSC_CURSO\n");
			sql.append(" WHERE  DISPONIVEL           = 'S'\n");
			// Class choice rows are kept only where MODO_ESC_TUR_INS_DEF = 'S'.
			sql.append(" AND    MODO_ESC_TUR_INS_DEF = 'S'\n");
			sql.append(" AND    DT_INICIO_TURMAS IS NOT NULL\n");
			this.addSituacaoAlunoFilter(sql);
			this.addCursoFilter(sql);
			this.addTipoAlunoFilter(sql);
			this.addInstituicaoFilter(sql);
			this.addGrauCursoFilter(sql);
		}
		// This is the last branch, so it does not set the flag.
		if (this.containsReinscricaoPeriodoFilter()) {
			if (hasFirstSubSelect) {
				sql.append(" UNION\n");
			}
			sql.append(" SELECT 'R' ID_TIPO, 'Reinscrição' TIPO,\n");
			sql.append("        DT_INICIO_REINSC DT_INICIO, DT_FIM_REINSC DT_FIM,\n");
			sql.append("        SUBSTR(TRIM(\n");
			sql.append("        CASE WHEN CD_INSTITUICAO IS NOT NULL THEN\n");
			sql.append("          ' - Instituição: '|| CALC.DEVOLVE_DS_INST_ABR(CD_INSTITUICAO) END ||\n");
			sql.append("        CASE WHEN CD_GRAU_CURSO IS NOT NULL THEN\n");
			sql.append("          ' - Grau: '|| MANU_CSE.DEVOLVE_DS_TBGRAUS_CURSO(CD_GRAU_CURSO) END ||\n");
			sql.append("        CASE WHEN CD_CURSO IS NOT NULL THEN\n");
			sql.append("          ' - Curso: '|| CD_CURSO END ||\n");
			sql.append("        DECODE(AMBITO, 'M', ' - Alunos em matrícula (1º ano/1ª vez)',\n");
			sql.append("                       'I', ' - Alunos em inscrição') ||\n");
			sql.append("        CASE WHEN TIPOS_ALUNO IS NOT NULL THEN\n");
			sql.append("          ' - Rest. por tipo aluno ('|| TIPOS_ALUNO ||')' END), 3) DESCRICAO\n");
			sql.append(" FROM   CAL_INSC_CURSO\n");
			sql.append(" WHERE  DISPONIVEL = 'S'\n");
			sql.append(" AND    DT_INICIO_REINSC IS NOT NULL\n");
			this.addSituacaoAlunoFilter(sql);
			this.addCursoFilter(sql);
			this.addTipoAlunoFilter(sql);
			this.addInstituicaoFilter(sql);
			this.addGrauCursoFilter(sql);
		}
	}

	/**
	 * Subject-level reinscription periods. DESCRICAO shows the option code when present, otherwise
	 * the subject code, with its description, followed by the bracketed CD_CURSO, CD_PLANO,
	 * CD_RAMO and, if not null, CD_GRUPO.
	 */
	private void unionCalInscDiscip(StringBuffer sql) {
		if (this.containsReinscricaoPeriodoFilter()) {
			sql.append(" UNION\n");
			sql.append(" SELECT 'R' ID_TIPO, 'Reinscrição' TIPO,\n");
			sql.append("        DT_INI_REINSC DT_INICIO, DT_FIM_REINSC DT_FIM,\n");
			sql.append("        'Disciplina: '||\n");
			sql.append("        CASE\n");
			sql.append("          WHEN CD_OPCAO IS NULL THEN\n");
			sql.append("            CD_DISCIP ||' - '|| MANU_CSE.DEVOLVE_DS_DISCIP(CD_DISCIP)\n");
			sql.append("          ELSE\n");
			sql.append("            CD_OPCAO ||' - '|| MANU_CSE.DEVOLVE_DS_DISCIP(CD_OPCAO)\n");
			sql.append("        END ||\n");
			sql.append("        ' [C:'|| CD_CURSO ||' P:'|| CD_PLANO ||' R:'|| CD_RAMO ||\n");
			sql.append("        DECODE(CD_GRUPO, NULL, NULL, ' G:'|| CD_GRUPO) ||']' DESCRICAO\n");
			sql.append(" FROM   CAL_INSC_DISCIP\n");
			sql.append(" WHERE  DT_INI_REINSC IS NOT NULL\n");
		}
	}

	/**
	 * General rows from CONFIG_SIA_OPTICO, labelled Geral. Inscription rows add a note when
	 * MODO_ESC_TURMAS = 'S', and class choice rows need MODO_ESC_TUR_INS_DEF = 'S'. Column names
	 * differ from CAL_INSC_CURSO, for example DATA_INICIAL, and are aliased to DT_INICIO and
	 * DT_FIM so the union lines up.
	 */
	private void unionConfigSiaOpticoTable(StringBuffer sql) {
		if (this.containsPreparacaoPeriodoFilter()) {
			sql.append(" UNION\n");
			sql.append(" SELECT 'P' ID_TIPO, 'Preparação' TIPO,\n");
			sql.append("        DT_INI_PREP DT_INICIO, DT_FIM_PREP DT_FIM,\n");
			sql.append("        'Geral' DESCRICAO\n");
			sql.append(" FROM   CONFIG_SIA_OPTICO\n");
			sql.append(" WHERE  EXE_PREP_MAT = 'S'\n");
			sql.append(" AND    DT_INI_PREP IS NOT NULL\n");
		}
		if (this.containsInscricaoPeriodoFilter()) {
			sql.append(" UNION\n");
			sql.append(" SELECT 'I' ID_TIPO, 'Inscrição' TIPO,\n");
			sql.append("        DATA_INICIAL DT_INICIO, DATA_FINAL DT_FIM,\n");
			sql.append("        'Geral'||\n");
			sql.append("        CASE WHEN MODO_ESC_TURMAS = 'S' THEN\n");
			sql.append("          ' [modo escolha turmas ativo]'\n");
			sql.append("        END DESCRICAO\n");
			sql.append(" FROM   CONFIG_SIA_OPTICO\n");
			sql.append(" WHERE  DATA_INICIAL IS NOT NULL\n");
		}
		if (this.containsEscolhaTurmaPeriodoFilter()) {
			sql.append(" UNION\n");
			sql.append(" SELECT 'E' ID_TIPO, 'Escolha turmas' TIPO,\n");
			sql.append("        DATA_INI_TURMAS DT_INICIO, DATA_FIN_TURMAS DT_FIM,\n");
			sql.append("        'Geral' DESCRICAO\n");
			sql.append(" FROM   CONFIG_SIA_OPTICO\n");
			sql.append(" WHERE  MODO_ESC_TUR_INS_DEF = 'S'\n");
			sql.append(" AND    DATA_INI_TURMAS IS NOT NULL\n");
		}
		if (this.containsReinscricaoPeriodoFilter()) {
			sql.append(" UNION\n");
			sql.append(" SELECT 'R' ID_TIPO, 'Reinscrição' TIPO,\n");
			sql.append("        DATA_INI_REINSC DT_INICIO, DATA_FIN_REINSC DT_FIM,\n");
			sql.append("        'Geral' DESCRICAO\n");
			sql.append(" FROM   CONFIG_SIA_OPTICO\n");
			sql.append(" WHERE  DATA_INI_REINSC IS NOT NULL\n");
		}
	}
}
