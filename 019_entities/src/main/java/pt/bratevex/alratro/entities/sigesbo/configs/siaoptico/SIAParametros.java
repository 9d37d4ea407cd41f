/*
 * Loads one ConfigSiaOptico row into many form-bound beans, serves the option lists and AJAX
 * lookups the page needs, and writes each form back to that row when it is submitted. execute()
 * picks the row from idConfiguracao, falling back to the id of
 * ALRATROConfigs.getConfigSiaOptico(false). It then fills every @ParameterBean field, plus the
 * loose credAuto* and flag fields derived from the row; the e-mail sending bean comes from
 * ConfigEmail instead. The per-form submit handlers reload the same row through
 * getConfigSiaOpticoEmEdicao, merge their own bean with Form.mergeBean, save, and answer true;
 * they answer false when parameterErrors holds errors. The @RuleForAttribute annotations declare
 * which fields depend on which attribute values, and the option getters supply the codes those
 * values take.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.siaoptico;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.sigesbo.configs.AbstractParametros;
import pt.bratevex.alratro.entities.sigesbo.configs.ContextoCseConfig;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.data.sia_optico.CalValMatPorFingresso;
import pt.bratevex.alratro.model.data.sia_optico.ConfigSiaOptico;
import pt.bratevex.alratro.model.data.alratro.ConfigEmail;
import pt.bratevex.alratro.model.data.alratro.ConfigEmailId;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Parameter Stage for 'SIAParametros'
 */

