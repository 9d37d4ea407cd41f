/*
 * Builds the metadata for all eight attributes of HistProcessosInt in a static initializer and
 * keeps each one in a public static field. createDefinitionsMap hands them to the framework keyed
 * by name. Only id is mandatory. The relation is described by the ProcessosInt bean class rather
 * than by a column type. No description field is declared.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistProcessosInt}.
 */
public class HistProcessosIntFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition dateEstado;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition numberAssigned;
    public static DataSetAttributeDefinition observacao;
    public static DataSetAttributeDefinition processosInt;
    public static DataSetAttributeDefinition xmlResponse;
    public static DataSetAttributeDefinition xmlSent;

    public HistProcessosIntFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map includes the processosInt relation as well as the seven plain attributes, unlike
        // Fields.values() in the bean, which leaves the relation out.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dateEstado.getName(), dateEstado);
        definitions.put(estado.getName(), estado);
        definitions.put(numberAssigned.getName(), numberAssigned);
        definitions.put(observacao.getName(), observacao);
        definitions.put(processosInt.getName(), processosInt);
        definitions.put(xmlResponse.getName(), xmlResponse);
        definitions.put(xmlSent.getName(), xmlSent);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // Runs when the class is initialised, before any constructor, so createDefinitionsMap
        // finds every field set even though this block comes after it.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistProcessosInt.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // Typed as java.sql.Timestamp, the same type that the bean's setAttribute casts to and
        // that its string setter builds.
        dateEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistProcessosInt.class, "dateEstado")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistProcessosInt.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        numberAssigned = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistProcessosInt.class, "numberAssigned")
            .setMandatory(false)
            .setType(String.class);
        observacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistProcessosInt.class, "observacao")
            .setMandatory(false)
            .setType(String.class);
        // The type is the related bean class, matching the object that the bean's setAttribute
        // expects for this name.
        processosInt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistProcessosInt.class, "processosInt")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.ProcessosInt.class);
        xmlResponse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistProcessosInt.class, "xmlResponse")
            .setMandatory(false)
            .setType(String.class);
        xmlSent = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistProcessosInt.class, "xmlSent")
            .setMandatory(false)
            .setType(String.class);
    }
}
