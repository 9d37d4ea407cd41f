/*
 * Stage that shows and saves the A3ES integration settings, held either as the configuration with
 * no id (shown as the default entry) or as one configuration per institution code. execute fills
 * the form from the no-id configuration when the stage loads. The configTreeItems AJAX call lists
 * the default entry and the institutions the employee may see. loadFormParametros and
 * submitConfigs then act on the id held in the session parameter configurationIdFilter.
 * submitConfigs writes the posted fields into that configuration, persists it, and clears the
 * mapping cache and the handler token. Boolean settings travel as the strings "true" and "false"
 * through fromBoolean and toBoolean.
 */
package pt.bratevex.alratro.entities.a3esis.configuracoes;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.web.util.JavaScriptUtils;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseTree;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.a3esis.model.config.A3ESISConfiguration;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

import webservices.a3es.client.A3ESISHandlerImpl;

@StageDefinition(name = "Configurações Gerais A3ESIS", service = "A3ESISConfiguracoesService")
@BusinessNode(name = "AlraTro BO/A3ES-IS/Configuração/Gerais")
@View(target = "a3esis/configs/ConfiguracoesGeraisA3ESIS.jsp")
@Callback
public class ConfiguracoesGeraisA3ESIS {

	/**
	 * Form fields bound to formParametros; the String-typed boolean settings hold "true" or
	 * "false" exactly as fromBoolean writes them.
	 */
	@Parameter(linkToForm = "formParametros")
	protected String                 active;

	@Parameter(linkToForm = "formParametros")
	protected String                 anoLetivo;

	@Parameter(linkToForm = "formParametros")
	protected String                 atualizarDocentesExistentes;

	@Parameter(linkToForm = "formParametros")
	protected String                 atualizarUCExistentes;

	@Parameter(linkToForm = "formParametros")
	protected String                 clientID;

	@Parameter(linkToForm = "formParametros")
	protected Long                   codigoCorrespondenteCV;

	@Parameter(linkToForm = "formParametros")
	protected Long                   codigoCorrespondenteORCID;

	@Parameter(linkToForm = "formParametros")
	protected Long                   codigoRegenciaRegenteCurso;

	@Parameter(linkToForm = "formParametros")
	protected Long                   codigoRegenciaRegenteUC;

	/**
	 * Used by submitConfigs to persist the edited configuration.
	 */
	@Inject
	protected IConfigurations        configs;

	/**
	 * Selected configuration id kept in session scope; submitConfigs treats blank or "0" as the
	 * no-id configuration, and any other value, such as an institution code taken from the tree,
	 * selects that configuration.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected String                 configurationIdFilter;

	@Context
	protected IDIFContext            context;

	@Parameter(linkToForm = "formParametros")
	protected String                 eliminarDadosExistentes;

	@Parameter(linkToForm = "formParametros")
	protected String                 enviarNovasUCs;

	@Parameter(linkToForm = "formParametros")
	protected String                 enviarNovosDocentes;

	/**
	 * Checked by submitConfigs; when it holds errors, nothing is saved.
	 */
	@InjectParameterErrors
	protected ParameterErrors        errors;

	@Parameter(linkToForm = "formParametros")
	protected String                 homologationModeURL;

	@InjectMessages
	protected Map<String, String>    messages;

	@InjectParameterErrors
	protected ParameterErrors        parameterErrors;

	@Parameter(linkToForm = "formParametros")
	protected String                 productionMode;

	@Parameter(linkToForm = "formParametros")
	protected String                 productionModeURL;

	@Parameter(linkToForm = "formParametros")
	protected Long                   regimeTempoDocente;

	@Parameter(linkToForm = "formParametros")
	protected String                 secret;

	/**
	 * The only form field declared with a required constraint.
	 */
	@Parameter(linkToForm = "formParametros", constraints = "required")
	protected Long                   tokenTimeOutTime;

