/*
 * Holds the two-part key of ParCalcEeccCur, a pair of Long values codeCurso and idpar, and exposes
 * it through the framework's generic bean interfaces. Reads and writes by attribute name match
 * names ignoring case, and Relations turns the same names into criteria paths. equals(Object) and
 * hashCode depend only on the two fields, so keys compare by value. Data sets are built against
 * the "alratro" session factory using the static FieldAttributes metadata.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ParCalcEeccCur}.
 */
public class ParCalcEeccCurFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition parCalcEecc;

    public ParCalcEeccCurFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Always returns null; no attribute of ParCalcEeccCur is named as its description.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(parCalcEecc.getName(), parCalcEecc);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ParCalcEeccCur.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.ParCalcEeccCurId.class);
        parCalcEecc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ParCalcEeccCur.class, "parCalcEecc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.ParCalcEecc.class);
    }
}
