/*
 * Defines the two attributes of TableSitTese: codeSitTese as a mandatory String, and descSitTese
 * as an optional String. A static block builds both definitions, and createDefinitionsMap puts
 * them into a case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableSitTese}.
 */
public class TableSitTeseFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeSitTese;
    public static DataSetAttributeDefinition descSitTese;

    public TableSitTeseFieldAttributes() {
    }

    /**
     * Returning null means no description field is declared, and TableSitTese.getDescriptionField
     * forwards this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from each definition's name, and lookups ignore case.
        definitions.put(codeSitTese.getName(), codeSitTese);
        definitions.put(descSitTese.getName(), descSitTese);
        return definitions;
    }

    static {
        // This block runs at class load, before createDefinitionsMap can read these fields.
        codeSitTese = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSitTese.class, "codeSitTese")
            .setMandatory(true)
            .setType(String.class);
        descSitTese = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSitTese.class, "descSitTese")
            .setMandatory(false)
            .setType(String.class);
    }
}
