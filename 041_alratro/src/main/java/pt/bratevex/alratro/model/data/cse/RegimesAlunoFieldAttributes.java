/*
 * Holds the attribute definitions for RegimesAluno: two optional String attributes,
 * coderegimealuno and descregimealuno. The static initializer builds them once.
 * createDefinitionsMap gathers them into a map. The static block runs when the class is
 * initialized, and that happens before any constructor runs, so the map never reads an unset
 * field.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RegimesAluno}.
 */
public class RegimesAlunoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition coderegimealuno;
    public static DataSetAttributeDefinition descregimealuno;

    public RegimesAlunoFieldAttributes() {
    }

    /**
     * No attribute is named as the description, so callers get null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, keyed by each definition's getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(coderegimealuno.getName(), coderegimealuno);
        definitions.put(descregimealuno.getName(), descregimealuno);
        return definitions;
    }

    static {
        coderegimealuno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegimesAluno.class, "coderegimealuno")
            .setMandatory(false)
            .setType(String.class);
        descregimealuno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegimesAluno.class, "descregimealuno")
            .setMandatory(false)
            .setType(String.class);
    }
}
