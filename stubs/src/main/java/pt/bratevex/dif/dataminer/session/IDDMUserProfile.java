/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.session.IDDMUserProfile. */
package pt.bratevex.dif.dataminer.session;

public interface IDDMUserProfile {
}
