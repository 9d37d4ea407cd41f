/*
 * Builds, in one static block, the attribute metadata for CfgEmissaoReceitaExcesso: a single
 * mandatory Long attribute named "id". createDefinitionsMap then returns it in a map keyed by the
 * definition's own name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgEmissaoReceitaExcesso}.
 */
public class CfgEmissaoReceitaExcessoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;

    public CfgEmissaoReceitaExcessoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so no attribute is named as the description field of this bean.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The key is read back through getName(), so it is the name given to the constructor in
        // the static block, "id".
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEmissaoReceitaExcesso.class, "id")
            .setMandatory(true)
            .setType(Long.class);
    }
}
