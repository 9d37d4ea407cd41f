/*
 * Stage for managing mappings between ALRATRO disciplines and Moodle courses, answering AJAX
 * requests for its grids and combo boxes. The four session-scoped filter fields are bound to
 * filterform and shape the mappings grid: the academic year one also drives the teacher and period
 * lists. Moodle categories and courses come from MoodleCache. getCategorias groups the cached
 * categories by parent and then builds a tree recursively from the null root. getMappings joins
 * each mapping to its discipline, adds calculated display columns and grants REST edit actions
 * only to non-teaching users.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.elearning.domain.Category;
import pt.bratevex.dif.elearning.domain.Course;
import pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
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
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs.AccaoCalcField;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs.CategoryCalcField;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs.DisciplinaMoodleCalcField;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs.MappingCursoPlanoRamoCalc;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs.MoodleCourseCalc;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage to manage mappings between ALRATRO disciplines and Moodle courses
 * 
 * 
 */
@StageDefinition(name = "Gerir Mapeamentos", service = "MapearDisciplinasService")
@View(target = "moodleis/GerirMapeamentos.jsp")
@Callback
public class GerirMapeamentos extends AbstractMapearDisciplinasServiceStage {

	/**
	 * Session scope keeps the filter values across requests, and a null or empty value means the
	 * filter is not applied.
	 */
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
	public StringArray  cdInstituicFilter;
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
	public String cdLectivoFilter;
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
  public StringArray  disciplinaFilter;
  @Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
  public String periodoFilter;
  
  /**
	 * Recursively builds the course category tree
	 * 
	 * @param parentToChildren
	 *            tree store
	 * @param parent
	 *            current parent whose children we want to find
	 * @return list of TreeItems representing the children of parent
	 */
	private List<TreeItemDefinition> buildCategoryTree(Map<Category, ArrayList<Category>> parentToChildren,
			Category parent) {
		// Children are looked up by the same Category objects used as keys in getCategorias, so
		// lookups match even across recursion. A parent with no entry yields an empty list, which
		// ends the recursion at leaves.
		List<TreeItemDefinition> items = new ArrayList<>();
		ArrayList<Category> categories = parentToChildren.get(parent);
		if (categories != null) {
			for (Category cat : categories) {
				TreeItemDefinition categoryDefinition = new TreeItemDefinition(cat.getId() + "", cat.getName());
				// The handler passes the numeric category id to the page's pickCategory function.
				// For category 12, it produces "function(n) { pickCategory(n, 12) }".
				String jsCode = "function(n) { pickCategory(n, " + cat.getId() + ") }";
				categoryDefinition.setJSHandler(jsCode);
				categoryDefinition.setItems(buildCategoryTree(parentToChildren, cat));
				items.add(categoryDefinition);
			}
		}
		return items;
  }
  
  /**
	 * Returns the ALRATRO academic years
	 * 
	 * @return map of ALRATRO academic years
	 */
	@OnAJAX("anolectivo")
	public IJSONResponse getAnosLectivos(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException {
		// The rule result is cast to a map of year key to display label, which becomes the combo
		// box records.
		JSONResponseComboBox result = new JSONResponseComboBox();
		@SuppressWarnings("unchecked")
		Map<String, String> anosLectivos = (Map<String, String>) ALRATRORules.getInstance(alratro).getAnosLectivosSorted().getResult();
		result.setRecords(anosLectivos);
		return result;
	}

	/**
	 * A category whose parentId matches no cached category, for example parent 7 when no category
	 * 7 is cached, is grouped under the null key. It therefore becomes a root of the tree.
	 */
	public List<TreeItemDefinition> getCategorias() throws HibernateException, IdentityManagerException, InternalFrameworkException, MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException, DataSetException, RuleGroupException, ALRATROException, ELearningCommunicationException, ConfigurationException {

    List<TreeItemDefinition> items = null;

		Map<Integer, Category> categories = MoodleCache.getCategories();

		Map<Category, ArrayList<Category>> parentToChildren = new HashMap<Category, ArrayList<Category>>();
		for (Category cat : categories.values()) {
			Category parentCat = categories.get(cat.getParentId());
			ArrayList<Category> subCats = parentToChildren.get(parentCat);
			if (subCats == null)
				subCats = new ArrayList<Category>();
			subCats.add(cat);
			// Putting the list back is needed only when it was just created, but it is done every
			// time for simplicity of the loop.
			parentToChildren.put(parentCat, subCats);
		}

		items = buildCategoryTree(parentToChildren, null);

		return items;
	}
	
	@OnAJAX("instituicao")
public IJSONResponse getInstituicoes() throws MissingContextException, RuleGroupException, DataSetException {
 // Combo box over the whole institution dataset, labelled by descInstituic.
 JSONResponseDataSetComboBox<TableInstituic> response = new JSONResponseDataSetComboBox<TableInstituic>(alratro.getALRATRO().getTableInstituicDataSet(), "descInstituic");

  return response;
}

	/**
	 * Reads the teacher flag from the current user's preferences, which decides whether the
	 * mappings grid allows editing.
	 */
	public boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
		return NetpaUserPreferences.getUserPreferences(context).isDocente();
	}

