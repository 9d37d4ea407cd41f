/*
 * Backs a weekly calendar screen for the current institution and school year, where one view edits
 * the grid of schedule cells (ConfiguracaoHorario) and another records a teacher's or a room's
 * availability and preference for each cell. execute prepares the hour options and the bounds for
 * the page. The two AJAX getters build calendar queries whose evt_id, start_dt and end_dt columns
 * place each cell on the current week, then hand the response to a private handler that applies
 * PUT edits. Edits find their cell by decoding that same evt_id, so the SQL encoding and the
 * substring decoding must change together. Two more AJAX actions run bulk insertion or removal of
 * availabilities for the selected teacher or room as background server processes.
 */
package pt.bratevex.alratro.entities.csh.gestaoletiva;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.GroupFunction;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetCalendar;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.csh.gestaoletiva.calcfields.DisponibilidadesHorarioCalcField;
import pt.bratevex.alratro.entities.csh.gestaoletiva.calcfields.DisponibilidadesHorarioDocenteSalaCalcField;
import pt.bratevex.alratro.model.data.csh.ConfigBaseHorario;
import pt.bratevex.alratro.model.data.csh.ConfigInstituicao;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId;
import pt.bratevex.alratro.model.data.csh.DisponibilidadeDoc;
import pt.bratevex.alratro.model.data.csh.DisponibilidadeDocId;
import pt.bratevex.alratro.model.data.csh.DisponibilidadeSala;
import pt.bratevex.alratro.model.data.csh.DisponibilidadeSalaId;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.utils.common.StringUtils;

/**
 * AlraTro BO/CSH/Gestao Letiva/Configurações/Gestão de Disponibilidades Horário
 */
@StageDefinition(name = "Gestão de Disponibilidades Horário", service = "CSHGestaoLetivaService")
@BusinessNode(name = "AlraTro BO/CSH/Gestão Letiva/Configurações/Gestão de Disponibilidades Horário")
@View(target = "csh/gestaoletiva/GestaoDisponibilidadesHorario.jsp")
@Callback
public class GestaoDisponibilidadesHorario extends AbstractInstituicaoALRATROStage {

	/**
	 * Teacher code from the request; used only when tipoDisponibilidade is "D".
	 */
	@Parameter
	Long	codeDocente;

	/**
	 * Room code from the request; the PUT handler and the bulk actions use it for any
	 * tipoDisponibilidade other than "D".
	 */
	@Parameter
	Long	codeSala;

	/**
	 * "D" selects teacher availability and "S" room availability, compared case-insensitively.
	 */
	@Parameter
	String	tipoDisponibilidade;

	@Execute
	public void execute() throws Exception {
		// Filtering and grouping on the same year and institution keys gives one aggregate row,
		// holding the earliest start, the latest end and the largest minimum duration.
		Query<ConfigBaseHorario> query = alratro.getCSH().getConfigBaseHorarioDataSet().query();
		query.addGroupFunction(GroupFunction.MIN, "horaInicial");
		query.addGroupFunction(GroupFunction.MAX, "horaFinal");
		query.addGroupFunction(GroupFunction.MAX, "duracaoMinima");
		query.addFilter(new Filter(ConfigBaseHorario.FK().configInstituicaos().tableLectivo().CODELECTIVO(), FilterType.EQUALS,
				this.getCurrentCodeAnoLetivo()));
		query.addFilter(new Filter(ConfigBaseHorario.FK().configInstituicaos().tableInstituic().CODEINSTITUIC(),
				FilterType.EQUALS, this.getCurrentCodeInstituic()));
		query.groupBy(ConfigBaseHorario.FK().configInstituicaos().tableLectivo().CODELECTIVO(),
				ConfigBaseHorario.FK().configInstituicaos().tableInstituic().CODEINSTITUIC());

		List<ConfigBaseHorario> config = query.asList();
		BigDecimal horaInicial = null;
		BigDecimal horaFinal = null;
		BigDecimal duracaoMinima = null;
		// With no configuration row the bounds become zero and no "horas" result is published.
		if (config.size() > 0) {
			horaInicial = config.get(0).getGroupMin("horaInicial");
			horaFinal = config.get(0).getGroupMax("horaFinal");
			duracaoMinima = config.get(0).getGroupMax("duracaoMinima");

			List<Option<String>> horas = new ArrayList<Option<String>>();
			// Options run in minutes from horaInicial to horaFinal + duracaoMinima in steps of
			// duracaoMinima; e.g. 480, 1200 and 30 give 480, 510, … 1230, so the last option is
			// the end of the final slot.
			for (Long hora = horaInicial.longValue(); hora <= horaFinal.longValue() + duracaoMinima.longValue(); hora = hora
					+ duracaoMinima.longValue()) {
				horas.add(new Option<String>(hora.toString(), CSHRules.minutesToHoursString(hora)));
			}
			context.addStageResult("horas", horas);
		} else {
			horaInicial = BigDecimal.ZERO;
			horaFinal = BigDecimal.ZERO;
			duracaoMinima = BigDecimal.ZERO;
		}
		// horaFinal gets 60 extra minutes so the visible calendar range reaches one hour past it.
		context.addStageResult("duracaoMinima", duracaoMinima.longValue());
		context.addStageResult("horaInicial", CSHRules.minutesToHours(horaInicial.longValue()));
		context.addStageResult("horaFinal", CSHRules.minutesToHours(horaFinal.longValue() + 60));
	}

