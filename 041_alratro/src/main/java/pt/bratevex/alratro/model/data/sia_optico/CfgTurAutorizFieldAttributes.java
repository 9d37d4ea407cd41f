/*
 * Declares the one attribute of CfgTurAutoriz, the String codeTurma, marked as mandatory. It
 * exposes that attribute through a definitions map, and getDescriptionField returns null.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgTurAutoriz}.
 */
public class CfgTurAutorizFieldAttributes extends AbstractBeanAttributesDefinition {
    public static DataSetAttributeDefinition codeTurma;


    public CfgTurAutorizFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTurma.getName(), codeTurma);
        return definitions;
    }

    static {
        // Mandatory, unlike the relation attributes of the other beans in this package; it is also
        // the only name in CfgTurAutoriz.getPKFieldList.
        codeTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgTurAutoriz.class, "codeTurma")
            .setMandatory(true)
            .setType(String.class);
    }
}
