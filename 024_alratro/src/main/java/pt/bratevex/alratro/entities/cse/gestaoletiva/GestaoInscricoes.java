/*
 * Serves the page that lists Inscri records and creates new ones for the current academic year in
 * three modes: per student, per student for melhoria, and per UC. Candidate rows come from three
 * list grids, each carrying editable RAM columns turma1 to turma3 that the user fills with codes
 * offered by the turmasDisponiveis methods through CSERules.obterTurmaUC. The serverProcess
 * methods then read those RAM values back from the session, keyed by this class name and an AJAX
 * event name, and call CSERules.inserirInscricao for each filled cell in a background worker. The
 * @Parameter fields carry the filters and flags that all of these requests share, so a grid must
 * be loaded and edited before its process runs.
 */
package pt.bratevex.alratro.entities.cse.gestaoletiva;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetTree;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridRAMColumnsHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.entities.model.ALRATROPrivateDatasets;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.HistalunId;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.InscriId;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.ViewInsPlanodisciplinaTodas;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.presentation.calcfields.AnoLetivoFormatadoCalcField;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de Inscrições da UC", service = "CSEGestaoLetivaService")
@BusinessNode(name = "AlraTro BO/CSE/Gestão Letiva/Unidades curriculares/Gestão de inscrições")
@View(target = "cse/gestaoletiva/GestaoInscricoes.jsp")
@Callback
public class GestaoInscricoes extends AbstractALRATROStage {

	/**
	 * Serves as the AJAX event of getListaTurmasAlunos and also as the session key under which
	 * serverProcessCriarInscricoesPorUC finds that grid's RAM columns, so renaming it changes both
	 * at once.
	 */
	public static final String LISTA_TURMAS_ALUNOS_AJAX_EVENT = "listaCriarInscricaoEscolherTurmasAlunos";

	/**
	 * Event name of getListaTurmasMelhorias and the key
	 * serverProcessCriarInscricoesPorAlunoMelhoria uses to fetch the RAM columns of that grid.
	 */
	public static final String LISTA_TURMAS_MELHORIAS_AJAX_EVENT = "listaCriarInscricaoEscolherTurmasMelhorias";

	/**
	 * Event name of getListaTurmasUCs and the key serverProcessCriarInscricoesPorAluno uses to
	 * fetch the RAM columns it processes.
	 */
	public static final String LISTA_TURMAS_UCS_AJAX_EVENT = "listaCriarInscricaoEscolherTurmasUC";

	/**
	 * Option values built by getTiposInscricaoDesejado, one for each creation mode.
	 */
	private static final String TIPO_INSCRICAO_POR_ALUNO = "porAluno";

	private static final String TIPO_INSCRICAO_POR_ALUNO_MELHORIA = "porAlunoMelhoria";

	private static final String TIPO_INSCRICAO_POR_UC = "porUC";

	/**
	 * Count of turma columns. It must match the turma1 to turma3 RAM fields added by each list
	 * grid, because the server processes read "turma" + n for n from 1 to this value. execute also
	 * publishes it to the view as "totalColTurmas".
	 */
	private static final Long TOTAL_COL_TURMAS = 3L;

	/**
	 * Together with filtroCriarInscricaoCodeCurso this names one student. getListaTurmasMelhorias
	 * returns null unless both are set, and the per-student process passes both to
	 * inserirInscricao.
	 */
	@Parameter
	protected Long filtroCriarInscricaoCodeAluno;
	@Parameter
	protected Long filtroCriarInscricaoCodeCurso;

	/**
	 * The UC chosen in per-UC mode. serverProcessCriarInscricoesPorUC calls toString on it for
	 * each student it finds, so a null value ends that process through its outer catch.
	 */
	@Parameter
	protected Long filtroCriarInscricaoCodeDiscip;
	/**
	 * The period code. When it is blank, the three list grids return null and the
	 * turmasDisponiveis methods return an empty grid.
	 */
	@Parameter(constraints = "required", linkToForm = "definirInscricoesForm")
	protected String filtroCriarInscricaoCodePeriodo;

	/**
	 * Colon-separated selection of the form course, course:plan or course:plan:ramo, parsed by
	 * getListaTurmasUCs into one to three filters.
	 */
	@Parameter
	protected String filtroCriarInscricaoCursoPlanoRamo;

	/**
	 * Forwarded to inserirInscricao. The per-student and per-UC workers read this field directly,
	 * while the melhoria worker receives the value through its parameter map.
	 */
	@Parameter
	protected Boolean filtroCriarInscricaoIgnorarNaoValidadas;
	/**
	 * Forwarded to obterTurmaUC by all three turmasDisponiveis methods.
	 */
	@Parameter
	protected Boolean filtroCriarInscricaoIsMelhoria;

	@Parameter(constraints = "required", linkToForm = "definirInscricoesForm")
	protected String periodoInscricao;

	@Parameter(constraints = "required", linkToForm = "definirInscricoesForm")
	protected String tipoInscricaoDesejado;

	/**
	 * These six flags reach getTurmasDisponiveisInscricao unchanged and may be null. Field order
	 * differs from parameter order: turmasAssociadasTurmasUnicasCursoAluno goes to
	 * isTurmasTUnicaAno and this field goes to isTurmasTUnicaOutra.
	 */
	@Parameter(linkToForm = "definirInscricoesForm")
	protected Boolean turmasAssociadasTurmaUnicaAluno;

	@Parameter(linkToForm = "definirInscricoesForm")
	protected Boolean turmasAssociadasTurmasUnicasCursoAluno;

	@Parameter(linkToForm = "definirInscricoesForm")
	protected Boolean turmasCursoAluno;

	@Parameter(linkToForm = "definirInscricoesForm")
	protected Boolean turmasEdicaoAluno;
	@Parameter(linkToForm = "definirInscricoesForm")
	protected Boolean turmasInativasParaInscricao;

	@Parameter(linkToForm = "definirInscricoesForm")
	protected Boolean turmasRegimeFrequenciaAluno;

	/**
	 * The only stage result is the turma column count, which the view needs before any grid
	 * request runs.
	 */
	@Execute
	public void execute() {
		context.addStageResult("totalColTurmas", TOTAL_COL_TURMAS);
	}

