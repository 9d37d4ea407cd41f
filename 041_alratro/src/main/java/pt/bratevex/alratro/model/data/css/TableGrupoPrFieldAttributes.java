/*
 * Describes TableGrupoPr's three attributes to the data-set layer: a Long code, a String
 * description and a link typed as TableEmolume, none of them mandatory. The static block creates
 * the definitions when the class initializes, and createDefinitionsMap puts them into a
 * case-insensitive map keyed by each definition's own name.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableGrupoPr}.
 */
public class TableGrupoPrFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeGrupoPr;
    public static DataSetAttributeDefinition descGrupoPr;
    public static DataSetAttributeDefinition tableEmolume;

    public TableGrupoPrFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is designated as the description field;
     * TableGrupoPr.getDescriptionField passes this value on.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Relies on the static block having run, which class initialization ensures before any
     * instance exists.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeGrupoPr.getName(), codeGrupoPr);
        definitions.put(descGrupoPr.getName(), descGrupoPr);
        definitions.put(tableEmolume.getName(), tableEmolume);
        return definitions;
    }

    static {
        codeGrupoPr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrupoPr.class, "codeGrupoPr")
            .setMandatory(false)
            .setType(Long.class);
        descGrupoPr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrupoPr.class, "descGrupoPr")
            .setMandatory(false)
            .setType(String.class);
        // The link is described by its bean type, TableEmolume, rather than by a key type.
        tableEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrupoPr.class, "tableEmolume")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
    }
}
