/*
 * Holds the metadata for ProjOrcamentoPad's seven attributes. Each definition is built once in the
 * static initializer with its name, mandatory flag and type. createDefinitionsMap collects the
 * definitions into a case-insensitive map keyed by name. Only id is mandatory.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjOrcamentoPad}.
 */
public class ProjOrcamentoPadFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are null until the static initializer runs, which happens before any instance
     * can call createDefinitionsMap.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition datePedido;
    public static DataSetAttributeDefinition numberPad;
    public static DataSetAttributeDefinition projOrcamento;
    public static DataSetAttributeDefinition qtdExecutada;
    public static DataSetAttributeDefinition vlUnitExecutado;

    public ProjOrcamentoPadFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each key is the definition's own getName(), and lookups ignore case. The insertion order
        // here has no effect on lookup, and a new map is built on every call around the same
        // shared definitions.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(numberPad.getName(), numberPad);
        definitions.put(projOrcamento.getName(), projOrcamento);
        definitions.put(qtdExecutada.getName(), qtdExecutada);
        definitions.put(vlUnitExecutado.getName(), vlUnitExecutado);
        definitions.put(datePedido.getName(), datePedido);
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // Only id is mandatory. datePedido is typed java.util.Date, vlUnitExecutado BigDecimal and
        // projOrcamento the related bean class; the rest are Long or String.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPad.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPad.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        datePedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPad.class, "datePedido")
            .setMandatory(false)
            .setType(java.util.Date.class);
        numberPad = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPad.class, "numberPad")
            .setMandatory(false)
            .setType(String.class);
        projOrcamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPad.class, "projOrcamento")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento.class);
        qtdExecutada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPad.class, "qtdExecutada")
            .setMandatory(false)
            .setType(Long.class);
        vlUnitExecutado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPad.class, "vlUnitExecutado")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
