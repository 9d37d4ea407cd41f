/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.filebundle.FileBundleManager. */
package pt.bratevex.dif.filebundle;

/** The file bundle manager. */
public class FileBundleManager {

    private static final FileBundleManager INSTANCE = new FileBundleManager();

    public static FileBundleManager getInstance() {
        return INSTANCE;
    }
}
