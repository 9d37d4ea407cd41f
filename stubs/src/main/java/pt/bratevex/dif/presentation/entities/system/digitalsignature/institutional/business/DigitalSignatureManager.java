/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.DigitalSignatureManager. */
package pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business;

public class DigitalSignatureManager {
}
