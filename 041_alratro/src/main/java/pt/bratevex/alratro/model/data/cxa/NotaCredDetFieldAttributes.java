/*
 * Builds the attribute metadata for NotaCredDet once, in a static initializer, as eight shared
 * DataSetAttributeDefinition objects. Each one records the bean class, the attribute name, a
 * mandatory flag and a Java type, and two of them also record a database identifier.
 * createDefinitionsMap gathers those same objects into a case-insensitive map keyed by each
 * definition's name. The static block runs when the class is initialized, so the fields are
 * already set before any instance can call createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link NotaCredDet}.
 */
public class NotaCredDetFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Only id is marked mandatory; the other seven are optional. The fields are public, static and
     * non-final, so reassigning one changes what every later createDefinitionsMap call puts in the
     * map.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition contascorrentesId;
    public static DataSetAttributeDefinition detalhesFactura;
    public static DataSetAttributeDefinition recebimentos;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition tableMotivoCrd;
    public static DataSetAttributeDefinition tipoCred;
    public static DataSetAttributeDefinition vlCredito;

    public NotaCredDetFieldAttributes() {
    }

    /**
     * Returns null because no attribute of NotaCredDet is designated as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call builds a fresh map but fills it with the same shared definition objects. Keys
        // come from getName, so a lookup of "VLCREDITO" finds vlCredito, and two definitions whose
        // names differed only in case would leave just the later one.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(contascorrentesId.getName(), contascorrentesId);
        definitions.put(detalhesFactura.getName(), detalhesFactura);
        definitions.put(recebimentos.getName(), recebimentos);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(tableMotivoCrd.getName(), tableMotivoCrd);
        definitions.put(tipoCred.getName(), tipoCred);
        definitions.put(vlCredito.getName(), vlCredito);
        return definitions;
    }

    static {
        // Each chain creates a definition bound to NotaCredDet and one attribute name, then
        // applies the setters. The chain's result is cast back to DataSetAttributeDefinition for
        // the typed field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCredDet.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.NotaCredDetId.class);
        contascorrentesId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCredDet.class, "contascorrentesId")
            .setMandatory(false)
            .setDatabaseId("NR_CONTA")
            .setType(Long.class);
        // Unlike contascorrentesId, this database identifier holds four comma-separated column
        // names for a single attribute.
        detalhesFactura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCredDet.class, "detalhesFactura")
            .setMandatory(false)
            .setDatabaseId("ID_IFINANCEIRA_FACT,ID_SERIE_FACT,NR_FACTURA,NR_ITEM_FACT")
            .setType(pt.bratevex.alratro.model.data.cxa.DetalhesFactura.class);
        recebimentos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCredDet.class, "recebimentos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Recebimentos.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCredDet.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        tableMotivoCrd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCredDet.class, "tableMotivoCrd")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMotivoCrd.class);
        tipoCred = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCredDet.class, "tipoCred")
            .setMandatory(false)
            .setType(String.class);
        vlCredito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCredDet.class, "vlCredito")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
    }
}
