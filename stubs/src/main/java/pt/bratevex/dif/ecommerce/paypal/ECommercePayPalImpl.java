/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.ecommerce.paypal.ECommercePayPalImpl. */
package pt.bratevex.dif.ecommerce.paypal;

public class ECommercePayPalImpl {
}