	/**
	 * Fills the form from the configuration returned for a null id, whatever configurationIdFilter
	 * holds. Every Boolean getter used here must return non-null, because fromBoolean unboxes the
	 * value.
	 */
	@Execute
	public void execute() throws Exception {
		A3ESISConfiguration config = A3ESISConfiguration.getInstance(null);
		this.eliminarDadosExistentes = fromBoolean(config.isEliminarDadosExistentes());
		this.enviarNovasUCs = fromBoolean(config.isEnviarNovasUCs());
		this.enviarNovosDocentes = fromBoolean(config.isEnviarNovosDocentes());
		this.atualizarUCExistentes = fromBoolean(config.isAtualizarUCExistentes());
		this.atualizarDocentesExistentes = fromBoolean(config.isAtualizarDocentesExistentes());
		this.active = fromBoolean(config.getActive());
		this.clientID = config.getClientID();
		this.homologationModeURL = config.getHomologationModeURL();
		this.productionMode = fromBoolean(config.getProductionMode());
		this.productionModeURL = config.getProductionModeURL();
		this.secret = config.getSecret();
		this.regimeTempoDocente = config.getRegimeTempoDocente();
		this.codigoRegenciaRegenteCurso = config.getCodigoRegenciaRegenteCurso();
		this.codigoRegenciaRegenteUC = config.getCodigoRegenciaRegenteUC();
		this.codigoCorrespondenteCV = config.getCodigoCorrespondenteCV();
		this.codigoCorrespondenteORCID = config.getCodigoCorrespondenteORCID();
		this.anoLetivo = config.getAnoLetivo();
		this.tokenTimeOutTime = config.getTokenTimeOutTime();
	}

	/**
	 * Maps TRUE to "true" and FALSE to "false"; a null value throws NullPointerException on
	 * unboxing.
	 */
	private String fromBoolean(Boolean value) {
		return value.booleanValue() ? "true" : "false";
	}

	/**
	 * Builds the configuration tree: first a bold default item with id "configuration:0", then one
	 * item per institution. For example, code 12 gives id "configuration:12" and the link
	 * changeConfiguration(12). Institution descriptions are JavaScript-escaped; the default label
	 * from the messages is not.
	 */
	@OnAJAX("configTreeItems")
	public IJSONResponse getConfigTreeItems() throws DataSetException, NetpaUserPreferencesException,
	    ConfigurationException, InternalFrameworkException, IdentityManagerException, ALRATROException {
		List<TreeItemDefinition> items = new ArrayList<TreeItemDefinition>();
		TreeItemDefinition defaultItem = new TreeItemDefinition("configuration:0", "<b>"
		    + messages.get("configuracaoDefault") + "</b>");
		defaultItem.setUrl("javascript:changeConfiguration(0)");
		defaultItem.setCssClass("treeNodeFEATURE");
		items.add(defaultItem);

		FuncionarioUser funcionarioUser = new FuncionarioUser(context);

		// When this list of institution codes is blank, no filter is added, so the query returns
		// every institution in the table.
		String listaInstituicoesFunc = funcionarioUser.getListCodigosInstituicaoFuncionario(true);

		Query<TableInstituic> instituicsQuery = TableInstituic.getDataSetInstance().query();

		if (StringUtils.isNotBlank(listaInstituicoesFunc)) {
			instituicsQuery.addFilter(new Filter("codeInstituic", FilterType.IN, listaInstituicoesFunc));
		}

		List<TableInstituic> instituics = instituicsQuery.asList();

		for (TableInstituic tableInstituic : instituics) {
			TreeItemDefinition treeItem = new TreeItemDefinition("configuration:"
			    + tableInstituic.getCodeInstituic(), JavaScriptUtils.javaScriptEscape(tableInstituic
			    .getDescInstituic()));
			treeItem.setUrl("javascript:changeConfiguration(" + tableInstituic.getCodeInstituic() + ")");
			treeItem.setCssClass("treeNodeFEATURE");
			items.add(treeItem);
		}

		JSONResponseTree response = new JSONResponseTree(items);
		response.setFirstLevelExpanded(true);
		return response;
	}

