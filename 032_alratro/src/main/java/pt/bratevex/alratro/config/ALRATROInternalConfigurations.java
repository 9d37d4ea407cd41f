package pt.bratevex.alratro.config;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsProvider;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;

/**
 * ALRATRO's own bookkeeping settings, not meant for users: flags of one-off data migrations already done (e.g. the
 * Revisão de Notas parameters moved from the old parameter table to the review types).
 */
@ConfigID("ALRATRO")
@ConfigSectionID("Internal")
public class ALRATROInternalConfigurations {

    /**
     * The shared instance; the setter writes the settings only when called on this object, so
     * changes made to any other copy stay in memory.
     */
    private static ALRATROInternalConfigurations instance;

    private Boolean revisaoNotasApplicationMigrate;

    /** The settings, read from the configurations on first use. */
    @ConfigIgnore
    public static synchronized ALRATROInternalConfigurations getInstance() throws ConfigurationException {
        // Synchronized, so two first calls cannot both read; after that the stored settings are
        // never read again by this process.
        if (instance == null) {
            instance = ConfigurationsProvider.getConfigurations().readConfiguration(ALRATROInternalConfigurations.class);
        }
        return instance;
    }

    /** Whether the Revisão de Notas application already migrated its old parameters. */
    @ConfigDefault("false")
    public Boolean getRevisaoNotasApplicationMigrate() {
        return revisaoNotasApplicationMigrate;
    }

    /**
     * Sets the flag; on the shared instance (the one getInstance gives) the settings are also written, so the
     * migration is not done again on the next start.
     */
    public void setRevisaoNotasApplicationMigrate(Boolean revisaoNotasApplicationMigrate) throws ConfigurationException {
        this.revisaoNotasApplicationMigrate = revisaoNotasApplicationMigrate;
        // Identity check, not equals: only the cached instance is persisted.
        if (this == instance) {
            ConfigurationsProvider.getConfigurations().writeConfiguration(this);
        }
    }
}
