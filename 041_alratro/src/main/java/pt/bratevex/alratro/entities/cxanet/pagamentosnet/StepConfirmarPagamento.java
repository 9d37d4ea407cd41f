/*
 * Serves two paths, chosen by processPayment. When the provider returns and the session holds a
 * payment record, it asks PaymentFlow to approve that payment by its id and security token,
 * reloads the record and reports it with a message chosen by its status. Otherwise it takes the
 * session's cart, made for the user's current account when there is none, and puts the cart's
 * chosen items, payment type, start results and payment record into the stage results. The record
 * is the session attribute "paymentRecord" that ShoppingCart.inicializarPagamento sets.
 */
package pt.bratevex.alratro.entities.cxanet.pagamentosnet;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.alratro.InjectCandidato;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.impl.model.IECommerceService;
import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.ecommerce.PaymentStatus;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.model.rules.PaymentFlow;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.CandidatoUser;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.FuncionarioUser;

/**
 * The step page of the session's cart payment (the cart's items chosen, total and payment type, and what its start gave: the MB
 * references, the link to the provider's page, or its failure), and the stage the provider returns to (processPayment): the
 * payment of the session is checked with its provider and its state shown.
 */
@StageDefinition(name = "Confirmar Pagamento", service = "PagamentosService")
@View(target = "cxanet/pagamentosnet/stepConfirmarPagamento.jsp")
public class StepConfirmarPagamento {

	/** The provider's return (the gateways' link to this stage) */
	@Parameter
	protected Boolean processPayment;

	@Context
	protected IDIFContext context;

	@InjectMessages
	protected Map<String, String> messages;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	@InjectAluno
	protected AlunoUser aluno;

	@InjectCandidato
	protected CandidatoUser candidato;

	@InjectDocente
	protected DocenteUser docente;

	@InjectFuncionario
	protected FuncionarioUser funcionario;

	@Execute
	protected void execute() throws Exception {
		// Null until an e-commerce payment is started (MB references set no record), so a return
		// without it falls through to the cart view.
		EcommercePayments payment = (EcommercePayments) context.getSession().getAttribute("paymentRecord");
		if (Boolean.TRUE.equals(processPayment) && payment != null) {
			PaymentFlow.getInstance().approvePayment(payment.getId(), payment.getSecurityToken(), context.getSession().getUser().getID());
			// Reloaded from the payments data set so the status shown is the stored one after
			// approval, not the W the session copy had when the payment started.
			payment = DIFIoCRegistry.getRegistry().getImplementation(IECommerceService.class).getEcommercePaymentsDataSet()
					.get(payment.getId().toString());
			context.addStageResult("pagamento", payment);
			// P is reported as processed and F as failed; any other status, such as a still
			// waiting W, as awaiting confirmation.
			if (PaymentStatus.P.name().equals(payment.getStatus()))
				context.addResultMessage("info", messages.get("pagamento"), messages.get("pagamentoProcessado"));
			else if (PaymentStatus.F.name().equals(payment.getStatus()))
				context.addResultMessage("error", messages.get("pagamento"), messages.get("pagamentoFalhado"));
			else
				context.addResultMessage("warn", messages.get("pagamento"), messages.get("pagamentoPorConfirmar"));
			// This path never calls ShoppingCart.getInstance, so a one-shot cart is not dropped
			// from the session here.
			return;
		}
		// Getting the cart drops a one-shot cart from the session, though this view still shows it
		// this once.
		ShoppingCart cart = ShoppingCart.getInstance(context, alratro, aluno, candidato, docente, funcionario, messages);
		context.addStageResult("itensEscolhidos", cart.getItemsEscolhidos().query().asList());
		context.addStageResult("tipoPagamento", cart.getTipoPagamento());
		context.addStageResult("resultadosPagamento", cart.getResultadosPagamento());
		context.addStageResult("pagamento", cart.getPaymentRecord());
	}
}
