/*
 * Holds netpa's ComQuest settings as one bean of getters and setters, each getter tagged with the
 * name and description of a value kept under the "netpa" store in the "Config/Integracao/ComQuest"
 * section. One static instance is shared. getInstance reads it through the IConfigurations
 * implementation found in the DIF IoC registry on the first call and returns that same object
 * afterwards. saveConfiguration writes a new object and then puts it in its place. Setters on the
 * shared object change what every caller reads, but they store nothing until saveConfiguration is
 * called.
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
 * The integration of netpa with the ComQuest surveys platform: its address and account, who sees the surveys and the user groups kept in step with the surveys to fill in. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(NetpaComQuestIntegrationConfiguration.CONFIG_ID)
@ConfigSectionID(NetpaComQuestIntegrationConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("netpa/Integracao/ComQuest")
public class NetpaComQuestIntegrationConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "netpa";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/Integracao/ComQuest";

	/**
	 * Shared instance behind getInstance; it is null until the first read that returns an object
	 * or the first save, and only getInstance and saveConfiguration assign it.
	 */
	private static NetpaComQuestIntegrationConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static NetpaComQuestIntegrationConfiguration getInstance() throws ConfigurationException {
		// Null here means no read has yet given an object, so if readConfiguration returns null
		// the next call reads again rather than keeping the null.
		if (configuration == null) {
			// The IConfigurations implementation is fetched from the registry on each read and not
			// kept in a field, so this class holds no reference to it between calls.
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(NetpaComQuestIntegrationConfiguration.class);
		}
		// Every caller after the first gets this same mutable object: a setter called on it
		// changes the values all callers see, yet nothing is written until saveConfiguration runs.
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(NetpaComQuestIntegrationConfiguration newConfiguration) throws ConfigurationException {
		// Writing comes before the shared instance is replaced. If writeConfiguration throws
		// ConfigurationException, the method exits before the assignment and the earlier instance
		// stays in use.
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		iConfigurations.writeConfiguration(newConfiguration);
		// The caller's own object becomes the shared one, not a copy, so changes the caller makes
		// to it later are seen through getInstance too.
		configuration = newConfiguration;
	}

	/**
	 * Account code at ComQuest. Unlike the Boolean flags it declares no default, so an object made
	 * with the constructor holds null here and callers must check before unboxing.
	 */
	private Long codigoContaComQuest;

	private String comQuestURL;

	private String descricaoAviso;

	/**
	 * Boolean wrapper rather than boolean, so the value can be absent. On an object built with the
	 * constructor it is null, and unboxing the getter then throws NullPointerException; the false
	 * default sits only on the annotation.
	 */
	private Boolean integracaoActiva;

	private Boolean mostrarAvisoInqueritosPorPreencher;

	/**
	 * Comma-separated profile list kept as one raw String; splitting and trimming are left to
	 * whatever reads it.
	 */
	private String perfisAtivos;

	private String tituloAviso;

	private String tituloBotao;

	/**
	 * Chooses SSO links; a wrapper like the other flags, with the same null case on a constructed
	 * object.
	 */
	private Boolean useSSOLinks;

	/**
	 * Enrolment prerequisite for SIAnet, held as free text with no format imposed here.
	 */
	private String prerequisitoSIA;

	/**
	 * The ten group fields follow one pattern. Students and teachers each have a group for those
	 * with mandatory surveys to fill, one for those with any to fill and one for those who filled
	 * them. Each also has two groups they are removed from, one for mandatory surveys and one for
	 * any surveys.
	 */
	private String grupoAlunoInqueritosObrigatoriosPorPreencher;

	private String grupoAlunoInqueritosPorPreencher;

	private String grupoAlunoInqueritosPreenchidos;

	private String grupoRemoverAlunoInqueritosObrigatoriosPorPreencher;

	private String grupoRemoverAlunoInqueritosPorPreencher;

	private String grupoDocenteInqueritosObrigatoriosPorPreencher;

	private String grupoDocenteInqueritosPorPreencher;

	private String grupoDocenteInqueritosPreenchidos;

	private String grupoRemoverDocenteInqueritosObrigatoriosPorPreencher;

	private String grupoRemoverDocenteInqueritosPorPreencher;

	/**
	 * Public no-argument constructor; every field starts null and gets a value only through a
	 * setter.
	 */
	public NetpaComQuestIntegrationConfiguration() {
		super();
	}

	@ConfigAlias(name = "CodigoContaComQuest", description = "Código da conta ComQuest")
	public Long getCodigoContaComQuest() {
		return codigoContaComQuest;
	}

	/**
	 * Setters only assign and check nothing, so null, zero or negative codes are taken as given.
	 */
	public void setCodigoContaComQuest(Long codigoContaComQuest) {
		this.codigoContaComQuest = codigoContaComQuest;
	}

	/**
	 * Base address of ComQuest as a plain String; nothing here checks its form.
	 */
	@ConfigAlias(name = "ComQuestURL", description = "URL do ComQuest")
	public String getComQuestURL() {
		return comQuestURL;
	}

	public void setComQuestURL(String comQuestURL) {
		this.comQuestURL = comQuestURL;
	}

	/**
	 * Body text of the notice of surveys to fill; it goes with TituloAviso and TituloBotao.
	 */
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
	 * Flag for showing the notice of surveys to fill, whose title, text and button label are the
	 * three String settings TituloAviso, DescricaoAviso and TituloBotao.
	 */
	@ConfigAlias(name = "MostrarAvisoInqueritosPorPreencher", description = "Mostra o aviso de inquéritos por preencher")
	@ConfigDefault("false")
	public Boolean getMostrarAvisoInqueritosPorPreencher() {
		return mostrarAvisoInqueritosPorPreencher;
	}

	public void setMostrarAvisoInqueritosPorPreencher(Boolean mostrarAvisoInqueritosPorPreencher) {
		this.mostrarAvisoInqueritosPorPreencher = mostrarAvisoInqueritosPorPreencher;
	}

	/**
	 * Returned unsplit, e.g. "A,B" comes back as that single String.
	 */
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

	@ConfigAlias(name = "UseSSOLinks", description = "Usa ligações com autenticação única (SSO)")
	@ConfigDefault("false")
	public Boolean getUseSSOLinks() {
		return useSSOLinks;
	}

	public void setUseSSOLinks(Boolean useSSOLinks) {
		this.useSSOLinks = useSSOLinks;
	}

	@ConfigAlias(name = "PrerequisitoSIA", description = "Pré-requisito dos inquéritos na inscrição (SIAnet)")
	public String getPrerequisitoSIA() {
		return prerequisitoSIA;
	}

	public void setPrerequisitoSIA(String prerequisitoSIA) {
		this.prerequisitoSIA = prerequisitoSIA;
	}

	/**
	 * Student group for mandatory surveys still to fill; the alias spells "Aluno" in the singular.
	 */
	@ConfigAlias(name = "GrupoAlunoInqueritosObrigatoriosPorPreencher", description = "Grupo dos alunos com InqueritosObrigatoriosPorPreencher")
	public String getGrupoAlunoInqueritosObrigatoriosPorPreencher() {
		return grupoAlunoInqueritosObrigatoriosPorPreencher;
	}

	public void setGrupoAlunoInqueritosObrigatoriosPorPreencher(String grupoAlunoInqueritosObrigatoriosPorPreencher) {
		this.grupoAlunoInqueritosObrigatoriosPorPreencher = grupoAlunoInqueritosObrigatoriosPorPreencher;
	}

	@ConfigAlias(name = "GrupoAlunoInqueritosPorPreencher", description = "Grupo dos alunos com InqueritosPorPreencher")
	public String getGrupoAlunoInqueritosPorPreencher() {
		return grupoAlunoInqueritosPorPreencher;
	}

	public void setGrupoAlunoInqueritosPorPreencher(String grupoAlunoInqueritosPorPreencher) {
		this.grupoAlunoInqueritosPorPreencher = grupoAlunoInqueritosPorPreencher;
	}

	@ConfigAlias(name = "GrupoAlunoInqueritosPreenchidos", description = "Grupo dos alunos com InqueritosPreenchidos")
	public String getGrupoAlunoInqueritosPreenchidos() {
		return grupoAlunoInqueritosPreenchidos;
	}

	public void setGrupoAlunoInqueritosPreenchidos(String grupoAlunoInqueritosPreenchidos) {
		this.grupoAlunoInqueritosPreenchidos = grupoAlunoInqueritosPreenchidos;
	}

	/**
	 * Removal counterpart of the mandatory student group: per its description, students with no
	 * mandatory surveys left are taken out of this group.
	 */
	@ConfigAlias(name = "GrupoRemoverAlunoInqueritosObrigatoriosPorPreencher", description = "Grupo de que são removidos os alunos sem InqueritosObrigatoriosPorPreencher")
	public String getGrupoRemoverAlunoInqueritosObrigatoriosPorPreencher() {
		return grupoRemoverAlunoInqueritosObrigatoriosPorPreencher;
	}

	public void setGrupoRemoverAlunoInqueritosObrigatoriosPorPreencher(String grupoRemoverAlunoInqueritosObrigatoriosPorPreencher) {
		this.grupoRemoverAlunoInqueritosObrigatoriosPorPreencher = grupoRemoverAlunoInqueritosObrigatoriosPorPreencher;
	}

	@ConfigAlias(name = "GrupoRemoverAlunoInqueritosPorPreencher", description = "Grupo de que são removidos os alunos sem InqueritosPorPreencher")
	public String getGrupoRemoverAlunoInqueritosPorPreencher() {
		return grupoRemoverAlunoInqueritosPorPreencher;
	}

	public void setGrupoRemoverAlunoInqueritosPorPreencher(String grupoRemoverAlunoInqueritosPorPreencher) {
		this.grupoRemoverAlunoInqueritosPorPreencher = grupoRemoverAlunoInqueritosPorPreencher;
	}

	/**
	 * Teacher counterpart of the student groups above, with the same three-way split and two
	 * removal groups.
	 */
	@ConfigAlias(name = "GrupoDocenteInqueritosObrigatoriosPorPreencher", description = "Grupo dos docentes com InqueritosObrigatoriosPorPreencher")
	public String getGrupoDocenteInqueritosObrigatoriosPorPreencher() {
		return grupoDocenteInqueritosObrigatoriosPorPreencher;
	}

	public void setGrupoDocenteInqueritosObrigatoriosPorPreencher(String grupoDocenteInqueritosObrigatoriosPorPreencher) {
		this.grupoDocenteInqueritosObrigatoriosPorPreencher = grupoDocenteInqueritosObrigatoriosPorPreencher;
	}

	@ConfigAlias(name = "GrupoDocenteInqueritosPorPreencher", description = "Grupo dos docentes com InqueritosPorPreencher")
	public String getGrupoDocenteInqueritosPorPreencher() {
		return grupoDocenteInqueritosPorPreencher;
	}

	public void setGrupoDocenteInqueritosPorPreencher(String grupoDocenteInqueritosPorPreencher) {
		this.grupoDocenteInqueritosPorPreencher = grupoDocenteInqueritosPorPreencher;
	}

	@ConfigAlias(name = "GrupoDocenteInqueritosPreenchidos", description = "Grupo dos docentes com InqueritosPreenchidos")
	public String getGrupoDocenteInqueritosPreenchidos() {
		return grupoDocenteInqueritosPreenchidos;
	}

	public void setGrupoDocenteInqueritosPreenchidos(String grupoDocenteInqueritosPreenchidos) {
		this.grupoDocenteInqueritosPreenchidos = grupoDocenteInqueritosPreenchidos;
	}

	/**
	 * Teachers without mandatory surveys to fill are removed from this group.
	 */
	@ConfigAlias(name = "GrupoRemoverDocenteInqueritosObrigatoriosPorPreencher", description = "Grupo de que são removidos os docentes sem InqueritosObrigatoriosPorPreencher")
	public String getGrupoRemoverDocenteInqueritosObrigatoriosPorPreencher() {
		return grupoRemoverDocenteInqueritosObrigatoriosPorPreencher;
	}

	public void setGrupoRemoverDocenteInqueritosObrigatoriosPorPreencher(String grupoRemoverDocenteInqueritosObrigatoriosPorPreencher) {
		this.grupoRemoverDocenteInqueritosObrigatoriosPorPreencher = grupoRemoverDocenteInqueritosObrigatoriosPorPreencher;
	}

	/**
	 * Teachers without any surveys to fill are removed from this group; like every group setting
	 * it has no default and may be null.
	 */
	@ConfigAlias(name = "GrupoRemoverDocenteInqueritosPorPreencher", description = "Grupo de que são removidos os docentes sem InqueritosPorPreencher")
	public String getGrupoRemoverDocenteInqueritosPorPreencher() {
		return grupoRemoverDocenteInqueritosPorPreencher;
	}

	public void setGrupoRemoverDocenteInqueritosPorPreencher(String grupoRemoverDocenteInqueritosPorPreencher) {
		this.grupoRemoverDocenteInqueritosPorPreencher = grupoRemoverDocenteInqueritosPorPreencher;
	}
}
