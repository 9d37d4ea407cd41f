/*
 * Runs a page for editing reference timetables. execute works out the hour range and cell limits
 * and clears cached data. AJAX handlers then supply a calendar, pick lists and an hours total.
 * getHorarioCalendar merges blocked cells from getCelulasIndisponiveis with booked lessons from
 * getCelulasHorario into one data set keyed by evt_id. It passes that set to handleHorario, which
 * sends POST, PUT and DELETE requests to handlers that call CSHRules to book, move, resize,
 * reassign or remove lessons. After a successful write, a handler clears the request's REST action
 * and calls getHorarioCalendar again to read the changed record back. Configuration and
 * blocked-cell lists are cached in the user session under keys built by getSessionKey, and execute
 * resets them.
 */
package pt.bratevex.alratro.entities.csh.gestaoletiva;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.math.NumberUtils;
import org.hibernate.Session;
import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.DIFExceptionWithClientHandlerInfo;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.GroupFunction;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetCalendar;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ValueOf;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.csh.gestaoletiva.calcfields.HorarioCalcField;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cse.TurmaId;
import pt.bratevex.alratro.model.data.cse.TurmasCurso;
import pt.bratevex.alratro.model.data.cse.TurmasCursoId;
import pt.bratevex.alratro.model.data.csh.ConfigBaseHorario;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId;
import pt.bratevex.alratro.model.data.csh.DetalheHorarioRef;
import pt.bratevex.alratro.model.data.csh.HorarioReferencia;
import pt.bratevex.alratro.model.data.csh.HorarioReferenciaId;
import pt.bratevex.alratro.model.data.csh.TableSala;
import pt.bratevex.alratro.model.data.csh.TableTiposOcupacao;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;

/**
 * Several handlers read the stage fields duracaoMinima and duracaoMaxima to count cells and cap a
 * lesson's length. They also use the inherited globalPeriodoHorario and codeInstituicao, so these
 * values come from the stage, not from the configuration rows being edited.
 */
@StageDefinition(name = "Gestão Horário Referência", service = "CSHGestaoLetivaService")
@BusinessNode(name="AlraTro BO/CSH/Gestão Letiva/Configurações/Gestão Horário Referência")
@View(target="csh/gestaoletiva/GestaoHorarioReferencia.jsp")
@Callback
public class GestaoHorarioReferencia extends AbstractInstituicaoPeriodoHorarioALRATROStage {

    /**
     * Base name of the session entry that holds a map from a "tipo-identificador" key to the cells
     * blocked for one teacher or room. getSessionKey appends the year and the institution.
     */
    private static final String												CELULAS_INDISPONIVEIS_DOCENTES_SALAS_SESSION_KEY = "celulasIndisponiveisDocenteSalas";
	/**
	 * Base name of the session entry that caches the cells configured as unavailable
	 * (celulaDisponivel "N") for the current year and institution.
	 */
	private static final String                     						CELULAS_INDISPONIVEIS_SESSION_KEY   = "celulasIndisponiveis";
	/**
	 * Base name of the session entry that caches the map from campoReferencia to
	 * ConfiguracaoHorario built by getConfiguracoesHorario.
	 */
	private static final String                     						CONFIGURACOES_HORARIO_SESSION_KEY   = "configuracoesHorario";
    /**
     * Shared by every instance of the stage. It turns the Start and End strings sent by the
     * calendar into Dates. The format is year-month-day, a literal T, then hours:minutes:seconds,
     * and the result is read later through a Calendar in the default time zone.
     */
    private static SimpleDateFormat                 						sdf                  = new SimpleDateFormat(
                                                                                        		"yyyy-MM-dd'T'HH:mm:ss") {
        @Override
        public synchronized java.util.Date parse(String source, java.text.ParsePosition pos) {
            return super.parse(source, pos);
        }
    };

    /**
     * Form-bound lesson start, lesson end and class id, declared as required on horarioForm.
     */
    protected @Parameter(constraints = "required", linkToForm = "horarioForm")  Long              horaFim;
    protected @Parameter(constraints = "required", linkToForm = "horarioForm")  Long              horaInicio;
    protected @Parameter(constraints = "required", linkToForm = "horarioForm")  String            turma_id;
    
    /**
     * Teacher whose hours still to be booked getTotalHorasDocentePorMarcar asks CSHRules for.
     */
    @Parameter
    Long												        codeDocente;
    
    /**
     * Upper limit in minutes on a lesson's length. handleHorarioAlterarHoraFimAula checks the
     * computed duration against it before resizing.
     */
    @Parameter
    Long                                                        duracaoMaxima;
    
    
    /**
     * Cell size in minutes. Each write handler divides a lesson's duration by it to get the cell
     * count: 90 / 30 gives 3, and because the division is integer, 100 / 30 also gives 3.
     */
    @Parameter
    Long                                                        duracaoMinima;
    
    
    /**
     * Identificador da instancia do horário cuja gestão está a ser efetuada. 
     * Pode ser o code do docente, sala, disciplina, turma ou um valor vazio para uma instiancia global
     * 
     */
    @Parameter
    String                                                      identificador;
    
    /**
     * Tipo da instancia do horário cuja gestão está a ser efetuada:
     * - Global
     * - Docente
     * - Sala
     * - Disciplina
     * - Turma única
     * 
     */
    @Parameter
    String                                                      tipoHorario;
    
    
    /**
     * Turns a configuration cell into a bean whose evt_id, campoReferencia and duracaoCelula keys
     * match the lesson beans, so both kinds can sit in one ListDataSet. readOnly is Boolean true
     * only when celulaDisponivel is "N" in any letter case; any other value, null included, gives
     * false. evt_id is read from the SQL expression field added in getQueryCelulasIndisponiveis,
     * so the entity must come from that query.
     */
    private static GenericBeanAttributes translateConfiguracaoHorarioToGenericBeanAttributes(ConfiguracaoHorario configuracaoHorario) {
    	
    	GenericBeanAttributes bean = new GenericBeanAttributes();
					        
        bean.setAttribute("evt_id", configuracaoHorario.getAttributeAsString("evt_id"));
        bean.setAttribute("campoReferencia", configuracaoHorario.getCampoReferencia());
        bean.setAttribute("readOnly", "N".equalsIgnoreCase(configuracaoHorario.getCelulaDisponivel()));
        bean.setAttribute("horaInicio", configuracaoHorario.getId().getHoraInicio());
        bean.setAttribute("duracaoCelula", configuracaoHorario.getDuracaoCelula());
        
        return bean;
    	
    }

