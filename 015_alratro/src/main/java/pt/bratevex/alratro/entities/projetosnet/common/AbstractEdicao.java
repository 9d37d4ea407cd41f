/*
 * Serves the AJAX grids and option lists behind the editing screens for activities, natures and
 * partner entities. inicializarAtividades picks one of three session-scoped filters (project,
 * protocol or contract), clears the other two and sets the panel title. getAtividades later reads
 * those filters to restrict the activity grid and to pre-link newly posted activities. The nature,
 * ambit and yes/no lists come from the cached PROJETOSRules or from the message map inherited from
 * the base class.
 */
package pt.bratevex.alratro.entities.projetosnet.common;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Checked2;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.alratro.model.data.web_projeto.Atividade;
import pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito;
import pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade;
import pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza;

public abstract class AbstractEdicao extends AbstractBaseProjetos {
    
    /**
     * Request attribute keys that initializeAtividadesContext writes the filter field id and value
     * under.
     */
    private static final String FILTER_FIELD_ID = "filterFieldID";
    private static final String FILTER_VALUE = "filterValue";

    /**
     * The atividade* fields are bound to atividadeForm; only the date, objective and summary carry
     * the "required" constraint.
     */
    @Parameter(linkToForm = "atividadeForm", constraints = "required")
    protected Date atividadeData;
    
    @Parameter(linkToForm = "atividadeForm")
    protected Long atividadeId;
    
    @Parameter(linkToForm = "atividadeForm")
    protected String atividadeLocal;
    
    @Parameter(linkToForm = "atividadeForm", constraints = "required")
    protected String atividadeObjetivo;
    
    @Parameter(linkToForm = "atividadeForm")
    protected String atividadeParticipantes;
    
    @Parameter(linkToForm = "atividadeForm", constraints = "required")
    protected String atividadeResumo;

    /**
     * Not a request parameter: inicializarAtividades fills it and the page reads it back through
     * the getter.
     */
    protected String atividadesPanelTitle;
    
    /**
     * Session scope keeps the chosen filter between the separate AJAX calls that load and edit the
     * activity grid.
     */
    @Parameter(scope = ParameterScope.SESSION)
    protected Long contratoIdFiltro;
    
    @Inject
    protected IDocumentRepositoryManager documentManager;

    @Parameter(linkToForm = "edicaoEntidadeDetail")
    protected Long edicaoEntidadeId;
    
    @Parameter(linkToForm = "edicaoEntidadeDetail", constraints = "required")
    protected String edicaoEntidadeNome;
    
    /**
     * The default "0" is the same code getOpcoesSimNao offers for "nao", so a new entity starts as
     * not public.
     */
    @Parameter(linkToForm = "edicaoEntidadeDetail", constraints = "required", defaultValue = "0")
    protected String edicaoEntidadePublica;
    
    @Parameter(linkToForm = "edicaoEntidadeDetail")
    protected String edicaoEntidadeSigla;

    @Parameter(linkToForm = "edicaoNaturezaDetail", constraints = "required")
    protected String edicaoNaturezaDescricao;
    
    @Parameter(linkToForm = "edicaoNaturezaDetail")
    protected Long edicaoNaturezaId;

    @Parameter(linkToForm = "filterAtividadeForm")
    protected String filterAtividadeTexto;    
    
    @Parameter(scope = ParameterScope.SESSION)
    protected Long projetoIdFiltro;
    
    @Parameter(scope = ParameterScope.SESSION)
    protected Long protocoloIdFiltro;
    
