/*
 * Defines the metadata for the single attribute of GuiasDeposito, an optional String, in a static
 * initializer. createDefinitionsMap supplies it to the framework by name. No description field is
 * declared.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link GuiasDeposito}.
 */
public class GuiasDepositoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition nameGuia;

    public GuiasDepositoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(nameGuia.getName(), nameGuia);
        return definitions;
    }

    static {
        // Runs at class initialisation, before any instance exists, so createDefinitionsMap sees
        // this field set unless other code reassigns it.
        nameGuia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(GuiasDeposito.class, "nameGuia")
            .setMandatory(false)
            .setType(String.class);
    }
}
