/*
 * Holds the settings for exporting courses to the DadosGovAMA dataset, stored in the "CSE"
 * configuration under the "DadosGovAMA" section and shown under the given virtual path. A single
 * instance is loaded lazily through ConfigurationsProvider and cached in a static field, so every
 * caller of getInstance shares the same object until setConfiguration replaces it. The static
 * methods are marked @ConfigIgnore so the reader does not treat them as properties. isRegistered
 * reports whether the "AutoGovISApplication" application is registered in the DEM registry.
 */
package pt.bratevex.alratro.entities.csenet.cursos.conf;

import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsProvider;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

@ConfigID(value="CSE")
@ConfigSectionID(value="DadosGovAMA")
@ConfigVirtualPathForNode(value="ALRATRO/CSEnet/Integração dados/DadosGovAMA")
public class ExportarCursosDadosGovAMAConfiguration {

	/**
	 * Shared cache for the loaded settings; it stays null until the first getInstance call or an
	 * explicit setConfiguration.
	 */
	private static ExportarCursosDadosGovAMAConfiguration configuration = null;

	@ConfigIgnore
	public static ExportarCursosDadosGovAMAConfiguration getInstance() throws ConfigurationException {
        // Only the first call reads from the provider; later calls return the cached object, so
        // edits to the stored configuration are not seen until the cache is replaced.
        if (configuration == null)
			configuration = (ExportarCursosDadosGovAMAConfiguration)ConfigurationsProvider.getConfigurations().readConfiguration(ExportarCursosDadosGovAMAConfiguration.class);
        return configuration;
    }

	@ConfigIgnore
	public static void setConfiguration(ExportarCursosDadosGovAMAConfiguration configuration) {
		// Overwrites the shared cache; passing null makes the next getInstance read the
		// configuration again.
		ExportarCursosDadosGovAMAConfiguration.configuration = configuration;
	}

	@ConfigIgnore
	public static Boolean isRegistered() {
		// Asks the DEM registry for the application named "AutoGovISApplication" and returns its
		// registration flag, with no reference to the cached settings.
		return DEMRegistryImpl.getRegistry().getApplication("AutoGovISApplication").isRegistered();
	}

	private Boolean active;
	private String key;
	private String organizacaoNome;
	private String organizacaoId;
	private String organizacaoDescricao;
	private String dataSetCursosId;

	/**
	 * The default of "false" keeps the export switched off unless the setting is set explicitly.
	 */
	@ConfigDefault(value="false")
	public Boolean getActive() {
		return active;
	}
	public void setActive(Boolean active) {
		this.active = active;
	}

	/**
	 * Falls back to the dataset id "cursos" when no value is stored.
	 */
	@ConfigDefault(value="cursos")
	public String getDataSetCursosId() {
		return dataSetCursosId;
	}
	public void setDataSetCursosId(String dataSetCursosId) {
		this.dataSetCursosId = dataSetCursosId;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getOrganizacaoDescricao() {
		return organizacaoDescricao;
	}
	public void setOrganizacaoDescricao(String organizacaoDescricao) {
		this.organizacaoDescricao = organizacaoDescricao;
	}
	public String getOrganizacaoId() {
		return organizacaoId;
	}
	public void setOrganizacaoId(String organizacaoId) {
		this.organizacaoId = organizacaoId;
	}
	public String getOrganizacaoNome() {
		return organizacaoNome;
	}
	public void setOrganizacaoNome(String organizacaoNome) {
		this.organizacaoNome = organizacaoNome;
	}

}
