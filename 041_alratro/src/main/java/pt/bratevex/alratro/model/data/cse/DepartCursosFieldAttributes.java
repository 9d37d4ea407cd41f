/*
 * Holds the attribute metadata for DepartCursos. A static initializer defines id (typed
 * DepartCursosId, mandatory), actual (String, optional) and tableDepart (TableDepart, optional).
 * createDefinitionsMap puts the three into a CaseInsensitiveHashMap keyed by each definition's
 * name, and DepartCursos exposes one shared instance of this class as its FieldAttributes.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DepartCursos}.
 */
public class DepartCursosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The id definition describes the whole composite key object; its parts are defined separately
     * in DepartCursosIdFieldAttributes.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition actual;
    public static DataSetAttributeDefinition tableDepart;

    public DepartCursosFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description property is designated, so callers get null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName(), which carries the property name given to each constructor in
        // the static block, so renaming a property means changing that string.
        definitions.put(id.getName(), id);
        definitions.put(actual.getName(), actual);
        definitions.put(tableDepart.getName(), tableDepart);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DepartCursos.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.DepartCursosId.class);
        actual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DepartCursos.class, "actual")
            .setMandatory(false)
            .setType(String.class);
        tableDepart = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DepartCursos.class, "tableDepart")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableDepart.class);
    }
}
