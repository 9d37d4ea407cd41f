/*
 * Declares the attribute metadata for CursosOrigem. A static block builds one
 * DataSetAttributeDefinition per attribute, none of them mandatory, typed Long for the two columns
 * and the associated bean class for cursos and planos. createDefinitionsMap then gathers the four
 * definitions into a map keyed by name without regard to case.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CursosOrigem}.
 */
public class CursosOrigemFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition cursosId;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition planos;

    public CursosOrigemFieldAttributes() {
    }

    /**
     * Returns null, so CursosOrigem declares no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Depends on the static block having set all four fields, which it does when the class
        // initializes, before any instance exists; lookups ignore case, so "CURSOSID" finds
        // cursosId.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cursos.getName(), cursos);
        definitions.put(cursosId.getName(), cursosId);
        definitions.put(id.getName(), id);
        definitions.put(planos.getName(), planos);
        return definitions;
    }

    static {
        // Each definition is configured by chained setters and then cast and stored in its static
        // field.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursosOrigem.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        cursosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursosOrigem.class, "cursosId")
            .setMandatory(false)
            .setType(Long.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursosOrigem.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        planos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursosOrigem.class, "planos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Planos.class);
    }
}
