/*
 * Defines the three attribute descriptors of ProjTarefaParticipante as shared static fields and
 * hands them out as a map keyed by attribute name, with lookups that ignore case. The static block
 * fills the fields when the class loads, so they already exist before any instance can call
 * createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjTarefaParticipante}.
 */
public class ProjTarefaParticipanteFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition projParticipante;
    public static DataSetAttributeDefinition projTarefa;

    public ProjTarefaParticipanteFieldAttributes() {
    }

    /**
     * Returns null, so this bean names no attribute as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call and keys each entry by the definition's own name, so "ID"
        // and "id" find the same entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(projParticipante.getName(), projParticipante);
        definitions.put(projTarefa.getName(), projTarefa);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // Only id is mandatory and typed Long; the two references are optional and typed as the
        // related bean classes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjTarefaParticipante.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        projParticipante = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjTarefaParticipante.class, "projParticipante")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.ProjParticipante.class);
        projTarefa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjTarefaParticipante.class, "projTarefa")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.ProjTarefa.class);
    }
}
