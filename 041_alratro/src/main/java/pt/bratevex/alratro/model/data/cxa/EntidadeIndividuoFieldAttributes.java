/*
 * Declares the metadata of the three EntidadeIndividuo properties: the optional entidade and
 * individuo links, typed with their bean classes, and the optional String field3. The definitions
 * are built once in the static initializer and collected by createDefinitionsMap into a
 * case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EntidadeIndividuo}.
 */
public class EntidadeIndividuoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition entidade;
    public static DataSetAttributeDefinition field3;
    public static DataSetAttributeDefinition individuo;

    public EntidadeIndividuoFieldAttributes() {
    }

    /**
     * Returns null, so no property serves as the description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The map ignores case on its keys, so "FIELD3" finds the field3 definition.
        definitions.put(entidade.getName(), entidade);
        definitions.put(field3.getName(), field3);
        definitions.put(individuo.getName(), individuo);
        return definitions;
    }

    static {
        // All three are optional here, although entidade and individuo supply the entries of
        // EntidadeIndividuo's primary-key list.
        entidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EntidadeIndividuo.class, "entidade")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        field3 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EntidadeIndividuo.class, "field3")
            .setMandatory(false)
            .setType(String.class);
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EntidadeIndividuo.class, "individuo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
    }
}
