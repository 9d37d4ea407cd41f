/*
 * Describes each attribute of ProjOrcamentoPrc for the dataset layer. A static initializer builds
 * one DataSetAttributeDefinition per attribute, recording its name, whether it is mandatory and
 * its Java type. createDefinitionsMap then gathers these definitions into a case-insensitive map
 * keyed by name. The definitions sit in static fields shared by every instance, so they are filled
 * once at class initialization, before any constructor or createDefinitionsMap call can run.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjOrcamentoPrc}.
 */
public class ProjOrcamentoPrcFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition projOrcamentos;
    public static DataSetAttributeDefinition projParceiro;
    public static DataSetAttributeDefinition projParceiroId;
    public static DataSetAttributeDefinition projeto;
    public static DataSetAttributeDefinition vlMontanteSolicitado;
    public static DataSetAttributeDefinition vlMontanteTotal;

    public ProjOrcamentoPrcFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of this bean is designated as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys compare case-insensitively, so a lookup of "ID" or "vlmontantetotal" finds the same
        // definition as the exact name, and a second definition under an equal name would replace
        // the first.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(projOrcamentos.getName(), projOrcamentos);
        definitions.put(projParceiro.getName(), projParceiro);
        definitions.put(projParceiroId.getName(), projParceiroId);
        definitions.put(projeto.getName(), projeto);
        definitions.put(vlMontanteSolicitado.getName(), vlMontanteSolicitado);
        definitions.put(vlMontanteTotal.getName(), vlMontanteTotal);
        return definitions;
    }

    static {
        // The cast restores the DataSetAttributeDefinition type that the chained setters' declared
        // return type does not carry; id is the only attribute marked mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPrc.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // This collection attribute is typed as the raw Set, so its definition records no element
        // type.
        projOrcamentos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPrc.class, "projOrcamentos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        projParceiro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPrc.class, "projParceiro")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.ProjParceiro.class);
        projParceiroId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPrc.class, "projParceiroId")
            .setMandatory(false)
            .setType(Long.class);
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPrc.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
        vlMontanteSolicitado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPrc.class, "vlMontanteSolicitado")
            .setMandatory(false)
            .setType(Long.class);
        vlMontanteTotal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPrc.class, "vlMontanteTotal")
            .setMandatory(false)
            .setType(Long.class);
    }
}
