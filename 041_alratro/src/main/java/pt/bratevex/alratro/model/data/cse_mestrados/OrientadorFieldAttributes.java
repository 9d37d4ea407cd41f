/*
 * Holds the attribute metadata for Orientador. A static initializer builds one definition per
 * attribute, giving each its name, a mandatory flag and a value type, and createDefinitionsMap
 * gathers them into a map keyed by name. Only id is mandatory, and its type is the composite key
 * class OrientadorId. The attributes docjuriExt, funcionarios and mestrados are typed by related
 * beans, and ordem is a Long.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Orientador}.
 */
public class OrientadorFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared definitions are assigned once by the static block below. Class initialization
     * finishes before any instance exists, so they are always set by the time createDefinitionsMap
     * runs on an instance.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition docjuriExt;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition mestrados;
    public static DataSetAttributeDefinition ordem;

    public OrientadorFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the descriptive one.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call builds a new map with one entry per static definition, keyed by that
        // definition's own getName() value.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(docjuriExt.getName(), docjuriExt);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(mestrados.getName(), mestrados);
        definitions.put(ordem.getName(), ordem);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Orientador.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.OrientadorId.class);
        docjuriExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Orientador.class, "docjuriExt")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Orientador.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        mestrados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Orientador.class, "mestrados")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.class);
        ordem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Orientador.class, "ordem")
            .setMandatory(false)
            .setType(Long.class);
    }
}
