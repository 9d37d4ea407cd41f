/*
 * Holds the attribute metadata for DadosAlunoSuplId. A static initializer builds one
 * DataSetAttributeDefinition per key property, and createDefinitionsMap gathers them into a
 * CaseInsensitiveHashMap keyed by each definition's name. codeCurso and codeAluno are typed Long,
 * numberCiclo is typed Character, and all three are mandatory.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DadosAlunoSuplId}.
 */
public class DadosAlunoSuplIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared static definitions, assigned once by the static block below, so every instance of
     * this class reads the same objects.
     */
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition numberCiclo;

    public DadosAlunoSuplIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No property is named as the description field, so callers receive null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block runs during class initialization, before any instance exists, so the
        // three fields are already set when this map is built.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(numberCiclo.getName(), numberCiclo);
        return definitions;
    }

    static {
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DadosAlunoSuplId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DadosAlunoSuplId.class, "codeAluno")
            .setMandatory(true)
            .setType(Long.class);
        numberCiclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DadosAlunoSuplId.class, "numberCiclo")
            .setMandatory(true)
            .setType(Character.class);
    }
}
