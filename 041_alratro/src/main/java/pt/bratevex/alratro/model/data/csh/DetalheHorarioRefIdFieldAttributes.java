/*
 * Builds three mandatory Long attribute definitions for the key of DetalheHorarioRefId when the
 * class is initialised, each tied to a column of T_DETALHE_HORARIO_REF in schema CSH, and keeps
 * them in static fields; createDefinitionsMap gathers them into a map that ignores case, keyed by
 * each definition's name.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DetalheHorarioRefId}, table T_DETALHE_HORARIO_REF.
 */
public class DetalheHorarioRefIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition campoReferencia;
    public static DataSetAttributeDefinition numberAula;
    public static DataSetAttributeDefinition numberDetalhe;

    public DetalheHorarioRefIdFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute of this key is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on each call from the static fields set by the static block, which
        // runs at class initialisation, ahead of any normal construction of an instance. Keys
        // ignore case, so two names that differ only in case would share one entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(campoReferencia.getName(), campoReferencia);
        definitions.put(numberAula.getName(), numberAula);
        definitions.put(numberDetalhe.getName(), numberDetalhe);
        return definitions;
    }

    static {
        campoReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheHorarioRefId.class, "campoReferencia")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_HORARIO_REF")
            .setDatabaseId("CAMPO_REFERENCIA")
            .setMandatory(true)
            .setType(Long.class);
        numberAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheHorarioRefId.class, "numberAula")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_HORARIO_REF")
            .setDatabaseId("NR_AULA")
            .setMandatory(true)
            .setType(Long.class);
        numberDetalhe = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheHorarioRefId.class, "numberDetalhe")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_HORARIO_REF")
            .setDatabaseId("NR_DETALHE")
            .setMandatory(true)
            .setType(Long.class);
    }
}
