/*
 * Holds one static attribute definition for each Mappings attribute and hands them to the
 * framework as a map keyed by name. Each definition is built in the static block with the Mappings
 * class, its name, a Java type matching the bean field and a mandatory flag set to false. The
 * static block runs when the class is initialised, which happens before the constructor can run or
 * a static field can be read, so createDefinitionsMap finds the fields set.
 */
package pt.bratevex.alratro.model.data.moodle;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Mappings}.
 */
public class MappingsFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public static fields shared across all instances; createDefinitionsMap reads whatever they
     * hold at the time it is called.
     */
    public static DataSetAttributeDefinition codeAtivo;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;
    public static DataSetAttributeDefinition codeTurma;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition moodleCategoryId;
    public static DataSetAttributeDefinition moodleId;
    public static DataSetAttributeDefinition tableDiscip;

    public MappingsFieldAttributes() {
    }

    /**
     * Null means Mappings has no attribute used as a description; Mappings.getDescriptionField
     * forwards this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Fills the map with eleven entries, one for each definition including tableDiscip, each
        // keyed by the definition's getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAtivo.getName(), codeAtivo);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        definitions.put(codeTurma.getName(), codeTurma);
        definitions.put(id.getName(), id);
        definitions.put(moodleCategoryId.getName(), moodleCategoryId);
        definitions.put(moodleId.getName(), moodleId);
        definitions.put(tableDiscip.getName(), tableDiscip);
        return definitions;
    }

    static {
        // The cast turns the result of the chained setters back into DataSetAttributeDefinition.
        // All eleven definitions, id among them, are created with setMandatory(false).
        codeAtivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mappings.class, "codeAtivo")
            .setMandatory(false)
            .setType(Character.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mappings.class, "codeCurso")
            .setMandatory(false)
            .setType(Long.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mappings.class, "codeDuracao")
            .setMandatory(false)
            .setType(String.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mappings.class, "codeLectivo")
            .setMandatory(false)
            .setType(String.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mappings.class, "codePlano")
            .setMandatory(false)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mappings.class, "codeRamo")
            .setMandatory(false)
            .setType(Long.class);
        codeTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mappings.class, "codeTurma")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mappings.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        moodleCategoryId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mappings.class, "moodleCategoryId")
            .setMandatory(false)
            .setType(Long.class);
        moodleId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mappings.class, "moodleId")
            .setMandatory(false)
            .setType(Long.class);
        // The reference is typed with the TableDiscip bean class rather than a scalar type,
        // matching the tableDiscip field in Mappings.
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Mappings.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
    }
}
