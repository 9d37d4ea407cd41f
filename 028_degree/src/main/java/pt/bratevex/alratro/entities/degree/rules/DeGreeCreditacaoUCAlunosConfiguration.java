/*
 * Holds the settings that govern student requests to have curricular units credited, and the file
 * paths of the templates used for their notifications and documents. A single shared instance is
 * built on the first call to getInstance, which asks the IConfigurations implementation from the
 * DIF IoC registry to read this class, and is then cached in a static field. Every other member is
 * a plain getter and setter pair. The annotations on the getters carry metadata for the
 * configuration framework: a default written as text, a Portuguese label and description, the
 * dataset that supplies a list of values, or a template title.
 */
package pt.bratevex.alratro.entities.degree.rules;

import pt.bratevex.dif.dem.annotations.CustomTemplate;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigAlias;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigLOVAjaxEvent;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

/**
 * The ConfigID and ConfigSectionID values name the configuration group and section these settings
 * belong to. Changing either one points the class at a different set of stored values.
 */
@ConfigID("DeGree")
@ConfigSectionID("CreditacaoUCAlunos")
@ConfigVirtualPathForNode("DeGree/Serviços/Creditação UC | Alunos")
public class DeGreeCreditacaoUCAlunosConfiguration {
	
	/**
	 * Holds the cached instance. It stays null until the first successful getInstance call and is
	 * never cleared afterward, so values loaded once are reused for the life of the class.
	 */
	private static DeGreeCreditacaoUCAlunosConfiguration configuration = null;

	/**
	 * This is the only protected field and the only one explicitly initialised. Its getter has no
	 * default annotation, so the field stays null unless a value is stored for it.
	 */
	protected String mensagemPersonalizadaParaSubmissao = null;
	/**
	 * The flags use the Boolean wrapper rather than boolean, so any of them can be null. Code that
	 * unboxes one directly, for example in an if condition, throws NullPointerException when the
	 * value is null.
	 */
	private Boolean alunoAssociaUCsDestino;
	private Boolean alunoPodeAceitarCreditacao;
	private Boolean alunoPodeAceitarParcialmenteCreditacao;
	/**
	 * The academic year is kept as a String. The values offered come from the anosLetivos dataset
	 * declared on its getter.
	 */
	private String anoLetivoPedidosCreditacao;
	private Boolean carregamentoAtaCTC;
	private Boolean carregamentoAtaComissao;
	/**
	 * Stores a numeric code chosen from the listaTiposRegencia dataset. It identifies which
	 * regency type counts as the credit-transfer committee.
	 */
	private Long codigoComissaoCreditacao;
	/**
	 * The number of days is a Long, and its getter declares a default of "10" as text.
	 */
	private Long diasEsperaEmPagamento;
	private String emailServicosAcademicos;
	private String epocaAvaliacao;
	private Boolean escolhaMultiplaUCsOrigem;
	private Boolean funcPodeApagarPedidos;
	private Boolean funcionarioValidaAposCTC;
	private Boolean impedeNovosPedidosCreditacao;
	private Boolean limiteApenasUmaUCDestino;
	private Boolean limiteNrUCsItem;
	private Boolean mostraUCsAprovadas;

	//Notificacoes
	private String notificacaoAguardaDecisaoAluno;
	/**
	 * Each notification field stores a template path. The matching getter defaults it to
	 * templates/creditacaoUCs/ followed by the field's own name and ".html".
	 */
	private String notificacaoAguardaPagamento;
	private String notificacaoAguardaValidacaoSA;
	private String notificacaoCorrecoesPedidas;
	private String notificacaoPagamentoConcluido;
	private String notificacaoPedidoAceite;
	private String notificacaoPedidoAnulado;
	private String notificacaoPedidoAnuladoAutomaticamente;
	private String notificacaoPedidoAprovado;
	private String notificacaoPedidoInvalidado;
	private String notificacaoPedidoReaberto;
	private String notificacaoPedidoRecusado;
	private String notificacaoPedidoRecusadoAluno;
	private String notificacaoPedidoReprovado;
	private String notificacaoPedidoValidado;
	private String notificacaoResubmissaoCreditacao;
	private String notificacaoSubmissaoCTC;
	private String notificacaoSubmissaoCreditacao;
	//FIM Notificacoes

