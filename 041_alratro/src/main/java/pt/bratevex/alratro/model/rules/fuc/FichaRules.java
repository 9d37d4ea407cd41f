package pt.bratevex.alratro.model.rules.fuc;

import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

@RuleGroup(name = "FichaRules")
public abstract class FichaRules extends AbstractRuleGroup {
}
