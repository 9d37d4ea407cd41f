/*
 * Lists the multibanco payment references on a student's current account as a one-page datatable
 * response, with the search filters echoed back. validator() normalises empty filters to null and
 * resolves the account, or sets a flag when there is none. init() reads the filters from the
 * request. run() loads the account's payment plan, fetches the reference items, merges consecutive
 * items that share a reference into one row, and publishes the table, the item-type options and
 * the search data. run() relies on conta or naoTemContaCorrente having been set beforehand.
 */
package tasks.cxanet;

import controller.exceptions.TaskException;

import java.util.ArrayList;

import model.cxa.ContaCorrenteData;
import model.cxa.ItemContaCorrenteData;
import model.cxa.dao.CXAFactory;
import model.cxa.dao.CXAFactoryHome;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.rules.cxa.PlanoPagamentos;
import pt.bratevex.alratro.model.rules.cxa.PlanoPagamentosRules;

import tasks.DIFBusinessLogic;
import tasks.DIFSession;
import tasks.DIFTrace;
import tasks.DIFUser;
import tasks.taglibs.transferobjects.SelectInputValues;
import tasks.taglibs.transferobjects.datatable.Datatable;
import tasks.taskexceptions.ContaCorrenteException;

import util.NumberUtil;

/**
 * Lista todas as referências multibanco do aluno
 * 
 */
public class ListaReferenciasMB extends DIFBusinessLogic {

	String codeLectivo;
	private ContaCorrenteData conta;
	String descricao;

	private String dtEnd;
	private String dtInit;
	/**
	 * Set to true only by validator() when the account lookup fails; run() then skips every lookup
	 * and produces a table with headers only.
	 */
	private Boolean naoTemContaCorrente;
	PlanoPagamentosRules planoPagamentoRules;
	/**
	 * Items whose account item is a key in this plan's installments map are left out of the
	 * listing.
	 */
	PlanoPagamentos planoPagamentos;
	ISIGESInstance alratroInstance;
	String tipoItem;

	public ListaReferenciasMB() {
		dtEnd = null;
		dtInit = null;
		naoTemContaCorrente = false;
		planoPagamentos = null;
		alratroInstance = null;
	}

