/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean of a data integration set (the process that imported records), a plain bean. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class DataIntegrationSet {

    private Long id;

    private String processId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

}
