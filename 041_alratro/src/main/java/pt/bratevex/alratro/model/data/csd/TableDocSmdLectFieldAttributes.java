/*
 * Builds the attribute metadata for TableDocSmdLect. A static initializer creates one
 * DataSetAttributeDefinition per attribute, each recording its name, whether it is mandatory and
 * its Java type. createDefinitionsMap then gathers those shared static definitions into a map
 * keyed by each definition's name. Only id is mandatory. tableDocSmd and tableLectivo are typed as
 * other bean classes rather than scalar values.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableDocSmdLect}.
 */
public class TableDocSmdLectFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition obrigatorio;
    public static DataSetAttributeDefinition tableDocSmd;
    public static DataSetAttributeDefinition tableLectivo;

    public TableDocSmdLectFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block runs when the class is initialized, which happens before any instance
        // exists. All four fields are therefore set by the time this method runs on an instance.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(obrigatorio.getName(), obrigatorio);
        definitions.put(tableDocSmd.getName(), tableDocSmd);
        definitions.put(tableLectivo.getName(), tableLectivo);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocSmdLect.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        obrigatorio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocSmdLect.class, "obrigatorio")
            .setMandatory(false)
            .setType(String.class);
        tableDocSmd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocSmdLect.class, "tableDocSmd")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableDocSmd.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDocSmdLect.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
    }
}
