/*
 * Shows and saves the settings of the inquiry integration in an administration stage. In execute,
 * each form field is filled from the NetpaInqueritosISConfiguration object, and the active
 * profiles are turned from a comma-separated string into a StringArray. The option-list getters
 * build fixed value/label pairs, taking their labels from the injected stage messages. The groups
 * AJAX handler returns the cached identity groups as combo-box JSON. On submit of
 * configurationForm, the same fields are copied back onto the configuration object, which is then
 * persisted through the injected IConfigurations.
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
import pt.bratevex.alratro.entities.config.NetpaInqueritosISConfiguration;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

/**
 * The service value is the lower-cased name of IntegrationService, the service class declared in
 * this same package.
 */
@StageDefinition(
		name = "Configuração Inquéritos IS",
		service="integrationservice"
	)
@View(target = "netpa/integration/inqueritosISConfiguration.jsp")
@Callback
public class InqueritosISConfigurationStage {

		/**
		 * Holds the selected profile codes, such as aluno and docente from getListaPerfisAtivos.
		 * The configuration keeps them as one comma-separated string, which execute and submitForm
		 * convert in opposite directions.
		 */
		@Parameter(linkToForm="configurationForm")
		protected StringArray			perfisAtivos;

		
		@Parameter(linkToForm="configurationForm")
		protected String				descricaoAviso;
		@Parameter(linkToForm="configurationForm")
		protected String				encriptacaoCampos;
		@Parameter(linkToForm="configurationForm")
		protected String				encriptacaoChave;
		/**
		 * One of only two fields marked required on configurationForm; the other is
		 * integracaoActiva.
		 */
		@Parameter(linkToForm="configurationForm", constraints="required")
		protected String				encriptacaoModo;
		@Parameter(linkToForm="configurationForm")
		protected String				formatoResposta;
		
		/**
		 * The group fields are plain strings copied unchanged to and from the configuration.
		 * Nothing in this stage checks that a named group exists.
		 */
		@Parameter(linkToForm="configurationForm")
		protected String				grupoAlunosInqueritosObrigatoriosPorPreencher;
		@Parameter(linkToForm="configurationForm")
		protected String				grupoAlunosInqueritosPorPreencher;	
		@Parameter(linkToForm="configurationForm")
		protected String				grupoAlunosInqueritosPreenchidos;
		
		@Parameter(linkToForm="configurationForm")
		protected String				grupoDocentesInqueritosObrigatoriosPorPreencher;
		@Parameter(linkToForm="configurationForm")
		protected String				grupoDocentesInqueritosPorPreencher;
		@Parameter(linkToForm="configurationForm")
		protected String				grupoDocentesInqueritosPreenchidos;
		
		@Parameter(linkToForm="configurationForm")
		protected String				grupoRemoverAlunosInqueritosObrigatoriosPorPreencher;
		@Parameter(linkToForm="configurationForm")
		protected String				grupoRemoverAlunosInqueritosPorPreencher;
		
		@Parameter(linkToForm="configurationForm")
		protected String				grupoRemoverDocentesInqueritosObrigatoriosPorPreencher;
		@Parameter(linkToForm="configurationForm")
		protected String				grupoRemoverDocentesInqueritosPorPreencher;

		@Parameter(linkToForm="configurationForm")
		protected String				inqueritosURL;
		/**
		 * A Boolean bound to a required form field; getListaSimNao offers the string codes true
		 * and false for yes/no choices.
		 */
		@Parameter(linkToForm="configurationForm", constraints="required")
		protected Boolean				integracaoActiva;
		@Parameter(linkToForm="configurationForm")
		protected Boolean				mostrarAvisoInqueritosPorPreencher;
		@Parameter(linkToForm="configurationForm")
		protected String				tituloAviso;
		@Parameter(linkToForm="configurationForm")
		protected String				tituloBotao;
		@Parameter(linkToForm="configurationForm")
		protected String				validacaoURL;
	
		/**
		 * Used only in submitForm, to persist the changed configuration object.
		 */
		@Inject
		protected IConfigurations configs;
		
		/**
		 * Handed to the combo-box JSON response built in getGroups.
		 */
		@Context
		protected IDIFContext context;
		
		@InjectParameterErrors
		protected ParameterErrors parameterErrors;
		
		/**
		 * Message texts keyed by code. Every option label in the list getters is looked up here,
		 * and a missing key gives a null label.
		 */
		@InjectMessages
		protected Map<String, String> stageMessages;

