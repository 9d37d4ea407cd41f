/*
 * Declares the attribute metadata for PeriodoChamada beans as three static definitions, built once
 * in the static block and gathered by createDefinitionsMap into a case-insensitive map keyed by
 * each definition's name. The id definition is mandatory and typed as the composite key bean
 * PeriodoChamadaId. Both dates are optional java.util.Date values.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PeriodoChamada}.
 */
public class PeriodoChamadaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;

    public PeriodoChamadaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName(), so lookups match an attribute name in any letter case. The
        // static fields are already set when this runs, because creating any instance first runs
        // the class's static block.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoChamada.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.PeriodoChamadaId.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoChamada.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodoChamada.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
    }
}
