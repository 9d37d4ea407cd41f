/*
 * Describes the two attributes of ReembolsoDet as static definitions built once in the static
 * block, and hands them to the base class in a case-insensitive map keyed by each definition's
 * name. Only id is mandatory, typed as the composite key class ReembolsoDetId; reembolso is an
 * optional reference to Reembolso.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReembolsoDet}.
 */
public class ReembolsoDetFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition reembolso;

    public ReembolsoDetFieldAttributes() {
    }

    /**
     * Returns null, so ReembolsoDet declares no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call from the static definitions, which the static block
        // sets during class initialisation, before any instance exists.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(reembolso.getName(), reembolso);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReembolsoDet.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.ReembolsoDetId.class);
        reembolso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReembolsoDet.class, "reembolso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Reembolso.class);
    }
}
