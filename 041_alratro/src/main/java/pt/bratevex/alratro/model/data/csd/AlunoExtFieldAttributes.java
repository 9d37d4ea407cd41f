/*
 * Defines, at class initialisation, the three attributes of AlunoExt and serves them through a
 * case-insensitive name map. id is mandatory and typed as the composite key class AlunoExtId,
 * while cursoExt is typed as the referenced CursoExt bean.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AlunoExt}.
 */
public class AlunoExtFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition cursoExt;
    public static DataSetAttributeDefinition nameAlunoExt;

    public AlunoExtFieldAttributes() {
    }

    /**
     * Returns null, so AlunoExt reports no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block has already filled the fields by the time an instance calls this, so
        // none of the getName calls sees null.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(cursoExt.getName(), cursoExt);
        definitions.put(nameAlunoExt.getName(), nameAlunoExt);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunoExt.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csd.AlunoExtId.class);
        cursoExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunoExt.class, "cursoExt")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.CursoExt.class);
        nameAlunoExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunoExt.class, "nameAlunoExt")
            .setMandatory(false)
            .setType(String.class);
    }
}
