/*
 * Backs a weekly timetable screen where lessons are booked, moved, resized and edited on a
 * calendar, viewed per teacher, room, discipline or class. execute publishes the hour options and
 * duration limits for the current year and institution, and clears the session caches. The
 * "horario" AJAX call then merges the read-only background cells with the lesson rows into one
 * calendar data set keyed by evt_id. For any non-GET request, handleHorario reads the JSON body
 * and sends it to the booking, deletion or change handlers, which call CSHRules and then call
 * getHorarioCalendar again to return the changed record. The other AJAX grids feed the pickers
 * with disciplines, teachers, rooms and classes.
 */
package pt.bratevex.alratro.entities.csh.gestaoletiva;

import java.math.BigDecimal;
import java.util.Date;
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
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.Ocupacoes;
import pt.bratevex.alratro.model.data.csh.OcupacoesId;
import pt.bratevex.alratro.model.data.csh.TableSala;
import pt.bratevex.alratro.model.data.csh.TableTiposOcupacao;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Gestão Horário Trabalho", service = "CSHGestaoLetivaService")
@BusinessNode(name = "AlraTro BO/CSH/Gestão Letiva/Configurações/Gestão Horário Trabalho")
@View(target = "csh/gestaoletiva/GestaoHorarioTrabalho.jsp")
@Callback
public class GestaoHorarioTrabalho extends AbstractInstituicaoPeriodoHorarioALRATROStage {

	/**
	 * Session cache names; getSessionKey appends the academic year and institution, so caches
	 * built for one year or institution are never read for another.
	 */
	private static final String CELULAS_INDISPONIVEIS_DATA_SESSION_KEY			= "celulasIndisponiveisData";
	private static final String CELULAS_INDISPONIVEIS_DOCENTES_SALAS_SESSION_KEY= "celulasIndisponiveisDocenteSalas";
	private static final String CELULAS_INDISPONIVEIS_SESSION_KEY				= "celulasIndisponiveis";
	private static final String CONFIGURACOES_HORARIO_SESSION_KEY				= "configuracoesHorario";
	
	/**
	 * Shared parser for the calendar's Start and End strings, which hold a local date and time
	 * with no zone. Only the two-argument parse is overridden as synchronized; the one-argument
	 * parse used in this class delegates to it, so every parse through this static instance runs
	 * under its lock.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss") {
		@Override
		public synchronized java.util.Date parse(String source, java.text.ParsePosition pos) {
			return super.parse(source, pos);
		}
	};
	
	/**
	 * Required value of the horarioForm form.
	 */
	@Parameter(constraints="required", linkToForm="horarioForm")
	protected Long horaFim;
	
	@Parameter(constraints="required", linkToForm="horarioForm")
	protected Long horaInicio;
	
	@Parameter(constraints="required", linkToForm="horarioForm")
	protected String turma_id;
	
	@Parameter
	Long codeDocente;
	
	/**
	 * Upper limit in minutes for a resized lesson; handleHorarioAlterarHoraFimAula throws a
	 * message when a new duration exceeds it.
	 */
	@Parameter
	Long duracaoMaxima;
	
	/**
	 * Length in minutes of one timetable cell, taken from the request. The booking, move and
	 * resize handlers divide a lesson's duration by it to get the cell count, so those requests
	 * must carry a non-zero value.
	 */
	@Parameter
	Long duracaoMinima;
	
	/**
	 * Key of the timetable being shown: a teacher code, room code, discipline code or class path,
	 * matching tipoHorario. It is also part of the per-teacher and per-room cache key.
	 */
	@Parameter
	String identificador;
	
	/**
	 * Selects the timetable, compared case-insensitively with DOCENTE, SALA, DISCIP and TURMA.
	 * With any other value the lesson query keeps only the year and institution filter.
	 */
	@Parameter
	String tipoHorario;
	
	/**
	 * Turns a configuration row into a calendar bean. evt_id comes from the SQL expression added
	 * in getQueryCelulasIndisponiveis, and readOnly is Boolean true only when celulaDisponivel is
	 * N.
	 */
	private static GenericBeanAttributes translateConfiguracaoHorarioToGenericBeanAttributes(ConfiguracaoHorario configuracaoHorario) {
		GenericBeanAttributes bean = new GenericBeanAttributes();
		
		bean.setAttribute("campoReferencia", configuracaoHorario.getCampoReferencia()); 
		bean.setAttribute("horaInicio", configuracaoHorario.getId().getHoraInicio());
		bean.setAttribute("duracaoCelula", configuracaoHorario.getDuracaoCelula());
		bean.setAttribute("evt_id", configuracaoHorario.getAttributeAsString("evt_id"));
		bean.setAttribute("readOnly", "N".equalsIgnoreCase(configuracaoHorario.getCelulaDisponivel()));
		
		return bean;
	}
	
	@Execute
	public void execute() throws Exception {
		
		// Aggregates the base schedule configuration of the current year and institution into one
		// row: earliest start, latest end, and the largest minimum and maximum durations.
		Query<ConfigBaseHorario> query = alratro.getCSH().getConfigBaseHorarioDataSet().query();
		query.addGroupFunction(GroupFunction.MIN, "horaInicial");
		query.addGroupFunction(GroupFunction.MAX, "horaFinal");
		query.addGroupFunction(GroupFunction.MAX, "duracaoMinima");
		query.addGroupFunction(GroupFunction.MAX, "duracaoMaxima");
		
		query.addFilter(new Filter(ConfigBaseHorario.FK().configInstituicaos().tableLectivo().CODELECTIVO() , 	 	FilterType.EQUALS, getCurrentCodeAnoLetivo()));	
		query.addFilter(new Filter(ConfigBaseHorario.FK().configInstituicaos().tableInstituic().CODEINSTITUIC(),	FilterType.EQUALS, getCodeInstituicao()));
		
		// Grouping by the same two keys the filters fix makes the query return at most one row.
		// Its values are read through the group accessors below.
		query.groupBy(new String[]{
				ConfigBaseHorario.FK().configInstituicaos().tableLectivo().CODELECTIVO(),
				ConfigBaseHorario.FK().configInstituicaos().tableInstituic().CODEINSTITUIC()});
		
		List<ConfigBaseHorario> config = query.asList();

		// Zero defaults are published when no configuration exists; in that case no hour options
		// are added.
		BigDecimal horaInicial = BigDecimal.ZERO;
		BigDecimal horaFinal = BigDecimal.ZERO;
		BigDecimal duracaoMinima = BigDecimal.ZERO;
		BigDecimal duracaoMaxima = BigDecimal.ZERO;
		
		if (config.size() > 0) {
			
			horaInicial = config.get(0).getGroupMin("horaInicial");
			horaFinal = config.get(0).getGroupMax("horaFinal");
			duracaoMinima = config.get(0).getGroupMax("duracaoMinima");
			duracaoMaxima = config.get(0).getGroupMax("duracaoMaxima");
		
			List<Option<String>> horas = new ArrayList<Option<String>>();
			
			// Builds start-time options every duracaoMinima minutes, from the first start up to
			// one step past the last end. For example, 480 to 1200 with a step of 30 gives 480,
			// 510, … 1230. Each value is in minutes and gets its label from CSHRules.
			for (Long hora = horaInicial.longValue(); hora <= horaFinal.longValue() + duracaoMinima.longValue(); hora = hora + duracaoMinima.longValue()) {
				horas.add(new Option<String>(hora.toString(), CSHRules.minutesToHoursString(hora)));
			}
			
			context.addStageResult("horas", horas);
			
		}
						
		context.addStageResult("duracaoMinima", duracaoMinima.longValue());
		context.addStageResult("duracaoMaxima", duracaoMaxima.longValue());
		context.addStageResult("horaInicial", CSHRules.minutesToHours(horaInicial.longValue()));
		// The calendar's visible range ends one hour (60 minutes) after the latest configured end.
		context.addStageResult("horaFinal", CSHRules.minutesToHours(horaFinal.longValue() + 60));
		
		//Remove cache data
		context.getSession().addAttribute(getSessionKey(CELULAS_INDISPONIVEIS_SESSION_KEY), null);
		context.getSession().addAttribute(getSessionKey(CELULAS_INDISPONIVEIS_DOCENTES_SALAS_SESSION_KEY), null);
		// Together with the two lines above, this makes the next AJAX calls rebuild the caches
		// from the database. The per-teacher and per-room map is dropped whole, not per key.
		context.getSession().addAttribute(getSessionKey(CONFIGURACOES_HORARIO_SESSION_KEY), null);
		
	}
	
