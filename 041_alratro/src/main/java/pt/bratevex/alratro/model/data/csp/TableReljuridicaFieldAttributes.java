/*
 * Declares the two optional attribute definitions of TableReljuridica, a Long code and a String
 * description, as static fields set once when the class initializes. createDefinitionsMap gathers
 * them into a case-insensitive map keyed by each definition's own name, and no description field
 * is named.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableReljuridica}.
 */
public class TableReljuridicaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeRelJuridica;
    public static DataSetAttributeDefinition descRelJuridica;

    public TableReljuridicaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The static block runs before any instance can exist, so both fields are already set when
        // the map is built; keys ignore case, so "CODERELJURIDICA" finds the same entry as
        // "codeRelJuridica".
        definitions.put(codeRelJuridica.getName(), codeRelJuridica);
        definitions.put(descRelJuridica.getName(), descRelJuridica);
        return definitions;
    }

    static {
        // The chained setters' result is cast back to DataSetAttributeDefinition so it can be
        // stored in the typed static field.
        codeRelJuridica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableReljuridica.class, "codeRelJuridica")
            .setMandatory(false)
            .setType(Long.class);
        descRelJuridica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableReljuridica.class, "descRelJuridica")
            .setMandatory(false)
            .setType(String.class);
    }
}
