/*
 * Drives the employee list stage. It serves the employee grid over AJAX and inserts a new employee
 * when the grid sends a POST action. It also searches existing individuals by name, identification
 * type, document number or tax number, and hands out the next employee code. Form values arrive
 * through injected parameter fields and the employee bean. customizeParameters adjusts the
 * required flags of the tax number and birth date parameters from the global configuration.
 * Insertion goes through the CSP rules; when the employee has no existing individual, the
 * identification data are first validated through the stage parameters.
 */
package pt.bratevex.alratro.entities.csp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorList;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.csp.calcFields.InfoFuncionarioCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratro;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.rules.CSPRules;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.parameters.IdentificationFiscalALRATRO;
import pt.bratevex.alratro.parameters.IdentificationALRATRO;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de Funcionários", service = "cspservice")
@BusinessNode(name = "AlraTro BO/CSP/Lista de funcionários")
@View(target = "csp/ListaFuncionarios.jsp")
@Callback
public class ListaFuncionarios {

	@Parameter(linkToForm = "filterform")
	public String filterActivo;
	@Context
	protected IDIFContext context;
	/**
	 * Employee bean bound from the insert form without prefixed parameter names, with its
	 * individuo relation managed as well; only the POST branch of getListaFuncionarios reads it.
	 */
	@ParameterBean(linkToForm = "inserirFuncionarioForm", usePrefixedParameters = false, manageRelations = "individuo")
	protected Funcionarios funcionario;
	@Parameter(linkToForm = "inserirFuncionarioForm", constraints = ("required"))
	protected IdentificationALRATRO identificacao;
	/**
	 * Although declared required, its required flag is overwritten in customizeParameters from the
	 * configuration.
	 */
	@Parameter(linkToForm = "inserirFuncionarioForm", constraints = ("required"))
	protected IdentificationFiscalALRATRO identificacaoFiscal;
	@Parameter(linkToForm = "dadosIndividuoForm")
	protected String identificacaoIndividuo;
	/**
	 * Translated stage messages; the perfis calculated field reads the aluno, candidato and
	 * funcionario keys from them.
	 */
	@InjectMessages
	protected Map<String,String> messages;
	@Parameter(linkToForm = "dadosIndividuoForm")
	protected String nifIndividuo;
	@Parameter(linkToForm = "dadosIndividuoForm")
	protected String nomeIndividuo;
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	/**
	 * Instance passed to CSPRules.getInstance and used to reach the individual data set.
	 */
	@InjectALRATRO
	protected ISIGESInstance alratro;
	@Parameter(linkToForm = "dadosIndividuoForm")
	protected Long tipoIdIndividuo;

	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws ParameterException, DataSetException
	{
		// The stage object itself is cast to IStageInstance, so the class must implement that
		// interface at run time; otherwise the cast throws ClassCastException.
		IStageInstance stage = (IStageInstance) this;

		ConfigAlratro configAlratro = ALRATROConfigs.getConfigALRATRO();

		IParameter<?> nifParam = stage.getParameters().getStageParameters().getParameter("identificacaoFiscal");
		((IEditableParameter<?>) nifParam).setRequired("S".equalsIgnoreCase(configAlratro.getNifObrigatorio()));

		IParameter<?> dtNascimentoParam = stage.getParameters().getStageParameters().getParameter("inserirfuncionarioformindividuo_datenascimento");
		((IEditableParameter<?>) dtNascimentoParam).setRequired(true);

		// Publishes the default identification type id as a stage result, falling back to "1" when
		// the configuration has none.
		stage.getContext().addStageResult("tipoIdDefault", StringUtils.nvl(configAlratro.getTableTiposIdId(), "1"));
	}



