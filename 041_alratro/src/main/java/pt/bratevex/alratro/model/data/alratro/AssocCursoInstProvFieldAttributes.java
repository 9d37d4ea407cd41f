/*
 * Holds the attribute definitions of AssocCursoInstProv as static fields set once by a static
 * block: a mandatory id of the composite key type and two optional relations. Each instance
 * gathers them into a map keyed by their names.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocCursoInstProv}.
 */
public class AssocCursoInstProvFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableCursosProv;
    public static DataSetAttributeDefinition tableInstProv;

    public AssocCursoInstProvFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No attribute is marked as the description, so null is returned.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static fields are already set here, since constructing any instance first runs the
        // static block below.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableCursosProv.getName(), tableCursosProv);
        definitions.put(tableInstProv.getName(), tableInstProv);
        return definitions;
    }

    static {
        // Each chained setter's result is cast back to DataSetAttributeDefinition to fit the
        // field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocCursoInstProv.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.alratro.AssocCursoInstProvId.class);
        tableCursosProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocCursoInstProv.class, "tableCursosProv")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableCursosProv.class);
        tableInstProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocCursoInstProv.class, "tableInstProv")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstProv.class);
    }
}
