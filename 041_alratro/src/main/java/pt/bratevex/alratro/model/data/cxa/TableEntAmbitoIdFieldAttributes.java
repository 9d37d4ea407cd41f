/*
 * Defines the attribute metadata for the two key parts of TableEntAmbitoId, codeEntidade and
 * ambito. The static block builds both once, each mandatory and typed Long, and an instance
 * exposes them through createDefinitionsMap keyed by their names.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEntAmbitoId}.
 */
public class TableEntAmbitoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeEntidade;
    public static DataSetAttributeDefinition ambito;

    public TableEntAmbitoIdFieldAttributes() {
    }

    /**
     * Returns null, so the key bean names no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Needs the static block to have assigned both fields first. Each put uses the
        // definition's own name, matching the string given to its constructor.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeEntidade.getName(), codeEntidade);
        definitions.put(ambito.getName(), ambito);
        return definitions;
    }

    static {
        codeEntidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntAmbitoId.class, "codeEntidade")
            .setMandatory(true)
            .setType(Long.class);
        ambito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntAmbitoId.class, "ambito")
            .setMandatory(true)
            .setType(Long.class);
    }
}
