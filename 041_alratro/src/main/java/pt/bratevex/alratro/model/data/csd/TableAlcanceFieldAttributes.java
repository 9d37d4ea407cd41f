/*
 * Defines the two attributes of TableAlcance in a static block, codeAlcance as Long and
 * descAlcance as String, neither mandatory. createDefinitionsMap gathers both into a fresh map
 * keyed by getName() on each call. getDescriptionField returns null, so no description attribute
 * is declared.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableAlcance}.
 */
public class TableAlcanceFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAlcance;
    public static DataSetAttributeDefinition descAlcance;

    public TableAlcanceFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    /**
     * The static block is guaranteed to have run during class initialization before this instance
     * method can be called, so neither field is null here unless reassigned.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAlcance.getName(), codeAlcance);
        definitions.put(descAlcance.getName(), descAlcance);
        return definitions;
    }

    static {
        codeAlcance = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAlcance.class, "codeAlcance")
            .setMandatory(false)
            .setType(Long.class);
        descAlcance = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAlcance.class, "descAlcance")
            .setMandatory(false)
            .setType(String.class);
    }
}
