package pt.bratevex.alratro.model.rules.sie;

import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

@RuleGroup(name = "SIERules")
public abstract class SIERules extends AbstractRuleGroup {
}
