/*
 * Holds the attribute definitions for DisopcaoEpoAva: a mandatory id typed as DisopcaoEpoAvaId and
 * an optional tableEpoava typed as TableEpoava. Both are built once in the static block, and
 * createDefinitionsMap places them in a map keyed by attribute name, ignoring case.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DisopcaoEpoAva}.
 */
public class DisopcaoEpoAvaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableEpoava;

    public DisopcaoEpoAvaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Reads the static definitions. These are already set whenever an instance exists, because
        // creating an instance initialises the class and runs its static block first.
        definitions.put(id.getName(), id);
        definitions.put(tableEpoava.getName(), tableEpoava);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisopcaoEpoAva.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.DisopcaoEpoAvaId.class);
        tableEpoava = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisopcaoEpoAva.class, "tableEpoava")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
    }
}
