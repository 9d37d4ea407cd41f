/*
 * Lists students' absence totals per course unit and compares each total with that unit's absence
 * limit. It also answers AJAX requests for the year, period and unit combo boxes. For the grid
 * request, an Oracle SQL query is built whose joins and filters depend on whether the user is a
 * teacher or a student. The rows are copied into a list kept in the session, then scanned to
 * record which units have a student over the limit, and that map is kept in the session too. The
 * inner calc field classes then format each grid row from its hh:mm strings and that session map.
 */
package pt.bratevex.alratro.entities.netpa.faltas;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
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
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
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
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.netpa.faltas.calc.InfoAlunoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Consulta de Faltas de Alunos", service = "faltasservice")
@View(target = "netpa/faltas/consultafaltasalunos.jsp")
@AccessControl(groups = "docentes,alunosLeccionamento,alunos")
@Callback
public class ConsultaFaltasAlunos {

	/**
	 * Renders one hh:mm attribute of a row with the hour part reparsed and padded to at least two
	 * digits, then the "horas" message. For example "007:30" gives hour 7, padded to "07", so the
	 * result is "07:30" plus the message; "120:00" keeps "120".
	 */
	public class AddHorasSufixCalcField extends AbstractCalcField {

		private String attribute;

		private Map<String, String> messages;

		public AddHorasSufixCalcField(Map<String, String> messages, String attribute) {
			this.attribute = attribute;
			this.messages = messages;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			// The attribute must be present and must contain a colon, since the second split
			// element is read unconditionally; anything after a second colon is dropped.
			String result = generic.getAttribute(attribute).toString();
			String[] resultSplited = result.split(":");
			/*
			 * Tirar os zeros à esquerda
			 */
			Long horasInt = new Long(resultSplited[0]);
			String horasString = horasInt.toString();
			if (horasString.length() == 1) {
				horasString = "0" + horasString;
			}
			result = horasString + ":" + resultSplited[1] + " " + messages.get("horas");
			return result;
		}
	}

	/**
	 * Prefixes the unit code and description with an icon chosen from the per-unit map that
	 * processaEstadosDisciplina stores in the session under LIMITE_MAP_NAME.
	 */
	public class DisciplinaCalcField extends AbstractCalcField {

		private IDIFSession difsession;

		private Map<String, String> messages;

		public DisciplinaCalcField(IDIFSession difSession, Map<String, String> messages) {
			this.difsession = difSession;
			this.messages = messages;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {

			GenericBeanAttributes generic = (GenericBeanAttributes) record;

			String id = generic.getAttributeAsString("CD_DISCIP");
			Object objMap = difsession.getAttribute(LIMITE_MAP_NAME);

			// When the map is not in the session yet, an empty map is used, so every unit gets the
			// icon for no student over the limit.
			HashMap<String, String> excedeuLimiteDisciplinaMap = objMap == null ? new HashMap<String, String>() : (HashMap<String, String>) objMap;
			// Only the exact string "true" counts, matching the strings processaEstadosDisciplina
			// writes.
			Boolean excedeuLimite = (excedeuLimiteDisciplinaMap.get(id) != null && excedeuLimiteDisciplinaMap.get(id).equals("true"));
			String result = "";
			if (excedeuLimite) {
				result += " <img src='img/icontable_no.png' alt='" + messages.get("temalunosexcederamlimite") + "' title='" + messages.get("temalunosexcederamlimite") + "' /> ";
			} else {
				result += " <img src='img/icontable_yes.png' alt='" + messages.get("naoTemAlunosExcederamLimite") + "' title='" + messages.get("naoTemAlunosExcederamLimite") + "' /> ";
			}
			// The text ends up like " <img .../> CODE(Description)", with the code repeated
			// outside the image.
			result += generic.getAttributeAsString("CD_DISCIP") + "(" + generic.getAttributeAsString("DS_DISCIP") + ")";

			return result;
		}
	}

	/**
	 * Shows the SIM message when the row's OBRIGATORIA value equals "S", and the NAO message for
	 * any other value.
	 */
	public class ObrigatoriaCalcField extends AbstractCalcField {

		private Map<String, String> messages;

