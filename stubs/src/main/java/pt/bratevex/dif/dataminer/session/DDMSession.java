/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.session.DDMSession. */
package pt.bratevex.dif.dataminer.session;

public class DDMSession {
}
