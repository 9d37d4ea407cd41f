/*
 * Supplies the attribute definitions of TableTurnos: tipo, codeturno and descricao, each an
 * optional string, created by the static block when the class loads. createDefinitionsMap puts
 * them in a case-insensitive map keyed by each definition's name. getDescriptionField returns
 * null, so no description attribute is named.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTurnos}.
 */
public class TableTurnosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition tipo;
    public static DataSetAttributeDefinition codeturno;
    public static DataSetAttributeDefinition descricao;

    public TableTurnosFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are the definitions' own names, so callers can look up "CodeTurno" or "codeturno"
        // alike.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(tipo.getName(), tipo);
        definitions.put(codeturno.getName(), codeturno);
        definitions.put(descricao.getName(), descricao);
        return definitions;
    }

    static {
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTurnos.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
        // Not marked mandatory, although TableTurnos uses codeturno as its only primary key field.
        codeturno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTurnos.class, "codeturno")
            .setMandatory(false)
            .setType(String.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTurnos.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
    }
}
