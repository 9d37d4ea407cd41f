/*
 * Shared base for advanced-training (master's and doctoral) stages. It supplies the choice lists
 * and the AJAX combo and grid responses their pages use, and gives lazy access to the logged
 * user's NetPA preferences. Most AJAX handlers wrap a dataset from the injected alratro instance
 * in a JSON response with a display field, some of them adding filters. getEstados and
 * getEdicaoFormacaoAvancadaStageID change behaviour with CSEPostGradConfiguration: legacy mode
 * reads thesis states from a table, while workflow mode collects them from the workflows attached
 * to curricular units. getNetPAUser caches the preferences in netPAUser, and the role checks and
 * getInstituicoes all read them through it.
 */
package pt.bratevex.alratro.entities.postgrad;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.entities.system.admin.workflows.WorkflowInstanceStage;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.workflow.IWorkflow;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.postgrad.config.calc.DescFlagCalcField;
import pt.bratevex.alratro.entities.postgrad.edicao.EdicaoFormacaoAvancada;
import pt.bratevex.alratro.entities.postgrad.edicao.EdicaoFormacaoAvancadaFuncionario;
import pt.bratevex.alratro.entities.postgrad.edicao.EdicaoFormacaoAvancadaService;
import pt.bratevex.alratro.entities.util.AbstractUCDocente;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid;
import pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.IdiomasDic;
import pt.bratevex.alratro.model.data.alratro.TableInstEstrg;
import pt.bratevex.alratro.model.data.alratro.TableInstProv;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteCoordenacaoContext;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteUCContext;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.alratro.workflows.FormacaoAvancada.BibliotecaFormacaoAvancadaWorkflowProfile;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Base comum das etapas de formação avançada (mestrados e doutoramentos).
 */
public abstract class AbstractFormacaoAvancada extends AbstractUCDocente {

	/**
	 * The framework injects the parameter errors of the current request here.
	 */
	@InjectParameterErrors
	protected ParameterErrors									error;

	/**
	 * Messages
	 */
	@InjectMessages
	protected Map<String, String>								messages;	
	
	/**
	 * Utilizador do NetPA
	 */
	protected NetpaPreferences									netPAUser;

	/**
	 * Instância ALRATRO
	 */
	@InjectALRATRO
	protected ISIGESInstance									alratro;
	
	/**
	 * Guice supplies this manager through the Inject annotation.
	 */
	@Inject
	IDEMManager													demManager;
	
	public void customizeDocenteCoordenacaoCursoContext(DocenteCoordenacaoContext docenteUCContext) {
		// Método para ser sobreposto, caso seja necessário realizar alguma
		// customização após criação do docenteUCContext para a atuação do docente
		// enquanto coordenador de um curso associado à UC.
	}

	public void customizeDocenteUCContext(DocenteUCContext docenteUCContext) {
		// Método para ser sobreposto, caso seja necessário realizar alguma
		// customização após criação do docenteUCContext para a atuação do docente
		// enquanto docente.
	}

	
	/**
	 * Devolve a lista de àreas de incidência
	 */
	@OnAJAX("areas")
	public IJSONResponse getAreas() {
		// Wraps the thesis-area dataset as a combo box labelled by descAreaIncid, with no filter
		// added here.
		JSONResponseDataSetComboBox<TableAreaIncid> response = new JSONResponseDataSetComboBox<TableAreaIncid>(((IDataSet<TableAreaIncid>) alratro.getCSE_MESTRADOS().getTableAreaIncidDataSet()), "descAreaIncid");

		return response;
	}

