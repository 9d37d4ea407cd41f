/*
 * Stage for creating or editing a lesson summary, working on the cached SumarioSession from the
 * parent class. execute clears and rebuilds that session and prefills the form from any existing
 * summary. It also decides whether the room occupation may change and whether all lessons share
 * one room. The AJAX handlers read or change the same cached session, found through the four key
 * parameters. The getters feed the view's option lists, and the submit handler only makes sure the
 * session exists.
 */
package pt.bratevex.alratro.entities.smd.docente;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.csh.dao.CSHFactoryHome;
import model.csh.dao.ConfiguracaoHorarioData;

import org.hibernate.HibernateException;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.csd.SumariosAulas;
import pt.bratevex.alratro.model.data.csd.TableTipoAulaSum;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.TableSala;
import pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration;
import pt.bratevex.alratro.model.rules.smd.util.Aula;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

import util.dateutils.DateConverter;
import util.dateutils.TimeConverter;

@StageDefinition(name="Criação edição do sumário", service="GestaoSumariosDocenteService")
@View(target="smdnet/docente/createEditSumario.jsp")
public class CreateEditSumario extends AbstractCreateEditSumario {

	@Parameter(linkToForm = "createUpdateSumario")
	public String bibliografia = null;
	
	@Parameter(constraints = "required", linkToForm = "createUpdateSumario")
	public String descricao = null;
	
	@Parameter(constraints = "required", linkToForm = "createUpdateSumario")
	public String dtOcupacaoModified = null;
	
	@InjectParameterErrors
	ParameterErrors errors;
	
	@Parameter(linkToForm = "createUpdateSumario")
	public String identificador = null;
	
	@Parameter(linkToForm = "createUpdateSumario")
	public String keyword = null;
	
	@Parameter(linkToForm = "createUpdateSumario")
	public String linkAula = null;
	
	@Parameter(constraints="required", linkToForm="changeSumario")
	public Long novaSala = null;
	
	@Parameter(constraints = "required", linkToForm = "createUpdateSumario")
	public Long nrPresencas = null;
	
	@Parameter(constraints="required", linkToForm="createUpdateSumario")
	public Long numAlunos = null;
	
	@Parameter(constraints = "required", linkToForm = "createUpdateSumario")
	public Long numAula = null;
	
	@Parameter(constraints = "required", linkToForm = "createUpdateSumario")
	public String periodo = null;
	
	@Parameter(constraints="required", linkToForm="createUpdateSumario")
	public String print = null;
	
	@Parameter
	protected String submitAction;
	
	@Parameter(constraints="required", linkToForm="changeSumario")
	public String summaryDate = null;
	
	@Parameter(constraints="required", linkToForm="changeSumario")
	public Long summaryStartHour = null;
	
	/**
	 * Filled on first use by getTiposAula and kept for the life of this stage instance.
	 */
	private List<Option<String>> tableTiposAulaSumCache = null;
	
	@Parameter(constraints = "required", linkToForm = "createUpdateSumario")
	public String tipoAula = null;
	
	/**
	 * "SU" means a single room for every lesson and "SS" separate rooms; execute may override this
	 * value.
	 */
	@Parameter(constraints="required", linkToForm="changeSumario", defaultValue="SU")
	public String tiposMarcacaoAula = null;
	
	@Parameter(constraints = "required", linkToForm = "createUpdateSumario")
	public String titulo = null;