	private String situacaoARepor;
	private Boolean temValidacaoItens;
	/**
	 * These two fields hold report template paths whose defaults end in .jrxml, the JasperReports
	 * design format.
	 */
	private String templateAtaPedido;
	private String templateComprovativoPedido;
	/**
	 * The enrolment type is a numeric code chosen from the tiposinscricao dataset. Its getter
	 * declares a default of "1".
	 */
	private Long tipoInscricao;
	private Boolean validacoesImpedemAprovacaoPedido;
	private Boolean verificaDiasPagamento;


	/**
	 * ConfigIgnore marks this public static accessor so the configuration framework does not treat
	 * it as a setting, even though its name starts with "get" like the real settings.
	 */
	@ConfigIgnore
	public static DeGreeCreditacaoUCAlunosConfiguration getInstance() throws ConfigurationException {
		// This is lazy initialisation. The registry lookup and the configuration read happen only
		// while the cache is null, so later calls skip them.
		if(configuration==null){
			// The cast relies on readConfiguration returning an instance of the class passed to
			// it. If the read throws ConfigurationException, nothing is assigned and the cache
			// stays null, so the next call tries again.
			configuration=(DeGreeCreditacaoUCAlunosConfiguration)((IConfigurations)DIFIoCRegistry
					.getRegistry().getImplementation(IConfigurations.class))
					.readConfiguration(DeGreeCreditacaoUCAlunosConfiguration.class);
		}
		// Every caller gets the same object after the first load. Calling a setter on it therefore
		// changes the value seen by all other callers until the process restarts.
		return configuration;
	}

	/**
	 * The default is the text "false", which the framework must turn into a Boolean. This pattern
	 * repeats on every Boolean getter that has a default.
	 */
	@ConfigDefault("false")
	@ConfigAlias(name = "Aluno escolhe unidades curriculares de Destino", description = "Caso esteja ativo, o próprio aluno ao fazer o pedido pode associar as unidades curriculares de destino.")
	public Boolean getAlunoAssociaUCsDestino() {
		return alunoAssociaUCsDestino;
	}

	public void setAlunoAssociaUCsDestino(Boolean alunoAssociaUCsDestino) {
		this.alunoAssociaUCsDestino = alunoAssociaUCsDestino;
	}

	@ConfigDefault("false")
	@ConfigAlias(name = "Aluno pode aceitar ou não o pedido de creditação", description = "Caso esteja ativo, o próprio aluno pode aceitar ou recusar o pedido de creditação e só aí é que é feita ou não a creditação das unidades curriculares.")
	public Boolean getAlunoPodeAceitarCreditacao() {
		return alunoPodeAceitarCreditacao;
	}

	public void setAlunoPodeAceitarCreditacao(Boolean alunoPodeAceitarCreditacao) {
		this.alunoPodeAceitarCreditacao = alunoPodeAceitarCreditacao;
	}

	/**
	 * This getter declares a default but has no ConfigAlias, so no label or description is
	 * supplied for it.
	 */
	@ConfigDefault("false")
	public Boolean getAlunoPodeAceitarParcialmenteCreditacao() {
		return alunoPodeAceitarParcialmenteCreditacao;
	}

	public void setAlunoPodeAceitarParcialmenteCreditacao(Boolean alunoPodeAceitarParcialmenteCreditacao) {
		this.alunoPodeAceitarParcialmenteCreditacao = alunoPodeAceitarParcialmenteCreditacao;
	}

	/**
	 * The values for this setting are loaded through the anosLetivos dataset event. The getter has
	 * no default, so the field is null until an administrator picks a year.
	 */
	@ConfigAlias(name = "Ano letivo dos pedidos de creditação", description = "Ao preencher este campo, todos os pedidos de creditação passam a ter como base o ano letivo selecionado. Se o campo estiver vazio, o sistema utliza o ano letivo do último histórico do aluno que fez o pedido. Caso o aluno não tenha histórico, então o ano letivo do pedido será o atual do sistema")
	@ConfigLOVAjaxEvent("ALRATRODatasets:anosLetivos")
	public String getAnoLetivoPedidosCreditacao() {
		return anoLetivoPedidosCreditacao;
	}

	public void setAnoLetivoPedidosCreditacao(String anoLetivoPedidosCreditacao) {
		this.anoLetivoPedidosCreditacao = anoLetivoPedidosCreditacao;
	}

	/**
	 * This flag and carregamentoAtaComissao are the only Boolean settings whose default is "true".
	 */
	@ConfigDefault("true")
	public Boolean getCarregamentoAtaCTC() {
		return carregamentoAtaCTC;
	}

	public void setCarregamentoAtaCTC(Boolean carregamentoAtaCTC) {
		this.carregamentoAtaCTC = carregamentoAtaCTC;
	}