		public ObrigatoriaCalcField(Map<String, String> messages) {
			this.messages = messages;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			String result = messages.get("NAO");
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			if (generic.getAttribute("OBRIGATORIA").equals("S")) {
				result = messages.get("SIM");
			}
			return result;
		}
	}

	/**
	 * Shows a student's total absences (justified plus unjustified) as zero-padded hh:mm with the
	 * "horas" message, preceded by a warning icon from getAvisoLimite.
	 */
	public class totalHorasCalcField extends AbstractCalcField {

		private Map<String, String> messages;

		public totalHorasCalcField(Map<String, String> messages) {
			this.messages = messages;
		}

		/**
		 * All three values are converted to minutes with calculaHoras. With a 10:00 limit (600)
		 * and absences of 04:00 + 02:00 (360), the difference is 240 and 360 is at least 300, so
		 * the near-limit icon is returned. With absences totalling 11:00 (660), the difference is
		 * -60 and the exceeded icon is returned. If the total or the limit is zero, an empty
		 * string is returned.
		 */
		public String getAvisoLimite(Object record) {
			String resultado = "";
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			Boolean excedeuLimite = false;
			Boolean estaQuaseAtingirLimite = false;
			int maximoFaltasEmMinutos = calculaHoras(generic.getAttributeAsString("HR_MAX_FAL_FORMATED"));
			int faltasNaoJustificadas = calculaHoras(generic.getAttributeAsString("FALTAS_NAO_JUSTIF_FORMATED"));
			int faltasJustificadas = calculaHoras(generic.getAttributeAsString("FALTAS_JUSTIF_FORMATED"));
			int totalFaltasAlunoEmMinutos = faltasNaoJustificadas + faltasJustificadas;

			if (totalFaltasAlunoEmMinutos != 0 && maximoFaltasEmMinutos != 0) {
				int diferenca = maximoFaltasEmMinutos - totalFaltasAlunoEmMinutos;
				// Integer division, so an odd limit such as 45 minutes gives a half of 22.
				int metadeMaximoFaltas = (int) maximoFaltasEmMinutos / 2;

				if (diferenca < 0) {
					excedeuLimite = true;
				} else if (totalFaltasAlunoEmMinutos >= metadeMaximoFaltas) {
					estaQuaseAtingirLimite = true;
				}
			}

			if (excedeuLimite) {
				// The alt and title values start with a space because the opening literal ends in
				// a quote and a space.
				resultado = new StringBuilder().append("<img alt=\" ").append(messages.get("excedeuLimiteFaltas")).append("\" title=\" ").append(messages.get("excedeuLimiteFaltas")).append("\" src=\"").append("img/exclamation.gif\">").append("</img>").toString();
			} else {
				if (estaQuaseAtingirLimite) {
					resultado = new StringBuilder().append("<img alt=\" ").append(messages.get("estaQuaseExcederLimite")).append("\" title=\" ").append(messages.get("estaQuaseExcederLimite")).append("\" src=\"").append("img/icon_indisponivel.png\">").append("</img>").toString();
				}
			}

			return resultado;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			// The warning is computed first and prepended at the end with a space, so a row with
			// no warning still starts with a space.
			String alertaLimite = getAvisoLimite(record);
			// total faltas
			int faltasNaoJustificadas = calculaHoras(generic.getAttributeAsString("FALTAS_NAO_JUSTIF_FORMATED"));
			int faltasJustificadas = calculaHoras(generic.getAttributeAsString("FALTAS_JUSTIF_FORMATED"));

			// Debug output of every attribute name and value is written each time a row is
			// rendered.
			DIFLogger.getLogger().debug("Record:" + generic.getAttributeNames());
			for (String name : generic.getAttributeNames()) {
				DIFLogger.getLogger().debug("  " + name + ":" + generic.getAttributeAsString(name));
			}
			DIFLogger.getLogger().debug("Campo FALTAS_NAO_JUSTIF_FORMATED:" + generic.getAttributeAsString("FALTAS_NAO_JUSTIF_FORMATED"));
			DIFLogger.getLogger().debug("Campo FALTAS_JUSTIF_FORMATED:" + generic.getAttributeAsString("FALTAS_JUSTIF_FORMATED"));
			DIFLogger.getLogger().debug("faltasNaoJustificadas:" + faltasNaoJustificadas);
			DIFLogger.getLogger().debug("faltasJustificadas:" + faltasJustificadas);
			int total = faltasNaoJustificadas + faltasJustificadas;
			// For example, a total of 125 minutes gives minuto 5 and hora 2, formatted as "02:05";
			// hours above 99 print more than two digits.
			int minuto = total % 60;
			int hora = (int) total / 60;
			DIFLogger.getLogger().debug("total:" + total);
			DIFLogger.getLogger().debug("minuto:" + minuto);
			DIFLogger.getLogger().debug("hora:" + hora);
			String resultado = String.format("%02d:%02d", hora, minuto) + " " + messages.get("horas");
			DIFLogger.getLogger().debug("totalHorasCalcField resultado:" + resultado);
			resultado = alertaLimite + " " + resultado;
			return resultado;
		}
	}

