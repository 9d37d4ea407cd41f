/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.model.ModelEntityAnalyzer, reads a model
 * bean class (found from its database table) to fill an AJAX grid with its fields, a text filter and the joins of its relations. */
package pt.bratevex.dif.presentation.model;

import java.util.Map;

import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.FilterSetList;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.IBeanAttributes;

public class ModelEntityAnalyzer {

	/**
	 * A new bean of the model class of the table: the table path "schema.TABLE_NAME", "schema.T_TABLE_NAME" (or "schema.ClassName") gives the
	 * class basePackage.schema.TableName.
	 */
	@SuppressWarnings("deprecation")
	public static IBeanAttributesDataSet<?> dataBaseTableToClassInstance(String tablePathInDB, String basePackage)
			throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		String path = tablePathInDB.trim();
		int dot = path.lastIndexOf('.');
		String schema = dot < 0 ? "" : path.substring(0, dot).toLowerCase() + ".";
		String table = path.substring(dot + 1);
		Class<?> beanClass;
		try {
			beanClass = Class.forName(basePackage + "." + schema + table);
		} catch (ClassNotFoundException e) {
			beanClass = Class.forName(basePackage + "." + schema + toClassName(table));
		}
		return (IBeanAttributesDataSet<?>) beanClass.newInstance();
	}

	/** TABLE_NAME as TableName; the model's table names as their classes' (T_X_Y as XY, T_TBX as TableX). */
	private static String toClassName(String tableName) {
		StringBuilder name = new StringBuilder(tableName.toUpperCase().startsWith("T_TB") ? "Table" : "");
		for (String part : tableName.toLowerCase().replaceFirst("^t_(tb)?", "").split("_"))
			if (!part.isEmpty())
				name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
		return name.toString();
	}

	@SuppressWarnings("deprecation")
	private static Map<String, AttributeDefinition> getDefinitions(Class<?> beanClass)
			throws IllegalAccessException, InstantiationException {
		return ((IBeanAttributes) beanClass.newInstance()).getDefinitions().getDefinitions();
	}

	private static boolean isRelation(AttributeDefinition definition) {
		return definition.getType() != null && IBeanAttributes.class.isAssignableFrom(definition.getType());
	}

	/** Adds every attribute of the bean that is not a relation as a field of the grid. */
	public static void addAllFields(JSONResponseDataSetGrid<?> response, Class<?> beanClass, IDataSet<?> dataSet)
			throws IllegalAccessException, InstantiationException {
		for (Map.Entry<String, AttributeDefinition> entry : getDefinitions(beanClass).entrySet())
			if (!isRelation(entry.getValue()) && !response.getFields().contains(entry.getValue().getName()))
				response.addField(entry.getValue().getName());
	}

	/** With a text given, keeps only the records where one of the bean's text attributes is like it. */
	public static void addTextFilterToAllFields(JSONResponseDataSetGrid<?> response, Class<?> beanClass, String filter)
			throws IllegalAccessException, InstantiationException {
		if (filter == null || filter.trim().isEmpty())
			return;
		FilterSetList<?> filterSet = response.addFilterSet(ConditionOperator.OR);
		for (AttributeDefinition definition : getDefinitions(beanClass).values())
			if (String.class.equals(definition.getType()))
				filterSet.like(definition.getName(), "%" + filter.trim() + "%");
	}

	/** Joins the bean's relations (outer joins, or plain ones when innerJoins), so records without them are kept. */
	public static void applyNecessaryRelations(JSONResponseDataSetGrid<?> response, Class<?> beanClass, boolean innerJoins)
			throws IllegalAccessException, InstantiationException {
		for (AttributeDefinition definition : getDefinitions(beanClass).values())
			if (isRelation(definition))
				response.addJoin(definition.getName(), innerJoins ? JoinType.NORMAL : JoinType.LEFT_OUTER_JOIN);
	}
}
