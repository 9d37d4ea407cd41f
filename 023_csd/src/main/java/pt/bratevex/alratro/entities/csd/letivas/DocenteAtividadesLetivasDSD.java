/*
 * Backs a stage whose AJAX handlers list, edit and create DocTurma records, each linking a docente
 * to one Turma, and copy them from one year to another. The grid handlers build JSON responses
 * over datasets and narrow them by the institution, year and docente that the context supplies.
 * Rows the user selects in the listaUC grid stay in the session's GridSelectionHandler. The
 * listaUCEscolhidas grid reads that selection and collects dataInicio/dataFim per row in RAM
 * columns. serverProcessCriarDSD then reads both to insert records, so the calls must run in that
 * order. Both long actions run inside a GenericServerProcessWorker and report progress and errors
 * through it. A new DocTurma key always takes the next codeDocTurma above the highest one for the
 * same Turma and docente.
 */
package pt.bratevex.alratro.entities.csd.letivas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.CodeDescriptionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridRAMColumnsHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.csd.DocTurmaId;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.csh.TableTiposOcupacao;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Atividades letivas dos docentes (DSD)", service = "CSDAtividadesLetivasService")
@BusinessNode(name = "AlraTro BO/CSD/Atividades Letivas/Atividades letivas (DSD)")
@View(target = "csd/DocenteAtividadesLetivasDSD.jsp")
@Callback
public class DocenteAtividadesLetivasDSD extends AbstractALRATROStage {

	/**
	 * AJAX event id of the grid of available Turma rows; it is also the key under which that
	 * grid's selection is kept in the session, read by getListaUCEscolhidas and
	 * serverProcessCriarDSD.
	 */
	public static final String LISTA_UC_AJAX_EVENT = "listaUC";

	/**
	 * AJAX event id of the grid of chosen Turma rows; it is also the key of the
	 * GridRAMColumnsHandler whose per-row dataInicio/dataFim values serverProcessCriarDSD reads.
	 */
	public static final String LISTA_UC_SELECT_AJAX_EVENT = "listaUCEscolhidas";

	/**
	 * Docente for whom serverProcessCriarDSD inserts records; it is handed to the worker as a Long
	 * and used both to load the Funcionarios row and as part of each new key.
	 */
	@Parameter()
	protected Long codeDocente;

	/**
	 * Both year codes are required by the copy form and passed unchanged, as strings, to
	 * CSDRules.copiarDSD.
	 */
	@Parameter(constraints = "required", linkToForm = "copiarDSDEscolherOpcoesForm")
	protected String copiarDSDAnoLetivoDestino;

	@Parameter(constraints = "required", linkToForm = "copiarDSDEscolherOpcoesForm")
	protected String copiarDSDAnoLetivoOrigem;

	/**
	 * Optional; when blank no docente filter is used, otherwise the worker parses it with
	 * Long.valueOf and a non-numeric value ends in the worker's failure branch.
	 */
	@Parameter(linkToForm = "copiarDSDEscolherOpcoesForm")
	protected String copiarDSDFiltroDocente;

	/**
	 * Optional, handled like copiarDSDFiltroDocente: blank means no filter, otherwise it must
	 * parse as a Long.
	 */
	@Parameter(linkToForm = "copiarDSDEscolherOpcoesForm")
	protected String copiarDSDFiltroUC;

	/**
	 * The worker turns "true" in any letter case into "S" and every other value, null included,
	 * into "N".
	 */
	@Parameter(linkToForm = "copiarDSDEscolherOpcoesForm")
	protected String copiarDSDOpcaoCopiarSalas;

	@ParameterBean(linkToForm = "formdsd")
	protected DocTurma docTurma;

	@Parameter(linkToForm = "novoAgrupamentoForm", constraints = "required")
	protected String novoagrupamentodesc;

	/**
	 * Colon-separated key of the clicked DocTurma row in the order
	 * codeDocTurma:lectivo:duracao:docente:discip:turma; for example "3:L1:S1:1001:500:T1" gives
	 * codeDocTurma 3, docente 1001 and discip 500.
	 */
	@Parameter(linkToForm = "novoAgrupamentoForm")
	protected String novoagrupamentousdid;

