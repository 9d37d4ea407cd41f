/*
 * Builds the attribute metadata for the TableTemas bean. A static initializer creates one optional
 * definition for codeTema, typed Long, and one for descTema, typed String, and
 * createDefinitionsMap puts both into a case-insensitive map keyed by their names.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTemas}.
 */
public class TableTemasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeTema;
    public static DataSetAttributeDefinition descTema;

    public TableTemasFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block runs when the class is initialized, before any instance exists, so both
        // statics are set by the time this method reads them; lookups in the map ignore case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTema.getName(), codeTema);
        definitions.put(descTema.getName(), descTema);
        return definitions;
    }

    static {
        codeTema = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTemas.class, "codeTema")
            .setMandatory(false)
            .setType(Long.class);
        descTema = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTemas.class, "descTema")
            .setMandatory(false)
            .setType(String.class);
    }
}
