/*
 * Holds the two attribute definitions of `Turvagas`, the mandatory composite `id` and the optional
 * `tableTipalu` link, both built once in a static initializer. `createDefinitionsMap` puts them in
 * a map keyed by name without regard to case.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Turvagas}.
 */
public class TurvagasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableTipalu;

    public TurvagasFieldAttributes() {
    }

    /**
     * Null: `Turvagas` names no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Lookups ignore case, so "ID" and "TableTipalu" find these entries.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableTipalu.getName(), tableTipalu);
        return definitions;
    }

    static {
        // Unlike plain columns, neither definition sets a schema, table or database id; each is
        // typed by the bean class it holds.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turvagas.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.TurvagasId.class);
        tableTipalu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Turvagas.class, "tableTipalu")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
    }
}
