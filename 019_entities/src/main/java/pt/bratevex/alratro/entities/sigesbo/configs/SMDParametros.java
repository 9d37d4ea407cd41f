/*
 * Backs the general SMD parameter page for summaries (sumários), where it edits one ConfigCsd
 * record. execute picks the selected configuration, or the one getConfigCSD(false) returns, and
 * loads it into beanParameterSMD. getFiltros then unpacks the stored values into the radio,
 * checkbox, number and unit form fields, turning stored minutes or hours back into the displayed
 * unit. submitSMDForm does the reverse: it merges the form into the stored bean, converts the
 * displayed values back to minutes or hours, and saves. The option getters supply the radio and
 * combo values that both directions compare against. The AJAX handlers activate a configuration,
 * create one and serve the class-type grid.
 */
package pt.bratevex.alratro.entities.sigesbo.configs;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.data.csd.ConfigCsd;
import pt.bratevex.alratro.model.data.csd.TableTipoAulaSum;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Parametrização Geral do SMD", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/SMD Configurações")
@View(target = "sigesbo/SMDParametros.jsp")
@Callback
@AccessControl(groups = {"smd_users"})
public class SMDParametros extends AbstractParametros {

    // Defaults to true, and its dependent rule pairs the value true with disabling every
    // summary-availability field listed here. The capitalised name is used as it stands.
    @Parameter(linkToForm = "SMDForm", defaultValue = "true")
    @Rule(ruleId = "dependent", value = "true", action = ParameterRuleAction.DISABLE, parameters = "definirDisponibilizacaoSumario, "
            + "antesInicioAulaCheck, antesInicioAula,  antesInicioAulaCombo, depoisInicioAulaCheck, depoisInicioAula,  depoisInicioAulaCombo")
    protected Boolean TempoDisponibilizacaoSumarioCheck;

    /*********************
     * Disponibilização Sumário *
     ******************/

    /**
     * [DISPONIBILIZAÇÃO DO SUMÁRIO]
     * tempo antes do início da aula
     */
    @Parameter
    protected Long antesInicioAula;
    /**
     * [DISPONIBILIZAÇÃO DO SUMÁRIO]
     * tempo antes do início da aula
     */
    @Parameter
    protected Boolean antesInicioAulaCheck;

    /**
     * [DISPONIBILIZAÇÃO DO SUMÁRIO]
     * tempo antes do início da aula (desribe units)
     */
    @Parameter
    protected String antesInicioAulaCombo;

    /**
     * configurações do CSD
     */
    @ParameterBean(linkToForm = "SMDForm")
    protected ConfigCsd beanParameterSMD;

    /**
     * [DISPONIBILIZAÇÃO DO SUMÁRIO]
     * Definir disponibilização do sumário (radio button)
     */
    @Parameter(linkToForm = "SMDForm")
    @Rules({
           // The dependent rules pair radio value A with hiding the antes fields and value D with
           // hiding the depois fields.
           @Rule(ruleId = "dependent", value = "A", action = ParameterRuleAction.HIDE, parameters = "antesInicioAulaCheck, antesInicioAula,  antesInicioAulaCombo"),
           @Rule(ruleId = "dependent", value = "D", action = ParameterRuleAction.HIDE, parameters = "depoisInicioAulaCheck, depoisInicioAula,  depoisInicioAulaCombo")
    })
    protected String definirDisponibilizacaoSumario;

    /**
     * [LANÇAMENTO DO SUMÁRIO]
     * Definir lançamento do sumário (radio button)
     */
    @Parameter(linkToForm = "SMDForm")
    @Rules({
           @Rule(ruleId = "dependent", value = "F", action = ParameterRuleAction.HIDE, parameters = "lancamentoSumarioFimAulaCheck, lancamentoSumarioFimAula, lancamentoSumarioFimAulaCombo"),
           @Rule(ruleId = "dependent", value = "I", action = ParameterRuleAction.HIDE, parameters = "lancamentoSumarioInicioAulaCheck, lancamentoSumarioInicioAula, lancamentoSumarioInicioAulaCombo")
    })
    protected String definirLancamentoSumario;

