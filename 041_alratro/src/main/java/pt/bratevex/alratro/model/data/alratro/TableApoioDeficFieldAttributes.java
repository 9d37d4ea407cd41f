/*
 * Supplies the two attribute definitions of TableApoioDefic: codeApoio as Long and descApoio as
 * String, both optional. The static block fills them during class initialization, before any
 * constructor runs, so createDefinitionsMap can dereference them.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableApoioDefic}.
 */
public class TableApoioDeficFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeApoio;
    public static DataSetAttributeDefinition descApoio;

    public TableApoioDeficFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Returns a new map per call, keyed by each definition's getName(). The static
        // getDescriptionField returns null, so no description attribute is named.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeApoio.getName(), codeApoio);
        definitions.put(descApoio.getName(), descApoio);
        return definitions;
    }

    static {
        // Neither field is mandatory, not even codeApoio, which the bean uses as its primary key.
        codeApoio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableApoioDefic.class, "codeApoio")
            .setMandatory(false)
            .setType(Long.class);
        descApoio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableApoioDefic.class, "descApoio")
            .setMandatory(false)
            .setType(String.class);
    }
}
