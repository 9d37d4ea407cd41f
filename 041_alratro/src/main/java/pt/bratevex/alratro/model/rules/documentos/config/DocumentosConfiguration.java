package pt.bratevex.alratro.model.rules.documentos.config;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigAlias;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

/**
 * The configuration of the documents requests application. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(DocumentosConfiguration.CONFIG_ID)
@ConfigSectionID(DocumentosConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("Documentos/Gerais")
public class DocumentosConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "documentos";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Null until the first getInstance reads it. After that only saveConfiguration replaces it.
	 */
	private static DocumentosConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static DocumentosConfiguration getInstance() throws ConfigurationException {
		// The configuration is read once. Values stored later by other means are not seen here.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(DocumentosConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(DocumentosConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The configuration is written before it is handed out, so a failing write leaves the
		// previous one in place.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String documentosFimCurso;

	private Boolean requerimentosActivos;

	public DocumentosConfiguration() {
		super();
	}

	/**
	 * There is no default, so this is null when not stored. getDocumentosFimCursoList splits it.
	 */
	@ConfigAlias(name = "DocumentosFimCurso", description = "Códigos (separados por vírgulas) dos documentos de fim de curso")
	public String getDocumentosFimCurso() {
		return documentosFimCurso;
	}

	public void setDocumentosFimCurso(String documentosFimCurso) {
		this.documentosFimCurso = documentosFimCurso;
	}

	/**
	 * Requests are off unless stored as true.
	 */
	@ConfigDefault("false")
	public Boolean getRequerimentosActivos() {
		return requerimentosActivos;
	}

	public void setRequerimentosActivos(Boolean requerimentosActivos) {
		this.requerimentosActivos = requerimentosActivos;
	}

	/**
	 * The end-of-course document codes, one per entry of the comma separated documentosFimCurso.
	 */
	@ConfigIgnore
	public List<String> getDocumentosFimCursoList() {
		// The result is never null. An unset value gives an empty list.
		List<String> result = new ArrayList<String>();
		if (documentosFimCurso != null) {
			// Blank entries and surrounding spaces are dropped, and duplicates are kept. For
			// example, " A1, ,B2," gives ["A1", "B2"].
			for (String item : documentosFimCurso.split(",")) {
				if (item.trim().length() > 0)
					result.add(item.trim());
			}
		}
		return result;
	}
}
