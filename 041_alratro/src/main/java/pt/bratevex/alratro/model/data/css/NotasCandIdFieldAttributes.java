/*
 * Defines the three parts of the NotasCandId key as static attribute definitions, all mandatory.
 * codeCandidato and codeNota are typed Long and codeLectivo String, matching NotasCandId's fields.
 * The static initializer runs at class initialisation, so the fields are set before
 * createDefinitionsMap can read them.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link NotasCandId}.
 */
public class NotasCandIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCandidato;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeNota;

    public NotasCandIdFieldAttributes() {
    }

    /**
     * Returns null, so no key part is designated as a description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, mapping each definition's name to the definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCandidato.getName(), codeCandidato);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeNota.getName(), codeNota);
        return definitions;
    }

    static {
        codeCandidato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCandId.class, "codeCandidato")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCandId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeNota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCandId.class, "codeNota")
            .setMandatory(true)
            .setType(Long.class);
    }
}
