/*
 * Holds the five attribute definitions of CandAlunos, created once in the static block.
 * createDefinitionsMap gathers them into a map keyed by attribute name. Only id is mandatory.
 * alunos and candidatos are typed as their related bean classes, and the remaining two as String.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CandAlunos}.
 */
public class CandAlunosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition automatico;
    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition utilExpCse;

    public CandAlunosFieldAttributes() {
    }

    /**
     * Returns null: CandAlunos has no description attribute, and CandAlunos.getDescriptionField
     * forwards its call here.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Entries are added in the order the fields are declared. A second definition with the
        // same name would overwrite the earlier entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(alunos.getName(), alunos);
        definitions.put(automatico.getName(), automatico);
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(utilExpCse.getName(), utilExpCse);
        return definitions;
    }

    static {
        // The key is typed as the whole CandAlunosId object, not as its two Long parts, which have
        // their own definitions in CandAlunosIdFieldAttributes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandAlunos.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.CandAlunosId.class);
        // Both relations are optional and typed as the related bean classes, so a link may be left
        // null.
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandAlunos.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        automatico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandAlunos.class, "automatico")
            .setMandatory(false)
            .setType(String.class);
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandAlunos.class, "candidatos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        utilExpCse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandAlunos.class, "utilExpCse")
            .setMandatory(false)
            .setType(String.class);
    }
}
