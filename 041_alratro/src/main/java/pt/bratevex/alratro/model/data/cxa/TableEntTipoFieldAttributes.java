/*
 * Builds the attribute definitions for TableEntTipo once, in the static block: codeEntTipo is a
 * mandatory Long, descricao an optional String and id an optional Long. createDefinitionsMap
 * copies the three into a case-insensitive map keyed by each definition's name.
 * TableEntTipo.FieldAttributes is the instance handed to its data sets. Only codeEntTipo is
 * mandatory, and it is also the one entry in TableEntTipo's key list.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEntTipo}.
 */
public class TableEntTipoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeEntTipo;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;

    public TableEntTipoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returning null means no column is named as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call; its keys ignore case, so "CODEENTTIPO" finds the same
        // definition as "codeEntTipo".
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeEntTipo.getName(), codeEntTipo);
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // The casts are needed because the chained setters return a wider type than
        // DataSetAttributeDefinition.
        codeEntTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntTipo.class, "codeEntTipo")
            .setMandatory(true)
            .setType(Long.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntTipo.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntTipo.class, "id")
            .setMandatory(false)
            .setType(Long.class);
    }
}
