/*
 * Serves a timetable consultation page in two ways: the `init()`/`run()` pair rebuilds the page,
 * and the `@AjaxMethod` handlers feed its cascading combos. `init()` copies the request into the
 * selection fields, possibly overriding them from a teacher UC context. `run()` may then fill them
 * from the student's history, send the type, scope, institution, year and period lists, and build
 * a timetable grid from reference or work lessons. The XML handlers answer the institution, year
 * and period lists; the JSON handlers answer paged course, curricular year, regime, single class,
 * subject, class and room lists built from SQL strings. Throughout, "-1" marks "nothing chosen".
 */
package tasks.cshnet;

import annotations.AjaxMethod;

import controller.exceptions.DIFException;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import model.cse.dao.AnoLectivoData;
import model.cse.dao.CSEFactory;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.CursoData;
import model.cse.dao.DisciplinaData;
import model.cse.dao.RegimeData;
import model.csh.dao.AbstractDetalheAulaData;
import model.csh.dao.CSHFactoryHome;
import model.csh.dao.ConfiguracaoHorarioData;
import model.csh.dao.DetalheAulaData;
import model.csh.dao.DetalheHorarioRefData;
import model.csh.dao.PeriodoHorarioData;
import model.csh.dao.SalaData;
import model.exceptions.DIFModelException;
import model.alratro.dao.InstituicaoData;
import model.alratro.dao.ALRATROFactory;
import model.alratro.dao.ALRATROFactoryHome;

import modules.userpreferences.AlratroNetUserPreferences;
import modules.userpreferences.UserPreferencesException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csh.ConfigCsh;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteUCContext;
import pt.bratevex.alratro.model.rules.csh.config.CSHHorariosConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;
import pt.bratevex.utils.config.ConfigurationException;

import tasks.DIFBusinessLogic;
import tasks.DIFRequest;
import tasks.cshnet.baselogic.EstruturaHorarioInstituicao;
import tasks.cshnet.baselogic.HorarioCacheManager;
import tasks.taglibs.transferobjects.SelectInputValues;
import tasks.taglibs.transferobjects.combobox.ComboBoxData;
import tasks.taglibs.transferobjects.timetable.TimeTableBuilder;
import tasks.taglibs.transferobjects.timetable.TimeTableCellInterface;

import util.URLHelper;
import util.dateutils.DateConverter;
import util.json.JsonUtil;
import util.sql.OrderByClause;

import viewhelper.timetable.CSHTimeTableConfig;

/*
* Task  para Consultar Horários de Referência e de Trabalho
*/


public class ConsultaHorarios extends DIFBusinessLogic {

	/**
	 * Scope codes kept in `ambitoHorario` and offered by `buildAmbitoHorario`. The
	 * `getDetalhesAulaHorario*` methods compare against them to pick the lesson source: "TU" goes
	 * through the CSH factory, while "D" and "S" go through the SQL built in this class. Any other
	 * value leaves the lesson list null.
	 */
	private static final String AMBITO_HORARIO_DISCIPLINA = "D";
	private static final String AMBITO_HORARIO_SALA = "S";
	private static final String AMBITO_HORARIO_TURMA_UNICA = "TU";
	/**
	 * Sentinel key of the first line in every combo and list. Guards treat it like an empty
	 * selection, and the AJAX handlers use it for a missing request parameter. Being numeric, it
	 * passes `sqlNumericValue`, so a filter such as `CD_CURSO = -1` is actually sent to the
	 * database.
	 */
	private static final String DEFAULT_VALUE = "-1";
	/**
	 * Key under which `AdicionarLinkPaginaDisciplina` registers the subject page link on the
	 * timetable builder.
	 */
	public static String LINK_DISCIPLINA = "paginaDiscip";
	/**
	 * Timetable type codes. "R" reads the reference tables and filters by period id; "T" reads the
	 * occupation tables and needs the `dtInicial`/`dtFinal` week window.
	 */
	private static final String TIPO_HORARIO_REFERENCIA = "R";
	private static final String TIPO_HORARIO_TRABALHO = "T";
	/**
	 * Selection state. `init` fills it from request attributes, `inicializaDados` or the teacher
	 * UC context may override it, `constroiHorario` and the SQL builders read it, and
	 * `writeTaskAttributes` echoes it back. Each field may be null or "-1" when nothing is chosen.
	 */
	private String ambitoHorario;
	private String anoCurricular;
	private Long codAluno;
	private Integer codCurso;

	/**
	 * Appended as a number in the subject lesson query; null means no subject filter.
	 */
	private Long codDiscip;
	private String codDocente;
	private Integer codInstituicao;
	private String codLectivo;
	/**
	 * `codPeriodoHorario` is the timetable period id that `getSqlFiltros` uses for reference
	 * timetables. `codPeriodoLetivo` is a separate lesson period code matched against
	 * `DA.CD_PERIODO`; only the teacher UC context sets it, and `buildPeriodosLetivosToResponse`
	 * clears it.
	 */
	private String codPeriodoHorario;
	private String codPeriodoLetivo;
	private String codSala;
	/**
	 * CSH configuration cached per DIF session under "CSHCONFIG_SESSION": the first load stores it
	 * and later requests reuse the stored object. It stays null when loading fails.
	 */
	protected ConfigCsh configCSH = null;
	private String dtFinal;
	private String dtInicial;
	/**
	 * Comma-separated institution codes that share the base configuration. Filled only when the
	 * configuration flag `VldSobHorInst` is "S"; otherwise it stays null and is passed as null to
	 * the single-class reference query.
	 */
	protected String instituicoes = null;
	/**
	 * Bounds of the occupation dates for the chosen institution and year, as "dd-MM-yyyy" strings.
	 * `constroiHorario` sets them before the work dates are derived, because
	 * `VerificacaoDataParametro`, `getDefaultDataInicial` and `TratamentoLinksMudancaSemana` all
	 * parse them.
	 */
	private String maiorDataOcupacao, menorDataOcupacao;
	private String regime;
	/**
	 * Localised labels for the default lines of the lists. Reloaded from the context at the start
	 * of `init`, of each AJAX handler and of each combo query method, because those read it.
	 */
	CaseInsensitiveHashMap<String> stageMessages = null;
	/**
	 * Stays "false" unless the request sends `submited`. `run` calls `inicializaDados` only while
	 * it is not "true", so student defaults apply on the first load only.
	 */
	private String submited = "false"; 
	private String tipoHorario;
	private String turma;

	private String turmaUnica;

	
	/**
	 * Registers the subject page link on the builder. The `${...}` placeholders are not resolved
	 * in this method. It is called once per grid, before any cell is drawn.
	 */
	public void AdicionarLinkPaginaDisciplina(TimeTableBuilder<ConfiguracaoHorarioData> timeTable) {

		timeTable
				.addLink(ConsultaHorarios.LINK_DISCIPLINA,
						"DIFTasks?_AP_=3&_MD_=1&_SR_=117&_ST_=1&cd_aluno=${cdAluno}&cod_curso=${cdCurso}&cd_plano=${cdPlano}&cd_discip=${cdDiscip}&cd_ramo=${cdRamo}");
	}

