/*
 * Supplies the attribute definitions for TablePrecos: a static block builds codePreco as an
 * optional Long and descPreco as an optional String, and createDefinitionsMap puts both into a
 * case-insensitive map under their names.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TablePrecos}.
 */
public class TablePrecosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static, so every instance's map shares these two definition objects.
     */
    public static DataSetAttributeDefinition codePreco;
    public static DataSetAttributeDefinition descPreco;

    public TablePrecosFieldAttributes() {
    }

    /**
     * Returns null; no description field is named.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codePreco.getName(), codePreco);
        definitions.put(descPreco.getName(), descPreco);
        return definitions;
    }

    static {
        // The cast turns the result of the setter chain back into a DataSetAttributeDefinition for
        // this field.
        codePreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePrecos.class, "codePreco")
            .setMandatory(false)
            .setType(Long.class);
        descPreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePrecos.class, "descPreco")
            .setMandatory(false)
            .setType(String.class);
    }
}
