/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.foruns.api.ForumsManager. */
package pt.bratevex.dif.presentation.entities.system.foruns.api;

public class ForumsManager {
}