	@ConfigDefault("true")
	public Boolean getCarregamentoAtaComissao() {
		return carregamentoAtaComissao;
	}

	public void setCarregamentoAtaComissao(Boolean carregamentoAtaComissao) {
		this.carregamentoAtaComissao = carregamentoAtaComissao;
	}

	/**
	 * The value is picked from listaTiposRegencia and stored as a Long. There is no default, so
	 * the field is null until one is chosen.
	 */
	@ConfigAlias(name = "Código da comissão de creditação", description = "Código do tipo de regência que será tido em conta como comissão de creditação")
	@ConfigLOVAjaxEvent("ALRATRODatasets:listaTiposRegencia")
	public Long getCodigoComissaoCreditacao() {
		return codigoComissaoCreditacao;
	}

	public void setCodigoComissaoCreditacao(Long codigoComissaoCreditacao) {
		this.codigoComissaoCreditacao = codigoComissaoCreditacao;
	}

	/**
	 * This setting has a numeric default of "10" but no alias or description.
	 */
	@ConfigDefault("10")
	public Long getDiasEsperaEmPagamento() {
		return diasEsperaEmPagamento;
	}

	public void setDiasEsperaEmPagamento(Long diasEsperaEmPagamento) {
		this.diasEsperaEmPagamento = diasEsperaEmPagamento;
	}

	/**
	 * This getter has no annotations, so the field has no default and stays null until a value is
	 * stored.
	 */
	public String getEmailServicosAcademicos() {
		return emailServicosAcademicos;
	}

	public void setEmailServicosAcademicos(String emailServicosAcademicos) {
		this.emailServicosAcademicos = emailServicosAcademicos;
	}

	/**
	 * The evaluation period is stored as a String chosen from the epocasAvaliacaoFinais dataset.
	 * It has no default.
	 */
	@ConfigAlias(name = "Época de avaliação", description = "Época de avaliação a associar à inscrição no momento da creditação de uma unidade curricular")
	@ConfigLOVAjaxEvent("ALRATRODatasets:epocasAvaliacaoFinais")
	public String getEpocaAvaliacao() {
		return epocaAvaliacao;
	}

	public void setEpocaAvaliacao(String epocaAvaliacao) {
		this.epocaAvaliacao = epocaAvaliacao;
	}

	/**
	 * According to its description, this flag is what lets a student attach several origin units
	 * to one request item.
	 */
	@ConfigDefault("false")
	@ConfigAlias(name = "Aluno pode associar mais que uma UC de origem", description = "Caso esteja ativo, o próprio aluno ao fazer o pedido pode associar mais que uma unidade curricular de origem.")
	public Boolean getEscolhaMultiplaUCsOrigem() {
		return escolhaMultiplaUCsOrigem;
	}

	public void setEscolhaMultiplaUCsOrigem(Boolean escolhaMultiplaUCsOrigem) {
		this.escolhaMultiplaUCsOrigem = escolhaMultiplaUCsOrigem;
	}

	@ConfigDefault("false")
	@ConfigAlias(name = "Funcionário pode apagar pedidos", description = "Caso esteja ativo, os Serviços académicos poderão apagar pedidos que estejam submetidos, que aguardam pagamento ou que já foram pagos")
	public Boolean getFuncPodeApagarPedidos() {
		return funcPodeApagarPedidos;
	}

	public void setFuncPodeApagarPedidos(Boolean funcPodeApagarPedidos) {
		this.funcPodeApagarPedidos = funcPodeApagarPedidos;
	}

	/**
	 * This flag has a default of "false" and no alias.
	 */
	@ConfigDefault("false")
	public Boolean getFuncionarioValidaAposCTC() {
		return funcionarioValidaAposCTC;
	}

	public void setFuncionarioValidaAposCTC(Boolean funcionarioValidaAposCTC) {
		this.funcionarioValidaAposCTC = funcionarioValidaAposCTC;
	}

	/**
	 * According to its description, this setting blocks only new requests; students can still view
	 * earlier ones.
	 */
	@ConfigDefault("false")
	@ConfigAlias(name = "Impede novos pedidos de creditação", description = "Caso esteja ativo, os alunos não conseguiram fazer novos pedidos de creditação, mas conseguem visualizar, caso tenham, pedidos anteriores.")
	public Boolean getImpedeNovosPedidosCreditacao() {
		return impedeNovosPedidosCreditacao;
	}

