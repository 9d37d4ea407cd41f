package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TurmasTurdisId}.
 */
public class TurmasTurdisIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition periodo;
    public static DataSetAttributeDefinition turma;
    public static DataSetAttributeDefinition turmaUnica;

    public TurmasTurdisIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(periodo.getName(), periodo);
        definitions.put(turma.getName(), turma);
        definitions.put(turmaUnica.getName(), turmaUnica);
        return definitions;
    }

    static {
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdisId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdisId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdisId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdisId.class, "periodo")
            .setMandatory(true)
            .setType(String.class);
        turma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdisId.class, "turma")
            .setMandatory(true)
            .setType(String.class);
        turmaUnica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmasTurdisId.class, "turmaUnica")
            .setMandatory(true)
            .setType(String.class);
    }
}