	/**
	 * Applies at most one change per request, in this priority: the active flag, then the date,
	 * then the start hour, then the room. The request values are read into locals that shadow the
	 * fields of the same names. Any exception, such as an unknown lesson key or an unparsable
	 * number, makes it return false.
	 */
	@OnAJAX("changeSumario")
	public Boolean changeSumario() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, SQLException, ALRATROException {
		try {
			String nrOcupacaoAlt = (String) context.getRequest().getParameter("nrOcupacaoAlt");
			String nrDetalheAlt = (String) context.getRequest().getParameter("nrDetalheAlt");
			String active = (String) context.getRequest().getParameter("active");

			String summaryDate = (String) context.getRequest().getParameter("summaryDate");
			String summaryStartHour = (String) context.getRequest().getParameter("summaryStartHour");
			String novaSala = (String) context.getRequest().getParameter("novaSala");

			SumarioSession sumarioSession = getSumarioSession(campoReferencia.toString(), dtOcupacao,
					nrOcupacao.toString(), nrDetalhe.toString());

			if (StringUtils.isNotBlank(active)) {
				((Aula) sumarioSession.getListaAulas().get(nrOcupacaoAlt + "_" + nrDetalheAlt)).setActive(Boolean.valueOf(active));
			} else if (StringUtils.isNotBlank(summaryDate)) {
				Date date = DateUtils.stringToDate(summaryDate);
				// The date is parsed and formatted again, so the session stores it in the format
				// DateUtils produces.
				sumarioSession.setDtOcupacao(DateUtils.simpleDateToString(date));
			} else if(StringUtils.isNotBlank(summaryStartHour)) {
				sumarioSession.setHoraInicio(new Long(summaryStartHour));
			} else if(StringUtils.isNotBlank(novaSala)) {
				for (Aula aula : sumarioSession.getListaAulas().values()) {
					// The new room is applied to every lesson in the session, not just the main
					// one.
					aula.setCdSala(new Long(novaSala));
				}
			}

			String sessionKey = generateSessionKey(DETALHE_SUMARIO_SESSION_KEY, campoReferencia.toString(),
					dtOcupacao, nrOcupacao.toString(), nrDetalhe.toString());

			// Stores the session again under the same key as getSumarioSession.
			context.getSession().addAttribute(sessionKey, sumarioSession);

		} catch (Exception e) {
			e.printStackTrace();
			return Boolean.valueOf(false);
		}

		return Boolean.valueOf(true);
	}
	
	@Execute
	protected void execute() throws DataSetException, Exception {
		String sessionKeyDetSum = generateSessionKey(DETALHE_SUMARIO_SESSION_KEY, campoReferencia.toString(),
				dtOcupacao, nrOcupacao.toString(), nrDetalhe.toString());

		// Setting the entry to null makes getSumarioSession rebuild the session from the database,
		// dropping any edits made through AJAX calls before this stage was entered.
		context.getSession().addAttribute(sessionKeyDetSum, null);

		SumarioSession sumarioSession = getSumarioSession(campoReferencia.toString(), dtOcupacao,
				nrOcupacao.toString(), nrDetalhe.toString());
		DetalheAula detalheAulaData = sumarioSession.getMainDetalheAula();

		if (detalheAulaData.getSumariosAulas() != null) {

			Query<SumariosAulas> query = alratro.getCSD().getSumariosAulasDataSet().query();
			query.equals("codeSumario", detalheAulaData.getSumariosAulas().getCodeSumario().toString());
			query.addJoin("tableStasumarios", JoinType.NORMAL);
			query.addJoin("tableTipoAulaSum", JoinType.NORMAL);

			SumariosAulas sumario = query.singleValue();
			tipoAula = sumario.getTableTipoAulaSum().getCodeTipo().toString();
			titulo = sumario.getTitulo();
			bibliografia = sumario.getBibliografia();
			descricao = sumario.getDescricao();
			identificador = sumario.getIdentificador();
			keyword = sumario.getKeyword();
			linkAula = sumario.getLinkAula();
			nrPresencas = sumario.getNumberPresencas();

			// The session keeps the loaded summary because the occupation check below reads its
			// status.
			sumarioSession.setSumario(sumario);
		}

		if(detalheAulaData.getTableSala() != null) {
			// Defaults the room field to the main lesson's current room.
			novaSala = detalheAulaData.getTableSala().getCodeSala().longValue();
		}

		Calendar today = Calendar.getInstance();
		Calendar dateOcupacao = Calendar.getInstance();
		try {
			dateOcupacao.setTime(DateUtils.stringToSimpleDate(this.dtOcupacao.replace("-", "/")));
			// True only if the occupation day is before now, the configuration allows it, and the
			// lesson either has no summary or has one whose status code is "4".
			boolean podeAlterarOcupacaoSala = dateOcupacao.before(today)
					&& CSHSumariosConfiguration.getInstance().getPodeAltearOcupacaoSala()
					&& (sumarioSession.getSumario() == null || sumarioSession.getSumario().getTableStasumarios().getCodeStaSum().toString().equals("4"));
			
			context.addStageResult("podeAlterarOcupacaoSala", podeAlterarOcupacaoSala+"");
		} catch (ParseException e1) {
			// A date that cannot be parsed disables the change rather than failing the stage.
			context.addStageResult("podeAlterarOcupacaoSala", "false");
			DIFLogger.getLogger().info(e1);
		}

		summaryDate = sumarioSession.getDtOcupacao();
		summaryStartHour = sumarioSession.getHoraInicio();

		// Only with more than one lesson: it stays "SU" when every lesson is in novaSala. It
		// becomes "SS" if any lesson has no room or a different room, or if novaSala is null. For
		// example, rooms 10, 10 and 12 with novaSala 10 give "SS". With one lesson, the request or
		// default value is kept.
		if(sumarioSession.getListaAulas().size() > 1) {
			tiposMarcacaoAula = "SU";
			for (Aula detalheSumario : sumarioSession.getListaAulas().values()) {
				if(novaSala != null) {
					if(detalheSumario.getDetalheAula().getTableSala() == null
							|| !novaSala.equals(detalheSumario.getDetalheAula().getTableSala().getCodeSala())) {
						tiposMarcacaoAula = "SS";
						break;
					}
				} else {
					tiposMarcacaoAula = "SS";
					break;
				}
			}
		}
		
		context.addStageResult("sumarioSession", sumarioSession);
	}

