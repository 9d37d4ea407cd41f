/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.session.IDDMSession. */
package pt.bratevex.dif.dataminer.session;

public interface IDDMSession {
}
