/*
 * Backs the pages a teacher, or staff looking at one teacher, use to see and link a Ciência Vitae
 * curriculum id. The framework injects the request context, session user, docente, messages, error
 * holder and ALRATRO instance into the fields. It then fills the id and docente parameters from
 * the request. execute clears earlier errors and, for a teacher or a chosen teacher, preloads the
 * linked curriculum id. The form is first checked by validatecienciaVitaeForm against the
 * curriculum service and then saved by submitcienciaVitaeFormForm. The remaining getters feed the
 * view and its AJAX combo boxes, and getCSDRules caches its rules object in csdRules.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csd.cienciavitaeis.rules.CienciaVitaeISRules;
import pt.bratevex.alratro.entities.csdnet.funcionario.configuracao.Configuracao;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractServicoDocente {

	/**
	 * The regex accepts three groups of four uppercase hexadecimal digits joined by hyphens, e.g.
	 * "1A2B-3C4D-5E6F"; lowercase letters or other lengths fail the constraint.
	 */
	@Parameter(linkToForm = "cienciaVitaeForm", constraints = "regex=[0-9A-F]{4}-[0-9A-F]{4}-[0-9A-F]{4}")
	protected String cienciaVitaeId;

	/**
	 * Code of the teacher being viewed when someone other than that teacher opens the page; when
	 * null, the page works on the logged-in user.
	 */
	@Parameter(preventSQLInjection = true)
	protected Long	codeDocente;

	@Context
	protected IDIFContext context;

	/**
	 * Built on first use by getCSDRules and then reused for the lifetime of this object.
	 */
	protected CSDRules csdRules = null;

	@InjectDocente
	protected DocenteUser docenteUser;

	/**
	 * Free-text filter typed in filterForm; subclasses read it as either a teacher code or part of
	 * a name.
	 */
	@Parameter(linkToForm = "filterForm", preventSQLInjection = true)
	protected String	filtroDocente;

	@InjectMessages
	protected Map<String, String> messages;

	/*
	 * Variables to be injected by application
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	/**
	 * 
	 * 
	 * @throws DataSetException
	 * @throws ConfigurationException
	 * @throws IdentityManagerException
	 * @throws NetpaUserPreferencesException
	 * @throws InternalFrameworkException
	 * @throws ALRATROException
	 */
	@Execute
	public void execute() throws DataSetException, ConfigurationException, IdentityManagerException, 
	                             NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {
		// Errors from an earlier request are dropped so they are not shown again on this one.
		parameterErrors.discardAllErrors();
		
		// The lookup only matters when a single teacher is in view: either the user is a teacher,
		// or a teacher code came in the request.
		if (getIsDocente() || getCodeDocenteFilled()) {
			try { 
				// The return value is not used. If the check throws, control jumps to the catch
				// below and the id lookup is skipped.
				getCienciaVitaeRules().isCurriculumApiAvailable();
				
		        // The id is looked up for the injected docente, not for codeDocente, so it stays
		        // empty when the user has no employee record.
		        if (docenteUser != null && docenteUser.getFuncionario() != null) {
		        	RuleResult<String> result = CienciaVitaeISRules.getInstance(alratro).getCienciaIdByIdIndividuo(docenteUser.getFuncionario().getIndividuoId());
		        	if (!result.isSuccess()) {
						// The rule's own exception is rethrown so that the catch below handles
						// every failure the same way.
						throw result.getException();
		        	}
		        	// Stores the result in the form field so cienciaVitaeForm opens with the id
		        	// already linked.
		        	this.cienciaVitaeId = result.getResult();
		        }
		   	} catch (Exception e) {
		   		// Every failure is printed and swallowed, so execute always completes and the page
		   		// renders without a preloaded id.
		   		e.printStackTrace();
		   	}
		}
	}

	public CSDRules getCSDRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {
		if (csdRules == null) {
			csdRules = CSDRules.getInstance(getAlratro(), this.context);
		}
		return this.csdRules;
	}

	public Boolean getCanEditarConfiguracao() throws NetpaUserPreferencesException, ConfigurationException {
		// True only for users allowed into the Configuracao stage who are not themselves teachers.
		return context.getSession().getUser().canAccess(Entity.STAGE, Configuracao.class.getSimpleName()) && !getIsDocente();
	}

	@OnAJAX("cienciaID")
	public String getCienciaIDAjax() throws Exception {
		// Needs docenteUser and its employee to be non-null; otherwise the chained calls throw a
		// NullPointerException.
		RuleResult<String> result = CienciaVitaeISRules.getInstance(alratro).getCienciaIdByIdIndividuo(docenteUser.getFuncionario().getIndividuoId());
		if (result.isSuccess()) {
			return result.getResult();
		} else {
			// On failure the rule's exception propagates to the AJAX caller instead of an empty
			// value.
			throw result.getException();
		}
	}

	public CienciaVitaeISRules getCienciaVitaeRules() throws MissingContextException, RuleGroupException, FlowException, ConfigurationException {
		return CienciaVitaeISRules.getInstance(alratro, context);
	}

	public String getCodeDocente() {
		return StringUtils.toStringOrNull(codeDocente);
	}

	public Boolean getCodeDocenteFilled() {
		// Only checks for null, so a code of 0 still counts as filled.
		Boolean result = (this.codeDocente != null);
		return result;
	}

	public String getCodigoDocente() throws NetpaUserPreferencesException, ConfigurationException {
		return NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario();
	}

	@OnAJAX("docentes")
	public IJSONResponse getDocentes() throws NetpaUserPreferencesException, DataSetException, ConfigurationException {
		// The combo lists employees by full name, which is why the individuo join is added next.
		JSONResponseDataSetComboBox response = new JSONResponseDataSetComboBox(Funcionarios.getDataSetInstance(), Funcionarios.FK().individuo().NAMECOMPLETO(), true);

		response.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
		// Only rows flagged both as teacher and as active, with "S" meaning yes, are offered.
		response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			
			// A user with no stored institutions gets "-1", so the IN clause always receives a
			// value.
			if (instituicoes == null) {
				instituicoes = "-1";
			}
			
			// A left outer join keeps employees with no institution, and the isNull branch of the
			// OR then lets them through alongside those in the user's institutions.
			response.addJoin(Funcionarios.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
			response.addFilterSet(ConditionOperator.OR).in(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), instituicoes)
					                                   .isNull(Funcionarios.FK().tableInstituic().CODEINSTITUIC());
		}
		
		return response;
	}

	public Boolean getIsCienciaVitaeAvailable() throws ConfigurationException, RuleGroupException, FlowException, MissingContextException {
		return getCienciaVitaeRules().isCurriculumApiAvailable();
	}

	public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
		return NetpaUserPreferences.getUserPreferences(context).isDocente();
	}

	public boolean getIsInsideCoordinatorStage() {
		// Always false in this class, so pages built on it act as if outside the coordinator
		// stage.
		return false;
	}

	public List<Option<String>> getListaSimNao() {

		List<Option<String>> result = new ArrayList<Option<String>>();
		// "S"/"N" are the stored codes; the labels come from the localized messages "sim" and
		// "nao".
		result.add(new Option<String>("S", messages.get("sim")));
		result.add(new Option<String>("N", messages.get("nao")));

		return result;
	}

	public String getNomeDocente() throws DataSetException {
		// Returns null when no teacher code was given; otherwise it queries that employee with its
		// individuo joined so the full name can be read.
		if (this.codeDocente != null) {
			Funcionarios funcionario = (Funcionarios) alratro
					.getCSP()
					.getFuncionariosDataSet()
					.query()
					.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL)
					.equals("codeFuncionario",
							StringUtils.toStringOrNull(this.codeDocente)).singleValue();
			return funcionario.getIndividuo().getNameCompleto();
		}
		return null;
	}

	public ISIGESInstance getAlratro() {
		return alratro;
	}
	
	@OnAJAXSubmit("cienciaVitaeForm")
	public void submitcienciaVitaeFormForm() throws Exception{
		// A blank id saves nothing; otherwise the id is linked to the logged-in docente's
		// employee, and a rule failure is rethrown.
		if(org.codehaus.plexus.util.StringUtils.isNotBlank(cienciaVitaeId)) {
			Funcionarios funcionario = this.docenteUser.getFuncionario();
			RuleResult<Boolean> result = CienciaVitaeISRules.getInstance(alratro).associaCienciaIdAoFuncionario(funcionario, cienciaVitaeId);
			if (!result.isSuccess()) {
				throw result.getException();
			}
		}
	}
	
	@OnSubmitValidationLogic("cienciaVitaeForm")
	public void validatecienciaVitaeForm() throws ParameterException, ConfigurationException, RuleGroupException, FlowException, MissingContextException{
		
		// A blank id passes. A non-blank id must resolve through getPersonInfo, in the request
		// language, or a validator error keyed "cienciaVitaeId" is recorded and shown on the form.
		if (org.codehaus.plexus.util.StringUtils.isNotBlank(cienciaVitaeId)) {
			RuleResult<?> result = getCienciaVitaeRules().getPersonInfo(cienciaVitaeId, context.getLanguage());
			if (!result.isSuccess()) {
				parameterErrors.addParameterError("cienciaVitaeId", new ParameterError(messages.get("cienciaIdInvalido"), ParameterErrorType.VALIDATOR));
			}
		}
	}

}