    /**
     * Atualiza a lista de atividades.
     * 
     * @return
     * @throws MissingContextException 
     * @throws DataSetException 
     * @throws RuleGroupException 
     */
    @OnAJAX("atividades")
    public IJSONResponse getAtividades() throws MissingContextException, DataSetException, RuleGroupException {
        // Only a request with loaddata equal to "1" gets the dataset-backed grid; the null test
        // comes first because toString on a missing parameter would throw.
        if(this.context.getRequest().getParameters().get("loaddata") != null 
                && this.context.getRequest().getParameters().get("loaddata").toString().equals("1")) {

            JSONResponseDataSetGrid<Atividade> result = new JSONResponseDataSetGrid<Atividade>(Atividade.getDataSetInstance());

            result.setFields(Atividade.Fields.values());
            result.setHandleRESTActions(true, true, true, true, null);
            result.addDefaultSort(new Sort(SortMode.DESCENDING, "data"));

            // The filters are checked in the order project, then protocol, then contract, and only
            // the first non-null one applies; e.g. project 10 with contract 5 filters by project
            // 10 alone.
            if (this.projetoIdFiltro != null) {
                result.addFilter(new Filter(Atividade.FK().projeto().ID(), FilterType.EQUALS, this.projetoIdFiltro.toString()));
                result.addJoin(Atividade.FK().projeto(), JoinType.NORMAL);
            } else {
                if (this.protocoloIdFiltro != null) {
                    result.addFilter(new Filter(Atividade.FK().protocolo().ID(), FilterType.EQUALS, this.protocoloIdFiltro.toString()));
                    result.addJoin(Atividade.FK().protocolo(), JoinType.NORMAL);
                } else {
                    if (this.contratoIdFiltro != null) {
                        result.addFilter(new Filter(Atividade.FK().contrato().ID(), FilterType.EQUALS, this.contratoIdFiltro.toString()));
                        result.addJoin(Atividade.FK().contrato(), JoinType.NORMAL);
                    } else {
                        // At this point all three filters are null; filtering on id -1 makes the
                        // grid come back empty instead of listing every activity.
                        if ((this.projetoIdFiltro == null) && (this.protocoloIdFiltro == null) && (this.contratoIdFiltro == null)) {
                            // Pesquisa impossivel
                            result.addFilter(new Filter(Atividade.FK().projeto().ID(), FilterType.EQUALS, "-1"));
                        }
                    }
                }
            }
            
            // New records get their foreign key from the same active filter, in the same order, so
            // a created activity shows up under the filter it was created in; only the project
            // case also sets ambito to "P".
            if (RESTAction.POST.equals(this.context.getRequest().getRestAction())) {
                if (this.projetoIdFiltro != null) {
                    // Definir a ligação com o projeto diretamente
                    result.addDefaultValueForNewRecords(Atividade.FK().projeto().ID(), this.projetoIdFiltro);
                    // Definir, automaticamente, o campo ambito como projeto
                    result.addDefaultValueForNewRecords("ambito", "P");
                } else {
                    if (this.protocoloIdFiltro != null) {
                        // Definir a ligação com o protocolo diretamente
                        result.addDefaultValueForNewRecords(Atividade.FK().protocolo().ID(), this.protocoloIdFiltro);
                    } else {
                        if (this.contratoIdFiltro != null) {
                            // Definir a ligação com o contrato diretamente
                            result.addDefaultValueForNewRecords(Atividade.FK().contrato().ID(), this.contratoIdFiltro);
                        }
                    }
                }
            }

            return result;
        } else {
            // Without loaddata=1 an empty grid response is returned and no dataset is queried.
            JSONResponseGrid result = new JSONResponseGrid();

            return result;
        }
    }

    public String getAtividadesPanelTitle() {
        return atividadesPanelTitle;
    }

    public void setAtividadesPanelTitle(String atividadesPanelTitle) {
        this.atividadesPanelTitle = atividadesPanelTitle;
    }
    
    /**
     * Devolve o objeto ajax que mostra a grid da natureza da edição.
     * 
     * @return 
     */
    @OnAJAX("edicaoNatureza")
    public IJSONResponse getEdicaoNatureza() {
        String[] fields = new String[] { "id", "descricao" };

        JSONResponseDataSetGrid<TableProjNatureza> result = new JSONResponseDataSetGrid<TableProjNatureza>(this.alratro.getWEB_PROJETO().getTableProjNaturezaDataSet(), fields);

        // Only natures with aplicacao "E" are listed in this grid.
        result.addFilter(new Filter("aplicacao", FilterType.EQUALS, "E"));

        result.setHandleRESTActions(true, true, true, true, null);
        result.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

        // A POSTed nature gets aplicacao "E" put into its JSON attributes, so the new record still
        // matches the filter above and stays visible in the grid.
        if (this.context.getRequest().getRestAction() == RESTAction.POST) {
            result.getBeanAttributesFromJSONRequestBody(this.context).put("aplicacao", "E");
        }

        return result;
    }
    
    /**
     * Devolve o objeto que mostra a grid dos parceiros da edição.
     * 
     * @return 
     */
    @OnAJAX("edicaoParceiro")
    public IJSONResponse getEdicaoParceiro() {
        String[] fields = new String[] { "id", "nome", "sigla", "publica" };

        JSONResponseDataSetGrid<TableProjEntidade> result = new JSONResponseDataSetGrid<TableProjEntidade>(this.alratro.getWEB_PROJETO().
                getTableProjEntidadeDataSet(), fields);

        // descPublica is computed from publica, compared against "1", with the localized "sim" and
        // "nao" messages as its two labels.
        result.addCalculatedField("descPublica", new Checked2("publica", "1", this.messages.get("sim"), this.messages.get("nao")));

        result.setHandleRESTActions(true, true, true, true, null);
        result.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

        return result;
    }
    
