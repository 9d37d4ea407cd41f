/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.controller.security.managers.DIF1Integration. */
package pt.bratevex.dif.controller.security.managers;

public class DIF1Integration {
}
