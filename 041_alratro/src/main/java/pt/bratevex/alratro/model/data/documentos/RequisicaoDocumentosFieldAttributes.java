/*
 * Declares the five attribute definitions of RequisicaoDocumentos: two Long columns and three
 * relations typed by their bean classes. Each definition is built once in a static initializer.
 * createDefinitionsMap gathers these shared static objects into a new map, keyed by each
 * definition's name, on every call.
 */
package pt.bratevex.alratro.model.data.documentos;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RequisicaoDocumentos}.
 */
public class RequisicaoDocumentosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and assigned only in the static block, so every instance shares the same definition
     * objects.
     */
    public static DataSetAttributeDefinition idDocumentoDigital;
    public static DataSetAttributeDefinition numberRequisicao;
    public static DataSetAttributeDefinition pedidoRequisicoes;
    public static DataSetAttributeDefinition tableDocumentos;
    public static DataSetAttributeDefinition tableSituacaoRequisicao;

    public RequisicaoDocumentosFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is designated as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName(), which gives the property strings used in the static block; the
        // five names are distinct, so each put adds a separate entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idDocumentoDigital.getName(), idDocumentoDigital);
        definitions.put(numberRequisicao.getName(), numberRequisicao);
        definitions.put(pedidoRequisicoes.getName(), pedidoRequisicoes);
        definitions.put(tableDocumentos.getName(), tableDocumentos);
        definitions.put(tableSituacaoRequisicao.getName(), tableSituacaoRequisicao);
        return definitions;
    }

    static {
        // All five definitions are optional, including numberRequisicao, which
        // RequisicaoDocumentos uses as its sole key.
        idDocumentoDigital = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RequisicaoDocumentos.class, "idDocumentoDigital")
            .setMandatory(false)
            .setType(Long.class);
        numberRequisicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RequisicaoDocumentos.class, "numberRequisicao")
            .setMandatory(false)
            .setType(Long.class);
        // The relation definitions take the related bean class as their type instead of a scalar
        // type.
        pedidoRequisicoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RequisicaoDocumentos.class, "pedidoRequisicoes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.documentos.PedidoRequisicoes.class);
        tableDocumentos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RequisicaoDocumentos.class, "tableDocumentos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.documentos.TableDocumentos.class);
        tableSituacaoRequisicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RequisicaoDocumentos.class, "tableSituacaoRequisicao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.documentos.TableSituacaoRequisicao.class);
    }
}
