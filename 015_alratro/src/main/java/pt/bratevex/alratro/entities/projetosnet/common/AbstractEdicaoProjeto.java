package pt.bratevex.alratro.entities.projetosnet.common;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.hibernate.HibernateException;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.managers.impl.model.data.FileBundleInstance;
import pt.bratevex.dif.filebundle.FileBundleManager;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.config.PresentationConfiguration;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ParticipanteProjetoCalc;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableAreas;
import pt.bratevex.alratro.model.data.cse.TableClassFos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.alratro.TableDepart;
import pt.bratevex.alratro.model.data.web_projeto.Contrato;
import pt.bratevex.alratro.model.data.web_projeto.ProjAreaFos;
import pt.bratevex.alratro.model.data.web_projeto.ProjAssociacao;
import pt.bratevex.alratro.model.data.web_projeto.ProjIban;
import pt.bratevex.alratro.model.data.web_projeto.ProjParticipante;
import pt.bratevex.alratro.model.data.web_projeto.ProjTarefaParticipante;
import pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.rules.PROJETOSConfiguration;
import pt.bratevex.alratro.rules.PROJETOSConstants;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.web_projeto.ProjEntidFin;
import pt.bratevex.alratro.model.data.web_projeto.ProjOutput;
import pt.bratevex.alratro.model.data.web_projeto.ProjParceiro;
import pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave;
import pt.bratevex.alratro.model.data.web_projeto.Protocolo;
import pt.bratevex.alratro.model.data.web_projeto.TablePapelParceiro;
import pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade;
import pt.bratevex.alratro.model.data.web_projeto.TableProjOutput;
import pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave;
import pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart;
import pt.bratevex.alratro.model.data.web_projeto.TableRespInstitucional;
import java.text.ParseException;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.AssociacaoProjetoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.OrdenarAreaConhecimentoProjetoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ParticipanteTarefaCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ValorTotalOrcamentoProjetoCalc;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPad;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.GestaoOrcamentoExecutadoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.OrdenarEntidadeFinanciadoraProjetoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ParceiroProjetoNameCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.SaldoOrcamentoProjetoCalc;
import pt.bratevex.alratro.model.data.cse.TableGrupos;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.CalcularValorTotalParceiro;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.GestaoOrcamentoParceirosCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.OrdenarPalavraChaveProjetoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.OrdenarParceiroProjetoCalc;
import java.util.Arrays;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.OrdenarParticipanteProjetoCalc;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ParticipantesTarefasAccoesCalc;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.web_projeto.ProjProrrogacao;
import pt.bratevex.alratro.model.data.web_projeto.ProjTarefa;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.presentation.stages.AbstractErrorHandler;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.alratro.model.data.web_projeto.Atividade;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.exception.objects.ParameterException;

/**
 * Base class for project editing. Declares the form parameters used when editing a project (partners,
 * participants, budget items, dates, and related fields) and a helper that totals the budget amounts assigned to a
 * partner.
 * <p>
 * Base for project edit stages. Caches the project and its budget on the instance, so one object
 * serves one request view and its AJAX calls.
 * <p>
 * Base for the project edit pages. Each AJAX grid here is scoped to the project held in
 * this.projeto, and each one shows nothing while that project has no id yet.
 * <p>
 * Base for the project editing stages. Each form field maps to a project column, and each form
 * saves only its own fields through gravarProjeto.
 * <p>
 * Holds the form input fields for editing a project and the AJAX submit handlers that save each
 * project form, plus the date validation for the characterization form.
 */
public abstract class AbstractEdicaoProjeto extends AbstractEdicao {

	private final String		projetoForm					= "projetoCaracterizacaoForm";

	/** Listas **/
	@Parameter(linkToForm = "projetoDocumentoForm")
	protected DocumentRepositoryEntry	documentoid;

	/**
	 * Saved as the project's results text by submitDocumentoForm, in the same submit that uploads
	 * or deletes documentoid, and reloaded from getResultados in inicializarProjeto.
	 */
	@Parameter(linkToForm = "projetoDocumentoForm")
	protected String									projetoResultados;

	// Parameters
	@Parameter(linkToForm = "projetoPalavraChaveForm")
	protected String									palavraChaveInserir;

	// Projecto Caracterizacao
	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected String									projetoReferencia;

