/*
 * Holds the settings for the course guide export, stored in the "CSE" configuration under the
 * "GuiaCursos" section. getInstance loads the object once through ConfigurationsProvider and
 * caches it statically, and setConfiguration replaces that cache. Annotated getters declare
 * defaults that apply when no value is stored.
 */
package pt.bratevex.alratro.entities.csenet.cursos.conf;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsProvider;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

@ConfigID(value="CSE")
@ConfigSectionID(value="GuiaCursos")
@ConfigVirtualPathForNode(value="ALRATRO/CSEnet/Integração dados/Guia Cursos")
public class ExportarGuiaCursosConfiguration {

	/**
	 * Shared cache for the loaded settings; it stays null until getInstance or setConfiguration
	 * fills it.
	 */
	private static ExportarGuiaCursosConfiguration configuration = null;

	@ConfigIgnore
	public static ExportarGuiaCursosConfiguration getInstance() throws ConfigurationException {
        // Only the first call reads from the provider; every later call returns the same cached
        // object.
        if (configuration == null)
			configuration = (ExportarGuiaCursosConfiguration)ConfigurationsProvider.getConfigurations().readConfiguration(ExportarGuiaCursosConfiguration.class);
        return configuration;
    }

	@ConfigIgnore
	public static void setConfiguration(ExportarGuiaCursosConfiguration configuration) {
		ExportarGuiaCursosConfiguration.configuration = configuration;
	}

	private Boolean active;
	private String nomeFicheiroGuiaCursosRepositorio;
	/**
	 * The default of "false" leaves this export switched off unless configured.
	 */
	@ConfigDefault(value="false")
	public Boolean getActive() {
		return active;
	}
	public void setActive(Boolean active) {
		this.active = active;
	}	
	/**
	 * Defaults to the file name "exportacaoguiacursos" when no repository file name is configured.
	 */
	@ConfigDefault(value="exportacaoguiacursos")
	public String getNomeFicheiroGuiaCursosRepositorio() {
		return nomeFicheiroGuiaCursosRepositorio;
	}
	public void setNomeFicheiroGuiaCursosRepositorio(
			String nomeFicheiroGuiaCursosRepositorio) {
		this.nomeFicheiroGuiaCursosRepositorio = nomeFicheiroGuiaCursosRepositorio;
	}

}
