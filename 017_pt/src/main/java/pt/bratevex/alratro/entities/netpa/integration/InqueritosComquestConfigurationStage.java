/*
 * Stage screen that edits the settings of the ComQuest survey integration. execute copies the
 * stored values from the NetpaComQuestIntegrationConfiguration singleton into the form-linked
 * @Parameter fields, so the JSP opens with the current settings. Submitting configurationForm runs
 * submitForm, which copies those fields back into the same singleton and then persists it through
 * the injected IConfigurations. The "groups" AJAX handler and the getLista* methods feed the
 * form's combo boxes and option lists, with labels from the stage messages. Active profiles are
 * stored as one comma-separated string and turned into a StringArray and back on each side.
 */
package pt.bratevex.alratro.entities.netpa.integration;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.utils.identity.GroupBean;
import pt.bratevex.dif.utils.identity.IdentityManagerCache;
import pt.bratevex.alratro.entities.config.NetpaComQuestIntegrationConfiguration;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

@StageDefinition(name = "Configuração Inquéritos IS", service = "integrationservice")
@View(target = "netpa/integration/inqueritosConfigurationComquest.jsp")
@Callback
public class InqueritosComquestConfigurationStage {

	/**
	 * Holds the chosen profile codes, "aluno" and/or "docente", as offered by
	 * getListaPerfisAtivos.
	 */
	@Parameter(linkToForm = "configurationForm")
	protected StringArray					   perfisAtivos;

	@Parameter(linkToForm = "configurationForm")
	protected String							descricaoAviso;

	/**
	 * Each grupo* field holds a group picked in the form from the candidates returned by the
	 * "groups" AJAX handler; the values are copied to and from the configuration unchanged.
	 */
	@Parameter(linkToForm = "configurationForm")
	protected String							grupoAlunosInqueritosObrigatoriosPorPreencher;

	@Parameter(linkToForm = "configurationForm")
	protected String							grupoAlunosInqueritosPorPreencher;

	@Parameter(linkToForm = "configurationForm")
	protected String							grupoAlunosInqueritosPreenchidos;

	@Parameter(linkToForm = "configurationForm")
	protected String							grupoDocentesInqueritosObrigatoriosPorPreencher;

	@Parameter(linkToForm = "configurationForm")
	protected String							grupoDocentesInqueritosPorPreencher;

	@Parameter(linkToForm = "configurationForm")
	protected String							grupoDocentesInqueritosPreenchidos;

	@Parameter(linkToForm = "configurationForm")
	protected String							grupoRemoverAlunosInqueritosObrigatoriosPorPreencher;

	@Parameter(linkToForm = "configurationForm")
	protected String							grupoRemoverAlunosInqueritosPorPreencher;

	@Parameter(linkToForm = "configurationForm")
	protected String							grupoRemoverDocentesInqueritosObrigatoriosPorPreencher;

	@Parameter(linkToForm = "configurationForm")
	protected String							grupoRemoverDocentesInqueritosPorPreencher;

	@Parameter(linkToForm = "configurationForm")
	protected String							inqueritosURL;

	/**
	 * integracaoActiva is the only form field marked required, so a configurationForm submit
	 * without it is flagged as a parameter error.
	 */
	@Parameter(linkToForm = "configurationForm", constraints = "required")
	protected Boolean							integracaoActiva;

	@Parameter(linkToForm = "configurationForm")
	protected Boolean							mostrarAvisoInqueritosPorPreencher;

	@Parameter(linkToForm = "configurationForm")
	protected Boolean							useSSOLinks;

	@Parameter(linkToForm = "configurationForm")
	protected String							tituloAviso;

	@Parameter(linkToForm = "configurationForm")
	protected String							tituloBotao;

	@Inject
	protected IConfigurations					configs;

	/**
	 * The stage context is handed to the JSON response built in getGroups.
	 */
	@Context
	protected IDIFContext 						context;

	@InjectParameterErrors
	protected ParameterErrors 					parameterErrors;

	/**
	 * Message texts for this stage; the getLista* methods look up their option labels here.
	 */
	@InjectMessages
	protected Map<String, String>				stageMessages;

