/*
 * Declares the attribute metadata for the MapTipoUi bean. There is one static definition per
 * property, each giving its column in table T_MAP_TIPO_UI of schema A3ES_IS, its Java type, its
 * maximum size and whether it is mandatory. createDefinitionsMap collects the three definitions
 * into a case-insensitive map keyed by name, and getDescriptionField reports that the bean has no
 * description property.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class MapTipoUiFieldAttributes extends
		AbstractBeanAttributesDefinition {

	/**
	 * The only mandatory attribute; all three definitions here are Longs with a maximum size of
	 * 22.
	 */
	public static DataSetAttributeDefinition	codeTipoUi = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MapTipoUi.class, "codeTipoUi")
			.setDescription("Código do tipo de unidade de investigação")
			.setDatabaseSchema("A3ES_IS")
			.setDatabaseTable("T_MAP_TIPO_UI")
			.setDatabaseId("CD_TIPO_UI")
			.setMandatory(true)
			.setMaxSize(22)
			.setType(Long.class);
	
	public static DataSetAttributeDefinition	idTipoA3es = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MapTipoUi.class, "idTipoA3es")
			.setDescription("Identificador do tipo de unidade de investigação mapeado")
			.setDatabaseSchema("A3ES_IS")
			.setDatabaseTable("T_MAP_TIPO_UI")
			.setDatabaseId("ID_TIPO_A3ES")
			.setMandatory(false)
			.setMaxSize(22)
			.setType(Long.class);
	
	public static DataSetAttributeDefinition	registerId = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MapTipoUi.class, "registerId")
			.setDatabaseSchema("A3ES_IS")
			.setDatabaseTable("T_MAP_TIPO_UI")
			.setDatabaseId("REGISTER_ID")
			.setMandatory(false)
			.setMaxSize(22)
			.setType(Long.class);
	
	/**
	 * Null means no property of MapTipoUi holds a custom description.
	 */
	public static String getDescriptionField() {
		return null;
	}

	/**
	 * Because keys ignore case, "IDTIPOA3ES" and "idTipoA3es" find the same definition.
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();

		definitionFieldAttributes.put( codeTipoUi.getName(), codeTipoUi );
		definitionFieldAttributes.put( idTipoA3es.getName(), idTipoA3es );
		definitionFieldAttributes.put( registerId.getName(), registerId );
		
		return definitionFieldAttributes;
	}
	
}
