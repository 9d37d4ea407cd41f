package pt.bratevex.alratro.entities.cxanet.pagamentosnet;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.managers.impl.model.IECommerceService;
import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.ecommerce.IECommerce;
import pt.bratevex.dif.ecommerce.IECommerceBusiness;
import pt.bratevex.dif.ecommerce.PaymentExecutionResult;
import pt.bratevex.dif.ecommerce.PaymentRequest;
import pt.bratevex.dif.ecommerce.PaymentStatus;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.model.rules.PaymentRules;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.EntidadeSibs;
import pt.bratevex.alratro.model.data.cxa.Facturas;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.Recebimentos;
import pt.bratevex.alratro.model.data.cxa.RecebimentosId;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.rules.cxa.TiposPagamentoOnline;
import pt.bratevex.alratro.model.rules.cxa.config.CXAConfiguration;
import pt.bratevex.alratro.model.rules.cxa.config.PagamentosOnlineConfiguration;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.CandidatoUser;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.FuncionarioUser;

/**
 * The online payments shopping cart of the user's current account (the student's, else the candidate's, else the
 * teacher's or employee's), kept in the session ("PagamentosOnlineShoppingCart"): the account's items still owed, the
 * ones chosen to pay, the payment type, and the payment started (inicializarPagamento): MB references of the account
 * (CXARules.criaReferenciasMB), or a payment with the type's e-commerce provider ("ECOMMERCE_" + type), recorded as
 * waiting (W) with this cart as its creator (business id "ShoppingCart") and the account and items as its context.
 * As the e-commerce business of that id, it records on the account the payments the providers confirm (processPayment).
 */
public class ShoppingCart implements IECommerceBusiness {

	/** The session attribute that holds the cart (set to null to drop it) */
	public static final String SESSION_ATTRIBUTE = "PagamentosOnlineShoppingCart";

	/** The id of the business that asks the e-commerce payments (the payment records' creator) */
	public static final String BUSINESS_ID = ShoppingCart.class.getSimpleName();

	/**
	 * The cart of the session, made (for the user's current account) and kept in the session when there is none. A
	 * one-shot cart is handed out this once more and dropped from the session.
	 */
	public static ShoppingCart getInstance(IDIFContext context, ISIGESInstance alratro, AlunoUser aluno, CandidatoUser candidato,
			DocenteUser docente, FuncionarioUser funcionario, Map<String, String> messages) throws Exception {
		// There is one cart per session. Its account is fixed when it is made, and reset reloads
		// that same account's items.
		ShoppingCart cart = (ShoppingCart) context.getSession().getAttribute(SESSION_ATTRIBUTE);
		if (cart == null) {
			cart = new ShoppingCart(getContaCorrente(alratro, aluno, candidato, docente, funcionario), messages);
			cart.carregarItems(alratro);
			context.getSession().addAttribute(SESSION_ATTRIBUTE, cart);
		} else if (Boolean.TRUE.equals(cart.oneShot))
			context.getSession().addAttribute(SESSION_ATTRIBUTE, null);
		return cart;
	}

	/** The current account of the first of the users with one (null when none has). */
	private static Long getContaCorrente(ISIGESInstance alratro, AlunoUser aluno, CandidatoUser candidato, DocenteUser docente,
			FuncionarioUser funcionario) throws Exception {
		CXARules rules = CXARules.getInstance(alratro);
		// A transaction is opened and committed here only when none was active, so a caller's
		// transaction is left to the caller.
		boolean wasActive = alratro.getSession().getTransaction().isActive();
		if (!wasActive)
			alratro.getSession().beginTransaction();
		try {
			Contascorrentes conta = null;
			if (aluno != null && aluno.getAluno() != null)
				conta = rules.getContaCorrenteAluno(aluno.getAluno().getId().getCodeCurso(), aluno.getAluno().getId().getCodeAluno()).getResult();
			else if (candidato != null && candidato.getCandidato() != null)
				conta = rules.getContaCorrenteCandidato(candidato.getCandidato().getId().getCodeLectivo(),
						candidato.getCandidato().getId().getCodeCandidato()).getResult();
			else {
				// A teacher with an employee code takes precedence over the employee user.
				FuncionarioUser user = docente != null && docente.getCodeFuncionario() != null ? docente : funcionario;
				if (user != null && user.getCodeFuncionario() != null)
					conta = rules.getContaCorrenteFuncionario(user.getCodeFuncionario()).getResult();
			}
			return conta == null ? null : conta.getNumberConta();
		} finally {
			if (!wasActive)
				alratro.getSession().getTransaction().commit();
		}
	}

