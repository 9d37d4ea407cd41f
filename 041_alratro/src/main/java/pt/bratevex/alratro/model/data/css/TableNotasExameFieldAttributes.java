/*
 * Describes TableNotasExame's two attributes to the data-set layer: the key, typed as
 * TableNotasExameId and the only one marked mandatory, and the optional TableExames link. The
 * static block builds both definitions when the class initializes, and createDefinitionsMap stores
 * them in a case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableNotasExame}.
 */
public class TableNotasExameFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableExames;

    public TableNotasExameFieldAttributes() {
    }

    /**
     * Returns null, so no description field is designated.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Both definitions are assigned by the static block before any instance exists, so neither
     * lookup here finds null.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableExames.getName(), tableExames);
        return definitions;
    }

    static {
        // Marked mandatory, unlike the TableExames link.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNotasExame.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.TableNotasExameId.class);
        tableExames = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNotasExame.class, "tableExames")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableExames.class);
    }
}
