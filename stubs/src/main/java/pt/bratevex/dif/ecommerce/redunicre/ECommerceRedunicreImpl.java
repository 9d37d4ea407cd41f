/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.ecommerce.redunicre.ECommerceRedunicreImpl. */
package pt.bratevex.dif.ecommerce.redunicre;

public class ECommerceRedunicreImpl {
}
