/*
 * Declares the four attribute definitions of Multas: a mandatory MultasId key and three optional
 * attributes typed as Prestacoes, TableMoedas and Date. It also exposes them as a map keyed by
 * name. The static block fills the public fields when the class is initialised, which the JVM
 * completes before any instance exists. That is why createDefinitionsMap can read the fields
 * without null checks.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Multas}.
 */
public class MultasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition prestacoes;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition dateData;

    public MultasFieldAttributes() {
    }

    /**
     * Returning null signals that Multas has no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map ignores case, so "DATEDATA" and "datedata" both find the dateData definition;
        // each entry is keyed by the definition's own getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(prestacoes.getName(), prestacoes);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(dateData.getName(), dateData);
        return definitions;
    }

    static {
        // Only id is mandatory; the cast turns the result of the chained setters back into a
        // DataSetAttributeDefinition.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Multas.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.MultasId.class);
        prestacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Multas.class, "prestacoes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Prestacoes.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Multas.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        dateData = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Multas.class, "dateData")
            .setMandatory(false)
            .setType(java.util.Date.class);
    }
}
