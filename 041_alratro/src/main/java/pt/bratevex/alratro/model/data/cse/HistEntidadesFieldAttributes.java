/*
 * Builds three optional attribute definitions for HistEntidades in the static initializer, each
 * tagged with the Java type its value holds. createDefinitionsMap then gathers them into a
 * case-insensitive map keyed by each definition's own name, for the inherited definition lookup.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistEntidades}.
 */
public class HistEntidadesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition histalun;
    public static DataSetAttributeDefinition posse;
    public static DataSetAttributeDefinition tableEntidades;

    public HistEntidadesFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No attribute is named as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map ignores case, so histalun and HISTALUN find the same definition. The static
        // fields are already set here because the static initializer finishes before any instance
        // can exist.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(histalun.getName(), histalun);
        definitions.put(posse.getName(), posse);
        definitions.put(tableEntidades.getName(), tableEntidades);
        return definitions;
    }

    static {
        histalun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistEntidades.class, "histalun")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Histalun.class);
        posse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistEntidades.class, "posse")
            .setMandatory(false)
            .setType(String.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistEntidades.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
    }
}