	/**
	 * Calendar feed for editing the cell grid itself, limited to the current institution and
	 * school year.
	 */
	@OnAJAX("gestaoDisponibilidadesHorario")
	public IJSONResponse getGestaoDisponibilidadesHorario() throws Exception {

		JSONResponseDataSetCalendar<ConfiguracaoHorario> response = new JSONResponseDataSetCalendar<ConfiguracaoHorario>(
				ConfiguracaoHorario.getDataSetInstance());

		Query<ConfiguracaoHorario> query = ConfiguracaoHorario.getDataSetInstance().query();
		// The base schedule's minimum and maximum durations are carried on every row through the
		// two joins added below.
		query.addField(ConfiguracaoHorario.FK().configInstituicao().configBaseHorario().DURACAOMINIMA());
		query.addField(ConfiguracaoHorario.FK().configInstituicao().configBaseHorario().DURACAOMAXIMA());
		query.addFields(ConfiguracaoHorario.FK().id(), ConfiguracaoHorarioId.Fields.values());
		query.addFields(ConfiguracaoHorario.Fields.values());
		query.equals(ConfiguracaoHorario.FK().id().CODEINSTITUICAO(), this.getCurrentCodeInstituic());
		query.equals(ConfiguracaoHorario.FK().id().CODELECTIVO(), this.getCurrentCodeAnoLetivo());

		// One calc field instance computes all four derived columns.
		DisponibilidadesHorarioCalcField calendarCalc = new DisponibilidadesHorarioCalcField(messages);
		response.addCalculatedField("evt_title", calendarCalc);
		response.addCalculatedField("horaInicio", calendarCalc);
		response.addCalculatedField("horaFim", calendarCalc);
		response.addCalculatedField("customCellCls", calendarCalc);

		query.addJoin(ConfiguracaoHorario.FK().configInstituicao(), JoinType.NORMAL);
		query.addJoin(ConfiguracaoHorario.FK().configInstituicao().configBaseHorario(), JoinType.NORMAL);

		// evt_id joins the day number to hora_inicio zero-padded to six digits, e.g. day 3 and 480
		// minutes give 3000480; the PUT handler reads the first character as the day and the next
		// six as the minute, which works only while dia_semana is a single digit.
		query.addSQLExpressionField("evt_id", "dia_semana || lpad(hora_inicio,6,'0')", StandardBasicTypes.BIG_DECIMAL);
		// TRUNC(sysdate,'iw') is the Monday of the current ISO week, so DIA_SEMANA 2 falls on
		// Monday and 8 on Sunday, the same numbering the handler derives from
		// Calendar.DAY_OF_WEEK; the time part comes from manu_csh.min_to_hora of the start minute.
		query.addSQLExpressionField("start_dt",
				"TO_CHAR(TRUNC(sysdate, 'iw')+DIA_SEMANA-2,'YYYY-MM-DD ') ||manu_csh.min_to_hora(hora_inicio) ",
				StandardBasicTypes.STRING);
		// The end time is the start minute plus DURACAO_CELULA; a result of '24:00' is rewritten
		// as '00:00' on the same date string.
		query.addSQLExpressionField("end_dt",
				"TO_CHAR(TRUNC(sysdate, 'iw')+DIA_SEMANA-2,'YYYY-MM-DD ') ||REPLACE(manu_csh.min_to_hora(hora_inicio+DURACAO_CELULA),'24:00','00:00') ",
				StandardBasicTypes.STRING);
		response.setQuery(query);
		// The handler changes the response only for PUT requests.
		this.handleGestaoDisponibilidadesHorario(response);
		return response;
	}

