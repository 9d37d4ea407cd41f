/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.Analytics.GoogleAnalyticsConfiguration. */
package pt.bratevex.dif.utils.Analytics;

/** Google Analytics settings. */
public class GoogleAnalyticsConfiguration {

    private static final GoogleAnalyticsConfiguration INSTANCE = new GoogleAnalyticsConfiguration();

    public static GoogleAnalyticsConfiguration getInstance() {
        return INSTANCE;
    }

    private Boolean active = Boolean.FALSE;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    private String domain;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    private String trackingId;

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }
}
