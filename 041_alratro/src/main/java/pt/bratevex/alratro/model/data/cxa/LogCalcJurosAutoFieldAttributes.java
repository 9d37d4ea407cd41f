/*
 * Declares the attribute metadata of LogCalcJurosAuto beans: a static block builds one
 * DataSetAttributeDefinition per attribute with its name, Java type and mandatory flag, and
 * createDefinitionsMap gathers those same static objects into a case-insensitive map keyed by each
 * definition's name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link LogCalcJurosAuto}.
 */
public class LogCalcJurosAutoFieldAttributes extends AbstractBeanAttributesDefinition {
    /**
     * id is the only definition marked mandatory, as a Long; the other three are optional.
     */
    public static DataSetAttributeDefinition id;

    public static DataSetAttributeDefinition itemContaJuro;
    /**
     * Typed with the Itemscc class from this package, so values of this attribute are Itemscc
     * objects rather than scalars.
     */
    public static DataSetAttributeDefinition itemscc;
    public static DataSetAttributeDefinition situacao;

    public LogCalcJurosAutoFieldAttributes() {
    }

    /**
     * Returning null means no attribute is designated as the description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName(), so "ITEMSCC" and "itemscc" find the same entry. The static
        // fields are already set here because the static block runs when the class is initialized,
        // before any instance exists.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(itemContaJuro.getName(), itemContaJuro);
        definitions.put(itemscc.getName(), itemscc);
        definitions.put(situacao.getName(), situacao);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogCalcJurosAuto.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        itemContaJuro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogCalcJurosAuto.class, "itemContaJuro")
            .setMandatory(false)
            .setType(Long.class);
        itemscc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogCalcJurosAuto.class, "itemscc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Itemscc.class);
        situacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LogCalcJurosAuto.class, "situacao")
            .setMandatory(false)
            .setType(String.class);
    }
}