	/**
	 * Session key shared between processaEstadosDisciplina, which writes the per-unit map, and
	 * DisciplinaCalcField, which reads it.
	 */
	protected static final String LIMITE_MAP_NAME = "limitMapName";

	/**
	 * Session key for the last fetched row list; getFaltasAlunoPorDisciplinaSet writes it, and
	 * getFaltasAlunos and processaEstadosDisciplina read it back.
	 */
	private static final String CONSULTA_FALTAS_DATA_SET = "FALTAS_DATA_SET";

	@Context
	protected IDIFContext context;

	@Parameter(linkToForm = "pesquisaForm")
	protected Long filtroCodeDiscip;

	@Parameter(linkToForm = "pesquisaForm")
	protected String filtrocodeDuracao;

	/**
	 * Session scoped and required on the form, so the chosen year carries across AJAX calls; init
	 * fills it with the current year when it is null.
	 */
	@Parameter(linkToForm = "pesquisaForm", constraints = "required", scope = ParameterScope.SESSION)
	protected String filtroCodeLectivo;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	@InjectDocente
	DocenteUser docenteUser;

	@InjectParameterErrors
	ParameterErrors errors;

	/**
	 * transforma o tempo em formato hh:mm para minutos
	 * 
	 * @param horasStr
	 *            uma String na forma hh:mm
	 * @return total em minutos
	 */
	public static Integer calculaHoras(String horasStr) {

		// The input must hold integer hours and minutes separated by a colon, or split and parse
		// will throw; "1:30" gives 60 + 30 = 90.
		String[] horasSplited = horasStr.split(":");

		int horas = new Integer(horasSplited[0]);
		int minutos = new Integer(horasSplited[1]);

		int resultado = (horas * 60) + minutos;

		return resultado;

	}

	@InjectMessages
	Map<String, String> messages;

	/**
	 * Replaced on each grid request and reloaded from the session by the methods that read it.
	 */
	private ListDataSet<GenericBeanAttributes> faltasDataset = null;

	@Execute
	protected void execute() {

	}

	/**
	 * Retorna os anos lectivos para a combo
	 * 
	 * @return
	 * @throws DataSetException
	 */
	@OnAJAX("anosLectivos")
	public IJSONResponse getAnosLectivos() throws DataSetException {

		JSONResponseComboBox result = new JSONResponseComboBox();

		// A LinkedHashMap keeps the descending year order from the query for the combo; keys are
		// year codes and values are their descriptions.
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (TableLectivo ano : alratro.getCSE().getTableLectivoDataSet().query().sortBy("codeLectivo", SortMode.DESCENDING).asList()) {
			map.put(ano.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(ano.getCodeLectivo()));
		}
		result.setRecords(map);

		return result;
	}