	/**
	 * Assigns a new agrupamento number and description to one DocTurma row and returns the number.
	 * It returns null when either form field is null, or when the docente already has an
	 * agrupamento with this exact description in that year.
	 */
	@OnAJAX(value = "adicionarAgrupamento")
	public Long adicionarAgrupamento() throws Exception {
		Long result = null;
		if (novoagrupamentodesc != null && novoagrupamentousdid != null) {

			// At least six parts are needed or indexing throws; the docente, discip and
			// codeDocTurma parts must parse as Long.
			String id[] = novoagrupamentousdid.split(":");

			String iddocturma = id[0];
			String anoletivo = id[1];
			String periodoletivo = id[2];
			String docente = id[3];
			String uc = id[4];
			String turma = id[5];

			StringBuffer sql = new StringBuffer();

			// max over no rows is null, so nvl yields -1 when no row of this year and docente
			// carries the description; the aggregate always returns one row for the check below.
			sql.append("select nvl(max(agrupamento), -1) code\n");
			sql.append("from   doc_turma\n");
			// Single quotes are doubled so the value stays inside its SQL string literal.
			sql.append("where  cd_lectivo     = '" + anoletivo.replace("'", "''")
					+ "'\n");
			sql.append("and    cd_docente     = " + Long.valueOf(docente)
					+ "\n");
			sql.append("and    ds_agrupamento = '" + novoagrupamentodesc.replace("'", "''")
					+ "'\n");

			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			GenericBeanAttributes generic = (GenericBeanAttributes) ds.query().singleValue();

			// Only create a new grouping when none with this description exists yet
			if (generic.getAttributeAsString("code").equals("-1")) {
				sql.setLength(0);
				// The new number is one above the highest agrupamento the docente has in this
				// year, across all descriptions, or 1 when none exists; with existing 1, 2 and 4
				// the result is 5.
				sql.append("select nvl(max(agrupamento), 0) + 1 code\n");
				sql.append("from   doc_turma\n");
				sql.append("where  cd_lectivo = '" + anoletivo.replace("'", "''") + "'\n");
				sql.append("and    cd_docente = " + Long.valueOf(docente) + "\n");
				ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
				generic = (GenericBeanAttributes) ds.query().singleValue();
				String codeagrupamento = generic.getAttributeAsString("code");

				DocTurmaId docTurmaId = new DocTurmaId();
				docTurmaId.setCodeLectivo(anoletivo);
				docTurmaId.setCodeDuracao(periodoletivo);
				docTurmaId.setCodeDocente(Long.valueOf(docente));
				docTurmaId.setCodeDiscip(Long.valueOf(uc));
				docTurmaId.setCodeTurma(turma);
				docTurmaId.setCodeDocTurma(Long.valueOf(iddocturma));

				// Reloads the clicked row by all six key parts; numeric parts are compared as
				// strings, as the query API takes them.
				DocTurma docTurma = (DocTurma) alratro.getCSD().getDocTurmaDataSet().query()
						.equals(DocTurma.FK().id().CODELECTIVO(), docTurmaId.getCodeLectivo())
						.equals(DocTurma.FK().id().CODEDURACAO(), docTurmaId.getCodeDuracao())
						.equals(DocTurma.FK().id().CODEDISCIP(), Long.toString(docTurmaId.getCodeDiscip()))
						.equals(DocTurma.FK().id().CODETURMA(), docTurmaId.getCodeTurma())
						.equals(DocTurma.FK().id().CODEDOCENTE(), docTurmaId.getCodeDocente().toString())
						.equals(DocTurma.FK().id().CODEDOCTURMA(), docTurmaId.getCodeDocTurma().toString())
						.singleValue();
				// Only this row gets the new number; other rows join the group later through the
				// PUT branch of getDSD, which copies the description.
				docTurma.setAgrupamento(Long.valueOf(codeagrupamento));
				docTurma.setDescAgrupamento(novoagrupamentodesc);

				docTurma = (DocTurma) DocTurma.getDataSetInstance().update(docTurma);

				result = Long.valueOf(codeagrupamento);
			}
		}

		return result;

	}

