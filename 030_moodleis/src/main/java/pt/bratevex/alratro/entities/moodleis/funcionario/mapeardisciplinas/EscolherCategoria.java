/*
 * Wizard stage where the user picks a Moodle category for the subject mappings. On entry it clears
 * the mapping cart from the session. For the view, getCategorias groups the cached Moodle
 * categories by parent, and buildCategoryTree turns that grouping into nested tree items. On
 * submit it stores the chosen category ID in the cart.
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
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.elearning.domain.Category;
import pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.objects.CartMapeamentoDisciplinas;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Escolha de categoria", service = "MapearDisciplinasService") 
@View(target="moodleis/escolhercategoria.jsp")
@Callback
public class EscolherCategoria extends AbstractMapearDisciplinas {
	
	/**
	 * Bound to the wizMapearDisciplinas form and kept in session scope, so its value lasts across
	 * wizard requests.
	 */
	@Parameter(linkToForm="wizMapearDisciplinas", scope=ParameterScope.SESSION)
	protected Boolean hiddenCats;

	/**
	 * Returns the children of parent as tree items, each holding its own subtree; a parent with no
	 * entry in the map yields an empty list, which is how the recursion stops at leaf categories.
	 */
	private List<TreeItemDefinition> buildCategoryTree (Map<Category, ArrayList<Category>> parentToChildren, Category parent) {

		List<TreeItemDefinition> items = new ArrayList<TreeItemDefinition>();

		// retrieve children mappings for this parent
		ArrayList<Category> categories = parentToChildren.get(parent);

		if (categories != null) {

			// for each child category generate the list definition
			for (Category cat : categories) {

				TreeItemDefinition categoryDefinition = new TreeItemDefinition(cat.getId() + "", cat.getName());
				// Clicking a node calls pickCategory with the category's numeric id, e.g. id 12
				// gives "function(n) { pickCategory(n, 12) }".
				String jsCode = "function(n) { pickCategory(n, " + cat.getId() + ") }";
				categoryDefinition.setJSHandler(jsCode);
				// set the sub items recursively
				categoryDefinition.setItems(buildCategoryTree(parentToChildren, cat));
				// add the category to the definition
				items.add(categoryDefinition);
			}
		}

		return items;
	}

	public List<TreeItemDefinition> getCategorias () throws HibernateException, IdentityManagerException, InternalFrameworkException, MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException, DataSetException, RuleGroupException, ALRATROException, ELearningCommunicationException, ConfigurationException {

		List<TreeItemDefinition> items = null;
		Map<Category, ArrayList<Category>> parentToChildren = new HashMap<Category, ArrayList<Category>>();


		// Every cached category is filed under its parent, so one pass builds the full
		// parent-to-children grouping.
		for( Category cat : MoodleCache.getCategories().values() ) {
			// A category whose parent id is not a key in the cache gets a null parent here, so it
			// is filed under the null key (a HashMap allows one) and becomes a root of the tree.
			Category parentCat = MoodleCache.getCategories().get(cat.getParentId());
			ArrayList<Category> subCats = parentToChildren.get(parentCat);

			// The first child seen for a parent creates its list; later iterations reuse it, and
			// the put below just stores the same list again.
			if (subCats == null) {
				subCats = new ArrayList<Category>();
			}

			subCats.add(cat);
			parentToChildren.put(parentCat, subCats);
		}

		// build the category tree
		items = buildCategoryTree(parentToChildren, null);

		return items;
	}
	
	/*
	 * CALLBACK
	 */
	
	@Override
	protected ViewObject wizardStepEnter(IDIFContext context, int currentStep) throws Exception {
		
		// sempre que chegar aqui limpar o carrinho de mapeamentos
		CartMapeamentoDisciplinas.deleteFromSession(context);
		
		return super.wizardStepEnter(context, currentStep);
	}
	
	@Override
	protected ViewObject wizardStepSubmit(IDIFContext context, int currentStep) throws Exception {
		
		// save the category to the cart object in the session
		String categoryID =  (String) context.getRequest().getParameter("categoryID");
		// The ID is kept as the raw request string, not parsed, so any later number conversion
		// happens wherever the cart's category is read.
		getMapeamentosCart().setCategoryID(categoryID);

		return null;
	}
}
