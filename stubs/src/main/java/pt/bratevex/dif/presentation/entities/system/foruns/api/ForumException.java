/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.foruns.api.ForumException. */
package pt.bratevex.dif.presentation.entities.system.foruns.api;

public class ForumException {
}
