/*
 * Defines the two mandatory attributes of the exam key, a Long codeExame and a String codeLectivo.
 * It exposes them in a case-insensitive map keyed by attribute name.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableNotasExameId}.
 */
public class TableNotasExameIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeExame;
    public static DataSetAttributeDefinition codeLectivo;

    public TableNotasExameIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description attribute is defined for this key, so callers get null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Relies on the static block having run, which happens at class initialisation before any
        // instance exists.
        definitions.put(codeExame.getName(), codeExame);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        // Both key parts are marked mandatory and carry their Java types.
        codeExame = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNotasExameId.class, "codeExame")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableNotasExameId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
    }
}
