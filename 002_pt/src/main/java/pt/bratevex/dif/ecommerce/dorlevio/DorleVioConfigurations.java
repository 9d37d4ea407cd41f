/*
 * Caches DorleVio gateway settings per configuration id. The settings for an id are read the first
 * time that id is asked for, from the IConfigurations implementation found through the IoC
 * registry. A null id uses the class-only read, and any other id reads a subsection beneath
 * "ECommerce/DorleVio". ECommerceDorleVioImpl calls getInstance to choose the redirect URL and to
 * decide whether the gateway is active, and the getters and setters expose each setting as a bean
 * property.
 */
package pt.bratevex.dif.ecommerce.dorlevio;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;

/**
 * Holds the DorleVio settings read from the "dif2" configuration, section "ECommerce/DorleVio".
 */
@ConfigID("dif2")
@ConfigSectionID("ECommerce/DorleVio")
@Deprecated
public class DorleVioConfigurations {
	
	/**
	 * Shared by every caller and never cleared, so each id is read once and the same instance is
	 * returned on every later call.
	 */
	private static Map<String, DorleVioConfigurations> configurations = new HashMap<String, DorleVioConfigurations>();
	
    private String adminEmail;
    private String adminEmailOptions;
    private String callerIPSecurityRestriction;
    private String homologationModeURL;
    /**
     * isActive treats the gateway as active only when this is neither null nor empty.
     */
    private String merchantAccesskey;
    /**
     * Boxed, so it can hold null, but doInit unboxes it in a conditional and needs a value there.
     */
    private Boolean productionMode;
    private String productionModeURL;

    @ConfigIgnore
	public static DorleVioConfigurations getInstance(String configurationId) {
		// The code tests containsKey rather than checking get for null. A null id, which HashMap
		// accepts as a key, is therefore cached like any other, and a null result from the read is
		// also stored and returned on later calls.
		if (!configurations.containsKey(configurationId))
		{
			// A null id calls the readConfiguration overload that takes only the class, while
			// other ids pass "dif2" and an explicit section path.
			if (configurationId == null) {
				configurations.put(configurationId, ((IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class)).readConfiguration(DorleVioConfigurations.class));
			} else {
				// A non-null id reads the subsection, for example id "a" reads
				// "ECommerce/DorleVio/a".
				String configsPath = "ECommerce/DorleVio/" + configurationId;
				
				configurations.put(configurationId, ((IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class)).readConfiguration("dif2", configsPath, DorleVioConfigurations.class));
			}
		}
		
		// Callers that pass the same id share one instance, so a setter call changes the values
		// all of them see.
		return configurations.get(configurationId);
	}
	
    public String getAdminEmail() {
        return adminEmail;
    }
    
    public String getAdminEmailOptions() {
        return adminEmailOptions;
    }
    
    
    @ConfigDefault("203.0.113.10")
    public String getCallerIPSecurityRestriction() {
        return callerIPSecurityRestriction;
    }
    
    @ConfigDefault("https://www.dorlevio.eu/Monext-TEST/Monext.aspx")
    public String getHomologationModeURL() {
        return homologationModeURL;
    }
    
    public String getMerchantAccesskey() {
		return merchantAccesskey;
	}

    @ConfigDefault("false")
	public Boolean getProductionMode() {
        return productionMode;
    }
    
    @ConfigDefault("https://www.dorlevio.eu/Monext-PROD/Monext.aspx")
    public String getProductionModeURL() {
        return productionModeURL;
    }

	public void setAdminEmail(String adminEmail) {
        this.adminEmail = adminEmail;
    }
	
	public void setAdminEmailOptions(String adminEmailOptions) {
        this.adminEmailOptions = adminEmailOptions;
    }

    public void setCallerIPSecurityRestriction(String callerIPSecurityRestriction) {
        this.callerIPSecurityRestriction = callerIPSecurityRestriction;
    }

    public void setHomologationModeURL(String homologationModeURL) {
        this.homologationModeURL = homologationModeURL;
    }

    public void setMerchantAccesskey(String merchantAccesskey) {
		this.merchantAccesskey = merchantAccesskey;
	}

    public void setProductionMode(Boolean productionMode) {
        this.productionMode = productionMode;
    }

    public void setProductionModeURL(String productionModeURL) {
        this.productionModeURL = productionModeURL;
    }

}
