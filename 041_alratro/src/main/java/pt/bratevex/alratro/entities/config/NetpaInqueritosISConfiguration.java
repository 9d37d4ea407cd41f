/*
 * Holds netpa's InqueritosIS settings as one getter-and-setter bean, each getter tagged with the
 * name and description of a value kept under the "netpa" store in the
 * "Config/Integracao/InqueritosIS" section. Other classes use the same "netpa" store, but each has
 * its own section. The settings are the survey and validation addresses, the cipher settings, the
 * response format, the notice texts and the student and teacher groups. getInstance fills one
 * shared static instance through IConfigurations on first use, and saveConfiguration writes a
 * replacement before swapping it in.
 */
package pt.bratevex.alratro.entities.config;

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
 * The integration of netpa with the InqueritosIS surveys service: its addresses, the ciphering of the fields sent, who sees the surveys and the user groups kept in step with the surveys to fill in. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(NetpaInqueritosISConfiguration.CONFIG_ID)
@ConfigSectionID(NetpaInqueritosISConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("netpa/Integracao/InqueritosIS")
public class NetpaInqueritosISConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "netpa";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/Integracao/InqueritosIS";

	/**
	 * Shared instance; null until a read returns an object or a save sets it, and assigned only by
	 * getInstance and saveConfiguration.
	 */
	private static NetpaInqueritosISConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static NetpaInqueritosISConfiguration getInstance() throws ConfigurationException {
		// Only a null field triggers a read, so a read that returns null is tried again on the
		// next call.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			// Any ConfigurationException from the read leaves the method and the field stays null,
			// so a later call retries.
			configuration = iConfigurations.readConfiguration(NetpaInqueritosISConfiguration.class);
		}
		// The same mutable object goes to every caller; a setter called on it alters shared state
		// but does not persist it.
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(NetpaInqueritosISConfiguration newConfiguration) throws ConfigurationException {
		// The IConfigurations implementation is looked up anew here, just as in getInstance.
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The store is written first, so a failing write throws before the shared instance is
		// touched and the old one stays in use.
		iConfigurations.writeConfiguration(newConfiguration);
		// The argument object itself is kept, not a copy, so the caller's later changes to it are
		// visible to all.
		configuration = newConfiguration;
	}

	/**
	 * Survey address as a plain String; no check of its form happens here.
	 */
	private String inqueritosURL;

	/**
	 * Separate validation address, held apart from the survey address.
	 */
	private String validacaoURL;

	/**
	 * Comma-separated names of fields to send ciphered, kept as one String and left to its readers
	 * to split.
	 */
	private String encriptacaoCampos;

	/**
	 * Cipher key as a String; it works together with EncriptacaoModo and EncriptacaoCampos, which
	 * are stored as separate entries.
	 */
	private String encriptacaoChave;

	/**
	 * Cipher mode as free text; no list of allowed modes is enforced here.
	 */
	private String encriptacaoModo;

	/**
	 * Expected format of the service's reply, as free text.
	 */
	private String formatoResposta;

	private String descricaoAviso;

	/**
	 * Boolean wrapper, null on a freshly constructed object, so unboxing the getter there throws
	 * NullPointerException; the false default is only declared on the annotation.
	 */
	private Boolean integracaoActiva;

	private Boolean mostrarAvisoInqueritosPorPreencher;

	/**
	 * Comma-separated profiles with access, kept unsplit.
	 */
	private String perfisAtivos;

	private String tituloAviso;

	private String tituloBotao;

	/**
	 * The group fields follow the ComQuest pattern but their names use the plural "Alunos" and
	 * "Docentes". Each of students and teachers has groups for mandatory surveys to fill, any
	 * surveys to fill and surveys filled, plus two groups they are removed from.
	 */
	private String grupoAlunosInqueritosObrigatoriosPorPreencher;

	private String grupoAlunosInqueritosPorPreencher;

	private String grupoAlunosInqueritosPreenchidos;

	private String grupoRemoverAlunosInqueritosObrigatoriosPorPreencher;

	private String grupoRemoverAlunosInqueritosPorPreencher;

	private String grupoDocentesInqueritosObrigatoriosPorPreencher;

	private String grupoDocentesInqueritosPorPreencher;

	private String grupoDocentesInqueritosPreenchidos;

	private String grupoRemoverDocentesInqueritosObrigatoriosPorPreencher;

	private String grupoRemoverDocentesInqueritosPorPreencher;

	/**
	 * Public no-argument constructor; all fields start null.
	 */
	public NetpaInqueritosISConfiguration() {
		super();
	}

	@ConfigAlias(name = "InqueritosURL", description = "URL dos inquéritos")
	public String getInqueritosURL() {
		return inqueritosURL;
	}

	/**
	 * Setters assign without checking, so null or empty addresses are accepted.
	 */
	public void setInqueritosURL(String inqueritosURL) {
		this.inqueritosURL = inqueritosURL;
	}

	@ConfigAlias(name = "ValidacaoURL", description = "URL de validação")
	public String getValidacaoURL() {
		return validacaoURL;
	}

	public void setValidacaoURL(String validacaoURL) {
		this.validacaoURL = validacaoURL;
	}

	/**
	 * For example, the text "a,b" comes back as that one String, not as two names.
	 */
	@ConfigAlias(name = "EncriptacaoCampos", description = "Campos (separados por vírgulas) enviados cifrados")
	public String getEncriptacaoCampos() {
		return encriptacaoCampos;
	}

	public void setEncriptacaoCampos(String encriptacaoCampos) {
		this.encriptacaoCampos = encriptacaoCampos;
	}

	@ConfigAlias(name = "EncriptacaoChave", description = "Chave da cifra")
	public String getEncriptacaoChave() {
		return encriptacaoChave;
	}

	public void setEncriptacaoChave(String encriptacaoChave) {
		this.encriptacaoChave = encriptacaoChave;
	}

	@ConfigAlias(name = "EncriptacaoModo", description = "Modo da cifra")
	public String getEncriptacaoModo() {
		return encriptacaoModo;
	}

	public void setEncriptacaoModo(String encriptacaoModo) {
		this.encriptacaoModo = encriptacaoModo;
	}

	@ConfigAlias(name = "FormatoResposta", description = "Formato da resposta do serviço")
	public String getFormatoResposta() {
		return formatoResposta;
	}

	public void setFormatoResposta(String formatoResposta) {
		this.formatoResposta = formatoResposta;
	}

	@ConfigAlias(name = "DescricaoAviso", description = "Texto do aviso de inquéritos por preencher")
	public String getDescricaoAviso() {
		return descricaoAviso;
	}

	public void setDescricaoAviso(String descricaoAviso) {
		this.descricaoAviso = descricaoAviso;
	}

	/**
	 * Switch for the whole integration; declared default false.
	 */
	@ConfigAlias(name = "IntegracaoActiva", description = "Integração ativa")
	@ConfigDefault("false")
	public Boolean getIntegracaoActiva() {
		return integracaoActiva;
	}

	public void setIntegracaoActiva(Boolean integracaoActiva) {
		this.integracaoActiva = integracaoActiva;
	}

	/**
	 * Flag for the notice of surveys to fill; its title, text and button label are TituloAviso,
	 * DescricaoAviso and TituloBotao.
	 */
	@ConfigAlias(name = "MostrarAvisoInqueritosPorPreencher", description = "Mostra o aviso de inquéritos por preencher")
	@ConfigDefault("false")
	public Boolean getMostrarAvisoInqueritosPorPreencher() {
		return mostrarAvisoInqueritosPorPreencher;
	}

	public void setMostrarAvisoInqueritosPorPreencher(Boolean mostrarAvisoInqueritosPorPreencher) {
		this.mostrarAvisoInqueritosPorPreencher = mostrarAvisoInqueritosPorPreencher;
	}

	@ConfigAlias(name = "PerfisAtivos", description = "Perfis (separados por vírgulas) com acesso aos inquéritos")
	public String getPerfisAtivos() {
		return perfisAtivos;
	}

	public void setPerfisAtivos(String perfisAtivos) {
		this.perfisAtivos = perfisAtivos;
	}

	@ConfigAlias(name = "TituloAviso", description = "Título do aviso")
	public String getTituloAviso() {
		return tituloAviso;
	}

	public void setTituloAviso(String tituloAviso) {
		this.tituloAviso = tituloAviso;
	}

	@ConfigAlias(name = "TituloBotao", description = "Título do botão do aviso")
	public String getTituloBotao() {
		return tituloBotao;
	}

	public void setTituloBotao(String tituloBotao) {
		this.tituloBotao = tituloBotao;
	}

	/**
	 * Student group for mandatory surveys still to fill.
	 */
	@ConfigAlias(name = "GrupoAlunosInqueritosObrigatoriosPorPreencher", description = "Grupo dos alunos com InqueritosObrigatoriosPorPreencher")
	public String getGrupoAlunosInqueritosObrigatoriosPorPreencher() {
		return grupoAlunosInqueritosObrigatoriosPorPreencher;
	}

	public void setGrupoAlunosInqueritosObrigatoriosPorPreencher(String grupoAlunosInqueritosObrigatoriosPorPreencher) {
		this.grupoAlunosInqueritosObrigatoriosPorPreencher = grupoAlunosInqueritosObrigatoriosPorPreencher;
	}

	@ConfigAlias(name = "GrupoAlunosInqueritosPorPreencher", description = "Grupo dos alunos com InqueritosPorPreencher")
	public String getGrupoAlunosInqueritosPorPreencher() {
		return grupoAlunosInqueritosPorPreencher;
	}

	public void setGrupoAlunosInqueritosPorPreencher(String grupoAlunosInqueritosPorPreencher) {
		this.grupoAlunosInqueritosPorPreencher = grupoAlunosInqueritosPorPreencher;
	}

	@ConfigAlias(name = "GrupoAlunosInqueritosPreenchidos", description = "Grupo dos alunos com InqueritosPreenchidos")
	public String getGrupoAlunosInqueritosPreenchidos() {
		return grupoAlunosInqueritosPreenchidos;
	}

	public void setGrupoAlunosInqueritosPreenchidos(String grupoAlunosInqueritosPreenchidos) {
		this.grupoAlunosInqueritosPreenchidos = grupoAlunosInqueritosPreenchidos;
	}

	/**
	 * Students without mandatory surveys to fill are removed from this group, per its description.
	 */
	@ConfigAlias(name = "GrupoRemoverAlunosInqueritosObrigatoriosPorPreencher", description = "Grupo de que são removidos os alunos sem InqueritosObrigatoriosPorPreencher")
	public String getGrupoRemoverAlunosInqueritosObrigatoriosPorPreencher() {
		return grupoRemoverAlunosInqueritosObrigatoriosPorPreencher;
	}

	public void setGrupoRemoverAlunosInqueritosObrigatoriosPorPreencher(String grupoRemoverAlunosInqueritosObrigatoriosPorPreencher) {
		this.grupoRemoverAlunosInqueritosObrigatoriosPorPreencher = grupoRemoverAlunosInqueritosObrigatoriosPorPreencher;
	}

	/**
	 * Students without any surveys to fill are removed from this group.
	 */
	@ConfigAlias(name = "GrupoRemoverAlunosInqueritosPorPreencher", description = "Grupo de que são removidos os alunos sem InqueritosPorPreencher")
	public String getGrupoRemoverAlunosInqueritosPorPreencher() {
		return grupoRemoverAlunosInqueritosPorPreencher;
	}

	public void setGrupoRemoverAlunosInqueritosPorPreencher(String grupoRemoverAlunosInqueritosPorPreencher) {
		this.grupoRemoverAlunosInqueritosPorPreencher = grupoRemoverAlunosInqueritosPorPreencher;
	}

	/**
	 * Teacher group for mandatory surveys still to fill, mirroring the student one.
	 */
	@ConfigAlias(name = "GrupoDocentesInqueritosObrigatoriosPorPreencher", description = "Grupo dos docentes com InqueritosObrigatoriosPorPreencher")
	public String getGrupoDocentesInqueritosObrigatoriosPorPreencher() {
		return grupoDocentesInqueritosObrigatoriosPorPreencher;
	}

	public void setGrupoDocentesInqueritosObrigatoriosPorPreencher(String grupoDocentesInqueritosObrigatoriosPorPreencher) {
		this.grupoDocentesInqueritosObrigatoriosPorPreencher = grupoDocentesInqueritosObrigatoriosPorPreencher;
	}

	@ConfigAlias(name = "GrupoDocentesInqueritosPorPreencher", description = "Grupo dos docentes com InqueritosPorPreencher")
	public String getGrupoDocentesInqueritosPorPreencher() {
		return grupoDocentesInqueritosPorPreencher;
	}

	public void setGrupoDocentesInqueritosPorPreencher(String grupoDocentesInqueritosPorPreencher) {
		this.grupoDocentesInqueritosPorPreencher = grupoDocentesInqueritosPorPreencher;
	}

	@ConfigAlias(name = "GrupoDocentesInqueritosPreenchidos", description = "Grupo dos docentes com InqueritosPreenchidos")
	public String getGrupoDocentesInqueritosPreenchidos() {
		return grupoDocentesInqueritosPreenchidos;
	}

	public void setGrupoDocentesInqueritosPreenchidos(String grupoDocentesInqueritosPreenchidos) {
		this.grupoDocentesInqueritosPreenchidos = grupoDocentesInqueritosPreenchidos;
	}

	/**
	 * Teachers without mandatory surveys to fill are removed from this group.
	 */
	@ConfigAlias(name = "GrupoRemoverDocentesInqueritosObrigatoriosPorPreencher", description = "Grupo de que são removidos os docentes sem InqueritosObrigatoriosPorPreencher")
	public String getGrupoRemoverDocentesInqueritosObrigatoriosPorPreencher() {
		return grupoRemoverDocentesInqueritosObrigatoriosPorPreencher;
	}

	public void setGrupoRemoverDocentesInqueritosObrigatoriosPorPreencher(String grupoRemoverDocentesInqueritosObrigatoriosPorPreencher) {
		this.grupoRemoverDocentesInqueritosObrigatoriosPorPreencher = grupoRemoverDocentesInqueritosObrigatoriosPorPreencher;
	}

	/**
	 * Teachers without any surveys to fill are removed from this group; it has no default and may
	 * be null.
	 */
	@ConfigAlias(name = "GrupoRemoverDocentesInqueritosPorPreencher", description = "Grupo de que são removidos os docentes sem InqueritosPorPreencher")
	public String getGrupoRemoverDocentesInqueritosPorPreencher() {
		return grupoRemoverDocentesInqueritosPorPreencher;
	}

	public void setGrupoRemoverDocentesInqueritosPorPreencher(String grupoRemoverDocentesInqueritosPorPreencher) {
		this.grupoRemoverDocentesInqueritosPorPreencher = grupoRemoverDocentesInqueritosPorPreencher;
	}
}
