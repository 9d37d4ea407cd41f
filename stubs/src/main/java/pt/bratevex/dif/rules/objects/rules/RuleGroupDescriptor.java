/* Stand-in for the maker's web framework (pt.bratevex.dif): RuleGroupDescriptor. */
package pt.bratevex.dif.rules.objects.rules;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;

/** Describes a rule group (or flow) class: its id and the rules its annotated methods declare. */
public class RuleGroupDescriptor {

    private final Class<?> groupClass;

    private final String name;

    private final String parentGroup;

    private final Map<String, RuleDescriptor> rules = new LinkedHashMap<String, RuleDescriptor>();

    public RuleGroupDescriptor(Class<?> groupClass) {
        this.groupClass = groupClass;
        RuleGroup ruleGroup = groupClass.getAnnotation(RuleGroup.class);
        Flow flow = groupClass.getAnnotation(Flow.class);
        if (ruleGroup != null) {
            name = ruleGroup.name();
            parentGroup = ruleGroup.parentGroup();
        } else if (flow != null) {
            name = flow.name();
            parentGroup = flow.parentGroup();
        } else {
            name = groupClass.getSimpleName();
            parentGroup = "";
        }
        for (Class<?> c = groupClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                RuleDescriptor rule = describe(getID(), method);
                if (rule != null && !rules.containsKey(rule.getName().toLowerCase()))
                    rules.put(rule.getName().toLowerCase(), rule);
            }
        }
    }

    /** The descriptor of an annotated rule or flow action method, null for other methods. */
    public static RuleDescriptor describe(String groupID, Method method) {
        RuleEvaluation evaluation = method.getAnnotation(RuleEvaluation.class);
        if (evaluation != null)
            return new RuleDescriptor(groupID, nameOr(evaluation.name(), method), evaluation.description(), evaluation.conditionRule(), method);
        RuleExecution execution = method.getAnnotation(RuleExecution.class);
        if (execution != null)
            return new RuleDescriptor(groupID, nameOr(execution.name(), method), execution.description(), execution.conditionRule(), method);
        FlowAction action = method.getAnnotation(FlowAction.class);
        if (action != null)
            return new RuleDescriptor(groupID, nameOr(action.name(), method), action.description(), action.conditionRule(), method);
        return null;
    }

    private static String nameOr(String name, Method method) {
        return name == null || name.isEmpty() ? method.getName() : name;
    }

    public Class<?> getGroupClass() {
        return groupClass;
    }

    public String getName() {
        return name;
    }

    public String getParentGroup() {
        return parentGroup;
    }

    /** "parentGroup.name", or the name alone when there is no parent group. */
    public String getID() {
        return parentGroup == null || parentGroup.isEmpty() ? name : parentGroup + "." + name;
    }

    public Map<String, RuleDescriptor> getRules() {
        return rules;
    }

    /** The rule with this name (any case), or null. */
    public RuleDescriptor getRule(String ruleName) {
        return ruleName == null ? null : rules.get(ruleName.toLowerCase());
    }

    /** Whether an id given in a condition rule ("netpa.LND", "LND", "LNDRules") names this group. */
    public boolean answersTo(String id) {
        return id.equalsIgnoreCase(getID()) || id.equalsIgnoreCase(name) || id.equalsIgnoreCase(groupClass.getSimpleName());
    }
}
