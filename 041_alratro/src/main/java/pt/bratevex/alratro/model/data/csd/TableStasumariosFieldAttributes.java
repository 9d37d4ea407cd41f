package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableStasumarios}.
 */
public class TableStasumariosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeStaSum;
    public static DataSetAttributeDefinition descStaSum;
    public static DataSetAttributeDefinition codePublica;
    public static DataSetAttributeDefinition dispAccao;

    public TableStasumariosFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeStaSum.getName(), codeStaSum);
        definitions.put(descStaSum.getName(), descStaSum);
        definitions.put(codePublica.getName(), codePublica);
        definitions.put(dispAccao.getName(), dispAccao);
        return definitions;
    }

    static {
        dispAccao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "dispAccao")
            .setMandatory(false)
            .setType(String.class);
        codePublica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "codePublica")
            .setMandatory(false)
            .setType(String.class);
        codeStaSum = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "codeStaSum")
            .setMandatory(false)
            .setType(Long.class);
        descStaSum = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableStasumarios.class, "descStaSum")
            .setMandatory(false)
            .setType(String.class);
    }
}
