/*
 * Holds the attribute definitions of Tutoria. The static initializer creates one
 * DataSetAttributeDefinition per attribute, with its mandatory flag and type, and
 * createDefinitionsMap gathers all five into a case-insensitive map keyed by name. Tutoria keeps a
 * single instance in its FieldAttributes field and passes it to each data set it builds.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Tutoria}.
 */
public class TutoriaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition histalun;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idConversation;
    public static DataSetAttributeDefinition idFileBundleInstance;
    public static DataSetAttributeDefinition tutores;

    public TutoriaFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is set as the description field; Tutoria.getDescriptionField
     * forwards this null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static initializer has already run before any instance exists, so every field read
        // here is set; the map ignores case when looking up by name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(histalun.getName(), histalun);
        definitions.put(id.getName(), id);
        definitions.put(idConversation.getName(), idConversation);
        definitions.put(idFileBundleInstance.getName(), idFileBundleInstance);
        definitions.put(tutores.getName(), tutores);
        return definitions;
    }

    static {
        histalun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tutoria.class, "histalun")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Histalun.class);
        // id is the only mandatory attribute, and it is also the only field in
        // Tutoria.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tutoria.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idConversation = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tutoria.class, "idConversation")
            .setMandatory(false)
            .setType(Long.class);
        idFileBundleInstance = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tutoria.class, "idFileBundleInstance")
            .setMandatory(false)
            .setType(Long.class);
        // Only this definition sets a database id, "ID_TUTOR", which it keeps next to its
        // attribute name "tutores"; the other definitions here leave it unset.
        tutores = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Tutoria.class, "tutores")
            .setDatabaseId("ID_TUTOR")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.Tutores.class);
    }
}
