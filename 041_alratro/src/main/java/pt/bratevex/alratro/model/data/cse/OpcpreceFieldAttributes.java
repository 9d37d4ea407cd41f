/*
 * Holds one attribute definition for each of the five Opcprece properties. These are the composite
 * key id, which is mandatory and typed OpcpreceId, and four optional references typed Disopcao,
 * Disopcao, Plandisc and TableDiscip. The static block builds the definitions once, at class
 * initialization. createDefinitionsMap then places those shared objects into a case-insensitive
 * map keyed by each definition's name, so every instance works with the same definitions.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Opcprece}.
 */
public class OpcpreceFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Set by the static block below and read by createDefinitionsMap; class initialization runs
     * that block before any instance exists, so the fields are filled before a map can be built.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition disopcaoByOpcprDisopFk;
    public static DataSetAttributeDefinition disopcaoByOpcpreceDisopcaoPreFk;
    public static DataSetAttributeDefinition plandisc;
    public static DataSetAttributeDefinition tableDiscip;

    public OpcpreceFieldAttributes() {
    }

    /**
     * Returns null, so no Opcprece attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are each definition's getName(). The map ignores case, so "ID" and "id" reach the
        // same entry, and two names differing only in case would overwrite one another.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(disopcaoByOpcprDisopFk.getName(), disopcaoByOpcprDisopFk);
        definitions.put(disopcaoByOpcpreceDisopcaoPreFk.getName(), disopcaoByOpcpreceDisopcaoPreFk);
        definitions.put(plandisc.getName(), plandisc);
        definitions.put(tableDiscip.getName(), tableDiscip);
        return definitions;
    }

    static {
        // Only id is mandatory. The two Disopcao references share a type but use distinct property
        // names, so each gets its own entry.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Opcprece.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.OpcpreceId.class);
        disopcaoByOpcprDisopFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Opcprece.class, "disopcaoByOpcprDisopFk")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Disopcao.class);
        disopcaoByOpcpreceDisopcaoPreFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Opcprece.class, "disopcaoByOpcpreceDisopcaoPreFk")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Disopcao.class);
        plandisc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Opcprece.class, "plandisc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Plandisc.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Opcprece.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
    }
}
