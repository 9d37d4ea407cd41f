package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableDocSmd}.
 */
public class TableDocSmdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeDocumento;
    public static DataSetAttributeDefinition descDocumento;

    public TableDocSmdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeDocumento.getName(), codeDocumento);
        definitions.put(descDocumento.getName(), descDocumento);
        return definitions;
    }

    static {
        codeDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocSmd.class, "codeDocumento")
            .setMandatory(false)
            .setType(Long.class);
        descDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocSmd.class, "descDocumento")
            .setMandatory(false)
            .setType(String.class);
    }
}
