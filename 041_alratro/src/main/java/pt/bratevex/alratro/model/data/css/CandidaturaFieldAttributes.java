/*
 * Describes each persisted attribute of Candidatura as a DataSetAttributeDefinition, giving its
 * name, whether it is mandatory and its Java type. The static block builds all six definitions
 * once, when the class is initialised. createDefinitionsMap then gathers them into one map keyed
 * by name. Only id is marked mandatory. Related beans such as CursoCandEdicao and WorkflowInstance
 * are typed by their bean classes, while workflowInstanceId holds a plain Long.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Candidatura}.
 */
public class CandidaturaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These six static fields are shared by every instance and are assigned only in the static
     * block below, so they stay null until the class is initialised.
     */
    public static DataSetAttributeDefinition cursoCandEdicao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition workflowInstance;
    public static DataSetAttributeDefinition workflowInstanceId;

    public CandidaturaFieldAttributes() {
    }

    /**
     * Returns null, so Candidatura names no attribute as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cursoCandEdicao.getName(), cursoCandEdicao);
        definitions.put(id.getName(), id);
        definitions.put(tableEntidades.getName(), tableEntidades);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(workflowInstance.getName(), workflowInstance);
        definitions.put(workflowInstanceId.getName(), workflowInstanceId);
        return definitions;
    }

    static {
        cursoCandEdicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatura.class, "cursoCandEdicao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoCandEdicao.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatura.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatura.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatura.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        workflowInstance = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatura.class, "workflowInstance")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance.class);
        workflowInstanceId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatura.class, "workflowInstanceId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
