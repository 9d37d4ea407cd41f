/*
 * Defines, once when the class is loaded, the two mandatory Long parts of HorarioReferenciaId,
 * each mapped to a column of CSH.T_HORARIO_REFERENCIA. createDefinitionsMap hands them out in a
 * case-insensitive map built on each call.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HorarioReferenciaId}, table T_HORARIO_REFERENCIA.
 */
public class HorarioReferenciaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition campoReferencia;
    public static DataSetAttributeDefinition numberAula;

    public HorarioReferenciaIdFieldAttributes() {
    }

    /**
     * Returns null, so the key has no description field; HorarioReferenciaId.getDescriptionField
     * passes this value on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(campoReferencia.getName(), campoReferencia);
        definitions.put(numberAula.getName(), numberAula);
        return definitions;
    }

    static {
        // setDatabaseId gives the column name, CAMPO_REFERENCIA here and NR_AULA for numberAula,
        // matching the column notes on HorarioReferenciaId's fields.
        campoReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HorarioReferenciaId.class, "campoReferencia")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_HORARIO_REFERENCIA")
            .setDatabaseId("CAMPO_REFERENCIA")
            .setMandatory(true)
            .setType(Long.class);
        numberAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HorarioReferenciaId.class, "numberAula")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_HORARIO_REFERENCIA")
            .setDatabaseId("NR_AULA")
            .setMandatory(true)
            .setType(Long.class);
    }
}
