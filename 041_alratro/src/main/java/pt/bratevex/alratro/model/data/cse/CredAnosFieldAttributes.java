/*
 * Holds the two attribute definitions of CredAnos: the mandatory composite key id, typed as
 * CredAnosId, and the optional Long numberCredito. The static block sets both before
 * createDefinitionsMap puts them, keyed by name ignoring case, into the map the base class uses.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CredAnos}.
 */
public class CredAnosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition numberCredito;

    public CredAnosFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(numberCredito.getName(), numberCredito);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CredAnos.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.CredAnosId.class);
        // numberCredito is the only optional attribute, which matches its string setter storing
        // null for empty text.
        numberCredito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CredAnos.class, "numberCredito")
            .setMandatory(false)
            .setType(Long.class);
    }
}