	/**
	 * Loads the lessons of the selected timetable as editable calendar beans. Each bean keeps the
	 * lesson key that the change handlers read back: campo referencia, date, occupation number and
	 * detail number. It also holds room, teacher, class id, occupation type and notes, stored
	 * under underscore versions of their dotted paths, which getHorarioCalendar maps back to the
	 * dotted column names.
	 */
	private ArrayList<GenericBeanAttributes> getCelulasHorario() throws Exception {
		
		ArrayList<GenericBeanAttributes> result = new ArrayList<GenericBeanAttributes>();
		
		Query<DetalheAula> query = DetalheAula.getDataSetInstance().query();	
		
		query.addField(DetalheAula.FK().id().CAMPOREFERENCIA());
		query.addField(DetalheAula.FK().id().DATEOCUPACAO());
		query.addField(DetalheAula.FK().id().NUMBEROCUPACAO());
		query.addField(DetalheAula.FK().id().NUMBERDETALHE());
		query.addField(DetalheAula.FK().ocupacoes().DURACAOAULA());
		query.addField(DetalheAula.FK().tableSala().CODESALA());
		query.addField(DetalheAula.FK().funcionarios().CODEFUNCIONARIO());
		query.addFields(DetalheAula.FK().turma().id(), TurmaId.Fields.values());
		query.addField(DetalheAula.FK().ocupacoes().OBSERVACOES());
		query.addField(DetalheAula.FK().ocupacoes().tableModoAula().ID());
		query.addField(DetalheAula.FK().ocupacoes().tableTiposOcupacao().CODETIPOOCUP());
		query.addField(DetalheAula.FK().ocupacoes().tableTipoAulaSum().CODETIPO());
		// A left outer join keeps lessons that have no room.
		query.addJoin(DetalheAula.FK().tableSala(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(DetalheAula.FK().turma(), JoinType.NORMAL);
		
		// evt_id joins reference, date (ddmmyyyy), occupation number (after its digit count) and
		// detail number into one numeric id; it must stay unique across lessons (occupation 1 with
		// detail 12 and 11 with 2 differ) and must not collide with the ids of unavailable cells.
		query.addSQLExpressionField("evt_id", "this_.campo_referencia || to_char(this_.dt_ocupacao, 'ddmmyyyy') || length(this_.nr_ocupacao) || this_.nr_ocupacao || this_.nr_detalhe", StandardBasicTypes.LONG);
		// The cell colour is read from the lesson's discipline row.
		query.addSQLExpressionField("cell_color", "(select d.cd_cor from tbdiscip d where d.cd_discip = this_.cd_discip)", StandardBasicTypes.STRING);
		// The title text is built by a database function. The {modo}, {tipoOcupacao} and
		// {tipologiaAula} placeholders are bound to the mode, occupation type and lesson type
		// columns listed after the result type.
		query.addSQLExpressionField("evt_title", "manu_csh.descricao_celula(this_.cd_discip, this_.cd_turma, " +
																		   "this_.cd_periodo, this_.cd_docente, " +
																		   "this_.cd_sala, {modo}, {tipoOcupacao}, {tipologiaAula}, " +
																		   "NULL, NULL, NULL, manu_csh.devolve_formato_celula('D'), " +
																		   "NULL, NULL, this_.cd_lectivo)", StandardBasicTypes.STRING, "modo", DetalheAula.FK().ocupacoes().tableModoAula().ID(), "tipoOcupacao", DetalheAula.FK().ocupacoes().tableTiposOcupacao().CODETIPOOCUP(), "tipologiaAula", DetalheAula.FK().ocupacoes().tableTipoAulaSum().CODETIPO());
			
		// Restricts lessons to time slots configured for the current year and institution; both
		// values are concatenated into the SQL text.
		StringBuffer filtro = new StringBuffer();
		filtro.append("({campoReferencia} in (select c.campo_referencia\n");
		filtro.append("                       from   configuracao_horario c\n");
		filtro.append("                       where  c.cd_lectivo     = '" + getCodeAnoLectivo() + "'\n");
		filtro.append("                       and    c.cd_instituicao = " + getCodeInstituicao() + "\n");
		filtro.append("))\n");
		
		query.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "campoReferencia", DetalheAula.FK().id().CAMPOREFERENCIA()}));
		
		// Each timetable kind adds its own equality filter on identificador. TURMA also pins the
		// class-course year, so the class path is matched within the current year.
		if ("DOCENTE".equalsIgnoreCase(tipoHorario)) {
			query.equals(DetalheAula.FK().funcionarios().CODEFUNCIONARIO(), identificador);
		} else if ("SALA".equalsIgnoreCase(tipoHorario)) {
			query.equals(DetalheAula.FK().tableSala().CODESALA(), identificador);			
		} else if ("DISCIP".equalsIgnoreCase(tipoHorario)) {
			query.equals(DetalheAula.FK().turma().id().CODEDISCIP(), identificador);			
		} else if ("TURMA".equalsIgnoreCase(tipoHorario)) {
			query.equals(DetalheAula.FK().turma().turmasTurdises().turmasCurso().id().CODELECTIVO(), getCodeAnoLectivo());
			query.equals(DetalheAula.FK().turma().turmasTurdises().turmasCurso().id().path(), identificador);			
		}
		
