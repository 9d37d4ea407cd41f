/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean an instance of a file bundle, a plain bean kept in an in-memory data set. */
package pt.bratevex.dif.dem.managers.impl.model.data;

import java.util.ArrayList;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;

public class FileBundleInstance {

    private static final IDataSet<FileBundleInstance> DATA_SET = new ListDataSet<FileBundleInstance>(FileBundleInstance.class, "id", new ArrayList<FileBundleInstance>());

    private Long id;

    public static IDataSet<FileBundleInstance> getDataSetInstance() {
        return DATA_SET;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
