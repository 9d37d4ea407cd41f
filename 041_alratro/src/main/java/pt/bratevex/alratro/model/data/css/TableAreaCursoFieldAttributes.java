/*
 * Creates the definitions of TableAreaCurso's two columns in a static initializer and returns them
 * keyed by name in a case-insensitive map. Both are optional: codeArea is typed Long and descArea
 * String, and no description field is defined.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableAreaCurso}.
 */
public class TableAreaCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeArea;
    public static DataSetAttributeDefinition descArea;

    public TableAreaCursoFieldAttributes() {
    }

    /**
     * Null here is what TableAreaCurso.getDescriptionField passes on, meaning no description
     * column.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * The static fields are assigned when the class initializes, before any instance exists, so
     * both are set by the time this runs; keys come from getName(), so "DescArea" finds descArea.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeArea.getName(), codeArea);
        definitions.put(descArea.getName(), descArea);
        return definitions;
    }

    static {
        codeArea = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreaCurso.class, "codeArea")
            .setMandatory(false)
            .setType(Long.class);
        descArea = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreaCurso.class, "descArea")
            .setMandatory(false)
            .setType(String.class);
    }
}
