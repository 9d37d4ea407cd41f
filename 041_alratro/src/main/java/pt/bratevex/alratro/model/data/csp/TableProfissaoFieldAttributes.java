/*
 * Holds the attribute definitions for TableProfissao beans. A static block creates an optional
 * Long definition for codeProfissao and an optional String definition for descProfissao.
 * createDefinitionsMap then places both in one map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableProfissao}.
 */
public class TableProfissaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeProfissao;
    public static DataSetAttributeDefinition descProfissao;

    public TableProfissaoFieldAttributes() {
    }

    /**
     * Null here means the table has no property designated as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block runs during class initialisation, before any constructor, so both
        // definitions exist by the time this map is built.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeProfissao.getName(), codeProfissao);
        definitions.put(descProfissao.getName(), descProfissao);
        return definitions;
    }

    static {
        codeProfissao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProfissao.class, "codeProfissao")
            .setMandatory(false)
            .setType(Long.class);
        descProfissao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProfissao.class, "descProfissao")
            .setMandatory(false)
            .setType(String.class);
    }
}
