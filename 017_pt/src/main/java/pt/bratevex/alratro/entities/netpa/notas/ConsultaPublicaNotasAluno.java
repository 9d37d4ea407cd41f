/*
 * Serves a public lookup of student grades. AJAX handlers fill a chain of filter combos for school
 * year, period, course, curricular year/semester, class, discipline and evaluation season, and
 * then a grid of evaluation rows. Every filter is a session-scoped form parameter, so a value
 * picked in one combo is read by the later handlers, which use it to narrow their SQL. Each
 * handler builds an Oracle query by joining strings, passes user values through escapeSQL, and
 * runs the query as an SQLDataSet on the instance session. The grid handler attaches
 * calculated-field inner classes that format each row, and NotaFinalCalc hides grade details
 * unless the row passes a validation check and a per-student permission loaded in prepareData.
 * init runs first to block access according to configuration and to pick a default school year.
 */
package pt.bratevex.alratro.entities.netpa.notas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.cse.config.AlunosComPermissoesVisualizarNotas;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Consulta de Notas do Aluno", service = "netpapublicservice")
@View(target = "netpa/notas/consultapublicanotasaluno.jsp")
public class ConsultaPublicaNotasAluno {

	/**
	 * Required school-year code. Every lookup handler returns an empty combo or null while this is
	 * null, and init fills it with the current year when it is blank.
	 */
	@Parameter(linkToForm = "filtrarinscricoesform", constraints = "required", scope = ParameterScope.SESSION)
	public String							cdLectivo;
	@Parameter(linkToForm = "filtrarinscricoesform", scope = ParameterScope.SESSION)
	public String							codeAnoSemestreCurricular;
	@Parameter(linkToForm = "filtrarinscricoesform", scope = ParameterScope.SESSION)
	public String							codeCurso;
	/**
	 * Required discipline filter, holding either a numeric code or free text. getAvaliacoesDataSet
	 * can rewrite it in place to its normalised numeric form, and that rewrite persists in the
	 * session.
	 */
	@Parameter(linkToForm = "filtrarinscricoesform", constraints = "required", scope = ParameterScope.SESSION)
	public String							disciplina;

	/**
	 * Required season key in "group:code" form, the same format as the ID column produced by
	 * getEpocas.
	 */
	@Parameter(linkToForm = "filtrarinscricoesform", constraints = "required", scope = ParameterScope.SESSION)
	public String							epocaAvaliacao;

	@Parameter(linkToForm = "filtrarinscricoesform", scope = ParameterScope.SESSION)
	public String							periodo;
	/**
	 * Class code. The queries compare it against all eight class typology columns of INSCRI.
	 */
	@Parameter(linkToForm = "filtrarinscricoesform", scope = ParameterScope.SESSION)
	public String							turma;

	@Context
	protected IDIFContext					context;

	@InjectALRATRO
	protected ISIGESInstance				alratro;

	/**
	 * Validation errors from parameter binding, read by getHasErrors.
	 */
	@InjectParameterErrors
	ParameterErrors							errors;

	/**
	 * Notes collected for the view. addFootNote appends to this list and getFootNotes returns this
	 * same list instance.
	 */
	ArrayList<String>						footNotes	= new ArrayList<>();

	@InjectMessages
	Map<String, String>						messages;

	public void addFootNote(String footnote) {
		footNotes.add(footnote);
	}

