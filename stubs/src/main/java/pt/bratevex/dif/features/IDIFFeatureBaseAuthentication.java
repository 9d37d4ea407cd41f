/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.features.IDIFFeatureBaseAuthentication, the framework's base
 * authentication feature (Feature.BASE_AUTHENTICATION). */
package pt.bratevex.dif.features;

public interface IDIFFeatureBaseAuthentication {

    /** Whether users may change their password. */
    boolean isChangePasswordAvailable();
}
