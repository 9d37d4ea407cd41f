/*
 * Holds one static attribute definition per SumariosApoio property and exposes them as a map keyed
 * by name for the data-set layer. The static initializer runs when the class is first initialized
 * and builds each definition against SumariosApoio.class with its Java type and mandatory flag.
 * Because class initialization finishes before any constructor runs, all nine fields are set by
 * the time an instance can call createDefinitionsMap. Relation attributes take the related bean
 * class as their type, while funcionariosId and tutoriaId are typed Long.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link SumariosApoio}.
 */
public class SumariosApoioFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are public and non-final, so any code can reassign them. createDefinitionsMap
     * reads whatever they hold at call time, and a null would make it throw on getName().
     */
    public static DataSetAttributeDefinition data;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition funcionariosId;
    public static DataSetAttributeDefinition hora;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition pendente;
    public static DataSetAttributeDefinition sumariosAulas;
    public static DataSetAttributeDefinition tutoria;
    public static DataSetAttributeDefinition tutoriaId;

    public SumariosApoioFieldAttributes() {
    }

    /**
     * Returns null, so this bean names no attribute as its descriptive one.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on every call, keyed by each definition's getName(). The nine names are
     * distinct, so no put overwrites another.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(data.getName(), data);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(funcionariosId.getName(), funcionariosId);
        definitions.put(hora.getName(), hora);
        definitions.put(id.getName(), id);
        definitions.put(pendente.getName(), pendente);
        definitions.put(sumariosAulas.getName(), sumariosAulas);
        definitions.put(tutoria.getName(), tutoria);
        definitions.put(tutoriaId.getName(), tutoriaId);
        return definitions;
    }

    static {
        // Each definition is built from the bean class and the property name, then configured with
        // chained setters. The cast restores the DataSetAttributeDefinition type for the field.
        data = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosApoio.class, "data")
            .setMandatory(false)
            .setType(java.util.Date.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosApoio.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosApoio.class, "funcionariosId")
            .setMandatory(false)
            .setType(Long.class);
        hora = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosApoio.class, "hora")
            .setMandatory(false)
            .setType(Long.class);
        // id is the only definition flagged mandatory. Every other attribute, relations included,
        // may be absent.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosApoio.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        pendente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosApoio.class, "pendente")
            .setMandatory(false)
            .setType(String.class);
        sumariosAulas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosApoio.class, "sumariosAulas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.SumariosAulas.class);
        tutoria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosApoio.class, "tutoria")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.Tutoria.class);
        tutoriaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SumariosApoio.class, "tutoriaId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