	private final Long numberConta;

	private final Map<String, String> messages;

	/**
	 * Both lists are keyed by "id", the key addItem looks items up by.
	 */
	private ListDataSet<ShoppingCartItem> itemsConta = new ListDataSet<ShoppingCartItem>(ShoppingCartItem.class, "id");

	private ListDataSet<ShoppingCartItem> itemsEscolhidos = new ListDataSet<ShoppingCartItem>(ShoppingCartItem.class, "id");

	private TiposPagamentoOnline tipoPagamento;

	private String nrTelefoneMBWay;

	/**
	 * getInstance compares against TRUE, so null also means not one-shot.
	 */
	private Boolean oneShot = false;

	private EcommercePayments paymentRecord;

	private final Map<String, Object> resultadosPagamento = new HashMap<String, Object>();

	private ShoppingCart(Long numberConta, Map<String, String> messages) {
		this.numberConta = numberConta;
		this.messages = messages;
	}

	/** The cart as the e-commerce business the IoC registry binds under BUSINESS_ID (of no account). */
	public ShoppingCart() {
		this(null, null);
	}

	private String mensagem(String key, String texto) {
		return messages != null && messages.get(key) != null ? messages.get(key) : texto;
	}

	/** Reads the account's items still owed (not cancelled, with an amount left to pay). */
	private void carregarItems(ISIGESInstance alratro) throws Exception {
		List<ShoppingCartItem> items = new ArrayList<ShoppingCartItem>();
		if (numberConta != null) {
			CXARules rules = CXARules.getInstance(alratro);
			boolean wasActive = alratro.getSession().getTransaction().isActive();
			if (!wasActive)
				alratro.getSession().beginTransaction();
			try {
				for (Itemscc item : alratro.getCXA().getItemsccDataSet().query().equals("id.numberConta", numberConta)
						.sortBy("id.itemConta").asList()) {
					// Items cancelled with 'S' or 's' are never offered.
					if (item.getCodeAnulado() != null && Character.toUpperCase(item.getCodeAnulado()) == 'S')
						continue;
					BigDecimal pago = rules.getValorPago(item).getResult();
					// The amount owed is the total less what was paid, with null counting as zero:
					// total 100.00 and paid 30.00 leave 70.00. Settled or overpaid items are left
					// out.
					BigDecimal divida = (item.getVlTotal() == null ? BigDecimal.ZERO : item.getVlTotal())
							.subtract(pago == null ? BigDecimal.ZERO : pago);
					if (divida.signum() > 0)
						items.add(new ShoppingCartItem(numberConta, item.getId().getItemConta(), item.getDescItem(), divida,
								item.getDatefimpag(), item.getIfinanceiraId()));
				}
			} finally {
				if (!wasActive)
					alratro.getSession().getTransaction().commit();
			}
		}
		itemsConta = new ListDataSet<ShoppingCartItem>(ShoppingCartItem.class, "id", items);
	}