	@OnAJAX("HorasInicio")
	public IJSONResponse getHorasInicio() throws Exception {
		
		SumarioSession sumarioSession = getSumarioSession(campoReferencia.toString(), dtOcupacao, nrOcupacao.toString(), nrDetalhe.toString());
		
		DetalheAula detAula = sumarioSession.getMainDetalheAula();
		
		JSONResponseComboBox response = new JSONResponseComboBox();
		// Start hours come from the factory for the session's institution and the lesson's school
		// year; a LinkedHashMap keeps them in the order returned.
		ArrayList<ConfiguracaoHorarioData> horas = CSHFactoryHome.getFactory().getHoras(sumarioSession.getTableInstituicao().getCodeInstituic().intValue(), detAula.getTurma().getId().getCodeLectivo());
		Map<String, String> data = new LinkedHashMap<>();
		for(ConfiguracaoHorarioData configuracaoHorario : horas) {
			// The key is the raw start hour value and the label is that value converted from
			// minutes to an hours string.
			data.put(configuracaoHorario.getHoraInicio(), TimeConverter.minutesToHoursString(configuracaoHorario.getHoraInicio()));
		}
		
		response.setRecords(data);
		
		return response;
	}

	@OnAJAX("SalasDisponiveis")
	public IJSONResponse getSalasDisponiveis() throws Exception {
		// If any key parameter is missing, an empty combo is returned without touching the
		// session.
		if(campoReferencia != null && this.dtOcupacao != null && nrOcupacao != null && nrDetalhe != null) {
			SumarioSession sumarioSession = getSumarioSession(campoReferencia.toString(), this.dtOcupacao, nrOcupacao.toString(), nrDetalhe.toString());
			
			DetalheAula detAula = sumarioSession.getMainDetalheAula();
			String cdSala = (String) context.getRequest().getParameter("cdSala");
				
			// With no room in the request, it falls back to the main lesson's room, or "" if it
			// has none.
			if (!StringUtils.isNotBlank(cdSala)) {
				cdSala = detAula.getTableSala() != null ? detAula.getTableSala().getCodeSala().toString() : "";
			}
			
			Calendar calendar = Calendar.getInstance();
			// Uses the session's date, which changeSumario may have changed, rather than the
			// request parameter.
			String dtOcupacao = sumarioSession.getDtOcupacao().replace("-", "/");
			calendar.setTime(DateUtils.stringToSimpleDate(dtOcupacao));
			Timestamp timeStampDtOcupacao = new Timestamp(calendar.getTimeInMillis());
			
			// Reformatted to yyyy-MM-dd to match the to_date patterns in the filter.
			String dia = DateConverter.timestampToString(timeStampDtOcupacao, "yyyy-MM-dd");

			JSONResponseDataSetComboBox<TableSala> response = new JSONResponseDataSetComboBox<TableSala>(alratro.getCSH().getTableSalaDataSet(), "descSala");
			// Keeps rooms that the database function reports as free on that weekday, at the
			// session's start hour and for the lesson's duration. It also keeps the room in
			// cdSala, so the currently chosen room always appears.
			response.addFilter(new Filter(FilterType.SQL, "(csh.p_manu_csh.SALA_DISPONIVEL_MARCAR(" + sumarioSession.getTableInstituicao().getCodeInstituic() + ",'" + detAula.getTurma().getId().getCodeLectivo() + "',csh.p_manu_csh.dia_semana(to_date('" + dia + "', 'YYYY-MM-DD'), 'S')," + sumarioSession.getHoraInicio() + ",cd_sala," + detAula.getOcupacoes().getDuracaoAula() + " ,'to_date(''" + dia + "'', ''YYYY-MM-DD'')','S','N','S') = 'S' or cd_sala = '" + cdSala.replace("'", "''") + "')"));
			return response;
		} else {
			JSONResponseComboBox response = new JSONResponseComboBox();
			return response;
		}
	}

