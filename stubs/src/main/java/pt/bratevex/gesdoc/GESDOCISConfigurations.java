/* Stand-in for the maker's GESDOC document integration library (pt.bratevex.gesdoc): its configuration bean, read through IConfigurations (section GESDOCIS Config/General; defaults from @ConfigDefault) */
package pt.bratevex.gesdoc;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

@ConfigID("GESDOCIS")
@ConfigSectionID(value="Config/General")
@ConfigVirtualPathForNode("ALRATRO/GESDOC/General")
public class GESDOCISConfigurations {

	private static GESDOCISConfigurations configuration = null;

	@ConfigIgnore
	public static GESDOCISConfigurations getInstance() throws ConfigurationException {

		if (configuration == null) {
			configuration = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).readConfiguration(GESDOCISConfigurations.class);
		}

		return configuration;
	}

	private Boolean active;

	@ConfigDefault("false")
	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

}
