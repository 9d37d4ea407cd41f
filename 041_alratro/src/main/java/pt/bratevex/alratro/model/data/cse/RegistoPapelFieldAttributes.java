/*
 * Declares the three optional attribute definitions of RegistoPapel: numberpapel as String, id as
 * Long and registoFolha typed as the RegistoFolha bean. The static block sets the fields during
 * class initialization, so createDefinitionsMap always finds them set; it builds a new map keyed
 * by getName() on each call.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RegistoPapel}.
 */
public class RegistoPapelFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition numberpapel;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition registoFolha;

    public RegistoPapelFieldAttributes() {
    }

    /**
     * Returns null because no description attribute is defined.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(numberpapel.getName(), numberpapel);
        definitions.put(id.getName(), id);
        definitions.put(registoFolha.getName(), registoFolha);
        return definitions;
    }

    static {
        numberpapel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegistoPapel.class, "numberpapel")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegistoPapel.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        // Using the RegistoFolha class literal does not initialize that class.
        registoFolha = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegistoPapel.class, "registoFolha")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.RegistoFolha.class);
    }
}