	@Parameter
	protected String							submitAction;


	/**
	 * Account code for ComQuest, read and written as a Long with no conversion.
	 */
	@Parameter(linkToForm = "configurationForm")
	protected Long                              codigoContaComQuest;


	/**
	 * Takes the code "T" or "O" offered by getListaPreRequisitoSianet.
	 */
	@Parameter(linkToForm = "configurationForm")
	protected String prerequisitoSIA;


	@Execute
	public void execute() throws DataSetException, ConfigurationException {

		// Every assignment below fetches the same singleton that submitForm later writes into. The
		// form therefore shows whatever that instance holds when the stage runs.
		integracaoActiva = NetpaComQuestIntegrationConfiguration.getInstance().getIntegracaoActiva();
		descricaoAviso = NetpaComQuestIntegrationConfiguration.getInstance().getDescricaoAviso();
		grupoAlunosInqueritosObrigatoriosPorPreencher = NetpaComQuestIntegrationConfiguration.getInstance().getGrupoAlunoInqueritosObrigatoriosPorPreencher();
		grupoAlunosInqueritosPorPreencher = NetpaComQuestIntegrationConfiguration.getInstance().getGrupoAlunoInqueritosPorPreencher();
		grupoAlunosInqueritosPreenchidos = NetpaComQuestIntegrationConfiguration.getInstance().getGrupoAlunoInqueritosPreenchidos();
		grupoDocentesInqueritosObrigatoriosPorPreencher = NetpaComQuestIntegrationConfiguration.getInstance().getGrupoDocenteInqueritosObrigatoriosPorPreencher();
		grupoDocentesInqueritosPorPreencher = NetpaComQuestIntegrationConfiguration.getInstance().getGrupoDocenteInqueritosPorPreencher();
		grupoDocentesInqueritosPreenchidos = NetpaComQuestIntegrationConfiguration.getInstance().getGrupoDocenteInqueritosPreenchidos();
		grupoRemoverAlunosInqueritosObrigatoriosPorPreencher = NetpaComQuestIntegrationConfiguration.getInstance().getGrupoRemoverAlunoInqueritosObrigatoriosPorPreencher();
		grupoRemoverAlunosInqueritosPorPreencher = NetpaComQuestIntegrationConfiguration.getInstance().getGrupoRemoverAlunoInqueritosPorPreencher();
		grupoRemoverDocentesInqueritosObrigatoriosPorPreencher = NetpaComQuestIntegrationConfiguration.getInstance().getGrupoRemoverDocenteInqueritosObrigatoriosPorPreencher();
		grupoRemoverDocentesInqueritosPorPreencher = NetpaComQuestIntegrationConfiguration.getInstance().getGrupoRemoverDocenteInqueritosPorPreencher();
		inqueritosURL = NetpaComQuestIntegrationConfiguration.getInstance().getComQuestURL();
		mostrarAvisoInqueritosPorPreencher = NetpaComQuestIntegrationConfiguration.getInstance().getMostrarAvisoInqueritosPorPreencher();
		tituloAviso = NetpaComQuestIntegrationConfiguration.getInstance().getTituloAviso();
		tituloBotao = NetpaComQuestIntegrationConfiguration.getInstance().getTituloBotao();

		// A fresh StringArray is filled from the stored list. For example, "aluno,docente" yields
		// two entries, which preselect both options of the profile list.
		perfisAtivos = new StringArray();
		perfisAtivos.setFromCommaSeparatedString(NetpaComQuestIntegrationConfiguration.getInstance().getPerfisAtivos());

		codigoContaComQuest = NetpaComQuestIntegrationConfiguration.getInstance().getCodigoContaComQuest();

		useSSOLinks = NetpaComQuestIntegrationConfiguration.getInstance().getUseSSOLinks();

        prerequisitoSIA = NetpaComQuestIntegrationConfiguration.getInstance().getPrerequisitoSIA();
	}
	