		@Parameter
		protected String submitAction;
		
		
		/**
		 * Overwrites each form field with the value the configuration object currently holds. It
		 * only reads the configuration and never writes it.
		 */
		@Execute
		public void execute() throws DataSetException, ConfigurationException {

			// Each getter goes through its own getInstance call rather than a local variable,
			// unlike submitForm, which fetches the instance once.
			integracaoActiva = NetpaInqueritosISConfiguration.getInstance().getIntegracaoActiva();
			descricaoAviso = NetpaInqueritosISConfiguration.getInstance().getDescricaoAviso();
			encriptacaoCampos = NetpaInqueritosISConfiguration.getInstance().getEncriptacaoCampos();
			encriptacaoChave = NetpaInqueritosISConfiguration.getInstance().getEncriptacaoChave();
			encriptacaoModo = NetpaInqueritosISConfiguration.getInstance().getEncriptacaoModo();
			formatoResposta = NetpaInqueritosISConfiguration.getInstance().getFormatoResposta();
			
			grupoAlunosInqueritosObrigatoriosPorPreencher = NetpaInqueritosISConfiguration.getInstance().getGrupoAlunosInqueritosObrigatoriosPorPreencher();
			grupoAlunosInqueritosPorPreencher = NetpaInqueritosISConfiguration.getInstance().getGrupoAlunosInqueritosPorPreencher();
			grupoAlunosInqueritosPreenchidos = NetpaInqueritosISConfiguration.getInstance().getGrupoAlunosInqueritosPreenchidos();
			
			grupoDocentesInqueritosObrigatoriosPorPreencher = NetpaInqueritosISConfiguration.getInstance().getGrupoDocentesInqueritosObrigatoriosPorPreencher();
			grupoDocentesInqueritosPorPreencher = NetpaInqueritosISConfiguration.getInstance().getGrupoDocentesInqueritosPorPreencher();
			grupoDocentesInqueritosPreenchidos = NetpaInqueritosISConfiguration.getInstance().getGrupoDocentesInqueritosPreenchidos();
			
			grupoRemoverAlunosInqueritosObrigatoriosPorPreencher = NetpaInqueritosISConfiguration.getInstance().getGrupoRemoverAlunosInqueritosObrigatoriosPorPreencher();
			grupoRemoverAlunosInqueritosPorPreencher = NetpaInqueritosISConfiguration.getInstance().getGrupoRemoverAlunosInqueritosPorPreencher();
			
			grupoRemoverDocentesInqueritosObrigatoriosPorPreencher = NetpaInqueritosISConfiguration.getInstance().getGrupoRemoverDocentesInqueritosObrigatoriosPorPreencher();
			grupoRemoverDocentesInqueritosPorPreencher = NetpaInqueritosISConfiguration.getInstance().getGrupoRemoverDocentesInqueritosPorPreencher();
			
			inqueritosURL = NetpaInqueritosISConfiguration.getInstance().getInqueritosURL();
			mostrarAvisoInqueritosPorPreencher = NetpaInqueritosISConfiguration.getInstance().getMostrarAvisoInqueritosPorPreencher();
			tituloAviso = NetpaInqueritosISConfiguration.getInstance().getTituloAviso();
			tituloBotao = NetpaInqueritosISConfiguration.getInstance().getTituloBotao();
			validacaoURL = NetpaInqueritosISConfiguration.getInstance().getValidacaoURL();
			
			// A fresh StringArray is built on every run, so no selection from the previous field
			// value carries over. It is filled from the stored comma-separated text that
			// submitForm wrote.
			perfisAtivos = new StringArray();
			perfisAtivos.setFromCommaSeparatedString(NetpaInqueritosISConfiguration.getInstance().getPerfisAtivos());
		}
	 
	    /**
	     * Answers the groups AJAX request with a combo-box JSON response over the identity
	     * manager's cached groups, using the name field of each GroupBean.
	     */
	    @OnAJAX("groups")
	    public IJSONResponse getGroups() throws IdentityManagerException, DataSetException {
	        JSONResponseDataSetComboBox<GroupBean> response = new JSONResponseDataSetComboBox<GroupBean>(context,  IdentityManagerCache.getGroupsCache(false), "name");
	        return response;
	    }
		
