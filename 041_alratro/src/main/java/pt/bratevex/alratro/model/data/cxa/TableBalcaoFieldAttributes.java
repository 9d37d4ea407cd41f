/*
 * Holds the two attribute definitions of TableBalcao, built in the static block when the class
 * initialises. Each call to createDefinitionsMap copies them into a new case-insensitive map keyed
 * by each definition's name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableBalcao}.
 */
public class TableBalcaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeBalcao;
    public static DataSetAttributeDefinition descbalcao;

    public TableBalcaoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName, that is, from the names passed to the constructors in the static
        // block.
        definitions.put(codeBalcao.getName(), codeBalcao);
        definitions.put(descbalcao.getName(), descbalcao);
        return definitions;
    }

    static {
        // Neither attribute is marked mandatory, not even the primary-key column codeBalcao; their
        // types are Long and String.
        codeBalcao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableBalcao.class, "codeBalcao")
            .setMandatory(false)
            .setType(Long.class);
        descbalcao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableBalcao.class, "descbalcao")
            .setMandatory(false)
            .setType(String.class);
    }
}
