package pt.bratevex.alratro.model.rules.smd;

import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

@RuleGroup(name = "SMDRules")
public abstract class SMDRules extends AbstractRuleGroup {
}
