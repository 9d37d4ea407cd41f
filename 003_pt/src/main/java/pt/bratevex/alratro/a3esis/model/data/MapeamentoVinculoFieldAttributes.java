/*
 * Declares the column metadata for the two MapeamentoVinculo fields as static definitions, both
 * mapped to table T_MAPEAMENTO_VINCULO in schema A3ES_IS. It exposes them through a
 * case-insensitive map keyed by attribute name, which the bean's shared FieldAttributes instance
 * passes to its data sets.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * MapeamentoVinculoFieldAttributes
 */

public class MapeamentoVinculoFieldAttributes extends AbstractBeanAttributesDefinition {


     /**
      * The mandatory key column CD_CARREIRA, limited to size 9.
      */
     public static DataSetAttributeDefinition codeCarreira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapeamentoVinculo.class, "codeCarreira")
     .setDescription("Código da carreira")
     .setDatabaseSchema("A3ES_IS")
     .setDatabaseTable("T_MAPEAMENTO_VINCULO")
     .setDatabaseId("CD_CARREIRA")
     .setMandatory(true)
     .setMaxSize(9)
     .setType(Long.class);
     
     /**
      * Optional, so null is allowed, with a larger maximum size of 22.
      */
     public static DataSetAttributeDefinition vinculoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapeamentoVinculo.class, "vinculoId")
     .setDescription("ID do vinculo mapeado")
     .setDatabaseSchema("A3ES_IS")
     .setDatabaseTable("T_MAPEAMENTO_VINCULO")
     .setDatabaseId("VINCULO_ID")
     .setMandatory(false)
     .setMaxSize(22)
     .setType(Long.class);
     
	public MapeamentoVinculoFieldAttributes() {
	}
	/**
	 * Returns the description field for the bean (used as default label for this bean's representations)
	 */
	public static String getDescriptionField(){
		// Returning null names no field as the default label.
		return null;
	};

	/**
	 * Creates an map of attributes containing the definition of all attributes
	 * @return the attributes definition map
	 */
 	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		// Keys come from getName(), the names given to each constructor, and the case-insensitive
		// map lets "VINCULOID" find the same definition as "vinculoId".
		CaseInsensitiveHashMap<AttributeDefinition> attributesMap = new CaseInsensitiveHashMap<AttributeDefinition>();
		
			attributesMap.put(codeCarreira.getName(), codeCarreira);
			attributesMap.put(vinculoId.getName(), vinculoId);
		return attributesMap;
	}
	
}
