/*
 * Holds the two attribute definitions of TableGrupoProf: a Long code and a String description.
 * Both are in schema ALRATRO and table T_TBGRUPO_PROF, and neither is mandatory. The static block
 * fills the static fields when the class is initialised, so they already exist when any instance
 * calls createDefinitionsMap, which keys each one by its own name.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableGrupoProf}.
 */
public class TableGrupoProfFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeGrupoProf;
    public static DataSetAttributeDefinition descGrupoProf;

    public TableGrupoProfFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so no attribute is named here as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeGrupoProf.getName(), codeGrupoProf);
        definitions.put(descGrupoProf.getName(), descGrupoProf);
        return definitions;
    }

    static {
        // The cast turns the result of the chained setters back into DataSetAttributeDefinition so
        // it fits the static field.
        codeGrupoProf = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrupoProf.class, "codeGrupoProf")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBGRUPO_PROF")
            .setMandatory(false)
            .setType(Long.class);
        descGrupoProf = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrupoProf.class, "descGrupoProf")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBGRUPO_PROF")
            .setMandatory(false)
            .setType(String.class);
    }
}
