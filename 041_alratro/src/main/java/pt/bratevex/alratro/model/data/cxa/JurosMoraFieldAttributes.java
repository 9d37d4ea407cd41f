/*
 * Builds, when the class loads, the single mandatory Long definition for the anoCivil property of
 * JurosMora and returns it to the framework base class in a case-insensitive map. No description
 * attribute is declared.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link JurosMora}.
 */
public class JurosMoraFieldAttributes extends AbstractBeanAttributesDefinition {
    public static DataSetAttributeDefinition anoCivil;


    public JurosMoraFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // With one definition the map holds one entry, keyed by its getName().
        definitions.put(anoCivil.getName(), anoCivil);
        return definitions;
    }

    static {
        anoCivil = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurosMora.class, "anoCivil")
            .setMandatory(true)
            .setType(Long.class);
    }
}
