/*
 * Holds the shared metadata for the five attributes of InstParceria. The key object id is the only
 * mandatory one; ordem is a Long, and the three related beans are typed by their classes. The
 * static initializer builds the definitions once at class initialization. createDefinitionsMap
 * gathers those same objects into a map keyed by name, which reaches HibernateDataSet through
 * InstParceria.FieldAttributes.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link InstParceria}.
 */
public class InstParceriaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned only in the static initializer, so they are set before any instance exists and
     * createDefinitionsMap never reads them as null.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition mestrados;
    public static DataSetAttributeDefinition ordem;
    public static DataSetAttributeDefinition tableInstEstrg;
    public static DataSetAttributeDefinition tableInstProv;

    public InstParceriaFieldAttributes() {
    }

    /**
     * Returns null, meaning no attribute is named as the description field;
     * InstParceria.getDescriptionField passes this value on.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call, holding references to the static definitions keyed by their
     * getName. The five names differ, so no entry replaces another.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(mestrados.getName(), mestrados);
        definitions.put(ordem.getName(), ordem);
        definitions.put(tableInstEstrg.getName(), tableInstEstrg);
        definitions.put(tableInstProv.getName(), tableInstProv);
        return definitions;
    }

    static {
        // id is typed as the InstParceriaId class, so the key is described here as one composite
        // attribute. Its three parts are defined separately in InstParceriaIdFieldAttributes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(InstParceria.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.InstParceriaId.class);
        mestrados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(InstParceria.class, "mestrados")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.class);
        ordem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(InstParceria.class, "ordem")
            .setMandatory(false)
            .setType(Long.class);
        tableInstEstrg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(InstParceria.class, "tableInstEstrg")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstEstrg.class);
        tableInstProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(InstParceria.class, "tableInstProv")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstProv.class);
    }
}
