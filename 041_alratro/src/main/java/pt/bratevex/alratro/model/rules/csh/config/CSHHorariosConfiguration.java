/*
 * Holds the timetable settings as a bean whose fields an IConfigurations implementation, looked up
 * in the DIF IoC registry, fills on reading and stores on writing. getInstance reads it once into
 * a static field and hands out that same object afterwards. saveConfiguration writes a new bean
 * and then puts it in that field, so later getInstance calls return it without reading again. The
 * static methods are marked ConfigIgnore so they are not taken as settings.
 */
package pt.bratevex.alratro.model.rules.csh.config;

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
 * The configuration of the timetables. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(CSHHorariosConfiguration.CONFIG_ID)
@ConfigSectionID(CSHHorariosConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("CSH/Horarios")
public class CSHHorariosConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "cshhorarios";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Null until the first getInstance or saveConfiguration; every caller shares this one object,
	 * so a setter called on it changes what all later callers read, though nothing is stored until
	 * saveConfiguration.
	 */
	private static CSHHorariosConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static CSHHorariosConfiguration getInstance() throws ConfigurationException {
		// Only the first call reaches the registry and the store; each later call returns the kept
		// object.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(CSHHorariosConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(CSHHorariosConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// Written before it is kept: if writeConfiguration throws, the kept configuration stays
		// the one read or saved before.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String instituicao;

	private Boolean mostraAlocacoesNosHorarios;

	/**
	 * A whole number of minutes; the getter declares 0 as its default.
	 */
	private Integer qrCodeMinutosNoFuturoParaAceitarPresencas;

	public CSHHorariosConfiguration() {
		super();
	}

	public String getInstituicao() {
		return instituicao;
	}

	public void setInstituicao(String instituicao) {
		this.instituicao = instituicao;
	}

	/**
	 * The default text "false" is given to the configuration reader; a bean made with the
	 * constructor and never read holds null here until set.
	 */
	@ConfigDefault("false")
	public Boolean getMostraAlocacoesNosHorarios() {
		return mostraAlocacoesNosHorarios;
	}

	public void setMostraAlocacoesNosHorarios(Boolean mostraAlocacoesNosHorarios) {
		this.mostraAlocacoesNosHorarios = mostraAlocacoesNosHorarios;
	}

	/**
	 * The default "0" is parsed into the Integer by the reader, like "false" for the Boolean
	 * above.
	 */
	@ConfigDefault("0")
	public Integer getQrCodeMinutosNoFuturoParaAceitarPresencas() {
		return qrCodeMinutosNoFuturoParaAceitarPresencas;
	}

	public void setQrCodeMinutosNoFuturoParaAceitarPresencas(Integer qrCodeMinutosNoFuturoParaAceitarPresencas) {
		this.qrCodeMinutosNoFuturoParaAceitarPresencas = qrCodeMinutosNoFuturoParaAceitarPresencas;
	}
}
