/*
 * Holds the single attribute definition of AgendamentoLtd, its optional histalun relation typed as
 * Histalun, built once in the static block and returned by createDefinitionsMap in a
 * case-insensitive map under its own name; getDescriptionField returns null, so no description
 * attribute is named.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AgendamentoLtd}.
 */
public class AgendamentoLtdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition histalun;

    public AgendamentoLtdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(histalun.getName(), histalun);
        return definitions;
    }

    static {
        histalun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgendamentoLtd.class, "histalun")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Histalun.class);
    }
}
