/*
 * Defines the three key parts of OpcareaId, each a required Long, built by a static block when the
 * class loads and gathered by createDefinitionsMap into a case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link OpcareaId}.
 */
public class OpcareaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeArea;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeGrupo;

    public OpcareaIdFieldAttributes() {
    }

    /**
     * Null: the key has no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call; the static fields it reads are set, since the static
        // block runs before any instance can call this.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeArea.getName(), codeArea);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeGrupo.getName(), codeGrupo);
        return definitions;
    }

    static {
        codeArea = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcareaId.class, "codeArea")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcareaId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcareaId.class, "codeGrupo")
            .setMandatory(true)
            .setType(Long.class);
    }
}
