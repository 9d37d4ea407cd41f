/*
 * Backs a configuration screen for one ConfigCxa record, plus the CalEmissaoFat,
 * CfgEmissaoReceitaExcesso and ConfigAlratro records shown beside it. execute resolves
 * idConfiguracao, loads the record into one bean per form and turns stored codes into Boolean
 * checkbox flags. Each AJAX submit handler re-reads the record being edited, merges its own form's
 * bean into it, turns the flags back into stored codes and saves. The flags therefore round-trip:
 * a zero, -1 or letter code read in execute must match what the matching submit writes. Other
 * handlers feed combo boxes and grids, serve a billing template zip, and store an uploaded zip
 * through a stored procedure.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hibernate.Session;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.DeclareTrustedParameters;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.alratro.entities.sigesbo.configs.AbstractParametros;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.AssocTippagContas;
import pt.bratevex.alratro.model.data.cxa.CalEmissaoFat;
import pt.bratevex.alratro.model.data.cxa.CalEmissaoFatId;
import pt.bratevex.alratro.model.data.cxa.CfgEmissaoReceitaExcesso;
import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.cxa.ContaBanc;
import pt.bratevex.alratro.model.data.cxa.Ifinanceira;
import pt.bratevex.alratro.model.data.cxa.TableTippag;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratro;
import pt.bratevex.alratro.model.data.alratro.TablePostais;
import pt.bratevex.alratro.model.data.alratro.TemplateChangeRequest;
import pt.bratevex.alratro.model.data.alratro.TemplateChangeRequestFieldAttributes;
import pt.bratevex.alratro.model.data.alratro.TemplateDocDigital;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Configuração Caixa", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CXA/CXA Parâmetros")
@View(target = "sigesbo/cxa/CXAParametros.jsp")
@Callback
@DeclareTrustedParameters("cxaDescricoesFormdescConta, cxaDescricoesFormdescPrest, cxaDescricoesFormdescMulta_1, cxaDescricoesFormdescMulta, cxaDescricoesFormdescMultaPrc")
public class CXAParametros extends AbstractParametros {

	/**
	 * Item-type codes. They are used as letters tested with contains in the fltTiposItem filter,
	 * and as the comma-joined list "P,E,M" in tipoitemVldDiv.
	 */
	private static final String EMOLUMENTO = "E";
	
	private static final String JUROS_MORA = "M";
	
	private static final String PROPINA = "P";
	/**
	 * Oracle sequence whose LAST_NUMBER execute loads into lastNumberSeqNrExterEntidade for
	 * display.
	 */
	private static final String SEQ_NR_EXTERNO_ENTIDADE = "SEQ_NR_EXTERNO_ENTIDADE";
	/**
	 * Stored shorthand for all three item types in tipoitemVldDiv. executeCxaConfigForm expands it
	 * to "P,E,M", and submitCxaConfigGeralForm collapses that list back to it.
	 */
	private static final String TODOS = "T";

	/**
	 * Together with isAutoHistEmol, this encodes the three-state autoAtivaHistEmol code. See
	 * getAutoHistEmolValue for the mapping.
	 */
	@Parameter(linkToForm = "cxaAtivAutoHistoForm")
	protected Boolean ativaHistoricoEmol;

	/**
	 * Together with isAutoHistProp, this encodes autoAtivaHistProp. Unlike the emolument pair, the
	 * "both set" state is stored as "P".
	 */
	@Parameter(linkToForm = "cxaAtivAutoHistoForm")
	protected Boolean ativaHistoricoProp;

	/**
	 * Set to true by execute only when the configuration links a table emolument that has a code.
	 * Its rule uses an empty target list.
	 */
	@Parameter(linkToForm = "cxaConfigDevolucaoChequeForm")
	@Rule(ruleId = "dependent", action = ParameterRuleAction.HIDE, value = "true", parameters = "")
	protected Boolean cobrarEmolPorDevolucao;

	/**
	 * Set to true by execute when the billing singleton has a non-null fltSeguroPago. No
	 * linkToForm is given here, although the rule targets a billing-form field.
	 */
	@Parameter
	@Rule(ruleId = "dependent", action = ParameterRuleAction.HIDE, value = "true", parameters = "cxaTarefasFaturacaoFormfltSeguroPago")
	protected Boolean considerarAluSeguroPago;

	/**
	 * Each ConfigCxa bean below is fetched separately from the same record by execute, and each
	 * one is merged back only by its own submit handler.
	 */
	@ParameterBean(linkToForm = "cxaAtivAutoHistoForm")
	protected ConfigCxa cxaAtivAutoHistoForm;

	/**
	 * Bean-level rules name bare attribute ids, not form-prefixed ones. For example,
	 * criarEmolTransfInt = "S" drives emolTransfInterna, and suspExpiraPpagto = "S" drives the
	 * other suspExpiraPpagto fields.
	 */
	@ParameterBean(linkToForm = "cxaAutomatismosForm", rules = { 
			@RuleForAttribute(attributeID = "criarEmolTransfInt", ruleId = "dependent", action = ParameterRuleAction.HIDE, value = "S", 
					parameters = "emolTransfInterna"),
			@RuleForAttribute(attributeID = "suspExpiraPpagto", ruleId = "dependent", value = "S", 
					parameters = "suspExpiraPpagtoModo,suspExpiraPpagtoModo,suspExpiraPpagtoValor,"
							+ "suspExpiraPpagtoRetfatdiv,suspExpiraPpagtoMotivonc,suspExpiraPpagtoTipo"),
			@RuleForAttribute(attributeID = "suspExpiraPpagtoModo", ruleId = "dependent", value = "N", 
					parameters = "suspExpiraPpagtoValor"),
			@RuleForAttribute(attributeID = "suspExpiraPpagtoRetfatdiv", ruleId = "dependent", value = "S", 
					parameters = "suspExpiraPpagtoMotivonc")})
	protected ConfigCxa cxaAutomatismosForm;

	@ParameterBean(linkToForm = "cxaConfigDevolucaoChequeForm")
	protected ConfigCxa cxaConfigDevolucaoChequeForm;

	/**
	 * Before display, contasObrgIfEmol and tipoitemVldDiv are rewritten in this bean into comma
	 * lists. submitCxaConfigGeralForm reverses the tipoitemVldDiv rewrite before merging.
	 */
	@ParameterBean(linkToForm = "cxaConfigGeralForm", rules = {
			@RuleForAttribute(attributeID = "obrgTipoPagReemb", ruleId = "dependent", value = "S", parameters = ""),
			@RuleForAttribute(attributeID = "numberExternoEntEditavel", ruleId = "dependent", value = "N", parameters = ""),
			@RuleForAttribute(attributeID = "obrgContaBancReemb", ruleId = "dependent", value = "S", parameters = ""),
			@RuleForAttribute(attributeID = "vldPrestVldDiv", ruleId = "dependent", value = "S", parameters = "numberPrestVldDiv")})
	protected ConfigCxa cxaConfigGeralForm;

	@ParameterBean(linkToForm = "cxaConfigJurosMoraForm", rules = {
			@RuleForAttribute(attributeID = "multaSimular", ruleId = "dependent", value = "S",
					action = ParameterRuleAction.DISABLE,
					parameters = "incTaxMont") })
	protected ConfigCxa cxaConfigJurosMoraForm;
	
	@ParameterBean(linkToForm = "cxaConfigPropinasForm", rules = {
			@RuleForAttribute(attributeID = "recalculoTotal", ruleId = "dependent", value = "S",
					action = ParameterRuleAction.DISABLE,
					parameters = "assocCreditoNovaPrest") })
	protected ConfigCxa cxaConfigPropinasForm;

	@ParameterBean(linkToForm = "cxaContabilidadeForm")
	protected ConfigCxa cxaContabilidadeForm;

	@ParameterBean(linkToForm = "cxaDescricoesForm")
	protected ConfigCxa cxaDescricoesForm;

	/**
	 * Loaded from, and saved back to, the single row returned by the CfgEmissaoReceitaExcesso
	 * query. It is not part of ConfigCxa.
	 */
	@ParameterBean(linkToForm = "cxaEmissaoReceitasExcessoForm")
	protected CfgEmissaoReceitaExcesso cxaEmissaoReceitasExcessoForm;

	@ParameterBean(linkToForm = "cxaRecebimentosForm", rules = {
			@RuleForAttribute(attributeID = "utlOpcImpPag", ruleId = "dependent", value = "N", parameters = "docOpcImpPag"),
			@RuleForAttribute(attributeID = "utlOpcImpPagAfe", ruleId = "dependent", value = "N", parameters = "docOpcImpPagAfe"),
			@RuleForAttribute(attributeID = "obrigPagtoOrdemCrono", ruleId = "dependent", value = "S", parameters = "obrigPagtoTipoItem")
	})
	protected ConfigCxa cxaRecebimentosForm;

	@ParameterBean(linkToForm = "cxaSibsForm")
	protected ConfigCxa cxaSibsForm;

	/**
	 * Holds the id object of the CalEmissaoFat singleton, not a ConfigCxa. Its fltTiposItem is
	 * derived from the three tipoItem flags.
	 */
	@ParameterBean(linkToForm = "cxaTarefasFaturacaoForm", rules = {
			@RuleForAttribute(attributeID = "opcDadosFiscais", ruleId = "dependent", value = "S",
					parameters = "opcForcarActDf")
	})
	protected CalEmissaoFatId cxaTarefasFaturacaoForm;

	@ParameterBean(linkToForm = "cxaTarefasGeralForm")
	protected ConfigCxa cxaTarefasGeralForm;

	/**
	 * Stored on ConfigAlratro as "S" or "N", not on ConfigCxa. Only the general form's submit
	 * writes it.
	 */
	@Parameter(linkToForm = "cxaConfigGeralForm")
	protected Boolean dadosFiscDescAlratroConfig;

	/**
	 * Accepts "day-month" with optional leading zeros, days 1–31 and months 1–12, such as "5-3" or
	 * "31-12". Day and month are checked apart, so "31-02" also matches.
	 */
	@Parameter(linkToForm = "cxaRecebimentosForm", regexp = "^(0?[1-9]|[12]\\d|3[01])-(0?[1-9]|1[0-2])$")
	protected String dataLimRecebTransBanc;

	/**
	 * Checked when autoAtivaHistEmol is "S" or "A". The rule disables ativaHistoricoEmol depending
	 * on this flag.
	 */
	@Parameter(linkToForm = "cxaAtivAutoHistoForm")
	@Rule(ruleId = "dependent", action = ParameterRuleAction.DISABLE, value = "true", 
		parameters = "ativaHistoricoEmol")
	protected Boolean isAutoHistEmol;

	@Parameter(linkToForm = "cxaAtivAutoHistoForm")
	@Rule(ruleId = "dependent", action = ParameterRuleAction.DISABLE, value = "true", 
		parameters = "ativaHistoricoProp")
	protected Boolean isAutoHistProp;

	/**
	 * Set to true by executeCxaConfigForm when codeLectivoCorrente is present. Otherwise it keeps
	 * the declared default of false.
	 */
	@Parameter(linkToForm = "cxaConfigGeralForm", defaultValue = "false")
	@Rule(ruleId = "dependent", action = ParameterRuleAction.HIDE, value = "true", 
		parameters = "cxaConfigGeralFormcodeLectivoCorrente")
	protected Boolean isCodeLectivoCorrente;

	@Parameter(linkToForm = "cxaSibsForm")
	@Rule(ruleId = "dependent", action = ParameterRuleAction.DISABLE, value = "true", 
		parameters = "cxaSibsFormdiasAlertaNaoConsolidado")
	protected Boolean isDiasAlertaConso;

	@Parameter(linkToForm = "cxaSibsForm")
	@Rule(ruleId = "dependent", action = ParameterRuleAction.DISABLE, value = "true", 
		parameters = "cxaSibsFormsibsDiaMesCalcJuros")
	protected Boolean isJurosMoraPorDiaMes;

	@Parameter(linkToForm = "cxaRecebimentosForm")
	@Rule(ruleId = "dependent", action = ParameterRuleAction.DISABLE, value = "true", 
		parameters = "cxaRecebimentosFormlimiteDiasAlterReceb")
	protected Boolean isLimDiasAlterReceb;

	@Parameter(linkToForm = "cxaRecebimentosForm")
	@Rule(ruleId = "dependent", action = ParameterRuleAction.DISABLE, value = "true", 
		parameters = "dataLimRecebTransBanc")
	protected Boolean isLimRecebTransBanc;

	@Parameter(linkToForm = "cxaConfigGeralForm")
	@Rule(ruleId = "dependent", action = ParameterRuleAction.DISABLE, value = "true", 
		parameters = "cxaConfigGeralFormlimiteViasRecibos")
	protected Boolean isLimiteViaRecibo;

	@Parameter(linkToForm = "cxaRecebimentosForm")
	@Rule(ruleId = "dependent", action = ParameterRuleAction.HIDE, value = "true", parameters = "")
	protected Boolean isTipoPagTransBanc;

	@Parameter(linkToForm = "cxaRecebimentosForm")
	@Rule(ruleId = "dependent", value = "true", parameters = "cxaRecebimentosFormwebDiaMesCalcJuros")
	protected Boolean isWebDiaMesCalcJuros;

	/**
	 * Filled by selectNextValSequence as text. It has no form link and is not written back by any
	 * submit.
	 */
	@Parameter
	protected String lastNumberSeqNrExterEntidade;

	/**
	 * Uploaded template archive. submitCxaDocsFaturacaoDoc checks its name and MIME type, and
	 * validateCxaDocsFaturacaoForm requires a resolvable tipoDocumento when it is present.
	 */
	@Parameter(linkToForm = "cxaTarefasFaturacaoForm", constraints = {"maxfilesize=10240"})
	protected DocumentRepositoryEntry novaTemplateZip;

	/**
	 * True when prazoPrescDivida has a value. Its rule targets that same general-form field.
	 */
	@Parameter(linkToForm = "cxaConfigGeralForm")
	@Rule(ruleId = "dependent", value = "true", parameters = "cxaConfigGeralFormprazoPrescDivida")
	protected Boolean prazoDivAux;

	/**
	 * Postal-table key in the form "codePostal:codeSubcod". It is built in executeCxaConfigForm
	 * and split again on ':' when saved.
	 */
	@Parameter(linkToForm = "cxaConfigGeralForm")
	protected String tablePostaisIdAlratroConfig;

	/**
	 * Document type chosen in the billing form. It is resolved with TipoDocEnum.findByDesc for
	 * both upload and validation.
	 */
	@Parameter(linkToForm = "cxaTarefasFaturacaoForm")
	protected String tipoDocumento;

	/**
	 * The three tipoItem flags are set from fltTiposItem in execute and turned back into that
	 * filter by getTiposItemSelecionados.
	 */
	@Parameter(linkToForm = "cxaTarefasFaturacaoForm")
	@Rule(ruleId = "dependent", action = ParameterRuleAction.DISABLE, value = "true", 
		parameters = "cxaTarefasFaturacaoFormfltEmolumento")
	protected Boolean tipoItemEmolumento;

	@Parameter(linkToForm = "cxaTarefasFaturacaoForm")
	protected Boolean tipoItemJurosMora;

	@Parameter(linkToForm = "cxaTarefasFaturacaoForm")
	@Rule(ruleId = "dependent", action = ParameterRuleAction.DISABLE, value = "true", 
		parameters = "cxaTarefasFaturacaoFormfltPropina")
	protected Boolean tipoItemPropina;

	@Parameter(linkToForm = "cxaConfigGeralForm")
	protected Boolean validaNifEstrangeiroAlratroConfig;

	@OnAJAX("cxaTipoDocsFaturacao")
	public IJSONResponse ajaxGetCxaTipoDocumentosFaturacao() {
		Map<String, String> results = new LinkedHashMap<>();
		results.put(TipoDocEnum.F.name(), messages.get("fatura"));
		results.put(TipoDocEnum.NC.name(), messages.get("notacredito"));
		results.put(TipoDocEnum.NR.name(), messages.get("notareembolso"));
		results.put(TipoDocEnum.R.name(), messages.get("recibo"));
		results.put(TipoDocEnum.RE.name(), messages.get("reciboestorno"));
		results.put(TipoDocEnum.RN.name(), messages.get("recibonotacredito"));
		results.put(TipoDocEnum.CAFE.name(), messages.get("compAdesaoFaturaE"));
		results.put(TipoDocEnum.LTD.name(), messages.get("livroTermosDigital"));
		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(results);
		response.setNoSort(true);
		return response;
	}

	@OnAJAX("ativarConfiguracao")
	public void ativarConfiguracaoAjax() throws DataSetException, InstantiationException, IllegalAccessException {
		// toString is called on the raw parameter. A blank id does nothing, and a non-blank one is
		// handed to the inherited ativarConfiguracao.
		String id = context.getRequest().getParameter("idConfiguracaoAtivar").toString();
		if (StringUtils.isNotBlank(id)) {
			ativarConfiguracao(id);
		}
	}

	@OnDocument("downloadTemplateDocFaturacao")
	public IDocumentResponse documentDownloadTemplateFaturacao() throws SQLException {
		// Returns null, so no document is produced, when the type parameter is blank, matches no
		// TipoDocEnum, or has no TemplateDocDigital row.
		String docType = (String) context.getRequest().getParameter("tipoDocFaturacao");
		if (StringUtils.isBlank(docType)) {
			return null;
		}
		TipoDocEnum docEnum = TipoDocEnum.findByDesc(docType);
		if (docEnum == null) {
			return null;
		}
		TemplateDocDigital docDigital = TemplateDocDigital.getInstance(docEnum.getTemplateID());
		if (docDigital == null) {
			return null;
		}
		// The download name comes from the template id in lower case. For example, a template id
		// "ABC" gives "template_abc.zip".
		DocumentResponseGenericImpl response = new DocumentResponseGenericImpl("template_" +
						docEnum.getTemplateID().toLowerCase() + ".zip", "application/zip");
		// The Blob's stream is passed to the response as-is; nothing here reads or closes it.
		response.setData(docDigital.getTemplateFile().getBinaryStream());
		return response;
	}

	@Execute
	public void execute() throws Exception {
		if (this.idConfiguracao == null) {
			ConfigCxa configCxa = ALRATROConfigs.getConfigCXA(false);
			idConfiguracao = configCxa.getId();
		}

		// Reads the sequence's LAST_NUMBER before the forms are filled.
		selectNextValSequence(SEQ_NR_EXTERNO_ENTIDADE);

		// Fills the general form and the three ConfigAlratro-backed fields.
		executeCxaConfigForm();
		this.cxaRecebimentosForm = ALRATROConfigs.getConfigCXAById(idConfiguracao);
		// The flags here are only ever set to true, never reset to false. A null limit leaves
		// isLimRecebTransBanc as it was.
		if (this.cxaRecebimentosForm.getLimRecebTransBanc() != null) {
			this.isLimRecebTransBanc = true;
		}
		this.dataLimRecebTransBanc = this.cxaRecebimentosForm.getLimRecebTransBanc();

		// A stored day greater than zero means the option is on. submitCxaRecebimentosForm stores
		// 0 when the box is unchecked, so an unchecked save reads back as off.
		if (this.cxaRecebimentosForm.getWebDiaMesCalcJuros() > 0) {
			this.isWebDiaMesCalcJuros = true;
		}

		// Checked when a payment type with a code is linked to the configuration.
		if (this.cxaRecebimentosForm.getTableTippag() != null && this.cxaRecebimentosForm.getTableTippag().getCodeTippag() != null) {
			this.isTipoPagTransBanc = true;
		}

		this.cxaConfigDevolucaoChequeForm = ALRATROConfigs.getConfigCXAById(idConfiguracao);
		if (this.cxaConfigDevolucaoChequeForm != null && this.cxaConfigDevolucaoChequeForm.getTableEmolume() != null
				&& this.cxaConfigDevolucaoChequeForm.getTableEmolume().getCodeEmolume() != null) {
			this.cobrarEmolPorDevolucao = true;
		}
		this.cxaConfigPropinasForm = ALRATROConfigs.getConfigCXAById(idConfiguracao);
		this.cxaConfigJurosMoraForm = ALRATROConfigs.getConfigCXAById(idConfiguracao);

		this.cxaSibsForm = ALRATROConfigs.getConfigCXAById(idConfiguracao);
		if (this.cxaSibsForm != null) {
			// Both SIBS values count as on only when non-null and above zero. submitCxaSibsForm
			// writes 0 for an unchecked box, which reads back as off here.
			if (this.cxaSibsForm.getSibsDiaMesCalcJuros() != null && this.cxaSibsForm.getSibsDiaMesCalcJuros() > 0L) {
				this.isJurosMoraPorDiaMes = true;
			}
			if (this.cxaSibsForm.getDiasAlertaNaoConsolidado() != null
					&& this.cxaSibsForm.getDiasAlertaNaoConsolidado() > 0) {
				this.isDiasAlertaConso = true;
			}
		}

		this.cxaAutomatismosForm = ALRATROConfigs.getConfigCXAById(idConfiguracao);
		this.cxaAtivAutoHistoForm = ALRATROConfigs.getConfigCXAById(idConfiguracao);
		if (this.cxaAtivAutoHistoForm != null) {
			// Maps the stored code to the two checkboxes. "S" sets only isAutoHistEmol, while "A"
			// sets both isAutoHistEmol and ativaHistoricoEmol. Any other code leaves both
			// untouched; getAutoHistEmolValue performs the reverse mapping.
			if (this.cxaAtivAutoHistoForm.getAutoAtivaHistEmol().equals("S")) {
				this.isAutoHistEmol = true;
			} else if (this.cxaAtivAutoHistoForm.getAutoAtivaHistEmol().equals("A")) {
				this.isAutoHistEmol = true;
				this.ativaHistoricoEmol = true;
			}
			// The same mapping as above, except that the "both set" state is "P" rather than "A".
			if (this.cxaAtivAutoHistoForm.getAutoAtivaHistProp().equals("S")) {
				this.isAutoHistProp = true;
			} else if (this.cxaAtivAutoHistoForm.getAutoAtivaHistProp().equals("P")) {
				this.isAutoHistProp = true;
				this.ativaHistoricoProp = true;
			}
		}

		this.cxaDescricoesForm = ALRATROConfigs.getConfigCXAById(idConfiguracao);
		this.cxaContabilidadeForm = ALRATROConfigs.getConfigCXAById(idConfiguracao);
		this.cxaTarefasGeralForm = ALRATROConfigs.getConfigCXAById(idConfiguracao);

		// The billing form edits the id object of the CalEmissaoFat singleton. When there is no
		// singleton, the flags below are not set.
		this.cxaTarefasFaturacaoForm = CalEmissaoFat.getInstance().getId();
		if (this.cxaTarefasFaturacaoForm != null) {
			// The filter string is tested with contains; a null filter ("all", as written by
			// getTiposItemSelecionados) selects every item type.
			this.tipoItemPropina = this.cxaTarefasFaturacaoForm.getFltTiposItem() == null || this.cxaTarefasFaturacaoForm.getFltTiposItem().contains(PROPINA) ? true : false;
			// For example, a filter of "P,M" leaves tipoItemPropina and tipoItemJurosMora true and
			// tipoItemEmolumento false. An empty string makes all three false.
			this.tipoItemEmolumento = this.cxaTarefasFaturacaoForm.getFltTiposItem() == null || this.cxaTarefasFaturacaoForm.getFltTiposItem().contains(EMOLUMENTO) ? true : false;
			this.tipoItemJurosMora = this.cxaTarefasFaturacaoForm.getFltTiposItem() == null || this.cxaTarefasFaturacaoForm.getFltTiposItem().contains(JUROS_MORA) ? true : false;
			if (this.cxaTarefasFaturacaoForm.getFltSeguroPago() != null) {
				this.considerarAluSeguroPago = true;
			}
		}
		// Takes the single row from the CfgEmissaoReceitaExcesso query for its form.
		this.cxaEmissaoReceitasExcessoForm = CfgEmissaoReceitaExcesso.getDataSetInstance().query().singleValue();
	}

	/**
	 * Fills cxaConfigGeralForm, deriving its checkbox flags and display lists, then copies three
	 * values from the ConfigAlratro configuration into plain fields.
	 */
	private void executeCxaConfigForm() throws DataSetException {
		this.cxaConfigGeralForm = ALRATROConfigs.getConfigCXAById(idConfiguracao);
		// A stored value with no comma is treated as a run of one-letter codes and split per
		// character for the multi-select. For example, "AEC" becomes "A,E,C". A value that already
		// contains a comma is left unchanged.
		if (StringUtils.isNotBlank(this.cxaConfigGeralForm.getContasObrgIfEmol())
				&& !this.cxaConfigGeralForm.getContasObrgIfEmol().contains(",")) {
			String[] aux = this.cxaConfigGeralForm.getContasObrgIfEmol().split("");
			this.cxaConfigGeralForm
					.setContasObrgIfEmol(Arrays.stream(aux).collect(Collectors.joining(",")).toString());
		}
		this.prazoDivAux = this.cxaConfigGeralForm.getPrazoPrescDivida() != null ? true : false;
		// A null limit or a limit of 0 both leave isLimiteViaRecibo unchecked.
		if ((this.cxaConfigGeralForm.getLimiteViasRecibos() != null) && (!this.cxaConfigGeralForm.getLimiteViasRecibos().equals(0L))) {
			this.isLimiteViaRecibo = true;
		}
		if (this.cxaConfigGeralForm != null && this.cxaConfigGeralForm.getTipoitemVldDiv().equals(TODOS)) {
			this.cxaConfigGeralForm.setTipoitemVldDiv(PROPINA + "," + EMOLUMENTO + "," + JUROS_MORA);
		}
		if (this.cxaConfigGeralForm != null && cxaConfigGeralForm.getCodeLectivoCorrente() != null) {
			this.isCodeLectivoCorrente = true;
		}

		ConfigAlratro configAlratro = ALRATROConfigs.getConfigALRATRO(false);
		// A value of "S" maps to true. Null or any other value maps to false.
		this.validaNifEstrangeiroAlratroConfig = (configAlratro.getValidaNifEstrangeiro() != null && configAlratro.getValidaNifEstrangeiro().equals("S")) ? true
				: false;
		this.dadosFiscDescAlratroConfig = (configAlratro.getDadosFiscDesc() != null && configAlratro.getDadosFiscDesc().equals("S")) ? true : false;
		// Joins the composite postal key with ':'. For example, code "1000" and subcode "001"
		// become "1000:001". With no postal table set, the field is null.
		this.tablePostaisIdAlratroConfig = configAlratro.getTablePostaisId() != null
				? (configAlratro.getTablePostaisId().getCodePostal() + ":" + configAlratro.getTablePostaisId().getCodeSubcod())
				: null;
	}

	/**
	 * Like the other option builders below, this returns a new list on each call. Values are the
	 * stored codes, labels come from messages, and list order is display order.
	 */
	public List<Option<String>> getAcoesEmolAuto() {

		ArrayList<Option<String>> acoesEmolAuto = new ArrayList<>();
		acoesEmolAuto.add(new Option<String>("A", messages.get("acaoEmolA")));
		acoesEmolAuto.add(new Option<String>("C", messages.get("acaoEmolC")));
		acoesEmolAuto.add(new Option<String>("N", messages.get("acaoEmolN")));
		acoesEmolAuto.add(new Option<String>("F", messages.get("acaoEmolF")));
		return acoesEmolAuto;
	}

	@SuppressWarnings("unchecked")
	@OnAJAX("assocTippagContas")
	public IJSONResponse getAssocTipoPagamentoContas() throws DataSetException {

		String filtroCodeTipoPag = StringUtils.toStringOrNull(this.context.getRequest().getParameter("codeTippag"));

		List<AssocTippagContas> listAssociacoes = new ArrayList<>();
		if (StringUtils.isNotBlank(filtroCodeTipoPag)) {
			listAssociacoes = AssocTippagContas.getDataSetInstance().query()
					.equals(AssocTippagContas.FK().id().CODETIPPAG(), filtroCodeTipoPag).asList();
		}
		if (!listAssociacoes.isEmpty()) {
			JSONResponseDataSetComboBox<ContaBanc> response = new JSONResponseDataSetComboBox<ContaBanc>(
					ContaBanc.getDataSetInstance(), "desc", false);

			response.addFields(ContaBanc.Fields.values());

			response.addFilter(new Filter("id", FilterType.IN, CollectionUtils.listToCommaSeparatedString(listAssociacoes,
					AssocTippagContas.FK().id().IDCONTABANC())));
			// Builds each option label from the account number and id. For example, account "123"
			// with id 7 gives "Conta nº: 123(7)". It yields null when the account has no number.
			// getOrderByField returns null, and ordering uses setOrderByField("id").
			response.addCalculatedField("desc", new AbstractCalcField() {

				@Override
				public String getOrderByField() {
					return null;
				}

				@Override
				public String getValue(Object record, String calcFieldID) throws ConfigurationException {
					ContaBanc contaBanc = (ContaBanc) record;
					if (contaBanc != null && contaBanc.getConta() != null) {
						return "Conta nº: " + contaBanc.getConta() + "(" + contaBanc.getId() + ")";
					}
					return null;
				}
			});

			response.setOrderByField("id");
			return response;
		}
		return null;
	}

	/**
	 * Reverse of the decoding in execute. isAutoHistEmol false gives "N" regardless of the other
	 * flag. isAutoHistEmol true gives "S" without ativaHistoricoEmol and "A" with it.
	 */
	private String getAutoHistEmolValue(String value) {

		if (this.isAutoHistEmol && !this.ativaHistoricoEmol) {
			return "S";
		} else if (this.isAutoHistEmol && this.ativaHistoricoEmol) {
			return "A";
		}
		return "N";
	}

	/**
	 * Same mapping as getAutoHistEmolValue, using the prop flags and "P" for the state where both
	 * are set.
	 */
	private String getAutoHistPropValue(String value) {

		if (this.isAutoHistProp && !this.ativaHistoricoProp) {
			return "S";
		} else if (this.isAutoHistProp && this.ativaHistoricoProp) {
			return "P";
		}
		return "N";
	}

	@Override
	public Object getClassParaParametros() {
		return ConfigCxa.class;
	}

	@Override
	public Boolean getConfiguracaoAtiva() throws DataSetException {
		if (idConfiguracao == null) {
			return false;
		} else {
			ConfigCxa cxa = ALRATROConfigs.getConfigCXAById(idConfiguracao);
			return "S".equals(cxa.getAtivo());
		}
	}

	/**
	 * Record that every submit handler merges into. It is the configuration selected by
	 * idConfiguracao, or the default one when no id is set.
	 */
	private ConfigCxa getConfigCXAEmEdicao() throws DataSetException {
		return idConfiguracao != null ? ALRATROConfigs.getConfigCXAById(idConfiguracao) : ALRATROConfigs.getConfigCXA(false);
	}

	public List<Option<String>> getDocsFaturacao() {

		ArrayList<Option<String>> tiposValidDiv = new ArrayList<>();
		tiposValidDiv.add(new Option<String>("R", messages.get("docsFat1")));
		tiposValidDiv.add(new Option<String>("I", messages.get("docsFat2")));
		tiposValidDiv.add(new Option<String>("T", messages.get("docsFat3")));

		return tiposValidDiv;
	}

	@SuppressWarnings("unchecked")
	@OnAJAX("instituicoesAjax")
	public IJSONResponse getInstituicoesFinanceiras() throws DataSetException {

		JSONResponseDataSetGrid<Ifinanceira> response = new JSONResponseDataSetGrid<Ifinanceira>(Ifinanceira.getDataSetInstance());
		response.addFields(Ifinanceira.Fields.values());
		response.addCalculatedField("nvlAbreviaturaOuNome", new NVL("abreviatura", "nome"));
		response.addFilter(new Filter("activa", FilterType.EQUALS, "S"));
		// Apenas mostrar as ifinanceiras que têm entidades Sibs associadas
		response.addFilter(new Filter(FilterType.SQL,
				" 0 < ( SELECT COUNT(*) FROM ENTIDADE_SIBS E WHERE E.ID_IFINANCEIRA = this_.ID_IFINANCEIRA AND E.ACTIVA = 'S' )"));
		response.setHandleRESTActions(true, false, false, false, null);
		response.sortBy("idIfinanceira", SortMode.ASCENDING);

		return response;
	}

	/**
	 * Two options, "N" and "S".
	 */
	public List<Option<String>> getItensGeracaoMora() {
		ArrayList<Option<String>> geracaoItensMora = new ArrayList<>();
		geracaoItensMora.add(new Option<String>("N", messages.get("geracaoItensMora1")));
		geracaoItensMora.add(new Option<String>("S", messages.get("geracaoItensMora2")));
		return geracaoItensMora;
	}

	/**
	 * Two options, "T" and "B".
	 */
	public List<Option<String>> getItensJuros() {
		ArrayList<Option<String>> itensJuros = new ArrayList<>();
		itensJuros.add(new Option<String>("T", messages.get("itemJuros1")));
		itensJuros.add(new Option<String>("B", messages.get("itemJuros2")));
		return itensJuros;
	}

	public List<Option<String>> getItensPeriodoVldDiv() {

		ArrayList<Option<String>> tiposValidDiv = new ArrayList<>();
		tiposValidDiv.add(new Option<String>("T", messages.get("itensPeriodoVldDiv1")));
		tiposValidDiv.add(new Option<String>("A", messages.get("itensPeriodoVldDiv2")));
		tiposValidDiv.add(new Option<String>("P", messages.get("itensPeriodoVldDiv3")));
		return tiposValidDiv;
	}

	public List<Option<String>> getItensPorFatura() {
		ArrayList<Option<String>> itensPorFatura = new ArrayList<>();
		itensPorFatura.add(new Option<String>("I", messages.get("itemFatura1")));
		itensPorFatura.add(new Option<String>("M", messages.get("itemFatura2")));
		itensPorFatura.add(new Option<String>("L", messages.get("itemFatura3")));
		return itensPorFatura;
	}

	/**
	 * Reuses the item-type constants, so the values match the letters stored in tipoitemVldDiv.
	 */
	public List<Option<String>> getItensVldDiv() {

		ArrayList<Option<String>> tiposValidDiv = new ArrayList<>();
		tiposValidDiv.add(new Option<String>(PROPINA, messages.get("itemVldDiv1")));
		tiposValidDiv.add(new Option<String>(EMOLUMENTO, messages.get("itemVldDiv2")));
		tiposValidDiv.add(new Option<String>(JUROS_MORA, messages.get("itemVldDiv3")));
		return tiposValidDiv;
	}

	public List<Option<String>> getMetodosRecalculoProp() {
		ArrayList<Option<String>> metodosRecalculo = new ArrayList<>();
		metodosRecalculo.add(new Option<String>("N", messages.get("metodosRecalculoProp1")));
		metodosRecalculo.add(new Option<String>("S", messages.get("metodosRecalculoProp2")));
		return metodosRecalculo;
	}

	public List<Option<String>> getOptImpPag() {
		ArrayList<Option<String>> optionsImpPag = new ArrayList<>();
		optionsImpPag.add(new Option<String>("N", messages.get("optImpPag1")));
		optionsImpPag.add(new Option<String>("F", messages.get("optImpPag2")));
		optionsImpPag.add(new Option<String>("R", messages.get("optImpPag3")));
		optionsImpPag.add(new Option<String>("T", messages.get("optImpPag4")));
		return optionsImpPag;
	}

	public List<Option<String>> getOptSaldoConta() {
		ArrayList<Option<String>> tiposValidDiv = new ArrayList<>();
		tiposValidDiv.add(new Option<String>("S", messages.get("OptSaldoConta1")));
		tiposValidDiv.add(new Option<String>("N", messages.get("OptSaldoConta2")));
		tiposValidDiv.add(new Option<String>("E", messages.get("OptSaldoConta3")));
		return tiposValidDiv;
	}

	public List<Option<String>> getOptionDiasExpPag() {
		ArrayList<Option<String>> options = new ArrayList<>();
		options.add(new Option<String>("N", messages.get("corridos")));
		options.add(new Option<String>("S", messages.get("uteis")));
		return options;
	}

	/**
	 * Option "P" is the PROPINA constant, but here it is an account option code listed next to
	 * "A", "E", "C" and "F".
	 */
	public List<Option<String>> getOptionsContasEmol() {
		ArrayList<Option<String>> optsContasEmol = new ArrayList<>();
		optsContasEmol.add(new Option<String>("A", messages.get("optsContasEmol1")));
		optsContasEmol.add(new Option<String>("E", messages.get("optsContasEmol2")));
		optsContasEmol.add(new Option<String>("C", messages.get("optsContasEmol3")));
		optsContasEmol.add(new Option<String>(PROPINA, messages.get("optsContasEmol4")));
		optsContasEmol.add(new Option<String>("F", messages.get("optsContasEmol5")));
		return optsContasEmol;
	}

	public List<Option<String>> getOptionsCritValDivida() {
		ArrayList<Option<String>> criteriosValDivida = new ArrayList<>();
		criteriosValDivida.add(new Option<String>("S", messages.get("optCriterioValDivida1")));
		criteriosValDivida.add(new Option<String>("N", messages.get("optCriterioValDivida2")));
		criteriosValDivida.add(new Option<String>("C", messages.get("optCriterioValDivida3")));
		return criteriosValDivida;
	}

	public List<Option<String>> getOptionsFaturaPagamento() {
		ArrayList<Option<String>> tiposValidDiv = new ArrayList<>();
		tiposValidDiv.add(new Option<String>("C", messages.get("optFacPag1")));
		tiposValidDiv.add(new Option<String>("L", messages.get("optFacPag2")));
		return tiposValidDiv;
	}

	/**
	 * Two-letter file-format codes.
	 */
	public List<Option<String>> getOptionsFormFicheiro() {
		ArrayList<Option<String>> optVencimentoFatura = new ArrayList<>();
		optVencimentoFatura.add(new Option<String>("PT", messages.get("optFormFich1")));
		optVencimentoFatura.add(new Option<String>("AO", messages.get("optFormFich2")));
		return optVencimentoFatura;
	}

	public List<Option<String>> getOptionsTipoPagto() {
		ArrayList<Option<String>> optionsTipoPag = new ArrayList<>();
		optionsTipoPag.add(new Option<String>("P", messages.get("optionsTipoPag1")));
		optionsTipoPag.add(new Option<String>("E", messages.get("optionsTipoPag2")));
		return optionsTipoPag;
	}

	public List<Option<String>> getOptionsTratamentoLimiteCheque() {
		ArrayList<Option<String>> opsTratamentoLimiteCheque = new ArrayList<>();
		opsTratamentoLimiteCheque.add(new Option<String>("A", messages.get("optsTratLimCheque1")));
		opsTratamentoLimiteCheque.add(new Option<String>("R", messages.get("optsTratLimCheque2")));
		opsTratamentoLimiteCheque.add(new Option<String>("I", messages.get("optsTratLimCheque3")));
		return opsTratamentoLimiteCheque;
	}

	public List<Option<String>> getOptionsVencFatura() {
		ArrayList<Option<String>> optVencimentoFatura = new ArrayList<>();
		optVencimentoFatura.add(new Option<String>("E", messages.get("optVencFat1")));
		optVencimentoFatura.add(new Option<String>("N", messages.get("optVencFat2")));
		optVencimentoFatura.add(new Option<String>("V", messages.get("optVencFat3")));
		return optVencimentoFatura;
	}

	@Override
	public String getStageName() {
		// Builds this stage's link from the simple class name "CXAParametros".
		return TagLibUtils.getStageLink(CXAParametros.class.getSimpleName());
	}

	public List<Option<String>> getTiposAmbitoValidDiv() {

		ArrayList<Option<String>> tiposAmbitoValidDiv = new ArrayList<>();
		tiposAmbitoValidDiv.add(new Option<String>("A", messages.get("ambitoValidDiv1")));
		tiposAmbitoValidDiv.add(new Option<String>("I", messages.get("ambitoValidDiv2")));
		return tiposAmbitoValidDiv;
	}

	public List<Option<String>> getTiposContaCorrente() {
		ArrayList<Option<String>> tiposContaCorrente = new ArrayList<>();
		tiposContaCorrente.add(new Option<String>("C", messages.get("tiposCC1")));
		tiposContaCorrente.add(new Option<String>("A", messages.get("tiposCC2")));
		tiposContaCorrente.add(new Option<String>("F", messages.get("tiposCC3")));
		tiposContaCorrente.add(new Option<String>("E", messages.get("tiposCC4")));
		return tiposContaCorrente;
	}

	public List<Option<String>> getTiposData() {
		ArrayList<Option<String>> tiposData = new ArrayList<>();
		tiposData.add(new Option<String>("V", messages.get("tipoData1")));
		tiposData.add(new Option<String>("C", messages.get("tipoData2")));
		return tiposData;
	}

	/**
	 * Item-type options built on the same constants as fltTiposItem and tipoitemVldDiv.
	 */
	public List<Option<String>> getTiposItemPagamento() {
		ArrayList<Option<String>> tiposItemPagamento = new ArrayList<>();
		tiposItemPagamento.add(new Option<String>(PROPINA, messages.get("tiposItemPag1")));
		tiposItemPagamento.add(new Option<String>(EMOLUMENTO, messages.get("tiposItemPag2")));
		tiposItemPagamento.add(new Option<String>(JUROS_MORA, messages.get("tiposItemPag3")));
		return tiposItemPagamento;
	}

	/**
	 * Returns null when all three types are checked, meaning every type. Otherwise it joins the
	 * checked codes in the order P, E, M. For example, propina and juros mora checked give "P,M".
	 * With none checked it returns "", which execute reads back as all three unchecked.
	 */
	private String getTiposItemSelecionados() {
		List<String> selecionados = new ArrayList<>();
		if (this.tipoItemPropina && this.tipoItemEmolumento && this.tipoItemJurosMora) {
			return null;
		}
		if (this.tipoItemPropina) {
			selecionados.add(PROPINA);
		}
		if (this.tipoItemEmolumento) {
			selecionados.add(EMOLUMENTO);
		}
		if (this.tipoItemJurosMora) {
			selecionados.add(JUROS_MORA);
		}

		return String.join(",", selecionados);
	}

	@SuppressWarnings("unchecked")
	@OnAJAX("tiposPagamento")
	public IJSONResponse getTiposPagamento() {

		JSONResponseDataSetComboBox<TableTippag> response = new JSONResponseDataSetComboBox<TableTippag>(
				TableTippag.getDataSetInstance(), "descTippag", true);
		response.addFields(TableTippag.Fields.values());

		response.setOrderByField("codeTippag");
		return response;
	}

	/**
	 * Runs in the factory's shared transaction and reads Oracle's ALL_SEQUENCES view, which does
	 * not advance the sequence. The name must match SEQUENCE_NAME exactly. LAST_NUMBER is the last
	 * value Oracle recorded for the sequence, which with caching can be ahead of the last value
	 * actually issued.
	 */
	private void selectNextValSequence(String sequenceName) throws Exception {
		this.lastNumberSeqNrExterEntidade = String.valueOf((ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<String>() {

			@Override
			public String executeLogic(IBeanAttributes... beans) throws Exception {
				final String query = "SELECT LAST_NUMBER FROM ALL_SEQUENCES WHERE SEQUENCE_NAME = '" + sequenceName + "'";
				SQLDataSet sqlDataSet = new SQLDataSet(CXAParametros.this.alratro.getSession(), query);
				GenericBeanAttributes genericBeanAttributes = (GenericBeanAttributes) sqlDataSet.query().singleValue();
				return genericBeanAttributes.getAttributeAsString("LAST_NUMBER");
			}
		}, new IBeanAttributes[] {})));
	}

	@OnAJAXSubmit("adicionarConfiguracaoForm")
	public Long submitAdicionarConfiguracaoForm() throws Exception {
		// Creates a new configuration from the submitted title through the inherited
		// criarConfiguracao and returns what that call returns.
		String titulo = context.getRequest().getParameter("tituloConfiguracao").toString();
		return criarConfiguracao(titulo);
	}

	@OnAJAXSubmit("cxaAtivAutoHistoForm")
	public boolean submitCxaAtivAutoHistoForm()
			throws ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException, DataSetException {
		boolean result = false;
		if (!this.parameterErrors.hasErrors()) {
			ConfigCxa configCxa = getConfigCXAEmEdicao();
			if (configCxa != null) {
				Form.mergeBean(configCxa, this.cxaAtivAutoHistoForm, this.context, "cxaAtivAutoHistoForm");
				configCxa.setAutoAtivaHistEmol(getAutoHistEmolValue(configCxa.getAutoAtivaHistEmol()));
				configCxa.setAutoAtivaHistProp(getAutoHistPropValue(configCxa.getAutoAtivaHistProp()));
				ALRATROConfigs.saveConfig(configCxa);
				result = true;
			}
		}
		return result;
	}

	@OnAJAXSubmit("cxaAutomatismosForm")
	public boolean submitCxaAutomatismosForm()
			throws ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException, DataSetException {
		boolean result = false;
		if (!this.parameterErrors.hasErrors()) {
			ConfigCxa configCxa = getConfigCXAEmEdicao();
			if (configCxa != null) {
				Form.mergeBean(configCxa, this.cxaAutomatismosForm, this.context, "cxaAutomatismosForm");
				if (configCxa.getCriarEmolTransfInt().equals('N')) {
					configCxa.setEmolTransfInterna(-1L);
				}
				ALRATROConfigs.saveConfig(configCxa);
				result = true;
			}
		}
		return result;
	}

	@OnAJAXSubmit("cxaConfigGeralForm")
	public boolean submitCxaConfigGeralForm() throws Exception {
		boolean result = false;

		if (!this.parameterErrors.hasErrors()) {
			// Needed because, inside the anonymous executor, this refers to the executor and not
			// the stage.
			CXAParametros parentStage = this;
			try {
				// The CXA and ALRATRO configuration saves run in one transaction, so a failure in
				// either one leaves neither changed. The exception is only printed, and the method
				// then returns false.
				ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<Object>() {
					@Override
					public Object executeLogic(IBeanAttributes... factoryParameters) throws Exception {
						ConfigCxa configCxa = getConfigCXAEmEdicao();
						ConfigAlratro configAlratro = ALRATROConfigs.getConfigALRATRO(false);

						if (configCxa != null && configAlratro != null) {
							if (parentStage.cxaConfigGeralForm.getTipoitemVldDiv()
									.equals(PROPINA + "," + EMOLUMENTO + "," + JUROS_MORA)) {
								parentStage.cxaConfigGeralForm.setTipoitemVldDiv(TODOS);
							}
							// These edits change the stage's bean, so the merge that follows
							// carries them into the record. When vldPrestVldDiv is "N", the
							// installment number is stored as 0.
							if (parentStage.cxaConfigGeralForm.getVldPrestVldDiv().equals("N")) {
								parentStage.cxaConfigGeralForm.setNumberPrestVldDiv(0L);
							}
							Form.mergeBean(configCxa, parentStage.cxaConfigGeralForm, context, "cxaConfigGeralForm");
							ALRATROConfigs.saveConfig(configCxa);

							// The checkbox flags are stored as "S" or "N".
							configAlratro.setDadosFiscDesc((parentStage.dadosFiscDescAlratroConfig) ? "S" : "N");
							configAlratro.setValidaNifEstrangeiro((parentStage.validaNifEstrangeiroAlratroConfig) ? "S" : "N");

							// The postal id is expected as "code:subcode", as built in
							// executeCxaConfigForm. A value without ':' fails here and rolls back
							// the whole task, which then returns false. With no value, none is set.
							TablePostais tablePostaisSelected = null;
							if (StringUtils.isNotBlank(parentStage.tablePostaisIdAlratroConfig)) {
								String[] parts = parentStage.tablePostaisIdAlratroConfig.split(":");
								String codePostal = parts[0];
								String codeSubcod = parts[1];

								tablePostaisSelected = TablePostais.getDataSetInstance().query().equals(TablePostais.FK().id().CODEPOSTAL(), codePostal).equals(TablePostais.FK().id().CODESUBCOD(), codeSubcod).singleValue();
							}
							
							// A null postal selection clears the postal table on ConfigAlratro.
							configAlratro.setTablePostais(tablePostaisSelected);
							ALRATROConfigs.saveConfig(configAlratro);
						}
						return null;
					}
				});
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@OnAJAXSubmit("cxaConfigPropinasForm")
	public boolean submitCxaConfigPropinasForm() throws ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException, DataSetException {
		
		boolean result = false;

		if (!this.parameterErrors.hasErrors()) {
			ConfigCxa configCxa = getConfigCXAEmEdicao();
			if (configCxa != null) {
				Form.mergeBean(configCxa, this.cxaConfigPropinasForm, this.context, "cxaConfigPropinasForm");
				ALRATROConfigs.saveConfig(configCxa);
				result = true;
			}
		}
		return result;
	}

	
	@OnAJAXSubmit("cxaDescricoesForm")
	public boolean submitCxaDescricoesForm()
			throws ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException, DataSetException {
		boolean result = false;
		if (!this.parameterErrors.hasErrors()) {
			ConfigCxa configCxa = getConfigCXAEmEdicao();
			if (configCxa != null) {
				Form.mergeBean(configCxa, this.cxaDescricoesForm, this.context, "cxaDescricoesForm");
				ALRATROConfigs.saveConfig(configCxa);
				result = true;
			}
		}
		return result;
	}

	@OnAJAXSubmit("cxaGerirDocFaturacaoForm")
	public boolean submitCxaDocsFaturacaoDoc()
			throws ParameterException, DocumentRepositoryException, DataSetException, SQLException {
		boolean result = false;
		if (!this.parameterErrors.hasErrors()) {
			TipoDocEnum tipoDoc = TipoDocEnum.findByDesc(this.tipoDocumento);
			result = true;
			if (tipoDoc != null && novaTemplateZip != null) {
				// Both the .zip extension and a MIME type naming "zip" (case ignored) are
				// required. The file size is capped at 10240 by the parameter constraint.
				if (!novaTemplateZip.getFileName().endsWith(".zip")
						|| !novaTemplateZip.getMimeType().toLowerCase().contains("zip")) {
					parameterErrors.addParameterError("novaTemplateZip",
							new ParameterError(messages.get("erroTemplateType"), ParameterErrorType.OTHER));
					result = false;
				} else {
					// 1. database changes
					TemplateChangeRequest request = new TemplateChangeRequest();
					// Reads the database session user through Oracle's USER pseudo-column and
					// records it on the request as the requesting user.
					final SQLDataSet sqlDataSet = new SQLDataSet(this.alratro.getSession(),
							"SELECT USER as userName FROM DUAL", SQLDialect.ORACLE);
					final GenericBeanAttributes bean = (GenericBeanAttributes) sqlDataSet.query().singleValue();
					request.setTemplateDocDigitalProxyFromId(tipoDoc.getTemplateID());
					request.setTemplateFile(
							ALRATROFactory.getLobHelper(null).createBlob(novaTemplateZip.getBytes()));
					request.setRequestDate(new Timestamp(System.currentTimeMillis()));
					request.setUsername(bean.getAttributeAsString("userName"));
					// New requests take the default status defined by the status attribute's
					// metadata.
					request.setStatus(TemplateChangeRequestFieldAttributes.status.getDefaultValue());

					// The inserted request is used from here on because its id is passed to the
					// procedure.
					request = (TemplateChangeRequest) TemplateChangeRequest.getDataSetInstance().insert(request);

					// 2. invoke remote operation
					final String queryAtualizarTemplate = "begin ? := ALRATRO_BROKER.ACTUALIZAR_TEMPLATE(?); end;";

					final Session session = ALRATROFactory.getSession(null);
					// A transaction is begun, committed or rolled back here only when none was
					// active. This leaves a caller's transaction open and in its caller's hands.
					final boolean wasActive = session.getTransaction().isActive();

					if (!wasActive) {
						session.beginTransaction();
					}
					try {
						Connection connection = session.connection();
						// Out parameter 1 receives the VARCHAR result, and in parameter 2 is the
						// request id. The returned message is only printed.
						final CallableStatement storedProc = connection.prepareCall(queryAtualizarTemplate);
						storedProc.registerOutParameter(1, Types.VARCHAR);
						storedProc.setLong(2, request.getId());
						storedProc.execute();
						final String message = storedProc.getString(1);

						System.out.println("Mensagem: " + message);

						storedProc.close();
						connection.close();
						if (!wasActive) {
							session.getTransaction().commit();
						}
					} catch (final SQLException e) {
						// Rolls back only a transaction started here, then rethrows so the handler
						// fails. Exceptions other than SQLException are not caught here.
						if (!wasActive) {
							session.getTransaction().rollback();
						}
						throw e;
					}
				}
			}
		}
		return result;
	}

	@OnAJAXSubmit("cxaEmissaoReceitasExcessoForm")
	public boolean submitCxaEmissaoReceitasExcessoForm()
			throws ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException, DataSetException {
		boolean result = false;
		if (!this.parameterErrors.hasErrors()) {
			CfgEmissaoReceitaExcesso cfgInDB = CfgEmissaoReceitaExcesso.getDataSetInstance().query().singleValue();
			if (cfgInDB != null) {
				Form.mergeBean(cfgInDB, this.cxaEmissaoReceitasExcessoForm, this.context,
						"cxaEmissaoReceitasExcessoForm");
				CfgEmissaoReceitaExcesso.getDataSetInstance().update(cfgInDB);
				result = true;
			}
		}
		return result;
	}

	@OnAJAXSubmit("cxaRecebimentosForm")
	public boolean submitCxaRecebimentosForm()
			throws ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException, DataSetException {
		boolean result = false;
		
		if (!this.parameterErrors.hasErrors()) {
			ConfigCxa configCxa = getConfigCXAEmEdicao();
			if (configCxa != null) {

				Form.mergeBean(configCxa, this.cxaRecebimentosForm, this.context, "cxaRecebimentosForm");

				if (!this.isLimDiasAlterReceb) {
					configCxa.setLimiteDiasAlterReceb(-1L);
				}
				if (this.isLimRecebTransBanc) {}
				if (!this.isWebDiaMesCalcJuros) {
					configCxa.setWebDiaMesCalcJuros(0L);
				}
				ALRATROConfigs.saveConfig(configCxa);
				result = true;
			}
		}
		return result;
	}

	@OnAJAXSubmit("cxaSibsForm")
	public boolean submitCxaSibsForm() throws ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException, DataSetException {
		
		boolean result = false;
		
		if (!this.parameterErrors.hasErrors()) {
			ConfigCxa configCxa = getConfigCXAEmEdicao();
			if (configCxa != null) {

				Form.mergeBean(configCxa, this.cxaSibsForm, this.context, "cxaSibsForm");

				if (!this.isJurosMoraPorDiaMes) {
					configCxa.setSibsDiaMesCalcJuros(0L);
				}
				if (!this.isDiasAlertaConso) {
					configCxa.setDiasAlertaNaoConsolidado(0L);
				}
				ALRATROConfigs.saveConfig(configCxa);
				result = true;
			}
		}
		return result;
	}
	
	@OnAJAXSubmit("cxaTarefasFaturacaoForm")
	public boolean submitCxaTarefasFaturacaoForm() {
		boolean result = false;
		if (!this.parameterErrors.hasErrors()) {
			Session session = ALRATROFactory.getSession(null);
			try {
				CalEmissaoFatId calEmissaoFatInDB = CalEmissaoFat.getInstance().getId();
				Form.mergeBean(calEmissaoFatInDB, this.cxaTarefasFaturacaoForm, this.context, "cxaTarefasFaturacaoForm");

				session = ALRATROFactory.getSession(null);
				if (calEmissaoFatInDB != null) {
					calEmissaoFatInDB.setFltTiposItem(getTiposItemSelecionados());
				} else {
					CalEmissaoFat.getDataSetInstance().insert(new CalEmissaoFat(this.cxaTarefasFaturacaoForm));
				}
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
				session.getTransaction().rollback();
			}
		}

		return result;
	}

	@OnAJAXSubmit("cxaTarefasGeralForm")
	public boolean submitCxaTarefasGeralForm()
			throws ParameterException, NoSuchFieldException, IllegalAccessException, InstantiationException, DataSetException {
		boolean result = false;
		
		if (!this.parameterErrors.hasErrors()) {
			ConfigCxa configCxa = getConfigCXAEmEdicao();
			if (configCxa != null) {

				Form.mergeBean(configCxa, this.cxaTarefasGeralForm, this.context, "cxaTarefasGeralForm");
				ALRATROConfigs.saveConfig(configCxa);
				result = true;
			}
		}
		return result;
	}

	@OnSubmitValidationLogic("cxaGerirDocFaturacaoForm")
	public void validateCxaDocsFaturacaoForm() throws ParameterException {
		if (this.novaTemplateZip != null && TipoDocEnum.findByDesc(this.tipoDocumento) == null) {
			parameterErrors.addParameterError("tipoDocumento",
					new ParameterError(messages.get("erroTemplateSemTipo"), ParameterErrorType.OTHER));
		}
	}

}
