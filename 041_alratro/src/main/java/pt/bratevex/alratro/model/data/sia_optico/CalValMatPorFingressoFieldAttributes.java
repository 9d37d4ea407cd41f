/*
 * Declares the one attribute of CalValMatPorFingresso: an optional tableIngress reference typed as
 * TableIngress. It exposes that attribute through a definitions map, and getDescriptionField
 * returns null, so no description column is named.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CalValMatPorFingresso}.
 */
public class CalValMatPorFingressoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition tableIngress;

    public CalValMatPorFingressoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keyed by the definition's own name, "tableIngress"; the static initializer has run
        // before any instance can call this, so the field is not null.
        definitions.put(tableIngress.getName(), tableIngress);
        return definitions;
    }

    static {
        tableIngress = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalValMatPorFingresso.class, "tableIngress")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableIngress.class);
    }
}
