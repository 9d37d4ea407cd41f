/*
 * Defines, once per class load, the metadata of TableContigente's two columns and exposes it as a
 * name-keyed, case-insensitive map. codeContigente is an optional Long and descContigente an
 * optional String; getDescriptionField reports no description column.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableContigente}.
 */
public class TableContigenteFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeContigente;
    public static DataSetAttributeDefinition descContigente;

    public TableContigenteFieldAttributes() {
    }

    /**
     * The null result travels through TableContigente.getDescriptionField to callers of the bean.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * The static initializer below runs before any instance is created, so both fields are already
     * set here; each entry is keyed by getName(), so case does not matter on lookup.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeContigente.getName(), codeContigente);
        definitions.put(descContigente.getName(), descContigente);
        return definitions;
    }

    static {
        codeContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableContigente.class, "codeContigente")
            .setMandatory(false)
            .setType(Long.class);
        descContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableContigente.class, "descContigente")
            .setMandatory(false)
            .setType(String.class);
    }
}