	/**
	 * AJAX para o calendário semanal do Bloco Horário do Docente ou Sala
	 * 
	 * @return
	 * @throws Exception
	 */
	@OnAJAX("gestaoDisponibilidadesHorarioDocenteSala")
	public IJSONResponse getGestaoDisponibilidadesHorarioDocenteSala() throws Exception {

		// Returns null unless the type comes with its matching code: "D" needs codeDocente and "S"
		// needs codeSala.
		if (("D".equalsIgnoreCase(this.tipoDisponibilidade) && this.codeDocente != null)
				|| ("S".equalsIgnoreCase(this.tipoDisponibilidade) && this.codeSala != null)) {

			JSONResponseDataSetCalendar<ConfiguracaoHorario> response = new JSONResponseDataSetCalendar<ConfiguracaoHorario>(
					ConfiguracaoHorario.getDataSetInstance());

			Query<ConfiguracaoHorario> query = ConfiguracaoHorario.getDataSetInstance().query();
			query.addField(ConfiguracaoHorario.FK().configInstituicao().configBaseHorario().DURACAOMINIMA());
			query.addField(ConfiguracaoHorario.FK().configInstituicao().configBaseHorario().DURACAOMAXIMA());
			query.addFields(ConfiguracaoHorario.FK().id(), ConfiguracaoHorarioId.Fields.values());
			query.addFields(ConfiguracaoHorario.Fields.values());
			query.equals(ConfiguracaoHorario.FK().id().CODEINSTITUICAO(), this.getCurrentCodeInstituic());
			query.equals(ConfiguracaoHorario.FK().id().CODELECTIVO(), this.getCurrentCodeAnoLetivo());

			// The calc field receives the type and both codes so that preference, observations,
			// readOnly and the other derived columns reflect the selected teacher or room.
			DisponibilidadesHorarioDocenteSalaCalcField calendarCalc = new DisponibilidadesHorarioDocenteSalaCalcField(messages,
					this.tipoDisponibilidade, this.codeDocente, this.codeSala);
			response.addCalculatedField("horaInicio", calendarCalc);
			response.addCalculatedField("horaFim", calendarCalc);
			response.addCalculatedField("preferencia", calendarCalc);
			response.addCalculatedField("observacoes", calendarCalc);
			response.addCalculatedField("customCellCls", calendarCalc);
			response.addCalculatedField("evt_title", calendarCalc);
			response.addCalculatedField("readOnly", calendarCalc);

			query.addJoin(ConfiguracaoHorario.FK().configInstituicao(), JoinType.NORMAL);
			query.addJoin(ConfiguracaoHorario.FK().configInstituicao().configBaseHorario(), JoinType.NORMAL);

			// Same evt_id encoding as the grid feed, typed LONG here instead of BIG_DECIMAL; the
			// handler decodes it in the same way.
			query.addSQLExpressionField("evt_id", "dia_semana || lpad(hora_inicio,6,'0')", StandardBasicTypes.LONG);
			query.addSQLExpressionField("start_dt",
					"TO_CHAR(TRUNC(sysdate, 'iw')+DIA_SEMANA-2,'YYYY-MM-DD ') ||manu_csh.min_to_hora(hora_inicio) ",
					StandardBasicTypes.STRING);
			query.addSQLExpressionField("end_dt",
					"TO_CHAR(TRUNC(sysdate, 'iw')+DIA_SEMANA-2,'YYYY-MM-DD ') ||REPLACE(manu_csh.min_to_hora(hora_inicio+DURACAO_CELULA),'24:00','00:00') ",
					StandardBasicTypes.STRING);
			response.setQuery(query);
			response = this.handleGestaoDisponibilidadesHorarioDocenteSala(response);
			return response;

		}
		return null;
	}

	/**
	 * Preference choices for the availability editor; "0" is the value the PUT handler treats as
	 * removing the availability instead of inserting it.
	 */
	public List<Option<String>> getListaPreferencias() {
		List<Option<String>> options = new ArrayList<Option<String>>();
		options.add(new Option<String>("0", messages.get("preferencia0")));
		options.add(new Option<String>("25", messages.get("preferencia25")));
		options.add(new Option<String>("50", messages.get("preferencia50")));
		options.add(new Option<String>("75", messages.get("preferencia75")));
		options.add(new Option<String>("100", messages.get("preferencia100")));
		return options;
	}

