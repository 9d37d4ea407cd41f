/*
 * Defines the two mandatory Long attribute definitions of CandAlunosId, built once in the static
 * block. createDefinitionsMap returns them in a map keyed by attribute name for the framework base
 * class.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CandAlunosId}.
 */
public class CandAlunosIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;

    public CandAlunosIdFieldAttributes() {
    }

    /**
     * Returns null. CandAlunosId.getDescriptionField forwards its call here.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Relies on the static block having run, which class initialization guarantees before any
        // instance exists.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        return definitions;
    }

    static {
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandAlunosId.class, "codeAluno")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandAlunosId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
    }
}
