/*
 * Defines, once at class load, the two mandatory Long attributes codeCurso and codeInstituic of
 * CursoInstituicId and supplies them as a case-insensitive map keyed by each definition's name.
 * getDescriptionField returns null, so no description attribute is named.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CursoInstituicId}.
 */
public class CursoInstituicIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeInstituic;

    public CursoInstituicIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Both entries are read from the static fields, which the static block below has already
        // set before any instance can exist.
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeInstituic.getName(), codeInstituic);
        return definitions;
    }

    static {
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituicId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituicId.class, "codeInstituic")
            .setMandatory(true)
            .setType(Long.class);
    }
}
