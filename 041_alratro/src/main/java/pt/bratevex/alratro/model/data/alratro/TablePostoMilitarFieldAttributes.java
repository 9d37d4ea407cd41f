/*
 * Defines the three optional attributes of TablePostoMilitar: descricao as a String, id as a Long,
 * and tableRamoMilitar typed as the TableRamoMilitar bean. The static initializer builds them
 * once. On each call, createDefinitionsMap returns a new case-insensitive map of all three, keyed
 * by name.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TablePostoMilitar}.
 */
public class TablePostoMilitarFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableRamoMilitar;

    public TablePostoMilitarFieldAttributes() {
    }

    /**
     * Returns null, and TablePostoMilitar.getDescriptionField passes this value straight through.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        // The relation is registered alongside the plain attributes, so this map covers
        // tableRamoMilitar, which TablePostoMilitar.Fields.values leaves out.
        definitions.put(tableRamoMilitar.getName(), tableRamoMilitar);
        return definitions;
    }

    static {
        // All three definitions are built as not mandatory, id included, even though id is the
        // bean's only key field.
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePostoMilitar.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePostoMilitar.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        tableRamoMilitar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePostoMilitar.class, "tableRamoMilitar")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableRamoMilitar.class);
    }
}
