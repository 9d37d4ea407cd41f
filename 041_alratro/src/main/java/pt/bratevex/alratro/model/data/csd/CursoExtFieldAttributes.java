/*
 * Declares the two attribute definitions of CursoExt, both optional, with codeCursoExt typed Long
 * and descCursoExt typed String, and collects them into a case-insensitive map keyed by name.
 * getDescriptionField returns null, which CursoExt passes on from its own getDescriptionField.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CursoExt}.
 */
public class CursoExtFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCursoExt;
    public static DataSetAttributeDefinition descCursoExt;

    public CursoExtFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCursoExt.getName(), codeCursoExt);
        definitions.put(descCursoExt.getName(), descCursoExt);
        return definitions;
    }

    static {
        // Unlike the ConfigCsdId definitions, these chains set no schema or table, only the
        // mandatory flag and the Java type.
        codeCursoExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoExt.class, "codeCursoExt")
            .setMandatory(false)
            .setType(Long.class);
        descCursoExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoExt.class, "descCursoExt")
            .setMandatory(false)
            .setType(String.class);
    }
}
