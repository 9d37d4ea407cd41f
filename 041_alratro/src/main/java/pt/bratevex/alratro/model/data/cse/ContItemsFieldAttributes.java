/*
 * Builds the attribute metadata for ContItems. A static block creates one definition per bean
 * property, recording the owning class, the property name, whether it is mandatory and its Java
 * type. createDefinitionsMap then gathers these into a case-insensitive map keyed by each
 * definition's name. Only id is mandatory. The five table links are optional references, and two
 * of them use the same TablePeriodos class under different names.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ContItems}.
 */
public class ContItemsFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableItemscont;
    public static DataSetAttributeDefinition tablePeriodosByPeriodoIns;
    public static DataSetAttributeDefinition tablePeriodosByVlDuracao;
    public static DataSetAttributeDefinition tableSitalu;
    public static DataSetAttributeDefinition tableTipalu;

    public ContItemsFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description of a ContItems row.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName() and the map ignores case, so a lookup of "TABLESITALU" finds
        // tableSitalu. The static fields are already set here because the static block runs at
        // class initialisation, before any instance can exist.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableItemscont.getName(), tableItemscont);
        definitions.put(tablePeriodosByPeriodoIns.getName(), tablePeriodosByPeriodoIns);
        definitions.put(tablePeriodosByVlDuracao.getName(), tablePeriodosByVlDuracao);
        definitions.put(tableSitalu.getName(), tableSitalu);
        definitions.put(tableTipalu.getName(), tableTipalu);
        return definitions;
    }

    static {
        // Only the composite key is mandatory, and its type is the ContItemsId bean; every
        // relation below may be absent.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContItems.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.ContItemsId.class);
        tableItemscont = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContItems.class, "tableItemscont")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableItemscont.class);
        tablePeriodosByPeriodoIns = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContItems.class, "tablePeriodosByPeriodoIns")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
        tablePeriodosByVlDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContItems.class, "tablePeriodosByVlDuracao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
        tableSitalu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContItems.class, "tableSitalu")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableSitalu.class);
        tableTipalu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContItems.class, "tableTipalu")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
    }
}
