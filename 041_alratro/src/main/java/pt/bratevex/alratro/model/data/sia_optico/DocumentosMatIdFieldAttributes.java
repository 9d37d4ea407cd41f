/*
 * Defines the three key columns of DocumentosMatId as static attribute definitions, each bound to
 * schema SIA_OPTICO, table T_DOCUMENTOS_MAT and its own column, and all three marked mandatory.
 * They are built once in the static initializer, and createDefinitionsMap returns them in a new
 * map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocumentosMatId}, table T_DOCUMENTOS_MAT.
 */
public class DocumentosMatIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition idDocumento;
    public static DataSetAttributeDefinition numberMatricula;

    public DocumentosMatIdFieldAttributes() {
    }

    /**
     * Returns null because no key attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Relies on the static initializer having set all three fields; a new map is created on
        // each call.
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(idDocumento.getName(), idDocumento);
        definitions.put(numberMatricula.getName(), numberMatricula);
        return definitions;
    }

    static {
        // setDatabaseId records the column behind each property: CD_LECTIVO and ID_DOCUMENTO hold
        // Strings and NR_MATRICULA holds a Long, matching the field types in DocumentosMatId.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocumentosMatId.class, "codeLectivo")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_DOCUMENTOS_MAT")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
        idDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocumentosMatId.class, "idDocumento")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_DOCUMENTOS_MAT")
            .setDatabaseId("ID_DOCUMENTO")
            .setMandatory(true)
            .setType(String.class);
        numberMatricula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocumentosMatId.class, "numberMatricula")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_DOCUMENTOS_MAT")
            .setDatabaseId("NR_MATRICULA")
            .setMandatory(true)
            .setType(Long.class);
    }
}
