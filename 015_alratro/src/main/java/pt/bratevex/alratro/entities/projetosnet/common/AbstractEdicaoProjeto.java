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

/**
 * Base class for project editing. Declares the form parameters used when editing a project (partners,
 * participants, budget items, dates, and related fields) and a helper that totals the budget amounts assigned to a
 * partner.
 */
public abstract class AbstractEdicaoProjeto extends AbstractEdicao {

	/**
	 * This is the name of the main characterization form that most project fields below link to.
	 */
	private final String		projetoForm					= "projetoCaracterizacaoForm";

	/** Listas **/
	@Parameter(linkToForm = "projetoDocumentoForm")
	protected DocumentRepositoryEntry	documentoid;

	@Parameter(linkToForm = "projetoDocumentoForm")
	protected String									projetoResultados;

	// Parameters
	@Parameter(linkToForm = "projetoPalavraChaveForm")
	protected String									palavraChaveInserir;

	// Projecto Caracterizacao
	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected String									projetoReferencia;

	/**
	 * The title is required, while the reference, international title and acronym may be left
	 * empty.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm", constraints = "required")
	protected String									projetoTitulo;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected String									projetoTituloInt;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected String									projetoAcronimo;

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

	@Parameter(linkToForm = "projetoCaracterizacaoForm", constraints = "required")
	protected Long										projetoIdSituacao;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected String									projetoEntidade;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected String									projetoConcurso;

	/**
	 * Both funding values are required and kept as strings, so any numeric conversion happens
	 * where they are used.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm", constraints = "required")
	protected String									projetoFinanciamentoGlobal;

	@Parameter(linkToForm = "projetoCaracterizacaoForm", constraints = "required")
	protected String									projetoFinanciamentoInstituicao;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Date										projetoDataInicio;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Date										projetoDataFim;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Date										projetoDataInicioEfetivo;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Date										projetoDataFimEfetivo;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoDuracao;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoDuracaoEfetivo;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoInvestigadorPrincipal;

	@Parameter(linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoInstituicao;

	/**
	 * Kept in session scope, so the project being edited stays selected across requests without
	 * being posted again with each form.
	 */
	@Parameter(scope = ParameterScope.SESSION, linkToForm = "projetoCaracterizacaoForm")
	protected Long										projetoId;

	/**
	 * Defaults to "N", so a project with no value submitted is treated as not extended.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm", defaultValue = "N")
	protected String									projetoProrrogacao;

	/**
	 * When this flag is "1", the rule shows or hides the contract id field. The default "0" keeps
	 * that field in its hidden state until the user sets the flag.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm", defaultValue = "0")
	@Rule(ruleId = "dependent", parameters = "projetoIdContrato", value = "1", action = ParameterRuleAction.HIDE)
	protected String									projetoTemContrato;

	/**
	 * Works the same way as the contract flag, but for the protocol id field: the value "1" drives
	 * the rule and the default is "0".
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm", defaultValue = "0")
	@Rule(ruleId = "dependent", parameters = "projetoIdProtocolo", value = "1", action = ParameterRuleAction.HIDE)
	protected String									projetoTemProtocolo;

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
	 * Project-level amounts and percentages use BigDecimal, so they keep their decimals, unlike
	 * the partner amounts in the partner budget form.
	 */
	@Parameter(linkToForm = "projetoGestaoFinanceiraForm")
	protected BigDecimal							projetoMontanteTotal;

	@Parameter(linkToForm = "projetoGestaoFinanceiraForm")
	protected BigDecimal							projetoMontanteSolicitado;

	@Parameter(linkToForm = "projetoGestaoFinanceiraForm")
	protected BigDecimal							projetoPctFinanciamento;

	@Parameter(linkToForm = "projetoGestaoFinanceiraForm")
	protected BigDecimal							projetoPctAdiantamento;

	// Prorrogacao
	@Parameter(linkToForm = "projetoProrrogacaoForm", constraints = "required")
	protected String									prorrogacaoDateInicio;

	@Parameter(linkToForm = "projetoProrrogacaoForm", constraints = "required")
	protected String									prorrogacaoDateFim;

	@Parameter(linkToForm = "projetoProrrogacaoForm")
	protected String									prorrogacaoObservacoes;

	// tarefas
	@Parameter
	protected Long										idTarefa;

	@Parameter(linkToForm = "projetoTarefaForm", constraints = "required")
	protected String									tarefasProjetoDescricao;

	@Parameter(linkToForm = "projetoTarefaForm", constraints = "required")
	protected String									tarefasProjetoDesignacao;

	/**
	 * Task dates are also taken as strings, and unlike the extension dates they are optional.
	 */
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
	 * Defaults to 2, so the partner role is preset when the form is first shown. The field is
	 * still required, so it cannot be cleared.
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
	 * The email constraint checks the address only when one is given, because the field is not
	 * required.
	 */
	@Parameter(linkToForm = "projetoParceiroForm", constraints = { "email" })
	protected String									projetoParceiroEmail;

	@Parameter(linkToForm = "projetoParceiroForm")
	protected String									projetoParceiroNotas;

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

