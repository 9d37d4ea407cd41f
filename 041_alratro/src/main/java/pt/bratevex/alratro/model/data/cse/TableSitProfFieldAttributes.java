/*
 * Holds the column metadata for TableSitProf. A static block builds one DataSetAttributeDefinition
 * per attribute, and each definition is tied to schema CSE and table T_TBSIT_PROF.
 * createDefinitionsMap then gathers these static definitions into a map keyed by each definition's
 * getName(). Every instance shares the same definitions.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableSitProf}.
 */
public class TableSitProfFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeSitProf;
    public static DataSetAttributeDefinition descSitProf;

    public TableSitProfFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of this table is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Relies on the static block having run, which class initialization completes before any
        // instance can exist to call this.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeSitProf.getName(), codeSitProf);
        definitions.put(descSitProf.getName(), descSitProf);
        return definitions;
    }

    static {
        // codeSitProf is typed Long and descSitProf String, and neither is mandatory.
        codeSitProf = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSitProf.class, "codeSitProf")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBSIT_PROF")
            .setMandatory(false)
            .setType(Long.class);
        descSitProf = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSitProf.class, "descSitProf")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBSIT_PROF")
            .setMandatory(false)
            .setType(String.class);
    }
}
