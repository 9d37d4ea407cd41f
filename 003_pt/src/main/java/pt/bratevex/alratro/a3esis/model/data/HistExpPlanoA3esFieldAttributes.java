/*
 * Declares one column definition per HistExpPlanoA3es field, each giving schema, table, column,
 * whether it is mandatory, its maximum size and its Java type, and gathers them into a map for the
 * base class to serve.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Column metadata for HistExpPlanoA3es, tying each bean field to its column in T_HIST_EXP_PLANO_A3ES.
 */
public class HistExpPlanoA3esFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * Null means no field is marked as the description of a row.
	 */
	public static String getDescriptionField() {
		return null;
	}

	/**
	 * The key column; its Long type matches the bean's id field and the cast in its setAttribute.
	 */
	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistExpPlanoA3es.class, HistExpPlanoA3es.Fields.ID)
		.setDatabaseSchema("A3ES_IS")
		.setDatabaseTable("T_HIST_EXP_PLANO_A3ES")
		.setDatabaseId("ID")
		.setMandatory(true)
		.setMaxSize(22)
		.setType(Long.class);
	/**
	 * The exported plan as "curso:plano".
	 */
	public static DataSetAttributeDefinition planoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistExpPlanoA3es.class, HistExpPlanoA3es.Fields.PLANOID)
		.setDescription("Plano")
		.setDatabaseSchema("A3ES_IS")
		.setDatabaseTable("T_HIST_EXP_PLANO_A3ES")
		.setDatabaseId("PLANO_ID")
		.setMandatory(true)
		.setMaxSize(30)
		.setType(String.class);
	public static DataSetAttributeDefinition data = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistExpPlanoA3es.class, HistExpPlanoA3es.Fields.DATA)
		.setDescription("Data da exporta\u00E7\u00E3o")
		.setDatabaseSchema("A3ES_IS")
		.setDatabaseTable("T_HIST_EXP_PLANO_A3ES")
		.setDatabaseId("DATA")
		.setMandatory(true)
		.setMaxSize(7)
		.setType(java.util.Date.class);

	/**
	 * Keys are each definition's name in a case-insensitive map, so "PLANOID" and "planoId" find
	 * the same definition.
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(id.getName(), id);
		map.put(planoId.getName(), planoId);
		map.put(data.getName(), data);
		return map;
	}

}
