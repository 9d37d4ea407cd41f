/*
 * Defines the metadata of the two TableTipoPub attributes. A static block creates one optional
 * DataSetAttributeDefinition each: codeTipoPub as Long and descTipoPub as String.
 * createDefinitionsMap places them in a case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoPub}.
 */
public class TableTipoPubFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTipoPub;
    public static DataSetAttributeDefinition descTipoPub;

    public TableTipoPubFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is designated as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName(), so a lookup by "CODETIPOPUB" finds the same definition.
        definitions.put(codeTipoPub.getName(), codeTipoPub);
        definitions.put(descTipoPub.getName(), descTipoPub);
        return definitions;
    }

    static {
        // Class initialization runs this block before any instance can use the fields above.
        codeTipoPub = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoPub.class, "codeTipoPub")
            .setMandatory(false)
            .setType(Long.class);
        descTipoPub = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoPub.class, "descTipoPub")
            .setMandatory(false)
            .setType(String.class);
    }
}
