/*
 * Holds the class-summary and attendance settings as a bean that an IConfigurations implementation
 * from the DIF IoC registry fills on reading and stores on writing. getInstance reads it once into
 * a static field and returns that object on every later call; saveConfiguration stores a new bean
 * and then replaces the kept one. The three is-methods only delegate to their get-methods, so each
 * setting has one field and one annotated getter. Several settings declare a ConfigDefault and the
 * rest declare none, so they have no declared fallback.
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
 * The configuration of the class summaries and attendance. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(CSHSumariosConfiguration.CONFIG_ID)
@ConfigSectionID(CSHSumariosConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("CSH/Sumarios")
public class CSHSumariosConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "cshsumarios";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Shared by every caller: changing a field through a setter on it affects all later readers at
	 * once, but is stored only through saveConfiguration.
	 */
	private static CSHSumariosConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static CSHSumariosConfiguration getInstance() throws ConfigurationException {
		// The read runs only while nothing is kept; after that the registry and the store are not
		// touched again.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(CSHSumariosConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(CSHSumariosConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The write comes first, so a ConfigurationException leaves the kept configuration
		// unchanged instead of handing out a bean that was never stored.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	/**
	 * No ConfigDefault is declared for this Long, unlike most of the Boolean settings.
	 */
	private Long accaoCodocenciaPorDefeito;

	private Boolean calcularNumeroAula;

	private String listarSumariosTemplatePath;

	private String listarSumariosTotaisHorasTemplatePath;

	/**
	 * A Long count of minutes with no declared default.
	 */
	private Long minutosAntesAulaIniciarContabilizarPresenca;

	/**
	 * Kept as free text with no declared default; the class itself checks no set of allowed
	 * values.
	 */
	private String modoMarcacaoFaltas;

	private Boolean mostraNumeroAula;

	private Boolean mostrarAoAlunoSumariosDeTurmasDiferentesDaInscricao;

	private Boolean mostrarAoDocenteSumariosDeTurmasDiferentesDaDSD;

	private Boolean permitePresencasSemAula;

	private Boolean podeAltearOcupacaoSala;

	private String sumarioPDFTemplatePath;

	private String tipoInscricaoAulasOnline;

	public CSHSumariosConfiguration() {
		super();
	}

	public Long getAccaoCodocenciaPorDefeito() {
		return accaoCodocenciaPorDefeito;
	}

	public void setAccaoCodocenciaPorDefeito(Long accaoCodocenciaPorDefeito) {
		this.accaoCodocenciaPorDefeito = accaoCodocenciaPorDefeito;
	}

	@ConfigDefault("false")
	public Boolean getCalcularNumeroAula() {
		return calcularNumeroAula;
	}

	public void setCalcularNumeroAula(Boolean calcularNumeroAula) {
		this.calcularNumeroAula = calcularNumeroAula;
	}

	/**
	 * A relative path to a .jrxml JasperReports design, used as the fallback when no path is
	 * stored.
	 */
	@ConfigDefault("templates/ListagemSumarios.jrxml")
	public String getListarSumariosTemplatePath() {
		return listarSumariosTemplatePath;
	}

	public void setListarSumariosTemplatePath(String listarSumariosTemplatePath) {
		this.listarSumariosTemplatePath = listarSumariosTemplatePath;
	}

	/**
	 * Unlike the two other template paths, this one declares no default template.
	 */
	public String getListarSumariosTotaisHorasTemplatePath() {
		return listarSumariosTotaisHorasTemplatePath;
	}

	public void setListarSumariosTotaisHorasTemplatePath(String listarSumariosTotaisHorasTemplatePath) {
		this.listarSumariosTotaisHorasTemplatePath = listarSumariosTotaisHorasTemplatePath;
	}

	public Long getMinutosAntesAulaIniciarContabilizarPresenca() {
		return minutosAntesAulaIniciarContabilizarPresenca;
	}

	public void setMinutosAntesAulaIniciarContabilizarPresenca(Long minutosAntesAulaIniciarContabilizarPresenca) {
		this.minutosAntesAulaIniciarContabilizarPresenca = minutosAntesAulaIniciarContabilizarPresenca;
	}

	public String getModoMarcacaoFaltas() {
		return modoMarcacaoFaltas;
	}

	public void setModoMarcacaoFaltas(String modoMarcacaoFaltas) {
		this.modoMarcacaoFaltas = modoMarcacaoFaltas;
	}

	@ConfigDefault("false")
	public Boolean getMostraNumeroAula() {
		return mostraNumeroAula;
	}

	public void setMostraNumeroAula(Boolean mostraNumeroAula) {
		this.mostraNumeroAula = mostraNumeroAula;
	}

	/** Same as {@link #getMostrarAoAlunoSumariosDeTurmasDiferentesDaInscricao()}. */
	public Boolean isMostrarAoAlunoSumariosDeTurmasDiferentesDaInscricao() {
		// Returns whatever the annotated getter returns, null included, so the is-form and the
		// get-form never disagree.
		return getMostrarAoAlunoSumariosDeTurmasDiferentesDaInscricao();
	}

	/**
	 * The ConfigDefault sits on the get-method, not on the is-method that calls it.
	 */
	@ConfigDefault("false")
	public Boolean getMostrarAoAlunoSumariosDeTurmasDiferentesDaInscricao() {
		return mostrarAoAlunoSumariosDeTurmasDiferentesDaInscricao;
	}

	public void setMostrarAoAlunoSumariosDeTurmasDiferentesDaInscricao(Boolean mostrarAoAlunoSumariosDeTurmasDiferentesDaInscricao) {
		this.mostrarAoAlunoSumariosDeTurmasDiferentesDaInscricao = mostrarAoAlunoSumariosDeTurmasDiferentesDaInscricao;
	}

	/** Same as {@link #getMostrarAoDocenteSumariosDeTurmasDiferentesDaDSD()}. */
	public Boolean isMostrarAoDocenteSumariosDeTurmasDiferentesDaDSD() {
		// Delegates in the same way as the student setting above it.
		return getMostrarAoDocenteSumariosDeTurmasDiferentesDaDSD();
	}

	@ConfigDefault("false")
	public Boolean getMostrarAoDocenteSumariosDeTurmasDiferentesDaDSD() {
		return mostrarAoDocenteSumariosDeTurmasDiferentesDaDSD;
	}

	public void setMostrarAoDocenteSumariosDeTurmasDiferentesDaDSD(Boolean mostrarAoDocenteSumariosDeTurmasDiferentesDaDSD) {
		this.mostrarAoDocenteSumariosDeTurmasDiferentesDaDSD = mostrarAoDocenteSumariosDeTurmasDiferentesDaDSD;
	}

	/** Same as {@link #getPermitePresencasSemAula()}. */
	public Boolean isPermitePresencasSemAula() {
		// Also delegates, so the default "false" comes from the get-method below.
		return getPermitePresencasSemAula();
	}

	@ConfigDefault("false")
	public Boolean getPermitePresencasSemAula() {
		return permitePresencasSemAula;
	}

	public void setPermitePresencasSemAula(Boolean permitePresencasSemAula) {
		this.permitePresencasSemAula = permitePresencasSemAula;
	}

	/**
	 * The name is used as it stands; the reader matches it through this getter and its setter.
	 */
	@ConfigDefault("false")
	public Boolean getPodeAltearOcupacaoSala() {
		return podeAltearOcupacaoSala;
	}

	public void setPodeAltearOcupacaoSala(Boolean podeAltearOcupacaoSala) {
		this.podeAltearOcupacaoSala = podeAltearOcupacaoSala;
	}

	/**
	 * Fallback template path for the PDF of a single summary, in the same form as the listing
	 * template.
	 */
	@ConfigDefault("templates/ImpressaoSumario.jrxml")
	public String getSumarioPDFTemplatePath() {
		return sumarioPDFTemplatePath;
	}

	public void setSumarioPDFTemplatePath(String sumarioPDFTemplatePath) {
		this.sumarioPDFTemplatePath = sumarioPDFTemplatePath;
	}

	/**
	 * Free text with no declared default, like the absence-marking mode.
	 */
	public String getTipoInscricaoAulasOnline() {
		return tipoInscricaoAulasOnline;
	}

	public void setTipoInscricaoAulasOnline(String tipoInscricaoAulasOnline) {
		this.tipoInscricaoAulasOnline = tipoInscricaoAulasOnline;
	}
}
