/*
 * Defines the four key columns of T_HIST_PERIODOS in schema CSE, one static definition per
 * HistPeriodosId property, and setDatabaseId gives each one its column name. All four are
 * mandatory. codeAluno and codeCurso are typed Long, and codeDuracao and codeLectivo are typed
 * String. The static block fills the fields at class load, so they are set before
 * createDefinitionsMap indexes them by name ignoring case.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistPeriodosId}, table T_HIST_PERIODOS.
 */
public class HistPeriodosIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeLectivo;

    public HistPeriodosIdFieldAttributes() {
    }

    /**
     * Returns null, so no key attribute serves as a description;
     * HistPeriodosId.getDescriptionField forwards here.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on every call; the definitions placed in it are the shared static ones.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        // setDatabaseId links the property to its column, here CD_ALUNO; the HistPeriodos-level
        // definitions carry no such column name.
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistPeriodosId.class, "codeAluno")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_PERIODOS")
            .setDatabaseId("CD_ALUNO")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistPeriodosId.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_PERIODOS")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistPeriodosId.class, "codeDuracao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_PERIODOS")
            .setDatabaseId("CD_DURACAO")
            .setMandatory(true)
            .setType(String.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistPeriodosId.class, "codeLectivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_HIST_PERIODOS")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
    }
}
