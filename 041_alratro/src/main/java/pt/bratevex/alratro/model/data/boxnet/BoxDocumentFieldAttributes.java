/*
 * Defines the metadata for each BoxDocument attribute as a static DataSetAttributeDefinition and
 * collects those definitions into a name-keyed map. Every definition is built in the static block
 * when the class loads, before any constructor runs, so createDefinitionsMap never reads an unset
 * field. Each definition records BoxDocument as owner, schema BOXNET, table T_BOX_DOCUMENT, a
 * mandatory flag and a Java type. Only id is mandatory, and only tableCategories sets a database
 * id column.
 */
package pt.bratevex.alratro.model.data.boxnet;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link BoxDocument}, table T_BOX_DOCUMENT.
 */
public class BoxDocumentFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These static fields are shared by every instance and assigned only in the static block
     * below.
     */
    public static DataSetAttributeDefinition approved;
    public static DataSetAttributeDefinition available;
    public static DataSetAttributeDefinition canUpload;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition description;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition individuo;
    public static DataSetAttributeDefinition linkDoc;
    public static DataSetAttributeDefinition observations;
    public static DataSetAttributeDefinition read;
    public static DataSetAttributeDefinition tableCategories;
    public static DataSetAttributeDefinition title;
    public static DataSetAttributeDefinition type;
    public static DataSetAttributeDefinition creationDate;
    public static DataSetAttributeDefinition uploadDate;
    public static DataSetAttributeDefinition readDate;
    public static DataSetAttributeDefinition expirationDate;
    public static DataSetAttributeDefinition originApp;
    public static DataSetAttributeDefinition originTable;
    public static DataSetAttributeDefinition originRowid;

    public BoxDocumentFieldAttributes() {
    }

    /**
     * No attribute is set as the description field; BoxDocument.getDescriptionField returns this
     * null value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName() and go into a CaseInsensitiveHashMap; if two
        // definitions had the same name, the later put would replace the earlier one.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(approved.getName(), approved);
        definitions.put(available.getName(), available);
        definitions.put(canUpload.getName(), canUpload);
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(description.getName(), description);
        definitions.put(id.getName(), id);
        definitions.put(individuo.getName(), individuo);
        definitions.put(linkDoc.getName(), linkDoc);
        definitions.put(observations.getName(), observations);
        definitions.put(read.getName(), read);
        definitions.put(tableCategories.getName(), tableCategories);
        definitions.put(title.getName(), title);
        definitions.put(type.getName(), type);
        definitions.put(creationDate.getName(), creationDate);
        definitions.put(uploadDate.getName(), uploadDate);
        definitions.put(readDate.getName(), readDate);
        definitions.put(expirationDate.getName(), expirationDate);
        definitions.put(originApp.getName(), originApp);
        definitions.put(originTable.getName(), originTable);
        definitions.put(originRowid.getName(), originRowid);
        return definitions;
    }

    static {
        // Each chain sets the owning class, the attribute name, which matches the BoxDocument
        // field, the schema, the table, the mandatory flag and the Java type. The types match the
        // casts in BoxDocument.setAttribute, e.g. String here, Long for codeAluno and Date for the
        // four date fields.
        originRowid = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "originRowid")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(String.class);
        originTable = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "originTable")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(String.class);
        originApp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "originApp")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(String.class);
        expirationDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "expirationDate")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(java.util.Date.class);
        readDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "readDate")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(java.util.Date.class);
        uploadDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "uploadDate")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(java.util.Date.class);
        creationDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "creationDate")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(java.util.Date.class);
        approved = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "approved")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(String.class);
        available = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "available")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(String.class);
        canUpload = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "canUpload")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(String.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "codeAluno")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "codeCurso")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(Long.class);
        description = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "description")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(String.class);
        // The only mandatory definition, which matches BoxDocument's primary-key list holding just
        // "id".
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "id")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(true)
            .setType(Long.class);
        // Typed by the related Individuo bean class; unlike tableCategories it sets no database id
        // column.
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "individuo")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        linkDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "linkDoc")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(String.class);
        observations = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "observations")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(String.class);
        read = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "read")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(String.class);
        // The only definition that sets a database id, "ID_CATEGORY", alongside its
        // TableCategories bean type.
        tableCategories = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "tableCategories")
            .setDatabaseId("ID_CATEGORY")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.boxnet.TableCategories.class);
        title = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "title")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(String.class);
        type = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxDocument.class, "type")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_DOCUMENT")
            .setMandatory(false)
            .setType(String.class);
    }
}
