/*
 * Backs a configuration screen for post-graduation processes. execute copies the shared
 * CSEPostGradConfiguration instance into the annotated fields, turning each Boolean into a "1" or
 * "0" string for the form. Each @OnAJAXSubmit handler reads a subset of those fields back, turns
 * "1" into true, and persists the same instance through configs.writeConfiguration. The @OnAJAX
 * methods build JSON grids and combo boxes over lookup tables, course-year settings, extension
 * definitions, documents, workflows and workflow states, often adjusting insert or update payloads
 * before the framework handles them. The session-scoped cursosAnoLetivoId links these calls: once
 * a course-year is chosen, the period, extension, fee and tuition grids are scoped by it.
 */
package pt.bratevex.alratro.entities.postgrad.config;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;
import org.hibernate.Session;
import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.ICustomFormManager;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowState;
import pt.bratevex.dif.dem.objects.CustomFormDefinition;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorList;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.GroupFunction;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.jdbc.DIFConnectionProxyUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.entities.system.admin.jasperreports.JasperReportExplorer;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TitleDescriptionCalcField;
import pt.bratevex.dif.reporting.impl.jasperreports.JasperReportsManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.identity.GroupBean;
import pt.bratevex.dif.utils.identity.IdentityManagerCache;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.workflow.IWorkflow;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.definition.AbstractProfileDefinition;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.postgrad.AbstractWorkflowEdicaoFormacaoAvancada;
import pt.bratevex.alratro.entities.postgrad.config.calc.DescFlagCalcField;
import pt.bratevex.alratro.entities.postgrad.config.calc.TemplateAutoPorFluxoCalc;
import pt.bratevex.alratro.entities.postgrad.ethesis.PropostaFormacaoAvancada;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.CursoAnoLetivo;
import pt.bratevex.alratro.model.data.cse.CursoAnoLetivoPeriodo;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.cse.TableQualita;
import pt.bratevex.alratro.model.data.cse_mestrados.ComposicaoCatGrau;
import pt.bratevex.alratro.model.data.cse_mestrados.ComposicaoJuriGrau;
import pt.bratevex.alratro.model.data.cse_mestrados.DefProrrogacao;
import pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt;
import pt.bratevex.alratro.model.data.cse_mestrados.OpcoesEmbargo;
import pt.bratevex.alratro.model.data.cse_mestrados.PeriodoProrrogacao;
import pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid;
import pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado;
import pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri;
import pt.bratevex.alratro.model.data.cse_mestrados.TableMotProrrogacao;
import pt.bratevex.alratro.model.data.cse_mestrados.TableRamosArea;
import pt.bratevex.alratro.model.data.cse_mestrados.TableRamosAreaId;
import pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.css.TableDocCand;
import pt.bratevex.alratro.model.data.cxa.TableEmolume;
import pt.bratevex.alratro.model.data.cxa.TablePropinas;
import pt.bratevex.alratro.model.data.alratro.IdiomasDic;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.model.rules.cse.postgrad.FormacaoAvancadaSituacoes;
import pt.bratevex.alratro.model.rules.cse.postgrad.PerfisPostGrad;
import pt.bratevex.alratro.model.rules.cse.postgrad.TiposDocumentoPostGrad;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento.FADoutoramentoAvaliacaoPropostaTeseWorkflow;
import pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento.FADoutoramentoDefesaTeseWorkflow;
import pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento.FADoutoramentoRegistoTeseOrientadorWorkflow;
import pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento.FormacaoAvancadaDoutoramentoWorkflow;
import pt.bratevex.alratro.workflows.FormacaoAvancada.mestrado.FAMestradoWorkflow;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.FileUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

@StageDefinition(name = "Configuração de Pós-Graduações", service = "CSEPostGradConfigService")
@View(target = "postgrad/config/CSEPostGradConfig.jsp")
@Callback
public class CSEPostGradConfig {

	/**
	 * Bound bean for the extension-definition form; titulo is required on top of the bean's own
	 * constraints. The two HIDE rules tie the tuition and student-type fields to tipoTaxa value
	 * "P", and the fee and valor fields to tipoTaxa value "E". These are the same "E"/"P" codes
	 * that getTiposTaxasProrrogacao offers and that the tipoTaxaCalc column decodes.
	 */
	@ParameterBean(linkToForm = "cursosAnoLetivoProrrogacaoForm", additionalRequiredFields = "titulo", rules = { @RuleForAttribute(attributeID = "tipoTaxa", ruleId = "dependent", action = ParameterRuleAction.HIDE, value = "P", parameters = "tablepropinas_codepropina,tabletipalu_codetipalu"), @RuleForAttribute(attributeID = "tipoTaxa", ruleId = "dependent", action = ParameterRuleAction.HIDE, value = "E", parameters = "tableemolume_codeemolume,valor") })
    public DefProrrogacao cursosAnoLetivoProrrogacaoForm;

	/**
	 * Comma-separated list of day counts, for example "15, 7, 1". submitconfigNotificacoes checks
	 * that each trimmed item is numeric before storing the whole string; execute loads the stored
	 * text back unchanged.
	 */
	@Parameter(linkToForm = "configNotificacoes")
	protected String alertarAlunosDiasAntesDataLimite;

	/**
	 * Like the other "1"/"0" flag fields, this is filled through fromBoolean in execute and turned
	 * back with toBoolean in the config submit. The defaultValue "1" is the form value when the
	 * request carries none.
	 */
	@Parameter(constraints = "required", defaultValue = "1", linkToForm = "config")
	protected String alunoPodeAdicionarOrientadoresExternos;

	@Parameter(constraints = "required", defaultValue = "0", linkToForm = "config")
	protected String alunoPodeVerNotasJuriAposFinalizacao;

	/**
	 * Comma-separated academic year codes. Together with cursosParaCopiar it defines the cross
	 * product of copies made by submitCopyConfigForm; all three copy fields must be non-blank or
	 * the handler does nothing.
	 */
	@Parameter(linkToForm = "copyConfigForm", constraints = "required")
	protected String anosLetivosParaCopiar;

	@Parameter(linkToForm = "configBiblioteca")
	protected String bibliotecaTemAcessoCaracterizacaoProcesso;

	@Parameter(linkToForm = "configBiblioteca")
	protected String bibliotecaTemAcessoFuncionario;

	/**
	 * Optional course filter of the course-year grid; null means no course restriction.
	 */
	@Parameter
	protected Long codeCursoFilter;

	/**
	 * Degree selected in the screen. The jury and committee composition grids return data only
	 * when it is set; otherwise they return null.
	 */
	@Parameter
	protected Long codeGrau;

	/**
	 * Year filter of the course-year grid; blank or "-1" both mean every year.
	 */
	@Parameter
	protected String codeLectivoFilter;

	/**
	 * Maximum committee size, copied between configuration and form without conversion, as is the
	 * minimum below.
	 */
	@Parameter(linkToForm = "configCAT")
	protected Long comissaoAcompanhamentoComposicaoMax;

	@Parameter(linkToForm = "configCAT")
	protected Long comissaoAcompanhamentoComposicaoMin;

	/**
	 * Survey question text, marked trusted so it is taken as sent. execute spreads the stored text
	 * over several indented lines, and submitConfigCAT stores the edited text back with those line
	 * breaks.
	 */
	@Parameter(linkToForm = "configCAT", trusted = true)
	protected String comissaoAcompanhamentoOpcoesInquerito;

	/**
	 * Persists the configuration instance; every configuration save handler ends with
	 * writeConfiguration on it.
	 */
	@Inject
	protected IConfigurations configs;

	@Context
	protected IDIFContext context;

	/**
	 * Notification mode, one of D, E, U or N as listed by getControloEnvioNotificacoesOptions.
	 * Value E makes emailFixoNotificacao a dependent field and value D makes
	 * emailServicosAcademicos one.
	 */
	@Parameter(constraints = "required", linkToForm = "configNotificacoes")
	@Rules({ @Rule(ruleId = "dependent", parameters = "emailFixoNotificacao", value = "E"),
			@Rule(ruleId = "dependent", parameters = "emailServicosAcademicos", value = "D") })
	protected String controloEnvioNotificacao;

	/**
	 * Id of the source course-year whose periods, extension definitions and custom form
	 * configurations submitCopyConfigForm clones.
	 */
	@Parameter(linkToForm = "copyConfigForm")
	protected String cursoLetivoIdToCopy;

	/**
	 * Course-year chosen in the screen, kept in session scope so later AJAX calls see it. The
	 * period, extension, fee and tuition grids filter by it and prefill new rows from it; when it
	 * is null they filter on id or code -1 instead.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected Long cursosAnoLetivoId;

	/**
	 * Comma-separated course codes. The copy parses each item with Long.valueOf, so a non-numeric
	 * item throws NumberFormatException and the copy's transaction is rolled back if the copy
	 * opened it.
	 */
	@Parameter(linkToForm = "copyConfigForm", constraints = "required")
	protected String cursosParaCopiar;

	/**
	 * First-meeting master flag. Its rule makes the display and jury options of that meeting
	 * dependent on value "1"; when it is "0", submitWorkflowConfigTFForm forces those options to
	 * fixed values. The config property behind it is named Worlflow1Reuniao.
	 */
	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	@Rule(ruleId = "dependent", parameters = "mostra1ReuniaoAluno,juriDispensa1Reuniao,juriAvalia1Reuniao", value = "1")
	protected String dados1Reuniao;

	/**
	 * Second-meeting master flag, handled like dados1Reuniao but without the jury options list; it
	 * maps to the Worlflow2Reuniao config property.
	 */
	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	@Rule(ruleId = "dependent", parameters = "mostra2ReuniaoAluno,juriDispensa2Reuniao,juriAvalia2Reuniao", value = "1")
	protected String dados2Reuniao;

	@Parameter(constraints = "required", linkToForm = "config")
	protected String dataLimiteEntregaImpedeCriacaoFA;

	@Parameter
	protected String documentosFilterText;

	@Parameter(constraints = "required", linkToForm = "configCAT")
	protected String documetacaoCATTamanhoMaxFicheiros;

	@Parameter(linkToForm = "documentoDetail")
	protected String editAssuntoNotificacao;

	@Parameter(linkToForm = "documentoDetail")
	protected String editCategoria;

	@Parameter(linkToForm = "documentoDetail", constraints = "required")
	protected Long editCodeDocumento;

	@Parameter(linkToForm = "documentoDetail")
	protected String editCorpoNotificacao;

	@Parameter(linkToForm = "estadoDetail", constraints = "required")
	protected String editDocEditaAval;

	@Parameter(linkToForm = "estadoDetail", constraints = "required")
	protected String editDocEditaRealiz;

	@Parameter(linkToForm = "estadoDetail", constraints = "required")
	protected String editDocEditaTese;

	@Parameter(linkToForm = "documentoDetail", constraints = "required")
	protected Long editDocProtegido;

	@Parameter(linkToForm = "estadoDetail", constraints = "required")
	protected String editEmailAssunto;

	@Parameter(linkToForm = "estadoDetail", constraints = "required")
	protected String editEmailCorpo;

	/**
	 * S/N flag rather than the "1"/"0" flags of the configuration forms. When it is "S", the
	 * e-mail subject and body become dependent fields.
	 */
	@Parameter(linkToForm = "estadoDetail", constraints = "required")
	@Rule(ruleId = "dependent", parameters = "editEmailAssunto,editEmailCorpo", value = "S")
	protected String editNotificarAluno;

	@Parameter(linkToForm = "documentoDetail", constraints = "required")
	protected String editObrigatorio;

	@Parameter(linkToForm = "documentoDetail")
	protected StringArray editPerfilEdicao;

	@Parameter(linkToForm = "documentoDetail")
	protected StringArray editPerfilNotificar;

	@Parameter(linkToForm = "documentoDetail")
	protected StringArray editPerfilValidar;

	@Parameter(linkToForm = "documentoDetail")
	protected StringArray editPerfilVerInvalido;

	@Parameter(linkToForm = "documentoDetail")
	protected StringArray editPerfilVerValido;

	@Parameter(linkToForm = "documentosEntregarDetail", constraints = "required")
	protected Long editPosicao;

	@Parameter(linkToForm = "estadoDetail", constraints = "required")
	protected String editProtegido;

	@Parameter(linkToForm = "documentosEntregarDetail")
	protected Long editTamanhoMaximo;

	@Parameter(constraints = "required", linkToForm = "configNotificacoes")
	protected String emailFixoNotificacao;

	@Parameter(linkToForm = "configNotificacoes")
	protected String emailServicosAcademicos;
	
	@Parameter(linkToForm = "configAvaliacao")
	protected String epocaAvaliacaoParaNotaFinalUC;

	/**
	 * Validation errors of the submitted form. Submit handlers discard errors raised for dependent
	 * fields of switched-off toggles, may add their own, and save only when hasErrors is false.
	 */
	@InjectParameterErrors
	protected ParameterErrors error;

	/**
	 * Type filter for the internal supervisor grid: "T" all, "D" teachers only, "F" staff only.
	 * execute sets "T" when the request carries no value.
	 */
	@Parameter
	protected String filtroTipoOrientadorInterno;

	@Parameter(linkToForm = "config")
	protected String funcPodeApagarPedidos;

	@Parameter(linkToForm = "workflowConfigAvaliacaoForm")
	protected String funcPodeReabrirPedidos;

	/**
	 * Logged-in staff user; getCursos reads its institution codes when multi-institution mode is
	 * active.
	 */
	@InjectFuncionario
	protected FuncionarioUser funcionarioUser;

	@Parameter
	protected Long grauCursoFilter;

	/**
	 * Report template id that submitDocumentoEntregarTemplate stores on the chosen delivery
	 * document, together with the workflow and state fields below.
	 */
	@Parameter(linkToForm = "documentoEntregarTemplateForm", constraints = "required")
	protected Long jasperTemplateId;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	protected String juriAvalia1Reuniao;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	protected String juriAvalia2Reuniao;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	protected String juriDispensa1Reuniao;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	protected String juriDispensa2Reuniao;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	protected String juriOpcoesEvitam2Reuniao;

	@Parameter(linkToForm = "config")
	protected String legacyMode;
	
	@Parameter(linkToForm = "workflowConfigTFForm")
	protected String marcacaoData1Reuniao;
	
	@Parameter(linkToForm = "workflowConfigTFForm")
	protected String marcacaoData2Reuniao;

	@Parameter(linkToForm = "config")
	protected Long maximoPalavrasChave;

	@Parameter(linkToForm = "workflowConfigTFApos1ReuniaoForm")
	protected String mensagemPersonalizadaParaSubmissaoApos1Reuniao;

	@Parameter(linkToForm = "workflowConfigTFApos2ReuniaoForm")
	protected String mensagemPersonalizadaParaSubmissaoApos2Reuniao;

	@Parameter(linkToForm = "workflowConfigCATForm")
	protected String mensagemPersonalizadaParaSubmissaoDocumentosCAT;

	@Parameter(linkToForm = "workflowConfigTFForm")
	protected String mensagemPersonalizadaParaSubmissaoFinal;

	@Parameter(linkToForm = "workflowConfigForm")
	protected String mensagemPersonalizadaParaSubmissaoProposta;

	@InjectMessages
	protected Map<String, String> messages;

	@Parameter(linkToForm = "config")
	protected Long minimoPalavrasChave;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	protected String mostra1ReuniaoAluno;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	protected String mostra2ReuniaoAluno;

	@Parameter(linkToForm = "configFunc")
	protected StringArray notificacaoPosGraduacaoCriadaFuncionarios;

	@Parameter(linkToForm = "configFunc")
	protected StringArray notificacaoPosGraduacaoDocumentos;

