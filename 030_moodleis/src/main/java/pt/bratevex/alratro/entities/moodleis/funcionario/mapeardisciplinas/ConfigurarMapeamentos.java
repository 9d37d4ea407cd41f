/*
 * Wizard step where the mappings held in the session cart are reviewed and configured. The view
 * gets a Moodle category tree built from the cached categories, and a grid of the cart's mappings
 * that can be filtered by mapped state and by discipline. It also gets a paged, text-filtered grid
 * of cached Moodle courses and option lists for the filters and the mapping type. Entering the
 * step defaults the mapped filter to "T". Submitting clears the cart's pending-review flag, which
 * the base class requires before it allows steps after 3.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.ViewObject;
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
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.dataset.UnsupportedDataSetFeature;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs.AccaoCalcField;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs.CategoryCalcField;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs.DisciplinaMoodleCalcField;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs.MappingErrorCalc;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs.MoodleCourseCalc;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Component for managing subjects mapped to the e-learning platform.
 * 
 */
@StageDefinition(name = "Mapear Disciplinas", service = "MapearDisciplinasService")
@View(target = "moodleis/configurarmapeamentos.jsp")
public class ConfigurarMapeamentos extends AbstractMapearDisciplinas {

	/**
	 * Both disciplinaFilter and mapped are bound to the filterMappings form. mapped holds one of
	 * the codes from getMappedOptions: T for all, S for mapped only, N for unmapped only.
	 */
	@Parameter(linkToForm = "filterMappings")
	protected String	disciplinaFilter;

	@Parameter(linkToForm = "filtercourses")
	protected String	filterText;

	@Parameter(linkToForm = "filterMappings")
	protected String	mapped;

	/**
	 * Recursive function for building a category tree, starting at the children of the given parent.
	 * 
	 * @param parentToChildren
	 *            the child categories of each category
	 * @param parent
	 *            the parent category
	 * @return the tree items for the children of the parent
	 */
	private List<TreeItemDefinition> buildCategoryTree(Map<Category, ArrayList<Category>> parentToChildren, Category parent) {

		// The recursion stops at categories that have no entry in parentToChildren, because get
		// then returns null and an empty list is returned.
		List<TreeItemDefinition> items = new ArrayList<TreeItemDefinition>();

		ArrayList<Category> categories = parentToChildren.get(parent);

		if (categories != null) {
			for (Category cat : categories) {

				// The category id is used as the item key, and the JS handler passes that same id
				// to pickCategory when a node is picked.
				TreeItemDefinition categoryDefinition = new TreeItemDefinition(cat.getId() + "", cat.getName());

				String jsCode = "function(n) { pickCategory(n, " + cat.getId() + ") }";
				categoryDefinition.setJSHandler(jsCode);
				categoryDefinition.setItems(buildCategoryTree(parentToChildren, cat));
				items.add(categoryDefinition);

			}
		}

		return items;
	}

	public List<TreeItemDefinition> getCategorias() throws HibernateException, IdentityManagerException,
			InternalFrameworkException, MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException,
			DataSetException, RuleGroupException, ALRATROException, ELearningCommunicationException, ConfigurationException {

		List<TreeItemDefinition> items = null;

		// Categories are keyed by id, so a parent can be found directly from a child's parentId.
		Map<Integer, Category> categories = MoodleCache.getCategories();

		Map<Category, ArrayList<Category>> parentToChildren = new HashMap<Category, ArrayList<Category>>();

		// Groups every category under its parent. When no cached category has the parentId,
		// parentCat is null, and the HashMap keeps those categories under the null key. Example: 1
		// with parent 0 and 2 with parent 1 gives {null: [1], 1: [2]}.
		for (Category cat : categories.values()) {
			Category parentCat = categories.get(cat.getParentId());
			ArrayList<Category> subCats = parentToChildren.get(parentCat);
			if (subCats == null) {
				subCats = new ArrayList<Category>();
			}
			subCats.add(cat);
			parentToChildren.put(parentCat, subCats);
		}

		// Starting from the null key yields the top-level categories, each carrying its subtree.
		items = buildCategoryTree(parentToChildren, null);
		return items;
	}

