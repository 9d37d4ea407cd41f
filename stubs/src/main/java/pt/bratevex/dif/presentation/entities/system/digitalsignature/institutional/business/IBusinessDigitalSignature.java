/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.IBusinessDigitalSignature. */
package pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business;

public interface IBusinessDigitalSignature {
}
