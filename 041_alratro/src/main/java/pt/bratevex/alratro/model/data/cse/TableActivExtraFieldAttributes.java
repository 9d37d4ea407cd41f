/*
 * Creates, in a static block, the two optional String definitions for TableActivExtra and returns
 * them from createDefinitionsMap in a map keyed by their names. TableActivExtra shares one
 * instance through FieldAttributes and passes it to every data set it builds.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableActivExtra}.
 */
public class TableActivExtraFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeactextra;
    public static DataSetAttributeDefinition descActExtra;

    public TableActivExtraFieldAttributes() {
    }

    /**
     * Returns null, so TableActivExtra reports no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from each definition's getName(), so the map follows the names given in the
        // static block.
        definitions.put(codeactextra.getName(), codeactextra);
        definitions.put(descActExtra.getName(), descActExtra);
        return definitions;
    }

    static {
        codeactextra = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableActivExtra.class, "codeactextra")
            .setMandatory(false)
            .setType(String.class);
        descActExtra = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableActivExtra.class, "descActExtra")
            .setMandatory(false)
            .setType(String.class);
    }
}
