/*
 * Holds the general ALRATRO settings, read and written through the IConfigurations implementation
 * found in the IoC registry. These are ten application addresses, six user attribute names, the
 * default language, whether the language may be changed, and a logo path. getInstance reads the
 * configuration on its first call and keeps it in a static field, and saveConfiguration writes a
 * new one into that field, so later getInstance calls return it. Each value is a private field
 * with a plain getter and setter, and the annotations on the getters give alias names,
 * descriptions or defaults.
 */
package pt.bratevex.alratro.model.rules.alratro.config;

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
 * The general ALRATRO configuration: the user attributes that carry each code, the default language, the logo. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(ALRATROConfigurations.CONFIG_ID)
@ConfigSectionID(ALRATROConfigurations.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("ALRATRO/Gerais")
public class ALRATROConfigurations {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "alratro";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Shared by every caller in the JVM; it is null until the first getInstance or
	 * saveConfiguration call.
	 */
	private static ALRATROConfigurations configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static ALRATROConfigurations getInstance() throws ConfigurationException {
		// Only the first call reads. Callers get the cached object, so setters called on it change
		// what every later getInstance caller sees without storing anything.
		if (configuration == null) {
			// The IConfigurations implementation is looked up again on each read or save rather
			// than kept.
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			// If reading throws, the field stays null and the next call tries again.
			configuration = iConfigurations.readConfiguration(ALRATROConfigurations.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(ALRATROConfigurations newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// Writing comes first, so if it throws, the cached configuration is left as it was.
		iConfigurations.writeConfiguration(newConfiguration);
		// The given object itself becomes the cached one, so later changes to it are seen by
		// getInstance callers.
		configuration = newConfiguration;
	}

	private String alratroAppsURL_ADOC;

	private String alratroAppsURL_ALRATRO_BO;

	private String alratroAppsURL_CMEnet;

	private String alratroAppsURL_ComQuest;

	private String alratroAppsURL_CSSnet;

	private String alratroAppsURL_DeGree;

	private String alratroAppsURL_GerEventos;

	private String alratroAppsURL_MOBILIDADEnet;

	private String alratroAppsURL_NETPA;

	private String alratroAppsURL_NETQA;

	private String defaultLanguange;

	/**
	 * The six key fields hold names of user attributes, and each getter defaults to a name
	 * starting with "cd_".
	 */
	private String keyAluno;

	private String keyAnoLectivo;

	private String keyCandidato;

	private String keyCodeFuncionario;

	private String keyCurso;

	private String keyIndividuo;

	/**
	 * The only value whose getter has neither an alias nor a default.
	 */
	private String logoPath;

	/**
	 * A Boolean object, so it can hold null as well as true or false.
	 */
	private Boolean permiteAlterarLinguagem;

	/**
	 * Leaves every field null; values arrive through the setters.
	 */
	public ALRATROConfigurations() {
		super();
	}

	/**
	 * The alias and description are given on the getter, and the setter carries no annotation.
	 */
	@ConfigAlias(name = "AlratroAppsURL_ADOC", description = "Endereço da aplicação ADOC")
	public String getAlratroAppsURL_ADOC() {
		return alratroAppsURL_ADOC;
	}

	public void setAlratroAppsURL_ADOC(String alratroAppsURL_ADOC) {
		this.alratroAppsURL_ADOC = alratroAppsURL_ADOC;
	}

	@ConfigAlias(name = "AlratroAppsURL_ALRATRO_BO", description = "Endereço da aplicação ALRATRO_BO")
	public String getAlratroAppsURL_ALRATRO_BO() {
		return alratroAppsURL_ALRATRO_BO;
	}

	public void setAlratroAppsURL_ALRATRO_BO(String alratroAppsURL_ALRATRO_BO) {
		this.alratroAppsURL_ALRATRO_BO = alratroAppsURL_ALRATRO_BO;
	}

	@ConfigAlias(name = "AlratroAppsURL_CMEnet", description = "Endereço da aplicação CMEnet")
	public String getAlratroAppsURL_CMEnet() {
		return alratroAppsURL_CMEnet;
	}

	public void setAlratroAppsURL_CMEnet(String alratroAppsURL_CMEnet) {
		this.alratroAppsURL_CMEnet = alratroAppsURL_CMEnet;
	}

	@ConfigAlias(name = "AlratroAppsURL_ComQuest", description = "Endereço da aplicação ComQuest")
	public String getAlratroAppsURL_ComQuest() {
		return alratroAppsURL_ComQuest;
	}

	public void setAlratroAppsURL_ComQuest(String alratroAppsURL_ComQuest) {
		this.alratroAppsURL_ComQuest = alratroAppsURL_ComQuest;
	}

	@ConfigAlias(name = "AlratroAppsURL_CSSnet", description = "Endereço da aplicação CSSnet")
	public String getAlratroAppsURL_CSSnet() {
		return alratroAppsURL_CSSnet;
	}

	public void setAlratroAppsURL_CSSnet(String alratroAppsURL_CSSnet) {
		this.alratroAppsURL_CSSnet = alratroAppsURL_CSSnet;
	}

	@ConfigAlias(name = "AlratroAppsURL_DeGree", description = "Endereço da aplicação DeGree")
	public String getAlratroAppsURL_DeGree() {
		return alratroAppsURL_DeGree;
	}

	public void setAlratroAppsURL_DeGree(String alratroAppsURL_DeGree) {
		this.alratroAppsURL_DeGree = alratroAppsURL_DeGree;
	}

	@ConfigAlias(name = "AlratroAppsURL_GerEventos", description = "Endereço da aplicação GerEventos")
	public String getAlratroAppsURL_GerEventos() {
		return alratroAppsURL_GerEventos;
	}

	public void setAlratroAppsURL_GerEventos(String alratroAppsURL_GerEventos) {
		this.alratroAppsURL_GerEventos = alratroAppsURL_GerEventos;
	}

	@ConfigAlias(name = "AlratroAppsURL_MOBILIDADEnet", description = "Endereço da aplicação MOBILIDADEnet")
	public String getAlratroAppsURL_MOBILIDADEnet() {
		return alratroAppsURL_MOBILIDADEnet;
	}

	public void setAlratroAppsURL_MOBILIDADEnet(String alratroAppsURL_MOBILIDADEnet) {
		this.alratroAppsURL_MOBILIDADEnet = alratroAppsURL_MOBILIDADEnet;
	}

	@ConfigAlias(name = "AlratroAppsURL_NETPA", description = "Endereço da aplicação NETPA")
	public String getAlratroAppsURL_NETPA() {
		return alratroAppsURL_NETPA;
	}

	public void setAlratroAppsURL_NETPA(String alratroAppsURL_NETPA) {
		this.alratroAppsURL_NETPA = alratroAppsURL_NETPA;
	}

	@ConfigAlias(name = "AlratroAppsURL_NETQA", description = "Endereço da aplicação NETQA")
	public String getAlratroAppsURL_NETQA() {
		return alratroAppsURL_NETQA;
	}

	public void setAlratroAppsURL_NETQA(String alratroAppsURL_NETQA) {
		this.alratroAppsURL_NETQA = alratroAppsURL_NETQA;
	}

	/**
	 * Default "PT" and no alias, unlike the address and key getters.
	 */
	@ConfigDefault("PT")
	public String getDefaultLanguange() {
		return defaultLanguange;
	}

	public void setDefaultLanguange(String defaultLanguange) {
		this.defaultLanguange = defaultLanguange;
	}

	@ConfigAlias(name = "KeyAluno", description = "Atributo do utilizador com o código de aluno")
	@ConfigDefault("cd_aluno")
	public String getKeyAluno() {
		return keyAluno;
	}

	public void setKeyAluno(String keyAluno) {
		this.keyAluno = keyAluno;
	}

	/**
	 * The default here is "cd_lectivo", which is not built from the property name.
	 */
	@ConfigAlias(name = "KeyAnoLectivo", description = "Atributo do utilizador com o ano lectivo")
	@ConfigDefault("cd_lectivo")
	public String getKeyAnoLectivo() {
		return keyAnoLectivo;
	}

	public void setKeyAnoLectivo(String keyAnoLectivo) {
		this.keyAnoLectivo = keyAnoLectivo;
	}

	@ConfigAlias(name = "KeyCandidato", description = "Atributo do utilizador com o código de candidato")
	@ConfigDefault("cd_candidato")
	public String getKeyCandidato() {
		return keyCandidato;
	}

	public void setKeyCandidato(String keyCandidato) {
		this.keyCandidato = keyCandidato;
	}

	@ConfigAlias(name = "KeyCodeFuncionario", description = "Atributo do utilizador com o código de funcionário")
	@ConfigDefault("cd_funcionario")
	public String getKeyCodeFuncionario() {
		return keyCodeFuncionario;
	}

	public void setKeyCodeFuncionario(String keyCodeFuncionario) {
		this.keyCodeFuncionario = keyCodeFuncionario;
	}

	@ConfigAlias(name = "KeyCurso", description = "Atributo do utilizador com o código de curso")
	@ConfigDefault("cd_curso")
	public String getKeyCurso() {
		return keyCurso;
	}

	public void setKeyCurso(String keyCurso) {
		this.keyCurso = keyCurso;
	}

	@ConfigAlias(name = "KeyIndividuo", description = "Atributo do utilizador com o código de indivíduo")
	@ConfigDefault("cd_individuo")
	public String getKeyIndividuo() {
		return keyIndividuo;
	}

	public void setKeyIndividuo(String keyIndividuo) {
		this.keyIndividuo = keyIndividuo;
	}

	/**
	 * No default is declared, so the value depends only on what is stored.
	 */
	public String getLogoPath() {
		return logoPath;
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}

	/**
	 * The default is the text "false", given as a string like every other default.
	 */
	@ConfigDefault("false")
	public Boolean getPermiteAlterarLinguagem() {
		return permiteAlterarLinguagem;
	}

	public void setPermiteAlterarLinguagem(Boolean permiteAlterarLinguagem) {
		this.permiteAlterarLinguagem = permiteAlterarLinguagem;
	}
}
