/*
 * Holds one static DataSetAttributeDefinition for each of the five properties of DocumentosMat,
 * all bound to schema SIA_OPTICO and table T_DOCUMENTOS_MAT. The static initializer builds them
 * once, when the class is initialized, so every instance shares the same objects.
 * createDefinitionsMap then gathers them into a map keyed by each definition's name. Only id is
 * marked mandatory, and it is typed as the composite key DocumentosMatId; the other four are
 * optional and typed as related beans, a Blob or a Long.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocumentosMat}, table T_DOCUMENTOS_MAT.
 */
public class DocumentosMatFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition docInscricao;
    public static DataSetAttributeDefinition documento;
    public static DataSetAttributeDefinition idDoc;
    public static DataSetAttributeDefinition matriculasSiaOpt;

    public DocumentosMatFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No property is named as the description field, so callers receive null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, and each definition is stored under its own getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The static fields are non-null here because the static initializer below completes
        // before any instance method can run.
        definitions.put(id.getName(), id);
        definitions.put(docInscricao.getName(), docInscricao);
        definitions.put(documento.getName(), documento);
        definitions.put(idDoc.getName(), idDoc);
        definitions.put(matriculasSiaOpt.getName(), matriculasSiaOpt);
        return definitions;
    }

    static {
        // Each definition is built by chaining setters on a new object, and the chain's result is
        // cast back to DataSetAttributeDefinition. The first constructor argument ties the
        // definition to DocumentosMat and the second is the property name.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocumentosMat.class, "id")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_DOCUMENTOS_MAT")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.sia_optico.DocumentosMatId.class);
        docInscricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocumentosMat.class, "docInscricao")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_DOCUMENTOS_MAT")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.sia_optico.DocInscricao.class);
        // Unlike the key columns in DocumentosMatIdFieldAttributes, none of these definitions sets
        // a database column id.
        documento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocumentosMat.class, "documento")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_DOCUMENTOS_MAT")
            .setMandatory(false)
            .setType(java.sql.Blob.class);
        idDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocumentosMat.class, "idDoc")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_DOCUMENTOS_MAT")
            .setMandatory(false)
            .setType(Long.class);
        matriculasSiaOpt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocumentosMat.class, "matriculasSiaOpt")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_DOCUMENTOS_MAT")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt.class);
    }
}
