/*
 * Describes the four attributes of PlanoEdicao: a mandatory Long id, an optional String nome, an
 * optional Long numero and an optional planos typed as Planos. The static block creates these
 * definitions once. createDefinitionsMap then indexes them by name, ignoring case, for each
 * instance the framework builds.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlanoEdicao}.
 */
public class PlanoEdicaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition nome;
    public static DataSetAttributeDefinition numero;
    public static DataSetAttributeDefinition planos;

    public PlanoEdicaoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so PlanoEdicao has no description attribute.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(nome.getName(), nome);
        definitions.put(numero.getName(), numero);
        definitions.put(planos.getName(), planos);
        return definitions;
    }

    static {
        // Only id is mandatory. Unlike PlandiscIdFieldAttributes, none of these definitions sets a
        // schema, table or column.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoEdicao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoEdicao.class, "nome")
            .setMandatory(false)
            .setType(String.class);
        numero = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoEdicao.class, "numero")
            .setMandatory(false)
            .setType(Long.class);
        // The attribute type is the related bean class itself, so this definition refers to a
        // Planos object rather than a scalar value.
        planos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanoEdicao.class, "planos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Planos.class);
    }
}
