/*
 * Holds the registry keys used to look up each eCommerce gateway implementation.
 */
package pt.bratevex.dif.ecommerce;

public class ECommerceImplementations {
	
	public static final String ECOMMERCE_REDUNICRE              = "ECOMMERCE_REDUNICRE";
	public static final String ECOMMERCE_TPA_VIRTUAL            = "ECOMMERCE_TPAVIRTUAL";
	public static final String ECOMMERCE_PAYPAL 			    = "ECOMMERCE_PAYPAL";
	@Deprecated
	public static final String ECOMMERCE_DORLEVIO                = "ECOMMERCE_DORLEVIO";

}
