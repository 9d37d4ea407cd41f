/*
 * Holds metadata for the two parts of the ContactosId key, both mandatory Long values. The static
 * block builds them once, and createDefinitionsMap indexes them case-insensitively by name.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ContactosId}.
 */
public class ContactosIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idIndividuo;
    public static DataSetAttributeDefinition idcontacto;

    public ContactosIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description column is defined for the key, so this returns null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The static block has run before any instance exists, so both definitions are non-null
        // here.
        definitions.put(idIndividuo.getName(), idIndividuo);
        definitions.put(idcontacto.getName(), idcontacto);
        return definitions;
    }

    static {
        // Both key parts are marked mandatory and typed Long, matching the fields of ContactosId.
        idIndividuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContactosId.class, "idIndividuo")
            .setMandatory(true)
            .setType(Long.class);
        idcontacto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContactosId.class, "idcontacto")
            .setMandatory(true)
            .setType(Long.class);
    }
}
