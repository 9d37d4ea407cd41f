/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.rgpd.api.ActionResult. */
package pt.bratevex.dif.rgpd.api;

public class ActionResult {
}
