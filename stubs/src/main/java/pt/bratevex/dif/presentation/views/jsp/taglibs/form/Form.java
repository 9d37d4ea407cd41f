/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.form;

import java.lang.reflect.Method;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.utils.common.IBeanAttributes;

public class Form {

	/**
	 * The bean of the given class whose key ("id") the request brings, read from its data set; null when the request
	 * brings no key or the class has no data set.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T loadBean(IDIFContext context, Class<T> beanClass) {
		Map<String, Object> parameters = context == null || context.getRequest() == null ? null : context.getRequest().getParameters();
		Object id = parameters == null ? null : parameters.get("id");
		if (id == null || id.toString().trim().isEmpty())
			return null;
		IDataSet<?> dataSet;
		try {
			Method getDataSetInstance = beanClass.getMethod("getDataSetInstance");
			dataSet = (IDataSet<?>) getDataSetInstance.invoke(null);
		} catch (ReflectiveOperationException e) {
			return null;
		}
		return (T) dataSet.get(id.toString().trim());
	}

	/**
	 * As loadBean, naming the relations to bring with the bean (join/leftOuterJoin) before getBean(); beans read from
	 * their data sets have their relations at hand, so the names are kept only.
	 */
	public static <T> EagerRelationsLoader<T> loadBeanEagerRelations(IDIFContext context, Class<T> beanClass) {
		return new EagerRelationsLoader<T>(context, beanClass);
	}

	/** The bean of a form with the relations to bring along. */
	public static class EagerRelationsLoader<T> {

		private final Class<T> beanClass;
		private final IDIFContext context;
		private final java.util.List<String> joins = new java.util.ArrayList<String>();
		private final java.util.List<String> leftOuterJoins = new java.util.ArrayList<String>();

		public EagerRelationsLoader(IDIFContext context, Class<T> beanClass) {
			this.context = context;
			this.beanClass = beanClass;
		}

		public T getBean() {
			return loadBean(context, beanClass);
		}

		public java.util.List<String> getJoins() {
			return joins;
		}

		public java.util.List<String> getLeftOuterJoins() {
			return leftOuterJoins;
		}

		public EagerRelationsLoader<T> join(String path) {
			joins.add(path);
			return this;
		}

		public EagerRelationsLoader<T> leftOuterJoin(String path) {
			leftOuterJoins.add(path);
			return this;
		}
	}

	/**
	 * Copies into the bean read from the database the attributes the request submitted for the form (named
	 * "<form>_<attribute>" when the request has such prefixed parameters, else by the attribute), taken from the
	 * bean built from the form; attributes of the given relations are copied too from the parameters the dispatcher fills
	 * the form bean's managed relations from ("<form><relation>_<attribute>", e.g. "contactosFormindividuo_email"). Gives the bean
	 * read from the database. Attributes the stage's code set on the form bean or its related beans after the dispatcher bound it (see bound)
	 * are copied too. Nothing is copied for a parameter whose value the dispatcher refused (did not convert): the stored
	 * value stays.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T mergeBean(T beanInDB, T beanFromForm, IDIFContext context, String formName,
			AbstractBeanRelationsAttributes.AbstractRelations... relations)
			throws IllegalAccessException, NoSuchFieldException, InstantiationException, ParameterException {
		if (beanInDB == null)
			return beanFromForm;
		if (!(beanInDB instanceof IBeanAttributes) || !(beanFromForm instanceof IBeanAttributes) || context == null
				|| context.getRequest() == null || context.getRequest().getParameters() == null)
			return beanInDB;
		IBeanAttributes target = (IBeanAttributes) beanInDB;
		IBeanAttributes source = (IBeanAttributes) beanFromForm;
		String prefix = (formName + "_").toLowerCase();
		boolean prefixed = false;
		for (String name : context.getRequest().getParameters().keySet())
			prefixed |= name != null && name.toLowerCase().startsWith(prefix);
		Object[] bound = (Object[]) context.getRequest().getAttribute(BOUND + formName);
		for (String name : context.getRequest().getParameters().keySet()) {
			if (bound != null && ((java.util.Set<String>) bound[2]).contains(String.valueOf(name).toLowerCase()))
				continue; // a value that did not convert was never taken
			String related = relationAttribute(name, formName, relations);
			if (related == null && (name == null || name.isEmpty() || prefixed && !name.toLowerCase().startsWith(prefix)))
				continue;
			name = related != null ? related : prefixed ? name.substring(prefix.length()) : name;
			if (related == null && name.contains("."))
				continue;
			Object value = source.getAttribute(name), submitted = context.getRequest().getParameters().get(name);
			if (value == null && !prefixed && submitted != null && !submitted.toString().isEmpty())
				target.setAttributeFromString(name, submitted.toString()); // a value the form bean (filled from prefixed names) lacks
			else
				target.setAttribute(name, value);
		}
		if (bound != null && bound[0] == beanFromForm)
			for (Map.Entry<String, Object> attribute : ((Map<String, Object>) bound[1]).entrySet())
				if (!java.util.Objects.equals(attribute.getValue(), source.getAttribute(attribute.getKey())))
					target.setAttribute(attribute.getKey(), source.getAttribute(attribute.getKey()));
		return beanInDB;
	}

	private static final String BOUND = Form.class.getName() + ".bound.";

	/**
	 * Keeps in the request the values the form's bean (and its related beans, "<relation>.<attribute>") was bound with, so
	 * mergeBean tells those the stage's code set after, and the parameters (lower case) whose values it refused, which mergeBean leaves out.
	 */
	public static void bound(IDIFContext context, String formName, IBeanAttributes bean, java.util.Set<String> refused) {
		Map<String, Object> values = new java.util.HashMap<String, Object>();
		for (String attribute : bean.getDefinitions().getDefinitions().keySet()) {
			Object value = bean.getAttribute(attribute);
			values.put(attribute, value);
			if (value instanceof IBeanAttributes && ((IBeanAttributes) value).getDefinitions() != null) // a related bean's, as "<relation>.<attribute>"
				for (String related : ((IBeanAttributes) value).getDefinitions().getDefinitions().keySet())
					values.put(attribute + "." + related, ((IBeanAttributes) value).getAttribute(related));
		}
		context.getRequest().setAttribute(BOUND + formName, new Object[] { bean, values, refused });
	}

	/** "<relation>.<attribute>" of a parameter "<form><relation>_<attribute>" of one of the given relations, else null. */
	private static String relationAttribute(String name, String formName, AbstractBeanRelationsAttributes.AbstractRelations[] relations) {
		if (relations != null && name != null)
			for (AbstractBeanRelationsAttributes.AbstractRelations relation : relations)
				if (relation != null && relation.path() != null && name.toLowerCase().startsWith((formName + relation.path() + "_").toLowerCase()))
					return relation.path() + "." + name.substring((formName + relation.path() + "_").length());
		return null;
	}
}
