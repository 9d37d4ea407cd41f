/*
 * Defines the metadata for the two key parts of AssocGrupoCursoId, both mandatory Long attributes,
 * and gathers them into a case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocGrupoCursoId}.
 */
public class AssocGrupoCursoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeGrupo;

    public AssocGrupoCursoIdFieldAttributes() {
    }

    /**
     * Returns null, so the key has no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeGrupo.getName(), codeGrupo);
        return definitions;
    }

    static {
        // Both parts are mandatory, unlike most attributes of AssocGrupoCurso.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocGrupoCursoId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocGrupoCursoId.class, "codeGrupo")
            .setMandatory(true)
            .setType(Long.class);
    }
}
