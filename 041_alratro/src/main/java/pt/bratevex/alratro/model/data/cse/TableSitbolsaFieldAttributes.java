/*
 * Defines the attribute metadata of TableSitbolsa. The static block builds one String-typed,
 * non-mandatory definition per attribute, each tied to schema CSE and table T_TBSITBOLSA.
 * createDefinitionsMap collects the definitions into a map keyed by getName().
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableSitbolsa}.
 */
public class TableSitbolsaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codesitbolsa;
    public static DataSetAttributeDefinition descsitbolsa;

    public TableSitbolsaFieldAttributes() {
    }

    /**
     * Returns null, so TableSitbolsa reports no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Reads the static fields, which are already set because the static block runs during
        // class initialization, before any instance can exist.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codesitbolsa.getName(), codesitbolsa);
        definitions.put(descsitbolsa.getName(), descsitbolsa);
        return definitions;
    }

    static {
        codesitbolsa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSitbolsa.class, "codesitbolsa")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBSITBOLSA")
            .setMandatory(false)
            .setType(String.class);
        descsitbolsa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSitbolsa.class, "descsitbolsa")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBSITBOLSA")
            .setMandatory(false)
            .setType(String.class);
    }
}
