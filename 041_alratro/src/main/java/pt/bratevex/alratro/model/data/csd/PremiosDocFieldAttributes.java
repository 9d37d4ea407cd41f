/*
 * Holds one attribute definition per PremiosDoc property and exposes them through the map built by
 * createDefinitionsMap. The static block builds each definition once, with its owning class, name,
 * mandatory flag and Java type. Because the static fields are filled during class initialisation,
 * before the first instance exists, they are already set when createDefinitionsMap reads them.
 * PremiosDoc keeps one instance as its FieldAttributes.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PremiosDoc}.
 */
public class PremiosDocFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition ambito;
    public static DataSetAttributeDefinition codeTipo;
    public static DataSetAttributeDefinition dataEntrega;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition reconhecidoMerito;

    public PremiosDocFieldAttributes() {
    }

    /**
     * No property is marked as the description field, so this returns null, and
     * PremiosDoc.getDescriptionField passes that null on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each definition is stored under its own getName(), one put per static field. A new
        // property therefore needs both a static field and a put here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(ambito.getName(), ambito);
        definitions.put(codeTipo.getName(), codeTipo);
        definitions.put(dataEntrega.getName(), dataEntrega);
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(reconhecidoMerito.getName(), reconhecidoMerito);
        return definitions;
    }

    static {
        // The setters are chained on the new definition, and the result is cast back to
        // DataSetAttributeDefinition for the typed static field.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PremiosDoc.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        ambito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PremiosDoc.class, "ambito")
            .setMandatory(false)
            .setType(String.class);
        codeTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PremiosDoc.class, "codeTipo")
            .setMandatory(false)
            .setType(String.class);
        dataEntrega = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PremiosDoc.class, "dataEntrega")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PremiosDoc.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        // id is the only mandatory attribute, matching the single key name that
        // PremiosDoc.getPKFieldList returns. Its Long type matches the Long.valueOf parse in
        // PremiosDoc.setAttributeFromString.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PremiosDoc.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PremiosDoc.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        reconhecidoMerito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PremiosDoc.class, "reconhecidoMerito")
            .setMandatory(false)
            .setType(String.class);
    }
}