	@Parameter(linkToForm = "configFunc")
	protected StringArray notificacaoPosGraduacaoEmValidacaoFuncionarios;

	@Parameter(constraints = "required", linkToForm = "config")
	protected String obrigaPreenchimentoODS;

	@Parameter
	protected String opcaoAceitacaoOrientadores;

	@ParameterBean(linkToForm = "opcoesEmbargoFAForm")
	protected OpcoesEmbargo opcoesEmbargoFAForm;

	@Parameter(constraints = "required", linkToForm = "workflowConfigForm")
	protected String orientadorRemovidoAposRejeicao;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@Parameter(constraints = "required", linkToForm = "config")
	protected String pedidoProrrogacaoAprovacaoAutomatica;

	@Parameter(constraints = "required", linkToForm = "config")
	protected Long pedidoProrrogacaoAprovacaoMaximoDiasAposInicio;

	@Parameter(trusted = true, linkToForm = "config")
	protected String pedidoProrrogacaoAprovacaoMensagemAviso;

	/**
	 * Not stored by itself. execute derives it from the limit being above zero, and submitConfigs
	 * stores a limit of 0 when it is "0". Its rule makes the five extension-request settings
	 * dependent on value "1".
	 */
	@Parameter(constraints = "required", linkToForm = "config")
	@Rule(ruleId = "dependent", parameters = "pedidoProrrogacaoAprovacaoAutomatica,pedidoProrrogacaoAprovacaoMaximoDiasAposInicio,pedidoProrrogacaoAprovacaoMensagemAviso,pedidoProrrogacaoLimite,pedidoProrrogacaoSituacoesPossiveis", value = "1")
	protected String pedidoProrrogacaoDisponivel;

	@Parameter(constraints = "required", linkToForm = "config")
	protected Long pedidoProrrogacaoLimite;

	/**
	 * Allowed states for extension requests; saved as a comma-separated string, with null saved as
	 * an empty string.
	 */
	@Parameter(constraints = "required", linkToForm = "config")
	protected StringArray pedidoProrrogacaoSituacoesPossiveis;

	@ParameterBean(linkToForm = "periodosProrrogacaoDetail")
	protected PeriodoProrrogacao periodosProrrogacaoDetail;

	@Parameter(constraints = "required", defaultValue = "0", linkToForm = "config")
	protected String permiteAlunoEscolherODS;

	@Parameter(constraints = "required", linkToForm = "config")
	protected String permiteAvancarPedidosProrrogacaoSemPagamento;

	@Parameter(linkToForm = "config")
	protected String permiteCarregamentoDocumentoEmbargo;

	/**
	 * Upload-option flag. The document-upload flag depends on it being "1", and submitConfigs
	 * forces that flag to "0" when this one is "0" and the dependent rule raised errors.
	 */
	@Parameter(linkToForm = "config")
	@Rule(ruleId = "dependent", parameters = "permiteCarregamentoDocumentoEmbargo", value = "1")
	protected String permiteCarregamentoOpcaoEmbargo;

	/**
	 * Creation master flag; its rule makes the two creation variants dependent on value "1". The
	 * save handler resets only the no-enrolment variant when it is off.
	 */
	@Parameter(constraints = "required", linkToForm = "config")
	@Rule(ruleId = "dependent", parameters = "permiteCriacaoPosGraduacaoSemInscricaoADisciplina,permiteCriacaoPosGraduacaoAtravesPlanosEstudos", value = "1")
	protected String permiteCriacaoPosGraduacao;

	@Parameter(constraints = "required", defaultValue = "0", linkToForm = "config")
	protected String permiteCriacaoPosGraduacaoAtravesPlanosEstudos;

	@Parameter(constraints = "required", defaultValue = "0", linkToForm = "config")
	protected String permiteCriacaoPosGraduacaoSemInscricaoADisciplina;

	@Parameter(constraints = "required", linkToForm = "config")
	protected String permitePalavrasChaveIngles;

	@Parameter(constraints = "required", linkToForm = "config")
	protected String permitePedidosProrrogacao;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	protected String publicaDR;

	@Parameter(linkToForm = "configCoordenacao")
	protected Long regenciaComissaoCreditacao;

	/**
	 * Gives access to the data sets of the CSE, CSE_MESTRADOS, CSS and CSP areas used by the grids
	 * and combos below.
	 */
	@InjectALRATRO
	protected ISIGESInstance alratro;

	/**
	 * Default state given to processes created by staff; saved as is by submitConfigFuncionario.
	 */
	@Parameter(constraints = "required", linkToForm = "configFunc")
	protected String situacaoDefaultCriadoPorFuncionario;

	@Parameter(linkToForm = "config")
	protected String statusProrrogacao;

	@Parameter(linkToForm = "config")
	protected Long tipoIdentificacaoCienciaId;

	@Parameter(linkToForm = "config")
	protected Long tipoIdentificacaoOrcid;

	@Parameter(constraints = "required", linkToForm = "config")
	protected String verificaPagamentoPropinaCompleto;

	@Parameter(linkToForm = "workflowConfigTFForm")
	protected String workflowAceitacaoEntregaTrabalho;

	@Parameter(linkToForm = "workflowConfigAvaliacaoForm")
	protected String workflowAvaliacaoTFOrientadorAtivo;

	@Parameter(linkToForm = "workflowConfigAvaliacaoForm")
	protected String workflowAvaliacaoTFServicoBibliotecaAtivo;

	@Parameter(linkToForm = "workflowConfigAvaliacaoForm")
	protected String workflowAvaliacaoTFServicosAcademicosAtivo;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	protected String workflowConfiguracaoAceitacaoEntregaTrabalho;

	@Parameter(linkToForm = "workflowConfigTFForm")
	protected String workflowEntregaTFDiretorCursoAtivo;

	@Parameter(linkToForm = "workflowConfigTFForm")
	protected String workflowEntregaTFInvalidacaoSARequerValidacaoOrientador;

	@Parameter(linkToForm = "workflowConfigTFForm")
	protected String workflowEntregaTFServicoBibliotecaAtivo;

	@Parameter(linkToForm = "configBiblioteca")
	protected String workflowGrupoIdentificaBiblioteca;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	protected String workflowPedidoEntregaTrabalhoFinalAtivo;

	@Parameter(linkToForm = "workflowConfigAvaliacaoForm")
	protected String workflowPerfilQueFinalizaFluxo;

	@Parameter(constraints = "required", linkToForm = "workflowConfigForm")
	protected String workflowPropostaValidacaoDiretorCurso;

	@Parameter(constraints = "required", linkToForm = "workflowConfigForm")
	protected String workflowPropostaValidacaoDiretorCursoAposOrientador;

	@Parameter(constraints = "required", linkToForm = "workflowConfigForm")
	protected String workflowPropostaValidacaoServicosAcademicos;

	@Parameter(constraints = "required", linkToForm = "workflowConfigForm")
	protected String worlflowAlunoCarregaDadosEmbargo;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFApos1ReuniaoForm")
	protected String worlflowAlunoCarregaDadosEmbargoApos1Reuniao;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFApos2ReuniaoForm")
	protected String worlflowAlunoCarregaDadosEmbargoApos2Reuniao;

	@Parameter(constraints = "required", linkToForm = "workflowConfigCATForm")
	protected String worlflowAlunoCarregaDadosEmbargoCAT;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	protected String worlflowAlunoCarregaDadosEmbargoFinal;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFApos1ReuniaoForm")
	protected String worlflowAlunoPreencheAbstractApos1Reuniao;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFApos2ReuniaoForm")
	protected String worlflowAlunoPreencheAbstractApos2Reuniao;

	@Parameter(constraints = "required", linkToForm = "workflowConfigCATForm")
	protected String worlflowAlunoPreencheAbstractCAT;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	protected String worlflowAlunoPreencheAbstractFinal;

	/**
	 * Master flag for what the student fills after the first meeting. Title, abstract and embargo
	 * data depend on it, and the submit handler zeroes all three when it is "0" and the dependent
	 * rule raised errors.
	 */
	@Parameter(constraints = "required", linkToForm = "workflowConfigTFApos1ReuniaoForm")
	@Rule(ruleId = "dependent", parameters = "worlflowAlunoPreencheTituloApos1Reuniao,worlflowAlunoPreencheAbstractApos1Reuniao,worlflowAlunoCarregaDadosEmbargoApos1Reuniao", value = "1")
	protected String worlflowAlunoPreencheDadosApos1Reuniao;

	/**
	 * Same master role as the first-meeting flag, for data filled after the second meeting.
	 */
	@Parameter(constraints = "required", linkToForm = "workflowConfigTFApos2ReuniaoForm")
	@Rule(ruleId = "dependent", parameters = "worlflowAlunoPreencheTituloApos2Reuniao,worlflowAlunoPreencheAbstractApos2Reuniao,worlflowAlunoCarregaDadosEmbargoApos2Reuniao", value = "1")
	protected String worlflowAlunoPreencheDadosApos2Reuniao;

	/**
	 * Same master role for the committee stage: title, abstract and embargo fields follow it.
	 */
	@Parameter(constraints = "required", linkToForm = "workflowConfigCATForm")
	@Rule(ruleId = "dependent", parameters = "worlflowAlunoPreencheTituloCAT,worlflowAlunoPreencheAbstractCAT,worlflowAlunoCarregaDadosEmbargoCAT", value = "1")
	protected String worlflowAlunoPreencheDadosCAT;

	/**
	 * Same master role for final delivery; submitWorkflowConfigTFForm zeroes its three dependents
	 * when it is switched off.
	 */
	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	@Rule(ruleId = "dependent", parameters = "worlflowAlunoPreencheTituloFinal,worlflowAlunoPreencheAbstractFinal,worlflowAlunoCarregaDadosEmbargoFinal", value = "1")
	protected String worlflowAlunoPreencheDadosFinal;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFApos1ReuniaoForm")
	protected String worlflowAlunoPreencheTituloApos1Reuniao;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFApos2ReuniaoForm")
	protected String worlflowAlunoPreencheTituloApos2Reuniao;

	@Parameter(constraints = "required", linkToForm = "workflowConfigCATForm")
	protected String worlflowAlunoPreencheTituloCAT;

	@Parameter(constraints = "required", linkToForm = "workflowConfigTFForm")
	protected String worlflowAlunoPreencheTituloFinal;
	
	/**
	 * Reads and rewrites form-field configurations keyed by a letter plus a course-year id; used
	 * only by the copy handler.
	 */
	@Inject
	ICustomFormManager customFormManager;
	
	/**
	 * Uploaded repository entry bound to the template form; the handler shown sets the template
	 * through jasperTemplateId and does not read this field.
	 */
	@Parameter(linkToForm="documentoEntregarTemplateForm")
	DocumentRepositoryEntry docEntry;
	
	/**
	 * Id of the TableDocMestrado row that receives the template; submitDocumentoEntregarTemplate
	 * does nothing when it is null.
	 */
	@Parameter(constraints = "required", linkToForm="documentoEntregarTemplateForm")
	Long numeroDocumentotoUpload;
	
	/**
	 * Workflow business id. The template form stores it on a document, and getEstadosWF lists its
	 * states; blank or "-1" gives an empty list.
	 */
	@Parameter(constraints = "required", linkToForm="documentoEntregarTemplateForm")
	String workflowId;
	
	/**
	 * Keyword of a state of workflowId, saved alongside it on the document as gaStateKeyword.
	 */
	@Parameter(constraints = "required", linkToForm="documentoEntregarTemplateForm")
	String workflowStateId;  

