/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean the processing of an event for a subscription, a plain bean. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class EventLogProcess {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
