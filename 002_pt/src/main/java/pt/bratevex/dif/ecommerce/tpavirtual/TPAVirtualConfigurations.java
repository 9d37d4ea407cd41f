/*
 * Holds one provider setup: terminal and merchant numbers, broker address, extra error codes, and
 * a base URL and certificate for each of production and homologation mode. Instances come from the
 * configuration reader, bound by the class annotations to section "ECommerce/TPAVirtual" of
 * configuration "dif2". Each configurationId has its own subsection, so several setups can
 * coexist. getInstance caches one instance per id, and callers share and reuse it for the life of
 * the process.
 */
package pt.bratevex.dif.ecommerce.tpavirtual;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;

@ConfigID(value = "dif2")
@ConfigSectionID(value = "ECommerce/TPAVirtual")
public class TPAVirtualConfigurations {
	
	
	/**
	 * Keyed by configurationId; HashMap accepts the null key used for the default section.
	 */
	private static Map<String, TPAVirtualConfigurations> configurations = new HashMap<>();
	
						
	/**
	 * Application id that isActive looks up in the DEM manager.
	 */
	public final static String 				TPAVirtualAppID								= "tpavirtual";

    private String                          brokerIP                                    = null;
    private Long                            brokerPort                                  = null;
    /**
     * Comma-separated list read by getErrorCodesToIgnore, with no spaces, since entries are not
     * trimmed.
     */
    private String 							extraErrorCodesToIgnore						= null;
    private String                          homologationModeBaseURL                     = null;
    private String 							homologationModeCertificatePassword			= null;
    private String                          homologationModeCertificatePath             = null;
    private String                          merchantCardNumber                          = null;
    private Boolean                         productionMode                              = null;
    private String 							productionModeBaseURL						= null;
    private String 							productionModeCertificatePassword			= null;
    private String                          productionModeCertificatePath               = null;
    private Boolean                         runInIFrame                                 = null;
    private Long                            tpaVirtualNumber                            = null;
	
    /**
     * Loads a configuration on first request and caches it. A null id reads the base section; any
     * other id, for example "shopA", reads "ECommerce/TPAVirtual/shopA". The key is stored
     * whatever readConfiguration returns, including null, so later calls return that same value
     * without reading again. The unsynchronised map relies on callers not loading the same id
     * concurrently.
     */
    @ConfigIgnore
	public static TPAVirtualConfigurations getInstance(String configurationId) {
		
		if (!configurations.containsKey(configurationId)) {
			if (configurationId == null) {
				configurations.put(configurationId, ((IConfigurations)DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class)).readConfiguration(TPAVirtualConfigurations.class));
			} else {
				String configsPath = "ECommerce/TPAVirtual/" + configurationId;
				
				configurations.put(configurationId, ((IConfigurations)DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class)).readConfiguration("dif2", configsPath, TPAVirtualConfigurations.class));
			}
		}
		return configurations.get(configurationId);
	}

	


	public String getBrokerIP() {
		return brokerIP;
	}



	public Long getBrokerPort() {
		return brokerPort;
	}



	public String getExtraErrorCodesToIgnore() {
		return extraErrorCodesToIgnore;
	}




	/**
	 * The annotation supplies the value used when the homologation base URL is not configured.
	 */
	@ConfigDefault("https://teste.mbnet.pt")
	public String getHomologationModeBaseURL() {
		return homologationModeBaseURL;
	}


	
	public String getHomologationModeCertificatePassword() {
		return homologationModeCertificatePassword;
	}



	public String getHomologationModeCertificatePath() {
		return homologationModeCertificatePath;
	}



	public String getMerchantCardNumber() {
		return merchantCardNumber;
	}



	@ConfigIgnore
	public Long getMoedaCode() {
		return 9782L;
	}



	/**
	 * Defaults to false, so homologation mode applies unless production mode is set explicitly.
	 */
	@ConfigDefault("false")
	public Boolean getProductionMode() {
		return productionMode;
	}


	@ConfigDefault("https://www.mbnet.pt")
	public String getProductionModeBaseURL() {
		return productionModeBaseURL;
	}



	public String getProductionModeCertificatePassword() {
		return productionModeCertificatePassword;
	}



	public String getProductionModeCertificatePath() {
		return productionModeCertificatePath;
	}



	/**
	 * Defaults to true when the setting is absent.
	 */
	@ConfigDefault("true")
	public Boolean getRunInIFrame() {
		return runInIFrame;
	}




	/**
	 * Must be non-null, together with merchantCardNumber, for isActive to report the provider as
	 * usable.
	 */
	public Long getTpaVirtualNumber() {
		return tpaVirtualNumber;
	}




	/**
	 * The setters change the cached instance, which every getInstance caller with the same id
	 * shares.
	 */
	public void setBrokerIP(String brokerIP) {
		this.brokerIP = brokerIP;
	}




	public void setBrokerPort(Long brokerPort) {
		this.brokerPort = brokerPort;
	}




	public void setExtraErrorCodesToIgnore(String extraErrorCodesToIgnore) {
		this.extraErrorCodesToIgnore = extraErrorCodesToIgnore;
	}




	public void setHomologationModeBaseURL(String homologationModeBaseURL) {
		this.homologationModeBaseURL = homologationModeBaseURL;
	}




	public void setHomologationModeCertificatePassword(String homologationModeCertificatePassword) {
		this.homologationModeCertificatePassword = homologationModeCertificatePassword;
	}




	public void setHomologationModeCertificatePath(String homologationModeCertificatePath) {
		this.homologationModeCertificatePath = homologationModeCertificatePath;
	}




	public void setMerchantCardNumber(String merchantCardNumber) {
		this.merchantCardNumber = merchantCardNumber;
	}




	public void setProductionMode(Boolean productionMode) {
		this.productionMode = productionMode;
	}




	public void setProductionModeBaseURL(String productionModeBaseURL) {
		this.productionModeBaseURL = productionModeBaseURL;
	}




	public void setProductionModeCertificatePassword(String productionModeCertificatePassword) {
		this.productionModeCertificatePassword = productionModeCertificatePassword;
	}




	public void setProductionModeCertificatePath(String productionModeCertificatePath) {
		this.productionModeCertificatePath = productionModeCertificatePath;
	}




	public void setRunInIFrame(Boolean runInIFrame) {
		this.runInIFrame = runInIFrame;
	}




	public void setTpaVirtualNumber(Long tpaVirtualNumber) {
		this.tpaVirtualNumber = tpaVirtualNumber;
	}
	
}
