/*
 * Builds, when the class loads, one attribute definition per JurosMoraAssoc property and hands
 * them to the framework base class in a case-insensitive map keyed by each definition's name. Only
 * id is mandatory; cursosExcl, tablePrecosId and the TablePrecos reference are optional. No
 * description attribute is declared.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link JurosMoraAssoc}.
 */
public class JurosMoraAssocFieldAttributes extends AbstractBeanAttributesDefinition {
    /**
     * Set only by the static initializer below, so they are ready before createDefinitionsMap
     * runs.
     */
    public static DataSetAttributeDefinition id;

    public static DataSetAttributeDefinition cursosExcl;
    public static DataSetAttributeDefinition tablePrecos;
    public static DataSetAttributeDefinition tablePrecosId;

    public JurosMoraAssocFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(cursosExcl.getName(), cursosExcl);
        definitions.put(tablePrecos.getName(), tablePrecos);
        definitions.put(tablePrecosId.getName(), tablePrecosId);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurosMoraAssoc.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        cursosExcl = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurosMoraAssoc.class, "cursosExcl")
            .setMandatory(false)
            .setType(String.class);
        // Unlike the others, this definition is typed with the entity class TablePrecos rather
        // than a scalar, matching the object reference the bean holds.
        tablePrecos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurosMoraAssoc.class, "tablePrecos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TablePrecos.class);
        tablePrecosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurosMoraAssoc.class, "tablePrecosId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