    /**
     * Publishes the hour range and the cell limits the page needs, then empties the session caches
     * so the next calendar request reads fresh data.
     */
    @Execute
    public void execute() throws Exception {

        Query<ConfigBaseHorario>    query   = alratro.getCSH().getConfigBaseHorarioDataSet().query();

        // The aggregates give the earliest start, the latest end, and the largest minimum and
        // maximum durations over all base configurations that match.
        query.addGroupFunction(GroupFunction.MIN, "horaInicial");
        query.addGroupFunction(GroupFunction.MAX, "horaFinal");
        query.addGroupFunction(GroupFunction.MAX, "duracaoMinima");
        query.addGroupFunction(GroupFunction.MAX, "duracaoMaxima");
        
        // Both filters fix the current year and institution, and the grouping uses exactly those
        // two columns, so the query returns at most one row.
        query.addFilter(new Filter(ConfigBaseHorario.FK().configInstituicaos().tableLectivo().CODELECTIVO(), FilterType.EQUALS, getCurrentCodeAnoLetivo()));
        query.addFilter(new Filter(ConfigBaseHorario.FK().configInstituicaos().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, getCodeInstituicao()));
      
        query.groupBy(new String[] { ConfigBaseHorario.FK().configInstituicaos().tableLectivo().CODELECTIVO(),ConfigBaseHorario.FK().configInstituicaos().tableInstituic().CODEINSTITUIC() });

        List<ConfigBaseHorario> config = query.asList();
        
        // The zero defaults are what gets published when no configuration exists; in that case no
        // "horas" list is added.
        BigDecimal horaInicial = BigDecimal.ZERO;
        BigDecimal horaFinal = BigDecimal.ZERO;
        BigDecimal duracaoMinima = BigDecimal.ZERO;
        BigDecimal duracaoMaxima = BigDecimal.ZERO;
        
        if(config.size() > 0) {
        	
        	horaInicial = config.get(0).getGroupMin("horaInicial");
        	horaFinal =  config.get(0).getGroupMax("horaFinal");
        	duracaoMinima = config.get(0).getGroupMax("duracaoMinima");
        	duracaoMaxima = config.get(0).getGroupMax("duracaoMaxima");
        
	        List<Option<String>> horas = new ArrayList<Option<String>>();
	        // The options run from horaInicial up to one step past horaFinal, stepping by
	        // duracaoMinima, with values in minutes. For example, 480, 1200 and 30 give 480, 510
	        // and so on up to 1230, which is 26 options, each labelled through
	        // minutesToHoursString.
	        for(Long hora = horaInicial.longValue(); hora <= horaFinal.longValue() + duracaoMinima.longValue() ; hora = hora + duracaoMinima.longValue()) {
	            horas.add(new Option<String>(hora.toString(), CSHRules.minutesToHoursString(hora.longValue())));
	        }
	        context.addStageResult("horas", horas);
        
        }
        context.addStageResult("duracaoMinima", duracaoMinima.longValue());
        context.addStageResult("duracaoMaxima", duracaoMaxima.longValue());
        // The calendar bounds are converted from minutes by minutesToHours, and the end is pushed
        // 60 minutes beyond horaFinal.
        context.addStageResult("horaInicial", CSHRules.minutesToHours(horaInicial.longValue()));
        context.addStageResult("horaFinal", CSHRules.minutesToHours(horaFinal.longValue() + 60));
        
        // Limpar da sessão os dados do horário guardados em cache
        context.getSession().addAttribute(getSessionKey(CELULAS_INDISPONIVEIS_SESSION_KEY), null);
        context.getSession().addAttribute(getSessionKey(CELULAS_INDISPONIVEIS_DOCENTES_SALAS_SESSION_KEY), null);
        context.getSession().addAttribute(getSessionKey(CONFIGURACOES_HORARIO_SESSION_KEY), null);
        
    }
    
    
    /**
     * Reads the booked lesson details shown on the calendar and flattens each one into a
     * GenericBeanAttributes. Filters depend on the period and on the kind of timetable being
     * viewed.
     */
    private ArrayList<GenericBeanAttributes> getCelulasHorario() throws Exception {
    	
    	ArrayList<GenericBeanAttributes> result = new ArrayList<>();
    	
        Query<DetalheHorarioRef> query = DetalheHorarioRef.getDataSetInstance().query();
        query.addField(DetalheHorarioRef.FK().id().CAMPOREFERENCIA());
        query.addField(DetalheHorarioRef.FK().id().NUMBERAULA());
        query.addField(DetalheHorarioRef.FK().id().NUMBERDETALHE());
        query.addField(DetalheHorarioRef.FK().horarioReferencia().DURACAOAULA());
        query.addField(DetalheHorarioRef.FK().tableSala().CODESALA());
        query.addField(DetalheHorarioRef.FK().funcionarios().CODEFUNCIONARIO());
        // Adds every column of the class id, so the whole id can be carried as one string under
        // the class path.
        query.addFields(DetalheHorarioRef.FK().turma().id(), TurmaId.Fields.values());
        query.addField(DetalheHorarioRef.FK().horarioReferencia().OBSERVACOES());
        query.addField(DetalheHorarioRef.FK().horarioReferencia().tableModoAula().ID());
        query.addField(DetalheHorarioRef.FK().horarioReferencia().tableTiposOcupacao().CODETIPOOCUP());
        query.addField(DetalheHorarioRef.FK().horarioReferencia().tableTipoAulaSum().CODETIPO());
        // The left outer join keeps lessons that have no room. The normal join to turma leaves out
        // detail rows that have no class.
        query.addJoin(DetalheHorarioRef.FK().tableSala(), JoinType.LEFT_OUTER_JOIN);
        query.addJoin(DetalheHorarioRef.FK().turma(), JoinType.NORMAL);
        // evt_id is the text concatenation of campo_referencia, the lesson number and the detail
        // number; for example, 12, 3 and 1 give 1231. It is the key used by the calendar data set
        // and by getRecordFromQuery. this_ is the alias Hibernate gives the root table.
        query.addSQLExpressionField("evt_id", "this_.campo_referencia || this_.nr_aula || this_.nr_detalhe", StandardBasicTypes.BIG_DECIMAL, new String[] {});
        // The cell colour is taken from the discipline row of the lesson.
        query.addSQLExpressionField("cell_color", "(select d.cd_cor from tbdiscip d where d.cd_discip = this_.cd_discip)", StandardBasicTypes.STRING, new String[] {});
        // The title comes from a database function. The array pairs each placeholder name ({modo},
        // {tipoOcupacao}, {tipologiaAula}) with the property path whose column replaces it.
        query.addSQLExpressionField("evt_title", "manu_csh.descricao_celula(this_.cd_discip, this_.cd_turma, this_.cd_periodo, this_.cd_docente, " +
                                                                                "this_.cd_sala, {modo}, {tipoOcupacao}, {tipologiaAula}, NULL, NULL, NULL, " +
                                                                                "manu_csh.devolve_formato_celula('D'), NULL, NULL, " +
                                                                                "this_.cd_lectivo)", 
        		StandardBasicTypes.STRING, 
        		new String[] {
				"modo", DetalheHorarioRef.FK().horarioReferencia().tableModoAula().ID(),
				"tipoOcupacao", DetalheHorarioRef.FK().horarioReferencia().tableTiposOcupacao().CODETIPOOCUP(),
				"tipologiaAula", DetalheHorarioRef.FK().horarioReferencia().tableTipoAulaSum().CODETIPO()
		});
        
        // Keeps only details whose campoReferencia belongs to a configuracao_horario row of the
        // current year and institution. The year is quoted through toSQLStringLiteral and the
        // institution is turned into a number before being concatenated into the SQL.
        StringBuffer filtro = new StringBuffer();
        filtro.append("({campoReferencia} in (select c.campo_referencia\n");
        filtro.append("                   from   configuracao_horario c\n");
        filtro.append("                   where c.cd_lectivo = '"+toSQLStringLiteral(getCodeAnoLectivo())+"'\n");
        filtro.append("                   and   c.cd_instituicao = "+NumericUtils.toLong(getCodeInstituicao())+"\n");
        filtro.append("))\n");

        query.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "campoReferencia", DetalheHorarioRef.FK().id().CAMPOREFERENCIA() }));
        
        // When a period is selected, only lessons of that period are returned.
        if (globalPeriodoHorario != null) {
			query.equals(DetalheHorarioRef.FK().horarioReferencia().tablePeriodoHorario().ID(), globalPeriodoHorario.toString());
		}

        // tipoHorario chooses which column identificador is matched against, ignoring letter case.
        // Any value other than DOCENTE, SALA, DISCIP or TURMA adds no filter, so every lesson of
        // the year and institution is returned. TURMA matches identificador against the whole
        // course-class id path and also fixes the year.
        if ("DOCENTE".equalsIgnoreCase(tipoHorario)) {
        	query.equals(DetalheHorarioRef.FK().funcionarios().CODEFUNCIONARIO(), identificador.toString());
        }
        else if ("SALA".equalsIgnoreCase(tipoHorario)) {
        	query.equals(DetalheHorarioRef.FK().tableSala().CODESALA(), identificador.toString());
        }
        else if ("DISCIP".equalsIgnoreCase(tipoHorario)) {
        	query.equals(DetalheHorarioRef.FK().turma().id().CODEDISCIP(), identificador.toString());
        }
        else if ("TURMA".equalsIgnoreCase(tipoHorario)) {
        	query.equals(DetalheHorarioRef.FK().turma().turmasTurdises().turmasCurso().id().CODELECTIVO(), getCodeAnoLectivo());
        	query.equals(DetalheHorarioRef.FK().turma().turmasTurdises().turmasCurso().id().path(), identificador.toString());
        }
        
        for (DetalheHorarioRef aula : query.asList()) {
        	
        	// Path-based values are stored under their dotted paths with dots replaced by
        	// underscores. getHorarioCalendar exposes them again under the dotted names through
        	// ValueOf, and the PUT handlers read the underscore keys back from the record.
        	GenericBeanAttributes bean = new GenericBeanAttributes();
        	
            bean.setAttribute("evt_id", aula.getAttributeAsString("evt_id"));
            bean.setAttribute("cell_color", aula.getAttributeAsString("cell_color"));
            bean.setAttribute("campoReferencia", aula.getId().getCampoReferencia());
            bean.setAttribute("numberAula", aula.getId().getNumberAula());
            bean.setAttribute("numberDetalhe", aula.getId().getNumberDetalhe());
            // Here duracaoCelula holds the lesson's whole duration from HorarioReferencia, not the
            // configured cell size that translateConfiguracaoHorarioToGenericBeanAttributes puts
            // under the same key.
            bean.setAttribute("duracaoCelula", aula.getHorarioReferencia().getDuracaoAula());
            bean.setAttribute("evt_title", aula.getAttributeAsString("evt_title"));
            bean.setAttribute("codeSala", aula.getTableSalaId());
            bean.setAttribute("codeFuncionario", aula.getFuncionariosId());
            bean.setAttribute(DetalheHorarioRef.FK().turma().id().path().replace(".", "_"), 
            		aula.getAttributeAsString(DetalheHorarioRef.FK().turma().id().path()));
            bean.setAttribute(DetalheHorarioRef.FK().horarioReferencia().tableTiposOcupacao().CODETIPOOCUP().replace(".", "_"), 
            		aula.getHorarioReferencia().getTableTiposOcupacaoId());
            bean.setAttribute(DetalheHorarioRef.FK().horarioReferencia().OBSERVACOES().replace(".", "_"),
            		aula.getHorarioReferencia().getObservacoes());
           
            result.add(bean);
            
        }
    	
    	return result;
    	
    }
    
    /**
     * Returns the blocked cells. For DOCENTE or SALA views it first lists the cells open in the
     * configuration but lacking an availability row for that teacher or room. It then adds the
     * cells configured as unavailable for everyone.
     */
    private List<GenericBeanAttributes> getCelulasIndisponiveis() throws Exception {
    	
    	List<GenericBeanAttributes> result = new ArrayList<>();
    	
    	// The general list is built once per cache reset and then reused from the session for the
    	// same year and institution.
    	List<GenericBeanAttributes> celulasIndisponiveisHorario = (List<GenericBeanAttributes>) context.getSession().getAttribute(getSessionKey(CELULAS_INDISPONIVEIS_SESSION_KEY));
    	
    	if (celulasIndisponiveisHorario == null) {
    		
    		List<ConfiguracaoHorario> configuracaoHorarios = getQueryCelulasIndisponiveis("N").asList();
    	    celulasIndisponiveisHorario = new ArrayList<>();
    	    for (ConfiguracaoHorario configuracaoHorario : configuracaoHorarios) {
    	        celulasIndisponiveisHorario.add(translateConfiguracaoHorarioToGenericBeanAttributes(configuracaoHorario));
    	    }
    	    
	        context.getSession().addAttribute(getSessionKey(CELULAS_INDISPONIVEIS_SESSION_KEY), celulasIndisponiveisHorario);
    	    
    	    
    	}
    	
    	List<GenericBeanAttributes> celulasIndisponiveisDocentesSalas = new ArrayList<>();
    	
    	// Adicionar as células do horário por disponibilidade dos docentes ou das salas
    	if ("DOCENTE".equalsIgnoreCase(tipoHorario) || "SALA".equalsIgnoreCase(tipoHorario)) {
    		
    		Map<String, List<GenericBeanAttributes>> celulasIndisponiveisDocenteSalasMap = 
    				(Map<String, List<GenericBeanAttributes>>) context.getSession().getAttribute(getSessionKey(CELULAS_INDISPONIVEIS_DOCENTES_SALAS_SESSION_KEY));
    		
    		// For example, "SALA-17". Each teacher or room that is viewed gets its own entry, so
    		// switching between them reuses the cells already computed.
    		String key = tipoHorario + "-" + identificador;
    		if (celulasIndisponiveisDocenteSalasMap == null) {
    			celulasIndisponiveisDocenteSalasMap = new HashMap<>();
    		}
    		
    		if (! celulasIndisponiveisDocenteSalasMap.containsKey(key)) {
    		
    			// Starts from the cells not marked "N" and keeps those whose campoReferencia is
    			// missing from the teacher's or room's availability rows in the same year. The
    			// institution is also checked when it is not blank.
    			Query<ConfiguracaoHorario> dispQuery = getQueryCelulasIndisponiveis("S");
	    	    
	    	    StringBuffer filtro = new StringBuffer();
	            filtro.append("({campoReferencia} not in (select d.campo_referencia\n");
	            if ("DOCENTE".equalsIgnoreCase(tipoHorario)) {
	            	filtro.append("                   from   disponibilidade_doc d, configuracao_horario c\n");
	            	filtro.append("                   where d.cd_docente = "+NumericUtils.toLong(identificador)+" \n");
	            }
	            else if ("SALA".equalsIgnoreCase(tipoHorario)) {
	            	
	            	filtro.append("                   from   disponibilidade_sala d, configuracao_horario c\n");
	            	filtro.append("                   where d.cd_sala = "+NumericUtils.toLong(identificador)+" \n");
	
	            }
	            filtro.append("                   and   c.campo_referencia = d.campo_referencia\n");
	            filtro.append("                   and   c.cd_lectivo = '"+toSQLStringLiteral(getCodeAnoLectivo())+"'\n");
	            if (StringUtils.isNotBlank(getCodeInstituicao())) {
	            	filtro.append("                   and   c.cd_instituicao = "+NumericUtils.toLong(getCodeInstituicao())+"\n");
	            }
	            filtro.append("))\n");
	      
	    	    
	    	    // The query runs on ConfiguracaoHorario, so the placeholder is bound to that
	    	    // entity's own campoReferencia property.
	    	    dispQuery.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "campoReferencia", "campoReferencia" }));
	    	    
	    	
	    	    for (ConfiguracaoHorario configuracaoHorario : dispQuery.asList()) {
	    	        GenericBeanAttributes bean = translateConfiguracaoHorarioToGenericBeanAttributes(configuracaoHorario);
	    	        // Sets readOnly to the string "true", so these cells are locked even though
	    	        // the configuration leaves them available.
	    	        bean.setAttribute("readOnly", Boolean.TRUE.toString());
	    	        celulasIndisponiveisDocentesSalas.add(bean);
	    	    }
	    	    // The map is written back to the session after each new key is added; the first
	    	    // time, this also stores the newly created map.
	    	    celulasIndisponiveisDocenteSalasMap.put(key, celulasIndisponiveisDocentesSalas);
	    	    context.getSession().addAttribute(getSessionKey(CELULAS_INDISPONIVEIS_DOCENTES_SALAS_SESSION_KEY), celulasIndisponiveisDocenteSalasMap);
    		
    		}
    		else {
    			
    			celulasIndisponiveisDocentesSalas = celulasIndisponiveisDocenteSalasMap.get(key);
    			
    		}
    		
    	
    	    result.addAll(celulasIndisponiveisDocentesSalas);
    	    
    	}
    	
    	
    	result.addAll(celulasIndisponiveisHorario);
    
    	return result;
    	
    }
    
	/**
	 * Maps campoReferencia to its configuration for the current year, and for the institution when
	 * it is not blank. The map is cached in the session until execute clears it. If two rows share
	 * a campoReferencia, the later row in the result overwrites the earlier one. HorarioCalcField
	 * and handleHorarioAlterarHoraFimAula both read from it.
	 */
	private Map<Long, ConfiguracaoHorario> getConfiguracoesHorario() throws Exception {
		
		Map<Long, ConfiguracaoHorario> result = (Map<Long, ConfiguracaoHorario>) context.getSession().getAttribute(getSessionKey(CONFIGURACOES_HORARIO_SESSION_KEY));
		
		if (result == null) {
		
			Query<ConfiguracaoHorario> query = ConfiguracaoHorario.getDataSetInstance().query();
			query.addFields(ConfiguracaoHorario.FK().id(), ConfiguracaoHorarioId.Fields.values());
			
	        if (StringUtils.isNotBlank(getCodeInstituicao())) {
	        	query.equals(ConfiguracaoHorario.FK().id().CODEINSTITUICAO(), getCodeInstituicao());
	        }
	        query.equals(ConfiguracaoHorario.FK().id().CODELECTIVO(), getCodeAnoLectivo());
	        result = new HashMap<>();
	        for (ConfiguracaoHorario configuracaoHorario : query.asList()) {
	        	result.put(configuracaoHorario.getCampoReferencia(), configuracaoHorario);
	        }
	        context.getSession().addAttribute(getSessionKey(CONFIGURACOES_HORARIO_SESSION_KEY), result);
		
		}
		
		return result;
		
	}

    /**
     * Returns null, and runs no write at all, unless tipoHorario has text and identificador is
     * set, because handleHorario is only reached inside this branch.
     */
    @OnAJAX("horario")
    public JSONResponseDataSetCalendar getHorarioCalendar() throws Exception {
    	
    	if (StringUtils.isNotBlank(tipoHorario) && identificador != null) {
    	
    		// Blocked cells go into the list first, then the lessons.
    		List<GenericBeanAttributes> celulas = new ArrayList<>();
		    // Adicionar as células indisponíveis
		    celulas.addAll(getCelulasIndisponiveis());
		    
		    // Adicionar as células do próprio horário
		    celulas.addAll(getCelulasHorario());
		    
		    // Keyed on evt_id. Lesson ids are the concatenated reference, lesson and detail
		    // numbers; blocked-cell ids are the weekday followed by the padded start time.
		    ListDataSet<GenericBeanAttributes> ds = new ListDataSet<>(GenericBeanAttributes.class, "evt_id", celulas);
	        JSONResponseDataSetCalendar<GenericBeanAttributes> response = new JSONResponseDataSetCalendar<>(ds);
	        // Each ValueOf copies a bean attribute into the response under the dotted path name,
	        // which is the name handleHorario looks for in request bodies.
	        response.addCalculatedField("campoReferencia", new ValueOf("campoReferencia"));
	        response.addCalculatedField(DetalheHorarioRef.FK().tableSala().CODESALA(), new ValueOf("codeSala"));
	        response.addCalculatedField(DetalheHorarioRef.FK().funcionarios().CODEFUNCIONARIO(), new ValueOf("codeFuncionario"));
	        response.addCalculatedField(DetalheHorarioRef.FK().turma().id().path(), new ValueOf(DetalheHorarioRef.FK().turma().id().path().replace(".", "_")));
	        response.addCalculatedField(DetalheHorarioRef.FK().horarioReferencia().OBSERVACOES(),
	        		new ValueOf(DetalheHorarioRef.FK().horarioReferencia().OBSERVACOES().replace(".", "_")));
	        response.addCalculatedField(DetalheHorarioRef.FK().horarioReferencia().tableTiposOcupacao().CODETIPOOCUP(), 
	        		new ValueOf(DetalheHorarioRef.FK().horarioReferencia().tableTiposOcupacao().CODETIPOOCUP().replace(".", "_")));
	        // Calcular os restantes campos que vão ter informação do Calendário
	        HorarioCalcField calendarCalc = new HorarioCalcField(messages, tipoHorario, identificador, getConfiguracoesHorario(), true);
	        response.addCalculatedField("horaInicio", calendarCalc);
	        response.addCalculatedField("horaFim", calendarCalc);
	        response.addCalculatedField("start_dt", calendarCalc);
	        response.addCalculatedField("end_dt", calendarCalc);
	        response.addCalculatedField("cell_color", calendarCalc);
	        response.addCalculatedField("evt_title", calendarCalc);
	        
	        // A GET returns the data set unchanged. Any other action is carried out, and its
	        // outcome is attached to the same response.
	        response = handleHorario(response);
	        return response;
	        
    	}
        return null;
    }
    
    /**
     * Lists disciplines that have a doc_turma row in the current year, sorted by code. Department
     * and institution use left outer joins, so disciplines without them still appear.
     */
    @OnAJAX("listaDisciplinas")
    public IJSONResponse getListaDisciplinas() throws Exception {

        JSONResponseDataSetGrid<TableDiscip> response = new JSONResponseDataSetGrid<TableDiscip>((IDataSet<TableDiscip>) TableDiscip.getDataSetInstance());
        
        response.setFields("codeDiscip");
        response.addField("descDiscip");
        response.addField(TableDiscip.FK().tableDepart().CODEDEPART(), JoinType.LEFT_OUTER_JOIN);
        response.addField(TableDiscip.FK().tableDepart().DESCDEPART(), JoinType.LEFT_OUTER_JOIN);
        response.addField(TableDiscip.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
        response.addField(TableDiscip.FK().tableInstituic().DESCINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
           
        StringBuffer filtro = new StringBuffer();
        filtro.append("({codeDiscip} in (select cd_discip\n");
        filtro.append("                  from   doc_turma d\n");
        filtro.append("                  where  d.cd_lectivo = '"+toSQLStringLiteral(getCodeAnoLectivo())+"'\n");
        filtro.append("))\n");
  
        response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "codeDiscip", "codeDiscip" }));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeDiscip"));
        
        return response;
    }
    
    /**
     * Lists active employees flagged as docente "S" that have a historicoDocentes row for the
     * year. They must also have an availability row in that year's configuration (in the
     * institution, when it is set) and a doc_turma row in the same year. The list is sorted by
     * name.
     */
    @OnAJAX("listaDocentes")
    public IJSONResponse getListaDocentes() throws Exception {
        
    	JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<Funcionarios>((IDataSet<Funcionarios>) Funcionarios.getDataSetInstance());
        
        response.setFields("codeFuncionario");
        response.addField(Funcionarios.FK().individuo().NAMECOMPLETO());
        response.addField(Funcionarios.FK().individuo().IDENTIFICACAO());
        response.addField("activo");
        response.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
        response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
        response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
        response.addField(Funcionarios.FK().historicoDocentes().DATEINICIAL());
        response.addField(Funcionarios.FK().historicoDocentes().DATEFINAL());
        response.addField(Funcionarios.FK().historicoDocentes().HORASCONTPERIODO());
        response.addField(Funcionarios.FK().historicoDocentes().HORASCONTRATADAS());
        response.addFilter(new Filter(Funcionarios.FK().historicoDocentes().id().CODELECTIVO(), FilterType.EQUALS, getCodeAnoLectivo()));
      
        StringBuffer filtro = new StringBuffer();
        filtro.append("({codeDocente} in (select d.cd_docente\n");
        filtro.append("                   from   disponibilidade_doc d, configuracao_horario c, doc_turma dt\n");
        filtro.append("                   where c.campo_referencia = d.campo_referencia\n");
        filtro.append("                   and  c.cd_lectivo = dt.cd_lectivo \n");
        filtro.append("                   and  d.cd_docente = dt.cd_docente \n");
        filtro.append("                   and  c.cd_lectivo = '"+toSQLStringLiteral(getCodeAnoLectivo())+"'\n");
        if (StringUtils.isNotBlank(getCodeInstituicao())) {
        	filtro.append("                   and  c.cd_instituicao = "+NumericUtils.toLong(getCodeInstituicao())+"\n");
        }
        filtro.append("))\n");
        
        // The codeDocente placeholder is bound to the codeFuncionario column of the employee.
        response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "codeDocente", "codeFuncionario" }));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Funcionarios.FK().individuo().NOME()));
        
        return response;
    }
    
    /**
     * Lists rooms with at least one availability row in the year's configuration, limited to the
     * institution when it is not blank. The building description comes through an outer join, and
     * the list is sorted by description.
     */
    @OnAJAX("listaSalas")
    public IJSONResponse getListaSalas() throws Exception {
        
    	JSONResponseDataSetGrid<TableSala> response = new JSONResponseDataSetGrid<TableSala>((IDataSet<TableSala>) TableSala.getDataSetInstance());
        
        response.setFields("codeSala");
        response.addField("descSala");
        response.addField("numberLotacao");
        response.addField("codeActiva");
        response.addField(TableSala.FK().tableEdificio().DESCEDIFICIO(), JoinType.LEFT_OUTER_JOIN);
        
        StringBuffer filtro = new StringBuffer();
        filtro.append("({codeSala}  in (select cd_sala\n");
        filtro.append("                 from   disponibilidade_sala d, configuracao_horario c\n");
        filtro.append("                 where c.campo_referencia = d.campo_referencia\n");
        filtro.append("                 and  c.cd_lectivo = '"+toSQLStringLiteral(getCodeAnoLectivo())+"'\n");
        if (StringUtils.isNotBlank(getCodeInstituicao())) {
        	filtro.append("                 and  c.cd_instituicao = "+NumericUtils.toLong(getCodeInstituicao())+"\n");
        }
        filtro.append("))\n");
   
        response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "codeSala", "codeSala" }));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, "descSala"));
        
        return response;
        
    }
    
    /**
     * Lists the single classes of courses for the current year, with course code and name, sorted
     * by turmaUnica.
     */
    @OnAJAX("listaTurmasUnicas")
    public IJSONResponse getListaTurmasUnicas() throws Exception {
        
    	JSONResponseDataSetGrid<TurmasCurso> response = new JSONResponseDataSetGrid<TurmasCurso>((IDataSet<TurmasCurso>) TurmasCurso.getDataSetInstance());
        
        // Campos de TurmasCurso
        response.addFields(TurmasCurso.Fields.values());
		// Campos de TurmasCursoId
        response.addFields(TurmasCurso.FK().id().path(), TurmasCursoId.Fields.values());
        
        // Apos campos vai acrescentar outros campos que são necessários para a listagem:
        response.addField(TurmasCurso.FK().cursos().CODECURSO());
        response.addField(TurmasCurso.FK().cursos().NAMECURSO());
        
        response.addFilter(new Filter(TurmasCurso.FK().id().CODELECTIVO(), FilterType.EQUALS, getCodeAnoLectivo()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, TurmasCurso.FK().id().TURMAUNICA()));

        return response;
    }
    
	/**
	 * "S" selects every cell whose celulaDisponivel is not "N"; any other argument selects cells
	 * equal to it. Unlike the other queries, the institution filter is always applied. evt_id is
	 * the weekday followed by the start padded to six digits, so day 2 with start 480 gives
	 * 2000480.
	 */
	private Query<ConfiguracaoHorario> getQueryCelulasIndisponiveis(String celulaDisponivel)	throws Exception {

		Query<ConfiguracaoHorario> query = ConfiguracaoHorario.getDataSetInstance().query();
		query.addFields(ConfiguracaoHorario.FK().id(), ConfiguracaoHorarioId.Fields.values());
		query.addField("duracaoCelula");
		query.addField("celulaDisponivel");
		query.addField("campoReferencia");
		query.equals(ConfiguracaoHorario.FK().id().CODEINSTITUICAO(), getCodeInstituicao());
		query.equals(ConfiguracaoHorario.FK().id().CODELECTIVO(), getCodeAnoLectivo());
		if ("S".equalsIgnoreCase(celulaDisponivel)) {
			query.notEquals("celulaDisponivel", "N");
		}
		else {
			query.equals("celulaDisponivel", celulaDisponivel);
		}
		query.addSQLExpressionField("evt_id", "dia_semana || lpad(hora_inicio,6,'0')", StandardBasicTypes.LONG, new String[] {});
		return query;

	}

	/**
	 * For example, base "celulasIndisponiveis", year "L1" and institution "3" give
	 * "celulasIndisponiveis-L1-3", so each year and institution has its own cache entries.
	 */
	private String getSessionKey(String key) throws Exception {
		return key + "-" + getCodeAnoLectivo() + "-" + getCodeInstituicao();
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal; for example,
	 * a'b becomes a''b. String.valueOf turns null into the text "null".
	 */
	private static String toSQLStringLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Builds options from the occupation types whose codeTipo is "A", using codeTipoOcup as the
	 * value and descTipoOcup as the label.
	 */
	public List<Option<String>> getTiposOcupacaoAula () throws DataSetException{
		
		List<Option<String>>    result    = new ArrayList<Option<String>>();
		
        List<TableTiposOcupacao> list    = TableTiposOcupacao.getDataSetInstance().query().equals("codeTipo", "A").asList();
        result = Option.listToOptions(list,"codeTipoOcup","descTipoOcup");
		
	    return result;
        
	}
	
	/**
	 * Returns an empty string when the institution is blank. Otherwise the institution is parsed
	 * with Long.valueOf, which throws for non-numeric text, and the rule result is cast to String.
	 */
	@OnAJAX("totalHorasDocentePorMarcar")
    public String getTotalHorasDocentePorMarcar() throws Exception {
    	if (StringUtils.isNotBlank(getCodeInstituicao())) {
    		return (String) CSHRules.getInstance(alratro).horarioDocenteHorasPorMarcar(Long.valueOf(getCodeInstituicao()), getCodeAnoLectivo(), codeDocente, globalPeriodoHorario).getResult();
    	}
    	return "";
    }

    
    /**
     * Acts only on non-GET requests. The refusal message "accaoNaoPermitida" is the reply unless a
     * branch replaces it.
     */
    @SuppressWarnings("unchecked")
	private JSONResponseDataSetCalendar<GenericBeanAttributes> handleHorario(JSONResponseDataSetCalendar<GenericBeanAttributes> response) throws Exception {

        if (context.getRequest().getRestAction() != RESTAction.GET) {

            RESTfullResponse restFullResponse = new RESTfullResponse(messages.get("accaoNaoPermitida"), false, null);

            try {
                // The body is parsed here for DELETE and PUT; handleHorarioMarcarAula parses it
                // again for itself.
                Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

                if (context.getRequest().getRestAction() == RESTAction.POST) {

                    restFullResponse = handleHorarioMarcarAula(response);

                }
                else if (context.getRequest().getRestAction() == RESTAction.DELETE) {

                    String eventId = params.get("EventId");
                    restFullResponse = handleHorarioEliminarAula(response, eventId);

                }
                
                // A PUT is a resize when horaFim is given or when End comes without Start. It is a
                // move when Start is given. Otherwise it is an edit of room, teacher, observations
                // or occupation type.
                if (context.getRequest().getRestAction() == RESTAction.PUT) {

                    String eventId = params.get("EventId");
                    String startStr = params.get("Start");
                    String endStr = params.get("End");
                    String horaFimStr = params.get("horaFim");
                    // A room change is detected by the key being present, so an empty value still
                    // reaches handleHorarioAlterarSalaAula, which then removes the room. A teacher
                    // change needs a non-blank value.
                    boolean alteracaoSala = params.containsKey(DetalheHorarioRef.FK().tableSala().CODESALA());
                    String codeSalaStr = params.get(DetalheHorarioRef.FK().tableSala().CODESALA());
                    String codeDocenteStr = params.get(DetalheHorarioRef.FK().funcionarios().CODEFUNCIONARIO());

                    // Looks up the current record by EventId in the data set built by
                    // getHorarioCalendar.
                    IBeanAttributes bean = response.getRESTfulExecutor().getRecordFromQuery(eventId);

                    if (StringUtils.isNotBlank(horaFimStr) || (StringUtils.isBlank(startStr) && StringUtils.isNotBlank(endStr))) {

                        restFullResponse = handleHorarioAlterarHoraFimAula(response, bean, eventId, endStr, horaFimStr, codeSalaStr, codeDocenteStr);

                    }
                    else if (StringUtils.isNotBlank(startStr)) {

                        restFullResponse = handleHorarioAlterarDataAula(response, bean, startStr, endStr);

                    }
                    else {
                    	
                    	if ((alteracaoSala ||
                                StringUtils.isNotBlank(codeDocenteStr))||
                                params.containsKey(DetalheHorarioRef.FK().horarioReferencia().OBSERVACOES()) ||
                                params.containsKey(DetalheHorarioRef.FK().horarioReferencia().tableTiposOcupacao().CODETIPOOCUP())) {

                            // Any failure in the room or teacher change is thrown as an exception,
                            // which stops the remaining edits and becomes the error reply in the
                            // catch below.
                            if (alteracaoSala) {

                                handleHorarioAlterarSalaAula(response, bean, eventId, codeSalaStr);

                            }

                            if (StringUtils.isNotBlank(codeDocenteStr)) {

                            	handleHorarioAlterarDocenteAula(response, bean, eventId, codeDocenteStr);

                            }
                            
                            if (params.containsKey(DetalheHorarioRef.FK().horarioReferencia().OBSERVACOES()) || 
                            		params.containsKey(DetalheHorarioRef.FK().horarioReferencia().tableTiposOcupacao().CODETIPOOCUP())) {
                            	
    							// Observations and occupation type are stored on
    							// HorarioReferencia, keyed by campoReferencia and numberAula. The
    							// change therefore applies to the lesson as a whole, not only to
    							// the detail that was clicked.
    							Long campoReferencia = (Long) bean.getAttribute("campoReferencia");
    							Long numberAula = (Long) bean.getAttribute("numberAula");
    							HorarioReferenciaId horarioReferenciaId = new HorarioReferenciaId();
    							horarioReferenciaId.setCampoReferencia(campoReferencia);
    							horarioReferenciaId.setNumberAula(numberAula);
    							HorarioReferencia horarioReferencia = HorarioReferencia.getInstance(horarioReferenciaId);

    							if (params.containsKey(DetalheHorarioRef.FK().horarioReferencia().OBSERVACOES())) {
    								horarioReferencia.setObservacoes(params.get(DetalheHorarioRef.FK().horarioReferencia().OBSERVACOES()));
    							}
    							if (params.containsKey(DetalheHorarioRef.FK().horarioReferencia().tableTiposOcupacao().CODETIPOOCUP())) {
    								String codeTipoOcupacaoStr = params.get(DetalheHorarioRef.FK().horarioReferencia().tableTiposOcupacao().CODETIPOOCUP());
    								// A blank or non-numeric value makes Long.valueOf throw; the
    								// catch below turns that into an error reply.
    								horarioReferencia.setTableTiposOcupacao(TableTiposOcupacao.getProxy(Long.valueOf(codeTipoOcupacaoStr)));
    							}
    							
    							HorarioReferencia.getDataSetInstance().update(horarioReferencia);
    						
                            }

                            // With the REST action cleared, the nested call to getHorarioCalendar
                            // finds none of POST, PUT or DELETE in handleHorario, so re-reading
                            // the record performs no second write.
                            context.getRequest().setRestAction(null);
                            restFullResponse = new RESTfullResponse(true, getHorarioCalendar().getRESTfulExecutor().getRecordFromQuery(eventId));

                        }
                        else {
                        	
                            // When the body names nothing this branch handles, the reply is a
                            // success carrying the unchanged record.
                            restFullResponse = new RESTfullResponse(true, bean);

                        }

                    }

                }

            }
            catch (Exception e) {
                // Client-handler exceptions pass through so their dialog reaches the client. Any
                // other exception becomes a failed reply whose text HibernateUtil gives in the
                // user's language.
                if (e instanceof DIFExceptionWithClientHandlerInfo) {
                    throw e;
                }
                else {
                    restFullResponse = new RESTfullResponse(HibernateUtil.getMessage(e, context.getLanguage()).getMessage(), false, null);
                }
            }

            response.setActionResponse(restFullResponse);

        }

        return response;

    }
    
    /**
     * Moves a lesson to a new start. Only records that carry a class id qualify, and blocked cells
     * do not. In one transaction it unbooks the lesson and then books it again. The transaction
     * commits only if both steps succeed, so a failed booking also undoes the unbooking.
     */
    private RESTfullResponse handleHorarioAlterarDataAula(JSONResponseDataSetCalendar<GenericBeanAttributes> response, IBeanAttributes bean, String startStr, String endStr) throws Exception {

        RESTfullResponse restFullResponse = new RESTfullResponse(messages.get("accaoNaoPermitida"), false, null);
        
        if (StringUtils.isNotBlank(bean.getAttributeAsString(DetalheHorarioRef.FK().turma().id().path().replace(".", "_")))) {

	        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
	        
            Long campoReferencia = (Long) bean.getAttribute("campoReferencia");
	        Long numeroAula = (Long) bean.getAttribute("numberAula");
	        Long numeroDetalhe = (Long) bean.getAttribute("numberDetalhe");
	        
	        Turma turma = new Turma();
	        // The class id string is parsed into a Turma id, which gives the discipline, the class
	        // and the period (getCodeDuracao).
	        turma.setAttributeFromString("id", bean.getAttributeAsString(DetalheHorarioRef.FK().turma().id().path().replace(".", "_")));
	        Long codeDiscip = turma.getId().getCodeDiscip();
	        String codeTurma = turma.getId().getCodeTurma();
	        String codePeriodo = turma.getId().getCodeDuracao();
	        
	        // Teacher, room, occupation type and observations are copied from the existing lesson,
	        // so the rebooked lesson keeps them.
	        Long codeDocente = (Long) bean.getAttribute("codeFuncionario");
            Long codeSala = (Long) bean.getAttribute("codeSala");
            Long codeTipoOcupacao = (Long) bean.getAttribute(DetalheHorarioRef.FK().horarioReferencia().tableTiposOcupacao().CODETIPOOCUP().replace(".", "_"));
            String observacoes = (String) bean.getAttribute(DetalheHorarioRef.FK().horarioReferencia().OBSERVACOES().replace(".", "_"));
            
            Calendar startDate = Calendar.getInstance();
	        startDate.setTime(sdf.parse(startStr));
	        Calendar endDate = Calendar.getInstance();
	        endDate.setTime(sdf.parse(endStr));

            Long newDiaSemana;
            
            // Calendar numbers the days from Sunday 1 to Saturday 7. Sunday is mapped to 8, which
            // gives Monday to Sunday as 2 to 8.
            if (startDate.get(Calendar.DAY_OF_WEEK) == 1) {
                newDiaSemana = 8l;
            }
            else {
                newDiaSemana = new Long(startDate.get(Calendar.DAY_OF_WEEK));
            }

            // Start is in minutes after midnight, so 09:30 gives 570. The duration is the
            // difference between End and Start in whole minutes: 09:30 to 11:00 gives 90, which is
            // 3 cells when duracaoMinima is 30.
            Long newHoraInicio =  new Long(startDate.get(Calendar.HOUR_OF_DAY) * 60 + startDate.get(Calendar.MINUTE));
            Long duracaoAula = (TimeUnit.MILLISECONDS.toMinutes(endDate.getTimeInMillis() - startDate.getTimeInMillis()));
            Long totalCelulas   = duracaoAula / duracaoMinima;
            
	        Session session = ALRATROFactory.getSession(null);
	        ALRATROFactory.openTransaction(null);
	
	        boolean success = false;
	        try {

                RuleResult<Long> result = CSHRules.getInstance(alratro).horarioDesmarcarAula(campoReferencia, numeroAula, numeroDetalhe, null);

                if (result.isSuccess()) {

                    // If sobreposicaoErrorId is in errosPermitemSobreposicao, the lesson is booked
                    // as an overlap with tests off. If it is in errosPermitemSemTestes, tests are
                    // off with no overlap marking. If it is absent or in neither set, tests run.
                    Long sobreposicaoErrorId = NumericUtils.toLong(params.get("sobreposicaoErrorId"));

                    boolean efetuarTestes = true;
                    boolean marcarSobreposicao = false;
                    if (sobreposicaoErrorId != null) {
                        marcarSobreposicao = CSHRules.errosPermitemSobreposicao.contains(sobreposicaoErrorId);
                        if (!marcarSobreposicao) {
                            efetuarTestes = !CSHRules.errosPermitemSemTestes.contains(sobreposicaoErrorId);
                        } else {
                            efetuarTestes = false;
                        }
                    }

                    result = CSHRules.getInstance(alratro).horarioMarcarAula(codeInstituicao, getCodeAnoLectivo(), newDiaSemana, newHoraInicio, codeDiscip, codeTurma, codePeriodo, codeDocente, codeSala, totalCelulas, duracaoAula, null, true, globalPeriodoHorario, codeTipoOcupacao, observacoes, efetuarTestes, marcarSobreposicao);
                
                }
	
	            // The id returned by the booking rule is used as the event key to read the moved
	            // record back.
	            if (result.isSuccess()) {
	
	                success = true;
	
	                context.getRequest().setRestAction(null);
	                restFullResponse = new RESTfullResponse(true, getHorarioCalendar().getRESTfulExecutor().getRecordFromQuery(result.getResult().toString()));
	
	            }
	            else {
	
	                // An SQL error whose code is in either overlap set becomes a warning box with
	                // only an OK action, unlike the yes/no question raised when booking. Any other
	                // SQL error is thrown again with the same message.
	                if (result.getException() instanceof SQLException) {
	                    String errorMsg = result.getException().getMessage();
	                    if (result.getResult() != null
	                            && (CSHRules.errosPermitemSobreposicao.contains(result.getResult())
	                                || CSHRules.errosPermitemSemTestes.contains(result.getResult()))) {
	                        DIFExceptionWithClientHandlerInfo difExceptionWithClientHandlerInfo = new DIFExceptionWithClientHandlerInfo(errorMsg);

	                        difExceptionWithClientHandlerInfo.setIcon("Ext.MessageBox.WARNING");
	                        difExceptionWithClientHandlerInfo.addAction("ok", "");
	                        throw difExceptionWithClientHandlerInfo;
	                    }
	                    else {
	                        throw new SQLException(errorMsg);
	                    }
	                }

	                throw result.getException();
	
	            }
	
	        }
	        finally {
	
	            // Commit or rollback is decided in finally, so an exception thrown above also
	            // rolls back the unbooking.
	            if (success) {
	                session.getTransaction().commit();
	            }
	            else {
	                session.getTransaction().rollback();
	            }
	
	        }

        }

        return restFullResponse;

    }

    /**
     * Changes the teacher of one lesson detail. codeDocenteStr must be numeric for Long.valueOf. A
     * failure reported with an exception is thrown to the caller.
     */
    private boolean handleHorarioAlterarDocenteAula(JSONResponseDataSetCalendar<GenericBeanAttributes> response, IBeanAttributes bean, String eventId, String codeDocenteStr) throws Exception {

        Long campoReferencia = (Long) bean.getAttribute("campoReferencia");
        Long numeroAula = (Long) bean.getAttribute("numberAula");
        Long numeroDetalhe = (Long) bean.getAttribute("numberDetalhe");
        Long codeDocente = Long.valueOf(codeDocenteStr);
        
        RuleResult<Long> result ;
        
    	result = CSHRules.getInstance(alratro).horarioAlterarDocenteAula(campoReferencia, numeroAula, numeroDetalhe, null, codeDocente, globalPeriodoHorario);
        
        if (result.getException() != null) {
            throw result.getException();
        }

        return result.isSuccess();

    }
    
    /**
     * Changes only a lesson's end. The start stays at the configured cell given by the record's
     * campoReferencia, whose weekday and start time are passed to the rule. Records without a
     * class id get the refusal reply.
     */
    private RESTfullResponse handleHorarioAlterarHoraFimAula(JSONResponseDataSetCalendar<GenericBeanAttributes> response, IBeanAttributes bean, String eventId, String endStr, String horaFimStr, String codeSalaStr, String codeDocenteStr) throws Exception {

        RESTfullResponse restFullResponse = new RESTfullResponse(messages.get("accaoNaoPermitida"), false, null);

        if (StringUtils.isNotBlank(bean.getAttributeAsString(DetalheHorarioRef.FK().turma().id().path().replace(".", "_")))) {
	    
        	ConfiguracaoHorario configuracaoHorario = getConfiguracoesHorario().get(bean.getAttribute("campoReferencia"));
	
	        Long numberAula = (Long) bean.getAttribute("numberAula");
	        Long numberDetalhe = (Long) bean.getAttribute("numberDetalhe");
	        
	        Turma turma = new Turma();
	        turma.setAttributeFromString("id", bean.getAttributeAsString(DetalheHorarioRef.FK().turma().id().path().replace(".", "_")));
	        Long codeDiscip = turma.getId().getCodeDiscip();
	        String codeTurma = turma.getId().getCodeTurma();
	        String codePeriodo = turma.getId().getCodeDuracao();
	        
	        Long codeDocente = (Long) bean.getAttribute("codeFuncionario");
	        
	        // Teacher and room values in the request replace the lesson's own; blank values keep
	        // them.
	        if (StringUtils.isNotBlank(codeDocenteStr)) {
	     	   codeDocente =  Long.valueOf(codeDocenteStr);
	        }
            Long codeSala = (Long) bean.getAttribute("codeSala");
            
            if (StringUtils.isNotBlank(codeSalaStr)) {
            	codeSala =  Long.valueOf(codeSalaStr);
             }

            // The end comes from horaFim in minutes first, or else from the End time. If neither
            // is given it stays 0. For example, a configured start of 540 with horaFim 660 gives
            // 120 minutes, which is 4 cells of 30.
            Long horaFim = 0l;
            if (StringUtils.isNotBlank(horaFimStr)) {

                horaFim = Long.valueOf(horaFimStr);

            }
            else if (StringUtils.isNotBlank(endStr)) {

	            Calendar endDate = Calendar.getInstance();
	            endDate.setTime(sdf.parse(endStr));
	
	            horaFim = new Long(endDate.get(Calendar.HOUR_OF_DAY) * 60 + endDate.get(Calendar.MINUTE));
                
            }

            Long duracaoAula = horaFim - (configuracaoHorario.getId().getHoraInicio());
            Long totalCelulas   = duracaoAula / duracaoMinima;

            // Only the maximum is checked here. The message placeholders are filled with the
            // duration, minimum and maximum written as hour strings.
            if (duracaoAula > duracaoMaxima) {
                
	        	throw new Exception( ( (String) messages.get("tamanhoCelula")).replace("{duracaoCelulas}",CSHRules.minutesToHoursString(duracaoAula))
	        			.replace("{duracaoMinima}",CSHRules.minutesToHoursString(duracaoMinima)).replace("{duracaoMaxima}",CSHRules.minutesToHoursString(duracaoMaxima)));

            }
            
            // Passes the existing campoReferencia, lesson number and detail number, so the rule
            // changes this lesson rather than booking a new one.
            RuleResult<Long> result = CSHRules.getInstance(alratro).horarioAlterarDuracaoAula(codeInstituicao, getCodeAnoLectivo(), configuracaoHorario.getId().getDiaSemana(), configuracaoHorario.getId().getHoraInicio(), codeDiscip, codeTurma, codePeriodo, codeDocente, codeSala, totalCelulas, duracaoAula, null, true, globalPeriodoHorario, configuracaoHorario.getCampoReferencia(), numberAula, numberDetalhe);
            
            if (
                result.isSuccess()) {

                context.getRequest().setRestAction(null);

                restFullResponse = new RESTfullResponse(true, getHorarioCalendar().getRESTfulExecutor().getRecordFromQuery(eventId));

            }
            else {

                // A failure without an exception leaves the refusal reply in place.
                if (result.getException() != null) {

                    throw result.getException();

                }

            }

        }

        return restFullResponse;

    }

    /**
     * A numeric codeSalaStr assigns that room. Anything else, blank or null included, removes the
     * room from the lesson. Exceptions reported by the rule are thrown to the caller.
     */
    private boolean handleHorarioAlterarSalaAula(JSONResponseDataSetCalendar<GenericBeanAttributes> response, IBeanAttributes bean, String eventId, String codeSalaStr) throws Exception {

        Long campoReferencia = (Long) bean.getAttribute("campoReferencia");
        Long numeroAula = (Long) bean.getAttribute("numberAula");
        Long numeroDetalhe = (Long) bean.getAttribute("numberDetalhe");

        RuleResult<Long> result ;
        
        if (NumberUtils.isNumber(codeSalaStr)) {
	        
            Long codeSala = Long.valueOf(codeSalaStr);
	        
	        result = CSHRules.getInstance(alratro).horarioAlterarSalaAula(campoReferencia, numeroAula, numeroDetalhe, null, codeSala, globalPeriodoHorario);
        
        }
        else {
        	
        	result = CSHRules.getInstance(alratro).horarioDesassociarSalaAula(campoReferencia, numeroAula, numeroDetalhe, null);
        	
        }

        if (result.getException() != null) {
            throw result.getException();
        }

        return result.isSuccess();

    }

    /**
     * Handles DELETE. The record is looked up in the response's data set by EventId, and a success
     * reply carries no data.
     */
    private RESTfullResponse handleHorarioEliminarAula(JSONResponseDataSetCalendar<GenericBeanAttributes> response, String eventId) throws Exception {

        RESTfullResponse restFullResponse = new RESTfullResponse(messages.get("accaoNaoPermitida"), false, null);

        IBeanAttributes bean = response.getDataSet().get(eventId);

        Long campoReferencia = (Long) bean.getAttribute("campoReferencia");
        Long numeroAula = (Long) bean.getAttribute("numberAula");
        Long numeroDetalhe = (Long) bean.getAttribute("numberDetalhe");

        RuleResult<Long> result = CSHRules.getInstance(alratro).horarioDesmarcarAula(campoReferencia, numeroAula, numeroDetalhe, null);

        if (result.isSuccess()) {

            restFullResponse = new RESTfullResponse(true, null);

        }
        else {

            if (result.getException() != null) {

                throw result.getException();

            }

        }

        return restFullResponse;

    }

    /**
     * Books a new lesson. Day, start and end come either as explicit diaSemana, horaInicio and
     * horaFim values in minutes, or from the calendar's Start and End strings.
     */
    private RESTfullResponse handleHorarioMarcarAula(JSONResponseDataSetCalendar<GenericBeanAttributes> response) throws Exception {

        RESTfullResponse restFullResponse = new RESTfullResponse(messages.get("accaoNaoPermitida"), false, null);

		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		
		Long codeInstituicao = Long.valueOf(getCodeInstituicao());
		String codeLectivo = getCodeAnoLectivo();
		
		Long diaSemana = null;
		Long horaInicio = null;
		Long horaFim = null;
		
		// When diaSemana is present, horaInicio and horaFim must also be numeric, or Long.valueOf
		// throws.
		if (StringUtils.isNotBlank(params.get("diaSemana"))) {
			
			diaSemana =  Long.valueOf(params.get("diaSemana"));
			horaInicio =  Long.valueOf(params.get("horaInicio"));
			horaFim =  Long.valueOf(params.get("horaFim"));
			
		}
		else {
		
			String startStr = params.get("Start");
	        String endStr = params.get("End");
	
	        Calendar startDate = Calendar.getInstance();
	        startDate.setTime(sdf.parse(startStr));
	        Calendar endDate = Calendar.getInstance();
	        endDate.setTime(sdf.parse(endStr));
	
	        if (startDate.get(Calendar.DAY_OF_WEEK) == 1) {
	        	diaSemana = 8l;
	        }
	        else {
	        	diaSemana = new Long(startDate.get(Calendar.DAY_OF_WEEK));
	        }
	
	        horaInicio =  new Long(startDate.get(Calendar.HOUR_OF_DAY) * 60 + startDate.get(Calendar.MINUTE));
	        horaFim = new Long(endDate.get(Calendar.HOUR_OF_DAY) * 60 + endDate.get(Calendar.MINUTE));
	        
		}

        // The class id arrives under the dotted class path and is parsed into discipline, class
        // and period.
        String turmaId = params.get(DetalheHorarioRef.FK().turma().id().path());

        Turma turma = new Turma();
        turma.setAttributeFromString("id", turmaId);
        Long codeDiscip = turma.getId().getCodeDiscip();
        String codeTurma = turma.getId().getCodeTurma();
        String codePeriodo = turma.getId().getCodeDuracao();
        
        // Teacher, room and occupation type are set only when the value is numeric; otherwise they
        // stay null.
        Long codeDocente = null;
        if (NumberUtils.isNumber(params.get(DetalheHorarioRef.FK().funcionarios().CODEFUNCIONARIO()))) {
        	codeDocente =  Long.valueOf(params.get(DetalheHorarioRef.FK().funcionarios().CODEFUNCIONARIO()));
        }
        Long codeSala = null;
        if (NumberUtils.isNumber(params.get(DetalheHorarioRef.FK().tableSala().CODESALA()))) {
        	codeSala =  Long.valueOf(params.get(DetalheHorarioRef.FK().tableSala().CODESALA()));
        }
        Long codeTipoOcupacao = null;
        if (NumberUtils.isNumber(params.get(DetalheHorarioRef.FK().horarioReferencia().tableTiposOcupacao().CODETIPOOCUP()))) {
        	codeTipoOcupacao =  Long.valueOf(params.get(DetalheHorarioRef.FK().horarioReferencia().tableTiposOcupacao().CODETIPOOCUP()));
        }
        String observacoes = params.get(DetalheHorarioRef.FK().horarioReferencia().OBSERVACOES());
        

        // For example, 600 to 690 gives 90 minutes, which is 3 cells when duracaoMinima is 30.
        Long duracaoAula = horaFim - horaInicio;
        Long totalCelulas   = duracaoAula / duracaoMinima;
        
        Long sobreposicaoErrorId = NumericUtils.toLong(params.get("sobreposicaoErrorId"));

        boolean efetuarTestes = true;
        boolean marcarSobreposicao = false;
        if (sobreposicaoErrorId != null) {
            marcarSobreposicao = CSHRules.errosPermitemSobreposicao.contains(sobreposicaoErrorId);
            if (!marcarSobreposicao) {
                efetuarTestes = !CSHRules.errosPermitemSemTestes.contains(sobreposicaoErrorId);
            } else {
                efetuarTestes = false;
            }
        }

        RuleResult<Long> result = CSHRules.getInstance(alratro).horarioMarcarAula(codeInstituicao, codeLectivo, diaSemana, horaInicio, codeDiscip, codeTurma, codePeriodo, codeDocente, codeSala, totalCelulas, duracaoAula, null, true, globalPeriodoHorario, codeTipoOcupacao, observacoes, efetuarTestes, marcarSobreposicao);

        if (result.isSuccess()) {

            context.getRequest().setRestAction(null);

            restFullResponse = new RESTfullResponse(true, getHorarioCalendar().getRESTfulExecutor().getRecordFromQuery(result.getResult().toString()));

        }
        else {

            if (result.getException() != null) {

                if (result.getException() instanceof SQLException) {
                    String errorMsg = result.getException().getMessage();
                    // For overlap codes, the client gets a yes/no question whose yes action calls
                    // gravarComSobreposicao with the returned code. The lines above read the same
                    // code from sobreposicaoErrorId to relax the checks on a request that carries
                    // it.
                    if (result.getResult() != null
                            && (CSHRules.errosPermitemSobreposicao.contains(result.getResult())
                                || CSHRules.errosPermitemSemTestes.contains(result.getResult()))) {
                        String pergunta = messages.get("desejaMarcarAula");
                        DIFExceptionWithClientHandlerInfo difExceptionWithClientHandlerInfo = new DIFExceptionWithClientHandlerInfo(errorMsg + "<br /><br /> " + pergunta);
                        difExceptionWithClientHandlerInfo.setIcon("Ext.MessageBox.QUESTION");
                        difExceptionWithClientHandlerInfo.addAction("yes","gravarComSobreposicao("+result.getResult()+")");
                        difExceptionWithClientHandlerInfo.addAction("no","");

                        throw difExceptionWithClientHandlerInfo;
                    }
                    else {
                        throw new SQLException(errorMsg);
                    }
                }
                throw result.getException();

            }

        }

        return restFullResponse;

    }

}
