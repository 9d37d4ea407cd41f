/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.session.AbstractDDMUserProfile. */
package pt.bratevex.dif.dataminer.session;

public class AbstractDDMUserProfile {
}
