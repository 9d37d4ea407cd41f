/*
 * Defines the two TableModalidades attributes as static fields in the static block, codeModalidade
 * as a Long and descModalidade as a String, neither mandatory. createDefinitionsMap collects both
 * into a new map keyed by each definition's own name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableModalidades}.
 */
public class TableModalidadesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeModalidade;
    public static DataSetAttributeDefinition descModalidade;

    public TableModalidadesFieldAttributes() {
    }

    /**
     * Always null, so this table has no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map per call; the two static fields are already set, because class initialisation
        // runs the static block before any instance exists.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeModalidade.getName(), codeModalidade);
        definitions.put(descModalidade.getName(), descModalidade);
        return definitions;
    }

    static {
        // The result of the chained setters is cast back so it can be stored in the typed field.
        codeModalidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableModalidades.class, "codeModalidade")
            .setMandatory(false)
            .setType(Long.class);
        descModalidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableModalidades.class, "descModalidade")
            .setMandatory(false)
            .setType(String.class);
    }
}
