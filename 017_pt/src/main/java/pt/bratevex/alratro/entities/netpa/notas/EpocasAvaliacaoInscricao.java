/*
 * Builds a student's page of assessment periods for one enrolled subject. execute runs an Oracle
 * query for the chosen year, period and subject, keeps the rows in a list data set, builds
 * numbered coincidence footnotes, and stores both in the session. The "avaliacoes" AJAX call reads
 * that list back from the session and returns it as a JSON grid. Inner calculated-field classes
 * turn each row into HTML cells such as bold final marks, footnote markers and JavaScript links.
 * The grid handler and its footnote column depend on session attributes written by execute, so
 * execute must run first in the same session; the "localExame" AJAX call separately looks up one
 * exam location.
 */
package pt.bratevex.alratro.entities.netpa.notas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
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
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ValueOf;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.netpa.notas.NotasAlunoBase;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.data.cse.TableLocalexame;
import pt.bratevex.alratro.model.data.alratro.TableNatural;
import pt.bratevex.alratro.model.data.alratro.TablePostais;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "\u00c9pocas de Avalia\u00e7\u00e3o da Inscri\u00e7\u00e3o", service = "notasalunosservice")
@View(target = "netpa/notas/epocasavaliacaoinscricao.jsp")
public class EpocasAvaliacaoInscricao extends NotasAlunoBase {

	/**
	 * Session key under which buildFootNotes stores the footnote list; DsAvaliaCalcField reads the
	 * same list back with this key.
	 */
	protected static final String			EPOCA_FOOTNOTES_LIST	= "FOOT_NOTES_LIST";
	/**
	 * Session key for the list data set built by prepareAvaliacoesDataSet and read again by the
	 * "avaliacoes" AJAX handler.
	 */
	private static final String 			EPOCA_AVALUNO_DATA_SET 	= "EPOCA_AVALUNO_DATA_SET";
	
	/**
	 * Stays null until prepareAvaliacoesDataSet builds it or getAvaliacoes restores it from the
	 * session; the description getters read its first row and fail while it is null.
	 */
	protected ListDataSet<GenericBeanAttributes> avalunoListDataset = null;

	/**
	 * Subject code; prepareAvaliacoesDataSet inserts it unquoted, so a value that is not an
	 * integer becomes NULL and the query matches no rows.
	 */
	@Parameter
    protected String cdDiscip;

	/**
	 * Period code; it filters the query and is also returned as the literal CD_DURACAO column of
	 * every row.
	 */
	@Parameter
    protected String cdDuracao;
	
	/**
	 * Academic year code, used as a quoted filter in the query and published twice as a stage
	 * result.
	 */
	@Parameter
    protected String cdLectivo;
	
	/**
	 * Passed as is to ConsultaProvaCalcField and published as a stage result; the query itself
	 * does not filter on it.
	 */
	@Parameter
    protected String turmas;

	/**
	 * Returns the 1-based footnote number for a row's coincidence motive, adding the note if it is
	 * new, or -1 when the row has no motive or its motive is not public. For example, with an
	 * empty list the first motive is added and gets 1, a second distinct one gets 2, and a repeat
	 * of the first finds index 0 and gets 1 again.
	 */
	protected static int getAndAddCoincidenciaNote(GenericBeanAttributes generic, ArrayList<String> footNotes, Map<String, String> stageMessages) {
		int noteId = -1;
		// A null or empty motive id means there is no coincidence, so no note is made.
		if (generic.getAttributeAsString("ID_MOTIVO_COINCIDE") != null && !"".equals(generic.getAttributeAsString("ID_MOTIVO_COINCIDE"))) {
			// Verifica se é necessário mostrar detalhe da coincidencia na nota
			if ("S".equals(generic.getAttributeAsString("CD_PUBLICO_COINCIDE"))) {
				// The note text is a leading space, the stage message for coincidences, then the
				// motive description; notes with the same text share one number.
				String descricaoNota = " " + stageMessages.get("disciplinaCoincidencia") + generic.getAttributeAsString("DS_MOTIVO");
				if (!footNotes.contains(descricaoNota)) {
					footNotes.add(descricaoNota);
					// After add, the list size equals the new note's 1-based position.
					noteId = footNotes.size();
				} else {
					// indexOf is 0-based, so one is added to keep numbering consistent with newly
					// added notes.
					noteId = footNotes.indexOf(descricaoNota) + 1;
				}
			}
		}
		return noteId;
	}