    /**
     * [DISPONIBILIZAÇÃO DO SUMÁRIO]
     * tempo depois do início da aula
     */
    @Parameter
    protected Long depoisInicioAula;
    /**
     * [DISPONIBILIZAÇÃO DO SUMÁRIO]
     * tempo depois do início da aula
     */
    @Parameter
    protected Boolean depoisInicioAulaCheck;

    /**
     * [DISPONIBILIZAÇÃO DO SUMÁRIO]
     * tempo depois do início da aula (desribe units)
     */
    @Parameter
    protected String depoisInicioAulaCombo;


    // When this checkbox is true, the dependent rule disables the form field
    // SMDFormdiasReadonlySumLancado.
    @Parameter
    @Rule(ruleId = "dependent", value = "true", action = ParameterRuleAction.DISABLE, parameters = "SMDFormdiasReadonlySumLancado")
    protected Boolean diasModificarSumarioLancado;

    /**
     * (em dias)
     */
    @Parameter
    protected Long diasModificarSumarioLancadoText;
    /**
     * [LANÇAMENTO DO SUMÁRIO]
     * Depois do fim da aula
     */
    @Parameter
    protected Long lancamentoSumarioFimAula;
    /**
     * [LANÇAMENTO DO SUMÁRIO]
     * Depois do fim da aula
     */
    @Parameter
    protected Boolean lancamentoSumarioFimAulaCheck;

    /**
     * [LANÇAMENTO DO SUMÁRIO]
     * Depois do fim da aula (describe units)
     */
    @Parameter
    protected String lancamentoSumarioFimAulaCombo;

    /**
     * [LANÇAMENTO DO SUMÁRIO]
     * Depois do início da aula
     */
    @Parameter
    protected Long lancamentoSumarioInicioAula;
    /**
     * [LANÇAMENTO DO SUMÁRIO]
     * Depois do início da aula
     */
    @Parameter
    protected Boolean lancamentoSumarioInicioAulaCheck;

    /**
     * [LANÇAMENTO DO SUMÁRIO]
     * Depois do início da aula (describe units)
     */
    @Parameter
    protected String lancamentoSumarioInicioAulaCombo;

    // Returns false with no lookup when nothing is selected. Otherwise the configuration counts as
    // active only when its stored flag is exactly "S".
    @Override
    public Boolean getConfiguracaoAtiva() throws DataSetException {
        if (idConfiguracao == null)
            return false;
        else
            return "S".equals(ALRATROConfigs.getConfigCSDById(idConfiguracao).getAtivo());
    }

    // Hands ConfigCsd.class to the inherited code that asks which bean class holds these
    // parameters.
    @Override
    public Object getClassParaParametros() {
        return ConfigCsd.class;
    }

    // Takes the id from the request parameter idConfiguracaoAtivar and ignores a blank id, so
    // nothing is activated in that case.
    @OnAJAX("ativarConfiguracao")
    public void ativarConfiguracaoAjax() throws DataSetException, InstantiationException, IllegalAccessException {
        String id = context.getRequest().getParameter("idConfiguracaoAtivar").toString();
        if (StringUtils.isNotBlank(id))
            ativarConfiguracao(id);
    }

    @Execute
    public void execute() throws DataSetException {

        // Falls back to the id of getConfigCSD(false), so the bean is always reloaded by id.
        // getFiltros must run after beanParameterSMD is set, because it dereferences it straight
        // away.
        if (idConfiguracao == null)
            idConfiguracao = ALRATROConfigs.getConfigCSD(false).getIdConfiguracao();

        beanParameterSMD = ALRATROConfigs.getConfigCSDById(idConfiguracao);

        getFiltros();
    }