	@OnAJAX("mappings")
	public IJSONResponse getMappings(IDIFContext context) throws HibernateException, IdentityManagerException,
			InternalFrameworkException, MissingContextException, NetpaUserPreferencesException,
			TooManyContextParamsException, DataSetException, RuleGroupException, ALRATROException, ConfigurationException {

		// The first two fields are read through the discipline foreign key, which only resolves
		// because of the join added below.
		String[] fields = {Mappings.FK().tableDiscip().CODEDISCIP(),
                       Mappings.FK().tableDiscip().DESCDISCIP(), "codeAtivo", "moodleCategoryId",
                       "moodleId", "id", "codeLectivo", "codeDuracao" };

		JSONResponseDataSetGrid<Mappings> mappings = new JSONResponseDataSetGrid<Mappings>(alratro.getMOODLE().getMappingsDataSet(),
				fields);


		// The join is also needed for the discipline code and institution filters further down.
		mappings.addJoin(Mappings.FK().tableDiscip(), JoinType.NORMAL);
		mappings.addCalculatedField("letivoFormatado", new AnoLectivoCalcField("codeLectivo"));
		mappings.addCalculatedField("disciplinaCalc", new MappingCursoPlanoRamoCalc());
		mappings.addCalculatedField("categoryCalc", new CategoryCalcField());
		mappings.addCalculatedField("moodlecourseCalc", new DisciplinaMoodleCalcField(messages));
		mappings.addCalculatedField("actionCalc", new AccaoCalcField(messages));

    // Only non-teaching users get the REST actions enabled, so for teachers the grid stays
    // read-only.
    if (! getIsDocente()) {
        mappings.setHandleRESTActions( true, true, true, true, null );
  }

    // Blank year and period filters are skipped, so no year or period restriction is applied.
    if (StringUtils.isNotBlank(cdLectivoFilter)) {
      mappings.addFilter(new Filter("codeLectivo", FilterType.EQUALS, cdLectivoFilter));
    }

    if (StringUtils.isNotBlank(periodoFilter)) {
      mappings.addFilter(new Filter("codeDuracao", FilterType.EQUALS, periodoFilter));
    }
    
    // The OR set keeps rows whose discipline has no institution alongside the selected ones. With
    // institutions 1 and 3 selected, the rows shown are those with institution 1, institution 3,
    // or none.
    if (cdInstituicFilter != null && !cdInstituicFilter.isEmpty()) {
      mappings.addFilterSet(ConditionOperator.OR)
      .isNull(Mappings.FK().tableDiscip().tableInstituic().CODEINSTITUIC())
      .in(Mappings.FK().tableDiscip().tableInstituic().CODEINSTITUIC(), cdInstituicFilter.getAsCommaSeparatedString());
    }

		// Discipline codes are matched with IN against the comma-separated selection.
		if (disciplinaFilter != null && !disciplinaFilter.isEmpty()) {
			mappings.addFilter(new Filter(Mappings.FK().tableDiscip().CODEDISCIP(), FilterType.IN, disciplinaFilter.getAsCommaSeparatedString()));
		}

		mappings.addDefaultSort(new Sort(SortMode.ASCENDING, Mappings.FK().tableDiscip().DESCDISCIP()));

		return mappings;
	}


	@OnAJAX("moodlecourses")
public IJSONResponse getMoodleCourses(IDIFContext context) throws ELearningCommunicationException, ConfigurationException {

	// When either paging parameter is missing or not numeric, the full course list is returned
	// instead of a page.
	Long start = NumericUtils.toLong(context.getRequest().getParameter("start"));
	Long limit = NumericUtils.toLong(context.getRequest().getParameter("limit"));

  // Copying the cache gives a separate list, so the page below is a view over this copy.
  List<Course> courses = new ArrayList<Course>(MoodleCache.getCoursesCache());

  JSONResponseGrid response = new JSONResponseGrid(context);
  
  String[] fields = { "id" };

  response.addCalculatedField("moodleCourseCalc", new MoodleCourseCalc());
  
  if (start == null || limit == null) {
      response.setRecords(courses, "id", fields);
  } else {
      // The end index is capped at the list size. With 25 courses, start 20 and limit 10, the end
      // is min(25, 30) = 25, so five rows are returned.
      response.setRecords(courses.subList(start.intValue(), Math.abs(Math.min(courses.size(), start.intValue() + limit.intValue()))), "id", fields);
  }

  // The total is always the full course count, so the client pager can work out the number of
  // pages independently of the page returned.
  response.setTotalRecords(courses.size());

  return response;
}

