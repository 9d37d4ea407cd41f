/*
 * Builds the attribute metadata for Opcequiv beans. A static block creates one
 * DataSetAttributeDefinition per property, each with its mandatory flag and Java type, and
 * createDefinitionsMap gathers those shared definitions into a case-insensitive map keyed by each
 * definition's name. Only id is mandatory; the other four may be null.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Opcequiv}.
 */
public class OpcequivFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance and filled once by the static block when the class initializes, so
     * it is set before any constructor or createDefinitionsMap call can read it.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition corresponde;
    public static DataSetAttributeDefinition disopcaoByOpceqDisopFk;
    public static DataSetAttributeDefinition disopcaoByOpcequivDisopcaoEquFk;
    public static DataSetAttributeDefinition plandisc;

    public OpcequivFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returning null means no attribute of Opcequiv is named as its description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Case-insensitive keys let lookups such as "ID" or "Corresponde" find the same entries as
        // the exact names.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(corresponde.getName(), corresponde);
        definitions.put(disopcaoByOpceqDisopFk.getName(), disopcaoByOpceqDisopFk);
        definitions.put(disopcaoByOpcequivDisopcaoEquFk.getName(), disopcaoByOpcequivDisopcaoEquFk);
        definitions.put(plandisc.getName(), plandisc);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Opcequiv.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.OpcequivId.class);
        corresponde = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Opcequiv.class, "corresponde")
            .setMandatory(false)
            .setType(String.class);
        // Two optional attributes share the type Disopcao, so they are separate references to that
        // bean, each under its own name.
        disopcaoByOpceqDisopFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Opcequiv.class, "disopcaoByOpceqDisopFk")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Disopcao.class);
        disopcaoByOpcequivDisopcaoEquFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Opcequiv.class, "disopcaoByOpcequivDisopcaoEquFk")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Disopcao.class);
        plandisc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Opcequiv.class, "plandisc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Plandisc.class);
    }
}
