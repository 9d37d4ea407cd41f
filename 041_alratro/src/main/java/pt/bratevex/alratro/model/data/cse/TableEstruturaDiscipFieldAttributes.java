/*
 * Describes descricao and estruturaDiscip of TableEstruturaDiscip as optional Strings, set once in
 * the static block. createDefinitionsMap builds a fresh map of these two definitions, keyed by the
 * name each one reports.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEstruturaDiscip}.
 */
public class TableEstruturaDiscipFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition estruturaDiscip;

    public TableEstruturaDiscipFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // This is an instance method and the static block runs first, so both static fields are
        // set before they are read here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(estruturaDiscip.getName(), estruturaDiscip);
        return definitions;
    }

    static {
        // Both are marked not mandatory, including estruturaDiscip, the key name listed by
        // TableEstruturaDiscip.
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEstruturaDiscip.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        estruturaDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEstruturaDiscip.class, "estruturaDiscip")
            .setMandatory(false)
            .setType(String.class);
    }
}
