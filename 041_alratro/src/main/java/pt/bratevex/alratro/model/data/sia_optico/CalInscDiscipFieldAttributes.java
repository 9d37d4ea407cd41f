/*
 * Declares the one attribute of CalInscDiscip: an optional plandisc reference typed as Plandisc.
 * It exposes that attribute through a definitions map, and getDescriptionField reports no
 * description column.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CalInscDiscip}.
 */
public class CalInscDiscipFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition plandisc;

    public CalInscDiscipFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The static block below has run before any instance exists, so plandisc is set by the
        // time this runs; the key is the definition's own name, "plandisc".
        definitions.put(plandisc.getName(), plandisc);
        return definitions;
    }

    static {
        plandisc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CalInscDiscip.class, "plandisc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Plandisc.class);
    }
}
