/*
 * Drives a grid page that lists, filters, creates and deletes Configuracao records by academic
 * year and institution. AJAX handlers fill the year and institution combo boxes, each built on
 * first use and then reused by this stage instance. getConfiguracoes builds the grid response with
 * a join, filters, calculated fields and a default sort, then passes it to handleRestActions for
 * PUT, DELETE or POST. A POST inserts the record first and then, depending on operacao, seeds
 * default areas or copies areas from another configuration. The institution id -1 stands for the
 * general model, which is stored with no institution.
 */
package pt.bratevex.alratro.entities.fuc.funcionario.configuracao;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.entities.crud.AbstractCRUDDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.fuc.funcionario.configuracao.calcfields.DescInstituicaoCalcField;
import pt.bratevex.alratro.entities.fuc.funcionario.configuracao.calcfields.OperacoesModeloCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.fuc.ConfiguracaoRules;
import pt.bratevex.alratro.model.rules.fuc.config.FUCConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Listar Configurações", service = "funcionarioservice")
@View(target = "fuc/funcionario/configuracao/listarconfiguracoes.jsp")
@Callback
public class ListarConfiguracoes extends AbstractCRUDDataSetGrid<Configuracao> {

	/**
	 * Matched by name against the operacao parameter after a POST insert: INSERIR seeds default
	 * areas, COPIAR copies areas from configuracaoIdOrigem.
	 */
	public static enum Operacao {
		COPIAR,
		INSERIR
	}
	
	/** Pseudo-institution id that stands for the general model (no institution). */
	private static Long MODELO_GERAL_ID = -1L;

	@Parameter(linkToForm = "searchForm")
	protected String	  anoLectivoSearch;
	/**
	 * Declared required, but init removes its validation error, so requests that omit it are not
	 * rejected; the same holds for the other required parameters listed in init.
	 */
	@Parameter(constraints = "required")
	protected String      codeInstituicaoCriar;
	@Parameter
	protected Long      codeInstituicNovo;
	@Parameter(linkToForm = "searchForm")
	protected String 	  codeInstituicSearch;
	@Parameter(constraints = "required")
	protected String      codeLectivoCriar;
	@Parameter
	protected String      codeLectivoNovo;
	protected String      currentUser;
	protected String      errorMessage;
	protected String      errorMessageTitle;
	@InjectMessages
	protected Map<String, String> messages;
	@Parameter
	protected String      operacao;
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@Parameter(constraints = "required")
	protected String      permiteUpload;
	@Parameter(constraints = "required")
	protected String      permiteUploadCriar;
    @Parameter
    protected Long      configuracaoIdOrigem;

    @Parameter
    protected String      result;

	@Inject
	protected IRulesManager       rulesManager;

	@InjectALRATRO
	protected ISIGESInstance      alratro;

	private ConfiguracaoRules configuracaoRules;

    /**
     * Filled on the first getAnosLectivos call and returned unchanged after that.
     */
    private JSONResponseComboBox comboAnoLectivoCache = null;

    private JSONResponseComboBox comboInstituicoesCache = null;

    private ALRATRORules alratroRules;

	@Parameter(constraints = "required")
	protected String      tableInstituic_codeInstituic;
	@Parameter(constraints = "required")
	protected String      tableLectivo_codeLectivo;

	/**
	 * Returns an empty string on success; on any failure, including a non-numeric idToDelete, it
	 * returns the localized error title and stores the title and message for the view.
	 */
	@OnAJAX("delete")
	public String deleteAJAX() {
		String ret = "";
		try {
			getConfiguracaoRules().eliminarConfiguracao(Long.parseLong(
					idToDelete), context.getSession().getUser());
		} catch (Exception e) {
			e.printStackTrace();
			ret = messages.get("erroRemoverConfiguracaoTitle");
			this.setErrorMessageTitle(ret);
			this.setErrorMessage(messages.get("erroRemoverConfiguracaoMessage"));
		}

		return ret;
	}
	
	@OnAJAX("getAnosLectivos")
    public IJSONResponse getAnosLectivos() throws Exception {
        if (comboAnoLectivoCache == null) {
            comboAnoLectivoCache = new JSONResponseComboBox("anoLectivo", this.context);
            
            // The cast assumes the rule result is a Map of code to label.
            comboAnoLectivoCache.setRecords((Map<String, String>) this.getALRATRORules().getAnosLectivosSorted().getResult());
        }

        return comboAnoLectivoCache;
    }