		// One bean per lesson row, in the order the query returns them.
		for (DetalheAula aula : query.asList()) {
			GenericBeanAttributes bean = new GenericBeanAttributes();

			bean.setAttribute("evt_id", aula.getAttributeAsString("evt_id"));
			bean.setAttribute("cell_color", aula.getAttributeAsString("cell_color"));
			bean.setAttribute("evt_title", aula.getAttributeAsString("evt_title"));
			// Lessons are always editable on the calendar, unlike the background cells.
			bean.setAttribute("readOnly", Boolean.FALSE.toString());
			
			bean.setAttribute("campoReferencia", aula.getId().getCampoReferencia());
			bean.setAttribute("dateOcupacao", aula.getId().getDateOcupacao());
			bean.setAttribute("numberOcupacao", aula.getId().getNumberOcupacao());
			bean.setAttribute("numberDetalhe", aula.getId().getNumberDetalhe());
			bean.setAttribute("duracaoCelula", aula.getOcupacoes().getDuracaoAula());
			bean.setAttribute("codeSala", aula.getTableSalaId());
			bean.setAttribute("codeFuncionario", aula.getFuncionariosId());
			// The key is the class id path with dots turned into underscores. The handlers check
			// this key to tell whether a bean is a lesson.
			bean.setAttribute(DetalheAula.FK().turma().id().path().replace(".", "_"), aula.getAttributeAsString(DetalheAula.FK().turma().id().path()));
			bean.setAttribute(DetalheAula.FK().ocupacoes().tableTiposOcupacao().CODETIPOOCUP().replace(".", "_"), aula.getOcupacoes().getTableTiposOcupacaoId());
			bean.setAttribute(DetalheAula.FK().ocupacoes().OBSERVACOES().replace(".", "_"), aula.getOcupacoes().getObservacoes());
			
			result.add(bean);
		}
			
