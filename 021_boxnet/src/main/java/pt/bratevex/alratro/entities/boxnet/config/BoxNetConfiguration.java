/*
 * Holds the BOXnet General configuration section, made of two feature switches. It is read through
 * the IConfigurations implementation registered in DIFIoCRegistry and cached in a static field.
 * getInstance loads it on the first call and returns the cache afterwards. setConfiguration
 * replaces the cached instance; passing null makes the next getInstance read it again.
 */
package pt.bratevex.alratro.entities.boxnet.config;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

@ConfigID("BOXnet")
@ConfigSectionID("General")
@ConfigVirtualPathForNode("ALRATRO/BOXnet")
public class BoxNetConfiguration {

    /**
     * Cache shared by every caller; null means not yet loaded.
     */
    private static BoxNetConfiguration configuration = null;
    private Boolean inqueritosActivo;
    private Boolean repositorioDocumentosActivo;
    
    /**
     * The first call resolves the configuration reader and builds an instance from this class;
     * later calls return that same object.
     */
    @ConfigIgnore()
    public static BoxNetConfiguration getInstance() throws ConfigurationException {

        if (BoxNetConfiguration.configuration == null) {

            IConfigurations configurationsReader = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
            BoxNetConfiguration.configuration = (BoxNetConfiguration) configurationsReader.readConfiguration(BoxNetConfiguration.class);

        }

        return BoxNetConfiguration.configuration;

    }

    @ConfigIgnore
    public static void setConfiguration(BoxNetConfiguration configuration) {
        BoxNetConfiguration.configuration = configuration;
    }

    /**
     * Declared with a default of false.
     */
    @ConfigDefault("false")
    public Boolean getInqueritosActivo() {
		return inqueritosActivo;
	}

	public void setInqueritosActivo(Boolean inqueritosActivo) {
		this.inqueritosActivo = inqueritosActivo;
	}

	/**
	 * Declared with a default of false.
	 */
	@ConfigDefault("false")
	public Boolean getRepositorioDocumentosActivo() {
		return repositorioDocumentosActivo;
	}

	public void setRepositorioDocumentosActivo(Boolean repositorioDocumentosActivo) {
		this.repositorioDocumentosActivo = repositorioDocumentosActivo;
	}

}
