/*
 * Backs a teacher management page: an AJAX grid lists staff flagged as teachers, filtered by
 * active status, by the user's institutions and, in research mode, by having production records. A
 * POST on that grid creates a teacher, and a second grid searches existing individuals by name, id
 * type, id number or tax number. A document handler exports an activity map report as XLS for the
 * required date range, and another AJAX handler returns the next staff code. Fields marked for
 * injection carry the context, parameter errors, the ALRATRO instance and stage messages, and
 * execute() fills the current academic year code. Subclasses supply the action column and the edit
 * permission, which together with modoInvestigacao decide which REST actions the teacher grid
 * accepts.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorList;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.InfoDocenteCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratro;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.CSPRules;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.rules.relatorios.RelatorioRules;
import pt.bratevex.alratro.parameters.IdentificationFiscalALRATRO;
import pt.bratevex.alratro.parameters.IdentificationALRATRO;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;

/**
 * Subclasses must provide getActionsCalcField and isHasEditLink; the grid handler calls both on
 * every listaDocentes request.
 */
public abstract class AbstractListaDocentes {

	public static String				DOCENTE_AUTHORIZATION_LIST_SESSION_ID	= "DOCENTE_AUTHORIZATION_LIST_SESSION_ID";

	/**
	 * Value "A" (any case) or blank means no active-status filter in the grid; the report treats
	 * only null or exact "A" that way.
	 */
	@Parameter(linkToForm = "filterform")
	public String						filterActivo;

	/**
	 * Stays null when execute() finds no current academic year.
	 */
	protected String					codeLetivo;

	@Context
	protected IDIFContext				context;

	/**
	 * Together with dataInicio, formatted into both the report file name and the report's date
	 * parameters.
	 */
	@Parameter(linkToForm = "mapaAtividadeDocenteForm", constraints = "required")
	protected Date						dataFim;

	@Parameter(linkToForm = "mapaAtividadeDocenteForm", constraints = "required")
	protected Date						dataInicio;

	/**
	 * Bound from the insert form with its individuo relation; a POST on the teacher grid reads it
	 * to build identification values and the insert call.
	 */
	@ParameterBean(linkToForm = "inserirDocenteForm", manageRelations = "individuo", usePrefixedParameters = false)
	protected Funcionarios				docente;

	@Parameter
	protected Long						idIndividuo;

	/**
	 * Replaced on each POST without an existing individual by a value built from the docente bean,
	 * then validated through the stage parameter.
	 */
	@Parameter(constraints = "required", linkToForm = "inserirDocenteForm")
	protected IdentificationALRATRO		identificacao;

	/**
	 * Marked required here, but customizeParameters sets its required flag from the ALRATRO config
	 * at runtime.
	 */
	@Parameter(constraints = "required", linkToForm = "inserirDocenteForm")
	protected IdentificationFiscalALRATRO	identificacaoFiscal;

	/**
	 * This field and the other dadosIndividuoForm fields are the individual search criteria; if
	 * all are blank or null, listaindividuos returns null.
	 */
	@Parameter(linkToForm = "dadosIndividuoForm")
	protected String					identificacaoIndividuo;

	/**
	 * Only the exact value "S" turns research mode on; any other value, including lowercase "s",
	 * leaves it off.
	 */
	protected String					modoInvestigacao	= "N";

	@Parameter(linkToForm = "dadosIndividuoForm")
	protected String					nifIndividuo;

	@Parameter(linkToForm = "dadosIndividuoForm")
	protected String					nomeIndividuo;

	@InjectParameterErrors
	protected ParameterErrors			parameterErrors;

	@InjectALRATRO
	protected ISIGESInstance			alratro;

	@InjectMessages
	protected Map<String, String>		stageMessages;

	@Parameter(linkToForm = "dadosIndividuoForm")
	protected Long						tipoIdIndividuo;

