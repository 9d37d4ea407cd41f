package pt.bratevex.alratro.model.rules.sia;

import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

@RuleGroup(name = "SIARules")
public abstract class SIARules extends AbstractRuleGroup {
}