	public List<Option<String>> getMappedOptions() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("T", messages.get("todos")));
		result.add(new Option<String>("S", messages.get("sim")));
		result.add(new Option<String>("N", messages.get("nao")));
		return result;
	}

	@OnAJAX ("mappings")
	public IJSONResponse getMappings(IDIFContext context) throws HibernateException, IdentityManagerException,
			InternalFrameworkException, MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException,
			DataSetException, RuleGroupException, ALRATROException {

		// Discipline code, Moodle category, Moodle course id and duration are sent as plain
		// fields; the rest of each row comes from the calculated fields below.
		String[] fields = {Mappings.FK().tableDiscip().CODEDISCIP(), "moodleCategoryId", "moodleId", "codeDuracao"};

		JSONResponseDataSetGrid<Mappings> mappings = new JSONResponseDataSetGrid<Mappings>(getMapeamentosCart().getMappings(),
			fields);

		// The join to tableDiscip is needed for the discipline filter and for the default sort by
		// discipline description.
		mappings.addJoin(Mappings.FK().tableDiscip(), JoinType.NORMAL);
		mappings.addCalculatedField("categoryCalc", new CategoryCalcField());
		mappings.addCalculatedField("disciplinaCalc", getMapeamentosCart().getDisciplinaCalculatedField());
		mappings.addCalculatedField("moodlecourseCalc", new DisciplinaMoodleCalcField(messages));
		mappings.addCalculatedField("actionCalc", new AccaoCalcField(messages));
		mappings.addCalculatedField("mappingErrorCalc", new MappingErrorCalc(getMapeamentosCart()));
		mappings.setHandleRESTActions(true, true, true, true, null);

		// "S" keeps only mapped rows, meaning moodleId is set, and "N" keeps only unmapped rows.
		// "T", a blank value or any other value adds no filter.
		if (StringUtils.isNotBlank(mapped) && StringUtils.equals(this.mapped, "S")) {
			mappings.addFilter(new Filter("moodleId", FilterType.IS_NOT_NULL));
		} else if (StringUtils.isNotBlank(mapped) && StringUtils.equals(this.mapped, "N")) {
			mappings.addFilter(new Filter("moodleId", FilterType.IS_NULL));
		}

		// Exact match on the discipline code chosen in the combo box filled by
		// getOpcoesFiltroDisciplina.
		if (StringUtils.isNotBlank(disciplinaFilter)) {
			mappings.addFilter(new Filter(Mappings.FK().tableDiscip().CODEDISCIP(), FilterType.EQUALS, this.disciplinaFilter));
		}

		mappings.addDefaultSort(new Sort(SortMode.ASCENDING, Mappings.FK().tableDiscip().DESCDISCIP()));

		return mappings;
	}

	/**
	 * JSON response for list of courses existing on the e-learning platform.
	 * 
	 * @param context
	 *            the current context
	 * @return the courses, optionally filtered and paged
	 * @throws ConfigurationException
	 * @throws ELearningCommunicationException
	 * @throws DataSetException
	 * @throws UnsupportedDataSetFeature
	 */
	@OnAJAX ("moodlecourses")
	public IJSONResponse getMoodleCourses(IDIFContext context) throws ELearningCommunicationException, ConfigurationException,
			UnsupportedDataSetFeature, DataSetException {

		// Paging is applied only when both start and limit come back non-null from the request
		// parameters.
		Long start = NumericUtils.toLong(context.getRequest().getParameter("start"));
		Long limit = NumericUtils.toLong(context.getRequest().getParameter("limit"));

		List<Course> courses = null;

		courses = MoodleCache.getCoursesCache();
		JSONResponseGrid response = new JSONResponseGrid(context);
		String[] fields = {"id"};

		response.addCalculatedField("moodleCourseCalc", new MoodleCourseCalc());

		// The text filter runs in memory through a ListDataSet, keeping courses whose name or
		// shortname is like the text.
		if (StringUtils.isNotBlank(filterText)) {
			ListDataSet<Course> listDS = new ListDataSet<Course>(Course.class, "id", courses);
			Query<Course> query = listDS.query();
			query.filterSet(ConditionOperator.OR).like("name", filterText).like("shortname", filterText);
			courses = query.asList();
		}

		// Both bounds are clamped to the list size. Example: 45 courses, start 40, limit 20 gives
		// subList(40, 45).
		if (start != null && limit != null) {
			response.setRecords(
				courses.subList(Math.min(courses.size(), start.intValue()),
					Math.abs(Math.min(courses.size(), start.intValue() + limit.intValue()))), "id", fields);

		} else {
			response.setRecords(courses, "id", fields);
		}

		// The total is the size of the filtered list, not of the returned page, so the grid can
		// page through all matches.
		response.setTotalRecords(courses.size());

		return response;
	}

	@OnAJAX ("opcoesFiltroDisciplina")
	public IJSONResponse getOpcoesFiltroDisciplina() throws MissingContextException, DataSetException, RuleGroupException,
			HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			ALRATROException, TooManyContextParamsException {
		JSONResponseDataSetComboBox<Mappings> response = new JSONResponseDataSetComboBox<Mappings>(getMapeamentosCart()
			.getMappings(), Mappings.FK().tableDiscip().DESCDISCIP(), true);
		response.setKeyField(Mappings.FK().tableDiscip().CODEDISCIP());
		return response;
	}

	public List<Option<String>> getOpcoesTipoMapeamento() {

		List<Option<String>> result = new ArrayList<Option<String>>();
		// "N" stands for creating a new course and "M" for linking an existing Moodle course. The
		// label for "M" includes raw HTML for the platform icon.
		result.add(new Option<String>("N", messages.get("descnewcourse")));
		result.add(new Option<String>("M", messages.get("descmoodlecourse") + " <img src=\"" + "img/icon_moodle.png"
			+ "\" />"));

		return result;

	}

	public Boolean getShowDisciplinaFilter() throws HibernateException, IdentityManagerException, InternalFrameworkException,
			MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException, DataSetException,
			RuleGroupException, ALRATROException {
		// The discipline filter is shown only when the cart holds more than one mapping.
		return getMapeamentosCart().getMappings().size() > 1;
	}

	public Boolean getShowErrors() throws HibernateException, IdentityManagerException, InternalFrameworkException,
			MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException, DataSetException,
			RuleGroupException, ALRATROException {
		// Errors are shown only when the cart's mapping error log has at least one entry.
		return !getMapeamentosCart().getMappingErrorLogMap().isEmpty();
	}

	@Override
	protected ViewObject wizardStepEnter(IDIFContext context, int currentStep) throws Exception {

		// Defaulting to "T" makes the grid start unfiltered, matching the "all" option in the
		// combo.
		if (StringUtils.isBlank(mapped)) {
			mapped = "T";
		}

		return null;
	}

	@Override
	protected ViewObject wizardStepSubmit(IDIFContext context, int currentStep) throws Exception {

		// Clearing the pending-review flag is what lets the base class allow steps 4 and 5. The
		// flag is cleared before the submit is delegated to the base class.
		this.getMapeamentosCart().setRevisaoPendente(false);

		return super.wizardStepSubmit(context, currentStep);
	}
}
