/*
 * Describes the two composite-key parts of MapeamentoCategoriaId as column metadata of
 * A3ES_IS.T_MAPEAMENTO_CATEGORIA. The static initializer builds both definitions at class load,
 * and createDefinitionsMap files them by name in a case-insensitive map. MapeamentoCategoriaId
 * returns one shared instance from getDefinitions.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class MapeamentoCategoriaIdFieldAttributes
    extends AbstractBeanAttributesDefinition {

    /**
     * Mandatory Long in CD_CARREIRA with a max size of 9; it is the first key part in the
     * Fields.values() order that getIdAsString joins.
     */
    public static DataSetAttributeDefinition codeCarreira;

    /**
     * Mandatory Long in CD_CATEGORIA with a max size of 9; it is the second key part.
     */
    public static DataSetAttributeDefinition codeCategoria;

    public MapeamentoCategoriaIdFieldAttributes() {
    }

    /**
     * Null means neither key part serves as the description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions =
            new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCarreira.getName(), codeCarreira);
        definitions.put(codeCategoria.getName(), codeCategoria);
        return definitions;
    }

    static {
        // Runs when the class loads, so both fields are set before createDefinitionsMap reads
        // their names.
        codeCarreira =
            (DataSetAttributeDefinition) new DataSetAttributeDefinition(
                MapeamentoCategoriaId.class, "codeCarreira")
                .setDescription("C\u00f3digo da carreira")
                .setDatabaseSchema("A3ES_IS")
                .setDatabaseTable("T_MAPEAMENTO_CATEGORIA")
                .setDatabaseId("CD_CARREIRA").setMandatory(true)
                .setMaxSize(9).setType(Long.class);
        codeCategoria =
            (DataSetAttributeDefinition) new DataSetAttributeDefinition(
                MapeamentoCategoriaId.class, "codeCategoria")
                .setDescription("C\u00f3digo da categoria")
                .setDatabaseSchema("A3ES_IS")
                .setDatabaseTable("T_MAPEAMENTO_CATEGORIA")
                .setDatabaseId("CD_CATEGORIA").setMandatory(true).setMaxSize(9)
                .setType(Long.class);
    }
}