		return result;
	}
	
	/**
	 * Returns the read-only background cells. These are the slots flagged N for the year and
	 * institution, cached in the session on first use. For teacher or room timetables, they also
	 * include the slots for which that teacher or room has no availability row, cached per
	 * type-and-identificador key. The per-entity cells come first in the result, then the general
	 * ones.
	 */
	private List<GenericBeanAttributes> getCelulasIndisponiveis() throws Exception {
		
		List<GenericBeanAttributes> result = new ArrayList<GenericBeanAttributes>();		
		List<GenericBeanAttributes> celulasIndisponiveisHorario = (List<GenericBeanAttributes>)context.getSession().getAttribute(getSessionKey(CELULAS_INDISPONIVEIS_SESSION_KEY));
				
		if (celulasIndisponiveisHorario == null) {
			// N selects the configuration rows whose celulaDisponivel equals N.
			List<ConfiguracaoHorario> configuracaoHorarios = getQueryCelulasIndisponiveis("N").asList();
			
			celulasIndisponiveisHorario = new ArrayList<GenericBeanAttributes>();
			
			for (ConfiguracaoHorario configuracaoHorario : configuracaoHorarios) {
				celulasIndisponiveisHorario.add(translateConfiguracaoHorarioToGenericBeanAttributes(configuracaoHorario));
			}			
						
			context.getSession().addAttribute(getSessionKey(CELULAS_INDISPONIVEIS_SESSION_KEY), celulasIndisponiveisHorario);			
		}
		
		// Stays empty for DISCIP and TURMA timetables, so only the general cells are returned for
		// them.
		List<GenericBeanAttributes> celulasIndisponiveisDocentesSalas = new ArrayList<GenericBeanAttributes>();

		if ("DOCENTE".equalsIgnoreCase(tipoHorario) || "SALA".equalsIgnoreCase(tipoHorario)) {
						
			@SuppressWarnings("unchecked")
			Map<String, List<GenericBeanAttributes>> celulasIndisponiveisDocenteSalasMap = (Map<String, List<GenericBeanAttributes>>)context.getSession().getAttribute(getSessionKey(CELULAS_INDISPONIVEIS_DOCENTES_SALAS_SESSION_KEY));
				
			// For example DOCENTE-123; the type text is used as received.
			String key = tipoHorario + "-" + identificador;
			
			if (celulasIndisponiveisDocenteSalasMap == null) {
				celulasIndisponiveisDocenteSalasMap = new HashMap<String, List<GenericBeanAttributes>>();	
			}
			
			// A missing key means this teacher or room has not been loaded since the caches were
			// last cleared.
			if (!celulasIndisponiveisDocenteSalasMap.containsKey(key)) {
				
				// Starts from the slots not flagged N, then keeps those whose reference is absent
				// from the teacher's or room's availability table. What remains are the open slots
				// where this entity has no availability.
				Query<ConfiguracaoHorario> dispQuery = getQueryCelulasIndisponiveis("S");
			     
			    StringBuffer filtro = new StringBuffer();
				filtro.append("({campoReferencia} not in (select d.campo_referencia\n");
				
				// The identifier is concatenated into SQL, so only its numeric value is used
				if ("DOCENTE".equalsIgnoreCase(tipoHorario)) {
				    filtro.append("                   from   disponibilidade_doc d, configuracao_horario c\n");
				    filtro.append("                   where  d.cd_docente = " + NumericUtils.toLong(identificador) + " \n");
			    } else if ("SALA".equalsIgnoreCase(tipoHorario)) {
			    	filtro.append("                   from   disponibilidade_sala d, configuracao_horario c\n");
				    filtro.append("                   where  d.cd_sala = " + NumericUtils.toLong(identificador) + " \n");
			    }
				filtro.append("                   and   c.campo_referencia = d.campo_referencia\n");
				filtro.append("                   and   c.cd_lectivo       = '" + getCodeAnoLectivo() + "'\n");
				filtro.append("                   and   c.cd_instituicao   = " + getCodeInstituicao() + "\n");
				filtro.append("))\n");
				
				// The placeholder campoReferencia is bound to the campoReferencia field of the
				// configuration query.
				dispQuery.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "campoReferencia", "campoReferencia"}));
				
				for (ConfiguracaoHorario configuracaoHorario : dispQuery.asList()) {
					
					GenericBeanAttributes bean =  translateConfiguracaoHorarioToGenericBeanAttributes(configuracaoHorario);
					// These slots are open in the configuration but shown read-only for this
					// teacher or room. The flag here is the string true, overriding the Boolean
					// set by the translation.
					bean.setAttribute("readOnly", Boolean.TRUE.toString());
							
					celulasIndisponiveisDocentesSalas.add(bean);
				}
				
				// The map taken from the session, or a new one, is updated and stored again under
				// the same session key.
				celulasIndisponiveisDocenteSalasMap.put(key, celulasIndisponiveisDocentesSalas);
				context.getSession().addAttribute(getSessionKey(CELULAS_INDISPONIVEIS_DOCENTES_SALAS_SESSION_KEY), celulasIndisponiveisDocenteSalasMap);
			
			} else {
				// A cache hit returns the same list instance that was stored earlier.
				celulasIndisponiveisDocentesSalas =  celulasIndisponiveisDocenteSalasMap.get(key);
			}
			
			result.addAll(celulasIndisponiveisDocentesSalas);
		}
		
		// The general cells are added after the entity-specific ones.
		result.addAll(celulasIndisponiveisHorario);
		
		return result;
		
	}
	
	/**
	 * Maps each campo referencia of the year and institution to its configuration row, built once
	 * and cached in the session. HorarioCalcField receives this map, and the resize handler reads
	 * the slot's weekday and start time from it.
	 */
	private Map<Long, ConfiguracaoHorario> getConfiguracoesHorario() throws Exception {
		
		@SuppressWarnings("unchecked")
		Map<Long, ConfiguracaoHorario> result = (Map<Long, ConfiguracaoHorario>)context.getSession().getAttribute(getSessionKey(CONFIGURACOES_HORARIO_SESSION_KEY));
		
		if (result==null) {
			Query<ConfiguracaoHorario> query =  ConfiguracaoHorario.getDataSetInstance().query();
			query.addFields(ConfiguracaoHorario.FK().id(), ConfiguracaoHorarioId.Fields.values());
			
			query.equals(ConfiguracaoHorario.FK().id().CODEINSTITUICAO(), getCodeInstituicao());
			query.equals(ConfiguracaoHorario.FK().id().CODELECTIVO(), getCodeAnoLectivo());
			
			result = new HashMap<Long, ConfiguracaoHorario>();
			
			// A duplicate campo referencia would keep the last row returned.
			for (ConfiguracaoHorario config : query.asList()) {
				result.put(config.getCampoReferencia(), config);
			}
			
			context.getSession().addAttribute(getSessionKey(CONFIGURACOES_HORARIO_SESSION_KEY), result);
		}
		
		return result;
	}
	
	/**
	 * Serves the calendar for the chosen timetable and, for non-GET requests, performs the
	 * requested change. Without a non-blank tipoHorario and a non-null identificador it returns
	 * null, so no change is attempted either.
	 */
	@OnAJAX("horario")
	public JSONResponseDataSetCalendar getHorarioCalendar() throws Exception {
		
		if (StringUtils.isNotBlank(tipoHorario) && identificador!=null) {
			
			List<GenericBeanAttributes> celulas = new ArrayList<GenericBeanAttributes>();
			
			// Background cells are added before lessons. The data set below is keyed by evt_id, so
			// both kinds share one id space.
			celulas.addAll(getCelulasIndisponiveis());				
			celulas.addAll(getCelulasHorario());
						
			ListDataSet<GenericBeanAttributes> ds = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "evt_id", celulas);
			JSONResponseDataSetCalendar<GenericBeanAttributes> response = new JSONResponseDataSetCalendar<GenericBeanAttributes>(ds);
						
			// Exposes bean values under the column names the client sends back, turning the
			// underscore keys into dotted paths.
			response.addCalculatedField("campoReferencia", 						new ValueOf("campoReferencia"));								
			response.addCalculatedField(DetalheAula.FK().tableSala().CODESALA(), new ValueOf("codeSala"));
			response.addCalculatedField(DetalheAula.FK().funcionarios().CODEFUNCIONARIO(), 			new ValueOf("codeFuncionario"));
			response.addCalculatedField(DetalheAula.FK().turma().id().path(), 									new ValueOf(DetalheAula.FK().turma().id().path().replace(".", "_")));
			response.addCalculatedField(DetalheAula.FK().ocupacoes().OBSERVACOES(), 									new ValueOf(DetalheAula.FK().ocupacoes().OBSERVACOES().replace(".", "_")));
			response.addCalculatedField(DetalheAula.FK().ocupacoes().tableTiposOcupacao().CODETIPOOCUP(), 		new ValueOf(DetalheAula.FK().ocupacoes().tableTiposOcupacao().CODETIPOOCUP().replace(".", "_")));
			
			// One HorarioCalcField instance computes all seven timing and display columns, from
			// each bean and the configuration map.
			HorarioCalcField calendarCalc = new HorarioCalcField(messages, tipoHorario, identificador, getConfiguracoesHorario(), false);
			response.addCalculatedField("horaInicio", 											calendarCalc);
			response.addCalculatedField("horaFim", 											calendarCalc);
			response.addCalculatedField("start_dt", 											calendarCalc);
			response.addCalculatedField("end_dt", 											calendarCalc);
			response.addCalculatedField("cell_color", 											calendarCalc);
			response.addCalculatedField("evt_title", 											calendarCalc);
			response.addCalculatedField("readOnly", 											calendarCalc);			
			
			// The calendar reads event start and end from the computed start_dt and end_dt
			// columns.
			response.setColumnMappingForStartDate("start_dt");
			response.setColumnMappingForEndDate("end_dt");
			
			// The handlers call this method again to reread a changed record, so this line also
			// runs on those nested calls.
			response = handleHorario(response);
			
			return response;
		}
		
		return null;
	}
	
	/**
	 * Grid of the disciplines that appear in doc_turma for the current year, with their department
	 * and institution, sorted by code.
	 */
	@OnAJAX("listaDisciplinas")
	public IJSONResponse getListaDisciplinas() throws Exception {
		JSONResponseDataSetGrid<TableDiscip> response = new JSONResponseDataSetGrid<TableDiscip>((IDataSet) TableDiscip.getDataSetInstance());
		response.setFields("codeDiscip");
		response.addField("descDiscip");
		response.addField(TableDiscip.FK().tableDepart().CODEDEPART(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableDiscip.FK().tableDepart().DESCDEPART(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableDiscip.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableDiscip.FK().tableInstituic().DESCINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
		
		StringBuffer filtro = new StringBuffer();
		filtro.append("({codeDiscip} in (select cd_discip\n");
    	filtro.append("                  from   doc_turma d\n");
    	filtro.append("                  where  d.cd_lectivo = '" + getCodeAnoLectivo() + "'\n");
		filtro.append("))\n");
		
		response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "codeDiscip", "codeDiscip"}));
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeDiscip"));
		
		return response;
	}
	
	/**
	 * Grid of active teachers with their contract history for the current year. The list is
	 * limited to teachers who have availability rows in this year's and institution's slots and
	 * class assignments in doc_turma for the same year, and is sorted by name.
	 */
	@OnAJAX("listaDocentes")
	public IJSONResponse getListaDocentes() throws Exception {
		JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<Funcionarios>((IDataSet) Funcionarios.getDataSetInstance());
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
    	filtro.append("                   where  c.campo_referencia = d.campo_referencia\n");
    	filtro.append("                   and    c.cd_lectivo       = dt.cd_lectivo \n");
    	filtro.append("                   and    d.cd_docente       = dt.cd_docente \n");
    	filtro.append("                   and    c.cd_lectivo       = '" + getCodeAnoLectivo() + "'\n");
    	filtro.append("                   and    c.cd_instituicao   = " + getCodeInstituicao() + "\n");
		filtro.append("))\n");
		
		// The placeholder codeDocente is bound to the codeFuncionario field.
		response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "codeDocente", "codeFuncionario"}));
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Funcionarios.FK().individuo().NOME()));
		
		return response;
	}
	
	/**
	 * Grid of rooms that have at least one availability row in the slots configured for the
	 * current year and institution, sorted by description.
	 */
	@OnAJAX("listaSalas")
	public IJSONResponse getListaSalas() throws Exception {
		JSONResponseDataSetGrid<TableSala> response = new JSONResponseDataSetGrid<TableSala>((IDataSet) TableSala.getDataSetInstance());
		response.setFields("codeSala");
		response.addField("descSala");
		response.addField("numberLotacao");
		response.addField("codeActiva");
		response.addField(TableSala.FK().tableEdificio().DESCEDIFICIO(), JoinType.LEFT_OUTER_JOIN);
		
		StringBuffer filtro = new StringBuffer();
		filtro.append("({codeSala}  in (select cd_sala\n");
		filtro.append("                 from   disponibilidade_sala d, configuracao_horario c\n");
		filtro.append("                 where  c.campo_referencia = d.campo_referencia\n");
		filtro.append("                 and    c.cd_lectivo       = '" + getCodeAnoLectivo() + "'\n");
		filtro.append("                 and    c.cd_instituicao   = " + getCodeInstituicao() + "\n");
		filtro.append("))\n");
		
		response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "codeSala", "codeSala"}));
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "descSala"));
		
		return response;
	}
	
	/**
	 * Grid of the class-course rows of the current year with their course code and name, sorted by
	 * the turma unica code.
	 */
	@OnAJAX("listaTurmasUnicas")
	public IJSONResponse getListaTurmasUnicas() throws Exception {
		JSONResponseDataSetGrid<TurmasCurso> response = new JSONResponseDataSetGrid<TurmasCurso>((IDataSet) TurmasCurso.getDataSetInstance());
		response.addFields(TurmasCurso.Fields.values());
		response.addFields(TurmasCurso.FK().id().path(), TurmasCursoId.Fields.values());
		response.addField(TurmasCurso.FK().cursos().CODECURSO());
		response.addField(TurmasCurso.FK().cursos().NAMECURSO());
	
		response.addFilter(new Filter(TurmasCurso.FK().id().CODELECTIVO(), FilterType.EQUALS, getCodeAnoLectivo()));
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, TurmasCurso.FK().id().TURMAUNICA()));
	
		return response;
	}
	
	/**
	 * Builds the configuration query used for background cells. With S it keeps rows whose flag is
	 * not N; any other argument is matched exactly. evt_id is the weekday followed by the start
	 * time padded to six digits, so day 2 at 480 gives 2000480.
	 */
	private Query<ConfiguracaoHorario> getQueryCelulasIndisponiveis(String celulaDisponivel) throws Exception {
		Query<ConfiguracaoHorario> query =  ConfiguracaoHorario.getDataSetInstance().query();
		query.addFields(ConfiguracaoHorario.FK().id(), ConfiguracaoHorarioId.Fields.values());
		query.addField("duracaoCelula");
		query.addField("celulaDisponivel");
		query.addField("campoReferencia");
				
		query.equals(ConfiguracaoHorario.FK().id().CODEINSTITUICAO(), getCodeInstituicao());
		query.equals(ConfiguracaoHorario.FK().id().CODELECTIVO(), getCodeAnoLectivo());
		
		if ("S".equalsIgnoreCase(celulaDisponivel)) {
			query.notEquals("celulaDisponivel", "N");			
		} else {
			query.equals("celulaDisponivel", celulaDisponivel);
		}
				
		query.addSQLExpressionField("evt_id", "dia_semana || lpad(hora_inicio, 6, '0')", StandardBasicTypes.LONG);
		
		return query;
	}
	
	/**
	 * Builds a cache key from the name, academic year and institution, joined by hyphens.
	 */
	private String getSessionKey(String key) throws Exception {
		return key + "-" + getCodeAnoLectivo() + "-" + getCodeInstituicao();
	}
	
	/**
	 * Options of the occupation types whose codeTipo is A, with codeTipoOcup as value and
	 * descTipoOcup as label.
	 */
	public List<Option<String>> getTiposOcupacaoAula() throws DataSetException {
		
		List<Option<String>> options = new ArrayList<Option<String>>();				
				
		List<TableTiposOcupacao> list =  TableTiposOcupacao.getDataSetInstance().query().equals("codeTipo", "A").asList();
		
		return Option.listToOptions(list,"codeTipoOcup", "descTipoOcup");
	}
	
	/**
	 * Acts on every request whose action is not GET, including the nested calls made after a
	 * change, where the action was set to null. On those calls none of the POST, DELETE or PUT
	 * branches match, the default refusal is set, and the caller uses only the record lookup of
	 * that nested response.
	 */
	private JSONResponseDataSetCalendar<GenericBeanAttributes> handleHorario(JSONResponseDataSetCalendar<GenericBeanAttributes> response) throws Exception {
		
		if (context.getRequest().getRestAction() != RESTAction.GET) {
			// Default answer when no branch produces one, such as for an action this method does
			// not handle.
			RESTfullResponse restFullResponse = new RESTfullResponse(messages.get("accaoNaoPermitida"), false, null);

			try {
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				
				if (context.getRequest().getRestAction() == RESTAction.POST) {
					restFullResponse = handleHorarioMarcarAula(response);
				} else if (context.getRequest().getRestAction() == RESTAction.DELETE) {
					String eventId = params.get("EventId");
					restFullResponse = handleHorarioEliminarAula(response, eventId);
				} 
								
				// PUT makes one kind of change per request, in this order. A new end (horaFim, or
				// End without Start) resizes the lesson. A Start moves it. Otherwise room,
				// teacher, notes and occupation type are applied together, or nothing is done when
				// none of them is sent.
				if (context.getRequest().getRestAction() == RESTAction.PUT) {
					
					String eventId = params.get("EventId");
					String startStr = params.get("Start");
					String endStr = params.get("End");
					String horaFimStr = params.get("horaFim");				
					
					boolean alteracaoSala = params.containsKey(DetalheAula.FK().tableSala().CODESALA());
					String codeSalaStr = params.get(DetalheAula.FK().tableSala().CODESALA());
					String codeDocenteStr = params.get(DetalheAula.FK().funcionarios().CODEFUNCIONARIO());
					
					// The record is read from the calendar data set by the event id the client
					// sends.
					IBeanAttributes bean = response.getRESTfulExecutor().getRecordFromQuery(eventId);
					
					if (StringUtils.isNotBlank(horaFimStr) || (StringUtils.isBlank(startStr) && StringUtils.isNotBlank(endStr))) {
						restFullResponse = handleHorarioAlterarHoraFimAula(response, bean, eventId, endStr, horaFimStr, codeSalaStr, codeDocenteStr);
					
					} else if (StringUtils.isNotBlank(startStr)) {
						restFullResponse = handleHorarioAlterarDataAula(response, bean, startStr, endStr);
										
					} else if (!alteracaoSala && !StringUtils.isNotBlank(codeDocenteStr)  && !params.containsKey(DetalheAula.FK().ocupacoes().OBSERVACOES()) && !params.containsKey(DetalheAula.FK().ocupacoes().tableTiposOcupacao().CODETIPOOCUP())) {
						//Do nothing	
						restFullResponse = new RESTfullResponse(true, bean);
						
					} else {
						// A room change is detected by the key being present, so an empty value
						// still reaches the handler, which then detaches the room.
						if (alteracaoSala) {
							handleHorarioAlterarSalaAula(response, bean, eventId, codeSalaStr);
						}
						
						if (StringUtils.isNotBlank(codeDocenteStr)){
							handleHorarioAlterarDocenteAula(response, bean, eventId, codeDocenteStr);
						}
						
						// Notes and occupation type are written straight to the occupation row,
						// found by reference, date and occupation number, without going through
						// CSHRules.
						if (params.containsKey(DetalheAula.FK().ocupacoes().OBSERVACOES()) || params.containsKey(DetalheAula.FK().ocupacoes().tableTiposOcupacao().CODETIPOOCUP())) {
							Long campoR = (Long) bean.getAttribute("campoReferencia");
							Date dtOcupacao = (Date) bean.getAttribute("dateOcupacao");
							Long nrOcupacao = (Long) bean.getAttribute("numberOcupacao");
							
							OcupacoesId ocupacoesId = new OcupacoesId();
							ocupacoesId.setCampoReferencia(campoR);
							ocupacoesId.setDateOcupacao(dtOcupacao);
							ocupacoesId.setNumberOcupacao(nrOcupacao);
							
							Ocupacoes ocupacoes = Ocupacoes.getInstance(ocupacoesId);
							
							if (params.containsKey(DetalheAula.FK().ocupacoes().OBSERVACOES())) ocupacoes.setObservacoes(params.get(DetalheAula.FK().ocupacoes().OBSERVACOES()));
							if (params.containsKey(DetalheAula.FK().ocupacoes().tableTiposOcupacao().CODETIPOOCUP())) {
								String codeTipoOcupacaoStr = params.get(DetalheAula.FK().ocupacoes().tableTiposOcupacao().CODETIPOOCUP());
								// The occupation type must be numeric here; otherwise the parse
								// fails and the catch below turns it into a failed response.
								ocupacoes.setTableTiposOcupacao(TableTiposOcupacao.getProxy(Long.valueOf(codeTipoOcupacaoStr)));
							}
							Ocupacoes.getDataSetInstance().update(ocupacoes);
						}
						// Clearing the action lets the nested getHorarioCalendar call reread the
						// record without performing another change.
						context.getRequest().setRestAction(null);
						restFullResponse = new RESTfullResponse(true, this.getHorarioCalendar().getRESTfulExecutor().getRecordFromQuery(eventId));												
					}
				}
			} catch (Exception e) {
				// Client-handler exceptions carry dialog actions, so they are rethrown to reach
				// the client. Any other exception becomes a failed response with a message
				// translated for the user's language.
				if (e instanceof DIFExceptionWithClientHandlerInfo) {
					throw e;
				} else {
					restFullResponse = new RESTfullResponse(HibernateUtil.getMessage(e, context.getLanguage()).getMessage(), false, null);
				}
			}
			
			response.setActionResponse(restFullResponse);
		}
		
		return response;
	}
	
	/**
	 * Moves a lesson to the slot given by Start and End. It removes the lesson and books it again
	 * with the same class, teacher, room, occupation type, notes and date. Beans without a class
	 * id are refused with the default message.
	 */
	private RESTfullResponse handleHorarioAlterarDataAula(JSONResponseDataSetCalendar<GenericBeanAttributes> response, IBeanAttributes bean, String startStr, String endStr) throws Exception {
		
		RESTfullResponse restFullResponse = new RESTfullResponse(messages.get("accaoNaoPermitida"), false, null);
		
		if (StringUtils.isNotBlank(bean.getAttributeAsString(DetalheAula.FK().turma().id().path().replace(".", "_")))) {
			
			// The request body is read again here only to pick up a retry's sobreposicaoErrorId.
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			
			Long campoReferencia			= (Long)bean.getAttribute("campoReferencia");
			Date dataOcupacao				= (Date)bean.getAttribute("dateOcupacao");
			Long numeroOcupacao				= (Long)bean.getAttribute("numberOcupacao");
			Long numeroDetalhe				= (Long)bean.getAttribute("numberDetalhe");
			Turma turma						= new Turma();
			turma.setAttributeFromString("id", bean.getAttributeAsString(DetalheAula.FK().turma().id().path().replace(".", "_")));
			Long codeDiscip					= turma.getId().getCodeDiscip();
			String codeTurma				= turma.getId().getCodeTurma();
			String codePeriodo				= turma.getId().getCodeDuracao();
			Long codeDocente 				= (Long)bean.getAttribute("codeFuncionario");
			Long codeSala 					= (Long)bean.getAttribute("codeSala");
			Long codeTipoOcupacao 			= (Long)bean.getAttribute(DetalheAula.FK().ocupacoes().tableTiposOcupacao().CODETIPOOCUP().replace(".", "_"));
			String observacoes 				= (String)bean.getAttribute(DetalheAula.FK().ocupacoes().OBSERVACOES().replace(".", "_"));
			
			Calendar startDate 	= Calendar.getInstance();    
			startDate.setTime(sdf.parse(startStr)); 
			
			Calendar endDate 	= Calendar.getInstance(); 
			endDate.setTime(sdf.parse(endStr));
			
			Long newDiaSemana	= null;
				
				// Calendar numbers Sunday as 1, so Sunday is mapped to 8, giving Monday 2 through
				// Sunday 8.
				if (startDate.get(Calendar.DAY_OF_WEEK)==1) {
					newDiaSemana = (long)8;				
				} else {
					newDiaSemana	= new Long(startDate.get(Calendar.DAY_OF_WEEK));
				}
				
				// Minutes since midnight; 09:30 gives 570.
				Long newHoraInicio 	= new Long(startDate.get(Calendar.HOUR_OF_DAY) * 60 + startDate.get(Calendar.MINUTE));						
				Long duracaoAula 	= TimeUnit.MILLISECONDS.toMinutes(endDate.getTimeInMillis() - startDate.getTimeInMillis());
				// Integer division: 90 minutes with 30-minute cells gives 3, and 100 minutes also
				// gives 3.
				Long totalCelulas	= duracaoAula / duracaoMinima;
				
				// Whether the finally block commits or rolls back depends on success, which is set
				// only after both steps succeed.
				Session session = ALRATROFactory.getSession(null);
				ALRATROFactory.openTransaction(null);
				
				boolean success = false;
				
				try {
					
					// The lesson is removed first. If removal fails, booking is skipped and that
					// failure is reported below.
					RuleResult<Long> result = CSHRules.getInstance(alratro).horarioDesmarcarAula(campoReferencia, 
							numeroOcupacao, 
							numeroDetalhe, 
							dataOcupacao);
					
					if (result.isSuccess()) {
						
						// A client retry sends the error id it was warned about. An id in
						// errosPermitemSobreposicao books with overlap and without tests. An id
						// only in errosPermitemSemTestes books without tests. Any other id, or
						// none, keeps the tests on with no overlap.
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
					
						result = CSHRules.getInstance(alratro).horarioMarcarAula(codeInstituicao, 
								getCodeAnoLectivo(), 
								newDiaSemana, 
								newHoraInicio, 
								codeDiscip, 		 
								codeTurma, 
								codePeriodo, 
								codeDocente, 
								codeSala, 
								totalCelulas, 
								duracaoAula, 
								dataOcupacao, 
								false,
								null,
								codeTipoOcupacao,
								observacoes,
								efetuarTestes,
								marcarSobreposicao);
					
					}
					
					if (!result.isSuccess()) {
						
						// When a move fails with a database error whose id is in either retry set,
						// the client gets a warning with only an OK action, not the booking
						// question.
						if (result.getException() instanceof SQLException) {
							String errorMsg = result.getException().getMessage();
							
							if (result.getResult() != null && (CSHRules.errosPermitemSobreposicao.contains(result.getResult()) || CSHRules.errosPermitemSemTestes.contains(result.getResult()))) {
								DIFExceptionWithClientHandlerInfo difExceptionWithClientHandlerInfo = new DIFExceptionWithClientHandlerInfo(errorMsg);
								difExceptionWithClientHandlerInfo.setIcon("Ext.MessageBox.WARNING");
								difExceptionWithClientHandlerInfo.addAction("ok", "");
								throw difExceptionWithClientHandlerInfo;
							} else {
								throw new SQLException(errorMsg);
							}
							
						} else {
							throw result.getException();
						}
					}
					
					success = true;
					
					context.getRequest().setRestAction(null);
					// The rule's result is the id of the booked lesson, used to reread its record.
					restFullResponse = new RESTfullResponse(true,  this.getHorarioCalendar().getRESTfulExecutor().getRecordFromQuery(((Long)result.getResult()).toString()));					
				
				} finally {
					if (success) {
						session.getTransaction().commit();												
					} else {
						session.getTransaction().rollback();
					}
				}
		}
		
		return restFullResponse;
	}

	/**
	 * Changes the lesson's teacher through CSHRules. Any exception in the result is thrown;
	 * otherwise the success flag is returned. codeDocenteStr must be numeric.
	 */
	private boolean handleHorarioAlterarDocenteAula(JSONResponseDataSetCalendar<GenericBeanAttributes> response, IBeanAttributes bean, String eventId, String codeDocenteStr) throws Exception {
		
		Long campoReferencia			= (Long)bean.getAttribute("campoReferencia");
		Date dataOcupacao				= (Date)bean.getAttribute("dateOcupacao");
		Long numeroOcupacao				= (Long)bean.getAttribute("numberOcupacao");
		Long numeroDetalhe				= (Long)bean.getAttribute("numberDetalhe");
		Long codeDocente				= Long.valueOf(codeDocenteStr);

		RuleResult<Long> result = CSHRules.getInstance(alratro).horarioAlterarDocenteAula(campoReferencia, numeroOcupacao, numeroDetalhe, dataOcupacao, codeDocente, null);
		
		if (result.getException()!= null) {
			throw result.getException();
		}
		
		return result.isSuccess();
	}
	
	
	
	/**
	 * Resizes a lesson by setting a new end time, keeping its weekday and start from the slot
	 * configuration. It can also switch room or teacher in the same request. Beans without a class
	 * id are refused.
	 */
	private RESTfullResponse handleHorarioAlterarHoraFimAula(JSONResponseDataSetCalendar<GenericBeanAttributes> response, IBeanAttributes bean, String eventId, String endStr, String horaFimStr, String codeSalaStr, String codeDocenteStr) throws Exception {
		
		RESTfullResponse restFullResponse = new RESTfullResponse(messages.get("accaoNaoPermitida"), false, null);
		
		if (StringUtils.isNotBlank(bean.getAttributeAsString(DetalheAula.FK().turma().id().path().replace(".", "_")))) {
			// The slot's weekday and start come from the cached configuration, keyed by campo
			// referencia.
			ConfiguracaoHorario configuracaoHorario = getConfiguracoesHorario().get(bean.getAttribute("campoReferencia"));
			
			Date dataOcupacao				= (Date)bean.getAttribute("dateOcupacao");
			Long numeroOcupacao				= (Long)bean.getAttribute("numberOcupacao");
			Long numeroDetalhe				= (Long)bean.getAttribute("numberDetalhe");
			Turma turma						= new Turma();
			turma.setAttributeFromString("id", bean.getAttributeAsString(DetalheAula.FK().turma().id().path().replace(".", "_")));
			Long codeDiscip					= turma.getId().getCodeDiscip();
			String codeTurma				= turma.getId().getCodeTurma();
			String codePeriodo				= turma.getId().getCodeDuracao();
			Long codeDocente				= (Long) bean.getAttribute("codeFuncionario");
			
			// A non-blank teacher or room sent with the resize replaces the lesson's current one.
			if (StringUtils.isNotBlank(codeDocenteStr)) {
				codeDocente = Long.valueOf(codeDocenteStr);
			}
			
			Long codeSala					= (Long) bean.getAttribute("codeSala");
			
			if (StringUtils.isNotBlank(codeSalaStr)) {
				codeSala = Long.valueOf(codeSalaStr);
			}
								
			Long horaFim					= 0L;
			
			// horaFim is already in minutes; otherwise End is read as a time of day. The caller
			// gets here only when one of the two is set.
			if (StringUtils.isNotBlank(horaFimStr)) {
				horaFim = Long.valueOf(horaFimStr);
			} else if (StringUtils.isNotBlank(endStr)) {
				Calendar endDate 	= Calendar.getInstance(); 
				endDate.setTime(sdf.parse(endStr));
				horaFim = new Long(endDate.get(Calendar.HOUR_OF_DAY) * 60 + endDate.get(Calendar.MINUTE));
			}				
										
			// For example, start 480 and new end 600 give 120 minutes, or 4 cells of 30.
			Long duracaoAula				= horaFim - configuracaoHorario.getId().getHoraInicio();
			Long totalCelulas				= duracaoAula / duracaoMinima;			
			
			// Only the maximum is checked here. The message fills in the new duration and both
			// limits as hour strings.
			if (duracaoAula > duracaoMaxima) {
				throw new Exception(((String) messages.get("tamanhoCelula")).replace("{duracaoCelulas}", CSHRules.minutesToHoursString(duracaoAula))
	    			.replace("{duracaoMinima}", CSHRules.minutesToHoursString(duracaoMinima))
	    			.replace("{duracaoMaxima}", CSHRules.minutesToHoursString(duracaoMaxima)));
			}
			
			RuleResult<Long> result = CSHRules.getInstance(alratro).horarioAlterarDuracaoAula(codeInstituicao, 
					getCodeAnoLectivo(), 
					configuracaoHorario.getId().getDiaSemana(), 
					configuracaoHorario.getId().getHoraInicio(), 
					codeDiscip, 
					codeTurma, 
					codePeriodo, 
					codeDocente, 
					codeSala, 
					totalCelulas, 
					duracaoAula, 
					dataOcupacao, 
					false, 
					null, 
					configuracaoHorario.getCampoReferencia(), 
					numeroOcupacao, 
					numeroDetalhe);
				
			// A failure that carries no exception returns the default refusal.
			if (result.isSuccess()) {
				context.getRequest().setRestAction(null);
				restFullResponse = new RESTfullResponse(true, this.getHorarioCalendar().getRESTfulExecutor().getRecordFromQuery(eventId));
				
			} else if (result.getException() != null){
				throw result.getException();
			}
		}
		
		return restFullResponse;
	}
	
	/**
	 * A numeric codeSala moves the lesson to that room; any other value, blank included, detaches
	 * the room. Exceptions in the result are thrown.
	 */
	private boolean handleHorarioAlterarSalaAula(JSONResponseDataSetCalendar<GenericBeanAttributes> response, IBeanAttributes bean, String eventId, String codeSalaStr) throws Exception {
		
		Long campoReferencia			= (Long)bean.getAttribute("campoReferencia");
		Date dataOcupacao				= (Date)bean.getAttribute("dateOcupacao");
		Long numeroOcupacao				= (Long)bean.getAttribute("numberOcupacao");
		Long numeroDetalhe				= (Long)bean.getAttribute("numberDetalhe");
		
		
		RuleResult<Long> result;
		
		if (NumberUtils.isNumber(codeSalaStr)) {
			Long codeSala= Long.valueOf(codeSalaStr);
			result = CSHRules.getInstance(alratro).horarioAlterarSalaAula(campoReferencia, numeroOcupacao, numeroDetalhe, dataOcupacao, codeSala, null);
			
		} else {
			result = CSHRules.getInstance(alratro).horarioDesassociarSalaAula(campoReferencia, numeroOcupacao, numeroDetalhe, dataOcupacao);
		}
		
		if (result.getException() != null) {
			throw result.getException(); 
		}
		
		return result.isSuccess();
	}
	
	/**
	 * Deletes the lesson found by event id in the calendar data set just built. A failure that
	 * carries no exception leaves the default refusal.
	 */
	private RESTfullResponse handleHorarioEliminarAula(JSONResponseDataSetCalendar<GenericBeanAttributes> response,	String eventId) throws Exception {
		
		RESTfullResponse restFullResponse = new RESTfullResponse(messages.get("accaoNaoPermitida"), false, null);
		
		IBeanAttributes bean	= response.getDataSet().get(eventId);
		Long campoReferencia	= (Long)bean.getAttribute("campoReferencia");
		Date dataOcupacao		= (Date)bean.getAttribute("dateOcupacao");
		Long numeroOcupacao		= (Long)bean.getAttribute("numberOcupacao");
		Long numeroDetalhe		= (Long)bean.getAttribute("numberDetalhe");
		
		RuleResult<Long> result = CSHRules.getInstance(alratro).horarioDesmarcarAula(campoReferencia, numeroOcupacao, numeroDetalhe, dataOcupacao);
		
		if (result.isSuccess()) {
			restFullResponse = new RESTfullResponse(true, null);
		} else {
			if (result.getException() != null) {
				throw result.getException();
			}
		}
		
		return restFullResponse;
	}
	
	/**
	 * Books a new lesson from one of two inputs. The explicit fields are diaSemana, dataAula in
	 * epoch milliseconds, and horaInicio and horaFim in minutes. Otherwise the calendar's Start
	 * and End are used, and then no date is passed. Teacher, room and occupation type are used
	 * only when numeric and stay null otherwise.
	 */
	private RESTfullResponse handleHorarioMarcarAula(JSONResponseDataSetCalendar<GenericBeanAttributes> response) throws Exception {
		
		RESTfullResponse restFullResponse = new RESTfullResponse(messages.get("accaoNaoPermitida"), false, null);
		
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		
		Long codeInstituicao 			= Long.valueOf(getCodeInstituicao());
		String codeLectivo 				= getCodeAnoLectivo();
		Long diaSemana					= null;
		Long horaInicio 				= null;
		Long horaFim 					= null;
		Date dataOcupacao				= null;
		
			
		// The presence of diaSemana selects the explicit form.
		if (StringUtils.isNotBlank(params.get("diaSemana"))) {
			dataOcupacao	= new Date(Long.valueOf(params.get("dataAula")));
			diaSemana 		= Long.valueOf(params.get("diaSemana"));
			horaInicio 		= Long.valueOf(params.get("horaInicio"));
			horaFim 		= Long.valueOf(params.get("horaFim"));
		} else {
			String startStr = params.get("Start");
			String endStr 	= params.get("End");
			
			Calendar startDate 	= Calendar.getInstance();    
			startDate.setTime(sdf.parse(startStr)); 
			
			Calendar endDate 	= Calendar.getInstance(); 
			endDate.setTime(sdf.parse(endStr));
			
			// Sunday (1 in Calendar) becomes 8, as in the move handler.
			if (startDate.get(Calendar.DAY_OF_WEEK)==1) {
				diaSemana = (long)8;				
			} else {
				diaSemana	= new Long(startDate.get(Calendar.DAY_OF_WEEK));
			}
			
			horaInicio 	= new Long(startDate.get(Calendar.HOUR_OF_DAY) * 60 + startDate.get(Calendar.MINUTE));
			horaFim	  	= new Long(endDate.get(Calendar.HOUR_OF_DAY) * 60 + endDate.get(Calendar.MINUTE));
		}
				
		// The class id arrives under its dotted path and is parsed into discipline, class and
		// period codes.
		String turmaId					= params.get(DetalheAula.FK().turma().id().path());
		Turma turma						= new Turma();
		turma.setAttributeFromString("id", turmaId);
		Long codeDiscip					= turma.getId().getCodeDiscip();
		String codeTurma				= turma.getId().getCodeTurma();
		String codePeriodo				= turma.getId().getCodeDuracao();
		
		Long codeDocente 				= null;
						
		if (NumberUtils.isNumber (params.get(DetalheAula.FK().funcionarios().CODEFUNCIONARIO()))) {
			codeDocente = Long.valueOf(params.get(DetalheAula.FK().funcionarios().CODEFUNCIONARIO()));
		}
		
		Long codeSala 					= null;
				
		if (NumberUtils.isNumber (params.get(DetalheAula.FK().tableSala().CODESALA()))) {
			codeSala = Long.valueOf(params.get(DetalheAula.FK().tableSala().CODESALA()));
		}
		
		Long codeTipoOcupacao 			= null;
		
		if (NumberUtils.isNumber (params.get(DetalheAula.FK().ocupacoes().tableTiposOcupacao().CODETIPOOCUP()))) {
			codeTipoOcupacao = Long.valueOf(params.get(DetalheAula.FK().ocupacoes().tableTiposOcupacao().CODETIPOOCUP()));
		}
		String observacoes 				= params.get(DetalheAula.FK().ocupacoes().OBSERVACOES());
		
		// Minutes; for example 600 - 480 = 120, giving 4 cells of 30.
		Long duracaoAula				= horaFim - horaInicio;
		Long totalCelulas				= duracaoAula / duracaoMinima;
				
		// Same retry rules as the move handler: the error id from an earlier refusal decides
		// whether overlap is allowed and whether tests are skipped.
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
		
		RuleResult<Long> result = CSHRules.getInstance(alratro).horarioMarcarAula(codeInstituicao, 
				codeLectivo, 
				diaSemana, 
				horaInicio, 
				codeDiscip, 
				codeTurma, 
				codePeriodo, 
				codeDocente, 
				codeSala, 
				totalCelulas, 
				duracaoAula, 
				dataOcupacao, 
				false, 
				null, 
				codeTipoOcupacao, 
				observacoes,
				efetuarTestes,
				marcarSobreposicao);
				
		if (result.isSuccess()) {
			
			context.getRequest().setRestAction(null);
			// Rereads the new lesson by the id the rule returns.
			restFullResponse = new RESTfullResponse(true, this.getHorarioCalendar().getRESTfulExecutor().getRecordFromQuery(((Long)result.getResult()).toString()));
			
		} else if (result.getException()!= null) {
			
			if (result.getException() instanceof SQLException) {
				String errorMsg = result.getException().getMessage();
				
				// A retryable database error becomes a yes/no question. Yes runs
				// gravarComSobreposicao on the client with the error id; no does nothing.
				if (result.getResult() != null && (CSHRules.errosPermitemSobreposicao.contains(result.getResult()) || CSHRules.errosPermitemSemTestes.contains(result.getResult()))) {
					String pergunta = messages.get("desejaMarcarAula");
					
					DIFExceptionWithClientHandlerInfo difExceptionWithClientHandlerInfo = new DIFExceptionWithClientHandlerInfo(errorMsg + "<br /><br /> " + pergunta);
					difExceptionWithClientHandlerInfo.setIcon("Ext.MessageBox.QUESTION");
					difExceptionWithClientHandlerInfo.addAction("yes", "gravarComSobreposicao(" + result.getResult() + ")");
					difExceptionWithClientHandlerInfo.addAction("no", "");
					throw difExceptionWithClientHandlerInfo;
					
				} else {
					// Other SQL errors are rethrown carrying only their message.
					throw new SQLException(errorMsg);
				}
				
			} else {
				throw result.getException();
			}
		}
		
		return restFullResponse;
	}
}
