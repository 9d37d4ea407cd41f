/*
 * Holds the single mandatory Long attribute definition of CfgSitEpoFinal and returns it in a
 * one-entry map keyed by its name.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgSitEpoFinal}.
 */
public class CfgSitEpoFinalFieldAttributes extends AbstractBeanAttributesDefinition {
    public static DataSetAttributeDefinition codeSituacao;


    public CfgSitEpoFinalFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeSituacao.getName(), codeSituacao);
        return definitions;
    }

    static {
        // Created once at class initialization, so the static field is set before
        // createDefinitionsMap can read it.
        codeSituacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgSitEpoFinal.class, "codeSituacao")
            .setMandatory(true)
            .setType(Long.class);
    }
}
