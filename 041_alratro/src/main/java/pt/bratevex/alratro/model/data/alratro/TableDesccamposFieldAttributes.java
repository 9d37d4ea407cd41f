/*
 * Holds the attribute definitions of TableDesccampos: a static block builds one for the mandatory
 * key "id", typed TableDesccamposId, and one for the optional String "descCampo".
 * createDefinitionsMap puts both into a case-insensitive map keyed by their own names, and
 * getDescriptionField returns null.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableDesccampos}.
 */
public class TableDesccamposFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition descCampo;

    public TableDesccamposFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Relies on the static block, which class initialization runs before any constructor, so
        // both fields are already set here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(descCampo.getName(), descCampo);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDesccampos.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.alratro.TableDesccamposId.class);
        descCampo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDesccampos.class, "descCampo")
            .setMandatory(false)
            .setType(String.class);
    }
}
