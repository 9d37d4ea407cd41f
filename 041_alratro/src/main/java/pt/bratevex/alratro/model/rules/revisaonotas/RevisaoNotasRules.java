package pt.bratevex.alratro.model.rules.revisaonotas;

import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

@RuleGroup(name = "RevisaoNotasRules")
public abstract class RevisaoNotasRules extends AbstractRuleGroup {
}
