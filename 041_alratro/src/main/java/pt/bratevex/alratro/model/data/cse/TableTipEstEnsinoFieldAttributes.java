/*
 * Declares the attribute definitions for TableTipEstEnsino. A static block creates optional Long
 * and String definitions for the code and the description, and createDefinitionsMap collects both
 * under their names. Class initialisation runs the static block before any instance exists, so the
 * map never reads an unset field.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipEstEnsino}.
 */
public class TableTipEstEnsinoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTipEstEnsino;
    public static DataSetAttributeDefinition descTipEstEnsino;

    public TableTipEstEnsinoFieldAttributes() {
    }

    /**
     * Null means this table names no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from each definition's own name, which matches the name passed to its
        // constructor below.
        definitions.put(codeTipEstEnsino.getName(), codeTipEstEnsino);
        definitions.put(descTipEstEnsino.getName(), descTipEstEnsino);
        return definitions;
    }

    static {
        // Both definitions are optional; the code is typed Long and the description String,
        // matching the bean's fields.
        codeTipEstEnsino = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipEstEnsino.class, "codeTipEstEnsino")
            .setMandatory(false)
            .setType(Long.class);
        descTipEstEnsino = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipEstEnsino.class, "descTipEstEnsino")
            .setMandatory(false)
            .setType(String.class);
    }
}
