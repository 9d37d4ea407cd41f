/*
 * Describes the three TableMoedas properties for the dataset framework. A static block creates one
 * definition per property with its type and mandatory flag, and createDefinitionsMap gathers those
 * shared definitions into a map keyed by name. Only codeMoeda is mandatory and typed Long;
 * descMoeda and descSigla are optional strings.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableMoedas}.
 */
public class TableMoedasFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned once in the static block below and shared by every instance.
     */
    public static DataSetAttributeDefinition codeMoeda;
    public static DataSetAttributeDefinition descMoeda;
    public static DataSetAttributeDefinition descSigla;

    public TableMoedasFieldAttributes() {
    }

    /**
     * Always returns null, so no property is marked as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Lookups ignore case, so "CODEMOEDA" and "codemoeda" both reach the codeMoeda definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeMoeda.getName(), codeMoeda);
        definitions.put(descMoeda.getName(), descMoeda);
        definitions.put(descSigla.getName(), descSigla);
        return definitions;
    }

    static {
        codeMoeda = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMoedas.class, "codeMoeda")
            .setMandatory(true)
            .setType(Long.class);
        descMoeda = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMoedas.class, "descMoeda")
            .setMandatory(false)
            .setType(String.class);
        descSigla = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMoedas.class, "descSigla")
            .setMandatory(false)
            .setType(String.class);
    }
}
