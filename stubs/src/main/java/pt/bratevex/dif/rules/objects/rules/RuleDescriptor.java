/* Stand-in for the maker's web framework (pt.bratevex.dif): RuleDescriptor. */
package pt.bratevex.dif.rules.objects.rules;

import java.lang.reflect.Method;

/** Describes one rule (or flow action): its name, description, condition rule and method. */
public class RuleDescriptor {

    private final String groupID;

    private final String name;

    private final String description;

    private final String conditionRule;

    private final Method method;

    public RuleDescriptor(String groupID, String name, String description, String conditionRule, Method method) {
        this.groupID = groupID;
        this.name = name;
        this.description = description;
        this.conditionRule = conditionRule;
        this.method = method;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getName() {
        return name;
    }

    /** The rule's full id: group id and name. */
    public String getID() {
        return groupID == null || groupID.isEmpty() ? name : groupID + "." + name;
    }

    public String getDescription() {
        return description;
    }

    public String getConditionRule() {
        return conditionRule;
    }

    public Method getMethod() {
        return method;
    }

    @Override
    public String toString() {
        return getID() + (description == null || description.isEmpty() ? "" : " (" + description + ")");
    }
}