    /**
     * [GENERAL]
     * Fills the form fields from the stored configuration
     */
    public void getFiltros() {

        // [Configs] -> Disponibilização do sumário
        if (beanParameterSMD.getTipoDispSumario() != null) {
            // [Configs] -> Definir disponibilização do sumário
            if (beanParameterSMD.getTipoDispSumario().equals("A")) {
                // Stored type A selects the before-start radio and ticks its checkbox, and the
                // unit conversion below depends on that tick.
                definirDisponibilizacaoSumario = "A";
                antesInicioAulaCheck = true;
            }
            else if (beanParameterSMD.getTipoDispSumario().equals("D")) {
                definirDisponibilizacaoSumario = "D";
                depoisInicioAulaCheck = true;
            }
        }
        // The unit goes into a combo only when the string "DHM" contains it. It goes into the
        // antes or depois combo according to the stored type.
        if (beanParameterSMD.getUnidDispSumario() != null) {
            // [Configs] -> Disponibilização do sumário -> Tempo antes do início da aula
            if (beanParameterSMD.getTipoDispSumario().equals("A") && "DHM".contains(beanParameterSMD.getUnidDispSumario())) {
                antesInicioAulaCombo = beanParameterSMD.getUnidDispSumario();
            }
            // [Configs] -> Disponibilização do sumário -> Tempo depois do início da aula
            if (beanParameterSMD.getTipoDispSumario().equals("D") && "DHM".contains(beanParameterSMD.getUnidDispSumario())) {
                depoisInicioAulaCombo = beanParameterSMD.getUnidDispSumario();
            }

            // Both types keep their time in the same minutes column, which is divided back into
            // the chosen unit. For example, 2880 minutes with unit D gives 2880/60 = 48, then
            // 48/24 = 2 days. Integer division truncates, so 90 minutes with unit H shows as 1.
            if (beanParameterSMD.getMinsDispSumarioAntesAula() != null) {
                if (beanParameterSMD.getTipoDispSumario().equals("A")) {
                    antesInicioAula = beanParameterSMD.getMinsDispSumarioAntesAula();
                    if (antesInicioAulaCheck != null && "H".equals(antesInicioAulaCombo))
                        antesInicioAula = antesInicioAula / 60;
                    else if (antesInicioAulaCheck != null && "D".equals(antesInicioAulaCombo))
                        antesInicioAula = (antesInicioAula / 60) / 24;
                }
                if (beanParameterSMD.getTipoDispSumario().equals("D")) {
                    // Same conversion for the after-start block: 180 minutes with unit H shows as
                    // 3.
                    depoisInicioAula = beanParameterSMD.getMinsDispSumarioAntesAula();
                    if (depoisInicioAula != null && "H".equals(depoisInicioAulaCombo))
                        depoisInicioAula = depoisInicioAula / 60;
                    else if (depoisInicioAulaCombo != null && "D".equals(depoisInicioAulaCombo))
                        depoisInicioAula = depoisInicioAula / 60 / 24;
                }
            }
        }

        // [Configs] -> Lançamento do sumário
        if (beanParameterSMD.getDiasLancamentoSumIni() != null) {
            // When both posting columns are stored, the F block below runs second and overwrites
            // this choice, so end-of-class wins.
            definirLancamentoSumario = "I";
            lancamentoSumarioInicioAula = beanParameterSMD.getDiasLancamentoSumIni();
            lancamentoSumarioInicioAulaCheck = true;
        }
        if (beanParameterSMD.getDiasLancamentoSum() != null) {
            definirLancamentoSumario = "F";
            lancamentoSumarioFimAula = beanParameterSMD.getDiasLancamentoSum();
            lancamentoSumarioFimAulaCheck = true;
        }
        // The stored Character code is turned into a String so it can match the combo option
        // values "H", "M" and "D".
        if (beanParameterSMD.getCodeTipoDtHoraLancaSumIni() != null) {
            // [Configs] -> Lançamento do sumário -> Depois Início da aula
            lancamentoSumarioInicioAulaCombo = beanParameterSMD.getCodeTipoDtHoraLancaSumIni().toString();
        }
        if (beanParameterSMD.getCodeTipoDtHoraLancaSum() != null) {
            // [Configs] -> Lançamento do sumário -> Depois Fim da aula
            lancamentoSumarioFimAulaCombo = beanParameterSMD.getCodeTipoDtHoraLancaSum().toString();
        }

        // Start-of-class posting is stored in minutes when the unit is H, because submit
        // multiplies by 60. So a stored 180 with H shows as 3, while M values show unchanged.
        if (beanParameterSMD.getDiasLancamentoSumIni() != null && definirLancamentoSumario.equals("I")) {
            lancamentoSumarioInicioAula = beanParameterSMD.getDiasLancamentoSumIni().longValue();
            if ("H".equals(lancamentoSumarioInicioAulaCombo))
                lancamentoSumarioInicioAula = lancamentoSumarioInicioAula / 60;
        }
        // End-of-class posting is stored in hours, because submit multiplies D by 24. So a stored
        // 48 with D shows as 2 days.
        if (beanParameterSMD.getDiasLancamentoSum() != null && definirLancamentoSumario.equals("F")) {
            lancamentoSumarioFimAula = beanParameterSMD.getDiasLancamentoSum().longValue();
            if (lancamentoSumarioFimAula != null && "D".equals(lancamentoSumarioFimAulaCombo))
                lancamentoSumarioFimAula = lancamentoSumarioFimAula / 24;
        }
        // [Configs] -> Número de dias após o qual não é possível modificar um sumário lançado
        boolean modificarSumarioLancado = (beanParameterSMD.getDiasReadonlySumLancado() != null);
        diasModificarSumarioLancado = modificarSumarioLancado;
        if (modificarSumarioLancado)
            diasModificarSumarioLancadoText = beanParameterSMD.getDiasReadonlySumLancado();
    }

