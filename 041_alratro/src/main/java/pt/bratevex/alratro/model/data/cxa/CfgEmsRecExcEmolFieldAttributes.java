/*
 * Holds the static attribute metadata for CfgEmsRecExcEmol: a mandatory Long id and two optional
 * references typed as Ifinanceira and TableEmolume. The static block fills the three fields when
 * the class is initialised. createDefinitionsMap later gathers them into a map keyed by each
 * definition's name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgEmsRecExcEmol}.
 */
public class CfgEmsRecExcEmolFieldAttributes extends AbstractBeanAttributesDefinition {
    public static DataSetAttributeDefinition id;

    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition tableEmolume;

    public CfgEmsRecExcEmolFieldAttributes() {
    }

    /**
     * Returns null: no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Reads the static fields, so it depends on the static block below having run. Class
        // initialisation guarantees that before any instance method can be called.
        definitions.put(id.getName(), id);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(tableEmolume.getName(), tableEmolume);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEmsRecExcEmol.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // The reference attributes are typed with the bean classes rather than a key type and
        // flagged optional, unlike id.
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEmsRecExcEmol.class, "ifinanceira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        tableEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEmsRecExcEmol.class, "tableEmolume")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
    }
}
