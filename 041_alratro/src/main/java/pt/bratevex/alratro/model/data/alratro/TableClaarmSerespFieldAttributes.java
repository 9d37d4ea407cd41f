package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableClaarmSeresp}.
 */
public class TableClaarmSerespFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition tablePostoMilitar;

    public TableClaarmSerespFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(tablePostoMilitar.getName(), tablePostoMilitar);
        return definitions;
    }

    static {
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClaarmSeresp.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        tablePostoMilitar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClaarmSeresp.class, "tablePostoMilitar")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostoMilitar.class);
    }
}
