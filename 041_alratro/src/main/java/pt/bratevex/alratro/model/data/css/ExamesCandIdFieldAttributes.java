/*
 * Holds the attribute metadata for the three ExamesCandId key parts. Each is built once in the
 * static initializer as mandatory and typed Long or String, and createDefinitionsMap gathers them
 * into a new case-insensitive map keyed by name. ExamesCandId shares one instance through its
 * FieldAttributes field.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ExamesCandId}.
 */
public class ExamesCandIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCandidato;
    public static DataSetAttributeDefinition codeExame;
    public static DataSetAttributeDefinition codeLectivo;

    public ExamesCandIdFieldAttributes() {
    }

    /**
     * Returns null, which ExamesCandId.getDescriptionField forwards.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCandidato.getName(), codeCandidato);
        definitions.put(codeExame.getName(), codeExame);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        // These types line up with ExamesCandId's fields and the casts in its setAttribute: Long
        // for the two codes, String for codeLectivo.
        codeCandidato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ExamesCandId.class, "codeCandidato")
            .setMandatory(true)
            .setType(Long.class);
        codeExame = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ExamesCandId.class, "codeExame")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ExamesCandId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
    }
}
