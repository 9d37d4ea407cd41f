/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.encryption.DIFEncryptator. */
package pt.bratevex.dif.utils.encryption;

public class DIFEncryptator {
}
