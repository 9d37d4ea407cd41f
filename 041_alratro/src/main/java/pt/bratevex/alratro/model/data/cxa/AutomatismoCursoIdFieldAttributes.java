/*
 * Defines one shared attribute definition per key field of AutomatismoCursoId; both are mandatory
 * and typed Long, and both are built once in the static initialiser when the class loads.
 * createDefinitionsMap() indexes those same objects by name in a case-insensitive map.
 * getDescriptionField() returns null, so no field is marked as the description.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AutomatismoCursoId}.
 */
public class AutomatismoCursoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeNivel;

    public AutomatismoCursoIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeNivel.getName(), codeNivel);
        return definitions;
    }

    static {
        // The static block runs before any instance exists, so createDefinitionsMap() always finds
        // both definitions already set.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AutomatismoCursoId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeNivel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AutomatismoCursoId.class, "codeNivel")
            .setMandatory(true)
            .setType(Long.class);
    }
}
