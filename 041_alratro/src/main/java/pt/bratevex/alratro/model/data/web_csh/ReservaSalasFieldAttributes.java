/*
 * Defines the attribute metadata for ReservaSalas: id is a mandatory Long, tableSalaId an optional
 * Long and workflowInstance an optional WorkflowInstance relation. The static block builds each
 * definition once into a public static field. createDefinitionsMap files all three under their
 * getName() values. Class initialisation completes the static block before any instance can call
 * that method, so none of the fields is null there.
 */
package pt.bratevex.alratro.model.data.web_csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReservaSalas}.
 */
public class ReservaSalasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableSalaId;
    public static DataSetAttributeDefinition workflowInstance;

    public ReservaSalasFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description field;
     * ReservaSalas.getDescriptionField passes this result straight on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableSalaId.getName(), tableSalaId);
        definitions.put(workflowInstance.getName(), workflowInstance);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReservaSalas.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        tableSalaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReservaSalas.class, "tableSalaId")
            .setMandatory(false)
            .setType(Long.class);
        workflowInstance = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReservaSalas.class, "workflowInstance")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance.class);
    }
}
