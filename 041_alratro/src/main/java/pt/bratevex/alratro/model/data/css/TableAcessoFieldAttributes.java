/*
 * Builds the two attribute definitions of TableAcesso once, in a static initializer, and serves
 * them by name from a case-insensitive map. codeAcesso is a mandatory Long and descAcesso an
 * optional String; no description field is named.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableAcesso}.
 */
public class TableAcessoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAcesso;
    public static DataSetAttributeDefinition descAcesso;

    public TableAcessoFieldAttributes() {
    }

    /**
     * Returning null means the bean that delegates here also reports no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Each entry is keyed by the definition's own getName(), so "CODEACESSO" and "codeacesso"
     * reach the same entry. The static fields read here are set when the class initializes, which
     * happens before any instance can run this method.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAcesso.getName(), codeAcesso);
        definitions.put(descAcesso.getName(), descAcesso);
        return definitions;
    }

    static {
        codeAcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAcesso.class, "codeAcesso")
            .setMandatory(true)
            .setType(Long.class);
        descAcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAcesso.class, "descAcesso")
            .setMandatory(false)
            .setType(String.class);
    }
}