	/**
	 * Walks every row once so that all notes exist and are numbered in row order before the grid
	 * asks for them, then puts the list in the session for the calculated field to reuse.
	 */
	private void buildFootNotes() throws DataSetException {

		// The CSE configuration is placed in the session before the notes are built.
		ConfigCse cseConfig = ConfigCse.getInstance();
		context.getSession().addAttribute("CSE_CONFIGURATION", cseConfig);

	    for (GenericBeanAttributes generic : avalunoListDataset.query().asList())
	    	getAndAddCoincidenciaNote(generic, footNotes, messages);

	    context.getSession().addAttribute(EPOCA_FOOTNOTES_LIST, footNotes);
	}

	/**
	 * Runs the base stage first, then builds the data set, then the footnotes; the footnotes need
	 * the data set, so the two calls cannot swap.
	 */
	@Override
	@Execute
	public void execute() throws Exception {
		
		super.execute();
		
		prepareAvaliacoesDataSet();
		
		buildFootNotes();
		
		// The year goes out under two keys, cdLectivo and codeLectivo, so the view can read it by
		// either name.
		context.addStageResult("cdLectivo", cdLectivo);
		context.addStageResult("codeLectivo", cdLectivo);
		context.addStageResult("cdDiscip", cdDiscip);
		context.addStageResult("cdDuracao", cdDuracao);
		context.addStageResult("turmas", turmas);
		
	}
	
	
	/**
	 * Serves the grid rows for the view and relies on execute having stored the data set in this
	 * session; without it, the field stays null when the grid is built.
	 */
	@OnAJAX("avaliacoes")
	public IJSONResponse getAvaliacoes(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {
		
		// The data set is read back from the session, not rebuilt, so the grid shows exactly the
		// rows from the last execute.
		avalunoListDataset = (ListDataSet<GenericBeanAttributes>) this.context.getSession().getAttribute(EPOCA_AVALUNO_DATA_SET);
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(avalunoListDataset);

		response.addCalculatedField("codeLectivo", new ValueOf("CD_LECTIVO"));
		response.addCalculatedField("codePeriodo", new ValueOf("CD_DURACAO"));
		response.addCalculatedField("codeDiscip", new ValueOf("CD_DISCIP"));
		// The DsAvalia column adds footnote markers, using the list that buildFootNotes stored in
		// the session.
		response.addCalculatedField("DsAvaliaCalcField", 			new DsAvaliaCalcField(context, messages));
		response.addCalculatedField("FinalCalcField", 				new FinalCalcField());
		response.addCalculatedField("EpocaAvaliacaoCalcField", 		new EpocaAvaliacaoCalcField());
		// The NotaNVL columns fall back to "-" for the given attribute.
		response.addCalculatedField("DtNotaCalcField", 				new NotaNVL("DT_NOTA", "-"));
		response.addCalculatedField("DtAvaliacaoCalcField", 		new NotaNVL("DT_AVALIACAO", "-"));
		response.addCalculatedField("DtLancamentoCalcField", 		new NotaNVL("DT_AVALIACAO", "-"));
		// One NotaQualitativaCalcField class serves both this column and the next, and it branches
		// on the column id it receives.
		response.addCalculatedField("NotaQualitativaCalcField",		new NotaQualitativaCalcField(context));
		response.addCalculatedField("NotaEstadoCalcField",			new NotaQualitativaCalcField(context));
		response.addCalculatedField("NotaQuantitativaCalcField",	new NotaQuantitativaCalcField(context));
		response.addCalculatedField("ConsultaCoincidenciasAvaliacaoCalcField", new ConsultaCoincidenciasAvaliacaoCalcField(messages));
		response.addCalculatedField("ConsultaObsPautaCalcField", new ConsultaObsPautaCalcField(messages));
		
		response.addCalculatedField("ConsultaProvaCalc", new ConsultaProvaCalcField(messages,alratro,turmas,cdDuracao));

		// TURMA is the only plain field sent; every other column comes from the calculated fields
		// above.
		String[] fields = {
				"TURMA"
		};

		response.setFields(fields);

		// Rows are always sorted by ascending assessment code.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "CD_AVALIA"));
		
		return response;
	}
	

	/**
	 * Formats the subject of the first row as "[code] description", e.g. code 123 with description
	 * Math gives "[123] Math"; returns an empty string when there are no rows.
	 */
	public String getDisciplinaDescription() {
		if (avalunoListDataset.getData().size() != 0) {
			GenericBeanAttributes generic = (GenericBeanAttributes) avalunoListDataset.getData().get(0);
			return "[" + generic.getAttributeAsString("CD_DISCIP") + "] " + generic.getAttributeAsString("DS_DISCIP");
		}
		return "";
	}
	
	/**
	 * Returns the exam location details as a map for the client, echoing the request's
	 * localExameId, dsAvalia and dtAvaliacao HTML-escaped, with an empty string for any that is
	 * absent.
	 */
	@OnAJAX("localExame")
    public Map<String, String> getLocalExame(IDIFContext context) throws DataSetException {
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("localExameId", context.getRequest().getParameter("localExameId") != null ? escapeHtml(context.getRequest().getParameter("localExameId").toString()) : "");
		map.put("dsAvalia", context.getRequest().getParameter("dsAvalia") != null ? escapeHtml(context.getRequest().getParameter("dsAvalia").toString()) : "");
		map.put("dtAvaliacao", context.getRequest().getParameter("dtAvaliacao") != null ? escapeHtml(context.getRequest().getParameter("dtAvaliacao").toString()) : "");
		// Looks up the single location whose codeLocal equals localExameId.
		Query<TableLocalexame> query = alratro.getCSE().getTableLocalexameDataSet().query();
		query.addFilter(new Filter("codeLocal".toString(), FilterType.EQUALS, context.getRequest().getParameter("localExameId").toString()));
		// Left outer joins keep the location even when it has no postal or natural area record.
		query.addJoin(StringUtils.toLowerFirstChar(TablePostais.class.getSimpleName()), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(StringUtils.toLowerFirstChar(TableNatural.class.getSimpleName()), JoinType.LEFT_OUTER_JOIN);
		TableLocalexame localExame = query.singleValue();
		map.put("dsLocalExame", localExame.getDescLocal() != null && !"".equals(localExame.getDescLocal()) ? localExame.getDescLocal() : "");
		
		if (localExame.getDescMorada() != null && !"".equals(localExame.getDescMorada())) {
			map.put("moradaLocalExame",	localExame.getDescMorada());
		} else {
			map.put("moradaLocalExame",	"");
		}
		
		if (localExame.getTablePostais() != null) {
			// Postal line is "code-subcode description" plus ", area" when an area is linked, e.g.
			// "1000-100 Centro, Norte".
			map.put("dsPostalLocalExame", localExame.getTablePostais().getId().getCodePostal() + "-" +	localExame.getTablePostais().getId().getCodeSubcod() + " " + localExame.getTablePostais().getDescPostal() + (localExame.getTableNatural() != null ? ", " + localExame.getTableNatural().getDescNatural() : ""));
		} else {
			map.put("dsPostalLocalExame", "");
		}
		
		if (localExame.getHomePage() != null && !"".equals(localExame.getHomePage())) {
			map.put("homePageLocalExame", messages.get("paraMaisDetalhes") + TagLibUtils.getLink((localExame.getHomePage().contains("http") ? "" : "http://") + localExame.getHomePage(), null, messages.get("ondeEstamos"), messages.get("ondeEstamos"), null, null));
		} else {
			map.put("homePageLocalExame", "");
		}
		
		return map;
    }
	
	
	/**
	 * Returns null both when there are no rows and when the first row has no method, so callers
	 * must handle null rather than an empty string.
	 */
	public String getMetodoDescription() {
		if(avalunoListDataset.getData().size() != 0) {
			GenericBeanAttributes generic = (GenericBeanAttributes) avalunoListDataset.getData().get(0);
			// This tests DS_METODO, which the outer select list provides. It is null when the
			// inscription has no matching method.
			if (generic.getAttributeAsString("DS_METODO") != null)
				return generic.getAttributeAsString("DS_METODO");
		}
		return null;
	}
	
	/**
	 * Formats the first row's shift as "description (De start a end)", using the stage messages
	 * for the connecting words; returns null when there are no rows or the shift description is
	 * blank.
	 */
	public String getTurnoDescription() {
		if(avalunoListDataset.getData().size() != 0) {
			GenericBeanAttributes generic = (GenericBeanAttributes) avalunoListDataset.getData().get(0);
			if (generic.getAttributeAsString("DESCRICAO_TURNO") != null && !"".equals(generic.getAttributeAsString("DESCRICAO_TURNO")))
				return generic.getAttributeAsString("DESCRICAO_TURNO") + " (" + messages.get("De") + " " + generic.getAttributeAsString("DT_INICIO_TURNO") + " " + messages.get("a") + " " + generic.getAttributeAsString("DT_FIM_TURNO") + ")";
		}
		return null;
	}

	/**
	 * Escapes single quotes so the value can be placed inside an SQL string literal.
	 */
	private static String escapeSqlLiteral(String value) {
		// Doubling each quote keeps the value inside one literal, e.g. a'b becomes a''b.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns the value if it is an integer, or NULL otherwise, for use as an unquoted SQL number.
	 */
	private static String sqlNumericLiteral(String value) {
		// Leading and trailing spaces are trimmed first, so " 42 " gives 42, while "4a" or null
		// gives NULL.
		return value != null && value.trim().matches("-?\\d+") ? value.trim() : "NULL";
	}

	/**
	 * Encodes a plain text value for output inside HTML content or attributes.
	 */
	private static String escapeHtml(String value) {
		if (value == null)
			return null;
		// Each character is mapped in one pass, so the ampersands of inserted entities are not
		// escaped again; for example <b> becomes &lt;b&gt;.
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Encodes a value for use inside a quoted JavaScript string placed in an HTML attribute.
	 */
	private static String escapeJsString(String value) {
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			if (Character.isLetterOrDigit(c) || c == ' ' || c == '-' || c == ':' || c == '.' || c == '_')
				sb.append(c);
			else
				sb.append(String.format("\\u%04x", (int) c));
		}
		return sb.toString();
	}
	
	/**
	 * Builds the student's assessment rows for one year, period, course, student and subject, and
	 * stores them in the session as a list data set keyed by "id".
	 */
	private void prepareAvaliacoesDataSet() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, DataSetException, ALRATROException, ConfigurationException {
		// The inner select joins AVALUNO to the enrolment and lookup tables; (+) marks optional
		// joins, so rows keep going without a qualitative mark, motive, method or shift, but are
		// dropped without enrolment, subject, period or status. ID joins course, student, year,
		// subject, period, group and assessment with colons to make one key per row. TURMA is the
		// first non-null of the exam class and the enrolment's class columns in a fixed order.
		// Dates print without a time when they fall exactly at midnight. The outer select falls
		// back to the class exam date from AVATURMA when the row has no date but has a class, and
		// takes the greatest non-null pauta observation for the same student and assessment.
		String sql = "\n" +
		"SELECT ID AS ID,\n" +
		"       CD_GRU_AVA AS CD_GRU_AVA,\n" +
		"       CD_AVALIA AS CD_AVALIA,\n" +
		"       DS_AVALIA AS DS_AVALIA,\n" +					
		"       DS_STA_EPO AS DS_STA_EPO,\n" +
		"       CD_FINAL AS CD_FINAL,\n" +
		"       DECODE(DT_AVALIA,\n" +
		"              NULL,\n" +
		"              DECODE(TURMA,\n" +
		"                     NULL,\n" +
		"                     NULL,\n" +
		"                     TO_CHAR((SELECT DT_EXAME\n" +
		"                              FROM   AVATURMA\n" +
		"                              WHERE  CD_LECTIVO = A.CD_LECTIVO\n" +
		"                              AND    CD_DURACAO = A.CD_DURACAO\n" +
		"                              AND    CD_DISCIP  = A.CD_DISCIP\n" +
		"                              AND    CD_TURMA   = A.TURMA\n" +
		"                              AND    CD_GRU_AVA = A.CD_GRU_AVA\n" +
		"                              AND    CD_AVALIA  = A.CD_AVALIA), 'DD-MM-YYYY')),\n" +
		"              DT_AVALIA) AS DT_AVALIACAO,\n" +
		"       TURMA AS TURMA,\n" +
		"       DS_QUALITA AS DS_QUALITA,\n" +
		"       NR_AVALIA AS NR_AVALIA,\n" +
		"       DS_AVALIA_FINAL AS DS_AVALIA_FINAL,\n" +
		"       DS_MOTIVO AS DS_MOTIVO,\n" +
		"       ID_MOTIVO_COINCIDE AS ID_MOTIVO_COINCIDE,\n" +
		"       CD_TIPDIS AS CD_TIPDIS,\n" +
		"       NIA AS NIA,\n" +
		"       DT_NOTA AS DT_NOTA,\n" +
		"       CD_LOCAL AS CD_LOCAL,\n" +
		"       DS_DISCIP AS DS_DISCIP,\n" +
		"       A.CD_DISCIP AS CD_DISCIP,\n" +
		"       DS_METODO AS DS_METODO,\n" +
		"       A.CD_LECTIVO AS CD_LECTIVO,\n" +
		"       CD_MOSTRA_DET_COINCIDE AS CD_MOSTRA_DET_COINCIDE,\n" +
		"       CD_PUBLICO_COINCIDE as CD_PUBLICO_COINCIDE,\n" +
		"      '" + escapeSqlLiteral(cdDuracao) + "' AS CD_DURACAO ,\n" +
		"       DESCRICAO_TURNO AS DESCRICAO_TURNO,\n" +
		"       TO_CHAR(DT_INICIO_TURNO, 'DD-MM-YYYY') AS DT_INICIO_TURNO,\n" +
		"       TO_CHAR(DT_FIM_TURNO, 'DD-MM-YYYY') AS DT_FIM_TURNO,\n" +
		"       VALIDADA,\n" +
		"      (SELECT MAX(OBS_PAUTA)\n" +
		"       FROM   PAUTAS P, ALUNOS_PAUTAS AP\n" +
		"       WHERE  P.CD_PAUTA = AP.CD_PAUTA\n" +
		"       AND    P.OBS_PAUTA IS NOT NULL\n" +
		"       AND    AP.CD_LECTIVO = A.CD_LECTIVO\n" +
		"       AND    AP.CD_DURACAO = A.CD_DURACAO\n" +
		"       AND    AP.CD_CURSO   = A.CD_CURSO\n" +
		"       AND    AP.CD_ALUNO   = A.CD_ALUNO\n" +
		"       AND    AP.CD_DISCIP  = A.CD_DISCIP\n" +
		"       AND    AP.CD_GRU_AVA = A.CD_GRU_AVA\n" +
		"       AND    AP.CD_AVALIA  = A.CD_AVALIA) AS PAUTA_COM_OBS\n" +
		
		"FROM  (SELECT AVA.CD_CURSO ||':'|| AVA.CD_ALUNO ||':'||\n" +
		"              AVA.CD_LECTIVO ||':'|| AVA.CD_DISCIP ||':'||\n" +
		"              AVA.CD_DURACAO ||':'|| AVA.CD_GRU_AVA ||':'||\n" +
		"              AVA.CD_AVALIA AS ID,\n" +
		"              AVA.CD_LECTIVO AS CD_LECTIVO,\n" +
		"              AVA.CD_DURACAO AS CD_DURACAO,\n" +
		"              AVA.CD_CURSO AS CD_CURSO,\n" +
		"              AVA.CD_ALUNO AS CD_ALUNO,\n" +
		"              AVA.CD_DISCIP AS CD_DISCIP,\n" +
		"              AVA.CD_GRU_AVA AS CD_GRU_AVA,\n" +
		"              AVA.CD_AVALIA AS CD_AVALIA,\n" +
		"              DECODE(TRUNC(DT_NOTA), DT_NOTA, TO_CHAR(DT_NOTA, 'DD-MM-YYYY'),\n" +
		"                                              TO_CHAR(DT_NOTA, 'DD-MM-YYYY HH24:MI:SS')) AS DT_NOTA,\n" +
		"              DECODE(TRUNC(DT_AVALIA), DT_AVALIA, TO_CHAR(DT_AVALIA, 'DD-MM-YYYY'),\n" +
		"                                                  TO_CHAR(DT_AVALIA, 'DD-MM-YYYY HH24:MI:SS')) AS DT_AVALIA,\n" +
		"              TO_CHAR(AVA.NR_AVALIA, '90.00') AS NR_AVALIA,\n" +
		"              AVA.CD_FINAL AS CD_FINAL,\n" +
		"              AVA.CD_LOCAL AS CD_LOCAL,\n" +
		"              AVA.NIA AS NIA,\n" +
		"              AVA.ID_MOTIVO_COINCIDE AS ID_MOTIVO_COINCIDE,\n" +
		"              NVL(AVA.TURMA_EXAME, NVL(INS.CD_TURMA_T, NVL(INS.CD_TURMA_P, NVL(INS.CD_TURMA_TP, NVL(INS.CD_TURMA_L, NVL(INS.CD_TURMA_E, NVL(INS.CD_TURMA_O, NVL(INS.CD_TURMA_C, NVL(INS.CD_TURMA_S, NULL))))))))) AS TURMA,\n" +
		"              TBDISCIP.DS_DISCIP AS DS_DISCIP,\n" +
		"              TBEPOAVA.DS_AVALIA AS DS_AVALIA,\n" +
		"              MANU_CSE.DEVOLVE_DS_AVALIA(AVA.CD_GRU_AVA) AS DS_AVALIA_FINAL,\n" +
		"              TBSTAEPO.DS_STA_EPO AS DS_STA_EPO,\n" +
		"              TBQUALITA.DS_QUALITA AS DS_QUALITA,\n" +
		"              TBMOTIVOS.DS_MOTIVO AS DS_MOTIVO,\n" +
		"              TBMOTIVOS.CD_PUBLICO AS CD_PUBLICO_COINCIDE,\n" +
		"              TBMOTIVOS.CD_MOSTRA_DET AS CD_MOSTRA_DET_COINCIDE,\n" +
		"              TBMETODOS_CURSO.DESCRICAO AS DS_METODO,\n" +
		"              INS.CD_TIPDIS AS CD_TIPDIS,\n" +
		"              TBTURNOS.DESCRICAO AS DESCRICAO_TURNO,\n" +
		"              TURNOS_CURSO.DT_INICIO AS DT_INICIO_TURNO,\n" +
		"              TURNOS_CURSO.DT_FIM AS DT_FIM_TURNO,\n" +
		"              INS.VALIDADA VALIDADA\n" +
		"       FROM   AVALUNO AVA, INSCRI INS, TBEPOAVA TBEPOAVA,\n" +
		"              TBSTAEPO TBSTAEPO, TBQUALITA TBQUALITA, TBMOTIVOS_COINCIDE TBMOTIVOS,\n" +
		"              TBDISCIP TBDISCIP, TBMETODOS_CURSO TBMETODOS_CURSO, TURNOS_CURSO TURNOS_CURSO,\n" +
		"              TBTURNOS TBTURNOS\n" +
		"       WHERE  AVA.CD_LECTIVO                 = INS.CD_LECTIVO\n" +
		"       AND    AVA.CD_DURACAO                 = INS.CD_DURACAO\n" +
		"       AND    AVA.CD_CURSO                   = INS.CD_CURSO\n" +
		"       AND    AVA.CD_ALUNO                   = INS.CD_ALUNO\n" +
		"       AND    AVA.CD_DISCIP                  = INS.CD_DISCIP\n" +
		"       AND    AVA.CD_DISCIP                  = TBDISCIP.CD_DISCIP\n" +
		"       AND    AVA.CD_GRU_AVA                 = TBEPOAVA.CD_GRU_AVA\n" +
		"       AND    AVA.CD_AVALIA                  = TBEPOAVA.CD_AVALIA\n" +
		"       AND    AVA.CD_STA_EPO                 = TBSTAEPO.CD_STA_EPO\n" +
		"       AND    AVA.CD_QUAL_AVA                = TBQUALITA.CD_QUALITA(+)\n" +
		"       AND    AVA.ID_MOTIVO_COINCIDE         = TBMOTIVOS.ID_MOTIVO(+)\n" +
		"       AND    TBMETODOS_CURSO.CD_METODO(+)   = INS.CD_METODO\n" +
		"       AND    TURNOS_CURSO.ID_TURNO_CURSO(+) = INS.CD_TURNO\n" +
		"       AND    TURNOS_CURSO.CD_TURNO          = TBTURNOS.CD_TURNO(+)\n" +
		"       AND    AVA.CD_LECTIVO                 = '" + escapeSqlLiteral(cdLectivo) + "' \n" +
		"       AND    AVA.CD_DURACAO                 = '" + escapeSqlLiteral(cdDuracao) + "' \n" +
		"       AND    AVA.CD_CURSO                   = " + aluno.getAluno().getId().getCodeCurso().toString() + " \n" +
		"       AND    AVA.CD_ALUNO                   = " + aluno.getAluno().getId().getCodeAluno().toString() + " \n" +
		"       AND    AVA.CD_DISCIP                  = " + sqlNumericLiteral(cdDiscip) + " \n" +
		"       ORDER BY CD_GRU_AVA, CD_AVALIA ASC \n" +
		") A";

		// The query runs on the ALRATRO session with the Oracle dialect, which matches the DECODE,
		// NVL and (+) syntax used above.
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		// The list data set is keyed by the "id" attribute built from the composite ID column, and
		// takes its attribute definitions from the SQL data set.
		avalunoListDataset = new ListDataSet(GenericBeanAttributes.class, "id", ds.query().asList(), ds.getAttributesDefinition());
		avalunoListDataset.setData(ds.query().asList());
		// Stored in the session so the later AJAX request can rebuild the grid without querying
		// again.
		context.getSession().addAttribute(EPOCA_AVALUNO_DATA_SET, avalunoListDataset);
	}


	/* 
	 * CLASSES DE CALCULOS DE CAMPOS
	 */

	public class DsAvaliaCalcField extends AbstractCalcField {

		/**
		 * Used to fetch the footnote list from the session on every call.
		 */
		IDIFContext context;
		Map<String, String> stageMessages;

		public DsAvaliaCalcField(IDIFContext context, Map<String, String> stageMessages) {
			this.context = context;
			this.stageMessages = stageMessages;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		/**
		 * Renders the assessment name HTML-escaped in a span, bold when CD_FINAL is "S", and
		 * followed by a superscript footnote number when the row has a public coincidence motive.
		 */
		@Override
		public String getValue(Object record, String calcFieldID) {

			ArrayList<String> footNotes = (ArrayList<String>) context.getSession().getAttribute(EPOCA_FOOTNOTES_LIST);

			GenericBeanAttributes generic = (GenericBeanAttributes) record;

			// The notes were already added by buildFootNotes, so this lookup normally finds the
			// existing text and returns the same number as during execute.
			int footNoteId = getAndAddCoincidenciaNote(generic, footNotes, stageMessages);

			String isFinal = generic.getAttributeAsString("CD_FINAL");
			String dsAvalia = ("<span title=\"" + escapeHtml(generic.getAttributeAsString("DS_AVALIA")) +"\" title=\"" + escapeHtml(generic.getAttributeAsString("DS_AVALIA")) + "\">" + escapeHtml(generic.getAttributeAsString("DS_AVALIA")) + "</span>");
			if ("S".equals(isFinal))
				dsAvalia = "<b>" + dsAvalia + "</b>";

			if (footNoteId != -1)
				dsAvalia = dsAvalia + "<sup class=\"destaque\">(" + footNoteId + ")</sup>";

			return dsAvalia;
		}
	}


	public class FinalCalcField extends AbstractCalcField {

		public FinalCalcField() {
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		/**
		 * Returns null for a missing record or a null CD_FINAL, the "SIM" message for "S", and "-"
		 * for any other value.
		 */
		@Override
		public String getValue(Object record, String calcFieldID) {
			if (record == null)
				return null;
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String finalValue = generic.getAttributeAsString("CD_FINAL");

			if (generic.getAttributeAsString("CD_FINAL") == null)
				return null;
			if ("S".equals(finalValue))
				return messages.get("SIM");
				else
					return "-";
		}
	}

	public class EpocaAvaliacaoCalcField extends AbstractCalcField {

		public EpocaAvaliacaoCalcField() {
		}

		/**
		 * Sorting this column sorts the rows by CD_AVALIA.
		 */
		@Override
		public String getOrderByField() {
			return "CD_AVALIA";
		}

		/**
		 * Shows the group code with "-99" appended in parentheses before the final description,
		 * e.g. group 2 gives "(2-99) description"; returns null when the group code is blank.
		 */
		@Override
		public String getValue(Object record, String calcFieldID) {

			if (record == null)
				return null;

			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String codigoEspoca = generic.getAttributeAsString("CD_GRU_AVA") + "-99";
			String descritivo = generic.getAttributeAsString("DS_AVALIA_FINAL");

			if (generic.getAttributeAsString("CD_GRU_AVA") != null && !"".equals(generic.getAttributeAsString("CD_GRU_AVA")))
				return "(" + codigoEspoca + ") " + descritivo;
			else
				return null;
		}
	}

	public class NotaQualitativaCalcField extends  AbstractCalcField {
		IDIFContext context;

		public NotaQualitativaCalcField(IDIFContext context) {
			this.context = context;
		}

		@Override
		public String getOrderByField() {

			return null;
		}

		/**
		 * Handles two columns: the qualitative one shows DS_QUALITA only for CD_TIPDIS "3" with a
		 * non-null value, and the status one shows DS_STA_EPO; both need
		 * ConsultaNotasAluno.isMostraNota to be true, and every other case gives "-".
		 */
		@Override
		public String getValue(Object record, String calcFieldID) {
			if (record == null)
				return null;
			GenericBeanAttributes generic = (GenericBeanAttributes) record;

			// The Boolean is unboxed in the conditions below, so a null result would throw.
			Boolean mostraNota = ConsultaNotasAluno.isMostraNota(context, generic);

			if ("NotaQualitativaCalcField".equals(calcFieldID)) {
				if ("3".equals(generic.getAttributeAsString("CD_TIPDIS")) && generic.getAttributeAsString("DS_QUALITA") != null && mostraNota) {
					String dsQualita = "<span title=\"" + escapeHtml(generic.getAttributeAsString("DS_QUALITA")) +"\" alt=\"" + escapeHtml(generic.getAttributeAsString("DS_QUALITA")) + "\">" + escapeHtml(generic.getAttributeAsString("DS_QUALITA")) + "</span>";
					String isFinal = generic.getAttributeAsString("CD_FINAL");
					if ("S".equals(isFinal))
						dsQualita = "<b>" + dsQualita + "</b>";
					return dsQualita;
				}
			} else if ("NotaEstadoCalcField".equals(calcFieldID)) {
				if (mostraNota)
					return generic.getAttributeAsString("DS_STA_EPO");
			}

			return "-";
		}
	}

	@SuppressWarnings("serial")
	public class NotaQuantitativaCalcField extends  AbstractCalcField {
		IDIFContext context;

		public NotaQuantitativaCalcField(IDIFContext context) {
			this.context = context;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		/**
		 * Shows NR_AVALIA only when CD_TIPDIS is not "3", the value is non-null and isMostraNota
		 * is true, making it the complement of the qualitative column; otherwise "-".
		 */
		@Override
		public String getValue(Object record, String calcFieldID) {
			if (record == null)
				return null;
			GenericBeanAttributes generic = (GenericBeanAttributes) record;

			if (!"3".equals(generic.getAttributeAsString("CD_TIPDIS")) && generic.getAttributeAsString("NR_AVALIA") != null && isMostraNota(context, generic)) {
				String nrAvalia = generic.getAttributeAsString("NR_AVALIA");
				String isFinal = generic.getAttributeAsString("CD_FINAL");
				if ("S".equals(isFinal))
					nrAvalia = "<b>" + nrAvalia + "</b>";
				// The empty check runs after bold wrapping, so only an empty non-final value
				// becomes "-"; a final empty value stays as empty bold tags.
				if("".equals(nrAvalia))
					nrAvalia = "-";
				
				return nrAvalia;
			}

			return "-";
		}
	}

	public class ConsultaCoincidenciasAvaliacaoCalcField extends  AbstractCalcField {

		Map<String, String> stageMessages;

		public ConsultaCoincidenciasAvaliacaoCalcField(Map<String, String> stageMessages) {
			this.stageMessages = stageMessages;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		/**
		 * Returns a details link for coincidences when a motive exists and CD_MOSTRA_DET_COINCIDE
		 * is "S", and an empty string when there is neither a motive nor a location.
		 */
		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String result = "";
			if (generic.getAttributeAsString("ID_MOTIVO_COINCIDE") != null && !"".equals(generic.getAttributeAsString("ID_MOTIVO_COINCIDE"))) {
				boolean temCoincidencias = generic.getAttributeAsString("ID_MOTIVO_COINCIDE") != null && !"".equals(generic.getAttributeAsString("ID_MOTIVO_COINCIDE"))
				&& "S".equals(generic.getAttributeAsString("CD_MOSTRA_DET_COINCIDE"));
				if (temCoincidencias)
					result = TagLibUtils.getLink("javascript:funcconsCoincidencias();initAvaliacao('" + escapeJsString(generic.getAttributeAsString("CD_LECTIVO")) + "', '" + escapeJsString(generic.getAttributeAsString("NIA")) + "', '" + escapeJsString(generic.getAttributeAsString("DS_AVALIA")) + "','" + escapeJsString(generic.getAttributeAsString("DS_DISCIP")) + "','" + escapeJsString(generic.getAttributeAsString("DT_AVALIACAO")) + "');",null,"<img src=\"img/icon_details_s.png\" alt=\"" + stageMessages.get("coincidenciasAvaliacao") + "\">", stageMessages.get("coincidenciasAvaliacao"),null, "class=\"borderNone\"");
			}
			// A non-blank exam location replaces any coincidence link, so when both exist only the
			// location link is shown; every argument is JavaScript-escaped before it goes into the
			// call.
			if(generic.getAttributeAsString("CD_LOCAL") != null && !"".equals(generic.getAttributeAsString("CD_LOCAL"))) {
				result = TagLibUtils.getLink("javascript:processLocalExame('" + escapeJsString(generic.getAttributeAsString("CD_LOCAL")) + "'" + ",'" + escapeJsString(generic.getAttributeAsString("DS_AVALIA")) + "'" + ",'" + escapeJsString(generic.getAttributeAsString("DT_AVALIACAO")) + "'" + ");",null,"<img src=\"img/icon_local.png\" alt=\"" +stageMessages.get("detalheLocalExame") + "\">",stageMessages.get("detalheLocalExame"),null, "class=\"borderNone\"");

			}
			return result;

		}
	}

	public class ConsultaObsPautaCalcField extends  AbstractCalcField {

		Map<String, String> stageMessages;

		public ConsultaObsPautaCalcField(Map<String, String> stageMessages) {
			this.stageMessages = stageMessages;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		/**
		 * Returns a link that passes the row's pauta observation to verObsPauta when PAUTA_COM_OBS
		 * is not blank, otherwise an empty string.
		 */
		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String result = "";
			if (StringUtils.isNotBlank(generic.getAttributeAsString("PAUTA_COM_OBS")))
				result = TagLibUtils.getLink("javascript:verObsPauta('" + escapeJsString(generic.getAttributeAsString("PAUTA_COM_OBS")) + "')",null, stageMessages.get("verObsPauta"), stageMessages.get("verObsPauta"),null, null);
			return result;

		}
	}
}
