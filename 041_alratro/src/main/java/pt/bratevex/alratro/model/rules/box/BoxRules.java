package pt.bratevex.alratro.model.rules.box;

import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

@RuleGroup(name = "BoxRules")
public abstract class BoxRules extends AbstractRuleGroup {
}
