package pt.bratevex.alratro.model.rules.relatorios;

import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

@RuleGroup(name = "RelatorioRules")
public abstract class RelatorioRules extends AbstractRuleGroup {
}
