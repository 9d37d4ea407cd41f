/*
 * Defines, at class initialisation, the two mandatory Long key parts of AlunoExtId and serves them
 * through a case-insensitive name map built from those static definitions.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AlunoExtId}.
 */
public class AlunoExtIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAlunoExt;
    public static DataSetAttributeDefinition codeCursoExt;

    public AlunoExtIdFieldAttributes() {
    }

    /**
     * Returns null, so no key part is named as the description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAlunoExt.getName(), codeAlunoExt);
        definitions.put(codeCursoExt.getName(), codeCursoExt);
        return definitions;
    }

    static {
        // Both parts are mandatory and typed Long, the type that AlunoExtId.setAttribute casts to.
        codeAlunoExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunoExtId.class, "codeAlunoExt")
            .setMandatory(true)
            .setType(Long.class);
        codeCursoExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunoExtId.class, "codeCursoExt")
            .setMandatory(true)
            .setType(Long.class);
    }
}