	/**
	 * Builds and runs the absence query, then stores its rows in the session as a side effect; the
	 * caller ignores the returned SQLDataSet. The inner select joins enrolments to students,
	 * persons and units, and for teachers also to the teacher class table. The middle select asks
	 * a database package for justified ('S') and unjustified ('N') totals, defaulting each to
	 * '00:00' through NVL, and for the absence limit.
	 */
	private SQLDataSet getFaltasAlunoPorDisciplinaSet() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, DataSetException, ALRATROException, ConfigurationException {

		String sql = "";

		sql += "SELECT DISTINCT ID, CD_LECTIVO, CD_CURSO, CD_DISCIP,\n";
		sql += "       OBRIGATORIA, NM_COMPLETO, CD_ALUNO, ID_INDIVIDUO, DS_DISCIP,\n";
		sql += "       FALTAS_NAO_JUSTIFICADAS  AS FALTAS_NAO_JUSTIF_FORMATED,\n";
		sql += "       FALTAS_JUSTIFICADAS  AS  FALTAS_JUSTIF_FORMATED,\n";
		sql += "       HR_MAX_FAL AS HR_MAX_FAL_FORMATED\n";
		sql += ", DS_DISCIP_NM_COMPLETO \n";
		// ID joins year, course, unit and student codes with colons; the in-memory list below uses
		// it as its key.
		sql += "FROM ( SELECT  CD_LECTIVO || ':' || CD_CURSO || ':' || CD_DISCIP || ':' || CD_ALUNO AS ID, CD_LECTIVO,\n";
		sql += "       CD_CURSO,\n";
		sql += "       CD_DISCIP, OBRIGATORIA, \n";
		sql += "       NM_COMPLETO, ID_INDIVIDUO, CD_ALUNO, \n";
		sql += "       DS_DISCIP,\n";
		sql += "       NVL(CSE.P_MANU_CSE.DEVOLVE_TOTAL_FALTAS(CD_CURSO,\n";
		sql += "                                               CD_ALUNO,\n";
		sql += "                                               CD_LECTIVO,\n";
		sql += "                                               CD_DISCIP,\n";
		sql += "                                               'S'),\n";
		sql += "           '00:00') FALTAS_JUSTIFICADAS,\n";
		sql += "       NVL(CSE.P_MANU_CSE.DEVOLVE_TOTAL_FALTAS(CD_CURSO,\n";
		sql += "                                               CD_ALUNO,\n";
		sql += "                                               CD_LECTIVO,\n";
		sql += "                                               CD_DISCIP,\n";
		sql += "                                               'N'),\n";
		sql += "           '00:00') FALTAS_NAO_JUSTIFICADAS,\n";
		sql += "\n";
		// When CD_GRUPO is null, the limit comes from the course, plan, branch and unit; otherwise
		// it comes from the group and unit.
		sql += "DECODE (CD_GRUPO, NULL,\n";
		sql += "       CSE.P_MANU_CSE.DEVOLVE_HR_MAX_FAL(CD_CUR_DIS,\n";
		sql += "                                         CD_PLANO,\n";
		sql += "                                         CD_RAMO,\n";
		sql += "                                         CD_DISCIP), CSE.P_MANU_CSE.DEVOLVE_HR_MAX_FAL_GRUPO(CD_GRUPO, CD_DISCIP ))   AS HR_MAX_FAL, \n";
		sql += "       DS_DISCIP || ':' || NM_COMPLETO AS DS_DISCIP_NM_COMPLETO   FROM (select insc.cd_lectivo  as CD_LECTIVO,\n";
		sql += "                        insc.cd_curso    AS CD_CURSO,\n";
		sql += "                        insc.cd_aluno    AS CD_ALUNO,\n";
		sql += "                        insc.cd_discip   AS CD_DISCIP,\n";
		sql += "                        insc.cd_cur_dis  AS CD_CUR_DIS, \n";
		sql += "                        ind.nm_completo  AS NM_COMPLETO,\n";
		sql += "                        ind.id_individuo AS ID_INDIVIDUO,\n";
		sql += "                        discip.ds_discip AS DS_DISCIP,\n";
		sql += "                        insc.cd_pla_dis  AS CD_PLANO,\n";
		sql += "                        insc.cd_ram_dis  AS CD_RAMO, \n";
		sql += " INSC.Cd_Grupo    AS CD_GRUPO, \n";
		// OBRIGATORIA is read from the plan-unit table, matching on the parent unit code when
		// Cd_Dis_Mae is set and on the unit's own code otherwise.
		sql += "  (SELECT P.Cd_Obrigat\n";
		sql += "   FROM CSE.t_Plandisc P\n";
		sql += "  where P.Cd_Curso = insc.Cd_Cur_Dis\n";
		sql += "    and P.Cd_Plano = insc.Cd_Pla_Dis\n";
		sql += "    and P.Cd_Ramo = insc.Cd_Ram_Dis\n";
		// This fragment has no trailing newline, so the next fragment's leading spaces are what
		// separate the tokens.
		sql += "    and P.Cd_Discip = NVL (insc.Cd_Dis_Mae,  insc.Cd_Discip)) AS OBRIGATORIA";
		sql += "          from inscri          insc,\n";

		// For teachers, the teacher class table is added to the FROM list with a trailing comma so
		// the remaining tables follow it.
		if (NetpaUserPreferences.getUserPreferences(context).isDocente()) {
			sql += "               CSD.t_Doc_Turma docTurma,";
		}

		sql += "               alunos aluno, individuo ind, tbdiscip discip\n";
		// "1 = 1" lets every optional condition below begin with "and".
		sql += "         where 1 = 1 ";

		if (NetpaUserPreferences.getUserPreferences(context).isDocente()) {
			sql += " and insc.cd_lectivo = docTurma.Cd_Lectivo\n";
			sql += "           and insc.cd_discip = docturma.cd_discip\n";
			sql += "           and insc.cd_duracao = docturma.cd_duracao\n";
			sql += "           and docturma.cd_lectivo =  '" + String.valueOf(filtroCodeLectivo).replace("'", "''") + "'\n";
			// Teachers see only enrolments matching their own classes in the chosen year, narrowed
			// further by period and unit when those filters are set.
			sql += "           and docturma.cd_docente = " + docenteUser.getDocente().getCodeFuncionario() + "  \n";

			if (filtrocodeDuracao != null) {
				sql += "        and docturma.cd_duracao = '" + filtrocodeDuracao.replace("'", "''") + "'\n";
			}
			if (filtroCodeDiscip != null) {
				sql += "          and docturma.cd_discip = " + filtroCodeDiscip + "\n";
			}

		}

		sql += "           and insc.cd_aluno = aluno.cd_aluno\n";
		sql += "           and insc.cd_curso = aluno.cd_curso\n";
		sql += "           and aluno.id_individuo = ind.id_individuo\n";
		sql += "           and insc.cd_discip = discip.cd_discip ";

		if (NetpaUserPreferences.getUserPreferences(context).isAluno()) {
			// Students see only their own enrolments in their course for the chosen year, with the
			// same optional period and unit filters.
			sql += "and insc.cd_aluno = " + NetpaUserPreferences.getUserPreferences(context).getCodeAluno() + "  and insc.cd_curso = " + NetpaUserPreferences.getUserPreferences(context).getCodeCurso() + " AND insc.cd_lectivo =  '" + String.valueOf(filtroCodeLectivo).replace("'", "''") + "' ";

			if (filtrocodeDuracao != null) {
				sql += "        and insc.cd_duracao = '" + filtrocodeDuracao.replace("'", "''") + "'\n";
			}
			if (filtroCodeDiscip != null) {
				sql += "          and insc.cd_discip = " + filtroCodeDiscip + "\n";
			}
		}

		sql += "         and insc.cd_discip = discip.cd_discip\n";
		// Closes both nested selects; the outer select reads from the alias alunos.
		sql += " )) alunos\n\n";
		sql += " ORDER BY DS_DISCIP_NM_COMPLETO";

		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

		// The query runs once here, and its rows are copied into a list keyed by "id". The list is
		// kept in the session so processaEstadosDisciplina and the grid work from the same rows.
		faltasDataset = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id", ds.query().asList(), ds.getAttributesDefinition());
		context.getSession().addAttribute(CONSULTA_FALTAS_DATA_SET, faltasDataset);

		return ds;

	}

