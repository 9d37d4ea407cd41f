package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocAluno}.
 */
public class DocAlunoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition documento;

    public DocAlunoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(documento.getName(), documento);
        return definitions;
    }

    static {
        documento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocAluno.class, "documento")
            .setMandatory(false)
            .setType(java.sql.Blob.class);
    }
}
