/*
 * Builds the attribute metadata for the RepublicarFuc bean. A static initializer creates one
 * DataSetAttributeDefinition per property, recording its Java type and whether it is mandatory.
 * createDefinitionsMap then collects them into a case-insensitive map keyed by each definition's
 * name. The static fields are filled when the class loads, before any instance exists, so the map
 * can read them.
 */
package pt.bratevex.alratro.model.data.fuc;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RepublicarFuc}.
 */
public class RepublicarFucFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These definitions are shared across the class; each is assigned once in the static block
     * below and read by every instance.
     */
    public static DataSetAttributeDefinition dateProcessamento;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition idFuc;
    public static DataSetAttributeDefinition stepLog;

    public RepublicarFucFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returning null means no attribute is declared as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dateProcessamento.getName(), dateProcessamento);
        definitions.put(estado.getName(), estado);
        definitions.put(idFuc.getName(), idFuc);
        definitions.put(stepLog.getName(), stepLog);
        return definitions;
    }

    static {
        // None of the four attributes is mandatory, and dateProcessamento is typed as a SQL
        // Timestamp rather than a plain Date.
        dateProcessamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RepublicarFuc.class, "dateProcessamento")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RepublicarFuc.class, "estado")
            .setMandatory(false)
            .setType(Character.class);
        idFuc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RepublicarFuc.class, "idFuc")
            .setMandatory(false)
            .setType(Long.class);
        stepLog = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RepublicarFuc.class, "stepLog")
            .setMandatory(false)
            .setType(String.class);
    }
}
