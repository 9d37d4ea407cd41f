/*
 * Declares the two optional String attribute definitions of TableUniOrg, codeuniorg and
 * descuniorg, as static fields set once when the class initializes. createDefinitionsMap collects
 * both into a case-insensitive map keyed by each definition's name, and no description field is
 * named.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableUniOrg}.
 */
public class TableUniOrgFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeuniorg;
    public static DataSetAttributeDefinition descuniorg;

    public TableUniOrgFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Class initialization runs the static block before any constructor, so neither field is
        // null here; a lookup for "CODEUNIORG" finds the codeuniorg entry.
        definitions.put(codeuniorg.getName(), codeuniorg);
        definitions.put(descuniorg.getName(), descuniorg);
        return definitions;
    }

    static {
        codeuniorg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableUniOrg.class, "codeuniorg")
            .setMandatory(false)
            .setType(String.class);
        descuniorg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableUniOrg.class, "descuniorg")
            .setMandatory(false)
            .setType(String.class);
    }
}
