package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableQualita}.
 */
public class TableQualitaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeQualita;
    public static DataSetAttributeDefinition descQualita;
    public static DataSetAttributeDefinition notaMax;

    public TableQualitaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeQualita.getName(), codeQualita);
        definitions.put(descQualita.getName(), descQualita);
        definitions.put(notaMax.getName(), notaMax);
        return definitions;
    }

    static {
        notaMax = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableQualita.class, "notaMax")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        codeQualita = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableQualita.class, "codeQualita")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBQUALITA")
            .setMandatory(true)
            .setType(Long.class);
        descQualita = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableQualita.class, "descQualita")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBQUALITA")
            .setMandatory(false)
            .setType(String.class);
    }
}
