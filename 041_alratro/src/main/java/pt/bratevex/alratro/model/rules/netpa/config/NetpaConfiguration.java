/*
 * Holds the general settings of the netpa portal as a bean stored under the id "netpa", with
 * aliases and defaults declared on the getters. One copy is cached in a static field: getInstance
 * reads it through the IConfigurations implementation from the IoC registry on the first call and
 * returns it from then on, while saveConfiguration writes a new bean and then caches it. Many of
 * the values are codes or lists held as text and must be split or matched by the caller.
 */
package pt.bratevex.alratro.model.rules.netpa.config;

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
 * The general configuration of the netpa portal. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(NetpaConfiguration.CONFIG_ID)
@ConfigSectionID(NetpaConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("netpa/Gerais")
public class NetpaConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "netpa";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Null until getInstance first reads the store; afterwards swapped only by saveConfiguration.
	 */
	private static NetpaConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static NetpaConfiguration getInstance() throws ConfigurationException {
		// Reaches the store only while the field is null. Every later caller shares the one
		// object, so setters on it change what all of them see without writing anything.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(NetpaConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(NetpaConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The write happens before the swap, so a ConfigurationException thrown here keeps the old
		// configuration cached.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String alunosDestasInstituicoesPodemAcederNetpa;

	private Long codigoCTC;

	private String comprovativoTemplate;

	private String corpoEmailNotificacaoAlteracaoDadosAceitar;

	private String corpoEmailNotificacaoAlteracaoDadosRejeitar;

	private Boolean dadosPessoaisEditaveis;

	private String fileNameToExportFotografica;

	private String homePageLayout;

	private String homePageWelcomeMessageTemplate;

	private String mostraConsultaPublicaDocentes;

	private String mostraConsultaPublicaFuncionarios;

	private String mostraConsultaPublicaNotas;

	private String mostraConsultaPublicaSumarios;

	private Boolean mostraDadosMilitares;

	private Boolean multiInstituicaoActiva;

	private Integer numeroLinhasNotasPautaFotografica;

	private Boolean obrigaAprovacaoAlteracoesDadosPessoais;

	private String pautaFotograficaDocenteExcelTemplate;

	private Boolean permitePedidosCreditacao;

	private String templateConsultaNotas;

	private String tipologiaTurmaNotasPublicas;

	private String tiposInscricaoExcluidosApresentacao;

	private String urlCandidaturaBolsa;

	private String validationIPWhiteList;

	private String visualizacaoIdentificacaoAluno;

	/**
	 * No arguments; all fields start null.
	 */
	public NetpaConfiguration() {
		super();
	}

	/**
	 * Per the alias description, this is institution codes separated by commas, and an empty value
	 * means students of every institution. No default is declared.
	 */
	@ConfigAlias(name = "AlunosDestasInstituicoesPodemAcederNetpa", description = "Códigos (separados por vírgulas) das instituições cujos alunos podem aceder ao netpa; vazio: todas")
	public String getAlunosDestasInstituicoesPodemAcederNetpa() {
		return alunosDestasInstituicoesPodemAcederNetpa;
	}

	public void setAlunosDestasInstituicoesPodemAcederNetpa(String alunosDestasInstituicoesPodemAcederNetpa) {
		this.alunosDestasInstituicoesPodemAcederNetpa = alunosDestasInstituicoesPodemAcederNetpa;
	}

	/**
	 * A single code, kept as a Long, for the regency type of the scientific council; no default is
	 * declared.
	 */
	@ConfigAlias(name = "CodigoCTC", description = "Código do tipo de regência do Conselho Técnico-Científico")
	public Long getCodigoCTC() {
		return codigoCTC;
	}

	public void setCodigoCTC(Long codigoCTC) {
		this.codigoCTC = codigoCTC;
	}

	/**
	 * Relative path to a .jrxml report design for the enrolment proof.
	 */
	@ConfigDefault("templates/comprovativoMatricula.jrxml")
	public String getComprovativoTemplate() {
		return comprovativoTemplate;
	}

	public void setComprovativoTemplate(String comprovativoTemplate) {
		this.comprovativoTemplate = comprovativoTemplate;
	}

	/**
	 * Neither this nor the rejection body declares a default or an alias.
	 */
	public String getCorpoEmailNotificacaoAlteracaoDadosAceitar() {
		return corpoEmailNotificacaoAlteracaoDadosAceitar;
	}

	public void setCorpoEmailNotificacaoAlteracaoDadosAceitar(String corpoEmailNotificacaoAlteracaoDadosAceitar) {
		this.corpoEmailNotificacaoAlteracaoDadosAceitar = corpoEmailNotificacaoAlteracaoDadosAceitar;
	}

	public String getCorpoEmailNotificacaoAlteracaoDadosRejeitar() {
		return corpoEmailNotificacaoAlteracaoDadosRejeitar;
	}

	public void setCorpoEmailNotificacaoAlteracaoDadosRejeitar(String corpoEmailNotificacaoAlteracaoDadosRejeitar) {
		this.corpoEmailNotificacaoAlteracaoDadosRejeitar = corpoEmailNotificacaoAlteracaoDadosRejeitar;
	}

	@ConfigDefault("false")
	public Boolean getDadosPessoaisEditaveis() {
		return dadosPessoaisEditaveis;
	}

	public void setDadosPessoaisEditaveis(Boolean dadosPessoaisEditaveis) {
		this.dadosPessoaisEditaveis = dadosPessoaisEditaveis;
	}

	/**
	 * No default here, unlike the grade sheet bean's setting of the same name, which defaults to
	 * "pautaFotografica". The two are stored under different ids and do not share a value.
	 */
	public String getFileNameToExportFotografica() {
		return fileNameToExportFotografica;
	}

	public void setFileNameToExportFotografica(String fileNameToExportFotografica) {
		this.fileNameToExportFotografica = fileNameToExportFotografica;
	}

	/**
	 * The home page layout and welcome template declare no defaults.
	 */
	public String getHomePageLayout() {
		return homePageLayout;
	}

	public void setHomePageLayout(String homePageLayout) {
		this.homePageLayout = homePageLayout;
	}

	public String getHomePageWelcomeMessageTemplate() {
		return homePageWelcomeMessageTemplate;
	}

	public void setHomePageWelcomeMessageTemplate(String homePageWelcomeMessageTemplate) {
		this.homePageWelcomeMessageTemplate = homePageWelcomeMessageTemplate;
	}

	/**
	 * Per the alias description, N hides the query, A shows it only to authenticated users and NA
	 * shows it to everyone. Teachers, staff and summaries default to A.
	 */
	@ConfigAlias(name = "MostraConsultaPublicaDocentes", description = "N: não mostra; A: só a utilizadores autenticados; NA: a todos")
	@ConfigDefault("A")
	public String getMostraConsultaPublicaDocentes() {
		return mostraConsultaPublicaDocentes;
	}

	public void setMostraConsultaPublicaDocentes(String mostraConsultaPublicaDocentes) {
		this.mostraConsultaPublicaDocentes = mostraConsultaPublicaDocentes;
	}

	@ConfigAlias(name = "MostraConsultaPublicaFuncionarios", description = "N: não mostra; A: só a utilizadores autenticados; NA: a todos")
	@ConfigDefault("A")
	public String getMostraConsultaPublicaFuncionarios() {
		return mostraConsultaPublicaFuncionarios;
	}

	public void setMostraConsultaPublicaFuncionarios(String mostraConsultaPublicaFuncionarios) {
		this.mostraConsultaPublicaFuncionarios = mostraConsultaPublicaFuncionarios;
	}

	/**
	 * The only query of the four whose default is NA, so grade queries are open to everyone unless
	 * the stored value says otherwise.
	 */
	@ConfigAlias(name = "MostraConsultaPublicaNotas", description = "N: não mostra; A: só a utilizadores autenticados; NA: a todos")
	@ConfigDefault("NA")
	public String getMostraConsultaPublicaNotas() {
		return mostraConsultaPublicaNotas;
	}

	public void setMostraConsultaPublicaNotas(String mostraConsultaPublicaNotas) {
		this.mostraConsultaPublicaNotas = mostraConsultaPublicaNotas;
	}

	@ConfigAlias(name = "MostraConsultaPublicaSumarios", description = "N: não mostra; A: só a utilizadores autenticados; NA: a todos")
	@ConfigDefault("A")
	public String getMostraConsultaPublicaSumarios() {
		return mostraConsultaPublicaSumarios;
	}

	public void setMostraConsultaPublicaSumarios(String mostraConsultaPublicaSumarios) {
		this.mostraConsultaPublicaSumarios = mostraConsultaPublicaSumarios;
	}

	@ConfigDefault("false")
	public Boolean getMostraDadosMilitares() {
		return mostraDadosMilitares;
	}

	public void setMostraDadosMilitares(Boolean mostraDadosMilitares) {
		this.mostraDadosMilitares = mostraDadosMilitares;
	}

	/**
	 * Per the alias description, when true each employee's data is limited to the institutions
	 * that employee belongs to; false by default.
	 */
	@ConfigAlias(name = "MultiInstituicaoActiva", description = "Restringe os dados de cada funcionário às instituições a que pertence")
	@ConfigDefault("false")
	public Boolean getMultiInstituicaoActiva() {
		return multiInstituicaoActiva;
	}

	public void setMultiInstituicaoActiva(Boolean multiInstituicaoActiva) {
		this.multiInstituicaoActiva = multiInstituicaoActiva;
	}

	/**
	 * An Integer whose default is declared as the text "1", the number of grade lines on the
	 * photographic sheet.
	 */
	@ConfigDefault("1")
	public Integer getNumeroLinhasNotasPautaFotografica() {
		return numeroLinhasNotasPautaFotografica;
	}

	public void setNumeroLinhasNotasPautaFotografica(Integer numeroLinhasNotasPautaFotografica) {
		this.numeroLinhasNotasPautaFotografica = numeroLinhasNotasPautaFotografica;
	}

	/**
	 * The only Boolean in this bean whose default is true; all the others default to false.
	 */
	@ConfigDefault("true")
	public Boolean getObrigaAprovacaoAlteracoesDadosPessoais() {
		return obrigaAprovacaoAlteracoesDadosPessoais;
	}

	public void setObrigaAprovacaoAlteracoesDadosPessoais(Boolean obrigaAprovacaoAlteracoesDadosPessoais) {
		this.obrigaAprovacaoAlteracoesDadosPessoais = obrigaAprovacaoAlteracoesDadosPessoais;
	}

	/**
	 * Declares no default, unlike the template of the same name in the grade sheet bean, which
	 * defaults to templates/PautaFotograficaDocente.xlsx.
	 */
	public String getPautaFotograficaDocenteExcelTemplate() {
		return pautaFotograficaDocenteExcelTemplate;
	}

	public void setPautaFotograficaDocenteExcelTemplate(String pautaFotograficaDocenteExcelTemplate) {
		this.pautaFotograficaDocenteExcelTemplate = pautaFotograficaDocenteExcelTemplate;
	}

	@ConfigDefault("false")
	public Boolean getPermitePedidosCreditacao() {
		return permitePedidosCreditacao;
	}

	public void setPermitePedidosCreditacao(Boolean permitePedidosCreditacao) {
		this.permitePedidosCreditacao = permitePedidosCreditacao;
	}

	public String getTemplateConsultaNotas() {
		return templateConsultaNotas;
	}

	public void setTemplateConsultaNotas(String templateConsultaNotas) {
		this.templateConsultaNotas = templateConsultaNotas;
	}

	public String getTipologiaTurmaNotasPublicas() {
		return tipologiaTurmaNotasPublicas;
	}

	public void setTipologiaTurmaNotasPublicas(String tipologiaTurmaNotasPublicas) {
		this.tipologiaTurmaNotasPublicas = tipologiaTurmaNotasPublicas;
	}

	/**
	 * Per the alias description, this is enrolment type codes separated by commas, and those types
	 * are not shown; no default is declared.
	 */
	@ConfigAlias(name = "TiposInscricaoExcluidosApresentacao", description = "Códigos (separados por vírgulas) dos tipos de inscrição que não são apresentados")
	public String getTiposInscricaoExcluidosApresentacao() {
		return tiposInscricaoExcluidosApresentacao;
	}

	public void setTiposInscricaoExcluidosApresentacao(String tiposInscricaoExcluidosApresentacao) {
		this.tiposInscricaoExcluidosApresentacao = tiposInscricaoExcluidosApresentacao;
	}

	public String getUrlCandidaturaBolsa() {
		return urlCandidaturaBolsa;
	}

	public void setUrlCandidaturaBolsa(String urlCandidaturaBolsa) {
		this.urlCandidaturaBolsa = urlCandidaturaBolsa;
	}

	/**
	 * The alias only says these are authorised IP addresses; no format or default is declared.
	 */
	@ConfigAlias(name = "ValidationIPWhiteList", description = "Endereços IP autorizados")
	public String getValidationIPWhiteList() {
		return validationIPWhiteList;
	}

	public void setValidationIPWhiteList(String validationIPWhiteList) {
		this.validationIPWhiteList = validationIPWhiteList;
	}

	@ConfigAlias(name = "VisualizacaoIdentificacaoAluno", description = "I: código de indivíduo; C: código de aluno; A: ambos")
	@ConfigDefault("C")
	public String getVisualizacaoIdentificacaoAluno() {
		return visualizacaoIdentificacaoAluno;
	}

	public void setVisualizacaoIdentificacaoAluno(String visualizacaoIdentificacaoAluno) {
		this.visualizacaoIdentificacaoAluno = visualizacaoIdentificacaoAluno;
	}
}
