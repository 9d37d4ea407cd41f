/*
 * Stage behind the school-year timetable settings page. Five AJAX handlers feed its grids and
 * combo box with AgendaAloc records, groupings, per-institution settings, timetable periods and a
 * list of base configurations. Each grid handler builds a dataset response, adds joined fields,
 * applies the shared year or institution filters and sorts by school year descending. The
 * institution handler also reads the bound configInstituicao and separador on POST to insert
 * through CSHRules. Values placed into generated JavaScript links pass through
 * escapeJavaScriptString first.
 */
package pt.bratevex.alratro.entities.csh.gestaoletiva;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csh.AgendaAloc;
import pt.bratevex.alratro.model.data.csh.Agrupamento;
import pt.bratevex.alratro.model.data.csh.AgrupamentoId;
import pt.bratevex.alratro.model.data.csh.ConfigBaseHorario;
import pt.bratevex.alratro.model.data.csh.ConfigInstituicao;
import pt.bratevex.alratro.model.data.csh.TablePeriodoHorario;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Gestão de Configurações Letivas Horário", service = "CSHGestaoLetivaService")
@BusinessNode(name = "AlraTro BO/CSH/Gestão Letiva/Configurações/Gestão de Configurações Letivas Horário")
@View(target = "csh/gestaoletiva/GestaoConfiguracoesLetivasHorarios.jsp")
@Callback
public class GestaoConfiguracoesLetivasHorarios extends AbstractALRATROStage {

	/**
	 * The beans below are filled from the fields of their named forms, matched without prefixes.
	 * The exception is tablePeriodoHorario, which omits the usePrefixedParameters setting.
	 */
	@ParameterBean(linkToForm = "gestaoAgendaAlocacoesForm", usePrefixedParameters = false)
	protected AgendaAloc agendaAloc;
	@ParameterBean(linkToForm = "gestaoAgrupamentosForm", usePrefixedParameters = false)
	protected Agrupamento agrupamento;
	@ParameterBean(linkToForm = "gestaoConfiguracaoHorarioInstituicaoForm", usePrefixedParameters = false)
	protected ConfigInstituicao configInstituicao;
	/**
	 * Extra value from the institution settings form, used only as the last argument of the insert
	 * rule on POST.
	 */
	@Parameter(linkToForm = "gestaoConfiguracaoHorarioInstituicaoForm")
	protected String separador;
	@ParameterBean(linkToForm = "gestaoPeriodoHorarioForm")
	protected TablePeriodoHorario tablePeriodoHorario;
	
