/*
 * Defines the two attributes of TableFuncJuri for the data-set layer. A static initializer builds
 * a Long definition for codeFuncJuri and a String definition for descFuncJuri.
 * createDefinitionsMap collects them by name into a new map on each call. getDescriptionField
 * returns null, so the bean has no description attribute.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableFuncJuri}.
 */
public class TableFuncJuriFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeFuncJuri;
    public static DataSetAttributeDefinition descFuncJuri;

    public TableFuncJuriFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeFuncJuri.getName(), codeFuncJuri);
        definitions.put(descFuncJuri.getName(), descFuncJuri);
        return definitions;
    }

    static {
        // Both definitions are optional. The static block runs during class initialization, before
        // any instance can call createDefinitionsMap, so neither field is null there.
        codeFuncJuri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableFuncJuri.class, "codeFuncJuri")
            .setMandatory(false)
            .setType(Long.class);
        descFuncJuri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableFuncJuri.class, "descFuncJuri")
            .setMandatory(false)
            .setType(String.class);
    }
}
