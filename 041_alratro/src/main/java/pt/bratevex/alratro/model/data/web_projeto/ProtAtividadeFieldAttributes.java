/*
 * Holds the one attribute definition of ProtAtividade: its optional protocolo link, typed as
 * Protocolo. It serves that definition through a map keyed by name.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProtAtividade}.
 */
public class ProtAtividadeFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition protocolo;

    public ProtAtividadeFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Null means the bean names no description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Reads the static field set by the static block. Class initialization runs that block
        // before any instance can call this method.
        definitions.put(protocolo.getName(), protocolo);
        return definitions;
    }

    static {
        protocolo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtAtividade.class, "protocolo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Protocolo.class);
    }
}
