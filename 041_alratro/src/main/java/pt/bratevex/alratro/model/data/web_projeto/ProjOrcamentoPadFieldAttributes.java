package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjOrcamentoPad}.
 */
public class ProjOrcamentoPadFieldAttributes extends AbstractBeanAttributesDefinition {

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
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(numberPad.getName(), numberPad);
        definitions.put(projOrcamento.getName(), projOrcamento);
        definitions.put(qtdExecutada.getName(), qtdExecutada);
        definitions.put(vlUnitExecutado.getName(), vlUnitExecutado);
        return definitions;
    }

    static {
        numberPad = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOrcamentoPad.class, "numberPad")
            .setMandatory(false)
            .setType(Long.class);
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
