/*
 * Declares the two attributes of ComprovativoCand for the data-set layer. A static initializer
 * builds their definitions: the required key id of type ComprovativoCandId and the optional String
 * idDocumento. createDefinitionsMap collects them into a case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ComprovativoCand}.
 */
public class ComprovativoCandFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idDocumento;

    public ComprovativoCandFieldAttributes() {
    }

    /**
     * Returns null, and ComprovativoCand.getDescriptionField passes this on, so the entity names
     * no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * The key's three parts are not added here; ComprovativoCandIdFieldAttributes describes them.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(idDocumento.getName(), idDocumento);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComprovativoCand.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.ComprovativoCandId.class);
        idDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ComprovativoCand.class, "idDocumento")
            .setMandatory(false)
            .setType(String.class);
    }
}