	// Participante Aluno
	@Parameter(linkToForm = "projetoParticipanteAlunoForm")
	protected Long										projetoParticipanteUOAlunosId;

	@Parameter(linkToForm = "projetoParticipanteAlunoForm", constraints = "required")
	protected String									projetoParticipanteAlunoId;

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
	 * The percentage to charge is a Long, so only whole percentages can be entered.
	 */
	@Parameter(linkToForm = "projetoParticipanteAlunoForm")
	protected Long										projetoParticipanteAlunoImputarPercentagem;

	@Parameter(linkToForm = "projetoParticipanteAlunoForm")
	protected Boolean									projetoParticipanteAlunoImputarVencimento;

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

	@Parameter(linkToForm = "projetoParticipanteEntidadeForm")
	protected Long										projetoParticipanteEntidadeCXAId;

	// PC - Orcamentos
	@Parameter(linkToForm = "projetoOrcamentoForm", constraints = "required")
	protected Long										projetoOrcamentoRubricaDespesaId;

	@Parameter(linkToForm = "projetoOrcamentoForm", constraints = "required")
	protected String									projetoOrcamentoRubricaDespesaDescricao;

	@Parameter(linkToForm = "parceiroOrcamentoForm", constraints = "required")
	protected String									parceiroOrcamentoRubricaDespesaDescricao;

	@Parameter(linkToForm = "parceiroOrcamentoForm", constraints = "required")
	protected Long										parceiroOrcamentoRubricaDespesaId;

	// Orcamento do Parceiro

	@Parameter(linkToForm = "projetoOrcamentoPrcForm")
	protected Long										projetoOrcamentoPrcVlAtribuido;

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
	 * Like idParceiro, this budget id is not tied to any form.
	 */
	@Parameter
	protected Long										idOrcamento;

	/** Edit Outputs **/
	@Parameter(linkToForm = "projetoOutputGridDetails")
	protected Long										projetoOutputId;

	@Parameter(linkToForm = "projetoOutputGridDetails")
	protected Long										projetoOutputQuantidade;

	@Parameter(linkToForm = "edicaoTipoParticipacaoAlunoDetail")
	protected Long										edicaoTipoParticipacaoAlunoId;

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
	 * Defaults to "0" while also being required, so the form always submits a value for this
	 * field.
	 */
	@Parameter(linkToForm = "edicaoParceiroDetail", constraints = "required", defaultValue = "0")
	protected String									edicaoParceiroPublica;

	/**
	 * When this is "S", the rule toggles the entity choice field. The choice is required, so one
	 * of the options must always be picked.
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
	 * The chosen value decides which entity field the rules act on: "ENT" drives the entity id
	 * field and "CXA" drives the CXA id field.
	 */
	@Parameter(linkToForm = "projetoParticipanteEntidadeForm")
	@Rules({
		// Each rule is tied to one value of this parameter, so adding a new option here needs a
		// matching rule for the field it controls.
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

	@Parameter(linkToForm = "projetoOrcamentoPadForm")
	protected String									editProjOrcamentoExecutadoId;

	@Parameter(linkToForm = "projetoOrcamentoPadForm")
	protected String									editProjOrcamentoExecutadoDescricao;

	@Parameter(linkToForm = "projetoOrcamentoPadParceiroForm", constraints = "required")
	protected String									editProjOrcamentoExecutadoPadParceiro;

	@Parameter(linkToForm = "projetoOrcamentoPadParceiroForm")
	protected String									editProjOrcamentoExecutadoDescricaoParceiro;

	/**
	 * Holds no value until a subclass or later step assigns one.
	 */
	private ProjOrcamento											orcamento					= null;

	private Projeto														projeto						= null;

	/**
	 * Totals the amount assigned to one partner as the sum of quantity times unit value over its
	 * budget lines. A line with a null quantity or a null unit value adds nothing. A null set of
	 * budget lines, or an empty one, gives 0. The partner argument itself must not be null, since
	 * its budget lines are read with no check.
	 */
	public static Long getProjetoMontanteAtribuidoParceiro(ProjOrcamentoPrc parceiro) {

		// Summing starts from zero, so the method returns 0 rather than null when nothing
		// qualifies.
		BigDecimal result = new BigDecimal(0);
		Set<ProjOrcamento> orcamentos = parceiro.getProjOrcamentos();
		if( orcamentos != null ) {
			for( ProjOrcamento orcamento : orcamentos ) {
				if( orcamento.getQtdAtribuida() != null && orcamento.getVlUnitAtribuido() != null ) {
					// Only the integer part of the quantity is kept before multiplying. For
					// example, a quantity of 2.7 counts as 2, so with a unit value of 10.50 the
					// line adds 21.00.
					result = result.add(new BigDecimal(orcamento.getQtdAtribuida().longValue()).multiply(orcamento.getVlUnitAtribuido()));
				}
			}
		}
		// The fraction is dropped only here, after summing, so cents from several lines still add
		// up before truncation. For example, lines of 10.50 and 10.75 give 21.25 and return 21. If
		// the total is beyond the range of a long, only its low-order bits are returned, as
		// BigDecimal.longValue does.
		return result.longValue();
	}

}
