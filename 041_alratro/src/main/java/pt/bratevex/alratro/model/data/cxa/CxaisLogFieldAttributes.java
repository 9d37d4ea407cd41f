/*
 * Describes the four attributes of CxaisLog and stores them in static fields that the static
 * initializer builds once. Each definition carries a database schema, a table, a mandatory flag
 * and a Java type. When the base class calls createDefinitionsMap, the definitions come back in a
 * case-insensitive map keyed by attribute name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CxaisLog}, table T_CXAIS_LOG.
 */
public class CxaisLogFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition cxaisTipoFicheiro;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition ficheiro;
    public static DataSetAttributeDefinition id;

    public CxaisLogFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of CxaisLog is marked as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName, and the map ignores case, so a lookup for
        // "ESTADO" finds the estado entry. The static block runs when the class is initialized,
        // before any instance can call this method, so none of the four fields is null here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cxaisTipoFicheiro.getName(), cxaisTipoFicheiro);
        definitions.put(estado.getName(), estado);
        definitions.put(ficheiro.getName(), ficheiro);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // Only id is mandatory. ficheiro is typed as a JDBC Blob, and cxaisTipoFicheiro is typed
        // as the CxaisTipoFicheiro bean rather than a plain column value.
        cxaisTipoFicheiro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisLog.class, "cxaisTipoFicheiro")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CXAIS_LOG")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisLog.class, "estado")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CXAIS_LOG")
            .setMandatory(false)
            .setType(String.class);
        ficheiro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisLog.class, "ficheiro")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CXAIS_LOG")
            .setMandatory(false)
            .setType(java.sql.Blob.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CxaisLog.class, "id")
            .setDatabaseSchema("CXA")
            .setDatabaseTable("T_CXAIS_LOG")
            .setMandatory(true)
            .setType(Long.class);
    }
}
