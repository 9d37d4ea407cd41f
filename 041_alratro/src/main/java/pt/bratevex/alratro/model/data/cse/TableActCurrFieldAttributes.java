/*
 * Builds the two optional String attribute definitions of TableActCurr in a static block and maps
 * them by name in createDefinitionsMap. TableActCurr keeps one instance in its FieldAttributes
 * field and hands it to each HibernateDataSet it creates.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableActCurr}.
 */
public class TableActCurrFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeactcurr;
    public static DataSetAttributeDefinition descActCurr;

    public TableActCurrFieldAttributes() {
    }

    /**
     * Null here means TableActCurr names no description field, and
     * TableActCurr.getDescriptionField passes that null on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeactcurr.getName(), codeactcurr);
        definitions.put(descActCurr.getName(), descActCurr);
        return definitions;
    }

    static {
        // Marked optional even though TableActCurr lists codeactcurr as its primary key.
        codeactcurr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableActCurr.class, "codeactcurr")
            .setMandatory(false)
            .setType(String.class);
        descActCurr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableActCurr.class, "descActCurr")
            .setMandatory(false)
            .setType(String.class);
    }
}