	protected ConfiguracaoRules getConfiguracaoRules() throws Exception {
		if (configuracaoRules == null) {
			configuracaoRules = ConfiguracaoRules.getInstance(alratro, "docentes");
		}
		return configuracaoRules;
	}
	
	@OnAJAX("getConfiguracoes")
	public IJSONResponse getConfiguracoes() throws Exception {
	    // Paths under tableInstituic depend on the join added below.
	    String[] fields = {
				"id",
				"tableLectivo.codeLectivo",
                "tableInstituic.descInstituic",
                "tableInstituic.codeInstituic",
				"permiteUpload",
				"dateLimiteEditar", 
				"dateLimiteValidar", "dateLimitePublicar"};
		
		JSONResponseDataSetGrid<Configuracao> response = new JSONResponseDataSetGrid<Configuracao>(
				alratro.getFUC().getConfiguracaoDataSet(), fields);
		
		// The join name is the class's simple name with a lowercase first letter, giving
		// "tableInstituic"; a left outer join keeps general-model rows that have no institution.
		response.addJoin(StringUtils.toLowerFirstChar(TableInstituic.class.getSimpleName()), JoinType.LEFT_OUTER_JOIN);
		
		if (anoLectivoSearch != null) {		    
			response.addFilter(new Filter("tableLectivo.codeLectivo", FilterType.EQUALS, anoLectivoSearch));
		}
		
		if (codeInstituicSearch != null) {
			// A value of "-1" yields an IS_NULL filter, while "5" yields an EQUALS filter on "5";
			// a non-numeric value throws NumberFormatException out of this handler.
			if (Long.valueOf(codeInstituicSearch).equals(MODELO_GERAL_ID)) {
				response.addFilter(new Filter("tableInstituic.codeInstituic", FilterType.IS_NULL));
			} else {
				response.addFilter(new Filter("tableInstituic.codeInstituic", FilterType.EQUALS, codeInstituicSearch));
			}
		}
		
	    response.addCalculatedField("operacoes", new OperacoesModeloCalcField(this.messages));
	    response.addCalculatedField("instituicCalc", new DescInstituicaoCalcField(this.alratro, this.messages));
	    
		if (this.getPermiteCarregarFUCExternas()){
		    // Maps "S" to the localized "sim" label and "N" to "-"; this column is added only when
		    // external FUC upload is enabled.
		    response.addCalculatedField("permiteUploadCalc", new Decode("permiteUpload", "S," + this.messages.get("sim") + ",N,-"));
		}

		// Shows the newest academic year first unless the request asks for another sort.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "tableLectivo.codeLectivo"));
		
		return handleRestActions(response);
	}

