/*
 * Backs a student's grade lookup stage. On execute it runs one Oracle query over the student's
 * enrolments, caches the list in the user session, and pre-fills a session list of footnote texts.
 * Later AJAX calls read that cached list back to feed the filter combo boxes and the enrolment
 * grid. The grid's calculated-field inner classes format each row and append superscript numbers
 * that point into the shared footnote list. Session-scoped filter parameters narrow both the grid
 * and the PDF report, and a separate aggregate query gives per-year ECTS totals. execute must
 * therefore run before the AJAX handlers that read either session attribute.
 */
package pt.bratevex.alratro.entities.netpa.notas;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.DIFTagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csenet.pautasinscricao.ListaAlunosInscritosForAlunos;
import pt.bratevex.alratro.entities.netpa.notas.NotasAlunoBase;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;

/**
 * Stage whose working state is split between inherited fields that are not declared here (aluno,
 * alratro, context, messages, footNotes) and two session attributes written during execute and
 * read by the AJAX handlers and calculated columns.
 */
@StageDefinition(name = "Consulta de Notas do Aluno", service = "notasalunosservice")
@View(target = "netpa/notas/consultanotasaluno.jsp")
@Callback
public class ConsultaNotasAluno extends NotasAlunoBase {

	/**
	 * Grid column joining three descriptions from stored-procedure helpers, in the form "<lective
	 * year> - <curricular year> - <period>". getOrderByField returns null, so the grid is given no
	 * field to sort this column by.
	 */
	public class AnoCurricularPeriodoCalcField extends pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField {

		public AnoCurricularPeriodoCalcField() {
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record,	String calcFieldID) {
			if (record == null)
				return null;
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String anoCurricular = generic.getAttributeAsString("CD_A_S_CUR");
			String periodo = generic.getAttributeAsString("CD_DURACAO");
			// Both the curricular year and the period must be present. CD_LECTIVO is passed on
			// unchecked, so a row with a year and a period but no lective year still reaches the
			// description call.
			if (anoCurricular != null && periodo != null) {
				return ALRATROStoredProcedures.getAnoLectivoDescription(generic.getAttributeAsString("CD_LECTIVO"))
						+ " - " + ALRATROStoredProcedures.getAnoCurricularDescription(anoCurricular)
						+ " - " + ALRATROStoredProcedures.getDescricaoPeriodo(periodo);
			}
			return null;
		}

	}

	/**
	 * Shows the formatted lective year of a row. A null record or a null CD_LECTIVO yields null
	 * rather than a placeholder.
	 */
	public class AnoLectivoNotaCalcField extends pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField {

		public AnoLectivoNotaCalcField() {
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record,	String calcFieldID) {
			if (record == null)
				return null;
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String value = generic.getAttributeAsString("CD_LECTIVO");
			if (value == null)
				return null;

			return ALRATROStoredProcedures.getAnoLectivoDescription(value);
		}

	}

	/**
	 * Builds the HTML actions cell: a details icon on every row, plus a second icon linking to the
	 * enrolled-students stage when getCanAccessListaAlunosInscritosUC allows it. It keeps the
	 * stage instance for building that link and the message map for the alt and tooltip texts.
	 */
	public class ConsultaDetalheNotaCalcField extends pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField {

		IStageInstance stage;

		Map<String, String>			stageMessages;

		public ConsultaDetalheNotaCalcField(IStageInstance stage, Map<String, String> stageMessages) {
			this.stage = stage;
			this.stageMessages = stageMessages;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID)	throws ConfigurationException {
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			// TEM_AVALIACOES is the S/N flag computed by a COUNT subquery in
			// prepareAvaliacoesDataSet. Any other value, including null, takes the no-evaluations
			// branch that calls showNaoTemEpocas.
			boolean temAvaliacoes = "S".equals(generic.getAttribute("TEM_AVALIACOES"));
			String result = "";
			if (temAvaliacoes) {
				// The script passes the first selected record of the grid named
				// listaInscricoes_grid to updateEpocas, so the icon acts on the selected row
				// rather than on this record directly.
				result = TagLibUtils.getLink("javascript:updateEpocas(listaInscricoes_grid.getSelectionModel().getSelection()[0])", null,
						"<img src=\"img/icon_details_s.png\" alt=\""+stageMessages.get("detalheAvaliacao")+"\">",
						stageMessages.get("detalheAvaliacao"), null, "class=\"borderNone\"");
			} else {
				result = TagLibUtils.getLink("javascript:showNaoTemEpocas()", null,
						"<img src=\"img/icon_details_s.png\" alt=\""+stageMessages.get("detalheAvaliacao")+"\">",
						stageMessages.get("detalheAvaliacao"), null, "class=\"borderNone\"");
			}
			// Same rule as the S/N access column. It needs both an enrolment end date and a final
			// grade, and it respects the configured day window.
			Boolean linkDisp = getCanAccessListaAlunosInscritosUC(generic.getAttributeAsString("DT_FIM_INS"), generic.getAttributeAsString("NR_NOT_FIN"));
			if (linkDisp) {
				String codeLetivo = generic.getAttributeAsString("CD_LECTIVO");
				String codePeriodo = generic.getAttributeAsString("CD_DURACAO");
				String codeDiscip = generic.getAttributeAsString("CD_DISCIP");
				// The query string carries the row's lective year, period and subject code, e.g.
				// codeLectivo=A&codePeriodo=B&codeDiscip=C, so the target stage opens on that
				// unit.
				String link = getStageLink(stage, ListaAlunosInscritosForAlunos.class.getSimpleName(), "codeLectivo=" + codeLetivo + "&codePeriodo=" + codePeriodo
						+ "&codeDiscip=" + codeDiscip, "<img src=\"img/icon_report_s.png\" alt=\""+stageMessages.get("verListaAlunos")+"\">",
						stageMessages.get("verListaAlunos"));
				// When getStageLink returns null, only the details icon is returned.
				if (link != null)
					result += link;
			}
			return result;
		}

	}

	/**
	 * Exposes the same access decision as a plain "S" or "N" so client code can test it without
	 * parsing HTML. The decision uses only the row's end date and final grade.
	 */
	public class AcessoListaAlunosInscritosUCCalcField extends pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField {

		IStageInstance stage;

		public AcessoListaAlunosInscritosUCCalcField(IStageInstance stage) {
			this.stage = stage;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID)	throws ConfigurationException {
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			return getCanAccessListaAlunosInscritosUC(generic.getAttributeAsString("DT_FIM_INS"), generic.getAttributeAsString("NR_NOT_FIN")) ? "S" : "N";
		}

	}