	public void setImpedeNovosPedidosCreditacao(Boolean impedeNovosPedidosCreditacao) {
		this.impedeNovosPedidosCreditacao = impedeNovosPedidosCreditacao;
	}

	/**
	 * This caps destination units per item at one. limiteNrUCsItem, a separate flag, limits the
	 * combination of origin and destination units per item instead.
	 */
	@ConfigDefault("false")
	@ConfigAlias(name = "Limita o número de UCs de destino em 1 por item do pedido", description = "Caso esteja ativo, limita o número de UCs de destino que se pode associar a um item de um pedido de creditação em 1.")
	public Boolean getLimiteApenasUmaUCDestino() {
		return limiteApenasUmaUCDestino;
	}

	public void setLimiteApenasUmaUCDestino(Boolean limiteApenasUmaUCDestino) {
		this.limiteApenasUmaUCDestino = limiteApenasUmaUCDestino;
	}

	/**
	 * According to its description, choosing more than one origin unit limits the item to one
	 * destination unit, and the reverse also holds. For example, choosing two origin units allows
	 * only one destination unit.
	 */
	@ConfigDefault("false")
	@ConfigAlias(name = "Limita o número de UCs aluno", description = "Caso esteja ativo, limita o número de UCs que o aluno pode associar a um item de um pedido de creditação. Se escolher mais que 1 UC de origem, então só poderá escolher 1 UC de destino, e vice-versa.")
	public Boolean getLimiteNrUCsItem() {
		return limiteNrUCsItem;
	}

	public void setLimiteNrUCsItem(Boolean limiteNrUCsItem) {
		this.limiteNrUCsItem = limiteNrUCsItem;
	}

	/**
	 * This getter has no annotations and returns the protected field, which starts as null.
	 */
	public String getMensagemPersonalizadaParaSubmissao() {
		return mensagemPersonalizadaParaSubmissao;
	}

	public void setMensagemPersonalizadaParaSubmissao(String mensagemPersonalizadaParaSubmissao) {
		this.mensagemPersonalizadaParaSubmissao = mensagemPersonalizadaParaSubmissao;
	}

	/**
	 * According to its description, when this flag is false the destination list filters out units
	 * the student has already passed; when true, no such filter is applied.
	 */
	@ConfigDefault("false")
	@ConfigAlias(name = "Mostra as unidades curriculares aprovadas nas unidades curriculares de Destino", description = "Caso esteja ativo, não filtra as unidades curriculares aprovadas.")
	public Boolean getMostraUCsAprovadas() {
		return mostraUCsAprovadas;
	}

	public void setMostraUCsAprovadas(Boolean mostraUCsAprovadas) {
		this.mostraUCsAprovadas = mostraUCsAprovadas;
	}

	/**
	 * Each notification getter pairs a default path with a CustomTemplate title. The title names
	 * the request state that the template is meant for.
	 */
	@ConfigDefault("templates/creditacaoUCs/notificacaoAguardaDecisaoAluno.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Aceite)")
	public String getNotificacaoAguardaDecisaoAluno() {
		return notificacaoAguardaDecisaoAluno;
	}

	public void setNotificacaoAguardaDecisaoAluno(String notificacaoAguardaDecisaoAluno) {
		this.notificacaoAguardaDecisaoAluno = notificacaoAguardaDecisaoAluno;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoAguardaPagamento.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Aguarda Pagamento)")
	public String getNotificacaoAguardaPagamento() {
		return notificacaoAguardaPagamento;
	}

	public void setNotificacaoAguardaPagamento(String notificacaoAguardaPagamento) {
		this.notificacaoAguardaPagamento = notificacaoAguardaPagamento;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoAguardaValidacaoSA.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Aguarda validação SA)")
	public String getNotificacaoAguardaValidacaoSA() {
		return notificacaoAguardaValidacaoSA;
	}

	public void setNotificacaoAguardaValidacaoSA(String notificacaoAguardaValidacaoSA) {
		this.notificacaoAguardaValidacaoSA = notificacaoAguardaValidacaoSA;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoCorrecoesPedidas.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Necessita revisão)")
	public String getNotificacaoCorrecoesPedidas() {
		return notificacaoCorrecoesPedidas;
	}

	public void setNotificacaoCorrecoesPedidas(String notificacaoCorrecoesPedidas) {
		this.notificacaoCorrecoesPedidas = notificacaoCorrecoesPedidas;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoPagamentoConcluido.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Em análise Comissão)")
	public String getNotificacaoPagamentoConcluido() {
		return notificacaoPagamentoConcluido;
	}

