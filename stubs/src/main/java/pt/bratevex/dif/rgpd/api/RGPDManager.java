/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.rgpd.api.RGPDManager. */
package pt.bratevex.dif.rgpd.api;

public class RGPDManager {

    private static final RGPDManager INSTANCE = new RGPDManager();

    public static RGPDManager getInstance() {
        return INSTANCE;
    }

    private final java.util.List<ConsentDefinition> consentDefinitions = new java.util.ArrayList<ConsentDefinition>();

    public void addConsentDefinition(ConsentDefinition consentDefinition) {
        consentDefinitions.add(consentDefinition);
    }

    public java.util.List<ConsentDefinition> getConsentDefinitions() {
        return consentDefinitions;
    }
}
