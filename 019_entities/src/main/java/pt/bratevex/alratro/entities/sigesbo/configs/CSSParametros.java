/*
 * Backs a configuration page for candidacy and seriation settings. On page load, execute settles
 * which ConfigCss id is edited and loads that record into one bean per form, and loads the newest
 * CfgExpCand row into the export bean. It then derives the radio and checkbox fields from those
 * beans. Each AJAX form submit re-reads the record, merges in that form's values, saves it and
 * keeps the saved result in the form's field. Other AJAX handlers fill combo boxes, activate or
 * add configurations, ping a remote cache endpoint over HTTP and recreate the Oracle sequence that
 * numbers external candidate ids.
 */
package pt.bratevex.alratro.entities.sigesbo.configs;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.cse.TableTipalu;
import pt.bratevex.alratro.model.data.css.CfgExpCand;
import pt.bratevex.alratro.model.data.css.ConfigCss;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.HttpRequestResult;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

/**
 * Configuração geral de parâmetros para Candidaturas e Seriação.
 */
@StageDefinition(name = "Parametrização Geral do CSS", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CSS Configurações")
@View(target = "sigesbo/CSSParametros.jsp")
@Callback
@AccessControl(groups = "css_users")
public class CSSParametros extends AbstractParametros {

    /**
     * Flag values stored in the configuration columns and compared with equals. The "dependent"
     * rules below also use SIM as their trigger value, so a field whose value is "S" enables or
     * disables the fields its rule lists.
     */
    private static final String NAO = "N";
    // Sequencia
    private static final String SEQ_NAME = "SEQ_NR_EXTERNO_CANDIDATO";
    /**
     * SEQ_OWNER and SEQ_NAME are used only to build the DROP SEQUENCE text. The existence checks,
     * the CREATE statement and getObterCodigo's query spell the same owner and name as literals,
     * so a rename must touch all of them.
     */
    private static final String SEQ_OWNER = "CSS";
    private static final String SIM = "S";

    /**
     * Derived by getFiltrosFormTratamentoFinaceiro: "S" when the record has a liquidation
     * situation set. While it is "S", the rule enables the situation code field and the group
     * field of the financial form. The ids are prefixed with the form name.
     */
    @Parameter(linkToForm = "tratamentoFinanceiroForm", defaultValue = "N")
    @Rule(ruleId = "dependent", value = SIM, parameters = "tratamentoFinanceiroFormtableSituacaoBySitAtrbLiqEmolCnd_codeSituacao,tratamentoFinanceiroFormatrbSitLiqEmolGrp")
    protected String atribSitLiqEmolCandidatura;

    /**
     * Derived by getFiltrosFormExportacaoCSE and read by submitExportacaoForm. There, "N" clears
     * all three numbering columns before metodoAtribuicaoCodigoAluno is even looked at.
     */
    @Parameter(linkToForm = "exportacaoForm", defaultValue = "N")
    @Rule(ruleId = "dependent", value = SIM, parameters = {"metodoAtribuicaoCodigoAluno, EscolherNovoCodigoAluno"})
    protected String atribuirCodigoAluno;

    /**
     * A Boolean, so its rule triggers on the text "true" rather than SIM.
     * getFiltrosFormAutomatismos sets it to true whenever the after-rectification situation is
     * present.
     */
    @Parameter(linkToForm = "automatismosForm")
    @Rule(ruleId = "dependent", value = "true", action = ParameterRuleAction.DISABLE, parameters = {"automatismosFormtableSituacaoBySitAtribAposRetDoc_codeSituacao"})
    protected Boolean atribuirSituacaoAposRetificacao;
    /**
     * "S" when the record has a situation for the document grade. The field rule and the matching
     * bean rule below list the same two dependent situation fields.
     */
    @Parameter(linkToForm = "automatismosForm", defaultValue = "N")
    @Rule(ruleId = "dependent", action = ParameterRuleAction.DISABLE, value = SIM, parameters = "automatismosFormtableSituacaoBySitAtribNotaDoc_codeSituacao,automatismosFormtableSituacaoBySitAtribAposRetDoc_codeSituacao")
    protected String atribuirSituacaoPreenchimento;
    /**
     * Holds the ConfigCss record edited on the automatisms form. The rule repeats the
     * atribuirSituacaoPreenchimento rule at bean level, so the same two situation fields follow
     * that flag.
     */
    @ParameterBean(linkToForm = "automatismosForm", rules = {
            @RuleForAttribute(attributeID = "atribuirSituacaoPreenchimento", ruleId = "dependent", value = SIM,
                    action = ParameterRuleAction.DISABLE,
                    parameters = "automatismosFormtableSituacaoBySitAtribNotaDoc_codeSituacao,automatismosFormtableSituacaoBySitAtribAposRetDoc_codeSituacao")
        })
    protected ConfigCss beanParameterAutomatismos;
    /**
     * CSSNet form bean. The rule makes the jury start and end dates depend on
     * intervaloDisponibilizacaoJuri being "S", mirroring the rule on that field.
     */
    @ParameterBean(linkToForm = "CSSNetForm", rules ={
            @RuleForAttribute(attributeID = "intervaloDisponibilizacaoJuri", ruleId = "dependent", value = SIM,
                    parameters = "CSSNetFormdateIniJuri,CSSNetFormdateFinJuri")
        })
    protected ConfigCss beanParameterCSSNet;

    /**
     * Each rule-less ConfigCss bean is loaded by execute from the same configuration id. Keeping
     * one field per form lets every submit merge only the values posted under its own form name.
     */
    @ParameterBean(linkToForm = "calculoMediaForm")
    protected ConfigCss beanParameterCalculoMedia;
    @ParameterBean(linkToForm = "consentimentosForm")
    protected ConfigCss beanParameterConsentimentos;
    @ParameterBean(linkToForm = "emailsForm")
    protected ConfigCss beanParameterEmails;
    /**
     * The only bean of type CfgExpCand. It is the newest row by id, not a record chosen by
     * idConfiguracao. The rules chain: exportacaoFormativo "S" disables most export options,
     * criarHistorico "S" disables enrolment and class options, and convConta "S" disables the fee
     * options. inscreverUc "S" disables the class options, and turmasTunica "S" enables
     * turmaUnica.
     */
    @ParameterBean(linkToForm = "exportacaoForm", rules = {
            @RuleForAttribute(attributeID = "exportacaoFormativo", ruleId = "dependent", value = "S", action=ParameterRuleAction.DISABLE,
                    parameters = "dadosPreenchidos,manterCodigo,criarHistorico,,copiarMediaIng,preencherDtIngresso,tiposAluno,preencherDtIngresso,inscreverUc,convConta,copiarEntProp,copiarEntEmol"),
            @RuleForAttribute(attributeID = "criarHistorico", ruleId = "dependent", value = "S", action=ParameterRuleAction.DISABLE,
                    parameters = "inscreverUc,tiposAluno,turmasCurso,turmasRegFreq,turmasTunica,turmaUnica,calcPropinas,copiarEntProp,copiarEntEmol,convConta,tiposTurma"),
            @RuleForAttribute(attributeID = "convConta", ruleId = "dependent", value = "S", action=ParameterRuleAction.DISABLE,
                    parameters = "calcPropinas,copiarEntProp,copiarEntEmol"),
            @RuleForAttribute(attributeID = "inscreverUc", ruleId = "dependent", value = "S", action=ParameterRuleAction.DISABLE,
                    parameters = "turmasCurso,turmasRegFreq,turmasTunica,turmaUnica,tiposTurma"),
            @RuleForAttribute(attributeID = "turmasTunica", ruleId = "dependent", value = "S",
                    parameters = {"turmaUnica"})
        })
    protected CfgExpCand beanParameterExportacao;
    /**
     * impExpDivida set to "S" disables impExpDivVld on the CSE export form.
     */
    @ParameterBean(linkToForm = "exportacaoParaCSEForm", rules = {
            @RuleForAttribute(attributeID = "impExpDivida", ruleId = "dependent", value = "S", action=ParameterRuleAction.DISABLE,
                    parameters = "impExpDivVld")
        })
    protected ConfigCss beanParameterExportacaoParaCSE;
    /**
     * Two rules share the attribute geralFormpermCandNovaFase, each naming one dependent field.
     * geralFormcriaFichaNovaFase also controls the open-candidacy situation, so that field depends
     * on two controls.
     */
    @ParameterBean(linkToForm = "geralForm", rules = {
            @RuleForAttribute(attributeID = "validarBi", ruleId = "dependent", value = "S", parameters = {"permiteMultiCandCurso"}),
            @RuleForAttribute(attributeID = "geralFormpermCandNovaFase", ruleId = "dependent", value = "S", parameters = {"geralFormcriaFichaNovaFase"}),
            @RuleForAttribute(attributeID = "geralFormpermCandNovaFase", ruleId = "dependent", value = "S", parameters = {"geralFormtableSituacaoBySitAtribCandAberta_codeSituacao"}),
            @RuleForAttribute(attributeID = "geralFormcriaFichaNovaFase", ruleId = "dependent", value = "S", parameters = {"geralFormtableSituacaoBySitAtribCandAberta_codeSituacao"})
        })
    protected ConfigCss beanParameterGeral;
    @ParameterBean(linkToForm = "preCandidatosForm")
    protected ConfigCss beanParameterPreCandidatos;
    @ParameterBean(linkToForm = "seriacaoForm")
    protected ConfigCss beanParameterSeriacao;
    /**
     * The first two rules split the two dependents of atribSitLiqEmolCandidatura into separate
     * entries. The third makes emolRequiEquiv depend on emolumentoDebitarEquivalencia.
     */
    @ParameterBean(linkToForm = "tratamentoFinanceiroForm", rules = {
            @RuleForAttribute(attributeID = "atribSitLiqEmolCandidatura", ruleId = "dependent", value = SIM,
                    parameters = {"tratamentoFinanceiroFormtableSituacaoBySitAtrbLiqEmolCnd_codeSituacao"}),
            @RuleForAttribute(attributeID = "atribSitLiqEmolCandidatura", ruleId = "dependent", value = SIM,
                    parameters = {"tratamentoFinanceiroFormatrbSitLiqEmolGrp"}),
            @RuleForAttribute(attributeID = "emolumentoDebitarEquivalencia", ruleId = "dependent", value = SIM,
                    parameters = {"emolRequiEquiv"})
        })
    protected ConfigCss beanParameterTratamentoFinaceiro;

    @Parameter(linkToForm = "exportacaoParaCSEForm")
    protected String criarUtilNetpa;

    /**
     * Written to the database by submitExportacaoForm as "A" inside DispNetpaAposExpCursos, and
     * read back by verificadorAdmissaoAutomatica through contains("A").
     */
    @Parameter(linkToForm = "exportacaoForm")
    protected Boolean cursoComAdmissaoAutomatica;

    /**
     * Encoded as "N" inside DispNetpaAposExpCursos. It is the counterpart of
     * cursoComAdmissaoAutomatica in both directions.
     */
    @Parameter(linkToForm = "exportacaoForm")
    protected Boolean cursoSemAdmissaoAutomatica;

    /**
     * Start value for the recreated candidate-number sequence. When it is null,
     * submitDefinirNovoCodigoForm answers -1 and runs no SQL.
     */
    @Parameter(linkToForm = "definirNovoCodigoForm")
    protected Long definirNovoCodigo;

    /**
     * Holds a destination code from getDestinoNetpa ("sianet" or "home"). It is copied into
     * CfgExpCand on every export submit.
     */
    @Parameter(linkToForm = "exportacaoForm")
    protected String destinoNetPA;

    /**
     * "S" enables NetPA access after export. While it is "S", the rule disables the two course
     * checkboxes and the destination, and submitExportacaoForm only builds the course list in that
     * case.
     */
    @Parameter(linkToForm = "exportacaoForm")
    @Rule(ruleId = "dependent", action = ParameterRuleAction.DISABLE, value = SIM, parameters = {"cursoSemAdmissaoAutomatica, cursoComAdmissaoAutomatica, destinoNetPA"})
    protected String disponibilizarAcessoNetPA;

    @Parameter(linkToForm = "tratamentoFinanceiroForm", defaultValue = "N")
    @Rule(ruleId = "dependent", value = SIM, parameters = {"tratamentoFinanceiroFormemolRequiEquiv"})
    protected String emolumentoDebitarEquivalencia;

    @Parameter(linkToForm = "exportacaoForm")
    protected String escolherNovoCodigoAluno;

    /**
     * Derived as "S" when the CSSNet record has a jury start date; the end date is not checked. It
     * enables the two jury date fields.
     */
    @Parameter(linkToForm = "CSSNetForm", defaultValue = "N")
    @Rule(ruleId = "dependent", value = SIM, parameters = "CSSNetFormdateIniJuri,CSSNetFormdateFinJuri")
    protected String intervaloDisponibilizacaoJuri;

    /**
     * Holds U (CSE number), L (academic-year number) or C (chosen code), as listed by
     * getAtribuirCodigoAlunoOptions. Only C enables escolherNovoCodigoAluno. The default "N"
     * matches none of the codes submitExportacaoForm handles.
     */
    @Parameter(linkToForm = "exportacaoForm", defaultValue = "N")
    @Rule(ruleId = "dependent", value = "C", parameters = "escolherNovoCodigoAluno")
    protected String metodoAtribuicaoCodigoAluno;

    /**
     * Server path of the CSSNet application. getFiltrosFormCSSNet loads it from ServerCssnet,
     * submitCSSNetForm writes it back, and getInvalidarCacheCSSnet builds the request URL from it.
     */
    @Parameter(linkToForm = "CSSNetForm")
    protected String pathInvalidarCacheCSSNet;

    /**
     * "S" when proximoNumeroIdentificacaoExterna is non-null. Its rule triggers on "N" rather than
     * SIM, so the next-number field reacts when automatic filling is off.
     */
    @Parameter(linkToForm = "geralForm")
    @Rule(ruleId = "dependent", value = "N", parameters = "proximoNumeroIdentificacaoExterna")
    protected String preencherIdentificacaoAutomaticamente;

    /**
     * Filled by getObterCodigo with the sequence's LAST_NUMBER as text, but only while blank.
     */
    @Parameter(linkToForm = "geralForm")
    protected String proximoNumeroIdentificacaoExterna;

    /**
     * Comma-separated situations from SitPrmExpAluIns, split into a StringArray for the
     * multi-select.
     */
    @Parameter(linkToForm = "exportacaoParaCSEForm")
    protected StringArray situacaoAlunoPermiteExportacao;

    /**
     * Invoca a atribuição de uma configuração como Ativa.
     *
     * @throws DataSetException
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    @OnAJAX(value = "ativarConfiguracao")
    public void ativarConfiguracaoAjax() throws DataSetException, InstantiationException, IllegalAccessException {

        // The id comes straight from the request. A blank id skips the inherited
        // ativarConfiguracao call entirely.
        String id = context.getRequest().getParameter("idConfiguracaoAtivar").toString();

        if (StringUtils.isNotBlank(id)) {

            ativarConfiguracao(id);
        }
    }

    /**
     * Método responsável pela inicialização da página.
     *
     * @throws Exception
     */
    @Execute
    public void execute() throws Exception {

        // idConfiguracao is inherited. When no id was bound, the id of the configuration from
        // getConfigCSS(false) is stored in it, so later getters and submits work on the same
        // record.
        if (idConfiguracao == null) {

            idConfiguracao = ALRATROConfigs.getConfigCSS(false).getId();
        }

        // Each ConfigCss form field gets its own getConfigCSSById call for the same id. The export
        // bean is the exception and comes from the newest CfgExpCand row.
        beanParameterGeral = ALRATROConfigs.getConfigCSSById(idConfiguracao);
        beanParameterTratamentoFinaceiro = ALRATROConfigs.getConfigCSSById(idConfiguracao);
        beanParameterAutomatismos = ALRATROConfigs.getConfigCSSById(idConfiguracao);
        //encarar apenas o ultimo registo
        beanParameterExportacao = CfgExpCand.getDataSetInstance().query().sortBy("id", SortMode.DESCENDING).singleValue();
        // Loaded from the same idConfiguracao as the beans above; only the form that edits it
        // differs.
        beanParameterConsentimentos = ALRATROConfigs.getConfigCSSById(idConfiguracao);
        beanParameterPreCandidatos = ALRATROConfigs.getConfigCSSById(idConfiguracao);
        beanParameterCalculoMedia = ALRATROConfigs.getConfigCSSById(idConfiguracao);
        beanParameterSeriacao = ALRATROConfigs.getConfigCSSById(idConfiguracao);
        beanParameterCSSNet = ALRATROConfigs.getConfigCSSById(idConfiguracao);
        beanParameterEmails = ALRATROConfigs.getConfigCSSById(idConfiguracao);
        beanParameterExportacaoParaCSE = ALRATROConfigs.getConfigCSSById(idConfiguracao);

        // The derivation methods read the beans just loaded, so they must run after them.
        // getFiltrosFormGeralCSSCandidatos runs before getObterCodigo, so it sees
        // proximoNumeroIdentificacaoExterna as it stood before the sequence lookup.
        getFiltrosFormTratamentoFinaceiro();
        getFiltrosFormAutomatismos();
        getFiltrosFormExportacaoCSE();
        getFiltrosFormGeralCSSCandidatos();
        getFiltrosFormCSSNet();
        getObterCodigo();

    }

    /**
     * The code-to-label pairs are stored codes, so their values must not change. NE is no
     * rounding; A (round) and T (truncate) are followed by the number of decimal places kept.
     */
    public List<Option<String>> getArredondamentoCalculoOptions() {

        // List order is the order the view shows the choices in. The codes are what the
        // calculation stores, so new entries should get new codes rather than reuse these.
        List<Option<String>> list = new ArrayList<Option<String>>();
        list.add(new Option("NE", messages.get("nao_arredondar")));
        list.add(new Option("A0", messages.get("arredondar_unidades")));
        list.add(new Option("A1", messages.get("arredondar_decimas")));
        list.add(new Option("A2", messages.get("arredondar_centesima")));
        list.add(new Option("A3", messages.get("arredondar_milesimas")));
        list.add(new Option("T0", messages.get("truncar_unidades")));
        list.add(new Option("T1", messages.get("truncar_decimas")));
        list.add(new Option("T2", messages.get("truncar_centesimas")));
        list.add(new Option("T3", messages.get("truncar_milesimas")));
        return list;
    }

    /**
     * These three codes are exactly the values of metodoAtribuicaoCodigoAluno that
     * submitExportacaoForm maps to the CSE flag, the academic-year flag or novoCodigo.
     */
    public List<Option<String>> getAtribuirCodigoAlunoOptions() {

        List<Option<String>> list = new ArrayList<Option<String>>();
        list.add(new Option("U", messages.get("utilizarCSE")));
        list.add(new Option("L", messages.get("utilizarLetivo")));
        list.add(new Option("C", messages.get("utilizarCodigo")));

        return list;
    }

    @Override
    public Object getClassParaParametros() {

        // Returns the Class object itself, typed as Object, not an instance.
        return ConfigCss.class;
    }

    @Override
    public Boolean getConfiguracaoAtiva() throws DataSetException {

        // With no configuration chosen, the page reports "not active" without querying.
        if (idConfiguracao == null) {
            return false;
        }

        // Only the exact text "S" counts as active; any other value, including null, yields false
        // because SIM.equals(null) is false.
        return SIM.equals(ALRATROConfigs.getConfigCSSById(idConfiguracao).getAtivo());
    }

    private ConfigCss getConfigCSSEmEdicao() throws DataSetException {
        // Makes the same fallback choice as execute, but without storing the id. Submits arriving
        // with a null id therefore save to whatever getConfigCSS(false) returns at that moment.
        return idConfiguracao != null ? ALRATROConfigs.getConfigCSSById(idConfiguracao) : ALRATROConfigs.getConfigCSS(false);
    }

    public List<Option<String>> getDataVencimentoItensCandidaturas() {

        List<Option<String>> list = new ArrayList<Option<String>>();
        // Codes "1" to "3" are stored as text; the labels come from the message bundle.
        list.add(new Option("1", messages.get("igual_data_periodo_atual")));
        list.add(new Option("2", messages.get("igual_data_candidatura_x_dias")));
        list.add(new Option("3", messages.get("igual_data_candidatura")));
        return list;
    }

    public List<Option<String>> getDestinoNetpa() {

        List<Option<String>> list = new ArrayList<Option<String>>();
        // "sianet" and "home" are the values stored in destinoNetpa on the export record.
        list.add(new Option("sianet", messages.get("sianet")));
        list.add(new Option("home", messages.get("netpa")));

        return list;
    }

    public void getFiltrosFormAutomatismos() {

        // Both flags are derived purely from whether the related situation is set on the loaded
        // record. For example, a null nota-doc situation gives "N", and a non-null
        // after-rectification situation gives true.
        atribuirSituacaoPreenchimento = beanParameterAutomatismos.getTableSituacaoBySitAtribNotaDoc() != null ? SIM : NAO;
        atribuirSituacaoAposRetificacao = beanParameterAutomatismos.getTableSituacaoBySitAtribAposRetDoc() != null;
    }

    public void getFiltrosFormCSSNet() {

        // Only the start date decides the flag, so a record with an end date but no start date
        // shows "N".
        intervaloDisponibilizacaoJuri = beanParameterCSSNet.getDateIniJuri() != null ? SIM : NAO;

        String invalidarCache = beanParameterCSSNet.getServerCssnet();

        // A null server value leaves pathInvalidarCacheCSSNet as it was bound from the request.
        if (invalidarCache != null) {
            pathInvalidarCacheCSSNet = invalidarCache;
        }
    }

    public void getFiltrosFormExportacaoCSE() {
    	
    	// The checks run in a fixed precedence: CSE flag, then academic-year flag, then chosen
    	// code. A record with both UtilNumCse and UtlNumLetivo at "S" is shown as "U". When none
    	// is set, assignment is off and the chosen code is cleared.
    	if(SIM.equals(beanParameterExportacao.getUtilNumCse())){
    		
            metodoAtribuicaoCodigoAluno = "U";
            atribuirCodigoAluno = SIM;
            
    	}else if(SIM.equals(beanParameterExportacao.getUtlNumLetivo())){
            
    		metodoAtribuicaoCodigoAluno = "L";
            atribuirCodigoAluno = SIM;
            
    	}else if(beanParameterExportacao.getNovoCodigo() != null){
    		
    		metodoAtribuicaoCodigoAluno = "C";
            atribuirCodigoAluno = SIM;
            
    	} else if(beanParameterExportacao.getNovoCodigo() == null){
    	    
    	    atribuirCodigoAluno = NAO;
            escolherNovoCodigoAluno = null;
    	}

        // The chosen code is shown whenever one is stored, even if a flag branch won. For example,
        // U with novoCodigo 500 still fills the field with "500".
        if (beanParameterExportacao.getNovoCodigo() != null) {

            escolherNovoCodigoAluno = String.valueOf(beanParameterExportacao.getNovoCodigo());
        }

     // carrega o estado dos radiobuttom com base na BD
        if (SIM.equals(beanParameterExportacao.getDispNetpaAposExp())) {
			// "S" shows access as enabled and reads which course types are ticked from the stored
			// list.
			disponibilizarAcessoNetPA = SIM;
			verificadorAdmissaoAutomatica();
		} else if (NAO.equals(beanParameterExportacao.getDispNetpaAposExp())) {
			// "N" turns access off and clears both course checkboxes.
			disponibilizarAcessoNetPA = NAO;
			cursoComAdmissaoAutomatica = false;
			cursoSemAdmissaoAutomatica = false;
		} else {
			// Any other stored value, including null, shows access as enabled with no course
			// ticked.
			disponibilizarAcessoNetPA = SIM;
			cursoComAdmissaoAutomatica = false;
			cursoSemAdmissaoAutomatica = false;
		}

        // Splits on commas without trimming, so a stored "1,3" becomes the two entries "1" and
        // "3". A blank value leaves the field untouched.
        if (StringUtils.isNotBlank(beanParameterExportacaoParaCSE.getSitPrmExpAluIns())) {
            situacaoAlunoPermiteExportacao = new StringArray(
                    Arrays.asList(beanParameterExportacaoParaCSE.getSitPrmExpAluIns().split(",")));
        }
        // A blank destination keeps whatever value destinoNetPA already had.
        if (StringUtils.isNotBlank(beanParameterExportacao.getDestinoNetpa())) {
            
            destinoNetPA = beanParameterExportacao.getDestinoNetpa();
        }

    }

    public void getFiltrosFormGeralCSSCandidatos() {

        // Only null gives "N"; an empty string still counts as present and gives "S".
        String numeroIdentificacao = proximoNumeroIdentificacaoExterna;
        preencherIdentificacaoAutomaticamente = numeroIdentificacao != null ? SIM : NAO;
    }

    public void getFiltrosFormTratamentoFinaceiro() {

        // "S" when a liquidation situation is set on the financial record, otherwise "N".
        atribSitLiqEmolCandidatura = beanParameterTratamentoFinaceiro.getTableSituacaoBySitAtrbLiqEmolCnd() != null ? SIM : NAO;
    }

    public List<Option<String>> getFormulaCalculoOptions() {

        List<Option<String>> list = new ArrayList<Option<String>>();
        // Codes "A" to "F" are stored on the configuration; "F" is the configurable formula.
        list.add(new Option("A", messages.get("media_ponderada")));
        list.add(new Option("B", messages.get("media_aritimetica")));
        list.add(new Option("C", messages.get("somatorio_classificacoes")));
        list.add(new Option("D", messages.get("classificacao_multplicada")));
        list.add(new Option("E", messages.get("somatorio_ponderado")));
        list.add(new Option("F", messages.get("configuravel")));
        return list;
    }

    public List<Option<String>> getFormulaDesempateOptions() {

        List<Option<String>> list = new ArrayList<Option<String>>();
        // Tie-break codes "A" to "D", stored as text.
        list.add(new Option("A", messages.get("classificacoes")));
        list.add(new Option("B", messages.get("entrevista_psicotecnico")));
        list.add(new Option("C", messages.get("entrevista_psicotecnico_classificacoes")));
        list.add(new Option("D", messages.get("nota_desempate")));
        return list;
    }

    public List<Option<String>> getGerarEmolumentoOptions() {

        List<Option<String>> list = new ArrayList<Option<String>>();
        // "T" generates a fee per course, and "P" only for the first course.
        list.add(new Option("T", messages.get("por_cada_curso")));
        list.add(new Option("P", messages.get("apenas_primeiro_curso")));

        return list;
    }

    @OnAJAX(value = "invalidarCacheCSSnet")
	public boolean getInvalidarCacheCSSnet() {

		try {

			String url = pathInvalidarCacheCSSNet;
			String cUrl = "";
			String prefix = "http://";

			// A null path leaves cUrl empty, so the request goes to the bare stage path alone.
			if (url != null) {

				// Verifica se a url contém o prefixo http.
				if (!url.startsWith(prefix)) {

					cUrl = prefix + url;

					if (!url.endsWith("/"))
						url = url + "/";

				} else {

					cUrl = url;
					url = !url.endsWith("/") ? (url = url + "/") : url;
				}
			}
			
			// The cacheInvalidate stage is called with a GET after cUrl, with
			// "/page?stage=cacheInvalidate" appended.
			HttpRequestResult response = HttpUtils.makeHttpRequest(cUrl + "/page?stage=cacheInvalidate", "GET", null, 30);

			// Only status 200 counts as success. Any other status is logged at WARN level with the
			// response body, and false is returned.
			if (response.getStatus() != 200) {

				DIFLogger.getLogger().log(LogLevel.WARN, "Request to " + cUrl + "/page?stage=cacheInvalidate (response [" + response.getStatus() + "] - "
						+ response.getResponse() + ")");
				return false;
			}

			// On success the same message is logged at INFO level.
			DIFLogger.getLogger().log(LogLevel.INFO, "Request to " + cUrl + "/page?stage=cacheInvalidate (response [" + response.getStatus() + "] - "
					+ response.getResponse() + ")");
			return true;

		} catch (Exception e) {

			// Any exception is printed and reported to the page as false.
			e.printStackTrace();
			e.getMessage();
			return false;
		}
	}

    public List<Option<String>> getModoAtribuicaoCodigoDefeitoOptions() {

        List<Option<String>> list = new ArrayList<Option<String>>();
        // NUM_MAN, NUM_CSE and NUM_LET are the stored default-assignment modes.
        list.add(new Option("NUM_MAN", messages.get("numero_manual")));
        list.add(new Option("NUM_CSE", messages.get("numero_CSE")));
        list.add(new Option("NUM_LET", messages.get("numero_letivo")));
        return list;
    }

    /**
     * Apresenta o próximo número do código do candidato.
     * @throws Exception
     */
    public void getObterCodigo() throws Exception {

        // The sequence is read only when no value is present, so a value already bound from the
        // request is kept.
        if (StringUtils.isBlank(proximoNumeroIdentificacaoExterna)) {

            // Runs the lookup through ALRATROFactory.executeTaskSameTransaction with no beans.
            // String.valueOf turns a null result into the text "null".
            proximoNumeroIdentificacaoExterna = String.valueOf(ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<String>() {

                @Override
                public String executeLogic(IBeanAttributes... iBeanAttributes) throws Exception {

                    // Reads Oracle's ALL_SEQUENCES view filtered only by sequence name, unlike the
                    // owner-qualified checks in submitDefinirNovoCodigoForm.
                    SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(),
                            "SELECT LAST_NUMBER FROM ALL_SEQUENCES WHERE SEQUENCE_NAME = 'SEQ_NR_EXTERNO_CANDIDATO'");
                    // singleValue expects one matching row; its LAST_NUMBER column is returned as
                    // a string.
                    GenericBeanAttributes genericBeanAttributes = sqlDataSet.query().singleValue();
                    return genericBeanAttributes.getAttributeAsString("LAST_NUMBER");
                }
            }, new IBeanAttributes[] {}));
        }
    }

    public List<Option<String>> getPreencherDataIngressoOptions() {

        List<Option<String>> list = new ArrayList<Option<String>>();
        // "C" is the candidacy date, "E" the export date, and "F" a date given by the user.
        list.add(new Option("C", messages.get("data_candidatura")));
        list.add(new Option("E", messages.get("data_exportacao")));
        list.add(new Option("F", messages.get("data_indicada")));
        return list;
    }

    public List<Option<String>> getProcessoSeriacaoCandidatosOptions() {

        List<Option<String>> list = new ArrayList<Option<String>>();
        // "I" seriates immediately and "M" manually.
        list.add(new Option("I", messages.get("imediato")));
        list.add(new Option("M", messages.get("manual")));
        return list;
    }

    public List<Option<String>> getSimNaoOptions() {

        List<Option<String>> list = new ArrayList<Option<String>>();
        // "S" is listed before "N", so "yes" appears first in the view.
        list.add(new Option(SIM, messages.get("sim")));
        list.add(new Option(NAO, messages.get("nao")));
        return list;
    }

    @OnAJAX(value = "situacaoAlunoPermiteExportacao")
    public IJSONResponse getSituacaoAlunoPermiteExportacao() {

        // Feeds the situation multi-select from TableStaepo, labelling each entry with descStaEpo.
        return new JSONResponseDataSetComboBox((IDataSet<?>) TableStaepo.getDataSetInstance(),
                "descStaEpo",
                true);
    }

    @Override
    public String getStageName() {

        // Builds the link from the simple class name "CSSParametros", so renaming the class
        // changes the link.
        return TagLibUtils.getStageLink(CSSParametros.class.getSimpleName());
    }

    @OnAJAX(value = "tiposAluno")
    public IJSONResponse getTiposAluno() {

        // Student types are labelled by descTipAlu and ordered by codeTipAlu.
        return new JSONResponseDataSetComboBox((IDataSet<?>) TableTipalu.getDataSetInstance(),
                "descTipAlu",
                false).setOrderByField("codeTipAlu");
    }

    public List<Option<String>> getValidarPorOptions() {

        List<Option<String>> list = new ArrayList<Option<String>>();
        // "C" validates by candidate and "I" by individual.
        list.add(new Option("C", messages.get("candidato")));
        list.add(new Option("I", messages.get("individuo")));
        return list;
    }

    /**
     * Adiciona uma nova configuração através de um form para Ajax.
     *
     * @return <code>Long</code> id da nova configuração
     * @throws Exception
     */
    @OnAJAXSubmit(value = "adicionarConfiguracaoForm")
    public Long submitAdicionarConfiguracaoForm() throws Exception {

        // The title comes straight from the request and is passed to the inherited
        // criarConfiguracao. The new id it returns is the AJAX reply.
        String titulo = context.getRequest().getParameter("tituloConfiguracao").toString();

        return criarConfiguracao(titulo);
    }

    @OnAJAXSubmit(value = "automatismosForm")
    public boolean submitAutomatismosForm() {

        // Every ConfigCss submit follows the same steps. Parameter errors return false without
        // touching the database. The record is then re-read, and a missing record returns false.
        // Next the form's values are merged in and the record is saved, and the saved object
        // replaces the form field.
        if (!parameterErrors.hasErrors()) {

            try {

                // Every ConfigCss form saves onto the idConfiguracao shown on the page, or onto the
                // active configuration when none is chosen.
                ConfigCss beanParameterInDB = getConfigCSSEmEdicao();

                if (beanParameterInDB == null) {

                    return false;
                }

                // The form name passed to mergeBean selects which posted values are merged. It
                // must match the @ParameterBean linkToForm of the field.
                Form.mergeBean(beanParameterInDB, beanParameterAutomatismos, context, "automatismosForm");
                beanParameterAutomatismos = (ConfigCss) ALRATROConfigs.saveConfig(beanParameterInDB);
            }
            catch (Exception e) {

                // Any failure while merging or saving is printed and answered with false; the
                // field keeps its previous bean.
                e.printStackTrace();
                return false;
            }

            return true;
        }

        return false;
    }

    @OnAJAXSubmit(value = "CSSNetForm")
    public boolean submitCSSNetForm() {

        if (!parameterErrors.hasErrors()) {

            try {

                ConfigCss beanParameterInDB = getConfigCSSEmEdicao();

                if (beanParameterInDB == null) {

                    return false;
                }

                // pathInvalidarCacheCSSNet is a plain @Parameter, not a bean attribute, so it is
                // copied onto ServerCssnet by hand before the merge. A null path leaves the stored
                // server unchanged.
                if (pathInvalidarCacheCSSNet != null) {
                    String invalidarCache = pathInvalidarCacheCSSNet;
                    beanParameterInDB.setServerCssnet(invalidarCache);
                }

                // The merge runs after the manual copy, so a ServerCssnet value merged from the
                // form would overwrite the copied path.
                Form.mergeBean(beanParameterInDB, beanParameterCSSNet, context, "CSSNetForm");
                beanParameterCSSNet = (ConfigCss) ALRATROConfigs.saveConfig(beanParameterInDB);
            }
            catch (Exception e) {

                e.printStackTrace();
                return false;
            }

            return true;
        }

        return false;
    }

    @OnAJAXSubmit(value = "calculoMediaForm")
    public boolean submitCalculoMediaForm() {

        if (!parameterErrors.hasErrors()) {

            try {

                ConfigCss beanParameterInDB = getConfigCSSEmEdicao();

                if (beanParameterInDB == null) {

                    return false;
                }

                // The form name passed to the merge matches the AJAX form id
                // "calculoMediaForm".
                Form.mergeBean(beanParameterInDB, beanParameterCalculoMedia, context, "calculoMediaForm");
                // The saved object replaces the field, so later reads on this page instance see
                // what was persisted.
                beanParameterCalculoMedia = (ConfigCss) ALRATROConfigs.saveConfig(beanParameterInDB);
            }
            catch (Exception e) {

                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    @OnAJAXSubmit(value = "consentimentosForm")
    public boolean submitConsentimentosForm() {

        if (!parameterErrors.hasErrors()) {

            try {

                ConfigCss beanParametroInDB = getConfigCSSEmEdicao();

                if (beanParametroInDB == null) {

                    return false;
                }

                // Consentimentos follows the common submit pattern with its own form name.
                Form.mergeBean(beanParametroInDB, beanParameterConsentimentos, context, "consentimentosForm");
                beanParameterConsentimentos = (ConfigCss) ALRATROConfigs.saveConfig(beanParametroInDB);
            }
            catch (Exception e) {

                e.printStackTrace();
                return false;
            }

            return true;
        }

        return false;
    }

    @OnAJAXSubmit(value = "definirNovoCodigoForm")
    public Long submitDefinirNovoCodigoForm() {

        // Without a start value, -1 is returned and the sequence is left as it was.
        if (definirNovoCodigo == null) {
            return -1L;
        }

        // Builds one anonymous PL/SQL block. It counts the sequence and drops it if present,
        // counts again, and creates it if absent. For example, with definirNovoCodigo 1500 the new
        // sequence starts at 1500 and increments by 1 with no cache.
        StringBuffer sql = new StringBuffer();
        sql.append("DECLARE\n");
        sql.append("  TOTAL NUMBER;\n");
        sql.append("BEGIN\n");
        sql.append("  SELECT COUNT(*)\n");
        sql.append("  INTO   TOTAL\n");
        sql.append("  FROM   ALL_SEQUENCES\n");
        sql.append("  WHERE  SEQUENCE_OWNER = 'CSS'\n");
        sql.append("  AND    SEQUENCE_NAME  = 'SEQ_NR_EXTERNO_CANDIDATO';\n\n");
        sql.append("  IF TOTAL > 0 THEN\n");
        // Only this DROP uses the SEQ_OWNER and SEQ_NAME constants; the surrounding checks and the
        // CREATE repeat them as literals.
        sql.append("    EXECUTE IMMEDIATE 'DROP SEQUENCE ").append(SEQ_OWNER).append(".").append(SEQ_NAME).append("';\n");
        sql.append("  END IF;\n");
        sql.append("  SELECT COUNT(*)\n");
        sql.append("  INTO   TOTAL\n");
        sql.append("  FROM   ALL_SEQUENCES\n");
        sql.append("  WHERE  SEQUENCE_OWNER = 'CSS'\n");
        sql.append("  AND    SEQUENCE_NAME  = 'SEQ_NR_EXTERNO_CANDIDATO';\n\n");
        // The second count guards the CREATE. After a successful drop it is 0, so the sequence is
        // recreated with the new start.
        sql.append("  IF TOTAL = 0 THEN\n");
        sql.append("    EXECUTE IMMEDIATE 'CREATE SEQUENCE CSS.SEQ_NR_EXTERNO_CANDIDATO\n");
        // definirNovoCodigo is concatenated straight into the DDL; a null value was answered with
        // -1 above, before the sequence is dropped.
        sql.append("    START WITH " + definirNovoCodigo + "\n");
        sql.append("    INCREMENT BY 1 MAXVALUE 9999999999 NOCACHE';\n");
        sql.append("  END IF;\n");
        sql.append("END;\n");

        // The SQLDataSet is built only to reach its connection; the block is not run through the
        // dataset.
        SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

        try {

            // prepareCall executes the whole block as one call. Oracle DDL commits implicitly, so
            // the drop cannot be rolled back if the create fails.
            CallableStatement statement = sqlDataSet.getConnection().prepareCall(sql.toString());
            statement.execute();
            statement.close();
            // Echoes the start value back to the page, e.g. 1500 when the sequence was recreated
            // from 1500.
            return Long.parseLong(String.valueOf(definirNovoCodigo));
        }
        catch (SQLException e) {

            // A failing statement is printed and the page receives -1.
            e.printStackTrace();
        }

        return -1L;
    }

    @OnAJAXSubmit(value = "emailsForm")
    public boolean submitEmailsForm() {

        if (!parameterErrors.hasErrors()) {

            try {

                ConfigCss beanParameterInDB = getConfigCSSEmEdicao();

                if (beanParameterInDB == null) {

                    return false;
                }

                Form.mergeBean(beanParameterInDB, beanParameterEmails, context, "emailsForm");
                beanParameterEmails = (ConfigCss) ALRATROConfigs.saveConfig(beanParameterInDB);
            }
            catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        return false;
    }

    @OnAJAXSubmit(value = "exportacaoForm")
    public boolean submitExportacaoForm() {
                
        if (!parameterErrors.hasErrors()) {

			try {

				// Re-reads the newest CfgExpCand row, the same one execute loaded, regardless of
				// idConfiguracao. When no row exists, false is returned.
				CfgExpCand beanParameterInDB = CfgExpCand.getDataSetInstance().query().sortBy("id", SortMode.DESCENDING).singleValue();

				if (beanParameterInDB == null) {

					return false;
				}

				// The merge runs first, so the numbering, NetPA and destination values set below
				// override anything the merge wrote to those columns.
				Form.mergeBean(beanParameterInDB, beanParameterExportacao, context, "exportacaoForm");

				// "N" clears both flags and novoCodigo. Otherwise "L" sets only the academic-year
				// flag, "U" only the CSE flag, and "C" stores the parsed code with both flags off.
				// For example, C with "2000" stores novoCodigo 2000.
				if (atribuirCodigoAluno.equals("N")) {

					beanParameterInDB.setUtilNumCse("N");
					beanParameterInDB.setUtlNumLetivo("N");
					beanParameterInDB.setNovoCodigo(null);

				} else if (metodoAtribuicaoCodigoAluno.equals("L")) {

					beanParameterInDB.setUtlNumLetivo(SIM);
					beanParameterInDB.setUtilNumCse("N");
					beanParameterInDB.setNovoCodigo(null);

				} else if (metodoAtribuicaoCodigoAluno.equals("U")) {

					beanParameterInDB.setUtlNumLetivo("N");
					beanParameterInDB.setUtilNumCse(SIM);
					beanParameterInDB.setNovoCodigo(null);

				} else if (metodoAtribuicaoCodigoAluno.equals("C")) {

					beanParameterInDB.setUtlNumLetivo("N");
					beanParameterInDB.setUtilNumCse("N");
					beanParameterInDB.setNovoCodigo(Long.valueOf(escolherNovoCodigoAluno));
				}

				// Collects the ticked course types as a comma-separated string. Both ticked gives
				// "A,N", only the first gives "A", only the second gives "N", and none gives "".
				// verificadorAdmissaoAutomatica reads this back with contains.
				String admissaoAutomatica = "";

				if (disponibilizarAcessoNetPA.equals(SIM)) {

					if (cursoComAdmissaoAutomatica) {

						if (!admissaoAutomatica.isEmpty()) {

							admissaoAutomatica += ",";
						}

						admissaoAutomatica += "A";
					}
					if (cursoSemAdmissaoAutomatica) {

						if (!admissaoAutomatica.isEmpty()) {

							admissaoAutomatica += ",";
						}

						admissaoAutomatica += NAO;
					}

					beanParameterInDB.setDispNetpaAposExp(SIM);

					beanParameterInDB.setDispNetpaAposExpCursos(admissaoAutomatica);

				} else {

					// With access off, "N" is stored along with the empty course list.
					beanParameterInDB.setDispNetpaAposExp(NAO);
					beanParameterInDB.setDispNetpaAposExpCursos(admissaoAutomatica);
				}

				// The destination is written on every submit, so a null destinoNetPA clears the
				// stored one.
				beanParameterInDB.setDestinoNetpa(destinoNetPA);

				// update returns the persisted row, which becomes the new export bean.
				beanParameterExportacao =  CfgExpCand.getDataSetInstance().update(beanParameterInDB);
				
			
			} catch (DataSetException | IllegalAccessException | NoSuchFieldException | InstantiationException
					| ParameterException e) {

				// Only the listed checked exceptions are caught here, printed and turned into
				// false.
				e.printStackTrace();
				return false;
			}

			return true;
		}

		return false;
    }

    @OnAJAXSubmit(value = "exportacaoParaCSEForm")
    public boolean submitExportacaoParaCSEForm() {

        if (!parameterErrors.hasErrors()) {

            try {

                ConfigCss beanParameterInDB = getConfigCSSEmEdicao();

                if (beanParameterInDB == null) {

                    return false;
                }

                // The CSE export form saves through the common pattern, including the StringArray
                // situations merged by name.
                Form.mergeBean(beanParameterInDB, beanParameterExportacaoParaCSE, context, "exportacaoParaCSEForm");
                beanParameterExportacaoParaCSE = (ConfigCss) ALRATROConfigs.saveConfig(beanParameterInDB);

            }
            catch (Exception e) {

                e.printStackTrace();
                return false;
            }

            return true;
        }

        return false;

    }

    @OnAJAXSubmit(value = "geralForm")
    public boolean submitGeralForm() {

        if (!parameterErrors.hasErrors()) {

            try {

                ConfigCss beanParameterInDB = getConfigCSSEmEdicao();

                if (beanParameterInDB == null) {

                    return false;
                }

                // General settings save onto the record chosen by getConfigCSSEmEdicao, like every
                // other ConfigCss form.
                Form.mergeBean(beanParameterInDB, beanParameterGeral, context, "geralForm");
                beanParameterGeral = (ConfigCss) ALRATROConfigs.saveConfig(beanParameterInDB);
            }
            catch (Exception exception) {

                exception.printStackTrace();
                return false;
            }

            return true;
        }

        return false;
    }

    @OnAJAXSubmit(value = "preCandidatosForm")
    public boolean submitPreCandidatosForm() {

        if (!parameterErrors.hasErrors()) {

            try {

                ConfigCss beanParameterInDB = getConfigCSSEmEdicao();

                if (beanParameterInDB == null) {

                    return false;
                }

                // Pre-candidate settings follow the same merge-then-save sequence under their own
                // form name.
                Form.mergeBean(beanParameterInDB, beanParameterPreCandidatos, context, "preCandidatosForm");
                beanParameterPreCandidatos = (ConfigCss) ALRATROConfigs.saveConfig(beanParameterInDB);
            }
            catch (Exception e) {

                e.printStackTrace();
                return false;
            }

            return true;
        }

        return false;
    }

    @OnAJAXSubmit(value = "seriacaoForm")
    public boolean submitSeriacaoForm() {

        if (!parameterErrors.hasErrors()) {

            try {

                ConfigCss beanParameterInDB = getConfigCSSEmEdicao();

                if (beanParameterInDB == null) {

                    return false;
                }

                // Seriation settings are merged under "seriacaoForm", the linkToForm of
                // beanParameterSeriacao.
                Form.mergeBean(beanParameterInDB, beanParameterSeriacao, context, "seriacaoForm");
                beanParameterSeriacao = (ConfigCss) ALRATROConfigs.saveConfig(beanParameterInDB);
            }
            catch (Exception e) {

                e.printStackTrace();
                return false;
            }
            return true;
        }

        return false;
    }

    @OnAJAXSubmit(value = "tratamentoFinanceiroForm")
    public boolean submitTratamentoFinanceiroForm() {

        if (!parameterErrors.hasErrors()) {

            try {

                ConfigCss beanParameterInDB = getConfigCSSEmEdicao();

                if (beanParameterInDB == null) {

                    return false;
                }

                // The financial form merges into the shared record; the liquidation flag is
                // derived again only when execute runs.
                Form.mergeBean(beanParameterInDB, beanParameterTratamentoFinaceiro, context, "tratamentoFinanceiroForm");
                beanParameterTratamentoFinaceiro = (ConfigCss) ALRATROConfigs.saveConfig(beanParameterInDB);

            }
            catch (Exception e) {

                e.printStackTrace();
                return false;
            }

            return true;
        }

        return false;
    }

    // verificação da Admissão Automática - admitidos ou não admitidos ou ambas
    public void verificadorAdmissaoAutomatica()
	{
		// no caso da verificação ser falsa tanto Admissao de candidatos como Não
		// Admissao sao falsas
		if (StringUtils.isBlank(beanParameterExportacao.getDispNetpaAposExpCursos())) {

			cursoComAdmissaoAutomatica = false;
			cursoSemAdmissaoAutomatica = false;
			// Returning here skips the contains checks. A stored "A,N" sets both flags, "A" only
			// the first, and "N" only the second.
			return;
		}

		// no caso da String contem ('A') (true caso tenha) sera selecionda a valor
		// Admissao Automatica
		cursoComAdmissaoAutomatica = beanParameterExportacao.getDispNetpaAposExpCursos().contains("A");
		// caso a String contenha N o valor ira ser selecionado
		cursoSemAdmissaoAutomatica = beanParameterExportacao.getDispNetpaAposExpCursos().contains(NAO);
	}
}
