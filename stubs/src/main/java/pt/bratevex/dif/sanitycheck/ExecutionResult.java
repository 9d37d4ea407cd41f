/* Stand-in for the maker's web framework (pt.bratevex.dif): ExecutionResult. */
package pt.bratevex.dif.sanitycheck;

/** How a sanity check test ended. */
public enum ExecutionResult {
    PASSED,
    WARNING,
    FAILED,
    SKIPPED
}
