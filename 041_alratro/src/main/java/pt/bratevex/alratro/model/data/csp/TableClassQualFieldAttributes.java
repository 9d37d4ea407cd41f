/*
 * Holds the two static, optional attribute definitions for TableClassQual, codeClassQual typed
 * Long and descClassQual typed String, and exposes them through a case-insensitive map keyed by
 * each definition's name. The static block runs when this class initialises, before any instance
 * exists, so createDefinitionsMap always finds both set.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableClassQual}.
 */
public class TableClassQualFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeClassQual;
    public static DataSetAttributeDefinition descClassQual;

    public TableClassQualFieldAttributes() {
    }

    /**
     * Returns null: no attribute is declared as the description field, and the bean's
     * getDescriptionField forwards this.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName(), so a lookup of "CODECLASSQUAL" still finds the definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeClassQual.getName(), codeClassQual);
        definitions.put(descClassQual.getName(), descClassQual);
        return definitions;
    }

    static {
        codeClassQual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClassQual.class, "codeClassQual")
            .setMandatory(false)
            .setType(Long.class);
        descClassQual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClassQual.class, "descClassQual")
            .setMandatory(false)
            .setType(String.class);
    }
}
