/*
 * Metadata for the two key parts of CandidatosId, both marked mandatory: codeLectivo typed as
 * String and codeCandidato as Long, each built once in the static initializer.
 * createDefinitionsMap returns them in a CaseInsensitiveHashMap keyed by name. getDescriptionField
 * returns null, so no description attribute is named; CandidatosId calls it statically.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CandidatosId}.
 */
public class CandidatosIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeCandidato;

    public CandidatosIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    /**
     * Both static fields are dereferenced here; class initialization fills them before any
     * instance can exist.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeCandidato.getName(), codeCandidato);
        return definitions;
    }

    static {
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandidatosId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeCandidato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandidatosId.class, "codeCandidato")
            .setMandatory(true)
            .setType(Long.class);
    }
}
