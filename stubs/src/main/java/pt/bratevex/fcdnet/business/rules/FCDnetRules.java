/* Stand-in for the maker's FCDnet teacher performance product (pt.bratevex.fcdnet.business.rules): its rules over the teachers' FCDnet records. The stand-in has no FCDnet database and holds no records: no teacher has non-teaching activities recorded. */
package pt.bratevex.fcdnet.business.rules;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

@RuleGroup(name = "FCDnetRules")
public class FCDnetRules extends AbstractRuleGroup {

	public static FCDnetRules getInstance() throws MissingContextException, RuleGroupException {
		return DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class).getRuleGroupInstance(FCDnetRules.class);
	}

	/** Whether FCDnet records non-teaching activities of the teacher (employee code): none are recorded here. */
	public boolean hasAtividadesNaoLetivas(Long codeFuncionario) {
		return false;
	}
}