	/**
	 * Renders "[code] description" and appends the footnote numbers for schedule coincidences and
	 * for grade sheets with observations.
	 */
	public class DisciplinaCalcField  extends pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField {

		IDIFContext context;
		Map<String, String> stageMessages;

		public DisciplinaCalcField(IDIFContext context, Map<String, String> stageMessages) {
			this.context = context;
			this.stageMessages = stageMessages;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			// Reads the footnote list that buildFootNotes stored under
			// CONSULTA_NOTAS_FOOTNOTES_LIST. Because those texts were registered there first, the
			// lookups below return the numbers assigned in that pass.
			@SuppressWarnings("unchecked")
			ArrayList<String> footNotes = (ArrayList<String>) context.getSession().getAttribute(CONSULTA_NOTAS_FOOTNOTES_LIST);
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String dsDisciplina = "[" + generic.getAttributeAsString("CD_DISCIP") + "] " + generic.getAttributeAsString("DS_DISCIP");
			int footNoteId1 = getAndAddCoincidenciaNote(generic, footNotes, stageMessages);
			int footNoteId2 = getAndAddObsPautaNote(generic, footNotes, stageMessages);
			// -1 means a note does not apply. Example: coincidence note 1 and observation note 3
			// give "[101] Name <sup class="destaque">(1, 3)</sup>". Only the second note gives
			// "(3)", and neither leaves the text unchanged.
			if (footNoteId1 != -1 || footNoteId2 != -1) {
				if (footNoteId1 != -1 && footNoteId2 != -1)
					dsDisciplina += " <sup class=\"destaque\">(" + footNoteId1 + ", " + footNoteId2 + ")</sup>";
				else if (footNoteId1 != -1)
					dsDisciplina += " <sup class=\"destaque\">(" + footNoteId1 + ")</sup>";
				else
					dsDisciplina += " <sup class=\"destaque\">(" + footNoteId2 + ")</sup>";
			}

			return dsDisciplina;
		}

	}

	/**
	 * Shows the row's ECTS credits and marks modular child units (ESTRUTURA "M" with a parent
	 * CD_DIS_MAE) with the modular-ECTS footnote. Empty credits show "-".
	 */
	public class ECTSCalcField extends pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField {

		IDIFContext context;

		String messagemDisciplinasModular;

		Map<String, String>			stageMessages;

		public ECTSCalcField(IDIFContext context, Map<String, String> stageMessages) {
			this.stageMessages = stageMessages;
			this.context = context;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			@SuppressWarnings("unchecked")
			ArrayList<String> footNotes = (ArrayList<String>) context.getSession().getAttribute(CONSULTA_NOTAS_FOOTNOTES_LIST);
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String descricao = generic.getAttributeAsString("NR_CRE_EUR");
			String estrutura = generic.getAttributeAsString("ESTRUTURA");
			String disciplinaMae = generic.getAttributeAsString("CD_DIS_MAE");
			// Same test as getAndAddECTSNote, so only rows that helper accepts are looked up.
			// ESTRUTURA comes from the PLANDISC row inner-joined in the query.
			if (descricao != null && !descricao.equals("") && estrutura.equals("M") && disciplinaMae != null && !"".equals(disciplinaMae)) {
				int footNoteId = getAndAddECTSNote(generic, footNotes, stageMessages);
				if (footNoteId != -1)
					descricao += " <sup class=\"destaque\">(" + footNoteId + ")</sup>";
			}
			// The placeholder is applied after the footnote step, so a row without credits never
			// gets a superscript.
			if (descricao == null || "".equals(descricao))
				descricao = "-";
			return descricao;
		}

	}

	/**
	 * Shows the enrolment status text when the grade may be shown. Otherwise it shows a bare "(1)"
	 * marker when mostraNotaValidada holds, and "-" in the remaining case.
	 */
	public class EstadoCalcField extends pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField {

		IDIFContext context;
		Map<String, String> stageMessages;

		public EstadoCalcField(IDIFContext context, Map<String, String> stageMessages) {
			this.context = context;
			this.stageMessages = stageMessages;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			if (generic == null)
				return null;
			@SuppressWarnings("unchecked")
			ArrayList<String> footNotes = (ArrayList<String>) context.getSession().getAttribute(CONSULTA_NOTAS_FOOTNOTES_LIST);
			// CSE_CONFIGURATION is put in the session by buildFootNotes, so this column depends on
			// execute having run for the session.
			ConfigCse cseConfig = (ConfigCse) context.getSession().getAttribute("CSE_CONFIGURATION");

			// When both flags are true, the shown-grade branch below wins over the validated
			// marker.
			boolean mostraNotaValidada = isMostraNotaValidada(cseConfig, generic);
			boolean mostraNota = isMostraNota(context, generic);

			String descricao = "-";
			if (mostraNota) {
				descricao = generic.getAttributeAsString("DS_STATUS");
				// The observation footnote is attached only when the status itself is shown. This
				// matches buildFootNotes, which registers observation notes only for rows where
				// isMostraNota is true.
				int footNoteId = getAndAddObservacaoNote(generic, footNotes);
				if (footNoteId != -1)
					descricao += " <sup class=\"destaque\">(" + footNoteId + ")</sup>";
			} else if (mostraNotaValidada)
				descricao = "<sup>(1)</sup>";
			return descricao;
		}

	}

	/**
	 * Chooses what to show as the final grade: qualitative text, the numeric grade, a
	 * not-validated message, or an information icon with marker (1).
	 */
	public class NotaFinalCalcField extends pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField {

		IDIFContext context;

		public NotaFinalCalcField(IDIFContext context) {
			this.context = context;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String notaFinal = "-";
			ConfigCse cseConfig = (ConfigCse) context.getSession().getAttribute("CSE_CONFIGURATION");
			boolean mostraNotaValidada = isMostraNotaValidada(cseConfig, generic);
			Boolean mostraNota = isMostraNota(context, generic);

			if (mostraNota) {
				// Subject type "3" shows DS_QUALITA instead of a number, and CD_TIPDIS is checked
				// for null before it is compared. Other types show NR_NOT_FIN, which the query
				// already formats with two decimals, or "-" when it is empty.
				if (generic.getAttribute("CD_TIPDIS") != null && generic.getAttributeAsString("CD_TIPDIS").equals("3"))
					notaFinal = generic.getAttributeAsString("DS_QUALITA");
				else
					notaFinal = (!generic.getAttributeAsString("NR_NOT_FIN").equals("") && mostraNota)? generic.getAttributeAsString("NR_NOT_FIN") : "-";
			} else if (!mostraNotaValidada) {
				// messages here is the outer stage's message map, not a constructor argument.
				// Given the branch order, the information icon appears only when the grade is
				// hidden and mostraNotaValidada is true.
				notaFinal = messages.get("mensagemNaoValidada");
			} else
				notaFinal = "<img src=\"img/popup_info.png\" width=\"14\" title=\"" + messages.get("informacaoNaoDisponivel")
						+ "\" alt=\"" + messages.get("informacaoNaoDisponivel") + "\"><sup>(1)</sup>";
			return notaFinal;
		}

	}

