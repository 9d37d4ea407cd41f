/*
 * Metadata for the MapVinculo attributes: each definition sets description, schema, table, column,
 * mandatory flag, maximum size and type. createDefinitionsMap collects all three into a
 * case-insensitive map keyed by attribute name.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class MapVinculoFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * Null means no attribute is marked as the descriptive field.
	 */
	public static String getDescriptionField() {
		return null;
	}

	/**
	 * Column CD_CARREIRA, the only mandatory attribute, with a maximum size of 9 against 22 for
	 * the other two.
	 */
	public static DataSetAttributeDefinition codeCarreira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapVinculo.class, MapVinculo.Fields.CODECARREIRA)
		.setDescription("C\u00F3digo da carreira")
		.setDatabaseSchema("A3ES_IS")
		.setDatabaseTable("T_MAP_VINCULO")
		.setDatabaseId("CD_CARREIRA")
		.setMandatory(true)
		.setMaxSize(9)
		.setType(Long.class);
	/**
	 * Carries no description, unlike codeCarreira and vinculoId.
	 */
	public static DataSetAttributeDefinition registerId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapVinculo.class, MapVinculo.Fields.REGISTERID)
		.setDatabaseSchema("A3ES_IS")
		.setDatabaseTable("T_MAP_VINCULO")
		.setDatabaseId("REGISTER_ID")
		.setMandatory(false)
		.setMaxSize(22)
		.setType(Long.class);
	public static DataSetAttributeDefinition vinculoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapVinculo.class, MapVinculo.Fields.VINCULOID)
		.setDescription("Identificador do v\u00EDnculo mapeado")
		.setDatabaseSchema("A3ES_IS")
		.setDatabaseTable("T_MAP_VINCULO")
		.setDatabaseId("VINCULO_ID")
		.setMandatory(false)
		.setMaxSize(22)
		.setType(Long.class);

	/**
	 * Keys come from each definition's name, that is, its Fields constant, and match regardless of
	 * letter case.
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(codeCarreira.getName(), codeCarreira);
		map.put(registerId.getName(), registerId);
		map.put(vinculoId.getName(), vinculoId);
		return map;
	}

}
