/*
 * Defines the attributes of TableMetodosCurso: codeMetodo as an optional Long, which
 * TableMetodosCurso uses as its single key field, and descricao as an optional String. Both are
 * built once at class initialization and placed into a name-keyed map by createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableMetodosCurso}.
 */
public class TableMetodosCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeMetodo;
    public static DataSetAttributeDefinition descricao;

    public TableMetodosCursoFieldAttributes() {
    }

    /**
     * Null here, so TableMetodosCurso names no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The definitions are read from the static fields, which the static block below has set
        // before any instance can call this.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeMetodo.getName(), codeMetodo);
        definitions.put(descricao.getName(), descricao);
        return definitions;
    }

    static {
        codeMetodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMetodosCurso.class, "codeMetodo")
            .setMandatory(false)
            .setType(Long.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMetodosCurso.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
    }
}
