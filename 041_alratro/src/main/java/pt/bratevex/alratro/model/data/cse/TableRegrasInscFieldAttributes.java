/*
 * Declares the two optional attributes of TableRegrasInsc, codeRegra as Long and descRegra as
 * String, with no schema or table set, and puts them in a case-insensitive map when the base class
 * asks for one.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableRegrasInsc}.
 */
public class TableRegrasInscFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeRegra;
    public static DataSetAttributeDefinition descRegra;

    public TableRegrasInscFieldAttributes() {
    }

    public static String getDescriptionField() {
        // There is no description attribute, so the result is null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each entry is keyed by its definition's name, so lookups in the case-insensitive map
        // ignore case.
        definitions.put(codeRegra.getName(), codeRegra);
        definitions.put(descRegra.getName(), descRegra);
        return definitions;
    }

    static {
        // Class initialisation runs this before any instance exists, so both fields are set before
        // createDefinitionsMap can run.
        codeRegra = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegrasInsc.class, "codeRegra")
            .setMandatory(false)
            .setType(Long.class);
        descRegra = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegrasInsc.class, "descRegra")
            .setMandatory(false)
            .setType(String.class);
    }
}
