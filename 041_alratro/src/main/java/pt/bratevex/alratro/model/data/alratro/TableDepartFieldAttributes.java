/*
 * Defines the five attributes of TableDepart, all optional: three scalar columns and two
 * relations. Each is a static definition built once in the static initializer.
 * createDefinitionsMap puts all five into a new map keyed by getName(), and TableDepart shares one
 * instance of this class as its FieldAttributes.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableDepart}.
 */
public class TableDepartFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codePublico;
    public static DataSetAttributeDefinition assocDepartInsts;
    public static DataSetAttributeDefinition codeDepart;
    public static DataSetAttributeDefinition descDepart;
    public static DataSetAttributeDefinition tableDepart;

    public TableDepartFieldAttributes() {
    }

    /**
     * Always returns null, so TableDepart.getDescriptionField also returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(assocDepartInsts.getName(), assocDepartInsts);
        definitions.put(codeDepart.getName(), codeDepart);
        definitions.put(descDepart.getName(), descDepart);
        definitions.put(tableDepart.getName(), tableDepart);
        definitions.put(codePublico.getName(), codePublico);
        return definitions;
    }

    static {
        codePublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDepart.class, "codePublico")
            .setMandatory(false)
            .setType(String.class);
        // The set of linked AssocDepartInst rows is typed only as the raw Set interface, so the
        // definition carries no element type.
        assocDepartInsts = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDepart.class, "assocDepartInsts")
            .setMandatory(false)
            .setType(java.util.Set.class);
        codeDepart = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDepart.class, "codeDepart")
            .setMandatory(false)
            .setType(Long.class);
        descDepart = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDepart.class, "descDepart")
            .setMandatory(false)
            .setType(String.class);
        // Typed with TableDepart itself, because a TableDepart row can refer to another row of the
        // same table through its tableDepart field.
        tableDepart = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableDepart.class, "tableDepart")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableDepart.class);
    }
}
