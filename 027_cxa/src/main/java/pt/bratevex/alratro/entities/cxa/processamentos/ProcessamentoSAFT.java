/*
 * Builds and serves Portuguese SAF-T audit XML files for one financial institution over a date
 * range, through a web stage with a form, AJAX helpers and a background server process. execute
 * prefills the form from the first active institution and then from the latest non-corrective
 * emission log. validarCondicoesParaExecutarProcessamento checks payment-type mapping, the date
 * range and unsigned documents before startProcess launches the process.
 * executeProcessBuildAndParseParameters fixes the dates, year and period code; executeProcessRun
 * then calls exportarFicheiro, which registers a log row, assembles header, master files and
 * source documents into an AuditFile, marshals it to ISO-8859-1 text and stores it in the session
 * for getDocumentoSAFTGeradoFromSession. The idLog field and that log row's state (I, then S or E)
 * are shared across these steps and decide success, and in M302P mode a successful export is
 * followed by corrective exports for earlier months.
 */
package pt.bratevex.alratro.entities.cxa.processamentos;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.dif.utils.jaxb.DIFJAXB;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.AddressStructure;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.AuditFile;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.CurrencyPT;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.Customer;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.CustomerAddressStructure;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.Header;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.PaymentMethod;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.PaymentTax;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.Product;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.References;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.SAFTPTPaymentType;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.SAFTPTSourceBilling;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.SAFTPTSourcePayment;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.SourceDocuments;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.SpecialRegimes;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.Tax;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.TaxTable;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.TaxTableEntry;
import pt.bratevex.alratro.entities.cxa.model.processamentosaft.WithholdingTax;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cxa.Facturas;
import pt.bratevex.alratro.model.data.cxa.Ifinanceira;
import pt.bratevex.alratro.model.data.cxa.LogEmissaoSaft;
import pt.bratevex.alratro.model.data.cxa.NotaCred;
import pt.bratevex.alratro.model.data.cxa.ReciboEstorno;
import pt.bratevex.alratro.model.data.cxa.Recibos;
import pt.bratevex.alratro.model.data.cxa.TableTippag;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.FileUtils;
import pt.bratevex.utils.common.StringUtils;

/**
 * The executeProcess methods receive a GenericServerProcessWorker, used to log lines, report
 * progress against a total and publish result links. startProcess hands this same instance, with
 * its bound form fields, to that process through ServerProcessResult.getRunningInstance(this), so
 * the process reads the values the form submitted.
 */
@BusinessNode (
		name = "AlraTro BO/CXA/Processamentos/Processamento de exportação do SAF-T"
	)
@StageDefinition(
		name = "Processamento de exportação do SAF-T",
		service = "CXAProcessamentosService"
	)
@View(target = "cxa/processamentos/ProcessamentoSAFT.jsp")
@Callback(CallbackType.OFF)
public class ProcessamentoSAFT implements IRunProcessStage {
	
	// Fiscal space codes. The selected one is written as TaxCountryRegion on every tax table
	// entry, invoice line tax and RC payment line tax. getOpcoesEspacoFiscal pairs each code with
	// a message label.
	protected final String ESPACO_FISCAL_ACORES    = "PT-AC";
	protected final String ESPACO_FISCAL_CONTINENTE= "PT";
	protected final String ESPACO_FISCAL_MADEIRA   = "PT-MA";
	
	// Export mode codes. A302 is the annual file. Both monthly codes start with "M", and the code
	// tests only that first letter to drop integration series and to filter customers by creation
	// date.
	protected final String MODO_EXPORTACAO_COMUNICAO_MENSAL       = "M302P";
	protected final String MODO_EXPORTACAO_EXTRACAO_EFEITOS_GESTAO= "M302E";
	protected final String MODO_EXPORTACAO_SAFT                   = "A302";
	
	protected final String PERIODO_FATURACAO_ANO_FISCAL  = "A";
	protected final String PERIODO_FATURACAO_INTERVALO   = "I";
	protected final String PERIODO_FATURACAO_MES_ANTERIOR= "M";
	
	// Year for A302 exports, offered by getOpcoesAno. For the monthly modes
	// executeProcessBuildAndParseParameters overwrites it with the year of dataInicial before it
	// is logged.
	@Parameter(
			linkToForm = "processForm",
			scope = ParameterScope.GLOBAL_REQUEST,
			constraints = "required"
		)
	protected Long						ano;
	
	// Gives access to the user session, where generated XML entries are stored, and to the
	// request, whose parameters name the file to download.
	@Context
	protected IDIFContext				context;
	
	// End of the export range. In A302 mode it is replaced by 31 December of ano before the run.
	// In monthly modes temIntervaloDatasinvalido requires it to be the last day of the same month
	// as dataInicial.
	@Parameter(
			linkToForm = "processForm",
			scope = ParameterScope.GLOBAL_REQUEST,
			constraints = "required"
		)
	protected Date						dataFinal;
	
	// Start of the export range. Its year becomes ano in monthly modes, and
	// temIntervaloDatasinvalido requires day 1 when the mode is not A302.
	@Parameter(
			linkToForm = "processForm",
			scope = ParameterScope.GLOBAL_REQUEST,
			constraints = "required"
		)
	protected Date						dataInicial;
	
	// Cleared at the start of execute. startProcess and the submit validation read the separately
	// injected parameterErrors instead.
	@InjectParameterErrors
	protected ParameterErrors			errors;
	
	// One of the three fiscal space codes. execute sets it from the label stored in the latest log
	// and falls back to continental PT.
	@Parameter(
			linkToForm = "processForm",
			scope = ParameterScope.GLOBAL_REQUEST,
			constraints = "required"
		)
	protected String					espacoFiscal;
	
	// Used as the header TaxEntity and passed to the log. execute sets it to "Global", and
	// getHeader also falls back to "Global" when it is blank.
	@Parameter(linkToForm = "processForm")
	protected String 					estabelecimento;
	
	// The Edicao fields bind to dadosEntidadeForm and are seeded by execute from their processForm
	// counterparts. The export itself reads only the non-Edicao values.
	@Parameter(linkToForm = "dadosEntidadeForm")
	protected String 					estabelecimentoEdicao;
	
	@Parameter(
			linkToForm = "processForm",
			scope = ParameterScope.GLOBAL_REQUEST,
			constraints = "required"
		)
	protected Long						idIFinanceira;
	
	// Id of the log row registered by the most recent exportarFicheiro call. getMasterFiles,
	// getSourceDocuments and the final status check load the row through it. executeProcessRun
	// copies it before corrective exports replace it.
	protected Long						idLog = null;
	
	// Postal code text in the form "1000-005", built in execute or taken from the log. getHeader
	// writes it unchanged as PostalCode.
	@Parameter(linkToForm = "processForm")
	protected String 					instituicaoCodigoPostal;
	
	@Parameter(linkToForm = "processForm")
	protected String 					instituicaoCodigoPostalDescricao;
	
	@Parameter(linkToForm = "dadosEntidadeForm",
			constraints = "required")
	protected String 					instituicaoCodigoPostalDescricaoEdicao;
	
	@Parameter(
			linkToForm = "dadosEntidadeForm",
			constraints = "required")
	protected String 					instituicaoCodigoPostalEdicao;
	
	@Parameter(linkToForm = "processForm")
	protected String 					instituicaoConcelho;
	
	@Parameter(
			linkToForm = "dadosEntidadeForm",
			constraints = "required")
	protected String 					instituicaoConcelhoEdicao;
	
	// When both this and instituicaoNrRegComercial are non-blank, getHeader uses "conservatoria
	// number" as CompanyID instead of the NIF.
	@Parameter(linkToForm = "processForm")
	protected String 					instituicaoConservatoria;
	
	@Parameter(linkToForm = "dadosEntidadeForm")
	protected String 					instituicaoConservatoriaEdicao;
	
	@Parameter(linkToForm = "processForm")
	protected String 					instituicaoDistrito;
	
	@Parameter(
			linkToForm = "dadosEntidadeForm",
			constraints = "required")
	protected String 					instituicaoDistritoEdicao;
	
	@Parameter(linkToForm = "processForm")
	protected String 					instituicaoLocalidade;
	
	@Parameter(
			linkToForm = "dadosEntidadeForm",
			constraints = "required")
	protected String 					instituicaoLocalidadeEdicao;
	
	@Parameter(linkToForm = "processForm")
	protected String 					instituicaoMorada;
	
	@Parameter(
			linkToForm = "dadosEntidadeForm",
			constraints = "required")
	protected String 					instituicaoMoradaEdicao;
	
	// Tax number. getHeader trims it for the CompanyID fallback and passes it to Integer.parseInt
	// for TaxRegistrationNumber, so it must hold digits only. Otherwise a NumberFormatException
	// leaves exportarFicheiro and is wrapped by executeProcessRun.
	@Parameter(linkToForm = "processForm")
	protected String 					instituicaoNIF;
	
	@Parameter(
			linkToForm = "dadosEntidadeForm",
			constraints = "required")
	protected String 					instituicaoNIFEdicao;
	
	@Parameter(linkToForm = "processForm")
	protected String 					instituicaoNome;
	
	@Parameter(
			linkToForm = "dadosEntidadeForm",
			constraints = "required")
	protected String 					instituicaoNomeEdicao;
	
	@Parameter(linkToForm = "processForm")
	protected String 					instituicaoNrRegComercial;
	
	@Parameter(linkToForm = "dadosEntidadeForm")
	protected String 					instituicaoNrRegComercialEdicao;
	
	@Parameter(linkToForm = "processForm")
	protected String 					instituicaoPais;
	
	@Parameter(
			linkToForm = "dadosEntidadeForm",
			constraints = "required")
	protected String 					instituicaoPaisEdicao;
	
	@InjectMessages
	protected Map<String, String>		messages;
	
	// The two dependent rules tie ano to the A302 mode and the dataInicial/dataFinal pair to the
	// monthly codes M302P and M302E.
	@Parameter(
			linkToForm = "processForm",
			scope = ParameterScope.GLOBAL_REQUEST,
			constraints = "required"
		)
	@Rules({
		@Rule(
				ruleId = "dependent",
				parameters = "ano",
				value = "A302"
			),
		@Rule(
				ruleId = "dependent",
				parameters = "dataInicial,dataFinal",
				value = "M302P,M302E"
			)
		})				
	protected String					modo;
	
	// Exemption code and description written to every invoice line, and to every RC payment line,
	// whose tax percentage compares equal to zero.
	@Parameter(linkToForm = "processForm")
	protected String 					motivoIsencaoCodigo;
	
	@Parameter(
			linkToForm = "dadosEntidadeForm",
			constraints = "required")
	protected String 					motivoIsencaoCodigoEdicao;
	
	@Parameter(linkToForm = "processForm")
	protected String 					motivoIsencaoDescricao;
	
	@Parameter(
			linkToForm = "dadosEntidadeForm",
			constraints = "required")
	protected String 					motivoIsencaoDescricaoEdicao;
	
	// Base name of the exported file, without extension. It is stored as the document name, it
	// keys the session attribute, and ".xml" is appended only for display and download.
	@Parameter(
			linkToForm = "processForm",
			scope = ParameterScope.GLOBAL_REQUEST,
			constraints = "required"
		)
	protected String					nomeFicheiro;
	
	// Written as the header comment when non-blank and passed to the log registration.
	@Parameter(linkToForm = "dadosEntidadeForm")
	protected String 					observacoes;
	
	@Parameter(linkToForm = "processForm")
	protected String 					observacoesEdicao;
	
	// When true, exportarFicheiro runs the data validation rule and aborts the export, marking the
	// process failed, if that rule fails or reports any text.
	@Parameter(linkToForm = "processForm")
	protected Boolean 					opcaoCancelarCamposInvalidos;
	
	@Parameter(linkToForm = "dadosEntidadeForm")
	protected Boolean 					opcaoCancelarCamposInvalidosEdicao;
	
	// When true, products are listed once per course with codes such as "E12C345", and invoice
	// lines take ProductCodeCurso instead of ProductCode so they match those product codes.
	@Parameter(linkToForm = "processForm")
	protected Boolean 					opcaoIncluirCodigoProduto;
	
	@Parameter(linkToForm = "dadosEntidadeForm")
	protected Boolean 					opcaoIncluirCodigoProdutoEdicao;
	
	// Honoured only outside the monthly modes. Whenever the mode starts with "M", the local flag
	// is forced to false, which adds the TIPO_SERIE <> 'I' filter.
	@Parameter(linkToForm = "processForm")
	protected Boolean 					opcaoIncluirSeriesIntegracao;
	
	@Parameter(linkToForm = "dadosEntidadeForm")
	protected Boolean 					opcaoIncluirSeriesIntegracaoEdicao;
	
	// The error set that startProcess checks before launching the process.
	@InjectParameterErrors
	protected ParameterErrors			parameterErrors;
	
	// Not on the form. Derived from modo in executeProcessBuildAndParseParameters and passed to
	// the log registration.
	@Parameter(
			scope = ParameterScope.GLOBAL_REQUEST
		)
	protected String					periodoExportacao;
	
	// Options come from getOpcoesPeriodoFaturacao according to modo. execute defaults it to the
	// previous month.
	@Parameter(
			linkToForm = "processForm",
			scope = ParameterScope.GLOBAL_REQUEST,
			constraints = "required"
		)
	protected String					periodoFaturacao;
	
	// Supplies the session passed to every SQLDataSet query and every CXARules call in this stage.
	@InjectALRATRO
	protected ISIGESInstance			alratro;
	
