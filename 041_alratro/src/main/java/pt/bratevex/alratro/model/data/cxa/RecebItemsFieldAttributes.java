/*
 * Builds one attribute definition for each persistent property of RecebItems and keeps it in a
 * public static field. Each definition records the owning table, whether the value is mandatory
 * and its Java type. The static block creates every definition once, when the class is
 * initialised. createDefinitionsMap then collects those same objects into a map keyed by name, so
 * all instances of this class share one set of definition objects.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RecebItems}, table T_RECEB_ITEMS.
 */
public class RecebItemsFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * registerId is the only definition here without a database table; it is an optional Long.
     */
    public static DataSetAttributeDefinition registerId;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeImpresso;
    public static DataSetAttributeDefinition facturas;
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition itemscc;
    public static DataSetAttributeDefinition recebimentos;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition vlRecebido;

    public RecebItemsFieldAttributes() {
    }

    /**
     * No attribute is designated as the description field, so callers always get null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each key comes from the definition's own getName(), so a name changed in the static
        // block carries through to the map. If two definitions shared a name, the later put would
        // replace the earlier one. The static fields read here are already set, because the static
        // block runs when the class is initialised, before any instance can exist.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeImpresso.getName(), codeImpresso);
        definitions.put(facturas.getName(), facturas);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(itemscc.getName(), itemscc);
        definitions.put(recebimentos.getName(), recebimentos);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(vlRecebido.getName(), vlRecebido);
        definitions.put(registerId.getName(), registerId);
        return definitions;
    }

    static {
        // Each chain creates a definition bound to RecebItems and one property name, then applies
        // the setters in turn; the cast narrows the chained result back to
        // DataSetAttributeDefinition for the static field.
        registerId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebItems.class, "registerId")
            .setMandatory(false)
            .setType(Long.class);
        // id is the only mandatory RecebItems attribute. Its type is the composite key class
        // RecebItemsId, whose three parts are defined separately in RecebItemsIdFieldAttributes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebItems.class, "id")
            .setDatabaseTable("T_RECEB_ITEMS")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.RecebItemsId.class);
        codeImpresso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebItems.class, "codeImpresso")
            .setDatabaseTable("T_RECEB_ITEMS")
            .setMandatory(false)
            .setType(Long.class);
        facturas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebItems.class, "facturas")
            .setDatabaseTable("T_RECEB_ITEMS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Facturas.class);
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebItems.class, "ifinanceira")
            .setDatabaseTable("T_RECEB_ITEMS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        itemscc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebItems.class, "itemscc")
            .setDatabaseTable("T_RECEB_ITEMS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Itemscc.class);
        recebimentos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebItems.class, "recebimentos")
            .setDatabaseTable("T_RECEB_ITEMS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Recebimentos.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebItems.class, "tableMoedas")
            .setDatabaseTable("T_RECEB_ITEMS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        // vlRecebido is typed as BigDecimal, so values keep their exact decimal digits and scale
        // instead of going through binary floating point.
        vlRecebido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RecebItems.class, "vlRecebido")
            .setDatabaseTable("T_RECEB_ITEMS")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
