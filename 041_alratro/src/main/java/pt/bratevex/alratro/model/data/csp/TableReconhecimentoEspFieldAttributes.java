/*
 * Holds the attribute definitions for TableReconhecimentoEsp beans. A static block builds an
 * optional Long definition for codigo and an optional String definition for nome.
 * createDefinitionsMap then collects both into a single map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableReconhecimentoEsp}.
 */
public class TableReconhecimentoEspFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codigo;
    public static DataSetAttributeDefinition nome;

    public TableReconhecimentoEspFieldAttributes() {
    }

    /**
     * Null signals that none of this table's properties serves as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Class initialisation has already run the static block, so codigo and nome are non-null
        // by the time any instance builds this map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codigo.getName(), codigo);
        definitions.put(nome.getName(), nome);
        return definitions;
    }

    static {
        codigo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableReconhecimentoEsp.class, "codigo")
            .setMandatory(false)
            .setType(Long.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableReconhecimentoEsp.class, "nome")
            .setMandatory(false)
            .setType(String.class);
    }
}
