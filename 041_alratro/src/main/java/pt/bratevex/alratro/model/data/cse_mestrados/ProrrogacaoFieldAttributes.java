/*
 * Declares the metadata for each of Prorrogacao's ten properties: its name, whether it is
 * mandatory and its Java type. The framework receives them as a case-insensitive map from name to
 * definition. The static block fills the public static fields during class initialisation, before
 * any constructor completes, so createDefinitionsMap finds them set. Only id is mandatory.
 * Relation properties are typed as the related bean class, and their companion ids as Long.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Prorrogacao}.
 */
public class ProrrogacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition mestradosByMestradoId;
    public static DataSetAttributeDefinition mestradosByMestradoIdId;
    public static DataSetAttributeDefinition mestradosByOriginalMestradoId;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition numero;
    public static DataSetAttributeDefinition workflowInstance;
    public static DataSetAttributeDefinition workflowInstanceId;
    public static DataSetAttributeDefinition titulo;
    public static DataSetAttributeDefinition justificacao;
    public static DataSetAttributeDefinition numeroDias;

    public ProrrogacaoFieldAttributes() {
    }

    /**
     * No property is designated as the description field, so this returns null, and
     * Prorrogacao.getDescriptionField forwards that null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName, so a lookup for "NUMERODIAS" finds numeroDias.
        // A new map is built on each call.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(mestradosByMestradoId.getName(), mestradosByMestradoId);
        definitions.put(mestradosByMestradoIdId.getName(), mestradosByMestradoIdId);
        definitions.put(mestradosByOriginalMestradoId.getName(), mestradosByOriginalMestradoId);
        definitions.put(id.getName(), id);
        definitions.put(numero.getName(), numero);
        definitions.put(workflowInstance.getName(), workflowInstance);
        definitions.put(workflowInstanceId.getName(), workflowInstanceId);
        definitions.put(titulo.getName(), titulo);
        definitions.put(justificacao.getName(), justificacao);
        definitions.put(numeroDias.getName(), numeroDias);
        return definitions;
    }

    static {
        // The name string has to match the bean property and the literals in
        // Prorrogacao.setAttribute. The type is the related bean class, not the type of its id.
        mestradosByMestradoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prorrogacao.class, "mestradosByMestradoId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.class);
        mestradosByMestradoIdId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prorrogacao.class, "mestradosByMestradoIdId")
            .setMandatory(false)
            .setType(Long.class);
        mestradosByOriginalMestradoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prorrogacao.class, "mestradosByOriginalMestradoId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.class);
        // id is the only mandatory definition, and it matches the single key in
        // Prorrogacao.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prorrogacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        numero = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prorrogacao.class, "numero")
            .setMandatory(false)
            .setType(Long.class);
        workflowInstance = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prorrogacao.class, "workflowInstance")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance.class);
        workflowInstanceId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prorrogacao.class, "workflowInstanceId")
            .setMandatory(false)
            .setType(Long.class);
        // titulo and justificacao are the only String-typed definitions. The remaining scalar
        // properties are Long.
        titulo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prorrogacao.class, "titulo")
            .setMandatory(false)
            .setType(String.class);
        justificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prorrogacao.class, "justificacao")
            .setMandatory(false)
            .setType(String.class);
        numeroDias = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prorrogacao.class, "numeroDias")
            .setMandatory(false)
            .setType(Long.class);
    }
}