	/**
	 * Generic column that prints one attribute, with a substitute for null or empty values.
	 * Example: NotaNVL("DT_FIM_INS", "-") shows "-" when the row has no end date. Unlike the other
	 * columns, it reports its attribute as the sort field.
	 */
	public class NotaNVL extends pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField {

		private final String attributeName;
		private final String nullValue;

		public NotaNVL(String attributeName, String nullValue) {
			this.attributeName = attributeName;
			this.nullValue = nullValue;
		}

		@Override
		public String getOrderByField() {
			return attributeName;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			String valueAsString = null;
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			// A null record yields null rather than the substitute. The cast before this check
			// does no harm, because casting null succeeds in Java.
			if (record != null) {
				valueAsString = generic.getAttributeAsString(attributeName);
				if (valueAsString == null || "".equals(valueAsString))
					valueAsString = nullValue;
			}
			return valueAsString;
		}

	}

	/**
	 * Lists the row's class codes in a fixed order (T, P, TP, L, E, O, C, S), skipping null or
	 * empty ones and separating them with "; ".
	 */
	public class TurmasNotaCalcField extends pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField {

		public TurmasNotaCalcField() {
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			if (record == null)
				return null;
			String teorica = generic.getAttributeAsString("CD_TURMA_T");
			String pratica = generic.getAttributeAsString("CD_TURMA_P");
			String teoricoPratica = generic.getAttributeAsString("CD_TURMA_TP");
			String laboratorio = generic.getAttributeAsString("CD_TURMA_L");
			String estagio = generic.getAttributeAsString("CD_TURMA_E");
			String organizacao = generic.getAttributeAsString("CD_TURMA_O");
			String campo = generic.getAttributeAsString("CD_TURMA_C");
			String seminario = generic.getAttributeAsString("CD_TURMA_S");
			String turmas = "";
			if (teorica != null && !"".equals(teorica))
				turmas += teorica + "; ";
			if (pratica != null && !"".equals(pratica))
				turmas += pratica + "; ";
			if (teoricoPratica != null && !"".equals(teoricoPratica))
				turmas += teoricoPratica + "; ";
			if (laboratorio != null && !"".equals(laboratorio))
				turmas += laboratorio + "; ";
			if (estagio != null && !"".equals(estagio))
				turmas += estagio + "; ";
			if (organizacao != null && !"".equals(organizacao))
				turmas += organizacao + "; ";
			if (campo != null && !"".equals(campo))
				turmas += campo + "; ";
			if (seminario != null && !"".equals(seminario))
				turmas += seminario + "; ";

			// Each kept code adds a trailing "; ", so the last two characters are cut. Example: T1
			// and P2 build "T1; P2; ", which becomes "T1; P2". With no codes the result is null
			// rather than an empty string.
			if (!"".equals(turmas)) {
				turmas = turmas.substring(0, turmas.length() - 2);
				return turmas;
			} else {
				return null;
			}

		}

	}

	/**
	 * Session key of the footnote text list. A note's displayed number is its index plus one, so
	 * its position in this list is what ties buildFootNotes to every calculated column.
	 */
	protected static final String CONSULTA_NOTAS_FOOTNOTES_LIST = "CONSULTA_NOTAS_FOOTNOTES_LIST";

	/**
	 * Session key under which prepareAvaliacoesDataSet caches the enrolment list for the AJAX
	 * handlers.
	 */
	private static final String CONSULTA_NOTAS_DATA_SET = "CONSULTA_NOTAS_DATA_SET";

	/**
	 * Filter values are kept in session scope and bound to the filter form. A null value means
	 * getInscricoes applies no such filter and the report gets no such parameter.
	 */
	@Parameter(linkToForm = "filtrarinscricoesform", scope = ParameterScope.SESSION)
	public String anoCurricular;

	@Parameter(linkToForm = "filtrarinscricoesform", scope = ParameterScope.SESSION)
	public String cdLectivoFilter;

	@Parameter(linkToForm = "filtrarinscricoesform", scope = ParameterScope.SESSION)
	public String disciplinaFilter;

	@Parameter(linkToForm = "filtrarinscricoesform", scope = ParameterScope.SESSION)
	public String estadoFilter;

	public Boolean mostraModularEctsNote = false;

	@Parameter(linkToForm = "filtrarinscricoesform", scope = ParameterScope.SESSION)
	public String periodoFilter;

	public DIFTagExecutionContext tagExecutionContext;

	/**
	 * Holds the enrolment list. prepareAvaliacoesDataSet sets it, and each AJAX handler that uses
	 * it reassigns it from the session first.
	 */
	private ListDataSet<GenericBeanAttributes> inscriListDataset = null;

	/**
	 * Registers or looks up the coincidence footnote and returns its 1-based number, or -1 unless
	 * TEM_COINCIDENCIAS is "S". Example: with footNotes = [A], a new text B is appended and gets
	 * 2; a later call finds B at index 1 and again returns 2. The leading space is part of the
	 * text used for that lookup.
	 */
	protected static int getAndAddCoincidenciaNote(GenericBeanAttributes generic, ArrayList<String> footNotes, Map<String, String> stageMessages) {
		int noteId = -1;
		if ("S".equals(generic.getAttributeAsString("TEM_COINCIDENCIAS"))) {
			String descricaoNota = " " + stageMessages.get("disciplinaCoincidencia");
			if (!footNotes.contains(descricaoNota)) {
				footNotes.add(descricaoNota);
				noteId = footNotes.size();
			} else {
				noteId = footNotes.indexOf(descricaoNota) + 1;
			}
		}
		return noteId;
	}

	/**
	 * Same append-or-find numbering for the modular-ECTS note. It applies only to rows with
	 * non-empty credits, ESTRUTURA "M" and a non-empty parent unit. This text has no leading
	 * space, unlike the other note kinds.
	 */
	protected static int getAndAddECTSNote(GenericBeanAttributes generic, ArrayList<String> footNotes, Map<String, String> stageMessages) {
		int noteId = -1;
		String descricao = generic.getAttributeAsString("NR_CRE_EUR");
		String estrutura = generic.getAttributeAsString("ESTRUTURA");
		String disciplinaMae = generic.getAttributeAsString("CD_DIS_MAE");
		if (descricao != null && !descricao.equals("") && estrutura.equals("M") && disciplinaMae != null && !"".equals(disciplinaMae)) {
			String descricaoECTS = stageMessages.get("ectsNotaModular");
			if (!footNotes.contains(descricaoECTS)) {
				footNotes.add(descricaoECTS);
				noteId = footNotes.size();
			} else {
				noteId = footNotes.indexOf(descricaoECTS) + 1;
			}
		}

		return noteId;
	}

