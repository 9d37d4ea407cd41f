/*
 * Holds the single static attribute definition for TableRegrasExportPauta: codeRegra, a mandatory
 * Long, created in the static initializer and returned in a one-entry map by createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableRegrasExportPauta}.
 */
public class TableRegrasExportPautaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeRegra;

    public TableRegrasExportPautaFieldAttributes() {
    }

    /**
     * Returns null; TableRegrasExportPauta.getDescriptionField forwards this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Built anew on each call, keyed by the definition's name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeRegra.getName(), codeRegra);
        return definitions;
    }

    static {
        // Marked mandatory; codeRegra is also the table's only primary key field.
        codeRegra = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegrasExportPauta.class, "codeRegra")
            .setMandatory(true)
            .setType(Long.class);
    }
}
