/*
 * Holds the general CXA settings stored under configuration id "cxa" and section "Config/General":
 * two text values and three boolean flags. getInstance reads them once through the IConfigurations
 * implementation taken from the IoC registry and keeps the object in a static field.
 * saveConfiguration writes a new object and puts it in that field, so later getInstance calls
 * return it without reading again. The remaining members are plain getter and setter pairs.
 */
package pt.bratevex.alratro.model.rules.cxa.config;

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
 * The general configuration of the CXA (treasury) applications. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(CXAConfiguration.CONFIG_ID)
@ConfigSectionID(CXAConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("CXA/Gerais")
public class CXAConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "cxa";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Null until the first getInstance or saveConfiguration call; shared by every caller.
	 */
	private static CXAConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static CXAConfiguration getInstance() throws ConfigurationException {
		// The stored configuration is read only while nothing is cached; if a read yields null,
		// the next call reads again.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(CXAConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(CXAConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// Written before the cache changes, so if writeConfiguration throws, getInstance keeps
		// returning the previous object.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String avisoPropinasAVencerDiasAntecedencia;

	private String comportamentoPagamentosOnlineEmCurso;

	private Boolean instituicaoPublica;

	private Boolean multiInstituicaoFinanceiraAtivo;

	private Boolean pagamentosOnlineAtivo;

	public CXAConfiguration() {
		super();
	}

	public String getAvisoPropinasAVencerDiasAntecedencia() {
		return avisoPropinasAVencerDiasAntecedencia;
	}

	public void setAvisoPropinasAVencerDiasAntecedencia(String avisoPropinasAVencerDiasAntecedencia) {
		this.avisoPropinasAVencerDiasAntecedencia = avisoPropinasAVencerDiasAntecedencia;
	}

	public String getComportamentoPagamentosOnlineEmCurso() {
		return comportamentoPagamentosOnlineEmCurso;
	}

	public void setComportamentoPagamentosOnlineEmCurso(String comportamentoPagamentosOnlineEmCurso) {
		this.comportamentoPagamentosOnlineEmCurso = comportamentoPagamentosOnlineEmCurso;
	}

	/**
	 * An instance made with new holds null here, not false; the getter returns the field
	 * unchanged.
	 */
	@ConfigDefault("false")
	public Boolean getInstituicaoPublica() {
		return instituicaoPublica;
	}

	public void setInstituicaoPublica(Boolean instituicaoPublica) {
		this.instituicaoPublica = instituicaoPublica;
	}

	@ConfigDefault("false")
	public Boolean getMultiInstituicaoFinanceiraAtivo() {
		return multiInstituicaoFinanceiraAtivo;
	}

	public void setMultiInstituicaoFinanceiraAtivo(Boolean multiInstituicaoFinanceiraAtivo) {
		this.multiInstituicaoFinanceiraAtivo = multiInstituicaoFinanceiraAtivo;
	}

	@ConfigDefault("false")
	public Boolean getPagamentosOnlineAtivo() {
		return pagamentosOnlineAtivo;
	}

	public void setPagamentosOnlineAtivo(Boolean pagamentosOnlineAtivo) {
		this.pagamentosOnlineAtivo = pagamentosOnlineAtivo;
	}
}