	/**
	 * Feeds the agrupamento combo box for the docente named in the request parameter, limited to
	 * the current year and to rows that have an agrupamento. It returns null when no docente is
	 * given.
	 */
	@OnAJAX(value="agrupamentos")
	public IJSONResponse getAgrupamentos() throws Exception{

		Map<String, Object> params = context.getRequest().getParameters();

		String codeDocente =  (String) params.get("formdsdfuncionarios_codefuncionario");

		if(StringUtils.isNotBlank(codeDocente)){

			StringBuffer sql = new StringBuffer();
			sql.append("select agrupamento id, ds_agrupamento\n");
			sql.append("from   doc_turma\n");
			sql.append("where  cd_lectivo = '"+getCurrentCodeAnoLetivo()+"'\n");
			// The docente code is trimmed before parsing, so surrounding spaces are accepted but
			// any other non-digit makes Long.valueOf throw.
			sql.append("and    cd_docente = "+Long.valueOf(codeDocente.trim())+"\n");
			sql.append("and    agrupamento is not null\n");

			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
			// DS_AGRUPAMENTO is both the shown label and the sort field; the id column is the
			// agrupamento number.
			JSONResponseDataSetComboBox<GenericBeanAttributes> response = new JSONResponseDataSetComboBox<>(ds, "DS_AGRUPAMENTO");
			response.setOrderByField("DS_AGRUPAMENTO");


			return response;
		}

		return null;

	}

