/*
 * Builds the attribute metadata for CurriculumDoc beans. The static block creates one
 * DataSetAttributeDefinition per property, each tagged with schema WEB_CSD, table
 * T_CURRICULUM_DOC, a mandatory flag and a Java type. createDefinitionsMap then gathers those
 * shared static definitions into a case-insensitive map keyed by each definition's name. The
 * static block runs when the class is initialised, before any instance can exist, so the fields
 * are already set whenever createDefinitionsMap runs on an instance.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CurriculumDoc}, table T_CURRICULUM_DOC.
 */
public class CurriculumDocFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance; assigned once in the static block below and never reassigned in
     * this class.
     */
    public static DataSetAttributeDefinition apresentacao;
    public static DataSetAttributeDefinition areasConf;
    public static DataSetAttributeDefinition curriculumModelos;
    public static DataSetAttributeDefinition documentDate;
    public static DataSetAttributeDefinition documentId;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;

    public CurriculumDocFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description field of a CurriculumDoc.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are looked up without regard to case, so "DOCUMENTDATE" and "documentDate" find the
        // same definition; a repeated name would keep only the last put.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(apresentacao.getName(), apresentacao);
        definitions.put(areasConf.getName(), areasConf);
        definitions.put(curriculumModelos.getName(), curriculumModelos);
        definitions.put(documentDate.getName(), documentDate);
        definitions.put(documentId.getName(), documentId);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        apresentacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CurriculumDoc.class, "apresentacao")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_CURRICULUM_DOC")
            .setMandatory(false)
            .setType(String.class);
        areasConf = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CurriculumDoc.class, "areasConf")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_CURRICULUM_DOC")
            .setMandatory(false)
            .setType(String.class);
        curriculumModelos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CurriculumDoc.class, "curriculumModelos")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_CURRICULUM_DOC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_csd.CurriculumModelos.class);
        documentDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CurriculumDoc.class, "documentDate")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_CURRICULUM_DOC")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // Only this definition sets an explicit database id, DOCUMENT_ID; the others set none
        // here.
        documentId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CurriculumDoc.class, "documentId")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_CURRICULUM_DOC")
            .setDatabaseId("DOCUMENT_ID")
            .setMandatory(false)
            .setType(Long.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CurriculumDoc.class, "funcionarios")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_CURRICULUM_DOC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // id is the one attribute marked mandatory; all the others are optional.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CurriculumDoc.class, "id")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_CURRICULUM_DOC")
            .setMandatory(true)
            .setType(Long.class);
    }
}
