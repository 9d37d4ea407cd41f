/*
 * Holds the two attribute definitions of TableStatusPr, both optional, the code typed Long and the
 * description String, created in a static block and gathered by createDefinitionsMap into a map
 * keyed by each definition's getName().
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableStatusPr}.
 */
public class TableStatusPrFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeStatusPr;
    public static DataSetAttributeDefinition descstatuspr;

    public TableStatusPrFieldAttributes() {
    }

    /**
     * Always null; TableStatusPr.getDescriptionField forwards it unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeStatusPr.getName(), codeStatusPr);
        definitions.put(descstatuspr.getName(), descstatuspr);
        return definitions;
    }

    static {
        // Runs once during class initialisation, ahead of any instance, so the map builder always
        // sees both definitions set.
        codeStatusPr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStatusPr.class, "codeStatusPr")
            .setMandatory(false)
            .setType(Long.class);
        descstatuspr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStatusPr.class, "descstatuspr")
            .setMandatory(false)
            .setType(String.class);
    }
}
