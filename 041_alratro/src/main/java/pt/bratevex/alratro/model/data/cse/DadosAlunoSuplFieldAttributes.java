/*
 * Holds the attribute metadata for DadosAlunoSupl. The static block defines the key id as
 * mandatory and typed DadosAlunoSuplId, and alunos as optional and typed Alunos.
 * createDefinitionsMap collects both under their names in a case-insensitive map.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DadosAlunoSupl}.
 */
public class DadosAlunoSuplFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition alunos;

    public DadosAlunoSuplFieldAttributes() {
    }

    /**
     * Returns null, so no description attribute is declared.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static fields are set during class initialization, so they are non-null when any
        // instance builds this map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(alunos.getName(), alunos);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DadosAlunoSupl.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.DadosAlunoSuplId.class);
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DadosAlunoSupl.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
    }
}
