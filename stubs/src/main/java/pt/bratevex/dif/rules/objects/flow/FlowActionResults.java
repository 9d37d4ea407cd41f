/* Stand-in for the maker's web framework (pt.bratevex.dif): FlowActionResults. */
package pt.bratevex.dif.rules.objects.flow;

/** How a flow action ended. */
public enum FlowActionResults {
    SUCCESS,
    FAILED,
    /** The action's condition rule did not hold, so the action did not run. */
    CONDITION_FAILED
}