	public void setNotificacaoPagamentoConcluido(String notificacaoPagamentoConcluido) {
		this.notificacaoPagamentoConcluido = notificacaoPagamentoConcluido;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoPedidoAceite.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Aceite)")
	public String getNotificacaoPedidoAceite() {
		return notificacaoPedidoAceite;
	}

	public void setNotificacaoPedidoAceite(String notificacaoPedidoAceite) {
		this.notificacaoPedidoAceite = notificacaoPedidoAceite;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoPedidoAnulado.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Anulado)")
	public String getNotificacaoPedidoAnulado() {
		return notificacaoPedidoAnulado;
	}

	public void setNotificacaoPedidoAnulado(String notificacaoPedidoAnulado) {
		this.notificacaoPedidoAnulado = notificacaoPedidoAnulado;
	}

	/**
	 * The title of this template refers to a cancellation that happens after a payment failure.
	 */
	@ConfigDefault("templates/creditacaoUCs/notificacaoPedidoAnuladoAutomaticamente.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Anulado) após falha de pagamento")
	public String getNotificacaoPedidoAnuladoAutomaticamente() {
		return notificacaoPedidoAnuladoAutomaticamente;
	}

	public void setNotificacaoPedidoAnuladoAutomaticamente(String notificacaoPedidoAnuladoAutomaticamente) {
		this.notificacaoPedidoAnuladoAutomaticamente = notificacaoPedidoAnuladoAutomaticamente;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoPedidoAprovado.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Aprovado)")
	public String getNotificacaoPedidoAprovado() {
		return notificacaoPedidoAprovado;
	}

	public void setNotificacaoPedidoAprovado(String notificacaoPedidoAprovado) {
		this.notificacaoPedidoAprovado = notificacaoPedidoAprovado;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoPedidoInvalidado.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Invalidado SA)")
	public String getNotificacaoPedidoInvalidado() {
		return notificacaoPedidoInvalidado;
	}

	public void setNotificacaoPedidoInvalidado(String notificacaoPedidoInvalidado) {
		this.notificacaoPedidoInvalidado = notificacaoPedidoInvalidado;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoPedidoReaberto.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Reaberto)")
	public String getNotificacaoPedidoReaberto() {
		return notificacaoPedidoReaberto;
	}

	public void setNotificacaoPedidoReaberto(String notificacaoPedidoReaberto) {
		this.notificacaoPedidoReaberto = notificacaoPedidoReaberto;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoPedidoRecusado.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Recusado)")
	public String getNotificacaoPedidoRecusado() {
		return notificacaoPedidoRecusado;
	}

	public void setNotificacaoPedidoRecusado(String notificacaoPedidoRecusado) {
		this.notificacaoPedidoRecusado = notificacaoPedidoRecusado;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoPedidoRecusadoAluno.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Pedido Recusado Aluno)")
	public String getNotificacaoPedidoRecusadoAluno() {
		return notificacaoPedidoRecusadoAluno;
	}

	public void setNotificacaoPedidoRecusadoAluno(String notificacaoPedidoRecusadoAluno) {
		this.notificacaoPedidoRecusadoAluno = notificacaoPedidoRecusadoAluno;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoPedidoReprovado.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Reprovado pelo CTC)")
	public String getNotificacaoPedidoReprovado() {
		return notificacaoPedidoReprovado;
	}

	public void setNotificacaoPedidoReprovado(String notificacaoPedidoReprovado) {
		this.notificacaoPedidoReprovado = notificacaoPedidoReprovado;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoPedidoValidado.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Aprovado após validação SA)")
	public String getNotificacaoPedidoValidado() {
		return notificacaoPedidoValidado;
	}

	public void setNotificacaoPedidoValidado(String notificacaoPedidoValidado) {
		this.notificacaoPedidoValidado = notificacaoPedidoValidado;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoResubmissaoCreditacao.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Resubmetido)")
	public String getNotificacaoResubmissaoCreditacao() {
		return notificacaoResubmissaoCreditacao;
	}

	public void setNotificacaoResubmissaoCreditacao(String notificacaoResubmissaoCreditacao) {
		this.notificacaoResubmissaoCreditacao = notificacaoResubmissaoCreditacao;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoSubmissaoCTC.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Em análise CTC)")
	public String getNotificacaoSubmissaoCTC() {
		return notificacaoSubmissaoCTC;
	}