	/**
	 * Returns a three-level tree of course, then plan, then ramo over the Ramos dataset, limited
	 * to rows whose three levels all carry codeActivo "S" and to the current user's institution.
	 */
	@OnAJAX("cursosPlanosRamos")
	public IJSONResponse getCursosPlanosRamos(IDIFContext context) throws Exception {
		JSONResponseDataSetTree<Ramos> response = new JSONResponseDataSetTree<Ramos>(Ramos.getDataSetInstance(), true);

		response.addJoin(Ramos.FK().planos().cursos(), JoinType.NORMAL);
		// The lectivo join is LEFT_OUTER so that plans with no lectivo row still reach the isNull
		// branch of the OR filter below instead of being dropped.
		response.addJoin(Ramos.FK().planos().tableLectivo(), JoinType.LEFT_OUTER_JOIN);

		// Each addChildren call adds one tree level, given by a key path and a label. The plan and
		// ramo levels use full id paths, so a node key identifies its whole parent chain.
		response.addChildren(Ramos.FK().planos().cursos().CODECURSO(), Ramos.FK().planos().cursos().NAMECURSO());
		response.addChildren(Ramos.FK().planos().id().path(), Ramos.FK().planos().NAMEPLANO());
		response.addChildren(Ramos.FK().id().path(), "nameRamo");

		// Filter by active courses, plans and branches
		response.addFilter(new Filter(Ramos.FK().planos().cursos().CODEACTIVO(), FilterType.EQUALS, "S"));
		response.addFilter(new Filter(Ramos.FK().planos().CODEACTIVO(), FilterType.EQUALS, "S"));
		response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));

		// A plan is kept when its starting lectivo code is at most the current one or is absent.
		// Plans starting after the current academic year are therefore left out of the tree.
		response.addFilterSet(ConditionOperator.OR)
				.lesserOrEqualsThan(Ramos.FK().planos().tableLectivo().CODELECTIVO(), getCurrentCodeAnoLetivo())
				.isNull(Ramos.FK().planos().tableLectivo().CODELECTIVO());

		// Apply institution filter
		applyInstituicFilter(this.context, response, Ramos.FK().planos().cursos().tableInstituic().CODEINSTITUIC());

		return response;
	}

	/**
	 * Main grid of existing Inscri records. It joins period, UC, student name, status and
	 * plan-edition data, adds three calculated columns, and narrows the rows with the filters held
	 * by the inherited stage helpers.
	 */
	@OnAJAX("gestaoinscricoes")
	public IJSONResponse getInscricoes() throws Exception {

		JSONResponseDataSetGrid<Inscri> response = new JSONResponseDataSetGrid<Inscri>(alratro.getCSE().getInscriDataSet());
		response.setFields(Inscri.Fields.values());
		response.addFields(Inscri.FK().id().path(), InscriId.Fields.values());
		response.addField(Inscri.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
		response.addField(Inscri.FK().tableDiscip().DESCDISCIP());
		response.addField(Inscri.FK().histPeriodos().histalun().alunos().individuo().NOME());
		response.addField(Inscri.FK().tableTipins().CODETIPINS(), JoinType.NORMAL);
		response.addField(Inscri.FK().tableTipdis().CODETIPDIS(), JoinType.NORMAL);
		response.addField(Inscri.FK().tableStatus().CODESTATUS(), JoinType.NORMAL);
		response.addField(Inscri.FK().planoEspecial().id().CODECURSO());
		response.addField(Inscri.FK().planoEspecial().id().CODEPLANO());
		response.addField(Inscri.FK().planoEspecial().id().CODEPESPECIAL());
		response.addField(Inscri.FK().histPeriodos().histalun().planoEdicao().ID(), JoinType.NORMAL);
		response.addField(Inscri.FK().histPeriodos().histalun().planoEdicao().NOME());
		response.addField(Inscri.FK().histPeriodos().histalun().planoEdicao().NUMERO());
		response.addField(Inscri.FK().ramos().id().CODERAMO());
		response.addField(Inscri.FK().tableStatus().DESCSTATUS());
		response.addField(Inscri.FK().tableEpoavaByInscrInsTbepoavaFk().id().path(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableEpoavaByInscrAvaTbepoavaFk().DESCAVALIA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableTipaluByCdTipaluTc().DESCTIPALU(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableTipaluByCdTipaluE().DESCTIPALU(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableTipaluByCdTipaluL().DESCTIPALU(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableTipaluByCdTipaluOt().DESCTIPALU(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableTipaluByCdTipaluOu().DESCTIPALU(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableTipaluByCdTipaluP().DESCTIPALU(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableTipaluByCdTipaluS().DESCTIPALU(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableTipaluByCdTipaluT().DESCTIPALU(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableTipaluByCdTipaluTp().DESCTIPALU(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableMetodosCurso().DESCRICAO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableInstProv().CODEINSTITUICAO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableGrupos().CODEGRUPO(), JoinType.LEFT_OUTER_JOIN);

		// Calculated fields
		response.addCalculatedField("anoLetivoFormatado",
				new AnoLetivoFormatadoCalcField(Histalun.FK().id().CODELECTIVO()));

		// Builds the student column from the Histalun reached through histPeriodos. The name is
		// set from individuo explicitly, and sorting on this column uses the person's name path.
		response.addCalculatedField("infoAlunoCalc", new AbstractInfoAlunoCalcField(context.getSession()) {

			@Override
			public AlunoIdentifier getAlunoData(Object record) throws DataSetException {
				Inscri inscri = (Inscri) record;
				AlunoIdentifier identifier = new AlunoIdentifier(inscri.getHistPeriodos().getHistalun().getAlunos());
				identifier.setNome(inscri.getHistPeriodos().getHistalun().getAlunos().getIndividuo().getNome());

				return identifier;
			}

			@Override
			public String getOrderByField() {
				return Inscri.FK().histPeriodos().histalun().alunos().individuo().NOME();
			}
		});

		// Two links per row open the avaliações and faltas dialogs. Each receives the Inscri id
		// path and a label. All text from data goes through toScriptStringContent so it cannot end
		// the single-quoted JavaScript argument. The "<br/>" between name and UC is added outside
		// that call so it stays markup.
		response.addCalculatedField("actions", new AbstractActionCalcField() {

			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				List<String> actions = new ArrayList<String>();
				Inscri inscri = (Inscri) record;

				actions.add(TagLibUtils.getLink("javascript:initAvaliacoesDialog('"
						+ inscri.getAttributeAsString(Inscri.FK().id().path())
						+ "','"
						+ toScriptStringContent(inscri.getTablePeriodolectivo().getTablePeriodos().getDescPeriodo()
								+ " - " + inscri.getTableDiscip().getDescDiscip()) + "')", null,
						(String) messages.get("avaliacoes"), (String) messages.get("avaliacoes"), null, null));

				actions.add(TagLibUtils.getLink("javascript:initFaltasDialog('"
						+ inscri.getAttributeAsString(Inscri.FK().id().path())
						+ "','"
						+ toScriptStringContent(inscri.getHistPeriodos().getHistalun().getAlunos().getIndividuo()
								.getNome())
						+ "<br/>"
						+ toScriptStringContent(inscri.getTableDiscip().getDescDiscip()) + "')", null,
						(String) messages.get("faltas"),
						(String) messages.get("faltas"), null, null));

				return actions;
			}

			// Must equal the number of links getActions adds, which is two, so both links stay
			// visible.
			@Override
			public int getTotalVisibleActions(Object record) {
				return 2;
			}
		});

		response.setHandleRESTActions(true, true, true, true);

		// Apply filters
		applyInstituicFilter(context, response, Inscri.FK().histPeriodos().histalun().cursos().tableInstituic()
				.CODEINSTITUIC());
		applyAnoLetivoFilter(context, response, Inscri.FK().id().CODELECTIVO());
		applyPeriodoFilter(context, response, Inscri.FK().id().CODEDURACAO());
		applyUCFilter(context, response, Inscri.FK().id().CODEDISCIP());
		applyTurmaFilter(context, response, new String[] { "codeTurmaE", "codeTurmaL", "codeTurmaP", "codeTurmaS",
				"codeTurmaT", "codeTurmaTp" });
		applyAlunoFilter(context, response, Inscri.FK().id().CODECURSO(), Inscri.FK().id().CODEALUNO());

		response.getBeanAttributesFromJSONRequestBody(context);

		// Rows are always ordered by year, then period. Without a global student (null or -1) they
		// are then grouped by course and student. With a student set they are ordered by UC code
		// instead.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Inscri.FK().id().CODELECTIVO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Inscri.FK().id().CODEDURACAO()));

		if ((globalAluno == null) || (globalAluno.equals(-1))) {
			response.addDefaultSort(new Sort(SortMode.ASCENDING, Inscri.FK().id().CODECURSO()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING, Inscri.FK().id().CODEALUNO()));
		} else {
			response.addDefaultSort(new Sort(SortMode.ASCENDING, Inscri.FK().id().CODEDISCIP()));
		}

		return response;
	}

	/**
	 * Lists, for per-UC creation, the current-year Histalun rows of the students ticked in the
	 * "listaAlunosAnoLectivo" grid of ALRATROPrivateDatasets. Each row gets editable turma1 to
	 * turma3 cells.
	 */
	@OnAJAX(LISTA_TURMAS_ALUNOS_AJAX_EVENT)
	public IJSONResponse getListaTurmasAlunos(IDIFContext context) throws Exception {
		JSONResponseDataSetGrid<Histalun> response = new JSONResponseDataSetGrid<Histalun>(
				Histalun.getDataSetInstance());

		response.addFilter(new Filter(Histalun.FK().id().CODELECTIVO(), FilterType.EQUALS, getCurrentCodeAnoLetivo()));

		response.addField(Histalun.FK().id().CODELECTIVO());
		response.addField(Histalun.FK().id().CODECURSO());
		response.addField(Histalun.FK().id().CODEALUNO());
		response.addField(Histalun.FK().alunos().individuo().NOME());
		response.setDistinct(true);

		// These RAM columns are kept by GridRAMColumnsHandler in the session.
		// serverProcessCriarInscricoesPorUC reads them back by the names "turma" + n, so the names
		// must not change.
		response.addRAMField(this.context, "turma1");
		response.addRAMField(this.context, "turma2");
		response.addRAMField(this.context, "turma3");

		// Apply filters
		List<String> selectedAlunos = GridSelectionHandler.getSelectionHandler(context.getSession(),
				ALRATROPrivateDatasets.class.getSimpleName(), "listaAlunosAnoLectivo").getSelectedRecordsIDList();
		// The selected record IDs are Histalun id paths, joined with commas into one IN filter.
		// With nothing selected no grid is returned at all.
		if (selectedAlunos.size() > 0) {
			response.addFilter(new Filter(Histalun.FK().id().path(), FilterType.IN, CollectionUtils
					.listToCommaSeparatedString(selectedAlunos)));
		} else {
			return null;
		}

		response.setHandleRESTActions(false, false, true, false, null);

		response.addDefaultSort(new Sort(SortMode.ASCENDING, Histalun.FK().id().CODECURSO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Histalun.FK().id().CODEALUNO()));

		return response;
	}

	/**
	 * Lists the plan UCs a given student may retake for melhoria in the chosen period. It returns
	 * null unless a period and both student codes are set. Each row carries turma1 to turma3 cells
	 * for serverProcessCriarInscricoesPorAlunoMelhoria.
	 */
	@OnAJAX(LISTA_TURMAS_MELHORIAS_AJAX_EVENT)
	public JSONResponseDataSetGrid<ViewInsPlanodisciplinaTodas> getListaTurmasMelhorias(IDIFContext context)
			throws Exception {

		JSONResponseDataSetGrid<ViewInsPlanodisciplinaTodas> response = new JSONResponseDataSetGrid<ViewInsPlanodisciplinaTodas>(
				ViewInsPlanodisciplinaTodas.getDataSetInstance());

		// The "id" value is a dash-separated composite that the creation processes split. They use
		// part 0 as course, part 1 as plan, part 3 as ramo, part 4 as UC, part 5 as grupo and part
		// 6 as option; part 2 is skipped.
		response.addField("id");
		response.addField(ViewInsPlanodisciplinaTodas.FK().cursos().CODECURSO());
		response.addField("codePlano");
		response.addField("codePespecial");
		response.addField("codeRamo");
		response.addField("codeGrupo");
		response.addField(ViewInsPlanodisciplinaTodas.FK().tableDiscip().CODEDISCIP());
		response.addField("codeOpcao");
		response.addField("estruturaDiscip");
		response.addField("descOpcao");
		response.addField("codeDuracao");
		response.addField("codeASCur");
		response.addField("descDiscip");
		response.addField("descOpcao");

		// Calculated fields
		response.addCalculatedField("descDiscipCalc", new ConcatenateFields("descDiscip,descOpcao", " - "));
		response.addCalculatedField("descPeriodoCalc", new NVL("codeDurOpc", "codeDuracao", ""));
		response.addJoin(ViewInsPlanodisciplinaTodas.FK().cursos(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ViewInsPlanodisciplinaTodas.FK().tableDiscip(), JoinType.LEFT_OUTER_JOIN);

		// Keeps rows whose CD_DUR_INSCRICAO and CD_DUR_INSCR_MAE lists both contain the period
		// followed by a comma. Appending a comma to both sides lets the last list item match too:
		// for period P2 and list "P1,P2", "P1,P2," contains "P2," and INSTR returns non-zero.
		if (StringUtils.isNotBlank(filtroCriarInscricaoCodePeriodo)) {
			// Quotes are doubled since the value is embedded in an SQL string literal
			String codePeriodo = filtroCriarInscricaoCodePeriodo.replace("'", "''");
			response.addFilter(new Filter(FilterType.SQL,
					"((INSTR(CD_DUR_INSCRICAO ||',', '" + codePeriodo + "' ||',') <> 0) AND " + "(INSTR(CD_DUR_INSCR_MAE ||',', '"
							+ codePeriodo + "' ||',') <> 0))"));
		} else {
			return null;
		}

		// Create turma columns
		response.addRAMField(this.context, "turma1");
		response.addRAMField(this.context, "turma2");
		response.addRAMField(this.context, "turma3");

		// Create SQL filters
		if ((filtroCriarInscricaoCodeCurso != null) && (filtroCriarInscricaoCodeAluno != null)) {
			// Loads the student's current-year Histalun with its ramo, joined NORMAL. It supplies
			// the plan, ramo and codeASCur that the SQL below compares against. singleValue
			// expects at most one such row.
			Histalun histalun = Histalun.getDataSetInstance()
					.query()
					.addJoin(Histalun.FK().ramos(), JoinType.NORMAL)
					.equals(Histalun.FK().id().CODELECTIVO(), getCurrentCodeAnoLetivo())
					.equals(Histalun.FK().id().CODECURSO(), filtroCriarInscricaoCodeCurso.toString())
					.equals(Histalun.FK().id().CODEALUNO(), filtroCriarInscricaoCodeAluno.toString()).singleValue();

			// Keeps a view row when its ID equals one the student already has in INSCRI with
			// CD_STATUS 2 in any year up to the current one. It also keeps the row when the row is
			// in the student's course and plan, in ramo 0 or the student's ramo, and
			// REGRAS_INSCRICAO.VALIDA_CORRESPONDENCIA returns 'S'. The CASE gives 'N' to every
			// other row.
			StringBuffer buffer = new StringBuffer();
			buffer.append("       (ID IN \n");
			// Rebuilds the view's id format from INSCRI columns so the IN test can match. NVL puts
			// the parent UC in the UC slot when CD_DIS_MAE is set. DECODE appends CD_DISCIP as the
			// option part only in that case; otherwise the value ends after the grupo and a
			// trailing dash.
			buffer.append("       (SELECT I.CD_CUR_DIS || '-' || CD_PLA_DIS || '-' || I.CD_PE_DIS || '-' || \n");
			buffer.append("                CD_RAM_DIS || '-' || NVL(CD_DIS_MAE, CD_DISCIP) || '-' || \n");
			buffer.append("                CD_GRUPO || '-' || DECODE(CD_DIS_MAE, NULL, NULL, CD_DISCIP) AS ID \n");
			buffer.append("           FROM INSCRI I \n");
			buffer.append("          WHERE CD_LECTIVO <= '" + getCurrentCodeAnoLetivo() + "' \n");
			buffer.append("            AND CD_CURSO = " + filtroCriarInscricaoCodeCurso + " \n");
			buffer.append("            AND CD_ALUNO = " + filtroCriarInscricaoCodeAluno + " \n");
			buffer.append("            AND CD_STATUS = 2) \n");
			buffer.append("     OR \n");
			// this_ is the alias Hibernate criteria gives the root entity, here the view row being
			// filtered.
			buffer.append("       CASE WHEN ( this_.CD_CURSO = " + filtroCriarInscricaoCodeCurso + " ");
			buffer.append("         AND this_.CD_PLANO = " + histalun.getRamos().getPlanosId().getCodePlano() + " ");
			buffer.append("         AND this_.CD_RAMO in ( 0, " + histalun.getRamosId().getCodeRamo() + " ) ) \n");
			buffer.append("       THEN \n");
			buffer.append("          REGRAS_INSCRICAO.VALIDA_CORRESPONDENCIA(" + filtroCriarInscricaoCodeCurso + ", \n");
			buffer.append("                                                  " + filtroCriarInscricaoCodeAluno + ", \n");
			buffer.append("                                                  THIS_.CD_DISCIP, \n");
			buffer.append("                                                  THIS_.CD_GRUPO, \n");
			buffer.append("                                                  THIS_.CD_CURSO, \n");
			buffer.append("                                                  THIS_.CD_PLANO, \n");
			buffer.append("                                                  THIS_.CD_RAMO, \n");
			buffer.append("                                                  " + histalun.getCodeASCur() + ", \n");
			buffer.append("                                                  '" + getCurrentCodeAnoLetivo() + "', \n");
			buffer.append("                                                  'N', \n");
			buffer.append("                                                  THIS_.CD_OPCAO) \n");
			buffer.append("         ELSE \n");
			buffer.append("          'N' \n");
			buffer.append("       END = 'S') \n");

			response.addFilter(new FilterExtendedSQL(buffer.toString()));

			// Only rows whose codeActiva is "S" pass, and codeOpcAct must be "S" or null.
			response.addFilter(new Filter("codeActiva", FilterType.EQUALS, "S"));
			response.addFilterSet(ConditionOperator.OR).equals("codeOpcAct", "S").isNull("codeOpcAct");
		} else {
			return null;
		}

		response.setHandleRESTActions(false, true, true, true, null);

		// Sorting by course, plan, ramo, codeASCur, UC, grupo, structure and option keeps the rows
		// in plan layout order.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ViewInsPlanodisciplinaTodas.FK().cursos().CODECURSO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ViewInsPlanodisciplinaTodas.FK().CODEPLANO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ViewInsPlanodisciplinaTodas.FK().CODERAMO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeASCur"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ViewInsPlanodisciplinaTodas.FK().tableDiscip()
				.CODEDISCIP()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ViewInsPlanodisciplinaTodas.FK().CODEGRUPO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "estruturaDiscip"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ViewInsPlanodisciplinaTodas.FK().CODEOPCAO()));

		return response;
	}

	/**
	 * Same list as getListaTurmasMelhorias, but it is narrowed by the course, plan and ramo picked
	 * in the tree instead of by one student's history. getTurmasDisponiveisPorAluno also uses it
	 * to look up the selected row, so rows outside these filters cannot be resolved there.
	 */
	@OnAJAX(LISTA_TURMAS_UCS_AJAX_EVENT)
	public JSONResponseDataSetGrid<ViewInsPlanodisciplinaTodas> getListaTurmasUCs(IDIFContext context)
			throws Exception {

		JSONResponseDataSetGrid<ViewInsPlanodisciplinaTodas> response = new JSONResponseDataSetGrid<ViewInsPlanodisciplinaTodas>(
				ViewInsPlanodisciplinaTodas.getDataSetInstance());

		response.addField("id");
		response.addField(ViewInsPlanodisciplinaTodas.FK().cursos().CODECURSO());
		response.addField("codePlano");
		response.addField("codePespecial");
		response.addField("codeRamo");
		response.addField("codeGrupo");
		response.addField(ViewInsPlanodisciplinaTodas.FK().tableDiscip().CODEDISCIP());
		response.addField("codeOpcao");
		response.addField("estruturaDiscip");
		response.addField("descOpcao");
		response.addField("codeDuracao");
		response.addField("codeASCur");
		response.addField("descDiscip");
		response.addField("descOpcao");

		// Calculated fields
		response.addCalculatedField("descDiscipCalc", new ConcatenateFields("descDiscip,descOpcao", " - "));
		response.addCalculatedField("descPeriodoCalc", new NVL("codeDurOpc", "codeDuracao", ""));
		response.addJoin(ViewInsPlanodisciplinaTodas.FK().cursos(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ViewInsPlanodisciplinaTodas.FK().tableDiscip(), JoinType.LEFT_OUTER_JOIN);

		if (StringUtils.isNotBlank(filtroCriarInscricaoCodePeriodo)) {
			// Quotes are doubled since the value is embedded in an SQL string literal
			String codePeriodo = filtroCriarInscricaoCodePeriodo.replace("'", "''");
			response.addFilter(new Filter(FilterType.SQL,
					"((INSTR(CD_DUR_INSCRICAO ||',', '" + codePeriodo + "' ||',') <> 0) AND " + "(INSTR(CD_DUR_INSCR_MAE ||',', '"
							+ codePeriodo + "' ||',') <> 0))"));
		} else {
			return null;
		}

		// Create turma columns
		response.addRAMField(this.context, "turma1");
		response.addRAMField(this.context, "turma2");
		response.addRAMField(this.context, "turma3");

		// Example: "10:2:5" filters course 10, plan 2 and ramo IN (0,5), so rows of ramo 0 stay
		// with every ramo; "10" filters the course only. With a null value every course is listed.
		if (filtroCriarInscricaoCursoPlanoRamo != null) {
			String[] filtroCriarTurmaCursoPlanoRamoSplitted = filtroCriarInscricaoCursoPlanoRamo.split(":");
			String codeCurso = filtroCriarTurmaCursoPlanoRamoSplitted[0];
			response.addFilter(new Filter(ViewInsPlanodisciplinaTodas.FK().cursos().CODECURSO(), FilterType.EQUALS,
					codeCurso));
			if (filtroCriarTurmaCursoPlanoRamoSplitted.length > 1) {
				String codePlano = filtroCriarTurmaCursoPlanoRamoSplitted[1];
				response.addFilter(new Filter(ViewInsPlanodisciplinaTodas.FK().CODEPLANO(), FilterType.EQUALS, codePlano));
				if (filtroCriarTurmaCursoPlanoRamoSplitted.length > 2) {
					String codeRamo = filtroCriarTurmaCursoPlanoRamoSplitted[2];
					response.addFilter(new Filter(ViewInsPlanodisciplinaTodas.FK().CODERAMO(), FilterType.IN, "0,"
							+ codeRamo));
				}
			}
		}
		response.addFilter(new Filter("codeActiva", FilterType.EQUALS, "S"));
		response.addFilterSet(ConditionOperator.OR).equals("codeOpcAct", "S").isNull("codeOpcAct");

		response.setHandleRESTActions(false, true, true, true, null);

		response.addDefaultSort(new Sort(SortMode.ASCENDING, ViewInsPlanodisciplinaTodas.FK().cursos().CODECURSO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ViewInsPlanodisciplinaTodas.FK().CODEPLANO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ViewInsPlanodisciplinaTodas.FK().CODERAMO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeASCur"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ViewInsPlanodisciplinaTodas.FK().tableDiscip()
				.CODEDISCIP()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ViewInsPlanodisciplinaTodas.FK().CODEGRUPO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "estruturaDiscip"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, ViewInsPlanodisciplinaTodas.FK().CODEOPCAO()));

		return response;
	}

	/**
	 * Combo of TablePeriodos, labelled by descPeriodo, limited to periods with a related
	 * periodolectivos row whose CODEINSCRICAO is "S".
	 */
	@OnAJAX("tabelaPeriodosLetivos")
	public IJSONResponseComboBox getTabelaPeriodosLetivos() {
		JSONResponseDataSetComboBox<TablePeriodos> response = new JSONResponseDataSetComboBox<TablePeriodos>(
				TablePeriodos.getDataSetInstance(), "descPeriodo");

		response.addFilter(new Filter(TablePeriodos.FK().tablePeriodolectivos().CODEINSCRICAO(), FilterType.EQUALS,
				"S"));

		return response;
	}

	/**
	 * Builds the three creation modes, each with a label and a description taken from messages.
	 * Option is used raw, hence the suppressed warnings.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<Option<String>> getTiposInscricaoDesejado() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option(TIPO_INSCRICAO_POR_ALUNO, messages.get("porAluno"), (String) messages.get("porAlunoDesc")));
		result.add(new Option(TIPO_INSCRICAO_POR_ALUNO_MELHORIA, messages.get("porAlunoMelhoria"), (String) messages.get("porAlunoMelhoriaDesc")));
		result.add(new Option(TIPO_INSCRICAO_POR_UC, messages.get("porUC"), (String) messages.get("porUCDesc")));

		return result;
	}

	private static String toScriptStringContent(String text) {
		String value = String.valueOf(text);
		StringBuilder result = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			String html;
			switch (c) {
				case '&':
					html = "&amp;";
					break;
				case '<':
					html = "&lt;";
					break;
				case '>':
					html = "&gt;";
					break;
				case '"':
					html = "&quot;";
					break;
				case '\'':
					html = "&#39;";
					break;
				default:
					html = String.valueOf(c);
			}
			for (char h : html.toCharArray()) {
				if (Character.isLetterOrDigit(h) || h == ' ') {
					result.append(h);
				} else {
					result.append(String.format("\\u%04x", (int) h));
				}
			}
		}
		return result.toString();
	}

	/**
	 * Wraps CSERules.obterTurmaUC. The argument after codeASCur is "N" when the student's course
	 * equals the course owning the UC and "E" otherwise. A successful result is returned as is. A
	 * failure carrying an exception rethrows it. A failure without one yields an empty list.
	 * codeCurso must not be null, since equals is called on it.
	 */
	private ArrayList<String> getTurmasDisponiveisInscricao(String codeLectivo, String codePeriodo, Long codeDiscip,
			Long codeCurso, Long codeAluno, Long codeASCur, Boolean isInscMelhoria, String tipoTurma,
			Boolean isTurmasInactivas, Boolean isTurmasCurso, Boolean isTurmasRegime, Boolean isTurmasTUnicaAno,
			Boolean isTurmasTUnicaOutra, Long codeCurDis, Boolean isEditionStudent) throws Exception {
		ArrayList<String> result = new ArrayList<String>();
		RuleResult<ArrayList<String>> turmasResult;

		turmasResult = CSERules.getInstance(alratro).obterTurmaUC(codeLectivo, codePeriodo, codeDiscip, codeCurso,
				codeAluno, codeASCur, (codeCurso.equals(codeCurDis) ? "N" : "E"), isInscMelhoria, tipoTurma,
				isTurmasInactivas, isTurmasCurso, isTurmasRegime, isTurmasTUnicaAno, isTurmasTUnicaOutra,
				isEditionStudent, null);

		if (turmasResult.isSuccess()) {
			result = turmasResult.getResult();
		} else if (turmasResult.getException() != null) {
			throw turmasResult.getException();
		}

		return result;
	}

	/**
	 * Offers turma codes for the row the user is editing in the UC list grid. selectedRecordID is
	 * that row's "id". The row is fetched through getListaTurmasUCs, which cannot return null here
	 * because the period was checked first. A blank id or period returns an empty grid.
	 */
	@OnAJAX("turmasDisponiveisPorAluno")
	public JSONResponseGrid getTurmasDisponiveisPorAluno() throws Exception {
		JSONResponseGrid response = new JSONResponseGrid(context);

		String selectedRecordID = context.getRequest().getParameterRawValue("selectedRecordID");
		if (StringUtils.isNotBlank(selectedRecordID) && StringUtils.isNotBlank(filtroCriarInscricaoCodePeriodo)) {
			ViewInsPlanodisciplinaTodas rec = getListaTurmasUCs(context).getQuery(context)
					.equals("id", selectedRecordID).singleValue();
			// When the row is an option, its option UC code is used in place of the plan UC code.
			Long codeDiscip = rec.getCodeOpcao();
			if (codeDiscip == null) {
				codeDiscip = rec.getTableDiscip().getCodeDiscip();
			}
			ArrayList<String> turmas = getTurmasDisponiveisInscricao(getCurrentCodeAnoLetivo(),
					filtroCriarInscricaoCodePeriodo, codeDiscip, filtroCriarInscricaoCodeCurso,
					filtroCriarInscricaoCodeAluno, rec.getCodeASCur(), filtroCriarInscricaoIsMelhoria, null,
					turmasInativasParaInscricao, turmasCursoAluno, turmasRegimeFrequenciaAluno,
					turmasAssociadasTurmasUnicasCursoAluno, turmasAssociadasTurmaUnicaAluno, rec.getCursos()
							.getCodeCurso(), turmasEdicaoAluno);

			// Each turma code becomes a one-attribute record. The code also serves as the record
			// key, so duplicate codes would share a key.
			ArrayList<GenericBeanAttributes> turmasBeans = new ArrayList<GenericBeanAttributes>();
			for (String turma : turmas) {
				GenericBeanAttributes turmaBean = new GenericBeanAttributes();
				turmaBean.setAttributeFromString("codeTurma", turma);

				turmasBeans.add(turmaBean);
			}
			String[] fields = new String[] { "codeTurma" };

			response.setRecordsFromBeans(turmasBeans, "codeTurma", fields);
		}

		return response;
	}

	/**
	 * Melhoria variant of the turma lookup. The row is resolved through getListaTurmasMelhorias,
	 * so both student codes must be set for getQuery to get a response. Unlike the per-student
	 * variant it always passes the plan UC code and ignores codeOpcao.
	 */
	@OnAJAX("turmasDisponiveisPorAlunoMelhoria")
	public JSONResponseGrid getTurmasDisponiveisPorAlunoMelhoria() throws Exception {
		JSONResponseGrid response = new JSONResponseGrid(context);

		String selectedRecordID = context.getRequest().getParameterRawValue("selectedRecordID");
		if (StringUtils.isNotBlank(selectedRecordID) && StringUtils.isNotBlank(filtroCriarInscricaoCodePeriodo)) {
			ViewInsPlanodisciplinaTodas rec = getListaTurmasMelhorias(context).getQuery(context)
					.equals("id", selectedRecordID).singleValue();

			ArrayList<String> turmas = getTurmasDisponiveisInscricao(getCurrentCodeAnoLetivo(),
					filtroCriarInscricaoCodePeriodo, rec.getTableDiscip().getCodeDiscip(),
					filtroCriarInscricaoCodeCurso, filtroCriarInscricaoCodeAluno, rec.getCodeASCur(),
					filtroCriarInscricaoIsMelhoria, null, turmasInativasParaInscricao, turmasCursoAluno,
					turmasRegimeFrequenciaAluno, turmasAssociadasTurmasUnicasCursoAluno,
					turmasAssociadasTurmaUnicaAluno, rec.getCursos().getCodeCurso(), turmasEdicaoAluno);

			ArrayList<GenericBeanAttributes> turmasBeans = new ArrayList<GenericBeanAttributes>();
			for (String turma : turmas) {
				GenericBeanAttributes turmaBean = new GenericBeanAttributes();
				turmaBean.setAttributeFromString("codeTurma", turma);

				turmasBeans.add(turmaBean);
			}
			String[] fields = new String[] { "codeTurma" };

			response.setRecordsFromBeans(turmasBeans, "codeTurma", fields);
		}

		return response;
	}

	/**
	 * Per-UC turma lookup for a student row. Example: "X:10:1234" gives course 10 and student
	 * 1234, and part 0 is ignored. The same course is passed as the UC's course, so obterTurmaUC
	 * always receives "N", and codeASCur is null.
	 */
	@OnAJAX("turmasDisponiveisPorUC")
	public JSONResponseGrid getTurmasDisponiveisPorUC() throws Exception {
		JSONResponseGrid response = new JSONResponseGrid(context);

		String selectedRecordID = context.getRequest().getParameterRawValue("selectedRecordID");
		if (StringUtils.isNotBlank(selectedRecordID) && StringUtils.isNotBlank(filtroCriarInscricaoCodePeriodo)) {
			String[] selectedRecordIDSplit = selectedRecordID.split(":");
			Long codeCurso = Long.valueOf(selectedRecordIDSplit[1]);
			Long codeAluno = Long.valueOf(selectedRecordIDSplit[2]);

			ArrayList<String> turmas = getTurmasDisponiveisInscricao(getCurrentCodeAnoLetivo(),
					filtroCriarInscricaoCodePeriodo, filtroCriarInscricaoCodeDiscip, codeCurso, codeAluno, null,
					filtroCriarInscricaoIsMelhoria, null, turmasInativasParaInscricao, turmasCursoAluno,
					turmasRegimeFrequenciaAluno, turmasAssociadasTurmasUnicasCursoAluno,
					turmasAssociadasTurmaUnicaAluno, codeCurso, turmasEdicaoAluno);

			ArrayList<GenericBeanAttributes> turmasBeans = new ArrayList<GenericBeanAttributes>();
			for (String turma : turmas) {
				GenericBeanAttributes turmaBean = new GenericBeanAttributes();
				turmaBean.setAttributeFromString("codeTurma", turma);

				turmasBeans.add(turmaBean);
			}
			String[] fields = new String[] { "codeTurma" };

			response.setRecordsFromBeans(turmasBeans, "codeTurma", fields);
		}

		return response;
	}

	/**
	 * Creates inscriptions from the RAM cells of the UC list grid for one student. The request
	 * values are copied into the parameter map that the executor reads back. The worker runs the
	 * loop, and the returned ServerProcessResult reports its progress and final state.
	 */
	@OnAJAX("serverProcessCriarInscricoesPorAluno")
	public ServerProcessResult serverProcessCriarInscricoesPorAluno() throws Exception {
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("context", context);
		paramsForProcess.put("codeLectivo", getCurrentCodeAnoLetivo());
		paramsForProcess.put("codePeriodo", filtroCriarInscricaoCodePeriodo);
		paramsForProcess.put("codeCurso", filtroCriarInscricaoCodeCurso);
		paramsForProcess.put("codeAluno", filtroCriarInscricaoCodeAluno);

		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@SuppressWarnings("unchecked")
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					IDIFContext context = (IDIFContext) params.get("context");
					String anoLetivo = (String) params.get("codeLectivo");
					String duracao = (String) params.get("codePeriodo");
					Long codeCurso = (Long) params.get("codeCurso");
					Long codeAluno = (Long) params.get("codeAluno");

					// Looks up the RAM values stored under this class name and
					// LISTA_TURMAS_UCS_AJAX_EVENT, the grid served by getListaTurmasUCs.
					GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(),
							GestaoInscricoes.class.getSimpleName(), LISTA_TURMAS_UCS_AJAX_EVENT);
					ListDataSet<GenericBeanAttributes> dataSetInscricoesCriar = gridRAMColumnsHandler.getAllValues();

					List<GenericBeanAttributes> beanAttributesList = dataSetInscricoesCriar.query().asList();

					int total = beanAttributesList.size();
					int count = 0;

					worker.setTotal(total);

					List<Exception> exceptions = new ArrayList<Exception>();

					// Looping through each disciplina selected
					for (GenericBeanAttributes bean : beanAttributesList) {
						// Example id "10-2-0-5-500-3-501": UC course 10, plan 2, ramo 5, UC 500,
						// grupo 3, option 501. With only five parts, grupo and option stay null. A
						// non-numeric part throws here, outside the per-turma try, and fails the
						// whole process.
						String id = bean.getAttributeAsString("id");
						List<String> list = Arrays.asList(id.split("-"));
						Long codigoCursoDisciplina = Long.valueOf(list.get(0));
						Long codigoPlanoDisciplina = Long.valueOf(list.get(1));
						Long codigoRamoDisciplina = Long.valueOf(list.get(3));
						Long codigoDisciplina = Long.valueOf(list.get(4));

						Long grupo = null;
						Long codigoDisciplinaOpcao = null;
						if (list.size() > 5) {
							grupo = Long.valueOf(list.get(5));
							codigoDisciplinaOpcao = list.size() > 6 ? Long.valueOf(list.get(6)) : null;
						}

						// Looping through each turma definition
						for (int countTurma = 1; countTurma <= TOTAL_COL_TURMAS; countTurma++) {
							String codeTurma = (String) bean.getAttributeAsString("turma" + countTurma);

							// Only if turma is not empty
							try {
								if (StringUtils.isNotBlank(codeTurma)) {
									// The boolean after the ramo is false here and true in the
									// melhoria process. The "N"/"E" argument compares the
									// student's course with the UC's course, as in
									// getTurmasDisponiveisInscricao.
									RuleResult<Boolean> result = CSERules.getInstance(alratro).inserirInscricao(
											anoLetivo, duracao, codeCurso, codeAluno, codigoDisciplina, grupo,
											codigoDisciplinaOpcao, codeTurma, codigoCursoDisciplina,
											codigoPlanoDisciplina, codigoRamoDisciplina, false,
											filtroCriarInscricaoIgnorarNaoValidadas,
											(codeCurso.equals(codigoCursoDisciplina) ? "N" : "E"), false, null);

									if (!result.isSuccess()) {
										if (result.getException() != null) {
											throw result.getException();
										}
									} else {
										bean.setAttributeFromString("turma" + countTurma, null);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								exceptions.add(e);
							}

							dataSetInscricoesCriar.update(bean);
						}
						// count++ is a post-increment, so the first report says 0 of total rows
						// done.
						worker.notify("Executing...", count++, total);
					}

					// Any recorded error marks the whole process failed, even when other cells
					// succeeded. Messages are translated for the context language, duplicates are
					// kept out, and the rest go into an HTML list.
					if (exceptions.size() > 0) {
						List<String> msgs = new ArrayList<String>();
						String description = (String) messages.get("situacaoCriacaoInscricoes");
						description += "<ul>";
						for (Exception e : exceptions) {
							String desc = HibernateUtil.getMessage(e, context.getLanguage()).getMessage();
							if (!msgs.contains(desc)) {
								description += "<li>" + desc + "</li>";
								msgs.add(desc);
							}
						}
						description += "</ul>";
						worker.setActionDescription(description);
						worker.setProcessFailed();
					} else {
						worker.setProcessEnded();
					}
				} catch (Exception e) {
					worker.setActionDescription(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}

			}
		}, context.getSession(), "serverProcessCriarInscricoesUC", paramsForProcess, true)
				.getResultAndCleanupAfterFinish();

		return result;
	}

	/**
	 * Same flow as the per-student process over the melhoria grid's RAM values, with the melhoria
	 * flag set to true.
	 */
	@OnAJAX("serverProcessCriarInscricoesPorAlunoMelhoria")
	public ServerProcessResult serverProcessCriarInscricoesPorAlunoMelhoria() throws Exception {
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("context", context);
		paramsForProcess.put("codeLectivo", getCurrentCodeAnoLetivo());
		paramsForProcess.put("codePeriodo", filtroCriarInscricaoCodePeriodo);
		paramsForProcess.put("codeCurso", filtroCriarInscricaoCodeCurso);
		paramsForProcess.put("codeAluno", filtroCriarInscricaoCodeAluno);
		// The ignore flag travels in the parameter map here, while the other two processes read
		// the field directly.
		paramsForProcess.put("ignorarNaoValidadas", filtroCriarInscricaoIgnorarNaoValidadas);

		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@SuppressWarnings("unchecked")
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					IDIFContext context = (IDIFContext) params.get("context");
					String anoLetivo = (String) params.get("codeLectivo");
					String duracao = (String) params.get("codePeriodo");
					Long codeCurso = (Long) params.get("codeCurso");
					Long codeAluno = (Long) params.get("codeAluno");
					Boolean ignorarNaoValidadas = (Boolean) params.get("ignorarNaoValidadas");

					// Reads the cells of the grid served by getListaTurmasMelhorias.
					GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(),
							GestaoInscricoes.class.getSimpleName(), LISTA_TURMAS_MELHORIAS_AJAX_EVENT);
					ListDataSet<GenericBeanAttributes> dataSetInscricoesCriar = gridRAMColumnsHandler.getAllValues();

					List<GenericBeanAttributes> beanAttributesList = dataSetInscricoesCriar.query().asList();

					int total = beanAttributesList.size();
					int count = 0;

					worker.setTotal(total);

					List<Exception> exceptions = new ArrayList<Exception>();

					// Looping through each disciplina selected
					for (GenericBeanAttributes bean : beanAttributesList) {
						String id = bean.getAttributeAsString("id");
						List<String> list = Arrays.asList(id.split("-"));
						Long codigoCursoDisciplina = Long.valueOf(list.get(0));
						Long codigoPlanoDisciplina = Long.valueOf(list.get(1));
						Long codigoRamoDisciplina = Long.valueOf(list.get(3));
						Long codigoDisciplina = Long.valueOf(list.get(4));

						Long grupo = null;
						Long codigoDisciplinaOpcao = null;
						if (list.size() > 5) {
							grupo = Long.valueOf(list.get(5));
							codigoDisciplinaOpcao = list.size() > 6 ? Long.valueOf(list.get(6)) : null;
						}

						// Looping through each turma definition
						for (int countTurma = 1; countTurma <= TOTAL_COL_TURMAS; countTurma++) {
							String codeTurma = (String) bean.getAttributeAsString("turma" + countTurma);

							// Only if turma is not empty
							try {
								if (StringUtils.isNotBlank(codeTurma)) {
									RuleResult<Boolean> result = CSERules.getInstance(alratro).inserirInscricao(
											anoLetivo, duracao, codeCurso, codeAluno, codigoDisciplina, grupo,
											codigoDisciplinaOpcao, codeTurma, codigoCursoDisciplina,
											codigoPlanoDisciplina, codigoRamoDisciplina, true, ignorarNaoValidadas,
											(codeCurso.equals(codigoCursoDisciplina) ? "N" : "E"), false, null);

									if (!result.isSuccess()) {
										if (result.getException() != null) {
											throw result.getException();
										}
									} else {
										bean.setAttributeFromString("turma" + countTurma, null);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								exceptions.add(e);
							}

							dataSetInscricoesCriar.update(bean);
						}
						worker.notify("Executing...", count++, total);
					}

					if (exceptions.size() > 0) {
						List<String> msgs = new ArrayList<String>();
						String description = (String) messages.get("situacaoCriacaoInscricoes");
						description += "<ul>";
						for (Exception e : exceptions) {
							String desc = HibernateUtil.getMessage(e, context.getLanguage()).getMessage();
							if (!msgs.contains(desc)) {
								description += "<li>" + desc + "</li>";
								msgs.add(desc);
							}
						}
						description += "</ul>";
						worker.setActionDescription(description);
						worker.setProcessFailed();
					} else {
						worker.setProcessEnded();
					}
				} catch (Exception e) {
					worker.setActionDescription(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}

			}
		}, context.getSession(), "serverProcessCriarInscricoesPorAlunoMelhoria", paramsForProcess, true)
				.getResultAndCleanupAfterFinish();

		return result;
	}

	/**
	 * Creates inscriptions in one UC for each student row of the Histalun grid, turning each
	 * filled turma cell into an inscription. Only the UC code comes from the request. Course,
	 * plan, ramo and plan-edition data come from each student's Histalun record.
	 */
	@OnAJAX("serverProcessCriarInscricoesPorUC")
	public ServerProcessResult serverProcessCriarInscricoesPorUC() throws Exception {
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("context", context);
		paramsForProcess.put("codeLectivo", getCurrentCodeAnoLetivo());
		paramsForProcess.put("codePeriodo", filtroCriarInscricaoCodePeriodo);
		paramsForProcess.put("codeDiscip", filtroCriarInscricaoCodeDiscip);

		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@SuppressWarnings("unchecked")
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					IDIFContext context = (IDIFContext) params.get("context");
					String anoLetivo = (String) params.get("codeLectivo");
					String duracao = (String) params.get("codePeriodo");
					Long codigoDisciplina = (Long) params.get("codeDiscip");

					// Reads the RAM cells of the grid served by getListaTurmasAlunos.
					GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(),
							GestaoInscricoes.class.getSimpleName(), LISTA_TURMAS_ALUNOS_AJAX_EVENT);
					ListDataSet<GenericBeanAttributes> dataSetInscricoesCriar = gridRAMColumnsHandler.getAllValues();
					List<GenericBeanAttributes> beanAttributesList = dataSetInscricoesCriar.query().asList();

					int total = beanAttributesList.size();
					int count = 0;

					worker.setTotal(total);

					List<Exception> exceptions = new ArrayList<Exception>();

					// Looping through each aluno selected
					for (GenericBeanAttributes bean : beanAttributesList) {
						// A Histalun is looked up by the row's id path. When it is not found the
						// row is skipped without an error, though progress still advances.
						Histalun histalun = (Histalun) Histalun.getDataSetInstance().get(
								bean.getAttributeAsString(Histalun.FK().id().path()));
						if (histalun != null) {
							HistalunId id = histalun.getId();
							Long codigoCurso = histalun.getId().getCodeCurso();
							Long codigoPlano = histalun.getRamosId().getCodePlano();
							Long codigoRamo = histalun.getRamosId().getCodeRamo();
							Long codigoPEspecial = histalun.getPlanoEspecialId().getCodePespecial();
							Long codeCurso = id.getCodeCurso();
							Long codeAluno = id.getCodeAluno();

							// Looking for discipline requested
							Query<ViewInsPlanodisciplinaTodas> query = ViewInsPlanodisciplinaTodas.getDataSetInstance()
									.query();
							query.equals(ViewInsPlanodisciplinaTodas.FK().cursos().CODECURSO(),
									codigoCurso.toString());
							query.equals("codePlano", codigoPlano.toString());
							query.in("codeRamo", codigoRamo.toString() + ",0");
							query.equals("codePespecial", codigoPEspecial.toString());
							query.equals(ViewInsPlanodisciplinaTodas.FK().tableDiscip().CODEDISCIP(),
									codigoDisciplina.toString());
							ViewInsPlanodisciplinaTodas planoDiscip = query.singleValue();

							if (planoDiscip != null) {
								// strore the turmas created in this process in order not to reenter them
								Set<String> turmasInseridas = new HashSet<String>();

								// Looping through each turma definition
								for (int countTurma = 1; countTurma <= TOTAL_COL_TURMAS; countTurma++) {
									String codeTurma = (String) bean.getAttributeAsString("turma" + countTurma);

									try {
										if (StringUtils.isNotBlank(codeTurma)) {

											boolean cleanTurma = false;

											// skip the turma if this is already created!
											if (!turmasInseridas.contains(codeTurma)) {
												// Grupo, option, plan and ramo come from the plan
												// row, not from a parsed id as in the other
												// processes.
												RuleResult<Boolean> result = CSERules.getInstance(alratro).inserirInscricao(
														anoLetivo,
														duracao,
														codeCurso,
														codeAluno,
														planoDiscip.getTableDiscip().getCodeDiscip(),
														planoDiscip.getCodeGrupo(),
														planoDiscip.getCodeOpcao(),
														codeTurma,
														planoDiscip.getCursos().getCodeCurso(),
														planoDiscip.getCodePlano(),
														planoDiscip.getCodeRamo(),
														false,
														filtroCriarInscricaoIgnorarNaoValidadas,
														(codeCurso.equals(planoDiscip.getCursos().getCodeCurso()) ? "N"
																: "E"), false, null);

												if (!result.isSuccess()) {
													if (result.getException() != null) {
														throw result.getException();
													}
												} else {
													turmasInseridas.add(codeTurma);
													cleanTurma = true;
												}
											} else {
												cleanTurma = true;
											}

											if (cleanTurma) {
												bean.setAttributeFromString("turma" + countTurma, null);
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
										exceptions.add(e);
									}

									dataSetInscricoesCriar.update(bean);
								}
							}
						}
						// Reached for every row, including those skipped, so the progress total
						// always equals the row count.
						worker.notify("Executing...", count++, total);
					}

					// Collects errors the same way as the other processes: distinct translated
					// messages in an HTML list, with the process then marked failed.
					if (exceptions.size() > 0) {
						List<String> msgs = new ArrayList<String>();
						String description = (String) messages.get("situacaoCriacaoInscricoes");
						description += "<ul>";
						for (Exception e : exceptions) {
							String desc = HibernateUtil.getMessage(e, context.getLanguage()).getMessage();
							if (!msgs.contains(desc)) {
								description += "<li>" + desc + "</li>";
								msgs.add(desc);
							}
						}
						description += "</ul>";
						worker.setActionDescription(description);
						worker.setProcessFailed();
					} else {
						worker.setProcessEnded();
					}
				} catch (Exception e) {
					worker.setActionDescription(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}

			}
		}, context.getSession(), "serverProcessCriarInscricoesAluno", paramsForProcess, true)
				.getResultAndCleanupAfterFinish();

		return result;
	}
}
