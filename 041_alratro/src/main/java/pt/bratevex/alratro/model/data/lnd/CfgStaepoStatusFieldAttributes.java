/*
 * Declares the four attribute definitions of CfgStaepoStatus as shared static fields, builds them
 * once in the static initializer, and exposes them through createDefinitionsMap keyed by each
 * definition's own name. None is marked mandatory; id and tableStaepoInstanceFromId are typed
 * Long, status String, and tableStaepo the TableStaepo bean from the cse package.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgStaepoStatus}.
 */
public class CfgStaepoStatusFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition status;
    public static DataSetAttributeDefinition tableStaepo;
    public static DataSetAttributeDefinition tableStaepoInstanceFromId;

    public CfgStaepoStatusFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No attribute is designated as the description field, so callers always get null here.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static fields read below are already filled, because the static initializer runs
        // when the class is initialized, before any instance can call this method.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(status.getName(), status);
        definitions.put(tableStaepo.getName(), tableStaepo);
        definitions.put(tableStaepoInstanceFromId.getName(), tableStaepoInstanceFromId);
        return definitions;
    }

    static {
        // The cast brings the result of the setter chain back to DataSetAttributeDefinition so it
        // can be stored in the static field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaepoStatus.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        status = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaepoStatus.class, "status")
            .setMandatory(false)
            .setType(String.class);
        tableStaepo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaepoStatus.class, "tableStaepo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableStaepo.class);
        tableStaepoInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaepoStatus.class, "tableStaepoInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
