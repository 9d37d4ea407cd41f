/*
 * Declares the attribute metadata for EstagiosLocal. A static block creates one definition for
 * each of its four attributes, with a mandatory flag and type, and createDefinitionsMap puts those
 * shared objects into a new map keyed by name on each call. Only id is mandatory, and
 * estagiosOrientadors is typed by the raw Set class.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EstagiosLocal}.
 */
public class EstagiosLocalFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition estagios;
    public static DataSetAttributeDefinition estagiosOrientadors;
    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition id;

    public EstagiosLocalFieldAttributes() {
    }

    /**
     * Returns null, and EstagiosLocal.getDescriptionField forwards this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(estagios.getName(), estagios);
        definitions.put(estagiosOrientadors.getName(), estagiosOrientadors);
        definitions.put(tableEntidades.getName(), tableEntidades);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // Naming EstagiosLocal.class here does not initialize EstagiosLocal, so this block can run
        // while EstagiosLocal is still building its FieldAttributes without recursing.
        estagios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EstagiosLocal.class, "estagios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Estagios.class);
        estagiosOrientadors = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EstagiosLocal.class, "estagiosOrientadors")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EstagiosLocal.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EstagiosLocal.class, "id")
            .setMandatory(true)
            .setType(Long.class);
    }
}
