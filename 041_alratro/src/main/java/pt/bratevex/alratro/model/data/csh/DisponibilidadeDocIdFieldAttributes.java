/*
 * Describes the two key attributes of DisponibilidadeDocId, campoReferencia and codeDocente, as
 * mandatory Long values. The static initializer builds both definitions when the class loads, and
 * createDefinitionsMap later collects them into a case-insensitive map keyed by each definition's
 * name.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DisponibilidadeDocId}.
 */
public class DisponibilidadeDocIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition campoReferencia;
    public static DataSetAttributeDefinition codeDocente;

    public DisponibilidadeDocIdFieldAttributes() {
    }

    /**
     * Returns null because no description field is defined for this key type.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map ignores case, so a lookup by any casing of a name, such as "CODEDOCENTE", finds
        // the same definition. The static fields are public and non-final, so reassigning one
        // changes what later maps hold.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(campoReferencia.getName(), campoReferencia);
        definitions.put(codeDocente.getName(), codeDocente);
        return definitions;
    }

    static {
        campoReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisponibilidadeDocId.class, "campoReferencia")
            .setMandatory(true)
            .setType(Long.class);
        codeDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisponibilidadeDocId.class, "codeDocente")
            .setMandatory(true)
            .setType(Long.class);
    }
}
