/*
 * Backs the screens that search and manage change requests for teaching-service distribution: it
 * holds the search filters, builds the option lists and AJAX combo responses they need, and reads
 * back the session results of batch approve and homologar runs. Filter fields are session-scoped,
 * so a year, period, discipline or class picked once is reused on later requests, and execute
 * fills the year with the current one when it is still empty. The combo endpoints cascade:
 * disciplines need a year and a period, classes also need a discipline, and each returns null
 * until its inputs are set. Most lists run raw Oracle SQL through an SQLDataSet, copy the rows
 * into a ListDataSet to sort them, and load them into an insertion-ordered map so the combo keeps
 * that order.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.ConfigCsd;
import pt.bratevex.alratro.model.data.csd.ConfigCsdId;
import pt.bratevex.alratro.model.data.csd.TableFuncaoDoc;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltHist;
import pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.IFuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractGestaoPedidos  {

	public static String DO_ABRIR_VERSAO  = "abrirVersao";
	public static String DO_ADICIONAR     = "adicionar";
	public static String DO_ALTERAR       = "alterar";
	public static String DO_ALTERAR_DOCENTE  = "alterarDocente";
	public static String DO_APROVAR       = "aprovar";
	public static String DO_CANCELAR      = "cancelar";
	public static String DO_CONCLUIR      = "concluir";
	public static String DO_COPIAR        = "copiar";
	public static String DO_ELIMINAR      = "eliminar";
	public static String DO_HOMOLOGAR     = "homologar";
	public static String DO_NAOAPROVAR    = "naoAprovar";
	public static String DO_NAOHOMOLOGAR  = "naoHomologar";
	
	/**
	 * Session attribute keys for the batch runs; the two result endpoints at the end read the
	 * total or error value and then clear both it and the matching thread key.
	 */
	protected static String APROVAR_LOTE_TOTAL = "AprovarEmLoteTotal";    
	protected static String HOMOLOGAR_LOTE_ERROS = "HomologarEmLoteErros";
	
	protected static String THREAD_APROVAR_LOTE = "ThreadAprovarEmLote";  
	protected static String THREAD_HOMOLOGAR_LOTE = "ThreadHomologarEmLote";	
    
	@Context
	protected IDIFContext context;

	/**
	 * Session-scoped and bound to the pesquisaPedido form; the dependent rule names filtroPeriodo
	 * with the DISABLE action, the first link of the year, period, discipline, class chain that
	 * getListaDisciplinas and getListaTurmas also require.
	 */
	@Parameter(linkToForm = "pesquisaPedido", 
			scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent",
		  parameters = {"filtroPeriodo"},
		  action = ParameterRuleAction.DISABLE)
	protected String filtroAnoLectivo;	
	/**
	 * Session-scoped like the form filters but not linked to the pesquisaPedido form.
	 */
	@Parameter(scope=ParameterScope.SESSION)
	protected Long filtroConjunto=null;
	@Parameter(linkToForm = "pesquisaPedido", 
			scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent",
		  parameters = {"filtroTurma"},
		  action = ParameterRuleAction.DISABLE)
	protected String filtroDisciplina=null;
	@Parameter(linkToForm = "pesquisaPedido", 
			scope = ParameterScope.SESSION)
	protected String filtroDocente=null;
	@Parameter(linkToForm = "pesquisaPedido", 
			scope = ParameterScope.SESSION)
	protected String filtroEstado=null;
	/**
	 * A value of "-1" is treated by getListaDisciplinas as no institution chosen, which falls back
	 * to the user's institution list.
	 */
	@Parameter(linkToForm = "pesquisaPedido", 
			scope = ParameterScope.SESSION)
	protected String filtroInstituicao;
	@Parameter(linkToForm = "pesquisaPedido", 
			scope = ParameterScope.SESSION)
	protected String filtroObjectivo=null;
	@Parameter(linkToForm = "pesquisaPedido", 
			scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent",
		  parameters = {"filtroDisciplina"},
		  action = ParameterRuleAction.DISABLE)
	protected String filtroPeriodo=null;
	@Parameter(linkToForm = "pesquisaPedido", 
			scope = ParameterScope.SESSION)
	protected String filtroTurma=null;

	/**
	 * Request-scoped ids; getHistoricoEstadosPedido needs at least one of idPedido or idVersao and
	 * prefers idPedido when both are set.
	 */
	@Parameter
	protected Long idPedido;
	@Parameter
	protected String idPedidoAdicionado = null;
	@Parameter
	protected Long idVersao;
	@Parameter
	protected String opPedidoAdicionado = null;
	
	/**
	 * Created on first use by getCSDRules and then reused for the life of this instance.
	 */
	CSDRules csdRules = null;
	
	CSERules cseRules = null;
	
	@InjectDocente
	DocenteUser docenteUser;
	
	@InjectFuncionario
	FuncionarioUser funcionarioUser;

	@InjectMessages
	Map<String, String> messages;

	@InjectALRATRO
	ISIGESInstance alratro;
    
	/**
	 * Cached by getConfigCSDId so the configuration record is read at most once per instance.
	 */
	private ConfigCsdId configCsdId=null;

	/**
	 * Escapes single quotes so the value can be safely embedded in a quoted SQL literal.
	 */
	private static String escapeSQL(String value) {
		// Doubles each single quote so the value stays inside its quoted literal, e.g. O'Neil
		// becomes O''Neil; a null value throws, so callers check for null first.
		return value.replace("'", "''");
	}

	/**
	 * Converts a comma separated list of values into a list of quoted SQL literals.
	 */
	private static String toSQLInList(String values) {
		// Splits on commas, trims each item, escapes it and wraps it in quotes, e.g. " 10, 20"
		// becomes '10','20', ready to go inside an SQL IN ( ... ).
		StringBuilder sb = new StringBuilder();
		for (String value : values.split(",")) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(escapeSQL(value.trim())).append("'");
		}
		return sb.toString();
	}
	
	@Execute
	public void execute() throws Exception 
	{
		// Only defaults the year when the session holds none, so a year the user chose earlier is
		// kept across requests.
		if (filtroAnoLectivo==null)
        {
        	filtroAnoLectivo=((TableLectivo)getCSERules().getAnoLectivoActual().getResult()).getCodeLectivo();
        }
	}

	/**
	 * Builds the rules object from the injected instance and context on the first call and returns
	 * the same object afterwards.
	 */
	public CSDRules getCSDRules() throws MissingContextException, RuleGroupException {

		if (csdRules == null) {
			csdRules = CSDRules.getInstance(alratro, context);
		}

		return csdRules;

	}

	public CSERules getCSERules() throws MissingContextException, RuleGroupException {

		if (cseRules == null) {
			cseRules = CSERules.getInstance(alratro);
		}

		return cseRules;

	}

	/**
	 * Lazily loads the id of the configuration record; a DataSetException on the first read leaves
	 * the cache empty, so the next call tries again.
	 */
	protected ConfigCsdId getConfigCSDId() throws DataSetException {
		if (configCsdId==null)
		{
			configCsdId=ConfigCsd.getInstance().getId();
		}
		return configCsdId;
	}
	
	public boolean getConjuntosPorUCAtivo() throws ConfigurationException {

		return CSDConfiguration.getInstance().getConjuntosPorUC();

	}

	protected IFuncionarioUser getFuncionarioUser() throws NetpaUserPreferencesException, ConfigurationException {

		// The user's preferences decide the role: docentes get the injected DocenteUser, everyone
		// else the FuncionarioUser.
		if (NetpaUserPreferences.getUserPreferences(context).isDocente()) {
			return docenteUser;
		} else {
			return funcionarioUser;
		}

	}

	/**
	 * Option values are the function codes and labels their descriptions, in the order the data
	 * set returns them.
	 */
	public List<Option<String>> getFuncoesDocente() throws DataSetException {

		Query<TableFuncaoDoc> query = alratro.getCSD().getTableFuncaoDocDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeFuncaoDoc", "descFuncaoDoc");

	}

	@OnAJAX("historicoEstadosPedido")
	public IJSONResponse getHistoricoEstadosPedido()
	{
		// Returns null when neither id is set, so the grid gets no response rather than an
		// unfiltered history.
		if (idPedido!=null || idVersao!=null)
		{
			String[] fields=new String[]{
					"id",
					PedidoAltHist.FK().funcionarios().CODEFUNCIONARIO(),
					PedidoAltHist.FK().funcionarios().individuo().NAMECOMPLETO(),
					PedidoAltHist.FK().tableEstadoAltPedido().CODEESTADO(),
					PedidoAltHist.FK().tableEstadoAltPedido().DESCESTADO(),
					"dataEstado",
					"motivo"
			};
			
			JSONResponseDataSetGrid<PedidoAltHist> response = new JSONResponseDataSetGrid<PedidoAltHist>(alratro.getWEBCSD().getPedidoAltHistDataSet(), fields);
			response.addJoin(PedidoAltHist.FK().funcionarios(), JoinType.NORMAL);
			response.addJoin(PedidoAltHist.FK().funcionarios().individuo(), JoinType.NORMAL);
			response.addJoin(PedidoAltHist.FK().tableEstadoAltPedido(), JoinType.NORMAL);
			
			// A request id wins over a version id; only one join and one equality filter are
			// added, so the grid shows the history of a single request or a single version.
			if (idPedido!=null)
			{
				response.addJoin(PedidoAltHist.FK().pedidoAltUsd(), JoinType.NORMAL);
				response.addFilter(new Filter(PedidoAltHist.FK().pedidoAltUsd().ID(), FilterType.EQUALS, idPedido.toString()));
			} else
			{
				response.addJoin(PedidoAltHist.FK().versaoConjuntoDsd(), JoinType.NORMAL);
				response.addFilter(new Filter(PedidoAltHist.FK().versaoConjuntoDsd().ID(), FilterType.EQUALS, idVersao.toString()));
	
			}
			// Newest state first; the id sort breaks ties between entries that share the same
			// dataEstado.
			response.addDefaultSort(new Sort(SortMode.DESCENDING,"dataEstado"));
			response.addDefaultSort(new Sort(SortMode.DESCENDING,"id"));
			
			return response;
		}

		return null;
	}		
	
	public List<Option<String>> getInstituicoes() throws DataSetException,
			                          	  				HibernateException,
			                          	  				IdentityManagerException,
			                          	  				NetpaUserPreferencesException,
			                          	  				InternalFrameworkException,
			                          	  				ALRATROException,
			                          	  				ConfigurationException {
		
		// getInstituicoesAddDSD and getInstituicoesDSD build the same option list from the same
		// query, each under its own getter name.
		return Option.listToOptions(getInstituicoesQuery().asList(), "codeInstituic", "descInstituic");  
	}

	public List<Option<String>> getInstituicoesAddDSD() throws DataSetException,
			                          	  				  HibernateException,
			                          	  				  IdentityManagerException,
			                          	  				  NetpaUserPreferencesException,
			                          	  				  InternalFrameworkException,
			                          	  				ALRATROException,
			                          	  				ConfigurationException {
		
		return Option.listToOptions(getInstituicoesQuery().asList(), "codeInstituic", "descInstituic");  
	}
	
	public List<Option<String>> getInstituicoesDSD() throws DataSetException,
														HibernateException,
														IdentityManagerException,
														NetpaUserPreferencesException,
														InternalFrameworkException,
														ALRATROException,
														ConfigurationException {
		
		
		return Option.listToOptions(getInstituicoesQuery().asList(), "codeInstituic", "descInstituic");  
	}

	public Query<TableInstituic> getInstituicoesQuery() throws NetpaUserPreferencesException, 
																DataSetException,
																ConfigurationException
	{
			
			// Without multi-institution mode the query is left unfiltered and lists every
			// institution.
			Query<TableInstituic> query = alratro.getALRATRO().getTableInstituicDataSet().query(); 

	        if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva())
	        {
	  	      	String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
	  		  	// A user with no institution preference gets "-1", so the IN filter is still
	  		  	// applied instead of being skipped.
	  		  	instituicoes = (instituicoes == null ? "-1" : instituicoes);
	
	  		  	query.addFilter(new Filter("codeInstituic", FilterType.IN, instituicoes));
	        }
	        return query;
	}

	@OnAJAX("listaAnosLectivos")
	public IJSONResponse getListaAnosLectivos ()
			throws MissingContextException,RuleGroupException,
			DataSetException
	{
		// Labels keep only the first nine characters of the formatted year returned by
		// CALC.LECT_FORMATADO.
		String sql = "SELECT CD_LECTIVO, SUBSTR(CALC.LECT_FORMATADO(CD_LECTIVO), 1, 9) CD_LECT_FMT\n" +
		"FROM TBLECTIVO";
		
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		// Rows are copied into a ListDataSet keyed by CD_LECTIVO so they can be sorted in memory;
		// the SQL itself has no ORDER BY.
		ListDataSet<GenericBeanAttributes> anosLectivos = new ListDataSet(GenericBeanAttributes.class, "CD_LECTIVO", ds.query().asList(), ds.getAttributesDefinition());
		
		Query<GenericBeanAttributes> query = anosLectivos.query();
		query.sortBy("CD_LECTIVO", SortMode.DESCENDING);
		
		JSONResponseComboBox result = new JSONResponseComboBox();
		// LinkedHashMap keeps the descending sort order for the combo; a repeated key would
		// overwrite the earlier label.
		Map<String, String> map = new LinkedHashMap<String, String>();
		for(GenericBeanAttributes generic:query.asList())
		{
		    map.put(generic.getAttributeAsString("CD_LECTIVO"), generic.getAttributeAsString("CD_LECT_FMT"));
		}
		result.setRecords(map);
       
        return result;
	}

	@OnAJAX("listaDisciplinas")
	public IJSONResponse getListaDisciplinas() throws DataSetException,
											      	  HibernateException,
											      	  IdentityManagerException,
											      	  NetpaUserPreferencesException,
											      	  InternalFrameworkException,
											      	  ALRATROException,
											      	  ConfigurationException {

		// Disciplines depend on both year and period; if either is missing the endpoint returns
		// null and the combo stays empty.
		if (filtroAnoLectivo!=null && filtroPeriodo!=null)
		{
	        // Labels take the form description (code), and DISTINCT removes the repeats caused by
	        // one discipline having several classes.
	        String sql = "SELECT DISTINCT D.CD_DISCIP CD_DISCIP, D.DS_DISCIP ||' ('|| D.CD_DISCIP ||')' DS_DISCIP\n" +
	        		         " FROM TURMA T, TBDISCIP D\n" +
	        		         " WHERE T.CD_DISCIP = D.CD_DISCIP\n" + 
	        		         " AND T.CD_LECTIVO = '" + escapeSQL(filtroAnoLectivo) + "'\n" +
	        		         " AND T.CD_DURACAO = '" + escapeSQL(filtroPeriodo) + "'";
	        
	        // A specific institution also keeps disciplines with no institution; "-1" or null
	        // falls through to the multi-institution branch, and with that mode off no institution
	        // clause is added.
	        if (filtroInstituicao != null && !filtroInstituicao.equals(Integer.toString(-1))){       
	  	        sql=sql + "AND (D.CD_INSTITUIC IS NULL OR D.CD_INSTITUIC = '" + escapeSQL(filtroInstituicao) + "')";
	        } else if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()){
	  	        String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
	  		  	instituicoes = (instituicoes == null ? "-1" : instituicoes);
	  		  	// With preferences "1,2" the clause becomes CD_INSTITUIC IN ( '1','2' ); no
	  		  	// preference gives IN ( '-1' ).
	  		  	sql=sql + "AND ( D.CD_INSTITUIC IS NULL OR D.CD_INSTITUIC IN ( " +toSQLInList(instituicoes)  +" ) )";
	        }
			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
			ListDataSet<GenericBeanAttributes> periodos = new ListDataSet(GenericBeanAttributes.class, "CD_DISCIP", ds.query().asList(), ds.getAttributesDefinition());
			
			Query<GenericBeanAttributes> query = periodos.query();
			query.sortBy("CD_DISCIP", SortMode.ASCENDING);
			
			Map<String, String> map = new LinkedHashMap<String, String>();
			for(GenericBeanAttributes generic:query.asList())
			{
			    map.put(generic.getAttributeAsString("CD_DISCIP"), generic.getAttributeAsString("DS_DISCIP"));
			}
			JSONResponseComboBox result = new JSONResponseComboBox();
			result.setRecords(map);
			return result;
		}
		return null;
	}

	@OnAJAX("listaDocentes")
	public IJSONResponse getListaDocentes() throws DataSetException {
		
		// Only active docentes are listed, labelled as full name (code) and later sorted by that
		// label rather than by code.
		String sql = "SELECT CD_DOCENTE, NM_COMPLETO ||' ('|| CD_DOCENTE ||')' NM_COMPLETO FROM VWDOCENTE WHERE ACTIVO = 'S' " ;
				       
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		
		ListDataSet<GenericBeanAttributes> docentes = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DOCENTE", ds.query().asList(), ds.getAttributesDefinition());
		
		Query<GenericBeanAttributes> query = docentes.query();
		query.sortBy("NM_COMPLETO", SortMode.ASCENDING);
		
		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<String, String>();
		
		for(GenericBeanAttributes generic:query.asList())
		{
		    map.put(generic.getAttributeAsString("CD_DOCENTE"), generic.getAttributeAsString("NM_COMPLETO"));
		}
		
		result.setRecords(map);
       
        return result;
	}
	
	@OnAJAX("listaDocentesDSD")
	public IJSONResponse getListaDocentesDSD() throws DataSetException {
		
		// Runs the same query and builds the same response as getListaDocentes, exposed under the
		// listaDocentesDSD AJAX id.
		String sql = "SELECT CD_DOCENTE, NM_COMPLETO ||' ('|| CD_DOCENTE ||')' NM_COMPLETO FROM VWDOCENTE WHERE ACTIVO = 'S' " ;
				       
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		
		ListDataSet<GenericBeanAttributes> docentes = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DOCENTE", ds.query().asList(), ds.getAttributesDefinition());
		
		Query<GenericBeanAttributes> query = docentes.query();
		query.sortBy("NM_COMPLETO", SortMode.ASCENDING);
		
		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<String, String>();
		
		for(GenericBeanAttributes generic:query.asList())
		{
		    map.put(generic.getAttributeAsString("CD_DOCENTE"), generic.getAttributeAsString("NM_COMPLETO"));
		}
		
		result.setRecords(map);
       
        return result;
	}

	public List<Option<String>> getListaEstados() throws DataSetException, MissingContextException, RuleGroupException {
		Query<TableEstadoAltPedido> query = alratro.getWEBCSD().getTableEstadoAltPedidoDataSet().query();
		// Option values are the state codes and labels their descriptions.
		return Option.listToOptions(query.asList(), "codeEstado", "descEstado");
	} 	  

	public List<Option<String>> getListaObjectivos() {
		
		// Each fixed code is paired with a label from the injected messages; a missing message key
		// gives a null label.
		List<Option<String>> values = new ArrayList<Option<String>>();
		
		values.add(new Option<String>("I",messages.get("aInserir")));
		values.add(new Option<String>("A",messages.get("aAlterar")));
		values.add(new Option<String>("C",messages.get("aCancelar")));
		values.add(new Option<String>("E",messages.get("aEliminar")));
		
		return values;
		
	} 

	/**
	 * Helper for subclasses: returns null without a year, otherwise the periods of that year,
	 * optionally restricted by a comma-separated list of period codes.
	 */
	protected IJSONResponse getListaPeriodos(String anoLectivo, String periodos) throws DataSetException {

		if (anoLectivo == null) {
			return null;
		}

        String sql = "SELECT CD_DURACAO, CALC.DEVOLVE_DS_PERIODO(CD_DURACAO) DS_DURACAO\n" +
        		         "FROM TBPERIODOLECTIVO WHERE CD_LECTIVO = '" + escapeSQL(anoLectivo) + "'";
        
        if (periodos!=null)
        {
        	// Quotes are escaped first, then each comma becomes ',' so "A,B" yields in ( 'A','B');
        	// unlike toSQLInList, spaces around the commas are not trimmed.
        	sql += " AND CD_DURACAO in ( '" + escapeSQL(periodos).replaceAll(",", "','") + "')";
        }
        
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		ListDataSet<GenericBeanAttributes> periodosList = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DURACAO", ds.query().asList(), ds.getAttributesDefinition());
		
		Query<GenericBeanAttributes> query = periodosList.query();
		query.sortBy("CD_DURACAO", SortMode.ASCENDING);
		
		Map<String, String> map = new LinkedHashMap<String, String>();
		
		for (GenericBeanAttributes generic : query.asList()) {
		    map.put(generic.getAttributeAsString("CD_DURACAO"), generic.getAttributeAsString("DS_DURACAO"));
		}
		
		JSONResponseComboBox result = new JSONResponseComboBox();
		result.setRecords(map);
       
        return result;
	}
	
	@OnAJAX("listaTurmas")
	public IJSONResponse getListaTurmas() throws DataSetException {
		
		// Classes need year, period and discipline; any missing filter yields a null response.
		if (filtroAnoLectivo!=null && filtroPeriodo!=null && filtroDisciplina!=null)
		{
	        String sql = "SELECT DISTINCT CD_TURMA FROM TURMA WHERE CD_LECTIVO = '" + escapeSQL(filtroAnoLectivo) + "'\n" +
	        		         "AND CD_DURACAO = '" + escapeSQL(filtroPeriodo) + "'\n" +
	        		         "AND CD_DISCIP = '" + escapeSQL(filtroDisciplina) + "'";
	        
			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
			ListDataSet<GenericBeanAttributes> periodos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_TURMA", ds.query().asList(), ds.getAttributesDefinition());
			
			Query<GenericBeanAttributes> query = periodos.query();
			query.sortBy("CD_TURMA", SortMode.ASCENDING);
			
			Map<String, String> map = new LinkedHashMap<String, String>();
			for(GenericBeanAttributes generic:query.asList())
			{
			    // The class code serves as both key and label.
			    map.put(generic.getAttributeAsString("CD_TURMA"), generic.getAttributeAsString("CD_TURMA"));
			}
			JSONResponseComboBox result = new JSONResponseComboBox();
			result.setRecords(map);
			return result;
		}
		return null;
	}
	
	@OnAJAX("obterResultadoAprovarEmLote")
	public String obterResultadoAprovarEmLote () {

		// Default text reports a total of 0 for when no batch total is in the session.
		String resultado = messages.get("aprovarEmLoteTotal") + " 0";
		
		System.out.println("Obter resultados da sessão...");
		if (context.getSession().getAttribute(APROVAR_LOTE_TOTAL) != null) {
			
			// The total is read before the session is cleared below; reading it afterwards would
			// always give the default.
			resultado = messages.get("aprovarEmLoteTotal") + " " +  context.getSession().getAttribute(APROVAR_LOTE_TOTAL).toString() ;  
							
		}
		  
		System.out.println("Limpar thread e resultados da sessão...");
		// Clearing both keys makes a second call report 0 until a new batch stores a total again.
		context.getSession().addAttribute(APROVAR_LOTE_TOTAL,null);
		context.getSession().addAttribute(THREAD_APROVAR_LOTE,null);
		
		return resultado;
	}
	
	@OnAJAX("obterResultadoHomologarEmLote")
	public String obterResultadoHomologarEmLote () {

		String resultado = messages.get("semErros");
		  
		System.out.println("Obter resultados da sessão...");
		if (context.getSession().getAttribute(HOMOLOGAR_LOTE_ERROS) != null) {
			// Brackets are stripped and each " , " becomes two HTML line breaks, e.g. "[a , b]"
			// becomes a<br/><br/>b.
			resultado = context.getSession().getAttribute(HOMOLOGAR_LOTE_ERROS).toString().replace("[", "").replace("]", "").replace(" , ", "<br/><br/>");
			// A stored value that strips down to nothing is reported as no errors as well.
			if ("".equals(resultado)) {
				resultado = messages.get("semErros");
				
			}
		}
		  
		System.out.println("Limpar thread e resultados da sessão...");
		// Clears the errors and the thread key so the next call reports no errors until a new
		// batch stores results.
		context.getSession().addAttribute(HOMOLOGAR_LOTE_ERROS,null);
		context.getSession().addAttribute(THREAD_HOMOLOGAR_LOTE,null);
		
		return resultado;
	}
	
}
