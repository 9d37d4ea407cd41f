/*
 * Builds the static attribute definitions for the Fotografias bean and serves them as a map keyed
 * by attribute name. The static block creates the four definitions once, when the class is
 * initialised, so they already exist before any instance can call createDefinitionsMap. The id
 * definition is mandatory and has no schema or table. The other three are optional and bound to
 * schema ALRATRO, table T_FOTOGRAFIAS.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Fotografias}, table T_FOTOGRAFIAS.
 */
public class FotografiasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition binaryStream;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition fotografia;

    public FotografiasFieldAttributes() {
    }

    /**
     * Returns null, so this bean declares no attribute as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each entry is keyed by its definition's own getName value, so the map follows whatever
        // names the static block gives the definitions, with no separate list of keys to keep in
        // step.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(binaryStream.getName(), binaryStream);
        definitions.put(estado.getName(), estado);
        definitions.put(fotografia.getName(), fotografia);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fotografias.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        binaryStream = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fotografias.class, "binaryStream")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_FOTOGRAFIAS")
            .setMandatory(false)
            .setType(String.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fotografias.class, "estado")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_FOTOGRAFIAS")
            .setMandatory(false)
            .setType(String.class);
        fotografia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Fotografias.class, "fotografia")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_FOTOGRAFIAS")
            .setMandatory(false)
            .setType(java.sql.Blob.class);
    }
}
