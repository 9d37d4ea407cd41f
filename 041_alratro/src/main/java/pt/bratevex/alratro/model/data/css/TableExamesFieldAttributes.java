/*
 * Declares how the two attributes of TableExames, a Long code and a String description, are
 * described to the data-set layer, neither of them mandatory. A static block builds one
 * DataSetAttributeDefinition per attribute when the class initializes, and createDefinitionsMap
 * gathers them into a case-insensitive map keyed by each definition's own name.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableExames}.
 */
public class TableExamesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeExame;
    public static DataSetAttributeDefinition descexame;

    public TableExamesFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    /**
     * Both definitions are assigned by the static block during class initialization, so they are
     * set before any instance can call this.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeExame.getName(), codeExame);
        definitions.put(descexame.getName(), descexame);
        return definitions;
    }

    static {
        codeExame = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableExames.class, "codeExame")
            .setMandatory(false)
            .setType(Long.class);
        descexame = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableExames.class, "descexame")
            .setMandatory(false)
            .setType(String.class);
    }
}