  /** 
  * Return filtered courses list
   * @throws ALRATROException 
  * 
  **/  
  @OnAJAX("opcoesFiltroDisciplina")
  public IJSONResponse getOpcoesFiltroDisciplina()
      throws MissingContextException, DataSetException, RuleGroupException,
      HibernateException, IdentityManagerException,
      NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {

  
    JSONResponseDataSetComboBox<TableDiscip> response = new JSONResponseDataSetComboBox<>(
            alratro.getCSE().getTableDiscipDataSet(), "descDiscip", true);
  
    // Options are keyed by discipline code, which matches the codes used by the IN filter in
    // getMappings.
    response.setKeyField("codeDiscip");
  
    // Only disciplines with codePublico equal to "S" are offered.
    response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
    
    return response;
  }

  /**
   * Return filtered teachers list - based on cdLectivoFilter. 
   * @throws IdentityManagerException 
   * @throws HibernateException 
   * @throws NetpaUserPreferencesException 
   * @throws RuleGroupException 
   * @throws DataSetException 
   * @throws MissingContextException 
   * @throws InternalFrameworkException 
   * @throws ALRATROException 
   * 
   */	
	@OnAJAX("opcoesFiltroDocente")
	public IJSONResponse getOpcoesFiltroDocente() throws MissingContextException, DataSetException, RuleGroupException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {
	
    // quotes are doubled so the filter value cannot break out of the SQL literal
    String safeLectivo = cdLectivoFilter == null ? null : cdLectivoFilter.replace("'", "''");

    // DISTINCT lists a teacher once even when they teach several classes. The label joins the full
    // name with the teacher code in parentheses, using Oracle's || operator.
    String sql = new StringBuilder().append("select DISTINCT dt.CD_DOCENTE AS ID, dt.CD_DOCENTE as CD_DOCENTE, i.nm_completo || '(' ||  dt.CD_DOCENTE || ')'  AS NM_COMPLETO from DOC_turma dt, funcionarios f, individuo i \n")
    .append("WHERE  dt.cd_docente = f.cd_funcionario \n")
    .append("and f.id_individuo = i.id_individuo \n")
    .append(" and CD_LECTIVO = '").append(safeLectivo).append("' \n")
    .append(" order by nm_completo ASC").toString();
  
    // The Oracle dialect matches the || concatenation used in the query text.
    SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
    
	JSONResponseDataSetComboBox<GenericBeanAttributes> response = new JSONResponseDataSetComboBox<GenericBeanAttributes>(context, ds, "NM_COMPLETO");

	return response;
	
  }
  
  public List<Option<String>> getOpcoesTipoMapeamento() {
      List<Option<String>> result = new ArrayList<>();
      // "N" is labelled as a new course, and "M" as an existing Moodle course with the Moodle icon
      // appended as HTML.
      result.add((Option<String>) new Option("N", messages.get("descnewcourse")));
      result.add((Option<String>) new Option("M",
          messages.get("descmoodlecourse") + " <img src=\"" + "img/icon_moodle.png" + "\" />"));
      return result;
  }
  
  /** 
  * Return the periods of the selected academic year
  * 
  **/  
  @OnAJAX("periodoinscricao")
  public IJSONResponse getPeriodosInscricao()
      throws NumberFormatException, MissingContextException, 
      DataSetException, RuleGroupException {
  
    JSONResponseComboBox response = new JSONResponseComboBox("periodoinscricao", context);
    
    // If the request does not send cdLectivoFilter, the session value is cleared, so periods of a
    // previously chosen year are not shown.
    if (context.getRequest().getParameter("cdLectivoFilter") == null) {
        cdLectivoFilter = null;
    }

    if (cdLectivoFilter != null) {
      Query<TablePeriodolectivo> query = (Query<TablePeriodolectivo>) CSERules.getInstance(alratro).getPeriodos(cdLectivoFilter).getResult();
      // The value comes from id.codeDuracao, and the label comes from the lower-first-char class
      // name plus descPeriodo, which gives "tablePeriodos.descPeriodo".
      response.setRecords(query.asList(), "id." + "codeDuracao", StringUtils.toLowerFirstChar(TablePeriodos.class.getSimpleName())+"."+"descPeriodo");
    } else {
        // With no year selected, an empty combo box is returned.
        response.setRecordsFromBeans(new ArrayList(), "", "");
    }

    return response;
  }
  
}
