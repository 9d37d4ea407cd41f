/*
 * Describes each MapCategoria attribute for the dataset framework: its property name, its column
 * in table T_MAP_CATEGORIA of schema A3ES_IS, its mandatory flag, maximum size and Java type. The
 * definitions are static and shared by every instance, and createDefinitionsMap gathers them by
 * name.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public  class MapCategoriaFieldAttributes     extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition categoriaId   = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapCategoria.class, "categoriaId").setDescription( "Identificador da categoria mapeada").setDatabaseSchema( "A3ES_IS").setDatabaseTable( "T_MAP_CATEGORIA").setDatabaseId( "CATEGORIA_ID").setMandatory( false).setMaxSize( 22).setType( Long.class);
    public static DataSetAttributeDefinition registerId    = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapCategoria.class, "registerId").setDatabaseSchema( "A3ES_IS").setDatabaseTable( "T_MAP_CATEGORIA").setDatabaseId( "REGISTER_ID").setMandatory( false).setMaxSize( 22).setType( Long.class);
    /**
     * The id attribute is typed as the MapCategoriaId key object; its column parts are described
     * in MapCategoriaIdFieldAttributes.
     */
    public static DataSetAttributeDefinition id             = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapCategoria.class, "id").setDatabaseSchema( "A3ES_IS").setDatabaseTable( "T_MAP_CATEGORIA").setDatabaseId( "ID").setMandatory( false).setType( pt.bratevex.alratro.a3esis.model.data.MapCategoriaId.class);

    /**
     * No attribute is marked as the description field, so null is returned.
     */
    public static String getDescriptionField() {
    
      return null;
    }

    /**
     * Each call builds a new map, keyed by each definition's getName() without regard to letter
     * case.
     */
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
     CaseInsensitiveHashMap<AttributeDefinition> temp = new CaseInsensitiveHashMap<AttributeDefinition>();
       temp.put( categoriaId.getName(), categoriaId);
       temp.put( registerId.getName(), registerId);
       temp.put( id.getName(), id);
       return temp;
    }
}
