/* Stand-in for the maker's web framework (pt.bratevex.dif): the kinds of usage issue. */
package pt.bratevex.dif.dem.objects.issues;

public enum IssueType {
    INFO,
    WARN,
    ERROR
}
