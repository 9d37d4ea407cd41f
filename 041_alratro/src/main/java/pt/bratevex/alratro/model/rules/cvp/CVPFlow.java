/*
 * Flow actions that move teacher payments between the state letters defined in CVPRules.
 * getInstance gives the directory to the flow manager under "alratro", and each action obtains
 * CVPRules on that same directory. Every change goes through the package-private alteraEstado, one
 * payment at a time. The batch actions pick only payments of the batch that are in the expected
 * earlier state. Unlike the rules, these actions let DataSetException propagate to the caller.
 */
package pt.bratevex.alratro.model.rules.cvp;

import java.util.Arrays;
import java.util.HashMap;
import pt.bratevex.alratro.model.data.web_cvp.DetalhePagamentoDocente;
import pt.bratevex.alratro.model.data.web_cvp.LoteCurso;
import pt.bratevex.alratro.model.data.web_cvp.LoteDocente;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

/**
 * The flow of CVP; instances come from the flow manager (getInstance), with their context parameters filled.
 */
@Flow(name = "CVP", parentGroup = "NETPA")
public abstract class CVPFlow extends AbstractFlow {

	/**
	 * Resolved from the IoC registry when the class is initialised and shared by every getInstance
	 * call.
	 */
	private static IFlowManager manager = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static CVPFlow getInstance(ISIGESDirectory alratro) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getFlowInstance(CVPFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The CVP rules on the flow's directory. */
	public CVPRules getCVPRules() throws MissingContextException, RuleGroupException {
		// Asks the rules manager for an instance on every call, so the batch actions fetch it once
		// before their loops.
		return CVPRules.getInstance(alratro);
	}

	/** Approves the payment (state A). */
	@FlowAction(name = "aprovaPagamento", description = "Aprova um pagamento a docente")
	public void aprovaPagamento(PagamentoDocente pagamentoDocente) throws MissingContextException, RuleGroupException, DataSetException {
		// The state is set whatever the payment's current state is.
		getCVPRules().alteraEstado(pagamentoDocente.getId(), CVPRules.ESTADO_APROVADO);
	}

	/** Closes the payment (state F). */
	@FlowAction(name = "fechaPagamento", description = "Fecha um pagamento a docente")
	public void fechaPagamento(PagamentoDocente pagamentoDocente) throws MissingContextException, RuleGroupException, DataSetException {
		getCVPRules().alteraEstado(pagamentoDocente.getId(), CVPRules.ESTADO_FECHADO);
	}

	/** Puts the created payments of the batch with details on the course awaiting approval (C to P), its coordinators notified. */
	@FlowAction(name = "colocaPagamentosCursoPorAprovar", description = "Coloca os pagamentos do curso no lote por aprovar")
	public void colocaPagamentosCursoPorAprovar(LoteCurso loteCurso) throws MissingContextException, RuleGroupException, DataSetException {
		CVPRules rules = getCVPRules();
		// Payments are found through their details by batch id and course code, limited to state
		// C. A payment with several details on the course is visited once per detail.
		for (DetalhePagamentoDocente detalhe : alratro.getWEB_CVP().getDetalhePagamentoDocenteDataSet().query()
				.equals("pagamentoDocente.lote.id", loteCurso.getLote().getId()).equals("cursos.codeCurso", loteCurso.getCursos().getCodeCurso())
				.in("pagamentoDocente.codeEstado", Arrays.asList(CVPRules.ESTADO_CRIADO)).asList())
			rules.alteraEstado(detalhe.getPagamentoDocente().getId(), CVPRules.ESTADO_POR_APROVAR);
	}

	/** Marks the approved payments of the teacher in the batch as notified (A to N). */
	@FlowAction(name = "colocaPagamentosDocenteEmDocenteNotificado", description = "Coloca os pagamentos do docente no lote como notificados")
	public void colocaPagamentosDocenteEmDocenteNotificado(LoteDocente loteDocente) throws MissingContextException, RuleGroupException, DataSetException {
		CVPRules rules = getCVPRules();
		// Selects the teacher's payments in the batch by batch id and employee code, limited to
		// state A, and sets each to N.
		for (PagamentoDocente pagamento : alratro.getWEB_CVP().getPagamentoDocenteDataSet().query().equals("lote.id", loteDocente.getLote().getId())
				.equals("funcionarios.codeFuncionario", loteDocente.getFuncionarios().getCodeFuncionario())
				.in("codeEstado", Arrays.asList(CVPRules.ESTADO_APROVADO)).asList())
			rules.alteraEstado(pagamento.getId(), CVPRules.ESTADO_DOCENTE_NOTIFICADO);
	}
}
