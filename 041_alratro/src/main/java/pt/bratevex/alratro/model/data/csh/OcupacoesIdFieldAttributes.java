/*
 * Defines the three mandatory key attributes of OcupacoesId in the static block, each with schema
 * CSH, table T_OCUPACOES, its column id and type, and returns them in a map keyed by name.
 * getDescriptionField returns null.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link OcupacoesId}, table T_OCUPACOES.
 */
public class OcupacoesIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition campoReferencia;
    public static DataSetAttributeDefinition dateOcupacao;
    public static DataSetAttributeDefinition numberOcupacao;

    public OcupacoesIdFieldAttributes() {
    }

    /**
     * Always null: the key class has no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map on each call; the static fields are already set by the time any instance can
        // call it.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(campoReferencia.getName(), campoReferencia);
        definitions.put(dateOcupacao.getName(), dateOcupacao);
        definitions.put(numberOcupacao.getName(), numberOcupacao);
        return definitions;
    }

    static {
        // The column ids set here match the column comments on the fields of OcupacoesId.
        campoReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OcupacoesId.class, "campoReferencia")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_OCUPACOES")
            .setDatabaseId("CAMPO_REFERENCIA")
            .setMandatory(true)
            .setType(Long.class);
        dateOcupacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OcupacoesId.class, "dateOcupacao")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_OCUPACOES")
            .setDatabaseId("DT_OCUPACAO")
            .setMandatory(true)
            .setType(java.util.Date.class);
        numberOcupacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OcupacoesId.class, "numberOcupacao")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_OCUPACOES")
            .setDatabaseId("NR_OCUPACAO")
            .setMandatory(true)
            .setType(Long.class);
    }
}
