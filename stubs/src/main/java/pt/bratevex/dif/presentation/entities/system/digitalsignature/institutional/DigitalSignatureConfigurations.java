/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.DigitalSignatureConfigurations. */
package pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional;

public class DigitalSignatureConfigurations {
}
