/*
 * Defines the attribute metadata for the ConfigCsd bean: each public static field describes one
 * attribute by its name, Java type and whether it is mandatory, and most also name the CSD schema
 * and T_CONFIG_CSD table. The static initializer builds all thirteen definitions once, when the
 * class is initialized. That always happens before any instance exists, so createDefinitionsMap
 * can read the fields without null checks. The inherited base class calls createDefinitionsMap to
 * get the same definitions keyed by attribute name.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigCsd}, table T_CONFIG_CSD.
 */
public class ConfigCsdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Typed as the composite key bean ConfigCsdId, so this attribute holds the whole multi-column
     * key rather than a single column.
     */
    public static DataSetAttributeDefinition id;
    /**
     * Unlike the other definitions, this one sets no database schema or table, only a mandatory
     * Long type.
     */
    public static DataSetAttributeDefinition idConfiguracao;
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition tituloPar;
    public static DataSetAttributeDefinition codeTipoDtHoraLancaSum;
    public static DataSetAttributeDefinition codeTipoDtHoraLancaSumIni;
    public static DataSetAttributeDefinition diasLancamentoSum;
    public static DataSetAttributeDefinition diasLancamentoSumIni;
    public static DataSetAttributeDefinition diasReadonlySumLancado;
    public static DataSetAttributeDefinition limiteFactorDsd;
    public static DataSetAttributeDefinition minsDispSumarioAntesAula;
    public static DataSetAttributeDefinition tipoDispSumario;
    public static DataSetAttributeDefinition unidDispSumario;

    public ConfigCsdFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of this bean is marked as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Keys each definition by its own getName() value, so a lookup must use the name given at
     * construction, such as "diasLancamentoSum".
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map ignores case, so "ATIVO" and "ativo" find the same entry. Two names differing
        // only in case would collide and keep the later one; the thirteen names here are all
        // distinct.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(idConfiguracao.getName(), idConfiguracao);
        definitions.put(ativo.getName(), ativo);
        definitions.put(tituloPar.getName(), tituloPar);
        definitions.put(codeTipoDtHoraLancaSum.getName(), codeTipoDtHoraLancaSum);
        definitions.put(codeTipoDtHoraLancaSumIni.getName(), codeTipoDtHoraLancaSumIni);
        definitions.put(diasLancamentoSum.getName(), diasLancamentoSum);
        definitions.put(diasLancamentoSumIni.getName(), diasLancamentoSumIni);
        definitions.put(diasReadonlySumLancado.getName(), diasReadonlySumLancado);
        definitions.put(limiteFactorDsd.getName(), limiteFactorDsd);
        definitions.put(minsDispSumarioAntesAula.getName(), minsDispSumarioAntesAula);
        definitions.put(tipoDispSumario.getName(), tipoDispSumario);
        definitions.put(unidDispSumario.getName(), unidDispSumario);
        return definitions;
    }

    static {
        // Each chain casts its result back to DataSetAttributeDefinition because the fluent
        // setters' return type is assigned only through that cast.
        idConfiguracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsd.class, "idConfiguracao")
            .setMandatory(true)
            .setType(Long.class);
        // Together with idConfiguracao, this is one of only two attributes marked mandatory; every
        // other attribute is optional.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsd.class, "id")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csd.ConfigCsdId.class);
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsd.class, "ativo")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(false)
            .setType(String.class);
        tituloPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsd.class, "tituloPar")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(false)
            .setType(String.class);
        // This attribute and codeTipoDtHoraLancaSumIni are the only Character-typed attributes;
        // they hold a one-character code rather than a String.
        codeTipoDtHoraLancaSum = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsd.class, "codeTipoDtHoraLancaSum")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(false)
            .setType(Character.class);
        codeTipoDtHoraLancaSumIni = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsd.class, "codeTipoDtHoraLancaSumIni")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(false)
            .setType(Character.class);
        // The day and minute counts (diasLancamentoSum, diasLancamentoSumIni,
        // diasReadonlySumLancado, minsDispSumarioAntesAula) are all typed Long.
        diasLancamentoSum = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsd.class, "diasLancamentoSum")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(false)
            .setType(Long.class);
        diasLancamentoSumIni = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsd.class, "diasLancamentoSumIni")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(false)
            .setType(Long.class);
        diasReadonlySumLancado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsd.class, "diasReadonlySumLancado")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(false)
            .setType(Long.class);
        limiteFactorDsd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsd.class, "limiteFactorDsd")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(false)
            .setType(String.class);
        minsDispSumarioAntesAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsd.class, "minsDispSumarioAntesAula")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(false)
            .setType(Long.class);
        tipoDispSumario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsd.class, "tipoDispSumario")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(false)
            .setType(String.class);
        unidDispSumario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsd.class, "unidDispSumario")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_CONFIG_CSD")
            .setMandatory(false)
            .setType(String.class);
    }
}
