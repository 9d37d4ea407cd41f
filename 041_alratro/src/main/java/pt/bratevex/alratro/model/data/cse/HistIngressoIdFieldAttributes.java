/*
 * Describes the two parts of the HistIngressoId key: idAluno and idIngresso, both mandatory Long
 * attributes owned by HistIngressoId. The static block assigns them when the class is initialized,
 * before any instance can call createDefinitionsMap. That method collects both into a new map
 * keyed by name, and getDescriptionField returns null, so no attribute is marked as the
 * description.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistIngressoId}.
 */
public class HistIngressoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idAluno;
    public static DataSetAttributeDefinition idIngresso;

    public HistIngressoIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idAluno.getName(), idAluno);
        definitions.put(idIngresso.getName(), idIngresso);
        return definitions;
    }

    static {
        idAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngressoId.class, "idAluno")
            .setMandatory(true)
            .setType(Long.class);
        idIngresso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngressoId.class, "idIngresso")
            .setMandatory(true)
            .setType(Long.class);
    }
}
