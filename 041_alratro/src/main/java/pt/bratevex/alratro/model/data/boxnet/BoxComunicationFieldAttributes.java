/*
 * Declares the column metadata for BoxComunication: one static DataSetAttributeDefinition per
 * attribute, all in schema BOXNET and table T_BOX_COMUNICATION. The static block creates them once
 * at class initialisation. createDefinitionsMap collects those shared objects into a map that
 * ignores case; it reaches the bean's HibernateDataSet through BoxComunication.FieldAttributes.
 */
package pt.bratevex.alratro.model.data.boxnet;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link BoxComunication}, table T_BOX_COMUNICATION.
 */
public class BoxComunicationFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and assigned only in the static block below, so every instance of this class hands
     * out the same definition objects.
     */
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition individuo;
    public static DataSetAttributeDefinition tableCategories;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition title;
    public static DataSetAttributeDefinition description;
    public static DataSetAttributeDefinition message;
    public static DataSetAttributeDefinition available;
    public static DataSetAttributeDefinition read;
    public static DataSetAttributeDefinition creationDate;

    public BoxComunicationFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the descriptive field;
     * BoxComunication.getDescriptionField passes this same result on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Holds eleven entries keyed by getName, matching the Fields constants of BoxComunication.
        // This includes the two relations that Fields.values leaves out.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(individuo.getName(), individuo);
        definitions.put(tableCategories.getName(), tableCategories);
        definitions.put(id.getName(), id);
        definitions.put(title.getName(), title);
        definitions.put(description.getName(), description);
        definitions.put(message.getName(), message);
        definitions.put(available.getName(), available);
        definitions.put(read.getName(), read);
        definitions.put(creationDate.getName(), creationDate);
        return definitions;
    }

    static {
        // The result of the chained setters is cast back to DataSetAttributeDefinition. Each
        // definition records owner class, attribute name, schema, table, mandatory flag and Java
        // type.
        creationDate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "creationDate")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(java.util.Date.class);
        read = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "read")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(String.class);
        available = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "available")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(String.class);
        message = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "message")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(String.class);
        description = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "description")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(String.class);
        title = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "title")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(String.class);
        // id is the only mandatory attribute, matching the single primary key in
        // BoxComunication.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "id")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(true)
            .setType(Long.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "codeAluno")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "codeCurso")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(Long.class);
        // The two relation attributes are typed with the related bean classes rather than with a
        // key type.
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "individuo")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        // Only tableCategories sets a database id, ID_CATEGORY; every other definition here leaves
        // it unset.
        tableCategories = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "tableCategories")
            .setDatabaseId("ID_CATEGORY")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.boxnet.TableCategories.class);
    }
}
