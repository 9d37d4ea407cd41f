/*
 * Describes the four attributes of TableTippag as metadata objects and exposes them as public
 * static fields, which TableTippag.FieldAttributes and its data set depend on. Each object holds
 * the bean class, the attribute name, a mandatory flag and a Java type. The static block fills the
 * fields during class initialization, which completes before any constructor runs, so
 * createDefinitionsMap can always read them from an instance. Only codeTippag, a Long and the
 * table's key, is mandatory; the other three are optional strings.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTippag}.
 */
public class TableTippagFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLancManual;
    public static DataSetAttributeDefinition codeTippag;
    public static DataSetAttributeDefinition descTippag;
    public static DataSetAttributeDefinition mapSaftPt;

    public TableTippagFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call builds a new map, but its entries are the shared static definitions.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLancManual.getName(), codeLancManual);
        definitions.put(codeTippag.getName(), codeTippag);
        definitions.put(descTippag.getName(), descTippag);
        definitions.put(mapSaftPt.getName(), mapSaftPt);
        return definitions;
    }

    static {
        mapSaftPt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTippag.class, "mapSaftPt")
            .setMandatory(false)
            .setType(String.class);
        codeLancManual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTippag.class, "codeLancManual")
            .setMandatory(false)
            .setType(String.class);
        codeTippag = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTippag.class, "codeTippag")
            .setMandatory(true)
            .setType(Long.class);
        descTippag = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTippag.class, "descTippag")
            .setMandatory(false)
            .setType(String.class);
    }
}
