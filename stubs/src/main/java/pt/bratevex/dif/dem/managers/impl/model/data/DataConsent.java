/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean an RGPD data consent, a plain bean. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class DataConsent {

    private Long id;

    private String title;

    private Boolean isEnabled;

    /** The RGPD configuration (RGPDConfiguration's ID) the consent belongs to. */
    private String configId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }
}