	/** Escapes a value so it can be safely placed inside a quoted SQL literal. */
	private static String escapeSQL(String value) {
		// Doubles every single quote so the value stays inside the surrounding quotes, turning
		// O'Neil into O''Neil. A null input returns null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * The body is empty. Data reaches the page only through the AJAX handlers, which read the
	 * bound session parameters.
	 */
	@Execute
	public void execute() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			DataSetException, ALRATROException {

	}

	@OnAJAX("anosLectivos")
	public IJSONResponse getAnosLectivos() throws DataSetException {
		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<>();

		// The years are sorted newest first, and the LinkedHashMap keeps that order for the combo.
		// Each label is the stored-procedure description of the year code.
		for (TableLectivo ano : alratro.getCSE().getTableLectivoDataSet().query()
				.sortBy("codeLectivo", SortMode.DESCENDING).asList()) {
			map.put(ano.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(ano.getCodeLectivo()));
		}

		result.setRecords(map);
		return result;
	}

	@OnAJAX("anosSemestreCurricular")
	public IJSONResponse getAnosSemestreCurricular() throws DataSetException, MissingContextException, RuleGroupException {
		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<>();
		// With no school year, no query runs and an empty combo is returned.
		if (cdLectivo != null) {
			String sql = "SELECT DISTINCT CD_A_S_CUR\n" + "  FROM INSCRI I\n" + " WHERE I.CD_LECTIVO = '" + escapeSQL(cdLectivo) + "'\n";

			if (periodo != null) {
				sql += " AND   I.CD_DURACAO = '" + escapeSQL(periodo) + "' ";
			}
			if (codeCurso != null) {
				sql += " AND I.CD_CURSO =  '" + escapeSQL(codeCurso) + "'";
			}
			sql += " ORDER BY CD_A_S_CUR ASC ";

			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

			// Both the key and the label are the raw curricular year/semester code.
			for (GenericBeanAttributes obj : ds.query().asList()) {
				map.put(obj.getAttributeAsString("CD_A_S_CUR") + "", obj.getAttributeAsString("CD_A_S_CUR"));
			}
		}
		result.setRecords(map);
		return result;
	}

	/**
	 * Builds the grid query but does not run it. The query joins each evaluation row in AVALUNO to
	 * its enrolment in INSCRI, to the student, to the person's full name and to several
	 * description tables, and is then narrowed by whichever filters are non-null. getInscricoes
	 * hands the returned dataset to the grid response for paging and sorting.
	 */
	private SQLDataSet getAvaliacoesDataSet() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, ALRATROException {

		// ID is the colon-joined key of course, student, year, curricular year, period and
		// discipline. ID_NOME_FOR_ORDER puts the student name last, so sorting on it groups rows
		// by year, curricular year, period and discipline, with names in order inside each group.
		// The (+) outer joins keep rows that have no season or qualitative description. to_char
		// with '90.00' renders a grade of 14.5 as " 14.50".
		String sql = "SELECT\n" + " inscri.CD_CURSO || ':' || inscri.CD_ALUNO || ':' || inscri.CD_LECTIVO || ':' ||\n"
				+ " CD_A_S_CUR || ':' || inscri.Cd_Duracao || ':' || inscri.CD_DISCIP as ID,\n" + " inscri.CD_LECTIVO || ':' ||\n"
				+ " CD_A_S_CUR || ':' || inscri.Cd_Duracao || ':' || inscri.CD_DISCIP || ':' || individuos.nm_completo  as ID_NOME_FOR_ORDER,\n"
				+ " avaluno.Nr_Avalia AS NR_AVALIA,  avaluno.cd_final AS CD_FINAL, \n" + " inscri.cd_lectivo as CD_LECTIVO,\n"
				+ " INSCRI.CD_CURSO as CD_CURSO,\n" + " INSCRI.CD_ALUNO as CD_ALUNO,\n" + " INSCRI.CD_DISCIP as CD_DISCIP,\n"
				+ " inscri.cd_duracao as cd_duracao,\n" + " individuos.nm_completo NOME_COMPLETO,\n" + " inscri.CD_TIPDIS as CD_TIPDIS,\n"
				+ " inscri.CD_TIP_INS as CD_TIP_INS,\n" + " inscri.CD_AVA_INS as CD_AVA_INS,\n" + " inscri.CD_AVALIA_INS as CD_AVALIA_INS,\n"
				+ " inscri.CD_GRUPO as CD_GRUPO,\n" + " inscri.CD_CUR_DIS as CD_CUR_DIS,\n" + " inscri.CD_PLA_DIS as CD_PLA_DIS,\n"
				+ " inscri.CD_RAM_DIS as CD_RAM_DIS,\n" + " tbdiscip.DS_DISCIP as DS_DISCIP,\n" + " inscri.CD_QUALITA as CD_QUALITA,\n"
				+ " inscri.CD_STATUS as CD_STATUS,\n" + " inscri.CD_PE_DIS as CD_PE_DIS,\n" + " inscri.CD_METODO as CD_METODO,\n"
				+ " inscri.CD_TIPALU_T as CD_TIPALU_T,\n" + " inscri.CD_DIS_MAE as CD_DIS_MAE,\n" + " inscri.CD_TURMA_T as CD_TURMA_T,\n"
				+ " inscri.CD_TURMA_P as CD_TURMA_P,\n" + " inscri.CD_TURMA_TP as CD_TURMA_TP,\n" + " inscri.CD_TURMA_L as CD_TURMA_L,\n"
				+ " inscri.CD_TURMA_E as CD_TURMA_E,\n" + " inscri.CD_TURMA_O as CD_TURMA_O,\n" + " inscri.CD_TURMA_C as CD_TURMA_C,\n"
				+ " inscri.CD_TURMA_S as CD_TURMA_S,\n" + " inscri.CD_A_S_CUR as CD_A_S_CUR,\n" + " inscri.DT_INSCRI as DT_INSCRI,\n"
				+ " avaluno.Dt_Avalia AS DT_AVALIA,\n" + " tbstaepo.ds_sta_epo AS DS_STA_EPO,\n" + " inscri.DT_FIM_INS as DT_FIM_INS,\n"
				+ " to_char(inscri.nr_not_fin, '90.00') as NR_NOT_FIN,\n" + " inscri.VALIDADA as VALIDADA,\n" + "\n"
				+ " tbstatus.DS_STATUS   as DS_STATUS,\n" + " tbqualita.ds_qualita as DS_QUALITA,\n" + " tableepoav.DS_AVALIA as DS_AVALIA\n"
				+ "  FROM AVALUNO           avaluno,\n" + "       INSCRI            inscri,\n" + "       cse.t_alunos      alunos,\n"
				+ "       alratro.t_individuo individuos,\n" + "       CSE.T_TBDISCIP    tbdiscip,\n" + "       CSE.T_TBSTATUS    tbstatus,\n"
				+ "       CSE.T_TBEPOAVA    tableepoav,\n" + "       cse.t_tbstaepo    tbstaepo,\n" + "       cse.t_tbqualita   tbqualita\n"
				+ " WHERE avaluno.cd_lectivo = inscri.cd_lectivo\n" + "   and avaluno.cd_curso = inscri.cd_curso\n"
				+ "   and avaluno.cd_aluno = inscri.cd_aluno\n" + "   and avaluno.cd_duracao = inscri.cd_duracao\n"
				+ "   and avaluno.cd_discip = inscri.cd_discip\n" + "   and avaluno.cd_aluno = alunos.cd_aluno\n"
				+ "   and avaluno.cd_curso = alunos.cd_curso\n" + "   and alunos.id_individuo = individuos.id_individuo\n"
				+ "   and inscri.CD_DISCIP = tbdiscip.CD_DISCIP\n" + "   and inscri.CD_STATUS = tbstatus.CD_STATUS\n"
				+ "   and avaluno.cd_gru_ava = tableepoav.CD_GRU_AVA(+)\n" + "   and avaluno.cd_avalia = tableepoav.CD_AVALIA(+)\n"
				+ "   AND tbstaepo.cd_sta_epo = avaluno.cd_sta_epo\n" + "   and tbqualita.cd_qualita(+) = inscri.cd_qualita";

		if (cdLectivo != null) {
			sql += " AND   avaluno.CD_LECTIVO =  '" + escapeSQL(cdLectivo) + "'";
		}
		if (codeCurso != null) {
			sql += " AND   avaluno.CD_CURSO =  '" + escapeSQL(codeCurso) + "'";
		}
		if (epocaAvaliacao != null) {
			// The value must contain the colon separator used by the getEpocas ids. For example,
			// "2:5" gives group "2" and code "5", and each part becomes its own equality filter.
			String[] epocaSplited = epocaAvaliacao.split(":");
			String codeGruAva = epocaSplited[0];
			String codeAvalia = epocaSplited[1];
			sql += " AND   avaluno.cd_gru_ava =  '" + escapeSQL(codeGruAva) + "'";
			sql += " AND   avaluno.cd_avalia =  '" + escapeSQL(codeAvalia) + "'";
		}
		if (disciplina != null) {
			// A numeric value such as "0042" is normalised through Long to "42", written back to
			// the session field, and compared as an unquoted number. Any other text makes the Long
			// constructor throw, and the catch falls back to a case-insensitive substring match on
			// the discipline description.
			try {
				disciplina = (new Long(disciplina)).toString();
				sql += " AND avaluno.CD_DISCIP=" + disciplina;
			} catch (Exception e) {
				sql += " AND lower(tbdiscip.DS_DISCIP) like  lower('%" + escapeSQL(disciplina) + "%')";
			}
		}
		if (periodo != null) {
			sql += " AND   avaluno.CD_DURACAO =  '" + escapeSQL(periodo) + "'";
		}
		if (codeAnoSemestreCurricular != null) {
			sql += " AND INSCRI.Cd_a_s_Cur = '" + escapeSQL(codeAnoSemestreCurricular) + "'\n";
		}
		// A row matches if the class code equals any one of the eight typology columns, so one
		// code covers every kind of class.
		if (turma != null) {
			sql += " AND (INSCRI.CD_TURMA_T = '" + escapeSQL(turma) + "'\n" + "OR INSCRI.CD_TURMA_P = '" + escapeSQL(turma) + "'\n" + "OR INSCRI.CD_TURMA_L = '"
					+ escapeSQL(turma) + "'\n" + "OR INSCRI.CD_TURMA_TP = '" + escapeSQL(turma) + "'\n" + "OR INSCRI.CD_TURMA_E = '" + escapeSQL(turma) + "'\n"
					+ "OR INSCRI.CD_TURMA_O = '" + escapeSQL(turma) + "'\n" + "OR INSCRI.CD_TURMA_C = '" + escapeSQL(turma) + "'\n" + "OR INSCRI.CD_TURMA_S = '"
					+ escapeSQL(turma) + "')  \n";
		}
		// The dataset is bound to the instance's current session and uses the Oracle dialect,
		// which matches the (+) join syntax in the query.
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		return ds;

	}

	@OnAJAX("cursos")
	public IJSONResponse getCursos() throws DataSetException, MissingContextException, RuleGroupException {
		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<>();
		if (cdLectivo != null) {
			// Labels read "name (code)". Joining with INSCRI limits the list to courses that have
			// enrolments in the chosen year, and in the chosen period when one is set.
			String sql = "SELECT DISTINCT C.CD_CURSO CD_CURSO,  C.NM_CURSO || ' (' || C.CD_CURSO || ')' AS NM_CURSO  \n"
					+ " FROM INSCRI I , CSE.T_CURSOS C\n" + " WHERE CD_LECTIVO = '" + escapeSQL(cdLectivo) + "'\n" + " AND I.CD_CURSO = C.CD_CURSO\n ";

			if (periodo != null) {
				sql += " AND   CD_DURACAO = '" + escapeSQL(periodo) + "' ";
			}
			// The list is sorted by label in descending order, and the LinkedHashMap below keeps
			// that order.
			sql += " ORDER BY NM_CURSO DESC ";

			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

			for (GenericBeanAttributes obj : ds.query().asList()) {
				map.put(obj.getAttributeAsString("CD_CURSO") + "", obj.getAttributeAsString("NM_CURSO"));
			}
		}
		result.setRecords(map);
		return result;
	}

	@OnAJAX("epocas")
	public IJSONResponse getEpocas() throws DataSetException, MissingContextException, RuleGroupException {
		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<>();
		if (cdLectivo != null) {
			// ID is "group:code". The combo stores it as the key, and getAvaliacoesDataSet later
			// splits it. Only seasons flagged CD_PUBLICA = 'S' are listed. The joins match the
			// grid query, so a season appears only if some evaluation row would show for it.
			String sql = "SELECT DISTINCT \n     AVALUNO.CD_GRU_AVA || ':' || AVALUNO.CD_AVALIA  AS ID,\n"
					+ "    AVALUNO.CD_GRU_AVA AS CD_GRU_AVA,\n" + "    AVALUNO.CD_AVALIA AS CD_AVALIA,\n"
					+ "    TABLEEPOAV.DS_AVALIA || ' (' || AVALUNO.CD_GRU_AVA || '.' || AVALUNO.CD_AVALIA || ')'   AS DS_AVALIA\n"
					+ "  FROM AVALUNO           AVALUNO,\n" + "       INSCRI            INSCRI,\n" + "       CSE.T_ALUNOS      ALUNOS,\n"
					+ "       ALRATRO.T_INDIVIDUO INDIVIDUOS,\n" + "       CSE.T_TBDISCIP    TBDISCIP,\n" + "       CSE.T_TBSTATUS    TBSTATUS,\n"
					+ "       CSE.T_TBEPOAVA    TABLEEPOAV,\n" + "       CSE.T_TBSTAEPO    TBSTAEPO,\n" + "       CSE.T_TBQUALITA   TBQUALITA\n"
					+ " WHERE AVALUNO.CD_LECTIVO = INSCRI.CD_LECTIVO\n" + "   AND AVALUNO.CD_CURSO = INSCRI.CD_CURSO\n"
					+ "   AND AVALUNO.CD_ALUNO = INSCRI.CD_ALUNO\n" + "   AND AVALUNO.CD_DURACAO = INSCRI.CD_DURACAO\n"
					+ "   AND AVALUNO.CD_DISCIP = INSCRI.CD_DISCIP\n" + "   AND AVALUNO.CD_ALUNO = ALUNOS.CD_ALUNO\n"
					+ "   AND AVALUNO.CD_CURSO = ALUNOS.CD_CURSO\n" + "   AND ALUNOS.ID_INDIVIDUO = INDIVIDUOS.ID_INDIVIDUO\n"
					+ "   AND INSCRI.CD_DISCIP = TBDISCIP.CD_DISCIP\n" + "   AND INSCRI.CD_STATUS = TBSTATUS.CD_STATUS\n"
					+ "   AND AVALUNO.CD_GRU_AVA = TABLEEPOAV.CD_GRU_AVA(+)\n" + "   AND AVALUNO.CD_AVALIA = TABLEEPOAV.CD_AVALIA(+)\n"
					+ "   AND TBSTAEPO.CD_STA_EPO = AVALUNO.CD_STA_EPO\n" + "   AND TBQUALITA.CD_QUALITA(+) = INSCRI.CD_QUALITA\n"
					+ "   AND TABLEEPOAV.CD_PUBLICA = 'S'\n" + "   AND AVALUNO.CD_LECTIVO = '" + escapeSQL(cdLectivo) + "'\n";

			if (codeCurso != null) {
				sql += "   AND AVALUNO.CD_CURSO = '" + escapeSQL(codeCurso) + "'\n";
			}
			// Here the discipline is compared as a quoted literal, so a free-text value finds no
			// seasons, even though the grid query would accept it.
			if (disciplina != null) {
				sql += "   AND AVALUNO.CD_DISCIP = '" + escapeSQL(disciplina) + "'\n";
			}
			if (periodo != null) {
				sql += "   AND AVALUNO.CD_DURACAO = '" + escapeSQL(periodo) + "'\n";
			}
			if (codeAnoSemestreCurricular != null) {
				sql += " AND INSCRI.Cd_a_s_Cur = '" + escapeSQL(codeAnoSemestreCurricular) + "'\n";
			}
			if (turma != null) {
				sql += " AND (INSCRI.CD_TURMA_T = '" + escapeSQL(turma) + "'\n" + "OR INSCRI.CD_TURMA_P = '" + escapeSQL(turma) + "'\n" + "OR INSCRI.CD_TURMA_L = '"
						+ escapeSQL(turma) + "'\n" + "OR INSCRI.CD_TURMA_TP = '" + escapeSQL(turma) + "'\n" + "OR INSCRI.CD_TURMA_E = '" + escapeSQL(turma) + "'\n"
						+ "OR INSCRI.CD_TURMA_O = '" + escapeSQL(turma) + "'\n" + "OR INSCRI.CD_TURMA_C = '" + escapeSQL(turma) + "'\n" + "OR INSCRI.CD_TURMA_S = '"
						+ escapeSQL(turma) + "')  \n";
			}
			sql += "   ORDER BY AVALUNO.CD_GRU_AVA ASC, AVALUNO.CD_AVALIA ASC ";

			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

			for (GenericBeanAttributes obj : ds.query().asList()) {
				map.put(obj.getAttributeAsString("ID") + "", obj.getAttributeAsString("DS_AVALIA"));
			}
		}
		result.setRecords(map);
		return result;
	}

	public ArrayList<String> getFootNotes() {
		return footNotes;
	}

	/**
	 * True when binding reported errors or when any of the three required filters is still null,
	 * so the view can decide whether to show results.
	 */
	public Boolean getHasErrors() {
		return errors.hasErrors() || cdLectivo == null || epocaAvaliacao == null || disciplina == null;
	}

	@OnAJAX("inscricoes")
	public IJSONResponse getInscricoes(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException,
			HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {
		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;

		// All three required filters must be non-blank. Otherwise the method returns null instead
		// of an empty grid.
		if (StringUtils.isNotBlank(cdLectivo) && StringUtils.isNotBlank(disciplina) && StringUtils.isNotBlank(epocaAvaliacao)) {

			response = new JSONResponseDataSetGrid((IDataSet) getAvaliacoesDataSet());

			// These raw columns are sent to the client alongside the calculated fields added
			// below.
			String[] fields = new String[] { "ID", "DT_INSCRI", "CD_DISCIP", "CD_LECTIVO", "CD_DURACAO", "CD_A_S_CUR", "DS_DISCIP",
					"NOME_COMPLETO", "CD_ALUNO", "CD_CURSO" };

			response.setFields(fields);

			// Each calculated field is registered under an id, and the grid calls its getValue
			// with that id for every row.
			response.addCalculatedField("anoCurricularPeriodoCalc", new AnoCurricularPeriodoCalcNotaField());

			response.addCalculatedField("anoLectivoCalc", new AnoLectivoNotaCalcField());
			response.addCalculatedField("turmasCalc", new TurmasNotaCalcField());
			// Each NotaFinalCalc is a separate instance, so each one loads its own permission map
			// in prepareData. The id passed to getValue chooses which value it returns.
			response.addCalculatedField("dtAvaliaCalc", new NotaFinalCalc(context, messages, alratro));
			response.addCalculatedField("estadoEpocaCalc", new NotaFinalCalc(context, messages, alratro));
			response.addCalculatedField("estadoCalc", new NotaFinalCalc(context, messages, alratro));
			// Shows "-" when the enrolment end date is null or empty, and sorts by the DT_FIM_INS
			// column.
			response.addCalculatedField("dataFimInscricao", new NotaNVL("DT_FIM_INS", "-"));
			response.addCalculatedField("alunoCalcField", new AlunoCalcField());
			response.addCalculatedField("notaFinalCalc", new NotaFinalCalc(context, messages, alratro));

			// Forces ordering by the name-last key, so rows group by year, period and discipline,
			// with students ordered by name inside each group.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "ID_NOME_FOR_ORDER"));

		}

		return response;
	}

	@OnAJAX("opcoesFiltroDisciplina")
	public IJSONResponse getOpcoesFiltroDisciplina() throws MissingContextException, DataSetException, RuleGroupException,
			HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {

		// Returns null, not an empty combo, when no school year is set.
		if (cdLectivo != null) {
			// Offers only disciplines flagged CD_PUBLICO = 'S' that have enrolments matching the
			// filters. The label is "description (code)", ordering happens inside the subquery,
			// and the outer SELECT wraps it.
			String sql = " SELECT * FROM ( SELECT DISTINCT TBD.CD_DISCIP AS ID, TBD.DS_DISCIP  || ' (' || TBD.CD_DISCIP   || ')' AS DS_DISCI\n"
					+ "FROM TBDISCIP TBD, INSCRI I\n" + "WHERE TBD.CD_PUBLICO = 'S'\n" + "AND I.CD_DISCIP = TBD.CD_DISCIP \n"
					+ "AND I.CD_LECTIVO = '" + escapeSQL(cdLectivo) + "'\n";

			if (periodo != null) {
				sql += "AND I.CD_DURACAO = '" + escapeSQL(periodo) + "'\n";
			}
			if (codeAnoSemestreCurricular != null) {
				sql += "AND I.CD_A_S_CUR = '" + escapeSQL(codeAnoSemestreCurricular) + "'\n";
			}
			if (codeCurso != null) {
				sql += "AND I.CD_CURSO = '" + escapeSQL(codeCurso) + "'\n";
			}
			if (turma != null) {
				sql += "AND (I.CD_TURMA_T = '" + escapeSQL(turma) + "'\n" + "OR I.CD_TURMA_P = '" + escapeSQL(turma) + "'\n" + "OR I.CD_TURMA_L = '" + escapeSQL(turma) + "'\n"
						+ "OR I.CD_TURMA_TP = '" + escapeSQL(turma) + "'\n" + "OR I.CD_TURMA_E = '" + escapeSQL(turma) + "'\n" + "OR I.CD_TURMA_O = '" + escapeSQL(turma)
						+ "'\n" + "OR I.CD_TURMA_C = '" + escapeSQL(turma) + "'\n" + "OR I.CD_TURMA_S = '" + escapeSQL(turma) + "')\n";
			}
			sql += "ORDER BY DS_DISCI ) ";

			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

			// Instead of a prebuilt map, the combo response takes the dataset itself and uses
			// DS_DISCI as the display column.
			JSONResponseDataSetComboBox<GenericBeanAttributes> response = new JSONResponseDataSetComboBox(context, (IDataSet) ds, "DS_DISCI");

			return response;
		}
		return null;

	}

	@OnAJAX("periodos")
	public IJSONResponse getPeriodos() throws DataSetException {
		Map<String, String> map = new LinkedHashMap<>();
		if (cdLectivo != null) {
			// Lists the distinct periods that have enrolments in the chosen year.
			String sql = "SELECT DISTINCT CD_DURACAO FROM INSCRI WHERE CD_LECTIVO = '" + escapeSQL(cdLectivo) + "' ORDER BY CD_DURACAO ";

			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

			for (GenericBeanAttributes obj : ds.query().asList()) {
				// Each period code gets its label from a stored-procedure description.
				map.put(obj.getAttributeAsString("CD_DURACAO") + "",
						ALRATROStoredProcedures.getDescricaoPeriodo(obj.getAttributeAsString("CD_DURACAO")));
			}
		}

		JSONResponseComboBox result = new JSONResponseComboBox();
		result.setRecords(map);
		return result;
	}

	@OnAJAX("turmas")
	public IJSONResponse getTurmas() throws DataSetException, MissingContextException, RuleGroupException, ConfigurationException {
		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<>();
		if (cdLectivo != null) {
			String sql = "SELECT DISTINCT I.CD_TURMA_T AS CD_TURMA_T , I.CD_TURMA_P AS  CD_TURMA_P , I.CD_TURMA_L AS CD_TURMA_L, "
					+ "I.CD_TURMA_TP AS CD_TURMA_TP, I.CD_TURMA_E AS CD_TURMA_E ," + "I.CD_TURMA_O AS CD_TURMA_O, I.CD_TURMA_C AS CD_TURMA_C, "
					+ "I.CD_TURMA_S AS CD_TURMA_S \n" + "  FROM INSCRI I\n" + " WHERE I.CD_LECTIVO = '" + escapeSQL(cdLectivo) + "'\n";
			if (periodo != null) {
				sql += "       AND I.CD_DURACAO = '" + escapeSQL(periodo) + "'\n";
			}
			if (codeAnoSemestreCurricular != null) {
				sql += "       AND I.CD_A_S_CUR ='" + escapeSQL(codeAnoSemestreCurricular) + "'\n";
			}
			if (codeCurso != null) {
				sql += "       AND I.CD_CURSO = '" + escapeSQL(codeCurso) + "'\n";
			}
			sql += " ORDER BY CD_TURMA_T ASC, CD_TURMA_P ASC, CD_TURMA_TP ASC, CD_TURMA_L ASC, CD_TURMA_O ASC, CD_TURMA_E ASC, CD_TURMA_C ASC, CD_TURMA_S ASC ";

			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

			// One map per typology, so distinct codes are grouped by kind before they are merged.
			Map<String, String> mapT = new LinkedHashMap<>();
			Map<String, String> mapP = new LinkedHashMap<>();
			Map<String, String> mapTP = new LinkedHashMap<>();
			Map<String, String> mapL = new LinkedHashMap<>();
			Map<String, String> mapE = new LinkedHashMap<>();
			Map<String, String> mapO = new LinkedHashMap<>();
			Map<String, String> mapC = new LinkedHashMap<>();
			Map<String, String> mapS = new LinkedHashMap<>();

			for (GenericBeanAttributes obj : ds.query().asList()) {
				// The allowed typologies come from configuration. For example, "t,l" is uppercased
				// and given a trailing comma to become "T,L,", so the contains checks below accept
				// the T and L columns. A blank setting adds nothing, which leaves the combo empty.
				String configuracao = NetpaConfiguration.getInstance().getTipologiaTurmaNotasPublicas();

				if (!StringUtils.isBlank(configuracao)) {
					configuracao = configuracao.toUpperCase();
					configuracao += ",";

					// A code is added only if it is non-blank and its typology is enabled.
					// Repeated codes collapse to one key.
					if (!StringUtils.isBlank(obj.getAttributeAsString("CD_TURMA_T")) && (configuracao.contains("T,"))) {
						mapT.put(obj.getAttributeAsString("CD_TURMA_T") + "", obj.getAttributeAsString("CD_TURMA_T"));
					}
					if (!StringUtils.isBlank(obj.getAttributeAsString("CD_TURMA_P")) && (configuracao.contains("P,"))) {
						mapP.put(obj.getAttributeAsString("CD_TURMA_P") + "", obj.getAttributeAsString("CD_TURMA_P"));
					}
					if (!StringUtils.isBlank(obj.getAttributeAsString("CD_TURMA_L")) && (configuracao.contains("L,"))) {
						mapL.put(obj.getAttributeAsString("CD_TURMA_L") + "", obj.getAttributeAsString("CD_TURMA_L"));
					}
					if (!StringUtils.isBlank(obj.getAttributeAsString("CD_TURMA_TP")) && (configuracao.contains("TP,"))) {
						mapTP.put(obj.getAttributeAsString("CD_TURMA_TP") + "", obj.getAttributeAsString("CD_TURMA_TP"));
					}
					if (!StringUtils.isBlank(obj.getAttributeAsString("CD_TURMA_E")) && (configuracao.contains("E,"))) {
						mapE.put(obj.getAttributeAsString("CD_TURMA_E") + "", obj.getAttributeAsString("CD_TURMA_E"));
					}
					if (!StringUtils.isBlank(obj.getAttributeAsString("CD_TURMA_O")) && (configuracao.contains("O,"))) {
						mapO.put(obj.getAttributeAsString("CD_TURMA_O") + "", obj.getAttributeAsString("CD_TURMA_O"));
					}
					if (!StringUtils.isBlank(obj.getAttributeAsString("CD_TURMA_C")) && (configuracao.contains("C,"))) {
						mapC.put(obj.getAttributeAsString("CD_TURMA_C") + "", obj.getAttributeAsString("CD_TURMA_C"));
					}
					if (!StringUtils.isBlank(obj.getAttributeAsString("CD_TURMA_S")) && (configuracao.contains("S,"))) {
						mapS.put(obj.getAttributeAsString("CD_TURMA_S") + "", obj.getAttributeAsString("CD_TURMA_S"));
					}
				}
			}
			// The merge order sets the combo order: T, P, L, TP, C, E, S, O. A code found under
			// two typologies keeps the position of its first insertion, because putAll into a
			// LinkedHashMap replaces the value but keeps the key's place.
			map.putAll(mapT);
			map.putAll(mapP);
			map.putAll(mapL);
			map.putAll(mapTP);
			map.putAll(mapC);
			map.putAll(mapE);
			map.putAll(mapS);
			map.putAll(mapO);
		}
		result.setRecords(map);
		return result;
	}

	/**
	 * Runs before the handlers. The service is closed when configuration says "N", or says "A" and
	 * the visitor is not logged in; the method then redirects home with an error message. It still
	 * goes on to default the school year when none is in the session, using the current year from
	 * the CSE rules only if that rule succeeds and returns a result.
	 */
	@Init
	public void init() throws Exception {

		if ("N".equals(NetpaConfiguration.getInstance().getMostraConsultaPublicaNotas())
				|| ("A".equals(NetpaConfiguration.getInstance().getMostraConsultaPublicaNotas()) && !context.getSession().isLogged())) {

			context.redirectTo("difhomestage");
			context.addResultMessage("error", "Serviço indisponível", "O serviço de consulta pública de notas não está disponível.", true);
		}

		if (StringUtils.isBlank(cdLectivo)) {

			RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();
			if (ruleLectivo.isSuccess() && ruleLectivo.getResult() != null) {
				cdLectivo = ruleLectivo.getResult().getCodeLectivo();
			}

		}

	}

	/**
	 * The body is empty. Submitting the form only binds the filter values into the session
	 * parameters that the handlers read.
	 */
	@OnSubmit("filtrarinscricoesform")
	public void submit() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			DataSetException, ALRATROException {

	}

	/**
	 * Shows the student as "name [code]", for example "NAME [123]".
	 */
	public class AlunoCalcField extends AbstractCalcField {

		public AlunoCalcField() {
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			if (record == null) {
				return null;
			}

			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String codeAluno = generic.getAttributeAsString("CD_ALUNO");
			String nomeAluno = generic.getAttributeAsString("NOME_COMPLETO");
			return nomeAluno + " [" + codeAluno + "]";
		}

	}

	/**
	 * Formats a row as "curricular year description - period description" using stored procedures.
	 * It returns null if either code is missing.
	 */
	public class AnoCurricularPeriodoCalcNotaField extends AbstractCalcField {

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {

			if (record == null) {
				return null;
			}

			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String anoCurricular = generic.getAttributeAsString("CD_A_S_CUR");
			String periodo = generic.getAttributeAsString("CD_DURACAO");

			if ((anoCurricular != null) && (periodo != null)) {
				return ALRATROStoredProcedures.getAnoCurricularDescription(anoCurricular) + " - "
						+ ALRATROStoredProcedures.getDescricaoPeriodo(periodo);
			} else {
				return null;
			}
		}

	}

	/**
	 * Turns the CD_LECTIVO code into its stored-procedure description. A null record or a null
	 * code gives null.
	 */
	public class AnoLectivoNotaCalcField extends AbstractCalcField {

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			if (record == null) {
				return null;
			}

			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String value = generic.getAttributeAsString("CD_LECTIVO");
			if (value == null) {
				return null;
			}

			return ALRATROStoredProcedures.getAnoLectivoDescription(value);
		}

	}

	/**
	 * Formats a discipline as "[code] description" from the CD_DISCIP and DS_DISCIP columns.
	 */
	public class DisciplinaCalc extends AbstractCalcField {

		public DisciplinaCalc() {
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes generic = (GenericBeanAttributes) record;

			String dsDisciplina = "[" + generic.getAttributeAsString("CD_DISCIP") + "] " + generic.getAttributeAsString("DS_DISCIP");

			return dsDisciplina;
		}

	}

	/**
	 * Decides for each row whether grade details may be shown. If they may, it renders the field
	 * chosen by calcFieldID; if not, it renders a footnote marker.
	 */
	public class NotaFinalCalc extends AbstractNotaPublicaCalc {

		IDIFContext				context;
		Map<String, String>		messages;
		Boolean					ocultaNotaMessageAdded = false;

		ISIGESInstance			alratro;
		private ConfigCse		cseConfig				= null;
		/**
		 * Keyed by "course,student" and filled by prepareData for the rows about to be displayed.
		 * getValue looks students up here.
		 */
		private Map<String, AlunosComPermissoesVisualizarNotas> listaAlunosPermissaoNotas = new HashMap<String, AlunosComPermissoesVisualizarNotas>();

		public NotaFinalCalc(IDIFContext context, Map<String, String> messages, ISIGESInstance alratro)
				throws MissingContextException, RuleGroupException, DataSetException {
			this.context = context;
			this.messages = messages;
			super.alratro = alratro;
			// Loads the CSE configuration once per instance, for the validation check in getValue.
			this.cseConfig = CSERules.getInstance(alratro).getConfigCSE();
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			String result = "";

			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			if (generic == null) {
				return null;
			}

			// There are two gates. The row must pass the validation check, and then the student's
			// permission entry for this course must be true; a null permission counts as false.
			boolean mostraNota = ConsultaNotasAluno.isMostraNotaValidada(cseConfig, generic);
			if (mostraNota) {
				Boolean permissao = listaAlunosPermissaoNotas
						.get(generic.getAttribute("CD_CURSO") + "," + generic.getAttribute("CD_ALUNO")).getMostraNota();
				mostraNota = (permissao != null && permissao ? true : false);
			}

			// When details are hidden, notaFinalCalc returns an info icon whose tooltip and alt
			// text are the informacaoNaoDisponivel message, followed by the (1) marker. Every
			// other field returns only the marker.
			if (mostraNota) {

				// For dtAvaliaCalc, estadoEpocaCalc and estadoCalc, the method returns the
				// evaluation date, the season state or the status, with "-" in place of null.
				if (calcFieldID.equals("dtAvaliaCalc"))
					result = StringUtils.nvl(generic.getAttributeAsString("DT_AVALIA"), "-");
				else if (calcFieldID.equals("estadoEpocaCalc"))
					result = StringUtils.nvl(generic.getAttributeAsString("DS_STA_EPO"), "-");
				else if (calcFieldID.equals("estadoCalc"))
					result = StringUtils.nvl(generic.getAttributeAsString("DS_STATUS"), "-");
				else if (calcFieldID.equals("notaFinalCalc")) {

					String notaFinal = "-";
					// Disciplines of type "3" show the qualitative description. Other disciplines
					// show NR_NOT_FIN when CD_FINAL is "S" and NR_AVALIA otherwise, and either is
					// replaced by "-" when empty.
					if (generic.getAttribute("CD_TIPDIS") != null && generic.getAttributeAsString("CD_TIPDIS").equals("3"))
						notaFinal = generic.getAttributeAsString("DS_QUALITA");
					else {
						if ("S".equals((generic.getAttributeAsString("CD_FINAL"))))
							notaFinal = !"".equals(generic.getAttributeAsString("NR_NOT_FIN")) && mostraNota
									? generic.getAttributeAsString("NR_NOT_FIN")
									: "-";
						else
							notaFinal = !"".equals(generic.getAttributeAsString("NR_AVALIA")) && mostraNota
									? generic.getAttributeAsString("NR_AVALIA")
									: "-";
					}
					result = StringUtils.nvl(notaFinal, "-");
				}
			} else if (calcFieldID.equals("notaFinalCalc"))
				result = "<img src=\"img/popup_info.png\" width=\"14\" " + "title=\"" + messages.get("informacaoNaoDisponivel") + "\" alt=\""
						+ messages.get("informacaoNaoDisponivel") + "\">" + "<sup>(1)</sup>";
			else
				result = "<sup>(1)</sup>";
			return result;
		}

		@Override
		public void prepareData(List<IBeanAttributes> results) throws HibernateException, ConfigurationException {
			try {
				listaAlunosPermissaoNotas = (Map<String, AlunosComPermissoesVisualizarNotas>) CSERules.getInstance(super.alratro).getAlunosComPermissoesVisualizarNotas(results, "CD_CURSO", "CD_ALUNO").getResult();
			} catch (MissingContextException e) {
				e.printStackTrace();
			} catch (RuleGroupException e) {
				e.printStackTrace();
			}
			super.prepareData(results);
		}
	}

	/**
	 * Shows a column's value, or a fixed fallback when the value is null or empty.
	 */
	public class NotaNVL extends AbstractCalcField {

		private final String	attributeName;
		private final String	nullValue;

		public NotaNVL(String attributeName, String nullValue) {

			this.attributeName = attributeName;
			this.nullValue = nullValue;
		}

		/**
		 * Returns the column name, so sorting this calculated column sorts by the underlying
		 * attribute.
		 */
		public String getOrderByField() {
			return attributeName;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			String valueAsString = null;
			GenericBeanAttributes generic = (GenericBeanAttributes) record;

			// A null record returns null, not the fallback.
			if (record != null) {
				valueAsString = generic.getAttributeAsString(attributeName);

				if (valueAsString == null || "".equals(valueAsString)) {
					valueAsString = nullValue;
				}
			}
			return valueAsString;
		}

	}

	/**
	 * Lists a student's class codes, joined by "; ".
	 */
	public class TurmasNotaCalcField extends AbstractCalcField {

		public TurmasNotaCalcField() {
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {

			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			if (record == null) {
				return null;
			}
			String teorica = generic.getAttributeAsString("CD_TURMA_T");
			String pratica = generic.getAttributeAsString("CD_TURMA_P");
			String teoricoPratica = generic.getAttributeAsString("CD_TURMA_TP");
			String laboratorio = generic.getAttributeAsString("CD_TURMA_L");
			String estagio = generic.getAttributeAsString("CD_TURMA_E");
			String organizacao = generic.getAttributeAsString("CD_TURMA_O");
			String campo = generic.getAttributeAsString("CD_TURMA_C");
			String seminario = generic.getAttributeAsString("CD_TURMA_S");
			String turmas = "";
			// Codes are appended in the order T, P, TP, L, E, O, C, S, and null or empty codes are
			// skipped.
			if (teorica != null && !"".equals(teorica)) {
				turmas += teorica + "; ";
			}
			if (pratica != null && !"".equals(pratica)) {
				turmas += pratica + "; ";
			}
			if (teoricoPratica != null && !"".equals(teoricoPratica)) {
				turmas += teoricoPratica + "; ";
			}
			if (laboratorio != null && !"".equals(laboratorio)) {
				turmas += laboratorio + "; ";
			}
			if (estagio != null && !"".equals(estagio)) {
				turmas += estagio + "; ";
			}
			if (organizacao != null && !"".equals(organizacao)) {
				turmas += organizacao + "; ";
			}
			if (campo != null && !"".equals(campo)) {
				turmas += campo + "; ";
			}
			if (seminario != null && !"".equals(seminario)) {
				turmas += seminario + "; ";
			}
			// Removes the trailing "; ". For example, T "A1" and L "L2" build "A1; L2; ", which
			// becomes "A1; L2". With no codes at all, the method returns null.
			if (!"".equals(turmas)) {
				turmas = turmas.substring(0, turmas.length() - 2);
				return turmas;
			} else {
				return null;
			}

		}

	}

}
