/*
 * Declares the metadata for the two parts of DisponibilidadeSalaId, campoReferencia and codeSala,
 * both mandatory Long values. The static initializer creates them when the class loads, and
 * createDefinitionsMap collects them into a case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DisponibilidadeSalaId}.
 */
public class DisponibilidadeSalaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition campoReferencia;
    public static DataSetAttributeDefinition codeSala;

    public DisponibilidadeSalaIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Since the map ignores case, "codesala" and "CODESALA" both resolve to the codeSala
        // definition. The static fields are public and non-final, so a reassignment changes what
        // later maps contain.
        definitions.put(campoReferencia.getName(), campoReferencia);
        definitions.put(codeSala.getName(), codeSala);
        return definitions;
    }

    static {
        campoReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisponibilidadeSalaId.class, "campoReferencia")
            .setMandatory(true)
            .setType(Long.class);
        codeSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisponibilidadeSalaId.class, "codeSala")
            .setMandatory(true)
            .setType(Long.class);
    }
}