	/**
	 * Builds the observation note from the enrolment-type description, adding ": " and DS_OBSERV
	 * when the observation is non-empty, e.g. " Type: text" or just " Type". Only rows with
	 * TIP_INS_PUBLICO "S" qualify. Distinct texts get distinct numbers and identical texts share
	 * one.
	 */
	protected static int getAndAddObservacaoNote(GenericBeanAttributes generic, ArrayList<String> footNotes) {
		int noteId = -1;
		if (generic.getAttributeAsString("TIP_INS_PUBLICO") != null && "S".equals(generic.getAttributeAsString("TIP_INS_PUBLICO"))) {
			String descricaoNota = " "
					+ generic.getAttributeAsString("DS_TIP_INS")
					+ (generic.getAttributeAsString("DS_OBSERV").equals("") ? "" : ": "
							+ generic.getAttributeAsString("DS_OBSERV"));

			if (!footNotes.contains(descricaoNota)) {
				footNotes.add(descricaoNota);
				noteId = footNotes.size();
			} else {
				noteId = footNotes.indexOf(descricaoNota) + 1;
			}
		}
		return noteId;
	}

	/**
	 * Registers the grade-sheet-observation note for rows whose TEM_PAUTAS_COM_OBS is "S", using
	 * the same append-or-find numbering.
	 */
	protected static int getAndAddObsPautaNote(GenericBeanAttributes generic, ArrayList<String> footNotes, Map<String, String> stageMessages) {
		int noteId = -1;
		if ("S".equals(generic.getAttributeAsString("TEM_PAUTAS_COM_OBS"))) {
			String descricaoNota = " " + stageMessages.get("msgPautasComObs");
			if (!footNotes.contains(descricaoNota)) {
				footNotes.add(descricaoNota);
				noteId = footNotes.size();
			} else {
				noteId = footNotes.indexOf(descricaoNota) + 1;
			}
		}

		return noteId;
	}

	/**
	 * Pre-registers footnotes in a fixed order so the numbers do not depend on which rows the grid
	 * formats first. Coincidence notes come first, then the observation and ECTS notes per row,
	 * then grade-sheet observations. It also stores the CSE configuration in the session.
	 */
	private void buildFootNotes() throws DataSetException {
		ConfigCse cseConfig = ConfigCse.getInstance();
		// The status and final-grade columns later read this attribute from the session.
		context.getSession().addAttribute("CSE_CONFIGURATION",  cseConfig);
		// Each pass re-queries the whole cached list. A text already present is never added twice,
		// so later passes only append new texts.
		for (GenericBeanAttributes generic : inscriListDataset.query().asList()) {
			getAndAddCoincidenciaNote(generic, footNotes, messages);
		}
		for (GenericBeanAttributes generic : inscriListDataset.query().asList()) {
			// Observation notes are registered only for rows whose grade is shown, mirroring the
			// condition in EstadoCalcField.
			Boolean mostraNota = isMostraNota(context, generic);
			if (mostraNota)
				getAndAddObservacaoNote(generic, footNotes);
			getAndAddECTSNote(generic, footNotes, messages);
		}
		// Walks the rows again and stops at the first one for which getAndAddECTSNote returns -1.
		// Qualifying rows reached before that map to the number already assigned.
		for (GenericBeanAttributes generic : inscriListDataset.query().asList()) {
			int noteId = getAndAddECTSNote(generic, footNotes, messages);
			if (noteId == -1)
				break;
		}
		for (GenericBeanAttributes generic : inscriListDataset.query().asList()) {
			getAndAddObsPautaNote(generic, footNotes, messages);
		}

		// Stores the filled list under the key that DisciplinaCalcField, ECTSCalcField and
		// EstadoCalcField look up.
		context.getSession().addAttribute(CONSULTA_NOTAS_FOOTNOTES_LIST, footNotes);
	}

