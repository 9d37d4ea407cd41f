package pt.bratevex.alratro.model.rules.revisaonotas;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.alratro.model.data.web_cse.TableTiposRevisao;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

/**
 * The flow of the grade revisions (revisão de notas); instances come from the flow manager (getInstance), with their context parameters filled.
 */
@Flow(name = "RevisaoNotasFlow", parentGroup = "NETPA")
public abstract class RevisaoNotasFlow extends AbstractFlow {

	/**
	 * Resolved once, when the class is loaded, and shared by every getInstance call.
	 */
	private static IFlowManager manager = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static RevisaoNotasFlow getInstance(ISIGESDirectory alratro) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The key is the name of the ContextParameter field alratro.
		parameters.put("alratro", alratro);
		return manager.getFlowInstance(RevisaoNotasFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The rules of the grade revisions */
	public RevisaoNotasRules getRevisaoNotasRules() throws MissingContextException, RuleGroupException {
		return RevisaoNotasRules.getInstance(alratro);
	}

	private static <T> FlowActionResult<T> failed(Exception e) {
		// A failure carries no value, only the exception.
		return new FlowActionResult<T>(FlowActionResults.FAILED, null, e);
	}

	/** The action's condition failed (the callers show the exception's message) */
	private static <T> FlowActionResult<T> conditionFailed(String message) {
		return new FlowActionResult<T>(FlowActionResults.CONDITION_FAILED, null, new Exception(message));
	}

	/** Stores the request in the state given (a new one gets the next request number) */
	private RevisaoNotas gravar(RevisaoNotas revisaoNotas, Long codeEstado) throws DataSetException {
		// A null state keeps the request's current state. The assignment and the grade revision
		// use this.
		if (codeEstado != null)
			revisaoNotas.setTableEstRevisao(alratro.getRevisaoNotas().getTableEstRevisaoDataSet().get(codeEstado.toString()));
		// A request with no number is new and is inserted. One with a number is updated.
		if (revisaoNotas.getNumberPedido() == null) {
			// The next number is the highest stored one plus 1, skipping null numbers. An empty
			// dataset gives 1, and stored numbers 3 and 7 give 8.
			long maximo = 0;
			for (RevisaoNotas existente : alratro.getRevisaoNotas().getRevisaoNotasDataSet().query().asList())
				if (existente.getNumberPedido() != null)
					maximo = Math.max(maximo, existente.getNumberPedido());
			revisaoNotas.setNumberPedido(maximo + 1);
			return alratro.getRevisaoNotas().getRevisaoNotasDataSet().insert(revisaoNotas);
		}
		return alratro.getRevisaoNotas().getRevisaoNotasDataSet().update(revisaoNotas);
	}

	/** A new request of the evaluation, made now, with its original grade */
	private static RevisaoNotas novoPedido(Avaluno avaluno, String tipoPedido) {
		RevisaoNotas revisaoNotas = new RevisaoNotas().setDatePedido(new java.util.Date());
		revisaoNotas.setAvaluno(avaluno);
		revisaoNotas.setTipoPedido(tipoPedido);
		if (avaluno.getNumberAvalia() != null)
			revisaoNotas.setNumberNotaOrg(avaluno.getNumberAvalia().setScale(0, java.math.RoundingMode.HALF_UP).longValue());
		return revisaoNotas;
	}

	private static IDocumentRepositoryManager getDocumentRepository() {
		return DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
	}

	/** The student asks for a copy of the exam of the evaluation (id of the Avaluno record): the request waits for the copy */
	@FlowAction(name = "criarPedidoCopiaProva", description = "Cria o pedido de cópia da prova")
	public FlowActionResult<RevisaoNotas> criarPedidoCopiaProva(String avalunoId) {
		try {
			Avaluno avaluno = alratro.getCSE().getAvalunoDataSet().get(avalunoId);
			// The null check comes first so that the rules are never asked about a missing
			// evaluation.
			if (avaluno == null || !getRevisaoNotasRules().canAlunoLancarPedidoCopiaProva(avaluno))
				return conditionFailed("Não é possível pedir a cópia da prova desta avaliação");
			RevisaoNotas revisaoNotas = gravar(novoPedido(avaluno, RevisaoNotasRules.TIPO_PEDIDO_COPIA_PROVA),
					RevisaoNotasConstants.CODE_ESTADO_AGUARDA_PROVA);
			return new FlowActionResult<RevisaoNotas>(FlowActionResults.SUCCESS, revisaoNotas);
		} catch (Exception e) {
			return failed(e);
		}
	}

	/**
	 * A grade review of the evaluation (id of the Avaluno record) is asked, with its justification (a copy request
	 * already answered becomes the review request). When the review type has the services validating the requests
	 * the request waits for their evaluation, otherwise it goes to the teacher's appreciation.
	 */
	@FlowAction(name = "criarPedidoRevisaoNota", description = "Cria o pedido de revisão de nota")
	public FlowActionResult<RevisaoNotas> criarPedidoRevisaoNota(String avalunoId, String justificacao) {
		try {
			Avaluno avaluno = alratro.getCSE().getAvalunoDataSet().get(avalunoId);
			RevisaoNotasRules rules = getRevisaoNotasRules();
			if (avaluno == null || !rules.canAlunoLancarPedido(avaluno))
				return conditionFailed("Não é possível pedir a revisão da nota desta avaliação");
			// An existing request, such as an answered copy request, is reused and retyped. It
			// keeps its number and original grade, so gravar updates it instead of inserting a new
			// one.
			RevisaoNotas revisaoNotas = rules.getRevisaoNota(avaluno);
			if (revisaoNotas == null)
				revisaoNotas = novoPedido(avaluno, RevisaoNotasRules.TIPO_PEDIDO_REVISAO_NOTA);
			else
				revisaoNotas.setTipoPedido(RevisaoNotasRules.TIPO_PEDIDO_REVISAO_NOTA);
			revisaoNotas.setDescJustificacao(justificacao);
			TableTiposRevisao tipo = rules.getTableTiposRevisaoNota();
			// "S" in FuncValidaPedido gives EM_AVALIACAO. Any other value, or a missing review
			// type, gives EM_APRECIACAO.
			Long codeEstado = tipo != null && "S".equals(tipo.getFuncValidaPedido()) ? RevisaoNotasConstants.CODE_ESTADO_EM_AVALIACAO
					: RevisaoNotasConstants.CODE_ESTADO_EM_APRECIACAO;
			return new FlowActionResult<RevisaoNotas>(FlowActionResults.SUCCESS, gravar(revisaoNotas, codeEstado));
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** The services validate the request: it goes to the teacher's appreciation */
	@FlowAction(name = "validarPedido", description = "Valida o pedido de revisão")
	public FlowActionResult<RevisaoNotas> validarPedido(RevisaoNotas revisaoNotas) {
		try {
			if (!getRevisaoNotasRules().canValidarPedido(revisaoNotas))
				return conditionFailed("O pedido não pode ser validado");
			return new FlowActionResult<RevisaoNotas>(FlowActionResults.SUCCESS,
					gravar(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_EM_APRECIACAO));
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** The services reject the request */
	@FlowAction(name = "rejeitarPedido", description = "Rejeita o pedido de revisão")
	public FlowActionResult<RevisaoNotas> rejeitarPedido(RevisaoNotas revisaoNotas) {
		try {
			if (!getRevisaoNotasRules().canRejeitarPedido(revisaoNotas))
				return conditionFailed("O pedido não pode ser rejeitado");
			return new FlowActionResult<RevisaoNotas>(FlowActionResults.SUCCESS,
					gravar(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_REJEITADO));
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** The concluded request is reopened: it goes back to the teacher's appreciation */
	@FlowAction(name = "reabrirPedido", description = "Reabre o pedido de revisão")
	public FlowActionResult<RevisaoNotas> reabrirPedido(RevisaoNotas revisaoNotas) {
		try {
			if (!getRevisaoNotasRules().canReabrirPedido(revisaoNotas))
				return conditionFailed("O pedido não pode ser reaberto");
			return new FlowActionResult<RevisaoNotas>(FlowActionResults.SUCCESS,
					gravar(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_EM_APRECIACAO));
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** The services assign the teacher (his employee code) who reviews the grade */
	@FlowAction(name = "atribuirDocenteRevisao", description = "Atribui o docente da revisão")
	public FlowActionResult<RevisaoNotas> atribuirDocenteRevisao(RevisaoNotas revisaoNotas, Long codeDocente) {
		try {
			if (!getRevisaoNotasRules().canAtribuirDocenteRevisao(revisaoNotas))
				return conditionFailed("Não é possível atribuir o docente a este pedido");
			// A null code clears the assigned teacher.
			revisaoNotas.setFuncionarios(codeDocente == null ? null : alratro.getCSP().getFuncionariosDataSet().get(codeDocente.toString()));
			return new FlowActionResult<RevisaoNotas>(FlowActionResults.SUCCESS, gravar(revisaoNotas, null));
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** Records the revised grade and the opinion (the request keeps its state) */
	private FlowActionResult<RevisaoNotas> reverNota(RevisaoNotas revisaoNotas, BigDecimal notaRevista, String parecer)
			throws Exception {
		TableTiposRevisao tipo = getRevisaoNotasRules().getTableTiposRevisaoNota();
		// A lower grade is refused only when PerAtribNotaInfExam is "N" and both grades are known.
		// With an original grade of 12, 11.5 is refused and 12.0 is accepted, because compareTo
		// ignores the scale.
		if (notaRevista != null && tipo != null && "N".equals(tipo.getPerAtribNotaInfExam()) && revisaoNotas.getNumberNotaOrg() != null
				&& notaRevista.compareTo(BigDecimal.valueOf(revisaoNotas.getNumberNotaOrg())) < 0)
			return conditionFailed("A nota revista não pode ser inferior à nota do exame");
		// A null revised grade is stored as given and clears any earlier one.
		revisaoNotas.setNumberNotaRev(notaRevista);
		revisaoNotas.setDescParecer(parecer);
		return new FlowActionResult<RevisaoNotas>(FlowActionResults.SUCCESS, gravar(revisaoNotas, null));
	}

	/** The teacher gives the revised grade and his opinion */
	@FlowAction(name = "revisaoNotaDocente", description = "O docente revê a nota")
	public FlowActionResult<RevisaoNotas> revisaoNotaDocente(RevisaoNotas revisaoNotas, BigDecimal notaRevista, String parecer) {
		try {
			if (!getRevisaoNotasRules().canDocenteReverNota(revisaoNotas))
				return conditionFailed("A nota deste pedido não pode ser revista");
			return reverNota(revisaoNotas, notaRevista, parecer);
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** The services give the revised grade and the opinion */
	@FlowAction(name = "revisaoNotaFuncionario", description = "O funcionário revê a nota")
	public FlowActionResult<RevisaoNotas> revisaoNotaFuncionario(RevisaoNotas revisaoNotas, BigDecimal notaRevista, String parecer) {
		try {
			if (!getRevisaoNotasRules().canFuncionarioReverNota(revisaoNotas))
				return conditionFailed("A nota deste pedido não pode ser revista");
			return reverNota(revisaoNotas, notaRevista, parecer);
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** Concludes the request with its revised grade */
	@FlowAction(name = "concluirPedidoFuncionario", description = "Conclui o pedido de revisão")
	public FlowActionResult<RevisaoNotas> concluirPedidoFuncionario(RevisaoNotas revisaoNotas) {
		try {
			if (!getRevisaoNotasRules().canConcluirPedidoFuncionario(revisaoNotas))
				return conditionFailed("O pedido não pode ser concluído sem a nota revista");
			return new FlowActionResult<RevisaoNotas>(FlowActionResults.SUCCESS,
					gravar(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_CONCLUIDO));
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** The revised grade of the concluded request is recorded in the evaluation; the request is processed */
	@FlowAction(name = "exportarNota", description = "Exporta a nota revista para a avaliação")
	public FlowActionResult<RevisaoNotas> exportarNota(RevisaoNotas revisaoNotas) {
		try {
			if (!getRevisaoNotasRules().canExportarPedido(revisaoNotas))
				return conditionFailed("A nota deste pedido não pode ser exportada");
			Avaluno avaluno = revisaoNotas.getAvaluno();
			// The evaluation is updated before the request's state. If gravar then fails, the
			// grade is already in the evaluation while the request is still concluded.
			avaluno.setNumberAvalia(revisaoNotas.getNumberNotaRev());
			alratro.getCSE().getAvalunoDataSet().update(avaluno);
			return new FlowActionResult<RevisaoNotas>(FlowActionResults.SUCCESS,
					gravar(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_PROCESSADO));
		} catch (Exception e) {
			return failed(e);
		}
	}

	/**
	 * Stores the document of the exam of the request (number of the request) in the repository and links it to the
	 * evaluation (its exam document); as the copy asked by the student (prova), the request then waits for his
	 * review request.
	 */
	@FlowAction(name = "carregarDocumentoProva", description = "Carrega o documento da prova do pedido")
	public FlowActionResult<Boolean> carregarDocumentoProva(Long numberPedido, DocumentRepositoryEntry documento, boolean prova) {
		try {
			// A null number is treated as a request that does not exist.
			RevisaoNotas revisaoNotas = numberPedido == null ? null
					: alratro.getRevisaoNotas().getRevisaoNotasDataSet().get(numberPedido.toString());
			if (revisaoNotas == null || documento == null || revisaoNotas.getAvaluno() == null)
				return conditionFailed("O pedido não existe");
			// canAssociarProva is checked only when the document is the student's copy.
			if (prova && !getRevisaoNotasRules().canAssociarProva(revisaoNotas))
				return conditionFailed("Não é possível associar a prova a este pedido");
			IDocumentRepositoryManager repository = getDocumentRepository();
			// The document is added only when it has no id or is not found in the repository.
			// Otherwise the stored entry is reused.
			if (documento.getId() == null || repository.getDocument(documento.getId()) == null)
				documento = repository.addDocument(documento);
			Avaluno avaluno = revisaoNotas.getAvaluno();
			Long anterior = avaluno.getIdDocExame();
			avaluno.setIdDocExame(documento.getId());
			alratro.getCSE().getAvalunoDataSet().update(avaluno);
			// The old document is deleted only after the evaluation points at the new one, and
			// never when the id is the same. Re-uploading the same document therefore keeps it.
			if (anterior != null && !anterior.equals(documento.getId()))
				repository.deleteDocument(anterior);
			// Only the copy moves the request's state. Other documents leave the state unchanged.
			if (prova)
				gravar(revisaoNotas, RevisaoNotasConstants.CODE_ESTADO_AGUARDA_PEDIDO_REVISAO);
			return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, true);
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** Removes the document of the exam of the request's evaluation */
	@FlowAction(name = "clearProvaRevisao", description = "Apaga o documento da prova do pedido")
	public FlowActionResult<RevisaoNotas> clearProvaRevisao(RevisaoNotas revisaoNotas) {
		try {
			if (revisaoNotas == null || revisaoNotas.getAvaluno() == null)
				return conditionFailed("O pedido não existe");
			Avaluno avaluno = revisaoNotas.getAvaluno();
			Long idDocumento = avaluno.getIdDocExame();
			// With no document nothing changes and the call still succeeds. The link is cleared
			// before the delete, so the evaluation never points at a removed document.
			if (idDocumento != null) {
				avaluno.setIdDocExame(null);
				alratro.getCSE().getAvalunoDataSet().update(avaluno);
				getDocumentRepository().deleteDocument(idDocumento);
			}
			return new FlowActionResult<RevisaoNotas>(FlowActionResults.SUCCESS, revisaoNotas);
		} catch (Exception e) {
			return failed(e);
		}
	}
}
