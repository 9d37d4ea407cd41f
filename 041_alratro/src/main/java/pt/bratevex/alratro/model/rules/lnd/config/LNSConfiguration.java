/*
 * Holds the settings of the grade sheet application as a bean stored under the id "lnd", and keeps
 * one shared copy of it. getInstance reads the bean through the IConfigurations implementation
 * from the IoC registry the first time and returns the cached object after that. saveConfiguration
 * writes a replacement and only then caches it. The other settings beans use the same section
 * name, so only CONFIG_ID keeps them apart in the store.
 */
package pt.bratevex.alratro.model.rules.lnd.config;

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
 * The configuration of the grade sheets (pautas) application. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(LNSConfiguration.CONFIG_ID)
@ConfigSectionID(LNSConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("LND/Gerais")
public class LNSConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "lnd";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * The single copy handed out by getInstance; null until the first read and replaced only by
	 * saveConfiguration.
	 */
	private static LNSConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static LNSConfiguration getInstance() throws ConfigurationException {
		// A null field is the only trigger for a read. After that, every caller gets the same
		// object, so changing it through a setter affects all of them without persisting anything.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(LNSConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(LNSConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// Writing first means a failed write throws before the swap, leaving the previously cached
		// configuration in use.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private Long dataNotaLimitadaAnosPassado;

	private String destinatariosEmailPedidoReaberturaPauta;

	private Boolean docentePodeVisualizarAvaliacoesDasPonderacoes;

	private Boolean docentesPodemCriarEpocasFinais;

	private Boolean emailDocenteSenderEmailReaberturaPauta;

	private Boolean enviarEmailDocentePedidoReabertura;

	private String fileNameToExport;

	private String fileNameToExportFotografica;

	private Boolean imprimeQRCode;

	private String listagemPautaPDFTemplate;

	private String numeroAlunosPorPaginaNasPautas;

	private Boolean pautaComAssinaturaDigitalCartaoCidadao;

	private Boolean pautaComAssinaturaDigitalInstituicao;

	private Boolean pautaComValidacao;

	private String pautaDocenteExcelTemplate;

	private String pautaDocenteNIAExcelTemplate;

	private String pautaFotograficaDocenteExcelTemplate;

	private String pedidoReaberturaPautaEmailBody;

	private String pedidoReaberturaPautaEmailSubject;

	private String pedidoReaberturaPautaPDFTemplate;

	private Boolean permiteCalcularMedias;

	private Boolean permitirImportarPautasEXCEL;

	private Boolean podeReabrirPauta;

	/**
	 * Takes no arguments; every field starts null until it is set.
	 */
	public LNSConfiguration() {
		super();
	}

	/**
	 * No default is declared, so the getter annotations fill nothing in. Per the alias
	 * description, the value is how many years back the date of a grade may go.
	 */
	@ConfigAlias(name = "DataNotaLimitadaAnosPassado", description = "Número de anos para trás a que pode remontar a data de uma nota")
	public Long getDataNotaLimitadaAnosPassado() {
		return dataNotaLimitadaAnosPassado;
	}

	public void setDataNotaLimitadaAnosPassado(Long dataNotaLimitadaAnosPassado) {
		this.dataNotaLimitadaAnosPassado = dataNotaLimitadaAnosPassado;
	}

	/**
	 * One text holding several addresses separated by commas, per the alias description; no
	 * default is declared.
	 */
	@ConfigAlias(name = "DestinatariosEmailPedidoReaberturaPauta", description = "Endereços (separados por vírgulas) que recebem os pedidos de reabertura de pauta")
	public String getDestinatariosEmailPedidoReaberturaPauta() {
		return destinatariosEmailPedidoReaberturaPauta;
	}

	public void setDestinatariosEmailPedidoReaberturaPauta(String destinatariosEmailPedidoReaberturaPauta) {
		this.destinatariosEmailPedidoReaberturaPauta = destinatariosEmailPedidoReaberturaPauta;
	}

	@ConfigDefault("false")
	public Boolean getDocentePodeVisualizarAvaliacoesDasPonderacoes() {
		return docentePodeVisualizarAvaliacoesDasPonderacoes;
	}

	public void setDocentePodeVisualizarAvaliacoesDasPonderacoes(Boolean docentePodeVisualizarAvaliacoesDasPonderacoes) {
		this.docentePodeVisualizarAvaliacoesDasPonderacoes = docentePodeVisualizarAvaliacoesDasPonderacoes;
	}

	@ConfigDefault("false")
	public Boolean getDocentesPodemCriarEpocasFinais() {
		return docentesPodemCriarEpocasFinais;
	}

	public void setDocentesPodemCriarEpocasFinais(Boolean docentesPodemCriarEpocasFinais) {
		this.docentesPodemCriarEpocasFinais = docentesPodemCriarEpocasFinais;
	}

	/**
	 * Per the alias description, when true the reopening request goes out with the teacher's
	 * address as sender; false by default.
	 */
	@ConfigAlias(name = "EmailDocenteSenderEmailReaberturaPauta", description = "Envia o pedido de reabertura com o email do docente como remetente")
	@ConfigDefault("false")
	public Boolean getEmailDocenteSenderEmailReaberturaPauta() {
		return emailDocenteSenderEmailReaberturaPauta;
	}

	public void setEmailDocenteSenderEmailReaberturaPauta(Boolean emailDocenteSenderEmailReaberturaPauta) {
		this.emailDocenteSenderEmailReaberturaPauta = emailDocenteSenderEmailReaberturaPauta;
	}

	@ConfigDefault("false")
	public Boolean getEnviarEmailDocentePedidoReabertura() {
		return enviarEmailDocentePedidoReabertura;
	}

	public void setEnviarEmailDocentePedidoReabertura(Boolean enviarEmailDocentePedidoReabertura) {
		this.enviarEmailDocentePedidoReabertura = enviarEmailDocentePedidoReabertura;
	}

	/**
	 * Default base name "pauta"; the photographic sheet has its own name setting, defaulting to
	 * "pautaFotografica".
	 */
	@ConfigDefault("pauta")
	public String getFileNameToExport() {
		return fileNameToExport;
	}

	public void setFileNameToExport(String fileNameToExport) {
		this.fileNameToExport = fileNameToExport;
	}

	@ConfigDefault("pautaFotografica")
	public String getFileNameToExportFotografica() {
		return fileNameToExportFotografica;
	}

	public void setFileNameToExportFotografica(String fileNameToExportFotografica) {
		this.fileNameToExportFotografica = fileNameToExportFotografica;
	}

	@ConfigDefault("false")
	public Boolean getImprimeQRCode() {
		return imprimeQRCode;
	}

	public void setImprimeQRCode(Boolean imprimeQRCode) {
		this.imprimeQRCode = imprimeQRCode;
	}

	/**
	 * Template paths are relative and point to .jrxml report designs; PedidoReaberturaPauta.jrxml
	 * below follows the same layout.
	 */
	@ConfigDefault("templates/ListagemPauta.jrxml")
	public String getListagemPautaPDFTemplate() {
		return listagemPautaPDFTemplate;
	}

	public void setListagemPautaPDFTemplate(String listagemPautaPDFTemplate) {
		this.listagemPautaPDFTemplate = listagemPautaPDFTemplate;
	}

	/**
	 * Carries no alias and no default, and holds a count as text. A caller that needs a number
	 * must parse it and deal with null or non-numeric text itself.
	 */
	public String getNumeroAlunosPorPaginaNasPautas() {
		return numeroAlunosPorPaginaNasPautas;
	}

	public void setNumeroAlunosPorPaginaNasPautas(String numeroAlunosPorPaginaNasPautas) {
		this.numeroAlunosPorPaginaNasPautas = numeroAlunosPorPaginaNasPautas;
	}

	/**
	 * This and the institution-signature flag below are independent settings, both false by
	 * default, so either, both or neither may be on.
	 */
	@ConfigDefault("false")
	public Boolean getPautaComAssinaturaDigitalCartaoCidadao() {
		return pautaComAssinaturaDigitalCartaoCidadao;
	}

	public void setPautaComAssinaturaDigitalCartaoCidadao(Boolean pautaComAssinaturaDigitalCartaoCidadao) {
		this.pautaComAssinaturaDigitalCartaoCidadao = pautaComAssinaturaDigitalCartaoCidadao;
	}

	@ConfigDefault("false")
	public Boolean getPautaComAssinaturaDigitalInstituicao() {
		return pautaComAssinaturaDigitalInstituicao;
	}

	public void setPautaComAssinaturaDigitalInstituicao(Boolean pautaComAssinaturaDigitalInstituicao) {
		this.pautaComAssinaturaDigitalInstituicao = pautaComAssinaturaDigitalInstituicao;
	}

	@ConfigDefault("false")
	public Boolean getPautaComValidacao() {
		return pautaComValidacao;
	}

	public void setPautaComValidacao(Boolean pautaComValidacao) {
		this.pautaComValidacao = pautaComValidacao;
	}

	/**
	 * The three Excel templates are separate .xlsx paths under templates/; the NIA and
	 * photographic variants do not fall back to this one.
	 */
	@ConfigDefault("templates/PautaDocente.xlsx")
	public String getPautaDocenteExcelTemplate() {
		return pautaDocenteExcelTemplate;
	}

	public void setPautaDocenteExcelTemplate(String pautaDocenteExcelTemplate) {
		this.pautaDocenteExcelTemplate = pautaDocenteExcelTemplate;
	}

	@ConfigDefault("templates/PautaDocenteNIA.xlsx")
	public String getPautaDocenteNIAExcelTemplate() {
		return pautaDocenteNIAExcelTemplate;
	}

	public void setPautaDocenteNIAExcelTemplate(String pautaDocenteNIAExcelTemplate) {
		this.pautaDocenteNIAExcelTemplate = pautaDocenteNIAExcelTemplate;
	}

	@ConfigDefault("templates/PautaFotograficaDocente.xlsx")
	public String getPautaFotograficaDocenteExcelTemplate() {
		return pautaFotograficaDocenteExcelTemplate;
	}

	public void setPautaFotograficaDocenteExcelTemplate(String pautaFotograficaDocenteExcelTemplate) {
		this.pautaFotograficaDocenteExcelTemplate = pautaFotograficaDocenteExcelTemplate;
	}

	/**
	 * No default is declared. The ${...} names in the description are placeholders for values of
	 * the request; subject and body list the same ones.
	 */
	@ConfigAlias(name = "PedidoReaberturaPautaEmailBody", description = "Corpo do email (${epoca}, ${disciplina}, ${letivo}...)")
	public String getPedidoReaberturaPautaEmailBody() {
		return pedidoReaberturaPautaEmailBody;
	}

	public void setPedidoReaberturaPautaEmailBody(String pedidoReaberturaPautaEmailBody) {
		this.pedidoReaberturaPautaEmailBody = pedidoReaberturaPautaEmailBody;
	}

	@ConfigAlias(name = "PedidoReaberturaPautaEmailSubject", description = "Assunto do email (${epoca}, ${disciplina}, ${letivo}...)")
	public String getPedidoReaberturaPautaEmailSubject() {
		return pedidoReaberturaPautaEmailSubject;
	}

	public void setPedidoReaberturaPautaEmailSubject(String pedidoReaberturaPautaEmailSubject) {
		this.pedidoReaberturaPautaEmailSubject = pedidoReaberturaPautaEmailSubject;
	}

	/**
	 * Report design for the reopening request, in the same templates/ folder as the listing
	 * template.
	 */
	@ConfigDefault("templates/PedidoReaberturaPauta.jrxml")
	public String getPedidoReaberturaPautaPDFTemplate() {
		return pedidoReaberturaPautaPDFTemplate;
	}

	public void setPedidoReaberturaPautaPDFTemplate(String pedidoReaberturaPautaPDFTemplate) {
		this.pedidoReaberturaPautaPDFTemplate = pedidoReaberturaPautaPDFTemplate;
	}

	@ConfigDefault("false")
	public Boolean getPermiteCalcularMedias() {
		return permiteCalcularMedias;
	}

	public void setPermiteCalcularMedias(Boolean permiteCalcularMedias) {
		this.permiteCalcularMedias = permiteCalcularMedias;
	}

	@ConfigDefault("false")
	public Boolean getPermitirImportarPautasEXCEL() {
		return permitirImportarPautasEXCEL;
	}

	public void setPermitirImportarPautasEXCEL(Boolean permitirImportarPautasEXCEL) {
		this.permitirImportarPautasEXCEL = permitirImportarPautasEXCEL;
	}

	/**
	 * False by default. The reopening request settings around it (recipients, sender, teacher
	 * email, subject, body, PDF template) are each read separately; this flag does not set or
	 * clear them.
	 */
	@ConfigDefault("false")
	public Boolean getPodeReabrirPauta() {
		return podeReabrirPauta;
	}

	public void setPodeReabrirPauta(Boolean podeReabrirPauta) {
		this.podeReabrirPauta = podeReabrirPauta;
	}
}