	/**
	 * Built once and cached; a failure is only logged and leaves the field null, so the next call
	 * tries again.
	 */
	public PlanoPagamentosRules getPlanoPagamentosRulesRules()
			throws RuleGroupException, TooManyContextParamsException,
			MissingContextException {
		if (planoPagamentoRules == null)
			try {
				alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry
						.getRegistry().getImplementation(
								ISIGESInstanceInitializer.class))
						.getALRATROInstance(null);
				planoPagamentoRules = PlanoPagamentosRules
						.getInstance(alratroInstance);
			} catch (Exception e) {
				DIFLogger.getLogger().info(e);
			}
		return planoPagamentoRules;
	}

	/**
	 * An empty code stands for the "all types" option; after validator() an empty tipoItem becomes
	 * null.
	 */
	private void getTipoItems() {
		SelectInputValues inputValues = new SelectInputValues();
		inputValues.add("", "Todos");
		inputValues.add("E", "Emolumentos");
		inputValues.add("P", "Propinas");
		getContext().putResponse("TiposItems", inputValues);
	}

	/**
	 * The dates are parsed from the request; missing ones stay null and are later echoed as empty
	 * attributes.
	 */
	public boolean init() {
		tipoItem = getContext().getDIFRequest().getStringAttribute("tipoItem",
				null);
		descricao = getContext().getDIFRequest().getStringAttribute(
				"descricao", null);
		dtInit = getContext().getDIFRequest().parseDateFromRequest("initDate",
				null);
		dtEnd = getContext().getDIFRequest().parseDateFromRequest("endDate",
				null);
		return true;
	}

	private void processPlanoPagamentos() throws DataSetException,
			RuleGroupException, TooManyContextParamsException,
			MissingContextException {
		// Without an account, planoPagamentos keeps its null value, so no item is excluded as
		// plan-covered.
		if (!naoTemContaCorrente) {
			ISessionManager sessionManager = (ISessionManager) DIFIoCRegistry
					.getRegistry().getImplementation(ISessionManager.class);
			IDIFSession session = sessionManager.getSession(HttpUtils
					.buildSessionId(getContext().getDIFRequest()
							.getHTTPRequest().getSession()));
			planoPagamentos = getPlanoPagamentosRulesRules()
					.getPlanoPagamentosInformationObject(
							new Long(conta.getCodConta()), session);
		}
	}

	/**
	 * Appends a DadosPesquisa element to the document root, writing an empty string for a missing
	 * date.
	 */
	protected void putDadosPesquisa() {
		Document dom = getContext().getXMLDocument();
		Element root = dom.getDocumentElement();
		Element module = dom.createElement("DadosPesquisa");
		root.appendChild(module);
		module.setAttribute("initDate", dtInit != null ? dtInit : "");
		module.setAttribute("endDate", dtEnd != null ? dtEnd : "");
	}

	public boolean run() {
		Document dom = getContext().getXMLDocument();
		try {
			processPlanoPagamentos();
			CXAFactory fact = CXAFactoryHome.getFactory();
			ArrayList<ItemContaCorrenteData> itensConta;
			// A missing account yields an empty item list rather than a DAO call with a null
			// account code.
			if (naoTemContaCorrente)
				itensConta = new ArrayList<ItemContaCorrenteData>();
			else
				itensConta = fact.findItemsByRefMB(new Long(conta
						.getCodConta()), null, codeLectivo, descricao,
						tipoItem, dtInit, dtEnd, null);
			writeListaReferenciasMB(dom, itensConta);
			getTipoItems();
			getContext().putResponse("tipoItem", tipoItem);
			getContext().putResponse("descricao", descricao);
			putDadosPesquisa();
			return true;
		} catch (Exception e) {
			// Any failure, including from the payment plan or the DAO, surfaces as a single
			// TaskException.
			throw new TaskException("Erro ao listar as referncias MB.", e);
		}
	}

	@Override
	public void validator() throws TaskException {
		DIFTrace objTrace = getContext().getDIFTrace();
		DIFUser objUser = getContext().getDIFUser();
		DIFSession objSession = getContext().getDIFSession();

		// Blank filters become null so the DAO receives no criterion instead of an empty match.
		if ("".equals(codeLectivo)) {
			codeLectivo = null;
		}

		if ("".equals(descricao)) {
			descricao = null;
		}

		if ("".equals(tipoItem)) {
			tipoItem = null;
		}
		try {
			// A ContaCorrenteException here means the user has no account, and is turned into the
			// flag rather than an error.
			conta = CXANetTaskCommon.getContaCorrente(getContext(), objSession,
					objTrace, objUser.hasGroup(Short.valueOf("14")));
		} catch (ContaCorrenteException ce) {
			naoTemContaCorrente = true;
		}
	}

	/**
	 * Rows are emitted one reference late: a row for the previous item is written when the
	 * reference changes, so equal references must be adjacent in the list. Example with refs A, A,
	 * B: the second A raises the count to 1; at B, the row for A gets description "${11}" and the
	 * count resets; after the loop, B gets its own description.
	 */
	private void writeListaReferenciasMB(Document dom,
			ArrayList<ItemContaCorrenteData> itensConta) {
		Datatable datatable = new Datatable();
		datatable.setTotalPages(1);
		datatable.addHeader("dataLimite", new Integer(5), false);
		datatable.addHeader("nrEntidade", "numeroEntidade", false);
		datatable.addHeader("refMB", new Integer(6), false);
		datatable.addHeader("descricao", new Integer(7), false);
		datatable.addHeader("valor", new Integer(8), false);
		ItemContaCorrenteData item = null;
		ItemContaCorrenteData itemOld = null;
		String moeda = "";
		int countItensEquals = 0;
		String anoCivil = "";
		int row = 0;
		for (int i = 0; i < itensConta.size(); i++) {
			item = itensConta.get(i);
			boolean temPagamento = planoPagamentos != null
					&& planoPagamentos.getPrestacoesItemCC().containsKey(
							item.getItemConta());
			if (!temPagamento) {
				if (!item.getDescTotalDivida().equals("")
						&& moeda.equals(""))
					try {
						// The currency is taken from the first non-empty total-debt text, from its
						// first space onward; with no space, substring(-1) throws, and the
						// exception is only printed.
						moeda = item.getDescTotalDivida().substring(
								item.getDescTotalDivida().indexOf(" "));
					} catch (Exception e) {
						e.printStackTrace();
					}
				if (itemOld == null
						|| itemOld.getRefMB().equals(item.getRefMB())) {
					// Counts extra items joined to the current reference. The first kept item
					// never counts, so a count above zero means the row stands for more than one
					// item.
					if (itemOld != null)
						countItensEquals++;
				} else {
					String itemRefMBOLD = itemOld.getRefMB();
					datatable.startRow(itemRefMBOLD);
					// The row uses the last item of the group, so its value is that item's
					// valorRefMB, not a sum.
					datatable.addColumn("dataLimite", false, itemOld
							.getDataLimite(), null);
					datatable.addColumn("nrEntidade", false, itemOld
							.getNrEntidade(), null);
					datatable.addColumn("refMB", false, itemOld.getRefMB(),
							null);
					datatable
							.addColumn("descricao", true,
									countItensEquals > 0 ? "${11}" : itemOld
											.getDescricao(), null);
					datatable.addColumn("valor", false, NumberUtil
							.formatCurrency(itemOld.getValorRefMB())
							+ " " + moeda, null);
					countItensEquals = 0;
				}
				itemOld = item;
				// itemOld already points to the current item, so a change of civil year adds a
				// separator before the new group's row; the running row counter serves as its key.
				if (!anoCivil.equals(itemOld.getAnoCivil())) {
					datatable.addSeparator2("" + row, itemOld.getAnoCivil());
					anoCivil = itemOld.getAnoCivil();
					row++;
				}
			}
		}

		// Flushes the last group, which the loop never writes; only this row falls back to EUR
		// when no currency was found.
		if (itemOld != null) {
			datatable.startRow(itemOld.getRefMB());
			if ("".equals(moeda))
				moeda = "EUR";
			datatable.addColumn("dataLimite", false, itemOld.getDataLimite(),
					null);
			datatable.addColumn("nrEntidade", false, itemOld.getNrEntidade(),
					null);
			datatable.addColumn("refMB", false, itemOld.getRefMB(), null);
			datatable.addColumn("descricao", true, countItensEquals > 0 ? "${11}"
					: itemOld.getDescricao(), null);
			datatable.addColumn("valor", false, NumberUtil
					.formatCurrency(itemOld.getValorRefMB())
					+ " " + moeda, null);
		}
		getContext().putResponse("ListaReferenciasMB", datatable);
	}
}
