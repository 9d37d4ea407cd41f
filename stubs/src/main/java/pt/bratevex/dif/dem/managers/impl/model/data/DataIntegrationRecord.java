/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean a record of a data integration, a plain bean. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class DataIntegrationRecord {

    private Long id;

    private Long lastUsageTimeMilli;

    private DataIntegrationSet dataIntegrationSet;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLastUsageTimeMilli() {
        return lastUsageTimeMilli;
    }

    public void setLastUsageTimeMilli(Long lastUsageTimeMilli) {
        this.lastUsageTimeMilli = lastUsageTimeMilli;
    }

    public DataIntegrationSet getDataIntegrationSet() {
        return dataIntegrationSet;
    }

    public void setDataIntegrationSet(DataIntegrationSet dataIntegrationSet) {
        this.dataIntegrationSet = dataIntegrationSet;
    }

}