	/**
	 * Serves the main DocTurma grid with all four REST actions enabled. On POST it fills in the
	 * composite key, and on PUT it fills in the agrupamento description, before the response is
	 * returned.
	 */
	@OnAJAX("dsd")
	public IJSONResponse getDSD() throws Exception {

		JSONResponseDataSetGrid<DocTurma> response = new JSONResponseDataSetGrid<DocTurma>(DocTurma.getDataSetInstance());
		response.setHandleRESTActions(true, true, true, true);
		response.setFields(DocTurma.Fields.values());
		response.addFields(DocTurma.FK().id(), DocTurmaId.Fields.values());
		response.addField(DocTurma.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
		response.addField(DocTurma.FK().turma().id().path());
		response.addField(DocTurma.FK().turma().tableDiscip().DESCDISCIP());
		response.addField(DocTurma.FK().turma().planoEdicao().NOME(), JoinType.LEFT_OUTER_JOIN);
		response.addField(DocTurma.FK().cursos().CODECURSO());
		response.addField(DocTurma.FK().cursos().NAMECURSO());
		response.addField(DocTurma.FK().funcionarios().CODEFUNCIONARIO());
		response.addField(DocTurma.FK().funcionarios().individuo().NAMECOMPLETO());
		response.addField(DocTurma.FK().tableFuncaoDoc().CODEFUNCAODOC());
		response.addField(DocTurma.FK().tableFuncaoDoc().DESCFUNCAODOC());
		response.addField(DocTurma.FK().tableRegimeFreq().CODEREGIME());
		response.addField(DocTurma.FK().tableRegimeFreq().DESCREGIME());
		response.addField(DocTurma.FK().tableTiposOcupacao().CODETIPOOCUP());
		response.addField(DocTurma.FK().tableTiposOcupacao().DESCTIPOOCUP());
		response.addField("agrupamento");
		response.addField("descAgrupamento");

		// These three joins are left outer so that rows with no curso, regime or occupation type
		// still appear.
		response.addJoin(DocTurma.FK().cursos(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(DocTurma.FK().tableRegimeFreq(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(DocTurma.FK().tableTiposOcupacao(), JoinType.LEFT_OUTER_JOIN);

		// docenteCalc combines the docente code and full name into one display column.
		response.addCalculatedField("docenteCalc", new CodeDescriptionCalcField(DocTurma.FK().id().CODEDOCENTE(),
                DocTurma.FK().funcionarios().individuo().NAMECOMPLETO()));

		// Rows are narrowed to the institution, year and docente currently chosen in the context.
		applyInstituicFilter(context, response, DocTurma.FK().turma().tableDiscip().tableInstituic().CODEINSTITUIC());
		applyAnoLetivoFilter(context, response, DocTurma.FK().id().CODELECTIVO());
		applyDocenteFilter(context, response, DocTurma.FK().id().CODEDOCENTE());

		// Year descending, then docente, always comes first; the duracao and turma sorts apply
		// only when the client sends no sort of its own.
		response.addMandatorySort(new Sort(SortMode.DESCENDING, DocTurma.FK().id().CODELECTIVO()));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, DocTurma.FK().id().CODEDOCENTE()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, DocTurma.FK().id().CODEDURACAO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, DocTurma.FK().id().CODETURMA()));

		// The POST and PUT branches below add key and description values to this map of
		// request-body attributes.
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

		// On insert the client sends only turma.id and the docente, so the six-part DocTurma key
		// is derived from them here.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			if (params.size() > 0) {
				Long nivel = 1L;
				Turma turma = new Turma();
				// setAttributeFromString parses the composite turma id so that its lectivo,
				// duracao, discip and turma parts can be read back through getId().
				turma.setAttributeFromString("id", params.get("turma.id"));
				String codeDocente = params.get("funcionarios.codeFuncionario");

				Query<DocTurma> query = alratro.getCSD().getDocTurmaDataSet().query()
                        .equals(DocTurma.FK().id().CODELECTIVO(), turma.getId().getCodeLectivo())
                        .equals(DocTurma.FK().id().CODEDURACAO(), turma.getId().getCodeDuracao())
                        .equals(DocTurma.FK().id().CODEDISCIP(), Long.toString(turma.getId().getCodeDiscip()))
                        .equals(DocTurma.FK().id().CODETURMA(), turma.getId().getCodeTurma())
                        .equals(DocTurma.FK().id().CODEDOCENTE(), codeDocente);

                // Sorting codeDocTurma descending puts the highest existing value first; nivel
                // becomes that value plus one, for example 2 gives 3, or stays 1 when the docente
                // has no row for this Turma.
                DocTurma max = (DocTurma) query.sortBy(DocTurma.FK().id().CODEDOCTURMA(), SortMode.DESCENDING).singleValue();

                if (max != null) {
					nivel = max.getId().getCodeDocTurma();
					nivel++;
				}

				params.put(DocTurma.FK().id().CODELECTIVO(), turma.getId().getCodeLectivo());
				params.put(DocTurma.FK().id().CODEDURACAO(), turma.getId().getCodeDuracao());
				params.put(DocTurma.FK().id().CODEDISCIP(), Long.toString(turma.getId().getCodeDiscip()));
				params.put(DocTurma.FK().id().CODETURMA(), turma.getId().getCodeTurma());
				params.put(DocTurma.FK().id().CODEDOCENTE(), codeDocente);
				params.put(DocTurma.FK().id().CODEDOCTURMA(), nivel.toString());

			}
		}else if(RESTAction.PUT.equals(context.getRequest().getRestAction())){

			if(params.size() > 0){
				if(params.containsKey("agrupamento")){

					// The row id uses the same colon layout as novoagrupamentousdid: part 1 is the
					// year and part 3 the docente.
					String id[] = params.get("id").split(":");

					String anoletivo = id[1];
					String docente = id[3];
					String agrupamento = params.get("agrupamento");

					StringBuffer sql = new StringBuffer();
					sql.append("select ds_agrupamento\n");
					sql.append("from   doc_turma\n");
					sql.append("where  cd_lectivo  = '"+anoletivo.replace("'", "''")+"'\n");
					sql.append("and    cd_docente  = "+Long.valueOf(docente)+"\n");
					sql.append("and    agrupamento = "+Long.valueOf(agrupamento)+"\n");

					SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

					GenericBeanAttributes generic = (GenericBeanAttributes) ds.query().singleValue();

					String descagrupamento = generic.getAttributeAsString("ds_agrupamento");

					params.put("descAgrupamento", descagrupamento);

				}
			}

		}

		return response;

	}

	/**
	 * Read-only grid of the Turma rows a DocTurma can be created for, limited to the context's
	 * institution and year. The user's row selection here is what getListaUCEscolhidas and
	 * serverProcessCriarDSD read later.
	 */
	@OnAJAX(DocenteAtividadesLetivasDSD.LISTA_UC_AJAX_EVENT)
	public IJSONResponse getListaUC(IDIFContext context) throws Exception {

		JSONResponseDataSetGrid<Turma> response = new JSONResponseDataSetGrid<Turma>(Turma.getDataSetInstance());

		response.addField(Turma.FK().tablePeriodolectivo().id().CODELECTIVO());
		response.addField(Turma.FK().tablePeriodolectivo().tablePeriodos().CODEPERIODO());
		response.addField(Turma.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
		response.addField(Turma.FK().tableDiscip().CODEDISCIP());
		response.addField(Turma.FK().tableDiscip().DESCDISCIP());
		response.addField(Turma.FK().planoEdicao().NOME(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Turma.FK().id().CODETURMA());

		applyInstituicFilter(this.context, response, Turma.FK().tableDiscip().tableInstituic().CODEINSTITUIC());
		applyAnoLetivoFilter(this.context, response, Turma.FK().id().CODELECTIVO());

		// Only Turma rows flagged dispDsd = "S" are offered.
		response.addFilter(new Filter("dispDsd", FilterType.EQUALS, "S"));

		response.setHandleRESTActions(false, false, false, false, null);

		return response;
	}

	/**
	 * Shows only the Turma rows picked in the listaUC grid, with editable RAM columns dataInicio
	 * and dataFim; returns null when nothing is selected.
	 */
	@OnAJAX(DocenteAtividadesLetivasDSD.LISTA_UC_SELECT_AJAX_EVENT)
	public IJSONResponse getListaUCEscolhidas(IDIFContext context) throws HibernateException {

		JSONResponseDataSetGrid<Turma> response = null;

		List<String> selectedUCList = GridSelectionHandler.getSelectionHandler(context.getSession(), DocenteAtividadesLetivasDSD.class.getSimpleName(), DocenteAtividadesLetivasDSD.LISTA_UC_AJAX_EVENT).getSelectedRecordsIDList();

		if(!selectedUCList.isEmpty()){

			response = new JSONResponseDataSetGrid<Turma>(Turma.getDataSetInstance());

			response.addField(Turma.FK().tablePeriodolectivo().id().CODELECTIVO());
			response.addField(Turma.FK().tablePeriodolectivo().tablePeriodos().CODEPERIODO());
			response.addField(Turma.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
			response.addField(Turma.FK().tableDiscip().CODEDISCIP());
			response.addField(Turma.FK().tableDiscip().DESCDISCIP());
			response.addField(Turma.FK().planoEdicao().NOME(), JoinType.LEFT_OUTER_JOIN);
			response.addField(Turma.FK().id().CODETURMA());

			// RAM fields are not database columns; their values are kept per row id in the session
			// and read back by serverProcessCriarDSD.
			response.addRAMField(this.context, "dataInicio");
			response.addRAMField(this.context, "dataFim");

			// Each selected id is matched against the Turma key joined as letivo:periodo:uc:turma.
			// The list is joined with commas, quotes are doubled, then each comma becomes "','";
			// for example ids "A:S1:10:T1" and "A:S1:11:T2" give ('A:S1:10:T1','A:S1:11:T2').
			response.addFilter(new FilterExtendedSQL("({letivo} ||':'|| {periodo} ||':'|| {uc} ||':'|| {turma}) in ('"+CollectionUtils.listToCommaSeparatedString(selectedUCList).replace("'", "''").replaceAll(",", "','")+"')", new String[]{"letivo",Turma.FK().id().CODELECTIVO(),
																																																										   "periodo",Turma.FK().id().CODEDURACAO(),
																																																										   "uc",Turma.FK().id().CODEDISCIP(),
																																																										   "turma",Turma.FK().id().CODETURMA()}));

			response.setHandleRESTActions(false, false, true, false, null);

		}

		return response;

	}

	/**
	 * Builds the occupation-type combo from types whose codeTipo is "A", keyed by the numeric code
	 * as text; the LinkedHashMap keeps the query's order.
	 */
	@OnAJAX(value="tiposOcupacao")
	public IJSONResponse getTiposOcupacao() throws DataSetException{

		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<String, String>();

		for(TableTiposOcupacao record : alratro.getCSH().getTableTiposOcupacaoDataSet().query()
					.equals("codeTipo", "A").asList()){

			map.put(record.getCodeTipoOcup().toString(), record.getDescTipoOcup());
		}

		result.setRecords(map);

		return result;
	}

	/**
	 * Runs CSDRules.copiarDSD in a background worker and returns its ServerProcessResult for
	 * polling. Form values are copied into a map because the executor reads them only from its
	 * params.
	 */
	@OnAJAX(value = "serverProcessCopiarDSD")
	public ServerProcessResult serverProcessCopiarDSD() throws Exception {
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("context", context);
		paramsForProcess.put("copiarDSDAnoLetivoOrigem", copiarDSDAnoLetivoOrigem);
		paramsForProcess.put("copiarDSDAnoLetivoDestino", copiarDSDAnoLetivoDestino);
		paramsForProcess.put("copiarDSDFiltroDocente", copiarDSDFiltroDocente);
		paramsForProcess.put("copiarDSDFiltroUC", copiarDSDFiltroUC);
		paramsForProcess.put("copiarDSDOpcaoCopiarSalas", copiarDSDOpcaoCopiarSalas);

		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					IDIFContext context = (IDIFContext) params.get("context");
					String anoLetivoOrigem = (String) params.get("copiarDSDAnoLetivoOrigem");
					String anoLetivoDestino = (String) params.get("copiarDSDAnoLetivoDestino");
					String filtroDocente = (String) params.get("copiarDSDFiltroDocente");
					String filtroUC = (String) params.get("copiarDSDFiltroUC");
					String opcaoCopiarSalas = (String) params.get("copiarDSDOpcaoCopiarSalas");

					if ("true".equalsIgnoreCase(opcaoCopiarSalas)) {
						opcaoCopiarSalas = "S";
					} else {
						opcaoCopiarSalas = "N";
					}

					Long docente = null;
					if (StringUtils.isNotBlank(filtroDocente)) {
						docente = Long.valueOf(filtroDocente);
					}

					Long uc = null;
					if (StringUtils.isNotBlank(filtroUC)) {
						uc = Long.valueOf(filtroUC);
					}

					// The third argument to copiarDSD is always null here; docente and uc are null
					// when their filters are blank.
					RuleResult<String> ruleResult = CSDRules.getInstance(alratro, context).copiarDSD(anoLetivoOrigem, anoLetivoDestino, null, docente, uc, opcaoCopiarSalas);

					// A failed result that carries an exception is rethrown into the catch below
					// and marks the process failed. A failed result without one falls through to
					// setProcessEnded with no description, and success shows the rule's result
					// text.
					if (!ruleResult.isSuccess()) {
						if (ruleResult.getException() != null) {
							throw ruleResult.getException();
						}
					} else {
						worker.setActionDescription(ruleResult.getResult());
					}

					worker.setProcessEnded();
				} catch (Exception e) {
					// The failure text comes from HibernateUtil.getMessage in the stage's
					// language, and the stack trace is printed as well.
					worker.setActionDescription(
							HibernateUtil.getMessage(e, DocenteAtividadesLetivasDSD.this.context.getLanguage()).getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}

		}, context.getSession(), "serverProcesscopiarDSD", paramsForProcess, true).getResultAndCleanupAfterFinish();

		return result;
	}

	/**
	 * Inserts one DocTurma for codeDocente per Turma row selected in the listaUC grid, running in
	 * a background worker. A row that fails does not stop the others, and all distinct errors are
	 * reported together at the end.
	 */
	@OnAJAX(value = "serverProcessCriarDSD")
	public ServerProcessResult serverProcessCriarDSD() throws Exception {
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("context", context);
		paramsForProcess.put("codeLetivo", getCurrentCodeAnoLetivo());
		paramsForProcess.put("codeDocente", codeDocente);


		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					IDIFContext context = (IDIFContext) params.get("context");
					String codeLetivo = (String) params.get("codeLetivo");
					Long codeDocente = (Long) params.get("codeDocente");
					// The Funcionarios row is loaded once and attached to every new record.
					Funcionarios docente =  (Funcionarios) alratro.getCSP().getFuncionariosDataSet().get(codeDocente);
					// Both handlers are looked up by the same stage name and event keys the two
					// grids use, so the selection and the typed dates must exist in this session
					// before the process starts.
					List<String> selectedIDs = GridSelectionHandler.getSelectionHandler(context.getSession(), DocenteAtividadesLetivasDSD.class.getSimpleName(), DocenteAtividadesLetivasDSD.LISTA_UC_AJAX_EVENT).getSelectedRecordsIDList();
					GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(), DocenteAtividadesLetivasDSD.class.getSimpleName(), DocenteAtividadesLetivasDSD.LISTA_UC_SELECT_AJAX_EVENT);

					int total = selectedIDs.size();
					int count = 0;

					worker.setTotal(total);

					List<Exception> exceptions = new ArrayList<Exception>();

					// Each id is a composite Turma id, parsed by setAttributeFromString to build
					// the key parts.
					for (String id : selectedIDs) {

						Turma turma = new Turma();
						turma.setAttributeFromString("id", id);
						// ramColumns is null when the user entered no dates for this row; the
						// dates then stay null.
						GenericBeanAttributes ramColumns = gridRAMColumnsHandler.getAllValues(id);

						try {
							String dataInicio = null;
							String dataFim = null;

							if(ramColumns != null){
								dataInicio = StringUtils.toStringOrNull(ramColumns.getAttribute("dataInicio"));
								dataFim = StringUtils.toStringOrNull(ramColumns.getAttribute("dataFim"));
							}
							// Same numbering as the POST branch of getDSD: one above the highest
							// codeDocTurma for this Turma and docente, or 1 when none exists.
							Long nivel = 1L;
							Query<DocTurma> query = alratro.getCSD().getDocTurmaDataSet().query()
									.equals(DocTurma.FK().id().CODELECTIVO(), turma.getId().getCodeLectivo())
			                        .equals(DocTurma.FK().id().CODEDURACAO(), turma.getId().getCodeDuracao())
			                        .equals(DocTurma.FK().id().CODEDISCIP(), Long.toString(turma.getId().getCodeDiscip()))
			                        .equals(DocTurma.FK().id().CODETURMA(), turma.getId().getCodeTurma())
			                        .equals(DocTurma.FK().id().CODEDOCENTE(), codeDocente.toString());

			                DocTurma max = (DocTurma) query.sortBy(DocTurma.FK().id().CODEDOCTURMA(), SortMode.DESCENDING).singleValue();

			                if (max != null) {
								nivel = max.getId().getCodeDocTurma();
								nivel++;
							}

							DocTurmaId idDocTurma = new DocTurmaId();
							idDocTurma.setCodeLectivo(turma.getId().getCodeLectivo());
							idDocTurma.setCodeDuracao(turma.getId().getCodeDuracao());
							idDocTurma.setCodeDiscip(turma.getId().getCodeDiscip());
							idDocTurma.setCodeTurma(turma.getId().getCodeTurma());
							idDocTurma.setCodeDocente(codeDocente);
							idDocTurma.setCodeDocTurma(nivel);

							DocTurma docTurma = new DocTurma();
							docTurma.setId(idDocTurma);
							docTurma.setTurma(turma);
							docTurma.setFuncionarios(docente);

							// The association dates are set only when both are given; a single
							// date alone is ignored.
							if(StringUtils.isNotBlank(dataInicio) && StringUtils.isNotBlank(dataFim)){
								docTurma.setDataInicialAssociacao(DateUtils.stringToSimpleDate(dataInicio));
								docTurma.setDataFinalAssociacao(DateUtils.stringToSimpleDate(dataFim));
							}

							docTurma = (DocTurma) alratro.getCSD().getDocTurmaDataSet().insert(docTurma);

						} catch (Exception e) {
							exceptions.add(e);
						}

						// count is passed before it is incremented, so progress goes 0, 1, …
						// total-1 over the loop.
						worker.notify("Executing...", count++, total);
					}

					// Identical messages are listed once; three failures where two share a text
					// give an errosProcesso header followed by a two-item HTML list.
					if (exceptions.size() > 0) {
						List<String> msgs = new ArrayList<String>();
						String description = messages.get("errosProcesso");
						description += "<ul>";
						for (Exception e : exceptions) {
							String desc = HibernateUtil.getMessage(e, DocenteAtividadesLetivasDSD.this.context.getLanguage()).getMessage();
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
					worker.setActionDescription(
							HibernateUtil.getMessage(e, DocenteAtividadesLetivasDSD.this.context.getLanguage()).getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}

		}, context.getSession(), "serverProcessCriarDSD", paramsForProcess, true).getResultAndCleanupAfterFinish();

		return result;
	}

}
