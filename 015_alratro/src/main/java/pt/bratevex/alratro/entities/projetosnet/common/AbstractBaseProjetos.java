package pt.bratevex.alratro.entities.projetosnet.common;

import com.google.inject.Inject;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.IWEB_PROJETOService;
import pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza;
import pt.bratevex.alratro.rules.PROJETOSFlow;
import pt.bratevex.alratro.rules.PROJETOSRules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Common base for the PROJETOS Net stages: holds the injected context, messages, parameter errors,
 * ALRATRO instance and project service, plus lazily created flow and rules objects.
 */
public abstract class AbstractBaseProjetos {
    
    @Context
    protected IDIFContext context;
    
    @InjectMessages
    protected Map<String, String> messages;
    
    @InjectParameterErrors
    protected ParameterErrors parameterErrors;
    
    /**
     * Stays null until getPROJETOSFlow is first called, so a stage that never uses the flow never
     * builds it.
     */
    protected PROJETOSFlow projetosFlow = null;

    protected PROJETOSRules projetosRules = null;

    @Inject
    protected IWEB_PROJETOService projetosService;
    
    @InjectALRATRO
    protected ISIGESInstance alratro;
    
    /**
     * Name of the action submitted by the form, read by subclasses to decide what to do on submit.
     */
    @Parameter
    protected String submitAction;
    
    /**
     * Carrega as mensagens de um determinado stage 
     * para facilitar a obtenção das mesmas a partir do JSPX 
     * 
     * @param stageID
     */
    protected void addMessagesFromStage(String stageID) {
        // Looks the stage up in the DEM manager by id; an unknown id gives no stage and the next
        // line then fails with a NullPointerException.
        IStage stage = DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class).getStage(stageID);
        // Merges into the current messages map, so a key that already exists is overwritten by the
        // other stage's text in the context language.
        messages.putAll(stage.getMessagesForLanguage(context.getLanguage()));
    }
    
    /**
     * Devolve o código de funcionário do docente, se for o caso. 
     * 
     * @return 
     * @throws NetpaUserPreferencesException 
     * @throws ConfigurationException 
     */
    public String getCodigoDocente() throws NetpaUserPreferencesException, ConfigurationException {
        // Reads the employee code from the preferences of the user in the current context; the
        // value is whatever the preferences return, possibly null when the user is not staff.
        return NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario();
    }
    
    /**
     * Devolve a lista das naturezas para ser usada 
     * no filtro da lista de projetos que permite filtrar por natureza
     * 
     * @return 
     * @throws DataSetException 
     */
    public List<Option<String>> getFiltroNatureza() throws DataSetException {
        // Lists every nature in the table, with no filter on application, unlike the edition and
        // project lists below.
        Query<TableProjNatureza> query = this.alratro.getWEB_PROJETO().getTableProjNaturezaDataSet().query();
        
        // Builds the options with the "id" field as value and "descricao" as label.
        return Option.listToOptions(query.asList(), "id".toString(), "descricao".toString());
    }

    /**
     * Devolve true se o utilizador for docente.
     * 
     * @return 
     * @throws NetpaUserPreferencesException 
     * @throws ConfigurationException 
     */
    public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
        return NetpaUserPreferences.getUserPreferences(context).isDocente();
    }

    /**
     * Devolve true se o utilizador for funcionário.
     * 
     * @return 
     * @throws NetpaUserPreferencesException 
     * @throws ConfigurationException 
     */
    public Boolean getIsFuncionario() throws NetpaUserPreferencesException, ConfigurationException {
        return NetpaUserPreferences.getUserPreferences(context).isFuncionario();
    }
    
    /**
     * Created on first use from the current ALRATRO instance and then reused for the life of this
     * object.
     */
    protected PROJETOSFlow getPROJETOSFlow() throws MissingContextException, FlowException {
        if (this.projetosFlow == null) {
            this.projetosFlow = PROJETOSFlow.getInstance(this.alratro);
        }
        return this.projetosFlow;
    }

    /**
     * Same lazy creation as the flow: built once per object from the ALRATRO instance, then cached.
     */
    protected PROJETOSRules getPROJETOSRules() throws MissingContextException, RuleGroupException {
        if (this.projetosRules == null) {
            this.projetosRules = PROJETOSRules.getInstance(this.alratro);
        }
        return this.projetosRules;
    }
}
