/*
 * Serves a wizard stage that lists rows of the turma and tbdiscip tables for one lectivo code and
 * lets the user add rows to, or remove them from, the mapping cart returned by getMapeamentosCart,
 * which is written back to the session. Session-scoped filter parameters feed getDisciplinas,
 * which picks one of four SQL builders from mapByClass and mapByPlan. Each builder wraps an inner
 * distinct query in an outer select, so that computed mapping counts can be filtered and sorted by
 * name. The other AJAX handlers fill cascading combo boxes, and several of them clear a session
 * filter when the request omits it, so changing a parent selection empties its children.
 * markAllCall reuses getDisciplinas and runs a background worker that adds every listed row not
 * already in the cart, while values put into SQL text go through toSQLLiteral, which quotes them
 * and doubles single quotes.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs.DisciplinaFromMoodleCalc;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.objects.AccaoVerAlunosCalcField;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.objects.InfoAlunoCalcField;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.objects.SeleccaoDisciplinaCalc;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage bound to the escolherdisciplinas view; the stage's filter fields live in session scope, so
 * the grid and combo handlers below see the values the user chose on earlier requests.
 */
@StageDefinition(
		name = "Escolha de disciplinas",
		service = "MapearDisciplinasService"
)

@View(target="moodleis/escolherdisciplinas.jsp")
public class EscolherDisciplinas extends AbstractMapearDisciplinas {
	
	/**
	 * Session attribute key holding "S" or "N"; executeMethod and wizardStepEnter reset it to "N",
	 * and getDetectedMappingButNotForThisSelection reports true only for "S".
	 */
	public static final String DETECTED_MAPPING_BUT_NOT_FOR_THIS_SELECTION = "detectedMappingNotForSelecction";
	
	/**
	 * Institution codes; only getDisciplinasDataSet reads them, keeping rows whose cd_instituic is
	 * null or in this list.
	 */
	@Parameter(
			linkToForm = "disciplinasform",
			scope = ParameterScope.SESSION
	)
	public StringArray cdInstituicFilter;
	
	/**
	 * Lectivo code used by every SQL builder and by add/remove; add and remove fall back to
	 * getAnoLectivoCorrente when it is null, while the SQL builders render a null as the literal
	 * 'null' through toSQLLiteral.
	 */
	@Parameter(
			linkToForm="disciplinasform",
			scope = ParameterScope.SESSION
	)
	public String cdLectivoFilter;

	/**
	 * Values compared with plandisc CICLO through an IN list; the codes offered are the ones built
	 * by getCiclos ("0" to "3").
	 */
	@Parameter(
			linkToForm="disciplinasform",
			scope = ParameterScope.SESSION
		)
	public StringArray cicloFilter;

	/**
	 * Course code; it is also cleared by getPlanos, getRamos and getTurmas when a request omits
	 * it, so dependent combos reset together.
	 */
	@Parameter(
			linkToForm="disciplinasform",
			scope = ParameterScope.SESSION
		)
	public String cursoFilter;

	@Parameter(
			linkToForm="disciplinasform",
			scope = ParameterScope.SESSION
		)
	public StringArray disciplinaFilter;

	/**
	 * Teacher codes; when non-empty, the builders join doc_turma and restrict cd_docente to this
	 * list, though in three of the four builders getIsDocente takes precedence.
	 */
	@Parameter(
			linkToForm="disciplinasform",
			scope = ParameterScope.SESSION
		)
	public StringArray docenteFilter;

	/**
	 * Together with mapByPlan this picks the SQL builder in getDisciplinas: both true gives class
	 * and plan rows, only one gives that level, neither gives one row per discipline code. Both
	 * are unboxed there.
	 */
	@Parameter
	(
		scope = ParameterScope.SESSION
	)
	public Boolean mapByClass;
	
	/**
	 * The eight mapByClassX flags each add one CD_TURMA prefix test; they are combined with || and
	 * so are unboxed whenever the class or class-and-plan builder runs.
	 */
	@Parameter
	(
		scope = ParameterScope.SESSION
	)
	public Boolean mapByClassC;
	
	@Parameter
	(
		scope = ParameterScope.SESSION
	)
	public Boolean mapByClassE;
	
	@Parameter
	(
		scope = ParameterScope.SESSION
	)
	public Boolean mapByClassL;
	
	@Parameter
	(
		scope = ParameterScope.SESSION
	)
	public Boolean mapByClassO;
	
	@Parameter
	(
		scope = ParameterScope.SESSION
	)
	public Boolean mapByClassP;
		
	@Parameter
	(
		scope = ParameterScope.SESSION
	)
	public Boolean mapByClassS;
	
	@Parameter
	(
		scope = ParameterScope.SESSION
	)
	public Boolean mapByClassT;
	
	@Parameter
	(
		scope = ParameterScope.SESSION
	)
	public Boolean mapByClassTP;
	
	@Parameter
	(
		scope=ParameterScope.SESSION
	)
	public Boolean mapByPlan;
	
	/**
	 * When true, the builders expose cdperiodo as an output column, and removerDisciplina passes
	 * periodoFilter as the period of the mapping to remove.
	 */
	@Parameter
	(
		scope = ParameterScope.SESSION
	)
	public Boolean mapBySemestre;
	
	/**
	 * "N" lists rows that are not yet in the mappings table; "M" (see showMappedCourses) lists
	 * only mapped rows and adds the moodleId, temMapping and count columns.
	 */
	@Parameter(
			linkToForm = "radioForm",
			scope = ParameterScope.SESSION,
			defaultValue = "N"
	)
	public String mappedCourses;
	
	@Parameter(
			linkToForm="disciplinasform",
			scope = ParameterScope.SESSION
	)
	public String periodoFilter;
	

	@Parameter(
			linkToForm="disciplinasform",
			scope = ParameterScope.SESSION
	)
	public String planoFilter;
	
	@Parameter(
				linkToForm="disciplinasform",
				scope = ParameterScope.SESSION
	)
	public String ramoFilter;
	
	/**
	 * The three show flags only matter in "M" mode; getShowMappingSQL turns them into a filter on
	 * COUNT_MAPPING_FOR_THIS_LEVEL.
	 */
	@Parameter(defaultValue ="S", scope = ParameterScope.SESSION)
	public String showAllMapped;
	
	@Parameter(defaultValue ="N", scope = ParameterScope.SESSION)
	public String showMappedWithMoodle;
	
	@Parameter(defaultValue ="N", scope = ParameterScope.SESSION)
	public String showMappedWithoutMoodle;
	
	@Parameter(
			linkToForm="disciplinasform",
			scope = ParameterScope.SESSION
	)
	public StringArray turmaFilter;
	
	/**
	 * Bound to the form but, unlike the other filters, not session-scoped, so it holds only for
	 * the current request.
	 */
	@Parameter(
			linkToForm = "disciplinasform"
	)
	protected Boolean limpar;
	

	/**
	 * Adds one grid row to the cart from request parameters and persists the cart in the session;
	 * the caller gets true whenever no exception is thrown.
	 */
	@OnAJAX(
			"addDisciplina"
	)
	public Boolean adicionarDisciplina(IDIFContext context) throws HibernateException, IdentityManagerException, InternalFrameworkException, MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException, DataSetException, RuleGroupException, ALRATROException {
		// Any missing parameter arrives as null and is handed to addMapping unchanged; the cart
		// decides how a null course, plan, branch or class is stored.
		String codeDiscip = (String) context.getRequest().getParameter("codeDiscip");
		String codeCurso = (String) context.getRequest().getParameter("codeCurso");
		String codePlano = (String) context.getRequest().getParameter("codePlano");
		String codeRamo = (String) context.getRequest().getParameter("codeRamo");
		String codeTurma = (String) context.getRequest().getParameter("codeTurma");
		String codePeriodo = (String) context.getRequest().getParameter("codePeriodo");
		// The category ID is read back from the same cart, and the year falls back to the current
		// one when no lectivo filter was chosen; saveCartInSession is what makes the new row
		// visible to later requests.
		getMapeamentosCart().addMapping(
				codeDiscip,
				getMapeamentosCart().getCategoryID(),
				codeTurma,
				codeCurso, codePlano, codeRamo,
				cdLectivoFilter == null ? getAnoLectivoCorrente() : cdLectivoFilter,
				codePeriodo
		).saveCartInSession(context.getSession());
		
		// Commits only if a transaction is already open on the shared session, so work done by
		// addMapping is flushed without opening a transaction of its own.
		if(this.alratro.getSession().getTransaction().isActive())
			this.alratro.getSession().getTransaction().commit();
		return true;
	}
	
