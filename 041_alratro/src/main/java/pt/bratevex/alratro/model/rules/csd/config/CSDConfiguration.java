/*
 * Holds the general CSD settings as a bean that the IConfigurations implementation from the IoC
 * registry reads and writes under id "csd", section "Config/General". getInstance reads it on the
 * first call and keeps it in a static field, and saveConfiguration writes a new bean and then puts
 * it in that field. The two static methods carry @ConfigIgnore so they are kept apart from the
 * getter and setter pairs, which make up the settings. Every field is a boxed type, so a value
 * that is not set stays null rather than false or zero.
 */
package pt.bratevex.alratro.model.rules.csd.config;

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
 * The general configuration of the CSD (teaching staff) applications. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(CSDConfiguration.CONFIG_ID)
@ConfigSectionID(CSDConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("CSD/Gerais")
public class CSDConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "csd";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * The one instance shared through getInstance; it stays null until a read or a save fills it.
	 */
	private static CSDConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static CSDConfiguration getInstance() throws ConfigurationException {
		// The read runs only while nothing is cached, so later changes in storage are not picked
		// up unless saveConfiguration replaces the instance; if readConfiguration throws, the
		// field stays null and the next call reads again.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(CSDConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(CSDConfiguration newConfiguration) throws ConfigurationException {
		// The write comes before the cache is changed, so if writeConfiguration throws,
		// getInstance keeps returning the earlier instance.
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		iConfigurations.writeConfiguration(newConfiguration);
		// The caller's own object becomes the cached one, so setters called on it afterwards
		// change what getInstance returns.
		configuration = newConfiguration;
	}

	/**
	 * Boxed types keep a missing value as null; a new instance holds null in every field until the
	 * reader or a setter fills it.
	 */
	private Boolean conjuntosPorUC;

	private Integer curriculumMesesParaConsiderarAntigo;

	private Boolean docentePodeEditarFicha;

	private Long materialPedagogicoFileBundleID;

	private String modoConjuntosActivo;

	private Long numeroMaximoTutoriasPorDocente;

	private Boolean permiteVerDocentesOutrasInstituicoes;

	private String sumarioTutoriaPDFTemplatePath;

	private String templateDSDPorDocente;

	private String templateDSDPorUC;

	private String templateElaboracaoDSDPorDocente;

	private String templateElaboracaoDSDPorUC;

	private String templateMapaAtividadeDocente;

	/**
	 * A public no-argument constructor; the bean it makes has every setting null.
	 */
	public CSDConfiguration() {
		super();
	}

	@ConfigDefault("false")
	public Boolean getConjuntosPorUC() {
		return conjuntosPorUC;
	}

	public void setConjuntosPorUC(Boolean conjuntosPorUC) {
		this.conjuntosPorUC = conjuntosPorUC;
	}

	/**
	 * The default is the text "12", which becomes the Integer 12.
	 */
	@ConfigDefault("12")
	public Integer getCurriculumMesesParaConsiderarAntigo() {
		return curriculumMesesParaConsiderarAntigo;
	}

	public void setCurriculumMesesParaConsiderarAntigo(Integer curriculumMesesParaConsiderarAntigo) {
		this.curriculumMesesParaConsiderarAntigo = curriculumMesesParaConsiderarAntigo;
	}

	@ConfigDefault("false")
	public Boolean getDocentePodeEditarFicha() {
		return docentePodeEditarFicha;
	}

	public void setDocentePodeEditarFicha(Boolean docentePodeEditarFicha) {
		this.docentePodeEditarFicha = docentePodeEditarFicha;
	}

	public Long getMaterialPedagogicoFileBundleID() {
		return materialPedagogicoFileBundleID;
	}

	public void setMaterialPedagogicoFileBundleID(Long materialPedagogicoFileBundleID) {
		this.materialPedagogicoFileBundleID = materialPedagogicoFileBundleID;
	}

	public String getModoConjuntosActivo() {
		return modoConjuntosActivo;
	}

	public void setModoConjuntosActivo(String modoConjuntosActivo) {
		this.modoConjuntosActivo = modoConjuntosActivo;
	}

	public Long getNumeroMaximoTutoriasPorDocente() {
		return numeroMaximoTutoriasPorDocente;
	}

	public void setNumeroMaximoTutoriasPorDocente(Long numeroMaximoTutoriasPorDocente) {
		this.numeroMaximoTutoriasPorDocente = numeroMaximoTutoriasPorDocente;
	}

	@ConfigDefault("false")
	public Boolean getPermiteVerDocentesOutrasInstituicoes() {
		return permiteVerDocentesOutrasInstituicoes;
	}

	public void setPermiteVerDocentesOutrasInstituicoes(Boolean permiteVerDocentesOutrasInstituicoes) {
		this.permiteVerDocentesOutrasInstituicoes = permiteVerDocentesOutrasInstituicoes;
	}

	/**
	 * This default and the template defaults below are relative paths to .jrxml files, the
	 * JasperReports report design format.
	 */
	@ConfigDefault("templates/SumarioTutoria.jrxml")
	public String getSumarioTutoriaPDFTemplatePath() {
		return sumarioTutoriaPDFTemplatePath;
	}

	public void setSumarioTutoriaPDFTemplatePath(String sumarioTutoriaPDFTemplatePath) {
		this.sumarioTutoriaPDFTemplatePath = sumarioTutoriaPDFTemplatePath;
	}

	@ConfigDefault("templates/DSDPorDocente.jrxml")
	public String getTemplateDSDPorDocente() {
		return templateDSDPorDocente;
	}

	public void setTemplateDSDPorDocente(String templateDSDPorDocente) {
		this.templateDSDPorDocente = templateDSDPorDocente;
	}

	@ConfigDefault("templates/DSDPorUC.jrxml")
	public String getTemplateDSDPorUC() {
		return templateDSDPorUC;
	}

	public void setTemplateDSDPorUC(String templateDSDPorUC) {
		this.templateDSDPorUC = templateDSDPorUC;
	}

	@ConfigDefault("templates/ElaboracaoDSDPorDocente.jrxml")
	public String getTemplateElaboracaoDSDPorDocente() {
		return templateElaboracaoDSDPorDocente;
	}

	public void setTemplateElaboracaoDSDPorDocente(String templateElaboracaoDSDPorDocente) {
		this.templateElaboracaoDSDPorDocente = templateElaboracaoDSDPorDocente;
	}

	@ConfigDefault("templates/ElaboracaoDSDPorUC.jrxml")
	public String getTemplateElaboracaoDSDPorUC() {
		return templateElaboracaoDSDPorUC;
	}

	public void setTemplateElaboracaoDSDPorUC(String templateElaboracaoDSDPorUC) {
		this.templateElaboracaoDSDPorUC = templateElaboracaoDSDPorUC;
	}

	@ConfigDefault("templates/MapaAtividadeDocente.jrxml")
	public String getTemplateMapaAtividadeDocente() {
		return templateMapaAtividadeDocente;
	}

	public void setTemplateMapaAtividadeDocente(String templateMapaAtividadeDocente) {
		this.templateMapaAtividadeDocente = templateMapaAtividadeDocente;
	}
}
