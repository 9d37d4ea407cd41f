/*
 * Describes the four attributes of ClassMediaCurso for the data-set layer. A static initializer
 * builds one DataSetAttributeDefinition per attribute, giving its owning class, name, mandatory
 * flag and Java type, and createDefinitionsMap gathers those shared static definitions into a
 * case-insensitive map keyed by each definition's name. Only id is marked mandatory.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ClassMediaCurso}.
 */
public class ClassMediaCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition cursoInstituic;
    public static DataSetAttributeDefinition cursoInstituicInstanceFromId;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;

    public ClassMediaCursoFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of ClassMediaCurso is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a fresh map on each call from the static fields. Those fields are set when the class
     * is initialized, before any instance can exist, so none is null here. Keys ignore case, so
     * "ID" and "id" find the same definition.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cursoInstituic.getName(), cursoInstituic);
        definitions.put(cursoInstituicInstanceFromId.getName(), cursoInstituicInstanceFromId);
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // All three non-key attributes are optional. cursoInstituic is typed as CursoInstituic,
        // while cursoInstituicInstanceFromId is typed as CursoInstituicId.
        cursoInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ClassMediaCurso.class, "cursoInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituic.class);
        cursoInstituicInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ClassMediaCurso.class, "cursoInstituicInstanceFromId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituicId.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ClassMediaCurso.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ClassMediaCurso.class, "id")
            .setMandatory(true)
            .setType(Long.class);
    }
}