	// Prefills the form in three layers: fixed defaults, then the first active institution by
	// ascending id, then the most recent non-corrective log entry, which wins where present.
	// Finally it copies the results into the Edicao fields and sets the mode to M302P with the
	// previous calendar month as the range.
	@Execute
	public void execute() throws Exception {
		
		this.errors.discardAllErrors();
		
		Ifinanceira.getDataSetInstance().query().count();
		
		//Inicializar para 'Portugal Continental' (PT)
		this.espacoFiscal = ESPACO_FISCAL_CONTINENTE;
		
		// Defaults used when neither an institution nor a previous log is found.
		this.estabelecimento = "Global";
		
		this.motivoIsencaoCodigo = "M07";
		
		this.motivoIsencaoDescricao = "Artº9 no DL nº102/2008 - Educação";
		
		this.opcaoCancelarCamposInvalidos = true;
		
		this.opcaoIncluirSeriesIntegracao = false;
		
		this.opcaoIncluirCodigoProduto = false;
		
		//Inicializar dados da "Instituição" a partir da tabela de instituições financeiras
		Ifinanceira iFinanceira = Ifinanceira.getDataSetInstance()
									.query()
									.addJoin(Ifinanceira.FK().tableNatural(), JoinType.LEFT_OUTER_JOIN)
									.addJoin(Ifinanceira.FK().tablePostais(), JoinType.LEFT_OUTER_JOIN)
									.addFields(Ifinanceira.Fields.values())
									.addField(Ifinanceira.FK().tableNatural().DESCNATURAL())
									.addField(Ifinanceira.FK().tablePostais().id().CODEPOSTAL())
									.addField(Ifinanceira.FK().tablePostais().id().CODESUBCOD())
									.addField(Ifinanceira.FK().tablePostais().DESCPOSTAL())
									
									.addSQLExpressionField(
											"concelho",
											"DECODE({freguesia}, NULL, NULL, CALC.CONCELHO({freguesia}))",
											StandardBasicTypes.STRING,
											"freguesia",
											Ifinanceira.FK().tableNatural().CODENATURAL()
										)
									
									.addSQLExpressionField(
											"distrito",
											"DECODE({freguesia}, NULL, NULL, CALC.DISTRITO({freguesia}))",
											StandardBasicTypes.STRING,
											"freguesia",
											Ifinanceira.FK().tableNatural().CODENATURAL()
										)
									
									.addFilter(new Filter("activa", FilterType.EQUALS, "S"))
									.sortBy("idIfinanceira", SortMode.ASCENDING)
									.singleValue();
		
		// The query above returns the active institution with the lowest id, with left joins so
		// that a missing parish or postal record leaves those parts null. Concelho and distrito
		// are computed in SQL and are NULL when the institution has no parish code.
		if (iFinanceira != null) {
		
			this.idIFinanceira				= iFinanceira.getIdIfinanceira();
			
			this.instituicaoNome				= iFinanceira.getNome();
			this.instituicaoMorada			= iFinanceira.getMorada();
			if (iFinanceira.getTableNatural() != null) {
				this.instituicaoLocalidade = iFinanceira.getTableNatural().getDescNatural();
			}
			if (iFinanceira.getTablePostais() != null) {
				// Joins code and zero-padded sub-code, so postal 1000 with sub-code 5 becomes
				// "1000-005".
				this.instituicaoCodigoPostal = iFinanceira.getTablePostais().getId().getCodePostal().toString() + "-"
												+ StringUtils.leftPad(iFinanceira.getTablePostais().getId().getCodeSubcod().toString(), 3, "0");
				this.instituicaoCodigoPostalDescricao = iFinanceira.getTablePostais().getDescPostal();
			}
			this.instituicaoConcelho		= iFinanceira.getAttributeAsString("concelho");
			this.instituicaoDistrito		= iFinanceira.getAttributeAsString("distrito");
			this.instituicaoPais				= "Portugal";
			this.instituicaoNIF				= iFinanceira.getNumberContribuinte();
		}
		
		//Inicializar dados da "Instituição" a partir da tabela de log de emissão do SAFT
		LogEmissaoSaft ultimaEmissao = LogEmissaoSaft.getDataSetInstance()
				.query()
				.addJoin(LogEmissaoSaft.FK().ifinanceira(), JoinType.LEFT_OUTER_JOIN)
				.addFilter(new Filter(FilterType.SQL, "lower(nome_ficheiro) not like '%(retificativo)%' and lower(nome_ficheiro) not like '%(rectificativo)%'"))
				.sortBy("dateEmissaoSaft", SortMode.DESCENDING)
				.singleValue();
		
		// The latest log is chosen by emission date. Files whose name contains "(retificativo)" or
		// "(rectificativo)" are skipped, so corrective exports created by executeProcessRun, named
		// like "SAFT-01/2024 (retificativo)", never become the template.
		if (ultimaEmissao != null) {
			
			// The log keeps the fiscal space as its message label, not as the code, so it is
			// compared with the espacoFiscalMA and espacoFiscalAC labels. Any other value maps to
			// PT.
			if (this.messages.get("espacoFiscalMA").equals(ultimaEmissao.getEspacoFiscal())) {
				this.espacoFiscal = ESPACO_FISCAL_MADEIRA;
			} else if (this.messages.get("espacoFiscalAC").equals(ultimaEmissao.getEspacoFiscal())) {
				this.espacoFiscal = ESPACO_FISCAL_ACORES;
			} else {
				this.espacoFiscal = ESPACO_FISCAL_CONTINENTE;
			}
			
			// A log without an institution id keeps the id found in the institution query.
			if (ultimaEmissao.getIfinanceiraId() != null) {
				this.idIFinanceira = ultimaEmissao.getIfinanceiraId();
			}
			this.instituicaoNome				= ultimaEmissao.getNome();
			this.instituicaoMorada			= ultimaEmissao.getMorada();
			this.instituicaoLocalidade		= ultimaEmissao.getLocalidade();
			this.instituicaoCodigoPostal		= ultimaEmissao.getCodePostal();
			this.instituicaoCodigoPostalDescricao = ultimaEmissao.getDescPostal();
			this.instituicaoConcelho			= ultimaEmissao.getConcelho();
			this.instituicaoDistrito			= ultimaEmissao.getDistrito();
			this.instituicaoPais				= "Portugal";
			this.instituicaoNIF				= ultimaEmissao.getNif();
			this.motivoIsencaoCodigo			= ultimaEmissao.getMotIseCode();
			this.motivoIsencaoDescricao		= ultimaEmissao.getMotIseDesc();
			// Flags are stored as "S"/other strings in the log. Any value other than "S",
			// including null, becomes false.
			this.opcaoCancelarCamposInvalidos = "S".equals(ultimaEmissao.getCancCmpVazios());
			this.opcaoIncluirSeriesIntegracao = "S".equals(ultimaEmissao.getIncluirSeriesInt());
			this.opcaoIncluirCodigoProduto	= "S".equals(ultimaEmissao.getIncluirCursoProduto());
			this.nomeFicheiro				 = ultimaEmissao.getNomeFicheiro();
		}
			
		//Inicialização dos dados da "Entidade"
		this.instituicaoNomeEdicao = this.instituicaoNome;
		// These copies make dadosEntidadeForm open with the same values that processForm will
		// export.
		this.instituicaoMoradaEdicao = this.instituicaoMorada;
		this.instituicaoLocalidadeEdicao = this.instituicaoLocalidade;
		this.instituicaoCodigoPostalEdicao = this.instituicaoCodigoPostal;
		this.instituicaoCodigoPostalDescricaoEdicao = this.instituicaoCodigoPostalDescricao;
		this.instituicaoConcelhoEdicao = this.instituicaoConcelho;
		this.instituicaoDistritoEdicao = this.instituicaoDistrito;
		this.instituicaoPaisEdicao = this.instituicaoPais;
		this.instituicaoNIFEdicao = this.instituicaoNIF;
		this.motivoIsencaoCodigoEdicao = this.motivoIsencaoCodigo;
		this.motivoIsencaoDescricaoEdicao = this.motivoIsencaoDescricao;
		this.opcaoCancelarCamposInvalidosEdicao = this.opcaoCancelarCamposInvalidos;
		this.opcaoIncluirSeriesIntegracaoEdicao = this.opcaoIncluirSeriesIntegracao;
		this.opcaoIncluirCodigoProdutoEdicao = this.opcaoIncluirCodigoProduto;
		
		// Default selection: monthly communication for the previous month, with ano set to the
		// current calendar year.
		this.modo = MODO_EXPORTACAO_COMUNICAO_MENSAL;
		
		this.periodoFaturacao = PERIODO_FATURACAO_MES_ANTERIOR;
		
		//Ano civil atual
		this.ano = Long.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		
		//Data mais recente onde inicia o mês anterior ao atual
		this.dataInicial = getDataInicialMesAnterior();
		
		//Data mais recente onde termina o mês anterior ao atual
		this.dataFinal = getDataFinalMesAnterior();
	}
	
	// Fills the parameter summary shown for the process and normalises the inputs the run depends
	// on. It must run before executeProcessRun, because it replaces the A302 dates with a full
	// calendar year, derives ano for the monthly modes and sets periodoExportacao, which the log
	// registration reads.
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
		
		worker.setParametersTitle(this.messages.get("opcoes"));
		worker.addParameter(this.messages.get("instituicao"), this.instituicaoNome);
		
		if (MODO_EXPORTACAO_SAFT.equals(this.modo)) {
			worker.addParameter(this.messages.get("modo"), this.messages.get("modoA302"));
			// For A302 the form dates are ignored. Choosing ano 2023 exports from 1 January 2023
			// to 31 December 2023, both at the current time of day.
			this.dataInicial = getDataInicialAnoCivil(this.ano);
			this.dataFinal = getDataFinalAnoCivil(this.ano);
			this.periodoExportacao = PERIODO_FATURACAO_ANO_FISCAL;
		} else if (MODO_EXPORTACAO_COMUNICAO_MENSAL.equals(this.modo)) {
			worker.addParameter(this.messages.get("modo"), this.messages.get("modoM302P"));
			this.periodoExportacao = PERIODO_FATURACAO_MES_ANTERIOR;
		} else if (MODO_EXPORTACAO_EXTRACAO_EFEITOS_GESTAO.equals(this.modo)) {
			worker.addParameter(this.messages.get("modo"), this.messages.get("modoM302E"));
			this.periodoExportacao = PERIODO_FATURACAO_INTERVALO;
		}
		
		// In monthly modes the logged year comes from the start date, so a range starting on
		// 01/12/2023 logs ano 2023 even when run in 2024.
		if (!MODO_EXPORTACAO_SAFT.equals(this.modo)) {
			Calendar data = Calendar.getInstance();
			data.setTime(this.dataInicial);
			this.ano = Long.valueOf(data.get(Calendar.YEAR));
		}
		
		worker.addParameter(this.messages.get("dataInicial"), DateUtils.simpleDateToString(this.dataInicial));
		
		worker.addParameter(this.messages.get("dataFinal"), DateUtils.simpleDateToString(this.dataFinal));
		
