/*
 * Describes the two properties of MapeamentoCategoria, categoriaId and id, as column metadata of
 * A3ES_IS.T_MAPEAMENTO_CATEGORIA. The static initializer builds both definitions when the class
 * loads, and createDefinitionsMap then files them by attribute name in a case-insensitive map.
 * MapeamentoCategoria shares one instance through its FieldAttributes field.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class MapeamentoCategoriaFieldAttributes
    extends AbstractBeanAttributesDefinition {

    /**
     * Optional Long mapped to column CATEGORIA_ID, with a max size of 22.
     */
    public static DataSetAttributeDefinition categoriaId;

    /**
     * The whole composite key, typed MapeamentoCategoriaId and mapped to ID.
     */
    public static DataSetAttributeDefinition id;

    public MapeamentoCategoriaFieldAttributes() {
    }

    /**
     * Null means no attribute serves as the description, and
     * MapeamentoCategoria.getDescriptionField passes this null on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions =
            new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys ignore case, so "CATEGORIAID" finds this entry too, in line with the bean's
        // equalsIgnoreCase checks.
        definitions.put(categoriaId.getName(), categoriaId);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        categoriaId =
            (DataSetAttributeDefinition) new DataSetAttributeDefinition(
                MapeamentoCategoria.class, "categoriaId")
                .setDescription("ID da categoria mapeada")
                .setDatabaseSchema("A3ES_IS")
                .setDatabaseTable("T_MAPEAMENTO_CATEGORIA")
                .setDatabaseId("CATEGORIA_ID").setMandatory(false)
                .setMaxSize(22).setType(Long.class);
        id =
            (DataSetAttributeDefinition) new DataSetAttributeDefinition(
                MapeamentoCategoria.class, "id")
                .setDatabaseSchema("A3ES_IS")
                .setDatabaseTable("T_MAPEAMENTO_CATEGORIA").setDatabaseId("ID")
                .setMandatory(false)
                .setType(MapeamentoCategoriaId.class);
    }
}
