/* Stand-in for the maker's web framework (pt.bratevex.dif.model.utils): base of persistent beans whose attributes are read by name, with dotted paths ("a.b.c") resolved through the related beans, and the Relations builders of those paths. */
package pt.bratevex.dif.model.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.bratevex.utils.common.IBeanAttributes;

public abstract class AbstractBeanRelationsAttributes extends AbstractBeanAttributes {

	/** The value of an attribute of this bean itself (no dotted path). */
	protected abstract Object getAttributeNoGraphNavigation(String attributeName);

	/** Values kept with the bean beside its attributes (e.g. flags or totals computed for a list), by name. */
	private transient Map<String, Object> additionalFields;

	/** Keeps a value with this bean under a name of its own; getAttribute / getAttributeAsString give it back. */
	public void addAdditionalField(String fieldName, Object value) {
		if (additionalFields == null)
			additionalFields = new LinkedHashMap<String, Object>();
		additionalFields.put(fieldName, value);
	}

	/** The values kept with addAdditionalField, by name. */
	public Map<String, Object> getAdditionalFields() {
		if (additionalFields == null)
			additionalFields = new LinkedHashMap<String, Object>();
		return additionalFields;
	}

	/** The bean's own attributes (its Fields, relations and collections aside) as text, by attribute name. */
	public Map<String, String> getAttributesAsStringMap() {
		Map<String, String> result = new java.util.LinkedHashMap<String, String>();
		try {
			for (Class<?> nested : getClass().getDeclaredClasses()) {
				if (!"Fields".equals(nested.getSimpleName()))
					continue;
				for (Object name : (java.util.List<?>) nested.getMethod("values").invoke(null)) {
					Object value = getAttribute(name.toString());
					if (!(value instanceof AbstractBeanAttributes) && !(value instanceof java.util.Collection))
						result.put(name.toString(), getAttributeAsString(name.toString()));
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	/**
	 * A new bean of the same class with a copy of this one's attribute values and of its additional fields. The
	 * relations (related beans and their sets) are carried only if cloneRelations; a single generated key is
	 * never carried (the copy is a new record: its insert gives it a key), a composite id is copied.
	 */
	public AbstractBeanRelationsAttributes cloneRecord(boolean cloneRelations) throws InstantiationException, IllegalAccessException {
		AbstractBeanRelationsAttributes copy;
		try {
			Constructor<? extends AbstractBeanRelationsAttributes> constructor = getClass().getDeclaredConstructor();
			constructor.setAccessible(true);
			copy = constructor.newInstance();
		} catch (NoSuchMethodException | InvocationTargetException e) {
			throw new IllegalStateException("Cannot create a " + getClass().getName(), e);
		}
		List<String> pkFields = this instanceof IBeanAttributesDataSet ? ((IBeanAttributesDataSet<?>) this).getPKFields()
				: null;
		boolean singleKey = pkFields != null && pkFields.size() == 1;
		for (Class<?> type = getClass(); type != null && type != AbstractBeanRelationsAttributes.class; type = type
				.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic())
					continue;
				if (singleKey && field.getName().equals(pkFields.get(0)))
					continue;
				try {
					field.setAccessible(true);
					Object value = field.get(this);
					if (value instanceof IBeanAttributes && "id".equals(field.getName())
							&& value instanceof AbstractBeanRelationsAttributes)
						value = ((AbstractBeanRelationsAttributes) value).cloneRecord(cloneRelations);
					else if (value instanceof IBeanAttributes || value instanceof Collection) {
						if (!cloneRelations)
							continue;
						if (value instanceof Set)
							value = new LinkedHashSet<Object>((Set<?>) value);
						else if (value instanceof Collection)
							value = new ArrayList<Object>((Collection<?>) value);
					}
					field.set(copy, value);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException("Cannot copy " + field, e);
				}
			}
		}
		if (additionalFields != null)
			copy.getAdditionalFields().putAll(additionalFields);
		return copy;
	}

	/** The value of the attribute; a dotted name is resolved through the related beans (null if a step is null). */
	public Object getAttribute(String attributeName) {
		if (attributeName == null)
			return null;
		if (additionalFields != null && additionalFields.containsKey(attributeName))
			return additionalFields.get(attributeName);
		int dot = attributeName.indexOf('.');
		if (dot < 0)
			return getAttributeNoGraphNavigation(attributeName);
		Object related = getAttributeNoGraphNavigation(attributeName.substring(0, dot));
		if (related instanceof IBeanAttributes)
			return ((IBeanAttributes) related).getAttribute(attributeName.substring(dot + 1));
		return null;
	}

	/** The value of the attribute as text ("" for null); a dotted name is resolved through the related beans. */
	public String getAttributeAsString(String attributeName) {
		return attributeName == null ? "" : getAttributeAsStringParseBeanPath(attributeName);
	}

	/** The text of the attribute at a dotted path, formatted by the bean that holds it; "" if a step is null. */
	protected String getAttributeAsStringParseBeanPath(String attributeName) {
		int dot = attributeName.indexOf('.');
		if (dot < 0) {
			Object value = getAttribute(attributeName);
			return value == null ? "" : value.toString().trim();
		}
		Object related = getAttributeNoGraphNavigation(attributeName.substring(0, dot));
		if (related instanceof IBeanAttributes)
			return ((IBeanAttributes) related).getAttributeAsString(attributeName.substring(dot + 1));
		return "";
	}

	/**
	 * Builds the dotted paths of a bean's fields and relations, starting from a path prefix (null: the bean itself).
	 * Its text is its path.
	 */
	public static abstract class AbstractRelations {

		private Object bean;
		private String currentPath;

		public AbstractRelations(Object bean, String currentPath) {
			this.bean = bean;
			this.currentPath = currentPath;
		}

		protected String buildPath(String attributeName) {
			if (currentPath == null || currentPath.isEmpty())
				return attributeName;
			return currentPath + "." + attributeName;
		}

		public Object getBean() {
			return bean;
		}

		public String getPath() {
			return currentPath;
		}

		/** The path this Relations object stands for (e.g. "individuo" for {@code Alunos.FK().individuo()}). */
		public String path() {
			return currentPath;
		}

		@Override
		public String toString() {
			return currentPath == null ? "" : currentPath;
		}
	}
}
