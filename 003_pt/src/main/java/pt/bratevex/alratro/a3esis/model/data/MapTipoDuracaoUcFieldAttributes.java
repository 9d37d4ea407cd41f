/*
 * Declares the attribute metadata for the MapTipoDuracaoUc bean. There is one static definition
 * per property, each giving its column in table T_MAP_TIPO_DURACAO_UC of schema A3ES_IS, its Java
 * type, its maximum size and whether it is mandatory. createDefinitionsMap gathers the three
 * definitions into a case-insensitive map that the inherited base class can use for lookups by
 * property name.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class MapTipoDuracaoUcFieldAttributes extends
		AbstractBeanAttributesDefinition {

	/**
	 * The only mandatory attribute here, a String of at most 2 characters; the other two are
	 * optional Longs of size up to 22.
	 */
	public static DataSetAttributeDefinition	codePeriodo = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MapTipoDuracaoUc.class, "codePeriodo")
			.setDescription("Identificador do período letivo")
			.setDatabaseSchema("A3ES_IS")
			.setDatabaseTable("T_MAP_TIPO_DURACAO_UC")
			.setDatabaseId("CD_PERIODO")
			.setMandatory(true)
			.setMaxSize(2)
			.setType(String.class);
	
	public static DataSetAttributeDefinition	registerId = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MapTipoDuracaoUc.class, "registerId")
			.setDatabaseSchema("A3ES_IS")
			.setDatabaseTable("T_MAP_TIPO_DURACAO_UC")
			.setDatabaseId("REGISTER_ID")
			.setMandatory(false)
			.setMaxSize(22)
			.setType(Long.class);
	
	public static DataSetAttributeDefinition	tipoDuracaoUc = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MapTipoDuracaoUc.class, "tipoDuracaoUc")
			.setDescription("Tipo de duração da unidade curricular mapeado")
			.setDatabaseSchema("A3ES_IS")
			.setDatabaseTable("T_MAP_TIPO_DURACAO_UC")
			.setDatabaseId("TIPO_DURACAO_UC")
			.setMandatory(false)
			.setMaxSize(22)
			.setType(Long.class);
	
	/**
	 * Null means the bean has no property holding a custom description.
	 */
	public static String getDescriptionField() {
		return null;
	}

	/**
	 * Keys are the definitions' names, and the map ignores case, so a lookup with "REGISTERID"
	 * finds the same entry as "registerId".
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();

		definitionFieldAttributes.put( codePeriodo.getName(), codePeriodo );
		definitionFieldAttributes.put( registerId.getName(), registerId );
		definitionFieldAttributes.put( tipoDuracaoUc.getName(), tipoDuracaoUc );
		
		return definitionFieldAttributes;
	}
	
}
