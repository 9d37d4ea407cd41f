/*
 * Declares the two key attributes of AssociacaoIfIsId, idIfinanceira and idInstituicao, each a
 * mandatory Long. A static initializer builds both definitions when the class loads, and
 * createDefinitionsMap then indexes them by name in a case-insensitive map.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssociacaoIfIsId}.
 */
public class AssociacaoIfIsIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idIfinanceira;
    public static DataSetAttributeDefinition idInstituicao;

    public AssociacaoIfIsIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName(), so any casing of a property name finds the same definition.
        // The static block has run before any instance exists, so both fields are set by the time
        // this is called.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idIfinanceira.getName(), idIfinanceira);
        definitions.put(idInstituicao.getName(), idInstituicao);
        return definitions;
    }

    static {
        idIfinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssociacaoIfIsId.class, "idIfinanceira")
            .setMandatory(true)
            .setType(Long.class);
        idInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssociacaoIfIsId.class, "idInstituicao")
            .setMandatory(true)
            .setType(Long.class);
    }
}
