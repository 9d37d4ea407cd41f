package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistalunId}.
 */
public class HistalunIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeLectivo;

    public HistalunIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistalunId.class, "codeAluno")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistalunId.class, "codeCurso")
            .setMandatory(true)
            .setType(String.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistalunId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
    }
}