@StageDefinition(name = "Configuração Geral do SIA", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/SIA/SIA Configurações")
@View(target = "sigesbo/siaoptico/SIAParametros.jsp")
@Callback
public class SIAParametros extends AbstractParametros {

    /**
     * Code "A" for basing class attribution, offered by getOptiosBaseAtribTurma; the
     * siaConfigTurmasForm rule with value "A" lists the fields that depend on this choice.
     */
    private static final String		TURMA_ACESSO_ALUNO	= "A";
    /**
     * Code "U", the second choice in getOptiosBaseAtribTurma; the siaConfigTurmasForm rule with
     * value "U" lists its dependent fields.
     */
    private static final String		TURMA_UNICA_CURSO	= "U";

    /**
     * Default "A0" is the first of the six codes in getOptionsCredAutoArred. execute overwrites it
     * from the row, and submitConfigSiaNetInscOutrasForm copies it back with setCredAutoArred.
     */
    @Parameter(linkToForm = "configSiaNetInscOutrasForm", defaultValue = "A0")
    public String					credAutoArred;

    /**
     * Depends on credAutoOpcaoData through the rule on that field, which ties it to the code "2".
     */
    @Parameter(linkToForm = "configSiaNetInscOutrasForm")
    public Date						credAutoData;

    /**
     * Copied from the row's credAutoEpoca in execute and written back unchanged on the
     * NetInscOutras submit.
     */
    @Parameter(linkToForm = "configSiaNetInscOutrasForm")
    public Long						credAutoEpoca;

    /**
     * String form of the row's Long credAutoOpcaoDtEquiv: execute converts it with toString and
     * the submit converts it back with Long.valueOf. It must therefore hold a numeric code, one of
     * "0", "1" or "2" from getOptionsCredAutoDataEquiv. The rule makes credAutoData depend on the
     * value "2".
     */
    @Parameter(linkToForm = "configSiaNetInscOutrasForm", defaultValue = "0")
    @Rule(ruleId = "dependent", value = "2", parameters = "credAutoData")
    public String					credAutoOpcaoData;

    /**
     * Holds the id of the related tipins row rather than the entity: read with getTableTipinsId
     * and written back with setTableTipinsInstanceFromId.
     */
    @Parameter(linkToForm = "configSiaNetInscOutrasForm")
    public Long						credAutoTipIns;

    /**
     * Boolean view of the row's text flag. "S" reads as true, and true is written back as "S",
     * anything else as "N". The submit unboxes it in an if, so it needs a value at that point,
     * which the default "false" gives before execute runs.
     */
    @Parameter(linkToForm = "configSiaNetInscOutrasForm", defaultValue = "false")
    @Rule(ruleId = "dependent", value = "true", parameters = "execCredAutoHistAnt,credAutoEpoca,credAutoTipIns,credAutoArred,credAutoOpcaoData,credAutoData")
    public Boolean					execCredAuto;

    /**
     * Same "S"/"N" mapping as execCredAuto, read in execute and written back in
     * submitConfigSiaNetInscOutrasForm.
     */
    @Parameter(linkToForm = "configSiaNetInscOutrasForm", defaultValue = "false")
    public Boolean					execCredAutoHistAnt;

    /**
     * School year used by getPeriodos to fetch its periods; while it is null, that lookup answers
     * null instead of a combo response.
     */
    @Parameter(linkToForm = "siaConfGeral")
    protected String				anoLetivo;

    @Parameter(linkToForm = "configSiaNetInscOutrasForm")
    protected Boolean				ativarDiasAvisoFinInsc;

    /**
     * Set to "S" or "N" by execute depending on whether the row has diasAvisoIniInsc.
     */
    @Parameter(linkToForm = "configSiaNetInscOutrasForm")
    protected String				ativarDiasAvisoIniInsc;

    @Parameter(linkToForm = "siaConfigTurmasForm")
    protected String				atrbTurDisAdiantAluno;

    @Parameter(linkToForm = "siaConfigTurmasForm")
    protected String				atrbTurDisAdiantBaseU;

    @Parameter(linkToForm = "siaConfigTurmasForm")
    protected String				atrbTurDisAdiantCurso;

    @Parameter(linkToForm = "siaConfigTurmasForm")
    protected String				atrbTurDisAnoAluU;

    @Parameter(linkToForm = "siaConfigTurmasForm")
    protected String				atrbTurDisAnoaluAluno;

    @Parameter(linkToForm = "siaConfigTurmasForm")
    protected String				atrbTurDisAnoaluCurso;

    /**
     * Codes of modoDtVenc come from getOptionsDatasCXA. For example, "4" brings in
     * vencFixaEmolPropDias and, through the "4,5" rule, vencFixaEmolPropDtLim. "5" brings in
     * vencEmolPropDias and vencFixaEmolPropDtLim. "6" brings in vencPropDias and
     * vencFixaPropDtLim. "0" and "3" have no dependent fields.
     */
    @ParameterBean(linkToForm = "configSiaDatasCXAForm", rules = {
            @RuleForAttribute(attributeID = "modoDtVenc", ruleId = "dependent", value = "1", parameters = "dateVencEmolProp"),
            @RuleForAttribute(attributeID = "modoDtVenc", ruleId = "dependent", value = "2", parameters = "dateVencEmol"),
            @RuleForAttribute(attributeID = "modoDtVenc", ruleId = "dependent", value = "4", parameters = "vencFixaEmolPropDias"),
            @RuleForAttribute(attributeID = "modoDtVenc", ruleId = "dependent", value = "6", parameters = "vencPropDias,vencFixaPropDtLim"),
            @RuleForAttribute(attributeID = "modoDtVenc", ruleId = "dependent", value = "5", parameters = "vencEmolPropDias"),
            @RuleForAttribute(attributeID = "modoDtVenc", ruleId = "dependent", value = "4,5", parameters = "vencFixaEmolPropDtLim") })
    protected ConfigSiaOptico		configSiaDatasCXAForm;

    /**
     * Both rules use the DISABLE action keyed on "S": one governs the imported-students subject
     * and template, the other enviaEmailMatInvalida and templateEmail.
     */
    @ParameterBean(linkToForm = "configSiaEmailForm", rules = {
            @RuleForAttribute(attributeID = "enviarEmailAlunosImportados", ruleId = "dependent", value = "S", action = ParameterRuleAction.DISABLE, parameters = "assuntEmailAlunosImportados,templtEmailAlunosImportados"),
            @RuleForAttribute(attributeID = "enviarEmail", ruleId = "dependent", value = "S", action = ParameterRuleAction.DISABLE, parameters = "enviaEmailMatInvalida,templateEmail") })
    protected ConfigSiaOptico		configSiaEmailForm;

    /**
     * A ConfigEmailId rather than a ConfigSiaOptico: execute takes it from
     * ConfigEmail.getInstance().getId(), and its submit rewrites the ConfigEmail table instead of
     * the SIA row. The authentication user and password depend on autenticarEnvioEmail being "S".
     */
    @ParameterBean(linkToForm = "configSiaEnvioEmailForm", rules = { @RuleForAttribute(attributeID = "autenticarEnvioEmail", ruleId = "dependent", value = "S", parameters = "userAutenticacao,pswdAutenticacao") })
    protected ConfigEmailId			configSiaEnvioEmailForm;

    /**
     * Rules form a chain. gerarCc "S" governs gerarPropinas and everything below it, and
     * gerarPropinas governs the invoice and Multibanco fields. gerarFactura governs
     * gerarFactPrest, and atribuirRefMb governs the two printing flags for the reference.
     */
    @ParameterBean(linkToForm = "configSiaImpressaoCXAForm", rules = {
            @RuleForAttribute(attributeID = "impressaoAuto", ruleId = "dependent", value = "S", parameters = "impressaoDupli"),
            @RuleForAttribute(attributeID = "imprimirDocInsc", ruleId = "dependent", value = "S", parameters = "mostrarDocIns"),
            @RuleForAttribute(attributeID = "gerarCc", ruleId = "dependent", value = "S", parameters = "gerarPropinas,calcPropSVald,recalcularModalidade,gerarFactura,gerarFactPrest,atribuirRefMb,imprimirRefMb,imprimirDuplicadoRefMb"),
            @RuleForAttribute(attributeID = "gerarPropinas", ruleId = "dependent", value = "S", parameters = "calcPropSVald,recalcularModalidade,gerarFactura,gerarFactPrest,atribuirRefMb,imprimirRefMb,imprimirDuplicadoRefMb"),
            @RuleForAttribute(attributeID = "gerarFactura", ruleId = "dependent", value = "S", parameters = "gerarFactPrest"),
            @RuleForAttribute(attributeID = "atribuirRefMb", ruleId = "dependent", value = "S", parameters = "imprimirRefMb,imprimirDuplicadoRefMb") })
    protected ConfigSiaOptico		configSiaImpressaoCXAForm;

    /**
     * When intDocAtiva is "S", the DISABLE rule governs ambitoIntDoc and listaDocAtiva.
     */
    @ParameterBean(linkToForm = "configSiaIntegGestaoDocForm", rules = { @RuleForAttribute(attributeID = "intDocAtiva", ruleId = "dependent", value = "S", action = ParameterRuleAction.DISABLE, parameters = "ambitoIntDoc,listaDocAtiva") })
    protected ConfigSiaOptico		configSiaIntegGestaoDocForm;

    /**
     * Chain of "S" rules. pmCriarCc governs pmCalcProp and the fields after it, pmCalcProp governs
     * the modality, invoice and reference fields, pmFactProp governs pmFactPrest, and pmAutoCxa
     * governs pmAutoCxaComHist.
     */
    @ParameterBean(linkToForm = "configSiaNetCXAForm", rules = {
            @RuleForAttribute(attributeID = "pmCriarCc", ruleId = "dependent", value = "S", parameters = "pmCalcProp,pmPermiteEscModalidade,pmFactProp,pmFactPrest,pmAtrbRefmb"),
            @RuleForAttribute(attributeID = "pmCalcProp", ruleId = "dependent", value = "S", parameters = "pmPermiteEscModalidade,pmFactProp,pmFactPrest,pmAtrbRefmb"),
            @RuleForAttribute(attributeID = "pmFactProp", ruleId = "dependent", value = "S", parameters = "pmFactPrest"),
            @RuleForAttribute(attributeID = "pmAutoCxa", ruleId = "dependent", value = "S", parameters = "pmAutoCxaComHist") })
    protected ConfigSiaOptico		configSiaNetCXAForm;

    /**
     * modoEscTurmas "S" governs ambitoEscTurmas. modoEscTurInsDef "S" governs the date window and
     * the impEscTur* and manterTurmasInativas fields.
     */
    @ParameterBean(linkToForm = "configSiaNetInscForm", rules = {
            @RuleForAttribute(attributeID = "modoEscTurmas", ruleId = "dependent", value = "S", parameters = "ambitoEscTurmas"),
            @RuleForAttribute(attributeID = "modoEscTurInsDef", ruleId = "dependent", value = "S", parameters = "dataIniTurmas,ambitoEscTurDef,dataFinTurmas,impEscTurCompOrg,impEscTurCompDup,impEscTurPlanopag,impEscTurHorario,manterTurmasInativas") })
    protected ConfigSiaOptico		configSiaNetInscForm;

    /**
     * Carries no rules of its own; its credAuto values travel through the loose fields above,
     * which submitConfigSiaNetInscOutrasForm copies into this bean before merging.
     */
    @ParameterBean(linkToForm = "configSiaNetInscOutrasForm")
    protected ConfigSiaOptico		configSiaNetInscOutrasForm;

    @ParameterBean(linkToForm = "configSiaNetPrepExcecForm")
    protected ConfigSiaOptico		configSiaNetPrepExcecForm;

    /**
     * exePrepMat "S" governs the preparation dates and the pm* student fields.
     * pmAlteracaoRegEstudo, itself one of those fields, governs pmAmbitoAltRegEstd in turn.
     */
    @ParameterBean(linkToForm = "configSiaNetPrepInscForm", rules = { @RuleForAttribute(attributeID = "exePrepMat", ruleId = "dependent", value = "S", parameters = "dateIniPrep,dateFimPrep,pmTipAluAtrb,pmSitAluAtrb,pmMntTipAlu,pmManterAtivoHistorico,pmAlteracaoRegEstudo,pmAmbitoAltRegEstd,pmInscDiscip"),
            @RuleForAttribute(attributeID = "pmAlteracaoRegEstudo", ruleId = "dependent", value = "S", parameters = "pmAmbitoAltRegEstd") })
    protected ConfigSiaOptico		configSiaNetPrepInscForm;

    /**
     * Codes of pmModoDtVenc come from getOptionVencimentoPropInsc. "1", "2" and "7" each bring in
     * pmDataVenc, and "7" also brings in pmDataVencXDias. "0" and "3" bring in neither.
     */
    @ParameterBean(linkToForm = "configSiaNetPrepVencForm", rules = {
            @RuleForAttribute(attributeID = "pmModoDtVenc", ruleId = "dependent", value = "1,2,7", parameters = "pmDataVenc"),
            @RuleForAttribute(attributeID = "pmModoDtVenc", ruleId = "dependent", value = "7", parameters = "pmDataVencXDias") })
    protected ConfigSiaOptico		configSiaNetPrepVencForm;

    /**
     * Not a form parameter: created on first use by getCseConfigContexto and kept for later calls
     * on this stage object.
     */
    protected ContextoCseConfig		cseConfigContexto;

    /**
     * This field and dtInicValid, hrFimValid, hrInicValid and pickerFieldFormaIngresso are marked
     * required and bound to calValMatPorFingressoDetForm.
     */
    @Parameter(constraints = "required", linkToForm = "calValMatPorFingressoDetForm")
    protected Date					dtFimValid;

    @Parameter(constraints = "required", linkToForm = "calValMatPorFingressoDetForm")
    protected Date					dtInicValid;

    @Parameter(constraints = "required", linkToForm = "configSiaNetPrepInscForm")
    protected Long					horaIniPrepInsc;

    @Parameter(constraints = "required", linkToForm = "configSiaNetInscForm")
    protected Long					horaInicialInsc;

    @Parameter(constraints = "required", linkToForm = "calValMatPorFingressoDetForm")
    protected Long					hrFimValid;

    @Parameter(constraints = "required", linkToForm = "calValMatPorFingressoDetForm")
    protected Long					hrInicValid;

    @Parameter(linkToForm = "siaConfGeral")
    protected String				periodo;

    /**
     * Built by execute from the row's comma-separated periodosDisp. For example, "A,S1" becomes
     * the two entries "A" and "S1".
     */
    @Parameter(linkToForm = "siaConfGeral")
    protected StringArray			periodosSiaGeral;

    @Parameter(constraints = "required", linkToForm = "calValMatPorFingressoDetForm")
    protected String				pickerFieldFormaIngresso;

    /**
     * When disponFichaaluno is "S", the DISABLE rule governs manuFichaaluno, whose codes "C" and
     * "E" come from getOptionsManuFichaAluno.
     */
    @ParameterBean(linkToForm = "siaConfGeralForm", rules = { @RuleForAttribute(attributeID = "disponFichaaluno", ruleId = "dependent", value = "S", action = ParameterRuleAction.DISABLE, parameters = "manuFichaaluno") })
    protected ConfigSiaOptico		siaConfGeralForm;

    /**
     * tornarDefenitivas "S" governs the three validation fields for final enrolment.
     */
    @ParameterBean(linkToForm = "siaConfigFinInscForm", rules = { @RuleForAttribute(attributeID = "tornarDefenitivas", ruleId = "dependent", value = "S", parameters = "ignPreInscriValidar,vldMatPorFingresso,rejeitarInscricoes") })
    protected ConfigSiaOptico		siaConfigFinInscForm;

    /**
     * Each alteracao* flag is paired with one ambitoAlt* field, and a value of "S" triggers the
     * DISABLE rule for that field.
     */
    @ParameterBean(linkToForm = "siaConfigPreInscForm", rules = {
            @RuleForAttribute(attributeID = "alteracaoAcesso", ruleId = "dependent", value = "S", action = ParameterRuleAction.DISABLE, parameters = "ambitoAltTacesso"),
            @RuleForAttribute(attributeID = "alteracaoTurUni", ruleId = "dependent", value = "S", action = ParameterRuleAction.DISABLE, parameters = "ambitoAltTunica"),
            @RuleForAttribute(attributeID = "alteracaoRegime", ruleId = "dependent", value = "S", action = ParameterRuleAction.DISABLE, parameters = "ambitoAltRegFreq"),
            @RuleForAttribute(attributeID = "alteracaoRegEstudo", ruleId = "dependent", value = "S", action = ParameterRuleAction.DISABLE, parameters = "ambitoAltRegEstd"),
            @RuleForAttribute(attributeID = "alteracaoPlano", ruleId = "dependent", value = "S", action = ParameterRuleAction.DISABLE, parameters = "ambitoAltPlano"),
            @RuleForAttribute(attributeID = "alteracaoRamo", ruleId = "dependent", value = "S", action = ParameterRuleAction.DISABLE, parameters = "ambitoAltRamo"),
            @RuleForAttribute(attributeID = "alteracaoTipoaluno", ruleId = "dependent", value = "S", action = ParameterRuleAction.DISABLE, parameters = "ambitoAltTipalu"),
            @RuleForAttribute(attributeID = "alteracaoAscur", ruleId = "dependent", value = "S", action = ParameterRuleAction.DISABLE, parameters = "ambitoAltAscur") })
    protected ConfigSiaOptico		siaConfigPreInscForm;

    /**
     * atrb1TurDisp takes "S" or "N" from getOptionsAtribTurma, and "N" triggers the DISABLE rule
     * for baseAtribTurmas. baseAtribTurmas takes TURMA_UNICA_CURSO or TURMA_ACESSO_ALUNO, and each
     * value selects its own group of dependent fields.
     */
    @ParameterBean(linkToForm = "siaConfigTurmasForm", rules = {
            @RuleForAttribute(attributeID = "atrb1TurDisp", ruleId = "dependent", value = "N", action = ParameterRuleAction.DISABLE, parameters = "baseAtribTurmas"),
            @RuleForAttribute(attributeID = "baseAtribTurmas", ruleId = "dependent", value = "U", parameters = "atrbturdisadiantaluno,atrbTurDisAnoaluAluno,atrbTurDisAtras,dispTurGenericas,turmasGenericas"),
            @RuleForAttribute(attributeID = "baseAtribTurmas", ruleId = "dependent", value = "A", parameters = "atrbTurDisAnoaluCurso,atrbTurDisAdiantCurso,turmaAcessoExclusiva,escolherTurmaAcesso,turmasAcesso"),
            @RuleForAttribute(attributeID = "actListaTurAutoriz", ruleId = "dependent", value = "S", parameters = "") })
    protected ConfigSiaOptico		siaConfigTurmasForm;

    /**
     * Reads idConfiguracaoAtivar from the request and hands it to the inherited ativarConfiguracao
     * only when it is not blank, so an empty submission changes nothing.
     */
    @OnAJAX("ativarConfiguracao")
    public void ativarConfiguracaoAjax() throws DataSetException, InstantiationException, IllegalAccessException {
        String id = context.getRequest().getParameter("idConfiguracaoAtivar").toString();

        if (StringUtils.isNotBlank(id)) {
            ativarConfiguracao(id);
        }
    }

    @Execute
    public void execute() throws DataSetException {
        // With no id chosen, the id of getConfigSiaOptico(false) is stored. Later submits and
        // getConfiguracaoAtiva then refer to that same row.
        if (idConfiguracao == null) {
            idConfiguracao = ALRATROConfigs.getConfigSiaOptico(false).getId();
        }
        // Every form bean is assigned from its own lookup of the same id, so all the forms on the
        // page open with values from that one row.
        siaConfGeralForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);
        // Example: a periodosDisp of "A,S1,S2" gives three entries. A value with no comma gives
        // one entry holding the whole string.
        periodosSiaGeral = new StringArray(Arrays.asList(siaConfGeralForm.getPeriodosDisp().split(",")));
        siaConfigPreInscForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);
        siaConfigFinInscForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);
        siaConfigTurmasForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);
        configSiaNetPrepInscForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);
        configSiaNetCXAForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);
        configSiaNetPrepVencForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);
        configSiaNetPrepExcecForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);
        configSiaNetInscForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);
        configSiaNetInscOutrasForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);

        // Only the exact text "S" maps to true; any other value, null included, maps to false.
        execCredAuto = "S".equals(configSiaNetInscOutrasForm.getExecCredAuto());
        execCredAutoHistAnt = "S".equals(configSiaNetInscOutrasForm.getExecCredAutoHistAnt());

        credAutoEpoca = configSiaNetInscOutrasForm.getCredAutoEpoca();
        credAutoTipIns = configSiaNetInscOutrasForm.getTableTipinsId();
        credAutoArred = configSiaNetInscOutrasForm.getCredAutoArred();
        // toString is called on the row's credAutoOpcaoDtEquiv, so that column must be set when
        // the page loads.
        credAutoOpcaoData = configSiaNetInscOutrasForm.getCredAutoOpcaoDtEquiv().toString();
        credAutoData = configSiaNetInscOutrasForm.getCredAutoDataEquiv();

        // The flag records only whether diasAvisoIniInsc is present. Its numeric value is not
        // copied here.
        ativarDiasAvisoIniInsc = configSiaNetInscOutrasForm.getDiasAvisoIniInsc() != null ? "S" : "N";

        configSiaImpressaoCXAForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);

        configSiaDatasCXAForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);

        configSiaIntegGestaoDocForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);
        configSiaEmailForm = ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao);
        // The sending settings come from the ConfigEmail singleton, not from the selected SIA row,
        // so they are the same whichever configuration is being edited.
        configSiaEnvioEmailForm = ConfigEmail.getInstance().getId();
    }

    /**
     * Two scope codes, "T" and "I", with their message texts.
     */
    public List<Option<String>> getAmbitoReinscTurmas() {
        ArrayList<Option<String>> tiposAmbitos = new ArrayList<Option<String>>();

        tiposAmbitos.add(new Option<String>("T", messages.get("todasPreInscricoes")));
        tiposAmbitos.add(new Option<String>("I", messages.get("novaPreInscricao")));
        return tiposAmbitos;
    }

    public List<Option<String>> getAmbitos() {
        ArrayList<Option<String>> tiposAmbitos = new ArrayList<Option<String>>();

        tiposAmbitos.add(new Option<String>("T", messages.get("todos")));
        tiposAmbitos.add(new Option<String>("M", messages.get("emMatricula")));
        tiposAmbitos.add(new Option<String>("I", messages.get("emInscricao")));
        tiposAmbitos.add(new Option<String>("A", messages.get("emAmbos")));
        tiposAmbitos.add(new Option<String>("R", messages.get("emReinscricao")));
        return tiposAmbitos;
    }

    /**
     * Asks only for codeLectivo, made distinct and sorted descending, so each school year code
     * appears once with the highest code first.
     */
    public List<TableLectivo> getAnosLectivos() throws DataSetException, NetpaUserPreferencesException, ConfigurationException {

        List<TableLectivo> lectivoList = null;
        Query<TableLectivo> query = TableLectivo.getDataSetInstance().query();

        query.setDistinct(true);
        query.addField("codeLectivo");
        query.sortBy("codeLectivo", SortMode.DESCENDING);
        lectivoList = query.asList();
        return lectivoList;
    }

    /**
     * The LinkedHashMap keeps the descending order from getAnosLectivos in the combo. Each code
     * costs one getAnoLectivoDescription stored-procedure call for its label.
     */
    @OnAJAX("anosLectivos")
    public IJSONResponse getAnosLetivos() throws DataSetException, NetpaUserPreferencesException, ConfigurationException {

        JSONResponseComboBox result = new JSONResponseComboBox();
        Map<String, String> map = new LinkedHashMap<String, String>();

        List<TableLectivo> list = getAnosLectivos();
        for (TableLectivo lectivo : list) {
            map.put(lectivo.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(lectivo.getCodeLectivo()));
        }

        result.setRecords(map);

        return result;
    }

    /**
     * Grid over CalValMatPorFingresso with the code and description of the linked ingress form and
     * candidacy regime.
     */
    @OnAJAX("calendValMatPorFingresso")
    public IJSONResponse getCalendValMatPorFingresso() {

        JSONResponseDataSetGrid<CalValMatPorFingresso> response = new JSONResponseDataSetGrid<CalValMatPorFingresso>(
                (IDataSet) CalValMatPorFingresso.getDataSetInstance());
        response.addFields(CalValMatPorFingresso.Fields.values());
        response.addField(CalValMatPorFingresso.FK().tableIngress().CODEINGRESS());
        response.addField(CalValMatPorFingresso.FK().tableIngress().DESCINGRESS());
        // Left outer joins keep calendar rows that have no ingress form or candidacy regime; the
        // joined code and description fields are then empty.
        response.addJoin(CalValMatPorFingresso.FK().tableIngress(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(CalValMatPorFingresso.FK().tableIngress().assocRegCandIngs(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(CalValMatPorFingresso.FK().tableIngress().assocRegCandIngs().tableRegCand(), JoinType.LEFT_OUTER_JOIN);
        response.addField(CalValMatPorFingresso.FK().tableIngress().assocRegCandIngs().tableRegCand().CODEREGCAND());
        response.addField(CalValMatPorFingresso.FK().tableIngress().assocRegCandIngs().tableRegCand().DESCREGCAND());

        // On a POST, the bean attributes are read from the JSON request body before the grid
        // handles the REST action.
        if (context.getRequest().getRestAction() == RESTAction.POST) {
            System.out.println(pickerFieldFormaIngresso);
            response.getBeanAttributesFromJSONRequestBody(context);
        }
        // Lets the grid response handle the REST actions itself; the four flags are all switched
        // on.
        response.setHandleRESTActions(true, true, true, true);
        return response;
    }

    /**
     * Reports ConfigSiaOptico as the entity class behind these parameters, as required by the
     * AbstractParametros method it overrides.
     */
    @Override
    public Object getClassParaParametros() {
        return ConfigSiaOptico.class;
    }

    /**
     * With no id chosen it answers false without a lookup. Otherwise it reloads the row and
     * answers true only for an ativo value of "S".
     */
    @Override
    public Boolean getConfiguracaoAtiva() throws DataSetException {
        if (idConfiguracao == null)
            return false;
        else
            return "S".equals(ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao).getAtivo());
    }

    /**
     * Looked up again at every submit, rather than reusing the beans set in execute, so each merge
     * starts from the row as stored. Falls back like execute when no id is set.
     */
    private ConfigSiaOptico getConfigSiaOpticoEmEdicao() throws DataSetException {
        return idConfiguracao != null ? ALRATROConfigs.getConfigSiaOpticoById(idConfiguracao) : ALRATROConfigs.getConfigSiaOptico(false);
    }

    /**
     * Built once from getConfigCSE and the stage messages, then reused; the first call hits the
     * data layer.
     */
    public ContextoCseConfig getCseConfigContexto() throws DataSetException {
        if (cseConfigContexto == null) {
            cseConfigContexto = new ContextoCseConfig(ALRATROConfigs.getConfigCSE(), messages);
        }
        return cseConfigContexto;
    }

    /**
     * Combo of course degrees labelled by descGrau, with only codeActivo "S" rows, ordered by
     * descGrau.
     */
    @OnAJAX("grausCurso")
    public IJSONResponse getGrausCurso() {
        JSONResponseDataSetComboBox<TableGrausCurso> response = new JSONResponseDataSetComboBox<TableGrausCurso>(
                (IDataSet) TableGrausCurso.getDataSetInstance(), "descGrau", true);
        response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
        response.setOrderByField("descGrau");
        return response;
    }

    /**
     * Codes 0, 1, 2, 3 and 7, each with a label and a description. These are the pmModoDtVenc
     * values the configSiaNetPrepVencForm rules test.
     */
    public List<Option<String>> getOptionVencimentoPropInsc() {
        ArrayList<Option<String>> tiposValidInsc = new ArrayList<Option<String>>();

        tiposValidInsc.add(new Option<String>("0", messages.get("pmModoDtVenc0"), messages.get("descPmModoDtVenc0")));
        tiposValidInsc.add(new Option<String>("1", messages.get("pmModoDtVenc1"), messages.get("descPmModoDtVenc1")));
        tiposValidInsc.add(new Option<String>("2", messages.get("pmModoDtVenc2"), messages.get("descPmModoDtVenc2")));
        tiposValidInsc.add(new Option<String>("3", messages.get("pmModoDtVenc3"), messages.get("descPmModoDtVenc3")));
        tiposValidInsc.add(new Option<String>("7", messages.get("pmModoDtVenc7"), messages.get("descPmModoDtVenc7")));
        return tiposValidInsc;
    }

    /**
     * "S" and "N" are the two values of atrb1TurDisp; "N" triggers the DISABLE rule on
     * baseAtribTurmas.
     */
    public List<Option<String>> getOptionsAtribTurma() {

        List<Option<String>> list = new ArrayList<Option<String>>();

        list.add(new Option<String>("S", messages.get("atribuirPrimTurmaDisp")));
        list.add(new Option<String>("N", messages.get("basearAtribTurma")));

        return list;
    }

    /**
     * Six codes, A0 to A2 and T0 to T2; A0 matches credAutoArred's default.
     */
    public List<Option<String>> getOptionsCredAutoArred() {
        ArrayList<Option<String>> opcoes = new ArrayList<Option<String>>();

        opcoes.add(new Option<String>("A0", messages.get("credAutoArredArredUnidades")));
        opcoes.add(new Option<String>("A1", messages.get("credAutoArredArredDecimas")));
        opcoes.add(new Option<String>("A2", messages.get("credAutoArredArredCentesima")));
        opcoes.add(new Option<String>("T0", messages.get("credAutoArredTruncarUnidades")));
        opcoes.add(new Option<String>("T1", messages.get("credAutoArredTruncarDecimas")));
        opcoes.add(new Option<String>("T2", messages.get("credAutoArredTruncarCentesimas")));

        return opcoes;
    }

    /**
     * Codes "0", "1" and "2" end up as credAutoOpcaoData, which the submit turns into a Long.
     * Choosing "2" brings in credAutoData through its rule.
     */
    public List<Option<String>> getOptionsCredAutoDataEquiv() {
        ArrayList<Option<String>> opcoes = new ArrayList<Option<String>>();

        opcoes.add(new Option<String>("0", messages.get("credAutoDataEquivDataOrg")));
        opcoes.add(new Option<String>("1", messages.get("credAutoDataEquivDataProc")));
        opcoes.add(new Option<String>("2", messages.get("credAutoDataEquivData")));

        return opcoes;
    }

    /**
     * List order is display order, which places code 6 before code 5. The codes feed the
     * modoDtVenc rules on configSiaDatasCXAForm.
     */
    public List<Option<String>> getOptionsDatasCXA() {
        ArrayList<Option<String>> tiposValidInsc = new ArrayList<Option<String>>();

        tiposValidInsc.add(new Option<String>("0", messages.get("modoDtVenc0"), messages.get("descModoDtVenc0")));
        tiposValidInsc.add(new Option<String>("1", messages.get("modoDtVenc1"), messages.get("descModoDtVenc1")));
        tiposValidInsc.add(new Option<String>("2", messages.get("modoDtVenc2"), messages.get("descModoDtVenc2")));
        tiposValidInsc.add(new Option<String>("3", messages.get("modoDtVenc3"), messages.get("descModoDtVenc3")));
        tiposValidInsc.add(new Option<String>("4", messages.get("modoDtVenc4"), messages.get("descModoDtVenc4")));
        tiposValidInsc.add(new Option<String>("6", messages.get("modoDtVenc6"), messages.get("descModoDtVenc6")));
        tiposValidInsc.add(new Option<String>("5", messages.get("modoDtVenc5"), messages.get("descModoDtVenc5")));
        return tiposValidInsc;
    }

    /**
     * Two codes, "M" and "F", each paired with its message text.
     */
    public List<Option<String>> getOptionsEctsModular() {

        List<Option<String>> list = new ArrayList<Option<String>>();

        list.add(new Option<String>("M", messages.get("ectsDiscipMod")));
        list.add(new Option<String>("F", messages.get("ectsModulos")));

        return list;
    }

    /**
     * Codes "C" and "E" for the manuFichaaluno field of siaConfGeralForm.
     */
    public List<Option<String>> getOptionsManuFichaAluno() {
        ArrayList<Option<String>> tiposOperacaoFichaAluno = new ArrayList<Option<String>>();

        tiposOperacaoFichaAluno.add(new Option<String>("C", messages.get("consultaFichaAluno")));
        tiposOperacaoFichaAluno.add(new Option<String>("E", messages.get("edicaoFichaAluno")));
        return tiposOperacaoFichaAluno;
    }

    /**
     * Uses the two constants, so the codes stay in step with the baseAtribTurmas rules.
     */
    public List<Option<String>> getOptiosBaseAtribTurma() {

        ArrayList<Option<String>> tiposAmbitos = new ArrayList<Option<String>>();

        tiposAmbitos.add(new Option<String>(TURMA_ACESSO_ALUNO, messages.get("turmaAcessoAluno")));
        tiposAmbitos.add(new Option<String>(TURMA_UNICA_CURSO, messages.get("turmaUnicaCursoAluno")));
        return tiposAmbitos;
    }

    /**
     * Answers null while anoLetivo is unset. Otherwise the CSERules periods for that year become
     * combo entries keyed by codeDuracao, turned into text by concatenation, with the period
     * description as label.
     */
    @OnAJAX("periodos")
    public IJSONResponse getPeriodos() throws DataSetException, MissingContextException, RuleGroupException {

        Map<String, String> map = new LinkedHashMap<String, String>();
        JSONResponseComboBox result = new JSONResponseComboBox();

        if (anoLetivo == null) {
            return null;
        }
        RuleResult<Query<TablePeriodolectivo>> periodoRule = CSERules.getInstance(alratro).getPeriodos(anoLetivo);

        for (TablePeriodolectivo periodoLectivo : periodoRule.getResult().asList()) {
            map.put(periodoLectivo.getId().getCodeDuracao() + "", periodoLectivo.getTablePeriodos().getDescPeriodo());
        }
        result.setRecords(map);

        return result;
    }

    /**
     * Offers the three period codes A, S1 and S2 with message texts. A HashMap is used here, so,
     * unlike the LinkedHashMap lookups, the entry order is not fixed.
     */
    @OnAJAX("periodosDisponiveis")
    public IJSONResponse getPeriodosDisponiveis() {

        Map<String, String> options = new HashMap<String, String>();

        options.put("A", messages.get("anual"));
        options.put("S1", messages.get("primeiroSemestre"));
        options.put("S2", messages.get("segundoSemestre"));

        JSONResponseComboBox response = new JSONResponseComboBox();
        response.setRecords(options);
        return response;
    }

    /**
     * Link for this stage built from the simple class name "SIAParametros".
     */
    @Override
    public String getStageName() {
        return TagLibUtils.getStageLink(SIAParametros.class.getSimpleName());
    }

    public List<Option<String>> getTiposAmbito() {
        ArrayList<Option<String>> tiposAmbitos = new ArrayList<Option<String>>();

        tiposAmbitos.add(new Option<String>("M", messages.get("emMatricula")));
        tiposAmbitos.add(new Option<String>("I", messages.get("emInscricao")));
        tiposAmbitos.add(new Option<String>("A", messages.get("emAmbos")));
        return tiposAmbitos;
    }

    /**
     * Three validation codes, I, A and R, with their message texts.
     */
    public List<Option<String>> getTiposValidacaoInscricao() {
        ArrayList<Option<String>> tiposValidInsc = new ArrayList<Option<String>>();

        tiposValidInsc.add(new Option<String>("I", messages.get("tipoValidInscIgnorar")));
        tiposValidInsc.add(new Option<String>("A", messages.get("tipoValidInscvisaUtil")));
        tiposValidInsc.add(new Option<String>("R", messages.get("tipoValidInscRestInscri")));
        return tiposValidInsc;
    }

    /**
     * Reads tituloConfiguracao from the request and returns whatever id the inherited
     * criarConfiguracao gives for the new configuration.
     */
    @OnAJAXSubmit("adicionarConfiguracaoForm")
    public Long submitAdicionarConfiguracaoForm() throws Exception {
        String titulo = context.getRequest().getParameter("tituloConfiguracao").toString();
        return criarConfiguracao(titulo);
    }

    /**
     * Handles the due-date form configSiaDatasCXAForm. The same reload-merge-save pattern is used
     * by every SIA submit below.
     */
    @OnAJAXSubmit("configSiaDatasCXAForm")
    public boolean submitConfigSiaDatasCXAForm() throws ParameterException, NoSuchFieldException, IllegalAccessException,
											InstantiationException, DataSetException {
		// Validation errors stop the merge. This handler answers false unless the row is saved.
		if ( !parameterErrors.hasErrors() ) {
			ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
			if ( configSiaOpticoInDB != null ) {
				// What saveConfig receives is the row loaded from the database, not the bean from
				// execute. The merge therefore has to happen before the save for the posted values
				// to be stored.
				Form.mergeBean( configSiaOpticoInDB, configSiaDatasCXAForm, context, "configSiaDatasCXAForm" );
				ALRATROConfigs.saveConfig( configSiaOpticoInDB );
				return true;
			}
		}
		return false;
	}

    @OnAJAXSubmit("configSiaEmailForm")
    public boolean submitConfigSiaEmailForm() throws DataSetException, ParameterException, NoSuchFieldException,
                                             IllegalAccessException, InstantiationException {
        // The form is merged into the row being edited (idConfiguracao, else the active one) and
        // saved. The handler answers true only when that row exists and the save was reached.
        if (!parameterErrors.hasErrors()) {
            ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
            if (configSiaOpticoInDB != null) {
                Form.mergeBean(configSiaOpticoInDB, configSiaEmailForm, context, "configSiaEmailForm");
                ALRATROConfigs.saveConfig(configSiaOpticoInDB);
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the sending settings in the ConfigEmail table rather than in the SIA row.
     */
    @OnAJAXSubmit("configSiaEnvioEmailForm")
    public boolean submitConfigSiaEnvioEmailForm() throws DataSetException, ParameterException, NoSuchFieldException,
                                                  IllegalAccessException, InstantiationException {
        if (!parameterErrors.hasErrors()) {
            // Opened before the try so the catch block can roll back the session's transaction.
            Session session = ALRATROFactory.getSession(null);

            try {
                // The current sending settings, into which the posted form values are merged next.
                ConfigEmailId configEmailInDB = ConfigEmail.getInstance().getId();

                Form.mergeBean(configEmailInDB, configSiaEnvioEmailForm, context, "configSiaEnvioEmailForm");

                session = ALRATROFactory.getSession(null);
                // When settings exist, a single transaction deletes every ConfigEmail row and
                // persists one built from the merged id. The table therefore ends with exactly
                // that row, or with its old contents if the commit fails.
                if (configEmailInDB != null) {
                    session.beginTransaction();
                    session.createQuery("delete from " + ConfigEmail.class.getSimpleName()).executeUpdate();
                    session.persist(new ConfigEmail(configEmailInDB));
                    session.getTransaction().commit();
                } else {
                    // With no stored settings, a new row built from the posted bean is inserted
                    // through the data set, outside the session transaction.
                    ConfigEmail.getDataSetInstance().insert(new ConfigEmail(configSiaEnvioEmailForm));
                }
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
                session.getTransaction().rollback();
                ALRATROConfigs.getConfigSiaOptico(false);
            }
        }
        return false;
    }

    /**
     * Merges configSiaImpressaoCXAForm, whose printing and current-account flags form the chained
     * rules above, into the row being edited.
     */
    @OnAJAXSubmit("configSiaImpressaoCXAForm")
    public boolean submitConfigSiaImpressaoCXAForm() throws ParameterException, NoSuchFieldException, IllegalAccessException,
											InstantiationException, DataSetException {
		if ( !parameterErrors.hasErrors() ) {
			ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
			if ( configSiaOpticoInDB != null ) {
				Form.mergeBean( configSiaOpticoInDB, configSiaImpressaoCXAForm, context, "configSiaImpressaoCXAForm" );
				ALRATROConfigs.saveConfig( configSiaOpticoInDB );
				return true;
			}
		}
		return false;
	}

    /**
     * Merges the document-integration form configSiaIntegGestaoDocForm into the row being edited.
     */
    @OnAJAXSubmit("configSiaIntegGestaoDocForm")
    public boolean submitConfigSiaIntegGestaoDocForm() throws DataSetException, ParameterException, NoSuchFieldException,
											IllegalAccessException, InstantiationException {
		if ( !parameterErrors.hasErrors() ) {
			ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
			if ( configSiaOpticoInDB != null ) {
				Form.mergeBean( configSiaOpticoInDB, configSiaIntegGestaoDocForm, context, "configSiaIntegGestaoDocForm" );
				ALRATROConfigs.saveConfig( configSiaOpticoInDB );
				return true;
			}
		}
		return false;
	}

    /**
     * Handler for configSiaNetCXAForm; its method name says Panel, but the form it answers to is
     * configSiaNetCXAForm.
     */
    @OnAJAXSubmit("configSiaNetCXAForm")
    public boolean submitConfigSiaNetCXAPanelForm() throws ParameterException, NoSuchFieldException, IllegalAccessException,
											InstantiationException, DataSetException {
		if ( !parameterErrors.hasErrors() ) {
			ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
			if ( configSiaOpticoInDB != null ) {
				Form.mergeBean( configSiaOpticoInDB, configSiaNetCXAForm, context, "configSiaNetCXAForm" );
				ALRATROConfigs.saveConfig( configSiaOpticoInDB );
				return true;
			}
		}
		return false;
	}

    /**
     * Merges configSiaNetInscForm, including the class-choice window fields governed by its rules.
     */
    @OnAJAXSubmit("configSiaNetInscForm")
    public boolean submitConfigSiaNetInscForm() throws DataSetException, ParameterException, NoSuchFieldException, IllegalAccessException,
											InstantiationException {
		if ( !parameterErrors.hasErrors() ) {
			ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
			if ( configSiaOpticoInDB != null ) {
				Form.mergeBean( configSiaOpticoInDB, configSiaNetInscForm, context, "configSiaNetInscForm" );
				ALRATROConfigs.saveConfig( configSiaOpticoInDB );
				return true;
			}
		}
		return false;
	}

    /**
     * Unlike the other SIA submits, it first copies the loose credAuto fields into the form bean
     * and then merges that bean, so those values reach the row.
     */
    @OnAJAXSubmit("configSiaNetInscOutrasForm")
    public boolean submitConfigSiaNetInscOutrasForm() throws DataSetException, ParameterException, NoSuchFieldException,
											IllegalAccessException, InstantiationException {
		if ( !parameterErrors.hasErrors() ) {
			// Boolean unboxing: execCredAuto must hold a value here, which its "false" default
			// provides.
			if ( execCredAuto ) {
                configSiaNetInscOutrasForm.setExecCredAuto("S");
            } else {
                configSiaNetInscOutrasForm.setExecCredAuto("N");
            }

            if ( execCredAutoHistAnt ) {
                configSiaNetInscOutrasForm.setExecCredAutoHistAnt("S");
            } else {
                configSiaNetInscOutrasForm.setExecCredAutoHistAnt("N");
            }

            configSiaNetInscOutrasForm.setCredAutoEpoca(credAutoEpoca);
			configSiaNetInscOutrasForm.setTableTipinsInstanceFromId(credAutoTipIns);
			configSiaNetInscOutrasForm.setCredAutoArred(credAutoArred);
			// Turns the posted code back into a Long: "2" becomes 2L. A non-numeric value would
			// raise NumberFormatException before anything is saved.
			configSiaNetInscOutrasForm.setCredAutoOpcaoDtEquiv(Long.valueOf(credAutoOpcaoData));
			configSiaNetInscOutrasForm.setCredAutoDataEquiv(credAutoData);

			// The row is fetched only after the bean has been completed, so the merge carries both
			// the form fields and the copied credAuto values.
			ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
			if ( configSiaOpticoInDB != null ) {
                Form.mergeBean( configSiaOpticoInDB, configSiaNetInscOutrasForm, context, "configSiaNetInscOutrasForm" );
				ALRATROConfigs.saveConfig( configSiaOpticoInDB );
				return true;
			}
		}
		return false;
	}

    /**
     * Merges configSiaNetPrepExcecForm, which has no rules, into the row being edited.
     */
    @OnAJAXSubmit("configSiaNetPrepExcecForm")
    public boolean submitConfigSiaNetPrepExcecForm() throws ParameterException, NoSuchFieldException, IllegalAccessException,
											InstantiationException, DataSetException {
		if ( !parameterErrors.hasErrors() ) {
			ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
			if ( configSiaOpticoInDB != null ) {
				Form.mergeBean( configSiaOpticoInDB, configSiaNetPrepExcecForm, context, "configSiaNetPrepExcecForm" );
				ALRATROConfigs.saveConfig( configSiaOpticoInDB );
				return true;
			}
		}
		return false;
	}

    /**
     * Merges configSiaNetPrepInscForm; the required horaIniPrepInsc is bound to the same form.
     */
    @OnAJAXSubmit("configSiaNetPrepInscForm")
    public boolean submitConfigSiaNetPrepInscForm() throws ParameterException, NoSuchFieldException, IllegalAccessException,
											InstantiationException, DataSetException {
		if ( !parameterErrors.hasErrors() ) {
			ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
			if ( configSiaOpticoInDB != null ) {
				Form.mergeBean( configSiaOpticoInDB, configSiaNetPrepInscForm, context, "configSiaNetPrepInscForm" );
				ALRATROConfigs.saveConfig( configSiaOpticoInDB );
				return true;
			}
		}
		return false;
	}

    /**
     * Merges configSiaNetPrepVencForm, whose due-date fields depend on pmModoDtVenc.
     */
    @OnAJAXSubmit("configSiaNetPrepVencForm")
    public boolean submitConfigSiaNetPrepVencForm() throws DataSetException, ParameterException, NoSuchFieldException,
											IllegalAccessException, InstantiationException {
		if ( !parameterErrors.hasErrors() ) {
			ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
			if ( configSiaOpticoInDB != null ) {
				Form.mergeBean( configSiaOpticoInDB, configSiaNetPrepVencForm, context, "configSiaNetPrepVencForm" );
				ALRATROConfigs.saveConfig( configSiaOpticoInDB );
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Merges siaConfGeralForm, including manuFichaaluno and its disponFichaaluno rule.
	 */
	@OnAJAXSubmit("siaConfGeralForm")
    public boolean submitSiaConfGeralForm() throws DataSetException, ParameterException, NoSuchFieldException, IllegalAccessException,
										   InstantiationException {
		if ( !parameterErrors.hasErrors() ) {
			ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
			if ( configSiaOpticoInDB != null ) {
				Form.mergeBean( configSiaOpticoInDB, siaConfGeralForm, context, "siaConfGeralForm" );
				ALRATROConfigs.saveConfig( configSiaOpticoInDB );
				return true;
			}
		}
		return false;
	}

    /**
     * Merges siaConfigFinInscForm, the final-enrolment flags.
     */
    @OnAJAXSubmit("siaConfigFinInscForm")
    public boolean submitSiaConfigFinInscForm() throws DataSetException, ParameterException, NoSuchFieldException, IllegalAccessException,
										   InstantiationException {
		if ( !parameterErrors.hasErrors() ) {
			ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
			if ( configSiaOpticoInDB != null ) {
				Form.mergeBean( configSiaOpticoInDB, siaConfigFinInscForm, context, "siaConfigFinInscForm" );
				ALRATROConfigs.saveConfig( configSiaOpticoInDB );
				return true;
			}
		}
		return false;
	}

    /**
     * Merges siaConfigPreInscForm, the alteracao flags with their paired scopes.
     */
    @OnAJAXSubmit("siaConfigPreInscForm")
    public boolean submitSiaConfigPreInscForm() throws DataSetException, ParameterException, NoSuchFieldException, IllegalAccessException,
										   InstantiationException {
		if ( !parameterErrors.hasErrors() ) {
			ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
			if ( configSiaOpticoInDB != null ) {
				Form.mergeBean( configSiaOpticoInDB, siaConfigPreInscForm, context, "siaConfigPreInscForm" );
				ALRATROConfigs.saveConfig( configSiaOpticoInDB );
				return true;
			}
		}
		return false;
	}

    /**
     * Merges siaConfigTurmasForm, the class-attribution choices keyed by TURMA_ACESSO_ALUNO and
     * TURMA_UNICA_CURSO.
     */
    @OnAJAXSubmit("siaConfigTurmasForm")
    public boolean submitSiaConfigTurmasForm() throws DataSetException, ParameterException, NoSuchFieldException, IllegalAccessException,
										  InstantiationException {
		if ( !parameterErrors.hasErrors() ) {
			ConfigSiaOptico configSiaOpticoInDB = getConfigSiaOpticoEmEdicao();
			if ( configSiaOpticoInDB != null ) {
				Form.mergeBean( configSiaOpticoInDB, siaConfigTurmasForm, context, "siaConfigTurmasForm" );
				ALRATROConfigs.saveConfig( configSiaOpticoInDB );
				return true;
			}
		}
		return false;
	}
}
