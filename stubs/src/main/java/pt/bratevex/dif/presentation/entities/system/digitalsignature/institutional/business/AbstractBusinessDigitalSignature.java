/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.AbstractBusinessDigitalSignature. */
package pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business;

public abstract class AbstractBusinessDigitalSignature {
}