	/**
	 * One of the required characterization fields; for an existing project inicializarProjeto
	 * fills it from getTitulo, and submitProjetoCaracterizacaoForm writes it back together with
	 * the other characterization fields.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm", constraints = "required")
	protected String									projetoTitulo;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected String									projetoTituloInt;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected String									projetoAcronimo;

	/**
	 * The Long id fields of this form are not stored as values but turned into associations by the
	 * set...ProxyFromId calls in submitProjetoCaracterizacaoForm; inicializarProjeto reads them
	 * back from the matching ...Id getters.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoIdNatureza;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoIdProgFin;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoIdResponsabilidade;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoIdProtocolo;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoIdContrato;

	/**
	 * Required; for a new project inicializarProjeto presets it to 1 when the user is a teacher,
	 * and otherwise to the situation from PROJETOSConfiguration when that setting is not null.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm", constraints = "required")
	protected Long										projetoIdSituacao;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected String									projetoEntidade;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected String									projetoConcurso;

	/**
	 * Initialised to "N" for a new project; for an existing one it is copied from
	 * getFinanciamentoGlobal, so the stored code is shown as it is.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm", constraints = "required")
	protected String									projetoFinanciamentoGlobal;

	@Parameter(linkToForm = "projetoCaracterizacaoForm", constraints = "required")
	protected String									projetoFinanciamentoInstituicao;

	/**
	 * The two planned dates and the two effective dates are checked in pairs by
	 * validadeMessageDefinition.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Date										projetoDataInicio;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Date										projetoDataFim;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Date										projetoDataInicioEfetivo;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Date										projetoDataFimEfetivo;

	/**
	 * Duration is stored as entered; nothing in these methods derives it from the dates.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoDuracao;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoDuracaoEfetivo;

	/**
	 * Holds the id of a ProjParticipante row, not of a staff member:
	 * submitProjetoCaracterizacaoForm stores it through setProjParticipanteProxyFromId, and
	 * getOpcoesInvestigadorPrincipal lists the project's participants to pick from.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoInvestigadorPrincipal;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoInstituicao;

	/**
	 * The project id is kept in session scope, so it survives across the AJAX calls of the editing
	 * page.
	 */
	// Faz um forward global para nao ter que se passar o ID entre forms
	@Parameter(scope = ParameterScope.SESSION, linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoId;

	/**
	 * Defaults to "N" and is written through StringUtils.nvl(..., "N"), so a missing value is
	 * saved as "N".
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm", defaultValue = "N")
	protected String									projetoProrrogacao;

	/**
	 * Tied by a dependent rule to projetoIdContrato for the value "1"; inicializarProjeto resets
	 * it to "0" on each execute and sets "1" only when the loaded project already has a contract
	 * id.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm", defaultValue = "0")
	@Rule(ruleId = "dependent", parameters = "projetoIdContrato", value = "1", action = ParameterRuleAction.HIDE)
	protected String									projetoTemContrato;

	/**
	 * Same scheme as projetoTemContrato, here for projetoIdProtocolo and the project's protocol
	 * id.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm", defaultValue = "0")
	@Rule(ruleId = "dependent", parameters = "projetoIdProtocolo", value = "1", action = ParameterRuleAction.HIDE)
	protected String									projetoTemProtocolo;

	/**
	 * Summary and abstract share projetoResumoForm and are saved together by submitResumoForm.
	 */
	@Parameter(linkToForm = "projetoResumoForm")
	protected String									projetoResumo;

	@Parameter(linkToForm = "projetoResumoForm")
	protected String									projetoAbstract;

	@Parameter(linkToForm = "projetoImpactoForm")
	protected String									projetoImpacto;

	@Parameter(linkToForm = "projetoReferenciasForm")
	protected String									projetoReferenciasBibliograficas;

	@Parameter(linkToForm = "projetoRevisaoForm")
	protected String									projetoRevisaoLiteratura;

	// Síntese Descritiva
	@Parameter(linkToForm = "projetoSinteseForm")
	protected String									projetoSinteseDescritiva;

	// Objectivo
	@Parameter(linkToForm = "projetoObjetivoForm")
	protected String									projetoObjetivo;

	// Projeto Candidatura
	@Parameter(linkToForm = "projetoCandidaturaForm")
	protected Long										projetoIdSitCand;

	/**
	 * The submission, approval and rejection dates are written unchecked by submitCandidaturaForm;
	 * the rejection date maps to the project's DateCancRejeicao column.
	 */
	@Parameter(linkToForm = "projetoCandidaturaForm")
	protected Date										projetoDataSubmissao;

	@Parameter(linkToForm = "projetoCandidaturaForm")
	protected Date										projetoDataAprovacao;

	@Parameter(linkToForm = "projetoCandidaturaForm")
	protected Date										projetoDataRejeicao;

	// Gestao Financeira
	@Parameter(linkToForm = "projetoGestaoFinanceiraForm")
	protected String									projetoCentroCustos;

	/**
	 * Not written by submitProjetoGestaoFinanceiraForm; inicializarProjeto and
	 * recalculoMontantesProjeto overwrite it with getProjetoMontanteTotal, the sum of assigned
	 * quantity times assigned unit value over the project's budget lines.
	 */
	@Parameter(linkToForm = "projetoGestaoFinanceiraForm")
	protected BigDecimal							projetoMontanteTotal;

	/**
	 * Counterpart of projetoMontanteTotal for requested amounts, filled from
	 * getProjetoMontanteSolicitado.
	 */
	@Parameter(linkToForm = "projetoGestaoFinanceiraForm")
	protected BigDecimal							projetoMontanteSolicitado;

	/**
	 * Both percentages are saved as given by submitProjetoGestaoFinanceiraForm, together with the
	 * cost centre code.
	 */
	@Parameter(linkToForm = "projetoGestaoFinanceiraForm")
	protected BigDecimal							projetoPctFinanciamento;

	@Parameter(linkToForm = "projetoGestaoFinanceiraForm")
	protected BigDecimal							projetoPctAdiantamento;

	// Prorrogacao
	@Parameter(linkToForm = "projetoProrrogacaoForm", constraints = "required")
	protected String									prorrogacaoDateInicio;

	/**
	 * Extension dates are kept as String parameters, unlike the Date fields of the
	 * characterization form.
	 */
	@Parameter(linkToForm = "projetoProrrogacaoForm", constraints = "required")
	protected String									prorrogacaoDateFim;

	@Parameter(linkToForm = "projetoProrrogacaoForm")
	protected String									prorrogacaoObservacoes;

	// tarefas
	@Parameter
	protected Long										idTarefa;

	/**
	 * Task designation and description are required; the two task dates are optional Strings.
	 */
	@Parameter(linkToForm = "projetoTarefaForm", constraints = "required")
	protected String									tarefasProjetoDescricao;

	@Parameter(linkToForm = "projetoTarefaForm", constraints = "required")
	protected String									tarefasProjetoDesignacao;

	@Parameter(linkToForm = "projetoTarefaForm")
	protected String									tarefasProjetoDateInicio;

	@Parameter(linkToForm = "projetoTarefaForm")
	protected String									tarefasProjetoDateFim;

	// Output
	@Parameter(linkToForm = "projetoOutputForm")
	protected String									outputInserir;

	// Parceiro
	@Parameter(linkToForm = "projetoParceiroForm", constraints = "required")
	protected Long										projetoParceiroEntidadeId;

	/**
	 * The new-partner form proposes partner role id 2 by default.
	 */
	@Parameter(linkToForm = "projetoParceiroForm", constraints = "required", defaultValue = "2")
	protected Long										projetoParceiroPapelId;

	@Parameter(linkToForm = "projetoParceiroForm")
	protected Long										projetoParceiroNaturezaId;

	@Parameter(linkToForm = "projetoParceiroForm")
	protected String									projetoParceiroContacto;

	@Parameter(linkToForm = "projetoParceiroForm")
	protected String									projetoParceiroTelefone;

	/**
	 * Every email field in these forms carries the "email" constraint, while none of the telephone
	 * fields carries one.
	 */
	@Parameter(linkToForm = "projetoParceiroForm", constraints = { "email" })
	protected String									projetoParceiroEmail;

	@Parameter(linkToForm = "projetoParceiroForm")
	protected String									projetoParceiroNotas;

	/**
	 * Required id of the funding entity picked from the opcoesEntidadeFinanciamento combo.
	 */
	@Parameter(linkToForm = "projetoEntidadeFinanciadoraForm", constraints = "required")
	protected Long										projetoEntidadeFinanciadoraEntidadeId;

	// Area de Conhecimento
	@Parameter(linkToForm = "projetoAreaConhecimentoForm", constraints = "required")
	protected Long										projetoAreaConhecimentoClassFosId;

	// Associacao Area de Trabalho
	@Parameter(linkToForm = "projetoAssociacaoAreaForm", constraints = "required")
	protected Long										projetoAssociacaoAreaId;

	// Associacao Departamento
	@Parameter(linkToForm = "projetoAssociacaoDepartamentoForm", constraints = "required")
	protected Long										projetoAssociacaoDepartamentoId;

	// Associacao Curso
	@Parameter(linkToForm = "projetoAssociacaoCursoForm", constraints = "required")
	protected Long										projetoAssociacaoCursoId;

	// Associacao UC
	@Parameter(linkToForm = "projetoAssociacaoUCForm", constraints = "required")
	protected Long										projetoAssociacaoUCId;

	/**
	 * This optional organic unit narrows the course list in getOpcoesParticipanteCurso.
	 */
	// Participante Aluno
	@Parameter(linkToForm = "projetoParticipanteAlunoForm")
	protected Long										projetoParticipanteUOAlunosId;

	/**
	 * The student id is a String while the teacher and staff ids are Long; the participant grid
	 * handler identifies a student by a course code and a student code together.
	 */
	@Parameter(linkToForm = "projetoParticipanteAlunoForm", constraints = "required")
	protected String									projetoParticipanteAlunoId;

	/**
	 * Required, and getOpcoesParticipanteAluno returns null instead of a combo until it is set, so
	 * the student list depends on the chosen course.
	 */
	@Parameter(linkToForm = "projetoParticipanteAlunoForm", constraints = "required")
	protected Long										projetoParticipanteCursoId;

	@Parameter(linkToForm = "projetoParticipanteAlunoForm", constraints = "required")
	protected Long										projetoParticipanteAlunoTipoParticipacaoId;

	@Parameter(linkToForm = "projetoParticipanteAlunoForm")
	protected String									projetoParticipanteAlunoTelefone;

	@Parameter(linkToForm = "projetoParticipanteAlunoForm", constraints = { "email" })
	protected String									projetoParticipanteAlunoEmail;

	@Parameter(linkToForm = "projetoParticipanteAlunoForm")
	protected Date										projetoParticipanteAlunoDateInicio;

	@Parameter(linkToForm = "projetoParticipanteAlunoForm")
	protected Date										projetoParticipanteAlunoDateFim;

	/**
	 * Percentage fields are Long, so they hold whole numbers only.
	 */
	@Parameter(linkToForm = "projetoParticipanteAlunoForm")
	protected Long										projetoParticipanteAlunoImputarPercentagem;

	/**
	 * Bound as Boolean here, while the stored participant column takes "S" or "N";
	 * getProjetoParticipantes does that conversion for grid requests.
	 */
	@Parameter(linkToForm = "projetoParticipanteAlunoForm")
	protected Boolean									projetoParticipanteAlunoImputarVencimento;

	/**
	 * This optional organic unit narrows the teaching staff list.
	 */
	// Participante Docente
	@Parameter(linkToForm = "projetoParticipanteDocenteForm")
	protected Long										projetoParticipanteUODocentesId;

	@Parameter(linkToForm = "projetoParticipanteDocenteForm", constraints = "required")
	protected Long										projetoParticipanteDocenteId;

	@Parameter(linkToForm = "projetoParticipanteDocenteForm", constraints = "required")
	protected Long										projetoParticipanteDocenteTipoParticipacaoId;

	@Parameter(linkToForm = "projetoParticipanteDocenteForm")
	protected String									projetoParticipanteDocenteTelefone;

	@Parameter(linkToForm = "projetoParticipanteDocenteForm", constraints = { "email" })
	protected String									projetoParticipanteDocenteEmail;

	@Parameter(linkToForm = "projetoParticipanteDocenteForm")
	protected Date										projetoParticipanteDocenteDateInicio;

	@Parameter(linkToForm = "projetoParticipanteDocenteForm")
	protected Date										projetoParticipanteDocenteDateFim;

	@Parameter(linkToForm = "projetoParticipanteDocenteForm")
	protected Long										projetoParticipanteDocenteImputarPercentagem;

	@Parameter(linkToForm = "projetoParticipanteDocenteForm")
	protected Boolean									projetoParticipanteDocenteImputarVencimento;

	/**
	 * This optional organic unit narrows the non-teaching staff list.
	 */
	// Participante Funcionario
	@Parameter(linkToForm = "projetoParticipanteFuncionarioForm")
	protected Long										projetoParticipanteUOId;

	@Parameter(linkToForm = "projetoParticipanteFuncionarioForm", constraints = "required")
	protected Long										projetoParticipanteFuncionarioId;

	@Parameter(linkToForm = "projetoParticipanteFuncionarioForm", constraints = "required")
	protected Long										projetoParticipanteFuncionarioTipoParticipacaoId;

	@Parameter(linkToForm = "projetoParticipanteFuncionarioForm")
	protected String									projetoParticipanteFuncionarioTelefone;

	@Parameter(linkToForm = "projetoParticipanteFuncionarioForm", constraints = { "email" })
	protected String									projetoParticipanteFuncionarioEmail;

	@Parameter(linkToForm = "projetoParticipanteFuncionarioForm")
	protected Date										projetoParticipanteFuncionarioDateInicio;

	@Parameter(linkToForm = "projetoParticipanteFuncionarioForm")
	protected Date										projetoParticipanteFuncionarioDateFim;

	@Parameter(linkToForm = "projetoParticipanteFuncionarioForm")
	protected Long										projetoParticipanteFuncionarioImputarPercentagem;

	@Parameter(linkToForm = "projetoParticipanteFuncionarioForm")
	protected Boolean									projetoParticipanteFuncionarioImputarVencimento;

	// Participante Entidade
	@Parameter(linkToForm = "projetoParticipanteEntidadeForm")
	protected Long										projetoParticipanteEntidadeId;

	/**
	 * Entity participants require a participation type and a name but not an entity id, which the
	 * rule on editParticipanteEntidade may hide.
	 */
	@Parameter(linkToForm = "projetoParticipanteEntidadeForm", constraints = "required")
	protected Long										projetoParticipanteEntidadeTipoParticipacaoId;

	@Parameter(linkToForm = "projetoParticipanteEntidadeForm", constraints = "required")
	protected String									projetoParticipanteEntidadeNome;

	@Parameter(linkToForm = "projetoParticipanteEntidadeForm")
	protected String									projetoParticipanteEntidadeTelefone;

	@Parameter(linkToForm = "projetoParticipanteEntidadeForm", constraints = { "email" })
	protected String									projetoParticipanteEntidadeEmail;

	@Parameter(linkToForm = "projetoParticipanteEntidadeForm")
	protected Date										projetoParticipanteEntidadeDateInicio;

	@Parameter(linkToForm = "projetoParticipanteEntidadeForm")
	protected Date										projetoParticipanteEntidadeDateFim;

	@Parameter(linkToForm = "projetoParticipanteEntidadeForm")
	protected Long										projetoParticipanteEntidadeImputarPercentagem;

	@Parameter(linkToForm = "projetoParticipanteEntidadeForm")
	protected Boolean									projetoParticipanteEntidadeImputarVencimento;

	/**
	 * Id taken from the CXA entity list served by opcoesParticipanteEntidadeCXA, shown or hidden
	 * by the rule on editParticipanteEntidade with value "CXA".
	 */
	@Parameter(linkToForm = "projetoParticipanteEntidadeForm")
	protected Long										projetoParticipanteEntidadeCXAId;

	// PC - Orcamentos
	@Parameter(linkToForm = "projetoOrcamentoForm", constraints = "required")
	protected Long										projetoOrcamentoRubricaDespesaId;

	/**
	 * Expense heading id and description are required both in the project budget form and in the
	 * partner budget form below.
	 */
	@Parameter(linkToForm = "projetoOrcamentoForm", constraints = "required")
	protected String									projetoOrcamentoRubricaDespesaDescricao;

	@Parameter(linkToForm = "parceiroOrcamentoForm", constraints = "required")
	protected String									parceiroOrcamentoRubricaDespesaDescricao;

	@Parameter(linkToForm = "parceiroOrcamentoForm", constraints = "required")
	protected Long										parceiroOrcamentoRubricaDespesaId;

	// Orcamento do Parceiro

	@Parameter(linkToForm = "projetoOrcamentoPrcForm")
	protected Long										projetoOrcamentoPrcVlAtribuido;

	/**
	 * Partner budget amounts are Long, so they carry no fractional part; the partner id is the
	 * only required field of this form.
	 */
	@Parameter(linkToForm = "projetoOrcamentoPrcForm")
	protected Long										projetoOrcamentoPrcVlSolicitado;

	@Parameter(linkToForm = "projetoOrcamentoPrcForm", constraints = "required")
	protected Long										projetoOrcamentoPrcParceiroId;

	// Palavra Chave
	@Parameter(linkToForm = "projetoPalavraChaveForm")
	protected Long										projetoPalavraChavePalavraId;

	// PC - Orcanmento PAD
	@Parameter
	protected Long										idParceiro;

	/**
	 * Selects the budget line for getOrcamento and for the gestaoorcamentoexecutado grid; while it
	 * is null getOrcamento returns null and that grid handler returns null.
	 */
	@Parameter
	protected Long										idOrcamento;

	/** Edit Outputs **/
	@Parameter(linkToForm = "projetoOutputGridDetails")
	protected Long										projetoOutputId;

	/**
	 * Output id and quantity belong to the output grid's detail form.
	 */
	@Parameter(linkToForm = "projetoOutputGridDetails")
	protected Long										projetoOutputQuantidade;

	@Parameter(linkToForm = "edicaoTipoParticipacaoAlunoDetail")
	protected Long										edicaoTipoParticipacaoAlunoId;

	/**
	 * Each edit detail pair from here on has an optional id and a required text, for participation
	 * types, keywords and partners.
	 */
	@Parameter(linkToForm = "edicaoTipoParticipacaoAlunoDetail", constraints = "required")
	protected String									edicaoTipoParticipacaoAlunoDescricao;

	@Parameter(linkToForm = "edicaoTipoParticipacaoDocenteDetail")
	protected Long										edicaoTipoParticipacaoDocenteId;

	@Parameter(linkToForm = "edicaoTipoParticipacaoDocenteDetail", constraints = "required")
	protected String									edicaoTipoParticipacaoDocenteDescricao;

	@Parameter(linkToForm = "edicaoTipoParticipacaoFuncionarioDetail")
	protected Long										edicaoTipoParticipacaoFuncionarioId;

	@Parameter(linkToForm = "edicaoTipoParticipacaoFuncionarioDetail", constraints = "required")
	protected String									edicaoTipoParticipacaoFuncionarioDescricao;

	@Parameter(linkToForm = "edicaoTipoParticipacaoEntidadeDetail")
	protected Long										edicaoTipoParticipacaoEntidadeId;

	@Parameter(linkToForm = "edicaoTipoParticipacaoEntidadeDetail", constraints = "required")
	protected String									edicaoTipoParticipacaoEntidadeDescricao;

	@Parameter(linkToForm = "edicaoPalavraChaveDetail")
	protected Long										edicaoPalavraChaveId;

	@Parameter(linkToForm = "edicaoPalavraChaveDetail", constraints = "required")
	protected String									edicaoPalavraChavePalavra;

	/** Projeto Parceiros **/
	@Parameter(linkToForm = "projetoParceirosGridDetails")
	protected String									editParceiroNomeContacto;

	@Parameter(linkToForm = "projetoParceirosGridDetails")
	protected String									editParceiroNumberTelefone;

	@Parameter(linkToForm = "projetoParceirosGridDetails", constraints = { "email" })
	protected String									editParceiroEmail;

	@Parameter(linkToForm = "projetoParceirosGridDetails")
	protected String									editParceiroNotas;

	/** Edicao Parceiro **/
	@Parameter(linkToForm = "edicaoParceiroDetail")
	protected Long										edicaoParceiroId;

	@Parameter(linkToForm = "edicaoParceiroDetail", constraints = "required")
	protected String									edicaoParceiroNome;

	@Parameter(linkToForm = "edicaoParceiroDetail")
	protected String									edicaoParceiroSigla;

	/** Edit Parceiro **/
	@Parameter(linkToForm = "projetoParceirosGridDetails")
	protected Long										editParceirotablePapelParceiro_Id;

	@Parameter(linkToForm = "projetoParceirosGridDetails")
	protected Long										editParceirotableProjNatureza_Id;

	/**
	 * Required, with default "0", in the partner detail form.
	 */
	@Parameter(linkToForm = "edicaoParceiroDetail", constraints = "required", defaultValue = "0")
	protected String									edicaoParceiroPublica;

	/**
	 * Required, and through a dependent rule with value "S" it controls editParticipanteEntidade.
	 */
	@Parameter(linkToForm = "projetoParticipantesGridDetails", constraints = "required")
	@Rule(ruleId = "dependent", parameters = "editParticipanteEntidade", value = "S", action = ParameterRuleAction.HIDE)
	protected String									editParticipanteAssociarEntidade;

	/** Edit Participante **/
	@Parameter(linkToForm = "projetoParticipantesGridDetails")
	protected Long										editParticipantetableProjTipoPart_ID;

	@Parameter(linkToForm = "projetoParticipantesGridDetails")
	protected String									editParticipanteNumberTelefone;

	@Parameter(linkToForm = "projetoParticipantesGridDetails", constraints = { "email" })
	protected String									editParticipanteEmail;

	@Parameter(linkToForm = "projetoParticipantesGridDetails")
	protected Date										editParticipanteDateFim;

	@Parameter(linkToForm = "projetoParticipantesGridDetails")
	protected Date										editParticipanteDateInicio;

	@Parameter(linkToForm = "projetoParticipantesGridDetails")
	protected Long										editParticipantePercAfeto;

	@Parameter(linkToForm = "projetoParticipantesGridDetails")
	protected Boolean									editParticipanteImputarVencimento;

	@Parameter(linkToForm = "projetoParticipantesGridDetails")
	protected String									editParticipanteNome;

	/**
	 * Its two rules tie projetoParticipanteEntidadeId to the value "ENT" and
	 * projetoParticipanteEntidadeCXAId to "CXA", the two codes offered by getTipoEntidade.
	 */
	@Parameter(linkToForm = "projetoParticipanteEntidadeForm")
	@Rules({
		@Rule(ruleId = "dependent", action = ParameterRuleAction.HIDE, parameters = {
			"projetoParticipanteEntidadeId"
		}, value = "ENT"),
		@Rule(ruleId = "dependent", action = ParameterRuleAction.HIDE, parameters = {
			"projetoParticipanteEntidadeCXAId"
		}, value = "CXA")
	})
	protected String									editParticipanteEntidade;

	/** PC Orcamentos Parceiros - Despesas **/

	@Parameter(linkToForm = "projetoOrcamentoPadForm", constraints = "required")
	protected String									editProjOrcamentoExecutadoPad;

	/**
	 * The executed-spending id and description are plain Strings, like the required PAD number
	 * above them.
	 */
	@Parameter(linkToForm = "projetoOrcamentoPadForm")
	protected String									editProjOrcamentoExecutadoId;

	@Parameter(linkToForm = "projetoOrcamentoPadForm")
	protected String									editProjOrcamentoExecutadoDescricao;

	@Parameter(linkToForm = "projetoOrcamentoPadParceiroForm", constraints = "required")
	protected String									editProjOrcamentoExecutadoPadParceiro;

	@Parameter(linkToForm = "projetoOrcamentoPadParceiroForm")
	protected String									editProjOrcamentoExecutadoDescricaoParceiro;

	/**
	 * Cache for getOrcamento; once loaded it is kept for the rest of this instance even if
	 * idOrcamento changes.
	 */
	private ProjOrcamento											orcamento					= null;

	/**
	 * Cache for getProjeto, filled on the first call when projetoId is set. Several handlers read
	 * this field and call getId on it directly, so getProjeto must already have run on this
	 * instance; execute and init both call it.
	 */
	private Projeto														projeto						= null;

	public static Long getProjetoMontanteAtribuidoParceiro(ProjOrcamentoPrc parceiro) {

		BigDecimal result = new BigDecimal(0);
		Set<ProjOrcamento> orcamentos = parceiro.getProjOrcamentos();
		if( orcamentos != null ) {
			for( ProjOrcamento orcamento : orcamentos ) {
				if( orcamento.getQtdAtribuida() != null && orcamento.getVlUnitAtribuido() != null ) {
					// The quantity is turned into a whole number with longValue before the
					// multiplication, so any fraction in the quantity is dropped first.
					result = result.add(new BigDecimal(orcamento.getQtdAtribuida().longValue()).multiply(orcamento.getVlUnitAtribuido()));
				}
			}
		}
		return result.longValue();
	}


	/**
	 * Same computation as getProjetoMontanteAtribuidoParceiro but over requested quantity and
	 * requested unit value; inicializarProjeto stores both results on each budget group.
	 */
	public static Long getProjetoMontanteSolicitadoParceiro(
			ProjOrcamentoPrc parceiro) {
		BigDecimal result = new BigDecimal(0);

		// soma dos montantes solicitados
		Set<ProjOrcamento> orcamentos = parceiro.getProjOrcamentos();
		if (orcamentos != null) {
			for (ProjOrcamento orcamento : orcamentos) {
				// Only lines with both requested values count: a line with quantity 4 and no unit
				// value adds nothing instead of failing.
				if (orcamento.getQtdSolicitada() != null
						&& orcamento.getVlUnitSolicitado() != null)
					result = result.add(new BigDecimal(orcamento
							.getQtdSolicitada().longValue()).multiply(orcamento
							.getVlUnitSolicitado()));
			}
		}

		return result.longValue();
	}


	/**
	 * Execute stage: loads the form state through inicializarProjeto and, when the project is in
	 * the candidature phase, swaps the page title for the candidature message.
	 */
	@Execute
	public void execute() throws MissingContextException, DataSetException,
			RuleGroupException, NetpaUserPreferencesException,
			NumberFormatException, HibernateException, ConfigurationException,
			UnsupportedEncodingException, CryptoException {

		// Clears the errors held by parameterErrors before the fields are repopulated, so no
		// earlier error is shown against the freshly loaded values.
		parameterErrors.discardAllErrors();
		inicializarProjeto();

		// getIsCandidatura reads the project again; for a new project it is false and the title is
		// left alone.
		if (getIsCandidatura())
			messages.put("title", messages.get("candidatura"));
	}


	/**
	 * Returns the id of the candidature file bundle instance, creating one on first use: when the
	 * project has none and a candidature bundle id is configured, FileBundleManager creates an
	 * instance, its id is stored on the project and the project is updated at once. Returns null
	 * when there is no project, or when neither the project nor the configuration supplies an id.
	 */
	public Long getCandidaturaFileBundleInstanceID()
			throws ConfigurationException, WorkflowException, DataSetException,
			MissingContextException, RuleGroupException {
		Long fileInstanceID = null;
		Projeto projeto = getProjeto();
		if (projeto != null) {
			fileInstanceID = projeto.getIdFileCandidatura();

			if (fileInstanceID == null
					&& PROJETOSConfiguration.getInstance()
							.getCandidaturaFileBundleID() != null) {

				// create new FileBundleInstance and attach it to the current
				// project
				FileBundleInstance fileInstance = FileBundleManager
						.getInstance()
						.createInstance(
								PROJETOSConfiguration.getInstance()
										.getCandidaturaFileBundleID());

				projeto.setIdFileCandidatura(fileInstance.getId());
				// The project is saved here directly through its dataset, outside gravarProjeto,
				// so the new bundle id is kept even if no form is ever submitted.
				Projeto.getDataSetInstance().update(projeto);

				fileInstanceID = fileInstance.getId();
			}
		}
		return fileInstanceID;
	}


	/**
	 * The currency label comes from the CXA rules of the current alratro instance, not from the
	 * project.
	 */
	public String getCurrency() throws RuleGroupException,
			MissingContextException, DataSetException {
		return CXARules.getInstance(this.alratro).getDescMoedaSigla();
	}


	/**
	 * Looks the candidature situation up again in its dataset by the project's TableProjSitCandId
	 * and returns its description; returns null when the project has no candidature situation.
	 */
	public String getDescSituacaoCandidatura() throws MissingContextException,
			RuleGroupException, DataSetException {
		String desc = null;
		Projeto projeto = getProjeto();

		if (projeto.getTableProjSitCand() != null) {
			desc = ((TableProjSitCand) alratro.getWEB_PROJETO()
					.getTableProjSitCandDataSet().get(
							projeto.getTableProjSitCandId())).getDescricao();
		}

		return desc;
	}


	/**
	 * Reads the description straight through the project's situation association.
	 */
	public String getDescSituacaoProjeto() throws MissingContextException,
			RuleGroupException, DataSetException {
		return getProjeto().getTableProjSituacao().getDescricao();
	}


	/**
	 * Three financing states in fixed order, "N", "S" and "A", each labelled from the page
	 * messages.
	 */
	public List<Option<String>> getEstadoFinanciamento() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("N", messages.get("naoSolicitado")));
		result.add(new Option<String>("S", messages.get("solicitado")));
		result.add(new Option<String>("A", messages.get("atribuido")));
		return result;
	}


	/**
	 * Same lazy creation as getCandidaturaFileBundleInstanceID, for the financial bundle and
	 * IdFileFinanceiro; this one also assigns the result of getProjeto to the projeto field.
	 */
	public Long getFinanceiraFileBundleInstanceID()
			throws ConfigurationException, WorkflowException, DataSetException,
			MissingContextException, RuleGroupException {
		Long fileInstanceID = null;
		projeto = getProjeto();
		if (projeto != null) {
			fileInstanceID = projeto.getIdFileFinanceiro();

			if (fileInstanceID == null
					&& PROJETOSConfiguration.getInstance()
							.getFinanceiraFileBundleID() != null) {

				// create new FileBundleInstance and attach it to the current
				// project
				FileBundleInstance fileInstance = FileBundleManager
						.getInstance()
						.createInstance(
								PROJETOSConfiguration.getInstance()
										.getFinanceiraFileBundleID());

				projeto.setIdFileFinanceiro(fileInstance.getId());
				Projeto.getDataSetInstance().update(projeto);

				fileInstanceID = fileInstance.getId();
			}
		}
		return fileInstanceID;
	}


	/**
	 * Joins the two footnote messages around the maximum document size from
	 * PresentationConfiguration, separated by single spaces.
	 */
	public String getFootnote() {

		return messages.get("footNoteMaximumFileSizePart1")
				+ " "
				+ PresentationConfiguration.getInstance().getMaxDocumentSize()
				+ " "
				+ messages.get("footNoteMaximumFileSizePart2");
	}


	/**
	 * IBAN grid of the project: only a request with loaddata "1" gets a grid, any other request
	 * gets null. It lists ProjIban rows with the joined IBAN table's id, number and description,
	 * and lets the grid handle REST actions.
	 */
	@OnAJAX("getIBANs")
	public IJSONResponse getIBANs() throws MissingContextException,
			RuleGroupException, DataSetException {

		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata")
						.toString().equals("1")) {

			JSONResponseDataSetGrid<ProjIban> response = new JSONResponseDataSetGrid<ProjIban>(
					ProjIban.getDataSetInstance());

			response.setFields(ProjIban.Fields.values());

			response.addField(ProjIban.FK().tableProjIban().ID());
			response.addField(ProjIban.FK().tableProjIban().IBAN());
			response.addField(ProjIban.FK().tableProjIban().DESCRICAO());

			response.addJoin(ProjIban.FK().tableProjIban(),
					JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjIban.FK().projeto(), JoinType.LEFT_OUTER_JOIN);

			response.setHandleRESTActions(true, true, true, true);

			// Filters on the session projetoId rather than on this.projeto, so it works even
			// before getProjeto has been called.
			if (projetoId != null) {
				response.addFilter(new Filter(ProjIban.FK().projeto().ID(),
						FilterType.EQUALS, projetoId.toString()));
			} else {
				response.addFilter(new Filter(ProjIban.FK().projeto().ID(),
						FilterType.EQUALS, "-1"));
			}

			// On POST the IBAN table id sent in the JSON body becomes the default tableProjIban id
			// of the new record.
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				Map<String, String> params = response
						.getBeanAttributesFromJSONRequestBody(context);
				response.addDefaultValueForNewRecords(
						ProjIban.FK().tableProjIban().ID(),
						params.get(ProjIban.FK().tableProjIban().ID()));
			}

			return response;
		} else {
			return null;
		}

	}


	public Long getIdParceiro() {
		return idParceiro;
	}


	public void setIdParceiro(Long idParceiro) {
		this.idParceiro = idParceiro;
	}


	/**
	 * True only when a project exists and its situation id equals
	 * CODE_SIT_PROJ_EM_FASE_CANDIDATURA; it also assigns the projeto field.
	 */
	public boolean getIsCandidatura() throws NetpaUserPreferencesException,
			ConfigurationException, MissingContextException,
			RuleGroupException, DataSetException {
		boolean result = false;

		projeto = getProjeto();

		if (projeto != null)
			result = projeto.getTableProjSituacao().getId()
					.equals(PROJETOSConstants.CODE_SIT_PROJ_EM_FASE_CANDIDATURA);

		return result;
	}


	/**
	 * Decides whether the project pages are read-only. Staff users never are. A teacher is
	 * read-only once the project has a candidature situation other than
	 * CODE_SIT_CAND_EM_PREENCHIMENTO. Anyone else is read-only when the candidature is rejected or
	 * cancelled, or when the project situation is neither candidature phase nor
	 * CODE_SIT_PROJ_EM_CURSO. With no project the result is false.
	 */
	public boolean getIsReadonly() throws NetpaUserPreferencesException,
			ConfigurationException, MissingContextException,
			RuleGroupException, DataSetException {
		boolean result = false;

		if (getIsFuncionario())
			return false;

		projeto = getProjeto();

		if (getIsDocente()) { // docente
			// A teacher's project with no candidature situation yet stays editable.
			if (projeto != null && projeto.getTableProjSitCandId() != null) {
				result = !projeto.getTableProjSitCandId().equals(
						PROJETOSConstants.CODE_SIT_CAND_EM_PREENCHIMENTO);
			}
		} else {
			if (projeto != null) {
				// A missing candidature situation is compared as "-", which equals neither the
				// rejected nor the cancelled code.
				String sitCand = "-";
				String situacao = projeto.getTableProjSituacaoId().toString();
				if (projeto.getTableProjSitCandId() != null)
					sitCand = projeto.getTableProjSitCandId().toString();

				// Codes are compared as strings. A project in progress with a rejected candidature
				// is read-only; one in progress with no candidature situation is editable; a
				// project in any other situation is read-only whatever its candidature.
				result = PROJETOSConstants.CODE_SIT_CAND_REJEITADA.toString()
						.equals(sitCand)
						|| PROJETOSConstants.CODE_SIT_CAND_CANCELADA
								.toString().equals(sitCand)
						|| (!PROJETOSConstants.CODE_SIT_PROJ_EM_FASE_CANDIDATURA
								.toString().equals(situacao) && !PROJETOSConstants.CODE_SIT_PROJ_EM_CURSO
								.toString().equals(situacao));

			}
		}

		return result;
	}


	/**
	 * Returns a character limit: 4000 unless the funding programme linked to this project defines
	 * limiteSumario. A new project, with projetoId null, always gets 4000.
	 */
	public Long getLimiteCharProjeto() throws DataSetException {
		Long limite = 4000L;
		if (projetoId != null) {
			// Finds the programme through its projetos relation, so the match is the programme
			// whose project set contains projetoId; singleValue takes one result.
			TableProjProgFin progFin = TableProjProgFin.getDataSetInstance()
					.query()
					.addFilter(
							new Filter(TableProjProgFin.FK().projetos().ID(),
									FilterType.EQUALS, projetoId.toString()))
					.singleValue();
			if (progFin != null && progFin.getLimiteSumario() != null)
				limite = progFin.getLimiteSumario();
		}
		return limite;
	}


	/**
	 * Participant picker for tasks. Each participant kind (staff, teacher, student, project
	 * entity, CXA entity) is reached through a left outer join, so a row shows whichever of them
	 * it links to. Unlike most grids here it answers without checking loaddata.
	 */
	@OnAJAX("participantesTarefasPicker")
	public IJSONResponse getListaParticipantesTarefa() throws DataSetException {
		JSONResponseDataSetGrid<ProjParticipante> response = new JSONResponseDataSetGrid<ProjParticipante>(
				ProjParticipante.getDataSetInstance());

		response.setFields(ProjParticipante.Fields.values());

		response.addField(ProjParticipante.FK().funcionariosByCdFuncionario()
				.CODEFUNCIONARIO());
		response.addField(ProjParticipante.FK().funcionariosByCdFuncionario()
				.individuo().NAMECOMPLETO());

		response.addField(ProjParticipante.FK().funcionariosByCdDocente()
				.CODEFUNCIONARIO());
		response.addField(ProjParticipante.FK().funcionariosByCdDocente()
				.individuo().NAMECOMPLETO());

		response.addField(ProjParticipante.FK().alunos().id().CODECURSO());
		response.addField(ProjParticipante.FK().alunos().id().CODEALUNO());
		response.addField(ProjParticipante.FK().alunos().individuo()
				.NAMECOMPLETO());

		response.addField(ProjParticipante.FK().tableProjEntidade().ID());
		response.addField(ProjParticipante.FK().tableProjEntidade().NOME());

		response.addField(ProjParticipante.FK().tableEntidades().CODEENTIDAD());
		response.addField(ProjParticipante.FK().tableEntidades().NAMEENTIDAD());

		response.addField(ProjParticipante.FK().tableProjTipoPart().ID());
		response.addField(ProjParticipante.FK().tableProjTipoPart()
				.DESCRICAO());

		response.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario()
				.individuo(), JoinType.LEFT_OUTER_JOIN);

		response.addJoin(ProjParticipante.FK().funcionariosByCdDocente(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjParticipante.FK().funcionariosByCdDocente()
				.individuo(), JoinType.LEFT_OUTER_JOIN);

		response.addJoin(ProjParticipante.FK().alunos(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjParticipante.FK().alunos().individuo(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjParticipante.FK().alunos().cursos(),
				JoinType.LEFT_OUTER_JOIN);

		response.addJoin(ProjParticipante.FK().tableEntidades(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjParticipante.FK().tableProjEntidade(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjParticipante.FK().tableProjTipoPart(),
				JoinType.LEFT_OUTER_JOIN);

		response.addField(ProjTarefaParticipante.FK().projParticipante().ID());

		// One ParticipanteProjetoCalc instance serves all three calculated fields by name.
		ParticipanteProjetoCalc participanteProjetoCalc = new ParticipanteProjetoCalc(
				messages);
		response.addCalculatedField("nomeParticipanteCalc",
				participanteProjetoCalc);
		response.addCalculatedField("nomeParticipanteApenasCalc",
				participanteProjetoCalc);
		response.addCalculatedField("entidadeParticipanteCalc",
				participanteProjetoCalc);

		// Null-checks this.projeto, so it falls back to the "-1" filter instead of failing when
		// getProjeto has not run.
		if (this.projeto != null && this.projeto.getId() != null)
			response.addFilter(new Filter(ProjParticipante.FK().projeto()
					.ID(), FilterType.EQUALS, this.projeto.getId().toString()));
		else
			response.addFilter(new Filter(ProjParticipante.FK().projeto()
					.ID(), FilterType.EQUALS, "-1"));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
		return response;
	}


	/**
	 * A project counts as new while the session holds no projetoId.
	 */
	public boolean getNovoProjeto() {
		return projetoId == null;
	}


	/**
	 * Knowledge-area combo: loads the project's current ProjAreaFos rows and hands them to the
	 * PROJETOS rules, whose query becomes the combo query over TableClassFos shown by
	 * descClassFos. Without loaddata "1" it returns an empty combo response. It dereferences
	 * this.projeto, so a project must be loaded.
	 */
	@OnAJAX("opcoesAreaConhecimento")
	public IJSONResponse getOpcoesAreaConhecimento()
			throws MissingContextException, DataSetException,
			RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata")
						.toString().equals("1")) {

			List<ProjAreaFos> areasConhecimentoProjeto = ProjAreaFos.getDataSetInstance().query()
					.addFilter(
							new Filter(ProjAreaFos.FK().projeto().ID(),
									FilterType.EQUALS, projeto.getId()
											.toString())).asList();

			JSONResponseDataSetComboBox<TableClassFos> response = new JSONResponseDataSetComboBox<TableClassFos>(
					this.alratro.getCSE().getTableClassFosDataSet(),
					"descClassFos");

			response.setQuery(getPROJETOSRules()
					.getOpcoesProjetoAreasConhecimentoQuery(
							areasConhecimentoProjeto));

			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}

	}


	/**
	 * Same pattern for work areas; the association list comes from ProjAssociacao, and the same
	 * kind of list feeds the course, department and UC combos below, each through its own rules
	 * query.
	 */
	@OnAJAX("opcoesAssociacaoArea")
	public IJSONResponse getOpcoesAssociacaoArea()
			throws MissingContextException, DataSetException,
			RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata")
						.toString().equals("1")) {

			List<ProjAssociacao> associacoesProjeto = ProjAssociacao.getDataSetInstance()
					.query()
					.addFilter(
							new Filter(ProjAssociacao.FK().projeto().ID(),
									FilterType.EQUALS, projeto.getId()
											.toString())).asList();

			JSONResponseDataSetComboBox<TableAreas> response = new JSONResponseDataSetComboBox<TableAreas>(
					this.alratro.getCSE().getTableAreasDataSet(),
					"descArea", true);

			response.setQuery(getPROJETOSRules()
					.getOpcoesProjetoAssociacoesAreasQuery(
							associacoesProjeto));

			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}

	}


	/**
	 * Course variant: the project's ProjAssociacao list again, over the Cursos dataset shown by
	 * nameCurso.
	 */
	@OnAJAX("opcoesAssociacaoCurso")
	public IJSONResponse getOpcoesAssociacaoCurso()
			throws MissingContextException, DataSetException,
			RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata")
						.toString().equals("1")) {

			List<ProjAssociacao> associacoesProjeto = ProjAssociacao.getDataSetInstance()
					.query()
					.addFilter(
							new Filter(ProjAssociacao.FK().projeto().ID(),
									FilterType.EQUALS, projeto.getId()
											.toString())).asList();

			JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(
					this.alratro.getCSE().getCursosDataSet(),
					"nameCurso", true);

			response.setQuery(getPROJETOSRules()
					.getOpcoesProjetoAssociacoesCursosQuery(
							associacoesProjeto));

			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}

	}


	/**
	 * Department variant, over the ALRATRO TableDepart dataset shown by descDepart.
	 */
	@OnAJAX("opcoesAssociacaoDepartamento")
	public IJSONResponse getOpcoesAssociacaoDepartamento()
			throws MissingContextException, DataSetException,
			RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata")
						.toString().equals("1")) {

			List<ProjAssociacao> associacoesProjeto = ProjAssociacao.getDataSetInstance()
					.query()
					.addFilter(
							new Filter(ProjAssociacao.FK().projeto().ID(),
									FilterType.EQUALS, projeto.getId()
											.toString())).asList();

			JSONResponseDataSetComboBox<TableDepart> response = new JSONResponseDataSetComboBox<TableDepart>(
					this.alratro.getALRATRO().getTableDepartDataSet(),
					"descDepart", true);

			response.setQuery(getPROJETOSRules()
					.getOpcoesProjetoAssociacoesDepartamentosQuery(
							associacoesProjeto));

			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}

	}


	/**
	 * UC variant, over TableDiscip shown by descDiscip.
	 */
	@OnAJAX("opcoesAssociacaoUC")
	public IJSONResponse getOpcoesAssociacaoUC()
			throws MissingContextException, DataSetException,
			RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata")
						.toString().equals("1")) {

			List<ProjAssociacao> associacoesProjeto = ProjAssociacao.getDataSetInstance()
					.query()
					.addFilter(
							new Filter(ProjAssociacao.FK().projeto().ID(),
									FilterType.EQUALS, projeto.getId()
											.toString())).asList();

			JSONResponseDataSetComboBox<TableDiscip> response = new JSONResponseDataSetComboBox<TableDiscip>(
					this.alratro.getCSE().getTableDiscipDataSet(),
					"descDiscip", true);

			response.setQuery(getPROJETOSRules()
					.getOpcoesProjetoAssociacoesUCQuery(associacoesProjeto));

			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}

	}


	/**
	 * Cost centres from the PROJETOS rules, keyed by codeCcusto and labelled by descCcusto.
	 */
	public List<Option<String>> getOpcoesCentroCustos()
			throws MissingContextException, DataSetException,
			RuleGroupException {
		return Option.listToOptions(
				getPROJETOSRules().getTabelaCentroCustosList(), "codeCcusto",
				"descCcusto");
	}


	/**
	 * Contract options keyed by id. The label is "referencia - descricao" when the contract has a
	 * reference and the bare description otherwise: reference R1 with description Apoio gives "R1
	 * - Apoio".
	 */
	public List<Option<String>> getOpcoesContrato()
			throws MissingContextException, DataSetException, RuleGroupException {
		List<Option<String>> result = new ArrayList<Option<String>>();
		for (Contrato record : getPROJETOSRules().getContratosList()) {
			String desc = record.getDescricao();
			if (record.getReferencia() != null)
				desc = record.getReferencia() + " - " + desc;
			result.add(new Option<String>(record.getId().toString(), desc));
		}

		return result;
	}




	/**
	 * Funding entity combo; besides the project's current funding entities, the rules query also
	 * receives the session user's groups.
	 */
	@OnAJAX("opcoesEntidadeFinanciamento")
	public IJSONResponse getOpcoesEntidadeFinanciamento() throws MissingContextException, DataSetException, RuleGroupException, IdentityManagerException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			List<ProjEntidFin> entidadesProjeto = ProjEntidFin.getDataSetInstance().query().addFilter(
					new Filter(ProjEntidFin.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			JSONResponseDataSetComboBox<TableProjEntidade> response = new JSONResponseDataSetComboBox<TableProjEntidade>(alratro.getWEB_PROJETO().getTableProjEntidadeDataSet(),
					"nome", true);
			response.setQuery(getPROJETOSRules().getOpcoesProjetoEntidadesFinanciadorasQuery(entidadesProjeto, context.getSession().getUser().getGroups()));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}


	/**
	 * Participant grid for choosing the principal investigator; it answers only when projetoId is
	 * set and returns null otherwise. It joins the teacher relation and its individual with NORMAL
	 * joins, where the other participant grids use left outer joins.
	 */
	@OnAJAX("opcoesInvestigadorPrincipal")
	public IJSONResponse getOpcoesInvestigadorPrincipal() {

		if (projetoId != null) {
			JSONResponseDataSetGrid<ProjParticipante> response = new JSONResponseDataSetGrid<ProjParticipante>(ProjParticipante.getDataSetInstance());

			response.setFields(ProjParticipante.Fields.values());
			
			response.addJoin(ProjParticipante.FK().funcionariosByCdDocente(), JoinType.NORMAL);
			response.addJoin(ProjParticipante.FK().funcionariosByCdDocente().individuo(), JoinType.NORMAL);
			
			response.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS,
						projetoId.toString()));
			response.setHandleRESTActions(true, true, true, true, null);

			response.addMandatorySort(new Sort(SortMode.ASCENDING, "id"));
			return response;
		} else
			return null;
	}


	/**
	 * Output combo built from the project's current outputs, in the same pattern as the
	 * knowledge-area combo.
	 */
	@OnAJAX("opcoesOutput")
	public IJSONResponse getOpcoesOutput() throws MissingContextException, DataSetException, RuleGroupException, IdentityManagerException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			List<ProjOutput> outputsProjeto = ProjOutput.getDataSetInstance().query().addFilter(new Filter(ProjOutput.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()))
					.asList();
			JSONResponseDataSetComboBox<TableProjOutput> response = new JSONResponseDataSetComboBox<TableProjOutput>(alratro.getWEB_PROJETO().getTableProjOutputDataSet(), "descricao",
					true);
			response.setQuery(getPROJETOSRules().getOpcoesProjetoOutputQuery(outputsProjeto));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}


	/**
	 * Keyword combo built from the project's current keywords, over TableProjPlvChave shown by
	 * palavra.
	 */
	@OnAJAX("opcoesPalavraChave")
	public IJSONResponse getOpcoesPalavraChave() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			List<ProjPlvChave> palavrasChaveProjeto = ProjPlvChave.getDataSetInstance().query()
					.addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			JSONResponseDataSetComboBox<TableProjPlvChave> response = new JSONResponseDataSetComboBox<TableProjPlvChave>(alratro.getWEB_PROJETO().getTableProjPlvChaveDataSet(),
					"palavra");
			response.setQuery(getPROJETOSRules().getOpcoesProjetoPalavrasChaveQuery(palavrasChaveProjeto));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}


	/**
	 * Partner role combo over the whole TablePapelParceiro table, answering without a loaddata
	 * check or any filter.
	 */
	@OnAJAX("opcoesPapelParceiro")
	public IJSONResponse getOpcoesPapelParceiro() throws MissingContextException, DataSetException, RuleGroupException {

		JSONResponseDataSetComboBox<TablePapelParceiro> response = new JSONResponseDataSetComboBox<TablePapelParceiro>(TablePapelParceiro.getDataSetInstance(), "descricao", true);
		return response;
	}


	/**
	 * Partner combo; the rules query gets the project's current partners and the session user's
	 * groups.
	 */
	@OnAJAX("opcoesParceiro")
	public IJSONResponse getOpcoesParceiro() throws MissingContextException, DataSetException, RuleGroupException, IdentityManagerException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			List<ProjParceiro> parceirosProjeto = ProjParceiro.getDataSetInstance().query()
					.addFilter(new Filter(ProjParceiro.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			JSONResponseDataSetComboBox<TableProjEntidade> response = new JSONResponseDataSetComboBox<TableProjEntidade>(alratro.getWEB_PROJETO().getTableProjEntidadeDataSet(),
					"nome");
			response.setQuery(getPROJETOSRules().getOpcoesProjetoParceirosQuery(parceirosProjeto, context.getSession().getUser().getGroups()));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}


	/**
	 * Student combo: even with loaddata "1" it returns null until projetoParticipanteCursoId is
	 * set. Once set, the rules build the query from the course and the project's participants,
	 * loaded with their students and courses, and emailCalc and telefoneCalc come from NVL over
	 * the student's institutional email and phone with "" as second argument.
	 */
	@OnAJAX("opcoesParticipanteAluno")
	public IJSONResponse getOpcoesParticipanteAluno() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			List<ProjParticipante> participantes = ProjParticipante.getDataSetInstance().query().addJoin(ProjParticipante.FK().alunos(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(ProjParticipante.FK().alunos().cursos(), JoinType.LEFT_OUTER_JOIN)
					.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			JSONResponseDataSetComboBox<Alunos> response = new JSONResponseDataSetComboBox<Alunos>(alratro.getCSE().getAlunosDataSet(), Alunos.FK().individuo().NAMECOMPLETO(), true);
			if (projetoParticipanteCursoId != null) {
				response.setQuery(getPROJETOSRules().getOpcoesProjetoParticipantesAlunosQuery(projetoParticipanteCursoId, participantes));
				response.addCalculatedField("emailCalc", new NVL(Alunos.FK().individuo().EMAILINST(), ""));
				response.addCalculatedField("telefoneCalc", new NVL(Alunos.FK().individuo().NUMBERTELEFONE(), ""));
			} else
				return null;
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}


	/**
	 * Course combo for the student form, narrowed by the chosen organic unit through the course's
	 * institution code when one is set.
	 */
	@OnAJAX("opcoesParticipanteCurso")
	public IJSONResponse getOpcoesParticipanteCurso() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(alratro.getCSE().getCursosDataSet(), "nameCurso", true);
			response.setQuery(getPROJETOSRules().getOpcoesProjetoParticipantesCursosQuery());
			if (projetoParticipanteUOAlunosId != null) {
				response.addFilter(new Filter(Cursos.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, projetoParticipanteUOAlunosId.toString()));
			}
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}


	/**
	 * Teaching staff combo: filters on activo "S" and docente "S", optionally on the chosen
	 * organic unit, then sets the rules query built from the project's participants and the NVL
	 * email and phone fields.
	 */
	@OnAJAX("opcoesParticipanteDocente")
	public IJSONResponse getOpcoesParticipanteDocente() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			List<ProjParticipante> participantes = ProjParticipante.getDataSetInstance().query()
					.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(alratro.getCSP().getFuncionariosDataSet(),
					Funcionarios.FK().individuo().NAMECOMPLETO(), true);
			response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
			response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
			if (projetoParticipanteUODocentesId != null) {
				response.addFilter(new Filter(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, projetoParticipanteUODocentesId.toString()));
			}
			response.setQuery(getPROJETOSRules().getOpcoesProjetoParticipantesDocentesQuery(participantes));
			response.addCalculatedField("emailCalc", new NVL(Funcionarios.FK().individuo().EMAILINST(), ""));
			response.addCalculatedField("telefoneCalc", new NVL(Funcionarios.FK().individuo().NUMBERTELEFONE(), ""));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}


	/**
	 * Project entity combo over TableProjEntidade; here NVL is given column names as strings,
	 * descEmail and numberTelef.
	 */
	@OnAJAX("opcoesParticipanteEntidade")
	public IJSONResponse getOpcoesParticipanteEntidade() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			List<ProjParticipante> participantes = ProjParticipante.getDataSetInstance().query()
					.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			JSONResponseDataSetComboBox<TableProjEntidade> response = new JSONResponseDataSetComboBox<TableProjEntidade>(TableProjEntidade.getDataSetInstance(), "nome", false);
			response.setQuery(getPROJETOSRules().getOpcoesProjetoParticipantesEntidadesQuery(participantes));
			response.addCalculatedField("emailCalc", new NVL("descEmail", ""));
			response.addCalculatedField("telefoneCalc", new NVL("numberTelef", ""));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}

	
	/**
	 * CXA entity combo; unlike the other combos it answers without a loaddata check, and it always
	 * dereferences this.projeto.
	 */
	@OnAJAX("opcoesParticipanteEntidadeCXA")
	public IJSONResponse getOpcoesParticipanteEntidadeCXA() throws MissingContextException, DataSetException, RuleGroupException {

		List<ProjParticipante> participantes = ProjParticipante.getDataSetInstance().query()
				.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
		JSONResponseDataSetComboBox<TableEntidades> response = new JSONResponseDataSetComboBox<>(alratro.getCXA().getTableEntidadesDataSet(), "nameEntidad", true);
		response.setQuery(getPROJETOSRules().getOpcoesProjetoParticipantesEntidadesCXAQuery(participantes));
		response.addCalculatedField("emailCalc", new NVL("descEmail", ""));
		response.addCalculatedField("telefoneCalc", new NVL("numberTelef", ""));
		return response;
	}


	/**
	 * Non-teaching staff combo: built like the teaching one but with docente "N".
	 */
	@OnAJAX("opcoesParticipanteFuncionario")
	public IJSONResponse getOpcoesParticipanteFuncionario() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			List<ProjParticipante> participantes = ProjParticipante.getDataSetInstance().query()
					.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(alratro.getCSP().getFuncionariosDataSet(),
					Funcionarios.FK().individuo().NAMECOMPLETO(), true);
			response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
			if (projetoParticipanteUOId != null) {
				response.addFilter(new Filter(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, projetoParticipanteUOId.toString()));
			}
			response.addFilter(new Filter("docente", FilterType.EQUALS, "N"));
			response.setQuery(getPROJETOSRules().getOpcoesProjetoParticipantesFuncionariosQuery(participantes));
			response.addCalculatedField("emailCalc", new NVL(Funcionarios.FK().individuo().EMAILINST(), ""));
			response.addCalculatedField("telefoneCalc", new NVL(Funcionarios.FK().individuo().NUMBERTELEFONE(), ""));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}


	/**
	 * Funding programme options keyed by id and labelled by name.
	 */
	public List<Option<String>> getOpcoesProgFinanciamento() throws MissingContextException, DataSetException, RuleGroupException {

		List<Option<String>> result = new ArrayList<Option<String>>();
		for (TableProjProgFin record : getPROJETOSRules().getTabelaProgramasFinanciamentoList())
			result.add(new Option<String>(record.getId().toString(), record.getNome()));
		return result;
	}


	/**
	 * Protocol options built like getOpcoesContrato: "referencia - descricao" when a reference
	 * exists, the bare description otherwise.
	 */
	public List<Option<String>> getOpcoesProtocolo() throws MissingContextException, DataSetException, RuleGroupException {

		List<Option<String>> result = new ArrayList<Option<String>>();
		for (Protocolo record : getPROJETOSRules().getProtocolosList()) {
			String desc = record.getDescricao();
			if (record.getReferencia() != null)
				desc = record.getReferencia() + " - " + desc;
			result.add(new Option<String>(record.getId().toString(), desc));
		}
		return result;
	}


	/**
	 * Reads the whole TableRespInstitucional table directly, without going through the PROJETOS
	 * rules.
	 */
	public List<Option<String>> getOpcoesResponsabilidade() throws MissingContextException, DataSetException, RuleGroupException {

		return Option.listToOptions(TableRespInstitucional.getDataSetInstance().query().asList(), "id", "descricao");
	}


	/**
	 * Expense heading combo over the whole TableProjRubDespesa dataset when loaddata is "1".
	 */
	@OnAJAX("opcoesRubricasDespesa")
	public IJSONResponse getOpcoesRubricasDespesa() throws MissingContextException, DataSetException, RuleGroupException, IdentityManagerException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			JSONResponseDataSetComboBox<TableProjRubDespesa> response = new JSONResponseDataSetComboBox<TableProjRubDespesa>(alratro.getWEB_PROJETO().getTableProjRubDespesaDataSet(),
					"descricao", true);
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}


	/**
	 * "id".toString() and "descricao".toString() are just the literals; options use id as value
	 * and descricao as label, as in the next two methods.
	 */
	public List<Option<String>> getOpcoesSitCand() throws MissingContextException, DataSetException, RuleGroupException {

		return Option.listToOptions(getPROJETOSRules().getTabelaSitCandList(), "id".toString(), "descricao".toString());
	}


	public List<Option<String>> getOpcoesSituacao() throws MissingContextException, DataSetException, RuleGroupException {

		return Option.listToOptions(getPROJETOSRules().getTabelaSituacoesProjetoList(), "id".toString(), "descricao".toString());
	}


	public List<Option<String>> getOpcoesTipoFinanciamento() throws MissingContextException, DataSetException, RuleGroupException {

		return Option.listToOptions(getPROJETOSRules().getTabelaTiposFinanciamentoList(), "id".toString(), "descricao".toString());
	}


	/**
	 * Participation type combo whose query comes from the PROJETOS rules.
	 */
	@OnAJAX("opcoesTipoParticipacao")
	public IJSONResponse getOpcoesTipoParticipacao() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			JSONResponseDataSetComboBox<TableProjTipoPart> response = new JSONResponseDataSetComboBox<TableProjTipoPart>(alratro.getWEB_PROJETO().getTableProjTipoPartDataSet(),
					"descricao");
			response.setQuery(getPROJETOSRules().getTabelaTiposParticipacaoQuery());
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}


	/**
	 * Organic unit combo over every TableInstituic row, shown by descInstituic.
	 */
	@OnAJAX("opcoesUO")
	public IJSONResponse getOpcoesUnidadesOrganicas() throws DataSetException {
		JSONResponseDataSetComboBox<TableInstituic> response = new JSONResponseDataSetComboBox<TableInstituic>(TableInstituic.getDataSetInstance(), "descInstituic");
		response.setQuery(TableInstituic.getDataSetInstance().query());
		return response;
	}


	/**
	 * Loads the budget line for idOrcamento on the first call and caches it; returns null while
	 * idOrcamento is null.
	 */
	public ProjOrcamento getOrcamento() throws RuleGroupException, MissingContextException, DataSetException {

		if(orcamento == null && idOrcamento != null)
			orcamento = getPROJETOSRules().getOrcamento(idOrcamento);
		return orcamento;
	}

	
	
	/**
	 * Executed-spending (PAD) grid for the budget line idOrcamento; returns null when idOrcamento
	 * is null. A POST is refused when its PAD number is already used in that line; a PUT copies
	 * the sent fields onto the stored row and updates it here.
	 */
	@OnAJAX ( "gestaoorcamentoexecutado")
	public IJSONResponse getOrcamentoExecutado() throws DataSetException, MissingContextException, RuleGroupException {
		if (idOrcamento != null) {
			JSONResponseDataSetGrid<ProjOrcamentoPad> response = new JSONResponseDataSetGrid<ProjOrcamentoPad>(
					ProjOrcamentoPad.getDataSetInstance());
			response.setFields(ProjOrcamentoPad.Fields.values());

			response.addField("id");
			response.addJoin(ProjOrcamentoPad.FK().projOrcamento(), JoinType.LEFT_OUTER_JOIN);

			response.setHandleRESTActions(true, true, true, true);

			// valorTotalExecutadoCalc uses the same ValorTotalOrcamentoProjetoCalc class as the
			// budget grid.
			response.addCalculatedField("valorTotalExecutadoCalc", new ValorTotalOrcamentoProjetoCalc(messages));

			Query<ProjOrcamentoPad> datasetQuery = null;

			if (idOrcamento != null) {
				response.addFilter(new Filter(ProjOrcamentoPad.FK().projOrcamento().ID(), FilterType.EQUALS, idOrcamento.toString()));
				// New records get the current budget line as their projOrcamento id, so the client
				// need not send it.
				response.addDefaultValueForNewRecords(ProjOrcamentoPad.FK().projOrcamento().ID(), idOrcamento);

				// A separate query over the same budget line, used for the duplicate check and as
				// the guard for PUT.
				datasetQuery = response.getDataSet().query().addFilter(new Filter(ProjOrcamentoPad.FK().projOrcamento().ID(), FilterType.EQUALS, idOrcamento.toString()));
			}

			response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
			if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

				boolean result  = false;
				if (datasetQuery != null) {
					for (ProjOrcamentoPad orcamentoPad : datasetQuery.asList()) {
						// The duplicate check is exact string equality on numberPad: with rows 101
						// and 102 in the line, posting 102 sets the erroPAD response with false;
						// posting 103 passes.
						if (orcamentoPad.getNumberPad().equals(params.get("numberPad"))) {
							result = true;
							break;
						}
					}
				}

				if (result) {
					response.setActionResponse(new RESTfullResponse(messages.get("erroPAD"), false, null));
				}
			} else {
				if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null) {
					// Reloads the edited row by the request's id, limited to the current budget
					// line, so an id from another line finds nothing.
					ProjOrcamentoPad orcamentoPad = response.getDataSet().query().addJoin(ProjOrcamentoPad.FK().projOrcamento(), JoinType.NORMAL)
							.addFilter(new Filter(ProjOrcamentoPad.FK().projOrcamento().ID(), FilterType.EQUALS, idOrcamento.toString()))
							.addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString())).singleValue();

					Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

					// numberPad and descricao are copied only when not null; the three fields
					// after them are copied whenever their key is present, even with a null value.
					if (params.containsKey("numberPad") && params.get("numberPad") != null) {
						orcamentoPad.setAttributeFromString("numberPad", params.get("numberPad"));
					}

					if (params.containsKey("descricao") && params.get("descricao") != null) {
						orcamentoPad.setAttributeFromString("descricao", params.get("descricao"));
					}

					if (params.containsKey("vlUnitExecutado")) {
						orcamentoPad.setAttributeFromString("vlUnitExecutado", params.get("vlUnitExecutado"));
					}
					
					if (params.containsKey("datePedido")) {
						orcamentoPad.setAttributeFromString("datePedido", params.get("datePedido"));
					}
					
					if (params.containsKey("qtdExecutada")) {
						orcamentoPad.setAttributeFromString("qtdExecutada", params.get("qtdExecutada"));
					}
					
					// The row is updated here and returned as the action response.
					response.getDataSet().update(orcamentoPad);

					response.setActionResponse(new RESTfullResponse(true, orcamentoPad));
				}
			}

			return response;
		}
		return null;
	}


	/**
	 * Returns the id of the project's budget group that has no partner, or null when there is
	 * none. If several such groups exist, the loop keeps the last one in list order; with no
	 * projetoId the filter uses "-1".
	 */
	public Long getOrcamentoIdDefaultProjeto() throws DataSetException {

		Query<ProjOrcamentoPrc> orcamentoPrcProjetoQuery = ProjOrcamentoPrc.getDataSetInstance().query();

		if (projetoId != null) {
			orcamentoPrcProjetoQuery.addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
		} else {
			orcamentoPrcProjetoQuery.addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, "-1"));
		}
		orcamentoPrcProjetoQuery.addJoin(ProjOrcamentoPrc.FK().projeto(), JoinType.NORMAL);

		Long result = null;
		if (orcamentoPrcProjetoQuery.asList() != null && orcamentoPrcProjetoQuery.asList().size() > 0) {
			for (ProjOrcamentoPrc orcamentoPrc : orcamentoPrcProjetoQuery.asList()) {
				if (orcamentoPrc.getProjParceiroId() == null) {
					result = orcamentoPrc.getId();
				}
			}
		}
		return result;
	}

	
	/**
	 * Task participant grid for idTarefa; with idTarefa null it filters on task id "-1" and sets
	 * no default. New records take idTarefa as their task id.
	 */
	@OnAJAX ( "participantesTarefas")
	public IJSONResponse getParticipantesTarefas() throws MissingContextException, DataSetException, RuleGroupException, ParseException, NetpaUserPreferencesException, ConfigurationException, BusinessException {
		JSONResponseDataSetGrid<ProjTarefaParticipante> response = new JSONResponseDataSetGrid<ProjTarefaParticipante>(
				ProjTarefaParticipante.getDataSetInstance());
		response.setFields(ProjTarefaParticipante.Fields.values());

		response.addField(ProjTarefaParticipante.FK().projTarefa().ID());
		response.addJoin(ProjTarefaParticipante.FK().projTarefa(), JoinType.LEFT_OUTER_JOIN);

		// Both calculated fields receive the cached projeto field as it stands, not a fresh
		// getProjeto() result.
		response.addCalculatedField("nomeParticipanteCalc", new ParticipanteTarefaCalc(messages, projeto));
		response.addCalculatedField("tipoParticipanteCalc", new ParticipanteTarefaCalc(messages, projeto));
		
		response.setHandleRESTActions(true, true, true, true, null);

		if (idTarefa != null) {
			response.addFilter(new Filter(ProjTarefaParticipante.FK().projTarefa().ID(), FilterType.EQUALS, idTarefa.toString()));
			response.addDefaultValueForNewRecords(ProjTarefaParticipante.FK().projTarefa().ID(), idTarefa);
		} else {
			response.addFilter(new Filter(ProjTarefaParticipante.FK().projTarefa().ID(), FilterType.EQUALS, "-1"));
		}

		return response;
	}

	
	
	/**
	 * @return the projeto
	 * @throws RuleGroupException 
	 * @throws MissingContextException 
	 * @throws DataSetException 
	 */
	public Projeto getProjeto() throws RuleGroupException, MissingContextException, DataSetException {
		// Loads the project only while the cache is empty and projetoId is set; after that the
		// cached object is returned even if projetoId changes. For a new project it returns null.
		if (projeto==null && projetoId!=null){
			projeto=getPROJETOSRules().getProjeto(projetoId);
		}
		return projeto;
	}

	

	/**
	 * Lista o as areas de conhecimento associadas ao projeto que está a ser
	 * editado. Para além da listagem estão associadas funcionalidade para
	 * ordenar (mudar a ordem em que as areas de conhecimento aparecem associadas
	 * ao projeto)
	 * 
	 * @return
	 * @throws RuleGroupException
	 * @throws MissingContextException
	 * @throws DataSetException
	 */
	@OnAJAX("projetoAreasConhecimento")
	public IJSONResponse getProjetoAreasConhecimento() throws MissingContextException, DataSetException, RuleGroupException {

		// Knowledge-area grid ordered by ordem, using the shared POST numbering and PUT swap
		// scheme; without loaddata "1" an empty JSONResponseGrid is returned.
		if (context.getRequest().getParameters().get("loaddata")!=null && context.getRequest().getParameters().get("loaddata").toString().equals("1")){
			JSONResponseDataSetGrid<ProjAreaFos> response = new JSONResponseDataSetGrid<ProjAreaFos>(ProjAreaFos.getDataSetInstance());
	
	
			response.setFields(ProjAreaFos.Fields.values());
			response.addField(ProjAreaFos.FK().tableClassFos().CODECLASSFOS());
			response.addField(ProjAreaFos.FK().tableClassFos().DESCCLASSFOS());
	
			response.addCalculatedField("ordenarAreaConhecimentoProjetoCalc", new OrdenarAreaConhecimentoProjetoCalc(messages));
	
			response.setHandleRESTActions(true, true, true, true, null);
	
			if (projeto.getId() != null) {
				response.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()));
			} else {
				response.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, "-1"));
			}
			response.addJoin(ProjAreaFos.FK().projeto(), JoinType.NORMAL);
			response.addJoin(ProjAreaFos.FK().tableClassFos(), JoinType.NORMAL);
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "ordem"));
	
			// All rows of this project regardless of the grid filters; it supplies the highest
			// order on POST and guards the PUT branch.
			Query<ProjAreaFos> datasetQuery = response.getDataSet().query().addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()));
			if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
	
				Integer ordem = 1;
				// caso essa área de conhecimento seja a primeira a ser
				// introduzida
				if (datasetQuery.count()>0) {
					// The new order is the highest existing order plus one: with orders 1, 2 and 4
					// the new area gets 5; with none it gets 1. Gaps are not closed.
					ordem = new Integer(((ProjAreaFos) datasetQuery.sortBy("ordem", SortMode.DESCENDING).singleValue()).getAttributeAsString("ORDEM")) + 1;
				}
	
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				// The computed order is written into the attribute map read from the JSON body,
				// replacing any ordem the client sent.
				params.put("ordem", ordem.toString());
	
			}
			
			// Se é um pedido de actualização de uma área de conhecimento
			else if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null) {
				
				// Fetches the edited row by the request id, limited to this project.
				ProjAreaFos areaConhecimentoAOrdenar= response.getDataSet().query().addJoin(ProjAreaFos.FK().projeto(), JoinType.NORMAL)
						.addJoin(ProjAreaFos.FK().tableClassFos(), JoinType.NORMAL)
						.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()))
						.addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString())).singleValue();
				
				// Only a PUT carrying ordenar_area_conhecimento moves the row; any other PUT just
				// gets the row back as action response.
				Object  accaoOrdenarAreaConhecimentoObj=context.getRequest().getParameter("ordenar_area_conhecimento");
				if (accaoOrdenarAreaConhecimentoObj!=null){
					Integer ordemPretendida=-1;
					FilterType filtroOrdem=null;
					SortMode sortOrdem=null;
					String accaoOrdenarAreaConhecimento=accaoOrdenarAreaConhecimentoObj.toString();
					// Coleto a ordem minima e máxima existente para este projecto
					Integer ordemMinimaGeral=new Integer(((ProjAreaFos)ProjAreaFos.getDataSetInstance().query().addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()))
							.sortBy("ordem", SortMode.ASCENDING).singleValue()).getAttributeAsString("ORDEM"));
					// Highest order of the project; with the lowest one it detects a row already
					// at either end.
					Integer ordemMaximaGeral=new Integer(((ProjAreaFos)ProjAreaFos.getDataSetInstance().query().addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()))
							.sortBy("ordem", SortMode.DESCENDING).singleValue()).getAttributeAsString("ORDEM"));
	
					
					
					
					// Current order as int, used both to compute the target and as the value
					// handed to the swapped neighbour.
					Integer ordemAtual = areaConhecimentoAOrdenar.getOrdem().intValue();
					
					// Se já está no limite pedido, não há nada a reordenar
					if (areaConhecimentoAOrdenar.getAttributeAsString("ORDEM").equals(ordemMinimaGeral.toString()) && accaoOrdenarAreaConhecimento.equals("+1")){
						// "+1" moves a row towards lower orders, up the list, and "-1" towards
						// higher ones; at the matching end the move is dropped.
						ordemPretendida=-1;
					} else if (areaConhecimentoAOrdenar.getAttributeAsString("ORDEM").equals(ordemMaximaGeral.toString()) && accaoOrdenarAreaConhecimento.equals("-1")){
						ordemPretendida=-1;
					} else if (accaoOrdenarAreaConhecimento.equals("+1")){
						// The target is current order minus one, and the filter then picks the
						// nearest row at or below it, so gaps are skipped. Orders 1, 3, 5, moving
						// 3 up: target 2, neighbour is the row at 1; the moved row becomes 2 and
						// the neighbour 3, so they change places.
						ordemPretendida=ordemAtual-1;
						filtroOrdem=FilterType.LESSER_OR_EQUALS_THAN;
						sortOrdem=SortMode.DESCENDING;
					} else if (accaoOrdenarAreaConhecimento.equals("-1")){
						// Mirror of the upward case: target is current plus one, and the nearest
						// row at or above it, in ascending order, is the neighbour.
						ordemPretendida=ordemAtual+1;
						filtroOrdem=FilterType.GRATER_OR_EQUALS_THAN;
						sortOrdem=SortMode.ASCENDING;
					}
					
					
					// An action string other than "+1" or "-1" leaves the target at -1, and
					// nothing changes.
					if (ordemPretendida!=-1){
						// Opens a transaction only if the dataset session has none active, and
						// commits only the one it opened, leaving an outer transaction in control.
						boolean wasInTransaction=alratro.getWEB_PROJETO().getProjAreaFosDataSet().getSession().getTransaction()!=null && alratro.getWEB_PROJETO().getProjAreaFosDataSet().getSession().getTransaction().isActive();
						if (!wasInTransaction){
							alratro.getWEB_PROJETO().getProjAreaFosDataSet().getSession().beginTransaction();
						}
						ProjAreaFos areaConhecimentoNaOrdemPretendida=response.getDataSet().query().addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).
								addFilter(new Filter("ordem", filtroOrdem, ordemPretendida+"")).
								sortBy("ordem", sortOrdem).singleValue();
						
						// Without a neighbour in that direction neither row is touched.
						if (areaConhecimentoNaOrdemPretendida!=null){
							// Faço a actualização da área de conhecimento a ordenar
							areaConhecimentoAOrdenar.setOrdem(ordemPretendida.longValue());
							response.getDataSet().update(areaConhecimentoAOrdenar);
							
							// Faço a actualização da área de conhecimento que está na ordem em que a outra área de conhecimento quer estar
							areaConhecimentoNaOrdemPretendida.setOrdem(ordemAtual.longValue());
							response.getDataSet().update(areaConhecimentoNaOrdemPretendida);
						}
						if (!wasInTransaction){
							alratro.getWEB_PROJETO().getProjAreaFosDataSet().getSession().getTransaction().commit();
						}
					}
				}
				// Responds with the row whether or not it moved.
				response.setActionResponse(new RESTfullResponse(true, areaConhecimentoAOrdenar));
				
			}
			
			return response;
		} else {
			JSONResponseGrid result= new JSONResponseGrid();
			return result;
		}
	}

	
	/**
	 * Método que define identifica as associações de um projeto
	 * 
	 * @return
	 * @throws RuleGroupException
	 * @throws MissingContextException
	 * @throws DataSetException
	 */
	@OnAJAX ( "projetoAssociacoes")
	public IJSONResponse getProjetoAssociacoes() throws MissingContextException, DataSetException, RuleGroupException {
		// Associations grid: one ProjAssociacao row can point to a course, a UC, an area or a
		// department, each brought in by a left outer join, and the calc names the linked item and
		// its kind. Rows are listed by id, highest first. It reads this.projeto without a null
		// check.
		JSONResponseDataSetGrid<ProjAssociacao> response = new JSONResponseDataSetGrid<ProjAssociacao>(ProjAssociacao.getDataSetInstance());

		response.setFields(ProjAssociacao.Fields.values());
		response.addField(ProjAssociacao.FK().cursos().CODECURSO());
		response.addField(ProjAssociacao.FK().cursos().NAMECURSO());
		response.addField(ProjAssociacao.FK().tableDiscip().CODEDISCIP());
		response.addField(ProjAssociacao.FK().tableDiscip().DESCDISCIP());
		response.addField(ProjAssociacao.FK().tableAreas().CODEAREA());
		response.addField(ProjAssociacao.FK().tableAreas().DESCAREA());
		response.addField(ProjAssociacao.FK().tableDepart().CODEDEPART());
		response.addField(ProjAssociacao.FK().tableDepart().DESCDEPART());

		response.addJoin(ProjAssociacao.FK().cursos(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjAssociacao.FK().tableDiscip(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjAssociacao.FK().tableAreas(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ProjAssociacao.FK().tableDepart(), JoinType.LEFT_OUTER_JOIN);

		if (projeto.getId() != null) {
			response.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()));
		} else {
			response.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, "-1"));
		}

		AssociacaoProjetoCalc associacaoProjetoCalc = new AssociacaoProjetoCalc(messages);
		response.addCalculatedField("nomeAssociacaoCalc", associacaoProjetoCalc);
		response.addCalculatedField("tipoAssociacaoCalc", associacaoProjetoCalc);
		response.setHandleRESTActions(true, true, true, true, null);
		response.addMandatorySort(new Sort(SortMode.DESCENDING, "id"));
		return response;
	}


	
	/**
	 * Obter dados para a grelha das entidades financiadoras do projeto
	 * @return
	 * @throws MissingContextException
	 * @throws DataSetException
	 * @throws RuleGroupException
	 */
	@OnAJAX ( "projetoEntidadesFinanciadoras" )
	public IJSONResponse getProjetoEntidadesFinanciadoras() throws MissingContextException, DataSetException, RuleGroupException
	{
		// Funding entity grid. POST gives the next order and, for the project's first funding
		// entity only, proposes both percentages as 100. PUT copies the sent amounts and
		// percentages onto the stored row, optionally swaps its order with a neighbour, and saves
		// the row here in every case.
		if(context.getRequest().getParameters().get("loaddata") != null && context.getRequest().getParameters().get("loaddata").toString().equals("1"))
		{
			
			JSONResponseDataSetGrid<ProjEntidFin> response = new JSONResponseDataSetGrid<ProjEntidFin>(
				ProjEntidFin.getDataSetInstance()
			);
			
			//Definir campos da grelha
			response.setFields(ProjEntidFin.Fields.values());
			//Atributos adicionais para preenchimento do picker
			response.addField(ProjEntidFin.FK().tableProjEntidade().ID());
			response.addField(ProjEntidFin.FK().tableProjEntidade().NOME());
			
			response.addCalculatedField("ordenarEntidadeFinanciadoraProjetoCalc",new OrdenarEntidadeFinanciadoraProjetoCalc(messages));
			   
			if(projeto.getId() != null) 
				response.addFilter(new Filter(ProjEntidFin.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString()));
			else
				response.addFilter(new Filter(ProjEntidFin.FK().projeto().ID(),FilterType.EQUALS, "-1"));
			
			response.setHandleRESTActions(true, true, true, true, null);
			
			response.addMandatorySort(new Sort(SortMode.ASCENDING,"ordem"));
			
			Query<ProjEntidFin> datasetQuery = response.getDataSet().query().addFilter(new Filter(ProjEntidFin.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString()));
			// Listeners de insercao de novo registo
			if (RESTAction.POST.equals(context.getRequest().getRestAction())) 
			{
				
				Integer ordem = 1;
				
				if (datasetQuery.count() > 0)
					ordem = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).singleValue().getAttributeAsString("ORDEM")) + 1;
			
				if(datasetQuery.count() == 0)
				{
					// Adding the first funding entity proposes pctSolRelTotal and pctRelTotal of
					// 100; a second one gets no such default.
					response.addDefaultValueForNewRecords("pctSolRelTotal", "100");
					response.addDefaultValueForNewRecords("pctRelTotal", "100");
				}
				
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				params.put("ordem", ordem.toString());
			}
			else if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null)
			{
				// Loads the edited row by request id, limited to this project.
				ProjEntidFin entidadeFinanciadoraOriginal = response.getDataSet().query().addJoin(ProjEntidFin.FK().projeto(),JoinType.NORMAL).addJoin(ProjEntidFin.FK().tableProjEntidade(),JoinType.LEFT_OUTER_JOIN).addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString())).addFilter(new Filter(ProjEntidFin.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString())).singleValue();
				
				Object accaoOrdenarEntidadeFinanciadoraObj = context.getRequest().getParameter("ordenar_entidade_financiadora");
				
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				
				
				// Each of the four fields is copied whenever its key is present in the body, a
				// null value included.
				if (params.containsKey("pctSolRelTotal"))
					((ProjEntidFin)entidadeFinanciadoraOriginal).setAttributeFromString("pctSolRelTotal",params.get("pctSolRelTotal"));
				
				if (params.containsKey("vlMontanteSolicitado"))
					((ProjEntidFin)entidadeFinanciadoraOriginal).setAttributeFromString("vlMontanteSolicitado",params.get("vlMontanteSolicitado"));
				
				if (params.containsKey("pctRelTotal"))
					((ProjEntidFin)entidadeFinanciadoraOriginal).setAttributeFromString("pctRelTotal",params.get("pctRelTotal"));
				
				if (params.containsKey("vlMontante"))
					((ProjEntidFin)entidadeFinanciadoraOriginal).setAttributeFromString("vlMontante",params.get("vlMontante"));

				
				// Ao arrastar pode-se alterar a ordem das entidades financiadoras
				if(accaoOrdenarEntidadeFinanciadoraObj != null)
				{
					Integer ordemPretendida = -1;
					FilterType filtroOrdem = null;
					SortMode sortOrdem = null;

					
					String accaoOrdenarEntidadeFinanciadora = accaoOrdenarEntidadeFinanciadoraObj.toString();
					
					// The minimum and maximum orders of the project decide below whether the entry
					// is already at an edge of the list.
					Integer ordemMinimaGeral = new Integer(ProjEntidFin.getDataSetInstance().query().addFilter(new Filter(ProjEntidFin.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString())).sortBy("ordem", SortMode.ASCENDING).singleValue().getAttributeAsString("ORDEM"));
					// The highest order comes from datasetQuery and the lowest from a fresh query;
					// both cover every funding entity of the project.
					Integer ordemMaximaGeral = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).singleValue().getAttributeAsString("ORDEM"));
					Integer ordemAtual = entidadeFinanciadoraOriginal.getOrdem().intValue();
					
					// An entry already at the lowest order cannot move up with "+1", and the entry at the
					// highest order cannot move down with "-1". Either case leaves ordemPretendida
					// at -1, so no swap happens and only the edited values are saved.
					if(entidadeFinanciadoraOriginal.getAttributeAsString("ORDEM").equals(ordemMinimaGeral.toString()) && accaoOrdenarEntidadeFinanciadora.equals("+1"))
						ordemPretendida = -1;
					
					else if(entidadeFinanciadoraOriginal.getAttributeAsString("ORDEM").equals(ordemMaximaGeral.toString()) && accaoOrdenarEntidadeFinanciadora.equals("-1"))
						ordemPretendida = -1;
						
					else if(accaoOrdenarEntidadeFinanciadora.equals("+1"))
					{
						// Same direction rule as the knowledge-area grid: "+1" targets the nearest
						// row at or below current minus one, "-1" the nearest at or above current
						// plus one.
						ordemPretendida = ordemAtual - 1;
						filtroOrdem = FilterType.LESSER_OR_EQUALS_THAN;
						sortOrdem = SortMode.DESCENDING;
					}
					else if (accaoOrdenarEntidadeFinanciadora.equals("-1"))
					{
						ordemPretendida = ordemAtual + 1;
						filtroOrdem = FilterType.GRATER_OR_EQUALS_THAN;
						sortOrdem = SortMode.ASCENDING;
					}
					
					if(ordemPretendida != -1)
					{
						//Recuperar o registo na ordemPretendida, de forma a trocar as ordens
						boolean wasInTransaction = alratro.getWEB_PROJETO().getProjEntidFinDataSet().getSession().getTransaction() != null && alratro.getWEB_PROJETO().getProjEntidFinDataSet().getSession().getTransaction().isActive();
						
						if (!wasInTransaction)
							alratro.getWEB_PROJETO().getProjEntidFinDataSet().getSession().beginTransaction();

						// The neighbour found here takes the moved row's old order, while the
						// moved row takes the target value and is saved with the copied amounts in
						// the same update.
						ProjEntidFin entidadeFinanciadoraNaOrdemPretendida = response.getDataSet().query().addFilter(new Filter(ProjEntidFin.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString())).addFilter(new Filter("ordem",filtroOrdem,ordemPretendida+"")).sortBy("ordem", sortOrdem).singleValue();
						
						entidadeFinanciadoraOriginal.setOrdem(ordemPretendida.longValue());
						response.getDataSet().update(entidadeFinanciadoraOriginal);
					
						entidadeFinanciadoraNaOrdemPretendida.setOrdem(ordemAtual.longValue());
						response.getDataSet().update(entidadeFinanciadoraNaOrdemPretendida);
						
						if (!wasInTransaction)
				        	alratro.getWEB_PROJETO().getProjEntidFinDataSet().getSession().getTransaction().commit();
					}
					else
						response.getDataSet().update(entidadeFinanciadoraOriginal);
				}
				else
				{
					response.getDataSet().update(entidadeFinanciadoraOriginal);
				}
				// The saved row is the action response for every PUT.
				response.setActionResponse(new RESTfullResponse(Boolean.TRUE,entidadeFinanciadoraOriginal));
			}
			
			return response;
		}
		// Without loaddata "1" an empty grid response is returned.
		return new JSONResponseGrid();
	}

	
	
	public BigDecimal getProjetoMontanteSolicitado(Projeto projeto) throws DataSetException{

    	// Calculo do valor total do montante solicitado às Entidades Financiadoras
		Query<ProjOrcamento> queryOrcamento = ProjOrcamento.getDataSetInstance().query().
				addFilter(new Filter(ProjOrcamento.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString()))
				.addJoin(ProjOrcamento.FK().projeto(),JoinType.NORMAL);
		
		BigDecimal result = new BigDecimal(0);
		if(queryOrcamento != null)
		{
			for(ProjOrcamento orcamento : queryOrcamento.asList())
			{
				if(orcamento.getQtdSolicitada() != null && orcamento.getVlUnitSolicitado() != null)
					result = result.add((new BigDecimal(orcamento.getQtdSolicitada()).multiply(orcamento.getVlUnitSolicitado())));
			}
		}
		
		return result;
	}

	
	/**
	 * Same sum over assigned quantity and assigned unit value, used for projetoMontanteTotal.
	 */
	public BigDecimal getProjetoMontanteTotal(Projeto projeto) throws DataSetException{

    	// Calculo do valor total do montante atribuído pelas Entidades Financiadoras
		Query<ProjOrcamento> queryOrcamento = ProjOrcamento.getDataSetInstance().query().
				addFilter(new Filter(ProjOrcamento.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString()))
				.addJoin(ProjOrcamento.FK().projeto(),JoinType.NORMAL);
		
		BigDecimal result = new BigDecimal(0);
		if(queryOrcamento != null)
		{
			for(ProjOrcamento orcamento : queryOrcamento.asList())
			{
				if(orcamento.getQtdAtribuida() != null && orcamento.getVlUnitAtribuido() != null)
					result = result.add((new BigDecimal(orcamento.getQtdAtribuida()).multiply(orcamento.getVlUnitAtribuido())));
			}
		}
		
		return result;
	}


	/**
	 * Obter dados para a grelha dos parceiros do projeto
	 * @return
	 * @throws MissingContextException
	 * @throws DataSetException
	 * @throws RuleGroupException
	 */
	@OnAJAX ( "opcoesParceiros" )
	public IJSONResponse getProjetoOpcoesParceiros() throws MissingContextException, DataSetException, RuleGroupException
	{
		// Partner picker for the project in the session; returns null while projetoId is null.
		// Rows come from ProjParceiro with the entity id and name, ordered by ordem.
		if(projetoId != null)
		{
			JSONResponseDataSetGrid<TableGrupos> response = new JSONResponseDataSetGrid(
				ProjParceiro.getDataSetInstance()
			);
			
			response.setFields(ProjParceiro.Fields.values());
			
			response.addField(ProjParceiro.FK().tableProjEntidade().ID());
			response.addField(ProjParceiro.FK().tableProjEntidade().NOME());
			
			response.addFilter(new Filter(ProjParceiro.FK().projeto().ID(),FilterType.EQUALS, projetoId.toString()));
			
			response.addCalculatedField("ParceiroNameCalcPicker",new ParceiroProjetoNameCalc(messages));
			
			response.setHandleRESTActions(true, true, true, true, null);
			
			response.addMandatorySort(new Sort(SortMode.ASCENDING,"ordem"));
			
			return response;
		}

		return null;
	}

	
	
	/**
	 * Obter dados do Orçamento do projeto para a grelha
	 * @return
	 * @throws MissingContextException
	 * @throws DataSetException
	 * @throws RuleGroupException
	 */
	@OnAJAX ( "projetoOrcamento" )
	public IJSONResponse getProjetoOrcamento() throws MissingContextException, DataSetException, RuleGroupException
	{
		// Budget line grid. Lines are shown for one budget group: idParceiro when given, otherwise
		// the project's partnerless group from getOrcamentoIdDefaultProjeto; if neither exists no
		// group filter is added. POST numbers the new line; PUT copies the amounts and saves
		// unless an ordering parameter is present.
		JSONResponseDataSetGrid<ProjOrcamento> response = new JSONResponseDataSetGrid<ProjOrcamento>(ProjOrcamento.getDataSetInstance());
		
		response.setFields(ProjOrcamento.Fields.values());
		
		response.addField(ProjOrcamento.FK().tableProjRubDespesa().ID());
		response.addField(ProjOrcamento.FK().tableProjRubDespesa().DESCRICAO());
		
		//Ordenamento do Plano de Financiamento
		response.addField(ProjOrcamento.FK().projOrcamentoPrc().ID());
		response.addJoin(ProjOrcamento.FK().projOrcamentoPrc(), JoinType.NORMAL);
		
		response.addJoin(ProjOrcamento.FK().tableProjRubDespesa(),JoinType.NORMAL);
		
		if(projeto.getId() != null)
			response.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString()));
		else
			response.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(),FilterType.EQUALS, "-1"));
		
		if(idParceiro != null)
			response.addFilter(new Filter(ProjOrcamento.FK().projOrcamentoPrc().ID(),FilterType.EQUALS, idParceiro.toString()));
		else
		{
			Long idProjOrcamentoPrc = getOrcamentoIdDefaultProjeto();
			if(idProjOrcamentoPrc != null)
				response.addFilter(new Filter(ProjOrcamento.FK().projOrcamentoPrc().ID(),FilterType.EQUALS, idProjOrcamentoPrc.toString()));
		}
		
		ValorTotalOrcamentoProjetoCalc valorTotalOrcamentoProjetoCalc = new ValorTotalOrcamentoProjetoCalc(messages);
		SaldoOrcamentoProjetoCalc saldoOrcamentoProjetoCalc = new SaldoOrcamentoProjetoCalc(messages);
		
		response.addCalculatedField("valorTotalSolicitadoCalc",valorTotalOrcamentoProjetoCalc);
		response.addCalculatedField("valorTotalAtribuidoCalc",valorTotalOrcamentoProjetoCalc);
		response.addCalculatedField("saldoCalc",saldoOrcamentoProjetoCalc);
		response.addCalculatedField("totalGastoCalc",saldoOrcamentoProjetoCalc);
		// The actions column gets the project and the default group id, computed a second time
		// here.
		response.addCalculatedField("actions",new GestaoOrcamentoExecutadoCalc(messages,projeto,getOrcamentoIdDefaultProjeto()));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addMandatorySort(new Sort(SortMode.ASCENDING,"ordem"));
		
		Query<ProjOrcamento> datasetQuery = response.getDataSet().query().addJoin(ProjOrcamento.FK().projOrcamentoPrc(), JoinType.NORMAL).addJoin(ProjOrcamento.FK().tableProjRubDespesa(), JoinType.NORMAL).addFilter(new Filter(ProjOrcamento.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString()));
	
		// Listeners de insercao de novo registo
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) 
		{
			
			Integer numeroDespesa = 1;
			
			if (datasetQuery.count() > 0)
				numeroDespesa = new Integer(datasetQuery.sortBy("numberDespesa", SortMode.DESCENDING).singleValue().getAttributeAsString("NUMBERDESPESA")) + 1;
			
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			params.put("numberDespesa", numeroDespesa.toString());
		}
		else if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null)
		{
			ProjOrcamento orcamentoAOrdenar = response.getDataSet().query().addJoin(ProjOrcamento.FK().projeto(),JoinType.NORMAL).addJoin(ProjOrcamento.FK().tableProjRubDespesa(),JoinType.NORMAL).addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString())).addFilter(new Filter(ProjOrcamento.FK().projeto().ID(),FilterType.EQUALS, projeto.getId().toString())).singleValue();

			Object accaoOrdenarOrcamentoObj = context.getRequest().getParameter("ordenar_orcamento");
			
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			
			
			if (params.containsKey("descricao"))
				((ProjOrcamento)orcamentoAOrdenar).setAttributeFromString("descricao",params.get("descricao"));
			
			// qtdSolicitada is copied only when not null; the other four fields whenever their key
			// is present.
			if (params.containsKey("qtdSolicitada") && params.get("qtdSolicitada")!=null)
				((ProjOrcamento)orcamentoAOrdenar).setAttributeFromString("qtdSolicitada",params.get("qtdSolicitada"));
			
			if (params.containsKey("vlUnitSolicitado"))
				((ProjOrcamento)orcamentoAOrdenar).setAttributeFromString("vlUnitSolicitado",params.get("vlUnitSolicitado"));
			
			if (params.containsKey("qtdAtribuida"))
				((ProjOrcamento)orcamentoAOrdenar).setAttributeFromString("qtdAtribuida",params.get("qtdAtribuida"));
			
			if (params.containsKey("vlUnitAtribuido"))
				((ProjOrcamento)orcamentoAOrdenar).setAttributeFromString("vlUnitAtribuido",params.get("vlUnitAtribuido"));
			
			// With ordenar_orcamento present nothing is saved here, yet the row with the copied
			// values is still returned.
			if(accaoOrdenarOrcamentoObj == null)			
				response.getDataSet().update(orcamentoAOrdenar);
			
			response.setActionResponse(new RESTfullResponse(Boolean.TRUE,orcamentoAOrdenar));
		}
		
		return response;
	}


    /**
     * AJAX a popular a grid de Orcamento - Parceiros.
     *
     * @return
     * @throws MissingContextException
     * @throws DataSetException
     * @throws RuleGroupException
     */
    @OnAJAX(value = "projetoOrcamentoPrc")
    public IJSONResponse getProjetoOrcamentoPrc() throws MissingContextException, DataSetException, RuleGroupException {

        // Partner budget grid: one row per partner budget group of the project, with totals from
        // CalcularValorTotalParceiro and an actions column. POST refuses a partner that already
        // has a group in this project; PUT updates the requested and total amounts of one group.
        JSONResponseDataSetGrid<ProjOrcamentoPrc> response = new JSONResponseDataSetGrid<ProjOrcamentoPrc>(
                ProjOrcamentoPrc.getDataSetInstance());
        response.setFields(ProjOrcamentoPrc.Fields.values());

        response.addField(ProjOrcamentoPrc.FK().projeto().ID());
        response.addField(ProjOrcamentoPrc.FK().projParceiro().ID());
        response.addField(ProjOrcamentoPrc.FK().projParceiro().tableProjEntidade().NOME());

        // One calculator instance serves both total fields by name.
        CalcularValorTotalParceiro calcularValorTotalParceiro = new CalcularValorTotalParceiro();
        response.addCalculatedField("valorTotalSolicitado", calcularValorTotalParceiro);
        response.addCalculatedField("valorTotalAtribuido", calcularValorTotalParceiro);

        response.addJoin(ProjOrcamentoPrc.FK().projeto(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(ProjOrcamentoPrc.FK().projParceiro(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(ProjOrcamentoPrc.FK().projOrcamentos(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(ProjOrcamentoPrc.FK().projParceiro().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN);

        // The actions column gets the cached projeto field.
        response.addCalculatedField("actions", new GestaoOrcamentoParceirosCalc(this.messages, this.projeto));

        // se o parceiro do orcamento estiver vazio nao mostrar nada
        response.addFilter(new Filter(ProjOrcamentoPrc.FK().projParceiro().ID(), FilterType.IS_NOT_NULL));

        // verificar se devemos filtrar os orcamentos ou nao
        // em modo de adicionar nao temos nenhum orcamento logo nem
        // deve apresentar
        if (this.projeto.getId() != null) {
            response.addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));
        } else {
            response.addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, "-1"));
        }

        // Possibilitar REST nesta grelha
        response.setHandleRESTActions(true, true, true, true, null);

        // criar o datasetQuery para validacao
        Query<ProjOrcamentoPrc> datasetQuery = response
                .getDataSet()
                .query()
                .addJoin(ProjOrcamentoPrc.FK().projeto(), JoinType.LEFT_OUTER_JOIN)
                .addJoin(ProjOrcamentoPrc.FK().projParceiro(), JoinType.LEFT_OUTER_JOIN)
                .addJoin(ProjOrcamentoPrc.FK().projParceiro().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN)
                .addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));

        // Validar se o parceiro nao existe
        if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
            // Compares each existing group's partner id, as a string, with the body's
            // "projParceiro.id": with partners 7 and 9 already budgeted, posting 9 gives the
            // erroParceirosOrcamento response, while posting 12 passes.
            Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
            boolean result = false;

            for (ProjOrcamentoPrc orcamentoPad : datasetQuery.asList()) {
                if (orcamentoPad.getProjParceiro() != null) {
                    if (orcamentoPad.getProjParceiro().getId().toString().equals(params.get("projParceiro.id"))) {
                        result = true;
                        break;
                    }
                }
            }

            if (result) {
                response.setActionResponse(new RESTfullResponse(this.messages.get("erroParceirosOrcamento"), false, null));
            }
            // POST returns here, so it never reaches the PUT branch below.
            return response;
        }

        // Caso a accao seja um Put -> ir buscar o registo que foi editado
        // e atualizar os montantes solicitado e total recebidos
        if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null) {
            ProjOrcamentoPrc orcamentoPrcTemporario = response
                    .getDataSet()
                    .query()
                    .addJoin(ProjOrcamentoPrc.FK().projeto(), JoinType.LEFT_OUTER_JOIN)
                    .addJoin(ProjOrcamentoPrc.FK().projParceiro(), JoinType.LEFT_OUTER_JOIN)
                    .addJoin(ProjOrcamentoPrc.FK().projParceiro().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN)
                    .addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
                    .addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString()))
                    .singleValue();

            Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
            // vlMontanteSolicitado is copied only when not null and vlMontanteTotal whenever
            // present; the next execute recomputes both from the group's budget lines in
            // inicializarProjeto and saves over them.
            if (params.containsKey("vlMontanteSolicitado") && params.get("vlMontanteSolicitado") != null) {
                orcamentoPrcTemporario.setAttributeFromString("vlMontanteSolicitado", params.get("vlMontanteSolicitado"));
            }
            if (params.containsKey("vlMontanteTotal")) {
                orcamentoPrcTemporario.setAttributeFromString("vlMontanteTotal", params.get("vlMontanteTotal"));
            }
            response.getDataSet().update(orcamentoPrcTemporario);
            response.setActionResponse(new RESTfullResponse(true, orcamentoPrcTemporario));
        }

        return response;
    }


    /**
     * AJAX a popular a grid de outputs do projeto
     * 
     * @return
     * @throws MissingContextException
     * @throws DataSetException
     * @throws RuleGroupException
     * @throws ParseException 
     */
    @OnAJAX(value = "projetoOutput")
    public IJSONResponse getProjetoOutput() throws MissingContextException, DataSetException, RuleGroupException, ParseException {
        // Output grid of the project, ordered by id, with REST actions handled by the grid; it
        // answers without a loaddata check and reads this.projeto directly.
        JSONResponseDataSetGrid<ProjOutput> response = new JSONResponseDataSetGrid<ProjOutput>(ProjOutput.getDataSetInstance());
        response.setFields(ProjOutput.Fields.values());
        response.addField(ProjOutput.FK().tableProjOutput().ID());
        response.addField(ProjOutput.FK().tableProjOutput().DESCRICAO());

        if (this.projeto.getId() != null) {
            response.addFilter(new Filter(ProjOutput.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));
        } else {
            response.addFilter(new Filter(ProjOutput.FK().projeto().ID(), FilterType.EQUALS, "-1"));
        }

        // Possibilitar REST nesta grelha
        response.setHandleRESTActions(true, true, true, true, null);

        // Ordem
        response.addMandatorySort(new Sort(SortMode.ASCENDING, "id"));

        return response;
    }


    /**
     * AJAX a popular a grid de palavras chave
     * 
     * @return
     * @throws MissingContextException 
     * @throws DataSetException 
     * @throws RuleGroupException 
     */
    @OnAJAX(value = "projetoPalavrasChave")
    public IJSONResponse getProjetoPalavrasChave() throws MissingContextException, DataSetException, RuleGroupException {
        // Keyword grid using the shared ordering scheme; each row joins the keyword table for its
        // id and palavra.
        if (context.getRequest().getParameters().get("loaddata") != null &&
                context.getRequest().getParameters().get("loaddata").toString().equals("1")) {
            JSONResponseDataSetGrid<ProjPlvChave> response = new JSONResponseDataSetGrid<ProjPlvChave>(ProjPlvChave.getDataSetInstance());
            response.setFields(ProjPlvChave.Fields.values());
            response.addField(ProjPlvChave.FK().tableProjPlvChave().ID());
            response.addField(ProjPlvChave.FK().tableProjPlvChave().PALAVRA());

            response.addCalculatedField("ordenarPalavraChaveProjetoCalc", new OrdenarPalavraChaveProjetoCalc(this.messages));

            // Possibilitar REST nesta grelha
            response.setHandleRESTActions(true, true, true, true, null);

            // verificar se devemos filtrar os projetos ou nao
            if (this.projeto.getId() != null) {
                response.addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));
            } else {
                response.addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, "-1"));
            }

            response.addJoin(ProjPlvChave.FK().projeto(), JoinType.NORMAL);
            response.addJoin(ProjPlvChave.FK().tableProjPlvChave(), JoinType.NORMAL);

            // Ordem
            response.addMandatorySort(new Sort(SortMode.ASCENDING, "ordem"));

            Query<ProjPlvChave> datasetQuery = response.getDataSet().query()
                    .addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));

            // Caso a accao seja um POST gerar automaticamente a o campo da
            // ordem
            if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
                // Calcular a ordem para que ela seja unica por projeto
                Integer ordem = 1;
                if (datasetQuery.count() > 0) {
                    // Highest order plus one: keywords at orders 1 to 3 give the new one order 4.
                    ordem = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).<ProjPlvChave> singleValue().getAttributeAsString("ORDEM"))
                            + 1;
                }

                Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
                params.put("ordem", ordem.toString());
            }
            // Caso a accao seja um Put -> reordenar dependendo da accao que o
            // botao correspondente pretender
            else if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null) {

                // The keyword being edited, fetched by the request id within the project.
                ProjPlvChave palavraChaveAOrdenar = response.getDataSet().query()
                        .addJoin(ProjPlvChave.FK().projeto(), JoinType.NORMAL)
                        .addJoin(ProjPlvChave.FK().tableProjPlvChave(), JoinType.NORMAL)
                        .addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
                        .addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString()))
                        .singleValue();

                // Obter a accao do botao de alterar ordem que foi pressionado
                // (subir o mover para cima, descer o mover para baixo
                Object accaoOrdenarPalavraChaveObj = context.getRequest().getParameter("ordenar_palavra_chave");

                // Se nao for null signiica que o parametro existe e a posso
                // processar
                if (accaoOrdenarPalavraChaveObj != null) {
                    FilterType filtroOrdem = null;
                    SortMode sortOrdem = null;
                    Integer ordemPretendida = -1;
                    String accaoOrdenarPalavraChave = accaoOrdenarPalavraChaveObj.toString();

                    // obter a ordem mais baixa do filtro geral
                    Integer ordemMinimaGeral = new Integer(ProjPlvChave
                            .getDataSetInstance()
                            .query()
                            .addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
                            .sortBy("ordem", SortMode.ASCENDING).<ProjPlvChave> singleValue().getAttributeAsString("ORDEM"));

                    // obter a ordem mais alta
                    Integer ordemMaximaGeral = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).<ProjPlvChave> singleValue()
                            .getAttributeAsString("ORDEM"));

                    // obter a ordem atual da palavra chave a manipular
                    Integer ordemAtual = palavraChaveAOrdenar.getOrdem().intValue();

                    // Validar se o User esta a tentar ordenar o primeiro elemento
                    // para cima ou o ultimo para baixo
                    if (palavraChaveAOrdenar.getAttributeAsString("ORDEM").equals(ordemMinimaGeral.toString())
                            && accaoOrdenarPalavraChave.equals("+1")) {
                        // Nao se pode mover o primeiro para cima
                        ordemPretendida = -1;
                    } else if (palavraChaveAOrdenar.getAttributeAsString("ORDEM").equals(ordemMaximaGeral.toString())
                            && accaoOrdenarPalavraChave.equals("-1")) {
                        // Nao se pode mover o ultimo para baixo
                        ordemPretendida = -1;
                    }
                    // Preparar a procura pela palavra chave que esta na ordem pretendida
                    else {
                        // Same directions as in the other ordered grids; an unknown action leaves
                        // the target at -1.
                        if (accaoOrdenarPalavraChave.equals("+1")) {
                            ordemPretendida = ordemAtual - 1;
                            filtroOrdem = FilterType.LESSER_OR_EQUALS_THAN;
                            sortOrdem = SortMode.DESCENDING;
                        } else if (accaoOrdenarPalavraChave.equals("-1")) {
                            ordemPretendida = ordemAtual + 1;
                            filtroOrdem = FilterType.GRATER_OR_EQUALS_THAN;
                            sortOrdem = SortMode.ASCENDING;
                        }
                    }

                    // Se a ordem pretendida for diferente de -1 entao esta tudo a
                    // passar nas regras acima e pode continuar
                    if (ordemPretendida != -1) {

                        // Verificar se temos de iniciar uma transacao ou nao
                        boolean wasInTransaction = ((alratro.getWEB_PROJETO().getProjPlvChaveDataSet().getSession().getTransaction() != null) && (alratro
                                .getWEB_PROJETO().getProjPlvChaveDataSet().getSession().getTransaction().isActive()));
                        // As in the other grids, a transaction is opened and committed here only
                        // if the keyword dataset session had none active.
                        if (!wasInTransaction) {
                            alratro.getWEB_PROJETO().getProjPlvChaveDataSet().getSession().beginTransaction();
                        }

                        // Encontrar a palavra chave da ordem pretendida para alterar os
                        // valores de ordem
                        ProjPlvChave palavraChaveNaOrdemPretendida = datasetQuery
                                .addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS,
                                        this.projeto.getId().toString()))
                                .addFilter(new Filter("ordem", filtroOrdem, ordemPretendida + ""))
                                .sortBy("ordem", sortOrdem).<ProjPlvChave> singleValue();

                        // A missing neighbour leaves both orders unchanged.
                        if (palavraChaveNaOrdemPretendida != null) {
                            palavraChaveAOrdenar.setOrdem(ordemPretendida.longValue());
                            response.getDataSet().update(palavraChaveAOrdenar);

                            palavraChaveNaOrdemPretendida.setOrdem(ordemAtual.longValue());
                            response.getDataSet().update(palavraChaveNaOrdemPretendida);
                        }

                        if (!wasInTransaction) {
                            alratro.getWEB_PROJETO().getProjPlvChaveDataSet().getSession().getTransaction().commit();
                        }
                    }
                }

                // Every keyword PUT answers with the row, moved or not.
                response.setActionResponse(new RESTfullResponse(true, palavraChaveAOrdenar));
            }

            return response;
        }

        // Without loaddata "1" an empty grid is returned.
        JSONResponseGrid result = new JSONResponseGrid();
        return result;
    }


    /**
     * AJAX a popular a grid de Parceiros - Dados
     * 
     * @return
     * @throws DataSetException
     * @throws MissingContextException
     * @throws RuleGroupException 
     */
    @OnAJAX(value = "projetoParceiros")
    public IJSONResponse getProjetoParceiros() throws MissingContextException, DataSetException, RuleGroupException {

        // Partner grid with entity, nature and role joined in, using the shared ordering scheme
        // keyed on ordenar_parceiro.
        if (context.getRequest().getParameters().get("loaddata") != null
                && context.getRequest().getParameters().get("loaddata").toString().equals("1")) {

            JSONResponseDataSetGrid<ProjParceiro> response = new JSONResponseDataSetGrid<ProjParceiro>(ProjParceiro.getDataSetInstance());
            response.setFields(ProjParceiro.Fields.values());

            response.addField(ProjParceiro.FK().tableProjEntidade().ID());
            response.addField(ProjParceiro.FK().tableProjEntidade().NOME());
            response.addField(ProjParceiro.FK().tableProjNatureza().ID());
            response.addField(ProjParceiro.FK().tableProjNatureza().DESCRICAO());
            response.addField(ProjParceiro.FK().tablePapelParceiro().ID());
            response.addField(ProjParceiro.FK().tablePapelParceiro().DESCRICAO());

            // verificar se devemos filtrar os projetos ou nao
            if (this.projeto.getId() != null) {
                response.addFilter(new Filter(ProjParceiro.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));
            } else {
                response.addFilter(new Filter(ProjParceiro.FK().projeto().ID(), FilterType.EQUALS, "-1"));
            }

            response.addJoin(ProjParceiro.FK().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN);
            response.addJoin(ProjParceiro.FK().tableProjNatureza(), JoinType.LEFT_OUTER_JOIN);
            response.addJoin(ProjParceiro.FK().tablePapelParceiro(), JoinType.LEFT_OUTER_JOIN);

            response.addCalculatedField("ordenarParceiroProjetoCalc", new OrdenarParceiroProjetoCalc(this.messages));
            response.addCalculatedField("ParceiroNameCalc", new ParceiroProjetoNameCalc(this.messages));

            // Possibilitar REST nesta grelha
            response.setHandleRESTActions(true, true, true, true, null);

            // Ordem
            response.addMandatorySort(new Sort(SortMode.ASCENDING, "ordem"));

            // Efetursar um query ao DataSet para servir de apoio as validacoes e
            // gravacoes
            Query<ProjParceiro> datasetQuery = response.getDataSet().query().addFilter(new Filter(ProjParceiro.FK().projeto().ID(),
                    FilterType.EQUALS, this.projeto.getId().toString()));

            // Caso a accao seja um POST gerar automaticamente a o campo da
            // ordem
            if (RESTAction.POST.equals(context.getRequest().getRestAction())) {

                // Calcular a ordem para que ela seja unica por projeto
                Integer ordem = 1;
                if (datasetQuery.count() > 0) {
                    // Partners at orders 1 and 2 give a new partner order 3; a project's first
                    // partner gets 1.
                    ordem = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).<ProjParceiro> singleValue()
                            .getAttributeAsString("ORDEM")) + 1;
                }

                Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
                params.put("ordem", ordem.toString());
            }
            // Caso a accao seja um Put -> reordenar dependendo da accao que o
            // botao correspondente pretender
            else if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && datasetQuery != null) {

                // Loads the edited partner, with its relations, by the request id within the
                // project.
                ProjParceiro parceiroAOrdenar = response.getDataSet().query()
                        .addJoin(ProjParceiro.FK().projeto(), JoinType.LEFT_OUTER_JOIN)
                        .addJoin(ProjParceiro.FK().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN)
                        .addJoin(ProjParceiro.FK().tablePapelParceiro(), JoinType.LEFT_OUTER_JOIN)
                        .addJoin(ProjParceiro.FK().tableProjNatureza(), JoinType.LEFT_OUTER_JOIN)
                        .addFilter(new Filter(ProjParceiro.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
                        .addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString()))
                        .<ProjParceiro> singleValue();

                // Obter a accao do botao de alterar ordem que foi pressionado
                // (subir o mover para cima, descer o mover para baixo
                Object accaoOrdenarParceiroObj = context.getRequest().getParameter("ordenar_parceiro");

                // Se nao for null signiica que o parametro existe e a posso
                // processar
                if (accaoOrdenarParceiroObj != null) {

                    Integer ordemPretendida = -1;
                    FilterType filtroOrdem = null;
                    SortMode sortOrdem = null;
                    String accaoOrdenarParceiro = accaoOrdenarParceiroObj.toString();

                    // obter a ordem mais baixa do filtro geral
                    Integer ordemMinimaGeral = new Integer(ProjParceiro
                            .getDataSetInstance()
                            .query()
                            .addFilter(new Filter(ProjParceiro.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
                            .sortBy("ordem", SortMode.ASCENDING).<ProjParceiro> singleValue().getAttributeAsString("ORDEM"));

                    // obter a ordem mais alta
                    Integer ordemMaximaGeral = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).<ProjParceiro> singleValue()
                            .getAttributeAsString("ORDEM"));

                    // obter a ordem atual do parceiro a manipular
                    Integer ordemAtual = parceiroAOrdenar.getOrdem().intValue();

                    // Validar se o User esta a tentar ordenar o primeiro elemento
                    // para cima ou o ultimo para baixo
                    if (parceiroAOrdenar.getAttributeAsString("ORDEM").equals(ordemMinimaGeral.toString())
                            && accaoOrdenarParceiro.equals("+1")) {

                        // Nao se pode mover o primeiro para cima
                        ordemPretendida = -1;
                    } else if (parceiroAOrdenar.getAttributeAsString("ORDEM").equals(ordemMaximaGeral.toString())
                            && accaoOrdenarParceiro.equals("-1")) {
                        // Nao se pode mover o ultimo para baixo
                        ordemPretendida = -1;
                    }
                    // Preparar a procura pelo parceiro que esta na ordem pretendida
                    else {
                        // "+1" aims at current order minus one and "-1" at plus one; the neighbour
                        // is the closest existing order in that direction.
                        if (accaoOrdenarParceiro.equals("+1")) {
                            ordemPretendida = ordemAtual - 1;
                            filtroOrdem = FilterType.LESSER_OR_EQUALS_THAN;
                            sortOrdem = SortMode.DESCENDING;
                        } else if (accaoOrdenarParceiro.equals("-1")) {
                            ordemPretendida = ordemAtual + 1;
                            filtroOrdem = FilterType.GRATER_OR_EQUALS_THAN;
                            sortOrdem = SortMode.ASCENDING;
                        }
                    }

                    // Se a ordem pretendida for diferente de -1 entao esta tudo a
                    // passar nas regras acima e pode continuar
                    if (ordemPretendida != -1) {

                        // Verificar se temos de iniciar uma transacao ou nao
                        boolean wasInTransaction = ((alratro.getWEB_PROJETO().getProjParceiroDataSet().getSession().getTransaction() != null) && (alratro
                                .getWEB_PROJETO().getProjParceiroDataSet().getSession().getTransaction().isActive()));
                        if (!wasInTransaction) {
                            alratro.getWEB_PROJETO().getProjParceiroDataSet().getSession().beginTransaction();
                        }

                        // Encontrar o parceiro da ordem pretendida para alterar os
                        // valores de ordem
                        ProjParceiro parceiroNaOrdemPretendida = response
                                .getDataSet()
                                .query()
                                .addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
                                .addFilter(new Filter("ordem", filtroOrdem, ordemPretendida + "")).sortBy("ordem", sortOrdem)
                                .<ProjParceiro> singleValue();

                        // The swap happens only when such a neighbour exists.
                        if (parceiroNaOrdemPretendida != null) {
                            parceiroAOrdenar.setOrdem(ordemPretendida.longValue());
                            response.getDataSet().update(parceiroAOrdenar);

                            parceiroNaOrdemPretendida.setOrdem(ordemAtual.longValue());
                            response.getDataSet().update(parceiroNaOrdemPretendida);
                        }

                        if (!wasInTransaction) {
                            alratro.getWEB_PROJETO().getProjParceiroDataSet().getSession().getTransaction().commit();
                        }
                    }

                    // This handler sets its own action response only for ordering requests; other
                    // partner PUTs are left to the grid.
                    response.setActionResponse(new RESTfullResponse(true, parceiroAOrdenar));
                }
            }

            return response;
        }

        // Without loaddata "1" an empty grid.
        JSONResponseGrid result = new JSONResponseGrid();
        return result;
    }


	@OnAJAX("projetoParticipantes")
	public IJSONResponse getProjetoParticipantes() throws MissingContextException, DataSetException,
			RuleGroupException, ParseException, NetpaUserPreferencesException, ConfigurationException, BusinessException {
		// Participant grid. POST numbers the new participant and turns the imputarVencimento
		// checkbox into "S" or "N"; a student participant is then built and inserted here from the
		// body, while other kinds are left to the grid. PUT either swaps orders or converts
		// imputarVencimentoCalc, and DELETE refuses to remove the teacher who created the
		// candidature.
		if (context.getRequest().getParameters().get("loaddata") != null
				&& context.getRequest().getParameters().get("loaddata").toString().equals("1")) {

			JSONResponseDataSetGrid<ProjParticipante> response = new JSONResponseDataSetGrid<ProjParticipante>(
					ProjParticipante.getDataSetInstance());
			response.setFields(ProjParticipante.Fields.values());
			response.addField(ProjParticipante.FK().funcionariosByCdFuncionario().CODEFUNCIONARIO());
			response.addField(ProjParticipante.FK().funcionariosByCdFuncionario().individuo().NAMECOMPLETO());
			response.addField(ProjParticipante.FK().funcionariosByCdDocente().CODEFUNCIONARIO());
			response.addField(ProjParticipante.FK().funcionariosByCdDocente().individuo().NAMECOMPLETO());
			response.addField(ProjParticipante.FK().alunos().id().CODECURSO());
			response.addField(ProjParticipante.FK().alunos().id().CODEALUNO());
			response.addField(ProjParticipante.FK().alunos().individuo().NAMECOMPLETO());
			response.addField(ProjParticipante.FK().tableEntidades().CODEENTIDAD());
			response.addField(ProjParticipante.FK().tableEntidades().NAMEENTIDAD());
			response.addField(ProjParticipante.FK().tableProjEntidade().ID());
			response.addField(ProjParticipante.FK().tableProjEntidade().NOME());
			response.addField(ProjParticipante.FK().tableProjTipoPart().ID());
			response.addField(ProjParticipante.FK().tableProjTipoPart().DESCRICAO());

			// Join
			response.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario().individuo(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().funcionariosByCdDocente(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().funcionariosByCdDocente().individuo(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().alunos(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().alunos().id(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().alunos().individuo(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().alunos().cursos(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().tableEntidades(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().tableProjTipoPart(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(ProjParticipante.FK().projeto(), JoinType.NORMAL);

			response.addCalculatedField("ordenarParticipanteProjetoCalc", new OrdenarParticipanteProjetoCalc(messages));

			ParticipanteProjetoCalc participanteProjetoCalc = new ParticipanteProjetoCalc(messages);
			response.addCalculatedField("nomeParticipanteCalc", participanteProjetoCalc);
			response.addCalculatedField("nomeParticipanteApenasCalc", participanteProjetoCalc);
			response.addCalculatedField("entidadeParticipanteCalc", participanteProjetoCalc);
			response.addCalculatedField("imputarVencimentoCalc", participanteProjetoCalc);
			response.addCalculatedField("tipoParticipanteCalc", participanteProjetoCalc);

			// Filtra os participantes pelo projeto
			response.setHandleRESTActions(true, true, true, true, null);
			if (this.projeto.getId() != null) {
				response.addFilter(
						new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()));
			} else {
				response.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, "-1"));
			}
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "ordem"));

			// Unlike the other ordered grids, this query falls back to "-1" when the project has
			// no id.
			Query<ProjParticipante> datasetQuery = response.getDataSet().query()
					.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS,
							this.projeto.getId() != null ? this.projeto.getId().toString() : "-1"));

			if (RESTAction.POST.equals(context.getRequest().getRestAction())) {

				Integer ordem = 1;
				// Next order as in the other grids: highest plus one, or 1 when the project has no
				// participants.
				if (datasetQuery.count() > 0)
					ordem = new Integer(datasetQuery.sortBy("ordem", SortMode.DESCENDING).singleValue().getAttributeAsString("ORDEM")) + 1;

				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				params.put("ordem", ordem.toString());
				String codeCurso = params.get("alunos.id.codeCurso");
				String codeAluno = params.get("alunos.id.codeAluno");

				// Verifica se a checkbox está marcada/desmarcada
				if (params.containsKey("imputarVencimento")) {
					 // Boolean.parseBoolean accepts only "true", in any case: "true" or "TRUE"
					 // give "S", while "on", "1" or an absent key give "N".
					 Boolean value = Boolean.parseBoolean(params.get("imputarVencimento"));
					 params.put("imputarVencimento", value ? "S" : "N");
				} else {
					params.put("imputarVencimento", "N");
				}

				// Se for aluno
				if (codeAluno != null) {

					// The composite student key is taken out of the map, since the student is
					// loaded by hand below.
					params.remove("alunos.id.codeCurso");
					params.remove("alunos.id.codeAluno");

					// Iniciar transação
					boolean wasActive = ALRATROFactory.openTransaction(null);

					// Both codes go through Long.parseLong, so a missing or non-numeric course
					// code throws NumberFormatException.
					AlunosId alunosId = new AlunosId(Long.parseLong(codeCurso), Long.parseLong(codeAluno));
					Alunos aluno = alratro.getCSE().getAlunosDataSet().get(alunosId);

					// The three values are read and discarded; the calls only make the student's
					// course, individual and id be read while the transaction opened above is
					// active.
					aluno.getCursos().getNameCurso();
					aluno.getIndividuo().getNameCompleto();
					aluno.getId().getCodeAluno();

					// Inserir registo na entidade ProjParticipante
					ProjParticipante participante = new ProjParticipante();
					// The participant is linked to the project returned by getProjeto.
					participante.setProjeto(getProjeto());
					participante.setAlunos(aluno);

					// Dates are parsed with DateUtils.stringToSimpleDate and set only when their
					// text is not blank.
					if (StringUtils.isNotBlank(params.get("dateInicio"))) {
						participante.setDateInicio(DateUtils.stringToSimpleDate(params.get("dateInicio")));
					}
					if (StringUtils.isNotBlank(params.get("dateFim"))) {
						participante.setDateFim(DateUtils.stringToSimpleDate(params.get("dateFim")));
					}

					// The participation type is looked up by the tableProjTipoPart.id value sent
					// in the body.
					participante.setTableProjTipoPart((TableProjTipoPart) alratro.getWEB_PROJETO().getTableProjTipoPartDataSet()
							.get(params.get(ProjParticipante.FK().tableProjTipoPart().ID())));

					// Already converted to "S" or "N" above.
					participante.setImputarVencimento(params.get("imputarVencimento"));

					// Parsed with Long.parseLong, so a value such as "12.5" throws
					// NumberFormatException.
					if (StringUtils.isNotBlank(params.get("percAfeto"))) {
						participante.setPercAfeto(Long.parseLong(params.get("percAfeto")));
					}

					if (StringUtils.isNotBlank(params.get("email"))) {
						participante.setEmail(params.get("email"));
					}

					if (StringUtils.isNotBlank(params.get("nome"))) {
						participante.setNome(params.get("nome"));
					}

					if (StringUtils.isNotBlank(params.get("numberTelefone"))) {
						participante.setNumberTelefone(params.get("numberTelefone"));
					}

					// Always set, since ordem was put into the map above.
					if (StringUtils.isNotBlank(params.get("ordem"))) {
						participante.setOrdem(Long.valueOf(params.get("ordem")));
					}

					// The object returned by insert replaces the local one and becomes the
					// response payload.
					participante = ProjParticipante.getDataSetInstance().insert(participante);

					// Commit caso a transação não esteja já aberta
					if (!wasActive) {
						// Commits only when openTransaction reported that no transaction was
						// already active.
						alratro.getSession().getTransaction().commit();
					}

					response.setActionResponse(new RESTfullResponse(true, participante));
				}
			} else if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
				if (datasetQuery != null) {

					// Change order of record
					FilterType filtroOrdem = null;
					SortMode sortOrdem = null;

					// Loads the edited participant with every relation a participant can use,
					// limited to this project.
					ProjParticipante participanteAOrdenar = response.getDataSet().query()
							.addJoin(ProjParticipante.FK().projeto(), JoinType.NORMAL)
							.addJoin(ProjParticipante.FK().tableProjTipoPart(), JoinType.NORMAL)
							.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario().individuo(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().funcionariosByCdDocente(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().funcionariosByCdDocente().individuo(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().alunos(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().alunos().id(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().alunos().individuo(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().alunos().cursos(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().tableEntidades(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().tableEntidades().tableNaciona(), JoinType.LEFT_OUTER_JOIN)
							.addJoin(ProjParticipante.FK().tableEntidades().tableNaciona().tableProjEntidades(),
									JoinType.LEFT_OUTER_JOIN)
							.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS,
									this.projeto.getId() != null ? this.projeto.getId().toString() : "-1"))
							.addFilter(new Filter("id", FilterType.EQUALS, context.getRequest().getParameter("id").toString()))
							.singleValue();

					Object accaoOrdenarParticipanteObj = context.getRequest().getParameter("ordenar_participante");
					if (accaoOrdenarParticipanteObj != null) {
						// The target starts at -1, meaning no move.
						Integer ordemPretendida = -1;
						String accaoOrdenarParticipante = accaoOrdenarParticipanteObj.toString();

						// Obter o valor gregador da primeira ordem
						Integer ordemMinimaGeral = new Integer(
								ProjParticipante.getDataSetInstance().query().addFilter(
										new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
										.sortBy("ordem", SortMode.ASCENDING).singleValue().getAttributeAsString("ORDEM"));
						// Highest order from datasetQuery; the lowest comes from a fresh query on
						// the same project.
						Integer ordemMaximaGeral = new Integer(
								datasetQuery.sortBy("ordem", SortMode.DESCENDING).singleValue().getAttributeAsString("ORDEM"));
						Integer ordemAtual = participanteAOrdenar.getOrdem().intValue();

						// Same edge and direction rules as the other ordered grids: "+1" moves up
						// towards lower orders, "-1" down.
						if ((participanteAOrdenar.getAttributeAsString("ORDEM").equals(ordemMinimaGeral.toString()))
								&& (accaoOrdenarParticipante.equals("+1"))) {
							// Se a ORDEM estiver igual à minima geral não é possivel subir mais
							ordemPretendida = -1;
						} else if ((participanteAOrdenar.getAttributeAsString("ORDEM").equals(ordemMaximaGeral.toString()))
								&& (accaoOrdenarParticipante.equals("-1"))) {
							// Se a ORDEM estiver igual à maxima geral não é possivel descer mais
							ordemPretendida = -1;
						} else if (accaoOrdenarParticipante.equals("+1")) {
							// Sobe no grid
							ordemPretendida = ordemAtual - 1;
							filtroOrdem = FilterType.LESSER_OR_EQUALS_THAN;
							sortOrdem = SortMode.DESCENDING;
						} else if (accaoOrdenarParticipante.equals("-1")) {
							// Desce no grid
							ordemPretendida = ordemAtual + 1;
							filtroOrdem = FilterType.GRATER_OR_EQUALS_THAN;
							sortOrdem = SortMode.ASCENDING;
						}

						// A transaction is opened and committed here only when none is active on
						// the participant dataset session.
						if (ordemPretendida != -1) {
							// Só abre (e no fim faz commit de) uma transação se ainda não existir uma ativa
							boolean wasInTransaction = (alratro.getWEB_PROJETO().getProjParticipanteDataSet().getSession()
									.getTransaction() != null)
									&& alratro.getWEB_PROJETO().getProjParticipanteDataSet().getSession().getTransaction()
											.isActive();

							if (!wasInTransaction) {
								alratro.getWEB_PROJETO().getProjParticipanteDataSet().getSession().beginTransaction();
							}

							// Obter participante a colocar na ordem pretendida
							ProjParticipante participanteNaOrdemPretendida = response.getDataSet().query()
									.addFilter(
											new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, this.projeto.getId().toString()))
									.addFilter(new Filter("ordem", filtroOrdem, ordemPretendida + "")).sortBy("ordem", sortOrdem)
									.singleValue();

							// The moved participant takes the target value and the neighbour takes
							// the old order.
							participanteAOrdenar.setOrdem(ordemPretendida.longValue());
							response.getDataSet().update(participanteAOrdenar);
							participanteNaOrdemPretendida.setOrdem(ordemAtual.longValue());
							response.getDataSet().update(participanteNaOrdemPretendida);

							if (!wasInTransaction) {
								alratro.getWEB_PROJETO().getProjParticipanteDataSet().getSession().getTransaction().commit();
							}
						}
						// Responds with the participant for every ordering PUT.
						response.setActionResponse(new RESTfullResponse(true, participanteAOrdenar));
					} else {
						// A non-ordering PUT sends imputarVencimentoCalc; only "true", in any
						// case, becomes "S", and anything else, no value included, becomes "N".
						Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
						String imputarVencimentoCalc = params.get("imputarVencimentoCalc");
						if ("true".equalsIgnoreCase(imputarVencimentoCalc)) {
							params.put("imputarVencimento", "S");
						} else {
							params.put("imputarVencimento", "N");
						}
					}
				}
			} else if (RESTAction.DELETE.equals(context.getRequest().getRestAction())) {
				// Não permite eliminar o docente que criou a candidatura
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				// The id of the participant to delete is read from the JSON body.
				String idEquipa = params.get("id");

				// Finds that participant among this project's participants.
				ProjParticipante participanteAEliminar = datasetQuery.addFilter(new Filter("id", FilterType.EQUALS, idEquipa + ""))
						.singleValue();
				// The creator is the project's FuncionariosId; without a project it is the current
				// user's teacher code when the user is a teacher, otherwise null.
				String codeDocenteCriouCandidatura = null;
				Projeto projeto = getProjeto();
				if (projeto == null) {
					if (getIsDocente())
						codeDocenteCriouCandidatura = getCodigoDocente();
				} else {
					if (projeto.getFuncionariosId() != null)
						codeDocenteCriouCandidatura = projeto.getFuncionariosId().toString();
				}
				// Compares the creator code with the participant's teacher id as strings: creator
				// 1234 and participant teacher 1234 throw a BusinessException with
				// erroElmDocenteCand, while a student participant, having no teacher id, compares
				// against null and may be deleted.
				if (codeDocenteCriouCandidatura != null && codeDocenteCriouCandidatura.equals(participanteAEliminar
						.getFuncionariosByCdDocenteId() != null ? participanteAEliminar.getFuncionariosByCdDocenteId().toString() : null)) {
					BusinessException exception = new BusinessException(messages.get("erroElmDocenteCand"));
					throw exception;
				}
			}
			return response;
		} else {
			JSONResponseGrid result = new JSONResponseGrid();

			return result;
		}

	}


	/**
	 * Task grid of the project with an actions column that is left out of exports; it reads
	 * this.projeto directly.
	 */
	@OnAJAX("tarefasProjeto")
	public IJSONResponse getProjetoTarefas() throws MissingContextException, DataSetException, RuleGroupException,
			ParseException, NetpaUserPreferencesException, ConfigurationException, BusinessException {
		JSONResponseDataSetGrid<ProjTarefa> response = new JSONResponseDataSetGrid<ProjTarefa>(
				ProjTarefa.getDataSetInstance());
		response.setFields(ProjTarefa.Fields.values());
		if (projeto.getId() != null)
			response.addFilter(new Filter(ProjTarefa.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()));
		else
			response.addFilter(new Filter(ProjTarefa.FK().projeto().ID(), FilterType.EQUALS, "-1"));

		response.addCalculatedField("actions", new ParticipantesTarefasAccoesCalc(messages, projeto));
		response.setHandleRESTActions(true, true, true, true, null);
		response.setFieldsToExcludeFromExport(Arrays.asList("actions"));
		return response;

	}


	/**
	 * Extension grid of the project. A POST whose dateFim is earlier than dateInicio gets the
	 * dataFimInferiorDataInicio error; a missing date skips the check.
	 */
	@OnAJAX("prorrogacoes")
	public IJSONResponse getProrrogacoes()
			throws MissingContextException, DataSetException, RuleGroupException, ParseException {
		JSONResponseDataSetGrid<ProjProrrogacao> response = new JSONResponseDataSetGrid<ProjProrrogacao>(
				ProjProrrogacao.getDataSetInstance());

		if ((projeto != null) && (projeto.getId() != null))
			response.addFilter(new Filter(ProjProrrogacao.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()));
		else
			response.addFilter(new Filter(ProjProrrogacao.FK().projeto().ID(), FilterType.EQUALS, "-1"));

		response.setHandleRESTActions(true, true, true, true);

		if (context.getRequest().getRestAction() == RESTAction.POST) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			String dateFim = params.get("dateFim");
			String dateInicio = params.get("dateInicio");

			if (dateInicio != null) {
				if (dateFim != null) {
					// compareTo below zero means the end is earlier: an end one day before the
					// start is refused, the same day is accepted.
					if (DateUtils.stringToSimpleDate(dateFim).compareTo(DateUtils.stringToSimpleDate(dateInicio)) < 0) {
						response.setActionResponse(new RESTfullResponse(messages.get("dataFimInferiorDataInicio"), false, null));
					}
				}
			}
		}

		return response;
	}


	/**
	 * Yes and no options, "S" and "N", labelled from the page messages.
	 */
	public List<Option<String>> getSimNao() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("S", messages.get("sim")));
		result.add(new Option<String>("N", messages.get("nao")));
		return result;
	}


	/**
	 * True when the loaded project has a candidature situation.
	 */
	public boolean getTemSituacaoCandidatura() throws MissingContextException, RuleGroupException, DataSetException {
		return getProjeto().getTableProjSitCand() != null;
	}


	/**
	 * The two entity kinds "ENT" and "CXA" match the values used by the rules on
	 * editParticipanteEntidade.
	 */
	public List<Option<String>> getTipoEntidade() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("ENT", messages.get("entidade")));
		result.add(new Option<String>("CXA", messages.get("entidadeCXA")));
		return result;
	}



    /**
     * Fills the form fields for the execute stage. A new project gets defaults; an existing one
     * has its columns copied into the fields and its document authorised for the session. A new
     * project opened by a teacher also gets that teacher inserted as first participant. When a
     * project exists, the requested and assigned totals are recomputed and each of its budget
     * groups is saved with its own sums, and the activities are initialised last.
     */
    private void inicializarProjeto() throws MissingContextException, DataSetException, RuleGroupException, NetpaUserPreferencesException, NumberFormatException, HibernateException, ConfigurationException, UnsupportedEncodingException, CryptoException
    {
    	    // Local variable shadowing the projeto field; the field is still filled through
    	    // getProjeto.
    	    Projeto projeto = null;
		boolean newProject = this.projetoId == null;
		// Both flags are reset on every call and raised below only when the project has a protocol
		// or a contract.
		projetoTemProtocolo = "0";
		projetoTemContrato = "0";
		if (newProject)
		{
			// Non-teachers get the configured initial situation when one is set and keep the
			// field's value otherwise; teachers always get situation 1.
			if (!getIsDocente())
			{
				Long situacaoId = PROJETOSConfiguration.getInstance().getSituacaoAtribuirProjetoNovo();
				if( situacaoId != null )
					projetoIdSituacao = situacaoId;
			}
			if (getIsDocente())
				projetoIdSituacao = 1L;
			// Financing and extension flags start at "N" for a new project.
			projetoFinanciamentoInstituicao = "N";
			projetoFinanciamentoGlobal = "N";
			projetoProrrogacao = "N";
		}
		else
		{
			projeto = getProjeto();
			projetoTitulo = projeto.getTitulo();
			projetoTituloInt = projeto.getTituloInt();
			projetoAcronimo = projeto.getAcronimo();
			projetoReferencia = projeto.getReferencia();
			projetoSinteseDescritiva = projeto.getSinteseDescritiva();
			projetoRevisaoLiteratura = projeto.getRevisaoLiteratura();
			projetoReferenciasBibliograficas = projeto.getReferenciasBibliograficas();
			projetoResumo = projeto.getResumo();
			projetoAbstract = projeto.getAbstract_();
			projetoObjetivo = projeto.getObjetivo();
			projetoResultados = projeto.getResultados();
			projetoImpacto = projeto.getImpacto();
			projetoDataSubmissao = projeto.getDateSubmissao();
			projetoDataAprovacao = projeto.getDateAprovacao();
			projetoDataRejeicao = projeto.getDateCancRejeicao();
			projetoDataInicio = projeto.getDateInicio();
			projetoDataFim = projeto.getDateFim();
			projetoDuracao = projeto.getDuracao();
			projetoDataInicioEfetivo = projeto.getDateInicioEfetivo();
			projetoDataFimEfetivo = projeto.getDateFimEfetivo();
			projetoEntidade = projeto.getEntidade();
			projetoConcurso = projeto.getConcurso();
			projetoFinanciamentoGlobal = projeto.getFinanciamentoGlobal();
			projetoFinanciamentoInstituicao = projeto.getFinanciamentoInstituicao();
			projetoPctFinanciamento = projeto.getPctFinanciamento();
			projetoPctAdiantamento = projeto.getPctAdiantamento();
			projetoIdSituacao = projeto.getTableProjSituacaoId();
			projetoIdSitCand = projeto.getTableProjSitCandId();
			projetoIdResponsabilidade = projeto.getTableRespInstitucionalId();
			projetoIdNatureza = projeto.getTableProjNaturezaId();
			projetoIdProgFin = projeto.getTableProjProgFinId();
			projetoCentroCustos = projeto.getTableCcustosId();
			projetoInstituicao = projeto.getTableInstituicId();
			projetoInvestigadorPrincipal = projeto.getProjParticipanteId();
			if (projeto.getProtocoloId() != null)
				projetoTemProtocolo = "1";
			projetoIdProtocolo = projeto.getProtocoloId();
			if (projeto.getContratoId() != null)
				projetoTemContrato = "1";
			projetoIdContrato = projeto.getContratoId();

			// When the project has a document, documentManager authorises its id for the current
			// session.
			Long projetoDocumentoId = projeto.getIdDocProjeto();
			if (projetoDocumentoId != null) {
				documentManager.authorizeDocumentForCurrentSession(context.getSession(), projetoDocumentoId);
			}
		}

		if ((newProject) && (getIsDocente()))
        {
            // Participation type for the teacher: the configured one, or else the
            // TableProjTipoPart row with the lowest id.
            Long tipoParticipacaoId = PROJETOSConfiguration.getInstance().getTipoParticipacaoAtribuirDocente();
            if( tipoParticipacaoId == null )
            {
                TableProjTipoPart tipo = TableProjTipoPart.getDataSetInstance().query().sortBy( "id" ).singleValue();
                tipoParticipacaoId = tipo.getId();
            }

            if( tipoParticipacaoId != null )
            {
                boolean wasActive = ALRATROFactory.openTransaction(null);
                // The code from getCodigoDocente is parsed to a Long, so a non-numeric code throws
                // NumberFormatException.
                Funcionarios docente = alratro.getCSP().getFuncionariosDataSet().get(Long.parseLong(getCodigoDocente()));
                // The name is read and discarded; the call only touches the teacher's individual
                // while the transaction is open.
                docente.getIndividuo().getNameCompleto();

                ProjParticipante participante = new ProjParticipante();
                participante.setProjeto(getProjeto());
                // The creator takes order 1 and "N" for imputarVencimento.
                participante.setOrdem(1L);
                participante.setFuncionariosByCdDocente(docente);
                participante.setTableProjTipoPart(alratro.getWEB_PROJETO().getTableProjTipoPartDataSet().get(tipoParticipacaoId.toString()));
                participante.setImputarVencimento("N");

                participante = ProjParticipante.getDataSetInstance().insert(participante);
                if( ! wasActive )
                    alratro.getSession().getTransaction().commit();
            }
        }


        // getProjeto returns the cached project for an existing one and null for a new one, so the
        // totals below run only for saved projects.
        projeto = getProjeto();
        if (projeto != null) {

            projetoMontanteSolicitado = getProjetoMontanteSolicitado(projeto);
            projetoMontanteTotal = getProjetoMontanteTotal(projeto);

            // Loads every budget group of the project, the partnerless default group included,
            // with its budget lines joined.
            Query<ProjOrcamentoPrc> queryOrcamentoParceiros = ProjOrcamentoPrc.getDataSetInstance().query();


            queryOrcamentoParceiros.addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()));

            queryOrcamentoParceiros
                .addJoin( ProjOrcamentoPrc.FK().projeto(), JoinType.NORMAL )
                .addJoin( ProjOrcamentoPrc.FK().projOrcamentos(), JoinType.LEFT_OUTER_JOIN )
                .addJoin( ProjOrcamentoPrc.FK().projParceiro(), JoinType.LEFT_OUTER_JOIN )
                .addJoin( ProjOrcamentoPrc.FK().projParceiro().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN );

            if (queryOrcamentoParceiros != null)
            {
                for (ProjOrcamentoPrc parceiro : queryOrcamentoParceiros.asList())
                {

                    Long valorSolitado =  getProjetoMontanteSolicitadoParceiro(parceiro);
                    Long valorAtribuido = getProjetoMontanteAtribuidoParceiro(parceiro);

                    parceiro.setVlMontanteSolicitado(valorSolitado);
                    parceiro.setVlMontanteTotal(valorAtribuido);

                    ProjOrcamentoPrc.getDataSetInstance().update(parceiro);
                }

            }

        }

        // Activities are initialised with the project id, or with null for a new project.
        inicializarProjetoAtividades();


    }


    protected void inicializarProjetoAtividades() throws DataSetException,
            MissingContextException, RuleGroupException {
        inicializarAtividades(Atividade.FK().projeto().ID(), getProjeto()==null?null:getProjeto().getId());
    }


    /**
     * Init stage: prepares the activities context for the loaded project, or with a null id when
     * the project is new.
     */
    @Init
    public void init() throws MissingContextException, RuleGroupException, DataSetException {
        Projeto projeto = getProjeto();
        initializeAtividadesContext(Atividade.FK().projeto().ID(), projeto != null ? projeto.getId() : null);
    }


    /**
     * Applies the document parameter through the PROJETOS flow: a delete request removes the
     * document by its id, otherwise the file is uploaded under its own file name. Does nothing
     * when no document was sent.
     */
    protected void processarDocumentoProjeto(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException, FlowException {
        if (documentoid != null) {
            Projeto projeto = getProjeto();
            if (documentoid.isDeleteRequested()){
                getPROJETOSFlow().deleteDocumentoProjeto(projeto, documentoid.getId());
            } else {
                documentoid.setName(documentoid.getFileName());
                getPROJETOSFlow().uploadDocumentoProjeto(projeto, documentoid);
            }
        }
    }


    /**
     * Recomputes both totals from the project's budget lines and returns them as
     * "requested:assigned", for example "380.50:300.00". It uses the projeto field, so the project
     * must already be loaded.
     */
    @OnAJAX("recalculoMontantesProjeto")
    public String recalculoMontantesProjeto(IDIFContext context) throws HibernateException, DataSetException {
        projetoMontanteSolicitado = getProjetoMontanteSolicitado(projeto);
        projetoMontanteTotal = getProjetoMontanteTotal(projeto);
        return projetoMontanteSolicitado+":"+projetoMontanteTotal;
    }


    /**
     * Saves the candidature form. A teacher who leaves the candidature situation empty gets
     * CODE_SIT_CAND_EM_PREENCHIMENTO; anyone else's choice, even an empty one, is stored as is.
     * The three dates follow, and the project is saved through gravarProjeto.
     */
    @OnAJAXSubmit("projetoCandidaturaForm")
    public void submitCandidaturaForm() throws DataSetException, MissingContextException,
            RuleGroupException, FlowException, NetpaUserPreferencesException, ConfigurationException {
        Projeto projeto = getProjeto();
        if ((this.projetoIdSitCand == null) && (getIsDocente()))
            projeto.setTableProjSitCandProxyFromId(PROJETOSConstants.CODE_SIT_CAND_EM_PREENCHIMENTO);
        else {
            projeto.setTableProjSitCandProxyFromId(this.projetoIdSitCand);
        }

        projeto.setDateSubmissao(this.projetoDataSubmissao);
        projeto.setDateAprovacao(this.projetoDataAprovacao);
        projeto.setDateCancRejeicao(this.projetoDataRejeicao);

        // gravarProjeto reports failure through its result rather than by throwing; only a result
        // other than SUCCESS leads to the error message.
        FlowActionResult<Projeto> actionResult = getPROJETOSFlow().gravarProjeto(projeto);

        // The error text is mensagemInserirErro followed by the message of the cause of the flow
        // result's exception.
        if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
            context.addResultMessage("error", messages.get("projeto"),
                    messages.get("mensagemInserirErro") + ' '
                            + actionResult.getException().getCause().getMessage(), true);
        }
    }


    /**
     * Stores the results text, applies the uploaded or deleted document, then saves the project.
     */
    @OnAJAXSubmit("projetoDocumentoForm")
    public void submitDocumentoForm() throws DataSetException, MissingContextException,
            RuleGroupException, FlowException {
        Projeto projeto = getProjeto();
        projeto.setResultados(this.projetoResultados);

        processarDocumentoProjeto(context);

        FlowActionResult<Projeto> actionResult = getPROJETOSFlow().gravarProjeto(projeto);

        if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
            context.addResultMessage("error", messages.get("projeto"),
                    messages.get("mensagemInserirErro") + ' '
                            + actionResult.getException().getCause().getMessage(), true);
        }
    }


    /**
     * Saves only the impact text through gravarProjeto, with the same error message pattern.
     */
    @OnAJAXSubmit("projetoImpactoForm")
    public void submitImpactoForm() throws DataSetException, MissingContextException,
            RuleGroupException, FlowException {
        Projeto projeto = getProjeto();
        projeto.setImpacto(this.projetoImpacto);

        FlowActionResult<Projeto> actionResult = getPROJETOSFlow().gravarProjeto(projeto);

        if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
            context.addResultMessage("error", messages.get("projeto"),
                    messages.get("mensagemInserirErro") + ' '
                            + actionResult.getException().getCause().getMessage(), true);
        }
    }


    /**
     * Saves only the objective text, in the same way.
     */
    @OnAJAXSubmit("projetoObjetivoForm")
    public void submitObjetivoForm() throws DataSetException, MissingContextException,
            RuleGroupException, FlowException {
        Projeto projeto = getProjeto();
        projeto.setObjetivo(this.projetoObjetivo);

        FlowActionResult<Projeto> actionResult = getPROJETOSFlow().gravarProjeto(projeto);

        if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
            context.addResultMessage("error", messages.get("projeto"),
                    messages.get("mensagemInserirErro") + ' '
                            + actionResult.getException().getCause().getMessage(), true);
        }
    }


    /**
     * Find-or-create for a keyword: matches the typed word case-insensitively against
     * TableProjPlvChave, inserts it when absent, and returns its id as a string; returns null when
     * nothing was typed. Typing "Energia" when "energia" exists returns the existing id.
     */
    @OnAJAXSubmit("projetoPalavraChaveForm")
    public String submitPalavraChaveForm() throws DataSetException {
        if (this.palavraChaveInserir != null) {
            TableProjPlvChave palavrasChave = TableProjPlvChave.getDataSetInstance().query()
                    .equalsInsensitive("palavra", this.palavraChaveInserir)
                    .singleValue();

            if (palavrasChave == null) {
                palavrasChave = new TableProjPlvChave();
                palavrasChave.setPalavra(this.palavraChaveInserir);
                palavrasChave = TableProjPlvChave.getDataSetInstance().insert(palavrasChave);
            }
            return palavrasChave.getId().toString();
        }
        return null;
    }



    /**
     * Copies every characterization field onto the project, turning the id fields into
     * associations, and saves it through gravarProjeto.
     */
    @OnAJAXSubmit("projetoCaracterizacaoForm")
    public void submitProjetoCaracterizacaoForm() throws DataSetException, MissingContextException,
            RuleGroupException, FlowException, NetpaUserPreferencesException, ConfigurationException, UnsupportedEncodingException, CryptoException {
        Projeto projeto = getProjeto();

        projeto.setTitulo(this.projetoTitulo);
        projeto.setTituloInt(this.projetoTituloInt);
        projeto.setAcronimo(this.projetoAcronimo);
        projeto.setReferencia(this.projetoReferencia);
        projeto.setDateInicio(this.projetoDataInicio);
        projeto.setDateFim(this.projetoDataFim);
        projeto.setDuracao(this.projetoDuracao);
        projeto.setDateInicioEfetivo(this.projetoDataInicioEfetivo);
        projeto.setDateFimEfetivo(this.projetoDataFimEfetivo);
        projeto.setEntidade(this.projetoEntidade);
        projeto.setConcurso(this.projetoConcurso);
        projeto.setFinanciamentoGlobal(this.projetoFinanciamentoGlobal);
        projeto.setFinanciamentoInstituicao(this.projetoFinanciamentoInstituicao);
        projeto.setTableProjSituacaoProxyFromId(this.projetoIdSituacao);
        projeto.setProjParticipanteProxyFromId(this.projetoInvestigadorPrincipal);
        projeto.setTableProjNaturezaProxyFromId(this.projetoIdNatureza);
        projeto.setTableRespInstitucionalProxyFromId(this.projetoIdResponsabilidade);
        projeto.setTableProjProgFinProxyFromId(this.projetoIdProgFin);
        projeto.setTableInstituicProxyFromId(this.projetoInstituicao);
        projeto.setProtocoloProxyFromId(this.projetoIdProtocolo);
        projeto.setContratoProxyFromId(this.projetoIdContrato);
        projeto.setProrrogacao(StringUtils.nvl(this.projetoProrrogacao, "N"));

        FlowActionResult<Projeto> actionResult = getPROJETOSFlow().gravarProjeto(projeto);

        if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
            // Searches the failure's exception chain for a HibernateException and shows that
            // exception's message, where the other forms use the direct cause.
            Throwable hibernateException = AbstractErrorHandler.getExceptionWithinStack(HibernateException.class, actionResult.getException(), true);
            context.addResultMessage("error", messages.get("projeto"),
                    messages.get("mensagemInserirErro") + ' '
                            + hibernateException.getMessage(), true, true);
        }
    }



	/**
	 * Saves the financial form by updating the dataset directly, without gravarProjeto and without
	 * an error message on failure; the total amounts are not written here.
	 */
	@OnAJAXSubmit("projetoGestaoFinanceiraForm")
	public void submitProjetoGestaoFinanceiraForm() throws DataSetException, MissingContextException, RuleGroupException, FlowException {
		Projeto projeto = this.getProjeto();
		projeto.setPctFinanciamento(projetoPctFinanciamento);
		projeto.setPctAdiantamento(projetoPctAdiantamento);
		projeto.setTableCcustosProxyFromId(projetoCentroCustos);
		Projeto.getDataSetInstance().update(projeto);
	}

	
	
	/**
	 * Find-or-create for an output description, matched case-insensitively, returning the output
	 * id as a string, or null when nothing was typed.
	 */
	@OnAJAXSubmit("projetoOutputForm")
	public String submitProjetoOutputForm() throws DataSetException {
		if (outputInserir != null) {
			TableProjOutput outputs = TableProjOutput.getDataSetInstance().query().equalsInsensitive("descricao", outputInserir).singleValue();
			if (outputs == null) {
				outputs = new TableProjOutput();
				outputs.setDescricao(outputInserir);
				outputs = TableProjOutput.getDataSetInstance().insert(outputs);
			}
			return outputs.getId().toString();
		}
		return null;
	}



	/**
	 * Saves only the bibliographic references through gravarProjeto.
	 */
	@OnAJAXSubmit("projetoReferenciasForm")
	public void submitReferenciasForm() throws DataSetException, MissingContextException, RuleGroupException, FlowException {
		Projeto projeto = this.getProjeto();
			projeto.setReferenciasBibliograficas(projetoReferenciasBibliograficas);
			FlowActionResult<Projeto> actionResult = this.getPROJETOSFlow().gravarProjeto(projeto);
			if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
				context.addResultMessage("error", messages.get("projeto"), messages.get("mensagemInserirErro") + ' ' + actionResult.getException().getCause().getMessage(), true);
			}
	}


	/**
	 * Saves the summary and the abstract together.
	 */
	@OnAJAXSubmit("projetoResumoForm")
	public void submitResumoForm() throws DataSetException, MissingContextException, RuleGroupException, FlowException {
		Projeto projeto = this.getProjeto();
		projeto.setResumo(projetoResumo);
		projeto.setAbstract_(projetoAbstract);
		FlowActionResult<Projeto> actionResult = this.getPROJETOSFlow().gravarProjeto(projeto);
		if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
			context.addResultMessage("error", messages.get("projeto"), messages.get("mensagemInserirErro") + ' ' + actionResult.getException().getCause().getMessage(), true);
		}
	}

	
	/**
	 * Saves only the literature review.
	 */
	@OnAJAXSubmit("projetoRevisaoForm")
	public void submitRevisaoForm() throws DataSetException, MissingContextException, RuleGroupException, FlowException {
		Projeto projeto = this.getProjeto();
		projeto.setRevisaoLiteratura(projetoRevisaoLiteratura);
		FlowActionResult<Projeto> actionResult = this.getPROJETOSFlow().gravarProjeto(projeto);
		if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
			context.addResultMessage("error", messages.get("projeto"), messages.get("mensagemInserirErro") + ' ' + actionResult.getException().getCause().getMessage(), true);
		}
	}

	
	/**
	 * Saves only the descriptive synthesis.
	 */
	@OnAJAXSubmit("projetoSinteseForm")
	public void submitSinteseForm() throws DataSetException, MissingContextException, RuleGroupException, FlowException {
		Projeto projeto = this.getProjeto();
		projeto.setSinteseDescritiva(projetoSinteseDescritiva);
		FlowActionResult<Projeto> actionResult = this.getPROJETOSFlow().gravarProjeto(projeto);
		if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
			context.addResultMessage("error", messages.get("projeto"), messages.get("mensagemInserirErro") + ' ' + actionResult.getException().getCause().getMessage(), true);
		}
	}

	
	/**
	 * Validation for the characterization form: an end date before its start date adds a
	 * CONSTRAINT error on the end field, for the planned pair and the effective pair separately.
	 * Equal dates pass, and a pair with a missing date is not checked.
	 */
	@OnSubmitValidationLogic("projetoCaracterizacaoForm")
	public void validadeMessageDefinition() throws DataSetException, ParameterException {
		if (projetoDataInicio != null && projetoDataFim != null) {
			if (projetoDataFim.compareTo(projetoDataInicio) < 0) {
				parameterErrors.addParameterError("projetoDataFim", new ParameterError(messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
			}
		}
		if (projetoDataInicioEfetivo != null && projetoDataFimEfetivo != null) {
			if (projetoDataFimEfetivo.compareTo(projetoDataInicioEfetivo) < 0) {
				parameterErrors.addParameterError("projetoDataFimEfetivo", new ParameterError(messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
			}
		}
	}
}
