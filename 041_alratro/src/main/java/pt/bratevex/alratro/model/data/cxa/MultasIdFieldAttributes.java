/*
 * Declares the seven attribute definitions of MultasId, all mandatory: codeLectivo typed as String
 * and the other six typed as Long. It exposes them through a case-insensitive map keyed by each
 * definition's name. The static block fills the public static fields at class initialisation,
 * before any instance can call createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link MultasId}.
 */
public class MultasIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeModalidade;
    public static DataSetAttributeDefinition codePreco;
    public static DataSetAttributeDefinition codePropina;
    public static DataSetAttributeDefinition numberIndice;
    public static DataSetAttributeDefinition numberItem;
    public static DataSetAttributeDefinition numberPrestacao;

    public MultasIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName(), so a lookup such as "NUMBERITEM" finds numberItem; two
        // definitions with the same name would leave only the later one in the map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeModalidade.getName(), codeModalidade);
        definitions.put(codePreco.getName(), codePreco);
        definitions.put(codePropina.getName(), codePropina);
        definitions.put(numberIndice.getName(), numberIndice);
        definitions.put(numberItem.getName(), numberItem);
        definitions.put(numberPrestacao.getName(), numberPrestacao);
        return definitions;
    }

    static {
        // These types agree with the casts in MultasId.setAttribute and the parsing in
        // setAttributeFromString. Changing a type here without changing those casts makes
        // setAttribute throw ClassCastException for values of the new type.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MultasId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeModalidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MultasId.class, "codeModalidade")
            .setMandatory(true)
            .setType(Long.class);
        codePreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MultasId.class, "codePreco")
            .setMandatory(true)
            .setType(Long.class);
        codePropina = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MultasId.class, "codePropina")
            .setMandatory(true)
            .setType(Long.class);
        numberIndice = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MultasId.class, "numberIndice")
            .setMandatory(true)
            .setType(Long.class);
        numberItem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MultasId.class, "numberItem")
            .setMandatory(true)
            .setType(Long.class);
        numberPrestacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MultasId.class, "numberPrestacao")
            .setMandatory(true)
            .setType(Long.class);
    }
}
