/*
 * Holds the attribute definitions for TableClassAct: codeClassAct as an optional Long and
 * descClassAct as an optional String. Both are created in the static block and gathered by
 * createDefinitionsMap into a case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableClassAct}.
 */
public class TableClassActFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeClassAct;
    public static DataSetAttributeDefinition descClassAct;

    public TableClassActFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on each call. The static block has run before any instance exists, so
        // both fields are already set.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeClassAct.getName(), codeClassAct);
        definitions.put(descClassAct.getName(), descClassAct);
        return definitions;
    }

    static {
        codeClassAct = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClassAct.class, "codeClassAct")
            .setMandatory(false)
            .setType(Long.class);
        descClassAct = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClassAct.class, "descClassAct")
            .setMandatory(false)
            .setType(String.class);
    }
}
