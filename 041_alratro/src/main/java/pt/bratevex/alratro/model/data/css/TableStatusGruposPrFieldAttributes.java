/*
 * Holds the two attribute definitions of TableStatusGruposPr, both optional Strings named in
 * lowercase to match the bean's fields, and collects them into a map keyed by each definition's
 * getName(). The definitions are static and set in the class's static block.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableStatusGruposPr}.
 */
public class TableStatusGruposPrFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codestatusgrupopr;
    public static DataSetAttributeDefinition descstatusgrupopr;

    public TableStatusGruposPrFieldAttributes() {
    }

    /**
     * Always null; the bean's getDescriptionField returns this value as is.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codestatusgrupopr.getName(), codestatusgrupopr);
        definitions.put(descstatusgrupopr.getName(), descstatusgrupopr);
        return definitions;
    }

    static {
        // Executed once when the class is initialised, which precedes any instance, so
        // createDefinitionsMap always finds both fields set.
        codestatusgrupopr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStatusGruposPr.class, "codestatusgrupopr")
            .setMandatory(false)
            .setType(String.class);
        descstatusgrupopr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStatusGruposPr.class, "descstatusgrupopr")
            .setMandatory(false)
            .setType(String.class);
    }
}
