/*
 * Describes PreHistalun's single attribute, alunos, for the data-set layer. The static block
 * defines it as an optional reference of type Alunos, and createDefinitionsMap puts that one
 * definition into a map keyed by its name.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PreHistalun}.
 */
public class PreHistalunFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition alunos;

    public PreHistalunFieldAttributes() {
    }

    /**
     * Null means no description attribute is named.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(alunos.getName(), alunos);
        return definitions;
    }

    static {
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreHistalun.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
    }
}
