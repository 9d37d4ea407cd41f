package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocTurmaId}.
 */
public class DocTurmaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeDocTurma;
    public static DataSetAttributeDefinition codeDocente;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeTurma;

    public DocTurmaIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeDocTurma.getName(), codeDocTurma);
        definitions.put(codeDocente.getName(), codeDocente);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeTurma.getName(), codeTurma);
        return definitions;
    }

    static {
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurmaId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeDocTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurmaId.class, "codeDocTurma")
            .setMandatory(true)
            .setType(Long.class);
        codeDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurmaId.class, "codeDocente")
            .setMandatory(true)
            .setType(Long.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurmaId.class, "codeDuracao")
            .setMandatory(true)
            .setType(String.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurmaId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurmaId.class, "codeTurma")
            .setMandatory(true)
            .setType(String.class);
    }
}
