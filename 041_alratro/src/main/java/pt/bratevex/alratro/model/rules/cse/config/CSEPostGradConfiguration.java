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

	private static CSEPostGradConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static CSEPostGradConfiguration getInstance() throws ConfigurationException {
		if (configuration == null) {
			IConfigurations iConfigurations = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = (CSEPostGradConfiguration) iConfigurations.readConfiguration(CSEPostGradConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(CSEPostGradConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String alertarAlunosDiasAntesDataLimite;

	private String alunoPodeAdicionarOrientadoresExternos;

	private String alunoPodeVerNotasJuriAposFinalizacao;

	private Boolean bibliotecaTemAcessoCaracterizacaoProcesso;

	private String bibliotecaTemAcessoFuncionario;

	private String comissaoAcompanhamentoComposicaoMax;

	private String comissaoAcompanhamentoComposicaoMin;

	private String comissaoAcompanhamentoTamanhoMaxFicheiros;

	private String configuracaoAceitacaoEntregaTrabalho;

	private String controloEnvioNotificacao;

	private String dataLimiteEntregaImpedeCriacaoFA;

	private String emailFixoNotificacao;

	private String emailServicosAcademicos;

	private String epocaAvaliacaoParaNotaFinalUC;

	private String funcPodeApagarPedidos;

	private String funcPodeReabrirPedidos;

	private String grupoIdentificaBiblioteca;

	private Boolean juriAvalia1Reuniao;

	private Boolean juriAvalia2Reuniao;

	private Boolean juriDispensa1Reuniao;

	private Boolean juriDispensa2Reuniao;

	private String juriOpcoesEvitam2Reuniao;

	private Boolean legacyMode;

	private String limitarLancamentoSumarioFAvancadaHorasSumariar;

	private String maximoPalavrasChave;

	private String mensagemPersonalizadaParaSubmissaoApos1Reuniao;

	private String mensagemPersonalizadaParaSubmissaoApos2Reuniao;

	private String mensagemPersonalizadaParaSubmissaoDocumentosCAT;

	private String mensagemPersonalizadaParaSubmissaoFinal;

	private String mensagemPersonalizadaParaSubmissaoProposta;

	private String minimoPalavrasChave;

	private Boolean mostra1ReuniaoAluno;

	private Boolean mostra2ReuniaoAluno;

	private String notificacaoPosGraduacaoCriadaFuncionarios;

	private String notificacaoPosGraduacaoDocumentos;

	private String notificacaoPosGraduacaoEmValidacaoFuncionarios;

	private String notificacaoPosGraduacaoPropostaNotificarOrientadorTemplate;

	private String notificacaoPosGraduacaoPropostaTemplate;

	private String obrigaPreenchimentoODS;

	private String orientadorRemovidoAposRejeicao;

	private String pedidoEntregaTrabalhoFinalAtivo;

	private String pedidoProrrogacaoAprovacaoAutomatica;

	private String pedidoProrrogacaoAprovacaoMaximoDiasAposInicio;

	private String pedidoProrrogacaoAprovacaoMensagemAviso;

	private String pedidoProrrogacaoLimite;

	private String pedidoProrrogacaoSituacoesPossiveis;

	private String perfilQueFinalizaFluxo;

	private Boolean permiteAlunoEscolherODS;

	private String permiteAvancarPedidosProrrogacaoSemPagamento;

	private Boolean permiteCarregamentoDocumentoEmbargo;

	private String permiteCarregamentoOpcaoEmbargo;

	private Boolean permiteCriacaoPosGraduacao;

	private Boolean permiteCriacaoPosGraduacaoAtravesPlanosEstudos;

	private Boolean permiteCriacaoPosGraduacaoSemInscricaoADisciplina;

	private Boolean permitePalavrasChaveIngles;

	private String permitePedidosProrrogacao;

	private String publicaDR;

	private Boolean questoesInqueritoCAT;

	private String regenciaComissaoCreditacao;

	private String situacaoDefaultCriadoPorFuncionario;

	private String statusProrrogacao;

	private String tipoIdentificacaoCienciaID;

	private String tipoIdentificacaoOrcid;

	private String verificaPagamentoPropinaCompleto;

	private String workflowAvaliacaoTFOrientadorAtivo;

	private String workflowAvaliacaoTFServicoBibliotecaAtivo;

	private String workflowAvaliacaoTFServicosAcademicosAtivo;

	private String workflowEntregaTFDiretorCursoAtivo;

	private String workflowEntregaTFInvalidacaoSARequerValidacaoOrientador;

	private String workflowEntregaTFServicoBibliotecaAtivo;

	private String workflowPropostaValidacaoDiretorCurso;

	private String workflowPropostaValidacaoDiretorCursoAposOrientador;

	private String workflowPropostaValidacaoServicosAcademicos;

	private Boolean worlflow1Reuniao;

	private Boolean worlflow2Reuniao;

	private String worlflowAlunoCarregaDadosEmbargo;

	private String worlflowAlunoCarregaDadosEmbargoApos1Reuniao;

	private String worlflowAlunoCarregaDadosEmbargoApos2Reuniao;

	private String worlflowAlunoCarregaDadosEmbargoCAT;

	private String worlflowAlunoCarregaDadosEmbargoFinal;

	private String worlflowAlunoPreencheAbstractApos1Reuniao;

	private String worlflowAlunoPreencheAbstractApos2Reuniao;

	private String worlflowAlunoPreencheAbstractCAT;

	private String worlflowAlunoPreencheAbstractFinal;

	private Boolean worlflowAlunoPreencheDadosApos1Reuniao;

	private Boolean worlflowAlunoPreencheDadosApos2Reuniao;

	private Boolean worlflowAlunoPreencheDadosCAT;

	private Boolean worlflowAlunoPreencheDadosFinal;

	private String worlflowAlunoPreencheTituloApos1Reuniao;

	private String worlflowAlunoPreencheTituloApos2Reuniao;

	private String worlflowAlunoPreencheTituloCAT;

	private String worlflowAlunoPreencheTituloFinal;

	public CSEPostGradConfiguration() {
		super();
	}

	public String getAlertarAlunosDiasAntesDataLimite() {
		return alertarAlunosDiasAntesDataLimite;
	}

	public void setAlertarAlunosDiasAntesDataLimite(String alertarAlunosDiasAntesDataLimite) {
		this.alertarAlunosDiasAntesDataLimite = alertarAlunosDiasAntesDataLimite;
	}

	public String getAlunoPodeAdicionarOrientadoresExternos() {
		return alunoPodeAdicionarOrientadoresExternos;
	}

	public void setAlunoPodeAdicionarOrientadoresExternos(String alunoPodeAdicionarOrientadoresExternos) {
		this.alunoPodeAdicionarOrientadoresExternos = alunoPodeAdicionarOrientadoresExternos;
	}

	public String getAlunoPodeVerNotasJuriAposFinalizacao() {
		return alunoPodeVerNotasJuriAposFinalizacao;
	}

	public void setAlunoPodeVerNotasJuriAposFinalizacao(String alunoPodeVerNotasJuriAposFinalizacao) {
		this.alunoPodeVerNotasJuriAposFinalizacao = alunoPodeVerNotasJuriAposFinalizacao;
	}

	@ConfigDefault("false")
	public Boolean getBibliotecaTemAcessoCaracterizacaoProcesso() {
		return bibliotecaTemAcessoCaracterizacaoProcesso;
	}

	public void setBibliotecaTemAcessoCaracterizacaoProcesso(Boolean bibliotecaTemAcessoCaracterizacaoProcesso) {
		this.bibliotecaTemAcessoCaracterizacaoProcesso = bibliotecaTemAcessoCaracterizacaoProcesso;
	}

	public String getBibliotecaTemAcessoFuncionario() {
		return bibliotecaTemAcessoFuncionario;
	}

	public void setBibliotecaTemAcessoFuncionario(String bibliotecaTemAcessoFuncionario) {
		this.bibliotecaTemAcessoFuncionario = bibliotecaTemAcessoFuncionario;
	}

	public String getComissaoAcompanhamentoComposicaoMax() {
		return comissaoAcompanhamentoComposicaoMax;
	}

	public void setComissaoAcompanhamentoComposicaoMax(String comissaoAcompanhamentoComposicaoMax) {
		this.comissaoAcompanhamentoComposicaoMax = comissaoAcompanhamentoComposicaoMax;
	}

	public String getComissaoAcompanhamentoComposicaoMin() {
		return comissaoAcompanhamentoComposicaoMin;
	}

	public void setComissaoAcompanhamentoComposicaoMin(String comissaoAcompanhamentoComposicaoMin) {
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

	public String getDataLimiteEntregaImpedeCriacaoFA() {
		return dataLimiteEntregaImpedeCriacaoFA;
	}

	public void setDataLimiteEntregaImpedeCriacaoFA(String dataLimiteEntregaImpedeCriacaoFA) {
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

	public String getFuncPodeApagarPedidos() {
		return funcPodeApagarPedidos;
	}

	public void setFuncPodeApagarPedidos(String funcPodeApagarPedidos) {
		this.funcPodeApagarPedidos = funcPodeApagarPedidos;
	}

	public String getFuncPodeReabrirPedidos() {
		return funcPodeReabrirPedidos;
	}

	public void setFuncPodeReabrirPedidos(String funcPodeReabrirPedidos) {
		this.funcPodeReabrirPedidos = funcPodeReabrirPedidos;
	}

	public String getGrupoIdentificaBiblioteca() {
		return grupoIdentificaBiblioteca;
	}

	public void setGrupoIdentificaBiblioteca(String grupoIdentificaBiblioteca) {
		this.grupoIdentificaBiblioteca = grupoIdentificaBiblioteca;
	}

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

	public String getMaximoPalavrasChave() {
		return maximoPalavrasChave;
	}

	public void setMaximoPalavrasChave(String maximoPalavrasChave) {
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

	public String getMinimoPalavrasChave() {
		return minimoPalavrasChave;
	}

	public void setMinimoPalavrasChave(String minimoPalavrasChave) {
		this.minimoPalavrasChave = minimoPalavrasChave;
	}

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

	public String getObrigaPreenchimentoODS() {
		return obrigaPreenchimentoODS;
	}

	public void setObrigaPreenchimentoODS(String obrigaPreenchimentoODS) {
		this.obrigaPreenchimentoODS = obrigaPreenchimentoODS;
	}

	public String getOrientadorRemovidoAposRejeicao() {
		return orientadorRemovidoAposRejeicao;
	}

	public void setOrientadorRemovidoAposRejeicao(String orientadorRemovidoAposRejeicao) {
		this.orientadorRemovidoAposRejeicao = orientadorRemovidoAposRejeicao;
	}

	public String getPedidoEntregaTrabalhoFinalAtivo() {
		return pedidoEntregaTrabalhoFinalAtivo;
	}

	public void setPedidoEntregaTrabalhoFinalAtivo(String pedidoEntregaTrabalhoFinalAtivo) {
		this.pedidoEntregaTrabalhoFinalAtivo = pedidoEntregaTrabalhoFinalAtivo;
	}

	public String getPedidoProrrogacaoAprovacaoAutomatica() {
		return pedidoProrrogacaoAprovacaoAutomatica;
	}

	public void setPedidoProrrogacaoAprovacaoAutomatica(String pedidoProrrogacaoAprovacaoAutomatica) {
		this.pedidoProrrogacaoAprovacaoAutomatica = pedidoProrrogacaoAprovacaoAutomatica;
	}

	public String getPedidoProrrogacaoAprovacaoMaximoDiasAposInicio() {
		return pedidoProrrogacaoAprovacaoMaximoDiasAposInicio;
	}

	public void setPedidoProrrogacaoAprovacaoMaximoDiasAposInicio(String pedidoProrrogacaoAprovacaoMaximoDiasAposInicio) {
		this.pedidoProrrogacaoAprovacaoMaximoDiasAposInicio = pedidoProrrogacaoAprovacaoMaximoDiasAposInicio;
	}

	public String getPedidoProrrogacaoAprovacaoMensagemAviso() {
		return pedidoProrrogacaoAprovacaoMensagemAviso;
	}

	public void setPedidoProrrogacaoAprovacaoMensagemAviso(String pedidoProrrogacaoAprovacaoMensagemAviso) {
		this.pedidoProrrogacaoAprovacaoMensagemAviso = pedidoProrrogacaoAprovacaoMensagemAviso;
	}

	public String getPedidoProrrogacaoLimite() {
		return pedidoProrrogacaoLimite;
	}

	public void setPedidoProrrogacaoLimite(String pedidoProrrogacaoLimite) {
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

	public String getPermiteAvancarPedidosProrrogacaoSemPagamento() {
		return permiteAvancarPedidosProrrogacaoSemPagamento;
	}

	public void setPermiteAvancarPedidosProrrogacaoSemPagamento(String permiteAvancarPedidosProrrogacaoSemPagamento) {
		this.permiteAvancarPedidosProrrogacaoSemPagamento = permiteAvancarPedidosProrrogacaoSemPagamento;
	}

	@ConfigDefault("false")
	public Boolean getPermiteCarregamentoDocumentoEmbargo() {
		return permiteCarregamentoDocumentoEmbargo;
	}

	public void setPermiteCarregamentoDocumentoEmbargo(Boolean permiteCarregamentoDocumentoEmbargo) {
		this.permiteCarregamentoDocumentoEmbargo = permiteCarregamentoDocumentoEmbargo;
	}

	public String getPermiteCarregamentoOpcaoEmbargo() {
		return permiteCarregamentoOpcaoEmbargo;
	}

	public void setPermiteCarregamentoOpcaoEmbargo(String permiteCarregamentoOpcaoEmbargo) {
		this.permiteCarregamentoOpcaoEmbargo = permiteCarregamentoOpcaoEmbargo;
	}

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

	public String getPermitePedidosProrrogacao() {
		return permitePedidosProrrogacao;
	}

	public void setPermitePedidosProrrogacao(String permitePedidosProrrogacao) {
		this.permitePedidosProrrogacao = permitePedidosProrrogacao;
	}

	public String getPublicaDR() {
		return publicaDR;
	}

	public void setPublicaDR(String publicaDR) {
		this.publicaDR = publicaDR;
	}

	@ConfigDefault("false")
	public Boolean getQuestoesInqueritoCAT() {
		return questoesInqueritoCAT;
	}

	public void setQuestoesInqueritoCAT(Boolean questoesInqueritoCAT) {
		this.questoesInqueritoCAT = questoesInqueritoCAT;
	}

	public String getRegenciaComissaoCreditacao() {
		return regenciaComissaoCreditacao;
	}

	public void setRegenciaComissaoCreditacao(String regenciaComissaoCreditacao) {
		this.regenciaComissaoCreditacao = regenciaComissaoCreditacao;
	}

	public String getSituacaoDefaultCriadoPorFuncionario() {
		return situacaoDefaultCriadoPorFuncionario;
	}

	public void setSituacaoDefaultCriadoPorFuncionario(String situacaoDefaultCriadoPorFuncionario) {
		this.situacaoDefaultCriadoPorFuncionario = situacaoDefaultCriadoPorFuncionario;
	}

	public String getStatusProrrogacao() {
		return statusProrrogacao;
	}

	public void setStatusProrrogacao(String statusProrrogacao) {
		this.statusProrrogacao = statusProrrogacao;
	}

	public String getTipoIdentificacaoCienciaID() {
		return tipoIdentificacaoCienciaID;
	}

	public void setTipoIdentificacaoCienciaID(String tipoIdentificacaoCienciaID) {
		this.tipoIdentificacaoCienciaID = tipoIdentificacaoCienciaID;
	}

	public String getTipoIdentificacaoOrcid() {
		return tipoIdentificacaoOrcid;
	}

	public void setTipoIdentificacaoOrcid(String tipoIdentificacaoOrcid) {
		this.tipoIdentificacaoOrcid = tipoIdentificacaoOrcid;
	}

	public String getVerificaPagamentoPropinaCompleto() {
		return verificaPagamentoPropinaCompleto;
	}

	public void setVerificaPagamentoPropinaCompleto(String verificaPagamentoPropinaCompleto) {
		this.verificaPagamentoPropinaCompleto = verificaPagamentoPropinaCompleto;
	}

	public String getWorkflowAvaliacaoTFOrientadorAtivo() {
		return workflowAvaliacaoTFOrientadorAtivo;
	}

	public void setWorkflowAvaliacaoTFOrientadorAtivo(String workflowAvaliacaoTFOrientadorAtivo) {
		this.workflowAvaliacaoTFOrientadorAtivo = workflowAvaliacaoTFOrientadorAtivo;
	}

	public String getWorkflowAvaliacaoTFServicoBibliotecaAtivo() {
		return workflowAvaliacaoTFServicoBibliotecaAtivo;
	}

	public void setWorkflowAvaliacaoTFServicoBibliotecaAtivo(String workflowAvaliacaoTFServicoBibliotecaAtivo) {
		this.workflowAvaliacaoTFServicoBibliotecaAtivo = workflowAvaliacaoTFServicoBibliotecaAtivo;
	}

	public String getWorkflowAvaliacaoTFServicosAcademicosAtivo() {
		return workflowAvaliacaoTFServicosAcademicosAtivo;
	}

	public void setWorkflowAvaliacaoTFServicosAcademicosAtivo(String workflowAvaliacaoTFServicosAcademicosAtivo) {
		this.workflowAvaliacaoTFServicosAcademicosAtivo = workflowAvaliacaoTFServicosAcademicosAtivo;
	}

	public String getWorkflowEntregaTFDiretorCursoAtivo() {
		return workflowEntregaTFDiretorCursoAtivo;
	}

	public void setWorkflowEntregaTFDiretorCursoAtivo(String workflowEntregaTFDiretorCursoAtivo) {
		this.workflowEntregaTFDiretorCursoAtivo = workflowEntregaTFDiretorCursoAtivo;
	}

	public String getWorkflowEntregaTFInvalidacaoSARequerValidacaoOrientador() {
		return workflowEntregaTFInvalidacaoSARequerValidacaoOrientador;
	}

	public void setWorkflowEntregaTFInvalidacaoSARequerValidacaoOrientador(String workflowEntregaTFInvalidacaoSARequerValidacaoOrientador) {
		this.workflowEntregaTFInvalidacaoSARequerValidacaoOrientador = workflowEntregaTFInvalidacaoSARequerValidacaoOrientador;
	}

	public String getWorkflowEntregaTFServicoBibliotecaAtivo() {
		return workflowEntregaTFServicoBibliotecaAtivo;
	}

	public void setWorkflowEntregaTFServicoBibliotecaAtivo(String workflowEntregaTFServicoBibliotecaAtivo) {
		this.workflowEntregaTFServicoBibliotecaAtivo = workflowEntregaTFServicoBibliotecaAtivo;
	}

	public String getWorkflowPropostaValidacaoDiretorCurso() {
		return workflowPropostaValidacaoDiretorCurso;
	}

	public void setWorkflowPropostaValidacaoDiretorCurso(String workflowPropostaValidacaoDiretorCurso) {
		this.workflowPropostaValidacaoDiretorCurso = workflowPropostaValidacaoDiretorCurso;
	}

	public String getWorkflowPropostaValidacaoDiretorCursoAposOrientador() {
		return workflowPropostaValidacaoDiretorCursoAposOrientador;
	}

	public void setWorkflowPropostaValidacaoDiretorCursoAposOrientador(String workflowPropostaValidacaoDiretorCursoAposOrientador) {
		this.workflowPropostaValidacaoDiretorCursoAposOrientador = workflowPropostaValidacaoDiretorCursoAposOrientador;
	}

	public String getWorkflowPropostaValidacaoServicosAcademicos() {
		return workflowPropostaValidacaoServicosAcademicos;
	}

	public void setWorkflowPropostaValidacaoServicosAcademicos(String workflowPropostaValidacaoServicosAcademicos) {
		this.workflowPropostaValidacaoServicosAcademicos = workflowPropostaValidacaoServicosAcademicos;
	}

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

	public String getWorlflowAlunoCarregaDadosEmbargo() {
		return worlflowAlunoCarregaDadosEmbargo;
	}

	public void setWorlflowAlunoCarregaDadosEmbargo(String worlflowAlunoCarregaDadosEmbargo) {
		this.worlflowAlunoCarregaDadosEmbargo = worlflowAlunoCarregaDadosEmbargo;
	}

	public String getWorlflowAlunoCarregaDadosEmbargoApos1Reuniao() {
		return worlflowAlunoCarregaDadosEmbargoApos1Reuniao;
	}

	public void setWorlflowAlunoCarregaDadosEmbargoApos1Reuniao(String worlflowAlunoCarregaDadosEmbargoApos1Reuniao) {
		this.worlflowAlunoCarregaDadosEmbargoApos1Reuniao = worlflowAlunoCarregaDadosEmbargoApos1Reuniao;
	}

	public String getWorlflowAlunoCarregaDadosEmbargoApos2Reuniao() {
		return worlflowAlunoCarregaDadosEmbargoApos2Reuniao;
	}

	public void setWorlflowAlunoCarregaDadosEmbargoApos2Reuniao(String worlflowAlunoCarregaDadosEmbargoApos2Reuniao) {
		this.worlflowAlunoCarregaDadosEmbargoApos2Reuniao = worlflowAlunoCarregaDadosEmbargoApos2Reuniao;
	}

	public String getWorlflowAlunoCarregaDadosEmbargoCAT() {
		return worlflowAlunoCarregaDadosEmbargoCAT;
	}

	public void setWorlflowAlunoCarregaDadosEmbargoCAT(String worlflowAlunoCarregaDadosEmbargoCAT) {
		this.worlflowAlunoCarregaDadosEmbargoCAT = worlflowAlunoCarregaDadosEmbargoCAT;
	}

	public String getWorlflowAlunoCarregaDadosEmbargoFinal() {
		return worlflowAlunoCarregaDadosEmbargoFinal;
	}

	public void setWorlflowAlunoCarregaDadosEmbargoFinal(String worlflowAlunoCarregaDadosEmbargoFinal) {
		this.worlflowAlunoCarregaDadosEmbargoFinal = worlflowAlunoCarregaDadosEmbargoFinal;
	}

	public String getWorlflowAlunoPreencheAbstractApos1Reuniao() {
		return worlflowAlunoPreencheAbstractApos1Reuniao;
	}

	public void setWorlflowAlunoPreencheAbstractApos1Reuniao(String worlflowAlunoPreencheAbstractApos1Reuniao) {
		this.worlflowAlunoPreencheAbstractApos1Reuniao = worlflowAlunoPreencheAbstractApos1Reuniao;
	}

	public String getWorlflowAlunoPreencheAbstractApos2Reuniao() {
		return worlflowAlunoPreencheAbstractApos2Reuniao;
	}

	public void setWorlflowAlunoPreencheAbstractApos2Reuniao(String worlflowAlunoPreencheAbstractApos2Reuniao) {
		this.worlflowAlunoPreencheAbstractApos2Reuniao = worlflowAlunoPreencheAbstractApos2Reuniao;
	}

	public String getWorlflowAlunoPreencheAbstractCAT() {
		return worlflowAlunoPreencheAbstractCAT;
	}

	public void setWorlflowAlunoPreencheAbstractCAT(String worlflowAlunoPreencheAbstractCAT) {
		this.worlflowAlunoPreencheAbstractCAT = worlflowAlunoPreencheAbstractCAT;
	}

	public String getWorlflowAlunoPreencheAbstractFinal() {
		return worlflowAlunoPreencheAbstractFinal;
	}

	public void setWorlflowAlunoPreencheAbstractFinal(String worlflowAlunoPreencheAbstractFinal) {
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

	public String getWorlflowAlunoPreencheTituloApos1Reuniao() {
		return worlflowAlunoPreencheTituloApos1Reuniao;
	}

	public void setWorlflowAlunoPreencheTituloApos1Reuniao(String worlflowAlunoPreencheTituloApos1Reuniao) {
		this.worlflowAlunoPreencheTituloApos1Reuniao = worlflowAlunoPreencheTituloApos1Reuniao;
	}

	public String getWorlflowAlunoPreencheTituloApos2Reuniao() {
		return worlflowAlunoPreencheTituloApos2Reuniao;
	}

	public void setWorlflowAlunoPreencheTituloApos2Reuniao(String worlflowAlunoPreencheTituloApos2Reuniao) {
		this.worlflowAlunoPreencheTituloApos2Reuniao = worlflowAlunoPreencheTituloApos2Reuniao;
	}

	public String getWorlflowAlunoPreencheTituloCAT() {
		return worlflowAlunoPreencheTituloCAT;
	}

	public void setWorlflowAlunoPreencheTituloCAT(String worlflowAlunoPreencheTituloCAT) {
		this.worlflowAlunoPreencheTituloCAT = worlflowAlunoPreencheTituloCAT;
	}

	public String getWorlflowAlunoPreencheTituloFinal() {
		return worlflowAlunoPreencheTituloFinal;
	}

	public void setWorlflowAlunoPreencheTituloFinal(String worlflowAlunoPreencheTituloFinal) {
		this.worlflowAlunoPreencheTituloFinal = worlflowAlunoPreencheTituloFinal;
	}
}
