/*
 * Builds two static attribute definitions for TableDisareaId, codeArea and codeDiscip, both
 * mandatory Long values, once when the class is loaded. It hands them out through a
 * case-insensitive map keyed by each definition's own name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableDisareaId}.
 */
public class TableDisareaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeArea;
    public static DataSetAttributeDefinition codeDiscip;

    public TableDisareaIdFieldAttributes() {
    }

    /**
     * No description attribute is defined for this key, so callers always receive null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeArea.getName(), codeArea);
        definitions.put(codeDiscip.getName(), codeDiscip);
        return definitions;
    }

    static {
        // The static block runs at class initialisation, before any constructor, so both fields
        // are already set when createDefinitionsMap first reads them.
        codeArea = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDisareaId.class, "codeArea")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDisareaId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
    }
}
