/*
 * Defines the two optional String attributes of TableInstBolsa, both tied to schema CSE and table
 * T_TBINST_BOLSA, and exposes them as a map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableInstBolsa}.
 */
public class TableInstBolsaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeinstbolsa;
    public static DataSetAttributeDefinition descInstBolsa;

    public TableInstBolsaFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description attribute is defined, so TableInstBolsa.getDescriptionField() also
        // returns null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Reads the static definitions. The static block below sets them when the class is
        // initialized, before any instance can run this method.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeinstbolsa.getName(), codeinstbolsa);
        definitions.put(descInstBolsa.getName(), descInstBolsa);
        return definitions;
    }

    static {
        // With setMandatory(false), either attribute may be left null.
        codeinstbolsa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstBolsa.class, "codeinstbolsa")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBINST_BOLSA")
            .setMandatory(false)
            .setType(String.class);
        descInstBolsa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstBolsa.class, "descInstBolsa")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBINST_BOLSA")
            .setMandatory(false)
            .setType(String.class);
    }
}
