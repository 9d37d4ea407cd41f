/*
 * Shared base for teacher-management stages. It holds the injected context, alratro instance and
 * stage messages, the session-scoped teacher and institution filters, and an optional teacher code
 * from the request. Rule and flow helpers are built by their getters on first use and then reused
 * for the life of the object. AJAX handlers supply combo lists of academic years, teachers and
 * institutions. In multi-institution mode, teachers and institutions are limited to the user's
 * institutions. Other helpers report whether a teacher code was given, its text and the teacher's
 * full name.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.csdnet.funcionario.configuracao.Configuracao;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.csd.CSDFlow;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractGestaoDocentes  {

	/**
	 * Session-scoped so the filter survives across requests; subclasses read filtroDocente to
	 * filter their grids.
	 */
	@Parameter(linkToForm="filtrosForm", scope=ParameterScope.SESSION)
	public String filtroDocente;

	@Parameter(linkToForm="filtrosForm", scope=ParameterScope.SESSION)
	public String filtroInstituicao;

	/**
	 * Optional request parameter; null means no specific teacher, which the getters below and
	 * subclasses test.
	 */
	@Parameter
	protected Long codeDocente;

	@Context
	protected IDIFContext context;

	/**
	 * Null until getCSERules first builds it; read it through the getter.
	 */
	protected CSERules cseRules = null;

    @InjectALRATRO
	protected ISIGESInstance alratro;

    /**
     * Null until getALRATRORules first builds it; read it through the getter.
     */
    protected ALRATRORules alratroRules = null;

	@InjectMessages
	protected Map<String, String> stageMessages;

	/**
	 * Built by the first getCSDFlow call; read only through that getter.
	 */
	private CSDFlow csdFlow;
	
	/**
	 * Obtenção do fluxo CSD, criado apenas na primeira utilização
	 */
	public CSDFlow getCSDFlow() throws TooManyContextParamsException, MissingContextException, FlowException {
		// Later calls return the flow built by the first call.
		if(csdFlow == null)
			csdFlow = CSDFlow.getInstance(alratro, context);
		
		return csdFlow;
	}

	/**
	 * Obtenção das regras CSE, criadas apenas na primeira utilização
	 */
	public CSERules getCSERules() throws MissingContextException, RuleGroupException {
		// Same lazy creation as getCSDFlow.
		if(cseRules == null)
			cseRules = CSERules.getInstance(alratro);

		return cseRules;
	}

	public Boolean getCanEditarConfiguracao() throws NetpaUserPreferencesException, ConfigurationException {
		// True only for users allowed into the Configuracao stage who are not teachers.
		return context.getSession().getUser().canAccess(Entity.STAGE, Configuracao.class.getSimpleName()) && !getIsDocente();
	}

	/**
	 * Obtenção do código do docente
	 */
	public String getCodeDocente() {
		// Null stays null rather than becoming the text "null".
		return codeDocente == null ? null : codeDocente.toString();
	}

	/**
	 * Verificar se o código do docente está preenchido
	 */
	public Boolean getCodeDocenteFilled(){
		Boolean result = (codeDocente != null);
		return result;
	}

	/**
	 * Returns false in this class.
	 */
	public boolean getIsInsideCoordinatorStage() {
		return false;
	}

	public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
        
        return NetpaUserPreferences.getUserPreferences(context).isDocente();
    }

	@OnAJAX("listaAnosLectivos")
    public IJSONResponse getListaAnosLectivos() throws MissingContextException, RuleGroupException, DataSetException {
        JSONResponseComboBox response = new JSONResponseComboBox();
        // The rules result is used directly as the combo's key-to-label map.
        response.setRecords((Map) getALRATRORules().getAnosLectivosSorted().getResult());
        return response;
    }

	/**
	 * Obter a lista de docentes
	 */
	@OnAJAX("listaDocentes")
    public IJSONResponse getListaDocentes() throws DataSetException, NetpaUserPreferencesException, ConfigurationException {
        
	    StringBuffer sql = new StringBuffer();
	    // The label appends the code in brackets, e.g. code 42 gives the name followed by " (42)";
	    // the || concatenation is Oracle syntax, matching the dialect used below.
	    sql.append("SELECT CD_DOCENTE, NM_COMPLETO ||' ('|| CD_DOCENTE ||')' NM_COMPLETO \n");
	    sql.append("FROM VWDOCENTE\n");
	    
	    // In multi-institution mode, lists teachers with no institution plus those in the user's
	    // institutions, whose codes are inserted as text into the IN list.
	    if(NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
	    
	      String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
	      
	      // A blank list is replaced by -1 so the IN clause is never empty.
	      if(StringUtils.isBlank(instituicoes))
	        instituicoes = "-1";
	    
	      sql.append("WHERE (CD_INSTITUICAO IS NULL OR CD_INSTITUICAO IN (" + instituicoes + "))");
	    }
	    
	    SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
	    // Rows are copied into a list data set keyed by CD_DOCENTE so they can be sorted by name
	    // in memory.
	    ListDataSet<GenericBeanAttributes> docentes = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DOCENTE", ds.query().asList(), ds.getAttributesDefinition());
	    Query<GenericBeanAttributes> query = docentes.query();
	    query.sortBy("NM_COMPLETO", SortMode.ASCENDING);

        JSONResponseComboBox result = new JSONResponseComboBox();
        // Insertion order keeps the name sort in the combo; a repeated code keeps its first
        // position but takes the later label.
        Map<String, String> map = new LinkedHashMap<String, String>();
        for(GenericBeanAttributes generic: query.asList()) {
            map.put(generic.getAttributeAsString("CD_DOCENTE"), generic.getAttributeAsString("NM_COMPLETO"));
        }

        result.setRecords(map);
        return result;
    }

	@OnAJAX("listaInstituicoes")
    public IJSONResponse getListaInstituicoes() throws NetpaUserPreferencesException, DataSetException, ConfigurationException {
        
        JSONResponseComboBox response = new JSONResponseComboBox();
        
        Query<TableInstituic> query = alratro.getALRATRO().getTableInstituicDataSet().query();
        
        if(NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
          String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
          // A null list becomes -1 before it is used as the IN filter value.
          if(instituicoes == null) instituicoes = "-1";
          
          query.addFilter(new Filter("codeInstituic", FilterType.IN, instituicoes));
        }
        
        // Insertion-ordered, so the combo follows the description sort applied below.
        Map<String, String> map = new LinkedHashMap<String, String>();
        
        query.sortBy("descInstituic");
        
        for(TableInstituic instituic: query.asList())
            map.put(instituic.getAttributeAsString("codeInstituic"), instituic.getAttributeAsString("descInstituic"));

        response.setRecords(map);
        return response;
    }

	public String getNomeDocente() throws DataSetException {

		// Finds the employee whose codeFuncionario equals codeDocente, joining the individual
		// record to return its full name; without a code it returns null.
		if(codeDocente != null)
			return ((Funcionarios)alratro.getCSP().getFuncionariosDataSet().query().addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL).equals("codeFuncionario", codeDocente).singleValue()).getIndividuo().getNameCompleto();
		else
			return null;
	}

	public ALRATRORules getALRATRORules() throws MissingContextException, RuleGroupException {
    // Same lazy creation as the other rule getters.
    if(alratroRules == null) {
      alratroRules = ALRATRORules.getInstance(alratro);
    }
  
	  return alratroRules;
	}

}
