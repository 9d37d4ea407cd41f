/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.rgpd.entities.calcfields.UserConsentForConsentCalcField. */
package pt.bratevex.dif.rgpd.entities.calcfields;

public class UserConsentForConsentCalcField {
}
