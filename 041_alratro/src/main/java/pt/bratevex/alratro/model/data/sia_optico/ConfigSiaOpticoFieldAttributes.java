package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigSiaOptico}.
 */
public class ConfigSiaOpticoFieldAttributes extends AbstractBeanAttributesDefinition {
    public static DataSetAttributeDefinition modoEscTurmas;
    public static DataSetAttributeDefinition modoEscTurInsDef;
    public static DataSetAttributeDefinition dataIniTurmas;
    public static DataSetAttributeDefinition dataFinTurmas;

    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition credAutoArred;
    public static DataSetAttributeDefinition credAutoDataEquiv;
    public static DataSetAttributeDefinition credAutoEpoca;
    public static DataSetAttributeDefinition credAutoOpcaoDtEquiv;
    public static DataSetAttributeDefinition dataFinal;
    public static DataSetAttributeDefinition dataInicial;
    public static DataSetAttributeDefinition diasAvisoIniInsc;
    public static DataSetAttributeDefinition execCredAuto;
    public static DataSetAttributeDefinition execCredAutoHistAnt;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition periodosDisp;
    public static DataSetAttributeDefinition tablePeriodolectivo;
    public static DataSetAttributeDefinition tableTipinsId;
    public static DataSetAttributeDefinition tableTipinsInstanceFromId;

    public ConfigSiaOpticoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(modoEscTurmas.getName(), modoEscTurmas);
        definitions.put(modoEscTurInsDef.getName(), modoEscTurInsDef);
        definitions.put(dataIniTurmas.getName(), dataIniTurmas);
        definitions.put(dataFinTurmas.getName(), dataFinTurmas);
        definitions.put(ativo.getName(), ativo);
        definitions.put(credAutoArred.getName(), credAutoArred);
        definitions.put(credAutoDataEquiv.getName(), credAutoDataEquiv);
        definitions.put(credAutoEpoca.getName(), credAutoEpoca);
        definitions.put(credAutoOpcaoDtEquiv.getName(), credAutoOpcaoDtEquiv);
        definitions.put(dataFinal.getName(), dataFinal);
        definitions.put(dataInicial.getName(), dataInicial);
        definitions.put(diasAvisoIniInsc.getName(), diasAvisoIniInsc);
        definitions.put(execCredAuto.getName(), execCredAuto);
        definitions.put(execCredAutoHistAnt.getName(), execCredAutoHistAnt);
        definitions.put(id.getName(), id);
        definitions.put(periodosDisp.getName(), periodosDisp);
        definitions.put(tablePeriodolectivo.getName(), tablePeriodolectivo);
        definitions.put(tableTipinsId.getName(), tableTipinsId);
        definitions.put(tableTipinsInstanceFromId.getName(), tableTipinsInstanceFromId);
        return definitions;
    }

    static {
        modoEscTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "modoEscTurmas")
            .setMandatory(false)
            .setType(String.class);
        modoEscTurInsDef = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "modoEscTurInsDef")
            .setMandatory(false)
            .setType(String.class);
        dataIniTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "dataIniTurmas")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataFinTurmas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "dataFinTurmas")
            .setMandatory(false)
            .setType(java.util.Date.class);
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        credAutoArred = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "credAutoArred")
            .setMandatory(false)
            .setType(String.class);
        credAutoDataEquiv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "credAutoDataEquiv")
            .setMandatory(false)
            .setType(java.util.Date.class);
        credAutoEpoca = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "credAutoEpoca")
            .setMandatory(false)
            .setType(Long.class);
        credAutoOpcaoDtEquiv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "credAutoOpcaoDtEquiv")
            .setMandatory(false)
            .setType(Long.class);
        dataFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "dataFinal")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataInicial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "dataInicial")
            .setMandatory(false)
            .setType(java.util.Date.class);
        diasAvisoIniInsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "diasAvisoIniInsc")
            .setMandatory(false)
            .setType(String.class);
        execCredAuto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "execCredAuto")
            .setMandatory(false)
            .setType(String.class);
        execCredAutoHistAnt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "execCredAutoHistAnt")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        periodosDisp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "periodosDisp")
            .setMandatory(false)
            .setType(String.class);
        tablePeriodolectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "tablePeriodolectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.class);
        tableTipinsId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "tableTipinsId")
            .setMandatory(false)
            .setType(Long.class);
        tableTipinsInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigSiaOptico.class, "tableTipinsInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
