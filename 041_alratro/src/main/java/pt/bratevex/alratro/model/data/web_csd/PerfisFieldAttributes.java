/*
 * Defines the three attribute definitions of Perfis, each tied to schema WEB_CSD and table
 * T_PERFIS with its mandatory flag and Java type. They are set once in the static block, and
 * createDefinitionsMap collects them into a map keyed by name.
 */
package pt.bratevex.alratro.model.data.web_csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Perfis}, table T_PERFIS.
 */
public class PerfisFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition perfil;

    public PerfisFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call from the static fields, so it relies on the static block
     * having run. id is the only mandatory entry.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(perfil.getName(), perfil);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Perfis.class, "id")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_PERFIS")
            .setMandatory(true)
            .setType(Long.class);
        // funcionarios is typed as the Funcionarios bean, matching the field that Perfis navigates
        // for dotted paths.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Perfis.class, "funcionarios")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_PERFIS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        perfil = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Perfis.class, "perfil")
            .setDatabaseSchema("WEB_CSD")
            .setDatabaseTable("T_PERFIS")
            .setMandatory(false)
            .setType(String.class);
    }
}
