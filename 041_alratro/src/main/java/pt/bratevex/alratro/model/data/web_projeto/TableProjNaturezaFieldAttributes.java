/*
 * Declares the attribute metadata for TableProjNatureza. A static block builds definitions for
 * descricao and aplicacao, both optional Strings, and for id, a mandatory Long.
 * createDefinitionsMap places the three in a case-insensitive map under each definition's own
 * name. Because the definitions are static, each instance of this class shares them.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableProjNatureza}.
 */
public class TableProjNaturezaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition aplicacao;
    public static DataSetAttributeDefinition id;

    public TableProjNaturezaFieldAttributes() {
    }

    /**
     * Returns null: this table names no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(aplicacao.getName(), aplicacao);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // The chained setters return a wider type, so each result is cast back to
        // DataSetAttributeDefinition before it is assigned.
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjNatureza.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        aplicacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjNatureza.class, "aplicacao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjNatureza.class, "id")
            .setMandatory(true)
            .setType(Long.class);
    }
}