	/**
	 * Produces a PDF of the grade list from the configured report template. The report parameters
	 * are the student's course and student codes plus any active filters.
	 */
	@OnDocument("imprimirNotas")
	protected IDocumentResponse doImprimirNotas() throws DataSetException {

		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl(
				"ImprimirConsultaNotas", ReportExportFormat.PDF);

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		Session session = null;
		try {

			// Resolves the instance initializer from the IoC registry to get the database instance
			// whose session supplies the JDBC connection.
			ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry
					.getRegistry().getImplementation(
							ISIGESInstanceInitializer.class))
					.getALRATROInstance(null);

			Map<String, Object> props = new HashMap<String, Object>();

			// Course and student codes are always passed. Each filter below is added only when it
			// is set, so otherwise the template receives no such key.
			props.put("cdCurso", aluno.getAluno().getId().getCodeCurso()
					.toString());
			props.put("cdAluno", aluno.getAluno().getId().getCodeAluno()
					.toString());

			if (cdLectivoFilter != null) {
				props.put("cdLectivo", cdLectivoFilter);
			}
			if (periodoFilter != null) {
				props.put("cdDuracao", periodoFilter);
			}
			if (estadoFilter != null) {
				props.put("estado", estadoFilter);
			}
			if (anoCurricular != null) {
				props.put("anoCurricular", anoCurricular);
			}
			if (disciplinaFilter != null) {
				props.put("cdDisciplina", disciplinaFilter);
			}

			documentResponse.getReport().setTemplatePath(
					NetpaConfiguration.getInstance().getTemplateConsultaNotas());

			documentResponse.getReport().setParameters(props);

			// The work runs inside a Hibernate transaction begun on this session. The report is
			// compiled, filled from the connection and then generated, in that order.
			session = alratroInstance.getSession();
			session.beginTransaction();

			documentResponse.getReport().compileReport();

			documentResponse.getReport().fillReportFromConnection(alratroInstance.getSession().connection());

			documentResponse.getReport().generateReport(alratroInstance.getSession().connection(), outputStream);

			// Commit happens only after generation succeeds. Any exception rolls back when a
			// session exists, prints the stack trace and returns null instead of a response.
			session.getTransaction().commit();

			return documentResponse;
		} catch (Exception e) {

			e.printStackTrace();
			if (session != null)
				session.getTransaction().rollback();
			return null;
		}
	}

	/**
	 * Order matters here. The base stage runs first, then the enrolment list is loaded and cached.
	 * Only then can buildFootNotes iterate that list and store the footnotes and CSE configuration
	 * that the grid columns read.
	 */
	@Override
	@Execute
	public void execute() throws Exception {
		super.execute();
		prepareAvaliacoesDataSet();
		buildFootNotes();
	}

	/**
	 * Fills the curricular-year combo from the cached list, sorted ascending. The LinkedHashMap
	 * keeps that order and merges repeated years into one entry, whose key and label are the same
	 * code.
	 */
	@OnAJAX("anosCurriculares")
	public IJSONResponse getAnosCurriculares(IDIFContext context)
			throws MissingContextException, RuleGroupException,
			DataSetException {
		JSONResponseComboBox result = new JSONResponseComboBox();
		// Requires execute to have cached the list under CONSULTA_NOTAS_DATA_SET for this session.
		inscriListDataset = (ListDataSet<GenericBeanAttributes>) this.context
				.getSession().getAttribute(CONSULTA_NOTAS_DATA_SET);
		Query<GenericBeanAttributes> query = inscriListDataset.query();
		query.sortBy("CD_A_S_CUR", SortMode.ASCENDING);
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes genericAttibute : query.asList()) {
			map.put(genericAttibute.getAttributeAsString("CD_A_S_CUR"),
					genericAttibute.getAttributeAsString("CD_A_S_CUR"));
		}
		result.setRecords(map);
		return result;
	}

	/**
	 * Lists lective years newest first, labelling each code with its stored-procedure description.
	 * Repeated years merge into one entry.
	 */
	@OnAJAX("anolectivo")
	public IJSONResponse getAnosLectivos(IDIFContext context)
			throws MissingContextException, RuleGroupException,
			DataSetException {
		JSONResponseComboBox result = new JSONResponseComboBox();

		inscriListDataset = (ListDataSet<GenericBeanAttributes>) this.context
				.getSession().getAttribute(CONSULTA_NOTAS_DATA_SET);
		Query<GenericBeanAttributes> query = inscriListDataset.query();
		query.sortBy("CD_LECTIVO", SortMode.DESCENDING);
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes generic : query.asList()) {
			map.put(generic.getAttributeAsString("CD_LECTIVO"),
					ALRATROStoredProcedures.getAnoLectivoDescription(generic
							.getAttributeAsString("CD_LECTIVO")));
		}
		result.setRecords(map);
		return result;
	}

	/**
	 * Decides whether the enrolled-students link is offered. The feature must be enabled, and both
	 * the end date and the final grade must be non-blank. With a positive day limit, the link is
	 * withdrawn once today is past the end date plus that many days; zero or less means no limit.
	 * Example: with a limit of 10, a date 11 days past the end gives false.
	 */
	protected Boolean getCanAccessListaAlunosInscritosUC(String dt_fim_ins, String nr_not_fin) throws ConfigurationException {
		Boolean linkDisp = false;
		if (CSEConfiguration.getInstance().getDisponibilizaConsultaAlunosInscritosUC() && StringUtils.isNotBlank(dt_fim_ins) && StringUtils.isNotBlank(nr_not_fin)) {
			linkDisp = true;
			int dias = CSEConfiguration.getInstance().getDiasDisponibilizacaoConsultaAlunosInscritosUC();
			if (dias > 0) {
				Date hoje = new Date();
				Date limite;
				try {
					// Tries DateUtils' own format first and, on ParseException, falls back to the
					// yyyy-MM-dd pattern. If both parses fail, the link is refused rather than
					// shown.
					limite = DateUtils.addDays(DateUtils.stringToDate(dt_fim_ins), dias);
					if (hoje.after(limite))
						linkDisp = false;
				} catch (ParseException e) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					try {
						limite = sdf.parse(dt_fim_ins);
						limite = DateUtils.addDays(limite, dias);
						if (hoje.after(limite))
							linkDisp = false;
					} catch (ParseException e1) {
						linkDisp = false;
					}
				}
			}
		}

		return linkDisp;
	}

	/**
	 * Runs an aggregate Oracle query that gives, per lective year, the student's total ECTS and
	 * its split by CD_STATUS 1, 2 and 3 (NECTS_INSC, NECTS_APROV, NECTS_REPRV), with the rest in
	 * OUTROS. Example: a total of 60 with 12, 30 and 6 gives OUTROS 12. Modular child units are
	 * left out, so a modular unit counts once through its parent row, and NVL turns empty sums
	 * into 0.
	 */
	public ListDataSet<GenericBeanAttributes> getEctsDataSet() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			DataSetException, ALRATROException, ConfigurationException {
		ListDataSet<GenericBeanAttributes> ectsDataset = null;
		String sql = new StringBuilder()
				.append("\nSELECT 'Totais de ECTS' AS FICT_GROUP, CD_LECTIVO,\n")
				.append("       ALRATRO.P_CALC.LECT_FORMATADO(CD_LECTIVO) DS_LECTIVO,\n")
				.append("       NECTS_TOTAL AS NECTS_TOTAL, \n")
				.append("       NECTS_INSC AS NECTS_INSC, \n")
				.append("       NECTS_APROV AS NECTS_APROV,\n")
				.append("       NECTS_REPRV AS NECTS_REPRV,\n")
				.append("       NECTS_TOTAL - NECTS_INSC - NECTS_APROV - NECTS_REPRV AS OUTROS\n")
				.append("FROM  (SELECT CD_LECTIVO,\n")
				.append("              NVL(SUM(NR_CRE_EUR), 0) AS NECTS_TOTAL,\n")
				.append("              NVL(SUM(DECODE(CD_STATUS, 1, NR_CRE_EUR, 0)), 0) AS NECTS_INSC,\n")
				.append("              NVL(SUM(DECODE(CD_STATUS, 2, NR_CRE_EUR, 0)), 0) AS NECTS_APROV,\n")
				.append("              NVL(SUM(DECODE(CD_STATUS, 3, NR_CRE_EUR, 0)), 0) NECTS_REPRV\n")
				.append("       FROM  (SELECT INS.CD_LECTIVO, INS.CD_CURSO, INS.CD_ALUNO, INS.CD_STATUS,\n")
				.append("                     NVL(INS.NR_CRE_EUR,\n")
				.append("                           DECODE(PD.ESTRUTURA_DISCIP, 'M', PD.NR_CRE_EUR,\n")
				.append("                                                            NVL(OPC.NR_CRE_EUR, PD.NR_CRE_EUR))) NR_CRE_EUR\n")
				.append("              FROM   INSCRI INS, PLANDISC PD, DISOPCAO OPC\n")
				.append("              WHERE  INS.CD_CUR_DIS                     = PD.CD_CURSO\n")
				.append("              AND    INS.CD_PLA_DIS                     = PD.CD_PLANO\n")
				.append("              AND    INS.CD_RAM_DIS                     = PD.CD_RAMO\n")
				.append("              AND    NVL(INS.CD_DIS_MAE, INS.CD_DISCIP) = PD.CD_DISCIP\n")
				.append("              AND    INS.CD_GRUPO                       = OPC.CD_GRUPO(+)\n")
				.append("              AND    INS.CD_DISCIP                      = OPC.CD_DISCIP(+)\n")
				.append("              AND    INS.CD_CURSO                       = " + aluno.getAluno().getId().getCodeCurso().toString() + "\n")
				.append("              AND    INS.CD_ALUNO                       = " + aluno.getAluno().getId().getCodeAluno().toString() + "\n")
				.append("              AND   (PD.ESTRUTURA_DISCIP               <> 'M' OR\n")
				.append("                    (PD.ESTRUTURA_DISCIP                = 'M' AND CD_DIS_MAE IS NULL)))\n")
				.append("       GROUP BY CD_LECTIVO)\n")
				.append("ORDER BY CD_LECTIVO DESC")
				.toString();

		// The rows are copied into a ListDataSet keyed by CD_LECTIVO, which the GROUP BY makes one
		// row per year.
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		ectsDataset = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_LECTIVO", ds.query().asList(), ds.getAttributesDefinition());
		return ectsDataset;
	}

	/**
	 * Builds the status combo mapping CD_STATUS to DS_STATUS. Repeated statuses keep a single
	 * entry.
	 */
	@OnAJAX("estadosInscricao")
	public IJSONResponse getEstadosInscricao(IDIFContext context)
			throws MissingContextException, RuleGroupException,
			DataSetException {
		JSONResponseComboBox result = new JSONResponseComboBox();
		inscriListDataset = (ListDataSet<GenericBeanAttributes>) this.context
				.getSession().getAttribute(CONSULTA_NOTAS_DATA_SET);
		Query<GenericBeanAttributes> query = inscriListDataset.query();
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes generic : query.asList()) {
			map.put(generic.getAttributeAsString("CD_STATUS"),
					generic.getAttributeAsString("DS_STATUS"));
		}
		result.setRecords(map);
		return result;
	}

	/**
	 * Serves the enrolment grid: plain fields plus calculated columns, filtered by whichever
	 * session filters are set.
	 */
	@OnAJAX("inscricoes")
	public IJSONResponse getInscricoes(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {
		inscriListDataset = (ListDataSet<GenericBeanAttributes>) this.context.getSession().getAttribute(CONSULTA_NOTAS_DATA_SET);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(inscriListDataset);
		String[] fields = new String[] { "ID", "DT_INSCRI", "CD_DISCIP", "CD_LECTIVO", "CD_DURACAO", "DS_DURACAO", "CD_A_S_CUR", "DS_DISCIP" };
		response.setFields(fields);
		// The calculated-column names are the keys the client grid uses. Each instance formats a
		// row when the response is built.
		response.addCalculatedField("ConsultaDetalheNotaCalcField", new ConsultaDetalheNotaCalcField(this, messages));
		response.addCalculatedField("AcessoListaAlunosInscritosUCCalcField", new AcessoListaAlunosInscritosUCCalcField(this));
		response.addCalculatedField("anoCurricularPeriodoCalcField", new AnoCurricularPeriodoCalcField());
		response.addCalculatedField("anoLectivoCalcField", new AnoLectivoNotaCalcField());
		response.addCalculatedField("disciplinaCalcField", new DisciplinaCalcField(context, messages));
		response.addCalculatedField("turmasCalcField", new TurmasNotaCalcField());
		response.addCalculatedField("ectsCalcField", new ECTSCalcField(context, messages));
		response.addCalculatedField("estadoCalcField", new EstadoCalcField(context, messages));
		response.addCalculatedField("dataFimInscricao", new NotaNVL("DT_FIM_INS", "-"));
		response.addCalculatedField("dsAvaliaCalcField", new NotaNVL("DS_AVALIA", "-"));
		response.addCalculatedField("notaFinalCalcField", new NotaFinalCalcField(context));

		// Every filter is an exact match except the subject, which uses LIKE on DS_DISCIP. A null
		// filter adds nothing.
		if (cdLectivoFilter != null)
			response.addFilter(new Filter("CD_LECTIVO", FilterType.EQUALS, cdLectivoFilter));

		if (periodoFilter != null)
			response.addFilter(new Filter("CD_DURACAO", FilterType.EQUALS, periodoFilter));

		if (anoCurricular != null)
			response.addFilter(new Filter("CD_A_S_CUR", FilterType.EQUALS, anoCurricular));

		if (estadoFilter != null)
			response.addFilter(new Filter("CD_STATUS", FilterType.EQUALS, estadoFilter));

		if (disciplinaFilter != null)
			response.addFilter(new Filter("DS_DISCIP", FilterType.LIKE, disciplinaFilter));

		// Year descending is always applied. Period and subject name are only defaults and match
		// the ORDER BY of the source query.
		response.addMandatorySort(new Sort(SortMode.DESCENDING, "CD_LECTIVO"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "CD_DURACAO"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "DS_DISCIP"));

		return response;
	}

	/**
	 * Converts the aggregate rows into TotalECTS beans keyed by CdLectivo for the totals grid. The
	 * numeric columns are parsed from their string form with new Double; the query's NVL and
	 * subtraction give each of them a number.
	 */
	@OnAJAX("listaTotaisECTS")
	public IJSONResponse getListaTotaisECTS(IDIFContext context) throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			ALRATROException, ConfigurationException {

		List<GenericBeanAttributes> listEctsAsGeneric = getEctsDataSet().query().asList();
		ListDataSet<TotalECTS> lDataSet = new ListDataSet<TotalECTS>(TotalECTS.class, "CdLectivo");

		for (GenericBeanAttributes genericBean : listEctsAsGeneric) {
			TotalECTS totalEcts = new TotalECTS();
			totalEcts.setFictGroup(genericBean.getAttributeAsString("FICT_GROUP"));
			totalEcts.setCdLectivo(genericBean.getAttributeAsString("CD_LECTIVO"));
			totalEcts.setDsLectivo(genericBean.getAttributeAsString("DS_LECTIVO"));
			totalEcts.setNumEctsAprov(new Double(genericBean.getAttributeAsString("NECTS_APROV")));
			totalEcts.setNumEctsInsc(new Double(genericBean.getAttributeAsString("NECTS_INSC")));
			totalEcts.setNumEctsOutros(new Double(genericBean.getAttributeAsString("OUTROS")));
			totalEcts.setNumEctsReprov(new Double(genericBean.getAttributeAsString("NECTS_REPRV")));
			totalEcts.setNumEctsTotal(new Double(genericBean.getAttributeAsString("NECTS_TOTAL")));
			lDataSet.insert(totalEcts);
		}

		JSONResponseDataSetGrid<TotalECTS> response = new JSONResponseDataSetGrid<TotalECTS>(lDataSet);

		// Sorted newest year first, the same order as the query.
		response.addMandatorySort(new Sort(SortMode.DESCENDING, "CdLectivo"));

		return response;
	}

	/**
	 * Periods are offered only after a lective year is chosen. With no cdLectivoFilter the combo
	 * gets an empty map. Each period code is described by a stored-procedure call, and repeated
	 * codes merge.
	 */
	@OnAJAX("periodos")
	public IJSONResponse getPeriodos(IDIFContext context)
			throws MissingContextException, RuleGroupException,
			DataSetException {
		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (cdLectivoFilter != null) {
			inscriListDataset = (ListDataSet<GenericBeanAttributes>) this.context
					.getSession().getAttribute(CONSULTA_NOTAS_DATA_SET);
			Query<GenericBeanAttributes> query = inscriListDataset.query();
			query.addFilter(new Filter("CD_LECTIVO", FilterType.EQUALS,
					cdLectivoFilter));
			for (GenericBeanAttributes generic : query.asList()) {
				map.put(generic.getAttributeAsString("CD_DURACAO"),
						ALRATROStoredProcedures.getDescricaoPeriodo(generic
								.getAttributeAsString("CD_DURACAO")));
			}
		}
		result.setRecords(map);
		return result;
	}

	/**
	 * Loads every enrolment row of the current student, with descriptions, grade, evaluation
	 * epoch, class codes, credits and three S/N flags. It then caches the list in the session.
	 */
	private void prepareAvaliacoesDataSet() throws HibernateException,
			IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, ALRATROException,
			ConfigurationException {
		StringBuilder sql = new StringBuilder();
		// ID joins course, student, lective year, curricular year, period and subject with ':'
		// separators. It is the key given to ListDataSet and the first grid field.
		sql.append("SELECT INS.CD_CURSO ||':'|| INS.CD_ALUNO ||':'|| INS.CD_LECTIVO ||':'||");
		sql.append("       INS.CD_A_S_CUR ||':'|| INS.CD_DURACAO ||':'|| INS.CD_DISCIP AS ID,\n");
		sql.append("       INS.CD_LECTIVO AS CD_LECTIVO,\n");
		sql.append("       INS.CD_DURACAO AS CD_DURACAO, CALC.DEVOLVE_DS_PERIODO(INS.CD_DURACAO) AS DS_DURACAO,\n");
		sql.append("       INS.CD_CURSO AS CD_CURSO,\n");
		sql.append("       INS.CD_DISCIP AS CD_DISCIP, TBDISCIP.DS_DISCIP AS DS_DISCIP,\n");
		sql.append("       INS.CD_GRUPO AS CD_GRUPO, INS.CD_DIS_MAE AS CD_DIS_MAE,\n");
		sql.append("       INS.CD_A_S_CUR AS CD_A_S_CUR, INS.CD_TIPDIS AS CD_TIPDIS,\n");
		sql.append("       INS.CD_TIP_INS AS CD_TIP_INS, TBTIPINS.DS_OBSERV AS DS_OBSERV,\n");
		sql.append("       INS.CD_CUR_DIS AS CD_CUR_DIS,\n");
		sql.append("       INS.CD_PLA_DIS AS CD_PLA_DIS, INS.CD_PE_DIS AS CD_PE_DIS, INS.CD_RAM_DIS AS CD_RAM_DIS,\n");
		// The grade becomes text with two decimals here. This is the NR_NOT_FIN value that
		// NotaFinalCalcField and the access check receive.
		sql.append("       TO_CHAR(INS.NR_NOT_FIN, '90.00') AS NR_NOT_FIN,\n");
		sql.append("       INS.CD_QUALITA AS CD_QUALITA, TBQUALITA.DS_QUALITA AS DS_QUALITA,\n");
		sql.append("       INS.CD_STATUS AS CD_STATUS, TBSTATUS.DS_STATUS AS DS_STATUS,\n");
		sql.append("       INS.DT_INSCRI AS DT_INSCRI, INS.DT_FIM_INS AS DT_FIM_INS,\n");
		sql.append("       INS.VALIDADA AS VALIDADA,\n");
		sql.append("       INS.CD_AVA_INS AS CD_AVA_INS, INS.CD_AVALIA_INS AS CD_AVALIA_INS,\n");
		sql.append("       TBEPOAVA.DS_AVALIA AS DS_AVALIA,\n");
		sql.append("       INS.CD_TURMA_T AS CD_TURMA_T, INS.CD_TURMA_P AS CD_TURMA_P,\n");
		sql.append("       INS.CD_TURMA_TP AS CD_TURMA_TP, INS.CD_TURMA_L AS CD_TURMA_L,\n");
		sql.append("       INS.CD_TURMA_E AS CD_TURMA_E, INS.CD_TURMA_O AS CD_TURMA_O,\n");
		sql.append("       INS.CD_TURMA_C AS CD_TURMA_C, INS.CD_TURMA_S AS CD_TURMA_S,\n");
		sql.append("       INS.CD_TIPALU_T AS CD_TIPALU_T,\n");
		sql.append("       INS.CD_METODO AS CD_METODO,\n");
		sql.append("       PD.ESTRUTURA_DISCIP AS ESTRUTURA,\n");
		// Credits use the enrolment's own value when set. Otherwise modular parents take the plan
		// value and modular children the MANU_CSE.CREDITOS_EUR_INSCRICAO result. All other units
		// take the option group's value, falling back to the plan.
		sql.append("       NVL(INS.NR_CRE_EUR,\n");
		sql.append("           DECODE(PD.ESTRUTURA_DISCIP, 'M',\n");
		sql.append("                  DECODE(INS.CD_DIS_MAE, NULL, PD.NR_CRE_EUR,\n");
		sql.append("                         MANU_CSE.CREDITOS_EUR_INSCRICAO(INS.CD_LECTIVO, INS.CD_DURACAO,\n");
		sql.append("                                                         INS.CD_CURSO, INS.CD_ALUNO,\n");
		sql.append("                                                         INS.CD_DISCIP, INS.CD_GRUPO,\n");
		sql.append("                                                         INS.CD_CUR_DIS, INS.CD_PLA_DIS,\n");
		sql.append("                                                         INS.CD_RAM_DIS, INS.NR_CREDITO)),\n");
		sql.append("                  NVL(OPC.NR_CRE_EUR, PD.NR_CRE_EUR))) NR_CRE_EUR,\n");
		// Each DECODE(COUNT(*), 0, 'N', 'S') turns a correlated count into a flag. The three flags
		// cover coincidences with a public reason, any evaluation for the unit, and evaluations on
		// a grade sheet whose observation is not null.
		sql.append("       DECODE((SELECT COUNT(*)\n");
		sql.append("               FROM   AVALUNO A, TBMOTIVOS_COINCIDE MC\n");
		sql.append("               WHERE  A.ID_MOTIVO_COINCIDE = MC.ID_MOTIVO\n");
		sql.append("               AND    A.CD_LECTIVO         = INS.CD_LECTIVO\n");
		sql.append("               AND    A.CD_DURACAO         = INS.CD_DURACAO\n");
		sql.append("               AND    A.CD_CURSO           = INS.CD_CURSO\n");
		sql.append("               AND    A.CD_ALUNO           = INS.CD_ALUNO\n");
		sql.append("               AND    A.CD_DISCIP          = INS.CD_DISCIP\n");
		sql.append("               AND    MC.CD_PUBLICO        = 'S'\n");
		sql.append("               AND    A.ID_MOTIVO_COINCIDE IS NOT NULL), 0, 'N', 'S') AS TEM_COINCIDENCIAS,\n");
		sql.append("       DECODE((SELECT COUNT(*)\n");
		sql.append("               FROM   AVALUNO A\n");
		sql.append("               WHERE  A.CD_LECTIVO = INS.CD_LECTIVO\n");
		sql.append("               AND    A.CD_DURACAO = INS.CD_DURACAO\n");
		sql.append("               AND    A.CD_CURSO   = INS.CD_CURSO\n");
		sql.append("               AND    A.CD_ALUNO   = INS.CD_ALUNO\n");
		sql.append("               AND    A.CD_DISCIP  = INS.CD_DISCIP), 0, 'N', 'S') AS TEM_AVALIACOES,\n");
		sql.append("       DECODE((SELECT COUNT(*)\n");
		sql.append("               FROM   AVALUNO A\n");
		sql.append("               WHERE  A.CD_LECTIVO = INS.CD_LECTIVO\n");
		sql.append("               AND    A.CD_DURACAO = INS.CD_DURACAO\n");
		sql.append("               AND    A.CD_CURSO   = INS.CD_CURSO\n");
		sql.append("               AND    A.CD_ALUNO   = INS.CD_ALUNO\n");
		sql.append("               AND    A.CD_DISCIP  = INS.CD_DISCIP\n");
		sql.append("               AND   (A.CD_LECTIVO, A.CD_DURACAO, A.CD_CURSO, A.CD_ALUNO,\n");
		sql.append("                      A.CD_DISCIP, A.CD_GRU_AVA, A.CD_AVALIA) IN\n");
		sql.append("                     (SELECT AP.CD_LECTIVO, AP.CD_DURACAO, AP.CD_CURSO, AP.CD_ALUNO,\n");
		sql.append("                             AP.CD_DISCIP, AP.CD_GRU_AVA, AP.CD_AVALIA\n");
		sql.append("                      FROM   PAUTAS P, ALUNOS_PAUTAS AP\n");
		sql.append("                      WHERE  P.CD_PAUTA = AP.CD_PAUTA\n");
		sql.append("                      AND    P.OBS_PAUTA IS NOT NULL)), 0, 'N', 'S') AS TEM_PAUTAS_COM_OBS\n");
		// Type, subject, status and plan are inner joins, so rows lacking them are dropped. Epoch,
		// qualitative grade and option use Oracle (+) outer joins, so those columns may be null.
		sql.append("FROM   INSCRI INS, TBTIPINS TBTIPINS, TBDISCIP TBDISCIP, TBSTATUS TBSTATUS,\n");
		sql.append("       TBEPOAVA TBEPOAVA, TBQUALITA TBQUALITA, PLANDISC PD, DISOPCAO OPC\n");
		sql.append("WHERE  INS.CD_TIP_INS                     = TBTIPINS.CD_TIP_INS\n");
		sql.append("AND    INS.CD_DISCIP                      = TBDISCIP.CD_DISCIP\n");
		sql.append("AND    INS.CD_STATUS                      = TBSTATUS.CD_STATUS\n");
		sql.append("AND    INS.CD_GRU_AVA                     = TBEPOAVA.CD_GRU_AVA(+)\n");
		sql.append("AND    INS.CD_AVALIA_AVA                  = TBEPOAVA.CD_AVALIA(+)\n");
		sql.append("AND    INS.CD_QUALITA                     = TBQUALITA.CD_QUALITA(+)\n");
		sql.append("AND    INS.CD_CUR_DIS                     = PD.CD_CURSO\n");
		sql.append("AND    INS.CD_PLA_DIS                     = PD.CD_PLANO\n");
		sql.append("AND    INS.CD_RAM_DIS                     = PD.CD_RAMO\n");
		sql.append("AND    NVL(INS.CD_DIS_MAE, INS.CD_DISCIP) = PD.CD_DISCIP\n");
		sql.append("AND    INS.CD_GRUPO                       = OPC.CD_GRUPO(+)\n");
		sql.append("AND    INS.CD_DISCIP                      = OPC.CD_DISCIP(+)\n");
		sql.append("AND    INS.CD_CURSO                       = "
				+ aluno.getAluno().getId().getCodeCurso().toString() + "\n");
		sql.append("AND    INS.CD_ALUNO                       = "
				+ aluno.getAluno().getId().getCodeAluno().toString() + "\n");
		// When a list of excluded enrolment types is configured, it is placed as written inside
		// NOT IN, so it must be valid SQL list text.
		if (StringUtils.isNotBlank(NetpaConfiguration.getInstance().getTiposInscricaoExcluidosApresentacao()))
			sql.append("AND    INS.CD_TIP_INS NOT IN ("
					+ NetpaConfiguration.getInstance().getTiposInscricaoExcluidosApresentacao() + ")\n");
		// Newest year first, then period and subject name: the same order the grid applies by
		// default.
		sql.append("ORDER BY CD_LECTIVO DESC, CD_DURACAO, DS_DISCIP\n");

		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(),
				SQLDialect.ORACLE);
		inscriListDataset = new ListDataSet<GenericBeanAttributes>(
				GenericBeanAttributes.class, "id", ds.query().asList(),
				ds.getAttributesDefinition());
		// Cached so the AJAX handlers can reuse the list without running the query again.
		context.getSession().addAttribute(CONSULTA_NOTAS_DATA_SET, inscriListDataset);
	}
}
