/*
 * Holds the general eCommerce settings, read from configuration "dif2", section
 * "ECommerce/General". `getInstance` asks the `IConfigurations` implementation from the IoC
 * registry to read this class on first use. It caches the result in a static field, so every later
 * call returns that same object. Each getter declares its fallback value through `@ConfigDefault`,
 * and setters let the values be assigned.
 */
package pt.bratevex.dif.ecommerce;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;

@ConfigID("dif2")
@ConfigSectionID("ECommerce/General")
public class GeneralConfigurations {

	/**
	 * Null until the first `getInstance` call; after that it is never reset, so changes to the
	 * stored configuration are not picked up by this cache.
	 */
	private static GeneralConfigurations	configuration	= null;

	@ConfigIgnore
	public static GeneralConfigurations getInstance() {

		if (configuration == null) {
			// Only runs while the cache is null; the cast assumes `readConfiguration` returns an
			// instance of the requested class.
			configuration =
					(GeneralConfigurations) ((IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class)).readConfiguration(GeneralConfigurations.class);
		}
		return configuration;
	}

	private Integer	recoverPaymentInterval;
	private String	reportMails;
	private String	securityAndPrivacyURL;
	private Boolean	sendReportOfFailedPayements;
	private String	termAndConditionsURL;

	/**
	 * Defaults to 600; the unit is decided by the code that consumes the value.
	 */
	@ConfigDefault("600")
	public Integer getRecoverPaymentInterval() {

		return recoverPaymentInterval;
	}

	@ConfigDefault("helpdesk@vendor.example")
	public String getReportMails() {

		return reportMails;
	}

	/**
	 * Both URL defaults are relative stage links rather than absolute addresses.
	 */
	@ConfigDefault("page?stage=epaymentSecurityAndPrivacy")
	public String getSecurityAndPrivacyURL() {

		return securityAndPrivacyURL;
	}

	/**
	 * Defaults to false, so failed-payment reports are off unless configured.
	 */
	@ConfigDefault("false")
	public Boolean getSendReportOfFailedPayements() {

		return sendReportOfFailedPayements;
	}

	@ConfigDefault("page?stage=epaymentTermsAndConditions")
	public String getTermAndConditionsURL() {

		return termAndConditionsURL;
	}

	public void setRecoverPaymentInterval(Integer recoverPaymentInterval) {

		this.recoverPaymentInterval = recoverPaymentInterval;
	}

	public void setReportMails(String reportMails) {

		this.reportMails = reportMails;
	}

	public void setSecurityAndPrivacyURL(String securityAndPrivacyURL) {

		this.securityAndPrivacyURL = securityAndPrivacyURL;
	}

	public void setSendReportOfFailedPayements(Boolean sendReportOfFailedPayements) {

		this.sendReportOfFailedPayements = sendReportOfFailedPayements;
	}

	public void setTermAndConditionsURL(String termAndConditionsURL) {

		this.termAndConditionsURL = termAndConditionsURL;
	}
}
