/*
 * Holds the SICABE broker and service settings of the "netpa" configuration, section DGES/SICABE,
 * read through the IConfigurations implementation that the IoC registry supplies. getInstance
 * loads it on first use and keeps it in a public static field, so every caller shares one mutable
 * object. Setter calls, such as the overrides a manual run applies, are seen by all later readers.
 * Getters marked ConfigDefault carry the value used when a setting is absent, while username and
 * password have no default.
 */
package pt.bratevex.alratro.configurations;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

@ConfigID("netpa")
@ConfigSectionID("DGES/SICABE")
@ConfigVirtualPathForNode("ALRATRO/DGES/SICABE")
public class SASISConfiguration {

	/**
	 * Null until the first getInstance call. Code that reads it directly, as the broker
	 * communicator does for the port, relies on getInstance having run first.
	 */
	public static SASISConfiguration configuration = null;

	@ConfigIgnore
	public static SASISConfiguration getInstance() throws ConfigurationException {
		
		if (configuration == null) {
		
			// Only the first call reads the configuration. Later calls return this same cached
			// object even if the stored settings change.
			configuration = (SASISConfiguration) ((IConfigurations) DIFIoCRegistry.getRegistry().
					getImplementation(IConfigurations.class)).readConfiguration(SASISConfiguration.class);
		
		}
		
		return configuration;
	
	}

	private Integer	connectionTimeout;
	
	private String	brokerIP;
	
	private Integer	portNumber;
	
	private String	username;
	
	private String password;
	
	private Integer requestTimeOut;

	private Boolean	active;

	private Boolean	productionMode;

	private String productionModeURL;
	
	private String homologationModeURL;

	@ConfigDefault("false")
	public Boolean getActive() {
		
		return active;
	
	}

	public void setActive(Boolean active) {
	
		this.active = active;
	
	}
	
		
	@ConfigDefault("")
	public String getBrokerIP() {
		return brokerIP;
	}

	public void setBrokerIP(String brokerIP) {
		this.brokerIP = brokerIP;
	}

	@ConfigDefault("10000")
	public Integer getConnectionTimeout() {
	
		return connectionTimeout;
	
	}

	public void setConnectionTimeout(Integer connectionTimeout) {
	
		this.connectionTimeout = connectionTimeout;
	
	}
	
	/**
	 * The homologation and production URLs share the same default, so both modes reach the same
	 * address unless one of them is configured.
	 */
	@ConfigDefault("https://www.dges.gov.pt/SICABE12/instituicaoEnsino/DadosAcademicos.svc")
	public String getHomologationModeURL() {
		return homologationModeURL;
	}

	public void setHomologationModeURL(String homologationModeURL) {
		this.homologationModeURL = homologationModeURL;
	}
	

	public String getPassword() {
		
		return password;
	
	}

	
	public void setPassword(String password) {
		
		this.password = password;
	
	}

	@ConfigDefault("2020")
	public Integer getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(Integer portNumber) {
		this.portNumber = portNumber;
	}

	@ConfigDefault("false")
	public Boolean getProductionMode() {
	
		return productionMode;
	
	}

	
	public void setProductionMode(Boolean productionMode) {
	
		this.productionMode = productionMode;
	
	}
	
	@ConfigDefault("https://www.dges.gov.pt/SICABE12/instituicaoEnsino/DadosAcademicos.svc")
	public String getProductionModeURL() {
		return productionModeURL;
	}

	public void setProductionModeURL(String productionModeURL) {
		this.productionModeURL = productionModeURL;
	}

	@ConfigDefault("10000")
	public Integer getRequestTimeOut() {
	
		return requestTimeOut;
	
	}

	
	public void setRequestTimeOut(Integer requestTimeOut) {
	
		this.requestTimeOut = requestTimeOut;
	
	}

	public String getUsername() {
	
		return username;
	
	}

	
	public void setUsername(String username) {
	
		this.username = username;
	
	}

		

}