	/**
	 * Applies calendar edits to a grid cell; default REST handling is switched off so that this
	 * method decides the PUT reply.
	 */
	private JSONResponseDataSetCalendar<ConfiguracaoHorario> handleGestaoDisponibilidadesHorario(
			JSONResponseDataSetCalendar<ConfiguracaoHorario> response) throws Exception {
		response.setHandleRESTActions(false, false, false, false);
		if (this.context.getRequest().getRestAction() == RESTAction.PUT) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			RESTfullResponse restFullResponse = new RESTfullResponse(false, null);

			// EventId must be present and at least seven characters long; it is split like the
			// evt_id expression, with the first character as the day and characters 1–6 as the
			// start minute.
			String eventId = params.get("EventId");
			params.remove("EventId");
			ConfiguracaoHorarioId id = new ConfiguracaoHorarioId();
			id.setCodeInstituicao(new Long(this.getCurrentCodeInstituic()));
			id.setCodeLectivo(this.getCurrentCodeAnoLetivo());
			id.setDiaSemana(new Long(eventId.substring(0, 1)));
			id.setHoraInicio(new Long(eventId.substring(1, 7)));
			ConfiguracaoHorario configuracaoHorario = new ConfiguracaoHorario();
			configuracaoHorario.setId(id);
			// The key string is derived from the built id and used to reload the stored row, so
			// the new instance only serves to produce that key.
			String configuracaoHorarioId = configuracaoHorario.getAttributeAsString("id");
			configuracaoHorario = ConfiguracaoHorario.getDataSetInstance().get(configuracaoHorarioId);

			// Every remaining body attribute, Start and End included, is written onto the entity
			// and saved before the checks below run.
			for (Map.Entry<String, String> param : params.entrySet()) {
				configuracaoHorario.setAttributeFromString(param.getKey(), param.getValue());
			}
			ConfiguracaoHorario.getDataSetInstance().update(configuracaoHorario);
			// Default reply: success with the refreshed record.
			restFullResponse = new RESTfullResponse(true, response.getRESTfulExecutor().getRecordFromQuery(
					configuracaoHorarioId));

			// A moved start gets the dataHoraInicioAlterada message; clearing params also makes
			// the resize branch below skip.
			if (params.containsKey("Start")) {
				params.clear();
				restFullResponse = new RESTfullResponse((String) messages.get("dataHoraInicioAlterada"), false, null);
			}
			// Resize branch, where End comes from a dragged calendar event and horaFim from an
			// edited minute value.
			if (params.containsKey("End") || params.containsKey("horaFim")) {
				ConfigInstituicao configInstituicao = ConfigInstituicao.getInstance(configuracaoHorario.getConfigInstituicaoId());
				ConfigBaseHorario configBaseHorario = ConfigBaseHorario.getInstance(configInstituicao.getConfigBaseHorarioId());

				Long endMinutes = null;
				// Starts as the cell's own day, so a horaFim edit always passes the same-day test
				// below.
				Long endDiaSemana = configuracaoHorario.getId().getDiaSemana();
				if (params.containsKey("End")) {
					SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
					String endStr = params.get("End");
					params.remove("End");
					Calendar endDate = Calendar.getInstance();
					endDate.setTime(s.parse(endStr));
					// Calendar counts Sunday as 1, and mapping it to 8 matches the Monday-based
					// 2..8 numbering of DIA_SEMANA.
					if (endDate.get(Calendar.DAY_OF_WEEK) == 1) {
						endDiaSemana = 8L;
					} else {
						endDiaSemana = new Long(endDate.get(Calendar.DAY_OF_WEEK));
					}
					// e.g. 09:30 gives 570; a dragged end past horaFinal + duracaoMinima is
					// clamped to that value, so the limits message below can only come from
					// horaFim.
					endMinutes = new Long((endDate.get(Calendar.HOUR_OF_DAY) * 60) + endDate.get(Calendar.MINUTE));
					if ((endMinutes) > (configBaseHorario.getHoraFinal() + configBaseHorario.getDuracaoMinima())) {
						endMinutes = configBaseHorario.getHoraFinal() + configBaseHorario.getDuracaoMinima();
					}
				} else if (params.containsKey("horaFim")) {
					endMinutes = new Long(params.get("horaFim"));
					params.remove("horaFim");
				}
				Long startHoraInicio = configuracaoHorario.getId().getHoraInicio();
				Long startDiaSemana = configuracaoHorario.getId().getDiaSemana();

				// Span measured from the cell's start; e.g. start 480 and end 570 give 90.
				Long duracaoCelulas = endMinutes - startHoraInicio;
				Long duracaoMinima = configBaseHorario.getDuracaoMinima();
				Long duracaoMaxima = configBaseHorario.getDuracaoMaxima();
				// startDiaSemana is always the cell's day, so only an end on another day lands in
				// this empty branch, which keeps the success reply from the plain update and
				// changes no cells.
				if (!startDiaSemana.equals(configuracaoHorario.getId().getDiaSemana())
						|| !endDiaSemana.equals(configuracaoHorario.getId().getDiaSemana())) {
				} else if ((configBaseHorario.getHoraFinal() + configBaseHorario.getDuracaoMinima()) < (endMinutes)) {
					// The placeholders take the earliest start and horaFinal + duracaoMinima, the
					// same bound used in the test.
					restFullResponse = new RESTfullResponse(((String) messages.get("limitesHorario"))
							.replace("{horaInicial}", CSHRules.minutesToHoursString(configBaseHorario.getHoraInicial()))
							.replace("{horaFinal}",
									CSHRules.minutesToHoursString((configBaseHorario.getHoraFinal() + configBaseHorario
											.getDuracaoMinima()))), false, null);
				} else if (duracaoCelulas < duracaoMinima || duracaoCelulas > duracaoMaxima) {
					// Rejected when the span is below duracaoMinima or above duracaoMaxima.
					restFullResponse = new RESTfullResponse(((String) messages.get("tamanhoCelula"))
							.replace("{duracaoCelulas}", CSHRules.minutesToHoursString(duracaoCelulas))
							.replace("{duracaoMinima}", CSHRules.minutesToHoursString(duracaoMinima))
							.replace("{duracaoMaxima}", CSHRules.minutesToHoursString(duracaoMaxima)), false, null);
				} else {
					// Delete do Horario
					Long celulas = new Long(duracaoCelulas / duracaoMinima);
					int i = 1;
					// Integer division, so a span that is not a multiple of duracaoMinima is cut
					// down to whole cells.
					Long totalCelulasApagar = duracaoCelulas / duracaoMinima;
					Long currentMinutes = startHoraInicio;
					// Removes one cell per pass at start, start+min and so on; with start 480, min
					// 30 and span 90 the total is 3, and calls are made at 480, 510 and 540 before
					// i reaches 4 and the loop stops.
					do {
						CSHRules.getInstance(alratro).desassociarHorasConfiguracaoHorarioInstituicao(
								new Long(this.getCurrentCodeInstituic()), this.getCurrentCodeAnoLetivo(),
								configuracaoHorario.getId().getDiaSemana(), currentMinutes, duracaoMinima);
						currentMinutes = startHoraInicio + (duracaoMinima * (i++));
					} while (totalCelulasApagar >= i);

					// The same span is then associated again as celulas cells of duracaoMinima,
					// beginning at the original start.
					RuleResult<Boolean> result = CSHRules.getInstance(alratro).associarHorasConfiguracaoHorarioInstituicao(
							new Long(this.getCurrentCodeInstituic()), this.getCurrentCodeAnoLetivo(),
							configuracaoHorario.getId().getDiaSemana(), startHoraInicio, duracaoMinima, celulas);
					if (result.isSuccess()) {
						restFullResponse = new RESTfullResponse(true, response.getRESTfulExecutor().getRecordFromQuery(
								configuracaoHorarioId));
					} else {
						// The failure text is localized through HibernateUtil from the rule's
						// exception.
						restFullResponse = new RESTfullResponse(HibernateUtil.getMessage(result.getException(),
								this.context.getLanguage()).getMessage(), false, null);
					}
				}
			}
			response.setActionResponse(restFullResponse);
		}