		// The summary shows the file name with ".xml" appended. The field itself stays without
		// extension.
		worker.addParameter(this.messages.get("nomeFicheiro"), this.nomeFicheiro + ".xml");
	}
	
	// Runs the main export for the chosen range. Only in M302P mode, and only if that export ends
	// in log state S, it finds earlier months containing documents cancelled inside this range
	// after they were already exported, and produces one corrective file per month. Any exception
	// escaping this work is wrapped in ServerProcessWrapperException.
	public void executeProcessRun(GenericServerProcessWorker worker)
			throws ServerProcessWrapperException {
		try{
			CXARules cxaRules = CXARules.getInstance(new ALRATROInstanceImpl(null));
			
			worker.addLogNewLine();
			
			// exportarFicheiro returns true only when the log row it registered ended in state S.
			// A failed or empty main export skips the corrective pass.
			if (this.exportarFicheiro(worker, cxaRules, this.nomeFicheiro, this.dataInicial, this.dataFinal)) {
				
				if (this.modo.equals(MODO_EXPORTACAO_COMUNICAO_MENSAL)) {
					
					// Each exportarFicheiro call below overwrites this.idLog, so the main export's
					// log id is kept here to record the corrected months on it afterwards.
					Long idLogOriginal = this.idLog;
					
					worker.addLogNewLine();
					worker.setActionDescription(this.messages.get("validarDocumentosAnulados"));
					
					// Obter os meses de documentos criados fora do período e anulados dentro dele, depois de já
					// terem sido exportados numa emissão anterior do SAFT
					String dataInicialString = DateUtils.simpleDateToString(this.dataInicial);
					String dataFinalString = DateUtils.simpleDateToString(this.dataFinal);
					
					Boolean incluirSeriesIntegracao = this.opcaoIncluirSeriesIntegracao;
					// This branch runs only for M302P, whose first letter is "M", so integration
					// series are always excluded here.
					if ("M".equals(StringUtils.getFirstChar(this.modo))) {
						//Para os modos de exportação mensal as séries de integração NUNCA são exportadas
						incluirSeriesIntegracao = false;
					}
					
					String filtroSerieIntegracao = "";
					if (!incluirSeriesIntegracao) {
						filtroSerieIntegracao = "AND TIPO_SERIE <> 'I'\n";
					}
					
					// Lists, by creation month, invoices and credit notes that carry a tax number
					// and have detail lines. They must be created outside this range and cancelled
					// inside it, with a creation date inside an earlier log's export window and a
					// cancellation after that log's emission. UNION gives one row per month.
					// Example: an invoice created 12/01/2024, exported in a log covering January
					// and cancelled 05/03/2024, with a March range, yields MES_ANO "01/2024",
					// DATA_INICIO "01/01/2024" and DATA_FIM "31/01/2024".
					StringBuffer sql = new StringBuffer();
					sql.append("SELECT MES_ANULA ||'/'|| ANO_ANULA MES_ANO,\n");
					sql.append("       '01/'|| MES_ANULA ||'/'|| ANO_ANULA DATA_INICIO,\n");
					sql.append("       TO_CHAR(\n");
					sql.append("         LAST_DAY(TO_DATE('01-'|| MES_ANULA ||'-'|| ANO_ANULA, 'DD-MM-YYYY')),\n");
					sql.append("         'DD/MM/YYYY') DATA_FIM\n");
					sql.append("FROM  (SELECT TO_CHAR(DT_CRIACAO, 'MM') MES_ANULA,\n");
					sql.append("              TO_CHAR(DT_CRIACAO, 'YYYY') ANO_ANULA\n");
					sql.append("       FROM   FACTURAS D, NUMERACAO_DOC N, LOG_EMISSAO_SAFT LOG\n");
					sql.append("       WHERE  D.ID_IFINANCEIRA   = N.ID_IFINANCEIRA\n");
					sql.append("       AND    D.ID_SERIE         = N.ID_SERIE\n");
					sql.append("       AND    'F'                = N.TIPO_DOC\n");
					sql.append("       AND    D.NR_CONTRIB IS NOT NULL\n");
					sql.append("       AND    D.ID_IFINANCEIRA   = "+this.idIFinanceira+"\n");
					sql.append("       AND    D.DT_CRIACAO\n");
					sql.append("                NOT BETWEEN TO_DATE('"+dataInicialString+"', 'DD-MM-YYYY')\n");
					sql.append("                        AND TO_DATE('"+dataFinalString+"', 'DD-MM-YYYY')\n");
					sql.append("       AND    D.DT_ANULACAO\n");
					sql.append("                BETWEEN TO_DATE('"+dataInicialString+"', 'DD-MM-YYYY')\n");
					sql.append("                    AND TO_DATE('"+dataFinalString+"', 'DD-MM-YYYY')\n");
					sql.append("       AND    LOG.ID_IFINANCEIRA = "+this.idIFinanceira+"\n");
					sql.append("       AND    D.DT_CRIACAO BETWEEN LOG.DT_EXP_INI AND LOG.DT_EXP_FIN\n");
					sql.append("       AND    D.DT_ANULACAO      > LOG.DT_EMISSAO_SAFT\n");
					sql.append(filtroSerieIntegracao);
					sql.append("       AND   (D.ID_IFINANCEIRA, D.ID_SERIE, D.NR_FACTURA) IN\n");
					sql.append("             (SELECT DD.ID_IFINANCEIRA, DD.ID_SERIE, DD.NR_FACTURA\n");
					sql.append("              FROM   DETALHES_FACTURA DD)\n");
					sql.append("       UNION\n");
					sql.append("       SELECT TO_CHAR(DT_CRIACAO, 'MM') MES_ANULA,\n");
					sql.append("              TO_CHAR(DT_CRIACAO, 'YYYY') ANO_ANULA\n");
					sql.append("       FROM   NOTA_CRED D, NUMERACAO_DOC N, LOG_EMISSAO_SAFT LOG\n");
					sql.append("       WHERE  D.ID_IFINANCEIRA   = N.ID_IFINANCEIRA\n");
					sql.append("       AND    D.ID_SERIE         = N.ID_SERIE\n");
					sql.append("       AND    'NC'               = N.TIPO_DOC\n");
					sql.append("       AND    D.NIF IS NOT NULL\n");
					sql.append("       AND    D.ID_IFINANCEIRA   = "+this.idIFinanceira+"\n");
					sql.append("       AND    D.DT_CRIACAO\n");
					sql.append("                NOT BETWEEN TO_DATE('"+dataInicialString+"', 'DD-MM-YYYY')\n");
					sql.append("                        AND TO_DATE('"+dataFinalString+"', 'DD-MM-YYYY')\n");
					sql.append("       AND    D.DT_ANULACAO\n");
					sql.append("                BETWEEN TO_DATE('"+dataInicialString+"', 'DD-MM-YYYY')\n");
					sql.append("                    AND TO_DATE('"+dataFinalString+"', 'DD-MM-YYYY')\n");
					sql.append("       AND    LOG.ID_IFINANCEIRA = "+this.idIFinanceira+"\n");
					sql.append("       AND    D.DT_CRIACAO BETWEEN LOG.DT_EXP_INI AND LOG.DT_EXP_FIN\n");
					sql.append("       AND    D.DT_ANULACAO      > LOG.DT_EMISSAO_SAFT\n");
					sql.append(filtroSerieIntegracao);
					sql.append("       AND   (D.ID_IFINANCEIRA, D.ID_SERIE, D.NR_NOTA_CRED) IN\n");
					sql.append("             (SELECT ID_IFINANCEIRA, ID_SERIE, NR_NOTA_CRED\n");
					sql.append("              FROM   NOTA_CRED_DET))\n");
					sql.append("ORDER BY MES_ANULA\n");
					
					List<GenericBeanAttributes> listaAnulacao = null;
					String mesesAnulacao = "";
					try {
						listaAnulacao = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE).query().asList();
						// An empty result only writes an informational line. The log is left
						// without a list of cancelled months.
						if (listaAnulacao.size() == 0) {
							worker.addLogLine(this.messages.get("infoDocumentosAnuladosNaoExiste"));
						} else {
							worker.addLogLine(this.messages.get("infoDocumentosAnuladosExiste"));
							worker.addLogNewLine();
							
							// Each month is exported again as "SAFT-MM/YYYY (retificativo)" over
							// that month's first and last day. The return value is ignored, so a
							// failed corrective export does not stop the loop. mesesAnulacao
							// builds " 01/2024 02/2024", trimmed before saving to "01/2024
							// 02/2024".
							for (GenericBeanAttributes registo : listaAnulacao) {
								worker.addLogLine(this.messages.get("exportacaoDocumentosAnulados") + " " + registo.getAttributeAsString("MES_ANO"));
								mesesAnulacao = mesesAnulacao + " " + registo.getAttributeAsString("MES_ANO");
								this.exportarFicheiro(	worker,
														cxaRules,
														"SAFT-"+registo.getAttributeAsString("MES_ANO") + " (retificativo)",
														DateUtils.stringToSimpleDate(registo.getAttributeAsString("DATA_INICIO")),
														DateUtils.stringToSimpleDate(registo.getAttributeAsString("DATA_FIM"))
													);
								worker.addLogNewLine();
							}
							// The list of corrected months is written on the main export's log
							// row, not on the last corrective one, which is why idLogOriginal is
							// used.
							LogEmissaoSaft logEmissaoSaft = LogEmissaoSaft.getDataSetInstance().get(idLogOriginal);
							if (logEmissaoSaft != null) {
								logEmissaoSaft.setAnulacaoDocs(mesesAnulacao.trim());
								try {
									logEmissaoSaft = LogEmissaoSaft.getDataSetInstance().update(logEmissaoSaft);
								} catch (DataSetException e) {
									e.printStackTrace();
								}
							}
						}
					} catch (DataSetException e) {
						worker.addLogLine(this.messages.get("erroObtencaoDocumentosAnulados"));
						worker.addLogLine(e.getMessage());
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			throw new ServerProcessWrapperException (e);
		}
	}
	
	protected Boolean exportarFicheiro(GenericServerProcessWorker worker,
										CXARules cxaRules,
										String nomeFicheiroExportar,
										Date dataInicial,
										Date dataFinal) {
		
		Boolean result = false;
		
		String dataInicialString = DateUtils.simpleDateToString(dataInicial);
		
		String dataFinalString = DateUtils.simpleDateToString(dataFinal);
		
		worker.setActionDescription(this.messages.get("inicioProcessoExportacao"));
		
		// Same monthly override as in executeProcessRun. This method is also reached for M302E,
		// where the first letter is "M" too.
		Boolean incluirSeriesIntegracao = this.opcaoIncluirSeriesIntegracao;
		if ("M".equals(StringUtils.getFirstChar(this.modo))) {
			//Para os modos de exportação mensal as séries de integração NUNCA são exportadas
			incluirSeriesIntegracao = false;
		}
		
		// Existem documentos para exportar?
		long totalDocumentos = 0;
		// Passes a null document type, unlike the FT, NC, RB and RE calls in getSourceDocuments. A
		// failed rule leaves the total at 0, which takes the no-documents branch.
		RuleResult<Long> resultTotalDocumentos = cxaRules.processamentoSAFTTotalDocumento(this.alratro.getSession(),
																							new java.sql.Date(dataInicial.getTime()),
																							new java.sql.Date(dataFinal.getTime()),
																							this.idIFinanceira,
																							null,
																							incluirSeriesIntegracao);
		if (resultTotalDocumentos.isSuccess()) {
			totalDocumentos = resultTotalDocumentos.getResult();
		}
		// With nothing to export, no log row is registered and no XML is produced. Only the final
		// status check runs.
		if (totalDocumentos == 0) {
			worker.addLogLine(this.messages.get("semDocumentosParaExportar"));
		} else {
			
			Boolean prosseguir = true;
			
			// Só prossegue se os Impostos (ISO) forem válidos
			if (this.opcaoCancelarCamposInvalidos) {
				RuleResult<String> resultValidacao = cxaRules.processamentoSAFTValidarDados(this.alratro.getSession(),
																						this.modo,
																						new java.sql.Date(dataInicial.getTime()),
																						new java.sql.Date(dataFinal.getTime()),
																						this.idIFinanceira,
																						incluirSeriesIntegracao);
				
				// The rule's result text lists the problems. Either a failed rule or any non-blank
				// text stops the export, logs that text and marks the whole process failed.
				if (!resultValidacao.isSuccess() || StringUtils.isNotBlank(resultValidacao.getResult())) {
					prosseguir = false;
					worker.addLogLine(this.messages.get("existemISOInválidos"));
					worker.addLogLine(resultValidacao.getResult());
					worker.setProcessFailed();
				}
			}
			
			// Se prosseguir => Criar as contas das entidades
			if (prosseguir) {
				RuleResult<Boolean> resultContasEntidades = cxaRules.processamentoSAFTCriarContasEntidades(this.alratro.getSession(),
																											this.modo,
																											new java.sql.Date(dataInicial.getTime()),
																											new java.sql.Date(dataFinal.getTime()),
																											this.idIFinanceira,
																											incluirSeriesIntegracao);
				// A failed account creation stops the export silently, without a log line or
				// process failure.
				if (!resultContasEntidades.isSuccess()) {
					prosseguir = false;
				}
			}
			
			// Se prosseguir => Registar o Log de exportação
			if (prosseguir) {
				
				// Registers the log row with every institution and option value plus the range and
				// file name. On success its id replaces this.idLog, which the builders below use
				// to record counts and error states.
				RuleResult<Long> resultRegistarLog = cxaRules.processamentoSAFTRegistarLog(this.alratro.getSession(),
																							this.idIFinanceira,
																							this.instituicaoNome,
																							this.instituicaoMorada,
																							this.instituicaoLocalidade,
																							this.instituicaoCodigoPostal,
																							this.instituicaoCodigoPostalDescricao,
																							this.instituicaoConcelho,
																							this.instituicaoDistrito,
																							this.instituicaoPais,
																							this.instituicaoNIF,
																							this.estabelecimento,
																							this.instituicaoConservatoria,
																							this.instituicaoNrRegComercial,
																							this.observacoes,
																							this.motivoIsencaoCodigo,
																							this.motivoIsencaoDescricao,
																							this.espacoFiscal,
																							this.modo,
																							this.ano,
																							this.periodoExportacao,
																							new java.sql.Date(dataInicial.getTime()),
																							new java.sql.Date(dataFinal.getTime()),
																							nomeFicheiroExportar,
																							this.opcaoCancelarCamposInvalidos,
																							this.opcaoIncluirSeriesIntegracao,
																							this.opcaoIncluirCodigoProduto,
																							this.messages);
				
				if (resultRegistarLog.isSuccess()) {
					this.idLog = resultRegistarLog.getResult();
				}
				
				// Progress total from the rules. The header, each customer, product, tax table
				// entry, invoice and payment each call incrementCurrent, so the bar advances as
				// those records are built.
				Long total = Long.valueOf(0);
				RuleResult<Long> resultTotalAExportar = cxaRules.processamentoSAFTTotalAExportar(this.alratro.getSession(),
																							this.modo,
																							new java.sql.Date(dataInicial.getTime()),
																							new java.sql.Date(dataFinal.getTime()),
																							this.idIFinanceira,
																							incluirSeriesIntegracao,
																							this.opcaoIncluirCodigoProduto);
				if (resultTotalAExportar.isSuccess()) {
					total = resultTotalAExportar.getResult();
				}
				worker.setCurrent(0);
				worker.setTotal(total);
				
				AuditFile auditFile = new AuditFile();
		
				worker.setActionDescription(this.messages.get("obterHeader"));
				auditFile.setHeader(getHeader(worker, dataInicial, dataFinal));
				
				worker.setActionDescription(this.messages.get("obterMasterFiles"));
				// The master-file builder receives the dates as strings because it only uses them
				// inside SQL text.
				auditFile.setMasterFiles(getMasterFiles(worker, dataInicialString, dataFinalString, incluirSeriesIntegracao, this.idLog));
				
				worker.setActionDescription(this.messages.get("obterSourceDocuments"));
				auditFile.setSourceDocuments(getSourceDocuments(worker, cxaRules, dataInicial, dataFinal, dataInicialString, dataFinalString, incluirSeriesIntegracao, this.idLog));
				
				// Consultar o logEmissaoSaft para validar se todos os dados foram criados com sucesso => Se todos os documentos foram validados
				LogEmissaoSaft logEmissaoSaft = LogEmissaoSaft.getDataSetInstance().get(this.idLog);
				if (logEmissaoSaft != null && "I".equals(logEmissaoSaft.getCodeEstado())) {
					logEmissaoSaft.setCodeEstado("S");
					try {
						logEmissaoSaft = LogEmissaoSaft.getDataSetInstance().update(logEmissaoSaft);
					} catch (DataSetException e) {
						e.printStackTrace();
					}
				}
				
				worker.setActionDescription(this.messages.get("obterFicheiro"));

				// The root element is created with a bare QName. The namespace prefix the
				// marshaller emits is handled by the text replacements below.
				JAXBElement<AuditFile> jaxbElement = new JAXBElement<AuditFile>(new QName("AuditFile"), 
																				AuditFile.class,
																				auditFile);
				
				// These are the standard JAXB Marshaller property names: compact output and
				// ISO-8859-1 encoding.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("jaxb.formatted.output", Boolean.FALSE);
				map.put("jaxb.encoding", "ISO-8859-1");

				ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
				BufferedOutputStream bufferedOut = new BufferedOutputStream(byteArrayOut);
				
				DIFJAXB.marshal(jaxbElement, bufferedOut, map);
				
				try {
						// Flushing first is needed because bytes still held by the
						// BufferedOutputStream would otherwise be missing from byteArrayOut.
						bufferedOut.flush();
						String xmlMarshall = byteArrayOut.toString(StandardCharsets.ISO_8859_1.name());
						
				    	// Rewrites the marshaller's text into the published SAF-T layout: it drops
				    	// the "ns2:" prefixes, adds the encoding to the declaration, removes
				    	// standalone, and replaces the root tag with one that declares the default
				    	// namespace, xsi and the schema location. Each replace matches exact text,
				    	// so if the marshaller output changes, the step leaves that part unchanged
				    	// without any error.
				    	xmlMarshall = xmlMarshall.replace("ns2:", "");
				    	xmlMarshall = xmlMarshall.replace("<?xml version=\"1.0\"?>", "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
				    	xmlMarshall = xmlMarshall.replace(" standalone=\"yes\"", "");
				    	xmlMarshall = xmlMarshall.replace("<AuditFile xmlns:ns2=\"urn:OECD:StandardAuditFile-Tax:PT_1.04_01\">", "<AuditFile " +
				    																											 "xmlns=\"urn:OECD:StandardAuditFile-Tax:PT_1.04_01\" " +
				    																											 "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
				    																											 "xsi:schemaLocation=\"urn:OECD:StandardAuditFile-Tax:PT_1.04_01 ../schemas/SAF-T.xsd\" " +
				    																											 "xmlns:doc=\"urn:schemas-basda-org:schema-extensions:documentation\">"
				    																											);
				    	
				    	// The bytes are encoded as ISO-8859-1, matching the declaration written
				    	// above. The mime type "xml" is resolved into a full type only when the
				    	// file is downloaded.
				    	DocumentRepositoryEntry docEntry = new DocumentRepositoryEntry();
						docEntry.setFileName(nomeFicheiroExportar);
						docEntry.setBytes(xmlMarshall.getBytes(StandardCharsets.ISO_8859_1));
						docEntry.setMimeType("xml");
						
						// The key "documentosaft_" plus the file name is the one
						// getDocumentoSAFTGeradoFromSession rebuilds from the request. A later
						// export with the same name replaces the stored entry.
						this.context.getSession().addAttribute("documentosaft_" + nomeFicheiroExportar, docEntry);
						
						// Both the link and the displayed file name go through escapeHtml because
						// they are placed inside HTML markup in the result item.
						String url = "<a href=\"" + escapeHtml(TagLibUtils.getDocLink(ProcessamentoSAFT.class.getSimpleName(), "documentosaft", "nomeFicheiroExportado=" + nomeFicheiroExportar)) + "\">" + this.messages.get("download")+"</a>";
						worker.addResultItem(this.messages.get("ficheiroSAFT") + " [" + escapeHtml(nomeFicheiroExportar) + ".xml]", url);
				} catch (Exception e) {
					e.printStackTrace();
					
					if (logEmissaoSaft != null) {
						logEmissaoSaft.setCodeEstado("E");
						logEmissaoSaft.setDescMotivo("Não foi possível gerar o ficheiro XML");
						try {
							logEmissaoSaft = LogEmissaoSaft.getDataSetInstance().update(logEmissaoSaft);
						} catch (DataSetException e2) {
							e2.printStackTrace();
						}
					}
				}
			}
		}
		
		// The result is read back from the database rather than kept in a local flag, so any step
		// that wrote state E, including those inside the builder methods, makes this return false.
		LogEmissaoSaft logEmissaoSaft = LogEmissaoSaft.getDataSetInstance().get(this.idLog);
		
		if (logEmissaoSaft != null) {
			result = "S".equals(logEmissaoSaft.getCodeEstado());
		}
		
		return result;
	}
	
	// Returns "" for null and escapes the five HTML-special characters &, <, >, " and '. Example:
	// a&"b becomes a&amp;&quot;b.
	private static String escapeHtml(String value) {
		
		if (value == null) {
			return "";
		}
		
		// Sized to the input length. Escaped characters grow the builder beyond that, for example
		// "&" becomes five characters.
		StringBuilder escaped = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&#39;"); break;
				default: escaped.append(c);
			}
		}
		
		return escaped.toString();
	}
	
	// Returns 31 December of ano, or of the current year when ano is null, keeping the current
	// time of day. The month is set before the day so that getActualMaximum measures December.
	// Math.toIntExact throws ArithmeticException for a year outside the int range.
	public Date getDataFinalAnoCivil(Long ano) {
		
		Date result = null;
		
		Calendar aCalendar = Calendar.getInstance();
		if (ano != null) {
			aCalendar.set(Calendar.YEAR, Math.toIntExact(ano));
		}
		aCalendar.set(Calendar.MONTH, 11);
		aCalendar.set(Calendar.DATE, aCalendar.getActualMaximum(Calendar.DATE));
		result = aCalendar.getTime();
		
		return result;
	}
	
	// Steps back one month, then moves to that month's last day, keeping the time of day. Calendar
	// clamps the day, so on 31/03/2024 the step gives 29/02/2024 and the result is 29/02/2024. On
	// 15/01/2024 it gives 31/12/2023.
	public Date getDataFinalMesAnterior() {
		
		Date result = null;
		
		Calendar aCalendar = Calendar.getInstance();
		aCalendar.add(Calendar.MONTH, -1);
		aCalendar.set(Calendar.DATE, aCalendar.getActualMaximum(Calendar.DATE));
		result = aCalendar.getTime();
		
		return result;
	}
	
	// Returns 1 January of ano, or of the current year when ano is null, keeping the current time
	// of day. For ano 2023 this is 01/01/2023.
	public Date getDataInicialAnoCivil(Long ano) {
		
		Date result = null;
		
		Calendar aCalendar = Calendar.getInstance();
		if (ano != null) {
			aCalendar.set(Calendar.YEAR, Math.toIntExact(ano));
		}
		aCalendar.set(Calendar.MONTH, 0);
		aCalendar.set(Calendar.DATE, 1);
		result = aCalendar.getTime();
		
		return result;
	}
	
	// Steps back one month and sets day 1, so 15/03/2024 gives 01/02/2024 and any January date
	// gives 1 December of the previous year. The time of day is kept.
	public Date getDataInicialMesAnterior() {
		
		Date result = null;
		
		Calendar aCalendar = Calendar.getInstance();
		aCalendar.add(Calendar.MONTH, -1);
		aCalendar.set(Calendar.DATE, 1);
		result = aCalendar.getTime();
		
		return result;
	}
	
	// Serves a file stored by exportarFicheiro, looked up by the request parameter holding the
	// file name. A missing parameter becomes the text "null" through String.valueOf, finds no
	// entry, and the method returns null.
	@OnDocument(
		value = "documentosaft"
	)
	public IDocumentResponse getDocumentoSAFTGeradoFromSession() throws DocumentRepositoryException {
		
		String nomeFicheiroExportado = String.valueOf(this.context.getRequest().getParameters().get("nomeficheiroexportado"));
		DocumentRepositoryEntry entry = (DocumentRepositoryEntry) this.context.getSession().getAttribute("documentosaft_" + nomeFicheiroExportado);
		
		if (entry != null) {
			
			String mimeType = FileUtils.getMimeType(entry.getMimeType());
			
			// When FileUtils cannot map the stored type, it is built as "application/" plus that
			// type, so "xml" gives "application/xml".
			if (StringUtils.isBlank(mimeType)) {
				mimeType = "application/" + entry.getMimeType();
			}
			
			DocumentResponseGenericImpl response = new DocumentResponseGenericImpl(entry.getFileName()+".xml", mimeType);
			InputStream input = new ByteArrayInputStream(entry.getBytes());
			response.setData(input);
			
			return response;
		}
		
		return null;
	}
	
	// Builds the SAF-T header from the institution fields and options, plus fixed software
	// identification and contact values. It writes a 1.04_01 version to match the namespace added
	// during marshalling.
	protected Header getHeader(GenericServerProcessWorker worker, Date dataInicial, Date dataFinal) {
		
		// CABEÇALHO
		worker.incrementCurrent();
		Header header = new Header();
		header.setAuditFileVersion("1.04_01");
		
		String cCampo1_2 = instituicaoNIF.trim();
		if (StringUtils.isNotBlank(this.instituicaoConservatoria) && StringUtils.isNotBlank(this.instituicaoNrRegComercial)) {
			cCampo1_2 = this.instituicaoConservatoria.trim() + " " + this.instituicaoNrRegComercial.trim();
		}
		// CompanyID is either the trimmed NIF or "conservatoria number", passed through cutString
		// with a limit of 50.
		header.setCompanyID(StringUtils.cutString(cCampo1_2, 50));
		
		header.setTaxRegistrationNumber(Integer.parseInt(instituicaoNIF));
		String cCampo1_4 = "P";
		// TaxAccountingBasis is "F" only for A302 and "P" for both monthly modes.
		if (MODO_EXPORTACAO_SAFT.equals(this.modo)) {
			cCampo1_4 = "F";
		}
		header.setTaxAccountingBasis(cCampo1_4);
		header.setCompanyName(StringUtils.cutString(instituicaoNome, 100));
		AddressStructure companyAddress = new AddressStructure();
		companyAddress.setAddressDetail(StringUtils.cutString(instituicaoMorada, 100));
		companyAddress.setCity(StringUtils.cutString(instituicaoLocalidade, 50));
		companyAddress.setPostalCode(this.instituicaoCodigoPostal);
		companyAddress.setRegion(StringUtils.cutString(instituicaoDistrito, 50));
		companyAddress.setCountry("PT");
		header.setCompanyAddress(companyAddress);
		// The fiscal year is the year of the start date of this file. In A302 that is the chosen
		// year.
		Calendar dataAno = Calendar.getInstance();
		dataAno.setTime(dataInicial);
		header.setFiscalYear(dataAno.get(Calendar.YEAR));
		header.setStartDate(DateUtils.getXMLGregorianCalendar(DateUtils.getDateFormattedForXML(dataInicial)));
		header.setEndDate(DateUtils.getXMLGregorianCalendar(DateUtils.getDateFormattedForXML(dataFinal)));
		header.setCurrencyCode(CurrencyPT.EUR);
		header.setDateCreated(DateUtils.getXMLGregorianCalendar(DateUtils.getDateFormattedForXML(new Date())));
		// Repeats the "Global" default from execute for a blank value.
		if (StringUtils.isNotBlank(this.estabelecimento)) {
			header.setTaxEntity(this.estabelecimento);
		}else {
			header.setTaxEntity("Global");
		}
		header.setProductCompanyTaxID("503291137");
		header.setSoftwareCertificateNumber(new BigInteger("0429"));
		header.setProductID("AlraTro CXA/Exemplo Software");
		header.setProductVersion(HttpUtils.getVersion());
		if (StringUtils.isNotBlank(this.observacoes)) {
			header.setHeaderComment(this.observacoes);
		}
		header.setTelephone("(+351) 200 000 000");
		header.setFax("(+351) 200 000 001");
		header.setEmail("suporte@vendor.example");
		header.setWebsite("www.vendor.example");
		
		return header;
	}
	
	// Feeds the institution grid with every active institution. The computed columns are a padded
	// postal code such as "1000-005", the postal description, and the parish, concelho and
	// distrito names, each NULL when the postal or parish code is missing. The left outer joins
	// keep institutions that lack postal or parish records in the list.
	@OnAJAX(
		value = "instituicoes"
	)
	public IJSONResponse getInstituicoes() {

		JSONResponseDataSetGrid<Ifinanceira> response = new JSONResponseDataSetGrid<Ifinanceira>(Ifinanceira.getDataSetInstance());
		
		response.addFields(Ifinanceira.Fields.values());
		
		response.addSQLExpressionField(
				"codigoPostalCalc",
				"DECODE({CD_POSTAL}, NULL, NULL, {CD_POSTAL} ||'-'|| LPAD({CD_SUBCOD}, 3, '0'))",
				StandardBasicTypes.STRING,
				"CD_POSTAL",
				Ifinanceira.FK().tablePostais().id().CODEPOSTAL(),
				"CD_SUBCOD",
				Ifinanceira.FK().tablePostais().id().CODESUBCOD()
			);
		
		response.addSQLExpressionField(
				"descricaoPostalCalc",
				"CALC.DEVOLVE_DS_POSTAL({CD_POSTAL}, {CD_SUBCOD})",
				StandardBasicTypes.STRING,
				"CD_POSTAL",
				Ifinanceira.FK().tablePostais().id().CODEPOSTAL(),
				"CD_SUBCOD",
				Ifinanceira.FK().tablePostais().id().CODESUBCOD()
			);
		
		response.addSQLExpressionField(
				"freguesiaCalc",
				"DECODE({FREGUESIA}, NULL, NULL, CALC.DEVOLVE_DS_NATURAL({FREGUESIA}))",
				StandardBasicTypes.STRING,
				"FREGUESIA",
				Ifinanceira.FK().tableNatural().CODENATURAL()
			);
		
		response.addSQLExpressionField(
				"concelhoCalc",
				"DECODE({FREGUESIA}, NULL, NULL, CALC.CONCELHO({FREGUESIA}))",
				StandardBasicTypes.STRING,
				"FREGUESIA",
				Ifinanceira.FK().tableNatural().CODENATURAL()
			);
		
		response.addSQLExpressionField(
				"distritoCalc",
				"DECODE({FREGUESIA}, NULL, NULL, CALC.DISTRITO({FREGUESIA}))",
				StandardBasicTypes.STRING,
				"FREGUESIA",
				Ifinanceira.FK().tableNatural().CODENATURAL()
			);
		
		response.addJoin(Ifinanceira.FK().tableNatural(), JoinType.LEFT_OUTER_JOIN);
		
		response.addJoin(Ifinanceira.FK().tablePostais(), JoinType.LEFT_OUTER_JOIN);
		
		response.addFilter(new Filter("activa", FilterType.EQUALS, "S"));

		return response;
	}
	
	// Builds the customer, product and tax table sections. Each section runs in its own try block,
	// so a failing query leaves that section empty or absent while the others are still built. Any
	// failure sets the log row to E, so exportarFicheiro will not report success.
	protected AuditFile.MasterFiles getMasterFiles(GenericServerProcessWorker worker, String dataInicial, String dataFinal, Boolean incluirSeriesIntegracao, Long idLog) {
		
		// The log row is loaded once here and updated only when a section failed.
		LogEmissaoSaft logEmissaoSaft = LogEmissaoSaft.getDataSetInstance().get(idLog);
		Boolean erro = false;
		
		AuditFile.MasterFiles masterFiles = new AuditFile.MasterFiles();
		
		String filtroData = "";
		// Customers are limited to the export range only in the monthly modes. A302 lists every
		// customer of the institution in the five views.
		if ("M".equals(StringUtils.left(this.modo, 1))) {
			filtroData = "AND DT_CRIACAO BETWEEN TO_DATE('"+dataInicial+"', 'DD-MM-YYYY') AND TO_DATE('"+dataFinal+"', 'DD-MM-YYYY')\n";
		}
		
		String filtroSerieIntegracao = "";
		if (!incluirSeriesIntegracao) {
			filtroSerieIntegracao = "AND TIPO_SERIE <> 'I'\n";
		}
		
		// -------------------------- CUSTOMERS -----------------------
		
		StringBuffer sql = new StringBuffer();
		
		// Five customer views are combined. The literal ordem column from 1 to 5 and ORDER BY 1, 2
		// keep the output grouped by source view and sorted by CustomerID within each view.
		sql.append("SELECT 1 ordem, CustomerID, AccountID, CustomerTaxID, CompanyName, Contact,\n");
		sql.append("       AddressDetail, City, PostalCode, Region, Country\n");
		sql.append("FROM   VWSAFT_ALUNOS\n");
		sql.append("WHERE  ID_IFINANCEIRA = "+this.idIFinanceira+"\n");
		sql.append(filtroData);
		sql.append(filtroSerieIntegracao);
		sql.append("UNION\n");
		sql.append("SELECT 2 ordem, CustomerID, AccountID, CustomerTaxID, CompanyName, Contact,\n");
		sql.append("       AddressDetail, City, PostalCode, Region, Country\n");
		sql.append("FROM   VWSAFT_CANDIDATOS\n");
		sql.append("WHERE  ID_IFINANCEIRA = "+this.idIFinanceira+"\n");
		sql.append(filtroData);
		sql.append(filtroSerieIntegracao);
		sql.append("UNION\n");
		sql.append("SELECT 3 ordem, CustomerID, AccountID, CustomerTaxID, CompanyName, Contact,\n");
		sql.append("       AddressDetail, City, PostalCode, Region, Country\n");
		sql.append("FROM   VWSAFT_PRECANDIDATOS\n");
		sql.append("WHERE  ID_IFINANCEIRA = "+this.idIFinanceira+"\n");
		sql.append(filtroData);
		sql.append(filtroSerieIntegracao);
		sql.append("UNION\n");
		sql.append("SELECT 4 ordem, CustomerID, AccountID, CustomerTaxID, CompanyName, Contact,\n");
		sql.append("       AddressDetail, City, PostalCode, Region, Country\n");
		sql.append("FROM   VWSAFT_FUNCIONARIOS\n");
		sql.append("WHERE  ID_IFINANCEIRA = "+this.idIFinanceira+"\n");
		sql.append(filtroData);
		sql.append(filtroSerieIntegracao);
		sql.append("UNION\n");
		sql.append("SELECT 5 ordem, CustomerID, AccountID, CustomerTaxID, CompanyName, Contact,\n");
		sql.append("       AddressDetail, City, PostalCode, Region, Country\n");
		sql.append("FROM   VWSAFT_ENTIDADES\n");
		sql.append("WHERE  ID_IFINANCEIRA = "+this.idIFinanceira+"\n");
		sql.append(filtroData);
		sql.append(filtroSerieIntegracao);
		sql.append("ORDER BY 1, 2\n");
		
		
		List<GenericBeanAttributes> listaCustomers = null;
		try {
			listaCustomers = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE).query().asList();
			
			for (GenericBeanAttributes registo : listaCustomers) {
				
				Customer customer = new Customer();
				customer.setCustomerID(registo.getAttributeAsString("CustomerID"));
				customer.setAccountID(registo.getAttributeAsString("AccountID"));
				customer.setCustomerTaxID(registo.getAttributeAsString("CustomerTaxID"));
				customer.setCompanyName(StringUtils.cutString(registo.getAttributeAsString("CompanyName"), 100));
				
				// Contact and Region are optional. They are set only when non-blank so that empty
				// elements are not written.
				if (StringUtils.isNotBlank(registo.getAttributeAsString("Contact"))) {
					customer.setContact(StringUtils.cutString(registo.getAttributeAsString("Contact"),50));
				}
				CustomerAddressStructure billingAddress = new CustomerAddressStructure();
				billingAddress.setAddressDetail(StringUtils.cutString(registo.getAttributeAsString("AddressDetail"), 210));
				billingAddress.setCity(StringUtils.cutString(registo.getAttributeAsString("City"), 50));
				billingAddress.setPostalCode(registo.getAttributeAsString("PostalCode"));
				
				if (StringUtils.isNotBlank(registo.getAttributeAsString("Region"))){
					billingAddress.setRegion(StringUtils.cutString(registo.getAttributeAsString("Region"), 50));
				}
				
				billingAddress.setCountry(registo.getAttributeAsString("Country"));
				customer.setBillingAddress(billingAddress);
				masterFiles.getCustomer().add(customer);
				
				worker.incrementCurrent();
			}
		} catch (DataSetException e) {
			erro = true;
			worker.addLogLine(this.messages.get("erroObtencaoMasterFiles") + " - Customers");
			worker.addLogLine(e.getMessage());
			e.printStackTrace();
		}
		
		// -------------------------- PRODUCTS -----------------------
		
		sql = new StringBuffer();
		
		// Without course codes, each fee and each tuition item is one product, for example
		// emolumento 12 becomes "E12" and propina 7 becomes "P7". The ordem column lists all fees
		// before tuition, each by numeric code.
		if (!this.opcaoIncluirCodigoProduto) {
			
			sql.append("SELECT ProductType, ProductCode, ProductGroup,\n");
			sql.append("       ProductDescription, ProductNumberCode\n");
			sql.append("FROM  (SELECT 1 ordem, TIPO ProductType, 'E'|| TO_CHAR(CD_EMOLUME) ProductCode,\n");
			sql.append("              'Emolumento' ProductGroup,\n");
			sql.append("              DS_EMOLUME ProductDescription, CD_EMOLUME ProductNumberCode\n");
			sql.append("       FROM   TBEMOLUME\n");
			sql.append("       WHERE  ID_IFINANCEIRA = "+this.idIFinanceira+"\n");
			sql.append("       UNION\n");
			sql.append("       SELECT 2 ordem, 'S' ProductType, 'P'|| TO_CHAR(CD_PROPINA) ProductCode,\n");
			sql.append("              'Propina' ProductGroup,\n");
			sql.append("              DS_PROPINA ProductDescription, CD_PROPINA ProductNumberCode\n");
			sql.append("       FROM   TBPROPINAS)\n");
			sql.append("ORDER BY ordem, ProductNumberCode");
		} else {
			// With course codes, each fee and tuition item is repeated for every course sharing
			// its price table. Fee 12 for course 345 becomes "E12C345". These are the codes the
			// invoice lines read from ProductCodeCurso.
			sql.append("SELECT ProductType, ProductCode, ProductGroup,\n");
			sql.append("       ProductDescription, ProductNumberCode\n");
			sql.append("FROM  (SELECT 1 ordem, T.TIPO ProductType,\n");
			sql.append("              'E'|| TO_CHAR(T.CD_EMOLUME) ||'C'|| C.CD_CURSO ProductCode,\n");
			sql.append("              'Emolumento' ProductGroup,\n");
			sql.append("              T.DS_EMOLUME ProductDescription, T.CD_EMOLUME ProductNumberCode, C.CD_CURSO\n");
			sql.append("       FROM   TBEMOLUME T, EMOLUMES E, CURSOS C\n");
			sql.append("       WHERE  T.ID_IFINANCEIRA = "+this.idIFinanceira+"\n");
			sql.append("       AND    T.CD_EMOLUME     = E.CD_EMOLUME\n");
			sql.append("       AND    C.CD_TAB_PRE     = E.CD_PRECO\n");
			sql.append("       UNION\n");
			sql.append("       SELECT 2 ordem, 'S' ProductType,\n");
			sql.append("              'P'|| TO_CHAR(T.CD_PROPINA) ||'C'|| C.CD_CURSO ProductCode,\n");
			sql.append("              'Propina' ProductGroup,\n");
			sql.append("              T.DS_PROPINA ProductDescription, T.CD_PROPINA ProductNumberCode, C.CD_CURSO\n");
			sql.append("       FROM   TBPROPINAS T, PROPRECO P, CURSOS C\n");
			sql.append("       WHERE  T.CD_PROPINA = P.CD_PROPINA\n");
			sql.append("       AND    C.CD_TAB_PRE = P.CD_PRECO)\n");
			sql.append("ORDER BY ordem, ProductNumberCode, CD_CURSO\n");
		}
		
		List<GenericBeanAttributes> listaProducts = null;
		try {
			listaProducts = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE).query().asList();
			
			for (GenericBeanAttributes registo : listaProducts) {
				
				Product product = new Product();
				product.setProductType(registo.getAttributeAsString("ProductType"));
				product.setProductCode(registo.getAttributeAsString("ProductCode"));
				product.setProductGroup(registo.getAttributeAsString("ProductGroup"));
				product.setProductDescription(StringUtils.cutString(registo.getAttributeAsString("ProductDescription"), 200));
				product.setProductNumberCode(registo.getAttributeAsString("ProductNumberCode"));
				masterFiles.getProduct().add(product);
				
				worker.incrementCurrent();
			}
			
			//Adicionar produto Outros
			Product product = new Product();
			product.setProductType("O");
			product.setProductCode("O999999");
			product.setProductDescription("Produto não definido");
			product.setProductNumberCode("999999");
			masterFiles.getProduct().add(product);
		} catch (DataSetException e) {
			erro = true;
			worker.addLogLine(this.messages.get("erroObtencaoMasterFiles") + " - Products");
			worker.addLogLine(e.getMessage());
			e.printStackTrace();
		}
		
		// -------------------------- TAX TABLES -----------------------
		
		sql = new StringBuffer();
		// Every VAT rate row becomes a tax table entry, ordered by its code. No institution or
		// date filter applies.
		sql.append("SELECT DS_IVA Description, PCT_IVA TaxPercentage, TIPO TaxCode\n");
		sql.append("FROM   TBIVAS\n");
		sql.append("ORDER BY CD_IVA\n");
		
		List<GenericBeanAttributes> listaTaxTables = null;		
		try {
			TaxTable taxTable = new TaxTable();
			
			listaTaxTables = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE).query().asList();
			for (GenericBeanAttributes registo : listaTaxTables) {
				
				// compareTo is used because BigDecimal.equals also compares scale. A stored "0.00"
				// therefore counts as zero and becomes type NS, while any other rate becomes IVA.
				BigDecimal percentagem = new BigDecimal(registo.getAttributeAsString("TaxPercentage"));
				TaxTableEntry taxTableEntry = new TaxTableEntry();
				if (percentagem.compareTo(BigDecimal.ZERO) == 0) {
					taxTableEntry.setTaxType("NS");
				} else {
					taxTableEntry.setTaxType("IVA");
				}
				taxTableEntry.setTaxCountryRegion(this.espacoFiscal);
				taxTableEntry.setDescription(StringUtils.cutString(registo.getAttributeAsString("Description"), 255));
				taxTableEntry.setTaxPercentage(percentagem);
				taxTableEntry.setTaxCode(registo.getAttributeAsString("TaxCode"));
				taxTable.getTaxTableEntry().add(taxTableEntry);
				
				worker.incrementCurrent();
			}
			masterFiles.setTaxTable(taxTable);
		} catch (DataSetException e) {
			erro = true;
			worker.addLogLine(this.messages.get("erroObtencaoMasterFiles") + " - TaxTables");
			worker.addLogLine(e.getMessage());
			e.printStackTrace();
		}
		
		// The partial MasterFiles is still returned and the export continues. The row's state is
		// now E rather than I, so it is never promoted to S.
		if (erro && logEmissaoSaft != null) {
			logEmissaoSaft.setCodeEstado("E");
			logEmissaoSaft.setDescMotivo(this.messages.get("erroObtencaoMasterFiles"));
			try {
				logEmissaoSaft = LogEmissaoSaft.getDataSetInstance().update(logEmissaoSaft);
			} catch (DataSetException e) {
				e.printStackTrace();
			}
		}
		
		return masterFiles;
	}
	
	// Offers the current year and the ten before it, newest first. In 2024 that gives 2024 down to
	// 2014, each with the same value and label.
	public List<Option<String>> getOpcoesAno() {

		List<Option<String>> list = new ArrayList<Option<String>>();
		int ano = Calendar.getInstance().get(Calendar.YEAR);
		
		for (int i=0; i<=10; i++) {
			String opcao = String.valueOf(ano-i);
			list.add(new Option<String>(opcao, opcao));
		}

		return list;
	}
	
	// Values are the fiscal space codes and labels come from messages. The log stores these
	// labels, which execute compares against to restore the code.
	public List<Option<String>> getOpcoesEspacoFiscal() {
		
		List<Option<String>> list = new ArrayList<Option<String>>();
		
		list.add(new Option<String>(ESPACO_FISCAL_CONTINENTE, this.messages.get("espacoFiscalPT")));
		
		list.add(new Option<String>(ESPACO_FISCAL_MADEIRA, this.messages.get("espacoFiscalMA")));
		
		list.add(new Option<String>(ESPACO_FISCAL_ACORES, this.messages.get("espacoFiscalAC")));

		return list;
	}
	
	public List<Option<String>> getOpcoesModo() {
		
		List<Option<String>> list = new ArrayList<Option<String>>();
		
		list.add(new Option<String>(MODO_EXPORTACAO_SAFT, this.messages.get("modoA302")));
		
		list.add(new Option<String>(MODO_EXPORTACAO_COMUNICAO_MENSAL, this.messages.get("modoM302P")));
		
		list.add(new Option<String>(MODO_EXPORTACAO_EXTRACAO_EFEITOS_GESTAO, this.messages.get("modoM302E")));

		return list;
	}
	
	// Answers the period combo for the selected mode: A302 offers only the fiscal year, M302P only
	// the previous month, and any other mode both the previous month and the manual interval. With
	// no mode it returns an empty combo.
	@OnAJAX (
			value = "opcoesPeriodoFaturacao"
		)
	public JSONResponseComboBox getOpcoesPeriodoFaturacao() {
		
		if (this.modo != null) {
			List<Option<String>> list = new ArrayList<Option<String>>();
			
			if (this.modo.equals(MODO_EXPORTACAO_SAFT)) {
				list.add(new Option<String>(PERIODO_FATURACAO_ANO_FISCAL, this.messages.get("anoFiscal")));
			} else {
				String modoSelecionado = this.modo;
				if (modoSelecionado.equals(MODO_EXPORTACAO_COMUNICAO_MENSAL)) {
					list.add(new Option<String>(PERIODO_FATURACAO_MES_ANTERIOR, this.messages.get("mesAnterior")));
				} else {
					list.add(new Option<String>(PERIODO_FATURACAO_MES_ANTERIOR, this.messages.get("mesAnterior")));
					list.add(new Option<String>(PERIODO_FATURACAO_INTERVALO, this.messages.get("manual")));
				}
			}
			
			return new JSONResponseComboBox().setRecords(list);
		} else {
			return new JSONResponseComboBox();
		}
	}
	
	// Builds the invoice and payment sections. For each, it takes control totals (counts and
	// values) from CXARules and computes exported totals while iterating the view rows, then
	// writes both sets to the log row. A header query failure omits that whole section, a line
	// query failure leaves one document incomplete, and any failure sets the log to E at the end.
	protected SourceDocuments getSourceDocuments(GenericServerProcessWorker worker,
													CXARules cxaRules,
													Date dataInicial,
													Date dataFinal,
													String dataInicialString,
													String dataFinalString,
													Boolean incluirSeriesIntegracao,
													Long idLog) {
		
		// The row is loaded once and updated up to three times: after invoices, after payments and
		// on error.
		LogEmissaoSaft logEmissaoSaft = LogEmissaoSaft.getDataSetInstance().get(idLog);
		
		Boolean erro = false;
		
		String filtroSerieIntegracao = "";
		if (!incluirSeriesIntegracao) {
			filtroSerieIntegracao = "AND TIPO_SERIE <> 'I'\n";
		}
		
		SourceDocuments sourceDocuments = new SourceDocuments();
		
		// -------------------------------------- INVOICES ------------------------------------------
		
		long totalFaturas = 0;
		long totalNotasCredito = 0;
		BigDecimal valorFaturas = new BigDecimal(0);
		BigDecimal valorNotasCredito = new BigDecimal(0);
		long totalFaturasExportado = 0;
		long totalNotasCreditoExportado = 0;
		BigDecimal valorFaturasExportado = new BigDecimal(0);
		BigDecimal valorNotasCreditoExportado = new BigDecimal(0);
		
		// total de Faturas
		RuleResult<Long> resultTotalFaturas = cxaRules.processamentoSAFTTotalDocumento(this.alratro.getSession(),
																							new java.sql.Date(dataInicial.getTime()),
																							new java.sql.Date(dataFinal.getTime()),
																							this.idIFinanceira,
																							"FT",
																							incluirSeriesIntegracao);
		if (resultTotalFaturas.isSuccess()) {
			totalFaturas = resultTotalFaturas.getResult();
		}
		
		// total de Notas de Crédito
		RuleResult<Long> resultTotalNotasCredito = cxaRules.processamentoSAFTTotalDocumento(this.alratro.getSession(),
																							new java.sql.Date(dataInicial.getTime()),
																							new java.sql.Date(dataFinal.getTime()),
																							this.idIFinanceira,
																							"NC",
																							incluirSeriesIntegracao);
		if (resultTotalNotasCredito.isSuccess()) {
			totalNotasCredito = resultTotalNotasCredito.getResult();
		}
		
		// Valor total de Faturas
		RuleResult<BigDecimal> resultValorFaturas = cxaRules.processamentoSAFTValorFaturas(this.alratro.getSession(),
																							new java.sql.Date(dataInicial.getTime()),
																							new java.sql.Date(dataFinal.getTime()),
																							this.idIFinanceira,
																							incluirSeriesIntegracao);
		if (resultValorFaturas.isSuccess()) {
			valorFaturas = resultValorFaturas.getResult();
		}
		
		// Valor total de Notas de Crédito
		RuleResult<BigDecimal> resultValorNotasCredito = cxaRules.processamentoSAFTValorNotasCredito(this.alratro.getSession(),
																									new java.sql.Date(dataInicial.getTime()),
																									new java.sql.Date(dataFinal.getTime()),
																									this.idIFinanceira,
																									incluirSeriesIntegracao);
		if (resultValorNotasCredito.isSuccess()) {
			valorNotasCredito = resultValorNotasCredito.getResult();
		}
		
		SourceDocuments.SalesInvoices salesInvoices = new SourceDocuments.SalesInvoices();
		// Section totals come from the rules, not from the rows below. With 10 FT worth 500 and 2
		// NC worth 40, NumberOfEntries is 12, TotalCredit 500 and TotalDebit 40.
		salesInvoices.setNumberOfEntries(BigInteger.valueOf(totalFaturas+totalNotasCredito));
		salesInvoices.setTotalCredit(valorFaturas);
		salesInvoices.setTotalDebit(valorNotasCredito);

		StringBuffer sql = new StringBuffer();
		// One row per invoice or credit note created in the range. The id columns are carried only
		// to fetch the lines, and rows are ordered by type, then number.
		sql.append("SELECT ID_IFINANCEIRA, ID_SERIE, NR_DOCUMENTO,\n");
		sql.append("       InvoiceNo, ATCUD,\n");
		sql.append("       InvoiceStatus, InvoiceStatusDate, InvoiceStatusReason,\n");
		sql.append("       InvoiceStatusSourceId, InvoiceStatusSourceBilling,\n");
		sql.append("       Hash, HashControl,\n");
		sql.append("       Period, InvoiceDate,\n");
		sql.append("       InvoiceType, SourceID,\n");
		sql.append("       SystemEntryDate,\n");
		sql.append("       CustomerID, CashVATSchemeIndicator, ThirdPartiesBillingIndicator,\n");
		sql.append("       EACCode\n");
		sql.append("FROM   VWSAFT_SALES_INVOICES\n");
		sql.append("WHERE  ID_IFINANCEIRA = "+this.idIFinanceira+"\n");
		sql.append("AND    DT_CRIACAO BETWEEN TO_DATE('"+dataInicialString+"', 'DD-MM-YYYY')\n");
		sql.append("                      AND TO_DATE('"+dataFinalString+"', 'DD-MM-YYYY')\n");
		sql.append(filtroSerieIntegracao);
		sql.append("ORDER BY InvoiceType, InvoiceNo\n");
		
		List<GenericBeanAttributes> listaSalesInvoices = null;
		try {
			listaSalesInvoices = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE).query().asList();
			
			for (GenericBeanAttributes registo : listaSalesInvoices) {
				
				SourceDocuments.SalesInvoices.Invoice invoice = new SourceDocuments.SalesInvoices.Invoice();
				invoice.setInvoiceNo(StringUtils.cutString(registo.getAttributeAsString("InvoiceNo"), 60));
				invoice.setATCUD(StringUtils.cutString(registo.getAttributeAsString("ATCUD"), 100));
				
				SourceDocuments.SalesInvoices.Invoice.DocumentStatus status = new SourceDocuments.SalesInvoices.Invoice.DocumentStatus();
				status.setInvoiceStatus(registo.getAttributeAsString("InvoiceStatus"));
				status.setInvoiceStatusDate(DateUtils.getXMLGregorianCalendar(registo.getAttributeAsString("InvoiceStatusDate")));
				
				if (StringUtils.isNotBlank(registo.getAttributeAsString("InvoiceStatusReason"))) {
					status.setReason(StringUtils.cutString(registo.getAttributeAsString("InvoiceStatusReason"), 50));
				}
				status.setSourceID(registo.getAttributeAsString("InvoiceStatusSourceId"));
				status.setSourceBilling(SAFTPTSourceBilling.fromValue(registo.getAttributeAsString("InvoiceStatusSourceBilling")));
				invoice.setDocumentStatus(status);
				
				invoice.setHash(StringUtils.cutString(registo.getAttributeAsString("Hash"), 172));
				invoice.setHashControl(registo.getAttributeAsString("HashControl"));
				invoice.setPeriod(Integer.valueOf(registo.getAttributeAsString("Period")));
				invoice.setInvoiceDate(DateUtils.getXMLGregorianCalendar(registo.getAttributeAsString("InvoiceDate")));
				invoice.setInvoiceType(registo.getAttributeAsString("InvoiceType"));
				
				SpecialRegimes specialRegimes = new SpecialRegimes();
				specialRegimes.setSelfBillingIndicator(0);
				specialRegimes.setCashVATSchemeIndicator(Integer.parseInt(registo.getAttributeAsString("CashVATSchemeIndicator")));
				specialRegimes.setThirdPartiesBillingIndicator(Integer.parseInt(registo.getAttributeAsString("ThirdPartiesBillingIndicator")));
				invoice.setSpecialRegimes(specialRegimes);
				
				invoice.setSourceID(registo.getAttributeAsString("SourceID"));
				if (StringUtils.isNotBlank(registo.getAttributeAsString("EACCode"))) {
					invoice.setEACCode(registo.getAttributeAsString("EACCode"));
				}
				invoice.setSystemEntryDate(DateUtils.getXMLGregorianCalendar(registo.getAttributeAsString("SystemEntryDate")));
				
				invoice.setCustomerID(registo.getAttributeAsString("CustomerID"));
				
				StringBuffer sqlDet = new StringBuffer();
				sqlDet.append("SELECT LineNumber,\n");
				sqlDet.append("       ProductCode, ProductCodeCurso, ProductDescription,\n");
				sqlDet.append("       Quantity, UnitPrice, TaxBase,\n");
				sqlDet.append("       Description,\n");
				sqlDet.append("       DebitAmount, CreditAmount,\n");
				sqlDet.append("       TaxPercentage, TaxCode, SettlementAmount,\n");
				sqlDet.append("       TaxPayable, NetTotal, GrossTotal,\n");
				sqlDet.append("       Reference, Reason\n");
				sqlDet.append("FROM   VWSAFT_SALES_INVOICES_DET\n");
				// Lines are fetched per document, keyed by type, institution, series and number,
				// one query per invoice.
				sqlDet.append("WHERE  InvoiceType    = '"+registo.getAttributeAsString("InvoiceType")+"'\n");
				sqlDet.append("AND    ID_IFINANCEIRA = "+registo.getAttributeAsString("ID_IFINANCEIRA")+"\n");
				sqlDet.append("AND    ID_SERIE       = "+registo.getAttributeAsString("ID_SERIE")+"\n");
				sqlDet.append("AND    NR_DOCUMENTO   = "+registo.getAttributeAsString("NR_DOCUMENTO")+"\n");
				sqlDet.append("ORDER BY LineNumber\n");
				
				List<GenericBeanAttributes>	listaSalesInvoicesDet = null;
				
				try {
					listaSalesInvoicesDet = new SQLDataSet(this.alratro.getSession(), sqlDet.toString(), SQLDialect.ORACLE).query().asList();
					
					BigDecimal taxPayable = new BigDecimal(0);
					BigDecimal netTotal = new BigDecimal(0);
					BigDecimal grossTotal = new BigDecimal(0);
					
					// The three document totals add up every line, including lines of cancelled
					// documents. Lines with net 10 and 5 give a NetTotal of 15.
					for (GenericBeanAttributes registoDet : listaSalesInvoicesDet) {
						
						SourceDocuments.SalesInvoices.Invoice.Line line = new SourceDocuments.SalesInvoices.Invoice.Line();
						line.setLineNumber(BigInteger.valueOf(Long.parseLong(registoDet.getAttributeAsString("LineNumber"))));
						// The product code column must follow the same option as getMasterFiles,
						// so each line points at a product code listed there.
						if (!this.opcaoIncluirCodigoProduto) {
							line.setProductCode(registoDet.getAttributeAsString("ProductCode"));
						} else {
							line.setProductCode(registoDet.getAttributeAsString("ProductCodeCurso"));
						}
						line.setProductDescription(StringUtils.cutString(registoDet.getAttributeAsString("ProductDescription"), 200));
						line.setQuantity(new BigDecimal(registoDet.getAttributeAsString("Quantity")));
						line.setUnitOfMeasure("Unidade");
						line.setUnitPrice(new BigDecimal(registoDet.getAttributeAsString("UnitPrice")));
						// The tax point of every line is the invoice date of its document.
						line.setTaxPointDate(DateUtils.getXMLGregorianCalendar(registo.getAttributeAsString("InvoiceDate")));
						
						// Only credit notes carry a reference to the originating document, with an
						// optional reason passed through cutString with a limit of 50.
						if ("NC".equals(registo.getAttributeAsString("InvoiceType"))) {
							References references = new References();
							references.setReference(registoDet.getAttributeAsString("Reference"));
							
							if (StringUtils.isNotBlank(registoDet.getAttributeAsString("Reason"))) {
								references.setReason(StringUtils.cutString(registoDet.getAttributeAsString("Reason"), 50));
							}
							line.getReferences().add(references);
						}
						line.setDescription(StringUtils.cutString(registoDet.getAttributeAsString("Description"), 200));
						
						// FT lines carry CreditAmount and every other type carries DebitAmount,
						// matching TotalCredit for invoices and TotalDebit for credit notes.
						if ("FT".equals(registo.getAttributeAsString("InvoiceType"))) {
							line.setCreditAmount(new BigDecimal(registoDet.getAttributeAsString("CreditAmount")));
						} else {
							line.setDebitAmount(new BigDecimal(registoDet.getAttributeAsString("DebitAmount")));
						}
						
						Tax tax = new Tax();
						
						// Same rule as the tax table: a rate comparing equal to zero is NS and
						// also receives the exemption code and description from the form, and any
						// other rate is IVA.
						BigDecimal percentagem = new BigDecimal(registoDet.getAttributeAsString("TaxPercentage"));
						if (percentagem.compareTo(BigDecimal.ZERO) == 0) {
							tax.setTaxType("NS");
						} else {
							tax.setTaxType("IVA");
						}
						
						tax.setTaxCountryRegion(this.espacoFiscal);
						tax.setTaxCode(registoDet.getAttributeAsString("TaxCode"));
						tax.setTaxPercentage(percentagem);
						line.setTax(tax);
						
						if (percentagem.compareTo(BigDecimal.ZERO) == 0) {
							line.setTaxExemptionReason(this.motivoIsencaoDescricao);
							line.setTaxExemptionCode(this.motivoIsencaoCodigo);
						}
						
						if (StringUtils.isNotBlank(registoDet.getAttributeAsString("SettlementAmount"))) {
							line.setSettlementAmount(new BigDecimal(registoDet.getAttributeAsString("SettlementAmount")));
						}
						
						invoice.getLine().add(line);
						
						taxPayable = taxPayable.add(new BigDecimal(registoDet.getAttributeAsString("TaxPayable")));
						netTotal = netTotal.add(new BigDecimal(registoDet.getAttributeAsString("NetTotal")));
						grossTotal = grossTotal.add(new BigDecimal(registoDet.getAttributeAsString("GrossTotal")));
						
						// Exported values skip documents in status "A". An FT with line credits 30
						// and 20 adds 50 unless it is cancelled, in which case it adds nothing,
						// while it is still counted below.
						if (!"A".equals(registo.getAttributeAsString("InvoiceStatus"))) {
							if ("FT".equals(registo.getAttributeAsString("InvoiceType"))) {
								valorFaturasExportado = valorFaturasExportado.add(new BigDecimal(registoDet.getAttributeAsString("CreditAmount")));
							} else {
								valorNotasCreditoExportado = valorNotasCreditoExportado.add(new BigDecimal(registoDet.getAttributeAsString("DebitAmount")));
							}
						}
					}
					
					SourceDocuments.SalesInvoices.Invoice.DocumentTotals documentTotals = new SourceDocuments.SalesInvoices.Invoice.DocumentTotals();
					documentTotals.setTaxPayable(taxPayable);
					documentTotals.setNetTotal(netTotal);
					documentTotals.setGrossTotal(grossTotal);
					invoice.setDocumentTotals(documentTotals);
				} catch (DataSetException e) {
					erro = true;
					worker.addLogLine(this.messages.get("erroObtencaoSourceDocuments") + " - Invoices Lines");
					worker.addLogLine(e.getMessage());
					e.printStackTrace();
				}
				
				// The exported count rises for every document row, cancelled or not, and even when
				// its line query failed.
				if ("FT".equals(registo.getAttributeAsString("InvoiceType"))) {
					totalFaturasExportado = totalFaturasExportado + 1;
				} else {
					totalNotasCreditoExportado = totalNotasCreditoExportado + 1;
				}
				
				salesInvoices.getInvoice().add(invoice);
				worker.incrementCurrent();
			}
			
			// The log receives the rule totals and the computed exported totals together. It is
			// not updated at all when the invoice header query failed.
			if (logEmissaoSaft != null) {
				logEmissaoSaft.setNumberDocTotal(totalFaturas+totalNotasCredito);
				logEmissaoSaft.setNumberDocFt(totalFaturas);
				logEmissaoSaft.setVlDocFt(valorFaturas);
				logEmissaoSaft.setNumberDocNc(totalNotasCredito);
				logEmissaoSaft.setVlDocNc(valorNotasCredito);
				logEmissaoSaft.setNumberDocTotalExp(totalFaturasExportado+totalNotasCreditoExportado);
				logEmissaoSaft.setNumberDocFtExp(totalFaturasExportado);
				logEmissaoSaft.setVlDocFtExp(valorFaturasExportado);
				logEmissaoSaft.setNumberDocNcExp(totalNotasCreditoExportado);
				logEmissaoSaft.setVlDocNcExp(valorNotasCreditoExportado);
				try {
					logEmissaoSaft = LogEmissaoSaft.getDataSetInstance().update(logEmissaoSaft);
				} catch (DataSetException e) {
					e.printStackTrace();
				}
			}
			// Set only when the header query succeeded. On failure the SalesInvoices section is
			// absent from the file.
			sourceDocuments.setSalesInvoices(salesInvoices);
			
		} catch (DataSetException e) {
			erro = true;
			worker.addLogLine(this.messages.get("erroObtencaoSourceDocuments") + " - Invoices");
			worker.addLogLine(e.getMessage());
			e.printStackTrace();
		}
		
		// -------------------------------------- PAYMENTS ------------------------------------------
		
		long totalRecibos = 0;
		long totalRecibosEstorno = 0;
		BigDecimal valorRecibos = new BigDecimal(0);
		BigDecimal valorRecibosEstorno = new BigDecimal(0);
		long totalRecibosExportado = 0;
		long totalRecibosEstornoExportado = 0;
		BigDecimal valorRecibosExportado = new BigDecimal(0);
		BigDecimal valorRecibosEstornoExportado = new BigDecimal(0);
		
		// total de Recibos
		RuleResult<Long> resultTotalRecibos = cxaRules.processamentoSAFTTotalDocumento(this.alratro.getSession(),
																							new java.sql.Date(dataInicial.getTime()),
																							new java.sql.Date(dataFinal.getTime()),
																							this.idIFinanceira,
																							"RB",
																							incluirSeriesIntegracao);
		if (resultTotalRecibos.isSuccess()) {
			totalRecibos = resultTotalRecibos.getResult();
		}
		
		// total de Recibos de Estorno
		RuleResult<Long> resultTotalRecibosEstorno = cxaRules.processamentoSAFTTotalDocumento(this.alratro.getSession(),
																							new java.sql.Date(dataInicial.getTime()),
																							new java.sql.Date(dataFinal.getTime()),
																							this.idIFinanceira,
																							"RE",
																							incluirSeriesIntegracao);
		if (resultTotalRecibosEstorno.isSuccess()) {
			totalRecibosEstorno = resultTotalRecibosEstorno.getResult();
		}
		
		// Valor total de Recibos
		RuleResult<BigDecimal> resultValorRecibos = cxaRules.processamentoSAFTValorRecibos(this.alratro.getSession(),
																							new java.sql.Date(dataInicial.getTime()),
																							new java.sql.Date(dataFinal.getTime()),
																							this.idIFinanceira,
																							incluirSeriesIntegracao);
		if (resultValorRecibos.isSuccess()) {
			valorRecibos = resultValorRecibos.getResult();
		}
		
		// Valor total de Recibos de Estorno
		RuleResult<BigDecimal> resultValorRecibosEstorno = cxaRules.processamentoSAFTValorRecibosEstorno(this.alratro.getSession(),
																									new java.sql.Date(dataInicial.getTime()),
																									new java.sql.Date(dataFinal.getTime()),
																									this.idIFinanceira,
																									incluirSeriesIntegracao);
		if (resultValorRecibosEstorno.isSuccess()) {
			valorRecibosEstorno = resultValorRecibosEstorno.getResult();
		}
		
		SourceDocuments.Payments payments = new SourceDocuments.Payments();
		// Same pattern as invoices: RB receipts give the count and TotalCredit, and RE reversals
		// give TotalDebit, all taken from the rules.
		payments.setNumberOfEntries(BigInteger.valueOf(totalRecibos+totalRecibosEstorno));
		payments.setTotalCredit(valorRecibos);
		payments.setTotalDebit(valorRecibosEstorno);
		
		sql = new StringBuffer();
		// TIPO tells receipts ("R") apart from reversals. It selects the payment-method lookup,
		// the credit or debit side of each line, and the exported counter.
		sql.append("SELECT ID_IFINANCEIRA, ID_SERIE, NR_DOCUMENTO, TIPO,\n");
		sql.append("       PaymentRefNo, ATCUD,\n");
		sql.append("       Period, TransactionDate,\n");
		sql.append("       PaymentType, PaymentStatus, PaymentStatusDate, PaymentStatusReason,\n");
		sql.append("       SourceIDStatus, SourcePayment, SourceIDPayment,\n");
		sql.append("       SystemEntryDate, CustomerID\n");
		sql.append("FROM   VWSAFT_PAYMENTS\n");
		sql.append("WHERE  ID_IFINANCEIRA = "+this.idIFinanceira+"\n");
		sql.append("AND    DT_CRIACAO BETWEEN TO_DATE('"+dataInicialString+"', 'DD-MM-YYYY')\n");
		sql.append("                      AND TO_DATE('"+dataFinalString+"', 'DD-MM-YYYY')\n");
		sql.append(filtroSerieIntegracao);
		sql.append("ORDER BY PaymentRefNo\n");
		
		List<GenericBeanAttributes> listaPayments = null;
		try {
			listaPayments = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE).query().asList();
			
			for (GenericBeanAttributes registo : listaPayments) {
				
				SourceDocuments.Payments.Payment payment = new SourceDocuments.Payments.Payment();
				payment.setPaymentRefNo(StringUtils.cutString(registo.getAttributeAsString("PaymentRefNo"), 60));
				payment.setATCUD(StringUtils.cutString(registo.getAttributeAsString("ATCUD"), 100));
				payment.setPeriod(Integer.valueOf(registo.getAttributeAsString("Period")));
				payment.setTransactionDate(DateUtils.getXMLGregorianCalendar(registo.getAttributeAsString("TransactionDate")));
				payment.setPaymentType(SAFTPTPaymentType.fromValue(registo.getAttributeAsString("PaymentType")));
				
				SourceDocuments.Payments.Payment.DocumentStatus status = new SourceDocuments.Payments.Payment.DocumentStatus();
				status.setPaymentStatus(registo.getAttributeAsString("PaymentStatus"));
				status.setPaymentStatusDate(DateUtils.getXMLGregorianCalendar(registo.getAttributeAsString("PaymentStatusDate")));
				
				if (StringUtils.isNotBlank(registo.getAttributeAsString("PaymentStatusReason"))) {
					status.setReason(StringUtils.cutString(registo.getAttributeAsString("PaymentStatusReason"), 50));
				}
				status.setSourceID(registo.getAttributeAsString("SourceIDStatus"));
				status.setSourcePayment(SAFTPTSourcePayment.fromValue(registo.getAttributeAsString("SourcePayment")));
				payment.setDocumentStatus(status);
				
				// Only receipts list payment methods. Reversals get none.
				if ("R".equals(registo.getAttributeAsString("TIPO"))) {
					StringBuffer sqlDet = new StringBuffer();
					sqlDet.append("SELECT PaymentMechanism, PaymentAmount, PaymentDate\n");
					sqlDet.append("FROM   VWSAFT_PAYMENTS_METHODS\n");
					sqlDet.append("WHERE  ID_IFINANCEIRA = "+registo.getAttributeAsString("ID_IFINANCEIRA")+"\n");
					sqlDet.append("AND    ID_SERIE       = "+registo.getAttributeAsString("ID_SERIE")+"\n");
					sqlDet.append("AND    NR_DOCUMENTO   = "+registo.getAttributeAsString("NR_DOCUMENTO")+"\n");
					
					List<GenericBeanAttributes> listaPaymentsMethods = null;
					
					try {
						listaPaymentsMethods = new SQLDataSet(this.alratro.getSession(), sqlDet.toString(), SQLDialect.ORACLE).query().asList();
						
						for (GenericBeanAttributes registoMet : listaPaymentsMethods) {
							PaymentMethod paymentMethod = new PaymentMethod();
							paymentMethod.setPaymentMechanism(registoMet.getAttributeAsString("PaymentMechanism"));
							paymentMethod.setPaymentAmount(new BigDecimal(registoMet.getAttributeAsString("PaymentAmount")));
							paymentMethod.setPaymentDate(DateUtils.getXMLGregorianCalendar(registoMet.getAttributeAsString("PaymentDate")));
							payment.getPaymentMethod().add(paymentMethod);
						}
					} catch (DataSetException e) {
						erro = true;
						worker.addLogLine(this.messages.get("erroObtencaoSourceDocuments") + " - Payments Methods");
						worker.addLogLine(e.getMessage());
						e.printStackTrace();
					}
				}
				
				payment.setSourceID(registo.getAttributeAsString("SourceIDPayment"));
				payment.setSystemEntryDate(DateUtils.getXMLGregorianCalendar(registo.getAttributeAsString("SystemEntryDate")));
				payment.setCustomerID(registo.getAttributeAsString("CustomerID"));
				
				// Lines are fetched per payment, keyed by TIPO, institution, series and number.
				StringBuffer sqlDet = new StringBuffer();
				sqlDet.append("SELECT LineNumber,\n");
				sqlDet.append("       OriginatingON, InvoiceDate,\n");
				sqlDet.append("       SettlementAmount, DebitAmount, CreditAmount,\n");
				sqlDet.append("       TaxPercentage, TaxCode,\n");
				sqlDet.append("       TaxPayable, NetTotal, GrossTotal\n");
				sqlDet.append("FROM   VWSAFT_PAYMENTS_DET\n");
				sqlDet.append("WHERE  TIPO           = '"+registo.getAttributeAsString("TIPO")+"'\n");
				sqlDet.append("AND    ID_IFINANCEIRA = "+registo.getAttributeAsString("ID_IFINANCEIRA")+"\n");
				sqlDet.append("AND    ID_SERIE       = "+registo.getAttributeAsString("ID_SERIE")+"\n");
				sqlDet.append("AND    NR_DOCUMENTO   = "+registo.getAttributeAsString("NR_DOCUMENTO")+"\n");
				sqlDet.append("ORDER BY LineNumber\n");
				
				List<GenericBeanAttributes>	listaPaymentsDet = null;
				
				try {
					listaPaymentsDet = new SQLDataSet(this.alratro.getSession(), sqlDet.toString(), SQLDialect.ORACLE).query().asList();
					
					BigDecimal holdingTax = new BigDecimal(0);
					BigDecimal taxPayable = new BigDecimal(0);
					BigDecimal netTotal = new BigDecimal(0);
					BigDecimal grossTotal = new BigDecimal(0);
					
					for (GenericBeanAttributes registoDet : listaPaymentsDet) {
						
						SourceDocuments.Payments.Payment.Line line = new SourceDocuments.Payments.Payment.Line();
						line.setLineNumber(BigInteger.valueOf(Long.parseLong(registoDet.getAttributeAsString("LineNumber"))));
						SourceDocuments.Payments.Payment.Line.SourceDocumentID sourceDocumentID = new SourceDocuments.Payments.Payment.Line.SourceDocumentID();
						sourceDocumentID.setOriginatingON(registoDet.getAttributeAsString("OriginatingON"));
						sourceDocumentID.setInvoiceDate(DateUtils.getXMLGregorianCalendar(registoDet.getAttributeAsString("InvoiceDate")));
						line.getSourceDocumentID().add(sourceDocumentID);
						// Receipt lines carry CreditAmount and every other TIPO carries
						// DebitAmount.
						if ("R".equals(registo.getAttributeAsString("TIPO"))) {
							line.setCreditAmount(new BigDecimal(registoDet.getAttributeAsString("CreditAmount")));
						}
						if (!"R".equals(registo.getAttributeAsString("TIPO"))) {
							line.setDebitAmount(new BigDecimal(registoDet.getAttributeAsString("DebitAmount")));
						}
						
						// Tax details and exemption data are written only for PaymentType RC,
						// using the same NS/IVA zero test as invoices.
						if ("RC".equals(registo.getAttributeAsString("PaymentType"))) {
							
							PaymentTax tax = new PaymentTax();
							
							BigDecimal percentagem = new BigDecimal(registoDet.getAttributeAsString("TaxPercentage"));
							if (percentagem.compareTo(BigDecimal.ZERO) == 0) {
								tax.setTaxType("NS");
							} else {
								tax.setTaxType("IVA");
							}
							
							tax.setTaxCountryRegion(this.espacoFiscal);
							tax.setTaxCode(registoDet.getAttributeAsString("TaxCode"));
							tax.setTaxPercentage(percentagem);
							line.setTax(tax);
							
							if (percentagem.compareTo(BigDecimal.ZERO) == 0) {
								line.setTaxExemptionReason(this.motivoIsencaoDescricao);
								line.setTaxExemptionCode(this.motivoIsencaoCodigo);
							}
						}
						
						payment.getLine().add(line);
						
						// The amount written as WithholdingTax sums TaxPayable only for RC
						// payments not in status "A". An RC payment with line taxes 2 and 3 gets
						// 5, and every other payment gets 0.
						if (!"A".equals(registo.getAttributeAsString("PaymentStatus")) && "RC".equals(registo.getAttributeAsString("PaymentType"))) {
							holdingTax = holdingTax.add(new BigDecimal(registoDet.getAttributeAsString("TaxPayable")));
						}
						taxPayable = taxPayable.add(new BigDecimal(registoDet.getAttributeAsString("TaxPayable")));
						netTotal = netTotal.add(new BigDecimal(registoDet.getAttributeAsString("NetTotal")));
						grossTotal = grossTotal.add(new BigDecimal(registoDet.getAttributeAsString("GrossTotal")));
						
						if (!"A".equals(registo.getAttributeAsString("PaymentStatus"))) {
							if ("R".equals(registo.getAttributeAsString("TIPO"))) {
								valorRecibosExportado = valorRecibosExportado.add(new BigDecimal(registoDet.getAttributeAsString("CreditAmount")));
							} else {
								valorRecibosEstornoExportado = valorRecibosEstornoExportado.add(new BigDecimal(registoDet.getAttributeAsString("DebitAmount")));
							}
						}
					}
					
					SourceDocuments.Payments.Payment.DocumentTotals documentTotals = new SourceDocuments.Payments.Payment.DocumentTotals();
					documentTotals.setTaxPayable(taxPayable);
					documentTotals.setNetTotal(netTotal);
					documentTotals.setGrossTotal(grossTotal);
					payment.setDocumentTotals(documentTotals);
					
					// Each payment whose lines loaded gets exactly one WithholdingTax entry, even
					// when its amount is 0.
					WithholdingTax withholdingTax = new WithholdingTax();
					withholdingTax.setWithholdingTaxAmount(holdingTax);
					payment.getWithholdingTax().add(withholdingTax);
					
					// Unlike invoices, a payment is counted as exported only when its line query
					// succeeded, because the increment sits inside that try block.
					if ("R".equals(registo.getAttributeAsString("TIPO"))) {
						totalRecibosExportado = totalRecibosExportado+1;
					} else {
						totalRecibosEstornoExportado = totalRecibosEstornoExportado+1;
					}
					
				} catch (DataSetException e) {
					erro = true;
					worker.addLogLine(this.messages.get("erroObtencaoSourceDocuments") + " - Payments Lines");
					worker.addLogLine(e.getMessage());
					e.printStackTrace();
				}
				
				payments.getPayment().add(payment);
				worker.incrementCurrent();
			}
			
			if (logEmissaoSaft != null) {
				logEmissaoSaft.setNumberTotalPay(totalRecibos+totalRecibosEstorno);
				logEmissaoSaft.setNumberDocRb(totalRecibos);
				logEmissaoSaft.setVlDocRb(valorRecibos);
				logEmissaoSaft.setNumberDocRe(totalRecibosEstorno);
				logEmissaoSaft.setVlDocRe(valorRecibosEstorno);
				logEmissaoSaft.setNumberTotalPayExt(totalRecibosExportado+totalRecibosEstornoExportado);
				logEmissaoSaft.setNumberDocRbExp(totalRecibosExportado);
				logEmissaoSaft.setVlDocRbExp(valorRecibosExportado);
				logEmissaoSaft.setNumberDocReExp(totalRecibosEstornoExportado);
				logEmissaoSaft.setVlDocReExp(valorRecibosEstornoExportado);
				try {
					logEmissaoSaft = LogEmissaoSaft.getDataSetInstance().update(logEmissaoSaft);
				} catch (DataSetException e) {
					e.printStackTrace();
				}
			}
			sourceDocuments.setPayments(payments);
			
		} catch (DataSetException e) {
			erro = true;
			worker.addLogLine(this.messages.get("erroObtencaoSourceDocuments") + " - Payments");
			worker.addLogLine(e.getMessage());
			e.printStackTrace();
		}
		
		// Any failure recorded in either section marks the row E with the source-documents
		// message. This overwrites an E reason set earlier by getMasterFiles.
		if (erro && logEmissaoSaft != null) {
			logEmissaoSaft.setCodeEstado("E");
			logEmissaoSaft.setDescMotivo(this.messages.get("erroObtencaoSourceDocuments"));
			try {
				logEmissaoSaft = LogEmissaoSaft.getDataSetInstance().update(logEmissaoSaft);
			} catch (DataSetException e) {
				e.printStackTrace();
			}
		}
		
		return sourceDocuments;
	}
	
	// Starts the server process only when the submitted processForm parameters have no errors.
	// Otherwise it returns null.
	@OnAJAXSubmit("processForm")
	public ServerProcessResult startProcess() throws Exception {
		
		if (!this.parameterErrors.hasErrors()) {
			return ServerProcessResult.getRunningInstance(this);
		}
		return null;
	}
	
	@OnSubmitValidationLogic("processForm")
	public void submitValidationLogicProcessForm() throws Exception {
		
		if (!this.parameterErrors.hasErrors()) {

			this.context.getRequest().getParameters();
		}
	}
	
	// Reports whether any document in the range lacks a signature. It checks invoices, credit
	// notes, receipts and reversals in that order and stops at the first kind with a match. Each
	// query keeps documents not in status "A", with a null assinatura, in series of type P or S
	// that have a series value, for this institution. Receipts are filtered by emission date and
	// the others by creation date.
	public Boolean temDocumentosSemAssinatura() throws DataSetException{

		Boolean hasDocumentosSemAssinatura = false;
		// The extra TIPOSERIE <> 'I' condition applies only for A302 without the
		// integration-series option. Both branches below switch it off in every other case.
		Boolean aplicaFiltroSerieIntegracao = true;

		// Documentos NÃO anulados em que todas as séries do tipo F e tipo série
		// P e S que não possuem assinatura

		if (this.modo.equals(MODO_EXPORTACAO_SAFT) && this.opcaoIncluirSeriesIntegracao) {
			aplicaFiltroSerieIntegracao = false;
		} else if (!this.modo.equals(MODO_EXPORTACAO_SAFT)) {
			aplicaFiltroSerieIntegracao = false;
		}

		// ---- FATURAS ----
		Query<Facturas> faturasQuery = Facturas.getDataSetInstance()
				.query()
				.addJoin(Facturas.FK().ifinanceira().numeracaoDocs(), JoinType.NORMAL)
				.equals(Facturas.FK().ifinanceira().numeracaoDocs().id().TIPODOC(), "F")
				.in(Facturas.FK().ifinanceira().numeracaoDocs().TIPOSERIE(), "P, S")
				.isNotNull(Facturas.FK().ifinanceira().numeracaoDocs().SERIE())
				.isNull("assinatura")
				.notEquals("codeEstado", "A")
				.equals(Facturas.FK().ifinanceira().IDIFINANCEIRA(), String.valueOf(this.idIFinanceira))
				.between("dateCriacao", DateUtils.simpleDateToString(this.dataInicial), DateUtils.simpleDateToString(this.dataFinal));

		if (aplicaFiltroSerieIntegracao) {
			faturasQuery.notEquals(Facturas.FK().ifinanceira().numeracaoDocs().TIPOSERIE(), "I");
		}

		if (faturasQuery.count() > 0) {
			hasDocumentosSemAssinatura = true;
		}

		// Each later kind is queried only while nothing unsigned has been found, so at most one
		// count runs after the first match.
		if (!hasDocumentosSemAssinatura) {
			// ---- NOTAS DE CRÉDITO ----
			Query<NotaCred> notasCreditoQuery = NotaCred.getDataSetInstance()
					.query()
					.addJoin(NotaCred.FK().ifinanceira().numeracaoDocs(), JoinType.NORMAL)
					.equals(NotaCred.FK().ifinanceira().numeracaoDocs().id().TIPODOC(), "NC")
					.in(NotaCred.FK().ifinanceira().numeracaoDocs().TIPOSERIE(), "P, S")
					.isNotNull(NotaCred.FK().ifinanceira().numeracaoDocs().SERIE())
					.isNull("assinatura")
					.notEquals("estado", "A")
					.equals(NotaCred.FK().ifinanceira().IDIFINANCEIRA(), String.valueOf(this.idIFinanceira))
					.between("dateCriacao", DateUtils.simpleDateToString(this.dataInicial), DateUtils.simpleDateToString(this.dataFinal));

			if (aplicaFiltroSerieIntegracao) {
				notasCreditoQuery.notEquals(NotaCred.FK().ifinanceira().numeracaoDocs().TIPOSERIE(), "I");
			}

			if (notasCreditoQuery.count() > 0) {
				hasDocumentosSemAssinatura = true;
			}
		}

		if (!hasDocumentosSemAssinatura) {
			// ---- RECIBOS ----
			Query<Recibos> recibosQuery = Recibos.getDataSetInstance()
					.query()
					.addJoin(Recibos.FK().ifinanceira().numeracaoDocs(), JoinType.NORMAL)
					.equals(Recibos.FK().ifinanceira().numeracaoDocs().id().TIPODOC(), "R")
					.in(Recibos.FK().ifinanceira().numeracaoDocs().TIPOSERIE(), "P, S")
					.isNotNull(Recibos.FK().ifinanceira().numeracaoDocs().SERIE())
					.isNull("assinatura")
					.notEquals("codeEstado", "A")
					.equals(Recibos.FK().ifinanceira().IDIFINANCEIRA(), String.valueOf(this.idIFinanceira))
					.between("dateEmissao", DateUtils.simpleDateToString(this.dataInicial), DateUtils.simpleDateToString(this.dataFinal));

			if (aplicaFiltroSerieIntegracao) {
				recibosQuery.notEquals(Recibos.FK().ifinanceira().numeracaoDocs().TIPOSERIE(), "I");
			}

			if (recibosQuery.count() > 0) {
				hasDocumentosSemAssinatura = true;
			}
		}

		if (!hasDocumentosSemAssinatura) {
			// ---- RECIBOS ESTORNO ----
			Query<ReciboEstorno> recibosEstornosQuery = ReciboEstorno.getDataSetInstance()
					.query()
					.addJoin(ReciboEstorno.FK().ifinanceira().numeracaoDocs(), JoinType.NORMAL)
					.equals(ReciboEstorno.FK().ifinanceira().numeracaoDocs().id().TIPODOC(), "RE")
					.in(ReciboEstorno.FK().ifinanceira().numeracaoDocs().TIPOSERIE(), "P, S")
					.isNotNull(ReciboEstorno.FK().ifinanceira().numeracaoDocs().SERIE())
					.isNull("assinatura")
					.notEquals("estado", "A")
					.equals(ReciboEstorno.FK().ifinanceira().IDIFINANCEIRA(), String.valueOf(this.idIFinanceira))
					.between("dateCriacao", DateUtils.simpleDateToString(this.dataInicial), DateUtils.simpleDateToString(this.dataFinal));

			if (aplicaFiltroSerieIntegracao) {
				recibosEstornosQuery.notEquals(ReciboEstorno.FK().ifinanceira().numeracaoDocs().TIPOSERIE(), "I");
			}

			if (recibosEstornosQuery.count() > 0) {
				hasDocumentosSemAssinatura = true;
			}
		}

		return hasDocumentosSemAssinatura;
	}
	
	// Always false for A302. For the monthly modes the range must start on day 1 and end on the
	// last day of the same month and year, and neither end may lie after now.
	// 01/02/2024–29/02/2024 passes, 01/02/2024–28/02/2024 fails, and a range ending on the last
	// day of the current month fails while that day is still ahead.
	public Boolean temIntervaloDatasinvalido() {
		
		if (!MODO_EXPORTACAO_SAFT.equals(this.modo)) { // O intervalo tem de ser um mês completo e não futuro
			Calendar firstCal = Calendar.getInstance();
			firstCal.setTime(this.dataInicial);
			Calendar secondCal = Calendar.getInstance();
			secondCal.setTime(this.dataFinal);
			if (firstCal.get(Calendar.YEAR) != secondCal.get(Calendar.YEAR) || firstCal.get(Calendar.MONTH) != secondCal.get(Calendar.MONTH)) {
				return true;
			}
			if (firstCal.get(Calendar.DAY_OF_MONTH) != 1) {
				return true;
			}
			// The last day is taken from the end date's own month, so leap years are handled:
			// February 2024 needs 29 and February 2023 needs 28.
			int lastDayOfMonth = secondCal.getActualMaximum(Calendar.DAY_OF_MONTH);
			if (secondCal.get(Calendar.DAY_OF_MONTH) != lastDayOfMonth) {
				return true;
			}
			
			Date today = new Date();
			if (this.dataInicial.after(today) || this.dataFinal.after(today)) {
				return true;
			}
		}
		
		return false;
	}

	// True when at least one payment type has no mapSaftPt value.
	public Boolean temTipoPagamentoPorMapear() throws DataSetException {
		return TableTippag.getDataSetInstance().query().isNull("mapSaftPt").count() > 0;
	}
	
	// Returns the message key of the first failing condition, in the order payment-type mapping,
	// date range, unsigned documents, or null when all pass. Later checks do not run once one
	// fails.
	@OnAJAX (
		value = "validarCondicoesParaExecutarProcessamento"
	)
	public String validarCondicoesParaExecutarProcessamento() throws DataSetException {
		
		String result = null;
		
		if (temTipoPagamentoPorMapear()) {
			result = "tiposPagamentoPorMapear";
		} else if (temIntervaloDatasinvalido()) {
			result = "intervaloDatasInvalido";
		} else if (temDocumentosSemAssinatura()) {
			result = "documentosSemAssinatura";
		}
		
		return result;
	}
}