    public List<Option<String>> getLancamentoSumarioOptions() {
        List<Option<String>> list = new ArrayList<Option<String>>();
        list.add(new Option<String>("I", messages.get("aposInicioAula")));
        list.add(new Option<String>("F", messages.get("aposFimAula")));
        return list;
    }

    @Override
    public String getStageName() {
        // The stage link is built from this class's simple name.
        return TagLibUtils.getStageLink(SMDParametros.class.getSimpleName());
    }

    @OnAJAX("tipoAulaSumarioAJAX")
    public IJSONResponse getTipoAulaSumarioAJAX() {

        // A grid over the TableTipoAulaSum dataset that exposes all of its fields, with all four
        // REST action flags switched on.
        JSONResponseDataSetGrid<TableTipoAulaSum> response = new JSONResponseDataSetGrid<TableTipoAulaSum>((IDataSet<TableTipoAulaSum>) TableTipoAulaSum.getDataSetInstance());
        response.addFields(TableTipoAulaSum.Fields.values());
        response.setHandleRESTActions(true, true, true, true);
        return response;

    }

    // The values A and D match the stored type codes compared in getFiltros and written by
    // submitSMDForm.
    public List<Option<String>> getTipoDisponibilizacaoSumarioOptions() {
        List<Option<String>> list = new ArrayList<Option<String>>();
        list.add(new Option<String>("A", messages.get("antesInicioAula")));
        list.add(new Option<String>("D", messages.get("depoisInicioAula")));
        return list;
    }

    // Each class-type code is paired with its translated label from messages.
    public List<Option<String>> getTipoTurmaSumTipoAulaOptions() {
        List<Option<String>> list = new ArrayList<Option<String>>();
        list.add(new Option<String>("T", messages.get("teorica")));
        list.add(new Option<String>("TP", messages.get("teorica_pratica")));
        list.add(new Option<String>("P", messages.get("pratica_laboratorial")));
        list.add(new Option<String>("TC", messages.get("trabalho_campo")));
        list.add(new Option<String>("S", messages.get("seminario")));
        list.add(new Option<String>("E", messages.get("estagio")));
        list.add(new Option<String>("OT", messages.get("orientacao_tutorial")));
        list.add(new Option<String>("O", messages.get("outra")));
        list.add(new Option<String>("L", messages.get("laboratorio")));
        return list;
    }

