/*
 * Holds the attribute definitions of TableTipoProgMob: codetipoprogmob and desctipoprogmob, both
 * optional strings, created once by the static block when the class loads. createDefinitionsMap
 * collects them into a case-insensitive map keyed by each definition's name. getDescriptionField
 * returns null, so no description attribute is declared.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoProgMob}.
 */
public class TableTipoProgMobFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codetipoprogmob;
    public static DataSetAttributeDefinition desctipoprogmob;

    public TableTipoProgMobFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each key comes from the definition's own getName(), so a lookup in this map ignores
        // case. The static block has already set both fields before any instance can call this
        // method.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codetipoprogmob.getName(), codetipoprogmob);
        definitions.put(desctipoprogmob.getName(), desctipoprogmob);
        return definitions;
    }

    static {
        codetipoprogmob = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoProgMob.class, "codetipoprogmob")
            .setMandatory(false)
            .setType(String.class);
        desctipoprogmob = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoProgMob.class, "desctipoprogmob")
            .setMandatory(false)
            .setType(String.class);
    }
}
