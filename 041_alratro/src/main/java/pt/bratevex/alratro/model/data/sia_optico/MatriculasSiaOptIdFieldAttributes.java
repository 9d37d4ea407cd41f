/*
 * Describes the two columns of the MatriculasSiaOptId key, codeLectivo and numberMatricula, as
 * mandatory definitions mapped to columns CD_LECTIVO and NR_MATRICULA of
 * SIA_OPTICO.T_MATRICULAS_SIA_OPT. They are built in the static initializer and gathered into a
 * case-insensitive map by createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link MatriculasSiaOptId}, table T_MATRICULAS_SIA_OPT.
 */
public class MatriculasSiaOptIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition numberMatricula;

    public MatriculasSiaOptIdFieldAttributes() {
    }

    /**
     * Null means no attribute is named as the key bean's description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys are property names, not column names, so lookups use "numberMatricula" and not
        // "NR_MATRICULA".
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(numberMatricula.getName(), numberMatricula);
        return definitions;
    }

    static {
        // setDatabaseId records the column name. Both key parts are marked mandatory, and their
        // types, String and Long, match the bean's fields.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatriculasSiaOptId.class, "codeLectivo")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_MATRICULAS_SIA_OPT")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
        numberMatricula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatriculasSiaOptId.class, "numberMatricula")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_MATRICULAS_SIA_OPT")
            .setDatabaseId("NR_MATRICULA")
            .setMandatory(true)
            .setType(Long.class);
    }
}