	/** Empties the cart (items chosen, payment type and payment started) and reads the account's items owed again. */
	public void reset(IDIFContext context) throws Exception {
		// The instance comes from the IoC registry, since reset receives none.
		ISIGESInstance alratro = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null);
		itemsEscolhidos = new ListDataSet<ShoppingCartItem>(ShoppingCartItem.class, "id");
		tipoPagamento = null;
		nrTelefoneMBWay = null;
		oneShot = false;
		paymentRecord = null;
		resultadosPagamento.clear();
		carregarItems(alratro);
		// The cart is put back in the session, including after a one-shot cart was dropped from
		// it.
		context.getSession().addAttribute(SESSION_ATTRIBUTE, this);
	}

	/** The account's items still owed */
	public IDataSet<ShoppingCartItem> getItemsConta() {
		return itemsConta;
	}

	/** The items chosen to pay */
	public IDataSet<ShoppingCartItem> getItemsEscolhidos() {
		return itemsEscolhidos;
	}

	/** Chooses the account's item owed with the given number; false when the account owes no such item or it was chosen already. */
	public boolean addItem(String itemID) throws DataSetException {
		// Both lookups use the trimmed id, so " 7" and "7" are the same item and cannot be chosen
		// twice.
		ShoppingCartItem item = itemID == null ? null : itemsConta.get(itemID.trim());
		if (item == null || itemsEscolhidos.get(itemID.trim()) != null)
			return false;
		itemsEscolhidos.insert(item);
		return true;
	}

	public TiposPagamentoOnline getTipoPagamento() {
		return tipoPagamento;
	}

	public void setTipoPagamento(TiposPagamentoOnline tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}

	/** The phone of the MB WAY payment */
	public void setNrTelefoneMBWay(String nrTelefoneMBWay) {
		this.nrTelefoneMBWay = nrTelefoneMBWay;
	}

	/** A one-shot cart serves the one payment it was made for: the next request of the cart drops it from the session. */
	public void setOneShot(Boolean oneShot) {
		this.oneShot = oneShot;
	}

	/** The record of the e-commerce payment started (null for MB references or before one is started) */
	public EcommercePayments getPaymentRecord() {
		return paymentRecord;
	}

	/** What the payment started gave (the references, the provider's redirect...), or its failure ("exception") */
	public Map<String, Object> getResultadosPagamento() {
		return resultadosPagamento;
	}

	private boolean falhou(String mensagem) {
		resultadosPagamento.put("exception", mensagem);
		return false;
	}

	/**
	 * Starts the payment of the items chosen with the payment type chosen; false (the reason in "exception" of the
	 * results) when it could not be started.
	 */
	public boolean inicializarPagamento(IDIFContext context, ISIGESInstance alratro) throws Exception {
		// The previous attempt's results and record are cleared so that a failure does not show
		// stale ones.
		resultadosPagamento.clear();
		paymentRecord = null;
		List<ShoppingCartItem> items = itemsEscolhidos.query().asList();
		if (numberConta == null || items.isEmpty())
			return falhou(mensagem("semItensEscolhidos", "Não foram escolhidos itens a pagar"));
		if (tipoPagamento == null)
			return falhou(mensagem("semTipoPagamento", "Não foi escolhido o tipo de pagamento"));
		BigDecimal total = BigDecimal.ZERO;
		StringBuilder itens = new StringBuilder();
		// The institution survives only if every item has the same one. One mismatch (e.g. 1, 1,
		// 2) leaves null for good, and items with no institution also end at null.
		Long idIfinanceira = items.get(0).getIdIfinanceira();
		for (ShoppingCartItem item : items) {
			total = total.add(item.getValor());
			// This builds the comma-separated item numbers, e.g. "3,7,12". registarPagamento
			// parses each one with Long.valueOf.
			itens.append(itens.length() == 0 ? "" : ",").append(item.getId());
			if (idIfinanceira == null ? item.getIdIfinanceira() != null : !idIfinanceira.equals(item.getIdIfinanceira()))
				idIfinanceira = null;
		}
		// with several financial institutions, each pays its own items (with its own configuration)
		String configurationId = null;
		// In multi-institution mode the configuration is the institution's id. Otherwise it stays
		// null.
		if (Boolean.TRUE.equals(CXAConfiguration.getInstance().getMultiInstituicaoFinanceiraAtivo())) {
			if (idIfinanceira == null)
				return falhou(mensagem("variasInstituicoes", "Os itens escolhidos são de instituições financeiras diferentes"));
			configurationId = idIfinanceira.toString();
		}
		// toPlainString never gives exponent notation, e.g. 150.00 stays "150.00".
		resultadosPagamento.put("valor", total.toPlainString());

		if (TiposPagamentoOnline.REFERENCIAS_MB.equals(tipoPagamento)) {
			if (!Boolean.TRUE.equals(PagamentosOnlineConfiguration.getInstance(configurationId).getTipoPagamentoReferenciasMultiBancoActiva()))
				return falhou(mensagem("tipoPagamentoInactivo", "O tipo de pagamento " + tipoPagamento + " não está ativo"));
			RuleResult<List<String>> referencias = CXARules.getInstance(alratro).criaReferenciasMB(numberConta, itens.toString());
			if (!referencias.isSuccess())
				return falhou(referencias.getException() == null ? "Não foram criadas as referências MB" : referencias.getException().getMessage());
			resultadosPagamento.put("referencias", referencias.getResult() == null ? "" : String.join(",", referencias.getResult()));
			return true;
		}

		// The gateway id is the type's name without underscores, e.g. a type A_B looks up
		// "ECOMMERCE_AB".
		String gatewayId = "ECOMMERCE_" + tipoPagamento.name().replace("_", "");
		@SuppressWarnings("unchecked")
		IECommerce<Object> gateway = (IECommerce<Object>) DIFIoCRegistry.getRegistry().getImplementation(IECommerce.class, gatewayId);
		if (gateway == null || !gateway.isActive(configurationId))
			return falhou(mensagem("tipoPagamentoInactivo", "O tipo de pagamento " + tipoPagamento + " não está ativo"));

		// the business context: the account and its items paid (and the MB WAY phone)
		String businessContext = numberConta + ":" + itens
				+ (TiposPagamentoOnline.MBWAY.equals(tipoPagamento) && nrTelefoneMBWay != null ? ":" + nrTelefoneMBWay : "");
		IECommerceService service = DIFIoCRegistry.getRegistry().getImplementation(IECommerceService.class);
		EcommercePayments payment = new EcommercePayments();
		// the payment's id from the payments' sequence
		RuleResult<Long> id = PaymentRules.getInstance().getNextGeneratedTokenID();
		if (!id.isSuccess())
			return falhou(id.getException() == null ? "Não foi obtido o identificador do pagamento" : id.getException().getMessage());
		payment.setId(id.getResult());
		payment.setBusinessId("CXA-" + numberConta + "-" + id.getResult());
		payment.setBusinessContext(businessContext);
		payment.setEcommerceProcessor(gatewayId);
		payment.setPaymentValue(total);
		// The payment is recorded as waiting before the provider is called, so a failed start can
		// be marked F instead of leaving no trace.
		payment.setStatus(PaymentStatus.W.name());
		payment.setCreator(BUSINESS_ID);
		payment.setTransactionDate(new Timestamp(System.currentTimeMillis()));
		payment = service.getEcommercePaymentsDataSet().insert(payment);

		PaymentRequest request = new PaymentRequest();
		request.setAmount(total);
		request.setBusinessContext(businessContext);
		// the stage the bank returns to, the cart's step page: the gateways build its link (page?stage=...&processPayment=true)
		request.setReturnURL(StepConfirmarPagamento.class.getSimpleName().toLowerCase());
		// The provider knows the payment by its business id.
		PaymentExecutionResult<Object> result = gateway.doInit(request, payment.getBusinessId(), configurationId);
		if (!result.isSuccess()) {
			payment.setStatus(PaymentStatus.F.name());
			payment.setStatusMessage(result.getMessage());
			service.getEcommercePaymentsDataSet().update(payment);
			return falhou(result.getMessage() == null ? "O pagamento não foi iniciado por " + gatewayId : result.getMessage());
		}
		payment.setSecurityToken(result.getSecurityToken());
		payment.setTransactionId(result.getTransactionId());
		// paymentRecord is set only once the provider has accepted the start.
		paymentRecord = service.getEcommercePaymentsDataSet().update(payment);
		// the provider's payment page (002's EPaymentDetails) reads the request and its record from the session
		context.getSession().addAttribute("paymentRequest", request);
		context.getSession().addAttribute("paymentRecord", paymentRecord);
		resultadosPagamento.put("businessId", payment.getBusinessId());
		if (result.getTransactionId() != null)
			resultadosPagamento.put("transactionId", result.getTransactionId());
		if (result.getRedirectURL() != null)
			resultadosPagamento.put("redirectURL", result.getRedirectURL());
		return true;
	}

	/**
	 * Records the payment a provider confirmed of a cart's items (its business context "<account>:<items>[:<phone>]") as the
	 * staff's settlement of items does: the items not invoiced are invoiced, a receipt of the account of the amount paid pays
	 * each item what it still owes on its invoice, and the invoices so settled get their receipts. False when it could not.
	 */
	public boolean processPayment(EcommercePayments payment) {
		// Fewer than two parts, or no value, returns false before anything is written.
		String[] contexto = payment.getBusinessContext() == null ? new String[0] : payment.getBusinessContext().split(":");
		if (contexto.length < 2 || payment.getPaymentValue() == null)
			return false;
		ISIGESInstance alratro = null;
		// wasActive starts true so that, if the instance cannot be obtained, the finally block
		// touches no transaction (alratro is still null).
		boolean wasActive = true, registado = false;
		try {
			alratro = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null);
			wasActive = alratro.getSession().getTransaction().isActive();
			if (!wasActive)
				alratro.getSession().beginTransaction();
			// A non-numeric account or item throws, is caught, and gives false.
			registado = registarPagamento(alratro, Long.valueOf(contexto[0]), contexto[1], payment);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Commit happens only on full success. Any failure rolls back the invoices and receipt
			// written so far, but only when the transaction was opened here.
			if (!wasActive && registado)
				alratro.getSession().getTransaction().commit();
			else if (!wasActive)
				alratro.getSession().getTransaction().rollback();
		}
		return registado;
	}

	private boolean registarPagamento(ISIGESInstance alratro, Long conta, String itens, EcommercePayments payment) throws Exception {
		CXARules rules = CXARules.getInstance(alratro);
		List<Long> itensConta = new ArrayList<Long>();
		for (String item : itens.split(","))
			itensConta.add(Long.valueOf(item.trim()));
		// Items are invoiced first because the receipt lines name their invoices.
		if (!rules.criarFatura(conta, itensConta, null, false).isSuccess())
			return false;

		// The next receipt number is the account's last plus one, e.g. 41 gives 42. An account
		// with no receipts starts at 1.
		Recebimentos ultimo = alratro.getCXA().getRecebimentosDataSet().query().equals("id.numberConta", conta)
				.sortBy("id.numberRecebimento", SortMode.DESCENDING).filterResults(0, 1).singleValue();
		// The payment's own transaction date is used, else now.
		java.util.Date data = payment.getTransactionDate() == null ? new java.util.Date() : payment.getTransactionDate();
		Recebimentos recebimento = alratro.getCXA().getRecebimentosDataSet().newDataInstance();
		recebimento.setId(new RecebimentosId(conta, ultimo == null ? 1L : ultimo.getId().getNumberRecebimento() + 1));
		recebimento.setContascorrentes(alratro.getCXA().getContascorrentesDataSet().get(conta.toString()));
		recebimento.setVlRecebido(payment.getPaymentValue());
		recebimento.setVlRecebidoRef(payment.getPaymentValue());
		recebimento.setDateRecebimento(data);
		recebimento.setDateAutomatica(data);
		recebimento.setDateCriacao(new java.util.Date());
		recebimento.setDescReferencia(payment.getBusinessId());
		// its CXA payment type and currency: those of the paid items' institution's SIBS entity (027's listainstituicoesfin)
		Itemscc primeiro = alratro.getCXA().getItemsccDataSet().query().equals("id.numberConta", conta).equals("id.itemConta", itensConta.get(0))
				.singleValue();
		EntidadeSibs entidade = primeiro.getIfinanceiraId() == null ? null
				: alratro.getCXA().getEntidadeSibsDataSet().query().equals("id.idIfinanceira", primeiro.getIfinanceiraId()).singleValue();
		if (entidade != null)
			recebimento.setTableTippag(entidade.getTableTippag()).setTableMoedas(entidade.getTableMoedas());
		// a new payment is neither printed, refunded, exported nor returned
		recebimento.setCodeImpresso('N').setReembolsado("N").setCodeExportadoA("N").setCodeExportadoR("N").setDevolvido("N");
		recebimento = alratro.getCXA().getRecebimentosDataSet().insert(recebimento);

		// The amount paid is spread over the items in order, each taking the least of what it owes
		// and what is left: 100 over debts of 60 and 70 gives 60 and 40.
		BigDecimal disponivel = payment.getPaymentValue();
		java.util.Set<String> faturas = new LinkedHashSet<String>();
		for (Long itemConta : itensConta) {
			Itemscc item = alratro.getCXA().getItemsccDataSet().query().equals("id.numberConta", conta).equals("id.itemConta", itemConta)
					.singleValue();
			BigDecimal pago = rules.getValorPago(item).getResult();
			BigDecimal valor = (item == null || item.getVlTotal() == null ? BigDecimal.ZERO : item.getVlTotal())
					.subtract(pago == null ? BigDecimal.ZERO : pago).min(disponivel);
			List<Facturas> faturasItem = rules.obterFaturasContaItem(conta, itemConta, false).getResult();
			// Items already settled, or without an invoice, get no line.
			if (valor.signum() <= 0 || faturasItem.isEmpty())
				continue;
			// A second invoice is passed only when the item has exactly two.
			Facturas fatura1 = faturasItem.get(0), fatura2 = faturasItem.size() == 2 ? faturasItem.get(1) : null;
			RuleResult<String> linha = rules.inserirItemRecebimento(conta, itemConta, recebimento.getId().getNumberRecebimento(), valor,
					new java.sql.Date(data.getTime()), fatura1.getId().getIdIfinanceira(), fatura1.getId().getIdSerie(),
					fatura2 == null ? null : fatura2.getId().getIdSerie(), fatura1.getId().getNumberFactura(),
					fatura2 == null ? null : fatura2.getId().getNumberFactura());
			// A non-null result counts as failure, just as an unsuccessful one does.
			if (!linha.isSuccess() || linha.getResult() != null)
				return false;
			disponivel = disponivel.subtract(valor);
			// A LinkedHashSet makes each receipt to create appear once, in first-seen order, even
			// when items share an invoice.
			for (Facturas fatura : faturasItem)
				faturas.addAll(rules.verificaFaturaRecibo(fatura.getId().getIdIfinanceira(), fatura.getId().getIdSerie(),
						fatura.getId().getNumberFactura(), itemConta).getResult());
		}
		for (String recibo : faturas) {
			// Each entry is "<kind>-<n>-<n>-<n>". Kind "R" makes a receipt, and any other makes a
			// credit-note receipt.
			String[] ids = recibo.split("-");
			RuleResult<Boolean> criado = "R".equals(ids[0]) ? rules.criarRecibo(Long.valueOf(ids[1]), Long.valueOf(ids[2]), Long.valueOf(ids[3]), null)
					: rules.criarReciboNotaCredito(Long.valueOf(ids[1]), Long.valueOf(ids[2]), Long.valueOf(ids[3]));
			if (!criado.isSuccess())
				return false;
		}
		return true;
	}
}
