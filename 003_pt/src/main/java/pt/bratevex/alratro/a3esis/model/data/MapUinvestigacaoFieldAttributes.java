/*
 * Metadata for the MapUinvestigacao attributes: each static definition records its description,
 * schema, table, column, whether it is mandatory, its maximum size and its Java type.
 * createDefinitionsMap gathers the three definitions into a case-insensitive map keyed by
 * attribute name.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class MapUinvestigacaoFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * Returns null, so no attribute is named as the descriptive field.
	 */
	public static String getDescriptionField() {
		return null;
	}

	/**
	 * Maps to column ID_UINVESTIGACAO and is the only mandatory attribute, in line with the single
	 * key in MapUinvestigacao.getPKFieldList.
	 */
	public static DataSetAttributeDefinition idUinvestigacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapUinvestigacao.class, MapUinvestigacao.Fields.IDUINVESTIGACAO)
		.setDescription("Identificador da unidade de investiga\u00E7\u00E3o")
		.setDatabaseSchema("A3ES_IS")
		.setDatabaseTable("T_MAP_UINVESTIGACAO")
		.setDatabaseId("ID_UINVESTIGACAO")
		.setMandatory(true)
		.setMaxSize(22)
		.setType(Long.class);
	public static DataSetAttributeDefinition idUinvestigacaoA3es = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapUinvestigacao.class, MapUinvestigacao.Fields.IDUINVESTIGACAOA3ES)
		.setDescription("Identificador da unidade de investiga\u00E7\u00E3o mapeado")
		.setDatabaseSchema("A3ES_IS")
		.setDatabaseTable("T_MAP_UINVESTIGACAO")
		.setDatabaseId("ID_UINVESTIGACAO_A3ES")
		.setMandatory(false)
		.setMaxSize(22)
		.setType(Long.class);
	/**
	 * No description is set here, unlike the other two definitions.
	 */
	public static DataSetAttributeDefinition registerId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapUinvestigacao.class, MapUinvestigacao.Fields.REGISTERID)
		.setDatabaseSchema("A3ES_IS")
		.setDatabaseTable("T_MAP_UINVESTIGACAO")
		.setDatabaseId("REGISTER_ID")
		.setMandatory(false)
		.setMaxSize(22)
		.setType(Long.class);

	/**
	 * Each key is the name the definition was built with, that is, its Fields constant; the map
	 * type lets lookups ignore letter case.
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(idUinvestigacao.getName(), idUinvestigacao);
		map.put(idUinvestigacaoA3es.getName(), idUinvestigacaoA3es);
		map.put(registerId.getName(), registerId);
		return map;
	}

}
