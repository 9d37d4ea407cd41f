/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean a user's answer to an RGPD data consent, a plain bean kept in an in-memory data set. */
package pt.bratevex.dif.dem.managers.impl.model.data;

import java.util.ArrayList;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;

public class DataConsentUser {

    private static final IDataSet<DataConsentUser> DATA_SET = new ListDataSet<DataConsentUser>(DataConsentUser.class, "id", new ArrayList<DataConsentUser>());

    private Long id;

    public static IDataSet<DataConsentUser> getDataSetInstance() {
        return DATA_SET;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** The business ID of the user (e.g. the person's ID) the answers are of. */
    private String businessId;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
