/*
 * Declares the two optional attributes of TableFormaObtencaoEsp, codigo as Long and descricao as
 * String, as static definitions, and returns them in a case-insensitive map keyed by name. The
 * static block runs at class initialisation, so both are set before createDefinitionsMap can run
 * on any instance.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableFormaObtencaoEsp}.
 */
public class TableFormaObtencaoEspFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codigo;
    public static DataSetAttributeDefinition descricao;

    public TableFormaObtencaoEspFieldAttributes() {
    }

    /**
     * Returns null: no description field is declared, and the bean's getDescriptionField forwards
     * it.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Map keys come from each definition's getName(), matched without regard to case.
        definitions.put(codigo.getName(), codigo);
        definitions.put(descricao.getName(), descricao);
        return definitions;
    }

    static {
        codigo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableFormaObtencaoEsp.class, "codigo")
            .setMandatory(false)
            .setType(Long.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableFormaObtencaoEsp.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
    }
}