	@OnAJAX("listaFuncionarios")
	public IJSONResponse getListaFuncionarios() throws Exception {
		// Builds the employee grid from the Funcionarios data set and joins in columns of the
		// related individual. Archive and fiscal country use left outer joins, so employees whose
		// individual lacks those values still appear.
		JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<Funcionarios>((IDataSet<Funcionarios>) Funcionarios.getDataSetInstance());

		response.addFields(Funcionarios.Fields.values());
		response.addField(Funcionarios.FK().individuo().IDINDIVIDUO(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().NAMECOMPLETO(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().DATENASCIMENTO(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().SEXO(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().tableTiposIdByCdTipoId().CODETIPOID(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().IDENTIFICACAO(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().DATEEMISID(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().DATEVALDID(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().tableNacionaByCdNaciona().CODENACIONA(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().tableTiposIdByCdTipoId().CODETIPOID(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().tableArqbi().CODEARQBI(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Funcionarios.FK().individuo().NUMBERCONTRIBUINTE(), JoinType.NORMAL);
		response.addField(Funcionarios.FK().individuo().tableNacionaByCdPaisFiscal().CODENACIONA(), JoinType.LEFT_OUTER_JOIN);

		// With multi-institution mode on and a non-empty preferred institution list, the grid
		// shows only employees in those institutions or with no institution at all; the two
		// conditions are combined with OR.
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva())
		{
			NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(context);

			if ((preferences != null) && (!preferences.getInstituicoesFuncionario().isEmpty()))
			{
				String instituicoes = StringUtils.nvl(NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario(), "-1");
				response.addFilterSet(ConditionOperator.OR).isNull(Funcionarios.FK().tableInstituic().CODEINSTITUIC()).in(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), instituicoes);
			}
		}

		// Blank or "a" in any case means no activity filter; otherwise the value is upper-cased
		// and matched exactly, so "s" filters activo on "S".
		if (StringUtils.isNotBlank(filterActivo) && !filterActivo.equalsIgnoreCase("a"))
			response.addFilter(new Filter("activo", FilterType.EQUALS, filterActivo.toUpperCase()));

		// Adds the infoFuncionarioCalc column, computed from the session and the individual's full
		// name.
		response.addCalculatedField("infoFuncionarioCalc", new InfoFuncionarioCalcField(context.getSession(), Funcionarios.FK().individuo().NAMECOMPLETO()));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, Funcionarios.FK().individuo().NAMECOMPLETO()));

		response.setHandleRESTActions(true, true, true, true);
		// Of the enabled REST actions, only POST is intercepted here. The employee is inserted
		// through CSPRules, and the action response is set on the grid explicitly.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			try {
				RESTfullResponse actionResponse = null;
				// With no existing individual chosen, the identification and fiscal data from the
				// bean are copied into parameter objects and set through the stage parameters so
				// their validation runs. The first error is thrown as an exception carrying its
				// message, and the catch below turns it into a failed response.
				if (funcionario.getIndividuoId() == null) {
					ParameterErrorList errorList = null;
					IParameter<IdentificationALRATRO> identificationALRATRO = context.getStageInstance().getParameters().getStageParameters().getParameter("identificacao");
					identificacao = new IdentificationALRATRO();
					identificacao.setArquivoId(funcionario.getIndividuo().getTableArqbiId());
					identificacao.setDataEmissao(funcionario.getIndividuo().getDateEmisId());
					identificacao.setDataValidade(funcionario.getIndividuo().getDateValdId());
					identificacao.setDigito(funcionario.getIndividuo().getDigConfCc());
					identificacao.setNumeroIdentificacao(funcionario.getIndividuo().getIdentificacao());
					identificacao.setTipoIdentificacao(funcionario.getIndividuo().getTableTiposIdByCdTipoIdId());
					errorList = identificationALRATRO.setValue(identificacao, context.getStageInstance());
					if (!errorList.getErrorList().isEmpty()) {
						throw new Exception(errorList.getErrorList().get(0).getMessage());
					}
					IParameter<IdentificationFiscalALRATRO> fiscalSIGESIParameter = context.getStageInstance().getParameters().getStageParameters().getParameter("identificacaoFiscal");
					identificacaoFiscal = new IdentificationFiscalALRATRO();
					identificacaoFiscal.setNumeroIdentificacaoFiscal(funcionario.getIndividuo().getNumberContribuinte());
					identificacaoFiscal.setPaisFiscalId(funcionario.getIndividuo().getTableNacionaByCdPaisFiscalId());
					errorList = fiscalSIGESIParameter.setValue(identificacaoFiscal, context.getStageInstance());
					if (!errorList.getErrorList().isEmpty()) {
						throw new Exception(errorList.getErrorList().get(0).getMessage());
					}
				}
				// Passes either the existing individual id or the individual data typed into the
				// form, together with the employee code.
				RuleResult<Boolean> result = CSPRules.getInstance(alratro).inserirFuncionario(funcionario.getIndividuoId(), funcionario.getCodeFuncionario(), funcionario.getIndividuo().getNameCompleto(), funcionario.getIndividuo().getDateNascimento(), funcionario.getIndividuo().getSexo(), 
					funcionario.getIndividuo().getTableTiposIdByCdTipoIdId(), funcionario.getIndividuo().getIdentificacao(), funcionario.getIndividuo().getDateEmisId(), funcionario.getIndividuo().getDateValdId(), funcionario.getIndividuo().getTableNacionaByCdNacionaId(), funcionario.getIndividuo().getNumberContribuinte(), 
					funcionario.getIndividuo().getTableNacionaByCdPaisFiscalId(), funcionario.getIndividuo().getTableArqbiId(), funcionario.getIndividuo().getDigConfCc());

				Funcionarios data = null;
				String message = null;
				// On success, the stored row is read back through the grid's REST executor by
				// employee code, so the client receives it as the grid would list it. A failure
				// carrying an exception gets its message translated through HibernateUtil into the
				// request language; a failure without an exception leaves the message null.
				if (result.isSuccess()) {
					data = response.getRESTfulExecutor().getRecordFromQuery(funcionario.getCodeFuncionario().toString());
				} 
				else if (result.getException() != null) {
					message = HibernateUtil.getMessage(result.getException(), context.getLanguage()).getMessage();
				}
				actionResponse = new RESTfullResponse(message, result.isSuccess(), data);
				response.setActionResponse(actionResponse);
				
			} 
			catch (Exception e) {
				// Any error, including the validation errors thrown above, is printed and returned
				// as a failed action response with the exception message instead of being
				// propagated.
				e.printStackTrace();
				response.setActionResponse(new RESTfullResponse(e.getMessage(), false, null));
			}
		}
		return response;
	}

	@OnAJAX("listaindividuos")
	public IJSONResponse getListaIndividuos() {
		// Searches individuals with distinct results. The student, candidate and employee
		// collections are left-joined so that individuals without any of them still match, and the
		// perfis column can list which of these profiles each individual has.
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
		response.setDistinctEntities(true, true);
		response.addJoin(Individuo.FK().alunoses(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Individuo.FK().candidatoses(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Individuo.FK().funcionarioses(), JoinType.LEFT_OUTER_JOIN);

		response.addCalculatedField("perfis", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				Individuo individuo = (Individuo) record;
				List<String> perfis = new ArrayList<String>();
				// Each non-empty collection adds its translated label. For example, an individual
				// with student and employee records yields the aluno and funcionario messages
				// joined by commas, in that order.
				if (!individuo.getAlunoses().isEmpty()) {
					perfis.add(messages.get("aluno"));
				}
				if (!individuo.getCandidatoses().isEmpty()) {
					perfis.add(messages.get("candidato"));
				}
				if (!individuo.getFuncionarioses().isEmpty()) {
					perfis.add(messages.get("funcionario"));
				}
				return CollectionUtils.listToCommaSeparatedString(perfis);
			}

		});

		// Without any search criteria no individuals are listed
		if (StringUtils.isBlank(nomeIndividuo) && tipoIdIndividuo == null && StringUtils.isBlank(identificacaoIndividuo)
				&& StringUtils.isBlank(nifIndividuo)) {
			response = null;
		} 
		else {
			// Each criterion that is filled adds its own filter. The name uses LIKE, the
			// identification type is compared with the type code, and the document and tax numbers
			// are compared ignoring case.
			if (StringUtils.isNotBlank(nomeIndividuo)) {
				response.addFilter(new Filter("nome", FilterType.LIKE, nomeIndividuo));
			}
			if (tipoIdIndividuo != null) {
				response.addFilter(new Filter(Individuo.FK().tableTiposIdByCdTipoId().CODETIPOID(), FilterType.EQUALS,
						tipoIdIndividuo.toString()));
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

	@OnAJAX("obterNovoCodigo")
	public Long obterNovoCodigo() throws Exception {		
		// Returns the next employee code from CSPRules; when the rule fails, its exception is
		// rethrown to the AJAX caller.
		RuleResult<Long> result = CSPRules.getInstance(alratro).obterNovoCodigoFuncionario();
		if (result.isSuccess()) {
			return result.getResult();
		}
		throw result.getException();
	}
}
