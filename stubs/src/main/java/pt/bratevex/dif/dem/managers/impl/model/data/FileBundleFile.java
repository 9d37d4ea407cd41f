/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean a file of a file bundle, a plain bean kept in an in-memory data set. */
package pt.bratevex.dif.dem.managers.impl.model.data;

import java.util.ArrayList;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;

public class FileBundleFile {

    private static final IDataSet<FileBundleFile> DATA_SET = new ListDataSet<FileBundleFile>(FileBundleFile.class, "id", new ArrayList<FileBundleFile>());

    private Long id;

    public static IDataSet<FileBundleFile> getDataSetInstance() {
        return DATA_SET;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