    // These three values are the letters that getFiltros checks against "DHM" and that submit
    // converts to minutes.
    public List<Option<String>> getUnidadeDispSumarioOptions() {
        List<Option<String>> list = new ArrayList<Option<String>>();

        list.add(new Option<String>("D", messages.get("dias")));
        list.add(new Option<String>("H", messages.get("horas")));
        list.add(new Option<String>("M", messages.get("minutos")));
        return list;
    }

    /**
     * Unidades para [Lançamento do Sumário] - [Após Fim Aula]
     */
    public List<Option<String>> getUnidadeLancamentoAposFimOptions() {
        // Only days and hours are offered here, because the end-of-class value is stored in hours,
        // with D multiplied by 24.
        List<Option<String>> list = new ArrayList<Option<String>>();

        list.add(new Option<String>("D", messages.get("dias")));
        list.add(new Option<String>("H", messages.get("horas")));
        return list;
    }

    /**
     * Unidades para [Lançamento do Sumário] - [Após Início Aula]
     */
    public List<Option<String>> getUnidadeLancamentoAposInicioOptions() {
        // Only hours and minutes are offered here, because the start-of-class value is stored in
        // minutes, with H multiplied by 60.
        List<Option<String>> list = new ArrayList<Option<String>>();

        list.add(new Option<String>("H", messages.get("horas")));
        list.add(new Option<String>("M", messages.get("minutos")));
        return list;
    }

    @OnAJAXSubmit("adicionarConfiguracaoForm")
    public Long submitAdicionarConfiguracaoForm() throws Exception {
        // The configuration title comes from the request, and the value criarConfiguracao returns
        // is sent back as the AJAX result.
        String titulo = context.getRequest().getParameter("tituloConfiguracao").toString();
        return criarConfiguracao(titulo);
    }