	/**
	 * Makes the tax number required only when the ALRATRO config demands it ("S", any case). Birth
	 * date is always required. The default id type, "1" when unset, is published to the view.
	 */
	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws ParameterException, DataSetException {

		// The cast only succeeds when the runtime instance of this class also implements
		// IStageInstance.
		IStageInstance stage = (IStageInstance) this;
		ConfigAlratro configAlratro = ALRATROConfigs.getConfigALRATRO();
		// The lookup goes by the field name, so renaming identificacaoFiscal would break this
		// cast-and-set.
		IParameter<?> nifParam = stage.getParameters().getStageParameters().getParameter("identificacaoFiscal");
		((IEditableParameter) nifParam).setRequired("S".equalsIgnoreCase(configAlratro.getNifObrigatorio()));

		// The name is the form id plus bean path in lowercase, matching how the docente bean's
		// nested birth date parameter is looked up here.
		IParameter<?> dtNascimentoParam = stage.getParameters().getStageParameters().getParameter("inserirdocenteformindividuo_datenascimento");
		((IEditableParameter) dtNascimentoParam).setRequired(true);

		// The view reads this stage result as the preselected id type.
		stage.getContext().addStageResult("tipoIdDefault", StringUtils.nvl(configAlratro.getTableTiposIdId(), "1"));
	}

	@Execute
	public void execute() throws RuleGroupException, MissingContextException, DataSetException {

		// A rule result with no value leaves codeLetivo as it was, null on a fresh instance.
		RuleResult<TableLectivo> anoLetivoAtual = CSERules.getInstance(alratro).getAnoLectivoActual();

		if (anoLetivoAtual.getResult() != null) {
			codeLetivo = anoLetivoAtual.getResult().getCodeLectivo();
		}
	}

	public abstract AbstractActionCalcField getActionsCalcField();

	/**
	 * True when a stage with id "PaginaRelatorios" is registered with the DEM manager, so the view
	 * can show the reports link only then.
	 */
	public Boolean getCanViewRelatorios() throws MissingContextException, RuleGroupException, TooManyContextParamsException, IdentityManagerException,
			DataSetException {

		return ((IDEMManager) DIFIoCRegistry.get(IDEMManager.class)).getStage("PaginaRelatorios") != null;
	}

	public String getCodeLetivo() {

		return codeLetivo;
	}

	@OnDocument("imprimeMapaAtividadeDocente")
	public IDocumentResponse getImprimeMapaAtividadeDocente() throws Exception {

		// Passed to generateReport below; the method returns the report response object rather
		// than this stream.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		// The formatted dates lose their slashes, so the file name holds only the date digits
		// joined by underscores.
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("MapaAtividadeDocente_"
				+ DateUtils.simpleDateToString(dataInicio).replace("/", "") + "_" + DateUtils.simpleDateToString(dataFim).replace("/", ""),
				ReportExportFormat.XLS);

		Map<String, Object> props = new HashMap<String, Object>();

		// A null "ativo" parameter asks the report for all teachers; other values go through
		// unchanged, unlike the grid, which uppercases them.
		if ((filterActivo != null) && !"A".equals(filterActivo)) {
			props.put("ativo", filterActivo);
		} else {
			props.put("ativo", null);
		}
		// The search text comes from the grid's search field in the raw request, not from a bound
		// parameter.
		String filterDocente = StringUtils.toStringOrNull(context.getRequest().getParameter("listaDocentessearchField"));

		// A numeric search term is a teacher code, anything else a name
		try {
			// For example "0042" becomes cdDocente "42" and "Silva" becomes nmDocente "Silva"; a
			// null term throws on parsing and ends up as nmDocente null.
			filterDocente = new Long(filterDocente).toString();
			props.put("cdDocente", filterDocente);
		} catch (Exception e) {
			props.put("nmDocente", filterDocente);
		}

		props.put("dtIni", DateUtils.simpleDateToString(dataInicio));
		props.put("dtFim", DateUtils.simpleDateToString(dataFim));

		// Every report section is switched on; there is no parameter to leave any of them out.
		props.put("grausacademicos", true);
		props.put("vinculosprofissionais", true);
		props.put("atividadesdeensino", true);
		props.put("regencia", true);
		props.put("cargosgestao", true);
		props.put("producoescientificas", true);
		props.put("producoesartisticas", true);
		props.put("producoestecnicas", true);
		props.put("premioslouvoures", true);
		props.put("formacaocomplementar", true);
		props.put("orientacaotese", true);
		props.put("projectos", true);
		props.put("participacaojuritese", true);
		props.put("relacoesjuridicas", true);
		props.put("categorias", true);
		props.put("idiomas", true);

		documentResponse.getReport().setTemplatePath(CSDConfiguration.getInstance().getTemplateMapaAtividadeDocente());
		documentResponse.getReport().setParameters(props);

		// The transaction wraps compile, fill and generate on the same session connection; commit
		// is reached only when all three succeed.
		alratro.getSession().beginTransaction();

		documentResponse.getReport().compileReport();
		documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
		documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);

