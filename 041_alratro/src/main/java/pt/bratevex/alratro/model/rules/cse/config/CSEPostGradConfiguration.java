/*
 * Holds the post-graduation settings as a bean that IConfigurations reads and writes under the id
 * "csepostgrad", in the same "Config/General" section name that CSEConfiguration uses. getInstance
 * and saveConfiguration share a static cache in the same way as CSEConfiguration: the first read
 * fills it, and a save writes through and then replaces it. Every Boolean getter carries a "false"
 * default and pedidoProrrogacaoLimite defaults to 0; no String getter and no other Long getter has
 * a default. The settings fall into groups by prefix: jury and meeting flags, workflow stages,
 * extension requests, notifications, custom messages and keyword limits.
 */
package pt.bratevex.alratro.model.rules.cse.config;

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
 * The configuration of the advanced formation (post-graduation) processes: workflows, notifications, juries, extensions. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(CSEPostGradConfiguration.CONFIG_ID)
@ConfigSectionID(CSEPostGradConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("CSE/FormacaoAvancada")
public class CSEPostGradConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "csepostgrad";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Separate from the cache in CSEConfiguration. Saving one class never refreshes the other, and
	 * each class is read on its own first getInstance call.
	 */
	private static CSEPostGradConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static CSEPostGradConfiguration getInstance() throws ConfigurationException {
		// A null cache triggers the read; when readConfiguration throws, the field stays null, so
		// the next call retries. After a successful read the same object is returned every time,
		// so settings stored by other means later are not seen until saveConfiguration replaces
		// it.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			// The class literal tells readConfiguration which type to build and return. The class
			// annotations carry the id "csepostgrad", the section and the virtual path
			// CSE/FormacaoAvancada.
			configuration = iConfigurations.readConfiguration(CSEPostGradConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(CSEPostGradConfiguration newConfiguration) throws ConfigurationException {
		// Looked up again here rather than reusing anything from getInstance.
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// Storage is written before the cache changes. If writeConfiguration throws, getInstance
		// keeps returning the previous object and the new one is not handed out.
		iConfigurations.writeConfiguration(newConfiguration);
		// The caller's object becomes the shared instance. Any setter the caller calls on it
		// afterwards is visible at once to every getInstance caller, but is not stored until
		// another save.
		configuration = newConfiguration;
	}

	/**
	 * A count of days held as text, with no getter default. Nothing in this class parses it, so a
	 * stored value such as "7" reaches callers as the string "7".
	 */
	private String alertarAlunosDiasAntesDataLimite;

	private Boolean alunoPodeAdicionarOrientadoresExternos;

	private Boolean alunoPodeVerNotasJuriAposFinalizacao;

	private Boolean bibliotecaTemAcessoCaracterizacaoProcesso;

	private Boolean bibliotecaTemAcessoFuncionario;

	/**
	 * This Max and the Min below are independent Longs without getter defaults. Nothing in this
	 * class keeps Min at or below Max, so a save with Min 5 and Max 3 is stored as given. Callers
	 * that compare them must also handle either one being null.
	 */
	private Long comissaoAcompanhamentoComposicaoMax;

	private Long comissaoAcompanhamentoComposicaoMin;

	/**
	 * A size limit kept as a String, so its unit and format are decided by whatever reads it; no
	 * default is given.
	 */
	private String comissaoAcompanhamentoTamanhoMaxFicheiros;

	/**
	 * configuracaoAceitacaoEntregaTrabalho and controloEnvioNotificacao are free-text settings
	 * with no defaults, and this class neither splits nor validates them.
	 */
	private String configuracaoAceitacaoEntregaTrabalho;

	private String controloEnvioNotificacao;

	private Boolean dataLimiteEntregaImpedeCriacaoFA;

	/**
	 * emailFixoNotificacao and emailServicosAcademicos are plain Strings without defaults or
	 * format checks. This class does not fix whether one holds a single address or several.
	 */
	private String emailFixoNotificacao;

	private String emailServicosAcademicos;

	/**
	 * A String, not a number or enum, and without a default.
	 */
	private String epocaAvaliacaoParaNotaFinalUC;

	private Boolean funcPodeApagarPedidos;

	private Boolean funcPodeReabrirPedidos;

	private String grupoIdentificaBiblioteca;

	/**
	 * The four juri...Reuniao flags pair avaliar and dispensa for the first and the second
	 * meeting. Each defaults to false on its own, and this class does not relate the two flags of
	 * the same meeting, so both can be true at once in a stored configuration.
	 */
	private Boolean juriAvalia1Reuniao;

	private Boolean juriAvalia2Reuniao;

	private Boolean juriDispensa1Reuniao;

	private Boolean juriDispensa2Reuniao;

	/**
	 * Text kept beside the jury flags, not a Boolean, and without a default. It is not
	 * cross-checked against juriDispensa2Reuniao.
	 */
	private String juriOpcoesEvitam2Reuniao;

	private Boolean legacyMode;

	private String limitarLancamentoSumarioFAvancadaHorasSumariar;

	/**
	 * This maximum and minimoPalavrasChave further down are separate Longs with no getter
	 * defaults, and, as with the comissao pair, no order between them is enforced.
	 * permitePalavrasChaveIngles is a separate flag that does not change either count.
	 */
	private Long maximoPalavrasChave;

	/**
	 * The five mensagemPersonalizadaParaSubmissao... Strings carry the suffixes Apos1Reuniao,
	 * Apos2Reuniao, DocumentosCAT, Final and Proposta. These mirror the stage suffixes of the
	 * worlflowAluno... flags, with Proposta added. None of them has a getter default.
	 */
	private String mensagemPersonalizadaParaSubmissaoApos1Reuniao;

	private String mensagemPersonalizadaParaSubmissaoApos2Reuniao;

	private String mensagemPersonalizadaParaSubmissaoDocumentosCAT;

	private String mensagemPersonalizadaParaSubmissaoFinal;

	private String mensagemPersonalizadaParaSubmissaoProposta;

	private Long minimoPalavrasChave;

	private Boolean mostra1ReuniaoAluno;

	private Boolean mostra2ReuniaoAluno;

	/**
	 * The five notificacaoPosGraduacao... settings are Strings without defaults, two of them
	 * ending in Template. This class stores all five as text without resolving any of them.
	 */
	private String notificacaoPosGraduacaoCriadaFuncionarios;

	private String notificacaoPosGraduacaoDocumentos;

	private String notificacaoPosGraduacaoEmValidacaoFuncionarios;

	private String notificacaoPosGraduacaoPropostaNotificarOrientadorTemplate;

	private String notificacaoPosGraduacaoPropostaTemplate;

	/**
	 * obrigaPreenchimentoODS and permiteAlunoEscolherODS are independent flags, both false by
	 * default, and either can be on without the other.
	 */
	private Boolean obrigaPreenchimentoODS;

	private Boolean orientadorRemovidoAposRejeicao;

	private Boolean pedidoEntregaTrabalhoFinalAtivo;

	/**
	 * First of the extension-request settings: pedidoProrrogacaoAprovacaoAutomatica,
	 * ...AprovacaoMaximoDiasAposInicio, ...AprovacaoMensagemAviso, pedidoProrrogacaoLimite and
	 * ...SituacoesPossiveis. permitePedidosProrrogacao,
	 * permiteAvancarPedidosProrrogacaoSemPagamento and statusProrrogacao follow further down. Only
	 * pedidoProrrogacaoLimite has a numeric default, and the day count has none.
	 */
	private Boolean pedidoProrrogacaoAprovacaoAutomatica;

	private Long pedidoProrrogacaoAprovacaoMaximoDiasAposInicio;

	private String pedidoProrrogacaoAprovacaoMensagemAviso;

	/**
	 * A Long whose getter defaults to 0, the only default in this class other than false. On an
	 * object built with the constructor it is still null.
	 */
	private Long pedidoProrrogacaoLimite;

	private String pedidoProrrogacaoSituacoesPossiveis;

	private String perfilQueFinalizaFluxo;

	private Boolean permiteAlunoEscolherODS;

	private Boolean permiteAvancarPedidosProrrogacaoSemPagamento;

	private Boolean permiteCarregamentoDocumentoEmbargo;

	private Boolean permiteCarregamentoOpcaoEmbargo;

	private Boolean permiteCriacaoPosGraduacao;

	private Boolean permiteCriacaoPosGraduacaoAtravesPlanosEstudos;

	private Boolean permiteCriacaoPosGraduacaoSemInscricaoADisciplina;

	private Boolean permitePalavrasChaveIngles;

	private Boolean permitePedidosProrrogacao;

	private Boolean publicaDR;

	private String questoesInqueritoCAT;

	private Long regenciaComissaoCreditacao;

	private String situacaoDefaultCriadoPorFuncionario;

	private String statusProrrogacao;

	/**
	 * tipoIdentificacaoCienciaID and tipoIdentificacaoOrcid are Long ids without defaults.
	 * Unboxing a null one into a long throws NullPointerException, so callers need to check it
	 * before unboxing.
	 */
	private Long tipoIdentificacaoCienciaID;

	private Long tipoIdentificacaoOrcid;

	private Boolean verificaPagamentoPropinaCompleto;

	/**
	 * The nine workflow... flags from here to workflowPropostaValidacaoServicosAcademicos, and the
	 * nineteen worlflow... flags after them, are separate fields with separate accessor names.
	 * Each defaults to false, and none reads another.
	 */
	private Boolean workflowAvaliacaoTFOrientadorAtivo;

	private Boolean workflowAvaliacaoTFServicoBibliotecaAtivo;

	private Boolean workflowAvaliacaoTFServicosAcademicosAtivo;

	private Boolean workflowEntregaTFDiretorCursoAtivo;

	private Boolean workflowEntregaTFInvalidacaoSARequerValidacaoOrientador;

	private Boolean workflowEntregaTFServicoBibliotecaAtivo;

	private Boolean workflowPropostaValidacaoDiretorCurso;

	private Boolean workflowPropostaValidacaoDiretorCursoAposOrientador;

	private Boolean workflowPropostaValidacaoServicosAcademicos;

	/**
	 * The worlflowAluno... flags below form a grid of action by stage. CarregaDadosEmbargo,
	 * PreencheAbstract, PreencheDados and PreencheTitulo each come with Apos1Reuniao,
	 * Apos2Reuniao, CAT and Final, plus CarregaDadosEmbargo with no suffix, making 17 flags
	 * besides worlflow1Reuniao and worlflow2Reuniao. Each is a plain field, so a new stage needs a
	 * field and both accessors for every action.
	 */
	private Boolean worlflow1Reuniao;

	private Boolean worlflow2Reuniao;

	private Boolean worlflowAlunoCarregaDadosEmbargo;

	private Boolean worlflowAlunoCarregaDadosEmbargoApos1Reuniao;

	private Boolean worlflowAlunoCarregaDadosEmbargoApos2Reuniao;

	private Boolean worlflowAlunoCarregaDadosEmbargoCAT;

	private Boolean worlflowAlunoCarregaDadosEmbargoFinal;

	private Boolean worlflowAlunoPreencheAbstractApos1Reuniao;

	private Boolean worlflowAlunoPreencheAbstractApos2Reuniao;

	private Boolean worlflowAlunoPreencheAbstractCAT;

	private Boolean worlflowAlunoPreencheAbstractFinal;

	private Boolean worlflowAlunoPreencheDadosApos1Reuniao;

	private Boolean worlflowAlunoPreencheDadosApos2Reuniao;

	private Boolean worlflowAlunoPreencheDadosCAT;

	private Boolean worlflowAlunoPreencheDadosFinal;

	private Boolean worlflowAlunoPreencheTituloApos1Reuniao;

	private Boolean worlflowAlunoPreencheTituloApos2Reuniao;

	private Boolean worlflowAlunoPreencheTituloCAT;

	private Boolean worlflowAlunoPreencheTituloFinal;

	public CSEPostGradConfiguration() {
		super();
	}

	public String getAlertarAlunosDiasAntesDataLimite() {
		return alertarAlunosDiasAntesDataLimite;
	}

	public void setAlertarAlunosDiasAntesDataLimite(String alertarAlunosDiasAntesDataLimite) {
		this.alertarAlunosDiasAntesDataLimite = alertarAlunosDiasAntesDataLimite;
	}

	/**
	 * The Boolean getters in this class return the wrapper as held, so a null field gives null,
	 * not false. Boolean.TRUE.equals(getAlunoPodeAdicionarOrientadoresExternos()) treats that null
	 * as false, whereas using the result directly in an if statement throws NullPointerException.
	 */
	@ConfigDefault("false")
	public Boolean getAlunoPodeAdicionarOrientadoresExternos() {
		return alunoPodeAdicionarOrientadoresExternos;
	}

	public void setAlunoPodeAdicionarOrientadoresExternos(Boolean alunoPodeAdicionarOrientadoresExternos) {
		this.alunoPodeAdicionarOrientadoresExternos = alunoPodeAdicionarOrientadoresExternos;
	}

	@ConfigDefault("false")
	public Boolean getAlunoPodeVerNotasJuriAposFinalizacao() {
		return alunoPodeVerNotasJuriAposFinalizacao;
	}

	public void setAlunoPodeVerNotasJuriAposFinalizacao(Boolean alunoPodeVerNotasJuriAposFinalizacao) {
		this.alunoPodeVerNotasJuriAposFinalizacao = alunoPodeVerNotasJuriAposFinalizacao;
	}

	/**
	 * bibliotecaTemAcessoCaracterizacaoProcesso and bibliotecaTemAcessoFuncionario are separate
	 * flags, and turning one on does not set the other. grupoIdentificaBiblioteca is kept apart as
	 * text.
	 */
	@ConfigDefault("false")
	public Boolean getBibliotecaTemAcessoCaracterizacaoProcesso() {
		return bibliotecaTemAcessoCaracterizacaoProcesso;
	}

	public void setBibliotecaTemAcessoCaracterizacaoProcesso(Boolean bibliotecaTemAcessoCaracterizacaoProcesso) {
		this.bibliotecaTemAcessoCaracterizacaoProcesso = bibliotecaTemAcessoCaracterizacaoProcesso;
	}

	@ConfigDefault("false")
	public Boolean getBibliotecaTemAcessoFuncionario() {
		return bibliotecaTemAcessoFuncionario;
	}

	public void setBibliotecaTemAcessoFuncionario(Boolean bibliotecaTemAcessoFuncionario) {
		this.bibliotecaTemAcessoFuncionario = bibliotecaTemAcessoFuncionario;
	}

	/**
	 * Returns the stored Long as is. There is no getter default, so null is possible when nothing
	 * has set it.
	 */
	public Long getComissaoAcompanhamentoComposicaoMax() {
		return comissaoAcompanhamentoComposicaoMax;
	}

	public void setComissaoAcompanhamentoComposicaoMax(Long comissaoAcompanhamentoComposicaoMax) {
		this.comissaoAcompanhamentoComposicaoMax = comissaoAcompanhamentoComposicaoMax;
	}

	public Long getComissaoAcompanhamentoComposicaoMin() {
		return comissaoAcompanhamentoComposicaoMin;
	}

	public void setComissaoAcompanhamentoComposicaoMin(Long comissaoAcompanhamentoComposicaoMin) {
		this.comissaoAcompanhamentoComposicaoMin = comissaoAcompanhamentoComposicaoMin;
	}

	public String getComissaoAcompanhamentoTamanhoMaxFicheiros() {
		return comissaoAcompanhamentoTamanhoMaxFicheiros;
	}

	public void setComissaoAcompanhamentoTamanhoMaxFicheiros(String comissaoAcompanhamentoTamanhoMaxFicheiros) {
		this.comissaoAcompanhamentoTamanhoMaxFicheiros = comissaoAcompanhamentoTamanhoMaxFicheiros;
	}

	public String getConfiguracaoAceitacaoEntregaTrabalho() {
		return configuracaoAceitacaoEntregaTrabalho;
	}

	public void setConfiguracaoAceitacaoEntregaTrabalho(String configuracaoAceitacaoEntregaTrabalho) {
		this.configuracaoAceitacaoEntregaTrabalho = configuracaoAceitacaoEntregaTrabalho;
	}

	public String getControloEnvioNotificacao() {
		return controloEnvioNotificacao;
	}

	public void setControloEnvioNotificacao(String controloEnvioNotificacao) {
		this.controloEnvioNotificacao = controloEnvioNotificacao;
	}

	@ConfigDefault("false")
	public Boolean getDataLimiteEntregaImpedeCriacaoFA() {
		return dataLimiteEntregaImpedeCriacaoFA;
	}

	public void setDataLimiteEntregaImpedeCriacaoFA(Boolean dataLimiteEntregaImpedeCriacaoFA) {
		this.dataLimiteEntregaImpedeCriacaoFA = dataLimiteEntregaImpedeCriacaoFA;
	}

	public String getEmailFixoNotificacao() {
		return emailFixoNotificacao;
	}

	public void setEmailFixoNotificacao(String emailFixoNotificacao) {
		this.emailFixoNotificacao = emailFixoNotificacao;
	}

	public String getEmailServicosAcademicos() {
		return emailServicosAcademicos;
	}

	public void setEmailServicosAcademicos(String emailServicosAcademicos) {
		this.emailServicosAcademicos = emailServicosAcademicos;
	}

	public String getEpocaAvaliacaoParaNotaFinalUC() {
		return epocaAvaliacaoParaNotaFinalUC;
	}

	public void setEpocaAvaliacaoParaNotaFinalUC(String epocaAvaliacaoParaNotaFinalUC) {
		this.epocaAvaliacaoParaNotaFinalUC = epocaAvaliacaoParaNotaFinalUC;
	}

	/**
	 * funcPodeApagarPedidos and funcPodeReabrirPedidos default to false independently, and either
	 * can be enabled without the other.
	 */
	@ConfigDefault("false")
	public Boolean getFuncPodeApagarPedidos() {
		return funcPodeApagarPedidos;
	}

	public void setFuncPodeApagarPedidos(Boolean funcPodeApagarPedidos) {
		this.funcPodeApagarPedidos = funcPodeApagarPedidos;
	}

	@ConfigDefault("false")
	public Boolean getFuncPodeReabrirPedidos() {
		return funcPodeReabrirPedidos;
	}

	public void setFuncPodeReabrirPedidos(Boolean funcPodeReabrirPedidos) {
		this.funcPodeReabrirPedidos = funcPodeReabrirPedidos;
	}

	public String getGrupoIdentificaBiblioteca() {
		return grupoIdentificaBiblioteca;
	}

	public void setGrupoIdentificaBiblioteca(String grupoIdentificaBiblioteca) {
		this.grupoIdentificaBiblioteca = grupoIdentificaBiblioteca;
	}

	/**
	 * Defaults to false. The dispensa flag for the same first meeting is read through
	 * getJuriDispensa1Reuniao and is not consulted here.
	 */
	@ConfigDefault("false")
	public Boolean getJuriAvalia1Reuniao() {
		return juriAvalia1Reuniao;
	}

	public void setJuriAvalia1Reuniao(Boolean juriAvalia1Reuniao) {
		this.juriAvalia1Reuniao = juriAvalia1Reuniao;
	}

	@ConfigDefault("false")
	public Boolean getJuriAvalia2Reuniao() {
		return juriAvalia2Reuniao;
	}

	public void setJuriAvalia2Reuniao(Boolean juriAvalia2Reuniao) {
		this.juriAvalia2Reuniao = juriAvalia2Reuniao;
	}

	@ConfigDefault("false")
	public Boolean getJuriDispensa1Reuniao() {
		return juriDispensa1Reuniao;
	}

	public void setJuriDispensa1Reuniao(Boolean juriDispensa1Reuniao) {
		this.juriDispensa1Reuniao = juriDispensa1Reuniao;
	}

	@ConfigDefault("false")
	public Boolean getJuriDispensa2Reuniao() {
		return juriDispensa2Reuniao;
	}

	public void setJuriDispensa2Reuniao(Boolean juriDispensa2Reuniao) {
		this.juriDispensa2Reuniao = juriDispensa2Reuniao;
	}

	public String getJuriOpcoesEvitam2Reuniao() {
		return juriOpcoesEvitam2Reuniao;
	}

	public void setJuriOpcoesEvitam2Reuniao(String juriOpcoesEvitam2Reuniao) {
		this.juriOpcoesEvitam2Reuniao = juriOpcoesEvitam2Reuniao;
	}

	@ConfigDefault("false")
	public Boolean getLegacyMode() {
		return legacyMode;
	}

	public void setLegacyMode(Boolean legacyMode) {
		this.legacyMode = legacyMode;
	}

	public String getLimitarLancamentoSumarioFAvancadaHorasSumariar() {
		return limitarLancamentoSumarioFAvancadaHorasSumariar;
	}

	public void setLimitarLancamentoSumarioFAvancadaHorasSumariar(String limitarLancamentoSumarioFAvancadaHorasSumariar) {
		this.limitarLancamentoSumarioFAvancadaHorasSumariar = limitarLancamentoSumarioFAvancadaHorasSumariar;
	}

	/**
	 * Returns the maximum as stored. Neither this getter nor getMinimoPalavrasChave has a default,
	 * so a caller checking a keyword count must decide what a missing bound means.
	 */
	public Long getMaximoPalavrasChave() {
		return maximoPalavrasChave;
	}

	public void setMaximoPalavrasChave(Long maximoPalavrasChave) {
		this.maximoPalavrasChave = maximoPalavrasChave;
	}

	public String getMensagemPersonalizadaParaSubmissaoApos1Reuniao() {
		return mensagemPersonalizadaParaSubmissaoApos1Reuniao;
	}

	public void setMensagemPersonalizadaParaSubmissaoApos1Reuniao(String mensagemPersonalizadaParaSubmissaoApos1Reuniao) {
		this.mensagemPersonalizadaParaSubmissaoApos1Reuniao = mensagemPersonalizadaParaSubmissaoApos1Reuniao;
	}

	public String getMensagemPersonalizadaParaSubmissaoApos2Reuniao() {
		return mensagemPersonalizadaParaSubmissaoApos2Reuniao;
	}

	public void setMensagemPersonalizadaParaSubmissaoApos2Reuniao(String mensagemPersonalizadaParaSubmissaoApos2Reuniao) {
		this.mensagemPersonalizadaParaSubmissaoApos2Reuniao = mensagemPersonalizadaParaSubmissaoApos2Reuniao;
	}

	public String getMensagemPersonalizadaParaSubmissaoDocumentosCAT() {
		return mensagemPersonalizadaParaSubmissaoDocumentosCAT;
	}

	public void setMensagemPersonalizadaParaSubmissaoDocumentosCAT(String mensagemPersonalizadaParaSubmissaoDocumentosCAT) {
		this.mensagemPersonalizadaParaSubmissaoDocumentosCAT = mensagemPersonalizadaParaSubmissaoDocumentosCAT;
	}

	public String getMensagemPersonalizadaParaSubmissaoFinal() {
		return mensagemPersonalizadaParaSubmissaoFinal;
	}

	public void setMensagemPersonalizadaParaSubmissaoFinal(String mensagemPersonalizadaParaSubmissaoFinal) {
		this.mensagemPersonalizadaParaSubmissaoFinal = mensagemPersonalizadaParaSubmissaoFinal;
	}

	public String getMensagemPersonalizadaParaSubmissaoProposta() {
		return mensagemPersonalizadaParaSubmissaoProposta;
	}

	public void setMensagemPersonalizadaParaSubmissaoProposta(String mensagemPersonalizadaParaSubmissaoProposta) {
		this.mensagemPersonalizadaParaSubmissaoProposta = mensagemPersonalizadaParaSubmissaoProposta;
	}

	public Long getMinimoPalavrasChave() {
		return minimoPalavrasChave;
	}

	public void setMinimoPalavrasChave(Long minimoPalavrasChave) {
		this.minimoPalavrasChave = minimoPalavrasChave;
	}

	/**
	 * mostra1ReuniaoAluno and mostra2ReuniaoAluno default to false, separately from the
	 * worlflow1Reuniao and worlflow2Reuniao flags.
	 */
	@ConfigDefault("false")
	public Boolean getMostra1ReuniaoAluno() {
		return mostra1ReuniaoAluno;
	}

	public void setMostra1ReuniaoAluno(Boolean mostra1ReuniaoAluno) {
		this.mostra1ReuniaoAluno = mostra1ReuniaoAluno;
	}

	@ConfigDefault("false")
	public Boolean getMostra2ReuniaoAluno() {
		return mostra2ReuniaoAluno;
	}

	public void setMostra2ReuniaoAluno(Boolean mostra2ReuniaoAluno) {
		this.mostra2ReuniaoAluno = mostra2ReuniaoAluno;
	}

	public String getNotificacaoPosGraduacaoCriadaFuncionarios() {
		return notificacaoPosGraduacaoCriadaFuncionarios;
	}

	public void setNotificacaoPosGraduacaoCriadaFuncionarios(String notificacaoPosGraduacaoCriadaFuncionarios) {
		this.notificacaoPosGraduacaoCriadaFuncionarios = notificacaoPosGraduacaoCriadaFuncionarios;
	}

	public String getNotificacaoPosGraduacaoDocumentos() {
		return notificacaoPosGraduacaoDocumentos;
	}

	public void setNotificacaoPosGraduacaoDocumentos(String notificacaoPosGraduacaoDocumentos) {
		this.notificacaoPosGraduacaoDocumentos = notificacaoPosGraduacaoDocumentos;
	}

	public String getNotificacaoPosGraduacaoEmValidacaoFuncionarios() {
		return notificacaoPosGraduacaoEmValidacaoFuncionarios;
	}

	public void setNotificacaoPosGraduacaoEmValidacaoFuncionarios(String notificacaoPosGraduacaoEmValidacaoFuncionarios) {
		this.notificacaoPosGraduacaoEmValidacaoFuncionarios = notificacaoPosGraduacaoEmValidacaoFuncionarios;
	}

	public String getNotificacaoPosGraduacaoPropostaNotificarOrientadorTemplate() {
		return notificacaoPosGraduacaoPropostaNotificarOrientadorTemplate;
	}

	public void setNotificacaoPosGraduacaoPropostaNotificarOrientadorTemplate(String notificacaoPosGraduacaoPropostaNotificarOrientadorTemplate) {
		this.notificacaoPosGraduacaoPropostaNotificarOrientadorTemplate = notificacaoPosGraduacaoPropostaNotificarOrientadorTemplate;
	}

	public String getNotificacaoPosGraduacaoPropostaTemplate() {
		return notificacaoPosGraduacaoPropostaTemplate;
	}

	public void setNotificacaoPosGraduacaoPropostaTemplate(String notificacaoPosGraduacaoPropostaTemplate) {
		this.notificacaoPosGraduacaoPropostaTemplate = notificacaoPosGraduacaoPropostaTemplate;
	}

	@ConfigDefault("false")
	public Boolean getObrigaPreenchimentoODS() {
		return obrigaPreenchimentoODS;
	}

	public void setObrigaPreenchimentoODS(Boolean obrigaPreenchimentoODS) {
		this.obrigaPreenchimentoODS = obrigaPreenchimentoODS;
	}

	@ConfigDefault("false")
	public Boolean getOrientadorRemovidoAposRejeicao() {
		return orientadorRemovidoAposRejeicao;
	}

	public void setOrientadorRemovidoAposRejeicao(Boolean orientadorRemovidoAposRejeicao) {
		this.orientadorRemovidoAposRejeicao = orientadorRemovidoAposRejeicao;
	}

	@ConfigDefault("false")
	public Boolean getPedidoEntregaTrabalhoFinalAtivo() {
		return pedidoEntregaTrabalhoFinalAtivo;
	}

	public void setPedidoEntregaTrabalhoFinalAtivo(Boolean pedidoEntregaTrabalhoFinalAtivo) {
		this.pedidoEntregaTrabalhoFinalAtivo = pedidoEntregaTrabalhoFinalAtivo;
	}

	@ConfigDefault("false")
	public Boolean getPedidoProrrogacaoAprovacaoAutomatica() {
		return pedidoProrrogacaoAprovacaoAutomatica;
	}

	public void setPedidoProrrogacaoAprovacaoAutomatica(Boolean pedidoProrrogacaoAprovacaoAutomatica) {
		this.pedidoProrrogacaoAprovacaoAutomatica = pedidoProrrogacaoAprovacaoAutomatica;
	}

	/**
	 * A Long day count with no default, unlike pedidoProrrogacaoLimite below, so a null here stays
	 * distinct from 0.
	 */
	public Long getPedidoProrrogacaoAprovacaoMaximoDiasAposInicio() {
		return pedidoProrrogacaoAprovacaoMaximoDiasAposInicio;
	}

	public void setPedidoProrrogacaoAprovacaoMaximoDiasAposInicio(Long pedidoProrrogacaoAprovacaoMaximoDiasAposInicio) {
		this.pedidoProrrogacaoAprovacaoMaximoDiasAposInicio = pedidoProrrogacaoAprovacaoMaximoDiasAposInicio;
	}

	public String getPedidoProrrogacaoAprovacaoMensagemAviso() {
		return pedidoProrrogacaoAprovacaoMensagemAviso;
	}

	public void setPedidoProrrogacaoAprovacaoMensagemAviso(String pedidoProrrogacaoAprovacaoMensagemAviso) {
		this.pedidoProrrogacaoAprovacaoMensagemAviso = pedidoProrrogacaoAprovacaoMensagemAviso;
	}

	/**
	 * The text "0" is the only numeric default in this class. A configuration read without a
	 * stored value gets 0 here, while the other Long getters have no default at all.
	 */
	@ConfigDefault("0")
	public Long getPedidoProrrogacaoLimite() {
		// Returns the field itself, so the default above has no effect on an object built directly
		// with the constructor.
		return pedidoProrrogacaoLimite;
	}

	public void setPedidoProrrogacaoLimite(Long pedidoProrrogacaoLimite) {
		this.pedidoProrrogacaoLimite = pedidoProrrogacaoLimite;
	}

	public String getPedidoProrrogacaoSituacoesPossiveis() {
		return pedidoProrrogacaoSituacoesPossiveis;
	}

	public void setPedidoProrrogacaoSituacoesPossiveis(String pedidoProrrogacaoSituacoesPossiveis) {
		this.pedidoProrrogacaoSituacoesPossiveis = pedidoProrrogacaoSituacoesPossiveis;
	}

	public String getPerfilQueFinalizaFluxo() {
		return perfilQueFinalizaFluxo;
	}

	public void setPerfilQueFinalizaFluxo(String perfilQueFinalizaFluxo) {
		this.perfilQueFinalizaFluxo = perfilQueFinalizaFluxo;
	}

	@ConfigDefault("false")
	public Boolean getPermiteAlunoEscolherODS() {
		return permiteAlunoEscolherODS;
	}

	public void setPermiteAlunoEscolherODS(Boolean permiteAlunoEscolherODS) {
		this.permiteAlunoEscolherODS = permiteAlunoEscolherODS;
	}

	@ConfigDefault("false")
	public Boolean getPermiteAvancarPedidosProrrogacaoSemPagamento() {
		return permiteAvancarPedidosProrrogacaoSemPagamento;
	}

	public void setPermiteAvancarPedidosProrrogacaoSemPagamento(Boolean permiteAvancarPedidosProrrogacaoSemPagamento) {
		this.permiteAvancarPedidosProrrogacaoSemPagamento = permiteAvancarPedidosProrrogacaoSemPagamento;
	}

	@ConfigDefault("false")
	public Boolean getPermiteCarregamentoDocumentoEmbargo() {
		return permiteCarregamentoDocumentoEmbargo;
	}

	public void setPermiteCarregamentoDocumentoEmbargo(Boolean permiteCarregamentoDocumentoEmbargo) {
		this.permiteCarregamentoDocumentoEmbargo = permiteCarregamentoDocumentoEmbargo;
	}

	@ConfigDefault("false")
	public Boolean getPermiteCarregamentoOpcaoEmbargo() {
		return permiteCarregamentoOpcaoEmbargo;
	}

	public void setPermiteCarregamentoOpcaoEmbargo(Boolean permiteCarregamentoOpcaoEmbargo) {
		this.permiteCarregamentoOpcaoEmbargo = permiteCarregamentoOpcaoEmbargo;
	}

	/**
	 * The three permiteCriacaoPosGraduacao... flags all default to false and are read separately.
	 * The AtravesPlanosEstudos and SemInscricaoADisciplina getters do not look at the base flag.
	 */
	@ConfigDefault("false")
	public Boolean getPermiteCriacaoPosGraduacao() {
		return permiteCriacaoPosGraduacao;
	}

	public void setPermiteCriacaoPosGraduacao(Boolean permiteCriacaoPosGraduacao) {
		this.permiteCriacaoPosGraduacao = permiteCriacaoPosGraduacao;
	}

	@ConfigDefault("false")
	public Boolean getPermiteCriacaoPosGraduacaoAtravesPlanosEstudos() {
		return permiteCriacaoPosGraduacaoAtravesPlanosEstudos;
	}

	public void setPermiteCriacaoPosGraduacaoAtravesPlanosEstudos(Boolean permiteCriacaoPosGraduacaoAtravesPlanosEstudos) {
		this.permiteCriacaoPosGraduacaoAtravesPlanosEstudos = permiteCriacaoPosGraduacaoAtravesPlanosEstudos;
	}

	@ConfigDefault("false")
	public Boolean getPermiteCriacaoPosGraduacaoSemInscricaoADisciplina() {
		return permiteCriacaoPosGraduacaoSemInscricaoADisciplina;
	}

	public void setPermiteCriacaoPosGraduacaoSemInscricaoADisciplina(Boolean permiteCriacaoPosGraduacaoSemInscricaoADisciplina) {
		this.permiteCriacaoPosGraduacaoSemInscricaoADisciplina = permiteCriacaoPosGraduacaoSemInscricaoADisciplina;
	}

	@ConfigDefault("false")
	public Boolean getPermitePalavrasChaveIngles() {
		return permitePalavrasChaveIngles;
	}

	public void setPermitePalavrasChaveIngles(Boolean permitePalavrasChaveIngles) {
		this.permitePalavrasChaveIngles = permitePalavrasChaveIngles;
	}

	/**
	 * This flag defaults to false, but the other pedidoProrrogacao... getters return their own
	 * values whatever it holds.
	 */
	@ConfigDefault("false")
	public Boolean getPermitePedidosProrrogacao() {
		return permitePedidosProrrogacao;
	}

	public void setPermitePedidosProrrogacao(Boolean permitePedidosProrrogacao) {
		this.permitePedidosProrrogacao = permitePedidosProrrogacao;
	}

	@ConfigDefault("false")
	public Boolean getPublicaDR() {
		return publicaDR;
	}

	public void setPublicaDR(Boolean publicaDR) {
		this.publicaDR = publicaDR;
	}

	public String getQuestoesInqueritoCAT() {
		return questoesInqueritoCAT;
	}

	public void setQuestoesInqueritoCAT(String questoesInqueritoCAT) {
		this.questoesInqueritoCAT = questoesInqueritoCAT;
	}

	public Long getRegenciaComissaoCreditacao() {
		return regenciaComissaoCreditacao;
	}

	public void setRegenciaComissaoCreditacao(Long regenciaComissaoCreditacao) {
		this.regenciaComissaoCreditacao = regenciaComissaoCreditacao;
	}

	public String getSituacaoDefaultCriadoPorFuncionario() {
		return situacaoDefaultCriadoPorFuncionario;
	}

	public void setSituacaoDefaultCriadoPorFuncionario(String situacaoDefaultCriadoPorFuncionario) {
		this.situacaoDefaultCriadoPorFuncionario = situacaoDefaultCriadoPorFuncionario;
	}

	/**
	 * statusProrrogacao is free text, separate from pedidoProrrogacaoSituacoesPossiveis, and
	 * nothing here ties one value to the other.
	 */
	public String getStatusProrrogacao() {
		return statusProrrogacao;
	}

	public void setStatusProrrogacao(String statusProrrogacao) {
		this.statusProrrogacao = statusProrrogacao;
	}

	public Long getTipoIdentificacaoCienciaID() {
		return tipoIdentificacaoCienciaID;
	}

	public void setTipoIdentificacaoCienciaID(Long tipoIdentificacaoCienciaID) {
		this.tipoIdentificacaoCienciaID = tipoIdentificacaoCienciaID;
	}

	public Long getTipoIdentificacaoOrcid() {
		return tipoIdentificacaoOrcid;
	}

	public void setTipoIdentificacaoOrcid(Long tipoIdentificacaoOrcid) {
		this.tipoIdentificacaoOrcid = tipoIdentificacaoOrcid;
	}

	@ConfigDefault("false")
	public Boolean getVerificaPagamentoPropinaCompleto() {
		return verificaPagamentoPropinaCompleto;
	}

	public void setVerificaPagamentoPropinaCompleto(Boolean verificaPagamentoPropinaCompleto) {
		this.verificaPagamentoPropinaCompleto = verificaPagamentoPropinaCompleto;
	}

	/**
	 * Three workflowAvaliacaoTF... flags and three workflowEntregaTF... flags follow from here.
	 * Each defaults to false and is stored separately.
	 */
	@ConfigDefault("false")
	public Boolean getWorkflowAvaliacaoTFOrientadorAtivo() {
		return workflowAvaliacaoTFOrientadorAtivo;
	}

	public void setWorkflowAvaliacaoTFOrientadorAtivo(Boolean workflowAvaliacaoTFOrientadorAtivo) {
		this.workflowAvaliacaoTFOrientadorAtivo = workflowAvaliacaoTFOrientadorAtivo;
	}

	@ConfigDefault("false")
	public Boolean getWorkflowAvaliacaoTFServicoBibliotecaAtivo() {
		return workflowAvaliacaoTFServicoBibliotecaAtivo;
	}

	public void setWorkflowAvaliacaoTFServicoBibliotecaAtivo(Boolean workflowAvaliacaoTFServicoBibliotecaAtivo) {
		this.workflowAvaliacaoTFServicoBibliotecaAtivo = workflowAvaliacaoTFServicoBibliotecaAtivo;
	}

	@ConfigDefault("false")
	public Boolean getWorkflowAvaliacaoTFServicosAcademicosAtivo() {
		return workflowAvaliacaoTFServicosAcademicosAtivo;
	}

	public void setWorkflowAvaliacaoTFServicosAcademicosAtivo(Boolean workflowAvaliacaoTFServicosAcademicosAtivo) {
		this.workflowAvaliacaoTFServicosAcademicosAtivo = workflowAvaliacaoTFServicosAcademicosAtivo;
	}

	@ConfigDefault("false")
	public Boolean getWorkflowEntregaTFDiretorCursoAtivo() {
		return workflowEntregaTFDiretorCursoAtivo;
	}

	public void setWorkflowEntregaTFDiretorCursoAtivo(Boolean workflowEntregaTFDiretorCursoAtivo) {
		this.workflowEntregaTFDiretorCursoAtivo = workflowEntregaTFDiretorCursoAtivo;
	}

	@ConfigDefault("false")
	public Boolean getWorkflowEntregaTFInvalidacaoSARequerValidacaoOrientador() {
		return workflowEntregaTFInvalidacaoSARequerValidacaoOrientador;
	}

	public void setWorkflowEntregaTFInvalidacaoSARequerValidacaoOrientador(Boolean workflowEntregaTFInvalidacaoSARequerValidacaoOrientador) {
		this.workflowEntregaTFInvalidacaoSARequerValidacaoOrientador = workflowEntregaTFInvalidacaoSARequerValidacaoOrientador;
	}

	@ConfigDefault("false")
	public Boolean getWorkflowEntregaTFServicoBibliotecaAtivo() {
		return workflowEntregaTFServicoBibliotecaAtivo;
	}

	public void setWorkflowEntregaTFServicoBibliotecaAtivo(Boolean workflowEntregaTFServicoBibliotecaAtivo) {
		this.workflowEntregaTFServicoBibliotecaAtivo = workflowEntregaTFServicoBibliotecaAtivo;
	}

	/**
	 * workflowPropostaValidacaoDiretorCurso and ...DiretorCursoAposOrientador are independent.
	 * This class lets both be true, or both false, without preferring either.
	 */
	@ConfigDefault("false")
	public Boolean getWorkflowPropostaValidacaoDiretorCurso() {
		return workflowPropostaValidacaoDiretorCurso;
	}

	public void setWorkflowPropostaValidacaoDiretorCurso(Boolean workflowPropostaValidacaoDiretorCurso) {
		this.workflowPropostaValidacaoDiretorCurso = workflowPropostaValidacaoDiretorCurso;
	}

	@ConfigDefault("false")
	public Boolean getWorkflowPropostaValidacaoDiretorCursoAposOrientador() {
		return workflowPropostaValidacaoDiretorCursoAposOrientador;
	}

	public void setWorkflowPropostaValidacaoDiretorCursoAposOrientador(Boolean workflowPropostaValidacaoDiretorCursoAposOrientador) {
		this.workflowPropostaValidacaoDiretorCursoAposOrientador = workflowPropostaValidacaoDiretorCursoAposOrientador;
	}

	@ConfigDefault("false")
	public Boolean getWorkflowPropostaValidacaoServicosAcademicos() {
		return workflowPropostaValidacaoServicosAcademicos;
	}

	public void setWorkflowPropostaValidacaoServicosAcademicos(Boolean workflowPropostaValidacaoServicosAcademicos) {
		this.workflowPropostaValidacaoServicosAcademicos = workflowPropostaValidacaoServicosAcademicos;
	}

	/**
	 * worlflow1Reuniao and worlflow2Reuniao default to false and are separate from the juri and
	 * mostra flags for the same meetings.
	 */
	@ConfigDefault("false")
	public Boolean getWorlflow1Reuniao() {
		return worlflow1Reuniao;
	}

	public void setWorlflow1Reuniao(Boolean worlflow1Reuniao) {
		this.worlflow1Reuniao = worlflow1Reuniao;
	}

	@ConfigDefault("false")
	public Boolean getWorlflow2Reuniao() {
		return worlflow2Reuniao;
	}

	public void setWorlflow2Reuniao(Boolean worlflow2Reuniao) {
		this.worlflow2Reuniao = worlflow2Reuniao;
	}

	/**
	 * The only worlflowAluno flag without a stage suffix. The four suffixed CarregaDadosEmbargo
	 * flags after it are independent of it.
	 */
	@ConfigDefault("false")
	public Boolean getWorlflowAlunoCarregaDadosEmbargo() {
		return worlflowAlunoCarregaDadosEmbargo;
	}

	public void setWorlflowAlunoCarregaDadosEmbargo(Boolean worlflowAlunoCarregaDadosEmbargo) {
		this.worlflowAlunoCarregaDadosEmbargo = worlflowAlunoCarregaDadosEmbargo;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoCarregaDadosEmbargoApos1Reuniao() {
		return worlflowAlunoCarregaDadosEmbargoApos1Reuniao;
	}

	public void setWorlflowAlunoCarregaDadosEmbargoApos1Reuniao(Boolean worlflowAlunoCarregaDadosEmbargoApos1Reuniao) {
		this.worlflowAlunoCarregaDadosEmbargoApos1Reuniao = worlflowAlunoCarregaDadosEmbargoApos1Reuniao;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoCarregaDadosEmbargoApos2Reuniao() {
		return worlflowAlunoCarregaDadosEmbargoApos2Reuniao;
	}

	public void setWorlflowAlunoCarregaDadosEmbargoApos2Reuniao(Boolean worlflowAlunoCarregaDadosEmbargoApos2Reuniao) {
		this.worlflowAlunoCarregaDadosEmbargoApos2Reuniao = worlflowAlunoCarregaDadosEmbargoApos2Reuniao;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoCarregaDadosEmbargoCAT() {
		return worlflowAlunoCarregaDadosEmbargoCAT;
	}

	public void setWorlflowAlunoCarregaDadosEmbargoCAT(Boolean worlflowAlunoCarregaDadosEmbargoCAT) {
		this.worlflowAlunoCarregaDadosEmbargoCAT = worlflowAlunoCarregaDadosEmbargoCAT;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoCarregaDadosEmbargoFinal() {
		return worlflowAlunoCarregaDadosEmbargoFinal;
	}

	public void setWorlflowAlunoCarregaDadosEmbargoFinal(Boolean worlflowAlunoCarregaDadosEmbargoFinal) {
		this.worlflowAlunoCarregaDadosEmbargoFinal = worlflowAlunoCarregaDadosEmbargoFinal;
	}

	/**
	 * Within each action group the stages run in the same order, Apos1Reuniao, Apos2Reuniao, CAT
	 * and Final, for Abstract, Dados and Titulo alike.
	 */
	@ConfigDefault("false")
	public Boolean getWorlflowAlunoPreencheAbstractApos1Reuniao() {
		return worlflowAlunoPreencheAbstractApos1Reuniao;
	}

	public void setWorlflowAlunoPreencheAbstractApos1Reuniao(Boolean worlflowAlunoPreencheAbstractApos1Reuniao) {
		this.worlflowAlunoPreencheAbstractApos1Reuniao = worlflowAlunoPreencheAbstractApos1Reuniao;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoPreencheAbstractApos2Reuniao() {
		return worlflowAlunoPreencheAbstractApos2Reuniao;
	}

	public void setWorlflowAlunoPreencheAbstractApos2Reuniao(Boolean worlflowAlunoPreencheAbstractApos2Reuniao) {
		this.worlflowAlunoPreencheAbstractApos2Reuniao = worlflowAlunoPreencheAbstractApos2Reuniao;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoPreencheAbstractCAT() {
		return worlflowAlunoPreencheAbstractCAT;
	}

	public void setWorlflowAlunoPreencheAbstractCAT(Boolean worlflowAlunoPreencheAbstractCAT) {
		this.worlflowAlunoPreencheAbstractCAT = worlflowAlunoPreencheAbstractCAT;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoPreencheAbstractFinal() {
		return worlflowAlunoPreencheAbstractFinal;
	}

	public void setWorlflowAlunoPreencheAbstractFinal(Boolean worlflowAlunoPreencheAbstractFinal) {
		this.worlflowAlunoPreencheAbstractFinal = worlflowAlunoPreencheAbstractFinal;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoPreencheDadosApos1Reuniao() {
		return worlflowAlunoPreencheDadosApos1Reuniao;
	}

	public void setWorlflowAlunoPreencheDadosApos1Reuniao(Boolean worlflowAlunoPreencheDadosApos1Reuniao) {
		this.worlflowAlunoPreencheDadosApos1Reuniao = worlflowAlunoPreencheDadosApos1Reuniao;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoPreencheDadosApos2Reuniao() {
		return worlflowAlunoPreencheDadosApos2Reuniao;
	}

	public void setWorlflowAlunoPreencheDadosApos2Reuniao(Boolean worlflowAlunoPreencheDadosApos2Reuniao) {
		this.worlflowAlunoPreencheDadosApos2Reuniao = worlflowAlunoPreencheDadosApos2Reuniao;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoPreencheDadosCAT() {
		return worlflowAlunoPreencheDadosCAT;
	}

	public void setWorlflowAlunoPreencheDadosCAT(Boolean worlflowAlunoPreencheDadosCAT) {
		this.worlflowAlunoPreencheDadosCAT = worlflowAlunoPreencheDadosCAT;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoPreencheDadosFinal() {
		return worlflowAlunoPreencheDadosFinal;
	}

	public void setWorlflowAlunoPreencheDadosFinal(Boolean worlflowAlunoPreencheDadosFinal) {
		this.worlflowAlunoPreencheDadosFinal = worlflowAlunoPreencheDadosFinal;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoPreencheTituloApos1Reuniao() {
		return worlflowAlunoPreencheTituloApos1Reuniao;
	}

	public void setWorlflowAlunoPreencheTituloApos1Reuniao(Boolean worlflowAlunoPreencheTituloApos1Reuniao) {
		this.worlflowAlunoPreencheTituloApos1Reuniao = worlflowAlunoPreencheTituloApos1Reuniao;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoPreencheTituloApos2Reuniao() {
		return worlflowAlunoPreencheTituloApos2Reuniao;
	}

	public void setWorlflowAlunoPreencheTituloApos2Reuniao(Boolean worlflowAlunoPreencheTituloApos2Reuniao) {
		this.worlflowAlunoPreencheTituloApos2Reuniao = worlflowAlunoPreencheTituloApos2Reuniao;
	}

	@ConfigDefault("false")
	public Boolean getWorlflowAlunoPreencheTituloCAT() {
		return worlflowAlunoPreencheTituloCAT;
	}

	public void setWorlflowAlunoPreencheTituloCAT(Boolean worlflowAlunoPreencheTituloCAT) {
		this.worlflowAlunoPreencheTituloCAT = worlflowAlunoPreencheTituloCAT;
	}

	/**
	 * The last flag of the grid. Like the others it returns the wrapper as held, so callers must
	 * allow for null.
	 */
	@ConfigDefault("false")
	public Boolean getWorlflowAlunoPreencheTituloFinal() {
		return worlflowAlunoPreencheTituloFinal;
	}

	public void setWorlflowAlunoPreencheTituloFinal(Boolean worlflowAlunoPreencheTituloFinal) {
		// Setters only assign the field. Nothing reaches storage until saveConfiguration is called
		// with this object.
		this.worlflowAlunoPreencheTituloFinal = worlflowAlunoPreencheTituloFinal;
	}
}
