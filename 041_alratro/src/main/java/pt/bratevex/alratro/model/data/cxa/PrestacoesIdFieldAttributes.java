/*
 * Declares the attribute metadata of PrestacoesId: six definitions, one per key part, all marked
 * mandatory. codeLectivo is typed String and the other five Long. The static initializer builds
 * them, and createDefinitionsMap collects them by name into a new map whenever the base class
 * asks. PrestacoesId shares one instance of this class through its FieldAttributes field.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PrestacoesId}.
 */
public class PrestacoesIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeModalidade;
    public static DataSetAttributeDefinition codePreco;
    public static DataSetAttributeDefinition codePropina;
    public static DataSetAttributeDefinition numberItem;
    public static DataSetAttributeDefinition numberPrestacao;

    public PrestacoesIdFieldAttributes() {
    }

    /**
     * Returns null, so PrestacoesId has no description field; PrestacoesId.getDescriptionField
     * forwards to this method.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Keys each definition by its own getName() value. The static fields are already set because
     * class initialization runs before any instance is created.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeModalidade.getName(), codeModalidade);
        definitions.put(codePreco.getName(), codePreco);
        definitions.put(codePropina.getName(), codePropina);
        definitions.put(numberItem.getName(), numberItem);
        definitions.put(numberPrestacao.getName(), numberPrestacao);
        return definitions;
    }

    static {
        // Every key part is built the same way: marked mandatory, with the chained setter result
        // cast back to DataSetAttributeDefinition for the field.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrestacoesId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeModalidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrestacoesId.class, "codeModalidade")
            .setMandatory(true)
            .setType(Long.class);
        codePreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrestacoesId.class, "codePreco")
            .setMandatory(true)
            .setType(Long.class);
        codePropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrestacoesId.class, "codePropina")
            .setMandatory(true)
            .setType(Long.class);
        numberItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrestacoesId.class, "numberItem")
            .setMandatory(true)
            .setType(Long.class);
        numberPrestacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrestacoesId.class, "numberPrestacao")
            .setMandatory(true)
            .setType(Long.class);
    }
}
