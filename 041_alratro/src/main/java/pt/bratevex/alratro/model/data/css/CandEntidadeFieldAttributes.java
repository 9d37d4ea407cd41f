/*
 * Holds one static definition for each of CandEntidade's three properties, each created once in
 * the static initializer from the owning class, the name, a mandatory flag and a type. When the
 * inherited machinery asks for them, they are returned in a case-insensitive map. None of the
 * three is mandatory: posse is typed String and the two relations by their bean classes.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CandEntidade}.
 */
public class CandEntidadeFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition posse;
    public static DataSetAttributeDefinition tableEntidades;

    public CandEntidadeFieldAttributes() {
    }

    /**
     * Returns null, so CandEntidade.getDescriptionField also yields null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from each definition's getName(). The static block has already run by this
        // point, so none of these fields is null.
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(posse.getName(), posse);
        definitions.put(tableEntidades.getName(), tableEntidades);
        return definitions;
    }

    static {
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandEntidade.class, "candidatos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        posse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandEntidade.class, "posse")
            .setMandatory(false)
            .setType(String.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandEntidade.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
    }
}
