/*
 * Holds the metadata for TableCargo's four attributes: two values and two references, all marked
 * not mandatory. The static block creates them once. createDefinitionsMap indexes them by name for
 * the inherited definition lookups.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableCargo}.
 */
public class TableCargoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCargo;
    public static DataSetAttributeDefinition descCargo;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition tableTipoFuncInst;

    public TableCargoFieldAttributes() {
    }

    /**
     * No description field is set for TableCargo, so callers receive null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // New map on each call with all four definitions, keyed by getName(). An attribute left
        // out here cannot be found by name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCargo.getName(), codeCargo);
        definitions.put(descCargo.getName(), descCargo);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(tableTipoFuncInst.getName(), tableTipoFuncInst);
        return definitions;
    }

    static {
        // Each definition records the owning bean class, the attribute name, its optionality and
        // its value type.
        codeCargo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCargo.class, "codeCargo")
            .setMandatory(false)
            .setType(Long.class);
        descCargo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCargo.class, "descCargo")
            .setMandatory(false)
            .setType(String.class);
        // The two reference attributes are typed to their related bean classes, TableMoedas and
        // TableTipoFuncInst, in other packages.
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCargo.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        tableTipoFuncInst = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCargo.class, "tableTipoFuncInst")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableTipoFuncInst.class);
    }
}