	public IDataSet<Configuracao> getDataSet() {
		return alratro.getFUC().getConfiguracaoDataSet();
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getErrorMessageTitle() {
		return errorMessageTitle;
	}

    @OnAJAX("getInstituic")
    public IJSONResponse getInstituic() throws Exception {
        // Built once per stage instance, so later calls ignore any change to the user's
        // institutions.
        if (comboInstituicoesCache == null) {
            
            Query<TableInstituic> query = null;
            
            // In multi-institution mode, only the institutions assigned to the current user are
            // offered.
            if(NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
                query = (Query<TableInstituic>) this.getALRATRORules().getInstituicoes(
                    NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario()).getResult();
            } else {
                query = (Query<TableInstituic>) this.getALRATRORules().getInstituicoes().getResult();
            }
            
            comboInstituicoesCache = new JSONResponseComboBox("instituic", this.context);
            
            List<TableInstituic> instituicoes = query.asList();
            // Inserting at index 0 puts the general-model entry, id -1, first in the combo box;
            // getConfiguracoes and the POST handling both treat that id specially.
            instituicoes.add(0, new TableInstituic(MODELO_GERAL_ID, messages.get("TODAS_INSTIUICAO")));            
            comboInstituicoesCache.setRecords(instituicoes, "codeInstituic",
                    "descInstituic");
        }

        return comboInstituicoesCache;
    }

	public Boolean getPermiteCarregarFUCExternas() {
		return FUCConfiguration.getInstance().getPermiteCarregarFUCExternas();
	}

	protected ALRATRORules getALRATRORules() throws Exception {
        if (alratroRules == null) {
            // Resolved once through the rules manager and cached for the rest of this instance.
            alratroRules = (ALRATRORules) rulesManager.getRuleGroupInstance(ALRATRORules.class, this.alratro);
        }
        return alratroRules;
    }
	
	/**
	 * Builds a new two-option list on each call, with "S" and "N" labelled by the localized yes
	 * and no messages.
	 */
	public List<Option<String>> getSimNao() {

		List<Option<String>> values = new ArrayList<Option<String>>();
		values.add(new Option<String>("S", messages.get("sim")));
		values.add(new Option<String>("N", messages.get("nao")));
		return values;

	}

        private JSONResponseDataSetGrid<Configuracao> handleRestActions(JSONResponseDataSetGrid<Configuracao> response) throws NumberFormatException, Exception {
        response.setHandleRESTActions(false, false, true, false, null);
        
		// A PUT only clears the ConfiguracaoRules cache here.
		if (context.getRequest().getRestAction() == RESTAction.PUT){
                    ConfiguracaoRules.invalidateCache();
		} else if (context.getRequest().getRestAction() == RESTAction.DELETE){
                    // A missing or non-numeric "id" parameter throws out of this method, because
                    // this branch has no catch.
                    getConfiguracaoRules().eliminarConfiguracao(Long.valueOf(StringUtils.toStringOrNull(context.getRequest().getParameter("id"))), 
	    	    									   context.getSession().getUser());
        } else if (context.getRequest().getRestAction() == RESTAction.POST) {
            
            
            RESTfullResponse restFullResponse = null;
            try {
                // Any failure from here on, including a body without tableInstituic.codeInstituic
                // (the equals call is made on null), is turned by the catch below into a failed
                // response.
                Map<String, String> results = response.getBeanAttributesFromJSONRequestBody(context);
		
		// Without permission to load external FUCs, permiteUpload is forced to "N" whatever the
		// request sent.
		if (!getPermiteCarregarFUCExternas()){
		    results.put("permiteUpload", "N");
		}
                
                // The general model is stored without institution
                if(results.get("tableInstituic.codeInstituic").equals(MODELO_GERAL_ID.toString())) {
                    // Storing "" here means the new configuration has no institution, which the
                    // IS_NULL filter in getConfiguracoes then matches for id -1.
                    results.put("tableInstituic.codeInstituic", "");
                }
		
        		// Areas can only be added after the insert succeeds, because they are attached to
        		// the entity it returns.
        		restFullResponse = response.getRESTfulExecutor().insert(results);
        		
        		if (restFullResponse.getSuccess()) {
        		    Configuracao configuracaoInserida = (Configuracao) restFullResponse.getData();
        		    RuleResult<Configuracao> resultado = null; 
        		    // When operacao is null or another value, resultado stays null and the plain
        		    // insert result is returned.
        		    if (Operacao.INSERIR.name().equals(operacao)) {
        		        resultado = getConfiguracaoRules().inserirDetaultAreasConfiguracao(configuracaoInserida, context.getSession().getUser());
        		    } else if (Operacao.COPIAR.name().equals(operacao)) {
        		        resultado = getConfiguracaoRules().copiarAreas(configuracaoInserida, configuracaoIdOrigem, context.getSession().getUser());
        		    }
        		    
        		    if (resultado != null && !resultado.isSuccess()) {
        		        // Replaces the successful insert response with a failure that carries the
        		        // area step's exception message and result.
        		        restFullResponse = new RESTfullResponse(resultado.getException().getMessage(), false, resultado.getResult());
        		    }
        		}
            } catch (Exception e) {
                restFullResponse = new RESTfullResponse(this.getErrorMessage(e), false, null);
            }
		    // Every POST path ends here, so the grid response always carries either the insert
		    // outcome or the error.
		    response.setActionResponse(restFullResponse);
                }
	    
		return response;
	}
	
	@Init
	public void init() {
		// The keys are the lowercased names of the required parameters; removing them keeps plain
		// listing requests, which lack the creation fields, from failing validation.
		parameterErrors.getAllParameterErrors().remove("tablelectivo_codelectivo");
		parameterErrors.getAllParameterErrors().remove("tableinstituic_codeinstituic");
		parameterErrors.getAllParameterErrors().remove("permiteupload");
		parameterErrors.getAllParameterErrors().remove("codeinstituicaocriar");
		parameterErrors.getAllParameterErrors().remove("codelectivocriar");
		parameterErrors.getAllParameterErrors().remove("permiteuploadcriar");
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setErrorMessageTitle(String errorMessageTitle) {
		this.errorMessageTitle = errorMessageTitle;
	}

}
