/*
 * Defines attribute metadata for the CfgMapNulo bean. The static initializer builds two optional
 * String attributes, codigoRaides and tabela, once. createDefinitionsMap gathers them into a
 * CaseInsensitiveHashMap keyed by each definition's name, for use by CfgMapNulo's data sets.
 */
package pt.bratevex.alratro.model.data.raides;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgMapNulo}.
 */
public class CfgMapNuloFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codigoRaides;
    public static DataSetAttributeDefinition tabela;

    public CfgMapNuloFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No attribute is marked as the description field, so callers get null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Uses the static fields, which are filled by class initialization before any instance
        // exists.
        definitions.put(codigoRaides.getName(), codigoRaides);
        definitions.put(tabela.getName(), tabela);
        return definitions;
    }

    static {
        // The chain's result is cast back so it can be stored in the typed field.
        codigoRaides = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgMapNulo.class, "codigoRaides")
            .setMandatory(false)
            .setType(String.class);
        tabela = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgMapNulo.class, "tabela")
            .setMandatory(false)
            .setType(String.class);
    }
}
