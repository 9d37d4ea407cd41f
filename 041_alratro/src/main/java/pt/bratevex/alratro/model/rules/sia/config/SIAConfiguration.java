/*
 * Holds the general settings of the SIA enrolment application as a bean of getter and setter pairs
 * that IConfigurations reads and writes under the "sianet" id and the "Config/General" section.
 * One static instance is shared by every caller. getInstance fills it from IConfigurations on its
 * first call and then hands out that same object. saveConfiguration writes a new bean and puts it
 * in the shared slot, so later getInstance calls return it without reading again. The static
 * accessors carry @ConfigIgnore, unlike the property getters.
 */
package pt.bratevex.alratro.model.rules.sia.config;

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
 * The configuration of the enrolment (matrículas e inscrições) application. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(SIAConfiguration.CONFIG_ID)
@ConfigSectionID(SIAConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("SIAnet/Gerais")
public class SIAConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "sianet";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Shared slot for the configuration. It is null until the first getInstance or
	 * saveConfiguration call, and only those two methods assign it.
	 */
	private static SIAConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static SIAConfiguration getInstance() throws ConfigurationException {
		// Nothing else resets the slot, so once read the values stay for the life of the class;
		// stored values changed other than through saveConfiguration are not picked up.
		if (configuration == null) {
			// The IConfigurations implementation is looked up in the IoC registry on each read or
			// save rather than kept in a field.
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(SIAConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(SIAConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The write comes before the slot is replaced, so if writeConfiguration throws, the old
		// instance stays the one handed out.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	/**
	 * Cache lifetime in milliseconds, according to the getter's alias description.
	 */
	private Long calendarioExcecoesCache;

	/**
	 * Whether the receipt is signed digitally, per its alias description.
	 */
	private Boolean comprovativoComCertificado;

	private String comprovativoPreparacaoInscricao;

	private String htmlPersonalizadoFinalInscri;

	private Boolean imprimeQRCode;

	private String matriculaInscricaoTermsAndConditionsTemplate;

	private Boolean obrigaFotoBoletimMatricula;

	private String preparacaoHelpTemplate;

	private Boolean preparacaoInscricoesEditarNIF;

	private String preparacaoInscricoesTermsAndConditionsTemplate;

	private String regimeEstudosHelpTemplate;

	/**
	 * Code of the scholarship student type.
	 */
	private Long tipoAlunoBolseiro;

	private String urlPreRequisitoFichaAzul;

	public SIAConfiguration() {
		super();
	}

	/**
	 * The default 3600000 ms is 3600 seconds, which is one hour.
	 */
	@ConfigAlias(name = "CalendarioExcecoesCache", description = "Tempo (ms) de validade da cache dos calendários de exceções")
	@ConfigDefault("3600000")
	public Long getCalendarioExcecoesCache() {
		return calendarioExcecoesCache;
	}

	public void setCalendarioExcecoesCache(Long calendarioExcecoesCache) {
		this.calendarioExcecoesCache = calendarioExcecoesCache;
	}

	/**
	 * The Boolean getters for ComprovativoComCertificado, ImprimeQRCode,
	 * ObrigaFotoBoletimMatricula and PreparacaoInscricoesEditarNIF all default to "false".
	 */
	@ConfigAlias(name = "ComprovativoComCertificado", description = "Assina digitalmente o comprovativo")
	@ConfigDefault("false")
	public Boolean getComprovativoComCertificado() {
		return comprovativoComCertificado;
	}

	public void setComprovativoComCertificado(Boolean comprovativoComCertificado) {
		this.comprovativoComCertificado = comprovativoComCertificado;
	}

	/**
	 * The template, HTML and URL string properties carry neither an alias nor a default.
	 */
	public String getComprovativoPreparacaoInscricao() {
		return comprovativoPreparacaoInscricao;
	}

	public void setComprovativoPreparacaoInscricao(String comprovativoPreparacaoInscricao) {
		this.comprovativoPreparacaoInscricao = comprovativoPreparacaoInscricao;
	}

	public String getHtmlPersonalizadoFinalInscri() {
		return htmlPersonalizadoFinalInscri;
	}

	public void setHtmlPersonalizadoFinalInscri(String htmlPersonalizadoFinalInscri) {
		this.htmlPersonalizadoFinalInscri = htmlPersonalizadoFinalInscri;
	}

	@ConfigDefault("false")
	public Boolean getImprimeQRCode() {
		return imprimeQRCode;
	}

	public void setImprimeQRCode(Boolean imprimeQRCode) {
		this.imprimeQRCode = imprimeQRCode;
	}

	public String getMatriculaInscricaoTermsAndConditionsTemplate() {
		return matriculaInscricaoTermsAndConditionsTemplate;
	}

	public void setMatriculaInscricaoTermsAndConditionsTemplate(String matriculaInscricaoTermsAndConditionsTemplate) {
		this.matriculaInscricaoTermsAndConditionsTemplate = matriculaInscricaoTermsAndConditionsTemplate;
	}

	@ConfigDefault("false")
	public Boolean getObrigaFotoBoletimMatricula() {
		return obrigaFotoBoletimMatricula;
	}

	public void setObrigaFotoBoletimMatricula(Boolean obrigaFotoBoletimMatricula) {
		this.obrigaFotoBoletimMatricula = obrigaFotoBoletimMatricula;
	}

	public String getPreparacaoHelpTemplate() {
		return preparacaoHelpTemplate;
	}

	public void setPreparacaoHelpTemplate(String preparacaoHelpTemplate) {
		this.preparacaoHelpTemplate = preparacaoHelpTemplate;
	}

	@ConfigDefault("false")
	public Boolean getPreparacaoInscricoesEditarNIF() {
		return preparacaoInscricoesEditarNIF;
	}

	public void setPreparacaoInscricoesEditarNIF(Boolean preparacaoInscricoesEditarNIF) {
		this.preparacaoInscricoesEditarNIF = preparacaoInscricoesEditarNIF;
	}

	public String getPreparacaoInscricoesTermsAndConditionsTemplate() {
		return preparacaoInscricoesTermsAndConditionsTemplate;
	}

	public void setPreparacaoInscricoesTermsAndConditionsTemplate(String preparacaoInscricoesTermsAndConditionsTemplate) {
		this.preparacaoInscricoesTermsAndConditionsTemplate = preparacaoInscricoesTermsAndConditionsTemplate;
	}

	public String getRegimeEstudosHelpTemplate() {
		return regimeEstudosHelpTemplate;
	}

	public void setRegimeEstudosHelpTemplate(String regimeEstudosHelpTemplate) {
		this.regimeEstudosHelpTemplate = regimeEstudosHelpTemplate;
	}

	@ConfigAlias(name = "TipoAlunoBolseiro", description = "Código do tipo de aluno bolseiro")
	public Long getTipoAlunoBolseiro() {
		return tipoAlunoBolseiro;
	}

	public void setTipoAlunoBolseiro(Long tipoAlunoBolseiro) {
		this.tipoAlunoBolseiro = tipoAlunoBolseiro;
	}

	public String getUrlPreRequisitoFichaAzul() {
		return urlPreRequisitoFichaAzul;
	}

	public void setUrlPreRequisitoFichaAzul(String urlPreRequisitoFichaAzul) {
		this.urlPreRequisitoFichaAzul = urlPreRequisitoFichaAzul;
	}
}
