/*
 * Defines, once per class load, typed and optional attribute metadata for each CfgEpocaInst
 * property. The static initializer fills the public static fields, and createDefinitionsMap
 * gathers them into a case-insensitive map keyed by name. Unlike the other properties, the
 * tableEpoava relation also carries a database id made of two column names.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgEpocaInst}.
 */
public class CfgEpocaInstFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition field3;
    public static DataSetAttributeDefinition field4;
    public static DataSetAttributeDefinition idConfig;
    public static DataSetAttributeDefinition tableEpoava;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableInstituicId;

    public CfgEpocaInstFieldAttributes() {
    }

    /**
     * Returns null, so the bean declares no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Holds all six definitions, both relations included, keyed by name so that lookups ignore
        // case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(field3.getName(), field3);
        definitions.put(field4.getName(), field4);
        definitions.put(idConfig.getName(), idConfig);
        definitions.put(tableEpoava.getName(), tableEpoava);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableInstituicId.getName(), tableInstituicId);
        return definitions;
    }

    static {
        // The chained setters return a wider type, hence the cast back to
        // DataSetAttributeDefinition.
        field3 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEpocaInst.class, "field3")
            .setMandatory(false)
            .setType(String.class);
        field4 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEpocaInst.class, "field4")
            .setMandatory(false)
            .setType(String.class);
        idConfig = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEpocaInst.class, "idConfig")
            .setMandatory(false)
            .setType(Long.class);
        // The database id lists two comma-separated columns, so this relation is mapped through a
        // two-column key, unlike tableInstituic, which sets none.
        tableEpoava = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEpocaInst.class, "tableEpoava")
            .setDatabaseId("CD_MOMENTO,CD_EPOCA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEpocaInst.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableInstituicId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEpocaInst.class, "tableInstituicId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
