/*
 * Declares the metadata of the four columns that make up the DetalheAulaId key. Each one is in
 * schema CSH and table T_DETALHE_AULA, is mandatory and is tied to its own column name. The static
 * block sets these shared definitions when the class loads. createDefinitionsMap then places them
 * in one case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DetalheAulaId}, table T_DETALHE_AULA.
 */
public class DetalheAulaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition campoReferencia;
    public static DataSetAttributeDefinition dateOcupacao;
    public static DataSetAttributeDefinition numberOcupacao;
    public static DataSetAttributeDefinition numberDetalhe;

    public DetalheAulaIdFieldAttributes() {
    }

    /**
     * Returns null, so the key declares no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Relies on the static block having run, which class loading ensures before any instance
        // method runs; a null definition would make getName() throw NullPointerException.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(campoReferencia.getName(), campoReferencia);
        definitions.put(dateOcupacao.getName(), dateOcupacao);
        definitions.put(numberOcupacao.getName(), numberOcupacao);
        definitions.put(numberDetalhe.getName(), numberDetalhe);
        return definitions;
    }

    static {
        // Unlike most DetalheAula attributes, every key part names its column through
        // setDatabaseId, e.g. campoReferencia maps to CAMPO_REFERENCIA.
        campoReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAulaId.class, "campoReferencia")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_AULA")
            .setDatabaseId("CAMPO_REFERENCIA")
            .setMandatory(true)
            .setType(Long.class);
        // The only part that is not a Long: it is typed java.util.Date for column DT_OCUPACAO.
        dateOcupacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAulaId.class, "dateOcupacao")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_AULA")
            .setDatabaseId("DT_OCUPACAO")
            .setMandatory(true)
            .setType(java.util.Date.class);
        numberOcupacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAulaId.class, "numberOcupacao")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_AULA")
            .setDatabaseId("NR_OCUPACAO")
            .setMandatory(true)
            .setType(Long.class);
        numberDetalhe = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalheAulaId.class, "numberDetalhe")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_DETALHE_AULA")
            .setDatabaseId("NR_DETALHE")
            .setMandatory(true)
            .setType(Long.class);
    }
}
