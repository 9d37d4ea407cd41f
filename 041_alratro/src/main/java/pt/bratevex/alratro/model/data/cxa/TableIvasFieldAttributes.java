/*
 * Declares the three TableIvas attribute definitions as static fields, built once in the static
 * block with codeIva typed Long, desciva and pctIva typed String, and none mandatory;
 * createDefinitionsMap gathers them into a new map keyed by each definition's own name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableIvas}.
 */
public class TableIvasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeIva;
    public static DataSetAttributeDefinition desciva;
    public static DataSetAttributeDefinition pctIva;

    public TableIvasFieldAttributes() {
    }

    /**
     * Always null, so this table has no attribute marked as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call; the static fields it reads are already set, since the
        // static block runs at class initialisation, before any instance exists.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeIva.getName(), codeIva);
        definitions.put(desciva.getName(), desciva);
        definitions.put(pctIva.getName(), pctIva);
        return definitions;
    }

    static {
        // The result of the chained setters is cast back so it fits the typed static field.
        codeIva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableIvas.class, "codeIva")
            .setMandatory(false)
            .setType(Long.class);
        desciva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableIvas.class, "desciva")
            .setMandatory(false)
            .setType(String.class);
        pctIva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableIvas.class, "pctIva")
            .setMandatory(false)
            .setType(String.class);
    }
}