	/**
	 * Fills every form field from the stored configuration before the view renders. Each submit
	 * handler writes back only its own subset, so a field added here must also be written by the
	 * matching handler, or changes to it are never saved.
	 */
	@Execute
	public void execute() throws ConfigurationException {
		// Uses the shared instance from getInstance; the submit handlers modify that same instance
		// before writing it.
		CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
		notificacaoPosGraduacaoCriadaFuncionarios = new StringArray(config.getNotificacaoPosGraduacaoCriadaFuncionarios());
		notificacaoPosGraduacaoEmValidacaoFuncionarios = new StringArray(config.getNotificacaoPosGraduacaoEmValidacaoFuncionarios());
		notificacaoPosGraduacaoDocumentos = new StringArray(config.getNotificacaoPosGraduacaoDocumentos());
		situacaoDefaultCriadoPorFuncionario = config.getSituacaoDefaultCriadoPorFuncionario();
		permiteCriacaoPosGraduacao = fromBoolean(config.getPermiteCriacaoPosGraduacao());
		permiteCriacaoPosGraduacaoSemInscricaoADisciplina = fromBoolean(config.getPermiteCriacaoPosGraduacaoSemInscricaoADisciplina());
		alunoPodeVerNotasJuriAposFinalizacao = fromBoolean(config.getAlunoPodeVerNotasJuriAposFinalizacao());
		alunoPodeAdicionarOrientadoresExternos = fromBoolean(config.getAlunoPodeAdicionarOrientadoresExternos());
		permiteCriacaoPosGraduacaoAtravesPlanosEstudos = fromBoolean(config.getPermiteCriacaoPosGraduacaoAtravesPlanosEstudos());
		permiteAlunoEscolherODS = fromBoolean(config.getPermiteAlunoEscolherODS());
		// The availability toggle is inferred from the limit: a limit of 2 gives "1" and a limit
		// of 0 gives "0". This mirrors submitConfigs, which stores 0 when the toggle is off.
		pedidoProrrogacaoDisponivel = fromBoolean(config.getPedidoProrrogacaoLimite() > 0);
		pedidoProrrogacaoAprovacaoAutomatica = fromBoolean(config.getPedidoProrrogacaoAprovacaoAutomatica());
		permiteCarregamentoOpcaoEmbargo = fromBoolean(config.getPermiteCarregamentoOpcaoEmbargo());
		permiteCarregamentoDocumentoEmbargo = fromBoolean(config.getPermiteCarregamentoDocumentoEmbargo());
		pedidoProrrogacaoAprovacaoMaximoDiasAposInicio = config.getPedidoProrrogacaoAprovacaoMaximoDiasAposInicio();
		pedidoProrrogacaoAprovacaoMensagemAviso = config.getPedidoProrrogacaoAprovacaoMensagemAviso();
		pedidoProrrogacaoLimite = config.getPedidoProrrogacaoLimite();
		pedidoProrrogacaoSituacoesPossiveis = new StringArray(config.getPedidoProrrogacaoSituacoesPossiveis());
		documetacaoCATTamanhoMaxFicheiros = config.getComissaoAcompanhamentoTamanhoMaxFicheiros();
		comissaoAcompanhamentoComposicaoMin = config.getComissaoAcompanhamentoComposicaoMin();
		comissaoAcompanhamentoComposicaoMax = config.getComissaoAcompanhamentoComposicaoMax();
		// Blank survey text is left unformatted, and the field keeps the value bound from the
		// request.
		if (StringUtils.isNotBlank(config.getQuestoesInqueritoCAT())) {
			// Collapses runs of whitespace, then puts each opening brace on its own tab-indented
			// line. Traced for {"a": "b", "c": "d"}: after this line and the next, "{" and "}"
			// each sit on their own indented line, with the pairs between them.
			comissaoAcompanhamentoOpcoesInquerito = StringUtils.replace(StringUtils.normalizeSpace(config.getQuestoesInqueritoCAT()), "{", "\n\t{\n\t");
			comissaoAcompanhamentoOpcoesInquerito = StringUtils.replace(comissaoAcompanhamentoOpcoesInquerito, "}", "\n\t}\n\t");
			// Removes the tab and space left before a closing bracket. For example, "} ]" becomes
			// "}", newline, "]" instead of an indented bracket.
			comissaoAcompanhamentoOpcoesInquerito = StringUtils.replace(comissaoAcompanhamentoOpcoesInquerito, "\t ]", "]");
			// Breaks after each comma between quoted items, so "b", "c" becomes "b", then a
			// newline and tab before "c".
			comissaoAcompanhamentoOpcoesInquerito = StringUtils.replace(comissaoAcompanhamentoOpcoesInquerito, "\", \"", "\", \n\t\"");
		}
		
		maximoPalavrasChave = config.getMaximoPalavrasChave();
		minimoPalavrasChave = config.getMinimoPalavrasChave();
		permitePalavrasChaveIngles = fromBoolean(config.getPermitePalavrasChaveIngles());
		permitePedidosProrrogacao = fromBoolean(config.getPermitePedidosProrrogacao());
		permiteAvancarPedidosProrrogacaoSemPagamento = fromBoolean(config.getPermiteAvancarPedidosProrrogacaoSemPagamento());
		verificaPagamentoPropinaCompleto = fromBoolean(config.getVerificaPagamentoPropinaCompleto());
		statusProrrogacao = config.getStatusProrrogacao();
		dataLimiteEntregaImpedeCriacaoFA = fromBoolean(config.getDataLimiteEntregaImpedeCriacaoFA());
		legacyMode = fromBoolean(config.getLegacyMode());
		alertarAlunosDiasAntesDataLimite = config.getAlertarAlunosDiasAntesDataLimite();
		epocaAvaliacaoParaNotaFinalUC = config.getEpocaAvaliacaoParaNotaFinalUC();
		controloEnvioNotificacao = config.getControloEnvioNotificacao();
		emailFixoNotificacao = config.getEmailFixoNotificacao();
		emailServicosAcademicos = config.getEmailServicosAcademicos();
		funcPodeApagarPedidos = fromBoolean(config.getFuncPodeApagarPedidos());
		workflowPedidoEntregaTrabalhoFinalAtivo = fromBoolean(config.getPedidoEntregaTrabalhoFinalAtivo());
		workflowConfiguracaoAceitacaoEntregaTrabalho = config.getConfiguracaoAceitacaoEntregaTrabalho();
		workflowPropostaValidacaoDiretorCurso = fromBoolean(config.getWorkflowPropostaValidacaoDiretorCurso());
		workflowPropostaValidacaoServicosAcademicos = fromBoolean(config.getWorkflowPropostaValidacaoServicosAcademicos());
		workflowPropostaValidacaoDiretorCursoAposOrientador = fromBoolean(config.getWorkflowPropostaValidacaoDiretorCursoAposOrientador());
		orientadorRemovidoAposRejeicao = fromBoolean(config.getOrientadorRemovidoAposRejeicao());
		obrigaPreenchimentoODS = fromBoolean(config.getObrigaPreenchimentoODS());
		mensagemPersonalizadaParaSubmissaoProposta = config.getMensagemPersonalizadaParaSubmissaoProposta();
		mensagemPersonalizadaParaSubmissaoDocumentosCAT = config.getMensagemPersonalizadaParaSubmissaoDocumentosCAT();
		mensagemPersonalizadaParaSubmissaoFinal = config.getMensagemPersonalizadaParaSubmissaoFinal();
		mensagemPersonalizadaParaSubmissaoApos1Reuniao = config.getMensagemPersonalizadaParaSubmissaoApos1Reuniao();
		mensagemPersonalizadaParaSubmissaoApos2Reuniao = config.getMensagemPersonalizadaParaSubmissaoApos2Reuniao();
		workflowGrupoIdentificaBiblioteca = config.getGrupoIdentificaBiblioteca();
		bibliotecaTemAcessoCaracterizacaoProcesso = fromBoolean(config.getBibliotecaTemAcessoCaracterizacaoProcesso());
		bibliotecaTemAcessoFuncionario = fromBoolean(config.getBibliotecaTemAcessoFuncionario());
		regenciaComissaoCreditacao = config.getRegenciaComissaoCreditacao();
		tipoIdentificacaoOrcid = config.getTipoIdentificacaoOrcid();
		tipoIdentificacaoCienciaId = config.getTipoIdentificacaoCienciaID();
		workflowEntregaTFInvalidacaoSARequerValidacaoOrientador = fromBoolean(config.getWorkflowEntregaTFInvalidacaoSARequerValidacaoOrientador());
		workflowEntregaTFDiretorCursoAtivo = fromBoolean(config.getWorkflowEntregaTFDiretorCursoAtivo());
		workflowEntregaTFServicoBibliotecaAtivo = fromBoolean(config.getWorkflowEntregaTFServicoBibliotecaAtivo());
		workflowAvaliacaoTFServicoBibliotecaAtivo = fromBoolean(config.getWorkflowAvaliacaoTFServicoBibliotecaAtivo());
		workflowAvaliacaoTFOrientadorAtivo = fromBoolean(config.getWorkflowAvaliacaoTFOrientadorAtivo());
		funcPodeReabrirPedidos = fromBoolean(config.getFuncPodeReabrirPedidos());
		workflowAvaliacaoTFServicosAcademicosAtivo = fromBoolean(config.getWorkflowAvaliacaoTFServicosAcademicosAtivo());
		workflowPerfilQueFinalizaFluxo = config.getPerfilQueFinalizaFluxo();
		// Gives the supervisor type filter a value on first load; getOrientadoresInternos adds no
		// docente filter for "T".
		if (filtroTipoOrientadorInterno == null) {
			filtroTipoOrientadorInterno = "T";
		}
		// Configs workflow CAT
		worlflowAlunoPreencheDadosCAT = fromBoolean(config.getWorlflowAlunoPreencheDadosCAT());
		worlflowAlunoPreencheTituloCAT = fromBoolean(config.getWorlflowAlunoPreencheTituloCAT());
		worlflowAlunoPreencheAbstractCAT = fromBoolean(config.getWorlflowAlunoPreencheAbstractCAT());
		worlflowAlunoCarregaDadosEmbargo = fromBoolean(config.getWorlflowAlunoCarregaDadosEmbargo());
		worlflowAlunoCarregaDadosEmbargoCAT = fromBoolean(config.getWorlflowAlunoCarregaDadosEmbargoCAT());
		// Configs workflow Final
		worlflowAlunoCarregaDadosEmbargoFinal = fromBoolean(config.getWorlflowAlunoCarregaDadosEmbargoFinal());
		worlflowAlunoPreencheDadosFinal = fromBoolean(config.getWorlflowAlunoPreencheDadosFinal());
		worlflowAlunoPreencheTituloFinal = fromBoolean(config.getWorlflowAlunoPreencheTituloFinal());
		worlflowAlunoPreencheAbstractFinal = fromBoolean(config.getWorlflowAlunoPreencheAbstractFinal());
		// Config Apos 1ºReunião
		worlflowAlunoCarregaDadosEmbargoApos1Reuniao = fromBoolean(config.getWorlflowAlunoCarregaDadosEmbargoApos1Reuniao());
		worlflowAlunoPreencheDadosApos1Reuniao = fromBoolean(config.getWorlflowAlunoPreencheDadosApos1Reuniao());
		worlflowAlunoPreencheTituloApos1Reuniao = fromBoolean(config.getWorlflowAlunoPreencheTituloApos1Reuniao());
		worlflowAlunoPreencheAbstractApos1Reuniao = fromBoolean(config.getWorlflowAlunoPreencheAbstractApos1Reuniao());
		// Config Apos 2ºReunião
		worlflowAlunoCarregaDadosEmbargoApos2Reuniao = fromBoolean(config.getWorlflowAlunoCarregaDadosEmbargoApos2Reuniao());
		worlflowAlunoPreencheDadosApos2Reuniao = fromBoolean(config.getWorlflowAlunoPreencheDadosApos2Reuniao());
		worlflowAlunoPreencheTituloApos2Reuniao = fromBoolean(config.getWorlflowAlunoPreencheTituloApos2Reuniao());
		worlflowAlunoPreencheAbstractApos2Reuniao = fromBoolean(config.getWorlflowAlunoPreencheAbstractApos2Reuniao());
		// Configs reuniões e publicação DR
		dados1Reuniao = fromBoolean(config.getWorlflow1Reuniao());
		publicaDR = fromBoolean(config.getPublicaDR());
		juriDispensa1Reuniao = fromBoolean(config.getJuriDispensa1Reuniao());
		juriAvalia1Reuniao = fromBoolean(config.getJuriAvalia1Reuniao());
		juriOpcoesEvitam2Reuniao = config.getJuriOpcoesEvitam2Reuniao();
		mostra1ReuniaoAluno = fromBoolean(config.getMostra1ReuniaoAluno());
		dados2Reuniao = fromBoolean(config.getWorlflow2Reuniao());
		juriDispensa2Reuniao = fromBoolean(config.getJuriDispensa2Reuniao());
		juriAvalia2Reuniao = fromBoolean(config.getJuriAvalia2Reuniao());
		mostra2ReuniaoAluno = fromBoolean(config.getMostra2ReuniaoAluno());
	}

	/**
	 * Turns a configuration Boolean into the form encoding: true gives "1" and false gives "0".
	 * The flag fields, getSimNao01 and toBoolean all share this encoding.
	 */
	private String fromBoolean(Boolean value) {
		return value ? "1" : "0";
	}

	/**
	 * Editable grid of embargo options. Two calculated columns each combine a title with its
	 * description, one from nome and descricao and one from the English nomeEn and descricaoEn.
	 */
	@OnAJAX("opcoesEmbargoFA")
    public IJSONResponse geOpcoesEmbargoFA() throws DataSetException {
        JSONResponseDataSetGrid<OpcoesEmbargo> response = new JSONResponseDataSetGrid<>(
        		OpcoesEmbargo.getDataSetInstance());
        response.addFields(OpcoesEmbargo.Fields.values());
        response.addCalculatedField("opcaoEmbargo", new TitleDescriptionCalcField("nome", "descricao"));
        response.addCalculatedField("opcaoEmbargoEn", new TitleDescriptionCalcField("nomeEn", "descricaoEn"));
        response.setHandleRESTActions(true, true, true, true, null);

        return response;
    }
	
	/**
	 * Editable grid of incidence areas, sorted by code unless the client asks for another order.
	 */
	@OnAJAX("areaIncidenciaGrid")
	public IJSONResponse getAreaIncidenciaGrid() throws DataSetException {
		JSONResponseDataSetGrid<TableAreaIncid> response = new JSONResponseDataSetGrid<>(alratro.getCSE_MESTRADOS()
				.getTableAreaIncidDataSet());

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeAreaIncid"));

		return response;
	}

	/**
	 * Combo of incidence areas labelled by their description, used when a branch is linked to an
	 * area.
	 */
	@OnAJAX("areaIncidenciaOptions")
	public IJSONResponse getAreaIncidenciaOptions() throws DataSetException {
		return new JSONResponseDataSetComboBox(alratro.getCSE_MESTRADOS().getTableAreaIncidDataSet(), "descAreaIncid");
	}

	/**
	 * Jury meeting outcome options (accept, reject, request changes), with ids from
	 * AbstractWorkflowEdicaoFormacaoAvancada and labels from the stage messages.
	 */
	public List<Option<String>> getAvaliacaoJuriReuniaoOptions() {
		List<Option<String>> result = new ArrayList<>();

		result.add(new Option<String>(AbstractWorkflowEdicaoFormacaoAvancada.AVALICAO_REUNIAO_JURI_ACEITAR, messages.get("aceitar")));
		result.add(new Option<String>(AbstractWorkflowEdicaoFormacaoAvancada.AVALICAO_REUNIAO_JURI_REJEITAR, messages.get("rejeitar")));
		result.add(new Option<String>(AbstractWorkflowEdicaoFormacaoAvancada.AVALICAO_REUNIAO_JURI_PEDIR_ALTERACOES, messages.get("pedirAlteracoes")));

		return result;
	}

	/**
	 * Committee composition for the selected degree. It adds the jury function code and
	 * description from the linked table, prefills new rows with codeGrau and filters to that
	 * degree. Without a degree it returns null instead of a grid.
	 */
	@OnAJAX("composicaoCatGrau")
	public IJSONResponse getComposicaoCatGrauGrid() throws DataSetException {
		JSONResponseDataSetGrid<ComposicaoCatGrau> response = new JSONResponseDataSetGrid<>(ComposicaoCatGrau
				.getDataSetInstance());

		response.addField(ComposicaoCatGrau.FK().tableFuncJuri().CODEFUNCJURI());
		response.addField(ComposicaoCatGrau.FK().tableFuncJuri().DESCFUNCJURI());
		response.addFields(ComposicaoCatGrau.Fields.values());

		response.setHandleRESTActions(true, true, true, true, null);
		if (this.codeGrau != null) {
			response.addDefaultValueForNewRecords(ComposicaoCatGrau.FK().tableGrausCurso().CODEGRAU(), this.codeGrau
					.toString());
			response.addFilter(new Filter(ComposicaoCatGrau.FK().tableGrausCurso().CODEGRAU(), FilterType.EQUALS,
					this.codeGrau.toString()));

			return response;
		}

		return null;
	}

	/**
	 * Jury composition for the selected degree, built exactly like the committee grid. New rows
	 * get codeGrau as a string, and null codeGrau again yields null.
	 */
	@OnAJAX("composicaoJuriGrau")
	public IJSONResponse getComposicaoJuriGrauGrid() throws DataSetException {
		JSONResponseDataSetGrid<ComposicaoJuriGrau> response = new JSONResponseDataSetGrid<>(ComposicaoJuriGrau
				.getDataSetInstance());

		response.addField(ComposicaoJuriGrau.FK().tableFuncJuri().CODEFUNCJURI());
		response.addField(ComposicaoJuriGrau.FK().tableFuncJuri().DESCFUNCJURI());
		response.addFields(ComposicaoJuriGrau.Fields.values());

		response.setHandleRESTActions(true, true, true, true, null);
		if (this.codeGrau != null) {
			response.addDefaultValueForNewRecords(ComposicaoJuriGrau.FK().tableGrausCurso().CODEGRAU(), this.codeGrau
					.toString());
			response.addFilter(new Filter(ComposicaoJuriGrau.FK().tableGrausCurso().CODEGRAU(), FilterType.EQUALS,
					this.codeGrau.toString()));

			return response;
		}

		return null;
	}
	
	/**
	 * Report configuration id from JasperReportsManager, exposed to the view.
	 */
	public String getConfigId() {
		return JasperReportsManager.getConfigID();
	}

	/**
	 * Options for controloEnvioNotificacao. Choosing E or D triggers the dependent rules that
	 * require the fixed e-mail or the academic services e-mail.
	 */
	public List<Option<String>> getControloEnvioNotificacoesOptions() throws DataSetException {
		List<Option<String>> result = new ArrayList<>();

		result.add(new Option<String>("D", messages.get("ENVIA_EMAIL_DESTINATARIO")));
		result.add(new Option<String>("E", messages.get("ENVIA_EMAIL_FIXO")));
		result.add(new Option<String>("U", messages.get("ENVIA_EMAIL_PERFIS_SEM_UTILIZADOR")));
		result.add(new Option<String>("N", messages.get("NAO_ENVIA_EMAIL")));

		return result;
	}

	/**
	 * Currency symbol from the CXA rules for the current instance, shown beside fee amounts.
	 */
	public String getCurrency() throws RuleGroupException, MissingContextException, DataSetException {
		return CXARules.getInstance(alratro).getDescMoedaSigla();
	}

	/**
	 * Combo of courses that are active, public and valid. In multi-institution mode it also
	 * left-joins the institution so courses with no institution can still match.
	 */
	@OnAJAX("cursos")
	public IJSONResponse getCursos() throws Exception {
		JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<>(alratro.getCSE().getCursosDataSet(),
				"nameCurso", true);

		response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("valido", FilterType.EQUALS, "S"));

		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			response.addJoin(Cursos.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);

