/*
 * Describes the three persistable attributes of Credenciacao for the dataset layer: a mandatory
 * Long id and two optional references typed as Individuo and TableGrauCredenciacao. The static
 * block builds each definition once, and createDefinitionsMap collects them into a map keyed by
 * each definition's name whenever the superclass asks for it.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Credenciacao}.
 */
public class CredenciacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition individuo;
    public static DataSetAttributeDefinition tableGrauCredenciacao;

    public CredenciacaoFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of Credenciacao is marked as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block runs at class initialization, before any constructor, so all three
        // definitions are already non-null when this method reads their names.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(individuo.getName(), individuo);
        definitions.put(tableGrauCredenciacao.getName(), tableGrauCredenciacao);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Credenciacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Credenciacao.class, "individuo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        tableGrauCredenciacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Credenciacao.class, "tableGrauCredenciacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableGrauCredenciacao.class);
    }
}
