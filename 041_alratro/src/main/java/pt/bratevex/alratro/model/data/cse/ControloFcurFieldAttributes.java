/*
 * Defines the attribute definitions of ControloFcur, each tied to schema CSE and its table. The
 * mandatory id is typed as the ControloFcurId key, and tableItensFcur is optional and typed
 * TableItensFcur. Both are built once in the static block, and createDefinitionsMap collects them
 * into a map keyed by definition name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ControloFcur}, table T_CONTROLO_FCUR.
 */
public class ControloFcurFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableItensFcur;

    public ControloFcurFieldAttributes() {
    }

    /**
     * Returns null, so no description attribute is named.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Both static fields are set during class initialization, before any instance exists, so
        // neither is null here.
        definitions.put(id.getName(), id);
        definitions.put(tableItensFcur.getName(), tableItensFcur);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ControloFcur.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CONTROLO_FCUR")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.ControloFcurId.class);
        tableItensFcur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ControloFcur.class, "tableItensFcur")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_CONTROLO_FCUR")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableItensFcur.class);
    }
}
