/*
 * Describes each of DocTurmaId's six key parts for the data-set layer: schema CSD, table
 * T_DOC_TURMA, that the part is mandatory, and its Java type. The static block builds the
 * definitions once, when the class loads. createDefinitionsMap later collects them into a
 * case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocTurmaId}, table T_DOC_TURMA.
 */
public class DocTurmaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Set only by the static block below and shared by every instance. Replacing one of these
     * fields changes any map built afterwards.
     */
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeDocTurma;
    public static DataSetAttributeDefinition codeDocente;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeTurma;

    public DocTurmaIdFieldAttributes() {
    }

    /**
     * Null means there is no description attribute, and DocTurmaId.getDescriptionField relays this
     * null.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Overrides the base-class hook. The static block has already run by the time an instance can
     * call it, so no entry is null. The case-insensitive map lets "CODETURMA" and "codeTurma"
     * reach the same definition; two definitions with the same name would leave only the last one
     * put.
     */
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
        // Each definition names the owning bean class and the attribute name DocTurmaId uses for
        // by-name access. The numeric codes are typed Long and the text codes String, matching the
        // casts in DocTurmaId.setAttribute.
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurmaId.class, "codeDiscip")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setDatabaseId("CD_DISCIP")
            .setMandatory(true)
            .setType(Long.class);
        codeDocTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurmaId.class, "codeDocTurma")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(true)
            .setType(Long.class);
        codeDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurmaId.class, "codeDocente")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setMandatory(true)
            .setType(Long.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurmaId.class, "codeDuracao")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setDatabaseId("CD_DURACAO")
            .setMandatory(true)
            .setType(String.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurmaId.class, "codeLectivo")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
        codeTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocTurmaId.class, "codeTurma")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_DOC_TURMA")
            .setDatabaseId("CD_TURMA")
            .setMandatory(true)
            .setType(String.class);
    }
}
