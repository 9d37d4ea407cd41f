/*
 * Holds the settings of the FUC application as a bean whose getters carry the store keys and
 * defaults, and keeps one shared copy of it. getInstance reads the bean through the
 * IConfigurations implementation found in the IoC registry on its first call and returns that same
 * object afterwards. saveConfiguration writes a new bean and then puts it in place of the cached
 * one.
 */
package pt.bratevex.alratro.model.rules.fuc.config;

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
 * The configuration of the curricular unit sheets (FUC) application. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(FUCConfiguration.CONFIG_ID)
@ConfigSectionID(FUCConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("FUC/Gerais")
public class FUCConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "fuc";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Shared by every caller of getInstance and replaced only by saveConfiguration; null until the
	 * first read.
	 */
	private static FUCConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static FUCConfiguration getInstance() throws ConfigurationException {
		// Only a call that finds the field null reaches the store. For example, two calls in a row
		// return the identical object, so a setter used on it changes what every later caller
		// sees, yet nothing is stored until saveConfiguration.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(FUCConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(FUCConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The write comes before the swap: if writeConfiguration throws, the exception leaves the
		// method and the cached object stays the old one.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String criarFUCsPor;

	private Long diasPeriodicidadeAvisos;

	private String docentePodeAlterarModelo;

	private Boolean migracaoParaReportTemplates;

	private Boolean mostrarMarcaAguaPreVisualizacao;

	private Boolean permiteCarregarFUCExternas;

	public FUCConfiguration() {
		super();
	}

	/**
	 * Kept as text. The alias description lists the accepted values, which are the names of
	 * TiposCriacaoFUC, and the default is UC.
	 */
	@ConfigAlias(name = "CriarFUCsPor", description = "UC, CURSO, PLANO ou RAMO")
	@ConfigDefault("UC")
	public String getCriarFUCsPor() {
		return criarFUCsPor;
	}

	public void setCriarFUCsPor(String criarFUCsPor) {
		this.criarFUCsPor = criarFUCsPor;
	}

	@ConfigDefault("7")
	public Long getDiasPeriodicidadeAvisos() {
		return diasPeriodicidadeAvisos;
	}

	public void setDiasPeriodicidadeAvisos(Long diasPeriodicidadeAvisos) {
		this.diasPeriodicidadeAvisos = diasPeriodicidadeAvisos;
	}

	/**
	 * A String, not a Boolean, so its default is the text "false" and callers compare text, not a
	 * flag.
	 */
	@ConfigDefault("false")
	public String getDocentePodeAlterarModelo() {
		return docentePodeAlterarModelo;
	}

	public void setDocentePodeAlterarModelo(String docentePodeAlterarModelo) {
		this.docentePodeAlterarModelo = docentePodeAlterarModelo;
	}

	@ConfigDefault("false")
	public Boolean getMigracaoParaReportTemplates() {
		return migracaoParaReportTemplates;
	}

	public void setMigracaoParaReportTemplates(Boolean migracaoParaReportTemplates) {
		this.migracaoParaReportTemplates = migracaoParaReportTemplates;
	}

	@ConfigDefault("true")
	public Boolean getMostrarMarcaAguaPreVisualizacao() {
		return mostrarMarcaAguaPreVisualizacao;
	}

	public void setMostrarMarcaAguaPreVisualizacao(Boolean mostrarMarcaAguaPreVisualizacao) {
		this.mostrarMarcaAguaPreVisualizacao = mostrarMarcaAguaPreVisualizacao;
	}

	@ConfigDefault("false")
	public Boolean getPermiteCarregarFUCExternas() {
		return permiteCarregarFUCExternas;
	}

	public void setPermiteCarregarFUCExternas(Boolean permiteCarregarFUCExternas) {
		this.permiteCarregarFUCExternas = permiteCarregarFUCExternas;
	}

	/**
	 * The level at which the FUCs are created (the value of criarFUCsPor).
	 */
	public enum TiposCriacaoFUC {
		/**
		 * TiposCriacaoFUC.valueOf on the stored criarFUCsPor text maps it to one of these
		 * constants. It throws IllegalArgumentException for any other text, a lowercase "uc"
		 * included.
		 */
		UC, CURSO, PLANO, RAMO;
	}
}
