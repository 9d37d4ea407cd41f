/*
 * Builds, once at class load, the two shared mandatory String definitions for the key parts of
 * CalEmissaoFatId. Through createDefinitionsMap(), each instance indexes those definitions by name
 * in a case-insensitive map. getDescriptionField() returns null, so neither part is marked as the
 * description.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CalEmissaoFatId}.
 */
public class CalEmissaoFatIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition fltSeguroPago;
    public static DataSetAttributeDefinition fltTiposItem;

    public CalEmissaoFatIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(fltSeguroPago.getName(), fltSeguroPago);
        definitions.put(fltTiposItem.getName(), fltTiposItem);
        return definitions;
    }

    static {
        // Both definitions are assigned here before any instance or static method of the class can
        // run, so createDefinitionsMap() never sees them null.
        fltSeguroPago = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalEmissaoFatId.class, "fltSeguroPago")
            .setMandatory(true)
            .setType(String.class);
        fltTiposItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalEmissaoFatId.class, "fltTiposItem")
            .setMandatory(true)
            .setType(String.class);
    }
}
