/*
 * Describes the three attributes of HistIsencao as DataSetAttributeDefinition objects, all
 * optional. They are built once in the static initializer, and createDefinitionsMap gathers them
 * into a case-insensitive map keyed by each definition's name. The static block runs when the
 * class is initialised, so the fields are already set before any instance can call
 * createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistIsencao}.
 */
public class HistIsencaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition histalun;
    public static DataSetAttributeDefinition tableTipises;
    public static DataSetAttributeDefinition dateInicio;

    public HistIsencaoFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Keys come from each definition's getName(). Because the map ignores case, lookups such as
     * "DATEINICIO" reach the dateInicio entry.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(histalun.getName(), histalun);
        definitions.put(tableTipises.getName(), tableTipises);
        definitions.put(dateInicio.getName(), dateInicio);
        return definitions;
    }

    static {
        // The histalun and tableTipises definitions are typed with bean classes from two packages,
        // cse and cxa, while dateInicio is typed java.util.Date.
        histalun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIsencao.class, "histalun")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Histalun.class);
        tableTipises = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIsencao.class, "tableTipises")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableTipises.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIsencao.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
    }
}
