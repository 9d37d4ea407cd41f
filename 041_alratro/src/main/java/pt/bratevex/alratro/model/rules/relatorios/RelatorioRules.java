/*
 * Rule group deciding whether the current session may view the reports. getInstance builds
 * instances through the rules manager, passing the data directory and the request context under
 * keys matching the two context-parameter fields. canViewRelatorios then reads the session from
 * that context.
 */
package pt.bratevex.alratro.model.rules.relatorios;

import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.users.NetpaGroups;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of the reports; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "RelatorioRules", parentGroup = "NETPA")
public abstract class RelatorioRules extends AbstractRuleGroup {

	/**
	 * Looked up once, when the class loads, from the IoC registry; every getInstance call shares
	 * it.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static RelatorioRules getInstance(ISIGESDirectory alratro, IDIFContext context) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("context", context);
		return manager.getRuleGroupInstance(RelatorioRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	@ContextParameter
	protected IDIFContext context;

	/** The reports are for the staff: the signed-in user must be in the employees' group */
	@RuleEvaluation(name = "canViewRelatorios", description = "O utilizador pode consultar os relatórios")
	public boolean canViewRelatorios() {
		try {
			// The && chain short-circuits: the user is fetched only for a logged session, and a
			// null user stops evaluation before getGroupIDs is called on it.
			return context.getSession().isLogged() && context.getSession().getUser() != null
					&& context.getSession().getUser().getGroupIDs().contains(NetpaGroups.FUNCIONARIOS);
		} catch (pt.bratevex.dif.exception.security.IdentityManagerException e) {
			// An identity-manager failure while reading the user or groups denies the view instead
			// of propagating.
			return false;
		}
	}
}
