/*
 * Describes the two parts of the MapCategoriaId key for the dataset framework: codeCarreira and
 * codeCategoria, each a mandatory Long of maximum size 9, held in the columns CD_CARREIRA and
 * CD_CATEGORIA of A3ES_IS.T_MAP_CATEGORIA. createDefinitionsMap collects both under their names.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public  class MapCategoriaIdFieldAttributes     extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCarreira   = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapCategoriaId.class, "codeCarreira").setDescription( "Código da carreira").setDatabaseSchema( "A3ES_IS").setDatabaseTable( "T_MAP_CATEGORIA").setDatabaseId( "CD_CARREIRA").setMandatory( true).setMaxSize( 9).setType( Long.class);
    public static DataSetAttributeDefinition codeCategoria  = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapCategoriaId.class, "codeCategoria").setDescription( "Código da categoria").setDatabaseSchema( "A3ES_IS").setDatabaseTable( "T_MAP_CATEGORIA").setDatabaseId( "CD_CATEGORIA").setMandatory( true).setMaxSize( 9).setType( Long.class);

    /**
     * The key has no description field, so null is returned.
     */
    public static String getDescriptionField() {
    
      return null;
    }

    /**
     * A fresh map is built on each call, and both key parts are listed because neither alone is
     * the whole key.
     */
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
     CaseInsensitiveHashMap<AttributeDefinition> temp = new CaseInsensitiveHashMap<AttributeDefinition>();
       temp.put( codeCarreira.getName(), codeCarreira);
       temp.put( codeCategoria.getName(), codeCategoria);
       return temp;
    }
}
