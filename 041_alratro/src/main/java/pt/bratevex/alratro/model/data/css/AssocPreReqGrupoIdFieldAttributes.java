/*
 * Creates the descriptors of the two attributes of AssocPreReqGrupoId, codeGrupo and codePreReq,
 * once in a static block, each mandatory and typed Long, and returns them in a map keyed by name
 * that ignores case. getDescriptionField returns null, so this key declares no description
 * attribute.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocPreReqGrupoId}.
 */
public class AssocPreReqGrupoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeGrupo;
    public static DataSetAttributeDefinition codePreReq;

    public AssocPreReqGrupoIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName; both static fields are set during class initialization, before
        // any instance can call this.
        definitions.put(codeGrupo.getName(), codeGrupo);
        definitions.put(codePreReq.getName(), codePreReq);
        return definitions;
    }

    static {
        codeGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocPreReqGrupoId.class, "codeGrupo")
            .setMandatory(true)
            .setType(Long.class);
        codePreReq = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocPreReqGrupoId.class, "codePreReq")
            .setMandatory(true)
            .setType(Long.class);
    }
}
