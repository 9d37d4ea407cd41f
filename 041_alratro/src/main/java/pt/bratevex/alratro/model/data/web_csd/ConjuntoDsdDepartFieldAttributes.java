/*
 * Holds the two attribute definitions of ConjuntoDsdDepart: the mandatory key bean id and the
 * optional TableDepart link. It returns them in a case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConjuntoDsdDepart}.
 */
public class ConjuntoDsdDepartFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableDepart;

    public ConjuntoDsdDepartFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each entry is keyed by its definition's getName value, and the map ignores case on
        // lookup. A new map is built on each call.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableDepart.getName(), tableDepart);
        return definitions;
    }

    static {
        // Runs once when the class loads, before any instance can call createDefinitionsMap. Only
        // id is marked mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsdDepart.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepartId.class);
        tableDepart = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConjuntoDsdDepart.class, "tableDepart")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableDepart.class);
    }
}
