/*
 * Holds the attribute definitions for TableSitPauta: codeSituacao as a Long and descSituacao as a
 * String. Both are optional and both are created in the static initializer. createDefinitionsMap
 * returns a fresh two-entry map keyed by their names.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableSitPauta}.
 */
public class TableSitPautaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared; null only until class initialization runs the static block below.
     */
    public static DataSetAttributeDefinition codeSituacao;
    public static DataSetAttributeDefinition descSituacao;

    public TableSitPautaFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is reported as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map on every call; each entry's key is the definition's own name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeSituacao.getName(), codeSituacao);
        definitions.put(descSituacao.getName(), descSituacao);
        return definitions;
    }

    static {
        // The cast stores the setter chain's result under the field's declared type.
        codeSituacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSitPauta.class, "codeSituacao")
            .setMandatory(false)
            .setType(Long.class);
        descSituacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSitPauta.class, "descSituacao")
            .setMandatory(false)
            .setType(String.class);
    }
}