	@OnAJAX("SalasPorDiscipTurma")
	public IJSONResponse getSalasPorDiscipTurma() throws NumberFormatException, Exception {
		SumarioSession sumarioSession = getSumarioSession(campoReferencia.toString(), dtOcupacao, nrOcupacao.toString(), nrDetalhe.toString());
		
		
		
		JSONResponseGrid response = new JSONResponseGrid(context);
		
		List<Aula> activeRecords = new ArrayList<Aula>();
		
		// Only lessons flagged active are listed, so lessons turned off through changeSumario drop
		// out of the grid.
		for (Aula detalheSumario : sumarioSession.getListaAulas().values())
			if(detalheSumario.getActive())
				activeRecords.add(detalheSumario);
		
		String[] fields = {"detalheAula.dsDiscip", "detalheAula.cdTurma", "cdSala", "discipTurmaCalc"};
		// Each grid row is keyed by the lesson's id property and shows the listed fields.
		response.setRecords(activeRecords, "id", fields);
		
		return response;
	}
	
	public List<Option<String>> getTiposAula() throws DataSetException {
		if (tableTiposAulaSumCache == null) {
			Query<TableTipoAulaSum> query = alratro.getCSD().getTableTipoAulaSumDataSet().query();
			// Only class types marked as available, "S", are offered.
			query.equals("disponivel", "S");
			tableTiposAulaSumCache = Option.listToOptions(query.asList(), "codeTipo", "descTipo");
		}
		return tableTiposAulaSumCache;
	}
	
	public List<Option<String>> getTiposMarcacaoAula() throws Exception {
		SumarioSession sumarioSession = getSumarioSession(campoReferencia.toString(), dtOcupacao, nrOcupacao.toString(), nrDetalhe.toString());
		List<Option<String>> result = new ArrayList<Option<String>>();
		
		result.add(new Option<String>("SU", stageMessages.get("salaUnica")));
		// The separate-rooms option is offered under the same condition execute uses: more than
		// one lesson in the session.
		if(sumarioSession.getListaAulas().size() > 1)
			result.add(new Option<String>("SS", stageMessages.get("salaSeparada")));
		
		return result;
	}

	public String getTitleMessage() {

		// With no summary code, the stage is creating a new summary.
		if (codSumario == null)
			return stageMessages.get("createSummary");
		else
			return stageMessages.get("editSummary");
	}

	@OnSubmit("createUpdateSumario")
	protected void sumbitSumario() throws DataSetException, Exception {
		// Rebuilds the session if its cache entry is missing.
		getSumarioSession(campoReferencia.toString(), dtOcupacao, nrOcupacao.toString(), nrDetalhe.toString());
		
		
		if (stageMessages.get("buttonLancarImprimir").equals(submitAction)) {
		}
	}
}
