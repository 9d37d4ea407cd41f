/*
 * Defines the name, Java type and optional status of both TableSituacaoRequisicao columns, built
 * once when the class loads and served through a case-insensitive map.
 */
package pt.bratevex.alratro.model.data.documentos;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableSituacaoRequisicao}.
 */
public class TableSituacaoRequisicaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeSituacaoRequisicao;
    public static DataSetAttributeDefinition descricao;

    public TableSituacaoRequisicaoFieldAttributes() {
    }

    /**
     * Returns null, so no column is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys ignore case, so "DESCRICAO" finds the descricao entry; the static block has run
        // before any instance can call this.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeSituacaoRequisicao.getName(), codeSituacaoRequisicao);
        definitions.put(descricao.getName(), descricao);
        return definitions;
    }

    static {
        // Types match the bean fields that setAttribute casts to: Long for the key and String for
        // descricao.
        codeSituacaoRequisicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSituacaoRequisicao.class, "codeSituacaoRequisicao")
            .setMandatory(false)
            .setType(Long.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSituacaoRequisicao.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
    }
}
