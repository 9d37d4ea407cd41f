/*
 * Holds the one static attribute definition of ContascorrentesPartilha, the Long numberConta. It
 * is built when the class initializes and returned in a single-entry map by createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ContascorrentesPartilha}.
 */
public class ContascorrentesPartilhaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition numberConta;

    public ContascorrentesPartilhaFieldAttributes() {
    }

    /**
     * Returns null; the bean's getDescriptionField forwards this value unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Reads the static field, which the static block has already set by the time any instance
        // exists.
        definitions.put(numberConta.getName(), numberConta);
        return definitions;
    }

    static {
        // The definition is marked optional and is given no database schema or table.
        numberConta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContascorrentesPartilha.class, "numberConta")
            .setMandatory(false)
            .setType(Long.class);
    }
}
