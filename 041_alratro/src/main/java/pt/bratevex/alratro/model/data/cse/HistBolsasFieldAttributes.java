/*
 * Defines the attribute metadata that HistBolsas hands out through getDefinitions. A static block
 * builds six optional definitions once, and createDefinitionsMap gathers them into a
 * case-insensitive map. None of them sets a schema, table or column id.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistBolsas}.
 */
public class HistBolsasFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned only by the static block, which runs when the class initializes, so they are
     * non-null by the time createDefinitionsMap reads them.
     */
    public static DataSetAttributeDefinition histalun;
    public static DataSetAttributeDefinition tableInstBolsa;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition tableSitbolsa;
    public static DataSetAttributeDefinition tableTiposBolsa;
    public static DataSetAttributeDefinition id;

    public HistBolsasFieldAttributes() {
    }

    /**
     * Returns null, and HistBolsas.getDescriptionField passes that null on, so HistBolsas declares
     * no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keyed by each definition's getName in a map that ignores case, so "TABLEMOEDAS" and
        // "tableMoedas" find the same entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(histalun.getName(), histalun);
        definitions.put(tableInstBolsa.getName(), tableInstBolsa);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(tableSitbolsa.getName(), tableSitbolsa);
        definitions.put(tableTiposBolsa.getName(), tableTiposBolsa);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // Five of the six attributes are typed by a related bean class and only id by Long,
        // matching the fields of HistBolsas.
        histalun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistBolsas.class, "histalun")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Histalun.class);
        tableInstBolsa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistBolsas.class, "tableInstBolsa")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableInstBolsa.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistBolsas.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        tableSitbolsa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistBolsas.class, "tableSitbolsa")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableSitbolsa.class);
        tableTiposBolsa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistBolsas.class, "tableTiposBolsa")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTiposBolsa.class);
        // id, the sole key listed by HistBolsas.getPKFieldList, is typed Long to match the id
        // field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistBolsas.class, "id")
            .setMandatory(false)
            .setType(Long.class);
    }
}
