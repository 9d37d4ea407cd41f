/*
 * Holds the general MailNet settings, which the configuration service reads from the MailNet
 * configuration, section Config/General. getInstance reads them on the first call and caches the
 * object in a static field, so later calls return that same object. Each getter declares a default
 * through ConfigDefault. setSqlDialect stores raw text, and getSqlDialect converts that text to an
 * SQLDialect.
 */
package pt.bratevex.mailnet.config;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

@ConfigID("MailNet")
@ConfigSectionID(value="Config/General")
@ConfigVirtualPathForNode("ALRATRO/MAILnet/General")
public class MailNetConfiguration {

	private static MailNetConfiguration configuration = null;

	@ConfigIgnore
	public static MailNetConfiguration getInstance() throws ConfigurationException {

		// Only the first call reads; a later change to the stored settings is not seen by this
		// instance.
		if (configuration == null) {
			configuration = (MailNetConfiguration) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).readConfiguration(MailNetConfiguration.class);
		}

		return configuration;
	}


	/**
	 * Filled through the setters; the SQL dialect is held as text and converted on each read.
	 */
	private Long    		 						blockSize;
	private String                                  defaultAccountName;
	private String    		 						fromAddress;
	private Long                                    refreshJobTimeInterval;
	private String                                  sqlDialect;

	
	@ConfigDefault("1000")
	public Long getBlockSize() {
		return blockSize;
	}

	public void setBlockSize(Long blockSize) {
		this.blockSize = blockSize;
	}

	
	@ConfigDefault("")
	public String getDefaultAccountName() {
		return defaultAccountName;
	}

	public void setDefaultAccountName(String defaultAccountName) {
		this.defaultAccountName = defaultAccountName;
	}

	
	@ConfigDefault("")
	public String getFromAddress() {
		return fromAddress;
	}

	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}

	
	@ConfigDefault("3600")
	public Long getRefreshJobTimeInterval() {
		return refreshJobTimeInterval;
	}

	public void setRefreshJobTimeInterval(Long refreshJobTimeInterval) {
		this.refreshJobTimeInterval = refreshJobTimeInterval;
	}

	
	@ConfigDefault("ORACLE")
	public SQLDialect getSqlDialect() {

		// The text must equal a constant name exactly, case included, so the default ORACLE works
		// but oracle would not; otherwise valueOf throws IllegalArgumentException, and a null
		// value throws NullPointerException.
		return SQLDialect.valueOf(this.sqlDialect);
	}
	
	public void setSqlDialect(String sqlDialect) {

		this.sqlDialect = sqlDialect;
	}

}
