/*
 * Holds the attribute definitions for TableEstAltMetAva: codeEstado as Character and descEstado
 * and emailCorpo as String, none mandatory. Each is built once in the static block and collected
 * by name into a new map on request.
 */
package pt.bratevex.alratro.model.data.web_cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEstAltMetAva}.
 */
public class TableEstAltMetAvaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeEstado;
    public static DataSetAttributeDefinition descEstado;
    public static DataSetAttributeDefinition emailCorpo;

    public TableEstAltMetAvaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from each definition's getName(), the string passed to its constructor below.
        definitions.put(codeEstado.getName(), codeEstado);
        definitions.put(descEstado.getName(), descEstado);
        definitions.put(emailCorpo.getName(), emailCorpo);
        return definitions;
    }

    static {
        // codeEstado is the bean's primary key, yet its definition is not marked mandatory.
        codeEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEstAltMetAva.class, "codeEstado")
            .setMandatory(false)
            .setType(Character.class);
        descEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEstAltMetAva.class, "descEstado")
            .setMandatory(false)
            .setType(String.class);
        emailCorpo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEstAltMetAva.class, "emailCorpo")
            .setMandatory(false)
            .setType(String.class);
    }
}