	@OnAJAX("groups")
	public IJSONResponse getGroups() throws IdentityManagerException, DataSetException {
		// The combo box response is built from the identity manager's cached group list, with
		// "name" given as the attribute to use for each GroupBean.
		JSONResponseDataSetComboBox<GroupBean> response = new JSONResponseDataSetComboBox<GroupBean>(context, IdentityManagerCache.getGroupsCache(false), "name");
		
		return response;
	}
	
	
	/**
	 * The option values are the codes kept in perfisAtivos, and the labels come from the message
	 * keys "alunos" and "docentes". A missing key gives a null label, since Map.get returns null.
	 */
	public List<Option<String>> getListaPerfisAtivos(){
		List<Option<String>> result = new ArrayList<Option<String>>();
		
		result.add(new Option<String>("aluno", stageMessages.get("alunos")));
		result.add(new Option<String>("docente", stageMessages.get("docentes")));
		
		return result;
	}

    public List<Option<String>> getListaPreRequisitoSianet(){
        List<Option<String>> result = new ArrayList<Option<String>>();

        result.add(new Option<String>("T", stageMessages.get("todos")));
        result.add(new Option<String>("O", stageMessages.get("obrigatorios")));

        return result;
    }
	
	
	
	/**
	 * Yes/no choices whose values are the text forms "true" and "false" of the Boolean settings.
	 */
	public List<Option<String>> getListaSimNao(){
		List<Option<String>> result = new ArrayList<Option<String>>();
		
		result.add(new Option<String>("true", stageMessages.get("sim")));
		result.add(new Option<String>("false", stageMessages.get("nao")));
		
		return result;
	}
	


	/**
	 * All fields are first written into the in-memory singleton, and only the last step persists
	 * it. If writeConfiguration throws, the singleton already holds the submitted values, while
	 * the stored configuration does not.
	 */
	@OnSubmit("configurationForm")
	public void submitForm() throws Exception {

		NetpaComQuestIntegrationConfiguration configuration  = NetpaComQuestIntegrationConfiguration.getInstance();

		configuration.setDescricaoAviso(descricaoAviso);
		configuration.setGrupoAlunoInqueritosObrigatoriosPorPreencher(grupoAlunosInqueritosObrigatoriosPorPreencher);
		configuration.setGrupoAlunoInqueritosPorPreencher(grupoAlunosInqueritosPorPreencher);
		configuration.setGrupoAlunoInqueritosPreenchidos(grupoAlunosInqueritosPreenchidos);
		configuration.setGrupoDocenteInqueritosObrigatoriosPorPreencher(grupoDocentesInqueritosObrigatoriosPorPreencher);
		configuration.setGrupoDocenteInqueritosPorPreencher(grupoDocentesInqueritosPorPreencher);
		configuration.setGrupoDocenteInqueritosPreenchidos(grupoDocentesInqueritosPreenchidos);
		configuration.setGrupoRemoverAlunoInqueritosObrigatoriosPorPreencher(grupoRemoverAlunosInqueritosObrigatoriosPorPreencher);
		configuration.setGrupoRemoverAlunoInqueritosPorPreencher(grupoRemoverAlunosInqueritosPorPreencher);
		configuration.setGrupoRemoverDocenteInqueritosObrigatoriosPorPreencher(grupoRemoverDocentesInqueritosObrigatoriosPorPreencher);
		configuration.setGrupoRemoverDocenteInqueritosPorPreencher(grupoRemoverDocentesInqueritosPorPreencher);
		configuration.setComQuestURL(inqueritosURL);
		configuration.setIntegracaoActiva(integracaoActiva);
		configuration.setMostrarAvisoInqueritosPorPreencher(mostrarAvisoInqueritosPorPreencher);
		configuration.setTituloAviso(tituloAviso);
		configuration.setTituloBotao(tituloBotao);
		// Joins the selected profiles back into one comma-separated string, the reverse of the
		// conversion done in execute.
		configuration.setPerfisAtivos(perfisAtivos.getAsCommaSeparatedString());
		configuration.setUseSSOLinks(useSSOLinks);
        configuration.setPrerequisitoSIA(prerequisitoSIA);

		configuration.setCodigoContaComQuest(codigoContaComQuest);

		// Saves the updated configuration; without this call the changes would exist only in the
		// singleton in memory.
		configs.writeConfiguration(configuration);
	}

}
