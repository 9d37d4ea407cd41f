/*
 * Holds the attribute metadata of Contactos. The static block creates one definition per attribute
 * with its mandatory flag and type, and createDefinitionsMap indexes them by name in a
 * case-insensitive map.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Contactos}.
 */
public class ContactosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition contacto;
    public static DataSetAttributeDefinition individuo;

    public ContactosFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description column is defined, so callers such as Contactos.getDescriptionField get
        // null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Relies on the static block having run, which class initialisation ensures before any
        // instance exists; lookups in the map ignore name case.
        definitions.put(id.getName(), id);
        definitions.put(contacto.getName(), contacto);
        definitions.put(individuo.getName(), individuo);
        return definitions;
    }

    static {
        // Only id is mandatory; id is typed as the composite key class, and individuo as the
        // related bean rather than a column value.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contactos.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.alratro.ContactosId.class);
        contacto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contactos.class, "contacto")
            .setMandatory(false)
            .setType(String.class);
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Contactos.class, "individuo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
    }
}
