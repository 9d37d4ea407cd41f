/*
 * Holds the attribute definitions for TableHabilitCurso beans. A static block builds one
 * DataSetAttributeDefinition per property, codeHabilitCurso as an optional Long and
 * descHabilitCurso as an optional String. createDefinitionsMap then gathers both into one map
 * keyed by each definition's own name.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableHabilitCurso}.
 */
public class TableHabilitCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeHabilitCurso;
    public static DataSetAttributeDefinition descHabilitCurso;

    public TableHabilitCursoFieldAttributes() {
    }

    /**
     * Returning null means no property of this table is marked as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Class initialisation runs the static block before any instance exists, so both
        // definitions are already non-null when this map is filled.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeHabilitCurso.getName(), codeHabilitCurso);
        definitions.put(descHabilitCurso.getName(), descHabilitCurso);
        return definitions;
    }

    static {
        codeHabilitCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableHabilitCurso.class, "codeHabilitCurso")
            .setMandatory(false)
            .setType(Long.class);
        descHabilitCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableHabilitCurso.class, "descHabilitCurso")
            .setMandatory(false)
            .setType(String.class);
    }
}
