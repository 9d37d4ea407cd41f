/*
 * Defines the two attributes of TableDeficiencia, a Long codeDeficiencia and a String
 * descDeficiencia, both optional. They are static definitions built in the static initializer, and
 * createDefinitionsMap returns them as a new map keyed by getName().
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableDeficiencia}.
 */
public class TableDeficienciaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeDeficiencia;
    public static DataSetAttributeDefinition descDeficiencia;

    public TableDeficienciaFieldAttributes() {
    }

    /**
     * Always returns null. TableDeficiencia.getDescriptionField forwards here, so that bean
     * reports no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeDeficiencia.getName(), codeDeficiencia);
        definitions.put(descDeficiencia.getName(), descDeficiencia);
        return definitions;
    }

    static {
        // The result of the chained setters is cast back so it fits the typed static field.
        codeDeficiencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDeficiencia.class, "codeDeficiencia")
            .setMandatory(false)
            .setType(Long.class);
        descDeficiencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDeficiencia.class, "descDeficiencia")
            .setMandatory(false)
            .setType(String.class);
    }
}
