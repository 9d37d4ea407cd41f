/*
 * Shared base for stages that filter SASIS candidature records. It seeds the filter fields and
 * builds option lists for the state, result and process combos from message keys. It also serves
 * AJAX combos of institutions and reception processes for the chosen academic year. Both AJAX
 * handlers read filterAnoLetivo, so they return an empty combo until execute (or the form) sets
 * it. Institutions are narrowed to the employee's own through a comma-separated list of
 * zero-padded codes, cached in the session. The rule objects are created lazily, once per
 * instance.
 */
package pt.bratevex.alratro.entities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.business.rules.SASISRules;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.web_cse.SasisProcesso;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.objects.SASISConstants;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractGestaoBolsas {
	
	/**
	 * Prefix joined to a state id to form the message key of that state's label, for example
	 * ESTADO + id.
	 */
	protected static final String	ESTADO				= "estado";
	/**
	 * Session attribute key under which getInstituicoesFuncionario caches its code list between
	 * calls.
	 */
	public static final String		INSTITUICOES_FUNCIONARIO	= "INSTITUICOES_FUNCIONARIO";
	/**
	 * Prefix joined to a process filter id to form its message key.
	 */
	protected static final String	FILTRO_PROCESSO_2       = "filtroProcesso";
	/**
	 * Prefix joined to a result id to form its message key.
	 */
	protected static final String   RESULTADO               = "resultado";
	/**
	 * Dataset field name used to restrict the process combo to one process type.
	 */
	public static final String		TIPO			    = "tipo";
	
	/**
	 * Sentinel option value meaning no restriction on that filter; it is also the message key of
	 * that option's label.
	 */
	protected static final String	TODOS	= "T";
	
	/**
	 * Filter fields are bound to the form named filters, so a submitted form overwrites the
	 * defaults set in execute.
	 */
	@Parameter(linkToForm = "filters")
	public String					filterEstado;
	@Parameter(linkToForm = "filters")
	public String					filterNrContribuinte;
	@Parameter(linkToForm = "filters")
	public String					filterNrCandidatura;
	@Parameter(linkToForm = "filters")
	public String					filterResultado;
	@Parameter(linkToForm = "filters")
	public Long	                    filterInstituicao;
	@Parameter(linkToForm = "filters")
	public String					filterCurso;
	/**
	 * The year code is used both in dataset Filter objects and inside the SQL text built by
	 * getInstituicoes.
	 */
	@Parameter(linkToForm = "filters", preventSQLInjection = true)
	public String 					filterAnoLetivo;
	/**
	 * Source of the database session and the argument every rules factory here is built from.
	 */
	@InjectALRATRO
	protected ISIGESInstance		alratro;
	/**
	 * Labels are looked up by key in this map, and a missing key yields a null label.
	 */
	@InjectMessages
	protected Map<String, String>	stageMessages;
	
	@Context
	protected IDIFContext			context;
	
	/**
	 * Created on first use by getSasisRules and getALRATRORules and then reused.
	 */
	private SASISRules				sasisRules		= null;
	private ALRATRORules				alratroRules		= null;
	
	@Execute
	public void execute() throws MissingContextException, RuleGroupException, DataSetException {
		filterEstado = TODOS;
		filterResultado = TODOS;
		filterAnoLetivo = obtemAnoLetivoAtual();
	}
	
	public List<Option<String>> getAnosLetivos() throws DataSetException, MissingContextException, RuleGroupException {
		// Wraps the sorted academic-year map from the rules into combo options.
		return Option.mapToOptions(ALRATRORules.getInstance(alratro).getAnosLectivosSorted().getResult());
	}
	
	public List<Option<String>> getEstados() throws DataSetException {
		List<Option<String>> result = new ArrayList<Option<String>>();
		
		result.add(new Option<String>(TODOS, stageMessages.get(TODOS)));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.EM_ANALISE.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.EM_ANALISE.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.EM_REANALISE.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.EM_REANALISE.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.ACEITE.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.ACEITE.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.ABERTA.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.ABERTA.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.REJEITADA.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.REJEITADA.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.ERRO_DADOS_PRE_VALIDACAO.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.ERRO_DADOS_PRE_VALIDACAO.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.CANDIDATURA_PRE_VALIDADA.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.CANDIDATURA_PRE_VALIDADA.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.AGUARDA_DADOS.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.AGUARDA_DADOS.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.ERRO_DADOS.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.ERRO_DADOS.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.INTEROPERABILIDADE_PEDIDA.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.INTEROPERABILIDADE_PEDIDA.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.AGUARDA_DOCUMENTACAO.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.AGUARDA_DOCUMENTACAO.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.RECLAMACAO_ATIVA.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.RECLAMACAO_ATIVA.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.RECLAMACAO_RESOLVIDA.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.RECLAMACAO_RESOLVIDA.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_SICABE.AGUARDA_NOTIFICACAO.getDescricao(), stageMessages.get(ESTADO + SASISConstants.ESTADO_SICABE.AGUARDA_NOTIFICACAO.getId())));

		return result;
	}

	public List<Option<String>> getEstadosDadosAcademicos() throws DataSetException {
		// Unlike getEstados, these option values are the state ids themselves.
		List<Option<String>> result = new ArrayList<Option<String>>();
		
		result.add(new Option<String>(TODOS, stageMessages.get(TODOS)));
		result.add(new Option<String>(SASISConstants.ESTADO_DADOS_ACADEMICOS.PREPARADOS.getId(), stageMessages.get(ESTADO + SASISConstants.ESTADO_DADOS_ACADEMICOS.PREPARADOS.getId())));
		result.add(new Option<String>(SASISConstants.ESTADO_DADOS_ACADEMICOS.POR_PREPARAR.getId(), stageMessages.get(ESTADO + SASISConstants.ESTADO_DADOS_ACADEMICOS.POR_PREPARAR.getId())));

		return result;
	}
	
	@OnAJAX("instituicoes")
	public IJSONResponse getInstituicoes(IDIFContext context) throws Exception {
		// Created before the year check; when the year is null a fresh empty combo is returned
		// instead.
		JSONResponseComboBox response = new JSONResponseComboBox("codeInstituicao", this.context);
		
		if (filterAnoLetivo == null)
			return new JSONResponseComboBox();
		
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT DISTINCT tsa.CD_INSTITUICAO_OFICIAL AS codeInstituicao, \n");
		sql.append("tsa.NM_INSTITUICAO AS nomeInstituicao \n");
		sql.append(" FROM WEB_CSE.T_SASIS_ALUNO \n");
		// Single quotes in the year are doubled so the value stays inside its SQL string literal.
		sql.append("tsa WHERE ANO_LETIVO_ATUAL = '" + filterAnoLetivo.replace("'", "''") + "' \n");
  		
  		// There are three cases. With multi-institution on and a code list, the zero-padded code
  		// is matched against the list, so 123 becomes '0123' and matches a list entry 0123. With
  		// multi-institution on and no codes, IN (-1) makes the query match nothing. With it off,
  		// no institution filter is added.
  		if(NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && StringUtils.isNotBlank(getInstituicoesFuncionario())){
    			sql.append(" and  LPAD(tsa.CD_INSTITUICAO_OFICIAL, 4, '0') in (" + getInstituicoesFuncionario() + ") \n");
    	} else if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
  			// Sem instituições associadas ao funcionário não devolve resultados
  			sql.append(" and  tsa.CD_INSTITUICAO_OFICIAL in (-1) \n");
  		}

    	sql.append("ORDER BY NM_INSTITUICAO ASC\n");

    	// A LinkedHashMap keeps the ORDER BY name order. A repeated code overwrites the earlier
    	// label but keeps its first position.
    	LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
	    
		SQLDataSet dataset = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		
		for (GenericBeanAttributes generic : dataset.query().asList()) {
			// A name is split on " - ", and only exactly two parts keep the second. So "X - Escola
			// Y" with code 12 becomes "Escola Y (12)". Three or more parts keep only the first.
			String[] nomeIstituicaoSplit = generic.getAttributeAsString("nomeInstituicao").split(" - ");
			String nomeInstituicao = "";

			if (nomeIstituicaoSplit.length == 2)
				nomeInstituicao = nomeIstituicaoSplit[1];
			else
				nomeInstituicao = nomeIstituicaoSplit[0];
			
			nomeInstituicao = nomeInstituicao + " (" + generic.getAttributeAsString("codeInstituicao") + ")";
			result.put(generic.getAttributeAsString("codeInstituicao"),nomeInstituicao);	
		}
		response.setRecords(result);
	
		return response;
	}

	/**
	 * Returns the session-cached list when present. Otherwise it builds the list from
	 * institutions: the user's preferred ones when multi-institution is on, or all of them when it
	 * is off.
	 */
	public String getInstituicoesFuncionario() throws Exception {
		String listOfCdOficialInstituic = "";
		Object obj = context.getSession().getAttribute(INSTITUICOES_FUNCIONARIO);
		
		if (obj != null)
			listOfCdOficialInstituic = (String) obj;
		
		if (StringUtils.isBlank(listOfCdOficialInstituic)) {
			Query<TableInstituic> query = null;
			
			if(NetpaConfiguration.getInstance().getMultiInstituicaoActiva())
				query = (Query<TableInstituic>) getALRATRORules().getInstituicoes(NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario()).getResult();
			else
				query = (Query<TableInstituic>) getALRATRORules().getInstituicoes().getResult();
			
			for (TableInstituic instituic : query.asList()) {
				// Each non-blank establishment code is left-padded to 4 characters and followed by
				// a comma, so 12 and 345 give "0012,0345,".
				if (StringUtils.isNotBlank(instituic.getCodeEstEnsino()))
					listOfCdOficialInstituic += StringUtils.leftPad(instituic.getCodeEstEnsino(), 4, "0") + ",";
			}
			
			// The list is only cached when non-blank, so an employee with no codes triggers the
			// institution query again on every call.
			if (StringUtils.isNotBlank(listOfCdOficialInstituic)) {
				// Drops the trailing comma left by the loop.
				listOfCdOficialInstituic = listOfCdOficialInstituic.substring(0, listOfCdOficialInstituic.length() - 1);
				context.getSession().addAttribute(INSTITUICOES_FUNCIONARIO, listOfCdOficialInstituic);
			}
		}
		return listOfCdOficialInstituic;
	}
	
	public List<Option<String>> getProcessoOptions() throws DataSetException {
        List<Option<String>> result = new ArrayList<Option<String>>();

        result.add(new Option<String>(TODOS, stageMessages.get(SASISConstants.FILTRO_PROCESSO.TODOS.getId())));
        result.add(new Option<String>(SASISConstants.FILTRO_PROCESSO.ULTIMO.getId(), stageMessages.get(FILTRO_PROCESSO_2 + SASISConstants.FILTRO_PROCESSO.ULTIMO.getId())));
        result.add(new Option<String>(SASISConstants.FILTRO_PROCESSO.ESPECIFICO.getId(), stageMessages.get(FILTRO_PROCESSO_2 + SASISConstants.FILTRO_PROCESSO.ESPECIFICO.getId())));

        return result;
    }
	
	@OnAJAX("processos")
    public IJSONResponse getProcessos(IDIFContext context) throws Exception {

        if (filterAnoLetivo == null)
            return new JSONResponseComboBox();

        // Each record's data field is the value and descriptionCalc is the label.
        JSONResponseDataSetComboBox<SasisProcesso> response = new JSONResponseDataSetComboBox<SasisProcesso>(
                SasisProcesso.getDataSetInstance(), "data", "descriptionCalc");

        // Only reception-type processes of the selected year are listed, ordered by id. With
        // setDescendingSort they come newest id first.
        response.addFilter(new Filter("anoLetivo", FilterType.EQUALS, filterAnoLetivo));
        response.setOrderByField("id");
        response.addFilter(new Filter(TIPO, FilterType.EQUALS, SASISConstants.TIPO_PROCESSO.RECECAO.getId()));
        // Builds an HTML label with bold captions from stageMessages, showing id, username and the
        // number of candidatures received.
        response.addCalculatedField("descriptionCalc", new AbstractCalcField() {
            @Override
            public String getValue(Object record, String calcFieldID) throws ConfigurationException {
                SasisProcesso processo = (SasisProcesso) record;
                return "<b>" + stageMessages.get("id") + "</b> " + ((SasisProcesso) record).getId() + " | <b>"
                        + stageMessages.get("utilizador") + "</b> " + processo.getUsername() + " | "
                        + "<b>" + stageMessages.get("candidaturasRecebidas") + "</b> "
                        + processo.getNumberAlunosRecebidos();
            }
            @Override
            public String getOrderByField() {
                return null;
            }
        });
        response.setDescendingSort(true);
        return response;
    }
	
	public List<Option<String>> getResultados() throws DataSetException {
        // As in getEstados, values are the result descriptions while labels use RESULTADO plus the
        // id.
        List<Option<String>> result = new ArrayList<Option<String>>();

        result.add(new Option<String>(TODOS, stageMessages.get(TODOS)));
        result.add(new Option<String>(SASISConstants.RESULTADO_SICABE.DEFERIDA.getDescricao(), stageMessages.get(RESULTADO + SASISConstants.RESULTADO_SICABE.DEFERIDA.getId())));
        result.add(new Option<String>(SASISConstants.RESULTADO_SICABE.INDEFERIDA.getDescricao(), stageMessages.get(RESULTADO + SASISConstants.RESULTADO_SICABE.INDEFERIDA.getId())));
        result.add(new Option<String>(SASISConstants.RESULTADO_SICABE.NAO_DETERMINADO.getDescricao(), stageMessages.get(RESULTADO + SASISConstants.RESULTADO_SICABE.NAO_DETERMINADO.getId())));

        return result;
    }
	
	/**
	 * Lazily fetches the rules for the injected instance on first use and reuses it afterwards.
	 */
	protected ALRATRORules getALRATRORules() throws MissingContextException, RuleGroupException {
		if (alratroRules == null)
			alratroRules = ALRATRORules.getInstance(alratro);
		
		return alratroRules;
	}
	
	/**
	 * Same lazy pattern as getALRATRORules, for the SASIS rules.
	 */
	protected SASISRules getSasisRules() throws MissingContextException, RuleGroupException {
		if (sasisRules == null)
			sasisRules = SASISRules.getInstance(alratro);
		
		return sasisRules;
	}
	
	/**
	 * Returns the code of the current academic year, or null when the rule call does not succeed.
	 */
	protected String obtemAnoLetivoAtual() throws DataSetException, MissingContextException, RuleGroupException{
        RuleResult<TableLectivo> result = CSERules.getInstance(alratro).getAnoLectivoActual();
        
        if (result.isSuccess())
        	return result.getResult().getCodeLectivo();
        
        return null;
    }
	
}