	private static String escapeJavaScriptString(String value) {
		String text = String.valueOf(value);
		StringBuilder result = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ')
				result.append(c);
			else
				result.append(String.format("\\u%04x", (int) c));
		}
		return result.toString();
	}
	
	/**
	 * Feeds the base configuration combo box. Each option's label is the calculated field desc,
	 * built per record below, and options are ordered by school year code, newest first.
	 */
	@OnAJAX("configuracoesBaseHorario")
	public IJSONResponse getConfiguracoesBaseHorario() {
		JSONResponseDataSetComboBox<ConfigBaseHorario> response = 
			new JSONResponseDataSetComboBox<ConfigBaseHorario>(alratro.getCSH().getConfigBaseHorarioDataSet(), "desc");
		response.addCalculatedField("desc", new AbstractCalcField() {								
			@Override
			public String getOrderByField() {
				return ConfigBaseHorario.FK().tableLectivo().CODELECTIVO();
			}
			
			@Override
			public String getValue(Object object, String calcFieldID) throws ConfigurationException {
				ConfigBaseHorario configBaseHorario = (ConfigBaseHorario) object;
				String result = "";
				
				// The label reads the year description, then the start hour, end hour and minimum
				// duration with translated captions. Each value is converted by
				// CSHRules.minutesToHoursString, and a null value throws NullPointerException at
				// longValue().
				result += ALRATROStoredProcedures.getAnoLectivoDescription(configBaseHorario.getTableLectivoId()) + " - ";
				result += messages.get("horaInicial") + ": " + CSHRules.minutesToHoursString(configBaseHorario.getHoraInicial().longValue());
				result += " " + messages.get("horaFinal") + ": " + CSHRules.minutesToHoursString(configBaseHorario.getHoraFinal().longValue());
				result += " (" + messages.get("duracaoMinima") + ": " + CSHRules.minutesToHoursString(configBaseHorario.getDuracaoMinima().longValue());
				result += ")";
				return result;
			}
		});
		response.setOrderByField(ConfigBaseHorario.FK().tableLectivo().CODELECTIVO());
		response.setDescendingSort(true);
		return response;
	}
	
	/**
	 * Grid of AgendaAloc records with year, occupation type and institution fields on the default
	 * join. Discipline and staff data use left outer joins, so records with neither are still
	 * listed.
	 */
	@OnAJAX("gestaoAgendaAlocacoes")
	public IJSONResponse getGestaoAgendaAlocacoes() throws Exception {
		JSONResponseDataSetGrid<AgendaAloc> response = 
			new JSONResponseDataSetGrid<AgendaAloc>(AgendaAloc.getDataSetInstance());
		response.addFields(AgendaAloc.Fields.values());
		response.addField(AgendaAloc.FK().tableLectivo().CODELECTIVO());
		response.addField(AgendaAloc.FK().tableTiposOcupacao().CODETIPOOCUP());
		response.addField(AgendaAloc.FK().tableTiposOcupacao().DESCTIPOOCUP());
		response.addField(AgendaAloc.FK().tableInstituic().CODEINSTITUIC());
		response.addField(AgendaAloc.FK().tableInstituic().DESCINSTITUIC());
		response.addField(AgendaAloc.FK().tableDiscip().CODEDISCIP(), JoinType.LEFT_OUTER_JOIN);
		response.addField(AgendaAloc.FK().tableDiscip().DESCDISCIP(), JoinType.LEFT_OUTER_JOIN);
		response.addField(AgendaAloc.FK().funcionarios().CODEFUNCIONARIO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(AgendaAloc.FK().funcionarios().individuo().NOME(), JoinType.LEFT_OUTER_JOIN);
		// The staff and person joins are also registered explicitly as left outer joins, matching
		// the join type of the fields above.
		response.addJoin(AgendaAloc.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(AgendaAloc.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN);
		applyAnoLetivoFilter(context, response, TablePeriodoHorario.FK().tableLectivo().CODELECTIVO());
		response.addDefaultValueForNewRecords(TablePeriodoHorario.FK().tableLectivo().CODELECTIVO(), getCurrentCodeAnoLetivo());
		response.setHandleRESTActions(true, true, true, true);
		response.addDefaultSort(new Sort(SortMode.DESCENDING, AgendaAloc.FK().tableLectivo().CODELECTIVO()));
		return response;
	}
	
	/**
	 * Grid of groupings showing the composite id fields under the id path, the grouping's own
	 * fields and its school year, filtered by the year filter, with an actions column added.
	 */
	@OnAJAX("gestaoAgrupamentos")
	public IJSONResponse getGestaoAgrupamentos() throws Exception {
		JSONResponseDataSetGrid<Agrupamento> response = 
			new JSONResponseDataSetGrid<Agrupamento>(Agrupamento.getDataSetInstance());
		response.addFields(Agrupamento.FK().id().path(), AgrupamentoId.Fields.values());
		response.addFields(Agrupamento.Fields.values());
		response.addField(Agrupamento.FK().tableLectivo().CODELECTIVO());
		applyAnoLetivoFilter(context, response, Agrupamento.FK().tableLectivo().CODELECTIVO());
		response.setHandleRESTActions(true, true, true, true);
		response.addCalculatedField("accoes", new AbstractActionCalcField() {
			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				List<String> actions = new ArrayList<String>();
				Agrupamento agrupamento = (Agrupamento) record;
				// The link calls initgestaoDetalheAgrupamentoDialog with the numeric id bare and
				// the description inside single quotes. That is why the description is escaped: it
				// keeps a quote or backslash in the text from ending the literal.
				actions.add(TagLibUtils.getLink("javascript:initgestaoDetalheAgrupamentoDialog(" + agrupamento.getId().getNumberAgrupamento()+",'" + escapeJavaScriptString(agrupamento.getDescAgrupamento()) + "')", null, messages.get("gestaoAgrupamentos"), messages.get("gestaoAgrupamentos"), null, null));
				return actions;
			}
		});
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Agrupamento.FK().tableLectivo().CODELECTIVO()));
		return response;
	}
	
	/**
	 * Grid of per-institution timetable settings, joined with institution and base configuration
	 * fields and filtered by both institution and school year. On a POST it also runs the CSHRules
	 * insert and attaches the outcome as the action response.
	 */
	@OnAJAX("gestaoConfiguracaoHorarioInstituicao")
	public IJSONResponse getGestaoConfiguracaoHorarioInstituicao() throws Exception {
		JSONResponseDataSetGrid<ConfigInstituicao> response = 
			new JSONResponseDataSetGrid<ConfigInstituicao>(alratro.getCSH().getConfigInstituicaoDataSet());
		response.addFields(ConfigInstituicao.Fields.values());
		response.addField(ConfigInstituicao.FK().id().CODELECTIVO());
		response.addField(ConfigInstituicao.FK().tableInstituic().CODEINSTITUIC());
		response.addField(ConfigInstituicao.FK().tableInstituic().DESCINSTITUIC());
		response.addFields(ConfigInstituicao.FK().configBaseHorario().path(), ConfigBaseHorario.Fields.values());
		response.setHandleRESTActions(true, true, true, true);
		applyInstituicFilter(context, response, ConfigInstituicao.FK().tableInstituic().CODEINSTITUIC());
		applyAnoLetivoFilter(context, response, ConfigInstituicao.FK().tableLectivo().CODELECTIVO());
		response.addDefaultSort(new Sort(SortMode.DESCENDING, ConfigInstituicao.FK().tableLectivo().CODELECTIVO()));
		response.addCalculatedField("accoes", new AbstractActionCalcField() {
			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				List<String> actions = new ArrayList<String>();
				ConfigInstituicao configInstituicao = (ConfigInstituicao) record;
				// Passes the numeric institution code bare, and the year code and institution
				// description escaped inside single quotes, to
				// initgestaoPeriodoHorarioInstituicaoDialog.
				actions.add(TagLibUtils.getLink("javascript:initgestaoPeriodoHorarioInstituicaoDialog("+configInstituicao.getId().getCodeInstituicao()+",'"+ escapeJavaScriptString(configInstituicao.getId().getCodeLectivo())+"','"+escapeJavaScriptString(configInstituicao.getTableInstituic().getDescInstituic())+"')", null, messages.get("gestaoPeriodoHorario"), messages.get("gestaoPeriodoHorario"), null, null));
				return actions;
			}
		});
		// Only POST requests run the rule; no action response is set here for any other REST
		// action.
		if (RESTAction.POST.equals(context.getRequest().getRestAction()))
		{
			try {
				// Insert arguments are the composite id and base configuration id of the bound
				// configInstituicao, a fixed Long as the fourth value, and separador.
				RuleResult<Boolean> result = 
					CSHRules.getInstance(alratro).inserirConfiguracaoHorarioInstituicao(
						configInstituicao.getId().getCodeInstituicao(),
						configInstituicao.getId().getCodeLectivo(),
						configInstituicao.getConfigBaseHorarioId(),
						new Long(1), separador);
				String message = null;
				ConfigInstituicao data = null;
				// On success the inserted record is re-read through the grid's RESTful executor,
				// so the client gets the stored row. A failure with an exception gets a message
				// localised by HibernateUtil for the request language, and a failure without one
				// leaves the message null.
				if (result.isSuccess())
					data = response.getRESTfulExecutor().getRecordFromQuery(configInstituicao);
				else if (result.getException()!=null)
					message = HibernateUtil.getMessage(result.getException(), context.getLanguage()).getMessage();
				response.setActionResponse(new RESTfullResponse(message, result.isSuccess(), data));
			} catch (Exception e) {
				e.printStackTrace();
				response.setActionResponse(new RESTfullResponse(e.getMessage(), false, null));
			}
		}
		return response;
	}
	
	/**
	 * Grid of timetable periods with their school year code, filtered by the year filter and
	 * sorted newest year first.
	 */
	@OnAJAX("gestaoPeriodoHorario")
	public IJSONResponse getGestaoPeriodoHorario() throws Exception {
		JSONResponseDataSetGrid<TablePeriodoHorario> response = 
			new JSONResponseDataSetGrid<TablePeriodoHorario>(alratro.getCSH().getTablePeriodoHorarioDataSet());
		response.addFields(TablePeriodoHorario.Fields.values());
		response.addField(TablePeriodoHorario.FK().tableLectivo().CODELECTIVO());
		applyAnoLetivoFilter(context, response, TablePeriodoHorario.FK().tableLectivo().CODELECTIVO());
		response.setHandleRESTActions(true, true, true, true);
		response.addDefaultSort(new Sort(SortMode.DESCENDING, TablePeriodoHorario.FK().tableLectivo().CODELECTIVO()));
		return response;
	}
	
}
