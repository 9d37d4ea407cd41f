/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.filebundle.FileBundleInstanceState. */
package pt.bratevex.dif.filebundle;

public class FileBundleInstanceState {
}
