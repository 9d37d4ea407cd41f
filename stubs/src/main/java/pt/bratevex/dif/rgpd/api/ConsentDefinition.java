/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.rgpd.api.ConsentDefinition. */
package pt.bratevex.dif.rgpd.api;

public class ConsentDefinition {

    private String title;
    private String description;
    private String businessId;
    private String profileId;
    private boolean enabled;
    private boolean mandatory;
    private boolean mustConfirmBymail;
    private boolean mustUploadProof;
    /** language -> { title, description } */
    private final java.util.Map<String, String[]> translations = new java.util.LinkedHashMap<String, String[]>();

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getBusinessId() { return businessId; }
    public void setBusinessId(String businessId) { this.businessId = businessId; }
    public String getProfileId() { return profileId; }
    public void setProfileId(String profileId) { this.profileId = profileId; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isMandatory() { return mandatory; }
    public void setMandatory(boolean mandatory) { this.mandatory = mandatory; }
    public boolean isMustConfirmBymail() { return mustConfirmBymail; }
    public void setMustConfirmBymail(boolean mustConfirmBymail) { this.mustConfirmBymail = mustConfirmBymail; }
    public boolean isMustUploadProof() { return mustUploadProof; }
    public void setMustUploadProof(boolean mustUploadProof) { this.mustUploadProof = mustUploadProof; }

    public void addTranslation(String language, String title, String description) {
        translations.put(language, new String[] { title, description });
    }

    public java.util.Map<String, String[]> getTranslations() { return translations; }
}
