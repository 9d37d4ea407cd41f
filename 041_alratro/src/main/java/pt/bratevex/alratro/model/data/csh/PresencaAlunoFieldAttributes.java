/*
 * Declares the attribute metadata of PresencaAluno: one static DataSetAttributeDefinition per bean
 * attribute, each built once in the static initializer with its mandatory flag and Java type.
 * createDefinitionsMap gathers them into a map keyed by each definition's getName(). Instances
 * hold no state of their own, so every instance works from the same static definitions.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PresencaAluno}.
 */
public class PresencaAlunoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Reference to Alunos; like every definition here except id, it is optional.
     */
    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition alunosId;
    public static DataSetAttributeDefinition datePresenca;
    /**
     * The only mandatory attribute, typed Long.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableSala;

    public PresencaAlunoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description attribute is declared, so callers always receive null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Static initialization has already filled all five fields before any instance method
        // runs, so none of these getName() calls sees null; a new map is built on each call.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(alunos.getName(), alunos);
        definitions.put(alunosId.getName(), alunosId);
        definitions.put(datePresenca.getName(), datePresenca);
        definitions.put(id.getName(), id);
        definitions.put(tableSala.getName(), tableSala);
        return definitions;
    }

    static {
        // Each chain sets the flags on the new definition, and the cast stores the chained result
        // as a DataSetAttributeDefinition; datePresenca is declared as java.sql.Timestamp rather
        // than a date-only type.
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PresencaAluno.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        alunosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PresencaAluno.class, "alunosId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.AlunosId.class);
        datePresenca = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PresencaAluno.class, "datePresenca")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PresencaAluno.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        tableSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PresencaAluno.class, "tableSala")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableSala.class);
    }
}
