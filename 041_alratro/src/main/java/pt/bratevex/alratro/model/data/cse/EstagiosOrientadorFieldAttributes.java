/*
 * Builds the attribute metadata for EstagiosOrientador. A static block creates one
 * DataSetAttributeDefinition per property, recording its owning class, name, whether it is
 * mandatory and its Java type. createDefinitionsMap then gathers these into a map keyed by each
 * definition's name. Only id is mandatory; the other two properties are typed as related bean
 * classes.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EstagiosOrientador}.
 */
public class EstagiosOrientadorFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition docjuriExt;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition estagiosLocal;

    public EstagiosOrientadorFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as this bean's description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Reads the static definitions, which class initialization has filled before any instance
        // can call this; keys come from each definition's getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(docjuriExt.getName(), docjuriExt);
        definitions.put(id.getName(), id);
        definitions.put(estagiosLocal.getName(), estagiosLocal);
        return definitions;
    }

    static {
        // The chained setters' result is cast back to DataSetAttributeDefinition to fit the static
        // field.
        docjuriExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EstagiosOrientador.class, "docjuriExt")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EstagiosOrientador.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        estagiosLocal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EstagiosOrientador.class, "estagiosLocal")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.EstagiosLocal.class);
    }
}
