/*
 * Defines the metadata of the two TableTipoRemun attributes. A static block builds one optional
 * DataSetAttributeDefinition each: codeTipoRemun as Long and descTipoRemun as String.
 * createDefinitionsMap puts them in a case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoRemun}.
 */
public class TableTipoRemunFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTipoRemun;
    public static DataSetAttributeDefinition descTipoRemun;

    public TableTipoRemunFieldAttributes() {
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
        // Entries are keyed by getName(), and the map ignores case when looking them up.
        definitions.put(codeTipoRemun.getName(), codeTipoRemun);
        definitions.put(descTipoRemun.getName(), descTipoRemun);
        return definitions;
    }

    static {
        // Executed at class initialization, before any instance can read these static fields.
        codeTipoRemun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoRemun.class, "codeTipoRemun")
            .setMandatory(false)
            .setType(Long.class);
        descTipoRemun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoRemun.class, "descTipoRemun")
            .setMandatory(false)
            .setType(String.class);
    }
}
