/*
 * Gathers, for one current account, the amount each item carries in the account's payment plans
 * whose state is 1 or 2. getInstance passes the directory to the shared IRulesManager, which
 * returns an instance with alratro filled. getPlanoPagamentosInformationObject then queries those
 * plans, queries the items of each plan, and fills a PlanoPagamentos keyed by the item's account
 * item number.
 */
package pt.bratevex.alratro.model.rules.cxa;

import java.util.HashMap;
import pt.bratevex.alratro.model.data.cxa.PlanoPagto;
import pt.bratevex.alratro.model.data.cxa.PlanoPagtoItem;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of PlanoPagamentos; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "PlanoPagamentos", parentGroup = "NETPA")
public abstract class PlanoPagamentosRules extends AbstractRuleGroup {

	/**
	 * Looked up once at class initialisation and shared by all getInstance calls.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static PlanoPagamentosRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(PlanoPagamentosRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/**
	 * The payment plan information of the account: the items in its active payment plans (states 1 and 2), with the amount
	 * of each in the plan.
	 */
	@RuleExecution(name = "getPlanoPagamentosInformationObject", description = "Obtém a informação dos planos de pagamento ativos de uma conta corrente")
	public PlanoPagamentos getPlanoPagamentosInformationObject(Long codeConta, IDIFSession session) throws DataSetException {
		PlanoPagamentos info = new PlanoPagamentos(codeConta);
		// One item query runs per plan. Items without itemscc or with a null id are skipped; the
		// key is getItemConta, so an item found in two plans keeps the amount from the later plan
		// in query order.
		for (PlanoPagto plano : PlanoPagto.getDataSetInstance().query().equals("contascorrentes.numberConta", codeConta).in("estado", "1,2")
				.asList())
			for (PlanoPagtoItem item : PlanoPagtoItem.getDataSetInstance().query().equals("planoPagto.id", plano.getId()).asList())
				if (item.getItemscc() != null && item.getItemscc().getId() != null)
					info.getPrestacoesItemCC().put(item.getItemscc().getId().getItemConta(), item.getValor());
		// With no matching plans or items the returned map is empty, not null.
		return info;
	}
}