    /**
     * Devolve a lista com os âmbitos definidos de projetos.
     * 
     * @return
     * @throws MissingContextException 
     * @throws DataSetException 
     * @throws RuleGroupException 
     */
    public List<Option<String>> getOpcoesAmbito() throws MissingContextException, DataSetException, RuleGroupException {
        List<Option<String>> result = new ArrayList<Option<String>>();
        
        // Each ambit becomes an option whose value is the id as text and whose label is its
        // description.
        for (TableProjAmbito record : this.getPROJETOSRules().getTabelaAmbitosList()) {
            result.add(new Option<String>(record.getId().toString(), record.getDescricao()));
        }
        
        return result;
    }
    
    /**
     * Devolve a lista com as naturezas definidas de projetos.
     * 
     * @return
     * @throws MissingContextException 
     * @throws DataSetException 
     * @throws RuleGroupException 
     */
    public List<Option<String>> getOpcoesNatureza() throws MissingContextException, DataSetException, RuleGroupException {
        List<Option<String>> result = new ArrayList<Option<String>>();
        
        // Asks the rules for natures of type "P", while the partner combo and the nature grid use
        // "E".
        for (TableProjNatureza record : this.getPROJETOSRules().getTabelaNaturezasList("P")) {
            result.add(new Option<String>(record.getId().toString(), record.getDescricao()));
        }
        
        return result;
    }
    
    /**
     * Devolve o objeto ajax com a lista das naturezas dos parceiros da edição.
     * 
     * @return 
     * @throws MissingContextException 
     * @throws DataSetException 
     * @throws RuleGroupException 
     */
    @OnAJAX("opcoesNaturezaParceiro")
    public IJSONResponse getOpcoesNaturezaParceiro() throws MissingContextException, DataSetException, RuleGroupException {
        // The combo box labels entries by descricao, and its query is replaced by the rules query
        // for natures of type "E".
        JSONResponseDataSetComboBox<TableProjNatureza> result = new JSONResponseDataSetComboBox<TableProjNatureza>
                (this.alratro.getWEB_PROJETO().getTableProjNaturezaDataSet(), "descricao");
        result.setQuery(this.getPROJETOSRules().getTabelaNaturezasQuery("E"));
        return result;
    }
    
    /**
     * Devolve a lista com o Sim e Não.
     * 
     * @return 
     */
    public List<Option<String>> getOpcoesSimNao() {
        // The values "1" and "0" are the codes stored in publica and tested by the descPublica
        // field.
        List<Option<String>> result = new ArrayList<Option<String>>();
        
        result.add(new Option<String>("1", this.messages.get("sim")));
        result.add(new Option<String>("0", this.messages.get("nao")));
        
        return result;
    }

    /**
     * Inicializa a lista de atividades.
     * 
     * @param filterFieldID
     * @param filterValue
     * @throws DataSetException
     * @throws MissingContextException 
     */
    protected void inicializarAtividades(String filterFieldID, Long filterValue) 
            throws DataSetException, MissingContextException, RuleGroupException {
        
        // Para projeto, protocolo ou contrato
        if (filterValue != null) {
            // Each field id sets its own filter and clears the others; a field id that matches
            // none does nothing.
            if (filterFieldID.equals(Atividade.FK().projeto().ID())) {
                // Only the project case builds a two-part title, joining the two messages with
                // "|".
                this.atividadesPanelTitle = this.messages.get("projetoMemoriaDescritiva") + "|" + 
                        this.messages.get("atividades");
                // Setting one filter and clearing the other two keeps getAtividades from applying
                // a stale filter left in the session. A null filterValue changes nothing, so
                // earlier filters stay. A null filterFieldID with a non-null value throws
                // NullPointerException at the first equals.
                this.projetoIdFiltro = filterValue;
                this.protocoloIdFiltro = null;
                this.contratoIdFiltro = null;
            } else {
                if (filterFieldID.equals(Atividade.FK().protocolo().ID())) {
                    this.atividadesPanelTitle = this.messages.get("atividades");
                    this.protocoloIdFiltro = filterValue;
                    this.projetoIdFiltro = null;
                    this.contratoIdFiltro = null;
                } else {
                    if (filterFieldID.equals(Atividade.FK().contrato().ID())) {
                        this.atividadesPanelTitle = this.messages.get("atividades");
                        this.contratoIdFiltro = filterValue;
                        this.projetoIdFiltro = null;
                        this.protocoloIdFiltro = null;
                    }
                }
            }
        }
    }
    
    /**
     * Inicializa a lista de atividades em função dos parâmetros indicados.
     * 
     * @param filterFieldID
     * @param filterValue 
     */
    protected void initializeAtividadesContext(String filterFieldID, Long filterValue) {
        // Stores the field id and the value, which may be null, as request attributes under the
        // fixed keys; unlike inicializarAtividades it touches neither the session filters nor the
        // title.
        this.context.getRequest().addAttribute(FILTER_FIELD_ID, filterFieldID);
        this.context.getRequest().addAttribute(FILTER_VALUE, filterValue);
    }
}
