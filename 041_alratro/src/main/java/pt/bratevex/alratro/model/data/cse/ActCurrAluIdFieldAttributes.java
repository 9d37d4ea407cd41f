/*
 * Declares the attribute metadata for the composite key ActCurrAluId: three key parts, codeCurso,
 * codeAluno and codeNivel, each built once in the static block as a mandatory Long definition.
 * createDefinitionsMap later gathers these shared static definitions into a case-insensitive map
 * keyed by each definition's own name, so a lookup in any letter case reaches the same entry.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ActCurrAluId}.
 */
public class ActCurrAluIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeNivel;

    public ActCurrAluIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Class initialisation runs the static block before any instance exists, so the three
        // fields are already set here; keys come from getName() rather than literals, so the map
        // follows whatever names the static block gives.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeNivel.getName(), codeNivel);
        return definitions;
    }

    static {
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActCurrAluId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActCurrAluId.class, "codeAluno")
            .setMandatory(true)
            .setType(Long.class);
        codeNivel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ActCurrAluId.class, "codeNivel")
            .setMandatory(true)
            .setType(Long.class);
    }
}