    @OnAJAXSubmit("SMDForm")
    public boolean submitSMDForm() {

        // When parameter validation reported errors, the method returns false and nothing is
        // looked up or saved.
        if (!parameterErrors.hasErrors()) {
            try {
                // The form writes into the configuration selected by idConfiguracao, falling back
                // to getConfigCSD(false) when none is selected; a null result aborts the save with
                // false and nothing is persisted.
                ConfigCsd beanParameterInDB = idConfiguracao != null ? ALRATROConfigs.getConfigCSDById(idConfiguracao)
                        : ALRATROConfigs.getConfigCSD(false);
                if (beanParameterInDB == null)
                    return false;

                // The SMDForm values are merged into the stored bean first. The explicit setters
                // below run afterwards, so their converted values are the ones that get saved.
                Form.mergeBean((IBeanAttributesDataSet) beanParameterInDB, (IBeanAttributesDataSet) beanParameterSMD, context, "SMDForm",
                        new AbstractBeanRelationsAttributes.AbstractRelations[0]);

                // TIPO DE DISPONIBILIZAÇÃO
                String tipoDispSelecionado = definirDisponibilizacaoSumario;
                // The radio value was copied before this block reassigns
                // definirDisponibilizacaoSumario, so the next block still tests the user's choice.
                // Before-start time becomes minutes: 2 with H gives 120, and 1 with D gives 1440.
                if (antesInicioAula != null && !"D".equals(tipoDispSelecionado)) {
                    antesInicioAulaCheck = true;
                    definirDisponibilizacaoSumario = "A";
                    if (antesInicioAulaCombo.equals("H"))
                        antesInicioAula = antesInicioAula * 60;
                    else if (antesInicioAulaCombo.equals("D"))
                        antesInicioAula = antesInicioAula * 60 * 24;

                    beanParameterInDB.setTipoDispSumario("A");
                    beanParameterInDB.setMinsDispSumarioAntesAula(antesInicioAula);
                    beanParameterInDB.setUnidDispSumario(antesInicioAulaCombo);
                }
                // When both times are filled in, the radio selection decides which block is stored.
                if (depoisInicioAula != null && !"A".equals(tipoDispSelecionado)) {
                    // Shares the minutes column with the before-start block. For example, 3 with H
                    // stores 180 with type D and unit H. When the radio is empty and both times
                    // are filled, this block runs last and its values are the ones stored.
                    depoisInicioAulaCheck = true;
                    definirDisponibilizacaoSumario = "D";
                    if (depoisInicioAulaCombo.equals("H"))
                        depoisInicioAula = depoisInicioAula * 60;
                    else if (depoisInicioAulaCombo.equals("D"))
                        depoisInicioAula = depoisInicioAula * 60 * 24;

                    beanParameterInDB.setTipoDispSumario("D");
                    beanParameterInDB.setMinsDispSumarioAntesAula(depoisInicioAula);
                    beanParameterInDB.setUnidDispSumario(depoisInicioAulaCombo);
                }
                // TIPO DE LANÇAMENTO
                String tipoLancSelecionado = definirLancamentoSumario;
                // Start-of-class posting: H is multiplied by 60 and M is stored as entered, so 2
                // with H stores 120. Both end-of-class columns are cleared so that only one
                // posting mode remains.
                if (lancamentoSumarioInicioAula != null && !"F".equals(tipoLancSelecionado)) {
                    lancamentoSumarioInicioAulaCheck = true;

                    definirLancamentoSumario = "I";
                    if (lancamentoSumarioInicioAulaCombo.equals("H"))
                        lancamentoSumarioInicioAula = lancamentoSumarioInicioAula * 60;

                    // The first letter of the unit becomes the stored Character code, which
                    // getFiltros turns back into a String.
                    Character characterValue = lancamentoSumarioInicioAulaCombo.charAt(0);

                    beanParameterInDB.setDiasLancamentoSumIni(lancamentoSumarioInicioAula);
                    beanParameterInDB.setCodeTipoDtHoraLancaSumIni(characterValue);
                    beanParameterInDB.setDiasLancamentoSum(null);
                    beanParameterInDB.setCodeTipoDtHoraLancaSum(null);
                }
                if (lancamentoSumarioFimAula != null && !"I".equals(tipoLancSelecionado)) {
                    lancamentoSumarioFimAulaCheck = true;
                    definirLancamentoSumario = "F";
                    if (lancamentoSumarioFimAulaCombo.equals("D"))
                        lancamentoSumarioFimAula = lancamentoSumarioFimAula * 24;

                    Character characterValue = lancamentoSumarioFimAulaCombo.charAt(0);

                    beanParameterInDB.setDiasLancamentoSum(lancamentoSumarioFimAula);
                    beanParameterInDB.setCodeTipoDtHoraLancaSum(characterValue);
                    beanParameterInDB.setDiasLancamentoSumIni(null);
                    beanParameterInDB.setCodeTipoDtHoraLancaSumIni(null);
                }

                // An empty text field writes nothing here, so the column keeps whatever the merge
                // left in it.
                if (diasModificarSumarioLancadoText != null) {
                    beanParameterInDB.setDiasReadonlySumLancado(diasModificarSumarioLancadoText);
                }

                // The bean that saveConfig returns replaces beanParameterSMD, so the form shows
                // what was saved.
                beanParameterSMD = (ConfigCsd) ALRATROConfigs.saveConfig((IBeanAttributesDataSet) beanParameterInDB);
                return true;
            }
            catch (Exception e) {
                // Any exception during the lookup, merge, conversion or save is printed and
                // reported as false.
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