	/**
	 * Unlike the tree, returns an empty list when the employee has no institution codes instead of
	 * listing every institution; each option pairs the code as text with its description.
	 */
	public List<Option<String>> getOpcoesInstituicaoFilter() throws DataSetException,
	    InternalFrameworkException, NetpaUserPreferencesException, ConfigurationException,
	    IdentityManagerException, ALRATROException {
		List<Option<String>> result = new ArrayList<Option<String>>();

		FuncionarioUser funcionarioUser = new FuncionarioUser(context);

		String listaInstituicoesFunc = funcionarioUser.getListCodigosInstituicaoFuncionario(true);

		if (StringUtils.isNotBlank(listaInstituicoesFunc)) {
			List<TableInstituic> instituics = TableInstituic.getDataSetInstance().query()
			    .addFilter(new Filter("codeInstituic", FilterType.IN, listaInstituicoesFunc)).asList();

			for (TableInstituic tableInstituic : instituics) {
				result.add(new Option(tableInstituic.getCodeInstituic().toString(), tableInstituic
				    .getDescInstituic()));
			}
		}
		return result;
	}

	/**
	 * Two fixed choices for the teaching time regime, with values "0" and "100", labelled from the
	 * messages.
	 */
	public List<Option<String>> getRegimeDocenteOptions() throws DataSetException,
	    ConfigurationException, WorkflowException {
		List<Option<String>> list = new ArrayList<Option<String>>();
		list.add(new Option("0", messages.get("regimeDocente0")));
		list.add(new Option("100", messages.get("regimeDocente100")));
		return list;
	}

	/**
	 * Passes configurationIdFilter to getInstance unchanged, whereas submitConfigs first maps
	 * blank and "0" to a null id.
	 */
	@OnAJAX("loadFormParametros")
	public A3ESISConfiguration loadFormParametros() throws ConfigurationException {
		return A3ESISConfiguration.getInstance(configurationIdFilter);
	}

	/**
	 * Saves and returns true only when no parameter errors were injected; otherwise returns false
	 * and writes nothing.
	 */
	@OnAJAXSubmit("formParametros")
	public boolean submitConfigs() throws Exception {
		if (!errors.hasErrors()) {
			String configurationId = null;

			// Both blank and "0" (the default tree entry) select the configuration with a null id;
			// "7", for example, selects configuration 7.
			if (StringUtils.isNotBlank(configurationIdFilter)
			    && !"0".equals(configurationIdFilter)) {
				configurationId = configurationIdFilter;
			}

			// Every form field is copied, so the stored values are replaced by whatever the form
			// posted; a missing boolean field becomes false.
			A3ESISConfiguration config = A3ESISConfiguration.getInstance(configurationId);
			config.setEliminarDadosExistentes(toBoolean(eliminarDadosExistentes));
			config.setEnviarNovasUCs(toBoolean(enviarNovasUCs));
			config.setEnviarNovosDocentes(toBoolean(enviarNovosDocentes));
			config.setAtualizarUCExistentes(toBoolean(atualizarUCExistentes));
			config.setAtualizarDocentesExistentes(toBoolean(atualizarDocentesExistentes));
			config.setActive(toBoolean(active));
			config.setClientID(clientID);
			config.setHomologationModeURL(homologationModeURL);
			config.setProductionMode(toBoolean(productionMode));
			config.setProductionModeURL(productionModeURL);
			config.setSecret(secret);
			config.setRegimeTempoDocente(regimeTempoDocente);
			config.setCodigoRegenciaRegenteCurso(codigoRegenciaRegenteCurso);
			config.setCodigoRegenciaRegenteUC(codigoRegenciaRegenteUC);
			config.setCodigoCorrespondenteCV(codigoCorrespondenteCV);
			config.setCodigoCorrespondenteORCID(codigoCorrespondenteORCID);
			config.setAnoLetivo(anoLetivo);
			config.setTokenTimeOutTime(tokenTimeOutTime);

			// The key is the base name alone for the null id, or the base name plus "/" and the
			// id, such as "A3ES-IntegratorConfiguration/7"; the first argument to
			// writeConfiguration stays the base name in both cases.
			String configKey = "A3ES-IntegratorConfiguration";

			if (StringUtils.isNotBlank(configurationId)) {
				configKey += "/" + configurationId;
			}

			configs.writeConfiguration("A3ES-IntegratorConfiguration", configKey, config);
			// Only after the write does this invalidate the mapping cache and clear the static
			// handler token.
			MapeamentosCache.getInstance().invalidateCache();
			A3ESISHandlerImpl.clearToken();

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Only the exact lowercase "true" maps to TRUE; null or any other text, such as "on" or
	 * "TRUE", gives FALSE.
	 */
	private Boolean toBoolean(String value) {
		return "true".equals(value);
	}

}
