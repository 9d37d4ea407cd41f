/*
 * Defines TableEdificio's two optional attributes, codeEdificio as Long and descedificio as
 * String, as static definitions and serves them in a case-insensitive map keyed by name. The
 * static block runs at class initialisation, so both are set before any instance can call
 * createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEdificio}.
 */
public class TableEdificioFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeEdificio;
    public static DataSetAttributeDefinition descedificio;

    public TableEdificioFieldAttributes() {
    }

    /**
     * Returns null, so no description field is declared; TableEdificio.getDescriptionField passes
     * this on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys are taken from getName(), and the map ignores case when looking them up.
        definitions.put(codeEdificio.getName(), codeEdificio);
        definitions.put(descedificio.getName(), descedificio);
        return definitions;
    }

    static {
        codeEdificio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEdificio.class, "codeEdificio")
            .setMandatory(false)
            .setType(Long.class);
        descedificio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEdificio.class, "descedificio")
            .setMandatory(false)
            .setType(String.class);
    }
}
