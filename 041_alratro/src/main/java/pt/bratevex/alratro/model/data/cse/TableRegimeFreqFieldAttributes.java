/*
 * Holds the static attribute definitions for TableRegimeFreq, both optional and typed Long and
 * String, placed in schema CSE and table T_TBREGIME_FREQ, and gathers them into a case-insensitive
 * map on request.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableRegimeFreq}.
 */
public class TableRegimeFreqFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeRegime;
    public static DataSetAttributeDefinition descRegime;

    public TableRegimeFreqFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description attribute is declared, so callers receive null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from each definition's own name, and lookups in the map ignore case.
        definitions.put(codeRegime.getName(), codeRegime);
        definitions.put(descRegime.getName(), descRegime);
        return definitions;
    }

    static {
        // Runs when the class initialises, before any instance exists, so createDefinitionsMap
        // never sees these fields unset.
        codeRegime = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegimeFreq.class, "codeRegime")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBREGIME_FREQ")
            .setMandatory(false)
            .setType(Long.class);
        descRegime = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegimeFreq.class, "descRegime")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBREGIME_FREQ")
            .setMandatory(false)
            .setType(String.class);
    }
}
