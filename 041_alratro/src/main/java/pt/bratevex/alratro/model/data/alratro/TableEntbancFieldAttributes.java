/*
 * Declares the attribute metadata for TableEntbanc. A static block builds one definition per bean
 * property, and each instance serves those definitions as a map keyed by attribute name. Both
 * definitions are optional: codeEntBanc is typed Long and descentbanc is typed String.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEntbanc}.
 */
public class TableEntbancFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeEntBanc;
    public static DataSetAttributeDefinition descentbanc;

    public TableEntbancFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block has finished before any constructor can run, so neither static
        // definition is null when this map is filled.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeEntBanc.getName(), codeEntBanc);
        definitions.put(descentbanc.getName(), descentbanc);
        return definitions;
    }

    static {
        codeEntBanc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntbanc.class, "codeEntBanc")
            .setMandatory(false)
            .setType(Long.class);
        descentbanc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntbanc.class, "descentbanc")
            .setMandatory(false)
            .setType(String.class);
    }
}
