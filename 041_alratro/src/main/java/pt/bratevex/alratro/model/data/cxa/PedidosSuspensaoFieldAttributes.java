/*
 * Describes each persistent property of PedidosSuspensao as a DataSetAttributeDefinition held in a
 * static field, built once by the static initializer when the class initializes.
 * createDefinitionsMap gathers these five shared definitions into a case-insensitive map keyed by
 * each definition's name. Every instance of this class therefore exposes the same definition
 * objects.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidosSuspensao}.
 */
public class PedidosSuspensaoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Only definition marked mandatory; its type is the composite key class PedidosSuspensaoId
     * rather than a scalar.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition contascorrentes;
    public static DataSetAttributeDefinition dateFimSusp;
    public static DataSetAttributeDefinition dateIniSusp;

    public PedidosSuspensaoFieldAttributes() {
    }

    /**
     * Always returns null: no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Reads the static fields directly. They are already set, because the static block runs
        // when the class initializes, before any instance exists to call this method.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(estado.getName(), estado);
        definitions.put(id.getName(), id);
        definitions.put(contascorrentes.getName(), contascorrentes);
        definitions.put(dateFimSusp.getName(), dateFimSusp);
        definitions.put(dateIniSusp.getName(), dateIniSusp);
        return definitions;
    }

    static {
        // The chained setters' result is cast back to DataSetAttributeDefinition so it can be
        // stored in the static field.
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidosSuspensao.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidosSuspensao.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.PedidosSuspensaoId.class);
        contascorrentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidosSuspensao.class, "contascorrentes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Contascorrentes.class);
        dateFimSusp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidosSuspensao.class, "dateFimSusp")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateIniSusp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidosSuspensao.class, "dateIniSusp")
            .setMandatory(false)
            .setType(java.util.Date.class);
    }
}
