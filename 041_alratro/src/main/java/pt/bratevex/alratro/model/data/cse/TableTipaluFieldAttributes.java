/*
 * Holds the attribute metadata for TableTipalu. A static initializer builds one
 * DataSetAttributeDefinition for each of three attributes: codePublico, codeTipAlu and descTipAlu.
 * createDefinitionsMap then gathers them into a CaseInsensitiveHashMap keyed by each definition's
 * name. The shared static fields are filled when the class is initialized, so they are set before
 * any instance can call the map builder.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipalu}.
 */
public class TableTipaluFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codePublico;
    public static DataSetAttributeDefinition codeTipAlu;
    public static DataSetAttributeDefinition descTipAlu;

    public TableTipaluFieldAttributes() {
    }

    /**
     * Always returns null, because none of the three attributes is chosen as the description
     * field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codePublico.getName(), codePublico);
        definitions.put(codeTipAlu.getName(), codeTipAlu);
        definitions.put(descTipAlu.getName(), descTipAlu);
        return definitions;
    }

    static {
        // All three are declared optional, and only codeTipAlu is typed Long; the other two are
        // String.
        codePublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipalu.class, "codePublico")
            .setMandatory(false)
            .setType(String.class);
        codeTipAlu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipalu.class, "codeTipAlu")
            .setMandatory(false)
            .setType(Long.class);
        descTipAlu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipalu.class, "descTipAlu")
            .setMandatory(false)
            .setType(String.class);
    }
}
