/*
 * Builds the attribute metadata for TableProjIban: a static block creates one definition each for
 * descricao, iban and id, all optional, the first two typed String and id typed Long.
 * createDefinitionsMap then collects them into a case-insensitive map keyed by each definition's
 * own name. The definitions are static, so every instance of this class hands out the same
 * objects.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableProjIban}.
 */
public class TableProjIbanFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition iban;
    public static DataSetAttributeDefinition id;

    public TableProjIbanFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName, and the map ignores case, so a lookup succeeds
        // whatever the case of the name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(iban.getName(), iban);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // The chained setters yield a wider type, so the result is cast back before being stored.
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjIban.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        iban = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjIban.class, "iban")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjIban.class, "id")
            .setMandatory(false)
            .setType(Long.class);
    }
}
