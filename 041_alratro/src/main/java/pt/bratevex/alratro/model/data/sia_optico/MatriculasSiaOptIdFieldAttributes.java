package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link MatriculasSiaOptId}, table T_MATRICULAS_SIA_OPT.
 */
public class MatriculasSiaOptIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codigoLectivo;
    public static DataSetAttributeDefinition codigoMatricula;

    public MatriculasSiaOptIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codigoLectivo.getName(), codigoLectivo);
        definitions.put(codigoMatricula.getName(), codigoMatricula);
        return definitions;
    }

    static {
        codigoLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatriculasSiaOptId.class, "codigoLectivo")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_MATRICULAS_SIA_OPT")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
        codigoMatricula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatriculasSiaOptId.class, "codigoMatricula")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_MATRICULAS_SIA_OPT")
            .setMandatory(true)
            .setType(Long.class);
    }
}
