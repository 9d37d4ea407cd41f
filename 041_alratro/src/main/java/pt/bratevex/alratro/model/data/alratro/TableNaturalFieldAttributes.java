/*
 * Builds the two attribute definitions of TableNatural once, in the static initializer, each tied
 * to the ALRATRO schema and T_TBNATURAL table with its Java type and an optional flag. It hands
 * them to the framework both as public static fields and as a map keyed by name.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableNatural}.
 */
public class TableNaturalFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeNatural;
    public static DataSetAttributeDefinition descNatural;

    public TableNaturalFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Always null, so TableNatural reports no description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call, holding the same two static definition objects keyed
        // by their own names.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeNatural.getName(), codeNatural);
        definitions.put(descNatural.getName(), descNatural);
        return definitions;
    }

    static {
        // Unlike the definitions of some other tables, these also record the database schema and
        // table, and codeNatural is optional even though TableNatural uses it as its key.
        codeNatural = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNatural.class, "codeNatural")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBNATURAL")
            .setMandatory(false)
            .setType(Long.class);
        descNatural = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNatural.class, "descNatural")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBNATURAL")
            .setMandatory(false)
            .setType(String.class);
    }
}