	/**
	 * Resets the detection flag to "N" before the parent stage runs, so a value left from an
	 * earlier visit is not shown for the new selection.
	 */
	@Execute
	protected void executeMethod() throws Exception {
		this.context.getSession().addAttribute(DETECTED_MAPPING_BUT_NOT_FOR_THIS_SELECTION, "N");
		super.execute();
	}
	
	/**
	 * Doubles single quotes so a value can be placed inside an SQL string literal.
	 */
	private static String escapeSQLLiteral(String value) {
		return value.replace("'", "''");
	}
	
	/**
	 * Renders a value as a quoted SQL string literal.
	 */
	private static String toSQLLiteral(Object value) {
		return "'" + escapeSQLLiteral(String.valueOf(value)) + "'";
	}
	
	/**
	 * Renders the values as a comma separated list of quoted SQL string literals.
	 */
	private static String toSQLLiteralList(Collection<?> values) {
		StringBuilder result = new StringBuilder();
		for (Object value : values) {
			// A comma goes before every element except the first, so no trailing separator is
			// produced.
			if (result.length() > 0)
				result.append(",");
			result.append(toSQLLiteral(value));
		}
		return result.toString();
	}
	
	/**
	 * Returns the distinct enrolled people for one discipline in the selected year, reading its
	 * parameters from this.context rather than the context argument, with infoAlunoCalc added per
	 * row and sorted by full name.
	 */
	@OnAJAX("alunosInscritos")
	public IJSONResponse getAlunosInscritos(IDIFContext context) throws MissingContextException, DataSetException, RuleGroupException, NumberFormatException, HibernateException, IdentityManagerException, InternalFrameworkException, NetpaUserPreferencesException, TooManyContextParamsException, ALRATROException {
		SQLDataSet ds = null;
		// Appending "" turns a missing parameter into the text "null", which the ternary below
		// detects to emit an unquoted -1 instead of a quoted code.
		String codeDiscip = this.context.getRequest().getParameter("codeDiscip")+"";
		// The inscri rows are kept only for the CD_STATUS values in the fixed IN list; a missing
		// lectivo filter becomes '-1'.
		String sql = new StringBuilder()
			.append("select distinct a.ID_INDIVIDUO, a.CD_ALUNO AS CD_ALUNO, a.CD_CURSO AS CD_CURSO, i.NM_COMPLETO AS NM_COMPLETO ")
			.append(" from inscri ins, alunos a, individuo i where ins.cd_aluno = a.cd_aluno")
			.append("\nand ins.cd_curso = a.cd_curso\nand a.id_individuo = i.id_individuo")
			.append("\n AND ins.CD_STATUS IN (1,2,3,4,6,7,8,10,11,12) ")
			.append("\n")
			.append("\nand ins.cd_lectivo = '")
			.append((cdLectivoFilter != null ? escapeSQLLiteral(cdLectivoFilter) : "-1"))
			.append("'")
			.append("\n")
			.append(" and ins.cd_discip =  ")
			.append(!"null".equals(codeDiscip)? "'" + escapeSQLLiteral(codeDiscip) + "'" :"-1")
		.toString();
		// A class code matches when it appears in any of the three class columns of the
		// enrollment, T, P or L.
		if(this.context.getRequest().getParameter("codeTurma") != null){
			String codeTurma = escapeSQLLiteral(this.context.getRequest().getParameter("codeTurma")+"");
			sql+=" AND (ins.CD_TURMA_T = '"+codeTurma+"' OR ins.CD_TURMA_P = '"+codeTurma+"' OR  ins.CD_TURMA_L = '"+codeTurma+"')";
		}

		// The course, plan and branch restriction is added only when all three parameters are
		// present; with any one missing, none of them filters.
		if(this.context.getRequest().getParameter("codeCurso") != null && this.context.getRequest().getParameter("codePlano") != null && this.context.getRequest().getParameter("codeRamo") != null){
			String codeCurso = escapeSQLLiteral(this.context.getRequest().getParameter("codeCurso")+"");
			String codePlano = escapeSQLLiteral(this.context.getRequest().getParameter("codePlano")+"");
			String codeRamo = escapeSQLLiteral(this.context.getRequest().getParameter("codeRamo")+"");
			sql+=" AND ins.CD_CUR_DIS = '"+codeCurso+"' AND ins.CD_PLA_DIS = '"+codePlano+"' AND ins.CD_RAM_DIS = '"+codeRamo+"'";
		}

	
		ds = new SQLDataSet(
				getAlratro().getSession(),
				sql,
				SQLDialect.ORACLE
		);
		// The grid wraps the data set; the calculated field and default sort are applied by the
		// grid, not by the SQL, which has no ORDER BY.
		JSONResponseDataSetGrid<GenericBeanAttributes> result = new JSONResponseDataSetGrid(ds);
		result.addCalculatedField("infoAlunoCalc", new InfoAlunoCalcField(this.context.getSession()));
		result.addDefaultSort(new Sort(SortMode.ASCENDING, "NM_COMPLETO"));
		return result;
	}
	
	/**
	 * Takes the current academic year from CSERules and returns its code; used as the fallback
	 * year whenever cdLectivoFilter is null.
	 */
	public String getAnoLectivoCorrente() throws MissingContextException, DataSetException, RuleGroupException {
		String anoLectivoCode = ((TableLectivo)CSERules.getInstance(getAlratro()).getAnoLectivoActual().getResult()).getCodeLectivo();
		
		return anoLectivoCode;
	}
	
