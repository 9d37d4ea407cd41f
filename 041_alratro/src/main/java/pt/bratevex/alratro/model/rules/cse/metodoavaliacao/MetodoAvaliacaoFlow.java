package pt.bratevex.alratro.model.rules.cse.metodoavaliacao;

import java.util.HashMap;
import java.util.Date;
import java.util.Map;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableMetodosCurso;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;
import pt.bratevex.alratro.model.data.web_cse.TableEstAltMetAva;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

/**
 * The flow of MetodoAvaliacao; instances come from the flow manager (getInstance), with their context parameters filled.
 */
@Flow(name = "MetodoAvaliacao", parentGroup = "NETPA")
public abstract class MetodoAvaliacaoFlow extends AbstractFlow {

	private static IFlowManager manager = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static MetodoAvaliacaoFlow getInstance(ISIGESDirectory alratro) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getFlowInstance(MetodoAvaliacaoFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;


	private MetodoAvaliacaoRules getRules() throws MissingContextException, RuleGroupException {
		return MetodoAvaliacaoRules.getInstance(alratro);
	}

	private static <T> FlowActionResult<T> falhou(Exception e) {
		return new FlowActionResult<T>(FlowActionResults.FAILED, null, e);
	}

	private static <T> FlowActionResult<T> condicao(String message) {
		return new FlowActionResult<T>(FlowActionResults.CONDITION_FAILED, null, new Exception(message));
	}

	/** Sets the request's state (by its code) and saves it. */
	private AltMetodoAva mudarEstado(AltMetodoAva pedido, Long estado) throws DataSetException {
		pedido.setTableEstAltMetAva(TableEstAltMetAva.getDataSetInstance().get(estado.toString()));
		return alratro.getWEBCSE().getAltMetodoAvaDataSet().update(pedido);
	}

	/** The student's request to change the evaluation method of an enrolment (to the given method and practical class). */
	public FlowActionResult<AltMetodoAva> criarPedidoAlteracaoMetodoAvaliacao(String idInscricao, String turmaPratica,
			String metodoAlterar) {
		try {
			Inscri inscri = alratro.getCSE().getInscriDataSet().get(idInscricao);
			if (!getRules().canAlunoEfectuarPedido(inscri))
				return condicao("A inscrição não permite pedir a alteração do método de avaliação");
			AltMetodoAva pedido = new AltMetodoAva();
			pedido.setInscri(inscri);
			pedido.setDatePedido(new Date());
			pedido.setTableMetodosCursoByCdMetodoOrg(inscri.getTableMetodosCurso());
			pedido.setTableMetodosCursoByCdMetodoDst(
					metodoAlterar == null ? null : TableMetodosCurso.getDataSetInstance().get(metodoAlterar));
			pedido.setTurma(turmaPratica == null || turmaPratica.isEmpty() ? null : turmaPratica);
			pedido.setProcessado("N");
			pedido.setTableEstAltMetAva(
					TableEstAltMetAva.getDataSetInstance().get(MetodoAvaliacaoConstants.CODE_ESTADO_PENDENTE.toString()));
			pedido = alratro.getWEBCSE().getAltMetodoAvaDataSet().insert(pedido);
			if (inscri.getAltMetodoAvas() != null)
				inscri.getAltMetodoAvas().add(pedido);
			return new FlowActionResult<AltMetodoAva>(FlowActionResults.SUCCESS, pedido);
		} catch (Exception e) {
			return falhou(e);
		}
	}

	/** Cancels (removes) the student's request while it waits for a decision. */
	public FlowActionResult<Boolean> cancelarPedidoAlteracaoMetodoAvaliacao(String idPedido) {
		try {
			AltMetodoAva pedido = alratro.getWEBCSE().getAltMetodoAvaDataSet().get(idPedido);
			if (pedido == null || !MetodoAvaliacaoConstants.CODE_ESTADO_PENDENTE.equals(MetodoAvaliacaoRules.getEstado(pedido)))
				return condicao("O pedido não está pendente");
			if (pedido.getInscri() != null && pedido.getInscri().getAltMetodoAvas() != null)
				pedido.getInscri().getAltMetodoAvas().remove(pedido);
			return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, alratro.getWEBCSE().getAltMetodoAvaDataSet().delete(pedido));
		} catch (Exception e) {
			return falhou(e);
		}
	}

	public FlowActionResult<AltMetodoAva> aprovarPedido(AltMetodoAva pedido) {
		try {
			if (!getRules().canAprovarPedido(pedido))
				return condicao("O pedido não pode ser aprovado");
			return new FlowActionResult<AltMetodoAva>(FlowActionResults.SUCCESS,
					mudarEstado(pedido, MetodoAvaliacaoConstants.CODE_ESTADO_APROVADO));
		} catch (Exception e) {
			return falhou(e);
		}
	}

	public FlowActionResult<AltMetodoAva> recusarPedido(AltMetodoAva pedido) {
		try {
			if (!getRules().canRecusarPedido(pedido))
				return condicao("O pedido não pode ser recusado");
			return new FlowActionResult<AltMetodoAva>(FlowActionResults.SUCCESS,
					mudarEstado(pedido, MetodoAvaliacaoConstants.CODE_ESTADO_RECUSADO));
		} catch (Exception e) {
			return falhou(e);
		}
	}

	/** A decided request not yet carried over goes back to waiting for a decision. */
	public FlowActionResult<AltMetodoAva> reverterAlteracaoPedido(AltMetodoAva pedido) {
		try {
			if (!getRules().canReverterPedido(pedido))
				return condicao("O pedido não pode ser revertido");
			return new FlowActionResult<AltMetodoAva>(FlowActionResults.SUCCESS,
					mudarEstado(pedido, MetodoAvaliacaoConstants.CODE_ESTADO_PENDENTE));
		} catch (Exception e) {
			return falhou(e);
		}
	}

	/** Carries an approved request over to the enrolment: its new method and practical class; the request is then processed. */
	public FlowActionResult<AltMetodoAva> exportarPedido(AltMetodoAva pedido) {
		try {
			if (!getRules().canExportarPedido(pedido))
				return condicao("O pedido não pode ser exportado");
			Inscri inscri = pedido.getInscri();
			inscri.setTableMetodosCurso(pedido.getTableMetodosCursoByCdMetodoDst());
			if (pedido.getTurma() != null)
				inscri.setCodeTurmaP(pedido.getTurma());
			alratro.getCSE().getInscriDataSet().update(inscri);
			pedido.setProcessado("S");
			return new FlowActionResult<AltMetodoAva>(FlowActionResults.SUCCESS, alratro.getWEBCSE().getAltMetodoAvaDataSet().update(pedido));
		} catch (Exception e) {
			return falhou(e);
		}
	}
}
