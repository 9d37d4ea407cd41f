/*
 * Holds the attribute metadata for TableClassFos. Two optional definitions, codeClassFos as Long
 * and descClassFos as String, are created once in the static initializer. createDefinitionsMap
 * then gathers them into a case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableClassFos}.
 */
public class TableClassFosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeClassFos;
    public static DataSetAttributeDefinition descClassFos;

    public TableClassFosFieldAttributes() {
    }

    /**
     * Returns null, so TableClassFos has no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The static definitions are already set here, since the static block runs when the class
        // is initialized, before any instance can call this method.
        definitions.put(codeClassFos.getName(), codeClassFos);
        definitions.put(descClassFos.getName(), descClassFos);
        return definitions;
    }

    static {
        codeClassFos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClassFos.class, "codeClassFos")
            .setMandatory(false)
            .setType(Long.class);
        descClassFos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClassFos.class, "descClassFos")
            .setMandatory(false)
            .setType(String.class);
    }
}
