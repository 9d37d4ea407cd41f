/*
 * Declares the three attribute definitions of EctsPeriodoDiscip: the mandatory composite key "id",
 * and the optional relations plandisc and tablePeriodos. The static block builds them when the
 * class loads. createDefinitionsMap exposes them keyed by name, matching regardless of case.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EctsPeriodoDiscip}.
 */
public class EctsPeriodoDiscipFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Typed as EctsPeriodoDiscipId, so the key is one attribute rather than five separate ones.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition plandisc;
    public static DataSetAttributeDefinition tablePeriodos;

    public EctsPeriodoDiscipFieldAttributes() {
    }

    /**
     * Returns null, so no description field is named for this bean.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each key comes from getName(), so a lookup works in any letter case.
        definitions.put(id.getName(), id);
        definitions.put(plandisc.getName(), plandisc);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EctsPeriodoDiscip.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.EctsPeriodoDiscipId.class);
        // Relations are optional, so an instance with plandisc or tablePeriodos null still meets
        // the mandatory rules.
        plandisc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EctsPeriodoDiscip.class, "plandisc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Plandisc.class);
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EctsPeriodoDiscip.class, "tablePeriodos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
    }
}