		return response;
	}

	/**
	 * Applies availability edits for the selected teacher or room; the reply starts as
	 * accaoNaoPermitida and stays so when the body has neither preferencia nor observacoes.
	 */
	private JSONResponseDataSetCalendar<ConfiguracaoHorario> handleGestaoDisponibilidadesHorarioDocenteSala(
			JSONResponseDataSetCalendar<ConfiguracaoHorario> response) throws Exception {
		response.setHandleRESTActions(false, false, false, false);
		if (this.context.getRequest().getRestAction() == RESTAction.PUT) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			RESTfullResponse restFullResponse = new RESTfullResponse((String) messages.get("accaoNaoPermitida"), false, null);

			String eventId = params.get("EventId");
			params.remove("EventId");
			ConfiguracaoHorarioId id = new ConfiguracaoHorarioId();
			id.setCodeInstituicao(new Long(this.getCurrentCodeInstituic()));
			id.setCodeLectivo(this.getCurrentCodeAnoLetivo());
			id.setDiaSemana(new Long(eventId.substring(0, 1)));
			id.setHoraInicio(new Long(eventId.substring(1, 7)));
			ConfiguracaoHorario configuracaoHorario = new ConfiguracaoHorario();
			configuracaoHorario.setId(id);
			String configuracaoHorarioId = configuracaoHorario.getAttributeAsString("id");
			configuracaoHorario = ConfiguracaoHorario.getDataSetInstance().get(configuracaoHorarioId);

			// Any value other than "N", null included, counts as an available cell; "N" gets the
			// celulaIndisponivel reply.
			if (!"N".equalsIgnoreCase(configuracaoHorario.getCelulaDisponivel())) {

				Long identificador = null;
				// Any type other than "D" uses codeSala.
				if ("D".equalsIgnoreCase(this.tipoDisponibilidade)) {
					identificador = codeDocente;
				} else {
					identificador = codeSala;
				}
				String preferenciaStr = params.get("preferencia");
				if (StringUtils.isNotBlank(preferenciaStr)) {
					RuleResult<Boolean> result = null;
					// A non-zero preference inserts the availability together with its
					// observations; removing observacoes here stops the separate observations
					// update below from running.
					if (!"0".equalsIgnoreCase(preferenciaStr)) {
						Long preferencia = Long.valueOf(preferenciaStr);
						String observacoes = params.get("observacoes");
						params.remove("observacoes");
						result = CSHRules.getInstance(alratro).inserirDisponibilidade(new Long(this.getCurrentCodeInstituic()),
								this.getCurrentCodeAnoLetivo(), configuracaoHorario.getId().getDiaSemana(),
								configuracaoHorario.getId().getHoraInicio(), tipoDisponibilidade, identificador, preferencia,
								observacoes);
					} else {
						// "0" deletes the availability, and observacoes is dropped so that it is
						// not written to a row being removed.
						params.remove("observacoes");
						result = CSHRules.getInstance(alratro).eliminarDisponibilidade(new Long(this.getCurrentCodeInstituic()),
								this.getCurrentCodeAnoLetivo(), configuracaoHorario.getId().getDiaSemana(),
								configuracaoHorario.getId().getHoraInicio(), tipoDisponibilidade, identificador);
					}
					if (result.isSuccess()) {
						restFullResponse = new RESTfullResponse(true, response.getRESTfulExecutor().getRecordFromQuery(
								configuracaoHorarioId));
					} else {
						restFullResponse = new RESTfullResponse(HibernateUtil.getMessage(result.getException(),
								this.context.getLanguage()).getMessage(), false, null);
					}
				}

				// Reached only when preferencia is blank; updates just the notes on the stored
				// availability row keyed by the cell's campoReferencia and the teacher or room
				// code.
				if (params.containsKey("observacoes")) {
					if ("D".equalsIgnoreCase(this.tipoDisponibilidade)) {
						DisponibilidadeDocId dispId = new DisponibilidadeDocId();
						dispId.setCampoReferencia(configuracaoHorario.getCampoReferencia());
						dispId.setCodeDocente(codeDocente);
						DisponibilidadeDoc instance = DisponibilidadeDoc.getInstance(dispId);
						// Without a stored availability nothing is saved, yet the reply below
						// still reports success.
						if (instance != null) {
							instance.setObservacoes(params.get("observacoes"));
							DisponibilidadeDoc.getDataSetInstance().update(instance);
						}
					} else {
						DisponibilidadeSalaId dispId = new DisponibilidadeSalaId();
						dispId.setCampoReferencia(configuracaoHorario.getCampoReferencia());
						dispId.setCodeSala(codeSala);
						DisponibilidadeSala instance = DisponibilidadeSala.getInstance(dispId);
						if (instance != null) {
							instance.setObservacoes(params.get("observacoes"));
							DisponibilidadeSala.getDataSetInstance().update(instance);
						}
					}
					restFullResponse = new RESTfullResponse(true, response.getRESTfulExecutor().getRecordFromQuery(
							configuracaoHorarioId));
				}
			} else {
				restFullResponse = new RESTfullResponse((String) messages.get("celulaIndisponivel"), false, null);
			}
			response.setActionResponse(restFullResponse);
		}
		return response;
	}

	/**
	 * Calls inserirTodasDisponibilidades for the selected teacher or room inside a background
	 * server process and returns that process's result.
	 */
	@OnAJAX("disponibilizarTodasHorarioDocentesSala")
	public ServerProcessResult serverProcessDisponibilizarTodasHorarioDocentesSala() throws Exception {

		// Values are passed through a map because the executor reads them from the params it is
		// given, not from this stage's fields.
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("codeInstituicao", this.getCurrentCodeInstituic());
		paramsForProcess.put("codeLectivo", this.getCurrentCodeAnoLetivo());
		paramsForProcess.put("tipoDisponibilidade", this.tipoDisponibilidade);
		if ("D".equalsIgnoreCase(this.tipoDisponibilidade)) {
			paramsForProcess.put("identificador", codeDocente);
		} else {
			paramsForProcess.put("identificador", codeSala);
		}
		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					// The institution code is read back as a String and parsed here, while the
					// year stays a String and identificador a Long.
					Long codeInstituicao = Long.valueOf((String) params.get("codeInstituicao"));
					String codeLectivo = (String) params.get("codeLectivo");
					String tipoDisponibilidade = (String) params.get("tipoDisponibilidade");
					Long identificador = (Long) params.get("identificador");

					RuleResult<Boolean> result = CSHRules.getInstance(alratro).inserirTodasDisponibilidades(codeInstituicao,
							codeLectivo, tipoDisponibilidade, identificador);
					// RuleResult reports failure through its exception, and rethrowing it sends
					// control to the catch, which stores the localized message and marks the
					// process failed instead of ended.
					if (result.getException() != null) {
						throw result.getException();
					}

					worker.setProcessEnded();
				} catch (Exception e) {
					worker.setActionDescription(HibernateUtil.getMessage(e, GestaoDisponibilidadesHorario.this.context.getLanguage())
							.getMessage());
					worker.setProcessFailed();

					e.printStackTrace();
				}

			}
		}, this.context.getSession(), "serverProcessCriarTurmas", paramsForProcess, true).getResultAndCleanupAfterFinish();

		return result;
	}

	/**
	 * Counterpart of the bulk insert action that calls eliminarTodasDisponibilidades, with the
	 * same parameter map and failure handling.
	 */
	@OnAJAX("indisponibilizarTodasHorarioDocentesSala")
	public ServerProcessResult serverProcessInisponibilizarTodasHorarioDocentesSala() throws Exception {

		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("codeInstituicao", this.getCurrentCodeInstituic());
		paramsForProcess.put("codeLectivo", this.getCurrentCodeAnoLetivo());
		paramsForProcess.put("tipoDisponibilidade", this.tipoDisponibilidade);
		if ("D".equalsIgnoreCase(this.tipoDisponibilidade)) {
			paramsForProcess.put("identificador", codeDocente);
		} else {
			paramsForProcess.put("identificador", codeSala);
		}
		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					Long codeInstituicao = Long.valueOf((String) params.get("codeInstituicao"));
					String codeLectivo = (String) params.get("codeLectivo");
					String tipoDisponibilidade = (String) params.get("tipoDisponibilidade");
					Long identificador = (Long) params.get("identificador");

					RuleResult<Boolean> result = CSHRules.getInstance(alratro).eliminarTodasDisponibilidades(codeInstituicao,
							codeLectivo, tipoDisponibilidade, identificador);
					// As in the insert action, a failed RuleResult is rethrown so the worker is
					// marked failed with a localized message.
					if (result.getException() != null) {
						throw result.getException();
					}

					worker.setProcessEnded();
				} catch (Exception e) {
					worker.setActionDescription(HibernateUtil.getMessage(e, GestaoDisponibilidadesHorario.this.context.getLanguage())
							.getMessage());
					worker.setProcessFailed();

					e.printStackTrace();
				}

			}
		}, this.context.getSession(), "serverProcessCriarTurmas", paramsForProcess, true).getResultAndCleanupAfterFinish();

		return result;
	}
}