			String instituicoes = this.funcionarioUser.getListCodigosInstituicaoFuncionario();

			// OR group: a course passes when its institution is null or in the user's list. A
			// blank list becomes "-1", so only courses without an institution remain unless an
			// institution has code -1.
			response.addFilterSet(ConditionOperator.OR).isNull(Cursos.FK().tableInstituic().CODEINSTITUIC()).in(Cursos.FK().tableInstituic().CODEINSTITUIC(), StringUtils.isNotBlank(instituicoes) ? instituicoes : "-1");
		}

		return response;
	}

	/**
	 * Course-year grid, newest year first. The year, course and degree filters are optional and
	 * combine with AND, so setting all three narrows to one course of one degree in one year.
	 */
	@OnAJAX("cursosAnoLetivo")
    public IJSONResponse getCursosAnoLetivo() {

		JSONResponseDataSetGrid<CursoAnoLetivo> response = new JSONResponseDataSetGrid<>(
				CursoAnoLetivo.getDataSetInstance());
		response.addField("id");
		response.addField("dateInicioEntFa");
		response.addField("dateLimEntFa");
		response.addField("ativoFa");
		response.addField(CursoAnoLetivo.FK().cursos().CODECURSO());
		response.addField(CursoAnoLetivo.FK().cursos().NAMECURSO());
		response.addField(CursoAnoLetivo.FK().tableLectivo().CODELECTIVO());
		response.setHandleRESTActions(false, true, true, true);
		response.sortBy(CursoAnoLetivo.FK().tableLectivo().CODELECTIVO(), SortMode.DESCENDING);

		// "-1" is the combo's all-years choice, so it adds no filter, just like a blank value.
		if (StringUtils.isNotBlank(this.codeLectivoFilter) && !"-1".equals(this.codeLectivoFilter)) {
			response.addFilter(new Filter(CursoAnoLetivo.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS,
					this.codeLectivoFilter));
		}
		if (this.codeCursoFilter != null) {
			response.addFilter(new Filter(CursoAnoLetivo.FK().cursos().CODECURSO(), FilterType.EQUALS, this.codeCursoFilter.toString()));
		}
		if (this.grauCursoFilter != null) {
			response.addFilter(new Filter(CursoAnoLetivo.FK().cursos().tableGrausCursoByCdGrau1().CODEGRAU(), FilterType.EQUALS, grauCursoFilter.toString()));
		}
		return response;
	}

	/**
	 * Periods of the selected course-year. New rows are prefilled with the course-year id, its
	 * year and its course code, so cursosAnoLetivoId must be in the session before rows are added.
	 * Without it the grid filters on id -1.
	 */
	@OnAJAX("cursosAnoLetivoPeriodo")
    public IJSONResponse getCursosAnoLetivoPeriodo() {
		JSONResponseDataSetGrid<CursoAnoLetivoPeriodo> response = new JSONResponseDataSetGrid<>(
				CursoAnoLetivoPeriodo.getDataSetInstance());
		response.addField("id");
		response.addField(CursoAnoLetivoPeriodo.FK().tablePeriodos().CODEPERIODO());
		response.addField(CursoAnoLetivoPeriodo.FK().tablePeriodos().DESCPERIODO());
		response.addField("dateInicioEntFa");
		response.addField("dateLimEntFa");
		response.setHandleRESTActions(false, true, true, true);

		if (this.cursosAnoLetivoId != null) {
			CursoAnoLetivo cursoAnoLetivo = CursoAnoLetivo.getInstance(this.cursosAnoLetivoId);

			response.addDefaultValueForNewRecords(CursoAnoLetivoPeriodo.FK().cursoAnoLetivo().ID(), cursoAnoLetivo
					.getId().toString());
			response.addDefaultValueForNewRecords("codeLectivo", cursoAnoLetivo.getTableLectivoId());
			response.addDefaultValueForNewRecords("codeCurso", cursoAnoLetivo.getCursosId().toString());
			response.addFilter(new Filter(CursoAnoLetivoPeriodo.FK().cursoAnoLetivo().ID(), FilterType.EQUALS,
					this.cursosAnoLetivoId.toString()));
		} else {
			response.addFilter(new Filter(CursoAnoLetivoPeriodo.FK().cursoAnoLetivo().ID(), FilterType.EQUALS, "-1"));
		}

		return response;
	}

	/**
	 * Extension definitions of the selected course-year. Left joins to fee, tuition and student
	 * type keep rows that lack one of them.
	 */
	@OnAJAX("cursosAnoLetivoProrrogacao")
	public IJSONResponse getCursosAnoLetivoProrrogacao() throws DataSetException {
		JSONResponseDataSetGrid<DefProrrogacao> response = new JSONResponseDataSetGrid<>(
				DefProrrogacao.getDataSetInstance());

		response.addFields(DefProrrogacao.Fields.values());
		response.addField(DefProrrogacao.FK().tableEmolume().CODEEMOLUME());
		response.addField(DefProrrogacao.FK().tableEmolume().DESCEMOLUME());
		response.addField(DefProrrogacao.FK().tablePropinas().CODEPROPINA());
		response.addField(DefProrrogacao.FK().tablePropinas().DESCPROPINA());
		response.addField(DefProrrogacao.FK().tableTipalu().CODETIPALU());
		response.addField(DefProrrogacao.FK().tableTipalu().DESCTIPALU());

		response.addJoin(DefProrrogacao.FK().tableEmolume(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(DefProrrogacao.FK().tablePropinas(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(DefProrrogacao.FK().tableTipalu(), JoinType.LEFT_OUTER_JOIN);

		// Tax column: "E" gives the fee label plus the fee description in parentheses, and "P"
		// gives the tuition label plus the tuition description. Any other value gives an empty
		// string, and a missing or unknown fee or tuition leaves just the label. Sorting uses the
		// stored tipoTaxa.
		response.addCalculatedField("tipoTaxaCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return "tipoTaxa";
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				DefProrrogacao defProrrogacao = (DefProrrogacao) record;
				String tipoTaxa = "";

				if ("E".equals(defProrrogacao.getTipoTaxa())) {
					tipoTaxa = messages.get("emolumento");

					if (defProrrogacao.getTableEmolumeId() != null) {
						TableEmolume emolume = TableEmolume.getInstance(defProrrogacao.getTableEmolumeId());

						if (emolume != null) {
							tipoTaxa += " (" + emolume.getDescEmolume() + ")";
						}
					}
				} else if ("P".equals(defProrrogacao.getTipoTaxa())) {
					tipoTaxa = messages.get("propina");

					if (defProrrogacao.getTablePropinasId() != null) {
						TablePropinas propinas = TablePropinas.getInstance(defProrrogacao.getTablePropinasId());

						if (propinas != null) {
							tipoTaxa += " (" + propinas.getDescPropina() + ")";
						}
					}
				}

				return tipoTaxa;
			}
		});

		response.setHandleRESTActions(true, true, true, true);

		if (this.cursosAnoLetivoId != null) {
			CursoAnoLetivo cursoAnoLetivo = CursoAnoLetivo.getInstance(this.cursosAnoLetivoId);

			response.addDefaultValueForNewRecords(DefProrrogacao.FK().cursoAnoLetivo().ID(), cursoAnoLetivo.getId()
					.toString());
			response.addDefaultValueForNewRecords(DefProrrogacao.FK().tableLectivo().CODELECTIVO(), cursoAnoLetivo
					.getTableLectivoId());
			response.addDefaultValueForNewRecords(DefProrrogacao.FK().cursos().CODECURSO(), cursoAnoLetivo.getCursosId()
					.toString());
			response.addFilter(new Filter(DefProrrogacao.FK().cursoAnoLetivo().ID(), FilterType.EQUALS,
					this.cursosAnoLetivoId.toString()));

			// On insert with a blank numero, the next number is one above the highest in this
			// course-year: highest 3 gives 4, and no rows gives 1. The value is put back into the
			// attribute map read from the request body, and Math.addExact throws on Long overflow.
			if (context.getRequest().getRestAction().isInsert()) {
				Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);
				String id = fields.get("id");
				String numero = fields.get("numero");

				if (StringUtils.isBlank(numero)) {
					numero = "1";
					DefProrrogacao defProrrogacao = DefProrrogacao.getDataSetInstance().query().equals(
							DefProrrogacao.FK().cursoAnoLetivo().ID(), this.cursosAnoLetivoId.toString()).sortBy(
							"numero", SortMode.DESCENDING).singleValue();

					if (defProrrogacao != null && defProrrogacao.getNumero() != null) {
						numero = Math.addExact(defProrrogacao.getNumero(), 1) + "";
					}

					fields.put("numero", numero);
				}
			}
		} else {
			response.addFilter(new Filter(DefProrrogacao.FK().cursoAnoLetivo().ID(), FilterType.EQUALS, "-1"));
		}

		// A mandatory sort keeps definitions in numero order whatever ordering the client
		// requests.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "numero"));

		return response;
	}

	/**
	 * Builds the discipline grid inside executeTaskSameTransaction so its queries share one
	 * transaction. The open connection count is logged before, at the start and at the end to
	 * track connections held across the call.
	 */
	@OnAJAX("disciplinasFormacacaoAvancadaGrid")
	public IJSONResponse getDisciplinasFormacacaoAvancadaGrid() throws Exception {

		DIFLogger.getLogger().info("Conexões abertas antes de abertura: " + DIFConnectionProxyUtil.getListOpenConnections().size());

		return ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<JSONResponseDataSetGrid>() {
			@Override
			public JSONResponseDataSetGrid executeLogic(IBeanAttributes... beans) throws Exception {
				
				DIFLogger.getLogger().info("Conexões abertas inicio: " + DIFConnectionProxyUtil.getListOpenConnections().size());

				JSONResponseDataSetGrid<TableDiscip> response = new JSONResponseDataSetGrid<>(TableDiscip.getDataSetInstance());

				// Shares its query with getDisciplinasFormacacaoAvancadaList, so the grid and the
				// combo always offer the same disciplines.
				response.setQuery(getDisciplinasFormacacaoAvancadaQuery());
				response.addField("codeDiscip");
				response.addField("descDiscip");

				response.addField("wfFormacaoAvancada");
				response.addField("inscricaoCriaFa");
				response.addField("discipCopiaFa");
				response.addField("ativoFa");

				// SQL sub-select for the cursos column. It aggregates "name (code)" for the
				// distinct active, public courses whose study plan contains this discipline with
				// the thesis, project or internship flag. this_ is the outer discipline alias.
				StringBuffer cmpCursos = new StringBuffer();
				cmpCursos.append("( select netpapp.string_agg(distinct c.nm_curso ||' ('|| c.cd_curso ||')')\n");
				cmpCursos.append("  from   plandisc pd, cursos c\n");
				cmpCursos.append("  where  c.cd_curso   = pd.cd_curso\n");
				cmpCursos.append("  and    pd.cd_discip = this_.cd_discip\n");
				cmpCursos.append("  and    cd_activa    = 'S'\n");
				cmpCursos.append("  and    publico      = 'S'\n");
				cmpCursos.append("  and    'S' IN (tese_dissertacao, cd_projecto, cd_estagio) )\n");

				response.addSQLExpressionField("cursos", cmpCursos.toString(), StandardBasicTypes.STRING);

				// The uccopiafa column lists the disciplines named in this row's comma-separated
				// DISCIP_COPIA_FA. Padding both sides with commas makes the match exact: for
				// "12,345" the padded ",12,345," contains ",12," but not ",123,".
				StringBuffer cmpUC = new StringBuffer();
				cmpUC.append("( select netpapp.string_agg(ds_discip ||' ('|| cd_discip ||')')\n");
				cmpUC.append("  from   tbdiscip\n");
				cmpUC.append("  where  instr(','|| this_.DISCIP_COPIA_FA ||',', ','|| cd_discip ||',') > 0 )\n");

				response.addSQLExpressionField("uccopiafa", cmpUC.toString(), StandardBasicTypes.STRING);

				response.setHandleRESTActions(true, true, true, false, null);

				// Shows the workflow name for the stored workflow id. A blank id, an unknown
				// workflow or a lookup error all leave the cell null; the error is printed to
				// standard error and does not stop the grid.
				response.addCalculatedField("workflowCalc", new AbstractCalcField() {

					@Override
					public String getOrderByField() {
						return "wfFormacaoAvancada";
					}

					@Override
					public String getValue(Object record, String calcFieldID) throws ConfigurationException {
						TableDiscip discip = (TableDiscip) record;
						String result = null;

						if (StringUtils.isNotBlank(discip.getWfFormacaoAvancada())) {
							IWorkflow workflow = null;

							try {
								workflow = WorkflowManager.getInstance().getWorkflow(discip.getWfFormacaoAvancada());

								if (workflow != null) {
									result = workflow.getName();
								}
							} catch (WorkflowException | DataSetException e) {
								e.printStackTrace();
							}
						}

						return result;
					}
				});

				// On update, refuses a discipline whose copy list includes its own id by setting
				// an error action response. For example, id 12 with list "12,34" is refused.
				if (context.getRequest().getRestAction() == RESTAction.PUT) {
					Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
					StringArray uc = new StringArray();

					uc.setFromCommaSeparatedString(params.get("discipCopiaFa"));

					if (!uc.isEmpty() && uc.contains(params.get("id"))) {
						response.setActionResponse(new RESTfullResponse(messages.get("ucCopiaFormacaoAvancadaError"), false, null));
					}
				}
				DIFLogger.getLogger().info("Conexões abertas fim: " + DIFConnectionProxyUtil.getListOpenConnections().size());
				return response;
			}
		});
	}

	/**
	 * Options valued by discipline code and labelled "description (code)", for example
	 * "Dissertation (123)".
	 */
	public List<Option<String>> getDisciplinasFormacacaoAvancadaList() throws DataSetException {
		List<Option<String>> result = new ArrayList<>();

		for (TableDiscip discip : getDisciplinasFormacacaoAvancadaQuery().asList()) {
			result.add(new Option<String>(discip.getCodeDiscip().toString(), discip.getDescDiscip() + " ("
					+ discip.getCodeDiscip() + ")"));
		}

		return result;
	}

	/**
	 * Keeps disciplines that appear in the plan view on active, public rows flagged thesis,
	 * project or internship. DECODE takes the option code when present, so an option slot counts
	 * by the discipline filling it.
	 */
	private Query<TableDiscip> getDisciplinasFormacacaoAvancadaQuery() throws DataSetException {
		Query<TableDiscip> discipQuery = TableDiscip.getDataSetInstance().query();

		discipQuery
				.addFilter(new Filter(
						FilterType.SQL,
						"this_.CD_DISCIP IN (SELECT  DECODE(CD_OPCAO, null, cd_discip, CD_OPCAO) FROM CSE.V_VW_INS_PLANODISCIPLINA_TODAS\n                 WHERE CD_ACTIVA = 'S' AND PUBLICO = 'S' AND 'S' IN ( TESE_DISSERTACAO, CD_PROJECTO, CD_ESTAGIO))"));

		return discipQuery;
	}

	/**
	 * Documents to deliver, joined to the candidate-document table for code and description.
	 * Degree and course columns are decoded through maps rebuilt from every degree and every
	 * course on each request.
	 */
	@OnAJAX("documentosEntregarGrid")
	public IJSONResponse getDocumentosEntregarGrid() throws DataSetException {
		JSONResponseDataSetGrid<TableDocMestrado> response = new JSONResponseDataSetGrid<>(alratro.getCSE_MESTRADOS()
				.getTableDocMestradoDataSet(), TableDocMestrado.FK().tableDocCand().CODEDOCUMENTO(), TableDocMestrado
				.FK().tableDocCand().DESCDOCUMENTO());

		response.addFields(TableDocMestrado.Fields.values());
		response.addJoin(TableDocMestrado.FK().tableDocCand(), JoinType.NORMAL);

		List<TableGrausCurso> grausCursoList = TableGrausCurso.getDataSetInstance().query().asList();
		Map<String, String> grausCursoMap = new HashMap<>();
		for (TableGrausCurso grausCurso : grausCursoList) {
			grausCursoMap.put(grausCurso.getCodeGrau().toString(), grausCurso.getDescGrau());
		}

		Map<String, String> cursosMap = new HashMap<>();
		List<Cursos> cursosList = Cursos.getDataSetInstance().query().asList();
		for (Cursos curso : cursosList) {
			// Course labels read "code - name", for example "123 - Law".
			cursosMap.put(curso.getCodeCurso().toString(), curso.getCodeCurso().toString() + " - " + curso.getNameCurso());
		}

		response.addCalculatedField("grausCursoCalc", new Decode("grausCurso", grausCursoMap,
				true));
		response.addCalculatedField("cursosCalc", new Decode("cursos", cursosMap, true));
		response.addCalculatedField("tiposCalc", new Decode("tipo", TiposDocumentoPostGrad
				.getDescriptions(), true));
		
		// One calculation object backs four columns, so it must return the right value for
		// whichever calcFieldID it is asked for.
		TemplateAutoPorFluxoCalc carregamenteTemplateCalc = new TemplateAutoPorFluxoCalc(messages, context.getSession());
		
		response.addCalculatedField("carregarTemplateCalc", carregamenteTemplateCalc);
		
		response.addCalculatedField("workflowCalc", carregamenteTemplateCalc );
		response.addCalculatedField("workflowStateCalc", carregamenteTemplateCalc );
		response.addCalculatedField("templaAutomaticoConfiguradoCalc", carregamenteTemplateCalc );
				
		response.setHandleRESTActions(true, true, true, true, null);
		// On insert, fills default profile lists and the position. The position is one past the
		// highest non-null one, so 7 gives 8 and no positioned rows gives 1. New documents start
		// as not mandatory and not protected.
		if (context.getRequest().getRestAction() == RESTAction.POST) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			// Profile code lists used as defaults: all five codes, the same without J, and just O,
			// C and F.
			StringArray todos = new StringArray().setFromCommaSeparatedString("\"A\",\"O\",\"C\",\"J\",\"F\"");
			StringArray todosMenosJuri = new StringArray().setFromCommaSeparatedString("\"A\",\"O\",\"C\",\"F\"");
			StringArray orientadorCoorientadorFuncionario = new StringArray().setFromCommaSeparatedString("\"O\",\"C\",\"F\"");

			params.put("perfilEdicao", todosMenosJuri.toString());
			params.put("perfilValidar", orientadorCoorientadorFuncionario.toString());
			params.put("perfilVerInvalido", todosMenosJuri.toString());
			params.put("perfilVerValido", todos.toString());
			params.put("perfilNotificar", todos.toString());
			TableDocMestrado ultimoDocumento = (TableDocMestrado) alratro.getCSE_MESTRADOS().getTableDocMestradoDataSet()
					.query().isNotNull("posicao").sortBy("posicao",
							SortMode.DESCENDING).singleValue();
			Long nextPosicao = ultimoDocumento != null && ultimoDocumento.getPosicao() != null ? ultimoDocumento.getPosicao() + 1L
					: 1L;
			
			
			params.put("posicao", nextPosicao.toString());
			params.put("obrigatorio", "N");
			params.put("protegido", "N");
		}else if (context.getRequest().getRestAction() == RESTAction.PUT) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		
			if(params.containsKey("operacao") && params.get("operacao")!=null && params.get("operacao").equals("apagarTemplate")){
				params.put("gaWorkflowBusinessClassId", null);
				params.put("gaStateKeyword", null);
				params.put("jasperTemplateId", null);				
			}
			
			if("-1".equals(params.get("tipo"))){
				params.put("tipo", null);	
			}
			 
			
		}
		return response;
	}

	/**
	 * Candidate documents not yet linked to a delivery document, for the add dialog. When nothing
	 * is linked no NOT_IN filter is added, since it would have no values.
	 */
	@OnAJAX("documentosEntregarTabela")
	public IJSONResponse getDocumentosEntregarTabela() throws DataSetException {
		JSONResponseDataSetGrid<TableDocCand> response = new JSONResponseDataSetGrid<>(alratro.getCSS().getTableDocCandDataSet());
		String existingIDs = CollectionUtils.listToCommaSeparatedString(alratro.getCSE_MESTRADOS().getTableDocMestradoDataSet().query().asList(), TableDocMestrado.FK().tableDocCand().CODEDOCUMENTO());

		if (StringUtils.isNotBlank(existingIDs)) {
			response.addFilter(new Filter("codeDocumento", FilterType.NOT_IN, existingIDs));
		}

		return response;
	}

	/**
	 * Editable candidate-document grid. On insert with no code, the new codeDocumento is the
	 * current maximum plus one: 57 gives 58, and an empty table gives 1.
	 */
	@OnAJAX("documentosTabela")
	public IJSONResponse getDocumentosTabela() throws DataSetException {
		JSONResponseDataSetGrid<TableDocCand> response = new JSONResponseDataSetGrid<>(alratro.getCSS().getTableDocCandDataSet());

		response.setHandleRESTActions(true, true, true, true, null);

		if (context.getRequest().getRestAction() == RESTAction.POST) {
			Map<String, String> attribs = response.getBeanAttributesFromJSONRequestBody(context);

			if (StringUtils.isBlank(attribs.get("codeDocumento"))) {
				Number groupMax = ((TableDocCand) TableDocCand.getDataSetInstance().query().addGroupFunction(GroupFunction.MAX, "codeDocumento").singleValue()).getGroupMax("codeDocumento");
				Long max = groupMax != null ? groupMax.longValue() : null;
				if(max==null) max = 0L;
				
				Long l= max;
				max = max +1L;

				attribs.put("codeDocumento", max.toString());
			}
		}

		return response;
	}

	/**
	 * Evaluation periods that are not improvement periods, are public and have CODEAVALIA 99,
	 * sorted by group. Each option value is the composite id path.
	 */
	public List<Option<String>> getEpocasAvaliacaoCombo() throws DataSetException {

		Query<TableEpoava> tableEpoavaQuery = TableEpoava.getDataSetInstance().query();
		tableEpoavaQuery.equals("codeMelhoria", "N");
		tableEpoavaQuery.equals("codePublica", "S");
		tableEpoavaQuery.equals(TableEpoava.FK().id().CODEAVALIA(), "99");
		tableEpoavaQuery.sortBy(TableEpoava.FK().id().CODEGRUAVA());

		return Option.listToOptions(tableEpoavaQuery.asList(), TableEpoava.FK().id().path(), "descAvalia");
	}

	/**
	 * Thesis states as options valued by codeSitTese and labelled by description.
	 */
	public List<Option<String>> getEstadosCombo() throws DataSetException {
		return Option.listToOptions(alratro.getCSE_MESTRADOS().getTableSitTeseDataSet().query().asList(),
				"codeSitTese", "descSitTese");
	}

	@OnAJAX("estadoscombo")
	public IJSONResponse getEstadosComboAjax() throws DataSetException {
		return new JSONResponseDataSetComboBox(alratro.getCSE_MESTRADOS().getTableSitTeseDataSet(), "descSitTese");
	}

	/**
	 * State grid with an order column decoded from the state code, for example P to 1, E to 2, V
	 * to 3 and O to 8. On update requests the FormacaoAvancadaSituacoes cache is refreshed.
	 */
	@OnAJAX("estadosGrid")
	public IJSONResponse getEstadosGrid() throws DataSetException {
		JSONResponseDataSetGrid<TableSitTese> response = new JSONResponseDataSetGrid<>(alratro.getCSE_MESTRADOS()
				.getTableSitTeseDataSet());

		response.setHandleRESTActions(true, false, true, false, null);
		response.addCalculatedField(
				"order",
				new Decode("codeSitTese",
						"V,3,I,4,C,5,D,6,S,7,O,8,P,1,E,2"));

		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			FormacaoAvancadaSituacoes.refreshCache();
		}

		return response;
	}

	/**
	 * Merges the states of the master's workflow and the four doctoral workflows into one list
	 * sorted by name. Ids come from getWorkflowStates as "businessId:keyword", so equal keywords
	 * in different workflows stay distinct.
	 */
	@OnAJAX("estadosObrigatorios")
	public IJSONResponse getEstadosObrigatorios() throws DataSetException, WorkflowException, ConfigurationException {
		JSONResponseComboBox response = new JSONResponseComboBox();
		List<GenericBeanAttributes> states = new ArrayList<>();
		String mestradoWorkflowID = WorkflowManager.getWorkflowID(FAMestradoWorkflow.class);
		String doutoramentoRegistoTeseWorkflowID = WorkflowManager.getWorkflowID(FADoutoramentoRegistoTeseOrientadorWorkflow.class);
		String doutoramentoAvaliacaoPropostaWorkflowID = WorkflowManager.getWorkflowID(FADoutoramentoAvaliacaoPropostaTeseWorkflow.class);
		String doutoramentoDefesaTeseWorkflowID = WorkflowManager.getWorkflowID(FADoutoramentoDefesaTeseWorkflow.class);
		String doutoramentoWorkflow = WorkflowManager.getWorkflowID(FormacaoAvancadaDoutoramentoWorkflow.class);

		states.addAll(getWorkflowStates(mestradoWorkflowID));
		states.addAll(getWorkflowStates(doutoramentoRegistoTeseWorkflowID));
		states.addAll(getWorkflowStates(doutoramentoAvaliacaoPropostaWorkflowID));
		states.addAll(getWorkflowStates(doutoramentoDefesaTeseWorkflowID));
		states.addAll(getWorkflowStates(doutoramentoWorkflow));
		Collections.sort(states, new Comparator<GenericBeanAttributes>() {
			@Override
			public int compare(GenericBeanAttributes o1, GenericBeanAttributes o2) {
				return o1.getAttributeAsString("name").compareTo(o2.getAttributeAsString("name"));
			}
		});
		response.setRecordsFromBeans(states,"id", "name", "desc");

		return response;
	}

	/**
	 * States of workflowId only, each id being the plain keyword with no workflow prefix, sorted
	 * by name. A blank or "-1" workflowId gives an empty combo.
	 */
	@OnAJAX("estadosWF")
	public IJSONResponse getEstadosWF() throws DataSetException, WorkflowException, ConfigurationException {
		JSONResponseComboBox response = new JSONResponseComboBox();
		List<GenericBeanAttributes> states = new ArrayList<>();

		if (StringUtils.isNotBlank(this.workflowId) && !"-1".equals(this.workflowId)) {
			for (WorkflowState state : WorkflowManager.getInstance().getWorkflowStateRecords(workflowId)) {
				GenericBeanAttributes bean = new GenericBeanAttributes();

				bean.setAttributeFromString("id", state.getKeyword());
				bean.setAttributeFromString("name", state.getName());
				bean.setAttributeFromString("desc", state.getDescription());

				states.add(bean);
			}
		}

		Collections.sort(states, new Comparator<GenericBeanAttributes>() {
			@Override
			public int compare(GenericBeanAttributes o1, GenericBeanAttributes o2) {
				return o1.getAttributeAsString("name").compareTo(o2.getAttributeAsString("name"));
			}
		});
		response.setRecordsFromBeans(states,"id", "name", "desc");

		return response;
	}
	
	/**
	 * Builds one option per entry of FileUtils.mimeType, using the entry's value as the option
	 * value and its key as the label.
	 */
	public List<Option<String>> getFormatoDocumentoCombo() throws DataSetException{

		List<Option<String>> result = new ArrayList<Option<String>>();
		
		for(Map.Entry<String, String> entry : FileUtils.mimeType.entrySet()){
			result.add(new Option<String>(entry.getValue(), entry.getKey()));
		}
		
		return result;
	}

	/**
	 * Editable grid of jury functions; the composition grids read codes and descriptions from this
	 * table.
	 */
	@OnAJAX("funcaoJuriGrid")
	public IJSONResponse getFuncaoJuriGrid() throws DataSetException {
		JSONResponseDataSetGrid<TableFuncJuri> response = new JSONResponseDataSetGrid<>(alratro.getCSE_MESTRADOS().getTableFuncJuriDataSet());

		response.setHandleRESTActions(true, true, true, true, null);

		return response;
	}

	/**
	 * Combo of active staff labelled by the person's name, through a normal join to the
	 * individual.
	 */
	@OnAJAX("funcionarios")
	public IJSONResponse getFuncionarios() {

		JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<>(alratro.getCSP()
				.getFuncionariosDataSet(), Funcionarios.FK().individuo().NOME());

		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		response.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);

		return response;
	}
	
	@OnAJAX("grausCurso")
	public IJSONResponse getGrausCursoTabela() throws DataSetException {
		JSONResponseDataSetGrid<TableGrausCurso> response = new JSONResponseDataSetGrid<>(TableGrausCurso.getDataSetInstance());

		response.setHandleRESTActions(true, true, true, false, null);

		return response;
	}

	/**
	 * Combo of identity groups taken from IdentityManagerCache, labelled by name.
	 */
	@OnAJAX("groups")
	public IJSONResponse getGroups() throws IdentityManagerException, DataSetException {
		JSONResponseDataSetComboBox<GroupBean> response = new JSONResponseDataSetComboBox<>(context,
				IdentityManagerCache.getGroupsCache(false), "name");

		return response;
	}
	/**
	 * Languages with code, name and e-thesis availability, plus a flag column computed by
	 * DescFlagCalcField.
	 */
	@OnAJAX("idiomasFA")
    public IJSONResponse getIdiomasFA() throws DataSetException {
        JSONResponseDataSetGrid<IdiomasDic> response = new JSONResponseDataSetGrid<>(IdiomasDic.getDataSetInstance());
        response.addField("sigla");
        response.addField("idioma");
        response.addField("dispEthesis");
        response.addCalculatedField("descFlag", new DescFlagCalcField());
        response.setHandleRESTActions(true, false, true, false, null);

        return response;
	}
	
	/**
	 * Builds an HTML link to the JasperReportExplorer stage that opens in a new window, labelled
	 * with the gerirTemplates message.
	 */
	public String getLinkGestaoTemplates(){
		String linkJasperReportExplorer = TagLibUtils.getLink(
				TagLibUtils.getStageLink(JasperReportExplorer.class.getSimpleName()), 
				"jasperReportExplorerLink", messages.get("gerirTemplates"), messages.get("gerirTemplates"), null, null, "_blank", false);
		return linkJasperReportExplorer;
	}
	
	/**
	 * Active fees, restricted to those priced in the price table of the selected course-year's
	 * course. The numeric price table id is written into the SQL text. Without a course-year or
	 * price table, the grid filters on code -1.
	 */
	@OnAJAX("emolumentos")
	public IJSONResponse getListaEmolumentos() throws DataSetException {
		JSONResponseDataSetGrid<TableEmolume> response = new JSONResponseDataSetGrid<>(TableEmolume.getDataSetInstance());
		response.setFields(TableEmolume.Fields.values());
		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		if (cursosAnoLetivoId != null) {
			CursoAnoLetivo cursoAnoLetivo = CursoAnoLetivo.getDataSetInstance().query()
					.addJoin(CursoAnoLetivo.FK().cursos(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(CursoAnoLetivo.FK().cursos().tablePrecos(), JoinType.LEFT_OUTER_JOIN)
					.equals("id", cursosAnoLetivoId.toString()).singleValue();
			Long tablePreco = cursoAnoLetivo.getCursos().getTablePrecosId();

			if (tablePreco != null) {
				response.addFilter(new Filter(FilterType.SQL, "CD_EMOLUME IN (SELECT CD_EMOLUME FROM EMOLUMES WHERE CD_PRECO = " + tablePreco + ")"));
			} else {
				response.addFilter(new Filter("codeEmolume", FilterType.EQUALS, "-1"));
			}
		} else {
			response.addFilter(new Filter("codeEmolume", FilterType.EQUALS, "-1"));
		}
		return response;
	}

	/**
	 * Tuition entries in PROPRECO for the course's price table and the course-year's academic
	 * year; both values go into the SQL text as they are. Without a course-year or price table,
	 * the grid filters on code -1.
	 */
	@OnAJAX("propinas")
	public IJSONResponse getListaPropinas() throws DataSetException {
		JSONResponseDataSetGrid<TablePropinas> response = new JSONResponseDataSetGrid<>(TablePropinas.getDataSetInstance());
		response.setFields(TablePropinas.Fields.values());
		if (cursosAnoLetivoId != null) {
			CursoAnoLetivo cursoAnoLetivo = CursoAnoLetivo.getDataSetInstance().query()
					.addJoin(CursoAnoLetivo.FK().cursos(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(CursoAnoLetivo.FK().cursos().tablePrecos(), JoinType.LEFT_OUTER_JOIN)
					.equals("id", cursosAnoLetivoId.toString()).singleValue();
			Long tablePreco = cursoAnoLetivo.getCursos().getTablePrecosId();
			String anoLetivo = cursoAnoLetivo.getTableLectivoId();
			if (tablePreco != null) {
				response.addFilter(new Filter(FilterType.SQL, "CD_PROPINA IN (SELECT CD_PROPINA FROM PROPRECO WHERE CD_PRECO = " + tablePreco + "  AND CD_LECTIVO = " + anoLetivo + " )"));
			} else {
				response.addFilter(new Filter("codePropina", FilterType.EQUALS, "-1"));
			}
		} else {
			response.addFilter(new Filter("codePropina", FilterType.EQUALS, "-1"));
		}
		return response;
	}

	/**
	 * Editable grid of extension reasons, sorted by code unless the client asks otherwise.
	 */
	@OnAJAX("motivoProrrogacaoGrid")
	public IJSONResponse getMotivoProrrogacaoGrid() throws DataSetException {
		JSONResponseDataSetGrid<TableMotProrrogacao> response = new JSONResponseDataSetGrid<>(alratro.getCSE_MESTRADOS()
				.getTableMotProrrogacaoDataSet());

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeMotProrrogacao"));

		return response;
	}

	/**
	 * Qualitative grade grid with every field of TableQualita.
	 */
	@OnAJAX("notasQualitativas")
	public IJSONResponse getNotasQualitativas() throws DataSetException {
		JSONResponseDataSetGrid<TableQualita> response = new JSONResponseDataSetGrid<>(TableQualita.getDataSetInstance());

		response.addFields(TableQualita.Fields.values());
		response.setHandleRESTActions(true, false, true, false, null);

		return response;
	}

	/**
	 * Supervisor acceptance options T, TOI and OE, labelled from the stage messages.
	 */
	public List<Option<String>> getOpcoesAceitacaoOrientador() throws DataSetException {
		List<Option<String>> list = new ArrayList<Option<String>>();

		list.add(new Option<String>("T", messages.get("todosOrientadores")));
		list.add(new Option<String>("TOI", messages.get("todosOrientadoresInternos")));
		list.add(new Option<String>("OE", messages.get("apenasInterno")));

		return list;
	}

	/**
	 * Academic year options in the order returned by the sorted-years rule.
	 */
	public List<Option<String>> getOpcoesFiltroAnoLectivo() throws MissingContextException, DataSetException, RuleGroupException {
		return Option.mapToOptions(ALRATRORules.getInstance(alratro).getAnosLectivosSorted().getResult());
	}

	/**
	 * Options for filtroTipoOrientadorInterno; the same T, D and F codes are checked in
	 * getOrientadoresInternos.
	 */
	public List<Option<String>> getOpcoesFiltroTipoOrientadorInterno() {
		List<Option<String>> result = new ArrayList<>();

		result.add(new Option<String>("T", messages.get("todos")));
		result.add(new Option<String>("D", messages.get("docente")));
		result.add(new Option<String>("F", messages.get("funcionario")));

		return result;
	}

	/**
	 * Profiles defined by the master's workflow, valued by profile business id and sorted by name.
	 */
	@OnAJAX("opcoesPerfis")
	public IJSONResponse getOpcoesPerfis() throws DataSetException, ConfigurationException, WorkflowException {
		JSONResponseComboBox response = new JSONResponseComboBox();
		List<GenericBeanAttributes> profiles = new ArrayList<>();

		for (AbstractProfileDefinition profile : WorkflowManager.getInstance().getWorkflow(FAMestradoWorkflow.class)
				.getProfileDefinitions().values()) {
			GenericBeanAttributes bean = new GenericBeanAttributes();

			bean.setAttributeFromString("id", profile.getProfileRecord().getProfileBusinessId().toString());
			bean.setAttributeFromString("name", profile.getProfileRecord().getName());

			profiles.add(bean);
		}

		profiles.sort(new Comparator<GenericBeanAttributes>() {
			@Override
			public int compare(GenericBeanAttributes o1, GenericBeanAttributes o2) {
				return o1.getAttributeAsString("name").compareTo(o2.getAttributeAsString("name"));
			}
		});
		response.setRecordsFromBeans(profiles, "id", "name");

		return response;
	}

	/**
	 * External supervisor grid; left joins keep supervisors without a qualification or
	 * institution.
	 */
	@OnAJAX("orientadoresExternos")
	public IJSONResponse getOrientadoresExternos() {

		JSONResponseDataSetGrid<DocjuriExt> response = new JSONResponseDataSetGrid<>(alratro.getCSE_MESTRADOS()
				.getDocjuriExtDataSet());

		response.addField("codeDocjuriExt");
		response.addField("nameDocjuriExt");
		response.addField("descEmail");
		response.addField("orientador1Ciclo");
		response.addField("orientador2Ciclo");
		response.addField("orientador3Ciclo");
		response.addField("codeActivo");
		response.addField(DocjuriExt.FK().tableHabilitacoes().CODEHABILITACAO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(DocjuriExt.FK().tableInstProv().CODEINSTITUICAO(), JoinType.LEFT_OUTER_JOIN);
		response.setHandleRESTActions(false, true, true, true);

		return response;
	}

	/**
	 * Active staff as internal supervisors. perfilCalc decodes docente S or N into the localized
	 * teacher or staff label. The filter adds docente = S for "D" or N for "F",
	 * case-insensitively, and nothing for "T" or other values.
	 */
	@OnAJAX("orientadoresInternos")
	public IJSONResponse getOrientadoresInternos() {

		JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<>(alratro.getCSP()
				.getFuncionariosDataSet());

		response.addField("codeFuncionario");
		response.addField(Funcionarios.FK().individuo().NOME());
		response.addField("orientador");
		response.addField("orientador1Ciclo");
		response.addField("orientador2Ciclo");
		response.addField("orientador3Ciclo");
		response.addField("orientadorPub");
		response.addField("docente");

		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		response.setHandleRESTActions(false, false, true, false);
		response.addCalculatedField("perfilCalc", new Decode("docente", "S,"
				+ messages.get("docente") + ",N," + messages.get("funcionario")));
		response.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);

		if (StringUtils.isNotBlank(filtroTipoOrientadorInterno)) {
			if ("D".equalsIgnoreCase(filtroTipoOrientadorInterno)) {
				response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
			} else if ("F".equalsIgnoreCase(filtroTipoOrientadorInterno)) {
				response.addFilter(new Filter("docente", FilterType.EQUALS, "N"));
			}
		}

		return response;
	}

	/**
	 * Profile options valued by PerfisPostGrad ids and labelled by the message "perfil." plus the
	 * id, in the order student, supervisor, co-supervisor, jury, staff.
	 */
	public List<Option<String>> getPerfis() {
		List<Option<String>> list = new ArrayList<Option<String>>();

		list.add(new Option<String>(PerfisPostGrad.ALUNO.getID(), messages.get("perfil." + PerfisPostGrad.ALUNO
				.getID())));
		list.add(new Option<String>(PerfisPostGrad.ORIENTADOR.getID(), messages.get("perfil."
				+ PerfisPostGrad.ORIENTADOR.getID())));
		list.add(new Option<String>(PerfisPostGrad.COORIENTADOR.getID(), messages.get("perfil."
				+ PerfisPostGrad.COORIENTADOR.getID())));
		list.add(new Option<String>(PerfisPostGrad.JURI.getID(), messages.get("perfil." + PerfisPostGrad.JURI.getID
				())));
		list.add(new Option<String>(PerfisPostGrad.FUNCIONARIO.getID(), messages.get("perfil."
				+ PerfisPostGrad.FUNCIONARIO.getID())));

		return list;
	}

	/**
	 * Extension periods with a course column "[code] name" that runs one query per row.
	 * DataSetException is wrapped in RuntimeException because getValue only declares
	 * ConfigurationException. Default sort is by id.
	 */
	@OnAJAX("periodosProrrogacao")
	public IJSONResponse getPeriodosProrrogacao() {
		JSONResponseDataSetGrid<PeriodoProrrogacao> response = new JSONResponseDataSetGrid<>(PeriodoProrrogacao
				.getDataSetInstance());

		response.addFields(PeriodoProrrogacao.Fields.values());
		response.addField(PeriodoProrrogacao.FK().cursos().CODECURSO(), JoinType.LEFT_OUTER_JOIN);

		response.addCalculatedField("curso", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				String result = "";
				PeriodoProrrogacao periodo = (PeriodoProrrogacao) record;

				if (periodo.getCursosId() != null) {
					Cursos curso = null;

					try {
						curso = (Cursos) Cursos.getDataSetInstance().query().equals("codeCurso",
								periodo.getCursosId().toString()).singleValue();

						if (curso != null) {
							result = "[" + curso.getCodeCurso() + "] " + curso.getNameCurso();
						}
					} catch (DataSetException e) {
						throw new RuntimeException(e);
					}
				}

				return result;
			}
		});

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Branch-by-area grid keyed by the area and branch pair, with normal joins for both
	 * descriptions, so rows lacking either are left out.
	 */
	@OnAJAX("ramosAreaGrid")
	public IJSONResponse getRamosAreaGrid() throws DataSetException {
		JSONResponseDataSetGrid<TableRamosArea> response = new JSONResponseDataSetGrid<>(alratro.getCSE_MESTRADOS()
				.getTableRamosAreaDataSet(), TableRamosArea.FK().id().CODEAREAINCID(), TableRamosArea.FK().id()
				.CODERAMOTESE(), TableRamosArea.FK().tableAreaIncid().DESCAREAINCID(), TableRamosArea.FK().tableRamosTese()
				.DESCRAMOTESE(), TableRamosArea.FK().id().CODERAMOTESE(), "ativo",
				"codeRenates");

		response.addJoin(TableRamosArea.FK().tableRamosTese(), JoinType.NORMAL);
		response.addJoin(TableRamosArea.FK().tableAreaIncid(), JoinType.NORMAL);

		response.setHandleRESTActions(true, true, true, true, null);

		// Inserts are built here because the key is composite. Both codes are parsed with
		// Long.parseLong, which throws NumberFormatException on blank or non-numeric input. The
		// stored record is then fetched by its id and returned as the action response.
		if (context.getRequest().getRestAction() == RESTAction.POST) {
			Map<String, String> attribs = response.getBeanAttributesFromJSONRequestBody(context);
			TableRamosArea newRecord = new TableRamosArea();

			newRecord.setId(new TableRamosAreaId().setCodeAreaIncid(Long.parseLong(attribs
					.get(TableRamosArea.FK().id().CODEAREAINCID()))).setCodeRamoTese(Long.parseLong(attribs
					.get(TableRamosArea.FK().id().CODERAMOTESE()))));
			newRecord.setCodeRenates(attribs.get("codeRenates"));
			newRecord.setAtivo(attribs.get("ativo"));

			newRecord = (TableRamosArea) alratro.getCSE_MESTRADOS().getTableRamosAreaDataSet().insert(newRecord);

			response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));
		}

		response.addDefaultSort(new Sort(SortMode.ASCENDING, TableRamosArea.FK().id().CODEAREAINCID()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, TableRamosArea.FK().id().CODERAMOTESE()));

		return response;
	}

	/**
	 * Editable thesis branch grid sorted by code by default.
	 */
	@OnAJAX("ramosTeseGrid")
	public IJSONResponse getRamosTeseGrid() throws DataSetException {
		JSONResponseDataSetGrid<TableRamosTese> response = new JSONResponseDataSetGrid<>(alratro.getCSE_MESTRADOS()
				.getTableRamosTeseDataSet());

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeRamoTese"));

		return response;
	}

	/**
	 * Combo of thesis branches labelled by description.
	 */
	@OnAJAX("ramosTeseOptions")
	public IJSONResponse getRamosTeseOptions() throws DataSetException {
		return new JSONResponseDataSetComboBox(alratro.getCSE_MESTRADOS().getTableRamosTeseDataSet(), "descRamoTese");
	}

	/**
	 * Yes and no as "1" and "0", matching fromBoolean and toBoolean.
	 */
	public List<Option<String>> getSimNao01() {
		List<Option<String>> list = new ArrayList<Option<String>>();

		list.add(new Option<String>("1", messages.get("yes")));
		list.add(new Option<String>("0", messages.get("no")));

		return list;
	}

	/**
	 * Yes and no as "S" and "N", the encoding of fields such as editNotificarAluno.
	 */
	public List<Option<String>> getSimNaoSN() {
		List<Option<String>> list = new ArrayList<Option<String>>();

		list.add(new Option<String>("S", messages.get("yes")));
		list.add(new Option<String>("N", messages.get("no")));

		return list;
	}

	/**
	 * Document type options from TiposDocumentoPostGrad, in the order of its descriptions map.
	 */
	public List<Option<String>> getTiposDocumentoOptions() {
		List<Option<String>> result = new ArrayList<>();

		for (Map.Entry<String, String> entry : TiposDocumentoPostGrad.getDescriptions().entrySet()) {
			result.add(new Option<String>(entry.getKey(), entry.getValue()));
		}

		return result;
	}

	/**
	 * Tax type options E and P, the same codes the bean rules and tipoTaxaCalc expect.
	 */
	public List<Option<String>> getTiposTaxasProrrogacao() {
		List<Option<String>> result = new ArrayList<>();

		result.add(new Option<String>("E", messages.get("emolumento")));
		result.add(new Option<String>("P", messages.get("propina")));

		return result;
	}

	/**
	 * Workflows whose application id is exactly "postgrad", mapped from business id to name. The
	 * LinkedHashMap keeps manager order; a repeated business id keeps its first position and its
	 * last name.
	 */
	public List<Option<String>> getWorkFlows() throws DataSetException, WorkflowException, ConfigurationException {
		LinkedHashMap<String, String> workflows = new LinkedHashMap<>();

		for (IWorkflow workflow : WorkflowManager.getInstance().getWorkflows()) {
			if ("postgrad".equals(workflow.getApplicationID())) {
				workflows.put(workflow.getBusinessId(), workflow.getName());
			}
		}

		return Option.mapToOptions(workflows);
	}

	/**
	 * One bean per state of a workflow. The id joins business id and keyword with ":", and the
	 * name is the state name prefixed by the workflow name in brackets, for example "[W] S".
	 */
	private List<GenericBeanAttributes> getWorkflowStates(String workflowID) throws DataSetException,
			ConfigurationException, WorkflowException {
		List<GenericBeanAttributes> states = new ArrayList<>();
		WorkflowManager workflowManager = WorkflowManager.getInstance();
		IWorkflow workflow = workflowManager.getWorkflow(workflowID);

		for (WorkflowState state : WorkflowManager.getInstance().getWorkflowStateRecords(workflowID)) {
			GenericBeanAttributes bean = new GenericBeanAttributes();

			bean.setAttributeFromString("id", workflow.getBusinessId() + ":" + state.getKeyword());
			bean.setAttributeFromString("name", "[" + workflow.getName() + "] " + state.getName());
			bean.setAttributeFromString("desc", state.getDescription());

			states.add(bean);
		}


		return states;
	}

	/**
	 * Same selection as getWorkFlows, but the application id is matched case-insensitively, each
	 * option carries the description, and duplicates are kept.
	 */
	public List<Option<String>> getWorkflowsFormacaoAvanacadaList() throws DataSetException, WorkflowException, ConfigurationException {
		List<Option<String>> result = new ArrayList<>();
		
		for (IWorkflow workflow : WorkflowManager.getInstance().getWorkflows()) {
			if ("postgrad".equalsIgnoreCase(workflow.getApplicationID())) {
				result.add(new Option<String>(workflow.getBusinessId(), workflow.getName(), workflow.getDescription()));
			}
		}
		
		return result;
	}

	/**
	 * Saves the evaluation period used for the final course-unit grade. Like the other save
	 * handlers, it writes only when the form has no errors.
	 */
	@OnAJAXSubmit("configAvaliacao")
	public void submitConfigAvaliacao() throws Exception {
		if (!error.hasErrors()) {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
			config.setEpocaAvaliacaoParaNotaFinalUC(this.epocaAvaliacaoParaNotaFinalUC);
			configs.writeConfiguration(config);
		}
	}

	/**
	 * Saves the library group and the two library access flags.
	 */
	@OnAJAXSubmit("configBiblioteca")
	public void submitConfigBiblioteca() throws Exception {
		if (!error.hasErrors()) {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
			config.setGrupoIdentificaBiblioteca(this.workflowGrupoIdentificaBiblioteca);
			config.setBibliotecaTemAcessoCaracterizacaoProcesso(toBoolean(this.bibliotecaTemAcessoCaracterizacaoProcesso));
			config.setBibliotecaTemAcessoFuncionario(toBoolean(this.bibliotecaTemAcessoFuncionario));
			configs.writeConfiguration(config);
		}
	}

	/**
	 * Saves committee file size, size bounds and survey text. The survey text is stored as edited,
	 * including the line breaks execute added.
	 */
	@OnAJAXSubmit("configCAT")
	public void submitConfigCAT() throws Exception {
		if (!error.hasErrors()) {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
			config.setComissaoAcompanhamentoTamanhoMaxFicheiros(this.documetacaoCATTamanhoMaxFicheiros);
			config.setComissaoAcompanhamentoComposicaoMin(comissaoAcompanhamentoComposicaoMin);
			config.setComissaoAcompanhamentoComposicaoMax(comissaoAcompanhamentoComposicaoMax);
			config.setQuestoesInqueritoCAT(comissaoAcompanhamentoOpcoesInquerito);
			configs.writeConfiguration(config);
		}
	}

	/**
	 * Saves the committee that handles credit recognition.
	 */
	@OnAJAXSubmit("configCoordenacao")
	public void submitConfigCoordenacao() throws Exception {
		if (!error.hasErrors()) {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
			config.setRegenciaComissaoCreditacao(this.regenciaComissaoCreditacao);
			configs.writeConfiguration(config);
		}
	}

	/**
	 * Saves the staff notification lists as comma-separated strings, each null list saved as an
	 * empty string, plus the default state.
	 */
	@OnAJAXSubmit("configFunc")
	public void submitConfigFuncionario() throws Exception {
		if (!error.hasErrors()) {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();

			config.setNotificacaoPosGraduacaoCriadaFuncionarios(this.notificacaoPosGraduacaoCriadaFuncionarios == null ? ""
					: this.notificacaoPosGraduacaoCriadaFuncionarios.getAsCommaSeparatedString());
			config.setNotificacaoPosGraduacaoEmValidacaoFuncionarios(this.notificacaoPosGraduacaoEmValidacaoFuncionarios == null ? ""
					: this.notificacaoPosGraduacaoEmValidacaoFuncionarios.getAsCommaSeparatedString());
			config.setNotificacaoPosGraduacaoDocumentos(this.notificacaoPosGraduacaoDocumentos == null ? "" : notificacaoPosGraduacaoDocumentos.getAsCommaSeparatedString());
			config.setSituacaoDefaultCriadoPorFuncionario(this.situacaoDefaultCriadoPorFuncionario);
			configs.writeConfiguration(config);
		}
	}

	/**
	 * Saves the general settings. The three blocks first clear dependent-field errors of toggles
	 * that are switched off; the save then happens only if no other error remains.
	 */
	@OnAJAXSubmit("config")
	public void submitConfigs() throws Exception {
		// With creation off, errors raised through its dependent rule are discarded and the
		// no-enrolment option forced to "0". The error lookup uses the lowercase name
		// "permitecriacaoposgraduacao".
		if (permiteCriacaoPosGraduacao.equals("0")) {
			ParameterErrorList errorForParam = error.getErrorsForParameter("permitecriacaoposgraduacao");

			if (errorForParam != null && !errorForParam.getErrorList().isEmpty()) {
				this.permiteCriacaoPosGraduacaoSemInscricaoADisciplina = "0";

				error.discardErrors("permitecriacaoposgraduacao");
			}
		}
		// With extension requests off, their dependent errors are discarded and automatic approval
		// forced to "0"; the limit becomes 0 at save time.
		if ("0".equals(pedidoProrrogacaoDisponivel)) {
			ParameterErrorList errorForParam = error.getErrorsForParameter("pedidoProrrogacaoDisponivel");

			if (errorForParam != null && !errorForParam.getErrorList().isEmpty()) {
				pedidoProrrogacaoAprovacaoAutomatica = "0";

				error.discardErrors("pedidoProrrogacaoDisponivel");
			}
		}
		// With the upload option off, its dependent errors are discarded and document upload
		// forced to "0".
		if ("0".equals(permiteCarregamentoOpcaoEmbargo)) {
			ParameterErrorList errorForParam = error.getErrorsForParameter("permiteCarregamentoOpcaoEmbargo");

			if (errorForParam != null && !errorForParam.getErrorList().isEmpty()) {
				this.permiteCarregamentoDocumentoEmbargo = "0";

				error.discardErrors("permiteCarregamentoOpcaoEmbargo");
			}
		}
		if (!error.hasErrors()) {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();

			config.setPermiteCriacaoPosGraduacao(toBoolean(this.permiteCriacaoPosGraduacao));
			config.setPermiteCriacaoPosGraduacaoSemInscricaoADisciplina(toBoolean(this.permiteCriacaoPosGraduacaoSemInscricaoADisciplina));
			config.setAlunoPodeVerNotasJuriAposFinalizacao(toBoolean(this.alunoPodeVerNotasJuriAposFinalizacao));
			config.setAlunoPodeAdicionarOrientadoresExternos(toBoolean(this.alunoPodeAdicionarOrientadoresExternos));
			config.setPermiteAlunoEscolherODS(toBoolean(permiteAlunoEscolherODS));
			config.setPermiteCriacaoPosGraduacaoAtravesPlanosEstudos(toBoolean(this.permiteCriacaoPosGraduacaoAtravesPlanosEstudos));
			// Availability "1" with limit 3 stores 3. Availability "0" stores 0 whatever limit was
			// sent, which execute then reads back as availability "0".
			config.setPedidoProrrogacaoLimite(toBoolean(this.pedidoProrrogacaoDisponivel) ? this.pedidoProrrogacaoLimite : 0L);
			config.setPedidoProrrogacaoAprovacaoAutomatica(toBoolean(this.pedidoProrrogacaoAprovacaoAutomatica));
			config.setPermiteCarregamentoOpcaoEmbargo(toBoolean(this.permiteCarregamentoOpcaoEmbargo));
			config.setPermiteCarregamentoDocumentoEmbargo(toBoolean(this.permiteCarregamentoDocumentoEmbargo));
			config.setPedidoProrrogacaoAprovacaoMaximoDiasAposInicio(pedidoProrrogacaoAprovacaoMaximoDiasAposInicio);
			config.setPedidoProrrogacaoAprovacaoMensagemAviso(pedidoProrrogacaoAprovacaoMensagemAviso);
			config.setPedidoProrrogacaoSituacoesPossiveis(pedidoProrrogacaoSituacoesPossiveis == null ? ""
					: pedidoProrrogacaoSituacoesPossiveis.getAsCommaSeparatedString());
			config.setMaximoPalavrasChave(this.maximoPalavrasChave);
			config.setMinimoPalavrasChave(this.minimoPalavrasChave);
			config.setPermitePalavrasChaveIngles(toBoolean(this.permitePalavrasChaveIngles));
			config.setPermitePedidosProrrogacao(toBoolean(this.permitePedidosProrrogacao));
			config.setPermiteAvancarPedidosProrrogacaoSemPagamento(toBoolean(this.permiteAvancarPedidosProrrogacaoSemPagamento));
			config.setVerificaPagamentoPropinaCompleto(toBoolean(this.verificaPagamentoPropinaCompleto));
			config.setStatusProrrogacao(this.statusProrrogacao);
			config.setDataLimiteEntregaImpedeCriacaoFA(toBoolean(dataLimiteEntregaImpedeCriacaoFA));
			config.setObrigaPreenchimentoODS(toBoolean(obrigaPreenchimentoODS));
			config.setTipoIdentificacaoCienciaID(this.tipoIdentificacaoCienciaId);
			config.setTipoIdentificacaoOrcid(this.tipoIdentificacaoOrcid);
			config.setLegacyMode(toBoolean(this.legacyMode));
			config.setFuncPodeApagarPedidos(toBoolean(this.funcPodeApagarPedidos));
			config.setFuncPodeReabrirPedidos(toBoolean(this.funcPodeReabrirPedidos));
			configs.writeConfiguration(config);
		}
	}
	

	/**
	 * Copies one course-year's settings to every listed year and course pair. It does nothing
	 * unless the source id, the course list and the year list are all non-blank.
	 */
	@OnAJAXSubmit("copyConfigForm")
	public void submitCopyConfigForm() {
		if (StringUtils.isNotBlank(cursoLetivoIdToCopy) && StringUtils.isNotBlank(cursosParaCopiar)
				&& StringUtils.isNotBlank(anosLetivosParaCopiar)) {
			// wasActive tells whether a transaction was already open. Only a transaction opened
			// here is committed or rolled back below, leaving an outer one to its owner.
			boolean wasActive = ALRATROFactory.openTransaction(null);

			Session session = ALRATROFactory.getSession(null);

			try {
				// Loads the source with its periods, extension definitions and their fee and
				// tuition links, so the loops below can read them.
				CursoAnoLetivo cursoAnoLetivo = CursoAnoLetivo.getDataSetInstance().query()
						.addJoin(CursoAnoLetivo.FK().cursoAnoLetivoPeriodos(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(CursoAnoLetivo.FK().tableLectivo(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(CursoAnoLetivo.FK().defProrrogacaos(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(CursoAnoLetivo.FK().defProrrogacaos().tableEmolume(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(CursoAnoLetivo.FK().defProrrogacaos().tablePropinas(), JoinType.LEFT_OUTER_JOIN)
						.addJoin(CursoAnoLetivo.FK().cursos(), JoinType.LEFT_OUTER_JOIN)
						.equals("id", cursoLetivoIdToCopy).singleValue();

				// If the source course year is not found, nothing is inserted and the transaction
				// this method opened is committed with no changes.
				if (cursoAnoLetivo != null) {
					// Cross product of years and courses: 2 years and 3 courses give 6 new
					// course-years, each with its own copies of the source's periods and extension
					// definitions.
					for (String anoLetivoACopiar : CollectionUtils.toListFromCommaSeparatedString(anosLetivosParaCopiar)) {
						for (String cursoACopiar : CollectionUtils.toListFromCommaSeparatedString(cursosParaCopiar)) {
							// Each clone is moved to the target year and course and inserted
							// first, so the generated id exists before any child row refers to it.
							CursoAnoLetivo newCursoAnoLetivo = (CursoAnoLetivo) cursoAnoLetivo.cloneRecord(false);

							newCursoAnoLetivo.setTableLectivoInstanceFromId(anoLetivoACopiar);
							newCursoAnoLetivo.setCursosInstanceFromId(Long.valueOf(cursoACopiar));
							newCursoAnoLetivo = (CursoAnoLetivo) CursoAnoLetivo.getDataSetInstance().insert(
									newCursoAnoLetivo);

							// Each extension definition is copied under the new course-year, with
							// the same tuition and fee references as the source.
							for (DefProrrogacao defProrrogacao : cursoAnoLetivo.getDefProrrogacaos()) {
								DefProrrogacao newDefProrrogacao = (DefProrrogacao) defProrrogacao.cloneRecord(false);

								newDefProrrogacao.setCursoAnoLetivoInstanceFromId(newCursoAnoLetivo.getId());
								newDefProrrogacao.setTablePropinasInstanceFromId(defProrrogacao.getTablePropinasId());
								newDefProrrogacao.setTableEmolumeInstanceFromId(defProrrogacao.getTableEmolumeId());

								newDefProrrogacao = (DefProrrogacao) DefProrrogacao.getDataSetInstance().insert(
										newDefProrrogacao);
							}

							// Periods also take the target year code, since a period row stores
							// codeLectivo in addition to its course-year link.
							for (CursoAnoLetivoPeriodo cursoAnoLetivoPeriodo : cursoAnoLetivo
									.getCursoAnoLetivoPeriodos()) {
								CursoAnoLetivoPeriodo newCursoAnoLetivoPeriodo = (CursoAnoLetivoPeriodo) cursoAnoLetivoPeriodo
										.cloneRecord(false);

								newCursoAnoLetivoPeriodo.setCodeLectivo(anoLetivoACopiar);
								newCursoAnoLetivoPeriodo.setCursoAnoLetivoInstanceFromId(newCursoAnoLetivo.getId());

								newCursoAnoLetivoPeriodo = (CursoAnoLetivoPeriodo) CursoAnoLetivoPeriodo
										.getDataSetInstance().insert(newCursoAnoLetivoPeriodo);
							}
							
							// Form configurations are keyed by a letter plus the course-year id; a
							// char plus a String concatenates. Source id 10 reads "F10", and the
							// copy is relabelled with "F" plus the new id, say "F57", then passed
							// to updateConfiguration. The P and J configurations follow the same
							// pattern.
							CustomFormDefinition fieldsConfigurationF = (CustomFormDefinition) customFormManager
									.getConfiguration(PropostaFormacaoAvancada.class.getSimpleName(),
											"formacao", 'F' + cursoLetivoIdToCopy);
							fieldsConfigurationF.setBusinessConfigurationID('F' + newCursoAnoLetivo.getId().toString());
							customFormManager.updateConfiguration(fieldsConfigurationF);
							
							CustomFormDefinition fieldsConfigurationP = (CustomFormDefinition) customFormManager
									.getConfiguration(PropostaFormacaoAvancada.class.getSimpleName(),
											"formacaoDadosProvaPublica", 'P' + cursoLetivoIdToCopy);
							fieldsConfigurationP.setBusinessConfigurationID('P' + newCursoAnoLetivo.getId().toString());
							customFormManager.updateConfiguration(fieldsConfigurationP);
							
							CustomFormDefinition fieldsConfigurationJ = (CustomFormDefinition) customFormManager
									.getConfiguration(PropostaFormacaoAvancada.class.getSimpleName(),
											"formacaoDadosJuri", 'J' + cursoLetivoIdToCopy);
							fieldsConfigurationJ.setBusinessConfigurationID('J' + newCursoAnoLetivo.getId().toString());
							customFormManager.updateConfiguration(fieldsConfigurationJ);
							
						}
					}

				}

				// Commits only a transaction this method opened. When the source is missing, that
				// commit holds no changes.
				if (!wasActive) {
					session.getTransaction().commit();
				}
			} catch (InstantiationException | IllegalAccessException | DataSetException e) {
				if (!wasActive) {
					session.getTransaction().rollback();
				}
				throw new RuntimeException(e);
			} catch (RuntimeException e) {
				if (!wasActive) {
					session.getTransaction().rollback();
				}
				throw e;
			}
		}
	}

	/**
	 * Attaches a workflow, state and report template to the delivery document with id
	 * numeroDocumentotoUpload, then updates the row. Unlike the configuration handlers, it does
	 * not check parameter errors first.
	 */
	@OnAJAXSubmit("documentoEntregarTemplateForm")
	public void submitDocumentoEntregarTemplate() throws Exception {
		if(this.numeroDocumentotoUpload!=null){			
			TableDocMestrado tableDocMestrado = (TableDocMestrado) TableDocMestrado.getDataSetInstance().get(this.numeroDocumentotoUpload.toString());
			tableDocMestrado.setGaWorkflowBusinessClassId(this.workflowId);
			tableDocMestrado.setGaStateKeyword(this.workflowStateId);
			tableDocMestrado.setJasperTemplateId(this.jasperTemplateId);
			
			TableDocMestrado.getDataSetInstance().update(tableDocMestrado);		
		}
	}

	/**
	 * Saves the evaluation flags, the profile that finishes the flow and the reopen permission.
	 * The reopen flag is also written by submitConfigs.
	 */
	@OnAJAXSubmit("workflowConfigAvaliacaoForm")
	public void submitWorkflowConfigAvaliacaoForm() throws Exception {
		if (!error.hasErrors()) {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
			config.setWorkflowAvaliacaoTFOrientadorAtivo(toBoolean(this.workflowAvaliacaoTFOrientadorAtivo));
			config.setWorkflowAvaliacaoTFServicosAcademicosAtivo(toBoolean(this.workflowAvaliacaoTFServicosAcademicosAtivo));
			config.setWorkflowAvaliacaoTFServicoBibliotecaAtivo(toBoolean(this.workflowAvaliacaoTFServicoBibliotecaAtivo));
			config.setPerfilQueFinalizaFluxo(this.workflowPerfilQueFinalizaFluxo);
			config.setFuncPodeReabrirPedidos(toBoolean(this.funcPodeReabrirPedidos));
			configs.writeConfiguration(config);
		}
	}

	/**
	 * Saves the committee-stage settings. When the student-data master flag is off, its dependents
	 * are zeroed and their errors discarded first.
	 */
	@OnAJAXSubmit("workflowConfigCATForm")
	public void submitWorkflowConfigCATForm() throws Exception {

		if ("0".equals(worlflowAlunoPreencheDadosCAT)) {
			ParameterErrorList errorForParam = error.getErrorsForParameter("worlflowAlunoPreencheDadosCAT");

			if (errorForParam != null && !errorForParam.getErrorList().isEmpty()) {
				this.worlflowAlunoPreencheAbstractCAT = "0";
				this.worlflowAlunoPreencheTituloCAT = "0";
				this.worlflowAlunoCarregaDadosEmbargoCAT = "0";

				error.discardErrors("worlflowAlunoPreencheDadosCAT");
			}
		}

		if (!error.hasErrors()) {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
			config.setWorlflowAlunoPreencheDadosCAT(toBoolean(this.worlflowAlunoPreencheDadosCAT));
			config.setWorlflowAlunoPreencheTituloCAT(toBoolean(this.worlflowAlunoPreencheTituloCAT));
			config.setWorlflowAlunoPreencheAbstractCAT(toBoolean(this.worlflowAlunoPreencheAbstractCAT));
			config.setWorlflowAlunoCarregaDadosEmbargoCAT(toBoolean(this.worlflowAlunoCarregaDadosEmbargoCAT));
			config.setMensagemPersonalizadaParaSubmissaoDocumentosCAT(mensagemPersonalizadaParaSubmissaoDocumentosCAT);
			configs.writeConfiguration(config);
		}
	}

	/**
	 * Saves the proposal-stage settings: embargo upload, custom message, the three validation
	 * flags and supervisor removal after rejection.
	 */
	@OnAJAXSubmit("workflowConfigForm")
	public void submitWorkflowConfigForm() throws Exception {
		if (!error.hasErrors()) {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
			config.setWorlflowAlunoCarregaDadosEmbargo(toBoolean(this.worlflowAlunoCarregaDadosEmbargo));
			config.setMensagemPersonalizadaParaSubmissaoProposta(this.mensagemPersonalizadaParaSubmissaoProposta);
			config.setWorkflowPropostaValidacaoServicosAcademicos(toBoolean(this.workflowPropostaValidacaoServicosAcademicos));
			config.setWorkflowPropostaValidacaoDiretorCurso(toBoolean(this.workflowPropostaValidacaoDiretorCurso));
			config.setWorkflowPropostaValidacaoDiretorCursoAposOrientador(toBoolean(this.workflowPropostaValidacaoDiretorCursoAposOrientador));
			config.setOrientadorRemovidoAposRejeicao(toBoolean(this.orientadorRemovidoAposRejeicao));
			configs.writeConfiguration(config);
		}
	}

	/**
	 * Saves the post-first-meeting settings. When the master flag is off, title, abstract and
	 * embargo are zeroed and their errors discarded.
	 */
	@OnAJAXSubmit("workflowConfigTFApos1ReuniaoForm")
	public void submitWorkflowConfigTFApos1ReuniaoForm() throws Exception {
		if ("0".equals(worlflowAlunoPreencheDadosApos1Reuniao)) {
			ParameterErrorList errorForParam = error.getErrorsForParameter("worlflowAlunoPreencheDadosApos1Reuniao");

			if (errorForParam != null && !errorForParam.getErrorList().isEmpty()) {
				this.worlflowAlunoPreencheAbstractApos1Reuniao = "0";
				this.worlflowAlunoPreencheTituloApos1Reuniao = "0";
				this.worlflowAlunoCarregaDadosEmbargoApos1Reuniao = "0";

				error.discardErrors("worlflowAlunoPreencheDadosApos1Reuniao");
			}
		}

		if (!error.hasErrors()) {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
			config.setWorlflowAlunoPreencheDadosApos1Reuniao(toBoolean(this.worlflowAlunoPreencheDadosApos1Reuniao));
			config.setWorlflowAlunoPreencheTituloApos1Reuniao(toBoolean(this.worlflowAlunoPreencheTituloApos1Reuniao));
			config.setWorlflowAlunoPreencheAbstractApos1Reuniao(toBoolean(this.worlflowAlunoPreencheAbstractApos1Reuniao));
			config.setWorlflowAlunoCarregaDadosEmbargoApos1Reuniao(toBoolean(this.worlflowAlunoCarregaDadosEmbargoApos1Reuniao));
			config.setMensagemPersonalizadaParaSubmissaoApos1Reuniao(this.mensagemPersonalizadaParaSubmissaoApos1Reuniao);
			configs.writeConfiguration(config);
		}
	}

	/**
	 * Saves the post-second-meeting settings with the same master-flag reset as the first meeting.
	 */
	@OnAJAXSubmit("workflowConfigTFApos2ReuniaoForm")
	public void submitWorkflowConfigTFApos2ReuniaoForm() throws Exception {
		if ("0".equals(worlflowAlunoPreencheDadosApos2Reuniao)) {
			ParameterErrorList errorForParam = error.getErrorsForParameter("worlflowAlunoPreencheDadosApos2Reuniao");

			if (errorForParam != null && !errorForParam.getErrorList().isEmpty()) {
				this.worlflowAlunoPreencheAbstractApos2Reuniao = "0";
				this.worlflowAlunoPreencheTituloApos2Reuniao = "0";
				this.worlflowAlunoCarregaDadosEmbargoApos2Reuniao = "0";

				error.discardErrors("worlflowAlunoPreencheDadosApos2Reuniao");
			}
		}

		if (!error.hasErrors()) {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
			config.setWorlflowAlunoPreencheDadosApos2Reuniao(toBoolean(this.worlflowAlunoPreencheDadosApos2Reuniao));
			config.setWorlflowAlunoPreencheTituloApos2Reuniao(toBoolean(this.worlflowAlunoPreencheTituloApos2Reuniao));
			config.setWorlflowAlunoPreencheAbstractApos2Reuniao(toBoolean(this.worlflowAlunoPreencheAbstractApos2Reuniao));
			config.setWorlflowAlunoCarregaDadosEmbargoApos2Reuniao(toBoolean(this.worlflowAlunoCarregaDadosEmbargoApos2Reuniao));
			config.setMensagemPersonalizadaParaSubmissaoApos2Reuniao(this.mensagemPersonalizadaParaSubmissaoApos2Reuniao);
			configs.writeConfiguration(config);
		}
	}

	/**
	 * Saves the final delivery settings. Three master flags may each reset their dependents and
	 * clear the errors raised for them before the save.
	 */
	@OnAJAXSubmit("workflowConfigTFForm")
	public void submitWorkflowConfigTFForm() throws Exception {

		if ("0".equals(worlflowAlunoPreencheDadosFinal)) {
			ParameterErrorList errorForParam = error.getErrorsForParameter("worlflowAlunoPreencheDadosFinal");

			if (errorForParam != null && !errorForParam.getErrorList().isEmpty()) {
				this.worlflowAlunoPreencheAbstractFinal = "0";
				this.worlflowAlunoPreencheTituloFinal = "0";
				this.worlflowAlunoCarregaDadosEmbargoFinal = "0";

				error.discardErrors("worlflowAlunoPreencheDadosFinal");
			}
		}

		// With the first meeting off, it is hidden from the student, the jury is dispensed ("1"),
		// the jury does not evaluate ("0") and the options list is cleared.
		if ("0".equals(dados1Reuniao)) {
			ParameterErrorList errorForParam = error.getErrorsForParameter("dados1Reuniao");

			if (errorForParam != null && !errorForParam.getErrorList().isEmpty()) {
				this.mostra1ReuniaoAluno = "0";
				this.juriDispensa1Reuniao = "1";
				this.juriAvalia1Reuniao = "0";
				this.juriOpcoesEvitam2Reuniao = null;

				error.discardErrors("dados1Reuniao");
			}
		}
		
		// With the second meeting off, the same resets apply as for the first meeting, except that
		// no options list is involved.
		if ("0".equals(dados2Reuniao)) {
			ParameterErrorList errorForParam = error.getErrorsForParameter("dados2Reuniao");

			if (errorForParam != null && !errorForParam.getErrorList().isEmpty()) {
				this.mostra2ReuniaoAluno = "0";
				this.juriDispensa2Reuniao = "1";
				this.juriAvalia2Reuniao = "0";

				error.discardErrors("dados2Reuniao");
			}
		}
		
		if (!error.hasErrors()) {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
			config.setPedidoEntregaTrabalhoFinalAtivo(toBoolean(this.workflowPedidoEntregaTrabalhoFinalAtivo));
			
			config.setConfiguracaoAceitacaoEntregaTrabalho(this.workflowConfiguracaoAceitacaoEntregaTrabalho);
			
			config.setWorlflowAlunoPreencheDadosFinal(toBoolean(this.worlflowAlunoPreencheDadosFinal));
			config.setWorlflowAlunoPreencheTituloFinal(toBoolean(this.worlflowAlunoPreencheTituloFinal));
			config.setWorlflowAlunoPreencheAbstractFinal(toBoolean(this.worlflowAlunoPreencheAbstractFinal));
			config.setWorlflowAlunoCarregaDadosEmbargoFinal(toBoolean(this.worlflowAlunoCarregaDadosEmbargoFinal));
			config.setMensagemPersonalizadaParaSubmissaoFinal(this.mensagemPersonalizadaParaSubmissaoFinal);
			
			config.setWorkflowEntregaTFServicoBibliotecaAtivo(toBoolean(this.workflowEntregaTFServicoBibliotecaAtivo));
			config.setWorkflowEntregaTFDiretorCursoAtivo(toBoolean(this.workflowEntregaTFDiretorCursoAtivo));
			config.setWorkflowEntregaTFInvalidacaoSARequerValidacaoOrientador(toBoolean(this.workflowEntregaTFInvalidacaoSARequerValidacaoOrientador));
			
			config.setWorlflow1Reuniao(toBoolean(this.dados1Reuniao));
			config.setPublicaDR(toBoolean(this.publicaDR));
			config.setJuriDispensa1Reuniao(toBoolean(this.juriDispensa1Reuniao));
			config.setJuriAvalia1Reuniao(toBoolean(this.juriAvalia1Reuniao));
			config.setJuriOpcoesEvitam2Reuniao(this.juriOpcoesEvitam2Reuniao);
			config.setMostra1ReuniaoAluno(toBoolean(this.mostra1ReuniaoAluno));
			
			config.setWorlflow2Reuniao(toBoolean(this.dados2Reuniao));
			config.setJuriDispensa2Reuniao(toBoolean(this.juriDispensa2Reuniao));
			config.setJuriAvalia2Reuniao(toBoolean(this.juriAvalia2Reuniao));
			config.setMostra2ReuniaoAluno(toBoolean(this.mostra2ReuniaoAluno));
						
			configs.writeConfiguration(config);
		}
	}

	/**
	 * Saves notification settings after checking each day in the comma-separated list. Because
	 * invalid days are flagged after the hasErrors check, the other notification fields are still
	 * written while the day list keeps its previous stored value.
	 */
	@OnAJAXSubmit("configNotificacoes")
	public void submitconfigNotificacoes() throws Exception {
		if (!error.hasErrors()) {
			CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
			boolean alertarAlunosDiasAntesDataLimiteError = false;

			if (StringUtils.isNotBlank(alertarAlunosDiasAntesDataLimite)) {
				List<String> dias = Arrays.asList(alertarAlunosDiasAntesDataLimite.split(","));

				for (String dia : dias) {
					// Each trimmed item must pass NumberUtils.isNumber: "7" passes and "x" fails.
					// The error message substitutes the untrimmed item into ${valorDia}.
					if (!NumberUtils.isNumber(dia.trim())) {
						error.addParameterError("alertarAlunosDiasAntesDataLimite", new ParameterError(
								messages.get("alertarAlunosDiasAntesDataLimiteError").replace("${valorDia}", dia),
								ParameterErrorType.VALIDATOR));
						alertarAlunosDiasAntesDataLimiteError = true;
					}
				}
			}

			if (!alertarAlunosDiasAntesDataLimiteError) {
				config.setAlertarAlunosDiasAntesDataLimite(alertarAlunosDiasAntesDataLimite);
			}
			config.setControloEnvioNotificacao(controloEnvioNotificacao);
			config.setEmailFixoNotificacao(emailFixoNotificacao);
			config.setEmailServicosAcademicos(emailServicosAcademicos);
			configs.writeConfiguration(config);
		}
	}

	/**
	 * Turns the form encoding back into a Boolean: only "1" gives true, and anything else,
	 * including null or "S", gives false.
	 */
	private Boolean toBoolean(String value) {
		return "1".equals(value);
	}
}
