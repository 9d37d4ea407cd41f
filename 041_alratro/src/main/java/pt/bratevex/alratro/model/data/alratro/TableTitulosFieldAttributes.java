/*
 * Holds the single definition of TableTitulos, the codeTitulo column, optional and typed Long, and
 * exposes it through a case-insensitive map. Unlike TableTiposIdFieldAttributes, it sets no
 * database schema or table.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTitulos}.
 */
public class TableTitulosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTitulo;

    public TableTitulosFieldAttributes() {
    }

    /**
     * No description attribute is declared, so this always yields null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keyed by the definition's own getName(), so lookups by "CODETITULO" or "codetitulo" find
        // the same entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTitulo.getName(), codeTitulo);
        return definitions;
    }

    static {
        codeTitulo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTitulos.class, "codeTitulo")
            .setMandatory(false)
            .setType(Long.class);
    }
}
