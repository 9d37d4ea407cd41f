/*
 * Declares the attribute metadata for the MapTipoPercurso bean. There is one static definition per
 * property, each giving its column in table T_MAP_TIPO_PERCURSO of schema A3ES_IS, its Java type,
 * its maximum size and whether it is mandatory. createDefinitionsMap puts the three definitions
 * into a case-insensitive map keyed by name, and MapTipoPercurso.getDescriptionField delegates to
 * getDescriptionField here.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class MapTipoPercursoFieldAttributes extends
		AbstractBeanAttributesDefinition {

	/**
	 * The key attribute is mandatory with size 2, matching the single field in MapTipoPercurso's
	 * key list.
	 */
	public static DataSetAttributeDefinition	codeTipRamo = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MapTipoPercurso.class, "codeTipRamo")
			.setDescription("Código do tipo de ramo")
			.setDatabaseSchema("A3ES_IS")
			.setDatabaseTable("T_MAP_TIPO_PERCURSO")
			.setDatabaseId("CD_TIP_RAMO")
			.setMandatory(true)
			.setMaxSize(2)
			.setType(Long.class);
	
	public static DataSetAttributeDefinition	registerId = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MapTipoPercurso.class, "registerId")
			.setDatabaseSchema("A3ES_IS")
			.setDatabaseTable("T_MAP_TIPO_PERCURSO")
			.setDatabaseId("REGISTER_ID")
			.setMandatory(false)
			.setMaxSize(22)
			.setType(Long.class);
	
	public static DataSetAttributeDefinition	tipoPercurso = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(MapTipoPercurso.class, "tipoPercurso")
			.setDescription("Código do tipo de percurso mapeado")
			.setDatabaseSchema("A3ES_IS")
			.setDatabaseTable("T_MAP_TIPO_PERCURSO")
			.setDatabaseId("TIPO_PERCURSO")
			.setMandatory(false)
			.setMaxSize(22)
			.setType(Long.class);
	
	/**
	 * Null tells MapTipoPercurso that no property holds a custom description.
	 */
	public static String getDescriptionField() {
		return null;
	}

	/**
	 * Because keys ignore case, "TIPOPERCURSO" and "tipoPercurso" find the same definition.
	 */
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();

		definitionFieldAttributes.put( codeTipRamo.getName(), codeTipRamo );
		definitionFieldAttributes.put( registerId.getName(), registerId );
		definitionFieldAttributes.put( tipoPercurso.getName(), tipoPercurso );
		
		return definitionFieldAttributes;
	}
	
}