	// Devolve uma ArrayList com os anos lectivos com horário
	public ArrayList<AnoLectivoData> AnosLectivos(String codeInstituicao,
			String tipoHorario) {

		// Any failure is swallowed and returns null, including a code that `new Integer` rejects
		// (such as "null" or "-1x").
		CSEFactory CSEfact = CSEFactoryHome.getFactory();
		ArrayList<AnoLectivoData> result = null;
		try {

			result = CSEfact.getByInstituicaoWithHorario(new Integer(
					codeInstituicao), tipoHorario);

		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * Entry order here is the combo order on the page: default line, single class, subject, room.
	 * The keys are the `AMBITO_*` codes that `init` reads back from the `ambitoHorario` attribute.
	 */
	private void buildAmbitoHorario() {
		SelectInputValues lista = new SelectInputValues();
		lista.add(DEFAULT_VALUE, (String) stageMessages
				.get("HORARIO_DEFAULT_DESC"));
		lista.add(AMBITO_HORARIO_TURMA_UNICA, (String) stageMessages
				.get("TURMA_UNICA"));
		lista.add(AMBITO_HORARIO_DISCIPLINA, (String) stageMessages
				.get("DISCIPLINA"));
		lista.add(AMBITO_HORARIO_SALA, (String) stageMessages.get("SALA"));
		getContext().putResponse("AmbitoHorariosList", lista);
	}

	/**
	 * Sends the academic-year combo. The empty if-branch means that, without a usable institution
	 * and timetable type, only the default line is sent. An empty result clears `codLectivo` to
	 * "", so the page does not keep a year the chosen institution lacks.
	 */
	private void buildAnosLetivosToResponse() {
		SelectInputValues lista = new SelectInputValues();
		lista.add(DEFAULT_VALUE, (String) stageMessages
				.get("ANO_LECTIVO_DEFAULT_DESC"));
		// Só devolve os anos lectivos se tiver preenchido tipo de horário
		if (getCodInstituicao() == null
				|| !StringUtils.isNotBlank(getCodInstituicao() + "")
				|| !StringUtils.isNotBlank(getTipoHorario())
				|| DEFAULT_VALUE.equals(tipoHorario)
				|| DEFAULT_VALUE.equals(getCodInstituicao() + "")) {
		} else {
			// For type "R" and institution 5, this asks the CSE factory for the years of
			// institution 5 that have a reference timetable. Each year becomes a line keyed by its
			// code, with its formatted label.
			ArrayList<AnoLectivoData> listaAnosLetivos = AnosLectivos(
					getCodInstituicao() + "", getTipoHorario());
			if (listaAnosLetivos.size() == 0)
				setCodLectivo("");
			for (AnoLectivoData anoLectivoObj : listaAnosLetivos) {
				lista.add(anoLectivoObj.getCdLectivo(), anoLectivoObj
						.getCdLectivoForm());
			}
		}
		getContext().putResponse("AnosLetivosList", lista);
	}

	
	/**
	 * AJAX answer for the years combo, as `<AnosLetivosList count=n>` with one `<L codLectivo
	 * descricao>` per line. The list is fetched before the guard but is read only when the guard
	 * passes.
	 */
	private void buildAnosLetivosToXML(String instituicao, String tipoHorario,
			Document dom) {

		ArrayList<AnoLectivoData> listaAnosLetivos = null;

		int count = 0;
		listaAnosLetivos = AnosLectivos(instituicao, tipoHorario);

		Element root = dom.getDocumentElement();
		Element element = dom.createElement("AnosLetivosList");
		root.appendChild(element);

		Element elementLine = null;

		// Vai ser preenchida sempre uma linha com vazio caso o utilizador não
		// preencha o centro educativo.
		elementLine = dom.createElement("L");
		// The default line always comes first and is counted, so three years give count="4" and an
		// empty answer gives count="1".
		elementLine.setAttribute("codLectivo", "-1");
		elementLine.setAttribute("descricao", (String) stageMessages
				.get("ANO_LECTIVO_DEFAULT_DESC"));
		element.appendChild(elementLine);
		count++;

		// Só devolve os anos lectivos se tiver preenchido tipo de horario
		if (!StringUtils.isNotBlank(instituicao + "")
				|| !StringUtils.isNotBlank(tipoHorario)
				|| DEFAULT_VALUE.equals(tipoHorario)
				|| DEFAULT_VALUE.equals(instituicao)) {

		} else {
			// No years for a filled selection clears `codLectivo` on this instance.
			if (listaAnosLetivos == null || listaAnosLetivos.size() == 0) {
				setCodLectivo("");
			} else {

				for (AnoLectivoData anoLectivoObj : listaAnosLetivos) {
					elementLine = dom.createElement("L");
					elementLine
							.setAttribute("codLectivo", ""
									+ anoLectivoObj.getCdLectivo());
					elementLine.setAttribute("descricao", ""
							+ anoLectivoObj.getCdLectivoForm());
					element.appendChild(elementLine);
					count++;
				}

			}
		}
		// Appending the same node again to the same parent only moves it to the end of the root's
		// children, so the list appears once.
		element.setAttribute("count", "" + count);
		dom.getDocumentElement().appendChild(element);
	}

	/**
	 * Sends the institution combo: only the default line unless a type other than null or "-1" is
	 * chosen. Unlike the XML variant, a blank type string passes this guard.
	 */
	private void buildInstituicoesToResponse() {
		SelectInputValues lista = new SelectInputValues();
		lista.add(DEFAULT_VALUE, (String) stageMessages
				.get("INSTITUICAO_DEFAULT_DESC"));

		// Só devolve as instituições se tiver preenchido tipo de horário
		if (tipoHorario == null || DEFAULT_VALUE.equals(tipoHorario)) {
		} else {
			// Every institution having a timetable of this type becomes a line, keyed by
			// institution code and labelled with its description.
			ArrayList<InstituicaoData> instituicoes = Instituicoes(tipoHorario);
			for (InstituicaoData instituicObj : instituicoes) {
				lista.add(instituicObj.getCdInstituic(), instituicObj
						.getDsInstituic());
			}
		}
		getContext().putResponse("InstituicoesList", lista);
	}

	

	/**
	 * AJAX answer for the institution combo, as `<InstituicoesList count=n>` with a default line
	 * plus one `<L codInstituicao descricao>` per institution. An empty list for a chosen type
	 * resets `codInstituicao` to -1 on this instance.
	 */
	private void buildInstituicoesToXML(String tipoHorario, Document dom) {

		ArrayList<InstituicaoData> listaInstituicoes = null;
		int count = 0;
		listaInstituicoes = Instituicoes(tipoHorario);

		Element root = dom.getDocumentElement();
		Element element = dom.createElement("InstituicoesList");
		root.appendChild(element);

		Element elementLine = null;

		// Vai ser preenchida sempre uma linha com vazio caso o utilizador não
		// preencha o centro educativo.
		elementLine = dom.createElement("L");
		// The default line is counted too, so two institutions give count="3".
		elementLine.setAttribute("codInstituicao", "-1");
		elementLine.setAttribute("descricao", (String) stageMessages
				.get("INSTITUICAO_DEFAULT_DESC"));
		element.appendChild(elementLine);
		count++;

		// Só devolve as instituições se tiver preenchido tipo de horário
		if (!StringUtils.isNotBlank(tipoHorario)
				|| DEFAULT_VALUE.equals(tipoHorario)) {

		} else {

			if (listaInstituicoes == null || listaInstituicoes.size() == 0) {
				setCodInstituicao(-1);
			} else {

				for (InstituicaoData InstituicaoObj : listaInstituicoes) {

					elementLine = dom.createElement("L");
					elementLine.setAttribute("codInstituicao", ""
							+ InstituicaoObj.getCdInstituic());
					elementLine.setAttribute("descricao", ""
							+ InstituicaoObj.getDsInstituic());
					element.appendChild(elementLine);
					count++;
				}

			}
		}
		element.setAttribute("count", "" + count);
		dom.getDocumentElement().appendChild(element);

	}

	

	/**
	 * Sends the timetable period combo, fetched only for a chosen institution and year. An empty
	 * result clears `codPeriodoLetivo`, the lesson period filter, not `codPeriodoHorario`.
	 */
	private void buildPeriodosLetivosToResponse() {
		SelectInputValues lista = new SelectInputValues();
		lista.add(DEFAULT_VALUE, (String) stageMessages
				.get("PERIODO_DEFAULT_DESC"));

		// Só devolve os periodos de horário se tiver preenchido centro
		// educativo e ano lectivo
		if (!StringUtils.isNotBlank(getCodInstituicao() + "")
				|| !StringUtils.isNotBlank(getCodLectivo())
				|| DEFAULT_VALUE.equals(codInstituicao.toString())
				|| DEFAULT_VALUE.equals(codLectivo)) {
		} else {
			// Keys are period ids, the values `codPeriodoHorario` takes when the page is submitted
			// again.
			ArrayList<PeriodoHorarioData> listaPeriodos = PeriodosLetivos(
					getCodInstituicao() + "", getCodLectivo());
			if (listaPeriodos.size() == 0) {
				setCodPeriodoLectivo("");
			}
			for (PeriodoHorarioData periodoObj : listaPeriodos) {
				lista.add(periodoObj.getIdPeriodo(), periodoObj.getDescricao());
			}
		}
		getContext().putResponse("PeriodosHorarioList", lista);
	}

	
	/**
	 * AJAX answer for the period combo, shaped like the other XML lists. Unlike the response
	 * variant, an empty result clears `codPeriodoHorario`.
	 */
	private void buildPeriodosLetivosToXML(String instituicao,
			String codLetivo, Document dom) {

		ArrayList<PeriodoHorarioData> listaPeriodosHorario = null;
		int count = 0;

		Element root = dom.getDocumentElement();
		Element element = dom.createElement("PeriodosHorarioList");
		root.appendChild(element);

		Element elementLine = null;

		// Vai ser preenchida sempre uma linha com vazio caso o utilizador não
		// preencha o centro educativo.
		elementLine = dom.createElement("L");
		// Same counting rule: the default line is included in count.
		elementLine.setAttribute("codPeriodoHorario", "-1");
		elementLine.setAttribute("descricao", (String) stageMessages
				.get("PERIODO_DEFAULT_DESC"));
		element.appendChild(elementLine);
		count++;

		// Só devolve os periodos de horário se tiver preenchido centro
		// educativo e ano lectivo
		if (!StringUtils.isNotBlank(instituicao)
				|| !StringUtils.isNotBlank(codLetivo)
				|| DEFAULT_VALUE.equals(instituicao)
				|| DEFAULT_VALUE.equals(codLetivo)) {

		} else {
			listaPeriodosHorario = PeriodosLetivos(instituicao, codLetivo);
			if (listaPeriodosHorario == null || listaPeriodosHorario.size() == 0) {
				setCodPeriodoHorario("");
			} else {

				for (PeriodoHorarioData periodoHorarioObj : listaPeriodosHorario) {
					elementLine = dom.createElement("L");
					elementLine.setAttribute("codPeriodoHorario", ""
							+ periodoHorarioObj.getIdPeriodo());
					elementLine.setAttribute("descricao", ""
							+ periodoHorarioObj.getDescricao());
					element.appendChild(elementLine);
					count++;
				}

			}
		}
		element.setAttribute("count", "" + count);
		dom.getDocumentElement().appendChild(element);
	}

	/**
	 * Timetable type combo: default line, reference "R", work "T". The chosen key later decides
	 * the FROM clause and whether a date window applies.
	 */
	private void buildTiposHorario() {
		// Combo de tipos de horário
		SelectInputValues lista = new SelectInputValues();
		lista.add(DEFAULT_VALUE, (String) stageMessages
				.get("TIPO_HORARIO_DEFAULT_DESC"));
		lista.add(TIPO_HORARIO_REFERENCIA, (String) stageMessages
				.get("REFERENCIA"));
		lista.add(TIPO_HORARIO_TRABALHO, (String) stageMessages.get("TRABALHO"));
		getContext().putResponse("TiposHorariosList", lista);
	}

	
	/**
	 * Builds the timetable grid into the request XML document. Without an institution and year, or
	 * when the cached structure has no institution configuration, it answers temHorario "N" and
	 * stops. For a work timetable, the occupation bounds must be stored before
	 * `inicializarDatasHorario` runs, and `dtInicial` must exist before the builder gets its start
	 * date and before the week links are computed. Lessons come from the reference or work source
	 * by type, each adding its details to a cell, and the generated grid is appended under the
	 * root.
	 */
	private void constroiHorario() throws SQLException, ALRATROException,
			DataSetException, ConfigurationException {
		Document dom = getContext().getXMLDocument();
		Element rootElement = dom.getDocumentElement();

		// construção virtual com link->xml do ambito,atraves desse xml , por
		// js, preenche-se a grelha
		if (getCodInstituicao() == null || getCodLectivo() == null
				|| DEFAULT_VALUE.equals(getCodLectivo())
				|| DEFAULT_VALUE.equals(getCodInstituicao().toString())) {
			
			getContext().putResponse("temHorario", "N");

		} else {

			//Obtem a estrutura de horário de uma instituição (periodos de horário, horas de inicio e dias da semana) antes de apresentar o calendário de horário trabalho ou referência
			EstruturaHorarioInstituicao estruturaHorarioInstituicao = HorarioCacheManager
					.getEstruturaHorario(getCodInstituicao(), getCodLectivo(),
							null, null);
			
			// A null institution configuration list means no timetable structure exists for this
			// institution and year.
			if (estruturaHorarioInstituicao.listConfInstituicao == null) {
				getContext().putResponse("temHorario", "N");
			} else {
				// The grid is configured from the cached configurations, start hours, week days
				// and institution configuration.
				CSHTimeTableConfig timeTableConfig = new CSHTimeTableConfig(
						estruturaHorarioInstituicao.listConfiguracoes,
						estruturaHorarioInstituicao.listHorasInicio,
						estruturaHorarioInstituicao.listDiasSemana,
						estruturaHorarioInstituicao.listConfInstituicao);

				// Guarda como atributo da task, o maior e menor data de
				// ocupação da primeira consulta efetuada ao ocupacoes
				setMaiorDataOcupacao(estruturaHorarioInstituicao.datasOcupacao.getDtOcupacaoMax());
				setMenorDataOcupacao(estruturaHorarioInstituicao.datasOcupacao.getDtOcupacaoMin());

				// Inicializar as datas Inicial e Final , caso ainda não estejam preenchidas
				// Verifica se a data lida pelo url é valida ou seja , se está compreendida entre
				// min e máximo da data de horário de trabalho da entidade selecionada

				if (getTipoHorario().equals(TIPO_HORARIO_TRABALHO)) {
					// null means no session date is offered. The start comes from the `dtInicial`
					// request attribute when it lies inside the bounds, otherwise from the default
					// Monday.
					inicializarDatasHorario(null);
					timeTableConfig.setDateInit(getDtInicial());
				}
				// The builder writes into the same request document whose root receives the
				// generated grid at the end.
				TimeTableBuilder<ConfiguracaoHorarioData> timeTable = new TimeTableBuilder<ConfiguracaoHorarioData>(getContext().getXMLDocument(), timeTableConfig , "Horario");
				AdicionarLinkPaginaDisciplina(timeTable);

				ArrayList<? extends AbstractDetalheAulaData> detalhesAula;
				
				if (getTipoHorario().equals(TIPO_HORARIO_TRABALHO)) {
					// Only work timetables are week-based, so only they get previous/next flags,
					// computed from the dates set above.
					TratamentoLinksMudancaSemana(timeTable);
					detalhesAula = getDetalhesAulaHorarioTrabalho();
				}else {
					detalhesAula = getDetalhesAulaHorarioReferencia();
				}
				
				// Map local to this grid, handed to `desenhaCelula` for every lesson.
				HashMap<String,TimeTableCellInterface> listCelulas = new HashMap<String, TimeTableCellInterface>();
				
				for (AbstractDetalheAulaData aula : detalhesAula) {

					// The expanded request flag is passed through. `writeTaskAttributes` sends it
					// back as "false" when absent.
					TimeTableCellInterface cell = HorarioCacheManager.desenhaCelula(aula, listCelulas, timeTable,
							getContext().getDIFRequest().getBooleanAttribute("expanded"));
					
					cell.addNewDetail("DETAIL_DOCENTE", aula.getNmDocente());

					String dsDiscip = aula.getDsDiscip();
					// Line breaks are flattened so the detail fits one line. "A\r\nB" becomes "A\r
					// B" after the first replace and "A B" after the second.
					if(StringUtils.isNotBlank(dsDiscip)) {
						dsDiscip=dsDiscip.replaceAll("\\n", " ").replaceAll("\\r", "");
					}
					cell.addNewDetail("DETAIL_DISCIPLINA", dsDiscip);
					cell.addNewDetail("DETAIL_TURMA", aula.getCdTurma());

					// The room detail is added only for a non-empty room description. A null
					// description is skipped.
					if (aula.getDescSala() != null && !aula.getDescSala().equals(""))
						cell.addNewDetail("DETAIL_SALA", aula.getDescSala());

					cell.addNewDetail("DETAIL_PERIODO", aula.getDescPeriodo());

					// Work rows carry the type in `descTipoOcupacao`; reference rows carry it in
					// `descTipoAula`, because the `getAulasReferencia*` mappers put
					// `FIELD_DS_TIPO_OCUPACAO` there. A null occupation type therefore falls back
					// to the lesson type.
					if (aula.getDescTipoOcupacao() == null)
						cell.addNewDetail("DETAIL_TIPO_OCU", aula.getDescTipoAula());
					else
						cell.addNewDetail("DETAIL_TIPO_OCU", aula.getDescTipoOcupacao());

				}
				
				// Appended only after every lesson was added, so the generated XML holds all
				// cells.
				rootElement.appendChild(timeTable.generateXML());
			}
		}
	}
	/**
	 * Rotina que retorna ao xml final o valor se existe ou não horário para a seleção requerida.
	 * @param temHorario stand for true or false;
	 */
	public void ConstruirXMLHorario(String temHorario) {
		getContext().putResponse("temHorario", temHorario);
	}

	public String getAmbitoHorario() {
		return ambitoHorario;
	}

	public String getAnoCurricular() {
		return anoCurricular;
	}

	/**
	 * Devolve os anos curriculares de uma determinada instituição, ano lectivo
	 * e curso
	 */
	private Object[] getAnosCurriculares(String codeInstituicao,
			String codeLetivo, String codePeriodo, String codeCurso,
			String query, String start, String limit) throws DataSetException,
			ALRATROException, DIFModelException, DIFException,
			ConfigurationException {

		// Curricular years of a course in a year, for the paged combo. `start` and `limit` become
		// a page number and size: start 20 and limit 10 give page 20/10+1 = 3 with 10 rows. Both
		// null means no paging, which is how the AJAX handler counts the full list.
		stageMessages = super.getContext().getStageMessages();
		OrderByClause orderBy = ALRATROFactoryHome.getFactory()
				.getNewOrderByClause(1);

		if ((start != null) && (limit != null)) {
			orderBy.setNumPages((new Integer(start).intValue()
					/ new Integer(limit).intValue() + 1));
			orderBy.setRowsPerPage(limit);
		}

		// Sorts on the alias of the inner select, which the outer `SELECT *` exposes.
		orderBy.addProperty("ANO_CURRICULAR", "ASC");

		ArrayList<ComboBoxData> result = new ArrayList<ComboBoxData>();

		// Inner DISTINCT select over class-subject rows, courses and course classes, joined on
		// year, course and single class. It is wrapped so the optional filters below can follow
		// `WHERE 1 = 1`.
		String sql = " SELECT * FROM (SELECT DISTINCT TC.CD_A_S_CUR  AS ANO_CURRICULAR\n"
				+ "      FROM CSE.T_TURMAS_TURDIS TD, CSE.T_CURSOS C, CSE.T_TURMAS_CURSO TC\n"
				+ "      WHERE C.CD_CURSO = TD.CD_CURSO AND TD.CD_LECTIVO = TC.CD_LECTIVO\n"
				+ "      AND TD.CD_CURSO = TC.CD_CURSO AND TD.TURMA_UNICA = TC.TURMA_UNICA\n";

		sql += "                 AND TD.CD_LECTIVO = '" + escapeSqlString(codeLetivo) + "'\n";

		// With an institution set in the CSH configuration, no institution filter is added.
		// Otherwise the course must belong to the chosen institution or have none.
		if (StringUtils.isEmpty(CSHHorariosConfiguration.getInstance()
				.getInstituicao())) {
			sql += "                 AND (C.CD_INSTITUIC IS NULL OR C.CD_INSTITUIC = "
					+ sqlNumericValue(codeInstituicao) + ")\n";
		}

		// `sqlNumericValue` turns a non-numeric course into NULL, and `CD_CURSO = NULL` is never
		// true, so only the default line is returned.
		sql += "                 AND TD.CD_CURSO =" + sqlNumericValue(codeCurso) + "\n" + "\n";

		sql += " ) WHERE 1 = 1 \n";

		// Case-insensitive contains search on the typed text, with quotes doubled.
		if (StringUtils.isNotBlank(query)) {
			sql += " AND UPPER(ANO_CURRICULAR) like UPPER('%" + escapeSqlString(query) + "%')";
		}

		sql = orderBy.prepareQuery(sql);
		SQLDataSet dataSet = new SQLDataSet(this.getAlratroModel().getSession(),
				sql, SQLDialect.ORACLE);
		List<GenericBeanAttributes> list = dataSet.query().asList();

		// Default line first. The caller uses the array length as total, so this line is counted
		// too.
		result.add(new ComboBoxData(DEFAULT_VALUE, (String) stageMessages
				.get("DEFAULT_VALUE_DESC")));

		for (GenericBeanAttributes obj : list) {
			// Blank curricular years are skipped rather than shown as empty lines.
			if (StringUtils.isNotBlank(obj.getAttributeAsString("ANO_CURRICULAR")))
				result.add(new ComboBoxData(obj
						.getAttributeAsString("ANO_CURRICULAR"), obj
						.getAttributeAsString("ANO_CURRICULAR")));
		}

		return result.toArray();

	}

	// Devolve uma lista com as ocupacoes de uma determinada disciplina
	public ArrayList<DetalheAulaData> getAulasPorDisciplina()
			throws ALRATROException, DataSetException {

		// Turns the rows of the subject query into work lesson objects, copying each `FIELD_*`
		// alias to its setter. The type goes to `descTipoOcupacao`, and observations are kept.
		// Order follows the query: start hour, then week day.
		ArrayList<DetalheAulaData> detalhesAula = new ArrayList<DetalheAulaData>();

		List<GenericBeanAttributes> list = getGenericAulasPorDisciplina();

		for (GenericBeanAttributes obj : list) {

			DetalheAulaData detalheAula = new DetalheAulaData();

			detalheAula
					.setDiaSemana(obj.getAttributeAsString("FIELD_DIA_SEMANA"));
			detalheAula.setHoraInicio(obj
					.getAttributeAsString("FIELD_HORA_INICIO"));
			detalheAula.setDescricaoAula(obj
					.getAttributeAsString("FIELD_DESCRICAO_AULA"));
			detalheAula.setCdDiscip(obj.getAttributeAsString("FIELD_CD_DISCIP"));
			detalheAula.setCdTurma(obj.getAttributeAsString("FIELD_CD_TURMA"));
			detalheAula.setDescSala(obj.getAttributeAsString("FIELD_DS_SALA"));
			detalheAula.setDescPeriodo(obj
					.getAttributeAsString("FIELD_DS_PERIODO"));
			detalheAula.setCdCor(obj.getAttributeAsString("FIELD_CD_COR"));
			detalheAula.setCdDocente(obj
					.getAttributeAsString("FIELD_CD_DOCENTE"));
			detalheAula.setDsDiscip(obj.getAttributeAsString("FIELD_DS_DISCIP"));
			detalheAula.setNmDocente(obj.getAttributeAsString("FIELD_NM_DOCENTE"));
			detalheAula.setDescTipoOcupacao(obj
					.getAttributeAsString("FIELD_DS_TIPO_OCUPACAO"));
			detalheAula.setTotalCelulas(obj
					.getAttributeAsString("FIELD_TOTAL_CELULAS"));
			detalheAula.setObservacoes(obj
					.getAttributeAsString("FIELD_OBSERVACOES"));

			detalhesAula.add(detalheAula);
		}		
		return detalhesAula;
	}

	// Devolve uma lista com as ocupações de uma sala
	public ArrayList<DetalheAulaData> getAulasPorSala() throws ALRATROException,
			DataSetException, ConfigurationException {

		// Same mapping over the room query, whose allocation rows (added by UNION) carry null
		// class, teacher and period values.
		ArrayList<DetalheAulaData> detalhesAula = new ArrayList<DetalheAulaData>();

		List<GenericBeanAttributes> list = getGenericAulasPorSala();

		for (GenericBeanAttributes obj : list) {

			DetalheAulaData detalheAula = new DetalheAulaData();

			detalheAula
					.setDiaSemana(obj.getAttributeAsString("FIELD_DIA_SEMANA"));
			detalheAula.setHoraInicio(obj
					.getAttributeAsString("FIELD_HORA_INICIO"));
			detalheAula.setDescricaoAula(obj
					.getAttributeAsString("FIELD_DESCRICAO_AULA"));
			detalheAula.setCdDiscip(obj.getAttributeAsString("FIELD_CD_DISCIP"));
			detalheAula.setCdTurma(obj.getAttributeAsString("FIELD_CD_TURMA"));
			detalheAula.setDescSala(obj.getAttributeAsString("FIELD_DS_SALA"));
			detalheAula.setDescPeriodo(obj
					.getAttributeAsString("FIELD_DS_PERIODO"));
			detalheAula.setCdCor(obj.getAttributeAsString("FIELD_CD_COR"));
			detalheAula.setCdDocente(obj
					.getAttributeAsString("FIELD_CD_DOCENTE"));
			detalheAula.setDsDiscip(obj.getAttributeAsString("FIELD_DS_DISCIP"));
			detalheAula.setNmDocente(obj.getAttributeAsString("FIELD_NM_DOCENTE"));
			detalheAula.setDescTipoOcupacao(obj
					.getAttributeAsString("FIELD_DS_TIPO_OCUPACAO"));
			detalheAula.setTotalCelulas(obj
					.getAttributeAsString("FIELD_TOTAL_CELULAS"));
			detalheAula.setObservacoes(obj
					.getAttributeAsString("FIELD_OBSERVACOES"));

			detalhesAula.add(detalheAula);
		}

		return detalhesAula;
	}

	// Devolve uma lista com a aula de referencia de uma determinada disciplina
	public ArrayList<DetalheHorarioRefData> getAulasReferenciaPorDisciplina()
			throws ALRATROException, DataSetException {

		// Reference variant of the subject mapping. The type description lands in `descTipoAula`
		// and observations are not copied, which is why `constroiHorario` falls back to
		// `getDescTipoAula`.
		ArrayList<DetalheHorarioRefData> detalhesAula = new ArrayList<DetalheHorarioRefData>();

		List<GenericBeanAttributes> list = getGenericAulasPorDisciplina();

		for (GenericBeanAttributes obj : list) {

			DetalheHorarioRefData detalheAula = new DetalheHorarioRefData();

			detalheAula
					.setDiaSemana(obj.getAttributeAsString("FIELD_DIA_SEMANA"));
			detalheAula.setHoraInicio(obj
					.getAttributeAsString("FIELD_HORA_INICIO"));
			detalheAula.setDescricaoAula(obj
					.getAttributeAsString("FIELD_DESCRICAO_AULA"));
			detalheAula.setCdDiscip(obj.getAttributeAsString("FIELD_CD_DISCIP"));
			detalheAula.setCdTurma(obj.getAttributeAsString("FIELD_CD_TURMA"));
			detalheAula.setDescSala(obj.getAttributeAsString("FIELD_DS_SALA"));
			detalheAula.setDescPeriodo(obj
					.getAttributeAsString("FIELD_DS_PERIODO"));
			detalheAula.setCdCor(obj.getAttributeAsString("FIELD_CD_COR"));
			detalheAula.setCdDocente(obj
					.getAttributeAsString("FIELD_CD_DOCENTE"));
			detalheAula.setDsDiscip(obj.getAttributeAsString("FIELD_DS_DISCIP"));
			detalheAula.setNmDocente(obj.getAttributeAsString("FIELD_NM_DOCENTE"));
			detalheAula.setDescTipoAula(obj
					.getAttributeAsString("FIELD_DS_TIPO_OCUPACAO"));
			detalheAula.setTotalCelulas(obj
					.getAttributeAsString("FIELD_TOTAL_CELULAS"));

			detalhesAula.add(detalheAula);

		}

		return detalhesAula;
	}

	// Devolve uma lista com a aula de referencia de uma determinada sala
	public ArrayList<DetalheHorarioRefData> getAulasReferenciaPorSala()
			throws ALRATROException, DataSetException, ConfigurationException {

		// Reference variant over the room query. For type "R" the room query adds no allocation
		// UNION, so every row comes from the reference tables.
		ArrayList<DetalheHorarioRefData> detalhesAula = new ArrayList<DetalheHorarioRefData>();

		List<GenericBeanAttributes> list = getGenericAulasPorSala();

		for (GenericBeanAttributes obj : list) {

			DetalheHorarioRefData detalheAula = new DetalheHorarioRefData();

			detalheAula
					.setDiaSemana(obj.getAttributeAsString("FIELD_DIA_SEMANA"));
			detalheAula.setHoraInicio(obj
					.getAttributeAsString("FIELD_HORA_INICIO"));
			detalheAula.setDescricaoAula(obj
					.getAttributeAsString("FIELD_DESCRICAO_AULA"));
			detalheAula.setCdDiscip(obj.getAttributeAsString("FIELD_CD_DISCIP"));
			detalheAula.setCdTurma(obj.getAttributeAsString("FIELD_CD_TURMA"));
			detalheAula.setDescSala(obj.getAttributeAsString("FIELD_DS_SALA"));
			detalheAula.setDescPeriodo(obj
					.getAttributeAsString("FIELD_DS_PERIODO"));
			detalheAula.setCdCor(obj.getAttributeAsString("FIELD_CD_COR"));
			detalheAula.setCdDocente(obj
					.getAttributeAsString("FIELD_CD_DOCENTE"));
			detalheAula.setDsDiscip(obj.getAttributeAsString("FIELD_DS_DISCIP"));
			detalheAula.setNmDocente(obj.getAttributeAsString("FIELD_NM_DOCENTE"));
			detalheAula.setDescTipoAula(obj
					.getAttributeAsString("FIELD_DS_TIPO_OCUPACAO"));
			detalheAula.setTotalCelulas(obj
					.getAttributeAsString("FIELD_TOTAL_CELULAS"));

			detalhesAula.add(detalheAula);
		}

		return detalhesAula;
	}

	public Long getCodAluno() {
		return codAluno;
	}

	public Integer getCodCurso() {
		return codCurso;
	}

	public Long getCodDiscip() {
		return codDiscip;
	}

	public String getCodDocente() {
		return codDocente;
	}

	public Integer getCodInstituicao() {
		return codInstituicao;
	}

	public String getCodLectivo() {
		return codLectivo;
	}

	public String getCodPeriodoHorario() {
		return codPeriodoHorario;
	}

	public String getCodPeriodoLectivo() {
		return codPeriodoLetivo;
	}

	public String getCodSala() {
		return codSala;
	}

	/**
	 * Devolve os cursos de uma determinada instituição e ano lectivo
	 */
	private Object[] getCursos(String codeInstituicao, String codeLetivo,
			String codePeriodo, String query, String start, String limit)
			throws DataSetException, ALRATROException, DIFModelException,
			DIFException, ConfigurationException {

		// Courses with classes in the given year, for the paged course combo. Each line shows name
		// then code in brackets, e.g. name Math with code 7 gives "Math (7)". Lines are sorted by
		// code.
		OrderByClause orderBy = ALRATROFactoryHome.getFactory()
				.getNewOrderByClause(1);

		if ((start != null) && (limit != null)) {
			orderBy.setNumPages((new Integer(start).intValue()
					/ new Integer(limit).intValue() + 1));
			orderBy.setRowsPerPage(limit);
		}

		stageMessages = super.getContext().getStageMessages();
		orderBy.addProperty("CD_CURSO", "ASC");

		ArrayList<ComboBoxData> result = new ArrayList<ComboBoxData>();

		String sql = "SELECT * FROM (SELECT DISTINCT TD.CD_CURSO AS CD_CURSO, C.NM_CURSO AS NAME_CURSO, C.NM_CURSO || ' (' || C.CD_CURSO || ')' AS DESC_CURSO      \n"
				+ "  FROM CSE.T_TURMAS_TURDIS TD,\n"
				+ "CSE.T_CURSOS C,\n"
				+ "CSE.T_TURMAS_CURSO TC\n"
				+ "  WHERE C.CD_CURSO = TD.CD_CURSO\n"
				+ "AND TD.CD_LECTIVO = TC.CD_LECTIVO\n"
				+ "  AND TD.CD_CURSO = TC.CD_CURSO\n"
				+ "AND TD.TURMA_UNICA = TC.TURMA_UNICA\n"
				+ "  AND TD.CD_LECTIVO = '" + escapeSqlString(codeLetivo) + "' \n";

		// Sem instituição configurada, filtra pela instituição escolhida
		if (StringUtils.isEmpty(CSHHorariosConfiguration.getInstance()
				.getInstituicao())) {
			sql += " AND (C.CD_INSTITUIC IS NULL OR C.CD_INSTITUIC = "
					+ sqlNumericValue(codeInstituicao) + ")";
		}

		// The bracket closes the inner select, so the optional LIKE works on the `DESC_CURSO`
		// alias.
		sql += ") \n WHERE 1 = 1 ";

		// Se o utilizador preencher as teclas e em codigo carregar em < ou >
		// suprime os elementos com as letras na base de dados
		if (StringUtils.isNotBlank(query)) {
			sql += " AND UPPER(DESC_CURSO) like UPPER('%" + escapeSqlString(query) + "%')";
		}

		sql = orderBy.prepareQuery(sql);
		SQLDataSet dataSet = new SQLDataSet(this.getAlratroModel().getSession(),
				sql, SQLDialect.ORACLE);
		List<GenericBeanAttributes> list = dataSet.query().asList();

		result.add(new ComboBoxData(DEFAULT_VALUE, (String) stageMessages
				.get("DEFAULT_VALUE_DESC")));

		for (GenericBeanAttributes obj : list) {
			result.add(new ComboBoxData(obj.getAttributeAsString("CD_CURSO"),
					obj.getAttributeAsString("DESC_CURSO")));
		}

		return result.toArray();

	}

	/**
	 * Devolve a data final (6 dias após a data inicial), ou vazio se a data
	 * inicial for vazia
	 * 
	 * @param dataInicial
	 */

	private String getDefaultDataFinal(String dataInicial) {

		// End of the week window: start plus 6 days, so a Monday start gives the Sunday of that
		// week, seven days inclusive. An empty start gives "". A parse failure is printed and
		// returns null.
		String result = null;
		java.util.Calendar dateActual = java.util.Calendar.getInstance();
		if (!dataInicial.equals("")) {
			try {
				dateActual.setTime(DateConverter.stringToDate(dataInicial,
						"dd-MM-yyyy"));
				// Data final: 6 dias após a data inicial (1 semana)
				dateActual.add(java.util.Calendar.DATE, 6);
				result = DateConverter.dateToString(dateActual.getTime(),
						"dd-MM-yyyy");

			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			result = "";
		}
		return result;

	}

	/**
	 * Devolve a segunda-feira da semana da data corrente, limitada entre a
	 * menor e a maior data de ocupação
	 * 
	 * @return String - data inicial
	 */

	private String getDefaultDataInicial() {

		// First day of the week to show: today clamped into the occupation bounds, then moved to
		// its Monday. Before the first occupation it uses that occupation's week; after the last,
		// the last occupation's week. Empty bounds give "", and a parse failure returns null.
		String result = null;
		java.util.Calendar dataActual = java.util.Calendar.getInstance();
		java.util.Calendar maiorData = java.util.Calendar.getInstance();
		java.util.Calendar menorData = java.util.Calendar.getInstance();

		if (getMaiorDataOcupacao().equals("")
				|| getMenorDataOcupacao().equals("")) {
			result = "";
		} else {
			try {
				dataActual.setTime(dataActual.getTime());
				maiorData.setTime(DateConverter.stringToDate(
						getMaiorDataOcupacao(), "dd-MM-yyyy"));
				menorData.setTime(DateConverter.stringToDate(
						getMenorDataOcupacao(), "dd-MM-yyyy"));
				if (dataActual.before(menorData)) {
					dataActual.setTime(menorData.getTime());
				} else if (dataActual.after(maiorData)) {
					dataActual.setTime(maiorData.getTime());
				}
				result = DateConverter.dateToString(DateConverter
						.getMonday(dataActual.getTime()), "dd-MM-yyyy");

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Devolve as aulas do horário de referência conforme o âmbito (turma
	 * única, disciplina ou sala)
	 * 
	 * @return ArrayList<DetalheHorarioRefData> - Detalhes de aulas devolvidos
	 *         em memoria
	 * @throws SQLException
	 */
	
	public ArrayList<DetalheHorarioRefData> getDetalhesAulaHorarioReferencia()
			throws SQLException, ALRATROException, DataSetException,
			ConfigurationException {

		// Reference lessons by scope. Single-class scope first loads the CSH configuration and the
		// institutions sharing its base configuration, then asks the CSH factory with the period
		// id and the upper-cased request language. Subject and room scopes use the SQL in this
		// class, and any other scope returns null.
		ArrayList<DetalheHorarioRefData> listaDetalhesAulaReferencia = null;

		if (AMBITO_HORARIO_TURMA_UNICA.equals(getAmbitoHorario())) {
			
			initConfigCSHAndInstituicoesWithSameBaseConfig();
			
			// The boolean is true only when the flag is "S". With no configuration the ternary
			// yields `Boolean` false, which never equals "S".
			listaDetalhesAulaReferencia = CSHFactoryHome.getFactory()
					.getAulasByTurmaUnica(
							Integer.valueOf(getCodInstituicao()),
							getCodLectivo(),
							getCodCurso(),
							getTurmaUnica(),
							getCodPeriodoHorario(),
							ctx.getDIFRequest().getDIF2LanguageISO()
									.toUpperCase(),
									Boolean.valueOf("S".equals(configCSH!=null?configCSH
							.getId().getVldSobHorInst():false)),instituicoes);
		} else {
			if (AMBITO_HORARIO_DISCIPLINA.equals(getAmbitoHorario())) {
				listaDetalhesAulaReferencia = getAulasReferenciaPorDisciplina();
			} else {
				if (AMBITO_HORARIO_SALA.equals(getAmbitoHorario())) {
					listaDetalhesAulaReferencia = getAulasReferenciaPorSala();
				}
			}
		}

		return listaDetalhesAulaReferencia;

	}


	/**
	 * Devolve as aulas do horário de trabalho conforme o âmbito (turma única,
	 * disciplina ou sala)
	 * 
	 * @return ArrayList<DetalheAulaData> - Detalhes de aulas devolvidos em
	 *         memoria
	 * @throws SQLException
	 */

	public ArrayList<DetalheAulaData> getDetalhesAulaHorarioTrabalho()
			throws SQLException, ALRATROException, DataSetException,
			ConfigurationException {

		// Work lessons by scope. Single-class scope passes the `dtInicial`..`dtFinal` window and
		// the `configCSH` that `run` loaded through `initConfigCSH`, but no period id. Subject and
		// room scopes use the SQL here, and any other scope returns null.
		ArrayList<DetalheAulaData> listaDetalhesAula = null;

		if (AMBITO_HORARIO_TURMA_UNICA.equals(getAmbitoHorario())) {
			listaDetalhesAula = CSHFactoryHome.getFactory()
					.getAulasByTurmaUnica(
							Integer.valueOf(getCodInstituicao()),
							getCodLectivo(),
							getCodCurso(),
							getTurmaUnica(),
							getDtInicial(),
							getDtFinal(),
							new Boolean(false),
							null,
							ctx.getDIFRequest().getDIF2LanguageISO()
									.toUpperCase(), Boolean.valueOf(false),
							null, configCSH);
		} else {
			if (AMBITO_HORARIO_DISCIPLINA.equals(getAmbitoHorario())) {
				listaDetalhesAula = getAulasPorDisciplina();
			} else {
				if (AMBITO_HORARIO_SALA.equals(getAmbitoHorario())) {
					listaDetalhesAula = getAulasPorSala();
				}
			}
		}

		return listaDetalhesAula;

	}

	private Object[] getDisciplinas(String codeInstituicao, String codeLetivo,
			String codePeriodo, String tipoHorario, String query, String start,
			String limit) throws DataSetException, ALRATROException,
			DIFModelException, DIFException {

		// Subjects with lessons in the chosen type, institution and year, for the paged subject
		// combo. Each line is labelled "description (code)" and sorted on that label. For type "R"
		// the period id must also match.
		OrderByClause orderBy = ALRATROFactoryHome.getFactory()
				.getNewOrderByClause(1);

		if (start != null && limit != null) {
			orderBy.setNumPages(new Integer(start).intValue()
					/ new Integer(limit).intValue() + 1);
			orderBy.setRowsPerPage(limit);
		}

		stageMessages = super.getContext().getStageMessages();
		orderBy.addProperty("DESC_DISCIP", "ASC");

		ArrayList<ComboBoxData> result = new ArrayList<ComboBoxData>();

		// Query para obter as disciplinas
		String sql = "SELECT * FROM (\n"
				+ "  SELECT DISTINCT DA.CD_DISCIP , D.DS_DISCIP || ' (' || D.CD_DISCIP || ')' AS DESC_DISCIP\n";

		// Any type other than "R", including the "-1" the handler supplies for a missing type,
		// reads the work tables.
		if (TIPO_HORARIO_REFERENCIA.equals(tipoHorario)) {
			sql += getFromHorarioReferencia();
		} else {
			sql += getFromHorarioTrabalho();
		}
		sql += getSqlFiltros(codeInstituicao, codeLetivo, codePeriodo,
				tipoHorario);

		sql += "\n ) WHERE 1 = 1 \n";

		// Se o utilizador preencher as teclas e em codigo carregar em <  > suprime os elementos com as letras na base de dados
		if (StringUtils.isNotBlank(query)) {
			sql += " AND UPPER(DESC_DISCIP) like UPPER('%" + escapeSqlString(query) + "%')";
		}

		sql = orderBy.prepareQuery(sql);

		SQLDataSet dataSet = new SQLDataSet(this.getAlratroModel().getSession(),
				sql, SQLDialect.ORACLE);
		List<GenericBeanAttributes> list = dataSet.query().asList();

		result.add(new ComboBoxData(DEFAULT_VALUE, (String) stageMessages
				.get("DEFAULT_VALUE_DESC")));

		for (GenericBeanAttributes obj : list) {
			result.add(new ComboBoxData(obj.getAttributeAsString("CD_DISCIP"),
					obj.getAttributeAsString("DESC_DISCIP")));
		}
		return result.toArray();
	}

	public String getDtFinal() {
		return dtFinal;
	}

	public String getDtInicial() {
		return dtInicial;
	}

	/**
	 * Retorna a instrução from a utilizar quando se vai obter apenas de
	 * horários de referência
	 * 
	 * @return String - FROM a utilizar em sql.
	 */

	private String getFromHorarioReferencia() {
		// FROM and start of WHERE, joining reference details, subjects, reference lessons and
		// configuration. The text ends inside WHERE, so every fragment appended after it must
		// begin with AND.
		return " FROM CSH.T_DETALHE_HORARIO_REF DA,\n"
				+ "            CSE.T_TBDISCIP D,\n"
				+ "            CSH.T_HORARIO_REFERENCIA O,\n"
				+ "            CSH.T_CONFIGURACAO_HORARIO CH\n"
				+ "            WHERE D.CD_DISCIP = DA.CD_DISCIP\n"
				+ "            AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA\n"
				+ "            AND O.NR_AULA = DA.NR_AULA\n"
				+ "            AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA";
	}

	/**
	 * Retorna a instrução from a utilizar quando se vai obter apenas de
	 * horários de trabalho
	 * 
	 * @return String - FROM a utilizar em sql.
	 */
	private String getFromHorarioTrabalho() {
		// Work variant joining details, subjects, occupations, configuration, the CSD config table
		// and occupation types. It keeps occupations with no period or a public one and sets no
		// date range; the lesson queries append one themselves.
		return " FROM CSH.T_DETALHE_AULA DA,\n"
				+ "           CSE.T_TBDISCIP D,\n"
				+ "           CSH.T_OCUPACOES O,\n"
				+ "           CSH.T_CONFIGURACAO_HORARIO CH,\n"
				+ "           CSD.T_CONFIG_CSD CONF,\n"
				+ "           CSH.T_TBTIPOS_OCUPACAO TOCUP\n"
				+ "           WHERE D.CD_DISCIP = DA.CD_DISCIP\n"
				+ "           AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA\n"
				+ "           AND O.DT_OCUPACAO = DA.DT_OCUPACAO\n"
				+ "           AND O.NR_OCUPACAO = DA.NR_OCUPACAO\n"
				+ "           AND TOCUP.CD_TIPO_OCUP = O.CD_TIPO_OCUPACAO\n"
				+ "           AND (ID_PERIODO IS NULL OR ID_PERIODO IN (SELECT ID FROM TBPERIODO_HORARIO WHERE CD_PUBLICO = 'S'))"
				+ "           AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA";
	}

	private List<GenericBeanAttributes> getGenericAulasPorDisciplina()
			throws ALRATROException, DataSetException {

		// SQL for the lessons of one subject. It builds the select list from
		// `getSQLFieldsHorario`, the FROM by type and, for work timetables, the
		// `dtInicial`..`dtFinal` range. The common filters and the optional subject, class and
		// lesson period filters follow, and rows are ordered by start hour, then week day.
		String sql = getSQLFieldsHorario(getTipoHorario(),
				getAmbitoHorario());
		if (TIPO_HORARIO_REFERENCIA.equals(tipoHorario)) {
			sql += getFromHorarioReferencia();

		} else {
			sql += getFromHorarioTrabalho();
			sql += " AND O.DT_OCUPACAO BETWEEN TO_DATE('" + escapeSqlString(getDtInicial())
					+ "','DD-MM-YYYY') AND TO_DATE('" + escapeSqlString(getDtFinal())
					+ "','DD-MM-YYYY') ";
		}
		sql += getSqlFiltros(getCodInstituicao() + "", getCodLectivo(),
				getCodPeriodoHorario(), getTipoHorario());

		// The `Long` is appended as a number; null lists every subject.
		if (getCodDiscip() != null) {
			sql += " AND DA.CD_DISCIP = " + getCodDiscip();
		}

		// The class combo's "-1" means no class filter.
		if (turma != null && !DEFAULT_VALUE.equals(turma)) {
			sql += " AND  DA.CD_TURMA = '" + escapeSqlString(turma) + "'";
		}

		// Set only by the teacher UC context, or cleared to "" when no periods exist; null adds no
		// filter.
		if (getCodPeriodoLectivo() != null) {
			sql += " AND  DA.CD_PERIODO = '" + escapeSqlString(getCodPeriodoLectivo()) + "'";
		}

		sql += "  ORDER BY   FIELD_HORA_INICIO  ,  FIELD_DIA_SEMANA     ";

		SQLDataSet dataSet = new SQLDataSet(this.getAlratroModel().getSession(),
				sql, SQLDialect.ORACLE);
		List<GenericBeanAttributes> list = dataSet.query().asList();

		return list;
	}

	private List<GenericBeanAttributes> getGenericAulasPorSala()
			throws ALRATROException, DataSetException, ConfigurationException {

		// Allocation rows: public occupation details in the week window for the chosen institution
		// and year. Columns mirror `getSQLFieldsHorario` in count and order so both parts can be
		// joined by UNION. `NR_DETALHE` is the constant 1; class, teacher and period are NULL; the
		// colour falls back to a fixed value when the occupation type has none.
		String sqlAlocacao = 
				"SELECT distinct\n"
				+"\n" + 
				"DA.CAMPO_REFERENCIA AS\n" + 
				"             FIELD_CAMPO_REFERENCIA\n" + 
				"             ,\n" + 
				"              O.OBSERVACOES AS\n" + 
				"             FIELD_OBSERVACOES\n" + 
				"             ,\n" + 
				"              1 AS\n" + 
				"             FIELD_NR_DETALHE\n" + 
				"             ,\n" + 
				"              CH.CD_LECTIVO AS\n" + 
				"             FIELD_CD_LECTIVO\n" + 
				"             ,\n" + 
				"              null AS\n" + 
				"             FIELD_CD_PERIODO\n" + 
				"             ,\n" + 
				"              DO.CD_DISCIP AS\n" + 
				"             FIELD_CD_DISCIP\n" + 
				"             ,\n" + 
				"              NULL AS\n" + 
				"             FIELD_CD_TURMA\n" + 
				"             ,\n" + 
				"              NULL AS\n" + 
				"             FIELD_CD_DOCENTE\n" + 
				"             ,\n" + 
				"              NULL AS\n" + 
				"             FIELD_NM_DOCENTE\n" + 
				"             ,\n" + 
				"              DO.CD_SALA AS\n" + 
				"             FIELD_CD_SALA\n" + 
				"             ,\n" + 
				"              DECODE('PT','PT',D.DS_DISCIP,NVL((SELECT MAX(D.TRADUCAO) FROM DICIONARIO D WHERE D.OWNER(+) = 'CSE' AND D.TABELA(+) = 'T_TBDISCIP' AND D.CAMPO(+) = 'DS_DISCIP' AND D.SIGLA(+) = 'PT' AND D.VL_CHAVE1 = TO_CHAR(DA.CD_DISCIP)),D.DS_DISCIP )) AS\n"
				+ "             FIELD_DS_DISCIP\n" + "             ,\n"
				+ "              O.DURACAO_AULA AS\n"
				+ "             FIELD_DURACAO_AULA\n" + "             ,\n"
				+ "              MANU_CSH.DEVOLVE_DS_TBSALA(DO.CD_SALA) AS\n"
				+ "             FIELD_DS_SALA\n" + "             ,\n"
				+ "              CALC.PERIODOS(CD_PERIODO) AS\n"
				+ "             FIELD_DS_PERIODO\n" + "             ,\n"
				+ "              CH.DIA_SEMANA AS\n"
				+ "             FIELD_DIA_SEMANA\n" + "             ,\n"
				+ "              CH.HORA_INICIO  AS\n"
				+ "             FIELD_HORA_INICIO\n" + "             ,\n"
				+ "              O.TOTAL_CELULAS AS\n"
				+ "             FIELD_TOTAL_CELULAS\n" + "             ,\n"
				+ "              NVL(TOCUP.COR,'FFFFFFF') AS\n"
				+ "             FIELD_CD_COR\n" + "             ,\n"
				+ "\n"
				+ "             /** Descrição Tipos de ocupação para horario de referencia    */\n"
				+ "             O.CD_TIPO_OCUPACAO AS\n" 
				+ "\n"
				+ "\n"
				+ " FIELD_CD_TIPO_OCUPACAO\n"				
				+ "              /** Descrição Tipos de ocupação para horario de referencia */\n"
				+ "              ,CSH.P_MANU_CSH.DEVOLVE_DS_TBTIPOS_OCUPACAO(O.CD_TIPO_OCUPACAO) AS\n"
				+ "\n" + "             FIELD_DS_TIPO_OCUPACAO\n" + "\n"
				+ "\n"
				+ "             /** Detalhe de aula para horario de referencia */\n"
				+ "             , do.descricao AS\n" + ""
				+ "\n"
				+ "             FIELD_DESCRICAO_AULA "
				+ " FROM CSH.T_OCUPACOES O\n"
				+ " JOIN CSH.T_DETALHE_OCUPACAO DO\n"
				+ " ON O.CAMPO_REFERENCIA = DO.CAMPO_REFERENCIA\n"
				+ " AND O.DT_OCUPACAO = DO.DT_OCUPACAO\n"
				+ " AND O.NR_OCUPACAO = DO.NR_OCUPACAO\n"
				+ " LEFT OUTER JOIN CSE.T_TBDISCIP D\n"
				+ " ON D.CD_DISCIP = DO.CD_DISCIP\n"
				+ " AND D.CD_PUBLICO = 'S'\n"
				+ " JOIN CSH.T_CONFIGURACAO_HORARIO CH\n"
				+ " ON CH.CAMPO_REFERENCIA = DO.CAMPO_REFERENCIA\n"
				+ " AND CH.CD_INSTITUICAO = " + getCodInstituicao() + "\n"
				+ " AND CH.CD_LECTIVO = '" + escapeSqlString(getCodLectivo()) + "' \n"
				+ " JOIN CSH.T_TBTIPOS_OCUPACAO TOCUP\n"
				+ " ON TOCUP.CD_TIPO_OCUP = O.CD_TIPO_OCUPACAO\n"
				+ " LEFT OUTER JOIN CSH.T_DETALHE_AULA DA ON\n"
				+ "              D.CD_DISCIP = DA.CD_DISCIP\n"
				+ "              AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA\n"
				+ "              AND O.DT_OCUPACAO = DA.DT_OCUPACAO\n"
				+ "              AND O.NR_OCUPACAO = DA.NR_OCUPACAO"
				+ " WHERE O.DT_OCUPACAO BETWEEN TO_DATE('" + escapeSqlString(getDtInicial())
				+ "', 'DD-MM-YYYY') AND\n" + " TO_DATE('" + escapeSqlString(getDtFinal())
				+ "', 'DD-MM-YYYY')\n" + " AND DO.CD_PUBLICO = 'S'\n";

		// A non-numeric room code becomes NULL, which matches no allocation.
		if (getCodSala() != null) {
			sqlAlocacao += " AND DO.CD_SALA = " + sqlNumericValue(getCodSala());
		}

		// Same public-period rule as `getFromHorarioTrabalho`.
		sqlAlocacao += " AND (ID_PERIODO IS NULL OR\n"
				+ " ID_PERIODO IN\n"
				+ " (SELECT ID FROM TBPERIODO_HORARIO WHERE CD_PUBLICO = 'S'))\n";

		String sql = "";
		// Allocations are added only when the configuration enables them and the type is not
		// reference. UNION rather than UNION ALL also drops duplicate rows between the two parts.
		if(CSHHorariosConfiguration.getInstance().getMostraAlocacoesNosHorarios() && !TIPO_HORARIO_REFERENCIA.equals(tipoHorario)){
			sql += sqlAlocacao + " UNION ";
		}
				
		// Lesson part. The final ORDER BY uses column aliases, so it orders the whole union.
		sql += getSQLFieldsHorario(getTipoHorario(),
				getAmbitoHorario());
		if (TIPO_HORARIO_REFERENCIA.equals(tipoHorario)) {
			sql += getFromHorarioReferencia();

		} else {
			sql += getFromHorarioTrabalho();
			sql += " AND O.DT_OCUPACAO BETWEEN TO_DATE('" + escapeSqlString(getDtInicial())
					+ "','DD-MM-YYYY') AND TO_DATE('" + escapeSqlString(getDtFinal())
					+ "','DD-MM-YYYY') ";
		}
		sql += getSqlFiltros(getCodInstituicao() + "", getCodLectivo(),
				getCodPeriodoHorario(), getTipoHorario());

		if (getCodSala() != null) {
			// Room filter on the lesson part, matching the `DO.CD_SALA` filter on the allocation
			// part.
			sql += " AND DA.CD_SALA = " + sqlNumericValue(getCodSala());
		}

		sql += "  ORDER BY   FIELD_HORA_INICIO  ,  FIELD_DIA_SEMANA     ";

		SQLDataSet dataSet = new SQLDataSet(this.getAlratroModel().getSession(),
				sql, SQLDialect.ORACLE);
		List<GenericBeanAttributes> list = dataSet.query().asList();

		return list;
	}

	/**
	 * @return the maiorDataOcupacao
	 */
	public String getMaiorDataOcupacao() {
		return maiorDataOcupacao;
	}

	/**
	 * @return the menorDataOcupacao
	 */
	public String getMenorDataOcupacao() {
		return menorDataOcupacao;
	}

	public String getRegime() {
		return regime;
	}

	/**
	 * Devolve os regimes de uma determinada escola e curso
	 */
	private Object[] getRegimes(String codeInstituicao, String codeLetivo,
			String codePeriodo, String codeCurso, String query, String start,
			String limit) throws DataSetException, ALRATROException,
			DIFModelException, DIFException, ConfigurationException {

		// Active attendance regimes of the course classes of a course and year, labelled
		// "description (code)" and sorted by code. Unlike the other combo queries there is no
		// outer select, so the optional LIKE is appended straight to this WHERE.
		stageMessages = super.getContext().getStageMessages();

		OrderByClause orderBy = ALRATROFactoryHome.getFactory()
				.getNewOrderByClause(1);

		if ((start != null) && (limit != null)) {
			orderBy.setNumPages((new Integer(start).intValue()
					/ new Integer(limit).intValue() + 1));
			orderBy.setRowsPerPage(limit);
		}

		orderBy.addProperty("CD_REGIME", "ASC");

		ArrayList<ComboBoxData> result = new ArrayList<ComboBoxData>();

		String sql = "SELECT DISTINCT RF.CD_REGIME AS CD_REGIME, RF.DS_REGIME AS DS_REGIME, DS_REGIME || ' (' ||  CD_REGIME || ')' AS  DESC_REGIME\n"
				+ "      FROM CSE.T_TURMAS_TURDIS TD, CSE.T_CURSOS C, CSE.T_TURMAS_CURSO TC, CSE.T_TBREGIME_FREQ RF\n"
				+ "      WHERE C.CD_CURSO = TD.CD_CURSO\n"
				+ "      AND TD.CD_LECTIVO = TC.CD_LECTIVO\n"
				+ "      AND TD.CD_CURSO = TC.CD_CURSO\n"
				+ "      AND TD.TURMA_UNICA = TC.TURMA_UNICA\n"
				+ "      AND RF.CD_REGIME = TC.CD_REG_FREQ\n"
				+ "      AND RF.Cd_Activo = 'S' \n"
				+ "                 AND TD.CD_LECTIVO = '"
				+ escapeSqlString(codeLetivo)
				+ "'\n";

		// Sem instituição configurada, filtra pela instituição escolhida
		if (StringUtils.isEmpty(CSHHorariosConfiguration.getInstance()
				.getInstituicao())) {
			sql += " AND (C.CD_INSTITUIC IS NULL OR C.CD_INSTITUIC = "
					+ sqlNumericValue(codeInstituicao) + ") \n";
		}

		sql += " AND TD.CD_CURSO =" + sqlNumericValue(codeCurso) + "\n" + "\n";

		// Se o utilizador preencher as teclas e em código carregar em < ou >
		// suprime os elementos com as letras na base de dados
		if (StringUtils.isNotBlank(query)) {
			sql += " AND UPPER(DS_REGIME) like UPPER('%" + escapeSqlString(query) + "%')";
		}

		sql = orderBy.prepareQuery(sql);

		SQLDataSet dataSet = new SQLDataSet(this.getAlratroModel().getSession(),
				sql, SQLDialect.ORACLE);

		List<GenericBeanAttributes> list = dataSet.query().asList();

		result.add(new ComboBoxData(DEFAULT_VALUE, (String) stageMessages
				.get("DEFAULT_VALUE_DESC")));

		for (GenericBeanAttributes obj : list) {
			result.add(new ComboBoxData(obj.getAttributeAsString("CD_REGIME"),
					obj.getAttributeAsString("DESC_REGIME")));
		}
		return result.toArray();

	}

	/**
	 * Devolve as salas com horário de uma determinada instituição, ano e
	 * período lectivo
	 */

	private Object[] getSalas(String codeInstituicao, String codeLetivo,
			String codePeriodo, String tipoHorario, String query, String start,
			String limit) throws DataSetException, ALRATROException,
			DIFModelException, DIFException, ConfigurationException {

		// Rooms used by lessons in the chosen type, institution and year, sorted by room
		// description. Allocation rooms are added by UNION inside the outer select when
		// allocations are enabled and the type is not reference.
		OrderByClause orderBy = ALRATROFactoryHome.getFactory()
				.getNewOrderByClause(1);
		if ((start != null) && (limit != null)) {
			orderBy.setNumPages((new Integer(start).intValue()
					/ new Integer(limit).intValue() + 1));
			orderBy.setRowsPerPage(limit);
		}
		stageMessages = super.getContext().getStageMessages();
		orderBy.addProperty("DS_SALA", "ASC");

		ArrayList<ComboBoxData> result = new ArrayList<ComboBoxData>();

		// Query para obter as salas
		String sql = "SELECT * FROM (\n";

		if (CSHHorariosConfiguration.getInstance()
				.getMostraAlocacoesNosHorarios()
				&& !TIPO_HORARIO_REFERENCIA.equals(tipoHorario)) {
			sql += " SELECT distinct\n"
					+ "  DO.CD_SALA, MANU_CSH.DEVOLVE_DS_TBSALA(DO.CD_SALA) AS DS_SALA"
					+ "  FROM CSH.T_OCUPACOES O\n"
					+ " JOIN CSH.T_DETALHE_OCUPACAO DO\n"
					+ " ON O.CAMPO_REFERENCIA = DO.CAMPO_REFERENCIA\n"
					+ " AND O.DT_OCUPACAO = DO.DT_OCUPACAO\n"
					+ " AND O.NR_OCUPACAO = DO.NR_OCUPACAO\n"
					+ " LEFT OUTER JOIN CSE.T_TBDISCIP D\n"
					+ " ON D.CD_DISCIP = DO.CD_DISCIP\n"
					+ " AND D.CD_PUBLICO = 'S'\n"
					+ " JOIN CSH.T_CONFIGURACAO_HORARIO CH\n"
					+ " ON CH.CAMPO_REFERENCIA = DO.CAMPO_REFERENCIA\n"
					+ " AND CH.CD_INSTITUICAO = " + sqlNumericValue(codeInstituicao) + "\n"
					+ " AND CH.CD_LECTIVO = '" + escapeSqlString(codeLetivo) + "' \n"
					+ " JOIN CSH.T_TBTIPOS_OCUPACAO TOCUP\n"
					+ " ON TOCUP.CD_TIPO_OCUP = O.CD_TIPO_OCUPACAO\n"
					+ " LEFT OUTER JOIN CSH.T_DETALHE_AULA DA ON\n"
					+ "              D.CD_DISCIP = DA.CD_DISCIP\n"
					+ "              AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA\n"
					+ "              AND O.DT_OCUPACAO = DA.DT_OCUPACAO\n"
					+ "              AND O.NR_OCUPACAO = DA.NR_OCUPACAO"
					+ " AND (ID_PERIODO IS NULL OR\n"
					+ " ID_PERIODO IN\n"
					+ " (SELECT ID FROM TBPERIODO_HORARIO WHERE CD_PUBLICO = 'S')) UNION \n";
		}

		sql += " SELECT DISTINCT DA.CD_SALA, MANU_CSH.DEVOLVE_DS_TBSALA(CD_SALA) AS DS_SALA \n";
		if (TIPO_HORARIO_REFERENCIA.equals(tipoHorario)) {
			sql += getFromHorarioReferencia();
		} else {
			sql += getFromHorarioTrabalho();
		}
		sql += getSqlFiltros(codeInstituicao, codeLetivo, codePeriodo,
				tipoHorario);

		sql += "\n ) WHERE 1 = 1 \n";

		// Se o utilizador preencher as teclas e em código carregar em < ou >
		// suprime os elementos com as letras na base de dados
		if (StringUtils.isNotBlank(query)) {
			sql += " AND UPPER(DS_SALA) like UPPER('%" + escapeSqlString(query) + "%')";
		}

		sql = orderBy.prepareQuery(sql);

		SQLDataSet dataSet = new SQLDataSet(this.getAlratroModel().getSession(),
				sql, SQLDialect.ORACLE);
		List<GenericBeanAttributes> list = dataSet.query().asList();

		result.add(new ComboBoxData(DEFAULT_VALUE, (String) stageMessages
				.get("DEFAULT_VALUE_DESC")));

		for (GenericBeanAttributes obj : list) {
			// Rows without a room code are skipped.
			if (StringUtils.isNotBlank(obj.getAttributeAsString("CD_SALA"))) {
				result.add(new ComboBoxData(
						obj.getAttributeAsString("CD_SALA"), obj
								.getAttributeAsString("DS_SALA")));
			}
		}

		return result.toArray();
	}

	public ISIGESInstance getAlratroModel() throws ALRATROException {
		ISIGESInstance alratroModel = null;

		// Resolves the ALRATRO instance from the IoC registry on every call. Each query uses its
		// session.
		alratroModel = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry()
				.getImplementation(ISIGESInstanceInitializer.class))
				.getALRATROInstance(null);

		return alratroModel;
	}

	/**
	 * SELECT list shared by the lesson queries, ending just before FROM; the `FIELD_*` aliases are
	 * what the mappers read. The upper-cased request language chooses the subject name: "PT" keeps
	 * `DS_DISCIP`, any other code looks up a translation and falls back to `DS_DISCIP`. Type "R"
	 * reads `CD_TIPO_AULA` and type "T" reads `CD_TIPO_OCUPACAO`, both under one alias.
	 */
	private String getSQLFieldsHorario(String tipoHorario, String ambitoHorario) {

		String ambito = null;

		// Subject scope passes "I" to the cell-format function; every other scope passes "S".
		if (AMBITO_HORARIO_DISCIPLINA.equals(ambitoHorario)) {
			ambito = "I";
		} else {
			ambito = "S";
		}

		String sql = "SELECT DA.CAMPO_REFERENCIA AS\n"
				+ "             FIELD_CAMPO_REFERENCIA\n" + "             ,\n"
				+ "              O.OBSERVACOES AS\n"
				+ "             FIELD_OBSERVACOES\n" + "             ,\n"
				+ "              DA.NR_DETALHE AS\n"
				+ "             FIELD_NR_DETALHE\n" + "             ,\n"
				+ "              DA.CD_LECTIVO AS\n"
				+ "             FIELD_CD_LECTIVO\n" + "             ,\n"
				+ "              DA.CD_PERIODO AS\n"
				+ "             FIELD_CD_PERIODO\n" + "             ,\n"
				+ "              DA.CD_DISCIP AS\n"
				+ "             FIELD_CD_DISCIP\n" + "             ,\n"
				+ "              DA.CD_TURMA AS\n"
				+ "             FIELD_CD_TURMA\n" + "             ,\n"
				+ "              DA.CD_DOCENTE AS\n"
				+ "             FIELD_CD_DOCENTE\n" + "             ,\n"
				+ "              CSP.P_MANU_CSP.DEVOLVE_NM_FUNC_INT( DA.CD_DOCENTE ) AS \n"
				+ "             FIELD_NM_DOCENTE\n" + "             ,\n"
				+ "              DA.CD_SALA AS\n"
				+ "             FIELD_CD_SALA\n" + "             ,\n"
				+ "              DECODE('"
				+ ctx.getDIFRequest().getDIF2LanguageISO().toUpperCase()
				+ "','PT',D.DS_DISCIP,NVL((SELECT MAX(D.TRADUCAO) FROM DICIONARIO D WHERE D.OWNER(+) = 'CSE' AND D.TABELA(+) = 'T_TBDISCIP' AND D.CAMPO(+) = 'DS_DISCIP' AND D.SIGLA(+) = '"
				+ ctx.getDIFRequest().getDIF2LanguageISO().toUpperCase()
				+ "' AND D.VL_CHAVE1 = TO_CHAR(DA.CD_DISCIP)),D.DS_DISCIP )) AS\n"
				+ "             FIELD_DS_DISCIP\n" + "             ,\n"
				+ "              O.DURACAO_AULA AS\n"
				+ "             FIELD_DURACAO_AULA\n" + "             ,\n"
				+ "              MANU_CSH.DEVOLVE_DS_TBSALA(CD_SALA) AS\n"
				+ "             FIELD_DS_SALA\n" + "             ,\n"
				+ "              CALC.PERIODOS(CD_PERIODO) AS\n"
				+ "             FIELD_DS_PERIODO\n" + "             ,\n"
				+ "              CH.DIA_SEMANA AS\n"
				+ "             FIELD_DIA_SEMANA\n" + "             ,\n"
				+ "              CH.HORA_INICIO  AS\n"
				+ "             FIELD_HORA_INICIO\n" + "             ,\n"
				+ "              O.TOTAL_CELULAS AS\n"
				+ "             FIELD_TOTAL_CELULAS\n" + "             ,\n"
				+ "              D.CD_COR AS\n"
				+ "             FIELD_CD_COR\n" + "             ,\n" + "\n";

		if (TIPO_HORARIO_REFERENCIA.equals(tipoHorario)) {
			sql += "             /** Descrição Tipos de ocupação para horario de trabalho */\n"
					+ "             O.CD_TIPO_AULA AS \n";
		} else {
			sql += "             /** Descrição Tipos de ocupação para horario de referencia    */\n"
					+ "             O.CD_TIPO_OCUPACAO AS \n";
		}

		// Alias shared by both branches above, so the mappers need one name.
		sql += "\n" + "\n" + " FIELD_CD_TIPO_OCUPACAO  \n";

			if (TIPO_HORARIO_REFERENCIA.equals(tipoHorario)) {
				sql += "              /** Descrição Tipos de ocupação para horario de trabalho */ \n"
						+ "              ,CSH.P_MANU_CSH.DEVOLVE_DS_TBTIPOS_OCUPACAO(O.CD_TIPO_AULA) AS \n";
			}else{
				sql+= "              /** Descrição Tipos de ocupação para horario de referencia */\n"
						+ "              ,CSH.P_MANU_CSH.DEVOLVE_DS_TBTIPOS_OCUPACAO(O.CD_TIPO_OCUPACAO) AS\n"
						+ "\n";
			}

			sql+="             FIELD_DS_TIPO_OCUPACAO\n" + "\n" +  "\n";

					// The cell description is computed in the database from subject, class,
					// period, teacher, room and type, in the request language.
					if (TIPO_HORARIO_REFERENCIA.equals(tipoHorario)) {
						sql +="                /** Detalhe de aula para horario de trabalho */\n"
								+ "             , CSH.P_MANU_CSH.DESCRICAO_CELULA(DA.CD_DISCIP,DA.CD_TURMA,DA.CD_PERIODO,DA.CD_DOCENTE,DA.CD_SALA,O.CD_TIPO_AULA,NULL,NULL,NULL,CSH.P_MANU_CSH.DEVOLVE_FORMATO_CELULA_NET('"
								+ ambito
								+ "'), NULL, NULL,DA.CD_LECTIVO,'"
								+ ctx.getDIFRequest().getDIF2LanguageISO()
										.toUpperCase() + "') AS \n" + 
								"             \n";
					}else{
						sql+="             /** Detalhe de aula para horario de referencia */\n"
								+ "             , CSH.P_MANU_CSH.DESCRICAO_CELULA(DA.CD_DISCIP,DA.CD_TURMA,DA.CD_PERIODO,DA.CD_DOCENTE,DA.CD_SALA,O.CD_TIPO_OCUPACAO,NULL,NULL,NULL,CSH.P_MANU_CSH.DEVOLVE_FORMATO_CELULA_NET('"
								+ ambito
								+ "'), NULL,NULL , DA.CD_LECTIVO,'"
								+ ctx.getDIFRequest().getDIF2LanguageISO()
										.toUpperCase() + "') AS \n" + "\n";
					}

							sql+="             FIELD_DESCRICAO_AULA ";

		return sql;
	}

	/**
	 * Devolve sub-query padrão que é usada em todas as buscas da tabela de
	 * ocupacoes
	 * 
	 * @return String - Filtros retornados em forma de sql.
	 */
	private String getSqlFiltros(String codeInstituicao, String codeLectivo,
			String idPeriodo, String tipoHorario) {

		// Common tail for lesson and combo queries: public subjects, a numeric institution, the
		// quoted year and, for type "R", the period id. For example, ("5", "x", "3", "R") gives
		// `CD_INSTITUICAO = 5`, `CD_LECTIVO = 'x'` and `id_periodo = 3`; with "T" the period is
		// ignored.
		String sql = " AND D.CD_PUBLICO='S'\n"
				+ "        AND CH.CD_INSTITUICAO = " + sqlNumericValue(codeInstituicao) + "\n"
				+ "        AND CH.CD_LECTIVO = '" + escapeSqlString(codeLectivo) + "'\n"
				+ "      ";

		if (tipoHorario != null && TIPO_HORARIO_REFERENCIA.equals(tipoHorario)) {
			sql += "  AND id_periodo = " + sqlNumericValue(idPeriodo) + " \n";
		}

		return sql;
	}

	// Duplica as plicas para uso dentro de literais SQL
	private static String escapeSqlString(String value) {
		// Doubles single quotes so the value stays inside its SQL literal: d'a becomes d''a. null
		// stays null.
		return value == null ? null : value.replace("'", "''");
	}

	// Só aceita valores numéricos; qualquer outro valor passa a NULL
	private static String sqlNumericValue(String value) {
		// Keeps integers and decimals with an optional minus, such as "12", "-1" or "3.5".
		// Anything else, including "", "12a" and null, becomes NULL, and comparing with NULL
		// matches no rows.
		return value != null && value.matches("-?\\d+(\\.\\d+)?") ? value : "NULL";
	}

	public String getSubmited() {
		return submited;
	}

	public String getTipoHorario() {
		return tipoHorario;
	}

	public String getTurma() {
		return turma;
	}

	/** Obter turmas disciplina. **/

	private Object[] getTurmas(String codeInstituicao, String codeLetivo,
			String codePeriodo, String codeDisciplina, String tipoHorario,
			String query, String start, String limit) throws DataSetException,
			ALRATROException, DIFModelException, DIFException {

		// Classes of one subject with lessons in the chosen type, institution and year, sorted by
		// code. A non-numeric subject code leaves only the default line.
		OrderByClause orderBy = ALRATROFactoryHome.getFactory()
				.getNewOrderByClause(1);

		if (start != null && limit != null) {
			orderBy.setNumPages(new Integer(start).intValue()
					/ new Integer(limit).intValue() + 1);
			orderBy.setRowsPerPage(limit);
		}

		stageMessages = super.getContext().getStageMessages();
		orderBy.addProperty("CD_TURMA", "ASC");

		ArrayList<ComboBoxData> result = new ArrayList<ComboBoxData>();

		// Query para obter as turmas
		String sql = "SELECT * FROM (\n" + "  SELECT DISTINCT  CD_TURMA \n";

		if (TIPO_HORARIO_REFERENCIA.equals(tipoHorario)) {
			sql += getFromHorarioReferencia();
		} else {
			sql += getFromHorarioTrabalho();
		}
		sql += getSqlFiltros(codeInstituicao, codeLetivo, codePeriodo,
				tipoHorario);
		sql += " AND DA.CD_DISCIP = " + sqlNumericValue(codeDisciplina) + "\n";
		sql += "\n ) WHERE 1 = 1 \n";

		// Se o utilizador preencher as teclas e em código carregar em < ou >
		// suprime os elementos com as letras na base de dados
		if (StringUtils.isNotBlank(query)) {
			sql += " AND UPPER(CD_TURMA) like UPPER('%" + escapeSqlString(query) + "%')";
		}

		sql = orderBy.prepareQuery(sql);

		SQLDataSet dataSet = new SQLDataSet(this.getAlratroModel().getSession(),
				sql, SQLDialect.ORACLE);
		List<GenericBeanAttributes> list = dataSet.query().asList();

		result.add(new ComboBoxData(DEFAULT_VALUE, (String) stageMessages
				.get("DEFAULT_VALUE_DESC")));

		for (GenericBeanAttributes obj : list) {
			result.add(new ComboBoxData(obj.getAttributeAsString("CD_TURMA"),
					obj.getAttributeAsString("CD_TURMA")));
		}

		return result.toArray();
	}

	
	private Object[] getTurmasUnicas(String codeInstituicao, String codeLetivo,
			String codePeriodo, String codeCurso, String regime,
			String anoCurricular, String query, String start, String limit)
			throws DataSetException, ALRATROException, DIFModelException,
			DIFException, ConfigurationException {

		// Single classes of a course and year, optionally narrowed by regime and curricular year,
		// sorted by name. Each optional filter also keeps course classes that have no regime or no
		// year in the data.
		stageMessages = super.getContext().getStageMessages();
		OrderByClause orderBy = ALRATROFactoryHome.getFactory()
				.getNewOrderByClause(1);

		if ((start != null) && (limit != null)) {
			orderBy.setNumPages((new Integer(start).intValue()
					/ new Integer(limit).intValue() + 1));
			orderBy.setRowsPerPage(limit);
		}

		orderBy.addProperty("TURMA_UNICA", "ASC");

		ArrayList<ComboBoxData> result = new ArrayList<ComboBoxData>();

		// Query para obter as turmas únicas
		String sql = "SELECT * FROM (\n"
				+ "                 SELECT DISTINCT TD.TURMA_UNICA  AS TURMA_UNICA\n"
				+ "                 FROM CSE.T_TURMAS_TURDIS TD, CSE.T_CURSOS C, CSE.T_TURMAS_CURSO TC\n"
				+ "                 WHERE C.CD_CURSO = TD.CD_CURSO AND TD.CD_LECTIVO = TC.CD_LECTIVO\n"
				+ "                 AND TD.CD_CURSO = TC.CD_CURSO AND TD.TURMA_UNICA = TC.TURMA_UNICA\n"
				+ "                 AND TD.CD_LECTIVO = '" + escapeSqlString(codeLetivo) + "'\n";

		// Sem instituição configurada, filtra pela instituição escolhida
		if (StringUtils.isEmpty(CSHHorariosConfiguration.getInstance()
				.getInstituicao())) {
			sql += "                 AND (C.CD_INSTITUIC IS NULL OR C.CD_INSTITUIC = "
					+ sqlNumericValue(codeInstituicao) + ") \n ";
		}

		sql += "                 AND TD.CD_CURSO =" + sqlNumericValue(codeCurso) + "\n" + "\n";

		// Regime is compared as a quoted code and curricular year as a number; null or "-1" skips
		// the filter.
		if (regime != null && !DEFAULT_VALUE.equals(regime)) {
			sql += "   AND ( TC.CD_REG_FREQ IS NULL OR   TC.CD_REG_FREQ  = '"
					+ escapeSqlString(regime) + "') ";
		}

		if (anoCurricular != null && !DEFAULT_VALUE.equals(anoCurricular)) {
			sql += "   AND ( TC.CD_A_S_CUR IS NULL OR   TC.CD_A_S_CUR  = "
					+ sqlNumericValue(anoCurricular) + ") ";
		}

		sql += ")  WHERE 1 = 1";

		if (StringUtils.isNotBlank(query)) {
			sql += " AND UPPER(TURMA_UNICA) like UPPER('%" + escapeSqlString(query) + "%')";
		}

		sql = orderBy.prepareQuery(sql);
		SQLDataSet dataSet = new SQLDataSet(this.getAlratroModel().getSession(),
				sql, SQLDialect.ORACLE);
		List<GenericBeanAttributes> list = dataSet.query().asList();

		result.add(new ComboBoxData(DEFAULT_VALUE, (String) stageMessages
				.get("DEFAULT_VALUE_DESC")));

		for (GenericBeanAttributes obj : list) {
			result.add(new ComboBoxData(obj.getAttributeAsString("TURMA_UNICA"),
					obj.getAttributeAsString("TURMA_UNICA")));
		}

		return result.toArray();

	}

	

	public String getTurmaUnica() {
		return turmaUnica;
	}

	/**
	 * For a student on first load, fills the selection from academic history. The most recent year
	 * wins, because rows are sorted `CD_LECTIVO DESC` and only the first is read. It forces a
	 * reference timetable in single-class scope, takes course, curricular year, regime, year,
	 * institution and single class from that row, then picks the first period of that institution
	 * and year.
	 */
	private void inicializaDados() throws UserPreferencesException,
			ALRATROException, DataSetException {
		// Retorna as preferencias do utilizador
		// Caso seja Aluno e não tiver preenchido os combos vai obter o ano
		// lectivo mais recente
		// com horário da sua instituição , o cd_curso , regime, turma única,

		if (AlratroNetUserPreferences.getUserPreferences(super.getContext()) != null
				&& AlratroNetUserPreferences.getUserPreferences(
						super.getContext()).isAluno()) {

			String codeAluno = AlratroNetUserPreferences.getUserPreferences(
					super.getContext()).getCodeAluno();
			String codeCurso = AlratroNetUserPreferences.getUserPreferences(
					super.getContext()).getCodeCurso();
			String sql = "SELECT HIST.CD_CURSO, HIST.CD_LECTIVO, HIST.CD_A_S_CUR, HIST.CD_REGIME, CURSO.CD_INSTITUIC , HIST_TUR_UNICA.TURMA_UNICA\n"
					+ "FROM CSE.T_HISTALUN HIST, CSE.T_CURSOS CURSO , CSE.T_HIST_PERIODOS HIST_PER, CSE.T_HIST_TUR_UNICA HIST_TUR_UNICA\n"
					+ "WHERE CURSO.CD_CURSO = "
					+ codeCurso
					+ "\n"
					+ "AND HIST.CD_ALUNO = "
					+ codeAluno
					+ "\n"
					+ "\n"
					+ "AND HIST.CD_CURSO = CURSO.CD_CURSO\n"
					+ "\n"
					+ "AND HIST.CD_CURSO = HIST_PER.CD_CURSO\n"
					+ "AND HIST.CD_LECTIVO = HIST_PER.CD_LECTIVO\n"
					+ "AND HIST.CD_ALUNO = HIST_PER.CD_ALUNO\n"
					+ "\n"
					+ "AND HIST_PER.CD_LECTIVO = HIST_TUR_UNICA.CD_LECTIVO(+)\n"
					+ "AND HIST_PER.CD_CURSO = HIST_TUR_UNICA.CD_CURSO(+)\n"
					+ "AND HIST_PER.CD_ALUNO = HIST_TUR_UNICA.CD_ALUNO(+)\n"
					+ "AND HIST_PER.CD_DURACAO = HIST_TUR_UNICA.CD_DURACAO(+)\n"
					+ "ORDER BY CD_LECTIVO DESC";
			SQLDataSet dataSet = new SQLDataSet(this.getAlratroModel()
					.getSession(), sql, SQLDialect.ORACLE);

			// With no history rows, the fields keep what `init` set.
			List<GenericBeanAttributes> list = dataSet.query().asList();
			if (!list.isEmpty()) {
				GenericBeanAttributes bean = list.get(0);
				setCodCurso(new Integer(codeCurso));
				setTipoHorario(TIPO_HORARIO_REFERENCIA);
				setAmbitoHorario(AMBITO_HORARIO_TURMA_UNICA);
				setAnoCurricular(bean.getAttributeAsString("CD_A_S_CUR"));
				// A blank institution leaves `codInstituicao` as it was. No period is then looked
				// up if it is still null.
				if (StringUtils.isNotBlank(bean
						.getAttributeAsString("CD_INSTITUIC"))) {
					setCodInstituicao(new Integer(bean
							.getAttributeAsString("CD_INSTITUIC")));
				}
				setCodLectivo(bean.getAttributeAsString("CD_LECTIVO"));
				setRegime(bean.getAttributeAsString("CD_REGIME"));
				if (StringUtils.isNotBlank(bean
						.getAttributeAsString("TURMA_UNICA"))) {
					setTurmaUnica(bean.getAttributeAsString("TURMA_UNICA"));
				}
				if (getCodInstituicao() != null) {
					ArrayList<PeriodoHorarioData> listaPeriodosHorario = PeriodosLetivos(
							getCodInstituicao() + "", getCodLectivo());
					// An empty period list leaves `codPeriodoHorario` unchanged.
					if (!listaPeriodosHorario.isEmpty()) {
						setCodPeriodoHorario(listaPeriodosHorario.get(0)
								.getIdPeriodo());
					}
				}
			}
		} else {
			if (AlratroNetUserPreferences.getUserPreferences(super.getContext()) != null
					&& AlratroNetUserPreferences.getUserPreferences(
							super.getContext()).isDocente()) {
			}
		}
	}

	// Inicializa as datas inicial e final do horário de trabalho

	public void inicializarDatasHorario(String dataInicialFromSession) {

		// Sets the work-week window. The start is tried in order from the `dtInicial` request
		// attribute, the given session date and `getDefaultDataInicial`; each of the first two is
		// kept only if `VerificacaoDataParametro` accepts it. The end is always start plus six
		// days. An exception is printed and leaves the fields as far as they got.
		DIFRequest request = getContext().getDIFRequest();

		try {
			setDtInicial(
			        (String)request.getAttribute("dtInicial"));
			// A date outside the occupation bounds becomes null here, so the fallbacks below
			// apply.
			setDtInicial(
                    VerificacaoDataParametro(getDtInicial()));
	
			// Verifica se já existe uma data válida
			if (getDtInicial() == null) {
	
				// Se não existir é recolhida através horário em memória
				if(dataInicialFromSession != null)
					setDtInicial(
							VerificacaoDataParametro(dataInicialFromSession));
	
				// Se ainda assim não existir é utilizada a data atual
				if (getDtInicial() == null) {
					setDtInicial(getDefaultDataInicial());
				}
			}
	
			// An empty start yields an empty end.
			setDtFinal(getDefaultDataFinal(getDtInicial()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the page's request attributes into the selection fields; combo values arrive under
	 * the `<name>CBCombo_value` keys. In teacher UC mode with a `DocenteUCContext` in the DIF
	 * session, institution, year, subject, type "R", subject scope, period and lesson period come
	 * from that context instead. It always returns true and echoes `modeGestaoUCActive` as text.
	 */
	public boolean init() {
		stageMessages = super.getContext().getStageMessages();
		// Recolher parametros vindos da página de horários para reconstruir
		// horário após submissão

		setTipoHorario(getContext().getDIFRequest().getStringAttribute(
				"tipoHorario"));
		setAmbitoHorario(getContext().getDIFRequest().getStringAttribute(
				"ambitoHorario"));
		setCodInstituicao(getContext().getDIFRequest().getIntegerAttribute(
				"codInstituicao"));
		setCodLectivo(getContext().getDIFRequest().getStringAttribute(
				"codLectivo"));
		setCodPeriodoHorario(getContext().getDIFRequest().getStringAttribute(
				"codPeriodoHorario"));
		setCodCurso(getContext().getDIFRequest().getIntegerAttribute(
				"codCursoCBCombo_value"));
		setTurmaUnica(getContext().getDIFRequest().getStringAttribute(
				"codTurmaUnicaCBCombo_value"));
		setAnoCurricular(getContext().getDIFRequest().getStringAttribute(
				"anoCurricularCBCombo_value"));
		setRegime(getContext().getDIFRequest().getStringAttribute(
				"regimeCBCombo_value"));
		setCodDiscip(getContext().getDIFRequest().getLongAttribute(
				"codDisciplinaCBCombo_value"));
		setTurma(getContext().getDIFRequest().getStringAttribute(
				"turmaCBCombo_value"));
		setCodSala(getContext().getDIFRequest().getStringAttribute(
				"codSalaCBCombo_value"));
		setSubmited(getContext().getDIFRequest().getStringAttribute("submited"));
		
		if(getContext().getDIFRequest().getBooleanAttribute("modeGestaoUCActive")){
			ISessionManager sessionManager = (ISessionManager) DIFIoCRegistry
					.getRegistry().getImplementation(ISessionManager.class);
			
			IDIFSession difSession = sessionManager.getSession(HttpUtils
					.buildSessionId(getContext().getHTTPRequest().getSession()));
			DocenteUCContext docenteUCContext=(DocenteUCContext)difSession.getAttribute("DocenteUCContext_SessionID");
			if(docenteUCContext!=null){
				ArrayList<InstituicaoData> result = null;
				ALRATROFactory alratroFact = ALRATROFactoryHome.getFactory();
				try {
					// Institutions having a reference timetable for the context's subject; the
					// first one is used.
					result = alratroFact.getAllInstituicaoByHorarioDisciplina(
						docenteUCContext.getCodeDiscip(),"R");
					// Without such an institution, the first institution with any reference
					// timetable is used, and no period is chosen.
					if(result!=null && result.size()>0) { 
						Integer codInstituicao=new Integer(result.get(0).getCdInstituic());
						ArrayList<PeriodoHorarioData> periodosLetivos = CSHFactoryHome.getFactory().getAllByInstituicaoCdLectivo(codInstituicao, docenteUCContext.getCodeLectivo(), false, null);
						if (periodosLetivos != null && periodosLetivos.size() > 0) {
							PeriodoHorarioData selectPeriodo=periodosLetivos.get(0);
							SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
							// Every period whose end date is still ahead overwrites the choice, so
							// the last such period in list order wins. With A ended and B and C
							// ending later, C is chosen. If none qualifies, the first period
							// stays.
							for (PeriodoHorarioData periodo : periodosLetivos) {
							 	if(periodo.getDtInicio() != null && periodo.getDtFim()!=null && sdf.parse(periodo.getDtFim()).after(new Date())) {
							 		//periodo onde estamos por isso vamos escolher esse
									selectPeriodo=periodo;
								}
							}
							setCodPeriodoHorario(selectPeriodo.getIdPeriodo());
						}
						setCodInstituicao(codInstituicao);
					}
					else{
						//utilizar a primeira instituicao
						setCodInstituicao(new Integer(((InstituicaoData)Instituicoes("R").get(0)).getCdInstituic()));
					}
					// Reached only if nothing above threw. An exception is printed, and the rest
					// of the context is then not applied.
					setCodLectivo(docenteUCContext.getCodeLectivo());
					setCodDiscip(docenteUCContext.getCodeDiscip());
					setTipoHorario(TIPO_HORARIO_REFERENCIA);
					setAmbitoHorario(AMBITO_HORARIO_DISCIPLINA);
					setCodPeriodoLectivo(docenteUCContext.getCodePeriodo());
					getContext().putResponse("docenteUCContextMode", "true");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		getContext().putResponse("modeGestaoUCActive",getContext().getDIFRequest().getBooleanAttribute("modeGestaoUCActive")+"");
		return true;
	}

	/**
	 * Loads the CSH configuration once per DIF session: the first call reads it through `CSHRules`
	 * and stores it under "CSHCONFIG_SESSION", later calls take the stored object. Failures are
	 * logged at info level and leave `configCSH` unchanged.
	 */
	public void initConfigCSH() {

		try {

			ISessionManager sessionManager = (ISessionManager) DIFIoCRegistry
					.getRegistry().getImplementation(ISessionManager.class);
			IDIFSession session = sessionManager.getSession(HttpUtils
					.buildSessionId(getContext().getDIFRequest()
							.getHTTPRequest().getSession()));

			ISIGESInstance alratroInstance = null;
			alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry
					.getRegistry().getImplementation(
							ISIGESInstanceInitializer.class))
					.getALRATROInstance(null);

			if (session.getAttribute("CSHCONFIG_SESSION") == null) {

				configCSH = CSHRules.getInstance(alratroInstance)
						.getConfigCSH();
				session.addAttribute("CSHCONFIG_SESSION", configCSH);
			} else {

				configCSH = (ConfigCsh) session
						.getAttribute("CSHCONFIG_SESSION");
			}

		} catch (Exception e) {

			// Ignore
			DIFLogger.getLogger().info(e);
		}
	}

	/**
	 * Verifica a configuração CSH carregada e então as instituições que tenham a mesma base config
	 */
	protected void initConfigCSHAndInstituicoesWithSameBaseConfig() {
		
		// Same session caching as `initConfigCSH`. Then, when `VldSobHorInst` is "S", it fills
		// `instituicoes` with the comma-separated codes sharing the base configuration for the
		// current institution and year. Failures are logged and leave both fields as they were.
		try {

			ISessionManager sessionManager = (ISessionManager) DIFIoCRegistry
					.getRegistry().getImplementation(ISessionManager.class);
			IDIFSession session = sessionManager.getSession(HttpUtils
					.buildSessionId(getContext().getDIFRequest()
							.getHTTPRequest().getSession()));

			ISIGESInstance alratroInstance = null;
			alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry
					.getRegistry().getImplementation(
							ISIGESInstanceInitializer.class))
					.getALRATROInstance(null);

			if (session.getAttribute("CSHCONFIG_SESSION") == null) {

				configCSH = CSHRules.getInstance(alratroInstance)
						.getConfigCSH();
				session.addAttribute("CSHCONFIG_SESSION", configCSH);
			} else {

				configCSH = (ConfigCsh) session
						.getAttribute("CSHCONFIG_SESSION");
			}
			
			if ("S".equals(configCSH!=null?configCSH
					.getId().getVldSobHorInst():false)) {
				instituicoes =  CSHRules.getInstance(alratroInstance).getInstituicoesConfigBaseSeparatedByComma(session, getCodInstituicao(), getCodLectivo());
			}
			
		} catch (Exception e) {

			// Ignore
			DIFLogger.getLogger().info(e);
		}
		
	}

	// Devolve uma ArrayList com as instituições com horário
	public ArrayList<InstituicaoData> Instituicoes(String tipoHorario) {

		// Institutions with a timetable of the given type, asking
		// `getAllInstituicaoByHorarioAluno` with only the type set; returns null on failure.
		ArrayList<InstituicaoData> result = null;
		ALRATROFactory alratroFact = ALRATROFactoryHome.getFactory();
		try {
			result = alratroFact.getAllInstituicaoByHorarioAluno(null, null,
					tipoHorario, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@AjaxMethod(resultType = "XML")
	public void loadAnoLectivos(HttpServletRequest request, Document dom)
			throws DIFModelException, DIFException {

		// AJAX: reads institution and type from request attributes, not parameters, and appends
		// the year list to the given document.
		stageMessages = super.getContext().getStageMessages();

		String instituicaoId = request.getAttribute("codInstituicao")
				.toString();
		String tipoHorario = request.getAttribute("tipoHorario")
				.toString();
		buildAnosLetivosToXML(instituicaoId, tipoHorario, dom);
	}

	// MÉTODOS AJAX DO COMBOS
	@AjaxMethod(resultType = "JSON")
	public String loadAnosCurricularesCB(HttpServletRequest request) {

		// Paged JSON for the curricular-year combo; a missing parameter becomes "-1". The query
		// runs twice: first without start/limit to count every line, default included, as total,
		// then paged for the rows sent. The typed filter is URL-decoded first. Each listed
		// exception is printed and the handler returns null.
		Object[] data = null;
		try {
			long total = 0;

			String limit = request.getParameter("limit");
			String start = request.getParameter("start");
			String query = request.getParameter("query");

			String codInstituicao = request.getParameter("codInstituicao") == null ? DEFAULT_VALUE
					: request.getParameter("codInstituicao");

			String codLectivo = request.getParameter("codLectivo") == null ? DEFAULT_VALUE
					: request.getParameter("codLectivo");

			String codPeriodoHorario = request.getParameter("codPeriodoHorario") == null ? DEFAULT_VALUE
					: request.getParameter("codPeriodoHorario");

			String codCurso = request.getParameter("codCurso") == null ? DEFAULT_VALUE
					: request.getParameter("codCurso");

			// An empty query adds no LIKE filter, so the count covers every curricular year of the
			// course.
			if (query == null || query.equals("")) {
				total = getAnosCurriculares(codInstituicao, codLectivo,
						codPeriodoHorario, codCurso, query, null, null).length;
			} else {
				query = URLHelper.decodeURIValue(query);
				total = getAnosCurriculares(codInstituicao, codLectivo,
						codPeriodoHorario, codCurso, query, null, null).length;
			}

			data = getAnosCurriculares(codInstituicao, codLectivo,
					codPeriodoHorario, codCurso, query, start, limit);
			return JsonUtil.transformToJSONComboBox(data, total,
					ComboBoxData.class);
		} catch (DataSetException e) {
			e.printStackTrace();
		} catch (ALRATROException e) {
			e.printStackTrace();
		} catch (DIFModelException e) {
			e.printStackTrace();
		} catch (DIFException e) {
			e.printStackTrace();
		} catch (ConfigurationException e) {
			e.printStackTrace();
		}
		return null;
	}

	@AjaxMethod(resultType = "JSON")
	public String loadCursosCB(HttpServletRequest request)
			throws ConfigurationException {

		// Same count-then-page pattern for courses. `ConfigurationException` is declared here
		// rather than caught.
		Object[] data = null;
		try {
			long total = 0;
			String limit = request.getParameter("limit");
			String start = request.getParameter("start");
			String query = request.getParameter("query");

			String codInstituicao = request.getParameter("codInstituicao") == null ? DEFAULT_VALUE
					: request.getParameter("codInstituicao");

			String codLectivo = request.getParameter("codLectivo") == null ? DEFAULT_VALUE
					: request.getParameter("codLectivo");

			String codPeriodoHorario = request.getParameter("codPeriodoHorario") == null ? DEFAULT_VALUE
					: request.getParameter("codPeriodoHorario");

			if (query == null || query.equals("")) {
				total = getCursos(codInstituicao, codLectivo,
						codPeriodoHorario, query, null, null).length;
			} else {
				query = URLHelper.decodeURIValue(query);
				total = getCursos(codInstituicao, codLectivo,
						codPeriodoHorario, query, null, null).length;
			}

			data = getCursos(codInstituicao, codLectivo, codPeriodoHorario,
					query, start, limit);

			return JsonUtil.transformToJSONComboBox(data, total,
					ComboBoxData.class);
		} catch (DataSetException e) {
			e.printStackTrace();
		} catch (ALRATROException e) {
			e.printStackTrace();
		} catch (DIFModelException e) {
			e.printStackTrace();
		} catch (DIFException e) {
			e.printStackTrace();
		}
		return null;
	}

	@AjaxMethod(resultType = "JSON")
	public String loadDisciplinasCB(HttpServletRequest request) {

		// Same pattern for subjects. The type parameter picks reference or work tables and, for
		// "R", adds the period filter.
		Object[] data = null;
		try {

			long total = 0;

			String limit = request.getParameter("limit");
			String start = request.getParameter("start");
			String query = request.getParameter("query");

			String codInstituicao = request.getParameter("codInstituicao") == null ? DEFAULT_VALUE
					: request.getParameter("codInstituicao");

			String codLectivo = request.getParameter("codLectivo") == null ? DEFAULT_VALUE
					: request.getParameter("codLectivo");

			String codPeriodoHorario = request.getParameter("codPeriodoHorario") == null ? DEFAULT_VALUE
					: request.getParameter("codPeriodoHorario");

			String tipoHorario = request.getParameter("tipoHorario") == null ? DEFAULT_VALUE
					: request.getParameter("tipoHorario");

			// Primeira busca com o numero de registos para uma data query
			if (query == null || query.equals("")) {
				total = getDisciplinas(codInstituicao, codLectivo,
						codPeriodoHorario, tipoHorario, query, null, null).length;
			} else {
				query = URLHelper.decodeURIValue(query);
				total = getDisciplinas(codInstituicao, codLectivo,
						codPeriodoHorario, tipoHorario, query, null, null).length;
			}

			data = getDisciplinas(codInstituicao, codLectivo,
					codPeriodoHorario, tipoHorario, query, start, limit);

			return JsonUtil.transformToJSONComboBox(data, total,
					ComboBoxData.class);
		} catch (DataSetException e) {
			e.printStackTrace();
		} catch (ALRATROException e) {
			e.printStackTrace();
		} catch (DIFModelException e) {
			e.printStackTrace();
		} catch (DIFException e) {
			e.printStackTrace();
		}
		return null;
	}

	@AjaxMethod(resultType = "XML")
	public void loadInstituicoes(HttpServletRequest request, Document dom)
			throws DIFModelException, DIFException {

		// AJAX: institution list for the type given as a request attribute.
		stageMessages = super.getContext().getStageMessages();

		String tipoHorario = request.getAttribute("tipoHorario")
				.toString();
		buildInstituicoesToXML(tipoHorario, dom);
	}

	@AjaxMethod(resultType = "XML")
	public void loadPeriodosHorario(HttpServletRequest request, Document dom)
			throws DIFModelException, DIFException {

		// AJAX: period list for the institution and year given as request attributes.
		stageMessages = super.getContext().getStageMessages();

		String instituicaoId = request.getAttribute("codInstituicao")
				.toString();
		String anoLetivo = request.getAttribute("codLectivo").toString();
		buildPeriodosLetivosToXML(instituicaoId, anoLetivo, dom);
	}

	@AjaxMethod(resultType = "JSON")
	public String loadRegimesCB(HttpServletRequest request)
			throws ConfigurationException {

		// Same count-then-page pattern for regimes of the given course.
		Object[] data = null;
		try {

			long total = 0;

			String limit = request.getParameter("limit");
			String start = request.getParameter("start");
			String query = request.getParameter("query");

			String codInstituicao = request.getParameter("codInstituicao") == null ? DEFAULT_VALUE
					: request.getParameter("codInstituicao");

			String codLectivo = request.getParameter("codLectivo") == null ? DEFAULT_VALUE
					: request.getParameter("codLectivo");

			String codPeriodoHorario = request.getParameter("codPeriodoHorario") == null ? DEFAULT_VALUE
					: request.getParameter("codPeriodoHorario");

			String codCurso = request.getParameter("codCurso") == null ? DEFAULT_VALUE
					: request.getParameter("codCurso");

			// Primeira busca com o numero de registos para uma data query
			if (query == null || query.equals("")) {
				total = getRegimes(codInstituicao, codLectivo,
						codPeriodoHorario, codCurso, query, null, null).length;
			} else {
				query = URLHelper.decodeURIValue(query);
				total = getRegimes(codInstituicao, codLectivo,
						codPeriodoHorario, codCurso, query, null, null).length;
			}

			data = getRegimes(codInstituicao, codLectivo, codPeriodoHorario,
					codCurso, query, start, limit);

			return JsonUtil.transformToJSONComboBox(data, total,
					ComboBoxData.class);
		} catch (DataSetException e) {
			e.printStackTrace();
		} catch (ALRATROException e) {
			e.printStackTrace();
		} catch (DIFModelException e) {
			e.printStackTrace();
		} catch (DIFException e) {
			e.printStackTrace();
		}
		return null;
	}

	@AjaxMethod(resultType = "JSON")
	public String loadSalasCB(HttpServletRequest request)
			throws ConfigurationException {

		// Same pattern for rooms. Type and configuration decide whether allocation rooms join the
		// list.
		Object[] data = null;
		try {
			long total = 0;
			String limit = request.getParameter("limit");
			String start = request.getParameter("start");
			String query = request.getParameter("query");

			String codInstituicao = request.getParameter("codInstituicao") == null ? DEFAULT_VALUE
					: request.getParameter("codInstituicao");

			String codLectivo = request.getParameter("codLectivo") == null ? DEFAULT_VALUE
					: request.getParameter("codLectivo");

			String codPeriodoHorario = request.getParameter("codPeriodoHorario") == null ? DEFAULT_VALUE
					: request.getParameter("codPeriodoHorario");

			String tipoHorario = request.getParameter("tipoHorario") == null ? DEFAULT_VALUE
					: request.getParameter("tipoHorario");

			// Primeira busca com o numero de registos para uma data query
			if (query == null || query.equals("")) {
				total = getSalas(codInstituicao, codLectivo,
						codPeriodoHorario, tipoHorario, query, null, null).length;
			} else {
				query = URLHelper.decodeURIValue(query);
				total = getSalas(codInstituicao, codLectivo,
						codPeriodoHorario, tipoHorario, query, null, null).length;
			}

			data = getSalas(codInstituicao, codLectivo, codPeriodoHorario,
					tipoHorario, query, start, limit);

			return JsonUtil.transformToJSONComboBox(data, total,
					ComboBoxData.class);
		} catch (DataSetException e) {
			e.printStackTrace();
		} catch (ALRATROException e) {
			e.printStackTrace();
		} catch (DIFModelException e) {
			e.printStackTrace();
		} catch (DIFException e) {
			e.printStackTrace();
		}
		return null;
	}

	@AjaxMethod(resultType = "JSON")
	public String loadTurmasCB(HttpServletRequest request) {
		// Same pattern for the classes of the subject in `codDisciplina`.
		Object[] data = null;
		try {
			long total = 0;
			String limit = request.getParameter("limit");

			String start = request.getParameter("start");
			String query = request.getParameter("query");

			String codInstituicao = request.getParameter("codInstituicao") == null ? DEFAULT_VALUE
					: request.getParameter("codInstituicao");

			String codLectivo = request.getParameter("codLectivo") == null ? DEFAULT_VALUE
					: request.getParameter("codLectivo");

			String codPeriodoHorario = request.getParameter("codPeriodoHorario") == null ? DEFAULT_VALUE
					: request.getParameter("codPeriodoHorario");

			String codDisciplina = request.getParameter("codDisciplina") == null ? DEFAULT_VALUE
					: request.getParameter("codDisciplina");

			String tipoHorario = request.getParameter("tipoHorario") == null ? DEFAULT_VALUE
					: request.getParameter("tipoHorario");

			if (query == null || query.equals("")) {
				total = getTurmas(codInstituicao, codLectivo,
						codPeriodoHorario, codDisciplina, tipoHorario, query,
						null, null).length;
			} else {
				query = URLHelper.decodeURIValue(query);
				total = getTurmas(codInstituicao, codLectivo,
						codPeriodoHorario, codDisciplina, tipoHorario, query,
						null, null).length;
			}

			data = getTurmas(codInstituicao, codLectivo, codPeriodoHorario,
					codDisciplina, tipoHorario, query, start, limit);

			return JsonUtil.transformToJSONComboBox(data, total,
					ComboBoxData.class);
		} catch (DataSetException e) {
			e.printStackTrace();
		} catch (ALRATROException e) {
			e.printStackTrace();
		} catch (DIFModelException e) {
			e.printStackTrace();
		} catch (DIFException e) {
			e.printStackTrace();
		}
		return null;
	}

	@AjaxMethod(resultType = "JSON")
	public String loadTurmasUnicasCB(HttpServletRequest request)
			throws ConfigurationException {

		// Same pattern for single classes, narrowed by the regime and curricular year parameters
		// unless they are "-1".
		Object[] data = null;
		try {

			long total = 0;

			String limit = request.getParameter("limit");
			String start = request.getParameter("start");
			String query = request.getParameter("query");

			String codInstituicao = request.getParameter("codInstituicao") == null ? DEFAULT_VALUE
					: request.getParameter("codInstituicao");

			String codLectivo = request.getParameter("codLectivo") == null ? DEFAULT_VALUE
					: request.getParameter("codLectivo");

			String codPeriodoHorario = request.getParameter("codPeriodoHorario") == null ? DEFAULT_VALUE
					: request.getParameter("codPeriodoHorario");

			String codCurso = request.getParameter("codCurso") == null ? DEFAULT_VALUE
					: request.getParameter("codCurso");

			String regime = request.getParameter("regime") == null ? DEFAULT_VALUE
					: request.getParameter("regime");

			String anoCurricular = request.getParameter("anoCurricular") == null ? DEFAULT_VALUE
					: request.getParameter("anoCurricular");

			// Primeira busca com o numero de registos para uma data query
			if (query == null || query.equals("")) {
				total = getTurmasUnicas(codInstituicao, codLectivo,
						codPeriodoHorario, codCurso, regime, anoCurricular,
						query, null, null).length;
			} else {
				query = URLHelper.decodeURIValue(query);
				total = getTurmasUnicas(codInstituicao, codLectivo,
						codPeriodoHorario, codCurso, regime, anoCurricular,
						query, null, null).length;
			}

			data = getTurmasUnicas(codInstituicao, codLectivo,
					codPeriodoHorario, codCurso, regime, anoCurricular, query,
					start, limit);

			return JsonUtil.transformToJSONComboBox(data, total,
					ComboBoxData.class);
		} catch (DataSetException e) {
			e.printStackTrace();
		} catch (ALRATROException e) {
			e.printStackTrace();
		} catch (DIFModelException e) {
			e.printStackTrace();
		} catch (DIFException e) {
			e.printStackTrace();
		}
		return null;
	}

	// Devolve uma ArrayList com os periodos de horario lectivos da instituição
	// uma determinada instituição
	public ArrayList<PeriodoHorarioData> PeriodosLetivos(
			String codeInstituicao, String codAnoLetivo) {

		// Timetable periods of an institution and year from the CSH factory, passing false and
		// null for its other arguments. Returns null on failure, for example with a non-numeric
		// institution code.
		ArrayList<PeriodoHorarioData> periodosLetivos = null;
		try {
			periodosLetivos = CSHFactoryHome.getFactory()
					.getAllByInstituicaoCdLectivo(
							new Integer(codeInstituicao), codAnoLetivo, false,
							null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return periodosLetivos;
	}

	/**
	 * Page flow: load the CSH configuration, apply student defaults on first load, send the
	 * institution, type, scope, year and period lists, build the timetable, then echo the
	 * selection. The list steps read fields that `inicializaDados` may have set, and
	 * `constroiHorario` sets `dtInicial` before `writeTaskAttributes` sends it. An exception stops
	 * the remaining steps and is printed; the method still returns true.
	 */
	public boolean run() {

		try {
			initConfigCSH();

			// Any value other than "true", including null, counts as first load.
			if (!"true".equals(getSubmited()))
				inicializaDados();

			buildInstituicoesToResponse();
			
			buildTiposHorario();
			buildAmbitoHorario();
			buildAnosLetivosToResponse();
			buildPeriodosLetivosToResponse();
			constroiHorario();
			writeTaskAttributes();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	public void setAmbitoHorario(String ambitoHorario) {
		this.ambitoHorario = ambitoHorario;
	}

	public void setAnoCurricular(String anoCurricular) {
		this.anoCurricular = anoCurricular;
	}

	public void setCodAluno(Long codAluno) {
		this.codAluno = codAluno;
	}

	public void setCodCurso(Integer codCurso) {
		this.codCurso = codCurso;
	}

	public void setCodDiscip(Long codDiscip) {
		this.codDiscip = codDiscip;
	}

	public void setCodDocente(String codDocente) {
		this.codDocente = codDocente;
	}

	public void setCodInstituicao(Integer codInstituicao) {
		this.codInstituicao = codInstituicao;
	}

	public void setCodLectivo(String codLectivo) {
		this.codLectivo = codLectivo;
	}

	public void setCodPeriodoHorario(String codPeriodoHorario) {
		this.codPeriodoHorario = codPeriodoHorario;
	}

	/**
	 * Writes `codPeriodoLetivo`, the lesson period filter, not `codPeriodoHorario`.
	 */
	public void setCodPeriodoLectivo(String codPeriodoLectivo) {
		codPeriodoLetivo = codPeriodoLectivo;
	}

	public void setCodSala(String codSala) {
		this.codSala = codSala;
	}

	public void setDtFinal(String dtFinal) {
		this.dtFinal = dtFinal;
	}

	public void setDtInicial(String dtInicial) {
		this.dtInicial = dtInicial;
	}

	/**
	 * @param maiorDataOcupacao
	 *            the maiorDataOcupacao to set
	 */
	public void setMaiorDataOcupacao(String maiorDataOcupacao) {
		this.maiorDataOcupacao = maiorDataOcupacao;
	}

	/**
	 * @param menorDataOcupacao
	 *            the menorDataOcupacao to set
	 */
	public void setMenorDataOcupacao(String menorDataOcupacao) {
		this.menorDataOcupacao = menorDataOcupacao;
	}

	public void setRegime(String regime) {
		this.regime = regime;
	}

	public void setSubmited(String submited) {
		this.submited = submited;
	}

	public void setTipoHorario(String tipoHorario) {
		this.tipoHorario = tipoHorario;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	public void setTurmaUnica(String turmaUnica) {
		this.turmaUnica = turmaUnica;
	}

	// Recolhe datas uteis seguintes e antetriores caso existam ocupações em
	// ditas semanas

	public void TratamentoLinksMudancaSemana(
			TimeTableBuilder<ConfiguracaoHorarioData> timeTable) {

		// Shows the previous-week link when the day before `dtInicial` is after the first
		// occupation date, and the next-week link when the day after `dtFinal` is before the last.
		// If `dtInicial` equals the first occupation date, the day before precedes it and no
		// previous link appears. A parse failure is printed and leaves the affected calendars at
		// the current time.
		java.util.Calendar dataInicial = java.util.Calendar.getInstance();
		java.util.Calendar dataFinal = java.util.Calendar.getInstance();
		java.util.Calendar maiorData = java.util.Calendar.getInstance();
		java.util.Calendar menorData = java.util.Calendar.getInstance();

		try {
			dataInicial.setTime(DateConverter.stringToDate(getDtInicial(),
					"dd-MM-yyyy"));
			dataInicial.add(java.util.Calendar.DATE, -1);
			dataFinal.setTime(DateConverter.stringToDate(getDtFinal(),
					"dd-MM-yyyy"));
			dataFinal.add(java.util.Calendar.DATE, 1);
			maiorData.setTime(DateConverter.stringToDate(
					getMaiorDataOcupacao(), "dd-MM-yyyy"));
			menorData.setTime(DateConverter.stringToDate(
					getMenorDataOcupacao(), "dd-MM-yyyy"));

		} catch (ParseException e) {
			e.printStackTrace();
		}

		timeTable.setShowPrev(dataInicial.after(menorData));

		timeTable.setShowNext(dataFinal.before(maiorData));

	}

	// Verificação da Data parametro se existir

	private String VerificacaoDataParametro(String data) {
		// Accepts a "dd-MM-yyyy" date when menor <= date < maior and returns it unchanged;
		// otherwise returns null. null or "" return null at once. A date equal to the last
		// occupation date fails the strict `before`. Parse failures are printed and give null.
		String result = null;
		java.util.Calendar dataParametro = java.util.Calendar.getInstance();
		java.util.Calendar dataMaior = java.util.Calendar.getInstance();
		java.util.Calendar dataMenor = java.util.Calendar.getInstance();

		if (data == null || data.equals("")) {
			return result;
		}

		try {
			dataParametro.setTime(DateConverter.stringToDate(data, "dd-MM-yyyy"));
			dataMaior.setTime(DateConverter.stringToDate(getMaiorDataOcupacao(), "dd-MM-yyyy"));
			dataMenor.setTime(DateConverter.stringToDate(getMenorDataOcupacao(), "dd-MM-yyyy"));

			if ((dataParametro.after(dataMenor) || dataParametro.equals(dataMenor)) && dataParametro.before(dataMaior)) {
				result = data;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * Echoes the selection so the page can restore its combos. For course, regime, subject and
	 * room it looks up the record to show a description. A null or "-1" value sends "-1" with the
	 * default label. It runs last in `run`, after `constroiHorario` may have set `dtInicial`.
	 */
	public void writeTaskAttributes() throws SQLException {

		getContext().putResponse("codLectivo", getCodLectivo());
		getContext().putResponse("codPeriodoHorario", getCodPeriodoHorario());
		getContext().putResponse("tipoHorario", getTipoHorario());
		getContext().putResponse("codInstituicao",
				getCodInstituicao() + "");
		getContext().putResponse("ambitoHorario", getAmbitoHorario());

		// Se o utilizador carregou em preencher tiro o valor do code e meter a
		// descrição
		getContext().putResponse("Seleccione",
				stageMessages.get("DEFAULT_VALUE_DESC"));

		if (getCodCurso() != null && !DEFAULT_VALUE.equals(getCodCurso() + "")) {
			CursoData curso = CSEFactoryHome.getFactory().getCurso(codCurso);
			getContext().putResponse("codCurso", curso.getCdCurso());
			getContext().putResponse(
					"codCursoDesc",
					curso.getNmCurso() + " (" + curso.getCdCurso() + ")");
		} else {
			getContext().putResponse("codCurso", DEFAULT_VALUE);
			getContext().putResponse("codCursoDesc",
					stageMessages.get("DEFAULT_VALUE_DESC"));
		}

		if (getTurmaUnica() != null
				&& !DEFAULT_VALUE.equals(getTurmaUnica() + "")) {
			getContext().putResponse("codTurmaUnica", getTurmaUnica());
			getContext().putResponse("codTurmaUnicaDesc", getTurmaUnica());

		} else {
			getContext().putResponse("codTurmaUnica", DEFAULT_VALUE);
			getContext().putResponse("codTurmaUnicaDesc",
					stageMessages.get("DEFAULT_VALUE_DESC"));

		}

		if (getRegime() != null && !DEFAULT_VALUE.equals(getRegime() + "")) {
			// The regime record is fetched in the request language.
			RegimeData regime = CSEFactoryHome.getFactory().getRegimeById(getRegime(),super.getContext().getDIFRequest().getDIF2LanguageISO());
			getContext().putResponse("regime", regime.getCdRegime());
			getContext().putResponse("regimeDesc",regime.getDsRegime()+" ("+regime.getCdRegime()+")");
		} else {
			getContext().putResponse("regime", DEFAULT_VALUE);
			getContext().putResponse("regimeDesc",
					stageMessages.get("DEFAULT_VALUE_DESC"));
		}

		if (getAnoCurricular() != null
				&& !DEFAULT_VALUE.equals(getAnoCurricular() + "")) {
			getContext().putResponse("anoCurricular", getAnoCurricular());
			getContext().putResponse("anoCurricularDesc", getAnoCurricular());

		} else {
			getContext().putResponse("anoCurricular", DEFAULT_VALUE);
			getContext().putResponse("anoCurricularDesc",
					stageMessages.get("DEFAULT_VALUE_DESC"));
		}

		if (getTurma() != null && !DEFAULT_VALUE.equals(getTurma() + "")) {
			getContext().putResponse("turma", getTurma());
			getContext().putResponse("turmaDesc", getTurma());
		} else {
			getContext().putResponse("turma", DEFAULT_VALUE);
			getContext().putResponse("turmaDesc",
					stageMessages.get("DEFAULT_VALUE_DESC"));
		}

		if (getCodDiscip() != null
				&& !DEFAULT_VALUE.equals(getCodDiscip() + "")) {
			DisciplinaData disciplina = CSEFactoryHome.getFactory()
					.getDisciplina(getCodDiscip());
			getContext().putResponse("codDisciplina", getCodDiscip() + "");
			getContext().putResponse(
					"codDisciplinaDesc",
					disciplina.getCdDiscip() + " ("
							+ disciplina.getCdDiscipForm() + ")");

		} else {
			getContext().putResponse("codDisciplina", DEFAULT_VALUE);
			getContext().putResponse("codDisciplinaDesc",
					stageMessages.get("DEFAULT_VALUE_DESC"));
		}

		if (getCodSala() != null && !DEFAULT_VALUE.equals(getCodSala() + "")) {
			// The room code is parsed as an integer for the lookup.
			SalaData sala = CSHFactoryHome.getFactory().getSala(
					new Integer(getCodSala()));
			getContext().putResponse("codSala", getCodSala() + "");
			getContext().putResponse("codSalaDesc", sala.getDsSala());
		} else {
			getContext().putResponse("codSala", DEFAULT_VALUE);
			getContext().putResponse("codSalaDesc",
					stageMessages.get("DEFAULT_VALUE_DESC"));
		}

		// An absent flag is sent as "false"; otherwise the boolean attribute is sent as text.
		if(getContext().getDIFRequest().getAttribute("expanded")==null){
			getContext().putResponse("expanded", "false");
		}else{
			getContext().putResponse("expanded", getContext().getDIFRequest().getBooleanAttribute("expanded").toString());
		}
		
		getContext().putResponse("dtInicial", getDtInicial());
	}

}
