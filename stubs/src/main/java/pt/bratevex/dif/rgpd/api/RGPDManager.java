/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.rgpd.api.RGPDManager, the RGPD consent definitions and the
 * users' answers to them, kept in memory: no user has reviewed or given a consent until an answer is recorded. */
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

    /** Answers: user (business) ID -> consent business ID -> consent given. */
    private final java.util.Map<String, java.util.Map<String, Boolean>> userConsents = new java.util.concurrent.ConcurrentHashMap<String, java.util.Map<String, Boolean>>();

    /** Records the user's answer to the consent. */
    public void setUserConsent(String userBusinessID, String consentBusinessID, boolean given) {
        if (userBusinessID == null || consentBusinessID == null)
            return;
        userConsents.computeIfAbsent(userBusinessID, k -> new java.util.concurrent.ConcurrentHashMap<String, Boolean>()).put(consentBusinessID, given);
    }

    /** The user's answer to the consent; null when the user has not answered it. */
    public Boolean getUserConsent(String userBusinessID, String consentBusinessID) {
        if (userBusinessID == null || consentBusinessID == null)
            return null;
        java.util.Map<String, Boolean> answers = userConsents.get(userBusinessID);
        return answers == null ? null : answers.get(consentBusinessID);
    }

    /** Whether the user (by business ID) has given the consent. */
    public boolean hasGivenConsentToUserByBusinessID(String userBusinessID, String consentBusinessID) {
        return Boolean.TRUE.equals(getUserConsent(userBusinessID, consentBusinessID));
    }

    /** Whether the user has answered the consent (given or refused). */
    public boolean hasUserReviewedConsent(String userID, String consentBusinessID) {
        return getUserConsent(userID, consentBusinessID) != null;
    }
}
