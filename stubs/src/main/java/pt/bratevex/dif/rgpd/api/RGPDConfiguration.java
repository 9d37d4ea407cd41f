/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.rgpd.api.RGPDConfiguration. */
package pt.bratevex.dif.rgpd.api;

/** RGPD (data protection) settings. */
public class RGPDConfiguration {

    private static final RGPDConfiguration INSTANCE = new RGPDConfiguration();

    public static RGPDConfiguration getInstance() {
        return INSTANCE;
    }

    private String configurationID;

    public String getConfigurationID() {
        return configurationID;
    }

    public void setConfigurationID(String configurationID) {
        this.configurationID = configurationID;
    }
}
