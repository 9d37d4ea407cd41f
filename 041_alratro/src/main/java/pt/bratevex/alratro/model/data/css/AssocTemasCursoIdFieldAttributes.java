/*
 * Declares the two attribute definitions of AssocTemasCursoId, codeCurso and codeTema, both
 * mandatory and typed Long. The static block builds them once. createDefinitionsMap then gathers
 * them into a map keyed by attribute name for the framework base class.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocTemasCursoId}.
 */
public class AssocTemasCursoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeTema;

    public AssocTemasCursoIdFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is marked as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static fields read here are always set by this point, because the static block runs
        // during class initialization, before any instance method can be called.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeTema.getName(), codeTema);
        return definitions;
    }

    static {
        // The chained setters are followed by a cast back to DataSetAttributeDefinition so the
        // result can be stored in the typed static field.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocTemasCursoId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeTema = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocTemasCursoId.class, "codeTema")
            .setMandatory(true)
            .setType(Long.class);
    }
}