	@OnAJAX(
			"anolectivo"
	)
	public IJSONResponse getAnosLectivos(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException {
		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> anosLectivos = ALRATRORules.getInstance(getAlratro()).getAnosLectivosSorted().getResult();
		result.setRecords(anosLectivos);
		return result;
	}
	
	@OnAJAX(
			"ciclos"
	)
	public List<Option<String>> getCiclos() throws MissingContextException, RuleGroupException, DataSetException {
		List<Option<String>> options = new ArrayList<Option<String>>();
		options.add(new Option<String>("0", this.messages.get("ciclo0")));
		options.add(new Option<String>("1", this.messages.get("ciclo1")));
		options.add(new Option<String>("2", this.messages.get("ciclo2")));
		options.add(new Option<String>("3", this.messages.get("ciclo3")));
		return options;
	}
	
	@OnAJAX(
			"cursoinscricao"
	)
	public IJSONResponse getCursosInscricao(IDIFContext context) throws MissingContextException, DataSetException, RuleGroupException {		
		JSONResponseComboBox result = new JSONResponseComboBox();
		
		Map<String, String> map = new LinkedHashMap<String, String>();
		
		for (Cursos curso : CSERules.getInstance(getAlratro()).getCursos().getResult().asList())
			map.put(curso.getCodeCurso()+"", curso.getNameCurso()+"("+curso.getCodeCurso()+")");
		result.setRecords(map);
		
		return result;
	}
	


	/**
	 * Any value other than exactly "S", including a missing attribute, gives false.
	 */
	public Boolean getDetectedMappingButNotForThisSelection() {
		
		return "S".equals(this.context.getSession().getAttribute(DETECTED_MAPPING_BUT_NOT_FOR_THIS_SELECTION));
			
		
	}

	@OnAJAX(
			"disciplinas"
	)
	public IJSONResponse getDisciplinas() throws MissingContextException, DataSetException, RuleGroupException, NumberFormatException, HibernateException, IdentityManagerException, InternalFrameworkException, NetpaUserPreferencesException, TooManyContextParamsException, ALRATROException, ELearningCommunicationException, ConfigurationException {

		
		// new Boolean(String) is true only for "true" in any case; a missing resetsel parameter
		// yields false, so the cart is kept.
		Boolean resetMappings = new Boolean((String)this.context.getRequest().getParameter("resetsel"));
		
		if(resetMappings){
			getMapeamentosCart().resetMappings().saveCartInSession(context.getSession());
		}

		SQLDataSet ds = null;
		
		// The class-and-plan case must be tested first, since either flag alone would otherwise
		// match one of the single-level branches.
		if (mapByClass && mapByPlan) {
			ds = getDisciplinasByClassAndPlanDataSet();
		}
		else if (mapByClass) {
			ds = getDisciplinasByClassDataSet();			
		}
		else if (mapByPlan) {
			ds = getDisciplinasByPlanDataSet();
		} 
		else {
			ds = getDisciplinasDataSet();
		}		
		
		JSONResponseDataSetGrid<GenericBeanAttributes> result = new JSONResponseDataSetGrid(ds);
			
		// The selection column is computed from the cart's current mappings and the three mode
		// flags, so rows already in the cart show as ticked.
		result.addCalculatedField("TITULO", new SeleccaoDisciplinaCalc(
				getAlratro(), this.getMapeamentosCart().getMappings(), mapByClass, mapByPlan, mapBySemestre));
		
		// The Moodle column is only meaningful in "M" mode, where the rows come from existing
		// mappings.
		if("M".equals(mappedCourses))
			result.addCalculatedField("DISCIP_MOODLE", new DisciplinaFromMoodleCalc(context));
		
		result.addCalculatedField("actionCalc", new AccaoVerAlunosCalcField(messages));
		
		return result;
	}
	
	
	/**
	 * Builds one row per discipline, class, course, plan and branch for the selected year, with
	 * course, plan and branch names from the manu_cse functions.
	 */
	private SQLDataSet getDisciplinasByClassAndPlanDataSet() throws IdentityManagerException, NetpaUserPreferencesException, ConfigurationException {
		SQLDataSet ds;
		String sql;
		
			sql = "SELECT cd_curso                                         AS CDCURSO, "
					+ " manu_cse.DEVOLVE_NM_CURSO(cd_curso)                   AS NMCURSO, "
					+ " cd_plano                                              AS CDPLANO, "
					+ " manu_cse.DEVOLVE_NM_plano(cd_curso, cd_plano)         AS NMPLANO, "
					+ " cd_ramo                                               AS CDRAMO, "
					+ " manu_cse.DEVOLVE_NM_ramo(cd_curso, cd_plano, cd_ramo) AS NMRAMO, "
					+ " cd_discip                                             AS CDDISCIP, "
					+ " ds_discip  || ' ('  || cd_discip  || ')'   AS DSDISCIP, "
					+ " cd_turma AS CDTURMA";
			
					// cdperiodo is always computed by the inner query; this only decides whether
					// the outer select returns it.
					if(mapBySemestre !=null && mapBySemestre)
						sql += ", cdperiodo ";
					
					if (showMappedCourses()) {
						// DECODE yields the Moodle ID only when exactly one distinct ID is mapped
						// at this level, else '-1'; counts of 0 or 2 both give '-1', and
						// temMapping is 'S' for any count above zero.
						sql+= ",DECODE (COUNT_MAPPING_FOR_THIS_LEVEL, 1, (SELECT DISTINCT MOODLE_ID "
								+" FROM MAPPINGS M "
								+" WHERE M.CD_LECTIVO = "+toSQLLiteral(cdLectivoFilter) + " "
								+" AND M.CD_DISCIP = d.cd_discip "
								+" AND M.cd_curso = d.Cd_Curso "
								+" AND M.cd_plano = d.Cd_Plano "
								+ " AND M.cd_ramo = d.Cd_Ramo "
								+" AND M.CD_TURMA = D.CD_TURMA), '-1') AS moodleId "
								+" , DECODE(COUNT_MAPPING_FOR_THIS_LEVEL, 0, 'N', 'S') AS temMapping " 
								+" , DECODE(COUNT_MAPPING_OTHER_LEVELS, 0, 'N', 'S') AS hasMappingNotInThisLevel ";
						
					}
					
					// NVL prefers the direct plan row (pn) and falls back to the optional-group
					// row (po) when the discipline is only reachable through a group.
					sql+=" FROM "
					+ " (SELECT distinct t.cd_discip, "
					+ "   d.ds_discip, "
					+ "   t.cd_turma, t.cd_duracao cdperiodo, "
					+ "   NVL(pn.cd_curso, po.cd_curso) cd_curso, "
					+ "   NVL(pn.cd_plano, po.cd_plano) cd_plano, "
					+ "   NVL(pn.cd_ramo, po.cd_ramo) cd_ramo ";
					// FOR_THIS_LEVEL counts IDs mapped with this exact course, plan, branch and
					// class; OTHER_LEVELS counts IDs mapped at class-only, plan-only or
					// discipline-only level, where the other keys are null.
					if (showMappedCourses())
						sql += " ,(SELECT COUNT(DISTINCT MOODLE_ID) "
								+" FROM MAPPINGS M "
								+" WHERE M.CD_LECTIVO = "+toSQLLiteral(cdLectivoFilter) + " "
								+"    AND M.CD_DISCIP = t.cd_discip "
								+"    AND NVL(pn.cd_curso, po.cd_curso) = M.Cd_Curso "
								+"    AND NVL(pn.cd_plano, po.cd_plano) = M.Cd_Plano "
								+"    AND NVL(pn.cd_ramo, po.cd_ramo) = M.Cd_Ramo "
								+"    AND t.cd_turma = M.Cd_Turma) COUNT_MAPPING_FOR_THIS_LEVEL "
								+" , (SELECT COUNT(DISTINCT MOODLE_ID) "
								+" FROM MAPPINGS M "
								+" WHERE M.CD_LECTIVO = "+toSQLLiteral(cdLectivoFilter)+" "
								+" AND M.CD_DISCIP = t.cd_discip "
								+" AND ((M.Cd_Curso IS NULL AND M.Cd_Plano IS NULL AND M.Cd_Ramo IS NULL "
								 + " AND t.cd_turma = M.Cd_Turma) "
								 + " OR (NVL(pn.cd_curso, po.cd_curso) = M.Cd_Curso "
								 + " AND NVL(pn.cd_plano, po.cd_plano) = M.Cd_Plano "
								 + " AND NVL(pn.cd_ramo, po.cd_ramo) = M.Cd_Ramo "
								 + " AND M.Cd_Turma IS NULL) OR (M.Cd_Curso IS NULL AND M.Cd_Plano IS NULL AND M.Cd_Ramo IS NULL "
								 + " AND M.Cd_Turma IS NULL))) COUNT_MAPPING_OTHER_LEVELS ";
								
					sql+=" FROM turma t, "
					+ "     tbdiscip d, ";
					// doc_turma is joined only under the same condition that later adds its join
					// predicates, so the two tests must stay identical or the query gets a cross
					// product or a missing alias.
					if (getIsDocente() || docenteFilter!= null && !docenteFilter.isEmpty())
						sql+="    doc_turma dt, ";
				// pn holds plandisc rows without a group; po expands grouped rows through disopcao
				// to their optional disciplines. The ciclo filter is applied to both so neither
				// path bypasses it.
				sql+= "    (SELECT cd_curso, "
						+ "      cd_plano, "
						+ "      cd_ramo, "
						+ "      cd_discip "
						+ "    FROM plandisc "
						
						
						+ "    WHERE cd_grupo IS NULL ";
					if(cicloFilter != null && !cicloFilter.isEmpty())
						sql+= " AND CICLO in ("+toSQLLiteralList(cicloFilter) + ")";
					sql+=""
						+ "    ) pn, "
						+ "    (SELECT p.cd_curso, "
						+ "      p.cd_plano, "
						+ "      p.cd_ramo, "
						+ "      o.cd_discip "
						+ "    FROM plandisc p, "
						+ "      disopcao o "
						+ "    WHERE p.cd_grupo IS NOT NULL "
						+ "    AND p.cd_grupo    = o.cd_grupo ";
					if(cicloFilter != null && !cicloFilter.isEmpty())
						sql+= " AND CICLO in ("+toSQLLiteralList(cicloFilter) + ")";
				sql+="   ) po "
					+ "  WHERE t.cd_lectivo = "+toSQLLiteral(cdLectivoFilter)
					+ "  AND t.cd_discip    = d.cd_discip";
					
					// When any class flag is set, the OR chain starts from the false test 1<>1 so
					// each flag can simply append OR; with T and L set the clause is ((1<>1) OR
					// (T.CD_TURMA LIKE 'T%' AND NOT LIKE 'TP%') OR T.CD_TURMA LIKE 'L%').
					if(mapByClassT || mapByClassP || mapByClassL || mapByClassTP || mapByClassS || mapByClassE || mapByClassC || mapByClassO){
						
						sql+= " AND ((1<>1) ";
						
						if (mapByClassT)
							sql += " OR (T.CD_TURMA LIKE 'T%' AND T.CD_TURMA NOT LIKE 'TP%') ";
						if (mapByClassP)
							sql += " OR T.CD_TURMA LIKE 'P%' ";
						if (mapByClassL)
							sql += " OR T.CD_TURMA LIKE 'L%' ";
						if (mapByClassTP)
							sql += " OR T.CD_TURMA LIKE 'TP%' ";
						if (mapByClassS)
							sql += " OR T.CD_TURMA LIKE 'S%' ";
						if (mapByClassE)
							sql += " OR T.CD_TURMA LIKE 'E%' ";
						if (mapByClassC)
							sql += " OR T.CD_TURMA LIKE 'C%' ";
						if (mapByClassO)
							sql += " OR T.CD_TURMA LIKE 'O%' ";
						
						sql+= ") ";
					}
					
					// In this builder an explicit docenteFilter wins over the user's own code;
					// getCodeFuncionario is used only when the user is a teacher and no teacher
					// filter was chosen.
					if (getIsDocente() || docenteFilter!= null && !docenteFilter.isEmpty()) {
						String docenteExpression;
						if(docenteFilter!= null && !docenteFilter.isEmpty())
							docenteExpression = "  AND dt.cd_docente    in ("+toSQLLiteralList(docenteFilter)+")";
						else
							docenteExpression = "  AND dt.cd_docente    = " + getCodeFuncionario();
						sql+=" AND t.cd_lectivo   = dt.cd_lectivo "
							+"  AND d.cd_discip    = dt.cd_discip "
							+"  AND t.cd_turma     = dt.cd_turma"
							+docenteExpression;
					}
				// In "N" mode NOT IN hides disciplines with a mapping for this year; a mapping
				// whose cd_duracao is null applies to every period, otherwise only to the matching
				// t.cd_duracao. In "M" mode the same subquery keeps only mapped ones.
				sql+= "  AND d.ds_discip     IS NOT NULL "
					+ "  AND d.cd_publico     = 'S' "
					+ "  AND d.cd_discip "+(showMappedCourses() ? "" : "NOT")+" IN " 
					+ "    (SELECT cd_discip FROM mappings WHERE cd_lectivo = "+ toSQLLiteral(cdLectivoFilter) +" " +
							"and (cd_duracao is null or cd_duracao = t.cd_duracao))"
					+ "  AND t.cd_discip = pn.cd_discip(+)"
					+ "  AND t.cd_discip = po.cd_discip(+)"; 
				
		// The period, discipline and class filters act inside the inner query, before DISTINCT, on
		// the raw turma and tbdiscip columns.
		if(periodoFilter != null)
			sql+= " and t.CD_DURACAO = " + toSQLLiteral(periodoFilter);
			
		if(disciplinaFilter != null && !disciplinaFilter.isEmpty()){
			sql+= " and D.CD_DISCIP in (" + toSQLLiteralList(disciplinaFilter)+")";
		}

		if(turmaFilter != null && !turmaFilter.isEmpty()){
			sql+= " and t.CD_TURMA in (" + toSQLLiteralList(turmaFilter)+")";
		}
					
		// Closes the inner query as d; WHERE 1 = 1 lets every later filter start with AND. Course,
		// plan and branch are filtered here on the NVL results, so rows without any plan match
		// drop out once any of them is set.
		sql+="  ) d WHERE 1 = 1";
					
		if(cursoFilter != null)
				sql+= " and CD_CURSO = " + toSQLLiteral(cursoFilter);

		if(planoFilter != null)
			sql+= " and CD_PLANO = " + toSQLLiteral(planoFilter);

		if(ramoFilter != null)
				sql+= " and CD_RAMO = " + toSQLLiteral(ramoFilter);
		// getShowMappingSQL refers to COUNT_MAPPING_FOR_THIS_LEVEL, which the inner query only
		// selects in "M" mode, and in "N" mode it returns just a space.
		sql+=getShowMappingSQL();
					
		// Puts rows with a mapping at this level first; there is no ORDER BY in "N" mode.
		if (showMappedCourses()) {
			sql+=" ORDER BY temMapping DESC ";
		}
			
		
			
			ds = new SQLDataSet(
					getAlratro().getSession(),
					sql,
					SQLDialect.ORACLE
			);
			
			return ds;
	}



	/**
	 * Builds one row per discipline and class, without course columns; course, plan, branch and
	 * ciclo act only through the P subquery of matching discipline codes.
	 */
	private SQLDataSet getDisciplinasByClassDataSet() throws IdentityManagerException, NetpaUserPreferencesException, ConfigurationException {
		SQLDataSet ds;
		String sql;
		sql = "  SELECT cddiscip, DSDISCIP, CDTURMA ";
		
		if(mapBySemestre !=null && mapBySemestre)
			sql += ", cdperiodo ";
		
		// At class level a mapping counts when its class matches and CD_CURSO is null; the other
		// level is a discipline-wide mapping with no class.
		if(showMappedCourses())
			sql+= ", DECODE (COUNT_MAPPING_FOR_THIS_LEVEL, 0, 'N', 'S') AS temMapping, " 
					+" DECODE(COUNT_MAPPING_OTHER_LEVELS, 0, 'N', 'S') AS hasMappingNotInThisLevel, "
					+" DECODE (COUNT_MAPPING_FOR_THIS_LEVEL, 1, (SELECT DISTINCT MOODLE_ID " 
					+" FROM MAPPINGS M WHERE M.CD_LECTIVO = "+toSQLLiteral(cdLectivoFilter)+" "
					+" AND cddiscip = M.CD_DISCIP "
					+" AND M.cd_turma = CDTURMA "
					+" AND CD_CURSO IS NULL), '-1') AS moodleId ";
		
		
		// The inner query always selects cdperiodo, which the outer select exposes only under
		// mapBySemestre.
		sql +=" FROM (  select distinct tbd.cd_discip as cddiscip, t.cd_duracao cdperiodo, "
				+"ds_discip || ' (' || tbd.cd_discip || ')' as DSDISCIP, "
				+"t.cd_turma as CDTURMA ";
		
		if(showMappedCourses())
			sql+=" ,(SELECT COUNT(DISTINCT MOODLE_ID) "
				+" FROM MAPPINGS M  WHERE M.CD_LECTIVO = "+toSQLLiteral(cdLectivoFilter) + " "
				+" AND tbd.cd_discip = M.CD_DISCIP "
				+" AND t.cd_turma = M.Cd_Turma "
				+" AND CD_CURSO IS NULL) AS COUNT_MAPPING_FOR_THIS_LEVEL "
				+" ,(SELECT COUNT(DISTINCT MOODLE_ID) "
				+" FROM MAPPINGS M WHERE M.CD_LECTIVO = "+toSQLLiteral(cdLectivoFilter)+"  AND tbd.cd_discip = M.CD_DISCIP " 
				+" AND M.CD_TURMA IS NULL ) AS COUNT_MAPPING_OTHER_LEVELS ";
		
		
    	sql +=	"  from turma t, tbdiscip tbd";
    	
    	// P lists distinct discipline codes from plandisc, replaced by the option discipline when
    	// the plan row has a group; its outer join keeps group-less rows. It is joined back below
    	// only under the same condition.
    	if (cursoFilter != null || planoFilter!=null || ramoFilter!=null || (cicloFilter != null && !cicloFilter.isEmpty())) {
    		sql+=", (select DISTINCT NVL(OPC.CD_DISCIP, PD.CD_DISCIP) CD_DISCIP from plandisc PD , DISOPCAO OPC "
        			+" WHERE  PD.CD_GRUPO = OPC.CD_GRUPO(+) ";
        	if (cursoFilter != null)
        		sql+= " and PD.CD_CURSO = "+toSQLLiteral(cursoFilter);
        	if (planoFilter!=null)
        		sql+= " and PD.CD_PLANO = "+toSQLLiteral(planoFilter);
        	if (ramoFilter!=null)
        		sql+= " and PD.CD_RAMO = "+toSQLLiteral(ramoFilter);
        	if (cicloFilter != null && !cicloFilter.isEmpty())	
        		sql += " and PD.CICLO in ("+toSQLLiteralList(cicloFilter) + ")";
    		sql +=") P  \n";
    	}
    	
    	if (getIsDocente() || docenteFilter!= null && !docenteFilter.isEmpty()) {
    		sql+=", doc_turma dt";
    	}
    	// The tuple IN compares discipline, class and period together, so in "N" mode a discipline
    	// disappears only for the classes already mapped.
    	sql+= " where  t.cd_discip = tbd.cd_discip"
    			+ " and tbd.cd_publico = 'S'"

    			+ " and tbd.ds_discip is not null"
    			+ " and t.cd_lectivo = " + toSQLLiteral(cdLectivoFilter)
    			+" and (t.cd_discip, t.cd_turma, t.cd_duracao) "+(showMappedCourses() ? "" : "not")+" in ( select cd_discip,"
    			+" cd_turma, cd_duracao from mappings where cd_lectivo = "+toSQLLiteral(cdLectivoFilter)
    			+" and (cd_duracao is null or cd_duracao = t.cd_duracao))";
    			
    	        // This join predicate must appear exactly when P was added to the FROM list above.
    	        if (cursoFilter != null || planoFilter!=null || ramoFilter!=null || (cicloFilter != null && !cicloFilter.isEmpty()))
    	        	sql +=" and p.cd_discip = tbd.cd_discip";
                
    	        
    	        
    	        if(mapByClassT || mapByClassP || mapByClassL || mapByClassTP || mapByClassS || mapByClassE || mapByClassC || mapByClassO){
    	        	
    	        	sql+= " AND ((1<>1) ";
    	        	
    	        	if (mapByClassT)
						sql += " OR (T.CD_TURMA LIKE 'T%' AND T.CD_TURMA NOT LIKE 'TP%') ";
					if (mapByClassP)
						sql += " OR T.CD_TURMA LIKE 'P%' ";
					if (mapByClassL)
						sql += " OR T.CD_TURMA LIKE 'L%' ";
					if (mapByClassTP)
						sql += " OR T.CD_TURMA LIKE 'TP%' ";
					if (mapByClassS)
						sql += " OR T.CD_TURMA LIKE 'S%' ";
					if (mapByClassE)
						sql += " OR T.CD_TURMA LIKE 'E%' ";
					if (mapByClassC)
						sql += " OR T.CD_TURMA LIKE 'C%' ";
					if (mapByClassO)
						sql += " OR T.CD_TURMA LIKE 'O%' ";
					
					sql+= ") ";
					
				}

    	        
    	        // Here the user's own code wins over docenteFilter, the reverse of the
    	        // class-and-plan builder.
    	        if (getIsDocente() || docenteFilter!= null && !docenteFilter.isEmpty()) {
    	        	String docenteExpression;
    	        	if (getIsDocente())
    	        		docenteExpression = " and cd_docente = " + getCodeFuncionario();
    	        	else
    	        		docenteExpression =" and cd_docente in (" + toSQLLiteralList(docenteFilter)+")";
    				sql += " and dt.cd_turma = t.cd_turma"+docenteExpression+
                			" and t.cd_lectivo = dt.cd_lectivo and dt.cd_discip = tbd.cd_discip";
    			}
    	        
    	        
    	      		if (periodoFilter != null)
				sql +=" and t.CD_DURACAO = " + toSQLLiteral(periodoFilter);
    			
				
				if (disciplinaFilter != null && !disciplinaFilter.isEmpty()) {
					sql +=" and tbd.CD_DISCIP in (" + toSQLLiteralList(disciplinaFilter) + ")";
				}
				if (turmaFilter != null && !turmaFilter.isEmpty()) {
					sql +=" and t.CD_TURMA in (" + toSQLLiteralList(turmaFilter) + ")";
				}

    			// Closes the inner query without an alias; the outer select refers to its columns
    			// directly.
    			sql+= ")";
		
			
			
		sql += " WHERE 1 = 1 ";
    	
    	
		sql += getShowMappingSQL();
    	
	
// In "M" mode mapped rows come first and then classes in order; in "N" mode the order is by class
// only.
sql +=" order by "+ (showMappedCourses() ? " temMapping DESC, " : " ") +" CDTURMA ";
		

		ds = new SQLDataSet(
				getAlratro().getSession(),
				sql,
				SQLDialect.ORACLE
		);
		
		return ds;
	}



	/**
	 * Builds one row per discipline, course, plan and branch, without a class column; at this
	 * level mappings are those with a null class.
	 */
	private SQLDataSet getDisciplinasByPlanDataSet() throws IdentityManagerException, NetpaUserPreferencesException, ConfigurationException {
		SQLDataSet ds;
		String sql;
		
			 sql = "SELECT cd_curso                                         AS CDCURSO, "
					+ " manu_cse.DEVOLVE_NM_CURSO(cd_curso)                   AS NMCURSO, "
					+ " cd_plano                                              AS CDPLANO, "
					+ " manu_cse.DEVOLVE_NM_plano(cd_curso, cd_plano)         AS NMPLANO, "
					+ " cd_ramo                                               AS CDRAMO, "
					+ " manu_cse.DEVOLVE_NM_ramo(cd_curso, cd_plano, cd_ramo) AS NMRAMO, "
					+ " cd_discip                                             AS CDDISCIP, "
					+ " ds_discip  || ' ('  || cd_discip  || ')'   AS DSDISCIP ";
					
					if(mapBySemestre !=null && mapBySemestre)
						sql += ", cdperiodo ";
					
					if (showMappedCourses()) {
						// As in the class-and-plan builder, the Moodle ID is returned only when
						// exactly one distinct ID is mapped, here matching course, plan and branch
						// with CD_TURMA null.
						sql+=",DECODE (COUNT_MAPPING_FOR_THIS_LEVEL, 1, (SELECT DISTINCT MOODLE_ID "
								+" FROM MAPPINGS M "
								+" WHERE M.CD_LECTIVO = "+toSQLLiteral(cdLectivoFilter) + " "
								+" AND M.CD_DISCIP = d.cd_discip "
								+" AND M.cd_curso = d.Cd_Curso "
								+" AND M.cd_plano = d.Cd_Plano "
								+ " AND M.cd_ramo = d.Cd_Ramo "
								+" AND M.CD_TURMA IS NULL), '-1') AS moodleId "
								+" , DECODE(COUNT_MAPPING_FOR_THIS_LEVEL, 0, 'N', 'S') AS temMapping "
								+" ,DECODE(COUNT_MAPPING_OTHER_LEVELS, 0, 'N', 'S') AS hasMappingNotInThisLevel ";
								
							
					}
					
					sql+=" FROM "
					+ " (SELECT distinct t.cd_discip, "
					+ "   d.ds_discip, t.cd_duracao cdperiodo, "
					+ "   NVL(pn.cd_curso, po.cd_curso) cd_curso, "
					+ "   NVL(pn.cd_plano, po.cd_plano) cd_plano, "
					+ "   NVL(pn.cd_ramo, po.cd_ramo) cd_ramo";
					// OTHER_LEVELS counts only discipline-wide mappings, where course, plan and
					// branch are all null.
					if (showMappedCourses())
						sql += " ,(SELECT COUNT(DISTINCT MOODLE_ID) "
								+" FROM MAPPINGS M "
								+" WHERE M.CD_LECTIVO = "+toSQLLiteral(cdLectivoFilter) + " "
								+"    AND M.CD_DISCIP = t.cd_discip "
								+"    AND NVL(pn.cd_curso, po.cd_curso) = M.Cd_Curso "
								+"    AND NVL(pn.cd_plano, po.cd_plano) = M.Cd_Plano "
								+"    AND NVL(pn.cd_ramo, po.cd_ramo) = M.Cd_Ramo "
								+" AND M.CD_TURMA IS NULL) COUNT_MAPPING_FOR_THIS_LEVEL "
								+" , (SELECT COUNT(DISTINCT MOODLE_ID) "
								+" FROM MAPPINGS M "
								+" WHERE M.CD_LECTIVO = "+toSQLLiteral(cdLectivoFilter)+" "
								+" AND M.CD_DISCIP = t.cd_discip "
								+" AND M.Cd_Curso IS NULL "
								 + " AND M.Cd_Plano IS NULL AND M.Cd_Ramo IS NULL) COUNT_MAPPING_OTHER_LEVELS ";
								
					sql+=" FROM turma t, "
					+ "     tbdiscip d, ";
					if (getIsDocente() || docenteFilter!= null && !docenteFilter.isEmpty())
						sql+="    doc_turma dt, ";
				sql+= "    (SELECT cd_curso, "
						+ "      cd_plano, "
						+ "      cd_ramo, "
						+ "      cd_discip "
						+ "    FROM plandisc "
						
						
						+ "    WHERE cd_grupo IS NULL ";
					if(cicloFilter != null && !cicloFilter.isEmpty())
						sql+= " AND CICLO in ("+toSQLLiteralList(cicloFilter) + ")";
					sql+=""
						+ "    ) pn, "
						+ "    (SELECT p.cd_curso, "
						+ "      p.cd_plano, "
						+ "      p.cd_ramo, "
						+ "      o.cd_discip "
						+ "    FROM plandisc p, "
						+ "      disopcao o "
						+ "    WHERE p.cd_grupo IS NOT NULL "
						+ "    AND p.cd_grupo    = o.cd_grupo ";
					if(cicloFilter != null && !cicloFilter.isEmpty())
						sql+= " AND CICLO in ("+toSQLLiteralList(cicloFilter) + ")";
					sql+="   ) po "
						+ "  WHERE t.cd_lectivo = "+toSQLLiteral(cdLectivoFilter)
						+ "  AND t.cd_discip    = d.cd_discip";
				
					
					// getIsDocente wins over docenteFilter here as well; doc_turma still restricts
					// rows to classes the chosen teachers teach, although the class is not output.
					if ((getIsDocente() || docenteFilter!= null && !docenteFilter.isEmpty())){
						if (getIsDocente() || docenteFilter!= null) {
							String docenteExpression;
							if (getIsDocente())
								docenteExpression = " and dt.cd_docente = " + getCodeFuncionario();
							else
								docenteExpression =" and dt.cd_docente in ("+ toSQLLiteralList(docenteFilter)+ ")";
													sql+=" AND t.cd_lectivo   = dt.cd_lectivo "
								+"  AND d.cd_discip    = dt.cd_discip "
								+"  AND t.cd_turma     = dt.cd_turma"
								+docenteExpression; 
						}
					}
					
				// Same mapped or unmapped rule as the class-and-plan builder: a null mapping
				// period covers every period.
				sql+= "  AND d.ds_discip     IS NOT NULL "
					+ "  AND d.cd_publico     = 'S' "
					+ "  AND d.cd_discip "+(showMappedCourses() ? "" : "NOT")+" IN " 
					+ "    (SELECT cd_discip FROM mappings WHERE cd_lectivo = "+ toSQLLiteral(cdLectivoFilter) +" " +
							"and (cd_duracao is null or cd_duracao = t.cd_duracao))"
					+ "  AND t.cd_discip = pn.cd_discip(+)"
					+ "  AND t.cd_discip = po.cd_discip(+)"; 
				
		if(periodoFilter != null)
			sql+= " and t.CD_DURACAO = " + toSQLLiteral(periodoFilter);
			
		if(disciplinaFilter != null && !disciplinaFilter.isEmpty()){
			sql+= " and d.CD_DISCIP in (" + toSQLLiteralList(disciplinaFilter)+")";
		}

		if(turmaFilter != null && !turmaFilter.isEmpty()){
			sql+= " and t.CD_TURMA in (" + toSQLLiteralList(turmaFilter)+")";
		}
					
		sql+="  ) d WHERE 1 = 1";
					
		// Filtering on the NVL columns outside the inner query means rows reached through po are
		// matched on the group's plan values.
		if(cursoFilter != null)
				sql+= " and CD_CURSO = " + toSQLLiteral(cursoFilter);

		if(planoFilter != null)
			sql+= " and CD_PLANO = " + toSQLLiteral(planoFilter);

		if(ramoFilter != null)
				sql+= " and CD_RAMO = " + toSQLLiteral(ramoFilter);
		sql+=getShowMappingSQL();
					
		if (showMappedCourses()) {
			sql+=" ORDER BY temMapping DESC ";
		}
		
			
			ds = new SQLDataSet(
					getAlratro().getSession(),
					sql,
					SQLDialect.ORACLE
			);
			
			return ds;
	}



	/**
	 * Builds one row per discipline (and per period when mapBySemestre is set), ordered by
	 * description.
	 */
	private SQLDataSet getDisciplinasDataSet() throws IdentityManagerException, NetpaUserPreferencesException, ConfigurationException {
		SQLDataSet ds;
		String sql;
		sql = "SELECT DISTINCT cddiscip, dsdiscip ";
		
		if(mapBySemestre !=null && mapBySemestre)
			sql += ", cdperiodo ";
		
		// moodleId is the single distinct ID among discipline-wide mappings (class and course both
		// null) and -1 otherwise; hasMappingNotInThisLevel is 'S' when the discipline has any
		// mapping this year at any level.
		if(showMappedCourses()) {
			sql+= " ,DECODE(COUNT_MOODLEID, 1, (SELECT DISTINCT MOODLE_ID FROM MAPPINGS WHERE CD_LECTIVO = "+toSQLLiteral(cdLectivoFilter)
				+" AND CD_DISCIP = cddiscip AND CD_TURMA IS NULL AND CD_CURSO IS NULL )" +
						", -1  ) AS moodleId ";
					
					
					sql+=" ,DECODE (countMappings , 0, 'N' , 'S' ) as hasMappingNotInThisLevel ";
		}
		// This builder selects no COUNT_MAPPING_FOR_THIS_LEVEL or temMapping column and does not
		// append getShowMappingSQL.
		sql +="FROM (  select distinct tbd.cd_discip as cddiscip,  tbd.DS_DISCIP as dsdiscip, t.cd_duracao cdperiodo ";
		if(showMappedCourses()){
			sql+= " , (SELECT COUNT(DISTINCT MOODLE_ID) FROM MAPPINGS WHERE CD_LECTIVO = " + toSQLLiteral(cdLectivoFilter) + " AND " +
					"CD_DISCIP = tbd.cd_discip AND CD_TURMA IS NULL AND CD_CURSO IS NULL)  AS COUNT_MOODLEID"
					+ ", (SELECT COUNT(DISTINCT MOODLE_ID) FROM MAPPINGS WHERE CD_LECTIVO = "+toSQLLiteral(cdLectivoFilter)+" " +
									" AND CD_DISCIP = tbd.cd_discip "
									+" ) AS countMappings ";

		}

    	sql +=	" from turma t, tbdiscip tbd";
    	
    	// P is joined only when a course, plan, branch or ciclo filter exists, and the matching
    	// predicate below uses the same test.
    	if (cursoFilter != null || planoFilter!=null || ramoFilter!=null || (cicloFilter != null && !cicloFilter.isEmpty())) {

    			sql+=", (select DISTINCT NVL(OPC.CD_DISCIP, PD.CD_DISCIP) CD_DISCIP from plandisc PD , DISOPCAO OPC " ;
    			
    			sql+= " WHERE  PD.CD_GRUPO = OPC.CD_GRUPO(+) ";

    			if (cursoFilter != null)
    		sql+= " and PD.CD_CURSO = "+toSQLLiteral(cursoFilter);
    		if (planoFilter!=null)
    		sql+= " and PD.CD_PLANO = "+toSQLLiteral(planoFilter);
    		if (ramoFilter!=null)
    		sql+= " and PD.CD_RAMO = "+toSQLLiteral(ramoFilter);
    		if (cicloFilter != null && !cicloFilter.isEmpty())	
    		sql += " and PD.CICLO in ("+toSQLLiteralList(cicloFilter) + ")";
    		sql +=") P  \n";
    	}
    	
    	// doc_turma and its predicates are added under the same test; the inner check on
    	// docenteFilter below does not change the result.
    	if (getIsDocente() || docenteFilter!= null && !docenteFilter.isEmpty()) {
    		sql+=", doc_turma dt";
    	}
    	sql+= " where  t.cd_discip = tbd.cd_discip"
    			+ " and tbd.cd_publico = 'S'"

    			+ " and tbd.ds_discip is not null"
    			+ " and t.cd_lectivo = " + toSQLLiteral(cdLectivoFilter)
    			+" and tbd.cd_discip "+(showMappedCourses() ? "" : "not")+" in ( select cd_discip from mappings" +
    					" where cd_lectivo = "+toSQLLiteral(cdLectivoFilter)+" and (cd_duracao is null or cd_duracao = t.cd_duracao))";
    			
    	     	
		if (getIsDocente() || docenteFilter!= null && !docenteFilter.isEmpty()) {
			if (getIsDocente() || docenteFilter!= null) {
				String docenteExpression;
				if (getIsDocente())
					docenteExpression = " and cd_docente = "
							+ getCodeFuncionario();
				else
					docenteExpression = " and cd_docente in ("
							+ toSQLLiteralList(docenteFilter) + ")";
				sql += " and dt.cd_turma = t.cd_turma" + docenteExpression
						+ " and t.cd_lectivo = dt.cd_lectivo and dt.cd_discip = tbd.cd_discip";
			}
		}
		   if (cursoFilter != null || planoFilter!=null || ramoFilter!=null || (cicloFilter != null && !cicloFilter.isEmpty()))
		    	        	sql +=" and p.cd_discip = tbd.cd_discip";
		       
		// Disciplines with no institution stay visible whatever institutions are selected.
		if (cdInstituicFilter != null && !cdInstituicFilter.isEmpty()) {
			sql += " and (tbd.cd_instituic is null or tbd.cd_instituic in (" + toSQLLiteralList(cdInstituicFilter) + "))";
		}
        if(periodoFilter != null)
        sql += " and t.CD_DURACAO = " + toSQLLiteral(periodoFilter);
        
        if (disciplinaFilter!= null && !disciplinaFilter.isEmpty()) {
        	sql+=" and tbd.CD_DISCIP in (" + toSQLLiteralList(disciplinaFilter) + ")";
        }
        if (turmaFilter!= null && !turmaFilter.isEmpty()) {
        	sql+=" and t.CD_TURMA in (" + toSQLLiteralList(turmaFilter) + ")";
        }
        
        // DISTINCT in the outer select collapses the rows that differ only in count columns the
        // outer select does not return.
        sql+= ") order by dsdiscip";

		ds = new SQLDataSet(
				getAlratro().getSession(),
				sql,
				SQLDialect.ORACLE
		);
		
		return ds;
	}
	
	
	@OnAJAX(
			"instituicao"
	)
	public IJSONResponse getInstituicoes() throws MissingContextException, RuleGroupException, DataSetException {		
		
		JSONResponseDataSetComboBox<TableInstituic> response = new JSONResponseDataSetComboBox(
				alratro.getALRATRO().getTableInstituicDataSet() ,
				"descInstituic"
		);
		
		return response;
	}
	
	/**
	 * Read by the view to restore the mapping-level choices stored in the session.
	 */
	public Boolean getMapByClass() {
		return mapByClass;
	}

	public Boolean getMapByPlan() {
		return mapByPlan;
	}

	public Boolean getMapBySemestre() {
		return mapBySemestre;
	}
	
	public String getMappedCourses() {
		return mappedCourses;
	}
	
	/**
	 * Labels for the two values of mappedCourses: "N" for not yet mapped, "M" for already mapped.
	 */
	public List<Option<String>> getOpcoesExibicaoDisciplinas() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("N", this.messages.get("notyetmapped")));
		result.add(new Option<String>("M", this.messages.get("alreadymapped")));
		return result;
	}
		
	@OnAJAX(
			"opcoesFiltroDisciplina"
	)
	public IJSONResponse getOpcoesFiltroDisciplina() throws MissingContextException, DataSetException, RuleGroupException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {		
		JSONResponseDataSetComboBox<TableDiscip> response = new JSONResponseDataSetComboBox(
				alratro.getCSE().getTableDiscipDataSet() ,
				"descDiscip",
				true
		);
		response.setKeyField("codeDiscip");
		response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S") );
		
		return response;
	}
	
	@OnAJAX(
			"opcoesFiltroDocente"
	)
	public IJSONResponse getOpcoesFiltroDocente() throws MissingContextException, DataSetException, RuleGroupException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {		

		String sql=	"select DISTINCT dt.CD_DOCENTE AS ID, dt.CD_DOCENTE as CD_DOCENTE, i.nm_completo || '(' ||  dt.CD_DOCENTE || ')'  AS " +
					"NM_COMPLETO from DOC_turma dt, funcionarios f, individuo i \n" +
					"WHERE  dt.cd_docente = f.cd_funcionario \n" +
					"and f.id_individuo = i.id_individuo \n" +
					" and CD_LECTIVO = "+toSQLLiteral(cdLectivoFilter)+" \n"+
					" order by nm_completo ASC";
		
			SQLDataSet ds = new SQLDataSet(
					alratro.getSession(),
					sql,
					SQLDialect.ORACLE
			);
			JSONResponseDataSetComboBox<GenericBeanAttributes> response = new JSONResponseDataSetComboBox(
					context,
					ds, "NM_COMPLETO"
			);
			return response;
	}
	
	
	@OnAJAX(
			"periodoinscricao"
	)
	public IJSONResponse getPeriodosInscricao() throws NumberFormatException, MissingContextException, DataSetException, RuleGroupException {		
		JSONResponseComboBox response = new JSONResponseComboBox("periodoinscricao", context);
		if (context.getRequest().getParameter("cdLectivoFilter") == null)
			this.cdLectivoFilter = null;
		if(this.cdLectivoFilter != null){
			Query<TablePeriodolectivo> query = CSERules.getInstance(getAlratro()).getPeriodos(cdLectivoFilter).getResult();	
			// Keys come from id.codeDuracao and labels from tablePeriodos.descPeriodo, the
			// property path built by lower-casing the first letter of the class name.
			response.setRecords(
					query.asList(),
					"id." + "codeDuracao",
					StringUtils.toLowerFirstChar(TablePeriodos.class.getSimpleName()) +
						"." +
						"descPeriodo"
			);
		} else 
			response.setRecordsFromBeans(new ArrayList<GenericBeanAttributes>(), "", "");
		return response;		
	}
	

	
	@OnAJAX(
			"planosinscricao"
	)
	public IJSONResponse getPlanos(IDIFContext context) throws MissingContextException, DataSetException, RuleGroupException {		
		if (context.getRequest().getParameter("cursoFilter") == null)
			this.cursoFilter = null;
		if(this.cursoFilter != null){
			Query<Planos> query = CSERules.getInstance(getAlratro()).getPlanos(cursoFilter).getResult();
			query.removeSorts();
			query.sortBy(Planos.FK().id().CODEPLANO(), SortMode.DESCENDING);
			JSONResponseDataSetComboBox<Planos> response = new JSONResponseDataSetComboBox(
					alratro.getCSE().getPlanosDataSet() ,
					"namePlano", true
			);
			response.setKeyField(Planos.FK().id().CODEPLANO());
			response.setQuery(query);
			response.setNoSort(true);
			return response;
		}
		return null;
		
	}
	

	@OnAJAX(
			"ramosinscricao"
	)
	public IJSONResponse getRamos(IDIFContext context) throws MissingContextException, DataSetException, RuleGroupException {		
		if (context.getRequest().getParameter("cursoFilter") == null)
			this.cursoFilter = null;
		if (context.getRequest().getParameter("planoFilter") == null)
			this.planoFilter = null;
		if(this.cursoFilter != null && this.planoFilter != null){
			Query<Ramos> query = CSERules.getInstance(getAlratro()).getRamos(cursoFilter,planoFilter).getResult();
			JSONResponseDataSetComboBox<Ramos> response = new JSONResponseDataSetComboBox(
					alratro.getCSE().getRamosDataSet() ,
					"nameRamo", true
			);
			response.setKeyField(Ramos.FK().id().CODERAMO());
			response.setQuery(query);
			return response;
		}
		return null;
		
	}
	
	/**
	 * In "M" mode with showAllMapped "N", shows only rows mapped at this level or only those not
	 * mapped, with the first test winning when both flags are "S"; defaults ("S","N","N") give
	 * just " ".
	 */
	public String getShowMappingSQL() {
		String sql = " ";
		
		
		if (showMappedCourses() && "N".equals(showAllMapped) && "S".equals(showMappedWithMoodle)) {
			sql+=" AND COUNT_MAPPING_FOR_THIS_LEVEL > 0 ";
		} else if (showMappedCourses() && "N".equals(showAllMapped) && "S".equals(showMappedWithoutMoodle)) {
			sql+=" AND COUNT_MAPPING_FOR_THIS_LEVEL <= 0 ";
		}

		
		return sql;
	}

	@OnAJAX(
			"turmas"
	)
	public IJSONResponse getTurmas(IDIFContext context) throws MissingContextException, DataSetException, RuleGroupException {		
		JSONResponseComboBox response = new JSONResponseComboBox("turmas", context);
		
		if (context.getRequest().getParameter("cdLectivoFilter") == null)
			this.cdLectivoFilter = null;
		if (context.getRequest().getParameter("periodoFilter") == null)
			this.periodoFilter = null;
		if (context.getRequest().getParameter("cursoFilter") == null)
			this.cursoFilter = null;
		
		if(this.cdLectivoFilter != null && this.periodoFilter != null){
			Query<Turma> query = CSERules.getInstance(getAlratro()).getTurmas(cdLectivoFilter,periodoFilter).getResult();
			if (cursoFilter == null)
				query.isNull("cursos");
			else
				query.addFilter(new Filter(
					StringUtils.toLowerFirstChar(Cursos.class.getSimpleName()) + "." + "codeCurso",
					FilterType.EQUALS,
					cursoFilter
				));
			response.setRecords(
					query.asList(),
					"id." + "codeTurma",
					"id." + "codeTurma"
				);
		} else 
			response.setRecordsFromBeans(new ArrayList<GenericBeanAttributes>(), "", "");
		return response;		
	}
	
	@OnAJAX(
			"markAllCall"
	)
	public ServerProcessResult markAllCall() throws NumberFormatException, MissingContextException, HibernateException, IdentityManagerException, InternalFrameworkException, NetpaUserPreferencesException, TooManyContextParamsException, DataSetException, RuleGroupException, ALRATROException, ELearningCommunicationException, ConfigurationException {
		// The parameter map passed to the worker is empty; everything the task needs is captured
		// in final locals.
		final HashMap<String, Object> params = new HashMap<String, Object>();
		
		
		// Runs the same query as the grid, with the current session filters, and loads all rows
		// before the worker starts; a resetsel=true parameter would also empty the cart here.
		final List<GenericBeanAttributes> disciplinas = this.getDisciplinas().getRawData(context).getResults();
		final HashSet<Sixtuplet> listaSelectedDisciplinas = new HashSet<Sixtuplet>();
		// Keys of rows already in the cart, in the same field order as the keys built from grid
		// rows, so HashSet lookups use Sixtuplet equals and hashCode.
		for (Mappings mapping : getMapeamentosCart().getMappings().getData()){
			
			Sixtuplet q = new Sixtuplet(
					mapping.getTableDiscip().getCodeDiscip(),
					mapping.getCodeCurso(), mapping.getCodePlano(),
					mapping.getCodeRamo(), mapping.getCodeTurma(), mapping.getCodeDuracao()
			);
			listaSelectedDisciplinas.add(q);
		}
				
		return GenericServerProcessWorker.getInstance(
				new IServerProcessExecutor() {
			
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				boolean wasActive = true;
				try {
					Session session = alratro.getSession();
					// The task opens and commits its own transaction only when none is active, and
					// on failure rolls back only that one.
					wasActive = session.getTransaction() != null && session.getTransaction().isActive();
					worker.setActionDescription(messages.get("marking"));
					
					worker.setTotal(disciplinas.size());
					worker.setCurrent(0);
					int count=0;
					if(!wasActive)
						session.beginTransaction();
					for (GenericBeanAttributes disciplina : disciplinas) {
						

						
						// Columns the chosen builder does not select, such as cdcurso in the
						// class-only query, come back null, so the key matches cart entries
						// holding null in those slots.
						String codeDiscip = disciplina.getAttributeAsString("cddiscip");
						String codeTurma = StringUtils.toStringOrNull(disciplina.getAttribute("cdturma"));
						String codeDuracao = StringUtils.toStringOrNull(disciplina.getAttribute("cdperiodo"));
						String codeCurso = StringUtils.toStringOrNull(disciplina.getAttribute("cdcurso"));
						String codePlano = StringUtils.toStringOrNull(disciplina.getAttribute("cdplano"));
						String codeRamo = StringUtils.toStringOrNull(disciplina.getAttribute("cdramo"));
						
						Sixtuplet q = new Sixtuplet(
								NumericUtils.toLong(codeDiscip),
								NumericUtils.toLong(codeCurso), NumericUtils.toLong(codePlano),
								NumericUtils.toLong(codeRamo), codeTurma, codeDuracao
						);
						
						boolean selected = listaSelectedDisciplinas.contains(q);
					
						// Only rows missing from the cart are added, and the cart is saved to the
						// session after each addition.
						if(!selected)
							getMapeamentosCart().addMapping(
										codeDiscip,
										getMapeamentosCart().getCategoryID(),
										codeTurma,
										codeCurso,
										codePlano,
										codeRamo,
										cdLectivoFilter == null ? getAnoLectivoCorrente() : cdLectivoFilter,
										codeDuracao
									).saveCartInSession(context.getSession());

	
							// These two statements sit outside the if, so progress advances on
							// every row, selected or not, and ends at disciplinas.size().
							count++;
							worker.setCurrent(count);
					}
					if(!wasActive){
						alratro.getSession().getTransaction().commit();
					}
					worker.setProcessEnded();
				} catch (Exception e) {
					// Any exception aborts the rest of the loop; rows added before it stay in the
					// session cart even when the transaction is rolled back.
					e.printStackTrace();
					if (!wasActive && alratro.getSession().getTransaction() != null && alratro.getSession().getTransaction().isActive())
						alratro.getSession().getTransaction().rollback();
					worker.setProcessFailed();
				}
			}
		}, this.context.getSession(), "moodleDiscipUnMarkAll", params, true).getResultAndCleanupAfterFinish();
	}
	@OnAJAX(
			"removeDisciplina"
	)
	public Boolean removerDisciplina(IDIFContext context) throws HibernateException, IdentityManagerException, InternalFrameworkException, MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException, DataSetException, RuleGroupException, ALRATROException {		
		String codeDiscip = (String) context.getRequest().getParameter("codeDiscip");
		String codeCurso = (String) context.getRequest().getParameter("codeCurso");
		String codePlano = (String) context.getRequest().getParameter("codePlano");
		String codeRamo = (String) context.getRequest().getParameter("codeRamo");
		String codeTurma = (String) context.getRequest().getParameter("codeTurma");
		
		getMapeamentosCart().removeMapping(
				codeDiscip,
				getMapeamentosCart().getCategoryID(),
				codeTurma,
				codeCurso, codePlano, codeRamo,
				cdLectivoFilter == null ? getAnoLectivoCorrente() : cdLectivoFilter,
				mapBySemestre ? periodoFilter:null
		);
		return true;
	}
	
	/**
	 * Null-safe test for "M" mode; every builder uses it to add the count columns and choose IN
	 * over NOT IN.
	 */
	public Boolean showMappedCourses() {
		return mappedCourses != null && mappedCourses.equals("M");
	}
	
	@OnAJAX(
			"unmarkAllCall"
	)
	public ServerProcessResult unmarkAllCall() throws NumberFormatException, MissingContextException, HibernateException, IdentityManagerException, InternalFrameworkException, NetpaUserPreferencesException, TooManyContextParamsException, DataSetException, RuleGroupException, ALRATROException, ELearningCommunicationException {
		getMapeamentosCart().resetMappings();
		
		ServerProcessResult result = new ServerProcessResult();
		result.setHasEnded(true);
		return result;
	}
	
	@Override
	protected ViewObject wizardStepEnter(IDIFContext context, int currentStep) throws Exception {
		this.context.getSession().getAttributes().put(DETECTED_MAPPING_BUT_NOT_FOR_THIS_SELECTION, "N");
		mappedCourses = "N";
		return super.wizardStepEnter(context, currentStep);
	}
	
	/**
	 * Holds a ciclo code with a fixed label; codes other than "0" to "3" leave descricao null, and
	 * a null code throws on the first equals.
	 */
	public class CicloData {
		
		private String codeCiclo;
		private String descricao;
		
		public CicloData(String codeCiclo) {
			this.codeCiclo = codeCiclo;
			if (codeCiclo.equals("1"))
				descricao = "1º Ciclo";
			if (codeCiclo.equals("2"))
				descricao = "2º Ciclo";
			if (codeCiclo.equals("3"))
				descricao = "3º Ciclo";
			if (codeCiclo.equals("0"))
				descricao = "Sem ciclo";			
		}
		
		public String getCodeCiclo() {
			return codeCiclo;
		}

		public void setCodeCiclo(String codeCiclo) {
			this.codeCiclo = codeCiclo;
		}
		
		public String getDescricao() {
			return descricao;
		}

		public void setDescricao(String descricao) {
			this.descricao = descricao;
		}		
		
	}
	/**
	 * Lookup key for markAllCall: discipline, course, plan and branch as Longs plus class and
	 * period as strings.
	 */
	private class Sixtuplet {

  	  private Long firstvalue;
  	  private Long secondValue;
  	  private Long thirdValue;
  	  private Long fourthValue;
  	  private String fifthValue;
  	  private String sixtValue;

  	  public Sixtuplet(Long firstValue, Long secondValue, Long thirdValue, Long fourthValue, String fifthValue, String sixtValue) {
  	    this.firstvalue = firstValue;
  	    this.secondValue = secondValue;
  	    this.thirdValue = thirdValue;
  	    this.fourthValue = fourthValue;
  	    this.fifthValue = fifthValue;
  	    this.sixtValue = sixtValue;
  	  }

		/**
		 * Equal only when all six fields match, with nulls equal to nulls, and both keys belong to
		 * the same stage instance.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Sixtuplet other = (Sixtuplet) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (sixtValue == null) {
				if (other.sixtValue != null)
					return false;
			} else if (!sixtValue.equals(other.sixtValue))
				return false;
			if (fifthValue == null) {
				if (other.fifthValue != null)
					return false;
			} else if (!fifthValue.equals(other.fifthValue))
				return false;
			if (firstvalue == null) {
				if (other.firstvalue != null)
					return false;
			} else if (!firstvalue.equals(other.firstvalue))
				return false;
			if (fourthValue == null) {
				if (other.fourthValue != null)
					return false;
			} else if (!fourthValue.equals(other.fourthValue))
				return false;
			if (secondValue == null) {
				if (other.secondValue != null)
					return false;
			} else if (!secondValue.equals(other.secondValue))
				return false;
			if (thirdValue == null) {
				if (other.thirdValue != null)
					return false;
			} else if (!thirdValue.equals(other.thirdValue))
				return false;
			return true;
		}

		private EscolherDisciplinas getOuterType() {
			return EscolherDisciplinas.this;
		}

		/**
		 * Combines the outer instance and five fields but not sixtValue; equal keys still hash
		 * alike, while keys that differ only in period share a hash.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + getOuterType().hashCode();
			result = prime * result + ((fifthValue == null) ? 0 : fifthValue.hashCode());
			result = prime * result + ((firstvalue == null) ? 0 : firstvalue.hashCode());
			result = prime * result + ((fourthValue == null) ? 0 : fourthValue.hashCode());
			result = prime * result + ((secondValue == null) ? 0 : secondValue.hashCode());
			result = prime * result + ((thirdValue == null) ? 0 : thirdValue.hashCode());
			return result;
		}

		@Override
		public String toString() {
			// Lists the six fields in constructor order, for logs and debugging.
			return "Sextuplet (" + firstvalue + ", " + secondValue + ", " + thirdValue + ", " + fourthValue + ", "
					+ fifthValue + ", " + sixtValue + ")";
		}
  	  
	}

}
