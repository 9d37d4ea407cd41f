/*
 * Holds the CSE configuration section PlanosAulas with the default lesson description, duration
 * and teaching mode. getInstance reads it once from the configuration provider and caches it in a
 * static field, filling in a teaching mode when none is stored. setConfiguration replaces that
 * cache, so every later getInstance call returns the replacement.
 */
package pt.bratevex.alratro.entities.csenet.planosaulas.conf;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.model.data.csh.TableModoAula;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsProvider;
import pt.bratevex.utils.config.annotations.ConfigAlias;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigLOVAjaxEvent;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

@ConfigID("CSE")
@ConfigSectionID("PlanosAulas")
@ConfigVirtualPathForNode("ALRATRO/CSEnet/Planos aulas")
public class PlanosAulasConfiguration {

    /**
     * Shared process-wide cache; null means the next getInstance call reads the configuration
     * again.
     */
    private static PlanosAulasConfiguration configuration = null;

    @ConfigIgnore
    public static PlanosAulasConfiguration getInstance() throws ConfigurationException {

        if (configuration == null) {
            // The first teaching mode by id is read and used only when no formaEnsino is stored.
            // If that query fails, the stored value is kept.
            configuration = (PlanosAulasConfiguration) ConfigurationsProvider.getConfigurations().readConfiguration(PlanosAulasConfiguration.class);
            try {
				// An empty string counts as missing, the same as null.
				if (configuration.getFormaEnsino() == null || configuration.getFormaEnsino().isEmpty())
					configuration.setFormaEnsino(((TableModoAula) TableModoAula.getDataSetInstance().query().sortBy("id").singleValue()).getId().toString());
			} catch (DataSetException e) {
			}
        }

        return configuration;
    }

    /**
     * Overrides the cached instance; getInstance then returns it without reading, unless it is
     * null.
     */
    @ConfigIgnore
    public static void setConfiguration(PlanosAulasConfiguration configuration) {

        PlanosAulasConfiguration.configuration = configuration;
    }

    private String duracaoAula;
    private String descricaoAula;

    /**
     * Stored as a string holding a TableModoAula id.
     */
    private String formaEnsino;

	public PlanosAulasConfiguration() {
    }

    @ConfigAlias(name = "Descrição da aula, por omissão.")
    @ConfigDefault(value = "Aula")
    public String getDescricaoAula() {
        return descricaoAula;
    }

    public void setDescricaoAula(String descricaoAula) {
        this.descricaoAula = descricaoAula;
    }

	/**
	 * Kept as text; the default is the string "90", with no unit stated in this class.
	 */
	@ConfigAlias(name = "Duração das aulas, por omissão.")
    @ConfigDefault(value = "90")
    public String getDuracaoAula() {
        return duracaoAula;
    }

    public void setDuracaoAula(String duracaoAula) {
        this.duracaoAula = duracaoAula;
    }

	/**
	 * The value list for this setting comes from the Ajax event sigesdatasets:formasensino.
	 */
	@ConfigAlias(name = "Forma de ensino das aulas, por omissão.")
    @ConfigLOVAjaxEvent(value = "sigesdatasets:formasensino")
    public String getFormaEnsino() {
        return formaEnsino;
    }

    public void setFormaEnsino(String formaEnsino) {
        this.formaEnsino = formaEnsino;
    }

}
