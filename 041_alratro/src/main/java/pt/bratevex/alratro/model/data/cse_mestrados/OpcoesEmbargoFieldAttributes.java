/*
 * Creates the attribute definitions for the OpcoesEmbargo columns once, when the class is loaded.
 * It exposes them both as static fields and, through createDefinitionsMap, as a map of definitions
 * keyed by name.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link OpcoesEmbargo}.
 */
public class OpcoesEmbargoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned by the static block below, which runs before any instance exists, so
     * createDefinitionsMap always finds them set.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition nome;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition nomeEn;
    public static DataSetAttributeDefinition descricaoEn;
    public static DataSetAttributeDefinition obrigaAnexacaoDocumento;
    public static DataSetAttributeDefinition obrigaJustificacao;

    public OpcoesEmbargoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so OpcoesEmbargo.getDescriptionField reports that there is no description
        // column.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys each of the seven definitions by its own getName() in a CaseInsensitiveHashMap; a
        // fresh map is built on every call.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(nome.getName(), nome);
        definitions.put(descricao.getName(), descricao);
        definitions.put(nomeEn.getName(), nomeEn);
        definitions.put(descricaoEn.getName(), descricaoEn);
        definitions.put(obrigaAnexacaoDocumento.getName(), obrigaAnexacaoDocumento);
        definitions.put(obrigaJustificacao.getName(), obrigaJustificacao);
        return definitions;
    }

    static {
        // Only id is mandatory and typed Long, which matches the bean's Long id; the six other
        // columns are optional Strings. The casts turn the result of the chained setters back into
        // DataSetAttributeDefinition.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcoesEmbargo.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcoesEmbargo.class, "nome")
            .setMandatory(false)
            .setType(String.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcoesEmbargo.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        nomeEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcoesEmbargo.class, "nomeEn")
            .setMandatory(false)
            .setType(String.class);
        descricaoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcoesEmbargo.class, "descricaoEn")
            .setMandatory(false)
            .setType(String.class);
        obrigaAnexacaoDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcoesEmbargo.class, "obrigaAnexacaoDocumento")
            .setMandatory(false)
            .setType(String.class);
        obrigaJustificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OpcoesEmbargo.class, "obrigaJustificacao")
            .setMandatory(false)
            .setType(String.class);
    }
}
