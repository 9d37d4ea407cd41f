/*
 * Defines the four attributes of PrescPlano and collects them into a map keyed by each
 * definition's name for the framework base class. Unlike the T_PLANOS definitions, these set no
 * database schema or table, only a mandatory flag and a Java type. The static block builds them
 * when the class is initialised, so createDefinitionsMap can read all four.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PrescPlano}.
 */
public class PrescPlanoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition numberMaxInsPresc;
    public static DataSetAttributeDefinition numberMaxInsc;
    public static DataSetAttributeDefinition planos;

    public PrescPlanoFieldAttributes() {
    }

    /**
     * Returns null, so PrescPlano reports no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(numberMaxInsPresc.getName(), numberMaxInsPresc);
        definitions.put(numberMaxInsc.getName(), numberMaxInsc);
        definitions.put(planos.getName(), planos);
        return definitions;
    }

    static {
        // id is the only mandatory attribute of PrescPlano, matching its place as the single key
        // in PrescPlano.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrescPlano.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        numberMaxInsPresc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrescPlano.class, "numberMaxInsPresc")
            .setMandatory(false)
            .setType(Long.class);
        numberMaxInsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrescPlano.class, "numberMaxInsc")
            .setMandatory(false)
            .setType(Long.class);
        // Typed as the entity class Planos, so this attribute holds the related object rather than
        // a column value.
        planos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrescPlano.class, "planos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Planos.class);
    }
}
