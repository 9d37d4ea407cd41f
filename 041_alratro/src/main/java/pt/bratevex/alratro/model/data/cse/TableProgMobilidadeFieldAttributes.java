/*
 * Holds the four attribute definitions of TableProgMobilidade, each tagged with schema CSE and
 * table T_TBPROG_MOBILIDADE, marked optional and given the same type as the bean field. The static
 * block fills the public static fields when the class is initialized. createDefinitionsMap later
 * gathers them into a case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableProgMobilidade}.
 */
public class TableProgMobilidadeFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition activo;
    public static DataSetAttributeDefinition codeProgMobilidade;
    public static DataSetAttributeDefinition descProgMobilidade;
    /**
     * Typed as TableTipoProgMob instead of a scalar, so this definition describes the linked
     * object; the bean's Fields.values() leaves this name out.
     */
    public static DataSetAttributeDefinition tableTipoProgMob;

    public TableProgMobilidadeFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Null means no attribute is designated as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each definition is keyed by its own getName, and the map ignores case, so "ACTIVO" and
        // "activo" reach the same entry.
        definitions.put(activo.getName(), activo);
        definitions.put(codeProgMobilidade.getName(), codeProgMobilidade);
        definitions.put(descProgMobilidade.getName(), descProgMobilidade);
        definitions.put(tableTipoProgMob.getName(), tableTipoProgMob);
        return definitions;
    }

    static {
        activo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProgMobilidade.class, "activo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBPROG_MOBILIDADE")
            .setMandatory(false)
            .setType(String.class);
        // Marked not mandatory like the other three, even though the bean uses codeProgMobilidade
        // as its only primary-key field.
        codeProgMobilidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProgMobilidade.class, "codeProgMobilidade")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBPROG_MOBILIDADE")
            .setMandatory(false)
            .setType(Long.class);
        descProgMobilidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProgMobilidade.class, "descProgMobilidade")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBPROG_MOBILIDADE")
            .setMandatory(false)
            .setType(String.class);
        tableTipoProgMob = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProgMobilidade.class, "tableTipoProgMob")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBPROG_MOBILIDADE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipoProgMob.class);
    }
}
