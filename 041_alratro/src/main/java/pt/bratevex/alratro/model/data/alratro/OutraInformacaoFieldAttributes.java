/*
 * Defines the three attributes of OutraInformacao for the data set layer. id is a mandatory Long,
 * while individuo and tableTipoInformacao are optional and typed by their bean classes, not by key
 * types. The static block builds them when the class is initialized, and createDefinitionsMap puts
 * them into a map keyed by name and matched ignoring case.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link OutraInformacao}.
 */
public class OutraInformacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition individuo;
    public static DataSetAttributeDefinition tableTipoInformacao;

    public OutraInformacaoFieldAttributes() {
    }

    /**
     * No description field is defined for this table, so OutraInformacao.getDescriptionField also
     * returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each key is the definition's own getName, so "ID" and "id" find the same entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(individuo.getName(), individuo);
        definitions.put(tableTipoInformacao.getName(), tableTipoInformacao);
        return definitions;
    }

    static {
        // id is the only mandatory definition, and it is the same name
        // OutraInformacao.getPKFieldList uses as the key. The class literals do not trigger
        // initialization of the bean classes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutraInformacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutraInformacao.class, "individuo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        tableTipoInformacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OutraInformacao.class, "tableTipoInformacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableTipoInformacao.class);
    }
}
