/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean a bundle of files, a plain bean kept in an in-memory data set that numbers the bundles inserted. */
package pt.bratevex.dif.dem.managers.impl.model.data;

import java.util.ArrayList;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;

public class FileBundle {

    private static final java.util.concurrent.atomic.AtomicLong LAST_ID = new java.util.concurrent.atomic.AtomicLong();

    private static final IDataSet<FileBundle> DATA_SET = new ListDataSet<FileBundle>(FileBundle.class, "id", new ArrayList<FileBundle>()) {
        @Override
        public FileBundle insert(FileBundle value) throws pt.bratevex.dif.model.dataset.DataSetException {
            if (value != null && value.getId() == null)
                value.setId(LAST_ID.incrementAndGet()); // an inserted bundle is numbered
            return super.insert(value);
        }
    };

    private Long id;

    private String name;

    private String businessProcessTypeId;

    public static IDataSet<FileBundle> getDataSetInstance() {
        return DATA_SET;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessProcessTypeId() {
        return businessProcessTypeId;
    }

    public void setBusinessProcessTypeId(String businessProcessTypeId) {
        this.businessProcessTypeId = businessProcessTypeId;
    }

    /** Builds the attribute paths of a bundle of files (for the data set's filters and joins). */
    public static class Relations extends pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes.AbstractRelations {

        public Relations(String currentPath) {
            super(null, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }
    }

    public static Relations FK() {
        return new Relations(null);
    }

}
