/* Stand-in for the maker's web framework (pt.bratevex.dif): FlowDescriptor. */
package pt.bratevex.dif.rules.objects.flow;

import pt.bratevex.dif.rules.objects.rules.RuleGroupDescriptor;

/** Describes a flow class: its id and the actions its annotated methods declare. */
public class FlowDescriptor extends RuleGroupDescriptor {

    public FlowDescriptor(Class<?> flowClass) {
        super(flowClass);
    }
}
