package pt.bratevex.alratro.model.rules.csd.conjuntos;

import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.users.AbstractALRATROUser;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of Conjuntos; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "Conjuntos", parentGroup = "NETPA")
public abstract class ConjuntosRules extends AbstractRuleGroup {

	private static IRulesManager manager = (IRulesManager) DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static ConjuntosRules getInstance(ISIGESDirectory alratro, IDIFContext context, AbstractALRATROUser user) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("context", context);
		parameters.put("user", user);
		return manager.getRuleGroupInstance(ConjuntosRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	@ContextParameter
	protected IDIFContext context;

	@ContextParameter
	protected AbstractALRATROUser user;

}