		/**
		 * Encryption choices NONE and SHA1. Each code is both the option value and the message key
		 * for its label.
		 */
		public List<Option<String>> getListaEncriptacao() {
			
			List<Option<String>> result = new ArrayList<Option<String>>();
			
			result.add(new Option<String>("NONE", stageMessages.get("NONE")));
			result.add(new Option<String>("SHA1", stageMessages.get("SHA1")));
			
			return result;
			
		}
		
		/**
		 * Response format choices XML and JSON, labelled through message keys equal to the codes.
		 */
		public List<Option<String>> getListaFormatoResposta() {
			
			List<Option<String>> result = new ArrayList<Option<String>>();
			
			result.add(new Option<String>("XML", stageMessages.get("XML")));
			result.add(new Option<String>("JSON", stageMessages.get("JSON")));
			
			return result;
			
		}
		
		/**
		 * Profile choices. The values are the singular codes aluno and docente, while the label
		 * keys are the plural alunos and docentes, so renaming one does not affect the other.
		 */
		public List<Option<String>> getListaPerfisAtivos() {
			
			List<Option<String>> result = new ArrayList<Option<String>>();
			
			result.add(new Option<String>("aluno", stageMessages.get("alunos")));
			result.add(new Option<String>("docente", stageMessages.get("docentes")));
			
			return result;
			
		}
		
		/**
		 * Yes/no choices whose values are the strings true and false, the text form of the Boolean
		 * fields; labels come from the sim and nao keys.
		 */
		public List<Option<String>> getListaSimNao() {
			
			List<Option<String>> result = new ArrayList<Option<String>>();
			
			result.add(new Option<String>("true", stageMessages.get("sim")));
			result.add(new Option<String>("false", stageMessages.get("nao")));
			
			return result;
			
		}
		
		
		/**
		 * Copies each bound field onto the configuration object and only then writes it. If
		 * writeConfiguration throws, the setters have already changed that object in memory.
		 */
		@OnSubmit("configurationForm")
		public void submitForm() throws Exception {
		
			NetpaInqueritosISConfiguration configuration = NetpaInqueritosISConfiguration.getInstance();
			
			configuration.setDescricaoAviso(descricaoAviso);
			configuration.setEncriptacaoCampos(encriptacaoCampos);
			configuration.setEncriptacaoChave(encriptacaoChave);
			configuration.setEncriptacaoModo(encriptacaoModo);
			configuration.setFormatoResposta(formatoResposta);
			
			configuration.setGrupoAlunosInqueritosObrigatoriosPorPreencher(grupoAlunosInqueritosObrigatoriosPorPreencher);
			configuration.setGrupoAlunosInqueritosPorPreencher(grupoAlunosInqueritosPorPreencher);
			configuration.setGrupoAlunosInqueritosPreenchidos(grupoAlunosInqueritosPreenchidos);
			
			configuration.setGrupoDocentesInqueritosObrigatoriosPorPreencher(grupoDocentesInqueritosObrigatoriosPorPreencher);
			configuration.setGrupoDocentesInqueritosPorPreencher(grupoDocentesInqueritosPorPreencher);
			configuration.setGrupoDocentesInqueritosPreenchidos(grupoDocentesInqueritosPreenchidos);
			
			configuration.setGrupoRemoverAlunosInqueritosObrigatoriosPorPreencher(grupoRemoverAlunosInqueritosObrigatoriosPorPreencher);
			configuration.setGrupoRemoverAlunosInqueritosPorPreencher(grupoRemoverAlunosInqueritosPorPreencher);
			
			configuration.setGrupoRemoverDocentesInqueritosObrigatoriosPorPreencher(grupoRemoverDocentesInqueritosObrigatoriosPorPreencher);
			configuration.setGrupoRemoverDocentesInqueritosPorPreencher(grupoRemoverDocentesInqueritosPorPreencher);
			
			configuration.setInqueritosURL(inqueritosURL);
			configuration.setIntegracaoActiva(integracaoActiva);
			configuration.setMostrarAvisoInqueritosPorPreencher(mostrarAvisoInqueritosPorPreencher);
			configuration.setTituloAviso(tituloAviso);
			configuration.setTituloBotao(tituloBotao);
			configuration.setValidacaoURL(validacaoURL);
			
			// Turns the selected profiles back into a single comma-separated string, the inverse
			// of the conversion done in execute.
			configuration.setPerfisAtivos(perfisAtivos.getAsCommaSeparatedString());
			
			
			
			// Persisting comes last, after every setter, so the written configuration reflects the
			// whole submitted form.
			configs.writeConfiguration(configuration);
		}
		
}