	/**
	 * Devolve a lista de docentes da instituição
	 */
	@OnAJAX("docentes")
	public IJSONResponse getDocentes() {
		// Labels each employee with the NOME field of the linked individual, reached through the
		// FK path.
		JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(((IDataSet<Funcionarios>) alratro.getCSP().getFuncionariosDataSet()), Funcionarios.FK().individuo().NOME(),
				true);
		// Both filters apply together, so only employees whose activo and docente fields are both
		// "S" are listed.
		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));

		return response;
	}
	
	/**
	 * Chooses the stage that edits a process. If configuration gives the library access to process
	 * characterization and the current user passes the library workflow profile, the library group
	 * is granted the editing service and the staff editing stage is returned. Otherwise workflow
	 * mode returns the generic workflow instance stage, and legacy mode keeps
	 * EdicaoFormacaoAvancada.
	 */
	public String getEdicaoFormacaoAvancadaStageID() throws ConfigurationException, DataSetException, WorkflowException,
			IdentityManagerException, AuthorizationManagerException {
		String stageID = EdicaoFormacaoAvancada.class.getSimpleName();
		// The && short-circuits, so the workflow profile is validated only when configuration
		// already allows library access.
		if (CSEPostGradConfiguration.getInstance().getBibliotecaTemAcessoCaracterizacaoProcesso()
				&& new BibliotecaFormacaoAvancadaWorkflowProfile().validateProfile(null, new WorkflowExecutionContext(context))) {

			IAuthorizationManager authorizationManager = (IAuthorizationManager) DIFIoCRegistry.getRegistry().getImplementation(IAuthorizationManager.class);
			// Access is granted on every call that takes this branch, so the library group can
			// open the service behind the staff stage that is returned.
			authorizationManager.grantAccessToGroup(
					CSEPostGradConfiguration.getInstance().getGrupoIdentificaBiblioteca(), Entity.SERVICE,
					EdicaoFormacaoAvancadaService.class.getSimpleName(), true);
			stageID = EdicaoFormacaoAvancadaFuncionario.class.getSimpleName();
		} else if (!CSEPostGradConfiguration.getInstance().getLegacyMode()) {
			stageID = WorkflowInstanceStage.class.getSimpleName();
		}
		return stageID;
	}

	/**
	 * Devolve a lista de estados
	 */
	public List<Option<String>> getEstados() throws DataSetException, ConfigurationException, WorkflowException {

		// In legacy mode the states are the TableSitTese rows, with codeSitTese as the value and
		// descSitTese as the label.
		if (CSEPostGradConfiguration.getInstance().getLegacyMode())
			return Option.listToOptions(
					alratro.getCSE_MESTRADOS().getTableSitTeseDataSet().query().asList(), "codeSitTese",
					"descSitTese");

		// The LinkedHashMap keeps first-seen order and allows no duplicate keys. Two workflows
		// with the same business ID keep one entry in its first position, with the name from the
		// last put.
		LinkedHashMap<String, String> states = new LinkedHashMap<>();

		// A distinct query on the single wfFormacaoAvancada column, with nulls excluded, returns
		// each workflow identifier attached to a unit once.
		Query<TableDiscip> tableDiscipQuery = TableDiscip.getDataSetInstance().query();
		tableDiscipQuery.setDistinct(true);
		tableDiscipQuery.addField("wfFormacaoAvancada");
		tableDiscipQuery.isNotNull("wfFormacaoAvancada");
		for (TableDiscip tableDiscip : tableDiscipQuery.asList()) {
			IWorkflow workflow = WorkflowManager.getInstance().getWorkflow(tableDiscip.getWfFormacaoAvancada());

			// Skips any identifier the manager cannot resolve and any workflow that belongs to an
			// application other than postgrad.
			if (workflow != null && "postgrad".equals(workflow.getApplicationID())) {
				states.put(workflow.getBusinessId(), workflow.getName());
			}
		}

		return Option.mapToOptions(states);
	}

	/**
	 * Devolve a lista de estados (AJAX)
	 */
	@OnAJAX("estados")
	public IJSONResponse getEstadosAjax() {
		// Always serves the TableSitTese states as a combo, unlike getEstados, which switches
		// source on legacy mode.
		JSONResponseDataSetComboBox<TableSitTese> response = new JSONResponseDataSetComboBox<TableSitTese>(((IDataSet<TableSitTese>) alratro.getCSE_MESTRADOS().getTableSitTeseDataSet()), "descSitTese");

		return response;
	}

	/**
	 * Devolve a lista de anos lectivos
	 */
	@OnAJAX("filtroAnosLectivos")
	public IJSONResponse getFiltroAnosLectivos() throws Exception {
		// Builds a combo for the anoLectivo field with the newest code first: the query sorts
		// codeLectivo descending and the LinkedHashMap keeps that order. Each label comes from its
		// own stored-procedure call, so there is one call per listed year.
		JSONResponseComboBox response = new JSONResponseComboBox("anoLectivo", context);
		Query<TableLectivo> query = this.alratro.getCSE().getTableLectivoDataSet().query();
		query.sortBy("codeLectivo", SortMode.DESCENDING);
		LinkedHashMap<String, String> result = new LinkedHashMap<>();
		for (TableLectivo lectivo : query.asList()) {
			result.put(lectivo.getCodeLectivo(),
					ALRATROStoredProcedures.getAnoLectivoDescription(lectivo.getCodeLectivo()));
		}
		response.setRecords(result);
		return response;
	}

	/**
	 * Devolve a lista de idiomas
	 */
	@OnAJAX("idiomas")
	public IJSONResponse getIdiomas() {
		// Returns a grid with every IdiomasDic field plus a computed descFlag column, restricted
		// to rows whose dispEthesis is "S".
		JSONResponseDataSetGrid<IdiomasDic> response = new JSONResponseDataSetGrid<IdiomasDic>(((IDataSet<IdiomasDic>) alratro.getALRATRO().getIdiomasDicDataSet()));
		response.addFields(IdiomasDic.Fields.values());
		response.addCalculatedField("descFlag", new DescFlagCalcField());
		response.addFilter(new Filter("dispEthesis", FilterType.EQUALS, "S"));
		response.setHandleRESTActions(true, false, false, false, null);
		return response;
	}

	/**
	 * Devolve a lista de instituições do funcionário
	 */
	@OnAJAX("instituicoes")
	public IJSONResponse getInstituicoes() throws NetpaUserPreferencesException, DataSetException, ConfigurationException {
		// Lists the institutions linked to the logged employee, with codeInstituic as the value
		// and descInstituic as the label, using the preferences cached by getNetPAUser.
		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(getNetPAUser().getInstituicoesFuncionarioList(), "codeInstituic",
				"descInstituic");

		return response;
	}

	/**
	 * Devolve a lista de instituições do estrangeiro
	 */
	@OnAJAX("instestrangeiras")
	public IJSONResponse getInstituicoesEstrangeiras() {
		JSONResponseDataSetComboBox<TableInstEstrg> response = new JSONResponseDataSetComboBox<TableInstEstrg>(((IDataSet<TableInstEstrg>) alratro.getALRATRO().getTableInstEstrgDataSet()),
				"descInstEstrg");

		return response;
	}

	/**
	 * Devolve a lista de instituições nacionais
	 */
	@OnAJAX("instnacionais")
	public IJSONResponse getInstituicoesNacionais() {
		JSONResponseDataSetComboBox<TableInstProv> response = new JSONResponseDataSetComboBox<TableInstProv>(((IDataSet<TableInstProv>) alratro.getALRATRO().getTableInstProvDataSet()),
				"descInstituicao");

		return response;
	}

	/**
	 * Devolve o utilizador do NetPA
	 */
	public NetpaPreferences getNetPAUser() throws NetpaUserPreferencesException, ConfigurationException {
		// Caches lazily: the first call loads the preferences from the context and later calls
		// reuse them. If the lookup returns null, the field stays null and the lookup runs again
		// on the next call.
		if (netPAUser == null) {
			netPAUser = NetpaUserPreferences.getUserPreferences(context);
		}
		return netPAUser;
	}

	/**
	 * Devolve a lista de ramos
	 */
	@OnAJAX("ramos")
	public IJSONResponse getRamos() {
		JSONResponseDataSetComboBox<TableRamosTese> response = new JSONResponseDataSetComboBox<TableRamosTese>(((IDataSet<TableRamosTese>) alratro.getCSE_MESTRADOS().getTableRamosTeseDataSet()),
				"descRamoTese");

		return response;
	}

	/**
	 * Devolve a lista de simNao
	 */
	public List<Option<String>> getSimNao() {
		// Uses "1" and "0" as option values, with labels from the message keys yes and no.
		List<Option<String>> list = new ArrayList<Option<String>>();
		list.add(new Option<String>("1", messages.get("yes")));
		list.add(new Option<String>("0", messages.get("no")));
		return list;
	}

	/**
	 * Devolve os tipos de formação avançada
	 */
	public List<Option<String>> getTipos() throws MissingContextException, RuleGroupException {
		// Converts the map of advanced-training types, fetched for the context's language, into
		// options.
		return Option.mapToOptions(CSEPostGradRules.getTiposFormacaoAvancada(context.getLanguage()));
	}
	
	/**
	 * Devolve a lista de tipos de doutoramento
	 */
	public List<Option<String>> getTiposDoutoramento() throws MissingContextException, RuleGroupException {
		return Option.mapToOptions(CSEPostGradRules.getTiposDoutoramento(context.getLanguage()));
	}

	/**
	 * Devolve a lista de tipos de função em júri
	 */
	@OnAJAX("funcjuris")
	public IJSONResponse getTiposFuncaoJuri() throws MissingContextException, RuleGroupException, DataSetException {
		// Wraps the jury-function table as a combo labelled by descFuncJuri.
		return new JSONResponseDataSetComboBox((IDataSet) alratro.getCSE_MESTRADOS()
				.getTableFuncJuriDataSet(), "descFuncJuri");
	}

	/**
	 * Devolve se o utilizador logado é um aluno
	 */
	public boolean isAluno() throws NetpaUserPreferencesException, ConfigurationException {
		// Reads the role from the preferences cached by getNetPAUser, as isDocente and
		// isFuncionario also do.
		return getNetPAUser().isAluno();
	}

	/**
	 * Devolve se o utilizador logado é um docente
	 */
	public boolean isDocente() throws NetpaUserPreferencesException, ConfigurationException {
		return getNetPAUser().isDocente();
	}

	/**
	 * Devolve se o utilizador logado é um funcionário
	 */
	public boolean isFuncionario() throws NetpaUserPreferencesException, ConfigurationException {
		return getNetPAUser().isFuncionario();
	}
}