	/**
	 * Order matters here. The fetch stores the rows in the session, processaEstadosDisciplina
	 * builds the per-unit map from them, and the grid is then built on those rows with calc fields
	 * that read the map. Without a year, null is returned and nothing is queried.
	 */
	@OnAJAX("faltasAlunosPorDisciplina")
	public IJSONResponse getFaltasAlunos(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {

		if (filtroCodeLectivo == null) {

			return null;

		}

		getFaltasAlunoPorDisciplinaSet();

		processaEstadosDisciplina();

		faltasDataset = (ListDataSet<GenericBeanAttributes>) this.context.getSession().getAttribute(CONSULTA_FALTAS_DATA_SET);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(faltasDataset);

		String[] fields = { "ID", "ID_INDIVIDUO", "CD_LECTIVO", "CD_DISCIP", "CD_LECTIVO", "CD_CURSO", "CD_ALUNO", "DS_DISCIP", "FALTAS_NAO_JUSTIF_FORMATED", "FALTAS_JUSTIF_FORMATED", "HR_MAX_FAL_FORMATED", "NM_COMPLETO", "DS_DISCIP_NM_COMPLETO", "TOTAL_FALTAS_FORM", "TOTAL_FALTAS_MIN", "HR_MAX_FAL_MIN" };
		response.setFields(fields);

		response.addCalculatedField("disciplinaCalc", new DisciplinaCalcField(this.context.getSession(), messages));
		response.addCalculatedField("infoAlunoCalc", new InfoAlunoCalcField(this.context.getSession()));
		response.addCalculatedField("ObrigatoriaCalc", new ObrigatoriaCalcField(messages));
		response.addCalculatedField("totalFaltasCalc", new totalHorasCalcField(messages));
		// The same formatter is used twice with different attributes, once for the limit and once
		// for justified absences.
		response.addCalculatedField("limiteHorasCalc", new AddHorasSufixCalcField(messages, "HR_MAX_FAL_FORMATED"));
		response.addCalculatedField("horasJustificadasCalc", new AddHorasSufixCalcField(messages, "FALTAS_JUSTIF_FORMATED"));

		// Keeps the grid in the same order as the query's ORDER BY.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "DS_DISCIP_NM_COMPLETO"));

		return response;
	}

	/**
	 * Retorna as disciplinas para a combo de disciplinas
	 * 
	 * @return
	 * @throws MissingContextException
	 * @throws DataSetException
	 * @throws RuleGroupException
	 * @throws HibernateException
	 * @throws IdentityManagerException
	 * @throws NetpaUserPreferencesException
	 * @throws InternalFrameworkException
	 * @throws ALRATROException
	 * @throws NumberFormatException
	 * @throws ConfigurationException
	 */
	@OnAJAX("opcoesFiltroDisciplina")
	public IJSONResponse getOpcoesFiltroDisciplina() throws MissingContextException, DataSetException, RuleGroupException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {

		String sql = "";

		// Teachers get the units they teach in the chosen year; students get the units they are
		// enrolled in for that year.
		if (NetpaUserPreferences.getUserPreferences(context).isDocente()) {
			sql += " select DISTINCT doctur.cd_discip AS id ,\n";
			sql += " tbdiscip.ds_discip  || ' (' || doctur.cd_discip   || ')' AS DS_DISCI\n";
			sql += " from csd.t_doc_turma doctur, cse.t_tbdiscip tbdiscip\n";
			sql += " where doctur.cd_discip = tbdiscip.cd_discip\n";
			sql += " and doctur.cd_lectivo ='" + String.valueOf(filtroCodeLectivo).replace("'", "''") + "' \n";
			sql += " and ";

			sql += "doctur.cd_docente = " + docenteUser.getCodeFuncionario() + "\n";

		} else if (NetpaUserPreferences.getUserPreferences(context).isAluno()) {
			sql += "SELECT DISTINCT I.CD_DISCIP AS ID ,\n";
			sql += "TBDISCIP.DS_DISCIP  || ' (' || I.CD_DISCIP   || ')' AS DS_DISCI\n";
			sql += "FROM INSCRI I,  CSE.T_TBDISCIP TBDISCIP\n";
			sql += "WHERE I.CD_ALUNO = " + NetpaUserPreferences.getUserPreferences(context).getCodeAluno() + " AND I.CD_CURSO = " + NetpaUserPreferences.getUserPreferences(context).getCodeCurso() + "\n";
			sql += "AND I.CD_DISCIP = TBDISCIP.CD_DISCIP\n";
			sql += "AND I.CD_LECTIVO = '" + String.valueOf(filtroCodeLectivo).replace("'", "''") + "'";
		}

		// Appended after whichever branch ran, as an unqualified column name.
		if (filtrocodeDuracao != null) {
			sql += " AND CD_DURACAO =  '" + filtrocodeDuracao.replace("'", "''") + "'";
		}

		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

		// The combo takes its labels from DS_DISCI, which combines the description and the code in
		// parentheses.
		JSONResponseDataSetComboBox<GenericBeanAttributes> response = new JSONResponseDataSetComboBox<GenericBeanAttributes>(context, ds, "DS_DISCI");
		return response;

	}

	/**
	 * Retorna os periodos para a combo
	 * 
	 * @return
	 * @throws DataSetException
	 * @throws MissingContextException
	 * @throws RuleGroupException
	 */
	@OnAJAX("periodos")
	public IJSONResponse getPeriodos() throws DataSetException, MissingContextException, RuleGroupException {

		Map<String, String> map = new LinkedHashMap<String, String>();
		JSONResponseComboBox result = new JSONResponseComboBox();

		// The periods offered depend on the chosen year; keys are duration codes as strings and
		// values are their descriptions.
		RuleResult<Query<TablePeriodolectivo>> periodoRule = CSERules.getInstance(alratro).getPeriodos(filtroCodeLectivo);

		for (TablePeriodolectivo periodoLectivo : periodoRule.getResult().asList())
			map.put(periodoLectivo.getId().getCodeDuracao() + "", ALRATROStoredProcedures.getDescricaoPeriodo(periodoLectivo.getId().getCodeDuracao()));
		result.setRecords(map);

		return result;
	}

	@Init
	protected void init() throws MissingContextException, DataSetException, RuleGroupException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {

		// Defaults the year to the current one only when the rule succeeds and returns a year;
		// otherwise the year stays null and the grid request returns null.
		if (filtroCodeLectivo == null) {

			RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();
			if (ruleLectivo.isSuccess() && ruleLectivo.getResult() != null) {
				filtroCodeLectivo = ruleLectivo.getResult().getCodeLectivo();
			}
		}

		// Publishes the user's role flags as stage results.
		context.addStageResult("isDocente", NetpaUserPreferences.getUserPreferences(context).isDocente());
		context.addStageResult("isAluno", NetpaUserPreferences.getUserPreferences(context).isAluno());

	}

	/**
	 * For each unit, records "true" once any of its rows shows absences above the limit, and
	 * "false" otherwise. A unit already marked "true" is skipped, so later rows cannot reset it.
	 * For example, if a student has 03:00 against a 02:00 limit, the unit stays "true" whatever
	 * the later rows hold. Rows with zero absences or a zero limit count as not exceeded.
	 */
	private void processaEstadosDisciplina() throws DataSetException {
		faltasDataset = (ListDataSet<GenericBeanAttributes>) this.context.getSession().getAttribute(CONSULTA_FALTAS_DATA_SET);
		HashMap<String, String> excedeuLimiteDisciplinaMap = new HashMap<String, String>();
		for (GenericBeanAttributes generic : faltasDataset.query().asList()) {
			Boolean excedeuLimite = false;

			String id = generic.getAttributeAsString("CD_DISCIP");
			Boolean alreadyExcedeuLimite = (excedeuLimiteDisciplinaMap.get(id) != null && excedeuLimiteDisciplinaMap.get(id).equals("true"));
			if (!alreadyExcedeuLimite) {
				int maximoFaltasEmMinutos = calculaHoras(generic.getAttributeAsString("HR_MAX_FAL_FORMATED"));
				int faltasNaoJustificadas = calculaHoras(generic.getAttributeAsString("FALTAS_NAO_JUSTIF_FORMATED"));
				int faltasJustificadas = calculaHoras(generic.getAttributeAsString("FALTAS_JUSTIF_FORMATED"));
				int totalFaltasAlunoEmMinutos = faltasNaoJustificadas + faltasJustificadas;

				if (totalFaltasAlunoEmMinutos != 0 && maximoFaltasEmMinutos != 0) {
					int diferenca = maximoFaltasEmMinutos - totalFaltasAlunoEmMinutos;

					if (diferenca < 0) {
						excedeuLimite = true;

					}

				}
				excedeuLimiteDisciplinaMap.put(id, excedeuLimite.toString());
			}
		}

		// Replaces the map from any previous grid request in the session.
		context.getSession().addAttribute(LIMITE_MAP_NAME, excedeuLimiteDisciplinaMap);
	}

}
