/*
 * Builds the attribute definitions of the AccoesPerfis bean once, when the class loads: one for
 * its Long key and two for its links to Accoes and Perfis rows. A static block fills the three
 * public static fields. createDefinitionsMap then collects them into a map keyed by attribute
 * name, ignoring case.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AccoesPerfis}.
 */
public class AccoesPerfisFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition accoes;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition perfis;

    public AccoesPerfisFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of this bean is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Reads the static fields, which the static block sets during class initialisation, before
        // any instance can call this.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(accoes.getName(), accoes);
        definitions.put(id.getName(), id);
        definitions.put(perfis.getName(), perfis);
        return definitions;
    }

    static {
        // The chained setters' result is cast back to DataSetAttributeDefinition; this link is
        // optional, stored in column ID_ACCAO and typed as the Accoes bean, and perfis below
        // follows the same pattern with ID_PERFIL.
        accoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AccoesPerfis.class, "accoes")
            .setDatabaseId("ID_ACCAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_csd.Accoes.class);
        // The key is mandatory and gets no database id, unlike the two optional link attributes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AccoesPerfis.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        perfis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AccoesPerfis.class, "perfis")
            .setDatabaseId("ID_PERFIL")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_csd.Perfis.class);
    }
}