		alratro.getSession().getTransaction().commit();
		return documentResponse;
	}

	@OnAJAX("listaDocentes")
	public IJSONResponse getListaDocentes() throws NetpaUserPreferencesException, ConfigurationException, DataSetException {

		// The teacher grid is built from scratch on every AJAX call, including the POST that
		// creates a teacher.
		JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<Funcionarios>((IDataSet<Funcionarios>) Funcionarios.getDataSetInstance());
		response.addField("codeFuncionario");
		response.addField("activo");
		response.addField(Funcionarios.FK().individuo().IDINDIVIDUO(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().NAMECOMPLETO());
		response.addField(Funcionarios.FK().individuo().EMAILINST());
		response.addField(Funcionarios.FK().individuo().DATENASCIMENTO());
		response.addField(Funcionarios.FK().individuo().SEXO());
		response.addField(Funcionarios.FK().individuo().tableTiposIdByCdTipoId().CODETIPOID());
		response.addField(Funcionarios.FK().individuo().IDENTIFICACAO());
		response.addField(Funcionarios.FK().individuo().DATEEMISID());
		response.addField(Funcionarios.FK().individuo().DATEVALDID());

		response.addField(Funcionarios.FK().individuo().tableNacionaByCdNaciona().CODENACIONA(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().tableTiposIdByCdTipoId().CODETIPOID(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().tableArqbi().CODEARQBI(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Funcionarios.FK().individuo().NUMBERCONTRIBUINTE());
		response.addField(Funcionarios.FK().individuo().tableNacionaByCdPaisFiscal().CODENACIONA(), JoinType.LEFT_OUTER_JOIN);

		// Only staff rows with docente equal to "S" appear in the grid.
		response.addFilter((new Filter("docente", FilterType.EQUALS, "S")));

		// With multi-institution on and a non-empty institution list in the user's preferences,
		// rows either have no institution or have one of the user's institutions.
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(context);

			if ((preferences != null) && !preferences.getInstituicoesFuncionario().isEmpty()) {
				String instituicoes = StringUtils.nvl(NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario(), "-1");
				response.addFilterSet(ConditionOperator.OR).isNull(Funcionarios.FK().tableInstituic().CODEINSTITUIC())
						.in(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), instituicoes);

			}
		}

		// The value is uppercased before comparison, so "s" and "S" select the same rows.
		if (StringUtils.isNotBlank(filterActivo) && !filterActivo.equalsIgnoreCase("a")) {
			response.addFilter(new Filter("activo", FilterType.EQUALS, filterActivo.toUpperCase()));
		}

		if ("S".equals(modoInvestigacao)) {
			// The placeholder {CD_DOCENTE} is mapped to the codeFuncionario field, keeping only
			// teachers that have at least one PRODUCAO row.
			response.addFilter(new FilterExtendedSQL(" {CD_DOCENTE} IN ( SELECT ID_DOCENTE FROM PRODUCAO )",
					new String[] { "CD_DOCENTE", "codeFuncionario" }));
		}

		response.addCalculatedField("infoDocenteCalc", new InfoDocenteCalcField(context.getSession(), Funcionarios.FK().individuo().NAMECOMPLETO()));

		// The actions column exists only when the subclass returns a non-null calculated field.
		if (isHasActions()) {
			response.addCalculatedField("accoes", getActionsCalcField());
		}

		response.addDefaultSort(new Sort(SortMode.ASCENDING, "nome"));

		// Create and delete depend on the subclass allowing edits and research mode being off; the
		// third REST flag always stays off.
		boolean canCriarElimnar = isHasEditLink() && !getModoInvestigacao();
		response.setHandleRESTActions(canCriarElimnar, canCriarElimnar, false, canCriarElimnar);

		// A POST on the grid inserts a teacher from the bound docente bean and answers with a
		// RESTful result instead of the row listing.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			try {
				// With no existing individual selected, the new individual's identification and
				// tax data are checked through the stage parameters before inserting.
				if (docente.getIndividuoId() == null) {
					ParameterErrorList errorList = null;

					@SuppressWarnings("unchecked")
					IParameter<IdentificationALRATRO> identificationALRATRO = (IParameter<IdentificationALRATRO>) context.getStageInstance()
							.getParameters().getStageParameters().getParameter("identificacao");
					identificacao = new IdentificationALRATRO();

					identificacao.setArquivoId(docente.getIndividuo().getTableArqbiId());
					identificacao.setDataEmissao(docente.getIndividuo().getDateEmisId());
					identificacao.setDataValidade(docente.getIndividuo().getDateValdId());
					identificacao.setDigito(docente.getIndividuo().getDigConfCc());
					identificacao.setNumeroIdentificacao(docente.getIndividuo().getIdentificacao());
					identificacao.setTipoIdentificacao(docente.getIndividuo().getTableTiposIdByCdTipoIdId());

					// The first validation error aborts the insert; the catch below turns its
					// message into a failed REST response.
					errorList = identificationALRATRO.setValue(identificacao, context.getStageInstance());
					if (!errorList.getErrorList().isEmpty()) {
						throw new Exception(errorList.getErrorList().get(0).getMessage());
					}
					
					@SuppressWarnings("unchecked")
					IParameter<IdentificationFiscalALRATRO> fiscalSIGESIParameter = (IParameter<IdentificationFiscalALRATRO>) context.getStageInstance()
							.getParameters().getStageParameters().getParameter("identificacaoFiscal");
					
					identificacaoFiscal = new IdentificationFiscalALRATRO();
					
					identificacaoFiscal.setNumeroIdentificacaoFiscal(docente.getIndividuo().getNumberContribuinte());
					identificacaoFiscal.setPaisFiscalId(docente.getIndividuo().getTableNacionaByCdPaisFiscalId());
					
					errorList = fiscalSIGESIParameter.setValue(identificacaoFiscal, context.getStageInstance());
					if (!errorList.getErrorList().isEmpty()) {
						throw new Exception(errorList.getErrorList().get(0).getMessage());
					}
				}

				// Passes the chosen individual id, which is null for a new individual, along with
				// all the individual's fields from the form bean.
				RuleResult<Boolean> result = CSDRules.getInstance(alratro, context).inserirDocente(docente.getIndividuoId(), docente.getCodeFuncionario(),
						docente.getIndividuo().getNameCompleto(), docente.getIndividuo().getDateNascimento(), docente.getIndividuo().getSexo(),
						docente.getIndividuo().getTableTiposIdByCdTipoIdId(), docente.getIndividuo().getIdentificacao(), docente.getIndividuo().getDateEmisId(),
						docente.getIndividuo().getDateValdId(), docente.getIndividuo().getTableNacionaByCdNacionaId(), docente.getIndividuo().getNumberContribuinte(), docente.getIndividuo().getTableNacionaByCdPaisFiscalId(),
						docente.getIndividuo().getTableArqbiId(), docente.getIndividuo().getDigConfCc());

				Funcionarios data = null;
				String message = null;

				// On success the new row is reloaded by staff code so the grid can show it; a
				// failure without an exception gives a null message.
				if (result.isSuccess()) {
					data = response.getRESTfulExecutor().getRecordFromQuery(docente.getCodeFuncionario().toString());
				} else if (result.getException() != null) {
					message = HibernateUtil.getMessage(result.getException(), context.getLanguage()).getMessage();
				}
				response.setActionResponse(new RESTfullResponse(message, result.isSuccess(), data));

			} catch (Exception e) {
				// Any failure, including validation, ends as an unsuccessful response carrying the
				// exception message and no data.
				e.printStackTrace();
				response.setActionResponse(new RESTfullResponse(e.getMessage(), false, null));
			}
		}

		return response;
	}

	@OnAJAX("listaindividuos")
	public IJSONResponse getListaIndividuos() {

		// Only the first REST action flag is enabled on this grid, and no creation happens here.
		JSONResponseDataSetGrid<Individuo> response = new JSONResponseDataSetGrid<Individuo>(alratro.getALRATRO().getIndividuoDataSet());

		response.setFields(new String[] { "idIndividuo", "nome", "email" });
		response.setHandleRESTActions(true, false, false, false, null);
		response.addField("nome");
		response.addField("identificacao");
		response.addField("numberContribuinte");
		response.addField("dateNascimento");
		response.addField("sexo");
		response.addField(Individuo.FK().tableNacionaByCdNaciona().CODENACIONA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Individuo.FK().tableTiposIdByCdTipoId().CODETIPOID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Individuo.FK().tableTiposIdByCdTipoId().DESCTIPOID(), JoinType.LEFT_OUTER_JOIN);

		// Joining the student, candidate and staff collections can repeat an individual, so the
		// result is made distinct.
		response.setDistinctEntities(true, true);
		response.addJoin(Individuo.FK().alunoses(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Individuo.FK().candidatoses(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Individuo.FK().funcionarioses(), JoinType.LEFT_OUTER_JOIN);
		// Builds the "perfis" column: message labels for student, candidate and staff, in that
		// fixed order, for each non-empty collection.
		response.addCalculatedField("perfis", new AbstractCalcField() {

			@Override
			public String getOrderByField() {

				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				Individuo individuo = ((Individuo) record);
				List<String> perfis = new ArrayList<String>();
				if (!individuo.getAlunoses().isEmpty()) {
					perfis.add(stageMessages.get("aluno"));
				}
				if (!individuo.getCandidatoses().isEmpty()) {
					perfis.add(stageMessages.get("candidato"));
				}
				if (!individuo.getFuncionarioses().isEmpty()) {
					perfis.add(stageMessages.get("funcionario"));
				}

				// For example an individual with student and staff rows gets the "aluno" and
				// "funcionario" labels joined by commas; none gives an empty list.
				return CollectionUtils.listToCommaSeparatedString(perfis);
			}
		});

		// With no search criterion at all, the handler returns null instead of a grid, so no full
		// individual listing is produced.
		if (StringUtils.isBlank(nomeIndividuo) && (tipoIdIndividuo == null) && StringUtils.isBlank(identificacaoIndividuo)
				&& StringUtils.isBlank(nifIndividuo)) {

			response = null;

		} else {
			if (StringUtils.isNotBlank(nomeIndividuo)) {
				// Name uses LIKE matching; id type is matched exactly, and id number and tax
				// number are matched case-insensitively.
				response.addFilter(new Filter("nome", FilterType.LIKE, nomeIndividuo));
			}
			if (tipoIdIndividuo != null) {
				response.addFilter(new Filter(Individuo.FK().tableTiposIdByCdTipoId().CODETIPOID(), FilterType.EQUALS, tipoIdIndividuo.toString()));
			}
			if (StringUtils.isNotBlank(identificacaoIndividuo)) {
				response.addFilter(new Filter("identificacao", FilterType.EQUALS_INSENSITIVE, identificacaoIndividuo));
			}
			if (StringUtils.isNotBlank(nifIndividuo)) {
				response.addFilter(new Filter("numberContribuinte", FilterType.EQUALS_INSENSITIVE, nifIndividuo));
			}
		}
		return response;
	}

	/**
	 * Used by the view and by getListaDocentes to switch off create and delete in research mode.
	 */
	public Boolean getModoInvestigacao() {

		return ("S".equals(modoInvestigacao));
	}

	public void setModoInvestigacao(String modoInvestigacao) {

		this.modoInvestigacao = modoInvestigacao;
	}

	protected RelatorioRules getRelatorioRules() throws MissingContextException, RuleGroupException, TooManyContextParamsException {

		return RelatorioRules.getInstance(alratro, context);
	}

	/**
	 * The values S, N and A match what filterActivo expects, where A means all.
	 */
	public List<Option<String>> getYesNoAll() {

		List<Option<String>> options = new ArrayList<Option<String>>();
		options.add(new Option<String>("S", stageMessages.get("yes")));
		options.add(new Option<String>("N", stageMessages.get("no")));
		options.add(new Option<String>("A", stageMessages.get("all")));
		return options;
	}

	/**
	 * Calls the subclass's getActionsCalcField each time; nothing is cached.
	 */
	public boolean isHasActions() {

		return getActionsCalcField() != null;
	}

	public abstract boolean isHasEditLink();

	/**
	 * Returns the next staff code from the CSP rules, used to prefill the insert form.
	 */
	@OnAJAX("obterNovoCodigo")
	public Long obterNovoCodigo() throws Exception {

		RuleResult<Long> result = CSPRules.getInstance(alratro).obterNovoCodigoFuncionario();

		if (result.isSuccess()) {
			return (Long) result.getResult();
		}

		// A failed result is rethrown as its own exception; if it carries none, throw null raises
		// a NullPointerException.
		throw result.getException();
	}
}
