/*
 * Supplies the attribute definitions of AlunosSdDoc. The static block builds one definition for
 * the composite key attribute "id" and one for the Blob attribute "documento", both tied to schema
 * SUPLEMENTO and table T_ALUNOS_SD_DOC. createDefinitionsMap puts both into a map keyed by each
 * definition's name. The key is mandatory and typed AlunosSdDocId, while the document is not
 * mandatory.
 */
package pt.bratevex.alratro.model.data.suplemento;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AlunosSdDoc}, table T_ALUNOS_SD_DOC.
 */
public class AlunosSdDocFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition documento;

    public AlunosSdDocFieldAttributes() {
    }

    /**
     * No description field is named, so callers get null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(documento.getName(), documento);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosSdDoc.class, "id")
            .setDatabaseSchema("SUPLEMENTO")
            .setDatabaseTable("T_ALUNOS_SD_DOC")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.suplemento.AlunosSdDocId.class);
        documento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AlunosSdDoc.class, "documento")
            .setDatabaseSchema("SUPLEMENTO")
            .setDatabaseTable("T_ALUNOS_SD_DOC")
            .setMandatory(false)
            .setType(java.sql.Blob.class);
    }
}