	public void setNotificacaoSubmissaoCTC(String notificacaoSubmissaoCTC) {
		this.notificacaoSubmissaoCTC = notificacaoSubmissaoCTC;
	}

	@ConfigDefault("templates/creditacaoUCs/notificacaoSubmissaoCreditacao.html")
	@CustomTemplate("CreditacaoUCs | Notificação de alteração de estado do pedido (Submetido)")
	public String getNotificacaoSubmissaoCreditacao() {
		return notificacaoSubmissaoCreditacao;
	}

	public void setNotificacaoSubmissaoCreditacao(String notificacaoSubmissaoCreditacao) {
		this.notificacaoSubmissaoCreditacao = notificacaoSubmissaoCreditacao;
	}

	/**
	 * The default situation code "E" is stored as text. The choices offered come from the
	 * situacoesAReporDegree dataset.
	 */
	@ConfigAlias(name = "Situação a atribuir quando é executada ação: \"Repor situação\"", description = "Indique a situação que deve ser atribuída ao item quando é executada a ação \"Repor situação\".")
	@ConfigDefault("E")
	@ConfigLOVAjaxEvent("ALRATRODatasets:situacoesAReporDegree")
	public String getSituacaoARepor() {
		return situacaoARepor;
	}

	public void setSituacaoARepor(String situacaoARepor) {
		this.situacaoARepor = situacaoARepor;
	}

	/**
	 * According to its description, when this flag is set, the items of a credit request are
	 * validated against the student's enrolments.
	 */
	@ConfigDefault("false")
	@ConfigAlias(name = "Itens dos pedidos de creditação tem validação com base nas inscrições do aluno", description = "Caso esteja ativo, então os itens do pedido de creditação são validados")
	public Boolean getTemValidacaoItens() {
		return temValidacaoItens;
	}

	public void setTemValidacaoItens(Boolean temValidacaoItens) {
		this.temValidacaoItens = temValidacaoItens;
	}

	/**
	 * The default path points to a .jrxml report design in the templates folder. Changing it
	 * requires a file with the same design format at the new path.
	 */
	@ConfigDefault("templates/ataPedidoCreditacaoUC.jrxml")
	public String getTemplateAtaPedido() {
		return templateAtaPedido;
	}

	public void setTemplateAtaPedido(String templateAtaPedido) {
		this.templateAtaPedido = templateAtaPedido;
	}

	/**
	 * This is the report template for the proof-of-request document. Its default is also a .jrxml
	 * path under the templates folder.
	 */
	@ConfigDefault("templates/comprovativoPedidoCreditacaoUC.jrxml")
	public String getTemplateComprovativoPedido() {
		return templateComprovativoPedido;
	}

	public void setTemplateComprovativoPedido(String templateComprovativoPedido) {
		this.templateComprovativoPedido = templateComprovativoPedido;
	}

	/**
	 * The default "1" is text that is turned into a Long. The codes offered come from the
	 * tiposinscricao dataset.
	 */
	@ConfigDefault("1")
	@ConfigAlias(name = "Tipo de inscrição", description = "Tipo de inscrição a ser criada no momento da creditação de uma unidade curricular")
	@ConfigLOVAjaxEvent("ALRATRODatasets:tiposinscricao")
	public Long getTipoInscricao() {
		return tipoInscricao;
	}

	public void setTipoInscricao(Long tipoInscricao) {
		this.tipoInscricao = tipoInscricao;
	}


	/**
	 * According to its description, this flag only takes effect when validations are configured
	 * and some records fail them; in that case the request cannot be approved.
	 */
	@ConfigDefault("false")
	@ConfigAlias(name = "Validações, caso inválidas, impedem a aprovação do pedido", description = "Caso esteja ativo, se as validações estiverem configuradas e houver registos inválidos, com base nessas validações, então o pedido não poderá ser aprovado.")
	public Boolean getValidacoesImpedemAprovacaoPedido() {
		return validacoesImpedemAprovacaoPedido;
	}

	public void setValidacoesImpedemAprovacaoPedido(Boolean validacoesImpedemAprovacaoPedido) {
		this.validacoesImpedemAprovacaoPedido = validacoesImpedemAprovacaoPedido;
	}

	/**
	 * This flag has a default of "false" and no alias or description.
	 */
	@ConfigDefault("false")
	public Boolean getVerificaDiasPagamento() {
		return verificaDiasPagamento;
	}

	public void setVerificaDiasPagamento(Boolean verificaDiasPagamento) {
		this.verificaDiasPagamento = verificaDiasPagamento;
	}

}
