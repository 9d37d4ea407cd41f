package pt.bratevex.alratro.entities.config.sianet.requirement;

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
 * Which enrolments require the advanced training (formação avançada) step: lists, comma separated, of courses, study cycles and curricular years/semesters (blank: no restriction by that criterion). Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(FormacaoAvancadaConfiguration.CONFIG_ID)
@ConfigSectionID(FormacaoAvancadaConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("sianet/FormacaoAvancada")
public class FormacaoAvancadaConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "sianet";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/Requirement/FormacaoAvancada";

	/**
	 * Stays null until the first getInstance or saveConfiguration. After that every caller shares
	 * this one object, so a setter called on it changes what later callers see.
	 */
	private static FormacaoAvancadaConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static FormacaoAvancadaConfiguration getInstance() throws ConfigurationException {
		// Only the first call reads the store. Values changed in the store by other means are not
		// seen until the class is loaded again.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(FormacaoAvancadaConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(FormacaoAvancadaConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The write comes before the cached instance is replaced. If it throws, getInstance keeps
		// handing out the previous configuration.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	/**
	 * The three criteria are independent texts, each a comma-separated list such as "A,B". None of
	 * them is split or checked in this class.
	 */
	private String curso;

	private String cicloEstudos;

	private String anoSemestre;

	public FormacaoAvancadaConfiguration() {
		super();
	}

	/**
	 * The course codes are kept as one text and are read back exactly as stored.
	 */
	@ConfigAlias(name = "Curso", description = "Códigos de curso separados por vírgulas")
	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@ConfigAlias(name = "CicloEstudos", description = "Ciclos de estudos separados por vírgulas")
	public String getCicloEstudos() {
		return cicloEstudos;
	}

	public void setCicloEstudos(String cicloEstudos) {
		this.cicloEstudos = cicloEstudos;
	}

	@ConfigAlias(name = "AnoSemestre", description = "Anos/semestres curriculares separados por vírgulas")
	public String getAnoSemestre() {
		return anoSemestre;
	}

	public void setAnoSemestre(String anoSemestre) {
		this.anoSemestre = anoSemestre;
	}
}
