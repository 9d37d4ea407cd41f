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

    private FileBundle fileBundle;

    public FileBundle getFileBundle() {
        return fileBundle;
    }

    public void setFileBundle(FileBundle fileBundle) {
        this.fileBundle = fileBundle;
    }

    /** Builds the attribute paths of a file of a bundle (for the data set's filters and joins). */
    public static class Relations extends pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes.AbstractRelations {

        public Relations(String currentPath) {
            super(null, currentPath);
        }

        public FileBundle.Relations fileBundle() {
            return new FileBundle.Relations(buildPath("fileBundle"));
        }

        public String ID() {
            return buildPath("id");
        }
    }

    public static Relations FK() {
        return new Relations(null);
    }

}
